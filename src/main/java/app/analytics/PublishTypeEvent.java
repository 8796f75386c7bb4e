/*
 * Fills a JsonObjectBuilder with the fixed "publish_type" name, one publish_content_type string
 * and a timestamp in seconds, then applies GameBbsTracker's common fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "publish_type" record that GameBbsTracker.trackPublishTypeEvent sends: "publish_content_type", then the shared fields.
 */
public final class PublishTypeEvent extends Lambda implements Function1 {
    public final String $publishContentType;

    /**
     * This is the only captured value, and every invoke writes it unchanged.
     */
    public PublishTypeEvent(String publishContentType) {
        super(1);
        $publishContentType = publishContentType;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "publish_type");
        json.put("publish_content_type", $publishContentType);
        // Read on each invoke, so repeated calls on one instance give fresh times.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
