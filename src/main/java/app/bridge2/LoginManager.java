/*
 * Covers login for the app: initializing with the Application, attaching a base Context, binding
 * an Activity, starting or requiring login, checking login per context, and resetting or
 * releasing. startLogin takes a nullable user id and a nullable success callback.
 */
package app.bridge2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface LoginManager {
    void initialize(@NonNull Application app);
    void attach(@NonNull Context base);
    void bindActivity(@NonNull Activity lastActivity);
    void reset();
    void startLogin(@NonNull Context context, @NonNull String type, @Nullable String userId, @Nullable Function0<Unit> onSuccess);
    boolean isLoggedIn(@NonNull Context context);
    void requireLogin(@NonNull Context context, @NonNull Function0<Unit> onRefresh);
    void release();

    // Fills in default arguments for callers that omit trailing parameters.
    final class DefaultImpls {
        /**
         * userId is the third parameter, so bit 4 marks it omitted and sets it to null. onSuccess
         * has no default here and is forwarded exactly as passed; for example, mask 4 calls
         * startLogin(context, type, null, onSuccess). A non-null marker throws
         * UnsupportedOperationException.
         */
        public static void startLogin$default(LoginManager loginManager, Context context, String type, String userId, Function0 onSuccess, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startLogin");
            } else {
                if ((mask & 4) != 0) {
                    userId = null;
                }
                loginManager.startLogin(context, type, userId, onSuccess);
            }
        }
    }
}
