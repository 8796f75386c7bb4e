package app.bridge2;

import androidx.annotation.Nullable;

/**
 * App settings handed out by the service locator: the API hosts EnvHelper falls back from, the
 * app key, the test flag and the package details. A run or test registers its own to point the
 * hosts at a server of its choice.
 */
public interface AppConfig {
    @Nullable String getZxBaseUrl();

    @Nullable String getAndApiBaseUrl();

    @Nullable String getAppApiBaseUrl();

    @Nullable String getBackupApiUrl();

    @Nullable String getSecondaryHost();

    @Nullable String getMrjBaseUrl();

    @Nullable String getAppKey();

    boolean isTestFlag();

    @Nullable String getPackageName();

    @Nullable String getVersionName();

    @Nullable String getFileProviderAuthority();

    void onMissingUrlPath();

    void update();
}
