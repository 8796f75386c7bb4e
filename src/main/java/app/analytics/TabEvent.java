/*
 * Writes "tab" plus a tab_name into a JsonObjectBuilder, then runs EventLogUtils' event builder on
 * it, so the shared fields follow this record's two keys.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "tab" record that EventLogUtils.logTabEvent sends: "tab_name", then the shared fields.
 */
public final class TabEvent extends Lambda implements Function1 {
    public final String $tabName;

    public TabEvent(String tabName) {
        super(1);
        $tabName = tabName;
    }

    @Override
    public Object invoke(Object o) {
        // Throws ClassCastException for an argument that is not a builder; otherwise returns Unit.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "tab");
        json.put("tab_name", $tabName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
