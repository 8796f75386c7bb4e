/*
 * Captures an event name, user id and content type. When invoked on a JSON builder, it writes them
 * with a seconds timestamp, and GameBbsTracker's shared fields are then added to the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The record that GameBbsTracker.trackUserContentEvent sends: "event", "user_id", "content_type", then the shared fields.
 */
public final class ForYouUserContentEvent extends Lambda implements Function1 {
    public final String $event;
    public final String $userId;
    public final String $contentType;

    public ForYouUserContentEvent(String event, String userId, String contentType) {
        super(1);
        $event = event;
        $userId = userId;
        $contentType = contentType;
    }

    @Override
    public Object invoke(Object o) {
        // This is the untyped entry point that Kotlin callers reach through Function1; any
        // argument that is not a JsonObjectBuilder fails the cast with ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", $event);
        json.put("user_id", $userId);
        json.put("content_type", $contentType);
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
