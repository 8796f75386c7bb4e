/*
 * Retries OkHttp calls that threw, and on a 401 for a request carrying a token, asks UserManager
 * to refresh the token and resends with the new one. intercept runs a retry loop bounded by
 * maxRetryCount, and doRequest turns thrown exceptions into null so the loop can retry them. When
 * the budget ends with a non-404 response on a path isUserAwareApi accepts, app caches and
 * exposure data are cleared. If no response was ever obtained, an IOException is thrown.
 */
package com.gh.gamecenter.retrofit

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.gh.common.exposure.meta.ExposureMeta
import com.gh.common.util.AppCacheUtils
import com.gh.gamecenter.user.UserManager
import com.fenrovio.assistant.HaloApp
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class OkHttpRetryInterceptor(val mContext: Context, val maxRetryCount: Int = 2) :
    Interceptor {

    /**
     * A null URL gives false; otherwise true only if none of the listed fragments appears.
     */
    private fun isUserAwareApi(url: String?): Boolean {
        url ?: return false
        return !url.contains("/collection/upload") &&
                !url.contains("/api/v1d0/log") &&
                !url.contains("/news/stat") &&
                !url.contains("/time") &&
                !url.contains("//")
    }

    /**
     * Prefixes each segment with a slash, so ["api","users"] gives "/api/users"; null gives "".
     */
    private fun pathSegmentsToString(segments: List<String>? = null): String {
        segments ?: return ""
        val sb = StringBuilder()
        for (segment in segments) {
            sb.append('/').append(segment)
        }
        return sb.toString()
    }

    /**
     * Any exception from the chain is logged and becomes null, which the loop in intercept treats
     * as a retryable failure.
     */
    fun doRequest(chain: Interceptor.Chain, request: Request): Response? {
        return try {
            chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // try the request
        var response: Response? = doRequest(chain, request)

        var tryCount = 0

        val token = chain.request().header("token")
        val url = request.url().toString()
        // Loops while there is no response, or while a token-bearing, non-refresh request keeps
        // getting 401.
        while (response == null || (token != null && response?.code() == 401 && !url.contains("refresh"))) {
            // With maxRetryCount 2, the third pass makes tryCount 3 and breaks, so at most two
            // extra attempts are made.
            if (++tryCount > maxRetryCount) break
            if ((url.contains("users:validate") && !TextUtils.isEmpty(request.header("retry"))) ||
                url.contains("/logout")) {
                // Marks the budget as spent so the cache-clearing check below applies.
                tryCount = maxRetryCount + 1
                break
            }
            if (response == null || token == null) {
                response = doRequest(chain, request)
                continue
            }

            // Token 失效时刷新后重试
            UserManager.getInstance().refreshToken(token, object : UserManager.LoginCallback {
                override fun onLogin() {
                    // OkHttp header names are case-insensitive, so this replaces the original
                    // "token" header.
                    request = request.newBuilder()
                        .header("TOKEN", UserManager.getInstance().token)
                        .build()
                    response?.close()
                    response = doRequest(chain, request)
                }

                override fun onLoginFailure(errorMessage: String?) {
                    // The next loop pass increments this past the limit and breaks.
                    tryCount = maxRetryCount + 1
                    if (!errorMessage.isNullOrEmpty()) {
                        response = response?.newBuilder()
                            ?.body(ResponseBody.create(MediaType.parse("application/json"), errorMessage))
                            ?.build()
                    }
                }
            })
        }

        // Uses the request as last rewritten, after any token refresh.
        val requestPathStr = pathSegmentsToString(request.url().pathSegments())

        //对于需要登录态的接口，当重试次数用完 API 仍然返回 401，清空所有 cache 避免裸奔
        if (tryCount == maxRetryCount + 1 &&
            response != null &&
            (response?.code() != 404) &&
            (isUserAwareApi(requestPathStr))) {
            val app = HaloApp.getInstance()
            app.clearCache()
            AppCacheUtils.clearAppCache(app)
            val app2 = HaloApp.getInstance()
            app2.clearCache()
            AppCacheUtils.clearAppCache(app2)
            ExposureMeta.clear()
            val model = Build.MODEL
            val manufacturer = Build.MANUFACTURER
            val osVersion = Build.VERSION.RELEASE
        }

        return response ?: throw IOException("OkHttpRetryInterceptor response is null")
    }
}
