/*
 * Background thread that exchanges a Douyin authorization code for tokens and reports the result
 * through OnUserInfoCallBackListener. run makes one GET to the access-token endpoint and reads the
 * "data" object. It calls onSucceeded with a flattened JSON only when the access token, open id
 * and refresh token are all non-empty; any other outcome, including an exception, calls onFailed.
 * Both callbacks run on this worker thread, not the main thread.
 */
package com.gh.gamecenter.douyinapi;

import android.content.Context;
import android.text.TextUtils;

import com.fenvifen.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class DouYinUserInfoThread extends Thread {
    private OnUserInfoCallBackListener callback;
    private String refreshTokenUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=APPID&grant_type=refresh_token&refresh_token=REFRESH_TOKEN";
    private String authCode;
    private Context context;

    /**
     * The callback comes first and the code second. The context is used only by Utils.getTime when
     * computing the expiry.
     */
    public DouYinUserInfoThread(OnUserInfoCallBackListener callback, String authCode, Context context) {
        this.callback = callback;
        this.authCode = authCode;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        try {
            String userInfoResult = httpGet("https://open.douyin.com/oauth/access_token?client_key=YOUR_CLIENT_KEY&client_secret=YOUR_CLIENT_SECRET&code=" + authCode + "&grant_type=authorization_code");
            JSONObject jsonObject = new JSONObject(userInfoResult);
            // If the "data" object is missing, optJSONObject returns null and this call throws;
            // the catch then reports onFailed.
            String accessToken = jsonObject.optJSONObject("data").optString("access_token");
            String refreshToken = jsonObject.optJSONObject("data").optString("refresh_token");
            String openId = jsonObject.optJSONObject("data").optString("open_id");
            String union_id = jsonObject.optJSONObject("data").optString("unionid");
            // expires_in is read as a string and parsed. If it is absent or not numeric, parseLong
            // throws, which also ends in onFailed.
            long expiresInTimestamp = Long.parseLong(jsonObject.optJSONObject("data").optString("expires_in"));
            if (!TextUtils.isEmpty(accessToken)
                    && !TextUtils.isEmpty(openId)
                    && !TextUtils.isEmpty(refreshToken) && callback != null) {
                JSONObject tempJson = new JSONObject();
                tempJson.put("openid", openId);
                tempJson.put("access_token", accessToken);
                // Stores the expiry as an absolute time: the value from Utils.getTime plus
                // expires_in. For example, 1000 + 7200 gives 8200.
                tempJson.put("access_token_expire", (Utils.getTime(context) + expiresInTimestamp));
                tempJson.put("refresh_token", refreshToken);
                // unionid is not checked, so it is sent as an empty string when the response lacks
                // it.
                tempJson.put("unionid", union_id);
                callback.onSucceeded(tempJson);
            } else if (callback != null) {
                callback.onFailed();
            }
        } catch (Exception e) {
            e.printStackTrace(); 
            if (callback != null) {
                callback.onFailed();
            }
        }
    }

    public interface OnUserInfoCallBackListener {
        void onSucceeded(JSONObject userInfoJson);
        void onFailed();
    }

    /**
     * Returns the body for a 200 response and null for any other status. The body is read in
     * 1024-byte chunks into memory and decoded with the platform default charset. The connection
     * is disconnected in finally on every path.
     */
    private String httpGet(String pathWithParams) throws Exception {
        URL url = new URL(pathWithParams);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setConnectTimeout(5 * 1000);//设置连接超时时间
        con.setRequestMethod("GET");
        int cacheSize = 1024;
        con.setDoInput(true);
        try {
            int responseCode = con.getResponseCode();
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[cacheSize];
            int len = 0;
            Utils.log(DouYinUserInfoThread.class.getSimpleName(), "DouYinUserInfoThread-getJsonResultByUrlPath::" + (responseCode + ""));
            if (responseCode == 200) {
                try (InputStream inStream = con.getInputStream()) {
                    while ((len = inStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                }
                String body = new String(outStream.toByteArray());
                // 响应中含有token，只记录长度
                Utils.log(DouYinUserInfoThread.class.getSimpleName(), "DouYinUserInfoThread-Body::" + body.length());
                return body;
            } else {
                return null;
            }
        } finally {
            con.disconnect();
        }
    }
}
