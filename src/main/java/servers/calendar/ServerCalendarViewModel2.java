/*
 * Holds the server-calendar reminder settings for one lead time and talks to the backend through
 * Rx Singles that run on the io scheduler and deliver on the main thread. timeMillis is turned
 * into whole seconds once, and that value goes as a string into each settings request. loadSetting
 * fills settingLiveData, while the WeChat config, delete, save and WeChat-subscribe calls report
 * failures through errorLiveData. The writes end in loadSetting, either directly after delete or
 * save, or as subscribeWechat → saveRemindPrefs → loadSetting, so settingLiveData reflects the
 * server after each change. byApp and byWechat are the state that saveRemindPrefs sends.
 */
package servers.calendar;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.feature.entity.ServerCalendarNotifySetting;
import com.gh.gamecenter.feature.entity.WXSubscribeMsgConfig;
import com.gh.gamecenter.retrofit.RetrofitManager;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Single;

import app.analytics.LoginChecker;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.livedata.StickyLiveData;

import app.tracking.ExtensionsKt;

import app.utils.KeyValueJoiner;
import app.utils.SharedPrefsHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;

import io.reactivex.functions.Consumer;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * @Description: 开服日历-VM
 */
public final class ServerCalendarViewModel2 extends ViewModel {
    /**
     * intervalSeconds is derived by integer division: 900000 ms gives 900, and 1500 ms gives 1,
     * because the remainder is dropped.
     */
    public final long timeMillis;
    public final int intervalSeconds;

    /**
     * Receives failures from the WeChat config, delete, save and WeChat-subscribe requests, but
     * not from loadSetting.
     */
    @NotNull
    public final StickyLiveData<Throwable> errorLiveData;
    @NotNull
    public final MutableLiveData<WXSubscribeMsgConfig> wxConfigLiveData;
    /**
     * Gets null both when the user is logged out and when loading fails, so observers cannot tell
     * these cases apart.
     */
    @NotNull
    public final MutableLiveData<ServerCalendarNotifySetting> settingLiveData;

    /**
     * Makes applySetting take effect only once per ViewModel instance.
     */
    public boolean settingLoaded;
    /**
     * These flags are serialized into the save request as by_app and by_wechat.
     */
    public boolean byApp;
    public boolean byWechat;

    public ServerCalendarViewModel2(long timeMillis) {
        this.timeMillis = timeMillis;
        this.errorLiveData = new StickyLiveData<>();
        this.wxConfigLiveData = new MutableLiveData<>();
        this.settingLiveData = new MutableLiveData<>();
        this.intervalSeconds = (int) (timeMillis / 1000);
    }

    @NotNull
    public final MutableLiveData<ServerCalendarNotifySetting> getSettingLiveData() {
        return this.settingLiveData;
    }

    /**
     * A factory is needed because the ViewModel has no no-arg constructor. It always builds this
     * class, whatever modelClass is requested, and returns it through an unchecked cast.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final long timeMillis;

        public Factory(long timeMillis) {
            this.timeMillis = timeMillis;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> cls) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            return (T) new ServerCalendarViewModel2(this.timeMillis);
        }
    }

    public final boolean getByWechat() {
        return byWechat;
    }

    public final boolean getByApp() {
        return byApp;
    }

    @NotNull
    public final MutableLiveData<WXSubscribeMsgConfig> getWxConfigLiveData() {
        return wxConfigLiveData;
    }

    public final void setByApp(boolean byApp) {
        this.byApp = byApp;
    }

    /**
     * Only the first call sets byApp. A server setting wins; otherwise the stored preference is
     * used with a default of true. Example: a first call with null and no stored preference sets
     * byApp to true, and a later call with a setting whose byApp is false changes nothing.
     */
    public final void applySetting(@Nullable ServerCalendarNotifySetting serverCalendarNotifySetting) {
        if (this.settingLoaded) {
            return;
        }
        this.byApp = serverCalendarNotifySetting != null ? serverCalendarNotifySetting.getByApp() : SharedPrefsHelper.getBooleanOrDefault("servers_calendar_by_app", true);
        this.settingLoaded = true;
    }

    @NotNull
    public final StickyLiveData<Throwable> getErrorLiveData() {
        return this.errorLiveData;
    }

