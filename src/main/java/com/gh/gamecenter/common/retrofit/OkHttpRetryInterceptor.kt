/*
 * Wraps every OkHttp call in a retry loop. A request whose No-Retry header is "true" passes
 * straight through. Otherwise a failed send, or a 401 on a token-bearing, non-refresh URL, is
 * retried up to maxRetryCount more times. For a 401 the AccountManager is asked to log in again
 * with the old token, and the request is resent with the new TOKEN header. When the retries are
 * used up or cut short and the result is not a 404, most API paths also trigger an app-config
 * update and a device report.
 */
package com.gh.gamecenter.common.retrofit

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.AppContext
import device.DeviceInfo
import com.therouter.TheRouter
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import app.bridge2.AccountManager
import app.bridge2.AppConfig
import app.tracking.NetworkUtils3
import java.io.IOException

class OkHttpRetryInterceptor(val mContext: Context, val maxRetryCount: Int = 2) :
        Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if ("true" == request.header("No-Retry")) {
            return chain.proceed(request)
        }
        // doRequest turns a thrown exception into null, so a network failure shows up here as a
        // null response that the loop retries.
        var response = doRequest(chain, request)
        var tryCount = 0
        // The token is read from the original request, so rewriting the header inside the loop
        // does not change this check.
        val token = chain.request().header("token")
        val url = request.url.toString()
        // && binds tighter than ||, so a null response is retried for any URL, while a 401 is
        // retried only with a token and outside refresh URLs. With maxRetryCount 2, three failures
        // leave tryCount at 3, which is maxRetryCount + 1.
        while ((response == null || token != null &&
                response?.code == 401 && !url.contains("refresh")) && ++tryCount <= maxRetryCount) {
            // validate 接口重试一次便不允许再进行 401 处理
            if (url.contains("users:validate") && !TextUtils.isEmpty(request.header("retry"))) {
                // Setting tryCount to maxRetryCount + 1 makes the check after the loop treat this
                // exit like used-up retries.
                tryCount = maxRetryCount + 1
                break
            }
            if (url.contains("/logout")) {
                // 退出登录不需要进行401处理
                tryCount = maxRetryCount + 1
                break
            }
            if (response != null && token != null) {
                // With no AccountManager, continue goes back to the condition and spends one
                // attempt without sending anything.
                val accountManager = TheRouter.get(AccountManager::class.java) ?: continue
                accountManager.requestLogin(token, {
                    val builder = request.newBuilder()
                    builder.header("TOKEN", accountManager.token)
                    request = builder.build()
                    // The old response is closed before proceed is called again on the same chain.
                    response?.close()
                    response = doRequest(chain, request)
                }, failure@{ newTempJson ->
                    tryCount = maxRetryCount + 1
                    if (newTempJson != null && newTempJson.isNotEmpty()) {
                        response = response?.newBuilder()?.body(
                                newTempJson.toResponseBody("application/json".toMediaTypeOrNull()))?.build()
                    }
                })
            } else {
                response = doRequest(chain, request)
            }
        }

        val appConfig = TheRouter.get(AppConfig::class.java)

        // The segments are joined with leading slashes, e.g. ["api","v1d0","log"] gives
        // "/api/v1d0/log". An empty segment produces "//", which isUserAwareApi excludes.
        val pathSegments = pathSegmentsToString(request.url.encodedPathSegments)
        if (tryCount == maxRetryCount + 1 && (response == null || response!!.code != 404)) {
            if (isUserAwareApi(pathSegments)) {
                val status = NetworkUtils3.getNetworkType(AppContext.INSTANCE.application)
                appConfig?.update()
                val type = NetworkUtils3.getNetworkType(AppContext.INSTANCE.application)
                DeviceInfo.report()
                val device = Build.MODEL
                val deviceProvider = Build.MANUFACTURER
                val deviceOSVersion = Build.VERSION.RELEASE
            }
        }
        return response ?: throw IOException("OkHttpRetryInterceptor response is null")
    }

    /**
     * Catches any Exception, prints it and returns null instead of throwing.
     */
    private fun doRequest(chain: Interceptor.Chain, request: Request): Response? {
        var response: Response? = null
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    /**
     * These are substring matches, so "/time" also excludes a path such as "/timeline".
     */
    private fun isUserAwareApi(apiUrl: String?): Boolean {
        if (apiUrl == null) return false
        return !(apiUrl.contains("/collection/upload") || apiUrl.contains("/api/v1d0/log") || apiUrl.contains("/news/stat") || apiUrl.contains("/time") || apiUrl.contains("//"))
    }

    private fun pathSegmentsToString(pathSegments: List<String>? = null): String {
        if (pathSegments == null) return ""
        return buildString {
            for (segment in pathSegments) {
                append('/').append(segment)
            }
        }
    }
}
