/*
 * Writes a game-related button click into a JSON object builder: the game id and name, the package
 * name, the source entrance and the button name. All five strings are final fields fixed by the
 * constructor, and the typed invoke writes them in that order.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameButtonClickPayload extends Lambda implements Function1 {
    public final String $buttonName;
    public final String $gameId;
    public final String $gameName;
    public final String $packageName;
    public final String $sourceEntrance;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("package_name", $packageName);
        jsonObjectBuilder.put("source_entrance", $sourceEntrance);
        // button_name is written last here, while ButtonClickPayload writes it on its own; both
        // classes use the same key.
        jsonObjectBuilder.put("button_name", $buttonName);
    }

    public GameButtonClickPayload(String gameId, String gameName, String packageName, String sourceEntrance, String buttonName) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$packageName = packageName;
        this.$sourceEntrance = sourceEntrance;
        this.$buttonName = buttonName;
    }
}
