/*
 * Stateless singleton that writes only the event name "click" into a JSON builder and leaves every
 * other field to EventLogUtils' event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "click" record that EventLogUtils.logClickEvent sends, then the shared fields.
 */
public final class ClickEvent extends Lambda implements Function1 {
    /**
     * Sole instance; the private constructor keeps callers from making more.
     */
    public static final ClickEvent INSTANCE = new ClickEvent();

    private ClickEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "click");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
