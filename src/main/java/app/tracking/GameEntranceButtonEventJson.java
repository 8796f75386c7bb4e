/*
 * Stores the game id, game name, package name, source entrance and button name. When invoked with
 * a JSON object builder, it writes them under matching snake_case keys.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GameEntranceButtonEventJson extends Lambda implements Function1 {
    public final String $buttonName;
    public final String $gameId;
    public final String $gameName;
    public final String $packageName;
    public final String $sourceEntrance;

    /**
     * The button name is the last parameter, after the four fields shared with
     * GameEntranceEventJson.
     */
    public GameEntranceButtonEventJson(String gameId, String gameName, String packageName, String sourceEntrance, String buttonName) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$packageName = packageName;
        this.$sourceEntrance = sourceEntrance;
        this.$buttonName = buttonName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Writes the same four keys as GameEntranceEventJson, in the same order, and then
     * "button_name".
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("package_name", this.$packageName);
        json.put("source_entrance", this.$sourceEntrance);
        json.put("button_name", this.$buttonName);
    }
}
