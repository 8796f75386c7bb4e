/*
 * Holds the game id, game name, package name and source entrance. When invoked with a JSON object
 * builder, it writes them under matching snake_case keys, and the Object overload casts its
 * argument and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PackageEntranceEventJson extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $packageName;
    public final String $sourceEntrance;

    public PackageEntranceEventJson(String gameId, String gameName, String packageName, String sourceEntrance) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$packageName = packageName;
        this.$sourceEntrance = sourceEntrance;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Writes the same keys, in the same order, as GameEntranceEventJson.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("package_name", this.$packageName);
        json.put("source_entrance", this.$sourceEntrance);
    }
}
