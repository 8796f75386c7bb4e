/*
 * Passes the chain on only when the game's package has a launch intent on the device. Otherwise it
 * opens the speed dialog and the run ends without the callback.
 */
package com.gh.gamecenter.gamedetail.accelerator.chain;

import android.content.Context;

import app.accelerator.dialog.SpeedDialogFragment;
import app.analytics.PackageUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 已安装检查拦截器 - 校验游戏是否已在本地安装
 * <p>
 * 已安装则继续推进链；
 * 游戏未安装时直接终止链（不回调 callback），由本拦截器弹出 SpeedDialogFragment。
 * </p>
 *
 */
public final class InstalledCheckInterceptor implements AcceleratorValidator.Interceptor {
    @Override
    public void intercept(@NotNull Context context, @NotNull AcceleratorValidator.Chain chain, @Nullable AcceleratorValidator.Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chain, "chain");
        AcceleratorValidator.Request request = chain.getRequest();
        String packageName = request.getGame().getPackageName();
        // A null package name becomes an empty string, which is used both for the launch-intent
        // check and for the dialog.
        if (packageName == null) {
            packageName = "";
        }
        boolean isInstalled = PackageUtils.hasLaunchIntent(context, packageName);
        if (isInstalled) {
            chain.proceed(context, request, callback);
        } else {
            // A null game name is sent as an empty string, and nothing after this line resumes the
            // chain.
            SpeedDialogFragment.Companion.show(4, packageName, request.getGame().getId(), request.getGame().getName() == null ? "" : request.getGame().getName(), request.getSourceEntrance(), context);
        }
    }
}
