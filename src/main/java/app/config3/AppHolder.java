package app.config3;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import kotlin.jvm.JvmStatic;

import lifecycle.IApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.auto.service.AutoService;

/**
 * Registered as an IApplication service. Only setApplication stores state; the other callbacks just check
 * arguments or do nothing.
 */
@AutoService(IApplication.class)
public final class AppHolder implements IApplication {
    /**
     * Null until setApplication runs. requireApplication fails before then.
     */
    public static Application application;
    @NonNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NonNull
        public final Application requireApplicationInstance() {
            Application application = AppHolder.getApplication();
            if (application != null) {
                return application;
            }
            // Reached when setApplication has not stored an Application yet. The error names mApp rather
            // than this field.
            Intrinsics.throwUninitializedPropertyAccessException("mApp");
            return null;
        }
    }

    public static final Application getApplication() {
        return application;
    }

    @JvmStatic
    @NonNull
    public static final Application requireApplication() {
        return Companion.requireApplicationInstance();
    }

    @Override
    public void attachBaseContext(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
    }

    @Override
    public void onCreate() {
    }

    @Override
    public int getPriority() {
        // Uses the interface's default priority.
        return IApplication.DefaultImpls.getPriority(this);
    }

    @Override
    public void setApplication(@NonNull Application app) {
        Intrinsics.checkNotNullParameter(app, "application");
        // Each call overwrites the stored Application, so the last setApplication wins.
        application = app;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }
}
