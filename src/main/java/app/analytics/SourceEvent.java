/*
 * Fills a JsonObjectBuilder with "source", a long sequence and a source string, then hands it to
 * EventLogUtils' event builder for the shared fields; no timestamp is added here.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "source" record that EventLogUtils.logSourceEvent sends: "sequence", "source", then the shared fields.
 */
public final class SourceEvent extends Lambda implements Function1 {
    public final long $sequence;
    public final String $source;

    /**
     * Sequence comes first as a long, and an int argument widens to it without a cast.
     */
    public SourceEvent(long sequence, String source) {
        super(1);
        $sequence = sequence;
        $source = source;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "source");
        json.put("sequence", $sequence);
        json.put("source", $source);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
