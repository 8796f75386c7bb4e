/*
 * Wraps a single stay length and writes it into a JsonObjectBuilder under "stay_length" through
 * the double overload of put. The untyped invoke casts, delegates and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class StayLengthPayload extends Lambda implements Function1 {
    public final double $stayLength;

    public StayLengthPayload(double stayLength) {
        super(1);
        this.$stayLength = stayLength;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        // Written as given, with no rounding.
        json.put("stay_length", this.$stayLength);
    }
}
