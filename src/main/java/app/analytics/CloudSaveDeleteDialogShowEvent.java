/*
 * Fills a JsonObjectBuilder for the cloud save delete dialog being shown, with the event name as
 * its only own key, then passes it to EventLogUtils' shared event builder.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

/**
 * 云存档删除弹窗显示统计
 */
public final class CloudSaveDeleteDialogShowEvent extends Lambda implements Function1 {
    /**
     * Holds no state, so this single shared instance serves every call.
     */
    public static final CloudSaveDeleteDialogShowEvent INSTANCE = new CloudSaveDeleteDialogShowEvent();

    public CloudSaveDeleteDialogShowEvent() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("event", "cloud_save_delete_dialog_show");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
