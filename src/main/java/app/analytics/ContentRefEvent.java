/*
 * Writes the "content_ref" record: a fixed event name, then the content type, content id and
 * referenced user id captured at construction. The filled JsonObjectBuilder is then passed to
 * EventLogUtils' event builder, which adds its keys after these.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "content_ref" record that EventLogUtils.logContentRefEvent sends: "content_type", "content_id", "ref_user_id", then the shared fields.
 */
public final class ContentRefEvent extends Lambda implements Function1 {
    public final String $contentType;
    public final String $contentId;
    public final String $refUserId;

    public ContentRefEvent(String contentType, String contentId, String refUserId) {
        super(1);
        $contentType = contentType;
        $contentId = contentId;
        $refUserId = refUserId;
    }

    /**
     * Bridge for Function1 callers: casts the argument, delegates, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * Writes the keys in order; nothing here reads or changes the captured fields.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "content_ref");
        json.put("content_type", $contentType);
        json.put("content_id", $contentId);
        json.put("ref_user_id", $refUserId);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
