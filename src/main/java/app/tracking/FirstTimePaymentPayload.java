/*
 * Writes a first-time flag and three strings into a JsonObjectBuilder under "$is_first_time",
 * "set_menu_name", "payment_amount" and "payment_type". These are the menu payment keys plus a
 * payment type. The untyped invoke casts, delegates and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FirstTimePaymentPayload extends Lambda implements Function1 {
    public final boolean $isFirstTime;
    public final String $setMenuName;
    public final String $paymentAmount;
    public final String $paymentType;

    public FirstTimePaymentPayload(boolean isFirstTime, String setMenuName, String paymentAmount, String paymentType) {
        super(1);
        this.$isFirstTime = isFirstTime;
        this.$setMenuName = setMenuName;
        this.$paymentAmount = paymentAmount;
        this.$paymentType = paymentType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        // Uses the boolean overload of put, and the key keeps its leading dollar sign.
        json.put("$is_first_time", this.$isFirstTime);
        json.put("set_menu_name", this.$setMenuName);
        json.put("payment_amount", this.$paymentAmount);
        json.put("payment_type", this.$paymentType);
    }
}
