/*
 * Shows the accelerator guide dialog unless a saved preference flag says it was already shown,
 * then moves on either at once or from the dialog's listener. The flag is only read here, so
 * whether the dialog appears next time depends on whatever writes it.
 */
package com.gh.gamecenter.gamedetail.accelerator.chain;

import android.content.Context;

import app.dialog.AcceleratorGuideDialog;
import app.utils.SharedPrefsHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 权限引导拦截器 - 检查/引导权限开启
 * <p>
 * 已展示过权限引导则直接推进；否则弹出引导弹窗，
 * 弹窗回调时若上下文仍有效则推进下一个拦截器。
 * </p>
 *
 */
public final class PermissionGuideInterceptor implements AcceleratorValidator.Interceptor {
    @Override
    public void intercept(@NotNull Context context, @NotNull AcceleratorValidator.Chain chain, @Nullable AcceleratorValidator.Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chain, "chain");
        boolean isPermissionGuideShown = SharedPrefsHelper.getBoolean2("SP_ACCELERATOR_PERMISSION_GUIDE_SHOW");
        AcceleratorValidator.Request request = chain.getRequest();
        if (isPermissionGuideShown) {
            chain.proceed(context, request, callback);
        } else {
            AcceleratorGuideDialog.companion.showIn(context, () -> {
                // Liveness is checked again after the dialog; when the check fails, the run stops
                // without the callback.
                if (chain.isContextValid(context)) {
                    chain.proceed(context, request, callback);
                }
                return Unit.INSTANCE;
            });
        }
    }
}
