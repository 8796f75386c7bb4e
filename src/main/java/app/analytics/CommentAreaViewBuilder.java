/*
 * Writes the fixed view_comment_area event into a JSON builder: only the content type comes from
 * the caller, while location and event name are constant, and meta, launch id, session id and
 * timestamp are read at call time.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CommentAreaViewBuilder extends Lambda implements Function1 {
    public final String $contentType;

    public CommentAreaViewBuilder(String contentType) {
        super(1);
        this.$contentType = contentType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("location", "评论区");
        json.put("event", "view_comment_area");
        json.put("meta", CommonMeta.get());
        // Passed through as given, with no empty-string check, unlike the guarded keys in some
        // sibling builders.
        json.put("content_type", this.$contentType);
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
