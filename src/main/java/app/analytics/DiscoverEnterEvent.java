/*
 * Writes the "discover_enter" record, which carries nothing but its event name. It then passes the
 * builder to EventLogUtils' event builder for the shared keys.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "discover_enter" record that EventLogUtils.logDiscoverEnterEvent sends, then the shared fields.
 */
public final class DiscoverEnterEvent extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every call; the constructor is private.
     */
    public static final DiscoverEnterEvent INSTANCE = new DiscoverEnterEvent();

    private DiscoverEnterEvent() {
        super(1);
    }

    /**
     * Casts, delegates, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "discover_enter");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
