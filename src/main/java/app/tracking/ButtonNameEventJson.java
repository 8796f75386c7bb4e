/*
 * Keeps a button name and writes it under "button_name" when invoked with a JSON object builder,
 * casting in the Object overload and returning Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ButtonNameEventJson extends Lambda implements Function1 {
    public final String $btnName;

    public ButtonNameEventJson(String btnName) {
        super(1);
        this.$btnName = btnName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("button_name", this.$btnName);
    }
}
