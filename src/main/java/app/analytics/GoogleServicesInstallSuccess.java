/*
 * Emits "google_services_install_success" carrying game_id, game_name and an int interval; it
 * differs from the install-fail event only in the event name. The builder then goes to the
 * function from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class GoogleServicesInstallSuccess extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final int $interval;

    /**
     * gameId, gameName, interval: the same order and types as GoogleServicesInstallFail's
     * constructor, so a call site can switch between the two by class name alone.
     */
    public GoogleServicesInstallSuccess(String gameId, String gameName, int interval) {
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
        jsonObjectBuilder.put("event", "google_services_install_success");
        jsonObjectBuilder.put("game_id", this.$gameId);
        jsonObjectBuilder.put("game_name", this.$gameName);
        jsonObjectBuilder.put("interval", this.$interval);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
