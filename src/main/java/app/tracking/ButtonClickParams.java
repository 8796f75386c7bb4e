/*
 * Kotlin function object of arity one that, applied to a JSON object builder, writes the button
 * name captured at construction under "button_name". The typed invoke does the work, and the
 * untyped invoke adapts it to Function1 by casting and returning Unit.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonClickParams extends Lambda implements Function1 {
    public final String $buttonName;

    /**
     * Throws before writing anything if the builder is null.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("button_name", $buttonName);
    }

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    public ButtonClickParams(String buttonName) {
        super(1);
        this.$buttonName = buttonName;
    }
}
