/*
 * Error callback for the key refresh started by RsaEncryptionManager.refreshPublicKey; whatever
 * the failure, it clears the fetching flag so a later refresh can start again.
 */
package security;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ClearFetchingOnError extends Lambda implements Function1 {
    public static final ClearFetchingOnError INSTANCE = new ClearFetchingOnError();

    public ClearFetchingOnError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        RsaEncryptionManager.setFetching(false);
    }
}
