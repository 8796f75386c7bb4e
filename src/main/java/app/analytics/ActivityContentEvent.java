/*
 * Builds one activity content record when handed a JSON builder. The constructor holds the values,
 * and each invoke writes them, a fresh timestamp and the shared fields into the builder it gets.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "activity_content" record that GameBbsTracker.trackActivityContentEvent sends: "category_id", "activity_id", "index", "content_type", "content_id", then the shared fields.
 */
public final class ActivityContentEvent extends Lambda implements Function1 {
    public final String $categoryId;
    public final String $activityId;
    public final int $index;
    public final String $contentType;
    public final String $contentId;

    public ActivityContentEvent(String categoryId, String activityId, int index, String contentType, String contentId) {
        super(1);
        $categoryId = categoryId;
        $activityId = activityId;
        $index = index;
        $contentType = contentType;
        $contentId = contentId;
    }

    @Override
    public Object invoke(Object o) {
        // The untyped Function1 entry casts its argument, so anything other than a
        // JsonObjectBuilder throws ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "activity_content");
        json.put("category_id", $categoryId);
        json.put("activity_id", $activityId);
        json.put("index", $index);
        json.put("content_type", $contentType);
        json.put("content_id", $contentId);
        // Converts the millisecond clock to whole seconds with truncation: 5999 ms gives 5.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // Shared fields are written last, into the same builder.
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
