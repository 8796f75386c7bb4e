package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

/**
 * Logs "cloud_save_manage_page_show" with the game and entrance.
 */
public final class CloudSaveManagePageShowEvent extends n0_2 implements l_2 {
    public final String $entrance;
    public final String $gameId;
    public final String $gameName;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "cloud_save_manage_page_show");
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("entrance", $entrance);
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    /**
     * Game id, then name, then entrance; all String, so a swap compiles but files values under the
     * wrong keys.
     */
    public CloudSaveManagePageShowEvent(String gameId, String gameName, String entrance) {
        super(1);
        $gameId = gameId;
        $gameName = gameName;
        $entrance = entrance;
    }
}
