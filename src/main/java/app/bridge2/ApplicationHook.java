/*
 * Receives the Application instance, and fetches an auth token for a user id and ticket, taking an
 * onSuccess callback.
 */
package app.bridge2;

import android.app.Application;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface ApplicationHook {
    void fetchAuthToken(@NonNull String userId, @NonNull String ticket, @NonNull Function0<Unit> onSuccess);

    void attachApplication(@NonNull Application instance);
}
