/*
 * Keeps the signed-in user's login token and profile in four places at once: fields of this
 * object, the database DAOs, the default shared preference "userToken_id", and UserSession. Login
 * or a restored session produces a token that handleLoginToken stores. It then calls syncUserData
 * or fetchUserInfo, and the callback from createLoginCallback passes the profile to saveUserInfo
 * and setUserInfo. updateUserInfo changes one profile field on the server and saves it locally on
 * success, while logout clears every copy. Database writes go through one single-thread executor,
 * while fields and LiveData values are set on the calling thread.
 */
package com.gh.gamecenter.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.gh.common.util.DeviceUtils;
import com.gh.common.util.GetLoginDataUtils;
import com.gh.common.util.LoginUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.login.entity.LoginTokenEntity;
import com.gh.gamecenter.login.entity.TokenEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import account.UserSession;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import apiservice.ApiService2;
import com.gh.gamecenter.retrofit.service.UserseaService;
import com.fenvifen.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class UserRepository {

    /**
     * One thread, so database writes from this class run one at a time in the order submitted and
     * an update-then-insert pair is never interleaved with another write from here.
     */
    private Executor executor = Executors.newSingleThreadExecutor();
    // 单例仓库
    private static UserRepository instance;
    // Cached user info and login token
    private UserInfoEntity userInfo;
    private LoginTokenEntity loginToken;
    /**
     * Receives profile results and failures from login, restore, refresh and loadUserInfo, and
     * null on logout; loadUserInfo returns this same object every time.
     */
    private final MediatorLiveData<ApiResponse<UserInfoEntity>> userInfoResult = new MediatorLiveData<>();
    /**
     * Receives values only from updateUserInfo, either the saved profile on success (through
     * saveUserInfo with true) or the failure.
     */
    private final MediatorLiveData<ApiResponse<UserInfoEntity>> userInfoUpdateResult = new MediatorLiveData<>();
    /**
     * Receives each token set by setLoginToken and null on logout.
     */
    private final MediatorLiveData<LoginTokenEntity> loginTokenResult = new MediatorLiveData<>();
    private AppDatabase database;
    private Context context;
    private UserseaService userseaService;
    private ApiService2 apiService;
    /**
     * Id of the current token row, also used as the id of the user-info row; null while logged
     * out.
     */
    private String userTokenId;

    /**
     * The stored id is read here and the session is restored only when it is non-empty, so the
     * database lookup in restoreSession runs on whichever thread first calls getInstance.
     */
    private UserRepository(AppDatabase database, Context context) {
        this.context = context;
        userseaService = RetrofitManager.getInstance(context).getUsersea();
        apiService = RetrofitManager.getInstance(context).getApi();
        this.database = database;
        userTokenId = PreferenceManager.getDefaultSharedPreferences(context).getString("userToken_id", null);
        if (!TextUtils.isEmpty(userTokenId)) {
            restoreSession();
        }
    }

    /**
     * Only the first call's database and context are used; arguments to later calls are ignored
     * once the instance exists.
     */
    public static UserRepository getInstance(AppDatabase database, Context context) {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository(database, context);
                }
            }
        }
        return instance;
    }


    /**
     * Example with access expiry 100 and time 150: a refresh expiry of 200 leads to refreshToken,
     * a refresh expiry of 120 leads to logout. A missing stored row, access token or refresh token
     * returns without changing anything. A valid access token is applied at once, the cached
     * profile is loaded, and a fresh one is fetched with a null tag, so there is no toast and a
     * failed fetch does not log out.
     */
    protected void restoreSession() {
        LoginTokenEntity tokenTmp = database.getLoginTokenDao().getTokenById(userTokenId);
        if (tokenTmp == null) {
            return;
        }
        TokenEntity accessToken = tokenTmp.getAccessToken();
        if (accessToken == null) {
            return;
        }
        if (accessToken.getExpire() <= Utils.getTime(context)) {
            TokenEntity refreshToken = tokenTmp.getRefreshToken();
            if (refreshToken == null) {
                return;
            }
            if (refreshToken.getExpire() <= Utils.getTime(context)) {
                logout();
            } else {
                refreshToken(tokenTmp);
            }
        } else {
            setLoginToken(tokenTmp);
            loadUserInfo();
            fetchUserInfo(null);
        }
    }

    /**
     * Values for userInfoResult and loginTokenResult are cleared first. Database rows are deleted
     * only for entities held in memory, on the calling thread rather than the executor. The stored
     * id, the login data and UserSession are then cleared too.
     */
    public void logout() {
        userInfoResult.a((ApiResponse<UserInfoEntity>) null);
        loginTokenResult.a((LoginTokenEntity) null);
        if(loginToken != null) {
            database.getLoginTokenDao().deleteToken(loginToken);
            loginToken = null;
        }
        if(userInfo != null) {
            database.getUserInfoDao().deleteInfo(userInfo);
            userInfo = null;
        }
        userTokenId = null;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userToken_id", null).apply();
        GetLoginDataUtils.getInstance(context).clearLoginData();
        UserSession.getInstance().clear();
    }

    /**
     * With no cached profile, the database row for userTokenId is read once: the source is removed
     * on its first emission so later row changes don't fire again. A non-null row goes through
     * saveUserInfo, which writes it back and caches it.
     */
    public LiveData<ApiResponse<UserInfoEntity>> loadUserInfo() {
        if (userInfo != null) {
            userInfoResult.a(new ApiResponse<>(userInfo));
        } else {
            final LiveData<UserInfoEntity> liveData = database.getUserInfoDao().loadInfoById(userTokenId);
            userInfoResult.addSource(liveData, new Observer<UserInfoEntity>() {
                @Override
                public void onChanged(@Nullable UserInfoEntity userInfo) {
                    userInfoResult.removeSource(liveData);
                    if (userInfo != null) {
                        saveUserInfo(userInfo, false);
                    }
                }
            });
        }

        return userInfoResult;
    }

    /**
     * Adds device info and picks the endpoint and the id field by tag. An unknown tag, or a
     * JSONException such as a missing "openid", leaves observable null, so the method returns
     * without posting any result.
     */
    public void login(JSONObject object, final LoginTag tag) {
        RequestBody body;
        Observable<LoginTokenEntity> observable = null;
        String loginId = null;
        try {
            object.put("device", DeviceUtils.getDeviceInfo(context.getApplicationContext()));
            body = RequestBody.create(MediaType.a("application/json"), object.toString());
            if (tag == LoginTag.weibo) {
                loginId = object.getString("uid");
                observable = userseaService.loginByWeibo(body);
            } else if (tag == LoginTag.qq) {
                loginId = object.getString("openid");
                observable = userseaService.loginByQQ(body);
            } else if (tag == LoginTag.wechat) {
                loginId = object.getString("openid");
                observable = userseaService.loginByWechat(body);
            } else if (tag == LoginTag.phone) {
                loginId = object.getString("mobile");
                observable = userseaService.loginByMobile(body);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String userId = loginId;
        if (observable == null) {
            return;
        }
        observable.b(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new com.gh.gamecenter.retrofit.Response<LoginTokenEntity>() {
            @Override
            public void onResponse(LoginTokenEntity response) {
                super.onResponse(response);
                // For phone logins the login type is the mobile number itself; other tags use the
                // enum name, for example "qq".
                if (LoginTag.phone.equals(tag)) {
                    try {
                        response.setLoginType(object.getString("mobile"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    response.setLoginType(tag.name());
                }
                // The provider id captured above (uid, openid or mobile) becomes the token id and
                // so userTokenId in handleLoginToken.
                response.setId(userId);
                handleLoginToken(response, tag);
            }

            @Override
            public void onApiFailure(ApiResponse<LoginTokenEntity> response) {
                super.onApiFailure(response);

                // The failure reaches observers through userInfoResult; QQ logins also clear the
                // stored login data before the failure toast.
                try {
                    HttpException httpException = response.getHttpException();
                    ApiResponse<UserInfoEntity> apiResponse = new ApiResponse<>();
                    apiResponse.setThrowable(response.getThrowable());
                    apiResponse.setHttpException(httpException);
                    userInfoResult.a(apiResponse);
                    if (LoginTag.qq.equals(tag)) {
                        GetLoginDataUtils.getInstance(context).clearLoginData();
                    }
                    Utils.showToastRes(context, R.string.login_failure_hint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * The refreshed token keeps the old login type and id, so saving it updates the same row. The
     * null tag means no data sync, no success toast, and no logout if the profile fetch fails.
     */
    private void refreshToken(final LoginTokenEntity loginToken) {
        RequestBody body = null;
        try {
            JSONObject object = new JSONObject();
            JSONObject device = DeviceUtils.getDeviceInfo(context.getApplicationContext());
            object.put("refresh_token", loginToken.getRefreshToken().getValue());
            object.put("device", device);
            body = RequestBody.create(MediaType.a("application/json"), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userseaService.refreshToken(body).b(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new com.gh.gamecenter.retrofit.Response<LoginTokenEntity>() {
            @Override
            public void onResponse(LoginTokenEntity response) {
                super.onResponse(response);
                response.setLoginType(loginToken.getLoginType());
                response.setId(loginToken.getId());
                handleLoginToken(response, null);
            }

            @Override
            public void onApiFailure(ApiResponse<LoginTokenEntity> response) {
                super.onApiFailure(response);
                try {
                    HttpException httpException = response.getHttpException();
                    // The code comes from the "code" field of the HTTP error body; a failure
                    // without an HTTP exception gives 0 and is reported rather than ending the
                    // session.
                    String errorBody = httpException == null ? null : httpException.response().errorBody().string();
                    int code = errorBody == null ? 0 : new JSONObject(errorBody).getInt("code");
                    // these two codes end the session; any other error is reported
                    if (code != 400802 && code != 400401) {
                        ApiResponse<UserInfoEntity> apiResponse = new ApiResponse<>();
                        apiResponse.setThrowable(response.getThrowable());
                        apiResponse.setHttpException(httpException);
                        userInfoResult.a(apiResponse);
                    } else {
                        logout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Requires a cached profile. It sends {key: value, device}; for example ("newname", "name")
     * sets the name after success. Any other key is still sent, but the local copy is left
     * unchanged and no update value is posted.
     */
    public void updateUserInfo(final String value, final String key) {
        if (userInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        JSONObject object = new JSONObject(map);
        try {
            object.put("device", DeviceUtils.getDeviceInfo(context.getApplicationContext()));
        } catch (JSONException e) {
            e.printStackTrace();

        }

        RequestBody body = RequestBody.create(MediaType.a("application/json"), object.toString());
        userseaService.changeUserInfo(body).b(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Response<ResponseBody>() {
            @Override
            public void onResponse(ResponseBody response) {
                super.onResponse(response);
                // Logout may have cleared the profile while the request was in flight.
                if (userInfo == null) {
                    return;
                }
                switch (key) {
                    case "name":
                        userInfo.setName(value);
                        break;
                    case "gender":
                        userInfo.setGender(value);
                        break;
                    case "icon":
                        userInfo.setIcon(value);
                        break;
                    case "region":
                        userInfo.setRegion(value);
                        break;
                    case "contact":
                        userInfo.setContact(value);
                        break;
                    default:
                        return;
                }
                saveUserInfo(userInfo, true);
            }

            @Override
            public void onApiFailure(ApiResponse<ResponseBody> response) {
                super.onApiFailure(response);
                // Failures go to userInfoUpdateResult, not userInfoResult, after a fixed toast.
                // With an HTTP error other than 504, the body's code goes to
                // LoginUtils.outputErrorHint; with no HTTP response or a 504, a second fixed toast
                // is shown instead.
                HttpException httpException = response.getHttpException();

                ApiResponse<UserInfoEntity> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(response.getThrowable());
                apiResponse.setHttpException(httpException);
                userInfoUpdateResult.a(apiResponse);

                Utils.showToast(context, "\u4fee\u6539\u5931\u8d25");
                if(httpException != null && httpException.code() != 504) {
                    try {
                        String errorBody = response.getHttpException().response().errorBody().string();
                        int code = new JSONObject(errorBody).getInt("code");
                        LoginUtils.outputErrorHint(context, code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(context, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u53ef\u7528");
                }

            }
        });
    }

    /**
     * A phone tag is sent as "mobile", other tags as their toString. The reply goes to the same
     * callback as fetchUserInfo, so it is treated as the user profile.
     */
    private void syncUserData(String deviceId, LoginTag tag) {
        String type = LoginTag.phone.equals(tag) ? "mobile" : tag.toString();
        Map<String, String> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("login_type", type);
        RequestBody body = RequestBody.create(MediaType.a("application/json"), new JSONObject(map).toString());
        apiService.syncUserData(body).b(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(createLoginCallback(tag));
    }

    private void fetchUserInfo(final LoginTag tag) {
        apiService.getUserInfo().b(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(createLoginCallback(tag));

    }

    /**
     * A non-null tag marks an interactive login: success shows a toast, and failure shows a toast
     * and logs out. A null tag, used for restore and refresh, only passes the failure to
     * userInfoResult.
     */
    private com.gh.gamecenter.retrofit.Response<UserInfoEntity> createLoginCallback(final LoginTag tag) {
        return new Response<UserInfoEntity>() {
            @Override
            public void onResponse(UserInfoEntity response) {
                super.onResponse(response);
                if (tag != null) {
                    Utils.showToastRes(context, R.string.login_success);
                }
                // The profile takes the token id so its row is found by loadUserInfo's lookup on
                // userTokenId.
                response.setId(userTokenId);
                saveUserInfo(response, false);
            }

            @Override
            public void onApiFailure(ApiResponse<UserInfoEntity> response) {
                super.onApiFailure(response);
                userInfoResult.a(response);
                if (tag != null) {
                    Utils.showToastRes(context, R.string.login_failure);
                    logout();
                }
            }
        };
    }

    /**
     * Update-or-insert runs on the executor, while memory and LiveData are set right away without
     * waiting for the write.
     */
    private void saveUserInfo(final UserInfoEntity userInfo, final boolean notifyUpdate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (database.getUserInfoDao().updateInfo(userInfo) <= 0) {
                    database.getUserInfoDao().insertInfo(userInfo);
                }
            }
        });
        setUserInfo(userInfo, notifyUpdate);
    }

    /**
     * userTokenId is set at once so the callbacks started below use the new id. The preference is
     * written in the same task, only after the token row is saved.
     */
    private void handleLoginToken(final LoginTokenEntity loginToken, LoginTag tag) {
        userTokenId = loginToken.getId();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (database.getLoginTokenDao().updateToken(loginToken) <= 0) {
                    database.getLoginTokenDao().insertToken(loginToken);
                }
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userToken_id", userTokenId).apply();
            }
        });
        setLoginToken(loginToken);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A stored "syncDeviceID" triggers syncUserData once, for interactive logins only, and is
        // then cleared; otherwise the profile is fetched.
        String deviceId = sharedPreferences.getString("syncDeviceID", null);

        if (!TextUtils.isEmpty(deviceId) && tag != null) {
            syncUserData(deviceId, tag);
            sharedPreferences.edit().putString("syncDeviceID", null).apply();
        } else {
            fetchUserInfo(tag);
        }
    }

    /**
     * UserSession is updated before the field and userInfoResult. needSync is true only from a
     * successful updateUserInfo, which also posts to userInfoUpdateResult.
     */
    private void setUserInfo(final UserInfoEntity userInfo, boolean needSync) {
        syncToUserManager(null, userInfo);
        this.userInfo = userInfo;
        userInfoResult.a(new ApiResponse<>(userInfo));
        if (needSync) {
            userInfoUpdateResult.a(new ApiResponse<>(userInfo));
        }
    }

    private void setLoginToken(final LoginTokenEntity loginToken) {
        syncToUserManager(loginToken, null);
        this.loginToken = loginToken;
        loginTokenResult.a(loginToken);
    }

    /**
     * Null arguments are skipped, so a caller can update just the token or just the profile.
     */
    public void syncToUserManager(LoginTokenEntity loginTokenEntity, UserInfoEntity userInfoEntity) {
        if (loginTokenEntity != null) {
            UserSession.getInstance().setLoginToken(loginTokenEntity);
        }
        if (userInfoEntity != null) {
            UserSession.getInstance().setUserInfo(userInfoEntity);
        }
    }

    public MediatorLiveData<ApiResponse<UserInfoEntity>> getUpdateResult() {
        return userInfoUpdateResult;
    }

}
