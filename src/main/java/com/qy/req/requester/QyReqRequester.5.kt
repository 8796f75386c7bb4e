package com.qy.req.requester

import android.app.Application
import android.content.Context
import com.alibaba.cloudapi.qy.model.ApiRequest
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.HashMap

class QyReqRequester {

    private var application: Application? = null
    private var cookieName: String? = null
    private var cacheSubKey: String? = null

    private var connectTimeoutSeconds: Int = 8//connection默认8秒
    private var readTimeoutSeconds: Int = 5//read默认5秒

    private var isDebug: Boolean? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var commonHeaders: HashMap<String, String>
    private var appKey2: String? = null
    private var appSecret: String? = null
    private var appKey3: String? = null

    //以DELETE方式发送请求
    private fun sendDeleteRequest(
        urlString: String,
        proxyHost: String?,
        proxyPort: Int?,
        requester: QyReqRequester,
        aliApiSignRequest: ApiRequest,
        reqType: RequestType,
        selfHeaderMap: MutableMap<String, String>,
        paramSb: StringBuffer,
        context: Context,
        tag: Any?,
        callback: QyReqRequesterCallback,
        cacheKey: String,
        isDebug: Boolean?,
        listener: QyReqRequesterStateListener,
        isAsync: Boolean,
        extraHeaderMap: MutableMap<String, String>
    ) {
        // Handed to onApiFailure so a failure can resend the request to retryUrl with the same
        // headers, proxy, tag, cache key and callbacks.
        val onceRetryCallBack = object : RetryCallback {
            override fun retry(retryUrl: String) {
                requester.patch(
                    context,
                    retryUrl,
                    reqType,
                    extraHeaderMap,
                    selfHeaderMap,
                    proxyHost,
                    proxyPort,
                    tag,
                    isAsync,
                    cacheKey,
                    isDebug,
                    listener,
                    callback
                )
            }
        }
        var connection: HttpURLConnection? = null

        var proxy: Proxy? = null
        // Stays -1 when an exception is thrown before the response code is read.
        var responseCode = -1
        try {
            val httpUrl = URL(urlString)
            // A proxy is used only when the host is non-blank and the port is positive; otherwise
            // the connection goes direct.
            if (proxyHost != null && !proxyHost.isBlank() && (proxyPort ?: -1) > 0) {
                val inetSocketAddress = InetSocketAddress(proxyHost, proxyPort ?: -1)
                proxy = Proxy(Proxy.Type.HTTP, inetSocketAddress)
            }
            connection = if (proxy != null) {
                httpUrl.openConnection(proxy) as HttpURLConnection
            } else {
                httpUrl.openConnection() as HttpURLConnection
            }
            connection.requestMethod = "DELETE"
            // Settings are in seconds and HttpURLConnection takes milliseconds, so the defaults
            // give 8000 ms and 5000 ms.
            connection.connectTimeout = requester.connectTimeoutSeconds * 1000
            connection.readTimeout = requester.readTimeoutSeconds * 1000
            connection.doInput = true
            // Required because a body is written even though the method is DELETE.
            connection.doOutput = true
            connection.useCaches = false
            val scheme = aliApiSignRequest.scheme
            requester.checkSetHttpsCertificate(scheme, connection)
            val preloadedRequestHeaders = hashMapOf(
                "accept" to "*/*",
                "connection" to "Keep-Alive",
                "content-type" to "application/json",
                "Charset" to "UTF-8"
            )
            val allHeaderMap: Map<String, String> =
                requester.buildRequestHeaders(
                    urlString,
                    reqType,
                    aliApiSignRequest,
                    connection,
                    preloadedRequestHeaders,
                    selfHeaderMap
                )

            // 写入请求参数
            if (reqType != RequestType.DeleteByGateWay) {
                // PrintWriter encodes with the platform default charset; only the gateway branch
                // writes explicit UTF-8 bytes.
                val printWriter = PrintWriter(connection.outputStream)
                printWriter.write(paramSb.toString())
                // flush输出流的缓冲
                printWriter.flush()
                printWriter.close()
            } else {
                //网关走这里
                val outputStream = DataOutputStream(connection.outputStream)
                outputStream.write(paramSb.toString().toByteArray(StandardCharsets.UTF_8))
            }
            // Only 200 counts as success; any other code, including other 2xx codes, is read from
            // errorStream and reported as a failure.
            responseCode = connection.responseCode
            // 定义BufferedReader输入流来读取URL的响应
            val inputStream =
                if (responseCode == HttpURLConnection.HTTP_OK) connection.inputStream else connection.errorStream
            val responseStream: InputStream =
                requester.loadResponseInputStream(allHeaderMap, inputStream)

            val reader = BufferedReader(InputStreamReader(responseStream, StandardCharsets.UTF_8))

            val result = StringBuffer()
            var line: String?
            while (true) {
                // readLine drops line breaks, so a body of "a\nb" is collected as "ab".
                line = reader.readLine()
                if (line != null) {
                    result.append(line)
                } else {
                    break
                }
            }
            reader.close()
            // Close the wrapper only when loadResponseInputStream returned a different stream; the
            // raw stream is closed on the next line either way.
            if (responseStream != inputStream) {
                responseStream.close()
            }
            inputStream.close()
            var msg = result.toString()
            if (responseCode == HttpURLConnection.HTTP_OK) {
                requester.onApiSuccess(
                    context,
                    urlString,
                    tag,
                    callback,
                    paramSb.toString(),
                    msg,
                    cacheKey,
                    isDebug,
                    allHeaderMap,
                    connection.headerFields.toMap(),
                    listener
                )
            } else {
                var errorCode = ""
                if (reqType == RequestType.DeleteByGateWay) {
                    // 根据错误信息header获取阿里服务器的错误原因和message。
                    // [X-Ca-Error-Code] 错误码
                    val headerField = "X-Ca-Error-Code"
                    // [x-ca-error-message]错误描述
                    val headerField2 = "x-ca-error-message"

                    // 获取 服务器返回的错误描述，读取失败时忽略
                    var errorMsg: String? = ""
                    try {
                        errorMsg = connection.getHeaderField(headerField2)
                    } catch (e: Exception) {
                    }
                    // A blank body is replaced by the header message; otherwise the message is
                    // appended in parentheses.
                    if (errorMsg != null && !errorMsg.isBlank()) {
                        if (msg.isBlank()) {
                            msg = errorMsg
                        } else {
                            msg = "$msg($errorMsg)"
                        }
                    }
                    // 获取 服务器返回的错误码，没有或读取失败时为空
                    errorCode = try {
                        connection.getHeaderField(headerField)
                    } catch (e: Exception) {
                        ""
                    }

                }
                //请求失败
                errorCode = if (!errorCode.isBlank()) "(" + errorCode + ")" else ""
                requester.onApiFailure(
                    context,
                    urlString,
                    tag,
                    isAsync,
                    callback,
                    paramSb.toString(),
                    responseCode,
                    msg + errorCode,
                    isException = false,
                    cacheKey,
                    isDebug,
                    allHeaderMap,
                    connection.headerFields.toMap(),
                    listener,
                    onceRetryCallBack
                )
            }
        } catch (e: Exception) {
            // Any exception, including one thrown before the response code is read, is reported
            // with its toString(). The caller's own headers are passed, since allHeaderMap may not
            // have been built yet.
            requester.onApiFailure(
                context,
                urlString,
                tag,
                isAsync,
                callback,
                paramSb.toString(),
                responseCode,
                e.toString(),
                isException = true,
                cacheKey,
                isDebug,
                selfHeaderMap,
                connection?.headerFields?.toMap(),
                listener,
                onceRetryCallBack
            )
        } finally {
            // Runs after success, HTTP failure or exception alike.
            connection?.disconnect()
        }
    }

    /**
     * Resends a request to the given URL.
     */
    interface RetryCallback {
        fun retry(retryUrl: String)
    }

    /**
     * Selects the HTTP method and the body and header handling for a request.
     */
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
        UploadByPut,
    }
}
