/*
 * A stateless singleton that fills a JsonObjectBuilder with "page_exit" and a timestamp in
 * seconds, after which GameBbsTracker's common fields are added to the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "page_exit" record that GameBbsTracker.trackBbsPageExit sends, then the shared fields.
 */
public final class PageExitEvent extends Lambda implements Function1 {
    public static final PageExitEvent INSTANCE = new PageExitEvent();

    private PageExitEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "page_exit");
        // Evaluated on every invoke, so reusing INSTANCE still gives the current second; 7500 ms
        // gives 7.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
