/*
 * Kotlin function object of arity one that writes the boolean captured at construction into a JSON
 * object builder under the key "$is_first_time". The untyped invoke casts, forwards and returns
 * Unit, as Function1 requires.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstTimeParams extends Lambda implements Function1 {
    public final boolean $isFirstTime;

    /**
     * A primitive boolean, so the entry is always true or false, never null.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("$is_first_time", $isFirstTime);
    }

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    public FirstTimeParams(boolean isFirstTime) {
        super(1);
        this.$isFirstTime = isFirstTime;
    }
}
