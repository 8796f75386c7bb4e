/*
 * Error handler for the Dorsania status fetch. It shows a toast that the gift-package status could
 * not be fetched, then completes the Single emitter through onSuccess with Results.failure(th2),
 * so the error arrives as a value and the Single itself does not fail.
 */
package app.gamedetail;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleEmitter;

import toast.ToastUtils;

public final class DorsaniaStatusError extends Lambda implements Function1 {
    public final GameDetailViewModel this$0;
    public final SingleEmitter<Result<Object>> $emitter;

    public DorsaniaStatusError(GameDetailViewModel gameDetailViewModel, SingleEmitter<Result<Object>> singleEmitter) {
        super(1);
        this.this$0 = gameDetailViewModel;
        this.$emitter = singleEmitter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th2) {
        ToastUtils.show(this.this$0.getApplication(), "获取礼包状态失败");
        SingleEmitter<Result<Object>> $emitter = this.$emitter;
        Result.Companion companion = Result.Companion;
        // A null Throwable makes checkNotNull throw after the toast, and the emitter is then never
        // completed.
        Intrinsics.checkNotNull(th2);
        $emitter.onSuccess((Result<Object>) Results.failure(th2));
    }
}
