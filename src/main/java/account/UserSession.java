/*
 * Holds the signed-in user's token and profile in memory and in the default shared preferences,
 * and coordinates refreshing the access token. refreshToken2 posts the refresh token to
 * tokens:refresh and chains a QyToken fetch. It then passes the new token to handleLoginToken,
 * which saves it, reloads the profile through tokens:validate and starts the regulation-test
 * status check. Callers that hit the same stale token while a refresh is in flight are queued in
 * pendingRefreshCallbacks, and all of them receive the result of one request. The class also keeps
 * the chosen community and regulation-test reminder state in preferences.
 */
package account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import core.ApplicationDelegate;

import com.gh.gamecenter.common.eventbus.EBShowDialog;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.QyToken;
import com.gh.gamecenter.login.entity.LoginTokenEntity;
import com.gh.gamecenter.login.entity.TokenEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.login.retrofit.ApiService;
import com.gh.gamecenter.login.retrofit.RetrofitManager;

import device.DeviceInfo;

import app.tracking.EnvHelper;
import app.tracking.NetworkUtils3;

import androidx.annotation.Nullable;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import io.reactivex.ObservableSource;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge2.DialogService;
import app.bridge2.ErrorHandler;
import app.bridge2.ServiceLifecycle;

import com.therouter.TheRouter;

import com.gh.common.util.Utils;
import toast.ToastUtils;

import retrofit2.HttpException;

import kotlin.Unit;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

public class UserSession {

    public UserSession() {
    }

    /**
     * Reports the result of a token refresh or profile reload. onError receives the server's error
     * body when it could be read; otherwise it receives null, "", "null" or a short message,
     * depending on the path.
     */
    public interface LoginCallback {
        void onSuccess2();

        void onError(@Nullable String data);
    }

    /**
     * INSTANCE is created when the holder class is first loaded, which the JVM does once, on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        public final static UserSession INSTANCE = new UserSession();
        public static UserSession get() {
            return INSTANCE;
        }
    }

    public static UserSession getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Static forwarders that the anonymous Response subclasses below call with UserSession.this.
     */
    public static void dispatchUserInfo(final UserSession instance,
                                      UserInfoEntity userInfoEntity) {
        instance.saveUserInfo(userInfoEntity);
    }

    public static void dispatchLoginToken(final UserSession instance,
                                        LoginTokenEntity loginTokenEntity, LoginCallback loginCallback) {
        instance.handleLoginToken(loginTokenEntity, loginCallback);
    }

    public final ApiService getApiService() {
        return RetrofitManager.getInstance().getApi();
    }

