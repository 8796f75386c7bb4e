/*
 * Exposes the QQ mini-game features through IQGameProvider. Setup, login, launching and stopping
 * are forwarded to JaltaLorHelper. WeChat share results are handed to the share data that
 * BaseWXEntryActivity holds, and WeChat auth responses are forwarded as Bundle extras to
 * WXDelegateEntryActivity.
 */
package com.gh.gamecenter.jaltalor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.core.provider.IQGameProvider;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.qqmini.minigame.opensdk.wx.BaseWXEntryActivity;
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory;
import com.tencent.qqmini.sdk.launcher.model.ShareData;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Looked up by this ARouter path; the provider holds no state of its own and forwards to
 * JaltaLorHelper.
 */
@Route(path = "/jaltaLor/jaltaLor", name = "QQ小游戏暴露服务")
public final class JaltaLorProviderImpl implements IQGameProvider<SendAuth.Resp> {

    /**
     * Left empty on purpose; SDK setup happens only through initJaltaLor.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void initJaltaLor(Context context, String wxAppId, String qqAppId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(wxAppId, "wxAppId");
        Intrinsics.checkNotNullParameter(qqAppId, "qqAppId");

        JaltaLorHelper.INSTANCE.init(context, wxAppId, qqAppId);
    }

    @Override
    public void onShareResult(Context context, int errCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The static share data is read and cleared before anything else, so each pending share
        // gets at most one result. When nothing is pending, the method returns without notifying.
        ShareData sShareData = BaseWXEntryActivity.sShareData;
        BaseWXEntryActivity.sShareData = null;
        if (sShareData == null) return;

        // errCode -1 maps to 2, 0 maps to 1, and 1 maps to 0. Any other code is dropped, and the
        // share data has already been cleared.
        switch (errCode) {
            case -1:
                sShareData.notifyShareResult(context, 2);
                break;

            case 0:
                sShareData.notifyShareResult(context, 1);
                break;

            case 1:
                sShareData.notifyShareResult(context, 0);
                break;
        }
    }

    @Override
    public void launchGame(Activity activity, String qqGameId, Function2<? super Integer, ? super Bundle, Unit> resultCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(qqGameId, "qqGameId");
        Intrinsics.checkNotNullParameter(resultCallback, "resultCallback");

        JaltaLorHelper.INSTANCE.launchGame(activity, qqGameId, resultCallback);
    }

    @Override
    public void setLoginInfo(Context context, String userId, String userName, String token) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(token, "token");

        JaltaLorHelper.INSTANCE.setLoginInfo(context, userId, userName, token);
    }

    @Override
    public void stopAllMiniApp(boolean force) {
        // The context comes from the SDK's loader. If it is null, no mini app is stopped.
        final Context context = AppLoaderFactory.g().getContext();
        if (context != null) {
            JaltaLorHelper.INSTANCE.stopAllMiniApp(context, force);
        }
    }

    @Override
    public void startWxDelegate(Context context, SendAuth.Resp resp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resp, "resp");

        Bundle bundle = new Bundle();
        // The auth response is written into a Bundle and sent as Intent extras, so
        // WXDelegateEntryActivity can rebuild it.
        resp.toBundle(bundle);

        Intent intent = new Intent(context, WXDelegateEntryActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
