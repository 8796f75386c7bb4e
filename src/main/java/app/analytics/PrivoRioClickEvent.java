/*
 * Records a click with a fixed location label and the click_video_draft event name, plus meta,
 * launch id, session id and a timestamp in seconds. The class holds no state, so it is used
 * through the single INSTANCE.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class PrivoRioClickEvent extends Lambda implements Function1 {

    public static final PrivoRioClickEvent INSTANCE = new PrivoRioClickEvent();

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("location", "发视频帖页");
        // Mirrors CalbeTorClickEvent, which writes click_question_draft under its own fixed
        // location label.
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
