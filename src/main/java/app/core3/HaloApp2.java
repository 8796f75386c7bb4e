/*
 * Registered through AutoService as an IApplication module, this code stores the Application in a
 * static field and installs two hooks: a global activity lifecycle observer and a default uncaught
 * exception handler. The hooks are installed only in the process whose name matches the app's
 * package name. That name comes from the AppConfig service looked up through TheRouter, then from
 * the current application, then from a fixed fallback string. onCreate and onLowMemory both call
 * ActivityTaskHelper.dispose, and getApplication returns null until setApplication has run.
 */
package app.core3;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import app.bridge2.AppConfig;
import app.crash.CrashHandler;
import app.crash.GlobalActivityLifecycleObserver;
import app.tracking.ActivityTaskHelper;
import app.utils.ProcessNameUtils;

import androidx.annotation.NonNull;

import com.therouter.TheRouter;

import core.ApplicationDelegate;

import lifecycle.IApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.auto.service.AutoService;

/**
 * Application lifecycle module.
 * Keeps the application instance and installs global hooks.
 */
@AutoService(IApplication.class)
public final class HaloApp2 implements IApplication {
    public static Application mApp;
    @NonNull
    public static final Companion Companion = new Companion(null);

    /**
     * Gets the singleton application instance.
     */
    public static Application getApplication() {
        return mApp;
    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void setApplication(@NonNull Application application) {
        mApp = application;
        // TheRouter.get can yield null when no AppConfig is available; that and an empty package
        // name both lead to the lookup below.
        var config = TheRouter.get(AppConfig.class);
        var pn = ProcessNameUtils.getProcessName();
        var pkg = config == null ? null : config.getPackageName();
        String packageName;
        if (pkg == null || pkg.length() == 0) {
            // A thrown exception and a null package name end in the same fallback, so packageName
            // is never null after this block.
            try {
                packageName = ApplicationDelegate.Companion.currentApplication().getPackageName();
                if (packageName == null) {
                    packageName = "com.gh.gamecenter";
                }
            } catch (Exception e) {
                packageName = "com.gh.gamecenter";
            }
        } else {
            packageName = pkg;
        }
        // A null process name counts as a match, so the hooks are still installed; a secondary
        // process, such as one named with a ":remote" suffix, gets neither hook.
        if (pn == null || Intrinsics.areEqual(packageName, pn)) {
            mApp.registerActivityLifecycleCallbacks(new GlobalActivityLifecycleObserver());
            setupCrashHandler();
        }
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {
        ActivityTaskHelper.dispose();
    }

    @Override
    public void onCreate() {
        ActivityTaskHelper.dispose();
    }

    /**
     * Relies on setApplication having stored mApp first, and replaces any default handler
     * installed earlier in the process.
     */
    public final void setupCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(mApp));
    }

    public static final class Companion {
        /**
         * Gets the singleton application instance.
         */
        @NonNull
        public final Application getApplication() {
            return HaloApp2.getApplication();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
