package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

/**
 * Logs "publish_phone_number_verify_dialog_show" with the entrance given at construction.
 */
public final class PublishPhoneVerifyDialogShowEvent extends n0_2 implements l_2 {
    public final String $entrance;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "publish_phone_number_verify_dialog_show");
        json.put("entrance", $entrance);
        // Handed to the shared event builder only after both keys are set.
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    public PublishPhoneVerifyDialogShowEvent(String entrance) {
        super(1);
        $entrance = entrance;
    }
}
