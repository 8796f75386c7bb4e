/*
 * Emits the "splash_ad_load" event carrying one id. It then passes the builder to the function
 * from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class SplashAdLoad extends Lambda implements Function1 {
    public final String $id;

    public SplashAdLoad(String id) {
        super(1);
        this.$id = id;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Throws on a null builder before putting event and ad_id.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "splash_ad_load");
        // The id field is written under "ad_id", not "id".
        jsonObjectBuilder.put("ad_id", this.$id);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
