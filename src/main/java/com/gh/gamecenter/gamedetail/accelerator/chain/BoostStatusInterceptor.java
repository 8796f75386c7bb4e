/*
 * Final step of the default chain. When a dialog service is registered and enabled, it shows a
 * dialog instead of passing the chain on, and only the replace dialog can lead to the completion
 * callback. With the service missing or disabled it calls proceed, which in the default chain
 * reaches the end and fires onDone.
 */
package com.gh.gamecenter.gamedetail.accelerator.chain;

import android.content.Context;

import app.accelerator.dialog.ReplaceGameDialogFragment;
import app.accelerator.dialog.SpeedDialogFragment;
import app.bridge2.DialogService;
import accelerator2.AcceleratorDataHolder;
import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 加速状态拦截器 - 处理替换确认 / 加速中弹窗
 * <p>
 * DialogService 未启用时直接推进下一个拦截器；启用时：
 * 1. 游戏已在加速中 → 弹出 SpeedDialogFragment，终止链
 * 2. 否则 → 弹出 ReplaceGameDialogFragment，回调时若上下文有效则直接回调 callback
 * </p>
 *
 */
public final class BoostStatusInterceptor implements AcceleratorValidator.Interceptor {

    @Override
    public void intercept(@NotNull Context context, @NotNull AcceleratorValidator.Chain chain, @Nullable AcceleratorValidator.Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chain, "chain");
        AcceleratorValidator.Request request = chain.getRequest();
        DialogService service = TheRouter.get(DialogService.class);
        // A null result from TheRouter is treated the same as a disabled service.
        boolean isDialogServiceEnabled = service != null && service.isEnabled();
        if (isDialogServiceEnabled) {
            boolean isAlreadyAccelerating = AcceleratorDataHolder.getInstance().isAcceleratingGame(request.getGame().getId());
            if (isAlreadyAccelerating) {
                // In this branch the chain stops here and callback is never called. A null package
                // name or name is sent as an empty string.
                SpeedDialogFragment.Companion.show(5, request.getGame().getPackageName() == null ? "" : request.getGame().getPackageName(), request.getGame().getId(), request.getGame().getName() == null ? "" : request.getGame().getName(), request.getSourceEntrance(), context);
            } else {
                ReplaceGameDialogFragment.Companion.show(context, request.getGame().getPackageName() == null ? "" : request.getGame().getPackageName(), request.getGame().getId(), request.getGame().getName() == null ? "" : request.getGame().getName(), request.getSourceEntrance(), () -> {
                    // Liveness is checked again because the dialog answers later and the activity
                    // may be gone by then. The callback is called directly, so any interceptor
                    // placed after this one is skipped, and a null callback leaves nothing to do.
                    if (chain.isContextValid(context) && callback != null) {
                        callback.onDone(context);
                    }
                    return Unit.INSTANCE;
                });
            }
        } else {
            chain.proceed(context, request, callback);
        }
    }
}
