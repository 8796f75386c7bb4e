/*
 * Writes the default forum event record, which holds no values of its own, into the JSON builder
 * it is invoked with.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "bbs_event_default" record that GameBbsTracker.trackBbsEventDefault sends, then the shared fields.
 */
public final class BbsEventDefaultEvent extends Lambda implements Function1 {
    /**
     * With no captured values, one shared instance serves every call, and the private constructor
     * keeps it the only one.
     */
    public static final BbsEventDefaultEvent INSTANCE = new BbsEventDefaultEvent();

    private BbsEventDefaultEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "bbs_event_default");
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
