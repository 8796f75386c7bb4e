/*
 * Manages the reminder settings of one server-opening calendar entry, identified by calendarId,
 * for a game. bindCalendarSource wires a day's CalendarEntity LiveData to serverCalendarLiveData,
 * and applyCalendarEntity seeds the editable fields (timing, time in milliseconds, app
 * notification) once from that entry. Every remote call runs on the io scheduler and delivers on
 * the main thread. Subscribing, saving, cancelling and the WeChat subscription all end by
 * reloading the setting into notifySettingLiveData, while failures of every call except the load
 * go to errorEvent.
 */
package servers.calendar;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.entity.CalendarEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarNotifySetting;
import com.gh.gamecenter.feature.entity.WXSubscribeMsgConfig;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.tracking.ExtensionsKt;

import okhttp3.RequestBody;

import app.livedata.StickyLiveData;

import io.reactivex.schedulers.Schedulers;

import app.utils.KeyValueJoiner;
import app.utils.SharedPrefsHelper;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ServerCalendarViewModel extends ViewModel {
    /**
     * Null until bindCalendarSource is called, so observers must attach after binding.
     */
    public LiveData<ServerCalendarEntity> serverCalendarLiveData;

    public static final class ServerCalendarViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final String calendarId;

        public ServerCalendarViewModelFactory(String id) {
            calendarId = id;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds a ServerCalendarViewModel with the stored id.
            return (T) new ServerCalendarViewModel(this.calendarId);
        }
    }

    public ServerCalendarViewModel(String id) {
        this.calendarId = id;
    }

    /**
     * Runs for each value of the bound source; a null entity, a null server list, or no server
     * whose id equals calendarId all give a LiveData holding null.
     */
    private LiveData<ServerCalendarEntity> findServerCalendarByGame(CalendarEntity it) {
        ServerCalendarEntity serverCalendarEntity = null;
        if (it != null && it.getServers() != null) {
            for (ServerCalendarEntity entity : it.getServers()) {
                if (Intrinsics.areEqual(entity.getId(), this.calendarId)) {
                    serverCalendarEntity = entity;
                    break;
                }
            }
        }
        return Transformations.distinctUntilChanged(new MutableLiveData<>(serverCalendarEntity));
    }


    public final void bindCalendarSource(LiveData<CalendarEntity> source) {
        // Each call creates a new LiveData, so anything still observing the previous one keeps
        // following the old source.
        serverCalendarLiveData = Transformations.switchMap(source, this::findServerCalendarByGame);
    }

    public final LiveData<ServerCalendarEntity> getServerCalendarLiveData() {
        return serverCalendarLiveData;
    }


    /**
     * 游戏关联的服务器日历Id
     */
    public final String calendarId;

    /**
     * Stays IN_TIME until applyCalendarEntity or setNotifyTiming changes it.
     */
    public ServersCalendarAdvancedTime notifyTiming = ServersCalendarAdvancedTime.IN_TIME;

    /**
     * Held in milliseconds; getNotifyTimeSeconds divides by 1000 when the value is sent to the
     * server.
     */
    public long notifyTimeMillis;

    public boolean notifyByApp;

    public boolean notifyByWechat;

    public boolean initialized;

    public final void applyCalendarEntity(ServerCalendarEntity calendarEntity) {
        // Only the first call applies; later calls return at once, so values changed through the
        // setters are not overwritten by later emissions.
        if (initialized) return;

        var wrapper = calendarEntity.getNotifySetting();

        // UI 交互以毫秒为单位 (Java Date), 但是服务器以秒为单位 ( UNIX timestamps 1970s+)
        var advanceMillis = wrapper != null ? Integer.valueOf(wrapper.getSecondsAdvance()) : null;
        // Despite the local name, the value comes from getSecondsAdvance and is passed to
        // fromValue unchanged; with no notify setting the argument is null.
        notifyTiming = ServersCalendarAdvancedTime.Companion.fromValue(advanceMillis);

        // The server time is in seconds and is scaled here, so 1700000000 becomes 1700000000000
        // milliseconds; without a notify setting the entry's own time is used and scaled the same
        // way.
        notifyTimeMillis = (wrapper != null
                ? wrapper.getNotifyTime()
                : calendarEntity.getTime()) * 1000;

        // With no stored setting, the choice falls back to the shared preference
        // "servers_calendar_by_app", which defaults to true.
        notifyByApp = wrapper != null
                ? wrapper.getByApp()
                : SharedPrefsHelper.getBooleanOrDefault("servers_calendar_by_app", true);
        initialized = true;
    }

    public final boolean isNotifyByApp() {
        return notifyByApp;
    }

    public final boolean isNotifyByWechat() {
        return notifyByWechat;
    }

    public final String getCalendarId() {
        return calendarId;
    }

    /**
     * Receives failures from the WeChat callback, the config load, subscribe, save and cancel
     * calls.
     */
    public final StickyLiveData<Throwable> errorEvent = new StickyLiveData<>();

    public final StickyLiveData<Throwable> getErrorEvent() {
        return errorEvent;
    }

    /**
     * 游戏开测提醒通知配置
     */
    public final MutableLiveData<Pair<String, ServerCalendarNotifySetting>> notifySettingLiveData = new MutableLiveData<>();

    /**
     * Filled by loadWxSubscribeConfig; a failed load goes to errorEvent and leaves this value
     * unchanged.
     */
    public final MutableLiveData<WXSubscribeMsgConfig> wxConfigLiveData = new MutableLiveData<>();

    @SuppressLint("CheckResult")
    public final void sendWechatSubscribe(
            String gameId,
            String openId,
            String templateId,
            String action,
            String reserved,
            int scene
    ) {
        // user_id is filled from the reserved argument, and scene is sent as an int.
        RequestBody body = ExtensionsKt.toJsonBody(
                kotlin.collections.MapsKt.mutableMapOf(
                        TuplesKt.to("openid", openId),
                        TuplesKt.to("template_id", templateId),
                        TuplesKt.to("action", action),
                        TuplesKt.to("scene", scene),
                        TuplesKt.to("user_id", reserved)
                )
        );
        RetrofitManager
                .getInstance()
                .getNewApi()
                .postWechatOneTimeCallBack(KeyValueJoiner.join("type", "server_open"), body)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        bo -> {
                            // The current settings are saved only after the WeChat callback
                            // succeeds, and that save in turn triggers a reload.
                            saveNotifySetting(gameId);
                        },
                        throwable -> {
                            getErrorEvent().postValue(throwable);
                        }
                );
    }


    public final ServersCalendarAdvancedTime getNotifyTiming() {
        return notifyTiming;
    }

    public final int getNotifyTimeSeconds() {
        // Integer division drops the sub-second part, so 1700000000999 ms gives 1700000000
        // seconds.
        return (int) (notifyTimeMillis / 1000);
    }

    public final long getNotifyTimeMillis() {
        return notifyTimeMillis;
    }

    public final MutableLiveData<Pair<String, ServerCalendarNotifySetting>> getNotifySettingLiveData() {
        return notifySettingLiveData;
    }

    @SuppressLint("CheckResult")
    public final void loadNotifySetting(String gameId) {
        RetrofitManager
                .getInstance()
                .getNewApi()
                .getServerCalendarNotifySetting(gameId, calendarId)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        notifySetting -> {
                            getNotifySettingLiveData().postValue(TuplesKt.to(getCalendarId(), notifySetting));
                        },
                        it -> {
                            // A failed load is not sent to errorEvent; it posts calendarId paired
                            // with a null setting, which observers must handle as no setting.
                            getNotifySettingLiveData().postValue(TuplesKt.to(getCalendarId(), null));
                        }
                );
    }

    @SuppressLint("CheckResult")
    public final void loadWxSubscribeConfig() {
        RetrofitManager
                .getInstance()
                .getNewApi()
                .getWechatOneTimeConfig(KeyValueJoiner.join("type", "server_open"))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        wxConfig -> {
                            getWxConfigLiveData().postValue(wxConfig);
                        },
                        throwable -> {
                            getErrorEvent().postValue(throwable);
                        }
                );
    }

    public final MutableLiveData<WXSubscribeMsgConfig> getWxConfigLiveData() {
        return wxConfigLiveData;
    }

    @SuppressLint("CheckResult")
    public final void subscribeServer(String gameId) {
        RetrofitManager.getInstance().getNewApi()
                .subscribeGame(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        ignore -> {
                            // Subscribing the game is followed by a reload so
                            // notifySettingLiveData reflects the server state.
                            loadNotifySetting(gameId);
                        },
                        throwable -> {
                            getErrorEvent().postValue(throwable);
                        }
                );
    }

    public final void setNotifyByApp(boolean notifyByApp) {
        this.notifyByApp = notifyByApp;
    }

    public final void setNotifyTiming(ServersCalendarAdvancedTime notifyTiming) {
        this.notifyTiming = notifyTiming;
    }

    public final void setNotifyTimeMillis(long notifyTimeMillis) {
        this.notifyTimeMillis = notifyTimeMillis;
    }

    @SuppressLint("CheckResult")
    public final void saveNotifySetting(String gameId) {
        // Sends the fields as they stand, so the setters or applyCalendarEntity must have run
        // before this call; the notify time goes out in seconds.
        RequestBody body = ExtensionsKt.toJsonBody(
                kotlin.collections.MapsKt.mutableMapOf(
                        TuplesKt.to("notify_time", getNotifyTimeSeconds()),
                        TuplesKt.to("seconds_advance", (notifyTiming.getValue())), // 这里不要乘 1000
                        TuplesKt.to("by_app", notifyByApp),
                        TuplesKt.to("by_wechat", notifyByWechat)
                )
        );
        RetrofitManager
                .getInstance()
                .getNewApi()
                .postServerCalendarNotifySetting(gameId, calendarId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        ignore -> {
                            // A successful save is followed by a reload, so observers see the
                            // stored setting rather than the local fields.
                            loadNotifySetting(gameId);
                        },
                        throwable -> {
                            getErrorEvent().postValue(throwable);
                        }
                );
    }

    @SuppressLint("CheckResult")
    public final void cancelNotifySetting(String gameId) {
        RetrofitManager
                .getInstance()
                .getNewApi()
                .deleteServerCalendarNotifySetting(gameId, calendarId)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        ignore -> {
                            // Reloads after deletion, as save does, so notifySettingLiveData shows
                            // the server's current state.
                            loadNotifySetting(gameId);
                        },
                        throwable -> {
                            getErrorEvent().postValue(throwable);
                        }
                );
    }
}
