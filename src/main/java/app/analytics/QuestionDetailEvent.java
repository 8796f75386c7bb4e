package app.analytics;

import app.tracker.AppTracker;

import functions.l_2;

import za0.m2_2;

import zb0.n0_2;

import json.JsonObjectBuilder;

public final class QuestionDetailEvent extends n0_2 implements l_2 {

    public final String event;

    @Override
    public Object invoke(Object obj2) {
        invoke((JsonObjectBuilder) obj2);
        return m2_2.a;
    }

    /**
     * Only the event name varies. Location and the shared launch, session and time fields are the
     * same for every instance.
     */
    public final void invoke(JsonObjectBuilder json) {
        json.put("location", "提问帖详情");
        json.put("event", this.event);
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public QuestionDetailEvent(String str) {
        this.event = str;
        super(1);
    }
}
