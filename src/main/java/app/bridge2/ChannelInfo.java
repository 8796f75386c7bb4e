package app.bridge2;

import androidx.annotation.Nullable;

/**
 * The install channel service handed out by the service locator: the channel name the app
 * reports, a way to change and reload it, and the share loading indicator it drives.
 */
public interface ChannelInfo {
    @Nullable String getAppName();

    @Nullable String getChannel();

    void setChannel(@Nullable String channel);

    void reload();

    void setShareLoading(boolean loading);

    @Nullable String getGid();

    @Nullable String getOaid();

    @Nullable String getTemporaryDeviceId();

    @Nullable String getUserAgent();

    @Nullable String getUserMark();
}
