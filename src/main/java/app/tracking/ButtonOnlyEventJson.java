/*
 * Wraps a single button name and writes it under "button_name" when invoked with a JSON object
 * builder; the Object overload casts and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ButtonOnlyEventJson extends Lambda implements Function1 {
    public final String $buttonName;

    public ButtonOnlyEventJson(String buttonName) {
        super(1);
        this.$buttonName = buttonName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("button_name", this.$buttonName);
    }
}
