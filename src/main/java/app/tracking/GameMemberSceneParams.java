package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parameters for a game member scene event: seven strings written under snake_case keys, with
 * sourceEntrance written last.
 */
public final class GameMemberSceneParams extends Lambda implements Function1 {
    public final String $districtServer;
    public final String $gameId;
    public final String $gameName;
    public final String $memberType;
    public final String $packageName;
    public final String $sceneType;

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

    public final String $sourceEntrance;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Parameters arrive in key order: packageName, gameId, gameName, memberType, districtServer,
     * sceneType, sourceEntrance. This is not the field declaration order.
     */
    public GameMemberSceneParams(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        super(1);
        this.$packageName = str;
        this.$gameId = str2;
        this.$gameName = str3;
        this.$memberType = str4;
        this.$districtServer = str5;
        this.$sceneType = str6;
        this.$sourceEntrance = str7;
    }
}