    /**
     * If the user is logged out, null is posted and no request is made. On success the entity is
     * posted, and on error null is posted instead of the error.
     */
    @SuppressLint({"CheckResult"})
    public final void loadSetting(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");

        if (!LoginChecker.isLoggedIn()) {
            settingLiveData.postValue(null);
            return;
        }

        // subscribeOn(io) runs the request off the main thread, and observeOn(main) delivers
        // results where LiveData and UI code can handle them.
        Single<ServerCalendarNotifySetting> result = RetrofitManager.getInstance().getNewApi().getServerCalendarNotifySetting(gameId, String.valueOf(this.intervalSeconds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<ServerCalendarNotifySetting, Unit> function0 = settingEntity -> {
            getSettingLiveData().postValue(settingEntity);
            return Unit.INSTANCE;
        };

        Consumer onSettingSuccess = object -> onSettingSuccess(function0, object);
        Function1<Throwable, Unit> function = error -> {
            getSettingLiveData().postValue(null);
            return Unit.INSTANCE;
        };

        result.subscribe(onSettingSuccess, o -> onSettingError(function, o));
    }

    /**
     * These static helpers, including the ones that follow, each just unwrap a Kotlin function
     * into the RxJava Consumer passed to subscribe.
     */
    public static final void onSubscribeSuccess(Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    public static final void onSubscribeError(Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    public static final void onSettingSuccess(Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    public static final void onSettingError(Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    public static final void onWxConfigSuccess(Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    public static final void onWxConfigError(Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    public static final void onRefreshSuccess(Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    public static final void onRefreshError(Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    public static final void onSaveSuccess(Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    public static final void onSaveError(Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    /**
     * Fetches the WeChat one-time message config for type server_new. A success is posted to
     * wxConfigLiveData and a failure to errorLiveData.
     */
    @SuppressLint({"CheckResult"})
    public final void loadWxConfig() {
        Single<WXSubscribeMsgConfig> result = RetrofitManager.getInstance().getNewApi().getWechatOneTimeConfig(KeyValueJoiner.join("type", "server_new"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<WXSubscribeMsgConfig, Unit> function1 = response -> {
            getWxConfigLiveData().postValue(response);
            return Unit.INSTANCE;
        };

        Consumer onWxConfigSuccess = object -> onWxConfigSuccess(function1, object);
        Function1<Throwable, Unit> function0 = error -> {
            getErrorLiveData().postValue(error);
            return Unit.INSTANCE;
        };

        result.subscribe(onWxConfigSuccess, o -> onWxConfigError(function0, o));
    }

    public final long getTimeMillis() {
        return this.timeMillis;
    }

    public final int getIntervalSeconds() {
        return this.intervalSeconds;
    }

    /**
     * Deletes the stored setting for this game and interval, then reloads it through loadSetting.
     * The reload does not run if the delete fails.
     */
    @SuppressLint({"CheckResult"})
    public final void refreshSetting(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");

        Single result = RetrofitManager.getInstance().getNewApi().deleteServerCalendarNotifySetting(gameId, String.valueOf(this.intervalSeconds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<ResponseBody, Unit> function1 = response -> {
            loadSetting(gameId);

            return Unit.INSTANCE;
        };

        Consumer onRefreshSuccess = object -> onRefreshSuccess(function1, object);
        Function1<Throwable, Unit> function0 = error -> {
            getErrorLiveData().postValue(error);

            return Unit.INSTANCE;
        };

        result.subscribe(onRefreshSuccess, o -> onRefreshError(function0, o));
    }

    /**
     * Sends the current byApp and byWechat flags, then reloads through loadSetting. Callers must
     * set the flags before calling, since they are read when the request body is built.
     */
    @SuppressLint({"CheckResult"})
    public final void saveRemindPrefs(@NotNull String gameId) {
        RequestBody requestBody;
        Intrinsics.checkNotNullParameter(gameId, "gameId");

        // The body is built from a two-entry map, for example {"by_app":true,"by_wechat":false}.
        requestBody = ExtensionsKt.toJsonBody(MapsKt.mapOf(TuplesKt.to("by_app", this.byApp), TuplesKt.to("by_wechat", this.byWechat)));

        Single result = RetrofitManager.getInstance().getNewApi().postServerCalendarNotifySetting(gameId, String.valueOf(this.intervalSeconds), requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        Function1<ResponseBody, Unit> function0 = response -> {
            loadSetting(gameId);
            return Unit.INSTANCE;
        };

        Consumer onSaveSuccess = object -> onSaveSuccess(function0, object);
        Function1<Throwable, Unit> function1 = error -> {
            getErrorLiveData().postValue(error);

            return Unit.INSTANCE;
        };

        result.subscribe(onSaveSuccess, o -> onSaveError(function1, o));
    }

    /**
     * Reports a WeChat one-time subscription and, only on success, saves the preferences, which
     * then reload the setting. One call can therefore issue three requests in sequence. reserved
     * is sent as user_id.
     */
    @SuppressLint({"CheckResult"})
    public final void subscribeWechat(@NotNull String gameId, @Nullable String openId, @Nullable String templateId, @NotNull String action, @NotNull String reserved, int scene) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(reserved, "reserved");

        RequestBody requestBody;
        // openId and templateId may be null and go into the map as they are. scene is boxed to
        // Integer for the JSON body.
        requestBody = ExtensionsKt.toJsonBody(MapsKt.mapOf(TuplesKt.to("openid", openId), TuplesKt.to("template_id", templateId), TuplesKt.to("action", action), TuplesKt.to("scene", Integer.valueOf(scene)), TuplesKt.to("user_id", reserved)));

        Single result = RetrofitManager.getInstance().getNewApi().postWechatOneTimeCallBack(KeyValueJoiner.join("type", "server_new"), requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<ResponseBody, Unit> function0 = response -> {
            saveRemindPrefs(gameId);
            return Unit.INSTANCE;
        };

        Consumer onSubscribeSuccess = object -> onSubscribeSuccess(function0, object);
        Function1<Throwable, Unit> function1 = error -> {
            getErrorLiveData().postValue(error);

            return Unit.INSTANCE;
        };

        result.subscribe(onSubscribeSuccess, o -> onSubscribeError(function1, o));
    }
}
