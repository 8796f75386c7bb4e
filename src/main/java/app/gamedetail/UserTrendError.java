/*
 * Error handler for the user trend fetch. It completes the emitter with Results.failure, then runs
 * the view model's pendingAction once and clears it, so a queued action runs whether the fetch
 * failed or succeeded.
 */
package app.gamedetail;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleEmitter;

public final class UserTrendError extends Lambda implements Function1 {
    public final SingleEmitter<Result<Object>> $emitter;
    public final GameDetailViewModel this$0;

    public UserTrendError(SingleEmitter<Result<Object>> singleEmitter, GameDetailViewModel gameDetailViewModel) {
        super(1);
        this.$emitter = singleEmitter;
        this.this$0 = gameDetailViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th2) {
        SingleEmitter<Result<Object>> $emitter = this.$emitter;
        Result.Companion companion = Result.Companion;
        Intrinsics.checkNotNull(th2);
        $emitter.onSuccess((Result<Object>) Results.failure(th2));
        // No toast is shown for this failure; pendingAction is cleared after it runs so a later
        // result cannot fire it again, and a null pendingAction is skipped.
        Function0 refreshCallback = this.this$0.pendingAction;
        if (refreshCallback != null) {
            refreshCallback.invoke();
        }
        this.this$0.pendingAction = null;
    }
}
