/*
 * Records the "activity_page_view" event with an integer interval and an activity id, writes them
 * into the given builder, and then passes it to the shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ActivityPageViewEvent extends Lambda implements Function1 {
    public final String $activityId;
    /**
     * Stored as a primitive int, so it is always written as a number and never null.
     */
    public final int $interval;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * All payload keys are written before the shared event builder runs, so that function receives
     * the complete event.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "activity_page_view");
        json.put("interval", $interval);
        json.put("activity_id", $activityId);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public ActivityPageViewEvent(int interval, String activityId) {
        super(1);
        $interval = interval;
        $activityId = activityId;
    }
}
