/*
 * Writes the CommunityBrowsingDuration event's single property, the duration captured at
 * construction as a double, into a JsonObjectBuilder under duration. Function1's invoke casts its
 * argument to the builder, delegates and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Properties of the CommunityBrowsingDuration event, one key per value.
 */
public final class CommunityBrowsingDurationProperties extends Lambda implements Function1 {
    public final double $duration;

    public CommunityBrowsingDurationProperties(double duration) {
        super(1);
        this.$duration = duration;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        // A primitive double, so the duration can never be null.
        json.put("duration", $duration);
    }
}
