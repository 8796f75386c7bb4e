package app.extensions;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import app.config.AppConfig;
import app.ui.ConfigHelper;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * APP的全局变量
 */
public final class AppGlobals {

    /**
     * Set by init. getApp and getAppConfig throw when read before that.
     */
    public static Application app;

    public static AppConfig appConfig;

    @NonNull
    public static final AppGlobals INSTANCE = new AppGlobals();

    @NonNull
    public final Application getApp() {
        Application application = app;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
        }
        return application;
    }

    @NonNull
    public final AppConfig getAppConfig() {
        AppConfig appConfig2 = appConfig;
        if (appConfig2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfig");
        }
        return appConfig2;
    }

    public final void init(@NonNull Application application, @NonNull AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appConfig, "mAppConfig");
        setApp(application);
        setAppConfig(appConfig);
    }

    /**
     * Independent of init: it sets up ConfigHelper and MMKV from any Context, but does not set
     * appConfig; the application (HaloApp hands itself here, nothing calls init) is kept as app.
     */
    public final void initBase(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        if (context instanceof Application) app = (Application) context;

        ConfigHelper.init(context);
        MMKV.initialize(context);
    }

    public final void setApp(@NonNull Application application) {
        Intrinsics.checkNotNullParameter(application, "<set-?>");
        app = application;
    }

    public final void setAppConfig(@NonNull AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<set-?>");
        AppGlobals.appConfig = appConfig;
    }

    /**
     * Unlike getAppConfig, this does not throw before init and returns an empty string instead. A
     * null value from an initialised config still fails the not-null check.
     */
    @NonNull
    public final String getConfigString() {
        String a2;
        if (appConfig != null) {
            a2 = getAppConfig().getValue();
        } else {
            a2 = "";
        }
        Intrinsics.checkNotNull(a2);
        return a2;
    }
}
