/*
 * Records an event named by the caller with a long stay_time value, the game id and the game type,
 * followed by meta, launch id, session id and a timestamp in seconds. The stay time is stored and
 * written exactly as given.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class StayTimeGameEvent extends Lambda implements Function1 {

    public final String event;

    public final long stayTime;

    public final String gameId;

    public final String gameType;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("event", this.event);
        // Unlike the timestamp, stayTime is not divided or converted here; its unit is whatever
        // the caller measured.
        json.put("stay_time", this.stayTime);
        json.put("game_id", this.gameId);
        json.put("game_type", this.gameType);
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        // Truncates to whole seconds; for example, 60999 ms gives 60.
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public StayTimeGameEvent(String event, long stayTime, String gameId, String gameType) {
        super(1);
        this.event = event;
        this.stayTime = stayTime;
        this.gameId = gameId;
        this.gameType = gameType;
    }
}
