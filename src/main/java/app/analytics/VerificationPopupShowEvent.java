package app.analytics;

import functions.l_2;

import za0.m2_2;

import zb0.n0_2;

import json.JsonObjectBuilder;

public final class VerificationPopupShowEvent extends n0_2 implements l_2 {

    public static final VerificationPopupShowEvent INSTANCE = new VerificationPopupShowEvent();

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return m2_2.a;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("event", "verification_pop_a_show");
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // Shared fields come from GameBbsTracker instead of CommonMeta and AppTracker, and they
        // are added after event and timestamp.
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }

    public VerificationPopupShowEvent() {
        super(1);
    }
}
