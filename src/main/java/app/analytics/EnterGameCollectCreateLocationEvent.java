/*
 * Writes the "enter_game_collect_create_location" record with the entrance given at construction.
 * It stamps the current time in whole seconds, then applies GameBbsTracker's common fields to the
 * same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "enter_game_collect_create_location" record that GameBbsTracker.trackGameCollectEntranceLocation sends: "entrance", then the shared fields.
 */
public final class EnterGameCollectCreateLocationEvent extends Lambda implements Function1 {
    public final String $entrance;

    public EnterGameCollectCreateLocationEvent(String entrance) {
        super(1);
        $entrance = entrance;
    }

    /**
     * Function1 bridge: casts the argument, delegates, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "enter_game_collect_create_location");
        json.put("entrance", $entrance);
        // Truncating division: for example, 2,500 ms becomes 2 seconds.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // Common fields come after the timestamp.
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
