/*
 * Writes a caller-chosen event name and a seconds timestamp into a JSON builder, then applies
 * GameBbsTracker's shared-field function to that builder; the name is fixed per instance.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The record that GameBbsTracker.trackBbsSimpleEvent sends: "event", then the shared fields.
 */
public final class BbsSimpleEvent extends Lambda implements Function1 {
    public final String $event;

    /**
     * super(1) declares the lambda's arity of one argument.
     */
    public BbsSimpleEvent(String event) {
        super(1);
        $event = event;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", $event);
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
