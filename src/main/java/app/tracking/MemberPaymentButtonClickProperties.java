/*
 * Writes the four member payment button properties into a JsonObjectBuilder as a one-argument
 * Kotlin function. The generic invoke casts its argument and delegates to the typed invoke, which
 * puts the values in declaration order, and Unit is returned.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Properties of the MemberPaymentButtonClick event, one key per value.
 */
public final class MemberPaymentButtonClickProperties extends Lambda implements Function1 {
    /**
     * Primitive, so checked is always true or false.
     */
    public final boolean $checked;
    public final String $setMenuName;
    /**
     * A String, so the amount goes in exactly as the caller formatted it, not as a number.
     */
    public final String $paymentAmount;
    public final String $paymentType;

    public MemberPaymentButtonClickProperties(boolean checked, String setMenuName, String paymentAmount, String paymentType) {
        super(1);
        this.$checked = checked;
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
        json.put("checked", $checked);
        json.put("set_menu_name", $setMenuName);
        json.put("payment_amount", $paymentAmount);
        json.put("payment_type", $paymentType);
    }
}
