/*
 * Writes the "dialog_button_click" record: a fixed event name and the button string given at
 * construction. It then hands the builder to EventLogUtils' event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "dialog_button_click" record that EventLogUtils.logDialogButtonClick sends: "button", then the shared fields.
 */
public final class DialogButtonClickEvent extends Lambda implements Function1 {
    public final String $button;

    public DialogButtonClickEvent(String button) {
        super(1);
        $button = button;
    }

    /**
     * Casts the argument to JsonObjectBuilder, delegates, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "dialog_button_click");
        json.put("button", $button);
        // Adds the shared keys after the button key.
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
