/*
 * Kotlin function object of arity one that copies seven strings, captured once by the constructor,
 * into a JSON object builder under snake_case keys. Each call of the typed invoke writes the same
 * seven entries into whichever builder it is given. Callers holding it as Function1 reach the
 * typed invoke through the untyped overload, which casts and returns Unit.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameMemberSceneParams extends Lambda implements Function1 {
    public final String $districtServer;
    public final String $gameId;
    public final String $gameName;
    public final String $memberType;
    public final String $packageName;
    public final String $sceneType;

    /**
     * Rejects a null builder before any put, so a failed call leaves the builder untouched.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("package_name", $packageName);
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("member_type", $memberType);
        jsonObjectBuilder.put("district_server", $districtServer);
        jsonObjectBuilder.put("scene_type", $sceneType);
        jsonObjectBuilder.put("source_entrance", $sourceEntrance);
    }

    /**
     * Declared after invoke but assigned in the constructor like the rest, so it is set before any
     * call can read it; it feeds the last entry, source_entrance.
     */
    public final String $sourceEntrance;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        // An argument that is not a JsonObjectBuilder fails the cast with ClassCastException, and
        // nothing is written.
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    /**
     * All seven parameters are Strings, so passing them in the wrong order still compiles but puts
     * the values under the wrong keys.
     */
    public GameMemberSceneParams(String packageName, String gameId, String gameName, String memberType, String districtServer, String sceneType, String sourceEntrance) {
        super(1);
        this.$packageName = packageName;
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$memberType = memberType;
        this.$districtServer = districtServer;
        this.$sceneType = sceneType;
        this.$sourceEntrance = sourceEntrance;
    }
}
