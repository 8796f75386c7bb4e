/*
 * Writes a comment-area event about a specific piece of content into a JSON builder: event name,
 * referenced user, content type and id, and forum id and type come from the constructor, and each
 * is written unconditionally next to shared meta, tracker ids and a seconds timestamp.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CommentEventBuilder extends Lambda implements Function1 {
    public final String $bbsId;
    public final String $bbsType;
    public final String $contentId;
    public final String $contentType;
    public final String $event;
    public final String $userId;

    /**
     * Parameter order is event, user id, content type, content id, forum id, forum type; all are
     * Strings, so a swapped pair compiles silently.
     */
    public CommentEventBuilder(String event, String userId, String contentType, String contentId, String bbsId, String bbsType) {
        super(1);
        this.$event = event;
        this.$userId = userId;
        this.$contentType = contentType;
        this.$contentId = contentId;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("location", "评论区");
        json.put("event", this.$event);
        json.put("meta", CommonMeta.get());
        // The user id is stored under ref_user_id, not user_id.
        json.put("ref_user_id", this.$userId);
        json.put("content_type", this.$contentType);
        json.put("content_id", this.$contentId);
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
