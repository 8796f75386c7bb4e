/*
 * Stateless singleton that writes only the event name "cloud_save_hint" into a JSON builder and
 * leaves every other field to EventLogUtils' event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "cloud_save_hint" record that EventLogUtils.logCloudSaveHintEvent sends, then the shared fields.
 */
public final class CloudSaveHintEvent extends Lambda implements Function1 {
    /**
     * Sole instance; with no fields, sharing it across calls changes nothing it writes.
     */
    public static final CloudSaveHintEvent INSTANCE = new CloudSaveHintEvent();

    private CloudSaveHintEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "cloud_save_hint");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
