/*
 * Writes the fixed "tab_action_test" name with tab_name, action and game_test_start_type strings
 * into a JsonObjectBuilder, then passes the builder to EventLogUtils' event builder for the shared
 * fields; this record adds no timestamp.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "tab_action_test" record that EventLogUtils.logTabActionTestEvent sends: "tab_name", "action", "game_test_start_type", then the shared fields.
 */
public final class TabActionTestEvent extends Lambda implements Function1 {
    public final String $tabName;
    public final String $action;
    public final String $gameTestStartType;

    /**
     * Three Strings in a row, so the compiler cannot catch swapped arguments, which would put
     * values under the wrong keys.
     */
    public TabActionTestEvent(String tabName, String action, String gameTestStartType) {
        super(1);
        $tabName = tabName;
        $action = action;
        $gameTestStartType = gameTestStartType;
    }

    @Override
    public Object invoke(Object o) {
        // Casts, delegates and returns Unit.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "tab_action_test");
        json.put("tab_name", $tabName);
        json.put("action", $action);
        json.put("game_test_start_type", $gameTestStartType);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
