package security;

import functions.l_2;

import za0.m2_2;

import zb0.n0_2;

/**
 * Error callback for getPublicKey. Failures are ignored because the next call without a key
 * fetches again.
 */
public final class NoOpErrorConsumer extends n0_2 implements l_2 {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    public NoOpErrorConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return m2_2.a;
    }

    public final void invoke(Throwable th) {
    }
}
