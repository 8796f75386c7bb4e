package binder;

import android.os.IInterface;

/** Whether a cached AIDL proxy can still be used: it is there and its binder is alive. */
public final class BinderChecker {

    private BinderChecker() {
    }

    public static boolean isAlive(IInterface proxy) {
        return proxy != null && proxy.asBinder().isBinderAlive();
    }
}
