/*
 * Writes one forum count record, using the count held since construction, into the JSON builder it
 * is invoked with.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "bbs_count" record that GameBbsTracker.trackBbsCountEvent sends: "count", then the shared fields.
 */
public final class BbsCountEvent extends Lambda implements Function1 {
    public final int $count;

    public BbsCountEvent(int count) {
        super(1);
        $count = count;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "bbs_count");
        json.put("count", $count);
        // Converts to whole seconds: dividing the millisecond clock by 1000 drops the remainder,
        // so 1500 ms gives 1.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
