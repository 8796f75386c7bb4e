/*
 * Fills a game_install event with the captured game name, id and trigger, then appends the common
 * parameters. EventTracker.reportGameInstall passes one to JsonBuilder.build per call.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameInstallBuilder extends Lambda implements Function1 {
    public final String $trigger;

    public final String $gameId;

    public final String $gameName;

    @Override
    public Object invoke(Object arg) {
        // The untyped entry casts its argument to JsonObjectBuilder and returns Unit, so passing
        // any other type throws ClassCastException.
        invoke((JsonObjectBuilder) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "game_install");
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("trigger", $trigger);
        EventTracker.INSTANCE.getCommonParamsBuilder().invoke(jsonObjectBuilder);
    }

    /**
     * Parameter order is name, id, trigger.
     */
    public GameInstallBuilder(String $gameName, String $gameId, String $trigger) {
        super(1);
        this.$gameName = $gameName;
        this.$gameId = $gameId;
        this.$trigger = $trigger;
    }
}
