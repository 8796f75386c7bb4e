package app.bridge2;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Accelerator membership (VIP) state of the user, looked up through the router.
 */
public interface VipProvider {
    @NonNull
    String getAppVersion();

    /**
     * Asks the server for the user's membership; the callback gets the entity, or null on failure.
     */
    void requestVipInfo(@NonNull String userId, @NonNull Function1<Object, Unit> callback);

    void saveVipEntity(@NonNull Object data);

    boolean isVipActive();

    /**
     * Forgets the stored membership (on logout).
     */
    void clear();
}
