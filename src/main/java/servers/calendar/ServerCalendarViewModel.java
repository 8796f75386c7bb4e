package servers.calendar;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.k1_2;
import androidx.lifecycle.q0_2;

import com.gh.gamecenter.entity.CalendarEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarNotifySetting;
import com.gh.gamecenter.feature.entity.WXSubscribeMsgConfig;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.tracking.ExtensionsKt;

import ih0.e0;

import app.livedata.StickyLiveData;

import oa0.b_2;

import app.utils.KeyValueJoiner;
import app.utils.SharedPrefsHelper;

import za0.q1_2;
import za0.u0_2;

import zb0.l0_2;

/**
 * Reminder settings for one server calendar entry, plus the calls that subscribe to it and load or
 * save it. Times are held in milliseconds here and sent to the server in seconds.
 */
public final class ServerCalendarViewModel extends h1_2 {
    public LiveData<ServerCalendarEntity> serverCalendarLiveData;

    public static final class ServerCalendarViewModelFactory extends k1_2.c_2 {
        public final String calendarId;

        public ServerCalendarViewModelFactory(String id) {
            calendarId = id;
        }

        @Override
        public <T extends h1_2> T a(Class<T> modelClass) {
            // The cast is unchecked, so this factory must only be asked for
            // ServerCalendarViewModel.
            return (T) new ServerCalendarViewModel(this.calendarId);
        }
    }

    public ServerCalendarViewModel(String id) {
        this.calendarId = id;
    }

    private LiveData<ServerCalendarEntity> findServerCalendarByGame(CalendarEntity it) {
        ServerCalendarEntity serverCalendarEntity = null;
        if (it != null && it.getServerCalendars() != null) {
            for (ServerCalendarEntity entity : it.getServerCalendars()) {
                // This picks the first entry whose id equals calendarId. The result is null when
                // the entity, its list or a match is missing.
                if (l0_2.g(entity.getId(), this.calendarId)) {
                    serverCalendarEntity = entity;
                    break;
                }
            }
        }
        return e1_2.a(new q0_2<>(serverCalendarEntity));
    }


    public final void bindCalendarSource(LiveData<CalendarEntity> source) {
        // This must run before getServerCalendarLiveData is used, which returns null until then.
        serverCalendarLiveData = e1_2.c(source, this::findServerCalendarByGame);
    }

    public final LiveData<ServerCalendarEntity> getServerCalendarLiveData() {
        return serverCalendarLiveData;
    }


    /**
     * 游戏关联的服务器日历Id
     */
    public final String calendarId;

    /**
     * This default applies until applyCalendarEntity runs.
     */
    public ServersCalendarAdvancedTime notifyTiming = ServersCalendarAdvancedTime.IN_TIME;

    public long notifyTimeMillis;

    public boolean notifyByApp;

    public boolean notifyByWechat;

    /**
     * Nothing in this class clears the flag, so applyCalendarEntity takes effect at most once per
     * instance.
     */
    public boolean initialized;

