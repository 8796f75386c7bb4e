/*
 * Success handler for the user trend fetch: the view model takes in the entity through
 * applyUserTrend, the emitter is completed with Results.success, and the pending action then runs
 * once and is cleared.
 */
package app.gamedetail;

import com.gh.gamecenter.entity.UnifiedUserTrendEntity;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleEmitter;

public final class UserTrendSuccess extends Lambda implements Function1 {
    public final GameDetailViewModel this$0;
    public final SingleEmitter<Result<Object>> $emitter;

    public UserTrendSuccess(GameDetailViewModel gameDetailViewModel, SingleEmitter<Result<Object>> singleEmitter) {
        super(1);
        this.this$0 = gameDetailViewModel;
        this.$emitter = singleEmitter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((UnifiedUserTrendEntity) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(UnifiedUserTrendEntity unifiedUserTrendEntity) {
        // applyUserTrend runs before the emitter completes, so the view model is updated before
        // the Single delivers its value.
        this.this$0.applyUserTrend(unifiedUserTrendEntity);
        SingleEmitter<Result<Object>> singleEmitter = this.$emitter;
        Result.Companion companion = Result.Companion;
        singleEmitter.onSuccess((Result<Object>) Results.success(unifiedUserTrendEntity));
        // This is the same run-then-clear handling of pendingAction as on failure; a null
        // pendingAction is skipped and still set to null.
        Function0 refreshCallback = this.this$0.pendingAction;
        if (refreshCallback != null) {
            refreshCallback.invoke();
        }
        this.this$0.pendingAction = null;
    }
}
