/*
 * Records closing the post panel. The record has a fixed location label, the click_close event
 * name, and meta, launch id, session id and a timestamp in seconds. With no fields, one shared
 * INSTANCE serves every call.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

/**
 * 发布面板关闭
 */
public final class PostPanelCloseEvent extends Lambda implements Function1 {

    public static final PostPanelCloseEvent INSTANCE = new PostPanelCloseEvent();

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        // Uses the same location label as PostPanelViewEvent, so the panel's view and close
        // records share it.
        json.put("location", "发布面板");
        json.put("event", "click_close");
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        // Truncates to whole seconds; for example, 1500 ms gives 1.
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public PostPanelCloseEvent() {
        super(1);
    }
}
