/*
 * Builds the "discover_preference_game_view" event from frequency, prefer and tendency strings, a
 * JSONArray of type tags and a long interval. It then passes the builder to the function from
 * EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import org.json.JSONArray;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class DiscoverPreferenceGameView extends Lambda implements Function1 {
    public final String $frequency;
    public final long $interval;
    public final String $prefer;
    public final String $tendency;
    /**
     * Holds the caller's JSONArray itself, not a copy. Edits made to that array before invoke runs
     * are therefore what put receives.
     */
    public final JSONArray $typeTags;

    /**
     * interval comes last and is a long. The first three String parameters can be swapped without
     * a compile error.
     */
    public DiscoverPreferenceGameView(String frequency, String prefer, String tendency, JSONArray typeTags, long interval) {
        super(1);
        this.$frequency = frequency;
        this.$prefer = prefer;
        this.$tendency = tendency;
        this.$typeTags = typeTags;
        this.$interval = interval;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "discover_preference_game_view");
        jsonObjectBuilder.put("frequency", this.$frequency);
        jsonObjectBuilder.put("prefer", this.$prefer);
        jsonObjectBuilder.put("tendency", this.$tendency);
        jsonObjectBuilder.put("type_tags", this.$typeTags);
        jsonObjectBuilder.put("interval", this.$interval);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
