/*
 * Holds seven strings about a game, a district or server choice and its outcome, then copies them
 * into a JsonObjectBuilder when invoked as a one-argument function. The untyped invoke casts and
 * delegates, and the typed invoke puts every field once.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameDistrictResultEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $districtServer;
    public final String $gameId;
    public final String $gameName;
    public final String $memberType;
    public final String $packageName;
    public final String $result;
    public final String $sourceEntrance;

    /**
     * result comes between districtServer and sourceEntrance, so positional arguments must keep
     * that order.
     */
    public GameDistrictResultEvent(String packageName, String gameId, String gameName, String memberType, String districtServer, String result, String sourceEntrance) {
        super(1);
        this.$packageName = packageName;
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$memberType = memberType;
        this.$districtServer = districtServer;
        this.$result = result;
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
        json.put("member_type", this.$memberType);
        json.put("district_server", this.$districtServer);
        // The outcome is written as text under result.
        json.put("result", this.$result);
        json.put("source_entrance", this.$sourceEntrance);
    }
}
