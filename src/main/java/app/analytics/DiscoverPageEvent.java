/*
 * Writes the "discover_page" record: a fixed event name and one integer under "int_value". It then
 * hands the builder to EventLogUtils' event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "discover_page" record that EventLogUtils.logDiscoverPageEvent sends: "int_value", then the shared fields.
 */
public final class DiscoverPageEvent extends Lambda implements Function1 {
    /**
     * Primitive int, so the key is never null; a zero is written as 0.
     */
    public final int $intValue;

    public DiscoverPageEvent(int intValue) {
        super(1);
        $intValue = intValue;
    }

    /**
     * Bridge from Function1: casts the argument, forwards it, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "discover_page");
        json.put("int_value", $intValue);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
