/*
 * Supplies the app key once, for EnvHelper.appKeyLazy. It returns the key from the registered
 * AppConfig, or EnvHelper.APP_TAG when no config is registered or its key is null.
 */
package app.tracking;

import app.bridge2.AppConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import com.therouter.TheRouter;

import kotlin.jvm.internal.Lambda;

public final class AppKeyLazyInit extends Lambda<String> implements Function0<String> {
    public static final AppKeyLazyInit INSTANCE = new AppKeyLazyInit();

    @Override
    @NotNull
    public final String invoke() {
        String appKey;
        AppConfig config = (AppConfig) TheRouter.get(AppConfig.class);
        if (!(config == null || (appKey = config.getAppKey()) == null)) {
            return appKey;
        }
        return EnvHelper.APP_TAG;
    }

    public AppKeyLazyInit() {
        // Arity 0 matches Function0.
        super(0);
    }
}
