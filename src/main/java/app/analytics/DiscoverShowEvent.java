/*
 * Writes the "discover_show" record, which has only its event name. It then passes the builder to
 * EventLogUtils' event builder for the shared keys.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "discover_show" record that EventLogUtils.logDiscoverShowEvent sends, then the shared fields.
 */
public final class DiscoverShowEvent extends Lambda implements Function1 {
    /**
     * Stateless, so a single instance behind a private constructor is used for every call.
     */
    public static final DiscoverShowEvent INSTANCE = new DiscoverShowEvent();

    private DiscoverShowEvent() {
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
        json.put("event", "discover_show");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
