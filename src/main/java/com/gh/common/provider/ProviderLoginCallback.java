package com.gh.common.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import user.UserManager;

/**
 * Adapts a success lambda and a failure lambda to UserManager.LoginCallback.
 */
public final class ProviderLoginCallback implements UserManager.LoginCallback {
    public final Function1<String, Unit> fail;
    public final Function0<Unit> success;

    public ProviderLoginCallback(Function0<Unit> success, Function1<? super String, Unit> fail) {
        this.success = success;
        // Narrowing the wildcard is sound, because a function that takes any supertype of String
        // accepts a String.
        this.fail = (Function1<String, Unit>) fail;
    }

    @Override // user.UserManager.LoginCallback
    public void onLoginSuccess() {
        this.success.invoke();
    }

    @Override // user.UserManager.LoginCallback
    public void onLoginFailure(String str) {
        // The failure text is passed through unchanged.
        this.fail.invoke(str);
    }
}
