/*
 * Fills a JsonObjectBuilder with a forum comment record whose event name comes from the caller,
 * not from a constant. It adds user, content, forum, tab and comment-type strings and an integer
 * list position. It stamps the time itself in whole seconds and then applies GameBbsTracker's
 * common fields, unlike the records that delegate to EventLogUtils.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The record that GameBbsTracker.trackCommentEvent sends: "event", "user_id", "content_id", "content_type", "position", "bbs_id", "bbs_type", "tab_info", "comment_type", then the shared fields.
 */
public final class CommentEvent extends Lambda implements Function1 {
    public final String $event;
    public final String $userId;
    public final String $contentId;
    public final String $contentType;
    public final int $position;
    public final String $bbsId;
    public final String $bbsType;
    public final String $tabInfo;
    public final String $commentType;

    public CommentEvent(String event, String userId, String contentId, String contentType, int position, String bbsId, String bbsType, String tabInfo, String commentType) {
        super(1);
        $event = event;
        $userId = userId;
        $contentId = contentId;
        $contentType = contentType;
        $position = position;
        $bbsId = bbsId;
        $bbsType = bbsType;
        $tabInfo = tabInfo;
        $commentType = commentType;
    }

    /**
     * Generic entry point: casts to JsonObjectBuilder, delegates, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // The event key takes the caller's value, so the record's name varies per call.
        json.put("event", $event);
        json.put("user_id", $userId);
        json.put("content_id", $contentId);
        json.put("content_type", $contentType);
        json.put("position", $position);
        json.put("bbs_id", $bbsId);
        json.put("bbs_type", $bbsType);
        json.put("tab_info", $tabInfo);
        json.put("comment_type", $commentType);
        // Integer division truncates to whole seconds; for example, 1,234,567,890,999 ms becomes
        // 1,234,567,890.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // Common fields are added after the timestamp, on the same builder.
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
