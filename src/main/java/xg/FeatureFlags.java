package xg;

import com.therouter.TheRouter;

import config.ConfigService;

/**
 * Feature switches, read from the app's remote config: a flag is on when the config holds true
 * under its name.
 */
public final class FeatureFlags {

    public static final FeatureFlags instance = new FeatureFlags();

    private FeatureFlags() {
    }

    public boolean isEnabled(String name) {
        ConfigService config = TheRouter.get(ConfigService.class);
        return config != null && Boolean.TRUE.equals(config.getValue(name, false));
    }
}
