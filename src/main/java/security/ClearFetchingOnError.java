package security;

import functions.l_2;

import za0.m2_2;

import zb0.n0_2;

/**
 * Clears fetching on failure too. Without it the flag would stay true and refreshPublicKey would
 * never fetch again.
 */
public final class ClearFetchingOnError extends n0_2 implements l_2 {
    public static final ClearFetchingOnError INSTANCE = new ClearFetchingOnError();

    public ClearFetchingOnError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return m2_2.a;
    }

    public final void invoke(Throwable th) {
        RsaEncryptionManager.setFetching(false);
    }
}
