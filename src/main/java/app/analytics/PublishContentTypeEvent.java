/*
 * Puts a caller-supplied event name, publish_content_type and publish_media_type into a
 * JsonObjectBuilder, adds the current time in seconds, and finishes by applying GameBbsTracker's
 * common fields to that builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The record that GameBbsTracker.trackPublish sends: "event", "publish_content_type", "publish_media_type", then the shared fields.
 */
public final class PublishContentTypeEvent extends Lambda implements Function1 {
    /**
     * Written verbatim as "event", so the caller decides the event name.
     */
    public final String $event;
    public final String $publishContentType;
    public final String $publishMediaType;

    public PublishContentTypeEvent(String event, String publishContentType, String publishMediaType) {
        super(1);
        $event = event;
        $publishContentType = publishContentType;
        $publishMediaType = publishMediaType;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", $event);
        json.put("publish_content_type", $publishContentType);
        json.put("publish_media_type", $publishMediaType);
        // Integer division truncates the millisecond clock, so 2999 ms gives 2; the clock is read
        // when invoke runs.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
