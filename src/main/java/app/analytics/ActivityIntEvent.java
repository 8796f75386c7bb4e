/*
 * Writes one activity count record into a JSON builder on invoke. Unlike the records sent through
 * GameBbsTracker, it adds no timestamp of its own.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "activity_int" record that EventLogUtils.logActivityIntEvent sends: "count", "activity_id", then the shared fields.
 */
public final class ActivityIntEvent extends Lambda implements Function1 {
    public final int $count;
    public final String $activityId;

    public ActivityIntEvent(int count, String activityId) {
        super(1);
        $count = count;
        $activityId = activityId;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "activity_int");
        json.put("count", $count);
        json.put("activity_id", $activityId);
        // The rest of the record comes from the function that EventLogUtils.getEventBuilder
        // returns, not from GameBbsTracker's shared fields.
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
