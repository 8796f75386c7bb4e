/*
 * Keeps four strings identifying a game and how it was entered, then writes them into a
 * JsonObjectBuilder when invoked as a Function1. The untyped invoke casts and delegates to the
 * typed invoke, which puts each field under its key.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameEntranceEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $packageName;
    public final String $sourceEntrance;

    public GameEntranceEvent(String packageName, String gameId, String gameName, String sourceEntrance) {
        super(1);
        this.$packageName = packageName;
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$sourceEntrance = sourceEntrance;
    }

    @Override
    public Object invoke(Object builder) {
        // Throws ClassCastException for an argument that is not a JsonObjectBuilder.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder is rejected before the first put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("package_name", this.$packageName);
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("source_entrance", this.$sourceEntrance);
    }
}
