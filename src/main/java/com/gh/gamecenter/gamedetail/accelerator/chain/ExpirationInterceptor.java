/*
 * Lets the chain go on only while the accelerator VIP state reports an active VIP or a new user.
 * Otherwise it shows a time-runs-out reminder and the run ends there. createDefault does not
 * include this interceptor, so it runs only in chains built with it explicitly.
 */
package com.gh.gamecenter.gamedetail.accelerator.chain;

import android.content.Context;

import com.gh.common.dialog.AccelerateExpirationDialogFragment;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.VipEntity;

import app.accelerator.dialog.SpeedDialogFragment;
import accelerator2.AcceleratorDataHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 过期检测拦截器 - 检查加速时长是否耗尽
 * <p>
 * VIP 有效或新用户时继续推进链；否则弹出时长耗尽提醒，
 * 提醒回调结果为 false 时弹出 SpeedDialogFragment。
 * </p>
 *
 */
public final class ExpirationInterceptor implements AcceleratorValidator.Interceptor {
    @Override
    public void intercept(@NotNull Context context, @NotNull AcceleratorValidator.Chain chain, @Nullable AcceleratorValidator.Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chain, "chain");
        AcceleratorValidator.Request request = chain.getRequest();
        VipEntity vipInfo = AcceleratorDataHolder.Companion.getInstance().getVipEntity();
        // A null VIP entity makes both flags false, so a user with no VIP data gets the reminder.
        boolean isVipActive = vipInfo != null && vipInfo.isVipStatus();
        boolean isNewUserTrial = vipInfo != null && vipInfo.isNewUser();
        boolean hasTimeLeft = isVipActive || isNewUserTrial;
        if (hasTimeLeft) {
            chain.proceed(context, request, callback);
        } else {
            AccelerateExpirationDialogFragment.ExpirationReminder.TimeRunsOut reminder = new AccelerateExpirationDialogFragment.ExpirationReminder.TimeRunsOut(request.getSourceEntrance());
            // Neither result of the reminder calls proceed or callback. A result of false also
            // opens the speed dialog, and true leaves nothing more to do here.
            AccelerateExpirationDialogFragment.Companion.showReminder(context, reminder, isSuccess -> {
                if (!isSuccess) {
                    GameEntity entity = request.getGame();
                    // A null package name or name is passed as an empty string.
                    SpeedDialogFragment.Companion.show(1, entity.getPackageName() == null ? "" : entity.getPackageName(), entity.getId(), entity.getName() == null ? "" : entity.getName(), request.getSourceEntrance(), context);
                }
                return Unit.INSTANCE;
            });
        }
    }
}
