/*
 * Keeps the Application handed over through the IApplication lifecycle hook so other code can
 * reach it statically. setApplication stores it in the static mApp. getApplication returns that
 * field as is, while requireApplication goes through PROVIDER.getApp, which throws if
 * setApplication has not run yet. So setApplication must come before any requireApplication call.
 * The other callbacks at most null-check their arguments.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import lifecycle.IApplication;
import com.google.auto.service.AutoService;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Registered as an IApplication service provider. Only setApplication does any work here; the
 * other lifecycle callbacks are empty.
 */
@AutoService(IApplication.class)
public final class AppApplication implements IApplication {
    public static Application mApp;

    /**
     * Returns null before setApplication has run, unlike requireApplication.
     */
    public static Application getApplication() {
        return mApp;
    }

    @Override
    public void setApplication(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        mApp = application;
    }

    @Override
    public void attachBaseContext(@NotNull Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public int getPriority() {
        // Priority comes from the IApplication default implementation.
        return IApplication.DefaultImpls.getPriority(this);
    }

    public static final class ApplicationProvider {
        public ApplicationProvider() {
        }

        @JvmStatic
        @NotNull
        public Application getApp() {
            // Throws UninitializedPropertyAccessException naming mApp when setApplication has not
            // stored an Application yet.
            if (mApp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mApp");
            }
            return mApp;
        }

        /**
         * The marker argument is ignored; PROVIDER is built through this constructor.
         */
        public ApplicationProvider(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public static final ApplicationProvider PROVIDER = new ApplicationProvider(null);

    @JvmStatic
    @NotNull
    public static final Application requireApplication() {
        return PROVIDER.getApp();
    }
}
