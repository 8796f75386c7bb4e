/*
 * Writes the "flag" record: one boolean captured at construction, the current time in whole
 * seconds, and then GameBbsTracker's common fields on the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "flag" record that GameBbsTracker.trackFlagEvent sends: "flag", then the shared fields.
 */
public final class FlagEvent extends Lambda implements Function1 {
    public final boolean $flag;

    public FlagEvent(boolean flag) {
        super(1);
        $flag = flag;
    }

    /**
     * Function1 bridge: casts the argument, delegates, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "flag");
        // Primitive boolean, so the key always holds true or false, never null.
        json.put("flag", $flag);
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
