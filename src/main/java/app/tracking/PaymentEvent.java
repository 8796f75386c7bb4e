package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentEvent extends Lambda implements kotlin.jvm.functions.Function1 {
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
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("payment_type", this.$paymentType);
        json.put("set_menu_name", this.$setMenuName);
        // The amount is kept and written as a String, so no numeric formatting or range check
        // happens here.
        json.put("payment_amount", this.$paymentAmount);
        json.put("result", this.$result);
    }
}
