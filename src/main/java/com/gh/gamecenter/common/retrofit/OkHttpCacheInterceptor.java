/*
 * Rewrites every outgoing request and, for timed-out GETs, substitutes a body stored on the
 * device. intercept first rejects URLs that have an empty path segment by returning a local 404.
 * Otherwise it appends a timestamp, version and channel, and, for some endpoints, a user mark to
 * the query. It forces cache use when offline and adds identity headers taken from services looked
 * up through TheRouter. After the chain returns, a 504 for a timestamped GET is replaced with a
 * 200 built from OkHttpCache bytes. Those bytes are keyed by the URL without its timestamp, the
 * same key OkHttpNetworkInterceptor uses when it stores them.
 */
package com.gh.gamecenter.common.retrofit;

import android.content.Context;
import android.text.TextUtils;

import app.tracking.NetworkUtils2;
import app.tracking.UrlTimestamper;

import app.bridge2.AccountManager;
import app.bridge2.AppConfig;
import app.bridge2.AppVersionInfo;
import app.bridge2.ChannelInfo;

import okio.Buffer;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;

import com.therouter.TheRouter;

import utils.ClickDialogHelper;

import device.DeviceInfo;

public class OkHttpCacheInterceptor implements Interceptor {
    private Context mContext;

    public OkHttpCacheInterceptor(Context context) {
        mContext = context;
    }

    /**
     * Chooses '&' or '?' by whether a query already exists, so "/a?x=1" becomes
     * "/a?x=1&version=V&channel=C" and "/a" becomes "/a?version=V&channel=C". The URL is returned
     * unchanged when it is empty or either service is not registered.
     */
    private String addVersionAndChannel(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        AppConfig appConfig = TheRouter.get(AppConfig.class);
        ChannelInfo channelInfo = TheRouter.get(ChannelInfo.class);
        if (appConfig == null || channelInfo == null) {
            return url;
        }
        if (url.contains("?")) {
            url += "&version=" + appConfig.getVersionName() + "&channel=" + channelInfo.getChannel();
        } else {
            url += "?version=" + appConfig.getVersionName() + "&channel=" + channelInfo.getChannel();
        }
        return url;
    }

    /**
     * Adds the mark only when a non-empty user mark exists and the URL does not already contain
     * "mark=", so running this twice never adds a second mark.
     */
    private String appendUserMarkIfNeeded(String url) {
        ChannelInfo channelInfo = TheRouter.get(ChannelInfo.class);

        if (TextUtils.isEmpty(url) || channelInfo == null || TextUtils.isEmpty(channelInfo.getUserMark()) || url.contains("mark=")) {
            return url;
        }

        if (url.contains("?")) {
            url += "&mark=" + channelInfo.getUserMark();
        } else {
            url += "?mark=" + channelInfo.getUserMark();
        }
        return url;
    }

