package app.bridge2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The install channel service handed out by the service locator: the channel name the app
 * reports, a way to change and reload it, and the share loading indicator it drives.
 */
public interface ChannelInfo {
    @Nullable String getAppName();
    @Nullable String getAppVersion();

    @Nullable String getChannel();

    /** The build flavor ("publish..." in released builds); the about page shows its debug entries otherwise. */
    @NonNull String getFlavor();

    /** The version of the V-space plug-in, "" when none. */
    @NonNull String getPluginVersion();

    void setChannel(@Nullable String channel);

    void reload();

    void setShareLoading(boolean loading);

    /** The app's push switch (HaloApp.pushEnabled, set through setPushEnabled); off until set. */
    boolean isEnabled();

    /**
     * The value kept in the app-wide cache under key, or null; with remove true it is taken out
     * as it is read.
     */
    @Nullable Object getCache(@NonNull String key, boolean remove);

    /**
     * Runs the app's pending start-up work (the implementation sets up the device key).
     */
    void flushPending();

    /**
     * Raised while the user is away on the all-files-access settings page, cleared after the
     * storage permission dialog is gone.
     */
    void setStorageFlag(boolean requesting);

    @Nullable String getGid();

    @Nullable String getOaid();

    @Nullable String getTemporaryDeviceId();

    @Nullable String getUserAgent();

    @Nullable String getUserMark();

    /**
     * The reporter of the install channel's conversion events (e.g. "active_register" on a first
     * login) to its ad-attribution service. No attribution SDK is built into this app, so the
     * events go nowhere.
     */
    @NonNull default ConversionReporter getReporter() {
        return event -> { };
    }

    /** Reports one conversion event of the install channel. */
    interface ConversionReporter {
        void track(@NonNull String event);
    }
}
