/*
 * Exposes whether a user is logged in, their token and user id, and starts a login that reports
 * back through a success callback or an error string.
 */
package app.bridge2;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface AccountManager {
    boolean isLogin();
    @NonNull
    String getToken();
    @NonNull
    String getUserId();

    void requestLogin(@NonNull String source,@NonNull Function0<Unit> onSuccess, @NonNull Function1<? super String, Unit> error);
}
