/*
 * Starts third-party logins with the QQ, WeChat and Weibo SDKs and turns each result into a
 * JSONObject passed to one OnLoginDataListener together with a LoginTag. A single instance, built
 * on first use with the application context, keeps the SDK handles and the listener. Each login
 * method stores the listener it receives and starts the SDK flow; results come back through
 * callbacks, so the host activity must forward onActivityResult to onQqActivityResult or
 * onWeiboActivityResult, and the WeChat result arrives through onWechatLoginResult. QQ and Weibo
 * payloads carry an access token and an expiry computed from Utils.getTime.
 */
package com.gh.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.gh.gamecenter.login.LoginTag;
import com.gh.common.util.RuntimeUtils;
import com.fenvifen.utils.Utils;
import com.gh.gamecenter.R;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class GetLoginDataUtils {

    /**
     * Receives the QQ login outcome; only a JSONObject result produces a payload, and any other
     * result type is ignored without a callback.
     */
    public IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            Utils.log(GetLoginDataUtils.class.getSimpleName(), "QQ 登录成功");
            if (o instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) o;
                Utils.log(GetLoginDataUtils.class.getSimpleName(), "QQLoginComplete");
                try {
                    // Stores the openid and token on the Tencent handle so that later SDK calls on
                    // it run with this session.
                    tencent.setOpenId(jsonObject.getString("openid"));
                    tencent.setAccessToken(jsonObject.getString("access_token"), jsonObject.getString("expires_in"));

                    JSONObject object = new JSONObject();
                    object.put("openid", jsonObject.getString("openid"));
                    // Expiry is the current Utils.getTime value plus the relative expires_in; if
                    // getTime gives 1000 and expires_in is 7200, the stored value is 8200.
                    object.put("access_token_expire", Utils.getTime(context) + jsonObject.getLong("expires_in"));
                    object.put("access_token", jsonObject.getString("access_token"));
                    if (listener != null) {
                        listener.onLoginData(object,LoginTag.qq);
                    }
                } catch (JSONException e) {
                    Utils.log(GetLoginDataUtils.class.getSimpleName(), "QQ登录数据回调异常：：" + e.toString());
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onError(UiError uiError) {
            Utils.toast(context, "登录失败");
            Utils.log(GetLoginDataUtils.class.getSimpleName(), "QQ 登录失败");
        }

        @Override
        public void onCancel() {
            Utils.toast(context, "登录取消");
            Utils.log(GetLoginDataUtils.class.getSimpleName(), "QQ 登录取消");
        }
    };

    /**
     * Created lazily in getInstance; later calls ignore their context argument and return this one
     * object.
     */
    private static GetLoginDataUtils instance;
    private Context context;
    private Tencent tencent;
    private Oauth2AccessToken accessToken;

    private IWXAPI wxApi;
    private SsoHandler ssoHandler;

    /**
     * Shared by all three providers: each login call replaces it, so a result is always delivered
     * to the most recently registered listener, whichever provider it comes from.
     */
    private OnLoginDataListener listener;

    private GetLoginDataUtils(Context context) {
        this.context = context;

        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.context);

        this.wxApi = WXAPIFactory.createWXAPI(this.context, "YOUR_WECHAT_APP_ID", true);

        WbSdk.install(context, new AuthInfo(this.context, "YOUR_WEIBO_APP_KEY",
                "http://www.sina.com", "email,"
                + "direct_messages_read," + "direct_messages_write,"
                + "friendships_groups_read," + "friendships_groups_write,"
                + "statuses_to_me_read," + "follow_app_official_microblog,"
                + "invitation_write"));

        Utils.log(GetLoginDataUtils.class.getSimpleName(), "initLogin");
    }

    public static GetLoginDataUtils getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's context, so the long-lived
            // instance does not hold on to an activity.
            instance = new GetLoginDataUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * QQ
     */
    public void onQqActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the raw activity result to the QQ SDK, which parses it and calls qqListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    public void loginQq(OnLoginDataListener listener, Activity activity) {
        this.listener = listener;

        if (tencent != null) {
            // A still valid QQ session is logged out first, so a new login always starts.
            if (tencent.isSessionValid()) {
                tencent.logout(context);
            }
            Utils.log(GetLoginDataUtils.class.getSimpleName(), "QQLogin");
            // The "all" scope requests every permission the app is configured for; the result
            // arrives asynchronously in qqListener.
            tencent.login(activity, "all", qqListener);
        }
    }

    public void logoutQq() {
        if (tencent != null) {
            if (tencent.isSessionValid()) {
                tencent.logout(context);
            }
        }
    }

    /**
     * 微信
     */
    public void loginWechat(OnLoginDataListener listener) {
        this.listener = listener;
        if (wxApi != null) {
            // Registration is redone on every login; the state is the app name, so the request can
            // be matched when the reply comes back.
            boolean isRegApp = wxApi.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req authReq = new SendAuth.Req();
            authReq.scope = "snsapi_userinfo";
            authReq.state = context.getString(R.string.app_name);
            boolean isSend = wxApi.sendReq(authReq);

            Utils.log(GetLoginDataUtils.class.getSimpleName(), "微信注册状态：：" + isRegApp + "\n" +" 发送状态：："+isSend);

            // A failed registration or send is reported as a missing client, since the request
            // cannot reach the app in either case.
            if (!isRegApp || !isSend) {
                Utils.toast(context, "请检查是否安装微信客户端");
            }
        }
    }

    /**
     * The payload is forwarded unchanged; nothing is delivered if no login has set a listener.
     */
    public void onWechatLoginResult(JSONObject jsonObject ){
        if(listener != null){
            listener.onLoginData(jsonObject, LoginTag.wechat);
        }
    }

    /**
     * weibo
     */
    public void onWeiboActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arriving before any loginWeibo call have no handler and are dropped.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    public void loginWeibo(OnLoginDataListener listener, Activity activity) {
        // A fresh handler is bound to the given activity on each login, replacing any earlier one
        // used by onWeiboActivityResult.
        ssoHandler = new SsoHandler(activity);

        this.listener = listener;
        ssoHandler.authorizeClientSso(new SelfWbAuthListener());

        // This reads the previously saved token, because authorization has only started; onSuccess
        // later overwrites the field with the new token.
        accessToken = AccessTokenKeeper.readAccessToken(context);
    }


    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(Oauth2AccessToken token) {

            // Saving the token and showing the toast are posted to the main thread, while the
            // payload below is built and delivered on the thread that called onSuccess.
            RuntimeUtils.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    accessToken = token;
                    if (accessToken.isSessionValid()) {
                        AccessTokenKeeper.writeAccessToken(context,
                                accessToken);
                        Toast.makeText(context,
                                "授权成功", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            JSONObject object = new JSONObject();
            try {
                object.put("uid", token.getUid());
                object.put("access_token",token.getToken());
                // Same expiry rule as QQ: the current Utils.getTime value plus the token's expiry
                // value.
                object.put("access_token_expire",Utils.getTime(context) + token.getExpiresTime());
                object.put("refresh_token",token.getRefreshToken());

                if (listener != null) {
                    listener.onLoginData(object, LoginTag.weibo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void cancel() {
            Utils.toast(context, "取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
            // Every failure shows the same message asking the user to install the Weibo client,
            // whatever the error message contains.
            Utils.toast(context, "微博登录需要客户端支持，请先安装微博");
        }
    }

    public interface OnLoginDataListener {
        void onLoginData(JSONObject object,LoginTag tag);
    }
}
