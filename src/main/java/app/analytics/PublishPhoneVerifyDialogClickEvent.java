package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

/**
 * Logs "publish_phone_number_verify_dialog_click" with the entrance and a text value.
 */
public final class PublishPhoneVerifyDialogClickEvent extends n0_2 implements l_2 {
    public final String $entrance;
    public final String $text;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "publish_phone_number_verify_dialog_click");
        json.put("entrance", $entrance);
        json.put("text", $text);
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    /**
     * Both parameters are String; entrance comes first, and swapping them compiles but mislabels
     * both keys.
     */
    public PublishPhoneVerifyDialogClickEvent(String entrance, String text) {
        super(1);
        $entrance = entrance;
        $text = text;
    }
}
