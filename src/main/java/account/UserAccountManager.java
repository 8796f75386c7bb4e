/*
 * Holds the signed-in account's login token and profile in memory, in default SharedPreferences
 * and in LiveData, and runs login, session restore, profile edits, identity certification and
 * logout against the REST API. A login sends credentials to the endpoint for its LoginType, saves
 * the returned token, then validates it by loading the profile and a QyToken before finishLogin
 * persists the profile and notifies listeners and routed services. The constructor restores a
 * saved session through the same validation with a null LoginType, which means no login toast and
 * no logout on failure. Requests run on the io scheduler and report on the main thread.
 */
package account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.bridge2.AppLaunchListener;
import app.bridge2.ChannelInfo;
import app.bridge2.DialogService;
import app.bridge2.DocumentLoader;
import app.bridge2.ErrorHandler;
import app.bridge2.ProfileRefresher;
import app.bridge2.PostLoginTask;
import app.bridge2.ServiceLifecycle;
import app.bridge2.VipProvider;
import app.bridge2.WechatConfigProvider;
import core.ApplicationDelegate;
import com.gh.gamecenter.R;
import com.therouter.TheRouter;
import app.login.CaptchaRequester;
import app.login.QuickLoginManager;
import app.login.ThirdPartyLogin;
import app.login.VerificationEventTracker;
import app.navigation.UnreadMessageSource;
import app.tracking.ExtensionsKt;
import app.tracking.EnvHelper;
import app.tracking.NetworkUtils3;
import app.tracking.SensorsBridge;
import com.gh.common.util.Utils;
import toast.ToastUtils;
import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.AvatarBorderEntity;
import com.gh.gamecenter.feature.entity.BackgroundImageEntity;
import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.QyToken;
import com.gh.gamecenter.login.entity.IdCardEntity;
import com.gh.gamecenter.login.entity.LoginTokenEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.login.retrofit.ApiService;
import com.gh.gamecenter.login.retrofit.RetrofitManager;

import java.io.IOException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import security.RsaEncryptionManager;

import ui.events.PairListener;

public class UserAccountManager {
    /**
     * Prefix that updateUserInfo strips from a mobile value before sending it as encrypted_mobile;
     * it is 17 characters long, which is what substring(17) removes, so "encrypted_mobile:abc"
     * yields "abc".
     */
    public static final String ENCRYPTED_MOBILE_PREFIX = "encrypted_mobile:";

    /**
     * Prefix that makes updateUserInfo send the rest as a plain mobile field; its 7 characters are
     * what substring(7) removes, so "mobile:123" yields "123".
     */
    public static final String MOBILE_PREFIX = "mobile:";

    /**
     * In-memory profile, set through cacheUserInfo and cleared by logout; updateUserInfo edits it
     * in place after a successful request and then persists it.
     */
    public UserInfoEntity userInfo;

    /**
     * Carries the current profile, or a failed login or validation result holding only the
     * throwable and HttpException; logout posts null, so observers must accept null.
     */
    public final MediatorLiveData<ApiResponse<UserInfoEntity>> userInfoData = new MediatorLiveData<>();
    /**
     * Result channel for profile edits and certification: success posts a profile, submitIdCard's
     * failure posts null, and updateUserInfo's failure posts the error response.
     */
    public final MediatorLiveData<ApiResponse<UserInfoEntity>> userInfoUpdateData = new MediatorLiveData<>();
    /**
     * Posted true or false when an edit of the background key succeeds or fails.
     */
    public final MediatorLiveData<Boolean> backgroundStatusData = new MediatorLiveData<>();
    /**
     * Posted true or false when an edit of the icon_border key succeeds or fails.
     */
    public final MediatorLiveData<Boolean> iconBorderStatusData = new MediatorLiveData<>();
    /**
     * Token mirrored by cacheLoginToken and set back to null by logout.
     */
    public LoginTokenEntity loginToken;
    public final MediatorLiveData<LoginTokenEntity> loginTokenData = new MediatorLiveData<>();

    public ApiService api;
    public Context context;
    /**
     * Backing store for the JSON kept under "userTokenKey" and "userInfoKey", which
     * restoreLoginState and getUserInfoLiveData read back.
     */
    public final SharedPreferences preferences;

    /**
     * True until the first login, restore or validation path completes; each completion path fires
     * initListener only while this is true and then clears it.
     */
    public boolean firstRun = true;
    public InitListener initListener;

