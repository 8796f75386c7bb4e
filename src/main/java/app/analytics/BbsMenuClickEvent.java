/*
 * Writes "bbs_menu_click", the entrance given at construction and a seconds timestamp into a JSON
 * builder, then hands it to GameBbsTracker's shared-field function.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "bbs_menu_click" record that GameBbsTracker.trackBbsMenuClick sends: "entrance", then the shared fields.
 */
public final class BbsMenuClickEvent extends Lambda implements Function1 {
    public final String $entrance;

    public BbsMenuClickEvent(String entrance) {
        super(1);
        $entrance = entrance;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * The event's own keys go in before the shared fields, and commonFields() is called again on
     * every invoke.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "bbs_menu_click");
        json.put("entrance", $entrance);
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
