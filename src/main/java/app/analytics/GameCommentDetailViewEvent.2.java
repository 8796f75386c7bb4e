/*
 * Builds the record for viewing a game comment detail. It uses a fixed event name and forum type
 * label, plus the game id, game type and bbs id given to the constructor. Unlike the other event
 * classes here, it extends n0_2, implements l_2, and its untyped invoke returns m2_2.a after
 * filling the builder.
 */
package app.analytics;

import app.tracker.AppTracker;

import functions.l_2;

import za0.m2_2;

import zb0.n0_2;

import json.JsonObjectBuilder;

public final class GameCommentDetailViewEvent extends n0_2 implements l_2 {

    public final String gameId;

    public final String gameType;

    public final String bbsId;

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        // The typed overload does all the writing; this overload only casts and returns the fixed
        // result object.
        return m2_2.a;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("event", "view_game_comment_detail");
        json.put("game_id", gameId);
        json.put("game_type", gameType);
        json.put("bbs_id", bbsId);
        json.put("bbs_type", "游戏论坛");
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    /**
     * Parameters map in order: str to gameId, str2 to gameType and str3 to bbsId.
     */
    public GameCommentDetailViewEvent(String str, String str2, String str3) {
        gameId = str;
        gameType = str2;
        bbsId = str3;
        super(1);
    }
}
