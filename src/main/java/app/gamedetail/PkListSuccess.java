/*
 * Success handler for the PK list fetch: it copies the received entries into the view model's
 * pkEntityList, then completes the Single emitter with Results.success of the received list.
 */
package app.gamedetail;

import com.gh.gamecenter.common.entity.PKEntity;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleEmitter;

public final class PkListSuccess extends Lambda implements Function1 {
    public final GameDetailViewModel this$0;
    public final SingleEmitter<Result<Object>> $emitter;

    public PkListSuccess(GameDetailViewModel gameDetailViewModel, SingleEmitter<Result<Object>> singleEmitter) {
        super(1);
        this.this$0 = gameDetailViewModel;
        this.$emitter = singleEmitter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List<PKEntity>) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(List<PKEntity> it) {
        // Clearing and then adding all replaces the contents in place, keeping the same
        // pkEntityList instance; a null list would throw at addAll after the old entries were
        // cleared.
        this.this$0.pkEntityList.clear();
        this.this$0.pkEntityList.addAll(it);
        SingleEmitter<Result<Object>> $emitter = this.$emitter;
        Result.Companion companion = Result.Companion;
        $emitter.onSuccess((Result<Object>) Results.success(it));
    }
}
