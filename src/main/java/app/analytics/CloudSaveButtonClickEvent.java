/*
 * Writes "cloud_save_button_click" with the button type captured at construction into a JSON
 * builder, then hands it to EventLogUtils' event builder; no timestamp is put here.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "cloud_save_button_click" record that EventLogUtils.logCloudSaveButtonClick sends: "button_type", then the shared fields.
 */
public final class CloudSaveButtonClickEvent extends Lambda implements Function1 {
    public final String $buttonType;

    public CloudSaveButtonClickEvent(String buttonType) {
        super(1);
        $buttonType = buttonType;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * Same "button_type" key as ButtonTypeEvent, but under a different event name, so the two
     * records stay apart.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "cloud_save_button_click");
        json.put("button_type", $buttonType);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
