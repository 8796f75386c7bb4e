/*
 * Writes one "button_name" entry into a JSON object builder, using the name captured at
 * construction; the object holds no other state and can be invoked any number of times.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ButtonClickPayload extends Lambda implements Function1 {
    public final String $btnName;

    /**
     * Untyped Function1 entry point: it casts the argument to JsonObjectBuilder, delegates to the
     * typed overload, then returns Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("button_name", $btnName);
    }

    public ButtonClickPayload(String btnName) {
        super(1);
        this.$btnName = btnName;
    }
}
