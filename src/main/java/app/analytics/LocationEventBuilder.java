/*
 * Writes a location-scoped event into a JSON builder with the caller's slide_to_bottom boolean,
 * plus shared meta, the tracker's launch and session ids and a seconds timestamp.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LocationEventBuilder extends Lambda implements Function1 {
    public final String $event;
    public final String $location;
    public final boolean $slideToBottom;

    /**
     * Parameter order is location, event, then the flag.
     */
    public LocationEventBuilder(String location, String event, boolean slideToBottom) {
        super(1);
        this.$location = location;
        this.$event = event;
        this.$slideToBottom = slideToBottom;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Location and event both come from the caller and are written without checks.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("location", this.$location);
        json.put("event", this.$event);
        json.put("meta", CommonMeta.get());
        // Stored as a JSON boolean, not a string.
        json.put("slide_to_bottom", this.$slideToBottom);
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
