/*
 * Writes the fixed slide_forum_detail_feed_content event into a JSON builder with the caller's
 * content count, shared meta, tracker ids and a seconds timestamp.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SlideForumFeedBuilder extends Lambda implements Function1 {
    public final int $slideContentNum;

    public SlideForumFeedBuilder(int slideContentNum) {
        super(1);
        this.$slideContentNum = slideContentNum;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Event and location are fixed, so the count is the only varying input.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "slide_forum_detail_feed_content");
        json.put("location", "论坛详情页");
        // The int count is written as a JSON number; no range check is made, so zero or negative
        // values pass through unchanged.
        json.put("slide_content_num", this.$slideContentNum);
        json.put("meta", CommonMeta.get());
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
