/*
 * Registers itself through AutoService as an IApplication implementation and keeps the host
 * Application in a static field so code without a Context can reach it. The host must call
 * setApplication before anything calls requireApplication. Until then, getApplication returns null
 * and requireApplication throws. The lifecycle callbacks only check their arguments for null and
 * otherwise do nothing. getPriority uses the interface's default value.
 */
package floatingwindow;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import lifecycle.IApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.JvmStatic;

import com.google.auto.service.AutoService;

@AutoService(IApplication.class)
public final class FloatingWindowApp implements IApplication {

    @NonNull
    public static final ApplicationHolder Companion = new ApplicationHolder(null);
    /**
     * Written only by setApplication, so it stays null until the host calls that method.
     */
    public static Application application;

    public static final Application getApplication() {
        return application;
    }

    @JvmStatic
    @NonNull
    public static final Application requireApplication() {
        return Companion.getApplication();
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void setApplication(@NonNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        FloatingWindowApp.application = application;
    }

    @Override
    public int getPriority() {
        return IApplication.DefaultImpls.getPriority(this);
    }

    public static final class ApplicationHolder {

        public ApplicationHolder() {
        }

        public /* synthetic */ ApplicationHolder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NonNull
        public final Application getApplication() {
            Application application = FloatingWindowApp.getApplication();
            if (application == null) {
                // This Kotlin helper always throws UninitializedPropertyAccessException, so the
                // assignment below never runs and nothing reaches the return with null.
                Intrinsics.throwUninitializedPropertyAccessException("mApp");
                application = null;
            }
            return application;
        }
    }
}
