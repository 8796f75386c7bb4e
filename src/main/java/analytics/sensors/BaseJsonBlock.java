package analytics.sensors;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.n0_2;

/**
 * Starting block for trackEvent; the key/value pairs are put into the resulting object afterwards.
 */
public final class BaseJsonBlock extends n0_2 implements l_2 {

    public static final BaseJsonBlock INSTANCE = new BaseJsonBlock();

    public BaseJsonBlock() {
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
