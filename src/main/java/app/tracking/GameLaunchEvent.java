/*
 * Stores four strings identifying a launched game and its entry point, then writes them into a
 * JsonObjectBuilder when called as a one-argument function. The untyped invoke casts the argument
 * and forwards it to the typed invoke, which makes four put calls.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameLaunchEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $packageName;
    public final String $sourceEntrance;

    public GameLaunchEvent(String packageName, String gameId, String gameName, String sourceEntrance) {
        super(1);
        this.$packageName = packageName;
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$sourceEntrance = sourceEntrance;
    }

    @Override
    public Object invoke(Object builder) {
        // Any argument that is not a JsonObjectBuilder throws ClassCastException.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder fails before anything is written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("package_name", this.$packageName);
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("source_entrance", this.$sourceEntrance);
    }
}
