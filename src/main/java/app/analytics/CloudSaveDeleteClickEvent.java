/*
 * Fills a JsonObjectBuilder for a click in the cloud save delete dialog: it writes the event name
 * and the button type captured at construction, then hands the same builder to EventLogUtils'
 * shared event builder.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

/**
 * 云存档删除弹窗点击统计
 */
public final class CloudSaveDeleteClickEvent extends Lambda implements Function1 {
    public final String $buttonType;

    public CloudSaveDeleteClickEvent(String buttonType) {
        super(1);
        this.$buttonType = buttonType;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("event", "cloud_save_delete_dialog_click");
        jsonObjectBuilder.put("button_type", this.$buttonType);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
