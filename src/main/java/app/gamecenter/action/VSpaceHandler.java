/*
 * Wraps the continuation of the chain in a single action. For virtual-space requests the action
 * runs only after the virtual-space update check calls back; otherwise it runs at once. The action
 * forwards to the next handler or, at the end, gives the final callback the flag and a null
 * result.
 */
package app.gamecenter.action;

import android.content.Context;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.vspace.VHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class VSpaceHandler extends ActionHandler {

    @Override
    public void handle(@NotNull Context context, @NotNull GameEntity gameEntity, boolean asVGame) {
        Function0<Unit> action = new Function0<Unit>() {
            @Override
            @Nullable
            public final Unit invoke() {
                if (hasNext()) {
                    ActionHandler next = getNext();
                    if (next != null) {
                        next.handle(context, gameEntity, asVGame);
                        return Unit.INSTANCE;
                    }
                } else {
                    Function2<Boolean, Object, Unit> finalCallback = getCallback();
                    if (finalCallback != null) {
                        finalCallback.invoke(asVGame, null);
                        return Unit.INSTANCE;
                    }
                }
                // Reached only when the chosen target is null; both callers ignore this return
                // value.
                return null;
            }
        };

        if (asVGame) {
            // The raw Function0 adapter discards the action's result and returns Unit to the
            // update check.
            VHelper.INSTANCE.checkVaUpdate(context, gameEntity, new Function0() {
                @Override
                public Object invoke() {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            });
        } else {
            action.invoke();
        }
    }
}
