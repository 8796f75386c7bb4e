package app.analytics;

import app.tracker.AppTracker;

import functions.l_2;

import za0.m2_2;

import zb0.n0_2;

import json.JsonObjectBuilder;

public final class PrivoRioClickEvent extends n0_2 implements l_2 {

    /**
     * Stateless, so one shared instance is reused. Every changing value, including the timestamp,
     * is read when invoke runs.
     */
    public static final PrivoRioClickEvent INSTANCE = new PrivoRioClickEvent();

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return m2_2.a;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("location", "发视频帖页");
        json.put("event", "click_video_draft");
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public PrivoRioClickEvent() {
        super(1);
    }
}
