/*
 * Stateless event-body callback for events that carry no extra fields; the shared INSTANCE can be
 * reused because nothing is stored.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Adds no properties to the event.
public final class EmptyEventJson extends Lambda implements Function1 {
    public static final EmptyEventJson INSTANCE = new EmptyEventJson();

    public EmptyEventJson() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * Leaves the builder exactly as it was passed in.
     */
    public final void invoke(@NotNull JsonObjectBuilder it) {
    }
}
