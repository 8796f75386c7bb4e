/*
 * Holds two function objects and invokes exactly one of them for each UserSession login outcome.
 * The failure function receives the error message as given.
 */
package com.gh.common.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import account.UserSession;

/**
 * Adapts a success lambda and a failure lambda to UserSession.LoginCallback.
 */
public final class ProviderLoginCallback implements UserSession.LoginCallback {
    public final Function1<String, Unit> fail;
    public final Function0<Unit> success;

    public ProviderLoginCallback(Function0<Unit> success, Function1<? super String, Unit> fail) {
        this.success = success;
        // The cast only narrows the wildcard type for storage. Every call passes a String, which
        // fits either declared type.
        this.fail = (Function1<String, Unit>) fail;
    }

    @Override // account.UserSession.LoginCallback
    public void onSuccess2() {
        this.success.invoke();
    }

    @Override // account.UserSession.LoginCallback
    public void onError(String message) {
        this.fail.invoke(message);
    }
}
