/*
 * Writes the "activity_page_enter" event with its entrance and activity id into a
 * JsonObjectBuilder, then hands the builder to the shared event builder from EventLogUtils.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ActivityPageEnterEvent extends Lambda implements Function1 {
    public final String $activityId;
    public final String $entrance;

    /**
     * Untyped Function1 entry point. An argument that is not a JsonObjectBuilder fails the cast
     * with ClassCastException, and the return value is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null builder before any key is written.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "activity_page_enter");
        json.put("entrance", $entrance);
        json.put("activity_id", $activityId);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public ActivityPageEnterEvent(String entrance, String activityId) {
        super(1);
        $entrance = entrance;
        $activityId = activityId;
    }
}
