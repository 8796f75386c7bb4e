/*
 * A stateless singleton that writes the "page" event name and a timestamp in seconds into a
 * JsonObjectBuilder, then applies GameBbsTracker's common fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "page" record that GameBbsTracker.trackPageEvent sends, then the shared fields.
 */
public final class PageEvent extends Lambda implements Function1 {
    /**
     * A shared instance is enough because nothing is captured; the time is read on each call.
     */
    public static final PageEvent INSTANCE = new PageEvent();

    private PageEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "page");
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
