/*
 * Supplies fixed configuration values: the base addresses of several remote APIs, each with a
 * backup getter, plus an app key, package name, version name, app and channel codes and two mode
 * flags. No getter reads settings or build data, so each getter returns the same literal on every
 * call and changing a value means editing the literal here.
 */
package app.bridge;

import services.AppConfigProvider;

@com.therouter.inject.ServiceProvider
public final class AppConfig implements AppConfigProvider {
    @Override
    @org.jetbrains.annotations.NotNull
    public String getAndApiUrl() {
        return "https://and-api.service.example/v5d5d0/";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getAndApiBackupUrl() {
        // The backup address is the same literal as the primary one, so a caller that switches to
        // the backup after a failure reaches the same address.
        return "https://and-api.service.example/v5d5d0/";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getAppApiUrl() {
        return "https://app-api.mirror.example";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getAppApiBackupUrl() {
        // Same literal as getAppApiUrl, so the primary and backup app API addresses never differ.
        return "https://app-api.mirror.example";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getAppApiHost() {
        return "https://app-api.service.example/";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getAppKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getPackageName() {
        return "com.gh.gamecenter";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getH5Url() {
        return "https://app-api.service.example/";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getVersionName() {
        return "5.47.1";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getAppCode() {
        return "ghzs";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getChannelCode() {
        return "E4";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getApiUrl() {
        return "https://api.minigame.example/dlwxgame/api/";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getWebUrl() {
        return "https://www.minigame.example/";
    }

    @Override
    public boolean isDebug() {
        // Both mode flags are constant false, so no caller sees debug or test mode through this
        // provider.
        return false;
    }

    @Override
    public boolean isTest() {
        return false;
    }
}
