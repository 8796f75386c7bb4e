/*
 * Wraps a result callback so that, after the callback runs, a virtual-space result also refreshes
 * that game's settings, looked up by game id. invoke adapts the Kotlin function interface to
 * onResult and returns Unit.
 */
package app.gamecenter.action;

import com.gh.vspace.VHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class GameResultCallback implements Function2<Boolean, Object, Unit> {
    @NotNull
    public final String gameId;

    @NotNull
    public final Function2<Boolean, Object, Unit> callback;

    public GameResultCallback(@NotNull String gameId, @NotNull Function2<? super Boolean, Object, Unit> callback) {
        this.gameId = gameId;
        this.callback = (Function2<Boolean, Object, Unit>) callback;
    }

    @NotNull
    public final Function2<Boolean, Object, Unit> getCallback() {
        return callback;
    }

    @NotNull
    public final String getGameId() {
        return gameId;
    }

    public void onResult(boolean asVGame, @Nullable Object data) {
        callback.invoke(asVGame, data);
        // The refresh runs after the wrapped callback and only when the flag is true; a false flag
        // skips it.
        if (asVGame) {
            VHelper.INSTANCE.refreshSettingsForGame(gameId);
        }
    }

    @Override
    public Unit invoke(Boolean asVGame, Object data) {
        // The Boolean is unboxed here, so a null flag would throw NullPointerException.
        onResult(asVGame, data);
        return Unit.INSTANCE;
    }
}
