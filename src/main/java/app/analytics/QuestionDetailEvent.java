/*
 * Records an event named by the caller under a fixed location label, followed by the shared meta,
 * launch id, session id and a timestamp in whole seconds. The event name is the only value stored
 * in each instance.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class QuestionDetailEvent extends Lambda implements Function1 {

    public final String event;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        // QuestionPostEvent uses this same location label but also adds user, content and forum
        // fields.
        json.put("location", "提问帖详情");
        json.put("event", this.event);
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public QuestionDetailEvent(String event) {
        super(1);
        this.event = event;
    }
}
