/*
 * Stores a button name plus game id, name and type, and writes them into a JSON object builder
 * when invoked. The Object overload casts and forwards to the typed one.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ButtonGameEventJson extends Lambda implements Function1 {
    public final String $buttonName;
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;

    public ButtonGameEventJson(String buttonName, String gameId, String gameName, String gameType) {
        super(1);
        this.$buttonName = buttonName;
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
     * Values go in unchanged under the four keys below; a null field is handed straight to put.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("button_name", this.$buttonName);
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("game_type", this.$gameType);
    }
}