    private static String bodyToString(RequestBody requestBody) {
        try {
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (IOException e) {
            return "did not work";
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        List<String> list = request.url().pathSegments();
        // OkHttp reports a trailing or doubled slash as an empty segment: "/a/" gives ["a", ""].
        // Such a request is never sent. AppConfig is notified and a local 404 with body "{}" is
        // returned.
        if (list.contains("")) {
            TheRouter.get(AppConfig.class).onMissingUrlPath();
            return new Response.Builder()
                    .code(404)
                    .request(request)
                    .protocol(Protocol.HTTP_2)
                    .body(ResponseBody.create(MediaType.get("application/json"), "{}"))
                    .message("missing url path")
                    .build();
        }

        // url keeps the string from before the timestamp was added, so the checks below test that
        // string. The rewrites themselves start from newRequest's URL, so the timestamp is kept.
        String url = request.url().toString();
        // 所有接口添加 timestamp 参数
        Request newRequest = request.newBuilder().url(UrlTimestamper.addTimestamp(url)).build();

        // Skipped whenever "version" appears anywhere in the URL, including inside a path or
        // another parameter name.
        if (!url.contains("version")) {  // 接口添加版本号
            url = newRequest.url().toString();
            String finalUrl = addVersionAndChannel(url);
            newRequest = newRequest.newBuilder().url(finalUrl).build();
        }

        if (url.contains("/games:search") || url.contains("/home/") || url.contains("/settings")) {  // 接口添加 user mark 参数
            String finalUrl = newRequest.url().toString();
            finalUrl = appendUserMarkIfNeeded(finalUrl);
            newRequest = newRequest.newBuilder().url(finalUrl).build();
        }

        // With FORCE_CACHE, OkHttp answers only from its cache and returns 504 on a miss. The
        // fallback after proceed handles that 504.
        if (!NetworkUtils2.isNetworkConnected(mContext)) {
            CacheControl cacheControl = CacheControl.FORCE_CACHE;
            newRequest = newRequest.newBuilder().cacheControl(cacheControl).build();
        }

        ChannelInfo channelInfo = TheRouter.get(ChannelInfo.class);
        AccountManager accountManager = TheRouter.get(AccountManager.class);
        AppVersionInfo appVersionInfo = TheRouter.get(AppVersionInfo.class);

        // A missing service yields an empty string, so the TOKEN, GID/DEVICE and TemporaryDevice
        // headers below are skipped instead of being sent blank.
        String token = accountManager != null ? accountManager.getToken() : "";
        String gid = channelInfo != null ? channelInfo.getGid() : "";
        String temporaryDevice = channelInfo != null ? channelInfo.getTemporaryDeviceId() : "";

        if (!TextUtils.isEmpty(token)) {  // 添加 token 请求头
            newRequest = newRequest.newBuilder().addHeader("TOKEN", token).build();
        }

        if (!TextUtils.isEmpty(gid)) {  // 添加 gid 请求头
            newRequest = newRequest.newBuilder().addHeader("DEVICE", gid).addHeader("GID", gid).build();
        }

        if (!TextUtils.isEmpty(temporaryDevice)) {  // 添加 临时设备id 请求头
            newRequest = newRequest.newBuilder().addHeader("TemporaryDevice", temporaryDevice).build();
        }

        String channel = channelInfo != null ? channelInfo.getChannel() : "";
        String version = appVersionInfo != null ? appVersionInfo.getVersion() : "";
        String oaid = channelInfo != null ? channelInfo.getOaid() : "";
        String ua = channelInfo != null ? channelInfo.getUserAgent() : "";

        // add headers
        newRequest = newRequest.newBuilder()
                .addHeader("JNFJ", DeviceInfo.getJnfj())
                .addHeader("CHANNEL", channel)
                .addHeader("VERSION", version)
                .addHeader("OAID", oaid)
                .addHeader("DIA", DeviceInfo.getDia())
                .addHeader("ANDROID_ID", DeviceInfo.getAndroidId())
                .removeHeader("User-Agent")
                .addHeader("User-Agent", ua != null ? ua : "")
                .build();

        Response originalResponse = chain.proceed(newRequest);
        String responseUrl = originalResponse.request().url().toString();

        // The 504 here usually comes from a FORCE_CACHE miss. Only GETs fall back to the stored
        // bytes, which are decoded before becoming the body. Without stored bytes, the original
        // 504 is returned.
        if (originalResponse.code() == 504 && responseUrl.contains("timestamp")) {
            if ("GET".equals(newRequest.method())) {  // get 请求读取缓存
                byte[] bytes = OkHttpCache.getCache(mContext, UrlTimestamper.removeTimestamp(responseUrl));
                if (bytes != null) {
                    bytes = ClickDialogHelper.decode(bytes);
                    Response response = originalResponse.newBuilder()
                            .code(200)
                            .message("OK")
                            .body(ResponseBody.create(MediaType.get("application/json"), bytes))
                            .build();
                    return response;
                }
            }
        }

        return originalResponse;
    }
}
