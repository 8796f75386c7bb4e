/*
 * Stateless singleton: writes "click_for_you_post" and a seconds timestamp into a JSON builder,
 * then lets GameBbsTracker's shared-field function add to that builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "click_for_you_post" record that GameBbsTracker.trackBbsPageEvent sends, then the shared fields.
 */
public final class ClickForYouPostEvent extends Lambda implements Function1 {
    public static final ClickForYouPostEvent INSTANCE = new ClickForYouPostEvent();

    private ClickForYouPostEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "click_for_you_post");
        // Computed at each call, so the shared instance still reports the current second rather
        // than a fixed one.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
