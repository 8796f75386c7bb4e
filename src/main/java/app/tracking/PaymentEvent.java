package app.tracking;

import json.JsonObjectBuilder;

import za0.m2_2;

import zb0.l0_2;
import zb0.n0_2;

public final class PaymentEvent extends n0_2 implements yb0.l_2 {
    public final String $paymentAmount;
    public final String $paymentType;
    public final String $result;
    public final String $setMenuName;

    /**
     * The order is payment type, set menu name, payment amount, result.
     */
    public PaymentEvent(String str, String str2, String str3, String str4) {
        super(1);
        this.$paymentType = str;
        this.$setMenuName = str2;
        this.$paymentAmount = str3;
        this.$result = str4;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("payment_type", this.$paymentType);
        json.put("set_menu_name", this.$setMenuName);
        // The amount is kept and written as a String, so no numeric formatting or range check
        // happens here.
        json.put("payment_amount", this.$paymentAmount);
        json.put("result", this.$result);
    }
}
