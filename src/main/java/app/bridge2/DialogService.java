package app.bridge2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.io.File;
import java.util.List;

import callback.OnAccelerateListener;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The game accelerator service, handed out by the service locator: its set-up, the account token
 * it runs under, starting and stopping an acceleration, and the listeners told of its state. The
 * other names its callers use stand for the same calls and forward to these.
 */
public interface DialogService {
    boolean logout();

    void login(@NonNull String token, @NonNull String userId, @NonNull Function0<Unit> finished);

    void startAccelerate(@NonNull String gameId, @NonNull String pkgName, @NonNull Object zoneInfo);

    boolean hasToken();

    @Nullable List<File> getAccLogFiles();

    void removeListener(@NonNull OnAccelerateListener listener);

    void addListener(@NonNull String pkgName, @NonNull OnAccelerateListener listener);

    boolean isAccSuccess();

    boolean stopAccelerate(@Nullable String pkg);

    void init(boolean debug, @NonNull Application application, @NonNull String version);

    void fetchVipInfo(@NonNull String userId, @Nullable Function0<Unit> finished);

    @NonNull LiveData<Pair<String, String>> getAccState();

    /** False while the accelerator SDK is off; the accelerate chain then shows none of its dialogs. */
    boolean isEnabled();

    default void registerListener(@NonNull String pkgName, @NonNull OnAccelerateListener listener) {
        addListener(pkgName, listener);
    }

    default void addStateListener(@NonNull String pkgName, @NonNull OnAccelerateListener listener) {
        addListener(pkgName, listener);
    }

    default void unregisterListener(@NonNull OnAccelerateListener listener) {
        removeListener(listener);
    }

    default void removeStateListener(@NonNull OnAccelerateListener listener) {
        removeListener(listener);
    }

    default void verifyToken(@NonNull String token, @NonNull String userId, @NonNull Function0<Unit> finished) {
        login(token, userId, finished);
    }

    default void handleQyToken(@NonNull String token, @NonNull String userId, @NonNull Function0<Unit> finished) {
        login(token, userId, finished);
    }

    default boolean reset() {
        return logout();
    }

    default boolean isLoggedIn() {
        return hasToken();
    }

    /** Gives the callback the user's remaining acceleration time in ms; 0 here (no accelerator account). */
    default void fetchRemainingTime(@NonNull Function1<Long, Unit> callback) {
        callback.invoke(0L);
    }
}
