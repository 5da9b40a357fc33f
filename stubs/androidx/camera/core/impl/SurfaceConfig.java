// Stand-in for CameraX core (androidx.camera:camera-core, not served by any registry): a surface
// configuration, its type and size, as app.sleep.TextHelper builds them.
package androidx.camera.core.impl;

public final class SurfaceConfig {
    public enum ConfigType {
    }

    public enum ConfigSize {
    }

    private final ConfigType configType;
    private final ConfigSize configSize;

    private SurfaceConfig(ConfigType configType, ConfigSize configSize) {
        this.configType = configType;
        this.configSize = configSize;
    }

    public static SurfaceConfig create(ConfigType type, ConfigSize size) {
        return new SurfaceConfig(type, size);
    }
}
