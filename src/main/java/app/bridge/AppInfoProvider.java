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
@s60.j_2
public final class AppInfoProvider implements ChannelInfo {
    @Override
    @sj0.l_2
    public String getAppName() {
        String string = HaloApp.getInstance().getString(R.string.app_name);
        zb0.l0_2.o(string, "getString(...)");
        return string;
    }

    @Override
    @sj0.l_2
    public String getAppVersion() {
        // This is a fixed literal. AppConfig.getVersionName returns the same string, so change
        // both together.
        return "5.47.1";
    }

    @Override
    @sj0.l_2
    public String getChannel() {
        String channel = HaloApp.getInstance().getChannel();
        return channel == null ? "" : channel;
    }

    @Override
    @sj0.m_2
    public Object getCache(@sj0.l_2 String key, boolean flag) {
        zb0.l0_2.p(key, "key");
        // flag is passed through to HaloApp.getCache, and the result may be null.
        return HaloApp.getCache(key, flag);
    }

    @Override
    @sj0.l_2
    public String getFlavor() {
        // Fixed literal, not read from getFlavorProvider().
        return "publishCn";
    }

    @Override
    @sj0.l_2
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
    @sj0.l_2
    public String getOaid() {
        String oaid = HaloApp.getInstance().getOaid();
        return oaid == null ? "" : oaid;
    }

    @Override
    @sj0.l_2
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
    public void putCache(@sj0.l_2 String key, @sj0.l_2 Object any) {
        zb0.l0_2.p(key, "key");
        zb0.l0_2.p(any, "any");
        HaloApp.putCache(key, any);
    }

    @Override
    @sj0.l_2
    public String getAppCode() {
        // Returns the device identifier, not AppConfig's fixed app code.
        String deviceIdentifier = HaloApp.getInstance().getDeviceIdentifier();
        return deviceIdentifier == null ? "" : deviceIdentifier;
    }

    @Override
    @sj0.l_2
    public String getChannelCode() {
        // Returns the temporary device id, not AppConfig's fixed channel code.
        String temporaryDeviceId = HaloApp.getInstance().getTemporaryDeviceId();
        return temporaryDeviceId == null ? "" : temporaryDeviceId;
    }

    @Override
    @sj0.l_2
    public FlavorProvider getFlavorProvider() {
        FlavorProvider flavorProvider = HaloApp.getInstance().getFlavorProvider();
        zb0.l0_2.o(flavorProvider, "getFlavorProvider(...)");
        return flavorProvider;
    }

    @Override
    public void setChannel(@sj0.l_2 String channel) {
        zb0.l0_2.p(channel, "channel");
        HaloApp.getInstance().setChannel(channel);
    }

    @Override
    public boolean shouldShowPrivacy(@sj0.l_2 Context context) {
        zb0.l0_2.p(context, "context");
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
    @sj0.l_2
    public String getExtraInfo() {
        String extraInfo = HaloApp.getInstance().getExtraInfo();
        return extraInfo == null ? "" : extraInfo;
    }
}
