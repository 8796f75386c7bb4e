/*
 * Backs a server-calendar notification screen for one calendar time, given in milliseconds and
 * sent to the API as whole seconds. loadNotifySetting and loadWxConfig fetch state into LiveData.
 * Each successful reserveServer or updateNotifySettings is followed by a fresh loadNotifySetting.
 * A successful subscribeWxMessage runs updateNotifySettings, so it ends with a three-request
 * chain. Request failures are posted to errorLiveData, except in loadNotifySetting, where failure
 * posts null to notifySettingLiveData.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import b40.q1_2;
import b40.s2_2;

import b50.l0_2;

import com.gh.gamecenter.common.livedata.NonStickyMutableLiveData;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.ServerCalendarNotifySetting;
import com.gh.gamecenter.feature.entity.WXSubscribeMsgConfig;
import com.gh.gamecenter.retrofit.RetrofitManager;

import dd0.l_2;
import dd0.m_2;

import e40.a1_2;

import app.analytics.DialogHelper;

import n20.k0_2;

import q30.b_2;

import ua0.e0_2;

import utils.FilterQueryBuilder;
import utils.PreferenceHelper;

import v20.g_2;

public final class ServersCalendarDetailNoDataViewModel extends ViewModel {
    /**
     * byApp and byWechat are sent as by_app and by_wechat by updateNotifySettings. No method of
     * this class assigns byWechat, so within this class it stays false.
     */
    public boolean byApp;
    public boolean byWechat;

    /**
     * Receives the Throwable from failed wx-config, reserve, subscribe and settings-update
     * requests.
     */
    @l_2
    public final NonStickyMutableLiveData<Throwable> errorLiveData;

    @l_2
    public final MutableLiveData<ServerCalendarNotifySetting> notifySettingLiveData;
    /**
     * Set by the first applyNotifySetting call, after which later calls change nothing.
     */
    public boolean settingLoaded;
    public final long timestamp;
    /**
     * The timestamp divided by 1000, with the remainder dropped; for example, 12,345 ms gives 12.
     * A quotient above Integer.MAX_VALUE wraps when cast to int.
     */
    public final int timeSeconds;

    @l_2
    public final MutableLiveData<WXSubscribeMsgConfig> wxConfigLiveData;

    /**
     * Lets the view model be built with a timestamp argument, which the no-argument default
     * factory cannot pass.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final long timestamp;

        public Factory(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        @l_2
        public <T extends ViewModel> T create(@l_2 Class<T> modelClass) {
            l0_2.p(modelClass, "modelClass");
            // modelClass is checked only for null; the result is always this view model, cast to
            // whatever T the caller asked for.
            ServersCalendarDetailNoDataViewModel serversCalendarDetailNoDataViewModel = new ServersCalendarDetailNoDataViewModel(this.timestamp);
            return (T) serversCalendarDetailNoDataViewModel;
        }
    }

    public ServersCalendarDetailNoDataViewModel(long timestamp) {
        this.timestamp = timestamp;
        this.errorLiveData = new NonStickyMutableLiveData<>();
        this.wxConfigLiveData = new MutableLiveData<>();
        this.notifySettingLiveData = new MutableLiveData<>();
        this.timeSeconds = (int) (timestamp / 1000);
    }

    /**
     * This and the nine dispatch methods below each call the given function with the value,
     * adapting it to the success and failure callbacks of a request.
     */
    public static final void dispatchConfigError(a50.l_2 function, Object value) {
        l0_2.p(function, "$tmp0");
        function.invoke(value);
    }

    public static final void dispatchConfigSuccess(a50.l_2 function, Object value) {
        l0_2.p(function, "$tmp0");
        function.invoke(value);
    }

    public static final void dispatchFollowError(a50.l_2 function, Object value) {
        l0_2.p(function, "$tmp0");
        function.invoke(value);
    }

    public static final void dispatchFollowSuccess(a50.l_2 function, Object value) {
        l0_2.p(function, "$tmp0");
        function.invoke(value);
    }

    public static final void dispatchReserveError(a50.l_2 function, Object value) {
        l0_2.p(function, "$tmp0");
        function.invoke(value);
    }

    public static final void dispatchReserveSuccess(a50.l_2 function, Object value) {
        l0_2.p(function, "$tmp0");
        function.invoke(value);
    }

    public static final void dispatchSettingError(a50.l_2 function, Object value) {
        l0_2.p(function, "$tmp0");
        function.invoke(value);
    }

    public static final void dispatchSettingSuccess(a50.l_2 function, Object value) {
        l0_2.p(function, "$tmp0");
        function.invoke(value);
    }

    public static final void dispatchSubscribeError(a50.l_2 function, Object value) {
        l0_2.p(function, "$tmp0");
        function.invoke(value);
    }

    public static final void dispatchSubscribeSuccess(a50.l_2 function, Object value) {
        l0_2.p(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Only the first call has an effect. A non-null setting supplies byApp; a null one falls back
     * to the stored preference "servers_calendar_by_app", which defaults to true when unset. A
     * later setByApp is therefore not overwritten.
     */
    public final void applyNotifySetting(@m_2 ServerCalendarNotifySetting serverCalendarNotifySetting) {
        if (this.settingLoaded) {
            return;
        }
        this.byApp = serverCalendarNotifySetting != null ? serverCalendarNotifySetting.getByApp() : PreferenceHelper.getBoolean("servers_calendar_by_app", true);
        this.settingLoaded = true;
    }

    public final boolean getByApp() {
        return this.byApp;
    }

    public final boolean getByWechat() {
        return this.byWechat;
    }

    @l_2
    public final NonStickyMutableLiveData<Throwable> getErrorLiveData() {
        return this.errorLiveData;
    }

    @l_2
    public final MutableLiveData<ServerCalendarNotifySetting> getNotifySettingLiveData() {
        return this.notifySettingLiveData;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getTimeSeconds() {
        return this.timeSeconds;
    }

    @l_2
    public final MutableLiveData<WXSubscribeMsgConfig> getWxConfigLiveData() {
        return this.wxConfigLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void loadNotifySetting(@l_2 String gameId) {
        l0_2.p(gameId, "gameId");
        // When the user is not logged in, no request is made and null is posted, the same value a
        // failed request posts.
        if (!DialogHelper.isLoggedIn()) {
            this.notifySettingLiveData.postValue(null);
            return;
        }
        k0_2 request = RetrofitManager.getInstance().getNewApi().getServerNotifySetting(gameId, String.valueOf(this.timeSeconds)).c1(b_2.d()).H0(q20.a_2.c());
        final a50.l_2 onSettingLoaded = setting -> {
            getNotifySettingLiveData().postValue((ServerCalendarNotifySetting) setting);
            return s2_2.a;
        };
        g_2 onSuccess = value -> dispatchSettingSuccess(onSettingLoaded, value);
        // Failure posts null instead of using errorLiveData, so observers cannot tell a failed
        // load from "no setting" or a logged-out user.
        final a50.l_2 onSettingFailed = throwable -> {
            getNotifySettingLiveData().postValue(null);
            return s2_2.a;
        };
        request.a1(onSuccess, value -> dispatchSettingError(onSettingFailed, value));
    }

    @SuppressLint({"CheckResult"})
    public final void loadWxConfig() {
        // The config is requested with a filter of type "server_new", the same filter
        // subscribeWxMessage posts under.
        k0_2 request = RetrofitManager.getInstance().getNewApi().getWxSubscribeMsgConfig(FilterQueryBuilder.build("type", "server_new")).c1(b_2.d()).H0(q20.a_2.c());
        final a50.l_2 onConfigLoaded = config -> {
            getWxConfigLiveData().postValue((WXSubscribeMsgConfig) config);
            return s2_2.a;
        };
        g_2 onSuccess = value -> dispatchConfigSuccess(onConfigLoaded, value);
        final a50.l_2 onConfigFailed = throwable -> {
            getErrorLiveData().postValue((Throwable) throwable);
            return s2_2.a;
        };
        request.a1(onSuccess, value -> dispatchConfigError(onConfigFailed, value));
    }

    @SuppressLint({"CheckResult"})
    public final void reserveServer(@l_2 String gameId) {
        l0_2.p(gameId, "gameId");
        k0_2 request = RetrofitManager.getInstance().getNewApi().reserveServer(gameId, String.valueOf(this.timeSeconds)).c1(b_2.d()).H0(q20.a_2.c());
        // The reserve response itself is ignored; success only triggers a reload, so the new state
        // reaches observers through notifySettingLiveData.
        final a50.l_2 onReserved = response -> {
            loadNotifySetting(gameId);
            return s2_2.a;
        };
        g_2 onSuccess = value -> dispatchReserveSuccess(onReserved, value);
        final a50.l_2 onReserveFailed = throwable -> {
            getErrorLiveData().postValue((Throwable) throwable);
            return s2_2.a;
        };
        request.a1(onSuccess, value -> dispatchReserveError(onReserveFailed, value));
    }

    public final void setByApp(boolean byApp) {
        this.byApp = byApp;
    }

    @SuppressLint({"CheckResult"})
    public final void subscribeWxMessage(@l_2 String gameId, @m_2 String openId, @m_2 String templateId, @l_2 String action, @l_2 String reserved, int scene) {
        l0_2.p(gameId, "gameId");
        l0_2.p(action, "action");
        l0_2.p(reserved, "reserved");
        e0_2 jsonRequestBodyObject = ExtensionsKt.toJsonRequestBodyObject(a1_2.W(q1_2.a("openid", openId), q1_2.a("template_id", templateId), q1_2.a("action", action), q1_2.a("scene", Integer.valueOf(scene)), q1_2.a("user_id", reserved)));
        k0_2 request = RetrofitManager.getInstance().getNewApi().postWxSubscribeMsg(FilterQueryBuilder.build("type", "server_new"), jsonRequestBodyObject).c1(b_2.d()).H0(q20.a_2.c());
        final a50.l_2 onSubscribed = response -> {
            updateNotifySettings(gameId);
            return s2_2.a;
        };
        g_2 onSuccess = value -> dispatchSubscribeSuccess(onSubscribed, value);
        final a50.l_2 onSubscribeFailed = throwable -> {
            getErrorLiveData().postValue((Throwable) throwable);
            return s2_2.a;
        };
        request.a1(onSuccess, value -> dispatchSubscribeError(onSubscribeFailed, value));
    }

    @SuppressLint({"CheckResult"})
    public final void updateNotifySettings(@l_2 String gameId) {
        l0_2.p(gameId, "gameId");
        e0_2 jsonRequestBodyObject = ExtensionsKt.toJsonRequestBodyObject(a1_2.W(q1_2.a("by_app", Boolean.valueOf(this.byApp)), q1_2.a("by_wechat", Boolean.valueOf(this.byWechat))));
        k0_2 request = RetrofitManager.getInstance().getNewApi().updateServerNotifySetting(gameId, String.valueOf(this.timeSeconds), jsonRequestBodyObject).c1(b_2.d()).H0(q20.a_2.c());
        // After a successful update the setting is fetched again, so observers receive the
        // server's copy rather than the values that were sent.
        final a50.l_2 onUpdated = response -> {
            loadNotifySetting(gameId);
            return s2_2.a;
        };
        g_2 onSuccess = value -> dispatchFollowSuccess(onUpdated, value);
        final a50.l_2 onUpdateFailed = throwable -> {
            getErrorLiveData().postValue((Throwable) throwable);
            return s2_2.a;
        };
        request.a1(onSuccess, value -> dispatchFollowError(onUpdateFailed, value));
    }
}
