/*
 * Shows the package-check dialog and passes the chain on from the dialog's listener, so the next
 * check waits for that listener. For any context that is not an AppCompatActivity nothing is shown
 * and proceed is never called, which ends the run without the callback.
 */
package com.gh.gamecenter.gamedetail.accelerator.chain;

import app.dialog.PackageCheckDialogFragment;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 确认弹窗拦截器 - 展示 PackageCheckDialogFragment
 * <p>
 * 仅在 AppCompatActivity 中弹窗，弹窗回调后推进下一个拦截器；
 * 其他上下文直接终止链。
 * </p>
 *
 */
public final class ConfirmDialogInterceptor implements AcceleratorValidator.Interceptor {
    /**
     * Runs from the dialog's listener. Proceed itself checks that the context is still alive
     * before going on.
     */
    public static final void proceedAfterDialog(AcceleratorValidator.Chain $chain, Context $context, AcceleratorValidator.Request $request, AcceleratorValidator.Callback callback) {
        Intrinsics.checkNotNullParameter($chain, "$chain");
        Intrinsics.checkNotNullParameter($context, "$context");
        Intrinsics.checkNotNullParameter($request, "$request");
        $chain.proceed($context, $request, callback);
    }

    @Override
    public void intercept(@NotNull Context context, @NotNull AcceleratorValidator.Chain chain, @Nullable AcceleratorValidator.Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chain, "chain");
        AcceleratorValidator.Request request = chain.getRequest();
        if (context instanceof AppCompatActivity) {
            // The listener is the only path from this step to the next interceptor.
            PackageCheckDialogFragment.showIfNeeded((AppCompatActivity) context, request.getGame(), () -> ConfirmDialogInterceptor.proceedAfterDialog(chain, context, request, callback));
        }
    }
}
