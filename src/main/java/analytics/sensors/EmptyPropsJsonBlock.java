/*
 * Same shape as BaseJsonBlock: a no-op function over JsonObjectBuilder. trackEvent uses its
 * INSTANCE when it gets no key/value arguments, so the event carries only what JsonBuilder.json
 * builds from an empty block.
 */
package analytics.sensors;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class EmptyPropsJsonBlock extends Lambda implements Function1 {

    public static final EmptyPropsJsonBlock INSTANCE = new EmptyPropsJsonBlock();

    public EmptyPropsJsonBlock() {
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
