package message;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import lifecycle.IApplication;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Registered as an IApplication; setApplication is the only place that stores the Application.
 */
@com.google.auto.service.AutoService(IApplication.class)
public final class ApplicationHolder implements IApplication {

    /**
     * Stays null until setApplication runs, so getApp can return null before that point.
     */
    public static Application app;

    @NotNull
    public static final Companion companion = new Companion(null);

    public static final Application getApp() {
        return app;
    }

    @Override
    public int getPriority() {
        return IApplication.DefaultImpls.getPriority(this);
    }

    @Override
    public void setApplication(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        app = application;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes the marker only to pick this overload and delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final Application getApp() {
            Application application = ApplicationHolder.getApp();
            // When setApplication has not stored an Application yet, Intrinsics.S is called with "mApp"
            // before null is assigned and returned.
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mApp");
                application = null;
            }
            return application;
        }
    }

    @JvmStatic
    @NotNull
    public static final Application getApplication() {
        return companion.getApp();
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
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
