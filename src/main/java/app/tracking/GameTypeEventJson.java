/*
 * Keeps the game id, name and type, and writes them under "game_id", "game_name" and "game_type"
 * when invoked with a JSON object builder. The Object overload casts its argument and returns
 * Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GameTypeEventJson extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;

    public GameTypeEventJson(String gameId, String gameName, String gameType) {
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

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("game_type", this.$gameType);
    }
}
