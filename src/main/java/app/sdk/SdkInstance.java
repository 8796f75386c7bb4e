package app.sdk;

import android.app.Application;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The process-wide SDK instance. create hands out the one instance, made on first use for the
 * application; release drops what it holds. MainActivity releases it when it is destroyed and
 * clears the static field h by reflection, so the next create makes a new one.
 */
public final class SdkInstance {
    @Nullable
    private static SdkInstance h;

    @Nullable
    private Application application;
    @Nullable
    private Object config;

    private SdkInstance(@NotNull Application application, @Nullable Object config) {
        this.application = application;
        this.config = config;
    }

    @NotNull
    public static synchronized SdkInstance create(@NotNull Application application, @Nullable Object config) {
        if (h == null) {
            h = new SdkInstance(application, config);
        }
        return h;
    }

    public void release() {
        application = null;
        config = null;
    }
}
