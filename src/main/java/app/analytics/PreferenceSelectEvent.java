/*
 * Writes "preference_select", three preference strings and a JSONArray of type tags into the
 * JsonObjectBuilder, after which EventLogUtils' event builder adds the shared fields; this record
 * sets no timestamp.
 */
package app.analytics;

import json.JsonObjectBuilder;
import org.json.JSONArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "preference_select" record that EventLogUtils.logPreferenceSelectEvent sends: "frequency", "prefer", "tendency", "type_tags", then the shared fields.
 */
public final class PreferenceSelectEvent extends Lambda implements Function1 {
    public final String $frequency;
    public final String $prefer;
    public final String $tendency;
    public final JSONArray $typeTags;

    public PreferenceSelectEvent(String frequency, String prefer, String tendency, JSONArray typeTags) {
        super(1);
        $frequency = frequency;
        $prefer = prefer;
        $tendency = tendency;
        // This is a reference assignment, not a copy: the array written at invoke is whatever it
        // holds by then.
        $typeTags = typeTags;
    }

    @Override
    public Object invoke(Object o) {
        // Arguments that are not builders throw ClassCastException here; success returns Unit.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "preference_select");
        json.put("frequency", $frequency);
        json.put("prefer", $prefer);
        json.put("tendency", $tendency);
        json.put("type_tags", $typeTags);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