    /**
     * Initialised at construction, so the application returned by ApplicationDelegate must already
     * be available when the singleton is first touched.
     */
    public SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationDelegate.getApplication());

    /**
     * Field initialisers run in textual order, so prefs is set before this line reads it; the
     * value is "" when no device key is stored.
     */
    public String deviceKey = prefs.getString("deviceKey", "");

    public LoginTokenEntity loginToken;
    @Nullable
    public UserInfoEntity userInfo;

    /**
     * Non-null only while a refresh request is in flight. It holds every caller waiting on that
     * request, and it is swapped back to null when the request finishes.
     */
    private List<LoginCallback> pendingRefreshCallbacks;

    /**
     * Synchronized on this instance, like refreshToken2. A caller added under the lock either
     * joins the list before it is taken or finds null and starts a new refresh. Returning an empty
     * list instead of null keeps the notify loops simple, and because the list is taken only once,
     * each waiter is notified at most once.
     */
    private synchronized List<LoginCallback> takePendingRefreshCallbacks() {
        List<LoginCallback> callbacks = pendingRefreshCallbacks;
        pendingRefreshCallbacks = null;
        return callbacks != null ? callbacks : new ArrayList<>();
    }

    /**
     * Re-reads preferences only while the cached key is empty, so a key stored after construction
     * is picked up on a later call.
     */
    public String getDeviceKey() {
        if (TextUtils.isEmpty(deviceKey)) {
            deviceKey = prefs.getString("deviceKey", "");
        }
        return deviceKey;
    }

    public LoginTokenEntity getLoginToken() {
        return loginToken;
    }

    /**
     * Returns null when there is no token or no access token; isLoggedIn treats null and empty
     * alike.
     */
    public String getToken() {
        if (loginToken != null && loginToken.getAccessToken() != null) {
            return loginToken.getAccessToken().getValue();
        }
        return null;
    }
    /**
     * Returns "" rather than null without a profile. The result is also appended to preference
     * keys below, so every logged-out check shares the key without a suffix.
     */
    public String getUserId(){
        if (userInfo!=null){
            return userInfo.getUserId();
        }
      return  "";
    }

    @Nullable
    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    /**
     * True only when a profile is loaded and it has an ID card whose id is non-empty.
     */
    public boolean isProfileComplete() {
        return userInfo != null
                && userInfo.getIdCard() != null
                && !TextUtils.isEmpty(userInfo.getIdCard().getId());
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Clears memory only; the token and profile stored under userTokenKey and userInfoKey stay in
     * preferences.
     */
    public void clear() {
        userInfo = null;
        loginToken = null;
    }

    /**
     * oldToken is the access token the failing caller used and must not be null. The synchronized
     * checks let only one caller per stale token start a request. The network call is
     * asynchronous, so the lock is released as soon as it is subscribed.
     */
    public synchronized void refreshToken2(final String oldToken,
                                           final LoginCallback callback) {
        LoginTokenEntity loginToken = getLoginToken();

        // With no token there is nothing to refresh: the caller fails at once and nothing is
        // queued.
        if (loginToken == null) {
            callback.onError(null);
            return;
        }
        //token 已被其他请求刷新，直接返回成功
        if (!oldToken.equals(loginToken.getAccessToken().getValue())) {
            callback.onSuccess2();
            return;
        }

        // A refresh is already running, so this caller joins its waiters instead of sending a
        // second request. Example: three requests fail with token A. The first starts the refresh,
        // the other two are queued here, and all three are answered through refreshCallback.
        if (pendingRefreshCallbacks != null) {
            pendingRefreshCallbacks.add(callback);
            return;
        }
        pendingRefreshCallbacks = new ArrayList<>();
        pendingRefreshCallbacks.add(callback);
        // Notifies every queued caller, including the one that started the refresh. It runs on the
        // response callback, or synchronously under the lock when the refresh token has already
        // expired.
        final LoginCallback refreshCallback = new LoginCallback() {
            @Override
            public void onSuccess2() {
                for (LoginCallback pending : takePendingRefreshCallbacks()) {
                    pending.onSuccess2();
                }
            }

            @Override
            public void onError(@Nullable String data) {
                for (LoginCallback pending : takePendingRefreshCallbacks()) {
                    pending.onError(data);
                }
            }
        };

        TokenEntity refreshToken = loginToken.getRefreshToken();
        // An expired refresh token, compared against server time, means no request is sent: the
        // user is logged out and every waiter gets onError(null).
        if (refreshToken.getExpire() < Utils.getServerTime(ApplicationDelegate.getApplication())) {
            ToastUtils.showToast(ApplicationDelegate.getApplication(), "账号过期，请重新登录!");
            //refresh token 已过期，清空用户相关的内容
            UserAccountManager.getInstance().logout();
            refreshCallback.onError(null);
            return;
        }

        // If building the JSON throws, the exception is only printed and requestBody is passed on
        // as null.
        RequestBody requestBody = null;
        try {
            JSONObject deviceJson = NetworkUtils3.buildDeviceInfo(ApplicationDelegate.getApplication());
            JSONObject json = new JSONObject();
            json.put("refresh_token", refreshToken.getValue());
            json.put("device", deviceJson);

            requestBody = RequestBody.create(MediaType.parse("application/json"),
                    json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getApiService().refreshToken(EnvHelper.getAndApiBaseUrl() + "tokens:refresh", requestBody)
                .flatMap(loginTokenEntity -> requestUserInfo(loginTokenEntity))
                .subscribe(new Response<Pair<QyToken, LoginTokenEntity>>() {
                    // Adapts continueLogin to the callback that handleQyToken takes; it returns
                    // null where the callback's result type is Unit.
                    private Unit continueLogin(LoginTokenEntity loginToken,
                                               LoginCallback callback) {
                        dispatchLoginToken(UserSession.this, loginToken, callback);
                        return null;
                    }

                    @Override
                    public void onResponse(Pair<QyToken, LoginTokenEntity> response) {
                        super.onResponse(response);
                        QyToken qyToken = response.getFirst();
                        LoginTokenEntity loginToken = response.getSecond();
                        DialogService dialogService = TheRouter.get(DialogService.class);
                        // With both a registered DialogService and a QyToken, the new token is
                        // applied only when the service runs the callback, so waiters stay pending
                        // until then. Otherwise the token is applied at once.
                        if (dialogService != null && qyToken != null) {
                            dialogService.handleQyToken(qyToken.getToken(), "", () -> continueLogin(loginToken, refreshCallback));
                        } else {
                            dispatchLoginToken(UserSession.this, loginToken, refreshCallback);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        super.onFailure(error);
                        String responseData = "null";
                        // Only 400, 401 and 403 responses are parsed for an app-level code; other
                        // errors just have their body read as text.
                        if (error != null && (error.code() == 401 || error.code() == 403 || error.code() == 400)) {
                            try {

                                responseData = error.response().errorBody().string();
                                JSONObject json = new JSONObject(responseData);
                                int code = json.getInt("code");

                                // 400802 shows the login exception dialog with the raw body, and
                                // the next check also logs the user out.
                                if (code == 400802) {
                                    EventBus.getDefault().post(new EBShowDialog("loginException", responseData));
                                }

                                if (code == 400401 || code == 400802) {
                                    UserAccountManager.getInstance().logout();
                                }

                                // 403401 and 403404 log out first and then pass the error to the
                                // ErrorHandler service, if one is registered.
                                if (code == 403401 || code == 403404) {
                                    UserAccountManager.getInstance().logout();
                                    ErrorHandler errorHandler =
                                            TheRouter.get(ErrorHandler.class);
                                    if (errorHandler != null) {
                                        errorHandler.handleError(
                                                ApplicationDelegate.getApplication()
                                                .getApplicationContext(), error, "",
                                                false);
                                    }
                                }
                            } catch (Exception e) {
                                // Reached when the body can't be read, isn't JSON or has no
                                // integer code. responseData keeps the body text if it was read,
                                // otherwise the text "null".
                                e.printStackTrace();
                            }
                        } else if (error != null) {
                            try {
                                responseData = error.response().errorBody().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Waiters get the error body, or the text "null" when the error was null
                        // or no body could be read.
                        if (refreshCallback != null) {
                            refreshCallback.onError(responseData);
                        }
                    }
                });
    }

    /**
     * A null token logs out and fails the callback. Otherwise the token is saved before the
     * profile reload starts. The callback is completed by refreshUserInfo, not here, and the
     * service stop and the regulation check run without waiting for that reload.
     */
    public final void handleLoginToken(LoginTokenEntity loginToken, LoginCallback callback) {
        if (loginToken == null) {
            UserAccountManager.getInstance().logout();
            callback.onError("refresh token failed");
            return;
        }

        saveLoginToken(loginToken);

        refreshUserInfo(callback);

        ServiceLifecycle serviceLifecycle = TheRouter.get(ServiceLifecycle.class);
        if (serviceLifecycle != null) {
            serviceLifecycle.stop();
        }

        checkRegulationTest();
    }

    /**
     * Sends the retry marker to tokens:validate. On success the returned profile is stored in
     * memory and preferences before onSuccess2 runs. On failure the error body, or "" if it can't
     * be read, goes to onError. callback may be null.
     */
    public final void refreshUserInfo(final LoginCallback callback) {
        getApiService().getRetryUserInfo(EnvHelper.getAndApiBaseUrl() + "tokens:validate",
                "retry").subscribe(new Response<UserInfoEntity>() {


            @Override
            public void onResponse(UserInfoEntity userInfo) {
                super.onResponse(userInfo);
                dispatchUserInfo(UserSession.this, userInfo);
                if (callback != null) {
                    callback.onSuccess2();
                }
            }

            @Override
            public void onFailure(HttpException error) {
                super.onFailure(error);
                String responseData = "";
                try {
                    responseData = error.response().errorBody().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onError(responseData);
                }
            }

        });
    }

    /**
     * Does nothing unless regulation_test_status is "on" (default "off"). When it is on, this
     * fetches the status for the current user id on the io scheduler and stores its status field
     * as regulation_test_pass_status. Read and parse errors are dropped without notice.
     */
    @SuppressLint("CheckResult")
    public void checkRegulationTest() {
        if (!"on".equals(SharedPrefsHelper.getStringOrDefault("regulation_test_status",
                "off"))) {
            return;
        }
        getApiService().getUserRegulationTestStatus(UserSession.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .subscribe(new BiResponse<okhttp3.ResponseBody>() {
                    @Override
                    public void onSuccess(okhttp3.ResponseBody data) {
                        try {
                            JSONObject object = new JSONObject(data.string());
                            SharedPrefsHelper.putString2("regulation_test_pass_status",
                                    object.getString("status"));
                        } catch (Throwable t) {
                        }
                    }
                });
    }

    /**
     * Copies the previous token's login type and id onto the new token object so they survive a
     * refresh. It then replaces the token in memory and writes it as JSON under userTokenKey.
     */
    public final void saveLoginToken(LoginTokenEntity loginToken) {
        LoginTokenEntity oldLoginToken = getLoginToken();
        if (oldLoginToken != null) {
            loginToken.setLoginType(oldLoginToken.getLoginType());
            loginToken.setId(oldLoginToken.getId());
        }
        setLoginToken(loginToken);
        SharedPrefsHelper.putStringSafely(prefs, "userTokenKey", JsonUtils.toJson(loginToken));
    }

    /**
     * Updates memory first, which also refreshes DeviceInfo, then writes the profile as JSON under
     * userInfoKey.
     */
    public final void saveUserInfo(UserInfoEntity userInfo) {
        setUserInfo(userInfo);
        SharedPrefsHelper.putStringSafely(prefs, "userInfoKey", JsonUtils.toJson(userInfo));
    }

    public void setLoginToken(LoginTokenEntity loginToken) {
        this.loginToken = loginToken;
    }

    /**
     * The community (game forum) the user last chose to ask in, kept in the default shared
     * preferences; "" until one is chosen.
     */
    public String getCommunityId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("community_id", "");
    }

    /**
     * Paired with getCommunityId. setCommunityData writes both keys in one edit; apply updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    public String getCommunityName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("community_name", "");
    }

    public void setCommunityData(Context context, String communityId, String communityName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("community_id", communityId)
                .putString("community_name", communityName)
                .apply();
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
        // Runs on every profile change, including each saveUserInfo.
        DeviceInfo.INSTANCE.refresh();
    }

    /**
     * Each true result records the current time as this user's last reminder, so calls within the
     * next 7 days return false. The window is 7 * 24 * 60 * 60 * 1000 = 604800000 ms, which fits
     * in an int. Example: after a reminder on day 0, a call on day 6 returns false, while a call
     * on day 8 checks the other conditions again.
     */
    public boolean shouldRemindRegulationTest() {
        long lastRemindTime =
                SharedPrefsHelper.getLongOrDefault("regulation_test_last_remind_time"
                        + UserSession.getInstance().getUserId(), 0L);
        //7 天内已提醒过则不再提醒
        if (lastRemindTime != 0 && System.currentTimeMillis() - lastRemindTime <= 7 * 24 * 60 * 60 * 1000) {
            return false;
        }

        // Logged out, test switched off, or test already passed: no reminder is given and no time
        // is recorded.
        if (!isLoggedIn() || !"on".equals(SharedPrefsHelper.getString2("regulation_test_status"))
                || "pass".equals(SharedPrefsHelper.getString2("regulation_test_pass_status"))) {
            return false;
        }
        //记录本次提醒时间
        SharedPrefsHelper.putLong2("regulation_test_last_remind_time"
                + UserSession.getInstance().getUserId(), System.currentTimeMillis());

        return true;
    }

    /**
     * Checks the same three conditions as the reminder, but without the 7-day window and without
     * writing anything.
     */
    public boolean needsRegulationTest() {
        return isLoggedIn() && "on".equals(SharedPrefsHelper.getString2("regulation_test_status"))
                && !"pass".equals(SharedPrefsHelper.getString2("regulation_test_pass_status"));
    }

    /**
     * Declared to throw Exception so it can be used inside the flatMap lambda. The user id is read
     * from the profile already in memory, before the refreshed token's profile is loaded.
     */
    private ObservableSource<Pair<QyToken, LoginTokenEntity>>
    requestUserInfo(
            LoginTokenEntity loginTokenEntity) throws Exception {
        return UserAccountManager.getInstance().fetchQyToken(getUserId(), loginTokenEntity);
    }
}
