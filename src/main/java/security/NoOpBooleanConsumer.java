package security;

import functions.l_2;

import za0.m2_2;

import zb0.n0_2;

/**
 * Success callback for getPublicKey. The key is already stored by then.
 */
public final class NoOpBooleanConsumer extends n0_2 implements l_2 {
    public static final NoOpBooleanConsumer INSTANCE = new NoOpBooleanConsumer();

    public NoOpBooleanConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Boolean) obj);
        return m2_2.a;
    }

    public final void invoke(Boolean bool) {
    }
}
