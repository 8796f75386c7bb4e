/*
 * Registers an IApplication implementation that keeps the process Application in a static field so
 * other code can fetch it without a Context. Something must call setApplication before
 * requireApplication. Otherwise requireApplication throws. The lifecycle callbacks only null-check
 * their arguments and otherwise do nothing.
 */
package app.core2;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.auto.service.AutoService;

import lifecycle.IApplication;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * AutoService writes a META-INF/services entry, so a ServiceLoader lookup for IApplication can
 * find and create this class.
 */
@AutoService(IApplication.class)
public final class ApplicationDelegate implements IApplication {

    /**
     * Shared by every instance and by Companion. It stays null until setApplication runs.
     */
    public static Application application;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final Application getApplicationInstance() {
        return application;
    }

    @Override
    public int getPriority() {
        // Uses the interface's default priority rather than choosing its own.
        return IApplication.DefaultImpls.getPriority(this);
    }

    @Override
    public void setApplication(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        ApplicationDelegate.application = application;
    }

    @JvmStatic
    @NotNull
    public static final Application requireApplication() {
        return Companion.requireApplication();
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


    public static final class Companion {
        public Companion() {
        }


        @JvmStatic
        @NotNull
        public final Application requireApplication() {
            // Reads the same static field that setApplication writes.
            Application it = ApplicationDelegate.getApplicationInstance();
            if (it == null) {
                // When nothing has been stored yet, this throws
                // UninitializedPropertyAccessException with the name "mApp", so callers never
                // receive null.
                Intrinsics.throwUninitializedPropertyAccessException("mApp");
                it = null;
            }
            return it;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
