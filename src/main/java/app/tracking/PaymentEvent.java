/*
 * Holds four strings describing a payment attempt, then writes them into a JsonObjectBuilder when
 * called as a one-argument function. The untyped invoke casts and delegates to the typed invoke,
 * which makes four put calls.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The amount is kept as a String and put as text, with no numeric parsing.
     */
    public final String $paymentAmount;
    public final String $paymentType;
    public final String $result;
    public final String $setMenuName;

    public PaymentEvent(String paymentType, String setMenuName, String paymentAmount, String result) {
        super(1);
        this.$paymentType = paymentType;
        this.$setMenuName = setMenuName;
        this.$paymentAmount = paymentAmount;
        this.$result = result;
    }

    @Override
    public Object invoke(Object builder) {
        // Any argument that is not a JsonObjectBuilder throws ClassCastException.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder fails before anything is written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("payment_type", this.$paymentType);
        json.put("set_menu_name", this.$setMenuName);
        json.put("payment_amount", this.$paymentAmount);
        json.put("result", this.$result);
    }
}
