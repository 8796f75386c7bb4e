/*
 * Writes "button_type" and the captured button type into a JSON builder, then hands it to
 * EventLogUtils' event builder; no timestamp is added in this class.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "button_type" record that EventLogUtils.logButtonTypeEvent sends: "button_type", then the shared fields.
 */
public final class ButtonTypeEvent extends Lambda implements Function1 {
    public final String $buttonType;

    public ButtonTypeEvent(String buttonType) {
        super(1);
        $buttonType = buttonType;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * The same text, "button_type", is used for the event name and for its single field key.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "button_type");
        json.put("button_type", $buttonType);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
