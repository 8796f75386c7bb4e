/*
 * Passes the chain on when the user session reports a complete profile; otherwise it shows the
 * real-name dialog with two string resources. No listener is given to that dialog, so after it the
 * run ends and the callback is not called.
 */
package com.gh.gamecenter.gamedetail.accelerator.chain;

import android.content.Context;

import com.gh.gamecenter.R;

import account.dao.RealNameDialogs;

import account.UserSession;
import app.tracking.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 实名认证拦截器 - 校验用户是否完成实名认证
 * <p>
 * 未实名则弹出实名提示框，已实名则 proceed。
 * </p>
 *
 */
public final class RealNameInterceptor implements AcceleratorValidator.Interceptor {
    @Override
    public void intercept(@NotNull Context context, @NotNull AcceleratorValidator.Chain chain, @Nullable AcceleratorValidator.Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chain, "chain");
        AcceleratorValidator.Request request = chain.getRequest();
        // The profile state is read when this step runs, not when the run starts.
        if (UserSession.getInstance().isProfileComplete()) {
            chain.proceed(context, request, callback);
        } else {
            RealNameDialogs.INSTANCE.showAuthDialog(context,
                    ExtensionsKt.getStringRes(R.string.real_name_tips),
                    ExtensionsKt.getStringRes(R.string.acceleration_service_without_real_name_description));
        }
    }
}
