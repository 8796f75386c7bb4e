/*
 * Stateless singleton that writes just its event name into a JSON builder and then defers to the
 * shared builder in EventLogUtils. Because it captures nothing, the one INSTANCE serves every
 * call.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "halo_fun_manage" record that EventLogUtils.logHaloFunManageEvent sends, then the shared fields.
 */
public final class HaloFunManageEvent extends Lambda implements Function1 {
    public static final HaloFunManageEvent INSTANCE = new HaloFunManageEvent();

    /**
     * The private constructor keeps INSTANCE the only object.
     */
    private HaloFunManageEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "halo_fun_manage");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
