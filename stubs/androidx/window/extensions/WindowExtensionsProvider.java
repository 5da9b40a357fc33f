// Stand-in for the window extensions that a device's system image provides (compile-only on real
// builds, not served): this host is a phone without activity embedding.
package androidx.window.extensions;

public class WindowExtensionsProvider {
    private static final WindowExtensions EXTENSIONS = () -> null;

    public static WindowExtensions getWindowExtensions() {
        return EXTENSIONS;
    }
}
