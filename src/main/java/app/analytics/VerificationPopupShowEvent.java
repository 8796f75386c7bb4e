/*
 * Records the verification_pop_a_show event with a timestamp in seconds. It then hands the same
 * builder to the function returned by GameBbsTracker.INSTANCE.commonFields(), which adds the
 * shared fields. The class has no state and is used through INSTANCE.
 */
package app.analytics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class VerificationPopupShowEvent extends Lambda implements Function1 {

    public static final VerificationPopupShowEvent INSTANCE = new VerificationPopupShowEvent();

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("event", "verification_pop_a_show");
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // Unlike the other events here, this class does not read AppTracker or CommonMeta itself;
        // whatever commonFields writes is added after the event and timestamp.
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }

    public VerificationPopupShowEvent() {
        super(1);
    }
}
