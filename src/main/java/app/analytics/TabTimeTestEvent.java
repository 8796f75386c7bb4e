/*
 * Writes "tab_time_test" with a tab_name, two long durations and a game_test_start_type into a
 * JsonObjectBuilder, then runs EventLogUtils' event builder on it for the shared fields; the
 * durations are written as passed, with no unit conversion here.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "tab_time_test" record that EventLogUtils.logTabTimeTestEvent sends: "tab_name", "duration", "download_duration", "game_test_start_type", then the shared fields.
 */
public final class TabTimeTestEvent extends Lambda implements Function1 {
    public final String $tabName;
    /**
     * Both durations are primitive longs, so neither can be null, and zero is written as 0.
     */
    public final long $duration;
    public final long $downloadDuration;
    public final String $gameTestStartType;

    /**
     * duration comes before downloadDuration and both are long, so swapping them compiles without
     * any warning.
     */
    public TabTimeTestEvent(String tabName, long duration, long downloadDuration, String gameTestStartType) {
        super(1);
        $tabName = tabName;
        $duration = duration;
        $downloadDuration = downloadDuration;
        $gameTestStartType = gameTestStartType;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "tab_time_test");
        json.put("tab_name", $tabName);
        json.put("duration", $duration);
        json.put("download_duration", $downloadDuration);
        json.put("game_test_start_type", $gameTestStartType);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
