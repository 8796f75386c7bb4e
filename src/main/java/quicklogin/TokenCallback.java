/*
 * Adapts UserSession.LoginCallback to Kotlin function callbacks. Success invokes the no-argument
 * success function, and an error passes its possibly null message to fail.
 */
package quicklogin;

import account.UserSession;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TokenCallback implements UserSession.LoginCallback {
    public final Function0<Unit> success;
    public final Function1<String, Unit> fail;

    public TokenCallback(Function0<Unit> success, Function1<? super String, Unit> fail) {
        this.success = success;
        this.fail = (Function1<String, Unit>) fail;
    }

    @Override
    public void onSuccess2() {
        success.invoke();
    }

    @Override
    public void onError(@Nullable String error) {
        fail.invoke(error);
    }
}
