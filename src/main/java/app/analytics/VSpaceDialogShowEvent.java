/*
 * Fills one JSON record that carries only the event name before EventLogUtils' shared event
 * builder adds its fields; as it holds no state, one shared instance serves every call.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "vspace_dialog_show" record that EventLogUtils.logVSpaceDialogShow sends, then the shared fields.
 */
public final class VSpaceDialogShowEvent extends Lambda implements Function1 {
    public static final VSpaceDialogShowEvent INSTANCE = new VSpaceDialogShowEvent();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private VSpaceDialogShowEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "vspace_dialog_show");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
