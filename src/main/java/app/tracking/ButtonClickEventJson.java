/*
 * Stores a button name and, when invoked with a JSON object builder, writes it under
 * "button_name"; the Object overload casts its argument and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ButtonClickEventJson extends Lambda implements Function1 {
    public final String $buttonName;

    public ButtonClickEventJson(String buttonName) {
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
