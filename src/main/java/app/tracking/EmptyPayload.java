/*
 * A no-op payload: given a JSON object builder, it only checks that the builder is not null and
 * writes no entries. One shared INSTANCE is created when the class loads, but the public
 * constructor still allows more instances.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class EmptyPayload extends Lambda implements Function1 {
    public static final EmptyPayload INSTANCE = new EmptyPayload();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public EmptyPayload() {
        super(1);
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
    }
}
