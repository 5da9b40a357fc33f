// Stand-in for the device's activity embedding component (compile-only on real builds, not served).
package androidx.window.extensions.embedding;

public interface ActivityEmbeddingComponent {
}
