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
     * The arguments match GameDistrictEvent's in the same order, with result inserted sixth,
     * before source entrance.
     */
    public GameDistrictResultEvent(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        super(1);
        this.$packageName = str;
        this.$gameId = str2;
        this.$gameName = str3;
        this.$memberType = str4;
        this.$districtServer = str5;
        this.$result = str6;
        this.$sourceEntrance = str7;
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
        json.put("member_type", this.$memberType);
        json.put("district_server", this.$districtServer);
        // result is a String here, while PageSearchResultEvent writes its result as a boolean.
        json.put("result", this.$result);
        json.put("source_entrance", this.$sourceEntrance);
    }
}
