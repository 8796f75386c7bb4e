/*
 * Writes a forum-detail-page event about a piece of content into a JSON builder: nine constructor
 * values are written, the int sequence as a number and comment_type only when non-empty. Shared
 * meta, the tracker's launch and session ids and a seconds timestamp close every record.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ForumCommentEventBuilder extends Lambda implements Function1 {
    public final String $bbsId;
    public final String $bbsType;
    public final String $commentType;
    public final String $contentId;
    public final String $contentType;
    public final String $event;
    public final int $sequence;
    public final String $tabInfo;
    public final String $userId;

    /**
     * Nine positional parameters, eight of them Strings; order is event, user, content id, content
     * type, sequence, forum id, forum type, tab info, comment type.
     */
    public ForumCommentEventBuilder(String event, String userId, String contentId, String contentType, int sequence, String bbsId, String bbsType, String tabInfo, String commentType) {
        super(1);
        this.$event = event;
        this.$userId = userId;
        this.$contentId = contentId;
        this.$contentType = contentType;
        this.$sequence = sequence;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
        this.$tabInfo = tabInfo;
        this.$commentType = commentType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", this.$event);
        json.put("location", "论坛详情页");
        json.put("ref_user_id", this.$userId);
        json.put("content_id", this.$contentId);
        json.put("content_type", this.$contentType);
        // Written as a JSON number, not text.
        json.put("sequence", this.$sequence);
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        json.put("tab_info", this.$tabInfo);
        // An empty comment type omits the key entirely, e.g. "" leaves comment_type out; a null
        // one throws NullPointerException from length().
        if (this.$commentType.length() > 0) {
            json.put("comment_type", this.$commentType);
        }
        json.put("meta", CommonMeta.get());
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
