/*
 * Keeps six strings about a game and a button pressed for it, then writes them into a
 * JsonObjectBuilder when called as a one-argument function. The untyped invoke casts and forwards
 * its argument, and the typed invoke makes six put calls in constructor order.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameButtonEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $buttonName;
    public final String $gameId;
    public final String $gameName;
    public final String $memberType;
    public final String $packageName;
    public final String $sourceEntrance;

    public GameButtonEvent(String packageName, String gameId, String gameName, String memberType, String buttonName, String sourceEntrance) {
        super(1);
        this.$packageName = packageName;
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$memberType = memberType;
        this.$buttonName = buttonName;
        this.$sourceEntrance = sourceEntrance;
    }

    @Override
    public Object invoke(Object builder) {
        // Any argument that is not a JsonObjectBuilder throws ClassCastException. Unit is returned
        // to satisfy Function1.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder throws before the first put, so nothing is recorded.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("package_name", this.$packageName);
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("member_type", this.$memberType);
        json.put("button_name", this.$buttonName);
        // source_entrance is written last, matching its last place in the constructor.
        json.put("source_entrance", this.$sourceEntrance);
    }
}
