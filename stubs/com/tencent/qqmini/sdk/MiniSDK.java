// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): the mini game runtime is not
// here, so no mini game starts or stops; a start tells the user that the service is not available.
// init keeps the application context that AppLoaderFactory.g().getContext() hands back.
package com.tencent.qqmini.sdk;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.tencent.qqmini.sdk.launcher.AppLoaderFactory;
import com.tencent.qqmini.sdk.launcher.model.AccountInfo;
import com.tencent.qqmini.sdk.launcher.model.ExtParams;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

public final class MiniSDK {

    private MiniSDK() {
    }

    public static void init(Context context) {
        AppLoaderFactory.g().setContext(context.getApplicationContext());
    }

    public static void startMiniAppById(Activity activity, String appId, ExtParams extParams) {
        notAvailable(activity);
    }

    public static void startMiniAppByLink(Activity activity, String link, ExtParams extParams) {
        notAvailable(activity);
    }

    private static void notAvailable(Activity activity) {
        Toast.makeText(activity, "QQ小游戏服务不可用", Toast.LENGTH_SHORT).show();
    }

    public static void setLoginInfo(Context context, AccountInfo accountInfo, OpenSdkLoginInfo openSdkLoginInfo) {
    }

    public static void stopAllMiniApp(Context context, boolean force) {
    }

    public static void stopMiniApp(Context context, MiniAppInfo appInfo, boolean force) {
    }
}
