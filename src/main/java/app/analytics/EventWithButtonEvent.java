/*
 * Writes a record whose event name is chosen by the caller, with one extra "button_type" key. It
 * then passes the builder to EventLogUtils' event builder for the shared keys.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The record that EventLogUtils.logEventWithButton sends: "event", "button_type", then the shared fields.
 */
public final class EventWithButtonEvent extends Lambda implements Function1 {
    public final String $event;
    public final String $buttonType;

    public EventWithButtonEvent(String event, String buttonType) {
        super(1);
        $event = event;
        $buttonType = buttonType;
    }

    /**
     * Casts the argument, delegates, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // The event name is not fixed here; it is whatever string was passed at construction.
        json.put("event", $event);
        json.put("button_type", $buttonType);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
