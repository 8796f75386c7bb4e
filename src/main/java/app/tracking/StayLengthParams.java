/*
 * Kotlin function object of arity one that writes the captured stay length, held as a String
 * rather than a number, into a JSON object builder under "stay_length". The untyped invoke casts,
 * forwards and returns Unit.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StayLengthParams extends Lambda implements Function1 {
    public final String $stayLength;

    /**
     * Throws before writing anything if the builder is null.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("stay_length", $stayLength);
    }

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    public StayLengthParams(String stayLength) {
        super(1);
        this.$stayLength = stayLength;
    }
}
