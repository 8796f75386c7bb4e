/*
 * Builds the "game_detail_enter" event from the game name and id, an is_mirror_data flag, and,
 * when location info is supplied, its country, province and city. It then passes the builder to
 * the function from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import com.gh.gamecenter.feature.entity.IpInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class GameDetailEnter extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    /**
     * May be null; invoke checks for that before reading it.
     */
    public final IpInfo $ipInfo;
    public final boolean $isMirrorData;

    public GameDetailEnter(String gameName, String gameId, boolean isMirrorData, IpInfo ipInfo) {
        super(1);
        this.$gameName = gameName;
        this.$gameId = gameId;
        this.$isMirrorData = isMirrorData;
        this.$ipInfo = ipInfo;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "game_detail_enter");
        jsonObjectBuilder.put("game_name", this.$gameName);
        jsonObjectBuilder.put("game_id", this.$gameId);
        jsonObjectBuilder.put("is_mirror_data", this.$isMirrorData);
        IpInfo ipInfo = this.$ipInfo;
        // With a null ipInfo, the event carries only event, game_name, game_id and is_mirror_data
        // from this class. With one present, country, province and city are added together.
        if (ipInfo != null) {
            jsonObjectBuilder.put("country", ipInfo.getCountry());
            jsonObjectBuilder.put("province", this.$ipInfo.getProvince());
            jsonObjectBuilder.put("city", this.$ipInfo.getCity());
        }
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
