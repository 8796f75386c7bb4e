/*
 * Writes the "content_type" record into a JsonObjectBuilder: content type and id, an integer
 * sequence, and the forum id, all fixed at construction. It finishes by passing the builder to
 * EventLogUtils' event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "content_type" record that EventLogUtils.logContentTypeEvent sends: "content_type", "content_id", "sequence", "bbs_id", then the shared fields.
 */
public final class ContentTypeEvent extends Lambda implements Function1 {
    public final String $contentType;
    public final String $contentId;
    /**
     * A primitive int, so "sequence" always gets a number and is never null.
     */
    public final int $sequence;
    public final String $bbsId;

    public ContentTypeEvent(String contentType, String contentId, int sequence, String bbsId) {
        super(1);
        $contentType = contentType;
        $contentId = contentId;
        $sequence = sequence;
        $bbsId = bbsId;
    }

    /**
     * Casts to JsonObjectBuilder (ClassCastException otherwise), forwards the call, and returns
     * Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "content_type");
        json.put("content_type", $contentType);
        json.put("content_id", $contentId);
        json.put("sequence", $sequence);
        json.put("bbs_id", $bbsId);
        // Shared keys are written only after this record's own keys.
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
