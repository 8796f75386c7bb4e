package app.bridge2;

import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

/**
 * The push service started with the app, handed out by the service locator: its set-up, the
 * registration id it was given, and the account, alias and channel it is bound to.
 */
public interface AppLaunchListener {
    void registerJPushIdCallback(@NonNull Function5<? super String, ? super String, ? super String, ? super String, ? super String, Unit> callback);

    @NonNull Single<String> initJPush(@NonNull Context applicationContext);

    @NonNull String getJPushId(@NonNull Context context);

    @NonNull Single<String> setJPushAccount(@NonNull String account);

    void onCreate(@NonNull Context applicationContext);

    @NonNull Single<String> setJPushAlias(@NonNull String alias);

    @NonNull Single<String> setJPushChannel(@NonNull String channel);

    @NonNull Single<String> unsetJPushAlias(@NonNull String alias);

    void onDestroy(@NonNull Context applicationContext);

    /**
     * Told when the app comes to the foreground (its first live page starts). The push SDK is not
     * built into this app (see README), so there is nothing to resume here.
     */
    default void onAppForeground(@NonNull Context applicationContext) {
    }

    /** The push registration id; another name of getJPushId. */
    @NonNull default String getPushId(@NonNull Context context) {
        return getJPushId(context);
    }
}
