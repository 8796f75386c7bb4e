/*
 * Error callback for the background fetch in RsaEncryptionManager.getPublicKey; it swallows the
 * failure, so getPublicKey keeps returning null until a key becomes available.
 */
package security;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NoOpErrorConsumer extends Lambda implements Function1 {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    public NoOpErrorConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
    }
}
