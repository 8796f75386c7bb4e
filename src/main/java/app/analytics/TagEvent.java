/*
 * Writes "tag" with tag_category, tag_name and source strings into a JsonObjectBuilder, adds a
 * timestamp in seconds, then applies GameBbsTracker's common fields to that builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "tag" record that GameBbsTracker.trackTagEvent sends: "tag_category", "tag_name", "source", then the shared fields.
 */
public final class TagEvent extends Lambda implements Function1 {
    public final String $tagCategory;
    public final String $tagName;
    public final String $source;

    /**
     * All three are Strings, so the compiler does not check the argument order.
     */
    public TagEvent(String tagCategory, String tagName, String source) {
        super(1);
        $tagCategory = tagCategory;
        $tagName = tagName;
        $source = source;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "tag");
        json.put("tag_category", $tagCategory);
        json.put("tag_name", $tagName);
        json.put("source", $source);
        // Read on each invoke and truncated, so 8800 ms gives 8.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
