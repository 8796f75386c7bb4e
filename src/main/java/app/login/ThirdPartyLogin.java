/*
 * Runs third-party login through the QQ, WeChat and Weibo SDKs and relays their results, along
 * with Douyin and WeChat results delivered from elsewhere, to one static LoginCallback. Each login
 * method stores its caller's callback in that shared field, so a newer login replaces the receiver
 * of an older one's result, and clearLoginCallback drops it. The static initializer creates the QQ
 * and WeChat clients once, while a new Weibo client is created on each loginWeibo call. For QQ and
 * Weibo, the host activity must forward its results to onQqActivityResult or
 * onWeiboActivityResult. The listeners then build a JSON result and switch the loading flag on
 * ChannelInfo off.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import account.LoginType;

import com.gh.gamecenter.core.provider.IConfigProvider;
import app.bridge2.ChannelInfo;
import com.gh.gamecenter.R;
import app.core2.ApplicationDelegate;
import com.therouter.TheRouter;
import core.ThreadUtils;
import app.utils.ToastUtils2;
import toast.ToastUtils;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThirdPartyLogin {

    @NotNull
    public static final ThirdPartyLogin INSTANCE = new ThirdPartyLogin();

    /**
     * Comma-separated Weibo permission scopes sent in the AuthInfo used to register the Weibo
     * client.
     */
    @NotNull
    public static final String SCOPES = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
    /**
     * Looked up once at class load and may be null, so each use checks it before toggling the
     * loading state.
     */
    @Nullable
    public static final ChannelInfo loadingService = TheRouter.get(ChannelInfo.class);
    /**
     * Single receiver for whichever login ran last; listeners read this field when they fire, not
     * when the login started.
     */
    @Nullable
    public static LoginCallback loginCallback;
    @Nullable
    public static Tencent tencentApi;
    /**
     * One listener shared by loginQq and onQqActivityResult, built in the static block below.
     */
    @NotNull
    public static IUiListener qqListener;
    @Nullable
    public static Oauth2AccessToken weiboToken;
    /**
     * Null until loginWeibo first runs; onWeiboActivityResult shows an error toast instead of
     * forwarding while it is null.
     */
    public static IWBAPI weiboApi;
    @NotNull
    public static IWXAPI wxApi;

    static {
        // Runs on first use of the class, so the application must already exist. A missing
        // IConfigProvider passes null app ids to both SDKs.
        Context applicationContext = ApplicationDelegate.Companion.requireApplication().getApplicationContext();
        IConfigProvider channelConfig = TheRouter.get(IConfigProvider.class);
        // Set before createInstance, so the instance is created with the permission flag already
        // on.
        Tencent.setIsPermissionGranted(true);
        tencentApi = Tencent.createInstance(channelConfig != null ? channelConfig.getQQAppId() : null, applicationContext);
        // The third argument true asks the WeChat SDK to check the app signature when talking to
        // the WeChat client.
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(applicationContext, channelConfig != null ? channelConfig.getWechatAppId() : null, true);
        Intrinsics.checkNotNullExpressionValue(createWXAPI, "createWXAPI(...)");
        wxApi = createWXAPI;
        qqListener = new IUiListener() {
            @Override
            public void onCancel() {
                ChannelInfo channelInfo = loadingService;
                if (channelInfo != null) {
                    channelInfo.setShareLoading(false);
                }
                LoginCallback loginCallback = ThirdPartyLogin.loginCallback;
                if (loginCallback != null) {
                    loginCallback.onLoginError(LoginType.qq, "登录取消");
                }
            }

            @Override
            public void onComplete(@Nullable Object o) {
                ChannelInfo channelInfo = loadingService;
                if (channelInfo != null) {
                    channelInfo.setShareLoading(false);
                }
                // A non-JSON completion object is ignored: no success or error reaches the
                // callback and only the loading flag is reset.
                if (o instanceof JSONObject) {
                    o.toString();
                    try {
                        Tencent tencentForOpenId = ThirdPartyLogin.tencentApi;
                        if (tencentForOpenId != null) {
                            // The session is stored on the shared Tencent instance so later
                            // isSessionValid and logout calls see it.
                            tencentForOpenId.setOpenId(((JSONObject) o).getString("openid"));
                        }
                        Tencent tencentForToken = ThirdPartyLogin.tencentApi;
                        if (tencentForToken != null) {
                            tencentForToken.setAccessToken(((JSONObject) o).getString("access_token"), ((JSONObject) o).getString("expires_in"));
                        }
                        JSONObject result = new JSONObject();
                        result.put("openid", ((JSONObject) o).getString("openid"));
                        // Turns the lifetime into an absolute expiry, e.g. getTime 1000000 plus
                        // expires_in 7776000 gives 8776000; org.json's getLong also accepts
                        // expires_in sent as a numeric string.
                        result.put("access_token_expire", com.fenvifen.utils.Utils.getTime(applicationContext) + ((JSONObject) o).getLong("expires_in"));
                        result.put("access_token", ((JSONObject) o).getString("access_token"));
                        LoginCallback loginCallback = ThirdPartyLogin.loginCallback;
                        if (loginCallback != null) {
                            loginCallback.onLoginSuccess(LoginType.qq, result);
                        }
                    } catch (JSONException e) {
                        LoginCallback loginCallback = ThirdPartyLogin.loginCallback;
                        if (loginCallback != null) {
                            loginCallback.onLoginError(LoginType.qq, "QQ登录数据回调异常：：" + e);
                        }
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(@Nullable UiError uiError) {
                ChannelInfo channelInfo = loadingService;
                if (channelInfo != null) {
                    channelInfo.setShareLoading(false);
                }
                LoginCallback loginCallback = ThirdPartyLogin.loginCallback;
                if (loginCallback != null) {
                    loginCallback.onLoginError(LoginType.qq, "登录失败");
                }
            }

            @Override
            public void onWarning(int i) {
            }
        };
    }

    public static final Oauth2AccessToken getWeiboToken() {
        return weiboToken;
    }

    public static final ChannelInfo getLoadingService() {
        return loadingService;
    }

    public static final LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public static final Tencent getTencentApi() {
        return tencentApi;
    }

    public static final void setWeiboToken(Oauth2AccessToken oauth2AccessToken) {
        weiboToken = oauth2AccessToken;
    }

    @JvmStatic
    public static final void loginQq(@NotNull LoginCallback loginCallback, @NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(loginCallback, "loginCallback");
        Intrinsics.checkNotNullParameter(activity, "activity");
        ThirdPartyLogin.loginCallback = loginCallback;
        // If tencentApi is null, the method stores the callback and returns without turning
        // loading on or calling the callback.
        Tencent tencent = tencentApi;
        // A still valid QQ session is logged out first, so a new login always starts.
        if (tencent != null) {
            if (tencent.isSessionValid()) {
                tencent.logout(activity);
            }
            ChannelInfo channelInfo = loadingService;
            if (channelInfo != null) {
                channelInfo.setShareLoading(true);
            }
            Tencent tencentInstance = tencentApi;
            if (tencentInstance != null) {
                // The scope "all" asks for every permission; the answer reaches qqListener once
                // the activity forwards its result through onQqActivityResult.
                tencentInstance.login(activity, "all", qqListener);
            }
        }
    }

    @JvmStatic
    public static final void loginWeChat(@NotNull LoginCallback loginCallback) {
        Intrinsics.checkNotNullParameter(loginCallback, "loginCallback");
        ChannelInfo channelInfo = loadingService;
        if (channelInfo != null) {
            channelInfo.setShareLoading(true);
        }
        ThirdPartyLogin.loginCallback = loginCallback;
        IConfigProvider channelConfig = TheRouter.get(IConfigProvider.class);
        // The app is registered again on each login with the current app id; both this result and
        // sendReq's must be true to count as sent.
        boolean registerApp = wxApi.registerApp(channelConfig != null ? channelConfig.getWechatAppId() : null);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        ApplicationDelegate.Companion companion = ApplicationDelegate.Companion;
        // The state string from resources goes out with the request and comes back in WeChat's
        // answer.
        req.state = companion.requireApplication().getString(R.string.wechat_auth_state);
        // sendReq only hands the request to the WeChat client; the outcome arrives later via
        // onWeChatSuccess or onWeChatError, so on success loading stays on here.
        boolean sendReq = wxApi.sendReq(req);
        // If either step fails, loading is reset and the error is both reported to the callback
        // and shown as a toast.
        if (!registerApp || !sendReq) {
            if (channelInfo != null) {
                channelInfo.setShareLoading(false);
            }
            loginCallback.onLoginError(LoginType.wechat, "请检查是否安装微信客户端");
            ToastUtils2.showToast(companion.requireApplication(), "请检查是否安装微信客户端");
        }
    }

    @JvmStatic
    public static final void loginWeibo(@NotNull LoginCallback loginCallback, @NotNull Activity context) {
        Intrinsics.checkNotNullParameter(loginCallback, "loginCallback");
        Intrinsics.checkNotNullParameter(context, "context");
        ChannelInfo channelInfo = loadingService;
        if (channelInfo != null) {
            channelInfo.setShareLoading(true);
        }
        // A fresh Weibo client is made for each login and replaces the previous one in the static
        // field, so onWeiboActivityResult forwards to the latest.
        IWBAPI createWBAPI = WBAPIFactory.createWBAPI(context);
        Intrinsics.checkNotNullExpressionValue(createWBAPI, "createWBAPI(...)");
        weiboApi = createWBAPI;
        ThirdPartyLogin.loginCallback = loginCallback;
        IConfigProvider channelConfig = TheRouter.get(IConfigProvider.class);
        IWBAPI iwbapi = weiboApi;
        if (iwbapi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWBAPI");
            iwbapi = null;
        }
        // Registration uses the app key from IConfigProvider, a fixed redirect URL and SCOPES, and
        // is done on the same client before authorization.
        iwbapi.registerApp(context, new AuthInfo(context, channelConfig != null ? channelConfig.getWeiboAppKey() : null, "http://www.sina.com", SCOPES));
        IWBAPI authApi = weiboApi;
        if (authApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWBAPI");
            authApi = null;
        }
        // This listener fires after the activity forwards the authorization result through
        // onWeiboActivityResult.
        authApi.authorizeClient(context, new WbAuthListener() {
            @Override
            public void onCancel() {
                ChannelInfo channelInfo = loadingService;
                if (channelInfo != null) {
                    channelInfo.setShareLoading(false);
                }
                LoginCallback callback = ThirdPartyLogin.loginCallback;
                if (callback != null) {
                    callback.onLoginError(LoginType.weibo, "取消授权");
                }
            }

            @Override
            public void onComplete(@Nullable Oauth2AccessToken token) {
                ChannelInfo channelInfo = loadingService;
                if (channelInfo != null) {
                    channelInfo.setShareLoading(false);
                }
                // A null token resets loading but calls neither success nor error on the callback.
                if (token != null) {
                    Activity activity = context;
                    // Saving the token and the toast are posted to the main executor, while the
                    // JSON result below is built and delivered at once on the current thread.
                    core.AppExecutors.mainExecutor().execute(() -> onTokenReceived(token, activity));
                    // With getTime 1000000 and getExpiresTime 7200000, the expiry put below is
                    // 1000000 + 7200 = 1007200.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("uid", token.getUid());
                        json.put("userName", token.getScreenName());
                        json.put("access_token", token.getAccessToken());
                        // Same absolute expiry in seconds as the QQ path: current time plus the
                        // token's lifetime, which the SDK gives in milliseconds.
                        json.put("access_token_expire", com.fenvifen.utils.Utils.getTime(activity) + token.getExpiresTime() / 1000);
                        json.put("refresh_token", token.getRefreshToken());
                        LoginCallback callback = ThirdPartyLogin.loginCallback;
                        if (callback != null) {
                            callback.onLoginSuccess(LoginType.weibo, json);
                        }
                    } catch (Throwable th) {
                    }
                }
            }

            // Stores the token in the static field, then persists it and shows a toast only if the
            // SDK reports the session as valid.
            private void onTokenReceived(Oauth2AccessToken token, Activity context) {
                INSTANCE.setWeiboToken(token);
                Oauth2AccessToken savedToken = getWeiboToken();
                if (savedToken != null && savedToken.isSessionValid()) {
                    WeiboTokenStore.saveToken(context, getWeiboToken());
                    ToastUtils2.showToast(context, "授权成功");
                }
            }

            @Override
            public void onError(@Nullable com.sina.weibo.sdk.common.UiError uiError) {
                ChannelInfo channelInfo = loadingService;
                if (channelInfo != null) {
                    channelInfo.setShareLoading(false);
                }
                LoginCallback callback = ThirdPartyLogin.loginCallback;
                if (callback != null) {
                    callback.onLoginError(LoginType.weibo, "微博登录需要客户端支持，请先安装微博");
                }
            }
        });
        // Loads the last saved token into weiboToken; onTokenReceived overwrites it when a new
        // token arrives.
        weiboToken = WeiboTokenStore.readToken(context);
    }

    @JvmStatic
    public static final void logoutQq() {
        Tencent tencent = tencentApi;
        // Logs out only a valid session, using the application context.
        if (tencent != null && tencent.isSessionValid()) {
            Tencent tencentInstance = tencentApi;
            if (tencentInstance != null) {
                tencentInstance.logout(ApplicationDelegate.Companion.requireApplication().getApplicationContext());
            }
        }
    }

    /**
     * Douyin and WeChat results come from other components and pass through these methods; with no
     * stored callback they do nothing.
     */
    @JvmStatic
    public static final void onDouyinError(@NotNull String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        LoginCallback callback = loginCallback;
        if (callback != null) {
            callback.onLoginError(LoginType.douyin, error);
        }
    }

    @JvmStatic
    public static final void onDouyinSuccess(@NotNull JSONObject content) {
        Intrinsics.checkNotNullParameter(content, "content");
        LoginCallback callback = loginCallback;
        if (callback != null) {
            callback.onLoginSuccess(LoginType.douyin, content);
        }
    }

    @JvmStatic
    public static final void onQqActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The host activity's onActivityResult has to pass its arguments here for the QQ SDK to
        // call qqListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    @JvmStatic
    public static final void onWeChatError(@NotNull String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        LoginCallback callback = loginCallback;
        if (callback != null) {
            callback.onLoginError(LoginType.wechat, error);
        }
    }

    /**
     * Only this path calls onLoginCancel; QQ and Weibo cancels in this class report through
     * onLoginError instead.
     */
    @JvmStatic
    public static final void notifyLoginCancel() {
        LoginCallback callback = loginCallback;
        if (callback != null) {
            callback.onLoginCancel();
        }
    }

    @JvmStatic
    public static final void onWeChatSuccess(@NotNull JSONObject content) {
        Intrinsics.checkNotNullParameter(content, "content");
        LoginCallback callback = loginCallback;
        if (callback != null) {
            callback.onLoginSuccess(LoginType.wechat, content);
        }
    }

    @JvmStatic
    public static final void onWeiboActivityResult(@NotNull Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Weibo results that arrive before any loginWeibo call get a toast and are dropped.
        IWBAPI iwbapi = weiboApi;
        if (iwbapi == null) {
            ToastUtils.showToast("微博登录失败，请重试");
            return;
        }
        if (iwbapi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWBAPI");
            iwbapi = null;
        }
        iwbapi.authorizeCallback(activity, requestCode, resultCode, data);
    }

    @JvmStatic
    public static final void prepareLogin(@NotNull LoginCallback loginCallback, @NotNull Activity context) {
        Intrinsics.checkNotNullParameter(loginCallback, "loginCallback");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * After this, listener results reach no callback, though listeners still reset the loading
     * flag.
     */
    @JvmStatic
    public static final void clearLoginCallback() {
        loginCallback = null;
    }

    /**
     * Receiver for every login type; the JSON keys differ by type, e.g. openid and access_token
     * for QQ, uid, access_token and refresh_token for Weibo.
     */
    public interface LoginCallback {
        void onLoginCancel();

        void onLoginError(@NotNull LoginType loginType, @NotNull String errorMessage);

        void onLoginSuccess(@NotNull LoginType loginType, @NotNull JSONObject json);
    }
}
