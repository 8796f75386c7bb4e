/*
 * Runs on the network side of the chain. It rewrites each response's Cache-Control so OkHttp's own
 * cache keeps it for the intended time. It also copies every successful timestamped body into
 * OkHttpCache under the URL without its timestamp, where OkHttpCacheInterceptor reads it back on a
 * 504.
 */
package com.gh.gamecenter.common.retrofit;

import okio.Buffer;
import okio.BufferedSource;

import android.content.Context;

import app.tracking.NetworkUtils2;
import app.tracking.UrlTimestamper;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import utils.ClickDialogHelper;

public class OkHttpNetworkInterceptor implements Interceptor {
    private final Context mContext;

    private static final ResponseBody EMPTY_ARRAY_BODY = new ResponseBody() {
        @Override
        public MediaType contentType() {
            return MediaType.get("application/json");
        }

        @Override
        public long contentLength() {
            return 2;
        }

        @Override
        public BufferedSource source() {
            Buffer buffer = new Buffer();
            buffer.write(ClickDialogHelper.encode("[]".getBytes()));
            return buffer;
        }
    };

    public OkHttpNetworkInterceptor(Context context) {
        mContext = context;
    }

    /**
     * Reads directives left to right, and later ones override earlier ones. For example,
     * "max-age=60, no-cache" gives 0, while "no-cache, max-age=60" gives 60. A null header or a
     * max-age that cannot be parsed also gives 0.
     */
    private long getMaxAge(String cacheControlHeader) {
        long max = 0;
        if (cacheControlHeader != null) {
            for (String temp : cacheControlHeader.split(",")) {
                temp = temp.trim();
                if (temp.equals("no-cache") || temp.equals("no-store")) {
                    max = 0;
                } else if (temp.startsWith("max-age=")) {
                    try {
                        max = Long.parseLong(temp.substring(8));
                    } catch (Exception e) {
                        max = 0;
                    }
                } else if (temp.equals("must-revalidate") || temp.equals("proxy-revalidate")) {
                    max = 0;
                }
            }
        }

        return max;
    }

    /*
    * NetworkInterceptor
    * 设置缓存头部
    * */

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response2 = chain.proceed(request);
        if (NetworkUtils2.isNetworkConnected(mContext)) {
            response2 = response2.newBuilder()
                    .header("Cache-Control", "public, max-age=" + getMaxAge(response2.header("Cache-Control")))
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 7 * 24 * 60 * 60 = 604800 seconds of allowed staleness.
            int cacheSize = 7 * 24 * 60 * 60;  // 无网状态下缓存时间：7天
            response2 = response2.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + cacheSize)
                    .removeHeader("Pragma")
                    .build();
        }

        String url = response2.request().url().toString();
        if (response2.code() == 200 && url.contains("timestamp")) {
            // peekBody copies the bytes without consuming the body, so the caller still receives
            // the full response after it has been stored.
            ResponseBody response2Clone = response2.peekBody(Integer.MAX_VALUE - 1);
            OkHttpCache.putCache(mContext, UrlTimestamper.removeTimestamp(url), response2Clone.bytes());
        }

        return response2;
    }
}
