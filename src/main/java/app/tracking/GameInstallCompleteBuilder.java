/*
 * Fills a game_install_complete event with the captured game name and id, then appends the common
 * parameters. One is created per EventTracker.reportGameInstallComplete call.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameInstallCompleteBuilder extends Lambda implements Function1 {
    public final String $gameId;

    public final String $gameName;

    @Override
    public Object invoke(Object arg) {
        invoke((JsonObjectBuilder) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "game_install_complete");
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("game_id", $gameId);
        // Common parameters go in last, after the event's own keys.
        EventTracker.INSTANCE.getCommonParamsBuilder().invoke(jsonObjectBuilder);
    }

    /**
     * Takes the name before the id, whereas the EventTracker method takes the id first.
     */
    public GameInstallCompleteBuilder(String $gameName, String $gameId) {
        super(1);
        this.$gameName = $gameName;
        this.$gameId = $gameId;
    }
}
