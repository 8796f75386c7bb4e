/*
 * Writes "category", the category id captured at construction and a seconds timestamp into a JSON
 * builder, then applies GameBbsTracker's shared-field function to it.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "category" record that GameBbsTracker.trackCategoryEvent sends: "category_id", then the shared fields.
 */
public final class CategoryEvent extends Lambda implements Function1 {
    public final String $categoryId;

    public CategoryEvent(String categoryId) {
        super(1);
        $categoryId = categoryId;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "category");
        json.put("category_id", $categoryId);
        // Milliseconds divided by 1000 with integer division, so the value is truncated to whole
        // seconds.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
