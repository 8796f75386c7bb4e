package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

/**
 * Logs "game_detail_comment_tab_detail_view" with a view interval and the comment's game and id.
 */
public final class GameCommentDetailViewEvent extends n0_2 implements l_2 {
    public final String $commentId;
    public final String $gameId;
    public final String $gameName;
    public final long $interval;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "game_detail_comment_tab_detail_view");
        // Interval is a long, unlike the int in ActivityPageViewEvent; it is sent without
        // conversion.
        json.put("interval", $interval);
        json.put("game_name", $gameName);
        json.put("game_id", $gameId);
        json.put("comment_id", $commentId);
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    public GameCommentDetailViewEvent(long interval, String gameName, String gameId, String commentId) {
        super(1);
        $interval = interval;
        $gameName = gameName;
        $gameId = gameId;
        $commentId = commentId;
    }
}
