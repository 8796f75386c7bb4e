package app.bridge;

import services.AppConfigProvider;

/**
 * Fixed build configuration in which every value is a literal.
 */
@s60.j_2
public final class AppConfig implements AppConfigProvider {
    @Override
    @sj0.l_2
    public String getAndApiUrl() {
        return "https://and-api.service.example/v5d5d0/";
    }

    @Override
    @sj0.l_2
    public String getAndApiBackupUrl() {
        // Same as the primary URL, so falling back reaches the same host.
        return "https://and-api.service.example/v5d5d0/";
    }

    @Override
    @sj0.l_2
    public String getAppApiUrl() {
        return "https://app-api.mirror.example";
    }

    @Override
    @sj0.l_2
    public String getAppApiBackupUrl() {
        // Same as the primary URL, so falling back reaches the same host.
        return "https://app-api.mirror.example";
    }

    @Override
    @sj0.l_2
    public String getAppApiHost() {
        return "https://app-api.service.example/";
    }

    @Override
    @sj0.l_2
    public String getAppKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    @sj0.l_2
    public String getPackageName() {
        return "com.gh.gamecenter";
    }

    @Override
    @sj0.l_2
    public String getH5Url() {
        return "https://app-api.service.example/";
    }

    @Override
    @sj0.l_2
    public String getVersionName() {
        // Must match AppInfoProvider.getAppVersion.
        return "5.47.1";
    }

    @Override
    @sj0.l_2
    public String getAppCode() {
        return "ghzs";
    }

    @Override
    @sj0.l_2
    public String getChannelCode() {
        return "E4";
    }

    @Override
    @sj0.l_2
    public String getApiUrl() {
        return "https://api.minigame.example/dlwxgame/api/";
    }

    @Override
    @sj0.l_2
    public String getWebUrl() {
        return "https://www.minigame.example/";
    }

    @Override
    public boolean isDebug() {
        // Debug and test are always off.
        return false;
    }

    @Override
    public boolean isTest() {
        return false;
    }
}
