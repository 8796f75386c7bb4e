/*
 * Passes a failure from the history query straight to the page's SingleEmitter, so the Single
 * built in provideDataSingle ends with that error instead of a list.
 */
package history;

import com.gh.gamecenter.feature.entity.GameEntity;

import io.reactivex.SingleEmitter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorForwarder
extends Lambda
implements Function1 {
    public final SingleEmitter<List<GameEntity>> $emitter;

    public ErrorForwarder(SingleEmitter<List<GameEntity>> singleEmitter) {
        super(1);
        this.$emitter = singleEmitter;
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((Throwable)object);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        this.$emitter.onError(throwable);
    }
}
