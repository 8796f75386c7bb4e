/*
 * Writes a video-post editing event into a JSON builder: event name, forum id and type, activity
 * tag, a text count and an original type come from the constructor and are written
 * unconditionally, followed by shared meta, tracker ids and a seconds timestamp.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VideoPostEditBuilder extends Lambda implements Function1 {
    public final String $activityTag;
    public final String $bbsId;
    public final String $bbsType;
    public final String $event;
    public final String $originalType;
    public final int $textCount;

    /**
     * Order is event, forum id, forum type, activity tag, text count, original type.
     */
    public VideoPostEditBuilder(String event, String bbsId, String bbsType, String activityTag, int textCount, String originalType) {
        super(1);
        this.$event = event;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
        this.$activityTag = activityTag;
        this.$textCount = textCount;
        this.$originalType = originalType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("location", "发视频帖页");
        json.put("event", this.$event);
        json.put("meta", CommonMeta.get());
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        json.put("activity_tag", this.$activityTag);
        // Only a text count is taken, not the other edit counts PostEditQuoteBuilder writes.
        json.put("edit_text_num", this.$textCount);
        // Unlike PostEditQuoteBuilder's boolean posts_is_original, this originality value is a
        // String under original_type.
        json.put("original_type", this.$originalType);
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
