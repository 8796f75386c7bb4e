/*
 * Holds and syncs the reminder settings for one server-opening entry, found by entityId.
 * bindCalendarEntity maps a day's calendar LiveData to the server with that id, and
 * initFromServerEntity then seeds the remind type, notify time and app flag once. bindGame and
 * updateRemindSettings each call the API and, on success, reload the saved setting through
 * fetchNotifySetting, which posts an (entityId, setting) pair to settingLiveData.
 * subscribeWechatMsg posts a WeChat subscription and then saves the settings, so a single call
 * chains subscribe, save and fetch. Failures go to errorLiveData, except fetch failures, which
 * post a null setting.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.livedata.NonStickyMutableLiveData;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.CalendarEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarNotifySetting;
import com.gh.gamecenter.feature.entity.WXSubscribeMsgConfig;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import utils.FilterQueryBuilder;
import utils.PreferenceHelper;

public final class ServersCalendarDetailsRemindViewModel extends ViewModel {
    public final String entityId;

    /**
     * Starts as IN_TIME and keeps that value until initFromServerEntity or setRemindType replaces
     * it; its value is sent as seconds_advance.
     */
    @NotNull
    public RemindTime remindType;
    /**
     * Kept in milliseconds; server values are in seconds, so initFromServerEntity multiplies by
     * 1000 and getNotifyTimeSeconds divides back.
     */
    public long notifyTimeMillis;

    /**
     * Sent as by_wechat when the settings are saved.
     */
    public boolean byWechat;
    public boolean byApp;

    /**
     * Receives failures from bindGame, updateRemindSettings, subscribeWechatMsg and fetchWxConfig.
     */
    public final NonStickyMutableLiveData<Throwable> errorLiveData;
    /**
     * The first element is always this model's entityId. The second is the fetched setting, or
     * null when the fetch failed.
     */
    public final MutableLiveData<Pair<String, ServerCalendarNotifySetting>> settingLiveData;
    public final MutableLiveData<WXSubscribeMsgConfig> wxConfigLiveData;

    /**
     * Null until bindCalendarEntity runs, so getServerCalendarEntityLiveData returns null before
     * that call.
     */
    public LiveData<ServerCalendarEntity> serverCalendarEntityLiveData;
    /**
     * Set by the first initFromServerEntity call. Later calls then leave alone any values changed
     * through the setters.
     */
    public boolean initialized;

    public ServersCalendarDetailsRemindViewModel(@NotNull String id) {
        super();
        this.entityId = id;
        this.errorLiveData = new NonStickyMutableLiveData<>();
        this.settingLiveData = new MutableLiveData<>();
        this.wxConfigLiveData = new MutableLiveData();
        this.remindType = RemindTime.IN_TIME;
    }

    public final boolean getByWechat() {
        return this.byWechat;
    }

    @NotNull
    public final MutableLiveData<WXSubscribeMsgConfig> getWxConfigLiveData() {
        return this.wxConfigLiveData;
    }

    public final void bindCalendarEntity(@NotNull LiveData<CalendarEntity> source) {
        // Each new CalendarEntity re-runs the id search, and switchMap drops the previous result
        // LiveData.
        LiveData<ServerCalendarEntity> data = Transformations.switchMap(source, this::findServerEntityLiveData);
        this.serverCalendarEntityLiveData = data;
    }

    /**
     * Returns a LiveData holding the first server whose id equals entityId. It holds null when the
     * day entity is null, when the day has no server list, or when no id matches.
     */
    private LiveData<ServerCalendarEntity> findServerEntityLiveData(CalendarEntity it) {
        ServerCalendarEntity targetEntity = null;
        Iterable<ServerCalendarEntity> serverEntities = it != null ? it.getServers() : null;
        if (serverEntities != null) {
            for (ServerCalendarEntity projectMonthEntity : serverEntities) {
                if (Objects.equals(projectMonthEntity.getId(), this.entityId)) {
                    targetEntity = projectMonthEntity;
                    break;
                }
            }
        }
        // Built with a value, even null, so observers always get one emission per day entity.
        return Transformations.distinctUntilChanged(new MutableLiveData<>(targetEntity));
    }

    public final void initFromServerEntity(@NotNull ServerCalendarEntity calendarEntity) {
        if (this.initialized) {
            return;
        }
        ServerCalendarNotifySetting setting = calendarEntity.getNotifySetting();
        // fromValue gets null when no setting is saved, and the saved advance in seconds
        // otherwise.
        this.remindType = RemindTime.Companion.fromValue(setting != null ? Integer.valueOf(setting.getSecondsAdvance()) : null);
        // Both sources are in seconds and are scaled to milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000.
        this.notifyTimeMillis = (setting != null ? setting.getNotifyTime() : calendarEntity.getTime()) * 1000;
        // With no saved setting, the choice falls back to the stored preference, which defaults to
        // true.
        this.byApp = setting != null ? setting.getByApp() : PreferenceHelper.getBoolean("servers_calendar_by_app", true);
        this.initialized = true;
    }

    @SuppressLint("CheckResult")
    public final void bindGame(@NotNull String gameId) {
        // The request runs on the io scheduler, and its callbacks arrive on the main thread.
        Single observable = RetrofitManager.getInstance().getNewApi()
                .bindServerCalendar(gameId, this.entityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Local Function1: the Object overload casts the argument, forwards it to the typed invoke
        // and returns Unit.
        final class RefreshSettingAction extends Lambda implements Function1 {
            public final String gameId;

            @Override
            public Object invoke(Object o) {
                invoke((ResponseBody) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ResponseBody response) {
                fetchNotifySetting(gameId);
            }

            RefreshSettingAction(String gameId) {
                super(1);
                this.gameId = gameId;
            }
        }

        // The response body is ignored; on success the saved setting is reloaded, so
        // settingLiveData shows the server's state after binding.
        Function1 onSuccess = new RefreshSettingAction(gameId);

        Consumer consumer = value -> onSuccess.invoke(value);

        final class PostErrorAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                getErrorLiveData().postValue(throwable);
            }

            PostErrorAction() {
                super(1);
            }
        }

        Function1 onError = new PostErrorAction();

        observable.subscribe(
                consumer,
                value -> onError.invoke(value));
    }

    public final boolean getByApp() {
        return this.byApp;
    }

    public final void setByApp(boolean z) {
        this.byApp = z;
    }

    @NotNull
    public final NonStickyMutableLiveData<Throwable> getErrorLiveData() {
        return this.errorLiveData;
    }

    @NotNull
    public final String getEntityId() {
        return this.entityId;
    }

    @NotNull
    public final MutableLiveData<Pair<String, ServerCalendarNotifySetting>> getSettingLiveData() {
        return this.settingLiveData;
    }

    @NotNull
    public final RemindTime getRemindType() {
        return this.remindType;
    }

    public final void setRemindType(@NotNull RemindTime remindTime) {
        this.remindType = remindTime;
    }

    /**
     * Division truncates, so 1,700,000,000,999 ms gives 1,700,000,000 seconds, which fits in an
     * int.
     */
    public final int getNotifyTimeSeconds() {
        return (int) (this.notifyTimeMillis / 1000);
    }

    public final long getNotifyTimeMillis() {
        return this.notifyTimeMillis;
    }

    public final void setNotifyTimeMillis(long j) {
        this.notifyTimeMillis = j;
    }

    @NotNull
    public final LiveData<ServerCalendarEntity> getServerCalendarEntityLiveData() {
        return this.serverCalendarEntityLiveData;
    }

    @SuppressLint("CheckResult")
    public final void updateRemindSettings(@NotNull String gameId) {
        // The body uses the model's current fields: the notify time in seconds, the remind type's
        // value as seconds_advance, and both channel flags.
        RequestBody requestBody = ExtensionsKt.toJsonRequestBodyObject(MapsKt.mapOf(
                new Pair<String, Object>("notify_time", getNotifyTimeSeconds()),
                new Pair<String, Object>("seconds_advance", this.remindType.getValue()),
                new Pair<String, Object>("by_app", this.byApp),
                new Pair<String, Object>("by_wechat", this.byWechat))
        );

        Single observable = RetrofitManager.getInstance().getNewApi()
                .updateServerCalendarNotifySetting(gameId, this.entityId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        final class RefreshSettingAction extends Lambda implements Function1 {
            public final String gameId;

            @Override
            public Object invoke(Object o) {
                invoke((ResponseBody) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ResponseBody response) {
                fetchNotifySetting(gameId);
            }

            RefreshSettingAction(String gameId) {
                super(1);
                this.gameId = gameId;
            }
        }

        // Reloads the setting after a save, so observers see what the server stored rather than
        // the local fields.
        Function1 onSuccess = new RefreshSettingAction(gameId);

        Consumer consumer = value -> onSuccess.invoke(value);

        final class PostErrorAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                getErrorLiveData().postValue(throwable);
            }

            PostErrorAction() {
                super(1);
            }
        }

        Function1 onError = new PostErrorAction();

        observable.subscribe(
                consumer,
                value -> onError.invoke(value));
    }

    @SuppressLint("CheckResult")
    public final void subscribeWechatMsg(@NotNull String gameId, @Nullable String openId, @Nullable String templateId,
                                         @NotNull String action, @NotNull String reserved, int scene) {
        // The user_id field comes from the reserved argument. openid and template_id are nullable
        // and are passed through as given.
        RequestBody requestBody = ExtensionsKt.toJsonRequestBodyObject(MapsKt.mapOf(
                new Pair<String, Object>("openid", openId),
                new Pair<String, Object>("template_id", templateId),
                new Pair<String, Object>("action", action),
                new Pair<String, Object>("scene", scene),
                new Pair<String, Object>("user_id", reserved))
        );

        Single observable = RetrofitManager.getInstance().getNewApi()
                .postWxSubscribeMsg(FilterQueryBuilder.build("type", "server_open"), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        final class RefreshGameAction extends Lambda implements Function1 {
            public final String gameId;

            @Override
            public Object invoke(Object o) {
                invoke((ResponseBody) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ResponseBody response) {
                updateRemindSettings(gameId);
            }

            RefreshGameAction(String gameId) {
                super(1);
                this.gameId = gameId;
            }
        }

        // A successful subscription saves the current reminder settings, and that save reloads
        // them. One call therefore runs three requests in order, and any failure stops the chain
        // at that step.
        Function1 onSuccess = new RefreshGameAction(gameId);

        Consumer consumer = value -> onSuccess.invoke(value);

        final class PostErrorAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                getErrorLiveData().postValue(throwable);
            }

            PostErrorAction() {
                super(1);
            }
        }

        Function1 onError = new PostErrorAction();

        observable.subscribe(
                consumer,
                value -> onError.invoke(value));
    }

    @SuppressLint("CheckResult")
    public final void fetchNotifySetting(@NotNull String gameId) {
        Single observable = RetrofitManager.getInstance().getNewApi()
                .getServerCalendarNotifySetting(gameId, this.entityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Wraps the fetched setting with this model's entityId before posting it to
        // settingLiveData.
        final class PostSettingAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((ServerCalendarNotifySetting) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ServerCalendarNotifySetting setting) {
                getSettingLiveData().postValue(new Pair<String, ServerCalendarNotifySetting>(ServersCalendarDetailsRemindViewModel.this.getEntityId(), setting));
            }

            PostSettingAction() {
                super(1);
            }
        }

        Function1 onSuccess = new PostSettingAction();

        Consumer consumer = value -> onSuccess.invoke(value);

        // A failed fetch does not go to errorLiveData. It posts the entityId paired with a null
        // setting, the same shape a success takes.
        final class PostEmptySettingAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                getSettingLiveData().postValue(new Pair<String, ServerCalendarNotifySetting>(ServersCalendarDetailsRemindViewModel.this.getEntityId(), null));
            }

            PostEmptySettingAction() {
                super(1);
            }
        }

        Function1 onError = new PostEmptySettingAction();

        observable.subscribe(
                consumer,
                value -> onError.invoke(value));
    }

    @SuppressLint("CheckResult")
    public final void fetchWxConfig() {
        Single observable = RetrofitManager.getInstance().getNewApi()
                .getWxSubscribeMsgConfig(FilterQueryBuilder.build("type", "server_open"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Posts the fetched config as it is to wxConfigLiveData.
        final class PostWxConfigAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((WXSubscribeMsgConfig) o);
                return Unit.INSTANCE;
            }

            public final void invoke(WXSubscribeMsgConfig config) {
                getWxConfigLiveData().postValue(config);
            }

            PostWxConfigAction() {
                super(1);
            }
        }

        Function1 onSuccess = new PostWxConfigAction();

        Consumer consumer = value -> onSuccess.invoke(value);

        final class PostErrorAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                getErrorLiveData().postValue(throwable);
            }

            PostErrorAction() {
                super(1);
            }
        }

        Function1 onError = new PostErrorAction();

        observable.subscribe(
                consumer,
                value -> onError.invoke(value));
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String entityId;

        public Factory(@NotNull String id) {
            super();
            this.entityId = id;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // modelClass is ignored and this ViewModel is always built with the stored entityId;
            // the cast is unchecked.
            return (T) (new ServersCalendarDetailsRemindViewModel(entityId));
        }
    }
}
