package app.bridge;

import android.content.Context;

import com.bun.miitmdid.R;
import com.fenrovio.assistant.HaloApp;

import sn.StubVCore;
import app.bridge2.ChannelInfo;
import services.FlavorProvider;

/**
 * Reads app-wide values from the HaloApp singleton. String getters that may see null return ""
 * instead, so callers never receive null from them.
 */
@com.therouter.inject.ServiceProvider
public final class AppInfoProvider implements ChannelInfo {
    @Override
    @org.jetbrains.annotations.NotNull
    public String getAppName() {
        String string = HaloApp.getInstance().getString(R.string.app_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getAppVersion() {
        // This is a fixed literal. AppConfig.getVersionName returns the same string, so change
        // both together.
        return "5.47.1";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getChannel() {
        String channel = HaloApp.getInstance().getChannel();
        return channel == null ? "" : channel;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public Object getCache(@org.jetbrains.annotations.NotNull String key, boolean flag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        // flag is passed through to HaloApp.getCache, and the result may be null.
        return HaloApp.getCache(key, flag);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getFlavor() {
        // Fixed literal, not read from getFlavorProvider().
        return "publishCn";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getGid() {
        // Returns the push id.
        String pushId = HaloApp.getInstance().getPushId();
        return pushId == null ? "" : pushId;
    }

    @Override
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
        return StubVCore.Companion.getInstance().getPluginVersion();
    }

    @Override
    public void initImageLoader() {
        HaloApp.getInstance().initImageLoader();
    }

    @Override
    public boolean isReady() {
        return HaloApp.getInstance().ready;
    }

    @Override
    public void putCache(@org.jetbrains.annotations.NotNull String key, @org.jetbrains.annotations.NotNull Object any) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(any, "any");
        HaloApp.putCache(key, any);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getAppCode() {
        // Returns the device identifier, not AppConfig's fixed app code.
        String deviceIdentifier = HaloApp.getInstance().getDeviceIdentifier();
        return deviceIdentifier == null ? "" : deviceIdentifier;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getChannelCode() {
        // Returns the temporary device id, not AppConfig's fixed channel code.
        String temporaryDeviceId = HaloApp.getInstance().getTemporaryDeviceId();
        return temporaryDeviceId == null ? "" : temporaryDeviceId;
    }

    @Override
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

    @Override
    public boolean shouldShowPrivacy(@org.jetbrains.annotations.NotNull Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return HaloApp.shouldShowPrivacy(context);
    }

    @Override
    public void flushPending() {
        HaloApp.getInstance().flushPending();
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        // Writes the HaloApp field directly.
        HaloApp.getInstance().pushEnabled = enabled;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getExtraInfo() {
        String extraInfo = HaloApp.getInstance().getExtraInfo();
        return extraInfo == null ? "" : extraInfo;
    }
}
