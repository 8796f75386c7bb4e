package app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import lifecycle.ApplicationLifecycle;

import annotations3.l_2;

import xb0.n_2;

import zb0.l0_2;
import zb0.w_2;

@qt.a_2(ApplicationLifecycle.class)
public final class ApplicationWrapper implements ApplicationLifecycle {
    /**
     * Assigned only by setApplication and null until that call.
     */
    public static Application application;
    @l_2
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        // Fails with an uninitialized property error when no application has been set yet.
        @n_2
        @l_2
        public final Application getApplication() {
            // Reads the static field directly, so callers see whatever setApplication stored last.
            Application application = ApplicationWrapper.getApplicationInstance();
            if (application == null) {
                l0_2.S("mApp");
                application = null;
            }
            return application;
        }

        public Companion(w_2 marker) {
            this();
        }
    }

    @l_2
    @n_2
    public static final Application getApplication() {
        return Companion.getApplication();
    }

    public static final Application getApplicationInstance() {
        return application;
    }

    /**
     * Apart from setApplication, the lifecycle callbacks only check their argument or do nothing.
     */
    @Override
    public void attachBaseContext(@l_2 Context context) {
        l0_2.p(context, "base");
    }

    @Override
    public int getPriority() {
        // Uses the interface's default priority rather than a value of its own.
        return ApplicationLifecycle.DefaultImpls.getPriority(this);
    }

    @Override
    public void onConfigurationChanged(@l_2 Configuration configuration) {
        l0_2.p(configuration, "newConfig");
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
    public void setApplication(@l_2 Application app) {
        l0_2.p(app, "application");
        application = app;
    }
}