    public final void applyCalendarEntity(ServerCalendarEntity calendarEntity) {
        // Later entities are ignored, so values changed through the setters are not overwritten.
        if (initialized) return;

        var wrapper = calendarEntity.getNotifySetting();

        // UI 交互以毫秒为单位 (Java Date), 但是服务器以秒为单位 ( UNIX timestamps 1970s+)
        var advanceMillis = wrapper != null ? Integer.valueOf(wrapper.getSecondsAdvance()) : null;
        // The value is the server's seconds, unscaled despite the variable name. It is null when
        // there is no notify setting.
        notifyTiming = ServersCalendarAdvancedTime.Companion.fromValue(advanceMillis);

        // Seconds become milliseconds, for example 120 s gives 120000 ms. Without a setting, the
        // calendar's own time is used.
        notifyTimeMillis = (wrapper != null
                ? wrapper.getNotifyTime()
                : calendarEntity.getTime()) * 1000;

        // Without a server setting, the saved preference applies and defaults to true.
        // notifyByWechat is left as it was.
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

    public final StickyLiveData<Throwable> errorEvent = new StickyLiveData<>();

    public final StickyLiveData<Throwable> getErrorEvent() {
        return errorEvent;
    }

    /**
     * 游戏开测提醒通知配置
     */
    public final q0_2<u0_2<String, ServerCalendarNotifySetting>> notifySettingLiveData = new q0_2<>();

    public final q0_2<WXSubscribeMsgConfig> wxConfigLiveData = new q0_2<>();

    @SuppressLint("CheckResult")
    public final void sendWechatSubscribe(
            String gameId,
            String openId,
            String templateId,
            String action,
            String reserved,
            int scene
    ) {
        // The reserved argument is sent as user_id.
        e0 body = ExtensionsKt.toJsonBody(
                cb0.a1_2.W(
                        q1_2.a("openid", openId),
                        q1_2.a("template_id", templateId),
                        q1_2.a("action", action),
                        q1_2.a("scene", scene),
                        q1_2.a("user_id", reserved)
                )
        );
        // Settings are saved only after the WeChat subscription succeeds. A failure saves nothing
        // and goes to errorEvent.
        RetrofitManager
                .getInstance()
                .getNewApi()
                .postWechatSubscribe(KeyValueJoiner.join("type", "server_open"), body)
                .c1(b_2.d())
                .H0(o90.a_2.c())
                .a1(
                        bo -> {
                            saveNotifySetting(gameId);
                        },
                        throwable -> {
                            getErrorEvent().n(throwable);
                        }
                );
    }


    public final ServersCalendarAdvancedTime getNotifyTiming() {
        return notifyTiming;
    }

    public final int getNotifyTimeSeconds() {
        // Milliseconds become seconds by truncation, for example 120999 ms gives 120. The int cast
        // wraps beyond 2147483647 seconds.
        return (int) (notifyTimeMillis / 1000);
    }

    public final long getNotifyTimeMillis() {
        return notifyTimeMillis;
    }

    public final q0_2<u0_2<String, ServerCalendarNotifySetting>> getNotifySettingLiveData() {
        return notifySettingLiveData;
    }

    @SuppressLint("CheckResult")
    public final void loadNotifySetting(String gameId) {
        RetrofitManager
                .getInstance()
                .getNewApi()
                .getServerNotifySetting(gameId, calendarId)
                .c1(b_2.d())
                .H0(o90.a_2.c())
                .a1(
                        notifySetting -> {
                            // Each setting is paired with calendarId.
                            getNotifySettingLiveData().n(q1_2.a(getCalendarId(), notifySetting));
                        },
                        it -> {
                            // A failed load emits the id with a null setting rather than an error
                            // event.
                            getNotifySettingLiveData().n(q1_2.a(getCalendarId(), null));
                        }
                );
    }

    @SuppressLint("CheckResult")
    public final void loadWxSubscribeConfig() {
        RetrofitManager
                .getInstance()
                .getNewApi()
                .getWechatSubscribeConfig(KeyValueJoiner.join("type", "server_open"))
                .c1(b_2.d())
                .H0(o90.a_2.c())
                .a1(
                        wxConfig -> {
                            getWxConfigLiveData().n(wxConfig);
                        },
                        throwable -> {
                            getErrorEvent().n(throwable);
                        }
                );
    }

    public final q0_2<WXSubscribeMsgConfig> getWxConfigLiveData() {
        return wxConfigLiveData;
    }

    @SuppressLint("CheckResult")
    public final void subscribeServer(String gameId) {
        RetrofitManager.getInstance().getNewApi()
                .subscribeServer(gameId, calendarId)
                .c1(b_2.d())
                .H0(o90.a_2.c())
                .a1(
                        ignore -> {
                            // After subscribing, the setting is reloaded from the server, not
                            // saved.
                            loadNotifySetting(gameId);
                        },
                        throwable -> {
                            getErrorEvent().n(throwable);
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
        // notify_time goes out in seconds, converted from the millisecond field. by_wechat is sent
        // as currently held.
        e0 body = ExtensionsKt.toJsonBody(
                cb0.a1_2.W(
                        q1_2.a("notify_time", getNotifyTimeSeconds()),
                        q1_2.a("seconds_advance", (notifyTiming.getValue())), // 这里不要乘 1000
                        q1_2.a("by_app", notifyByApp),
                        q1_2.a("by_wechat", notifyByWechat)
                )
        );
        RetrofitManager
                .getInstance()
                .getNewApi()
                .updateServerNotifySetting(gameId, calendarId, body)
                .c1(b_2.d())
                .H0(o90.a_2.c())
                .a1(
                        ignore -> {
                            // The reload makes notifySettingLiveData reflect what the server
                            // stored.
                            loadNotifySetting(gameId);
                        },
                        throwable -> {
                            getErrorEvent().n(throwable);
                        }
                );
    }
}
