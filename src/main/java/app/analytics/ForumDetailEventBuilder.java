/*
 * Writes a forum-detail-page event into a JSON builder where every caller value except the event
 * name is optional: empty strings leave their keys out. Location is fixed, and meta, launch and
 * session ids and a seconds timestamp are always added.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ForumDetailEventBuilder extends Lambda implements Function1 {
    public final String $bbsId;
    public final String $bbsType;
    public final String $entrance;
    public final String $event;
    public final String $filterTag;
    public final String $userId;

    /**
     * Parameter order (event, forum id, forum type, user id, filter tag, entrance) differs from
     * the field declaration order.
     */
    public ForumDetailEventBuilder(String event, String bbsId, String bbsType, String userId, String filterTag, String entrance) {
        super(1);
        this.$event = event;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
        this.$userId = userId;
        this.$filterTag = filterTag;
        this.$entrance = entrance;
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
        // Each guard skips its key for an empty string, so a call with only event and forum id set
        // yields bbs_id but no bbs_type, ref_user_id, filter_tag or entrance; a null in any of
        // these five throws NullPointerException.
        if (this.$bbsId.length() > 0) {
            json.put("bbs_id", this.$bbsId);
        }
        if (this.$bbsType.length() > 0) {
            json.put("bbs_type", this.$bbsType);
        }
        if (this.$userId.length() > 0) {
            json.put("ref_user_id", this.$userId);
        }
        if (this.$filterTag.length() > 0) {
            json.put("filter_tag", this.$filterTag);
        }
        if (this.$entrance.length() > 0) {
            json.put("entrance", this.$entrance);
        }
        json.put("meta", CommonMeta.get());
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
