/*
 * Refreshes the login token with the server and then reloads the user's profile, storing both in
 * UserManager at once and in the app database on a background thread. One refresh runs at a time:
 * the refreshing flag is set when a request starts and cleared only at the end of the chain, after
 * the user info succeeds or either request fails. The shared instance comes from getInstance, and
 * callers learn the outcome through refreshCallBack.
 */
package com.gh.gamecenter.manager;

import android.content.Context;
import android.preference.PreferenceManager;

import com.gh.common.util.DeviceUtils;
import com.gh.gamecenter.login.entity.LoginTokenEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.eventbus.EBShowDialog;
import com.gh.gamecenter.login.AppDatabase;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.retrofit.ApiService;
import com.gh.gamecenter.retrofit.service.UserseaService;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class RefreshTokenManager {
    private static RefreshTokenManager instance;
    /**
     * A single thread runs all database and preference writes in submission order, so a token
     * write lands before the user info write that follows it.
     */
    private Executor executor = Executors.newSingleThreadExecutor();
    /**
     * True from the start of refreshToken until the user info step ends or either request fails.
     */
    private boolean refreshing = false;
    private Context context;
    private AppDatabase appDatabase;
    private UserseaService userseaService;
    private ApiService apiService;
    public RefreshTokenManager(Context context) {
        this.context = context;
        appDatabase = AppDatabase.getInstance(context);
        userseaService = RetrofitManager.getInstance(context).getUsersea();
        apiService = RetrofitManager.getInstance(context).getApi();
    }

    public static RefreshTokenManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RefreshTokenManager.class) {
                if (instance == null) {
                    instance = new RefreshTokenManager(context);
                }
            }
        }
        return instance;
    }

    public void refreshToken(String refreshToken, refreshCallBack callBack) {
        // A call made while another refresh is in flight fails at once through the callback
        // instead of sending a second request.
        if (refreshing) {
            callBack.onLoginFailure();
            return;
        }
        refreshing = true;

        RequestBody requestJson = null;

        try {
            JSONObject device = DeviceUtils.getDeviceInfo(context.getApplicationContext());
            JSONObject json = new JSONObject();
            // The body is a JSON object holding refresh_token and the device info from
            // DeviceUtils.
            json.put("refresh_token", refreshToken)
                    .put("device", device);
            requestJson = RequestBody.create(MediaType.a("application/json"), json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        userseaService.refreshToken(requestJson)
                .b(new Response<LoginTokenEntity>() {
                    @Override
                    public void onResponse(LoginTokenEntity response) {
                        handleToken(response);
                    }

                    public void handleToken(LoginTokenEntity response) {
                        super.onResponse(response);

                        // Copies the login type and id of the token UserManager currently holds
                        // onto the new token; with no current token the response keeps its own
                        // values.
                        LoginTokenEntity loginTokenEntity = UserManager.getInstance().getLoginTokenEntity();
                        if (loginTokenEntity != null) {
                            response.setLoginType(loginTokenEntity.getLoginType());
                            response.setId(loginTokenEntity.getId());
                        }

                        saveLoginToken(response, context);

                        // The token is stored before the profile is requested, and the profile is
                        // later tagged with this token's id.
                        fetchUserInfo(callBack, response.getId());
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        if (callBack != null) {
                            callBack.onLoginFailure();
                        }
                        if (exception == null) {
                            refreshing = false;
                            return;
                        }
                        String str = null;
                        try {
                            str = exception.response().errorBody().string();
                            // The error body is read as JSON and its code field picks the extra
                            // events: 400802 gives both an EBShowDialog carrying the body and an
                            // EBReuse with logout_tag, 400401 only the EBReuse; a parse failure is
                            // printed and skipped.
                            int code = new JSONObject(str).getInt("code");
                            if (code == 400802) {
                                EventBus.getDefault().d(new EBShowDialog("loginException", str));
                            }
                            if (code == 400802 || code == 400401) {
                                EventBus.getDefault().d(new EBReuse("logout_tag"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not the error body could be parsed.
                        refreshing = false;
                    }
                });
    }


    private void fetchUserInfo(refreshCallBack callBack, String userId) {
        apiService.getUserInfo()
                .b(new Response<UserInfoEntity>() {
                    @Override
                    public void onResponse(UserInfoEntity response) {
                        handleUserInfo(response);
                    }

                    public void handleUserInfo(UserInfoEntity response) {
                        super.onResponse(response);

                        response.setId(userId);
                        saveUserInfo(response);

                        if (callBack != null) {
                            callBack.onLogin();
                        }
                        // The flag is cleared after onLogin, so a refreshToken call made from
                        // inside onLogin is still refused.
                        refreshing = false;
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        if (callBack != null) {
                            callBack.onLoginFailure();
                        }
                        refreshing = false;
                    }
                });
    }

    /**
     * Updates the in-memory token at once; the database row is updated, or inserted when the
     * update touches no row, and the token id is written to the default shared preferences under
     * userToken_id.
     */
    private void saveLoginToken(LoginTokenEntity loginToken, Context context) {
        UserManager.getInstance().setLoginTokenEntity(loginToken);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (appDatabase.getLoginTokenDao().update(loginToken) <= 0) {
                    appDatabase.getLoginTokenDao().insert(loginToken);
                }
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString("userToken_id", loginToken.getId())
                        .apply();
            }
        });
    }

    //保存用户信息
    private void saveUserInfo(UserInfoEntity userInfo) {

        UserManager.getInstance().setUserInfoEntity(userInfo);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Same update-or-insert pattern as for the token.
                if (appDatabase.getUserInfoDao().update(userInfo) <= 0) {
                    appDatabase.getUserInfoDao().insert(userInfo);
                }
            }
        });

    }

    /**
     * Gets onLogin after both the token and the user info are stored in UserManager, or
     * onLoginFailure when a refresh is already running or either request fails.
     */
    public interface refreshCallBack {
        void onLogin();

        void onLoginFailure();
    }
}
