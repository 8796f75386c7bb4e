package security;

import functions.l_2;

import za0.m2_2;

import zb0.n0_2;

/**
 * Clears fetching after a successful refresh so refreshPublicKey can start another fetch later.
 */
public final class ClearFetchingOnSuccess extends n0_2 implements l_2 {
    public static final ClearFetchingOnSuccess INSTANCE = new ClearFetchingOnSuccess();

    public ClearFetchingOnSuccess() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Boolean) obj);
        return m2_2.a;
    }

    public final void invoke(Boolean bool) {
        RsaEncryptionManager.setFetching(false);
    }
}
