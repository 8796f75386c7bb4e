/*
 * Exchanges the authorization code from a WeChat SendAuth response for OAuth tokens on a
 * background thread and passes the result to an AuthCallback. Callers build it with the callback,
 * the response and a Context, then call start(). run() builds the access_token request from
 * WeChatConfig, fetches it with httpGet and parses the JSON. When a callback is set, it then calls
 * either onAuthSuccess or onAuthFailed. Callbacks are delivered on this worker thread, not the UI
 * thread.
 */
package com.gh.gamecenter.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.therouter.TheRouter;

import org.json.JSONObject;

import com.gh.common.util.Utils;

import app.bridge2.WeChatConfig;

/**
 * 微信网络请求
 * <p>
 * 使用了 HttpURLConnection 做网络请求
 */
public class WXAuthTokenFetcher extends Thread {

    public AuthCallback callback;
    public SendAuth.Resp authResp;
    public Context context;

    public String refreshTokenUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=APPID&grant_type=refresh_token&refresh_token=REFRESH_TOKEN";

    public WXAuthTokenFetcher(AuthCallback callback, SendAuth.Resp authResp, Context context) {
        this.callback = callback;
        this.authResp = authResp;
        this.context = context;
    }

    /**
     * Performs a blocking GET with a 5000 ms connect timeout and returns the body only for HTTP
     * 200. Any other status yields null, and I/O errors propagate to the caller.
     */
    public final String httpGet(String url) throws Exception {
        URL msgUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) msgUrl.openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        int code = conn.getResponseCode();
        if (code == 200) { // 正常响应
            InputStream is = conn.getInputStream(); // 获得服务端响应的数据
            // 将流转化为字符串
            ByteArrayOutputStream boutput = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // Copies the stream in 1024-byte chunks until read returns -1, then decodes the
            // collected bytes with the platform default charset.
            while ((len = is.read(buffer)) != -1) {
                boutput.write(buffer, 0, len);
            }
            return new String(boutput.toByteArray());
        }
        return null;
    }

    @Override
    public void run() {
        super.run();
        try {
            WeChatConfig info = TheRouter.get(WeChatConfig.class);
            // A null body from httpGet makes the JSONObject constructor below throw, and the catch
            // turns that into onAuthFailed.
            String jsonStr = httpGet("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + info.getAppId() + "&secret=" + info.getAppSecret() +
                    "&code=" + authResp.code + "&grant_type=authorization_code");

            JSONObject firstResp = new JSONObject(jsonStr);

            // getString throws when a key is absent, so a reply lacking any of these four keys,
            // unionid included, ends in onAuthFailed rather than a partial result.
            String accessToken = firstResp.getString("access_token");
            String refreshToken = firstResp.getString("refresh_token");
            String openId = firstResp.getString("openid");
            String unionId = firstResp.getString("unionid");

            // unionid is not checked for emptiness here; only the access token, refresh token and
            // openid decide success.
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId) && !TextUtils.isEmpty(refreshToken)) {
                if (callback != null) {
                    JSONObject result = new JSONObject();
                    result.put("openid", openId);
                    result.put("access_token", accessToken);
                    // Expiry is derived from server time rather than the device clock: if
                    // getServerTime returns 1000, the stored value is 8200.
                    result.put("access_token_expire", Utils.getServerTime(context) + 7200L);
                    result.put("refresh_token", refreshToken);
                    result.put("unionid", unionId);
                    callback.onAuthSuccess(authResp, result);
                }
            } else {
                if (callback != null) {
                    callback.onAuthFailed(authResp);
                }
            }
        } catch (Exception e) {
            // Exceptions from the config lookup, the request, the parsing or a throwing
            // onAuthSuccess all land here and are reported as a failure to a set callback.
            e.printStackTrace();
            if (callback != null) {
                callback.onAuthFailed(authResp);
            }
        }
    }

    public interface AuthCallback {
        void onAuthSuccess(SendAuth.Resp authResp, JSONObject jsonObject);

        void onAuthFailed(SendAuth.Resp authResp);
    }

}
