/*
 * Exposes push setup through the AppLaunchListener interface, and @ServiceProvider registers it
 * for service lookup. onCreate pre-initializes the JPushHelper singleton, initJPush initializes
 * it, getJPushId returns its registration id, registerJPushIdCallback stores a callback on it, and
 * setJPushChannel sets the channel. Every Single-returning method emits an empty string at once.
 * The account, alias and unset-alias methods do nothing else, and onDestroy is empty.
 */
package app.push;

import android.content.Context;

import app.bridge2.AppLaunchListener;

import app.core.AppApplication;
import app.core.JPushHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import com.therouter.inject.ServiceProvider;

@ServiceProvider
public final class PushBridge implements AppLaunchListener {

    @Override
    public void registerJPushIdCallback(@NotNull Function5<? super String, ? super String, ? super String, ? super String, ? super String, Unit> callback) {
        JPushHelper.INSTANCE.setCallback(callback);
    }

    @Override
    @NotNull
    public Single<String> initJPush(@NotNull Context applicationContext) {
        JPushHelper.INSTANCE.initJPush(applicationContext);
        // The Single is created after initJPush returns and carries an empty string, not a
        // registration id.
        return Single.just("");
    }

    @Override
    @NotNull
    public String getJPushId(@NotNull Context context) {
        return JPushHelper.INSTANCE.getRegistrationId(context);
    }

    @Override
    @NotNull
    public Single<String> setJPushAccount(@NotNull String account) {
        return Single.just("");
    }

    @Override
    public void onCreate(@NotNull Context applicationContext) {
        JPushHelper.INSTANCE.preInit(applicationContext);
    }

    @Override
    @NotNull
    public Single<String> setJPushAlias(@NotNull String alias) {
        return Single.just("");
    }

    @Override
    @NotNull
    public Single<String> setJPushChannel(@NotNull String channel) {
        JPushHelper helper = JPushHelper.INSTANCE;
        // Uses the application context, not a caller's, so AppApplication.getApplication() must already be set
        // when this is called.
        Context context = AppApplication.getApplication().getApplicationContext();
        helper.setChannel(context, channel);
        return Single.just("");
    }

    @Override
    @NotNull
    public Single<String> unsetJPushAlias(@NotNull String alias) {
        return Single.just("");
    }

    @Override
    public void onDestroy(@NotNull Context applicationContext) {

    }

}
