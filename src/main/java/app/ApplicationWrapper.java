/*
 * Keeps the process's Application object in a static field so any code can reach it through
 * getApplication without needing a Context. The instance registered through @AutoService receives
 * the object in setApplication. Until that call, getApplication throws, whether it is called
 * statically or through Companion. The other lifecycle callbacks do nothing beyond null checks on
 * their arguments, and priority comes from the interface default.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.auto.service.AutoService;

import lifecycle.IApplication;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@AutoService(IApplication.class)
public final class ApplicationWrapper implements IApplication {
    /**
     * Shared by every instance and read by getApplicationInstance; null until setApplication runs,
     * and replaced on each later call.
     */
    public static Application application;
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        // Fails with an uninitialized property error when no application has been set yet.
        @JvmStatic
        @NotNull
        public final Application getApplication() {
            Application application = ApplicationWrapper.getApplicationInstance();
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mApp");
                application = null;
            }
            return application;
        }

        /**
         * Extra constructor used by the Companion field initializer; the marker argument is
         * ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    @JvmStatic
    public static final Application getApplication() {
        return Companion.getApplication();
    }

    public static final Application getApplicationInstance() {
        return application;
    }

    @Override
    public void attachBaseContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
    }

    @Override
    public int getPriority() {
        // Uses the default priority that IApplication supplies, unchanged.
        return IApplication.DefaultImpls.getPriority(this);
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void setApplication(@NotNull Application app) {
        Intrinsics.checkNotNullParameter(app, "application");
        application = app;
    }
}
