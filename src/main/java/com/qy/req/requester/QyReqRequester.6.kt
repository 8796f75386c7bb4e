package com.qy.req.requester

import android.app.Application
import android.content.Context
import kotlin.collections.MapsKt
import com.alibaba.cloudapi.qy.enums.Scheme
import com.alibaba.cloudapi.qy.model.ApiRequest
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.nio.charset.StandardCharsets

/**
 * Holds the timeouts, credentials and common headers shared by each request made through this
 * requester. enabled starts false.
 */
class QyReqRequester {
    @JvmField
    var application: Application? = null

    @JvmField
    var appKey2: String? = null

    @JvmField
    var appSecret: String? = null

    @JvmField
    var appKey3: String? = null

    @JvmField
    var appKey4: String? = null

    @JvmField
    var primaryHeaderName: String? = null

    @JvmField
    var appId: String? = null

    @JvmField
    var requestTimestamp: Long? = null

    @JvmField
    var enabled: Boolean? = false

    //读超时时间 单位秒
    @JvmField
    var readTimeoutSeconds = 5

    //连接超时时间 单位秒
    @JvmField
    var connectTimeoutSeconds = 8

    @JvmField
    var debugEnabled: Boolean? = null

    @JvmField
    var commonHeaders = HashMap<String, String>()

    /**
     * GetByGateWay changes how get builds its error message. Download is the type used when
     * signing headers in doDownload.
     */
    enum class RequestType {
        GetByNormal,  //Normal请求
        GetByGateWay,  //请求网关
        PostByNormal,  //Normal请求
        PostByRaw,
        PostByForm,
        PostByGateWay,  //请求网关
        PatchByNormal,  //Normal请求
        PatchByForm,
        PatchByGateWay,  //请求网关
        PutByNormal,  //Normal请求
        PutByForm,
        PutByGateWay,  //请求网关
        DeleteByNormal,  //Normal请求
        DeleteByGateWay,  //请求网关
        Download,
        UploadByPost, UploadByPut
    }

    interface RetryCallback {
        fun retry(retryUrlStr: String)
    }

