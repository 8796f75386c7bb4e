package analytics.sensors;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.n0_2;

/**
 * Shared, stateless block used by trackEvent when no key/value arguments are given.
 */
public final class EmptyPropsJsonBlock extends n0_2 implements l_2 {

    public static final EmptyPropsJsonBlock INSTANCE = new EmptyPropsJsonBlock();

    public EmptyPropsJsonBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder jsonObjectBuilder) {
        // adds no properties
    }
}
