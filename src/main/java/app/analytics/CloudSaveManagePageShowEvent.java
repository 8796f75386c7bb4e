/*
 * Reports "cloud_save_manage_page_show" with a game id, game name and entrance, then passes the
 * builder to the shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class CloudSaveManagePageShowEvent extends Lambda implements Function1 {
    public final String $entrance;
    public final String $gameId;
    public final String $gameName;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Each of the three strings is written as it is, including when it is empty.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "cloud_save_manage_page_show");
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("entrance", $entrance);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    /**
     * Parameters come in the order gameId, gameName, entrance, which matches the order the keys
     * are written.
     */
    public CloudSaveManagePageShowEvent(String gameId, String gameName, String entrance) {
        super(1);
        $gameId = gameId;
        $gameName = gameName;
        $entrance = entrance;
    }
}