    /**
     * Each call makes one blocking request and reports only through the requester's success and
     * failure callbacks, passing a retry that re-issues the request.
     */
    companion object {
        @JvmStatic
        fun doDownload(
            urlString: String, proxyHost: String?, proxyPort: Int?,
            requester: QyReqRequester, aliApiSignRequest: ApiRequest,
            selfHeaderMap: Map<String, String>?, context: Context?,
            tag: Any?, callback: QyReqRequesterCallback?,
            apiName: String?, extraFlag: Boolean?,
            stateListener: QyReqRequesterStateListener?,
            isSilent: Boolean, presetHeaderMap: Map<String, String>?
        ) {
            // The retry repeats the same download through the requester with identical arguments
            // except the URL.
            val retry: RetryCallback = object : RetryCallback {
                override fun retry(retryUrlStr: String) {
                    requester.download(
                        context,
                        retryUrlStr,
                        presetHeaderMap,
                        selfHeaderMap,
                        proxyHost,
                        proxyPort,
                        tag,
                        isSilent,
                        apiName,
                        extraFlag,
                        stateListener,
                        callback
                    )
                }
            }
            var connection: HttpURLConnection? = null
            var responseCode = -1
            try {
                val url = URL(urlString)
                //代理设置
                val proxy: Proxy?
                proxy = if (proxyHost != null && !proxyHost.isBlank() && (proxyPort ?: -1) > 0) {
                    Proxy(
                        Proxy.Type.HTTP,
                        InetSocketAddress(proxyHost, proxyPort!!)
                    )
                } else {
                    null
                }
                connection = if (proxy != null) {
                    url.openConnection(proxy) as HttpURLConnection
                } else {
                    url.openConnection() as HttpURLConnection
                }
                //请求方式设置
                connection!!.requestMethod = "GET"
                // The fields hold seconds and the connection expects milliseconds. The defaults
                // give 8 s → 8000 ms to connect and 5 s → 5000 ms to read.
                connection.connectTimeout = requester.connectTimeoutSeconds * 1000
                connection.readTimeout = requester.readTimeoutSeconds * 1000
                //https证书设置
                val scheme: Scheme = aliApiSignRequest.scheme
                requester.checkSetHttpsCertificate(scheme, connection)
                //包头设置(签名)
                val tempPresetHeaderMap = hashMapOf(
                    "Accept-Encoding" to "identity",
                    "connection" to "Keep-Alive"
                )
                // The returned headers are passed to loadResponseInputStream and to every
                // callback, so both outcomes report the headers that were actually signed.
                val headers = requester.buildSignHeaders(
                    urlString,
                    RequestType.Download,
                    aliApiSignRequest,
                    connection,
                    tempPresetHeaderMap,
                    selfHeaderMap
                )
                // Reading responseCode sends the request, so the method, timeouts, certificate
                // setup and signed headers must all be applied above this line. HttpURLConnection
                // rejects request properties once it is connected.
                responseCode = connection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) { //请求成功
                    val `is` = connection.inputStream
                    val bao = ByteArrayOutputStream()
                    val byt = ByteArray(1024)
                    var num: Int
                    // Copies 1024-byte chunks until read returns -1. The whole file is held in
                    // memory before the callback runs.
                    while (`is`.read(byt).also { num = it } != -1) {
                        bao.write(byt, 0, num)
                    }
                    val bytes = bao.toByteArray()
                    bao.close()
                    // contentLength is -1 when the server sends no length.
                    val contentLength = connection.contentLength
                    val responseHeaderMap = connection.headerFields
                    requester.onDownloadSuccess(
                        context, urlString, tag, callback,
                        "No Parameters", contentLength, bytes, apiName,
                        extraFlag, headers, MapsKt.J0(responseHeaderMap), stateListener
                    )
                    `is`.close()
                } else {
                    val isForError: InputStream? = connection.errorStream
                    val `is`: InputStream? = requester.loadResponseInputStream(headers, isForError)
                    val br = BufferedReader(InputStreamReader(`is`, StandardCharsets.UTF_8))
                    val buffer = StringBuffer()
                    var line: String? = ""
                    while (br.readLine().also { line = it } != null) {
                        buffer.append(line)
                    }
                    // The returned stream is closed here only when loadResponseInputStream wrapped
                    // it. The raw error stream is closed separately after the failure callback.
                    if (`is` != isForError) {
                        `is`!!.close()
                    }
                    val msg = "response err code:" + responseCode + ";ErrMsg:" + buffer
                    val responseHeaderMap = connection.headerFields
                    requester.onApiFailure(
                        context, urlString, tag, isSilent,
                        callback, "No Parameters", responseCode, msg, false, apiName,
                        extraFlag, headers, MapsKt.J0(responseHeaderMap),
                        stateListener, retry
                    )
                    isForError!!.close()
                }
            } catch (e: Exception) {
                QyReqUtilsTool.getInstance().logSafely("doDownload1 $e Exception:${e.message}")
                val msg = e.message
                // Header fields are read only when a connection object exists. Otherwise null is
                // reported.
                val responseHeaderMap = connection?.headerFields?.let { MapsKt.J0(it) }
                requester.onApiFailure(
                    context, urlString, tag,
                    isSilent, callback, "No Parameters", responseCode, msg, true,
                    apiName, extraFlag, selfHeaderMap, responseHeaderMap,
                    stateListener, retry
                )
            } finally {
                // Runs on every path, including after a callback or an exception.
                connection?.disconnect()
            }
        }

