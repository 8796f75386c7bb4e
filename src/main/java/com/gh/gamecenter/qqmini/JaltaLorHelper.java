/*
 * Gives the rest of the app one singleton for starting, logging in to and stopping mini games
 * through MiniSDK. init sets up MiniSDK and the open-SDK login configuration with the given app
 * ids; the static initialized flag turns repeated calls into no-ops. The two launch methods follow
 * one pattern: below API 21 they show a toast and stop, otherwise they hand the SDK an ExtParams
 * whose ResultReceiver forwards each result code and bundle to the caller's callback. setLoginInfo
 * and the two stop methods pass their arguments straight to MiniSDK.
 */
package com.gh.gamecenter.qqmini;

import android.app.Activity;
import android.content.Context;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import toast.ToastUtils;

/**
 * Q游戏帮助类
 */
public final class JaltaLorHelper {
    @NotNull
    public static final JaltaLorHelper INSTANCE = new JaltaLorHelper();
    /**
     * A process-wide flag that only init reads and sets. Once it is true, every later init call
     * returns at once.
     */
    public static boolean initialized = false;

    /**
     * 初始化小游戏SDK
     *
     * @param context  上下文
     * @param wxAppId  微信AppID
     * @param qqAppId  QQ AppID
     */
    public final void init(@NotNull Context context, @NotNull String wxAppId, @NotNull String qqAppId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(wxAppId, "wxAppId");
        Intrinsics.checkNotNullParameter(qqAppId, "qqAppId");
        // Below API 21, init returns before the flag is touched. No SDK setup happens and the flag
        // stays false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (initialized) {
            return;
        }
        initialized = true;
        MiniSDK.init(context);
        OpenSdkConfig openSdkConfig = new OpenSdkConfig.Builder()
                .setUseOauth(false) // 是否开启Oauth
                .setQqOpenAppId(qqAppId)
                .setWxOpenAppId(wxAppId)
                .build(context);
        OpenSdkLoginManager.init(openSdkConfig);
        Tencent.setIsPermissionGranted(true);
    }

    /**
     * 启动小游戏
     *
     * @param activity       启动游戏的activity
     * @param gameId         小游戏ID
     * @param resultCallback 游戏返回结果回调
     */
    public final void launchGame(@NotNull Activity activity, @NotNull String gameId, @NotNull Function2<? super Integer, ? super Bundle, Unit> resultCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(resultCallback, "resultCallback");
        // Unlike init, this path tells the user why nothing starts. It does not check whether init
        // has run.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastUtils.showToast("该游戏仅支持安卓5.0及以上设备");
            return;
        }
        ExtParams extParams = new ExtParams();
        extParams.setCustomInfo("");
        // The handler is bound to the main looper, so onReceiveResult, and with it resultCallback,
        // runs on the main thread whatever thread the SDK sends the result from.
        ResultReceiver resultReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onReceiveResult(int resultCode, @Nullable Bundle resultData) {
                resultCallback.invoke(resultCode, resultData);
            }
        };
        extParams.resultReceiver = resultReceiver;
        MiniSDK.startMiniAppById(activity, gameId, extParams);
    }

    /**
     * Follows the same flow as launchGame, including the API check and the main-thread result
     * forwarding. The only difference is that the game is found by a link string through
     * MiniSDK.startMiniAppByLink instead of by id.
     */
    public final void launchGameByLink(@NotNull Activity activity, @NotNull String gameLink, @NotNull Function2<? super Integer, ? super Bundle, Unit> resultCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(gameLink, "gameLink");
        Intrinsics.checkNotNullParameter(resultCallback, "resultCallback");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastUtils.showToast("该游戏仅支持安卓5.0及以上设备");
            return;
        }
        ExtParams extParams = new ExtParams();
        extParams.setCustomInfo("");
        ResultReceiver resultReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onReceiveResult(int resultCode, @Nullable Bundle resultData) {
                resultCallback.invoke(resultCode, resultData);
            }
        };
        extParams.resultReceiver = resultReceiver;
        MiniSDK.startMiniAppByLink(activity, gameLink, extParams);
    }

    /**
     * 设置登陆信息
     */
    public final void setLoginInfo(@NotNull Context context, @NotNull String userId, @NotNull String userName, @NotNull String token) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(token, "token");
        // AccountInfo receives the token as its UTF-8 bytes. For example, "ab" becomes the two
        // bytes 0x61 0x62.
        byte[] tokenByte = (token.getBytes(Charsets.UTF_8));
        MiniSDK.setLoginInfo(context, new AccountInfo(userId, userName, tokenByte), null);
    }

    /**
     * 结束所有小游戏
     */
    public final void stopAllMiniApps(@NotNull Context context, boolean force) {
        Intrinsics.checkNotNullParameter(context, "context");
        // force is passed through unchanged. Neither stop method makes the API-level check that
        // the launch methods make.
        MiniSDK.stopAllMiniApp(context, force);
    }

    /**
     * 结束小游戏
     */
    public final void stopMiniApp(@NotNull Context context, @NotNull MiniAppInfo info, boolean force) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(info, "info");
        MiniSDK.stopMiniApp(context, info, force);
    }
}
