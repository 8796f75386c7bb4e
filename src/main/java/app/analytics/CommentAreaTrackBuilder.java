/*
 * Writes a comment-area event into a JSON builder under a fixed location label, with the caller's
 * event name, shared meta, the tracker's launch and session ids, and a seconds timestamp.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CommentAreaTrackBuilder extends Lambda implements Function1 {
    public final String $event;

    public CommentAreaTrackBuilder(String event) {
        super(1);
        this.$event = event;
    }

    /**
     * Casts its argument to JsonObjectBuilder, delegates to the typed overload, and returns Unit.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // Fails fast with an exception if the builder is null, before any key is written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("location", "评论区");
        json.put("event", this.$event);
        json.put("meta", CommonMeta.get());
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
