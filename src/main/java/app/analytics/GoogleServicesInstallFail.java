/*
 * Emits "google_services_install_fail" with game_id, game_name and an int interval. It then passes
 * the builder to the function from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class GoogleServicesInstallFail extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    /**
     * An int, not the long used for interval by other events in this package, so put receives an
     * int value.
     */
    public final int $interval;

    public GoogleServicesInstallFail(String gameId, String gameName, int interval) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$interval = interval;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "google_services_install_fail");
        jsonObjectBuilder.put("game_id", this.$gameId);
        jsonObjectBuilder.put("game_name", this.$gameName);
        jsonObjectBuilder.put("interval", this.$interval);
        // Called only after all three fields and the event name are in the builder.
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
