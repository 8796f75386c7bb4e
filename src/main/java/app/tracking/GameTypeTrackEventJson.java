/*
 * Keeps the game id, name and type, and writes them into a JSON object builder when invoked. The
 * Object overload casts its argument, forwards it and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GameTypeTrackEventJson extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;

    public GameTypeTrackEventJson(String gameId, String gameName, String gameType) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameType = gameType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Produces exactly the same three keys, in the same order, as GameTypeEventJson.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("game_type", this.$gameType);
    }
}
