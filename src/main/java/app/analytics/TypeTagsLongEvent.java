/*
 * Fills one JSON record for a long stay on the type tags: after the event name it puts the tags
 * array and the stay time given at construction, then EventLogUtils' shared event builder adds its
 * fields to the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import org.json.JSONArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "type_tags_long" record that EventLogUtils.logTypeTagsLongEvent sends: "type_tags", "stay_time", then the shared fields.
 */
public final class TypeTagsLongEvent extends Lambda implements Function1 {
    public final JSONArray $typeTags;
    /**
     * Stored as given; no unit or range is checked here.
     */
    public final long $stayTime;

    public TypeTagsLongEvent(JSONArray typeTags, long stayTime) {
        super(1);
        $typeTags = typeTags;
        $stayTime = stayTime;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "type_tags_long");
        json.put("type_tags", $typeTags);
        json.put("stay_time", $stayTime);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
