/*
 * Fills one JSON record for submitting type tags: the event name, the JSONArray given at
 * construction under "type_tags", then the fields of EventLogUtils' shared event builder, all on
 * the builder passed to invoke.
 */
package app.analytics;

import json.JsonObjectBuilder;
import org.json.JSONArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "type_tags_submit" record that EventLogUtils.logTypeTagsSubmitEvent sends: "type_tags", then the shared fields.
 */
public final class TypeTagsSubmitEvent extends Lambda implements Function1 {
    public final JSONArray $typeTags;

    public TypeTagsSubmitEvent(JSONArray typeTags) {
        super(1);
        $typeTags = typeTags;
    }

    /**
     * Casts its argument to JsonObjectBuilder and always answers Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "type_tags_submit");
        json.put("type_tags", $typeTags);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
