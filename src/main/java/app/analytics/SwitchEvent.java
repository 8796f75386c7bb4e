/*
 * Writes "switch" and an is_checked flag into a JsonObjectBuilder, adds the time in whole seconds,
 * then applies GameBbsTracker's common fields to the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "switch" record that GameBbsTracker.trackSwitchEvent sends: "is_checked", then the shared fields.
 */
public final class SwitchEvent extends Lambda implements Function1 {
    /**
     * A primitive, so the flag is always true or false.
     */
    public final boolean $isChecked;

    public SwitchEvent(boolean isChecked) {
        super(1);
        $isChecked = isChecked;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "switch");
        json.put("is_checked", $isChecked);
        // Taken on each invoke, so 1999 ms gives 1.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
