/*
 * Writes a game click record keyed by game id and game type, using the event name the caller
 * chooses. The referenced user id is optional and is written only when it is non-empty, so the
 * same class serves clicks with and without a user. The usual meta, launch id, session id and
 * seconds timestamp follow.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class GameClickEvent extends Lambda implements Function1 {

    public final String event;

    public final String gameId;

    public final String gameType;

    public final String userId;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("event", this.event);
        json.put("game_id", this.gameId);
        json.put("game_type", this.gameType);

        // An empty userId leaves ref_user_id out entirely instead of writing "". A null userId
        // would throw NullPointerException at length(), so null must not be passed.
        if (this.userId.length() > 0) {
            json.put("ref_user_id", this.userId);
        }

        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public GameClickEvent(String event, String gameId, String gameType, String userId) {
        super(1);
        this.event = event;
        this.gameId = gameId;
        this.gameType = gameType;
        this.userId = userId;
    }
}
