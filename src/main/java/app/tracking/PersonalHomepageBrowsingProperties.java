/*
 * Records a personal homepage visit as a user id and a customer type in a JsonObjectBuilder, as a
 * one-argument Kotlin function. The generic invoke casts its argument and delegates to the typed
 * invoke, which puts user_id then customer_type, and Unit is returned.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Properties of the PersonalHomepageBrowsing event, one key per value.
 */
public final class PersonalHomepageBrowsingProperties extends Lambda implements Function1 {
    public final String $userId;
    public final String $customerType;

    public PersonalHomepageBrowsingProperties(String userId, String customerType) {
        super(1);
        this.$userId = userId;
        this.$customerType = customerType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // A null builder throws before either key is put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("user_id", $userId);
        json.put("customer_type", $customerType);
    }
}
