package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adds game_id, game_name and game_type to the builder, in constructor argument order.
 */
public final class GameTypeParams extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        // A null builder is rejected here before any key is written, so no key is ever added for
        // it.
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("game_type", $gameType);
    }

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    public GameTypeParams(String gameId, String gameName, String gameType) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameType = gameType;
    }
}
