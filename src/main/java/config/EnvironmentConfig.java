package config;

import app.callback3.RegionHelper;
import app.callback3.ServerRegion;

/** The cloud endpoints a device is registered with: those of the current server region. */
public final class EnvironmentConfig {
    private static final EnvironmentConfig INSTANCE = new EnvironmentConfig();

    private EnvironmentConfig() {
    }

    public static EnvironmentConfig getInstance() {
        return INSTANCE;
    }

    public String getIotEndpoint() {
        return region().getIotEndpoint();
    }

    public String getAwsRegion() {
        return region().getAwsRegion();
    }

    private static ServerRegion region() {
        return RegionHelper.getCurrentRegion();
    }
}
