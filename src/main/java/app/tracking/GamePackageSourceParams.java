/*
 * Kotlin function object of arity one that writes four captured strings into a JSON object
 * builder: package name, game id, game name and source entrance. The untyped invoke casts to
 * JsonObjectBuilder, delegates to the typed invoke and returns Unit.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GamePackageSourceParams extends Lambda implements Function1 {
    public final String $packageName;
    public final String $gameId;
    public final String $gameName;
    public final String $sourceEntrance;

    /**
     * A null builder throws before any entry is written. Otherwise exactly four keys are put.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("package_name", $packageName);
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("source_entrance", $sourceEntrance);
    }

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    /**
     * All parameters are Strings, so their order is the only guard against putting values under
     * the wrong keys.
     */
    public GamePackageSourceParams(String packageName, String gameId, String gameName, String sourceEntrance) {
        super(1);
        this.$packageName = packageName;
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$sourceEntrance = sourceEntrance;
    }
}
