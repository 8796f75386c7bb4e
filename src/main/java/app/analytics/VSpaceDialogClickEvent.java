/*
 * Fills one JSON record for a dialog button click: the event name and the button text given at
 * construction, then EventLogUtils' shared event builder adds its fields to the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "vspace_dialog_click" record that EventLogUtils.logVSpaceDialogClick sends: "button_text", then the shared fields.
 */
public final class VSpaceDialogClickEvent extends Lambda implements Function1 {
    public final String $buttonText;

    public VSpaceDialogClickEvent(String buttonText) {
        super(1);
        $buttonText = buttonText;
    }

    /**
     * Casts its argument, so only a JsonObjectBuilder is accepted; the result is always Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "vspace_dialog_click");
        json.put("button_text", $buttonText);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
