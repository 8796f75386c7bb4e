/*
 * Records an authorization outcome together with the game id, name and type, and writes all four
 * into a JSON object builder when invoked through either invoke overload.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthStatusEventJson extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;
    public final boolean $result;

    public AuthStatusEventJson(boolean result, String gameId, String gameName, String gameType) {
        super(1);
        this.$result = result;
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
        // The boolean becomes text: true gives the first label and false the second, so "result"
        // always holds one of two fixed strings, never a JSON boolean.
        json.put("result", this.$result ? "授权" : "未授权");
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("game_type", this.$gameType);
    }
}
