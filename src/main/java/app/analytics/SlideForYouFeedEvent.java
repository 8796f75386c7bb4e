/*
 * Writes "slide_for_you_feed" with an int count into a JsonObjectBuilder, stamps the time in
 * seconds and applies GameBbsTracker's common fields last.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "slide_for_you_feed" record that GameBbsTracker.trackCountEvent sends: "count", then the shared fields.
 */
public final class SlideForYouFeedEvent extends Lambda implements Function1 {
    /**
     * Any int is accepted, and zero and negative counts are written as given.
     */
    public final int $count;

    public SlideForYouFeedEvent(int count) {
        super(1);
        $count = count;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "slide_for_you_feed");
        json.put("count", $count);
        // Read at invoke time and truncated, so 9999 ms yields 9.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
