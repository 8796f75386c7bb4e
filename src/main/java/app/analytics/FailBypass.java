/*
 * Records the "FailBypass" event. The source, bypass_name, bypass_id and defeated_reason strings
 * are put after the event name, and the builder then goes to the function from
 * EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class FailBypass extends Lambda implements Function1 {
    public final String $bypassId;
    public final String $bypassName;
    public final String $defeatedReason;
    public final String $source;

    /**
     * All four parameters are String. Their order (source, bypassName, bypassId, defeatedReason)
     * matches the put order in invoke, not the field declaration order.
     */
    public FailBypass(String source, String bypassName, String bypassId, String defeatedReason) {
        super(1);
        this.$source = source;
        this.$bypassName = bypassName;
        this.$bypassId = bypassId;
        this.$defeatedReason = defeatedReason;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "FailBypass");
        jsonObjectBuilder.put("source", this.$source);
        jsonObjectBuilder.put("bypass_name", this.$bypassName);
        jsonObjectBuilder.put("bypass_id", this.$bypassId);
        jsonObjectBuilder.put("defeated_reason", this.$defeatedReason);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
