/*
 * Success callback for the key refresh started by RsaEncryptionManager.refreshPublicKey; it
 * ignores the Boolean result and clears the fetching flag so another refresh may run later.
 */
package security;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ClearFetchingOnSuccess extends Lambda implements Function1 {
    public static final ClearFetchingOnSuccess INSTANCE = new ClearFetchingOnSuccess();

    public ClearFetchingOnSuccess() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean bool) {
        RsaEncryptionManager.setFetching(false);
    }
}
