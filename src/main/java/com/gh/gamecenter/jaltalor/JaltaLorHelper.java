/*
 * Wraps the QQ mini-game SDK behind one singleton. init must run first: it starts MiniSDK and sets
 * up QQ and WeChat login from the given app ids. After that, setLoginInfo passes the user account
 * to the SDK, launchGame starts a game by id, and the stop methods close running mini apps. On
 * devices below Android 5.0, init does nothing and launchGame only shows a toast.
 */
package com.gh.gamecenter.jaltalor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.tencent.qqmini.minigame.opensdk.OpenSdkLoginManager;
import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig;
import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.qqmini.sdk.launcher.model.AccountInfo;
import com.tencent.qqmini.sdk.launcher.model.ExtParams;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.tauth.Tencent;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import toast.ToastUtils;

import kotlin.text.Charsets;

import kotlin.Unit;

public final class JaltaLorHelper {

    /**
     * Single shared instance; the class keeps no fields of its own.
     */
    public static final JaltaLorHelper INSTANCE = new JaltaLorHelper();

    public final void init(Context context, String wxAppId, String qqAppId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(wxAppId, "wxAppId");
        Intrinsics.checkNotNullParameter(qqAppId, "qqAppId");

        // Below API 21 the SDK is never set up. Later calls on such devices reach MiniSDK without
        // init having run.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;

        MiniSDK.init(context);

        // 初始化QQ&微信登录的config
        OpenSdkConfig openSdkConfig = new OpenSdkConfig.Builder()
                .setUseOauth(false)
                .setQqOpenAppId(qqAppId)
                .setWxOpenAppId(wxAppId)
                .setIsDebugEnv((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .build();

        OpenSdkLoginManager.init(openSdkConfig);


        // Tells the Tencent SDK that the permission has been granted; this runs after login setup
        // on every supported device.
        Tencent.setIsPermissionGranted(true);
    }


    public final void launchGame(Activity activity, String gameId, Function2<? super Integer, ? super Bundle, Unit> resultCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(resultCallback, "resultCallback");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // The toast says the game needs Android 5.0 or later. resultCallback is not called on
            // this path.
            ToastUtils.showToast("该游戏仅支持安卓5.0及以上设备");
            return;
        }

        // 设置启动游戏参数
        ExtParams startExtParams = new ExtParams();
        startExtParams.setCustomInfo("");
        // 把启动结果转交给回调
        startExtParams.resultReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                resultCallback.invoke(resultCode, resultData);
            }
        };

        MiniSDK.startMiniAppById(activity, gameId, startExtParams);
    }


    public final void setLoginInfo(Context context, String userId, String userName, String token) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(token, "token");
        // The token is stored as UTF-8 bytes inside AccountInfo. The last argument is null, so no
        // completion callback is passed.
        MiniSDK.setLoginInfo(context, new AccountInfo(
                userId,
                userName,
                token.getBytes(Charsets.UTF_8)
        ), null);
    }

    public final void stopAllMiniApp(Context context, boolean force) {
        Intrinsics.checkNotNullParameter(context, "context");
        // force is passed to the SDK unchanged.
        MiniSDK.stopAllMiniApp(context, force);
    }

    public final void stopMiniApp(Context context, MiniAppInfo info, boolean force) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(info, "info");
        MiniSDK.stopMiniApp(context, info, force);
    }

}
