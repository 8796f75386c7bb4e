/*
 * Writes the "entrance_activity" record: the entrance and activity id captured at construction
 * follow the fixed event name. The builder is then passed to EventLogUtils' event builder, which
 * adds its keys after these.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "entrance_activity" record that EventLogUtils.logEntranceActivityEvent sends: "entrance", "activity_id", then the shared fields.
 */
public final class EntranceActivityEvent extends Lambda implements Function1 {
    public final String $entrance;
    public final String $activityId;

    public EntranceActivityEvent(String entrance, String activityId) {
        super(1);
        $entrance = entrance;
        $activityId = activityId;
    }

    /**
     * Casts to JsonObjectBuilder (ClassCastException otherwise), delegates, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "entrance_activity");
        json.put("entrance", $entrance);
        json.put("activity_id", $activityId);
        // Shared keys are written last on the same builder.
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
