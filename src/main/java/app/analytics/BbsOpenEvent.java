/*
 * Stateless singleton: writes "bbs_open" and a seconds timestamp into a JSON builder, then lets
 * GameBbsTracker's shared-field function add to that builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "bbs_open" record that GameBbsTracker.trackBbsOpenEvent sends, then the shared fields.
 */
public final class BbsOpenEvent extends Lambda implements Function1 {
    /**
     * Shared instance; with no fields and a private constructor, it is the only one.
     */
    public static final BbsOpenEvent INSTANCE = new BbsOpenEvent();

    private BbsOpenEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "bbs_open");
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
