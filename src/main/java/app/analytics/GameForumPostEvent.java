/*
 * Records a post-related event inside a game's forum. The caller gives the event name, entrance,
 * game id, game type and bbs id, and invoke writes them with a fixed forum type label. Meta,
 * launch id, session id and a timestamp in seconds follow. Each instance captures one event's
 * values and can be invoked more than once.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class GameForumPostEvent extends Lambda implements Function1 {

    public final String event;

    public final String entrance;

    public final String gameId;

    public final String gameType;

    public final String bbsId;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        // Returns Unit only to meet the Function1 contract; all output goes into the builder.
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("event", this.event);
        json.put("entrance", this.entrance);
        json.put("game_id", this.gameId);
        json.put("game_type", this.gameType);
        json.put("bbs_id", this.bbsId);
        // bbs_type is always the fixed game-forum label here, unlike ForumDetailTabEvent and
        // GenericBbsEvent, where the caller supplies it.
        json.put("bbs_type", "游戏论坛");
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public GameForumPostEvent(String event, String entrance, String gameId, String gameType, String bbsId) {
        super(1);
        this.event = event;
        this.entrance = entrance;
        this.gameId = gameId;
        this.gameType = gameType;
        this.bbsId = bbsId;
    }
}