    public static UserAccountManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * INSTANCE is built when this holder class is first initialised, which the JVM does once under
     * its class-init lock, so the constructor and its session restore run a single time.
     */
    public static class InstanceHolder {
        public static final UserAccountManager INSTANCE = new UserAccountManager();

        public static UserAccountManager get() {
            return INSTANCE;
        }
    }

    public MediatorLiveData<Boolean> getIconBorderStatusData() {
        return iconBorderStatusData;
    }

    public MediatorLiveData<Boolean> getBackgroundStatusData() {
        return backgroundStatusData;
    }

    /**
     * Used only for the side effect of re-posting the cached or stored profile into userInfoData.
     */
    public void reloadUserInfo() {
        getUserInfoLiveData();
    }

    /**
     * context, api and preferences must be assigned before restoreLoginState, which reads
     * preferences and may call the API or logout.
     */
    public UserAccountManager() {
        context = ApplicationDelegate.getApplication().getApplicationContext();
        api = RetrofitManager.getInstance().getApi();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        restoreLoginState();
    }

    /**
     * Login without a callback; the outcome reaches observers only through userInfoData and
     * loginTokenData.
     */
    public void login(JSONObject body, LoginType type) {
        loginWithParams(body, type, null);
    }

    /**
     * Adds device info to body, picks the endpoint and identifier field for loginType, and on
     * success saves the token and starts validation; callback receives onFirst with the token or
     * onSecond with the failed response. An unknown type, or a missing identifier field that makes
     * getString throw before request is assigned, ends the call with no request and no callback.
     */
    public void loginWithParams(JSONObject body, final LoginType loginType, final PairListener<LoginTokenEntity, ApiResponse<LoginTokenEntity>> callback) {
        Observable<LoginTokenEntity> request = null;
        String id = null;
        try {
            body.put("device", NetworkUtils3.buildDeviceInfo(context.getApplicationContext()));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString());
            if (loginType == LoginType.weibo) {
                id = body.getString("uid");
                request = api.loginByWeibo(requestBody);
            } else if (loginType == LoginType.qq) {
                id = body.getString("openid");
                request = api.loginByQQ(requestBody);
            } else if (loginType == LoginType.wechat) {
                id = body.getString("openid");
                request = api.loginByWechat(requestBody);
            } else if (loginType == LoginType.douyin) {
                id = body.getString("openid");
                request = api.loginByDouYin(requestBody);
            } else if (loginType == LoginType.phone) {
                // Prefers encrypted_mobile and falls back to mobile; with neither present the id
                // is an empty string, because optString returns its default instead of throwing.
                id = body.optString("encrypted_mobile", body.optString("mobile"));
                request = api.loginByMobile(requestBody);
            } else if (loginType == LoginType.oauth) {
                id = body.getString("token");
                // OAuth logins use the API instance from getNewApi rather than the api field.
                request = RetrofitManager.getInstance().getNewApi().loginByOauth(requestBody);
            } else {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // request is still null here when a JSONException interrupted the branch above.
        if (request == null) {
            return;
        }
        final String finalId = id;
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<LoginTokenEntity>() {
                    @Override
                    public void onResponse(LoginTokenEntity loginToken) {
                        super.onResponse(loginToken);
                        // The login type is stored as the enum name, which logout later compares
                        // with "qq".
                        loginToken.setLoginType(loginType.name());
                        loginToken.setId(finalId);
                        // saveToken persists the token and starts validateToken, so loginTokenData
                        // updates before the profile is known.
                        saveToken(loginToken, loginType);
                        WechatConfigProvider wechatConfigProvider = TheRouter.get(WechatConfigProvider.class);
                        if (wechatConfigProvider != null) {
                            wechatConfigProvider.update(null);
                        }
                        if (callback != null) {
                            callback.onFirst(loginToken);
                        }
                    }

                    @Override
                    public void onApiFailure(ApiResponse<LoginTokenEntity> response) {
                        super.onApiFailure(response);
                        try {
                            HttpException httpException = response.getHttpException();
                            // The failure is republished as a profile-typed response so observers
                            // of userInfoData also see the login failure.
                            ApiResponse<UserInfoEntity> response2 = new ApiResponse<UserInfoEntity>();
                            response2.setThrowable(response.getThrowable());
                            response2.setHttpException(httpException);
                            userInfoData.postValue(response2);
                            if (LoginType.qq.equals(loginType)) {
                                ThirdPartyLogin.logoutQq();
                            }
                            if (LoginType.oauth.equals(loginType)) {
                                ToastUtils.showToast(context, context.getString(R.string.oauth_login_failed));
                            } else if (null != httpException) {
                                // For 400 and 403 the JSON error body's code field picks the
                                // message: 400 goes to CaptchaRequester, 403 with code 403092 gets
                                // a fixed text, and other 403 codes are formatted, so a body
                                // {"code":403001} shows error_code_format with 403001. Other
                                // statuses show the HTTP status itself.
                                if (httpException.code() == 400 || httpException.code() == 403) {
                                    String res = httpException.response().errorBody().string();
                                    int code = new JSONObject(res).getInt("code");
                                    if (httpException.code() == 400) {
                                        CaptchaRequester.showErrorCode(context, code);
                                    } else if (code == 403092) {
                                        ToastUtils.showToast(context, "填写邀请码错误");
                                    } else {
                                        ToastUtils.showToast(context, context.getString(R.string.error_code_format, code));
                                    }
                                } else {
                                    ToastUtils.showToast(context, context.getString(R.string.error_code_format, httpException.code()));
                                }
                            } else {
                                ToastUtils.showToast(context, context.getString(R.string.error_network));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (callback != null) {
                            callback.onSecond(response);
                        }
                    }
                });
    }

    /**
     * The token is written to preferences before caching, so a restart can restore it even if
     * validation never finishes.
     */
    public final void saveToken(LoginTokenEntity loginToken, LoginType type) {
        String tokenJson = JsonUtils.toJson(loginToken);
        SharedPrefsHelper.putStringSafely(preferences, "userTokenKey", tokenJson);
        cacheLoginToken(loginToken);
        validateToken(type);
    }

    /**
     * Loads the profile from the tokens:validate URL, then chains fetchQyTokenFor to pair it with
     * a QyToken; a null loginType marks a silent restore rather than a user login.
     */
    public void validateToken(final LoginType loginType) {
        api.getUserInfo(EnvHelper.getAndApiBaseUrl() + "tokens:validate")
                .flatMap(this::fetchQyTokenFor)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createValidateResponse(loginType));
    }

    /**
     * On success finishLogin runs directly, or is handed to DialogService.verifyToken as its
     * completion callback when that service is registered and a token exists; verifyToken gets the
     * token or an empty string and the user id or "". Failures go to onUserInfoLoaded.
     */
    public final Response<Pair<QyToken, UserInfoEntity>> createValidateResponse(final LoginType loginType) {
        return new Response<Pair<QyToken, UserInfoEntity>>() {
            @Override
            public void onResponse(Pair<QyToken, UserInfoEntity> pair) {
                super.onResponse(pair);
                QyToken token = pair.getFirst();
                UserInfoEntity userInfo = pair.getSecond();
                DialogService dialogService = TheRouter.get(DialogService.class);
                if (dialogService != null && token != null) {
                    String token2 = token.getTokenOrEmpty();
                    String userId = "";
                    if (userInfo != null) {
                        userId = userInfo.getUserId();
                    }
                    // getUserId may return null, so an empty id is passed instead.
                    String finalUserId = userId != null ? userId : "";
                    dialogService.verifyToken(token2, finalUserId, () -> {
                        finishLogin(userInfo, loginType);
                        return null;
                    });
                    return;
                }
                finishLogin(userInfo, loginType);
            }

            @Override
            public void onApiFailure(ApiResponse<Pair<QyToken, UserInfoEntity>> response) {
                super.onApiFailure(response);
                onUserInfoLoaded(loginType, response);
            }
        };
    }

    /**
     * For a real login it republishes the error, reports it through ErrorHandler with the label
     * from toChinese(), and logs out. For a restore with null loginType it keeps the session and,
     * when a stored profile exists, rechecks its QyToken with a no-op callback. Both branches then
     * complete the first-run signal.
     */
    public final void onUserInfoLoaded(LoginType loginType, ApiResponse<Pair<QyToken, UserInfoEntity>> response) {
        if (loginType != null) {
            ApiResponse<UserInfoEntity> response2 = new ApiResponse<>();
            response2.setThrowable(response.getThrowable());
            response2.setHttpException(response.getHttpException());
            userInfoData.setValue(response2);
            ErrorHandler errorHandler = TheRouter.get(ErrorHandler.class);
            if (errorHandler != null) {
                errorHandler.handleError(context, response.getHttpException(), loginType.toChinese(), false);
            }
            logout();
        } else {
            String localUserInfo = preferences.getString("userInfoKey", null);
            if (!TextUtils.isEmpty(localUserInfo)) {
                UserInfoEntity info = JsonUtils.fromJson(localUserInfo, UserInfoEntity.class);
                verifyQyToken(info.getUserId(), UserAccountManager::emptyCallback);
            }
        }
        if (firstRun && initListener != null) {
            initListener.onReady();
        }
        firstRun = false;
    }

    /**
     * Clears the session from UserSession, the fields, both LiveData, both preference keys and the
     * regulation test status, then resets the routed services and prefetches quick login.
     */
    @SuppressLint("CheckResult")
    public void logout() {
        // Read before UserSession.clear() wipes it, because tracking and the push alias removal
        // need the old id.
        String userId = UserSession.getInstance().getUserId();
        SensorsBridge.trackLoginState(userId);
        if ((UserSession.getInstance().getLoginToken() != null)) {
            // Matches LoginType.qq.name(), which loginWithParams stored as the token's login type.
            if ("qq".equals(UserSession.getInstance().getLoginToken().getLoginType())) {
                ThirdPartyLogin.logoutQq();
            }
        }
        UserSession.getInstance().clear();
        // Alias removal is skipped when no user id was set, as when restoreLoginState logs out
        // with nothing saved.
        if (!TextUtils.isEmpty(userId)) {
            AppLaunchListener appLaunchListener = TheRouter.get(AppLaunchListener.class);
            if (appLaunchListener != null) {
                // Passing an error handler keeps a failing alias call from reaching RxJava's
                // global error handler.
                appLaunchListener.unsetJPushAlias(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(result -> onLogoutSuccess(result), throwable -> onLogoutError(throwable));
            }
        }
        // postValue may be called from any thread, and observers then receive null on the main
        // thread.
        userInfoData.postValue(null);
        loginTokenData.postValue(null);
        if (loginToken != null) {
            loginToken = null;
        }
        if (userInfo != null) {
            userInfo = null;
        }
        SharedPrefsHelper.putStringSafely(preferences, "userTokenKey", null);
        SharedPrefsHelper.putStringSafely(preferences, "userInfoKey", null);
        SharedPrefsHelper.putString2("regulation_test_pass_status", "");
        ServiceLifecycle serviceLifecycle = TheRouter.get(ServiceLifecycle.class);
        if (serviceLifecycle != null) {
            // finishLogin calls stop() on the same service after a sign-in; logout starts it
            // again.
            serviceLifecycle.start();
        }
        // Listeners on the default EventBus receive this tag; finishLogin posts "login_tag"
        // instead.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EBReuse("logout_tag"));
        ProfileRefresher profileRefresher = TheRouter.get(ProfileRefresher.class);
        if (profileRefresher != null) {
            profileRefresher.refresh();
        }
        QuickLoginManager.prefetch(context);
        DialogService dialogService = TheRouter.get(DialogService.class);
        if (dialogService != null) {
            dialogService.reset();
        }
        VipProvider vipProvider = TheRouter.get(VipProvider.class);
        if (vipProvider != null) {
            vipProvider.clear();
        }
    }

    /**
     * Fetches the QyToken for userId and passes a non-empty token with success to
     * DialogService.verifyToken. success is invoked directly when the returned token is empty or
     * the request fails; when the response holds no data, or no DialogService is registered, this
     * method invokes nothing.
     */
    @SuppressLint("CheckResult")
    public void verifyQyToken(String userId, Function0<Unit> success) {
        RetrofitManager.getInstance().getNewApi().getQyToken(userId, "gjonline_vip")
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<BaseEntity<QyToken>>() {
                    @Override
                    public void onSuccess(BaseEntity<QyToken> qyTokenBaseEntity) {
                        QyToken qyToken = qyTokenBaseEntity.getData();
                        if (qyToken != null) {
                            String token = qyToken.getToken();
                            if (!token.isEmpty()) {
                                DialogService dialogService = TheRouter.get(DialogService.class);
                                if (dialogService != null) {
                                    dialogService.verifyToken(token, userId, success);
                                    return;
                                }
                                return;
                            }
                            if (success != null) {
                                success.invoke();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Exception e) throws IOException {
                        super.onFailure(e);
                        if (success != null) {
                            success.invoke();
                        }
                    }
                });
    }

    /**
     * If a completion path already ran, onReady fires at once; otherwise it fires from whichever
     * completion path runs first.
     */
    public void setInitListener(InitListener initListener) {
        this.initListener = initListener;
        if (!firstRun) {
            initListener.onReady();
        }
    }

    /**
     * Only non-null arguments overwrite UserSession, so the token and the profile can be cached
     * separately.
     */
    public void cacheUser(LoginTokenEntity token, UserInfoEntity userInfo) {
        if (token != null) {
            UserSession.getInstance().setLoginToken(token);
        }
        if (userInfo != null) {
            UserSession.getInstance().setUserInfo(userInfo);
        }
    }

    /**
     * Sends name and id number RSA-encrypted under encrypted_id_card, or as the JSON object under
     * id_card when encrypt returns null; success refreshes the profile. An exception while
     * building the request is only printed and nothing is sent.
     */
    @SuppressLint("CheckResult")
    public void submitCertification(String username, String idNumber) {
        try {
            JSONObject idCard = new JSONObject();
            idCard.put("id", idNumber);
            idCard.put("name", username);
            String encryptedIdCardInfo = RsaEncryptionManager.INSTANCE.encrypt(idCard.toString());
            JSONObject body = new JSONObject();
            if (encryptedIdCardInfo != null) {
                body.put("encrypted_id_card", encryptedIdCardInfo);
            } else {
                body.put("id_card", idCard);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString());
            RetrofitManager.getInstance().getApi().postSyncCertification(requestBody)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Response<ResponseBody>() {
                        // Only the base class handles failure; nothing is posted to LiveData.
                        @Override
                        public void onApiFailure(ApiResponse<ResponseBody> response) {
                            super.onApiFailure(response);
                        }

                        @Override
                        public void onResponse(@androidx.annotation.Nullable ResponseBody response) {
                            super.onResponse(response);
                            ProfileRefresher profileRefresher = TheRouter.get(ProfileRefresher.class);
                            if (profileRefresher != null) {
                                profileRefresher.refresh();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * payload is the id-card JSON and is sent with the same encryption fallback; its parsed
     * IdCardEntity is stored on the cached profile after success, and revise is passed to the
     * verification tracker.
     */
    @SuppressLint("CheckResult")
    public final void submitIdCard(String payload, Boolean revise) {
        try {
            JSONObject idCard = new JSONObject(payload);
            String encryptedIdCardInfo = RsaEncryptionManager.INSTANCE.encrypt(idCard.toString());
            JSONObject body = new JSONObject();
            if (encryptedIdCardInfo != null) {
                body.put("encrypted_id_card", encryptedIdCardInfo);
            } else {
                body.put("id_card", idCard);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString());
            IdCardEntity entity = JsonUtils.fromJson(payload, IdCardEntity.class);
            RetrofitManager.getInstance().getApi().postCertification(requestBody)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BiResponse<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody response) {
                            // A placeholder profile is posted first as the success signal;
                            // persistUserInfo below then posts the real profile to the same
                            // LiveData when one is cached.
                            ApiResponse<UserInfoEntity> response2 = new ApiResponse<>();
                            response2.setData(new UserInfoEntity());
                            userInfoUpdateData.postValue(response2);
                            if (userInfo != null) {
                                userInfo.setIdCard(entity);
                                persistUserInfo(userInfo, true);
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response.string());
                                // The tracker gets 1 for a minor and 2 otherwise, and the failure
                                // path sends 0; a response without a boolean minor skips tracking.
                                boolean minor = jsonObject.getBoolean("minor");
                                VerificationEventTracker.INSTANCE.trackVerificationFinished(revise, minor ? 1 : 2);
                            } catch (Throwable ignore) {
                            }
                            DocumentLoader documentLoader = TheRouter.get(DocumentLoader.class);
                            if (documentLoader != null) {
                                documentLoader.clear();
                            }
                        }

                        @Override
                        public void onFailure(@androidx.annotation.NonNull Exception e) {
                            // null on this LiveData tells observers the certification failed.
                            userInfoUpdateData.postValue(null);
                            ErrorHandler errorHandler = TheRouter.get(ErrorHandler.class);
                            if (errorHandler != null) {
                                // Only an HttpException is forwarded; any other error reaches
                                // ErrorHandler as null.
                                errorHandler.handleError(ApplicationDelegate.getApplication(), e instanceof HttpException ? (HttpException) e : null, "", true);
                            }
                            VerificationEventTracker.INSTANCE.trackVerificationFinished(revise, 0);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null profile counts as a failed validation. Otherwise the profile is persisted with update
     * false, which also triggers a profile refresh, and the service lifecycle stops. The toast,
     * login event, unread reset, push alias and post-login task run only for a real login, not for
     * a restore with null loginType.
     */
    @SuppressLint("CheckResult")
    public final void finishLogin(UserInfoEntity info, LoginType loginType) {
        if (info == null) {
            // An empty ApiResponse holds no throwable, so for a real login onUserInfoLoaded logs
            // out with a null HttpException.
            onUserInfoLoaded(loginType, new ApiResponse<>());
        } else {
            persistUserInfo(info, false);
            ServiceLifecycle serviceLifecycle = TheRouter.get(ServiceLifecycle.class);
            if (serviceLifecycle != null) {
                serviceLifecycle.stop();
            }
            UserSession.getInstance().checkRegulationTest();
            if (loginType != null) {
                ToastUtils.showToast(context, R.string.login_success);
                org.greenrobot.eventbus.EventBus.getDefault().post(new EBReuse("login_tag"));
                UnreadMessageSource unreadMessageSource = TheRouter.get(UnreadMessageSource.class);
                if (unreadMessageSource != null) {
                    unreadMessageSource.clearUnread();
                }
                AppLaunchListener appLaunchListener = TheRouter.get(AppLaunchListener.class);
                if (appLaunchListener != null) {
                    appLaunchListener.setJPushAlias(info.getUserId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(userId -> onLoginSuccess(userId), throwable -> onLoginError(throwable));
                }
                PostLoginTask postLoginTask = TheRouter.get(PostLoginTask.class);
                if (postLoginTask != null) {
                    postLoginTask.run();
                }
            }
            // Tracking runs only when a token is cached in UserSession, and the login result event
            // only for a real login.
            if ((UserSession.getInstance().getLoginToken() != null)) {
                ChannelInfo channelInfo = TheRouter.get(ChannelInfo.class);
                // A first login is reported as "active_register" through the channel reporter.
                if (UserSession.getInstance().getLoginToken().isFirstLogin()) {
                    channelInfo.getReporter().track("active_register");
                }
                SensorsBridge.trackLogin(UserSession.getInstance().getUserId());
                if (loginType != null) {
                    SensorsBridge.trackEventArgs("LoginResult", "login_type", loginType.toChinese(), "login_result", "成功");
                }
            }
        }
        if (firstRun && initListener != null) {
            initListener.onReady();
        }
        firstRun = false;
    }

    /**
     * Writes the profile JSON under "userInfoKey" before caching; update chooses what
     * cacheUserInfo notifies.
     */
    public final void persistUserInfo(UserInfoEntity userInfo, boolean update) {
        String userInfoStr = JsonUtils.toJson(userInfo);
        SharedPrefsHelper.putStringSafely(preferences, "userInfoKey", userInfoStr);
        cacheUserInfo(userInfo, update);
    }

    /**
     * Updates UserSession, the field and loginTokenData, in that order.
     */
    public final void cacheLoginToken(LoginTokenEntity loginToken) {
        cacheUser(loginToken, null);
        this.loginToken = loginToken;
        loginTokenData.postValue(loginToken);
    }

    /**
     * userInfoData gets the profile in both cases; update true also notifies userInfoUpdateData
     * for edits, while false asks ProfileRefresher to refresh, as after login or restore.
     */
    public void cacheUserInfo(UserInfoEntity userInfo, boolean update) {
        cacheUser(null, userInfo);
        this.userInfo = userInfo;
        userInfoData.postValue(new ApiResponse<>(userInfo));
        if (update) {
            userInfoUpdateData.postValue(new ApiResponse<>(userInfo));
        } else {
            ProfileRefresher profileRefresher = TheRouter.get(ProfileRefresher.class);
            if (profileRefresher != null) {
                profileRefresher.refresh();
            }
        }
    }

    /**
     * id_card goes to submitIdCard; background and icon_border expect info as JSON and nest it as
     * an object; mobile is split by prefix; other keys are sent as a plain string, and device info
     * is added to the body. On success the matching field of userInfo is set and the profile is
     * persisted with update true.
     */
    @SuppressLint("CheckResult")
    public void updateUserInfo(String info, String key, Boolean modify) {
        if ("id_card".equals(key)) {
            submitIdCard(info, modify);
            return;
        }
        JSONObject body = new JSONObject();
        // A mobile number without a prefix is sent as encrypted_mobile
        String mobileKey = "encrypted_mobile";
        String mobileValue = null;
        try {
            if (key.equals("background") || key.equals("icon_border")) {
                body = new JSONObject();
                body.put(key, new JSONObject(info));
                // mobileKey is cleared for every non-mobile key; finalKey and finalValue are read
                // only in the mobile case of the success handler.
                mobileKey = null;
            } else if (key.equals("mobile")) {
                if (info.startsWith(ENCRYPTED_MOBILE_PREFIX)) {
                    mobileValue = info.substring(17);
                } else if (info.startsWith(MOBILE_PREFIX)) {
                    mobileKey = "mobile";
                    mobileValue = info.substring(7);
                } else {
                    mobileValue = info;
                }
                body.put(mobileKey, mobileValue);
            } else {
                body.put(key, info);
                mobileKey = null;
            }
            body.put("device", NetworkUtils3.buildDeviceInfo(context.getApplicationContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString());
        final String finalKey = mobileKey;
        final String finalValue = mobileValue;
        // The user id in the request comes from UserSession, not from the userInfo field.
        api.changeUserInfo(requestBody, UserSession.getInstance().getUserId()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(ResponseBody responseBody) {
                super.onResponse(responseBody);
                // A key not listed changes no field, but the profile is still persisted below.
                switch (key) {
                    case "background":
                        userInfo.setBackground(JsonUtils.fromJson(info, BackgroundImageEntity.class));
                        backgroundStatusData.postValue(true);
                        break;
                    case "icon":
                        userInfo.setIcon(info);
                        break;
                    case "icon_border":
                        userInfo.setIconBorder(JsonUtils.fromJson(info, AvatarBorderEntity.class));
                        iconBorderStatusData.postValue(true);
                        break;
                    case "name":
                        userInfo.setName(info);
                        break;
                    case "mobile":
                        // Only the mobile field matching what was sent keeps a value; the other is
                        // cleared.
                        if ("encrypted_mobile".equals(finalKey)) {
                            userInfo.setEncryptedMobile(finalValue);
                            userInfo.setMobile(null);
                        } else {
                            userInfo.setMobile(finalValue);
                            userInfo.setEncryptedMobile(null);
                        }
                        break;
                    case "qq":
                        userInfo.setQq(info);
                        break;
                    case "region":
                        userInfo.setRegion(info);
                        break;
                    case "gender":
                        userInfo.setGender(info);
                        break;
                    case "introduce":
                        userInfo.setIntroduce(info);
                        break;
                    case "id_card":
                        userInfo.setIdCard(JsonUtils.fromJson(info, IdCardEntity.class));
                        break;
                }
                persistUserInfo(userInfo, true);
            }

            @Override
            public void onApiFailure(ApiResponse<ResponseBody> response) {
                super.onApiFailure(response);
                HttpException httpException = response.getHttpException();
                ApiResponse<UserInfoEntity> response2 = new ApiResponse<>();
                response2.setThrowable(response.getThrowable());
                response2.setHttpException(httpException);
                userInfoUpdateData.postValue(response2);
                if (key.equals("background")) {
                    backgroundStatusData.postValue(false);
                }
                if (key.equals("icon_border")) {
                    iconBorderStatusData.postValue(false);
                }
                // A missing HttpException or a 504 gateway timeout is shown as a network problem;
                // other HTTP errors show the code from the JSON error body through
                // CaptchaRequester.
                if (null == httpException || httpException.code() == 504) {
                    ToastUtils.showToast(context, "请检查网络是否可用");
                } else {
                    try {
                        String res = response.getHttpException().response().errorBody().string();
                        int code = new JSONObject(res).getInt("code");
                        CaptchaRequester.showErrorCode(context, code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Runs from the constructor. A missing stored token, or one lacking a refresh or access token,
     * leads to logout; a refresh token expiring later than server time is cached and validated
     * silently with null loginType; an expired one leads to logout. The logout paths complete the
     * first-run signal here because no validation follows them.
     */
    public void restoreLoginState() {
        String localUserToken = preferences.getString("userTokenKey", null);
        LoginTokenEntity loginToken = null;
        if (!TextUtils.isEmpty(localUserToken)) {
            loginToken = JsonUtils.fromJson(localUserToken, LoginTokenEntity.class);
        }
        if (loginToken == null || loginToken.getRefreshToken() == null || loginToken.getAccessToken() == null) {
            logout();
            if (firstRun && initListener != null) {
                initListener.onReady();
            }
            firstRun = false;
            return;
        }
        // Expiry of the refresh token, not the access token, decides whether the saved session is
        // kept. It is compared with server time from Utils rather than the device clock.
        if (loginToken.getRefreshToken().getExpire() > Utils.getServerTime(context)) {
            cacheLoginToken(loginToken);
            validateToken(null);
            return;
        }
        logout();
        if (firstRun && initListener != null) {
            initListener.onReady();
        }
        firstRun = false;
    }

    /**
     * Puts the QyToken first, reversing the parameter order, to fit Pair<QyToken, UserInfoEntity>.
     */
    public static Pair toUserTokenPair(UserInfoEntity info, QyToken token) throws Exception {
        return new Pair<>(token, info);
    }

    /**
     * Unwraps the QyToken from its BaseEntity and puts it first, ahead of the login token.
     */
    public static Pair toLoginTokenPair(LoginTokenEntity tokenEntity, BaseEntity<QyToken> qyTokenEntity) throws Exception {
        return new Pair<>(qyTokenEntity.getData(), tokenEntity);
    }

    @androidx.annotation.Nullable
    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public MediatorLiveData<ApiResponse<UserInfoEntity>> getUserInfoUpdateLiveData() {
        return userInfoUpdateData;
    }

    /**
     * Re-posts the in-memory profile; otherwise parses the stored JSON and caches it, which also
     * triggers a profile refresh. With neither, the LiveData is returned with its current value.
     */
    public LiveData<ApiResponse<UserInfoEntity>> getUserInfoLiveData() {
        if (userInfo != null) {
            userInfoData.postValue(new ApiResponse<>(userInfo));
        } else {
            String localUserInfo = preferences.getString("userInfoKey", null);
            if (!TextUtils.isEmpty(localUserInfo)) {
                UserInfoEntity userInfoEntity = JsonUtils.fromJson(localUserInfo, UserInfoEntity.class);
                cacheUserInfo(userInfoEntity, false);
            }
        }
        return userInfoData;
    }

    /**
     * A failed QyToken request, or a null data field that RxJava's map rejects as an error,
     * becomes an empty QyToken, so validation still reaches createValidateResponse with the
     * profile.
     */
    public Observable<Pair<QyToken, UserInfoEntity>> fetchQyTokenFor(UserInfoEntity userInfoEntity) {
        String userId = userInfoEntity.getUserId();
        return RetrofitManager.getInstance().getNewApi().getQyToken(userId, "gjonline_vip")
                .map(qyTokenEntity -> qyTokenEntity.getData())
                .onErrorReturnItem(new QyToken())
                .<Pair<QyToken, UserInfoEntity>>map(qyToken -> UserAccountManager.toUserTokenPair(userInfoEntity, qyToken))
                .toObservable();
    }

    /**
     * On error the pair is (null, oldValue), so the caller keeps the login token without a
     * QyToken.
     */
    public Observable<Pair<QyToken, LoginTokenEntity>> fetchQyToken(String userId, LoginTokenEntity oldValue) {
        return RetrofitManager.getInstance().getNewApi().getQyToken(userId, "gjonline_vip")
                .<Pair<QyToken, LoginTokenEntity>>map(qyTokenEntity -> toLoginTokenPair(oldValue, qyTokenEntity))
                .onErrorReturnItem(new Pair<>(null, oldValue))
                .toObservable();
    }

    /**
     * Readiness callback, fired by the first completion path or at registration when one has
     * already run.
     */
    public interface InitListener {
        void onReady();
    }

    /**
     * No-op callback for verifyQyToken; it returns null rather than Unit.INSTANCE, and the callers
     * here ignore the result.
     */
    public static Unit emptyCallback() {
        return null;
    }

    // Results of the login and logout requests are ignored.
    public static void onLoginError(Throwable throwable) throws Exception {
    }

    public static void onLoginSuccess(String s) throws Exception {
    }

    public static void onLogoutError(Throwable throwable) throws Exception {
    }

    public static void onLogoutSuccess(String s) throws Exception {
    }
}
