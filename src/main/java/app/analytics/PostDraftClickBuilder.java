/*
 * Writes the fixed click_article_draft event into a JSON builder with shared meta, tracker ids and
 * a seconds timestamp; no caller data is involved.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PostDraftClickBuilder extends Lambda implements Function1 {
    /**
     * The builder holds no state, so this shared instance can be passed wherever the callback is
     * needed; each invoke still reads meta, ids and time afresh.
     */
    public static final PostDraftClickBuilder INSTANCE = new PostDraftClickBuilder();

    public PostDraftClickBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("location", "发布帖子页");
        json.put("event", "click_article_draft");
        json.put("meta", CommonMeta.get());
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
