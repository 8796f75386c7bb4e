/*
 * Writes a user id and a customer type, both fixed at construction, into a JSON object builder
 * when invoked through either invoke overload.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class UserCustomerPayload extends Lambda implements Function1 {
    public final String $customerType;
    public final String $userId;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        // The key "ghuser_id" does not match the field name userId, so search for the key, not the
        // field, when tracing this value downstream.
        jsonObjectBuilder.put("ghuser_id", $userId);
        jsonObjectBuilder.put("customer_type", $customerType);
    }

    public UserCustomerPayload(String userId, String customerType) {
        super(1);
        this.$userId = userId;
        this.$customerType = customerType;
    }
}
