package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameDistrictEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $districtServer;
    public final String $gameId;
    public final String $gameName;
    public final String $memberType;
    public final String $packageName;
    public final String $sourceEntrance;

    /**
     * The order is package name, game id, game name, member type, district server, source
     * entrance. GameDistrictResultEvent adds result just before source entrance.
     */
    public GameDistrictEvent(String str, String str2, String str3, String str4, String str5, String str6) {
        super(1);
        this.$packageName = str;
        this.$gameId = str2;
        this.$gameName = str3;
        this.$memberType = str4;
        this.$districtServer = str5;
        this.$sourceEntrance = str6;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return Unit.INSTANCE;
    }

    /**
     * Values are written without a null or empty check, under the same keys
     * GameDistrictResultEvent uses.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("package_name", this.$packageName);
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("member_type", this.$memberType);
        json.put("district_server", this.$districtServer);
        json.put("source_entrance", this.$sourceEntrance);
    }
}
