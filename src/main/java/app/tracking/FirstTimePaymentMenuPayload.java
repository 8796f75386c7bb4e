/*
 * Holds a first-time flag, a set menu name and a payment amount, and writes them into a
 * JsonObjectBuilder. The untyped invoke casts and delegates, then returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FirstTimePaymentMenuPayload extends Lambda implements Function1 {
    public final boolean $isFirstTime;
    public final String $setMenuName;
    /**
     * Kept as a String, so the amount is written as text exactly as the caller formatted it, with
     * no numeric conversion.
     */
    public final String $paymentAmount;

    public FirstTimePaymentMenuPayload(boolean isFirstTime, String setMenuName, String paymentAmount) {
        super(1);
        this.$isFirstTime = isFirstTime;
        this.$setMenuName = setMenuName;
        this.$paymentAmount = paymentAmount;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("$is_first_time", this.$isFirstTime);
        json.put("set_menu_name", this.$setMenuName);
        json.put("payment_amount", this.$paymentAmount);
    }
}
