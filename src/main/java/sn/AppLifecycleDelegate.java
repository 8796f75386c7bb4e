/*
 * Forwards Android application lifecycle callbacks to one VSpaceApplication instance, but only
 * when the device runs an API level above N_MR1. On older devices every callback in this class
 * returns without doing anything. The class is registered as the ApplicationLifecycle service, and
 * it keeps no state apart from the delegate and the SDK flag.
 */
package sn;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.ApplicationLifecycle;

import registry.RegisterService;

import app.resources2.VSpaceApplication;

@RegisterService(value = ApplicationLifecycle.class)
public final class AppLifecycleDelegate implements ApplicationLifecycle {
    @NotNull
    public final VSpaceApplication delegate = new VSpaceApplication();
    /**
     * Evaluated once, when the instance is built. SDK_INT must be strictly greater than N_MR1
     * (25), so API 26 passes and API 25 fails. When it fails, every guarded forward in this class
     * is skipped.
     */
    public final boolean sdkSupported = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1;

    @Override
    public void attachBaseContext(@NotNull Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        if (sdkSupported) {
            delegate.attachBaseContext(base);
        }
    }

    @Override
    public void onTerminate() {
        if (sdkSupported) {
            delegate.onPreCreate();
        }
    }

    @Override
    public int getOrder() {
        // Takes the interface's default ordering rather than setting a priority of its own.
        return ApplicationLifecycle.Defaults.getOrder(this);
    }

    @Override
    public void onCreate(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (sdkSupported) {
            delegate.onCreate(application);
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        if (sdkSupported) {
            delegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        if (sdkSupported) {
            delegate.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (sdkSupported) {
            delegate.onTrimMemory(level);
        }
    }
}