        @JvmStatic
        fun get(
            urlString: String, proxyHost: String?, proxyPort: Int?, requester: QyReqRequester,
            aliApiSignRequest: ApiRequest, requestType: RequestType, selfHeaderMap: Map<String, String>?,
            context: Context?, tag: Any?, callback: QyReqRequesterCallback?,
            paramStr: String?, apiName: String?, extraFlag: Boolean?,
            stateListener: QyReqRequesterStateListener?, isSilent: Boolean, presetHeaderMap: Map<String, String>?
        ) {
            //申明回调函数对象
            val retry: RetryCallback = object : RetryCallback {
                // The retry goes through requester.get2 with the same request type, headers and
                // proxy, swapping only the URL.
                override fun retry(retryUrlStr: String) {
                    requester.get2(
                        context, retryUrlStr, requestType,
                        presetHeaderMap, selfHeaderMap,
                        proxyHost, proxyPort, tag,
                        isSilent, apiName,
                        extraFlag, stateListener, callback
                    )
                }
            }
            var connection: HttpURLConnection? = null
            var responseCode = -1
            try {
                val url = URL(urlString)
                //代理设置
                val proxy: Proxy?
                proxy = if (proxyHost != null && !proxyHost.isBlank() && (proxyPort ?: -1) > 0) {
                    Proxy(
                        Proxy.Type.HTTP, InetSocketAddress(
                            proxyHost, proxyPort!!
                        )
                    )
                } else {
                    null
                }
                connection = if (proxy != null) {
                    url.openConnection(proxy) as HttpURLConnection
                } else {
                    url.openConnection() as HttpURLConnection
                }
                //请求方式设置
                connection!!.requestMethod = "GET"
                connection.connectTimeout = requester.connectTimeoutSeconds * 1000
                connection.readTimeout = requester.readTimeoutSeconds * 1000
                //https证书设置
                val scheme: Scheme = aliApiSignRequest.scheme
                requester.checkSetHttpsCertificate(scheme, connection)
                //包头设置(签名)
                val tempPresetHeaderMap = hashMapOf(
                    "accept" to "application/json",
                    "connection" to "Keep-Alive",
                    "content-type" to "application/json"
                )
                val headers = requester.buildSignHeaders(urlString, requestType, aliApiSignRequest, connection,tempPresetHeaderMap, selfHeaderMap)
                responseCode = connection.responseCode
                val isForRequest: InputStream
                // A non-200 body is read from the error stream so the server's message reaches
                // onApiFailure.
                isForRequest = if (responseCode == HttpURLConnection.HTTP_OK) {
                    connection.inputStream
                } else {
                    connection.errorStream
                }
                val `is` = requester.loadResponseInputStream(headers, isForRequest)
                val br = BufferedReader(InputStreamReader(`is`, StandardCharsets.UTF_8))
                val buffer = StringBuffer()
                var line: String? = ""
                while (br.readLine().also { line = it } != null) {
                    buffer.append(line)
                }
                br.close()
                // Closes the wrapper only if loadResponseInputStream returned a different stream
                // from the one it was given.
                if (`is` != isForRequest) {
                    `is`.close()
                }
                isForRequest.close()
                var result = buffer.toString()
                if (responseCode == HttpURLConnection.HTTP_OK) { //请求成功
                    val responseHeaderMap = connection.headerFields
                    requester.onApiSuccess(
                        context, urlString, tag, callback, paramStr, result,
                        apiName, extraFlag, headers, MapsKt.J0(responseHeaderMap), stateListener
                    )
                } else {
                    var errorCode = ""
                    // Only gateway requests take their error text from the response headers. For
                    // other types errorCode stays blank and msg is the body alone.
                    if (requestType === RequestType.GetByGateWay) {
                        try {
                            errorCode = connection.getHeaderField("x-ca-error-message") ?: ""
                        } catch (e: Exception) {
                        }
                        if (errorCode != null && !errorCode.isBlank()) {
                            // The header message is appended to a non-blank body. For example,
                            // body "bad" with message "denied" gives "bad(denied)".
                            if (!result.isBlank()) {
                                errorCode = "$result($errorCode)"
                            }
                            result = errorCode
                        }
                        // errorCode is reused for the error-code header, replacing the message
                        // merged above.
                        try {
                            errorCode = connection.getHeaderField("X-Ca-Error-Code") ?: ""
                        } catch (e: Exception) {
                            errorCode = ""
                        }
                    }
                    if (!errorCode.isBlank()) {
                        // A code "E1" becomes "(E1)", so "bad(denied)" turns into msg
                        // "bad(denied)(E1)".
                        errorCode = "($errorCode)"
                    }
                    var msg = result + errorCode
                    val responseHeaderMap = connection.headerFields
                    requester.onApiFailure(
                        context, urlString, tag, isSilent,
                        callback, paramStr, responseCode, msg,
                        false, apiName, extraFlag, headers,
                        MapsKt.J0(responseHeaderMap), stateListener, retry
                    )
                }
            } catch (e: Exception) {
                // toString includes the exception class name, whereas doDownload reports only
                // e.message, which can be null.
                val msg = e.toString()
                val responseHeaderMap = connection?.headerFields?.let { MapsKt.J0(it) }
                requester.onApiFailure(
                    context, urlString, tag, isSilent,
                    callback, paramStr, responseCode, msg, true,
                    apiName, extraFlag, selfHeaderMap, responseHeaderMap, stateListener, retry
                )
            } finally {
                connection?.disconnect()
            }
        }
    }

}
