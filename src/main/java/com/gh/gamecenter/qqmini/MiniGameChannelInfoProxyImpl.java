/*
 * Answers the mini-game SDK's questions about the host app. Most answers are constants. The app
 * version is read from the ChannelInfo service that TheRouter resolves, and the icon is loaded
 * from the app's own package info. getExtInfo returns null and isDebugVersion always returns
 * false.
 */
package com.gh.gamecenter.qqmini;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import app.config3.AppHolder;

import com.tencent.qqmini.minigame.external.proxy.IMiniGameChannelInfoProxy;

import java.util.Map;

import app.bridge2.ChannelInfo;

import com.therouter.TheRouter;

@Keep
public class MiniGameChannelInfoProxyImpl extends IMiniGameChannelInfoProxy {

    public MiniGameChannelInfoProxyImpl() {
    }

    @Override
    public String getPlatformId() {
        return "YOUR_PLATFORM_ID";
    }

    @Override
    public String getAmsAppId() {
        return "YOUR_AMS_APP_ID";
    }

    @Override
    public String getAppVersion() {
        // Read from ChannelInfo on every call, not cached.
        return TheRouter.get(ChannelInfo.class).getAppVersion();
    }

    @Override
    public String getAppName() {
        return "示例应用";
    }

    @Override
    public Drawable getAppIcon() {
        // AppHolder.application is used without a null check, so it must already be set when the
        // SDK asks for the icon.
        Application app = AppHolder.application;
        PackageManager pm = app.getPackageManager();
        try {
            Drawable dr = pm.getApplicationInfo(app.getPackageName(), 0).loadIcon(pm);
            return dr;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public boolean isDebugVersion() {
        return false;
    }

    @Override
    public Map<String, String> getExtInfo() {
        return null;
    }
}
