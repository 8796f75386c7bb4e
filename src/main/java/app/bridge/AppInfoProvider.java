/*
 * Implements ChannelInfo by reading and writing state held on the HaloApp singleton and by
 * returning a few fixed values. Most string getters turn a null from HaloApp into "" so the
 * NotNull contract holds, while getTemporaryDeviceId, getUserAgent and getUserMark pass null
 * through. Two static volatile flags are written through setShareLoading and setStorageFlag and
 * are shared by every instance of this class. The push flag is a plain field on HaloApp, so
 * setPushEnabled and isEnabled read and write the same state.
 */
package app.bridge;

import android.content.Context;

import com.gh.gamecenter.R;
import com.fenrovio.assistant.HaloApp;

import sn.StubVCore;
import app.bridge2.ChannelInfo;
import flavor.FlavorProvider;

@com.therouter.inject.ServiceProvider
public final class AppInfoProvider implements ChannelInfo {
    /** App-wide: set while a share or third-party login is loading, and while the user is away on the all-files-access page. */
    static volatile boolean shareLoading;
    /**
     * Volatile, like shareLoading, so a write made through setStorageFlag on one thread is visible
     * to readers on other threads without locking.
     */
    static volatile boolean storageFlag;

    @Override
    @org.jetbrains.annotations.NotNull
    public String getAppName() {
        String string = HaloApp.getInstance().getString(R.string.app_name);
        // getString is declared non-null here, and the check throws if the resource lookup yields
        // null instead of returning it.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getAppVersion() {
        // A fixed literal, not read from package info at runtime, so it must be kept in step with
        // the real build by hand.
        return "5.47.1";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getChannel() {
        String channel = HaloApp.getInstance().getChannel();
        // A channel that has not been set yet comes back as "" rather than null.
        return channel == null ? "" : channel;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public Object getCache(@org.jetbrains.annotations.NotNull String key, boolean flag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        // Both the key and the flag go to HaloApp's static cache unchanged; putCache writes to the
        // same static store.
        return HaloApp.getCache(key, flag);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getFlavor() {
        return "publishCn";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getGid() {
        // The gid is HaloApp's push id, or "" while no push id is known.
        String pushId = HaloApp.getInstance().getPushId();
        return pushId == null ? "" : pushId;
    }

    public long getInstallTime() {
        return HaloApp.getInstance().installTime;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getOaid() {
        String oaid = HaloApp.getInstance().getOaid();
        return oaid == null ? "" : oaid;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getPluginVersion() {
        // The plugin version comes from the StubVCore object returned by companion.obtain(), not
        // from HaloApp.
        return StubVCore.companion.obtain().getPluginVersion();
    }

    public void initImageLoader() {
        HaloApp.getInstance().initImageLoader();
    }

    public boolean isReady() {
        return HaloApp.getInstance().ready;
    }

    public void putCache(@org.jetbrains.annotations.NotNull String key, @org.jetbrains.annotations.NotNull Object any) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(any, "any");
        HaloApp.putCache(key, any);
    }

    @org.jetbrains.annotations.NotNull
    public String getAppCode() {
        // Returns HaloApp's device identifier rather than a fixed app code, with "" for null;
        // getUserAgent reads the same value but keeps null.
        String deviceIdentifier = HaloApp.getInstance().getDeviceIdentifier();
        return deviceIdentifier == null ? "" : deviceIdentifier;
    }

    @org.jetbrains.annotations.NotNull
    public String getChannelCode() {
        // Returns the temporary device id, or "" when none exists; getTemporaryDeviceId returns
        // the same value but keeps null.
        String temporaryDeviceId = HaloApp.getInstance().getTemporaryDeviceId();
        return temporaryDeviceId == null ? "" : temporaryDeviceId;
    }

    @org.jetbrains.annotations.NotNull
    public FlavorProvider getFlavorProvider() {
        FlavorProvider flavorProvider = HaloApp.getInstance().getFlavorProvider();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flavorProvider, "getFlavorProvider(...)");
        return flavorProvider;
    }

    @Override
    public void setChannel(@org.jetbrains.annotations.NotNull String channel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channel");
        HaloApp.getInstance().setChannel(channel);
    }

    public boolean shouldShowPrivacy(@org.jetbrains.annotations.NotNull Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return HaloApp.shouldShowPrivacy(context);
    }

    @Override
    public void flushPending() {
        HaloApp.getInstance().flushPending();
    }

    public void setPushEnabled(boolean enabled) {
        // Writes the flag straight onto the HaloApp instance; isEnabled reads back this same
        // field.
        HaloApp.getInstance().pushEnabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return HaloApp.getInstance().pushEnabled;
    }

    @org.jetbrains.annotations.NotNull
    public String getExtraInfo() {
        String extraInfo = HaloApp.getInstance().getExtraInfo();
        return extraInfo == null ? "" : extraInfo;
    }

    @Override
    public void reload() {
        // Reads the channel again (e.g. once the storage permission is granted).
        HaloApp.getInstance().setChannel(HaloApp.getInstance().getDataBus().getDeviceId(HaloApp.getInstance()));
    }

    @Override
    public void setShareLoading(boolean loading) {
        // Static field, so the value set through any instance is the one every instance and reader
        // sees.
        shareLoading = loading;
    }

    @Override
    public void setStorageFlag(boolean requesting) {
        storageFlag = requesting;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public String getTemporaryDeviceId() {
        return HaloApp.getInstance().getTemporaryDeviceId();
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public String getUserAgent() {
        // The escaped user agent HaloApp keeps as its device identifier.
        return HaloApp.getInstance().getDeviceIdentifier();
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public String getUserMark() {
        // The launch mark the server answered to the launch report.
        return HaloApp.getInstance().launchMark;
    }
}
