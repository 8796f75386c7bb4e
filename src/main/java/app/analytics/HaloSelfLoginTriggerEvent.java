/*
 * Writes the event name for a self-login trigger into a JsonObjectBuilder and hands it to
 * EventLogUtils' shared event builder; there are no other fields.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

/**
 * 自登录触发统计
 */
public final class HaloSelfLoginTriggerEvent extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance is reused for every call.
     */
    public static final HaloSelfLoginTriggerEvent INSTANCE = new HaloSelfLoginTriggerEvent();

    public HaloSelfLoginTriggerEvent() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("event", "halo_self_login_trigger");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
