/*
 * Emits "splash_ad_show" with an ad id under "ad_id" and a long duration. It then forwards the
 * builder to the function from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class SplashAdShow extends Lambda implements Function1 {
    public final long $duration;
    public final String $id;

    /**
     * id comes first, then duration as a long. Because their types differ, the two arguments
     * cannot be swapped without a compile error.
     */
    public SplashAdShow(String id, long duration) {
        super(1);
        this.$id = id;
        this.$duration = duration;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "splash_ad_show");
        jsonObjectBuilder.put("ad_id", this.$id);
        // Put as the long given at construction; no unit conversion happens here.
        jsonObjectBuilder.put("duration", this.$duration);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
