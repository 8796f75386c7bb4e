/*
 * Writes the "flag_count" record: a boolean flag and an integer count captured at construction. It
 * adds the time in whole seconds, then GameBbsTracker's common fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "flag_count" record that GameBbsTracker.trackFlagCountEvent sends: "flag", "count", then the shared fields.
 */
public final class FlagCountEvent extends Lambda implements Function1 {
    public final boolean $flag;
    public final int $count;

    public FlagCountEvent(boolean flag, int count) {
        super(1);
        $flag = flag;
        $count = count;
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
        json.put("event", "flag_count");
        // Both are primitives, so "flag" is always true or false and "count" is always a number.
        json.put("flag", $flag);
        json.put("count", $count);
        // Integer division drops the milliseconds, e.g. 3,400 ms gives 3.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
