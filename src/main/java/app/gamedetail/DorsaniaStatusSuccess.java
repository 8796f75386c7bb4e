/*
 * Success handler for the Dorsania status fetch: it stores the received list in the view model's
 * dorsaniaStatuses field, then completes the Single emitter with Results.success of that same
 * list.
 */
package app.gamedetail;

import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleEmitter;

public final class DorsaniaStatusSuccess extends Lambda implements Function1 {
    public final GameDetailViewModel this$0;
    public final SingleEmitter<Result<Object>> $emitter;

    public DorsaniaStatusSuccess(GameDetailViewModel gameDetailViewModel, SingleEmitter<Result<Object>> singleEmitter) {
        super(1);
        this.this$0 = gameDetailViewModel;
        this.$emitter = singleEmitter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List<DorsaniaStatusEntity>) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(List<DorsaniaStatusEntity> dorsaniaStatusList) {
        // Stored before emitting, so dorsaniaStatuses is already set by the time the Single
        // delivers; the field and the emitted value are the same list object.
        this.this$0.dorsaniaStatuses = dorsaniaStatusList;
        SingleEmitter<Result<Object>> $emitter = this.$emitter;
        Result.Companion companion = Result.Companion;
        $emitter.onSuccess((Result<Object>) Results.success(dorsaniaStatusList));
    }
}
