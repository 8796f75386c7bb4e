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
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("event", this.event);
        json.put("entrance", this.entrance);
        json.put("game_id", this.gameId);
        json.put("game_type", this.gameType);
        json.put("bbs_id", this.bbsId);
        // Fixed to the game forum label rather than taken from the caller, unlike events that
        // accept bbsType.
        json.put("bbs_type", "游戏论坛");
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    /**
     * Arguments are positional: event, entrance, gameId, gameType, bbsId. All are strings, so
     * misordering compiles.
     */
    public GameForumPostEvent(String str, String str2, String str3, String str4, String str5) {
        super(1);
        this.event = str;
        this.entrance = str2;
        this.gameId = str3;
        this.gameType = str4;
        this.bbsId = str5;
    }
}
