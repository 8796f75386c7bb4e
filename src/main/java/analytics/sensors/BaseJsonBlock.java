/*
 * Stateless one-argument function that takes a JsonObjectBuilder, adds nothing to it and returns
 * Unit. trackEvent passes its shared INSTANCE to JsonBuilder.json before it puts any key/value
 * pairs.
 */
package analytics.sensors;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class BaseJsonBlock extends Lambda implements Function1 {

    public static final BaseJsonBlock INSTANCE = new BaseJsonBlock();

    public BaseJsonBlock() {
        // The 1 passed up is the function's arity: it takes one argument.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder jsonObjectBuilder) {
        // adds no properties
    }
}
