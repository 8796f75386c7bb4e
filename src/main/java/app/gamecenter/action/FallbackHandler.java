/*
 * Forwards straight to the next handler, or ends the chain by giving the final callback the flag
 * and a null result. The exception is when isBlocked holds: the version dialog is shown and the
 * chain stops there.
 */
package app.gamecenter.action;

import android.content.Context;

import app.tracking.DialogHelper;

import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FallbackHandler extends ActionHandler {
    @Override
    public void handle(@NotNull Context context, @NotNull GameEntity gameEntity, boolean asVGame) {
        if (isBlocked()) {
            DialogHelper.showVersionDialog(context);
        } else if (hasNext()) {
            ActionHandler next = getNext();
            if (next != null) {
                next.handle(context, gameEntity, asVGame);
            }
        } else {
            Function2<Boolean, Object, Unit> finalCallback = getCallback();
            if (finalCallback != null) {
                finalCallback.invoke(asVGame, null);
            }
        }
    }
    
    /**
     * Returns a constant false, so handle always takes one of the forwarding branches.
     */
    public final boolean isBlocked() {
        return false;
    }
}
