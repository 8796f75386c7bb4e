/*
 * Stateless singleton that writes only the event name "click_search" into a JSON builder and
 * leaves all other fields to EventLogUtils' event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "click_search" record that EventLogUtils.logClickSearchEvent sends, then the shared fields.
 */
public final class ClickSearchEvent extends Lambda implements Function1 {
    public static final ClickSearchEvent INSTANCE = new ClickSearchEvent();

    private ClickSearchEvent() {
        super(1);
    }

    /**
     * Untyped Function1 entry: a non-JsonObjectBuilder argument throws ClassCastException; the
     * return is always Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "click_search");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
