/*
 * Writes an event for the video post detail page into a JSON builder: the location is fixed, the
 * event name comes from the constructor, and meta, tracker ids and a seconds timestamp are added.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VideoDetailEventBuilder extends Lambda implements Function1 {
    public final String $event;

    /**
     * Only the event name is captured; everything else is fixed or read at call time.
     */
    public VideoDetailEventBuilder(String event) {
        super(1);
        this.$event = event;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("location", "视频帖详情页");
        // The event name is written as given, with no empty check.
        json.put("event", this.$event);
        json.put("meta", CommonMeta.get());
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
