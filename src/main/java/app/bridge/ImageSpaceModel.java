package app.bridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.PackageUtils;
import app.bridge2.AppConfig;
import app.tracking.EnvHelper;
import com.gh.gamecenter.BuildConfig;
import com.therouter.inject.ServiceProvider;

/**
 * The app's AppConfig (the app module's service table names it): the release build's package,
 * version, app key and file-provider authority. Every API host is the setting {@link #API_HOST}
 * (a system property, e.g. {@code http://127.0.0.1:8080/}); where it is unset, EnvHelper's own
 * hosts apply.
 */
@ServiceProvider
public final class ImageSpaceModel implements AppConfig {

    /** The setting that points every API host at one server. */
    public static final String API_HOST = "api.host";

    @Override
    @Nullable
    public String getZxBaseUrl() {
        return System.getProperty(API_HOST);
    }

    @Override
    @Nullable
    public String getAndApiBaseUrl() {
        return System.getProperty(API_HOST);
    }

    @Override
    @Nullable
    public String getAppApiBaseUrl() {
        return System.getProperty(API_HOST);
    }

    @Override
    @Nullable
    public String getBackupApiUrl() {
        return System.getProperty(API_HOST);
    }

    @Override
    @Nullable
    public String getSecondaryHost() {
        return System.getProperty(API_HOST);
    }

    @Override
    @Nullable
    public String getMrjBaseUrl() {
        return System.getProperty(API_HOST);
    }

    @Override
    @NotNull
    public String getAppKey() {
        return EnvHelper.APP_TAG;
    }

    @Override
    public boolean isTestFlag() {
        return BuildConfig.DEBUG;
    }

    @Override
    @NotNull
    public String getPackageName() {
        return BuildConfig.APPLICATION_ID;
    }

    @Override
    @NotNull
    public String getVersionName() {
        return PackageUtils.getAppVersionName();
    }

    /** The manifest's FileProvider authority that the install and share code names. */
    @Override
    @NotNull
    public String getFileProviderAuthority() {
        return BuildConfig.APPLICATION_ID;
    }

    /** OkHttpCacheInterceptor answers such a request itself (404); nothing more is done. */
    @Override
    public void onMissingUrlPath() {
    }

    /** The settings are read at each call: nothing to reload. */
    @Override
    public void update() {
    }
}
