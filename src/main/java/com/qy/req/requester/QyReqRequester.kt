package com.qy.req.requester

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.cloudapi.qy.model.ApiRequest
import com.qy.req.requester.listener.OnQyReqBackupDomainDataToListParser
import com.qy.req.requester.listener.OnQyReqDynamicHeaderListener
import com.qy.req.requester.listener.OnQyReqDynamicParamsListener
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener
import com.qy.req.requester.listener.QyReqRequesterTrackEventListener
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class QyReqRequester {

    enum class RequestType {
        GetByNormal,
        GetByGateWay,
        PostByNormal,
        PostByRaw,
        PostByForm,
        PostByGateWay,
        PatchByNormal,
        PatchByForm,
        PatchByGateWay,
        PutByNormal,
        PutByForm,
        PutByGateWay,
        DeleteByNormal,
        DeleteByGateWay,
        Download,
        UploadByPost,
        UploadByPut
    }

    interface RetryCallback {
        fun retry(retryUrlStr: String)
    }

    /** 默认的拉取动态参数 */
    var dynamicParamsListener: OnQyReqDynamicParamsListener? = null

    /** 动态请求头 */
    var dynamicHeaderListener: OnQyReqDynamicHeaderListener? = null

    /** 默认的解析备用域名数据为domain列表 */
    var backupDomainParser: OnQyReqBackupDomainDataToListParser? = null


    var appKey: String? = null
    var apiGatewaySecret: String? = null
    var apiGatewaySignMethod: String? = null
    var appKey2: String? = null
    /**公共头map */
    var commonHeaderMap: Map<String, String>? = null
    /**公共参数map */
    var commonParamMap: Map<String, String>? = null
    /**全局默认参数 */
    var defaultParam: String? = null
    var readTimeoutSeconds: Int = 5
    var connectTimeoutSeconds: Int = 8

    /**是否展示debug弹窗 */
    var debugEnabled: Boolean? = true
    /**请求状态监听 */
    var stateListener: QyReqRequesterStateListener? = null


    var appKey3: String? = null
    var commonHeaders: HashMap<String, String> = HashMap()
    var cacheNamespace: String? = null
    var cacheSubKey: String? = null
    var cookieName: String? = null

    var primaryHeaderName: String? = null
    var appId: String? = null

    /** 是否是测试环境 */
    var debug: Boolean = false

    /** 是否是sdk环境 */
    var useInSdk: Boolean? = false

    val requestTimestamps: HashMap<String, Long> = HashMap()
    var trackEventListeners: MutableList<QyReqRequesterTrackEventListener> = mutableListOf()
    /**
     * Random per instance, so every form request from this requester declares the same boundary.
     * The content-type header adds "----" in front of it, and a form body in paramSb must use that
     * same prefixed string.
     */
    val boundary: String = UUID.randomUUID().toString()
    /**
     * Ten fixed threads plus a queue of ten. Under the default abort policy, the 21st task
     * submitted while all are busy is rejected with RejectedExecutionException instead of waiting.
     * Core threads do not time out by default, so the 60-second keep-alive does not shrink the
     * pool.
     */
    val executor: ExecutorService = ThreadPoolExecutor(
        10, 10, 60, TimeUnit.SECONDS,
        ArrayBlockingQueue(10)
    )

    /**是否启用全局请求失败(网络连接失败、数据解析失败等)显示信息：true-启用、false-禁用,
     * 若是不启用,则只有在dialog/toast/network检测方法中设置的对应参数为true,才会针对request做出显示 */
    var enabled: Boolean? = false

    /* api 版本code属性key */
    var apiKeyForCode: String? = null

    /** 网关基础path */
    var basePath: String? = null

    /* 默认域名 */
    var defaultDomain: String? = null

    /* 备用域名列表 -- ArrayList<String> */
    var backupDomainList: ArrayList<String>? = null

    /* domain 对应的备用域名 key map, HashMap<domain， name> */
    var domainBackUpKeyMap:HashMap<String, String>? = null

    var requestTimestamp: Long? = null

    /**备用域名解析接口 */
    var backupDomainApi: String? = null

    /**是否复用上一个可用备用域名 */
    var reuseLastOkBackupDomain: Boolean? = true

    /**是否统一控制切换api和备用域名 */
    var unifiedSwitchApiBackupDomain: Boolean? = true

    var backUpKeyCorrespondBackUpUrlMap:HashMap<String, ArrayList<String>> = HashMap()
    var domainErrorCounts:HashMap<String, Int> = HashMap()

    /**日志开关 <默认:true> */
    var logEnabled: Boolean = true

    /**上次可用的域名(请求成功过一次就记录下来,避免后续的请求又去轮询) */
    var lastOkDomain: String? = null

    var application: Application? = null
    var activity: Activity? = null

    companion object {
        /** sdk版本 */
        const val sdkVerCode: String = "20250110_172758"
        const val CodeNetWork: Int = -2048
        const val CodeUnknown: Int = -1024
        var instance: QyReqRequester? = null
        const val KeyForAcceptEncoding = "Accept-Encoding"
        const val KeyForGzipFlag = "gzip"
        const val KeyForDefTraceId = "Trace-Id"
        const val ReqErrorStr = "Data acquisition failed, please try again!"
        const val ReqNotNetStr = "Network connection failed, please try again!"
        const val ReqSuccessStr = "Data acquisition OK!"

        @JvmStatic
        fun sendRequestWithBuffer(urlString: String
                            , proxyHost: String?
                            , proxyPort: Int?
                            , request: QyReqRequester
                            , aliApiSignRequest: ApiRequest, reqPostType: RequestType
                            , presetHeaderMap: Map<String, String>?, paramSb: StringBuffer
                            , context: Context?, object_: Any?
                            , callback: QyReqRequesterCallback?, tag: String?, temp: Boolean?
                            , stateListener: QyReqRequesterStateListener?, isRetry: Boolean
                            , paramMapOfHeader: Map<String, String>?)
        {
            // Handed to the failure path so it can resend this same request, with all original
            // arguments, to a different URL.
            val retry = object: RetryCallback {
                override fun retry(retryUrlStr: String) {
                    request.post3(context, retryUrlStr, reqPostType, paramMapOfHeader, presetHeaderMap, proxyHost, proxyPort, object_, isRetry, tag, temp, stateListener, callback)
                }
            }

            // Declared outside the try so the catch can read its headers and the finally can
            // always disconnect it.
            var localHttpURLConnection: HttpURLConnection? = null
            try {
                val url = URL(urlString)
                // A proxy is used only when the host is non-blank and the port is positive;
                // otherwise the connection is direct.
                val proxy = if (proxyHost == null || proxyHost.isBlank() || (proxyPort == null || proxyPort <= 0)) {
                    null
                } else Proxy(Proxy.Type.HTTP, InetSocketAddress(proxyHost, proxyPort))
                val httpURLConnection = (if (proxy != null) url.openConnection(proxy) else url.openConnection()) as HttpURLConnection
                localHttpURLConnection = httpURLConnection

                httpURLConnection.requestMethod = "POST"
                // Settings are in seconds: the defaults 8 and 5 become 8000 ms and 5000 ms.
                httpURLConnection.connectTimeout = request.connectTimeoutSeconds * 1000
                httpURLConnection.readTimeout = request.readTimeoutSeconds * 1000
                httpURLConnection.doInput = true
                httpURLConnection.doOutput = true
                httpURLConnection.useCaches = false

                val scheme = aliApiSignRequest.scheme
                //check if set https certificate
                request.checkSetHttpsCertificate(scheme, httpURLConnection)

                val map = hashMapOf(
                    "accept" to "*/*"
                    ,"connection" to "Keep-Alive"
                    ,"content-type" to (if (reqPostType==RequestType.PostByForm) "multipart/form-data; boundary=----${request.boundary}" else "application/json")
                    ,"Charset" to "UTF-8"
                )

                // Headers must all be set here, before the output stream is opened below, because
                // a connection refuses new request properties once it has connected.
                val mapForHeader = request.buildSignedHeaders(urlString, reqPostType, aliApiSignRequest, httpURLConnection, map, presetHeaderMap)

                // Raw and gateway bodies are written as UTF-8 bytes. Other bodies go through
                // PrintWriter, which encodes with the default charset.
                if (reqPostType==RequestType.PostByRaw || reqPostType==RequestType.PostByGateWay) {
                    /* raw / 网关 请求 */
                    val wr = DataOutputStream(httpURLConnection.outputStream)
                    wr.write(paramSb.toString().toByteArray(StandardCharsets.UTF_8))
                } else {
                    // 向指向的URL传入参数
                    val pw = PrintWriter(
                        httpURLConnection.outputStream
                    )
                    // 发送请求参数
                    pw.write(paramSb.toString())
                    // flush输出流的缓冲
                    pw.flush()
                    // 关闭IO流
                    pw.close()
                }

                // Reading the code sends the request. Only 200 counts as success: any other
                // status, including other 2xx codes, is read from the error stream and reported as
                // a failure.
                val httpResponseCode = httpURLConnection.responseCode
                val responseIn =
                    if (httpResponseCode == HttpURLConnection.HTTP_OK) httpURLConnection.inputStream else httpURLConnection.errorStream
                val responseStream = request.loadResponseInputStream(mapForHeader, responseIn)
                val bufferedReader = BufferedReader(InputStreamReader(
                    responseStream
                        , StandardCharsets.UTF_8)
                )
                val sb = StringBuffer()
                var line: String?

                while (bufferedReader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                bufferedReader.close()

                //close the wrapping (e.g. gzip) stream, then the raw one
                if (responseStream != responseIn) {
                    responseStream.close()
                }
                responseIn.close()

                var responseStr = sb.toString()
                if (httpResponseCode == HttpURLConnection.HTTP_OK) {
                    val angleRespStr = responseStr
                    request.onApiSuccess(context, urlString, object_, callback, paramSb.toString(), angleRespStr, tag, temp, mapForHeader, httpURLConnection.headerFields.toMap(), stateListener)
                } else {
                    var xCaErrorMessage: String? = ""
                    var xCaErrorCode = ""
                    // Gateway failures carry their reason in headers. For example, an empty body
                    // with message "Invalid Signature" becomes "Invalid Signature", a body "{}"
                    // becomes "{}(Invalid Signature)", and any error code is appended in
                    // parentheses after that.
                    if (reqPostType==RequestType.PostByGateWay) {
                        try {
                            xCaErrorMessage = httpURLConnection.getHeaderField("x-ca-error-message")
                        } catch (ignore: Exception) {
                        }

                        if (xCaErrorMessage != null && !xCaErrorMessage.isBlank()) {
                            responseStr =
                                if (responseStr.isBlank()) xCaErrorMessage else "$responseStr($xCaErrorMessage)"
                        }
                        try {
                            // getHeaderField gives null when the header is absent. Assigning that
                            // to this non-null variable fails the null check, and the catch keeps
                            // the empty string.
                            xCaErrorCode = httpURLConnection.getHeaderField("X-Ca-Error-Code")
                        } catch (ignore: Exception) {
                        }
                    }

                    request.onApiFailure(context, urlString, object_, isRetry, callback, paramSb.toString(), httpResponseCode, responseStr +
                            (if (xCaErrorCode.isBlank()
                            ) "" else "($xCaErrorCode)"), false, tag, temp, mapForHeader, httpURLConnection.headerFields.toMap(), stateListener, retry)
                }
            } catch (e: Exception) {
                // Thrown errors (bad URL, timeout, refused connection) report code -1 with the
                // flag true. Preset headers are passed because the signed headers may not exist
                // yet, and response headers only if a connection was opened.
                request.onApiFailure(context, urlString, object_, isRetry, callback, paramSb.toString(), -1, e.toString(), true, tag, temp, presetHeaderMap, localHttpURLConnection?.headerFields?.toMap(), stateListener, retry)
            } finally {
                localHttpURLConnection?.disconnect()
            }
        }

    }
}
