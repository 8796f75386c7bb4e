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

    /**
     * The arguments and keys are the same as GameLaunchEvent's, so the payload alone cannot tell
     * the two apart.
     */
    public GameEntranceEvent(String str, String str2, String str3, String str4) {
        super(1);
        this.$packageName = str;
        this.$gameId = str2;
        this.$gameName = str3;
        this.$sourceEntrance = str4;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("package_name", this.$packageName);
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("source_entrance", this.$sourceEntrance);
    }
}
