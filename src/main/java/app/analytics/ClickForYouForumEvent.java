/*
 * Writes "click_for_you_forum" with a content type and id and a bbs id and type into a JSON
 * builder, stamps whole seconds, then applies GameBbsTracker's shared-field function. Every value
 * but the timestamp is captured in the constructor, so repeated invokes of one instance differ
 * only in that timestamp.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "click_for_you_forum" record that GameBbsTracker.trackContentEvent sends: "content_type", "content_id", "bbs_id", "bbs_type", then the shared fields.
 */
public final class ClickForYouForumEvent extends Lambda implements Function1 {
    public final String $contentType;
    public final String $contentId;
    public final String $bbsId;
    public final String $bbsType;

    /**
     * Four strings in a row: swapping arguments compiles but files each value under the wrong key.
     */
    public ClickForYouForumEvent(String contentType, String contentId, String bbsId, String bbsType) {
        super(1);
        $contentType = contentType;
        $contentId = contentId;
        $bbsId = bbsId;
        $bbsType = bbsType;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "click_for_you_forum");
        json.put("content_type", $contentType);
        json.put("content_id", $contentId);
        json.put("bbs_id", $bbsId);
        json.put("bbs_type", $bbsType);
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
