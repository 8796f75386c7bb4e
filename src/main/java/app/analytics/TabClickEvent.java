/*
 * Writes "tab_click" and one tab_name into a JsonObjectBuilder, then applies EventLogUtils' shared
 * event fields to the same builder; no timestamp is set here.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "tab_click" record that EventLogUtils.logTabClickEvent sends: "tab_name", then the shared fields.
 */
public final class TabClickEvent extends Lambda implements Function1 {
    public final String $tabName;

    public TabClickEvent(String tabName) {
        super(1);
        // This is the only captured value, and every invoke writes it unchanged.
        $tabName = tabName;
    }

    @Override
    public Object invoke(Object o) {
        // Other argument types fail this cast with ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "tab_click");
        json.put("tab_name", $tabName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
