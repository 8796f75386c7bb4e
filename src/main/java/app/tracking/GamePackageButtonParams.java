/*
 * Kotlin function object of arity one that records a button press tied to a game package. It
 * writes five captured strings into a JSON object builder. The constructor fixes the values. The
 * typed invoke emits them, and the untyped invoke casts its argument and returns Unit so the
 * object can be used as a Function1.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GamePackageButtonParams extends Lambda implements Function1 {
    public final String $packageName;
    public final String $gameId;
    public final String $gameName;
    public final String $buttonName;
    public final String $sourceEntrance;

    /**
     * Writes package, game and button fields in one fixed sequence. A null builder throws before
     * the first put.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("package_name", $packageName);
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("button_name", $buttonName);
        jsonObjectBuilder.put("source_entrance", $sourceEntrance);
    }

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    /**
     * The five String parameters share one type, so their order must match the field meanings. A
     * swap compiles silently.
     */
    public GamePackageButtonParams(String packageName, String gameId, String gameName, String buttonName, String sourceEntrance) {
        super(1);
        this.$packageName = packageName;
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$buttonName = buttonName;
        this.$sourceEntrance = sourceEntrance;
    }
}
