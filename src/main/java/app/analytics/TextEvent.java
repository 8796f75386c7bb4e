/*
 * Fills one JSON record for a text event: on the JsonObjectBuilder passed to invoke it puts the
 * event name, the text and a timestamp in seconds, then GameBbsTracker's shared-field builder adds
 * its fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "text" record that GameBbsTracker.trackTextEvent sends: "text", then the shared fields.
 */
public final class TextEvent extends Lambda implements Function1 {
    public final String $text;

    public TextEvent(String text) {
        super(1);
        $text = text;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "text");
        json.put("text", $text);
        // Integer division drops the milliseconds, so 12_999 ms gives 12.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
