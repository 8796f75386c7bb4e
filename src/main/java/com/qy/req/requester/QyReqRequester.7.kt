package com.qy.req.requester

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.alibaba.cloudapi.qy.enums.HttpMethod
import com.alibaba.cloudapi.qy.enums.ParamPosition
import com.alibaba.cloudapi.qy.enums.Scheme
import com.alibaba.cloudapi.qy.model.ApiRequest
import com.alibaba.cloudapi.qy.util.HttpCommonUtil
import com.qy.req.requester.listener.OnQyReqBackupDomainDataToListParser
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener
import com.qy.req.requester.listener.QyReqRequesterTrackEventListener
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
import java.util.concurrent.ExecutorService

class QyReqRequester private constructor() {

    var application: Application? = null
    var appKey: String? = null
    var appKey2: String? = null
    var appSecret: String? = null
    var appKey3: String? = null
    var appId: String? = null
    var backupDomainParser: OnQyReqBackupDomainDataToListParser? = null
    var enabled: Boolean? = useInSdk
    var readTimeoutSeconds: Int = 5
    var connectTimeoutSeconds: Int = 8
    var debugEnabled: Boolean? = null
    lateinit var trackEventListeners: List<QyReqRequesterTrackEventListener>

    lateinit var commonHeaders: HashMap<String, String>
    var logEnabled: Boolean = false

    val requestTimestamps: HashMap<String, Long>
    val executor: ExecutorService
    val boundary: String

    companion object {

        /**
         * 在线程池中执行：写入请求数据，读取响应后回调成功或失败
         */
        @JvmStatic
        fun doPatch(
            urlString: String,
            proxyIp: String?,
            proxyPort: Int?,
            requester: QyReqRequester,
            aliApiSignRequest: ApiRequest,
            requestType: RequestType,
            headers: Map<String, String>?,
            paramSb: StringBuffer,
            context: Context?,
            tag: Any?,
            callback: QyReqRequesterCallback?,
            token: String?,
            signed: Boolean?,
            stateListener: QyReqRequesterStateListener?,
            willTryWhenError: Boolean,
            params: Map<String, Any>?
        ) {
            var responseCode = -1
            var connection: HttpURLConnection? = null
            try {
                val url = URL(urlString)
                // A proxy is used only when the IP is non-blank and the port is above 0. Otherwise
                // the connection is opened directly.
                val proxy = if (!proxyIp.isNullOrBlank() && (proxyPort ?: -1) > 0) {
                    Proxy(Proxy.Type.HTTP, InetSocketAddress(proxyIp, proxyPort!!))
                } else {
                    null
                }
                connection = (if (proxy != null) url.openConnection(proxy) else url.openConnection()) as HttpURLConnection
                connection.requestMethod = "PATCH"
                // Timeouts are kept in seconds and converted here. The defaults of 8 and 5 give
                // 8000 ms to connect and 5000 ms to read.
                connection.connectTimeout = requester.connectTimeoutSeconds * 1000
                connection.readTimeout = requester.readTimeoutSeconds * 1000
                connection.doInput = true
                connection.doOutput = true
                connection.useCaches = false
                val scheme = aliApiSignRequest.scheme
                requester.checkSetHttpsCertificate(scheme, connection)

                // 设置通用的请求属性
                val tempHeaderMap: HashMap<String, String> = hashMapOf(
                    "accept" to "*/*",
                    "connection" to "Keep-Alive",
                    "content-type" to "application/json",
                    "Charset" to "UTF-8"
                )

                //请求头签名
                val signRequestHeaders = requester.signRequestHeaders(
                    urlString,
                    requestType,
                    aliApiSignRequest,
                    connection,
                    tempHeaderMap,
                    headers
                )

                // Gateway bodies are written as explicit UTF-8 bytes. Other bodies go through a
                // PrintWriter, which uses the platform default charset.
                if (RequestType.PatchByGateWay != requestType) {// 一般请求，直接发送数据
                    //建立输出流，并写入数据
                    val os = PrintWriter(connection.outputStream)
                    os.write(paramSb.toString())
                    os.flush()
                    os.close()
                } else {
                    //网关请求，以UTF-8字节写入
                    val outputStream = DataOutputStream(connection.outputStream)
                    outputStream.write(paramSb.toString().toByteArray(StandardCharsets.UTF_8))
                }

                //获取响应的输入流对象
                responseCode = connection.responseCode
                // Anything other than 200, such as 201 or 204, is read from the error stream and
                // treated as a failure.
                val inputStream: InputStream =
                    if (responseCode == HttpURLConnection.HTTP_OK) connection.inputStream else connection.errorStream // errorStream

                // The returned stream may be a different object from the one passed in. When it
                // is, both are closed below.
                val validInputStream = requester.loadResponseInputStream(signRequestHeaders, inputStream)

                val br = BufferedReader(InputStreamReader(validInputStream, StandardCharsets.UTF_8))
                val sb = StringBuffer()
                var temp: String?
                while (br.readLine().also { temp = it } != null) {
                    sb.append(temp)
                }

                br.close()
                if (validInputStream != inputStream) {
                    validInputStream.close()
                }
                inputStream.close()
                //字节转换为字符串
                var httpResponseStr = sb.toString()
                if (responseCode == 200) {
                    requester.onApiSuccess(
                        context,
                        urlString,
                        tag,
                        callback,
                        paramSb.toString(),
                        httpResponseStr,
                        token,
                        signed,
                        signRequestHeaders,
                        connection.headerFields.toMap(),
                        stateListener
                    )
                } else {
                    var errCode = ""
                    // On gateway requests, the error message and error code headers are folded
                    // into the failure text. For example, body "bad", message "m" and code "c"
                    // give "bad(m)(c)". A blank body with the same headers gives "m(c)".
                    if (requestType == RequestType.PatchByGateWay) {
                        var resAliErrMsg: String? = ""
                        try {
                            resAliErrMsg = connection.getHeaderField("x-ca-error-message")
                        } catch (e: Exception) {
                        }
                        if (!resAliErrMsg.isNullOrBlank()) {
                            httpResponseStr = if (httpResponseStr.isBlank()) {
                                resAliErrMsg
                            } else {
                                "${httpResponseStr}(${resAliErrMsg})"
                            }
                        }
                        try {
                            errCode = connection.getHeaderField("X-Ca-Error-Code") ?: ""
                        } catch (e: Exception) {
                        }
                    }
                    val errResponseBody = "${httpResponseStr}${
                        if (errCode.isBlank()) "" else "(${errCode})"
                    }"
                    requester.onApiFailure(
                        context,
                        urlString,
                        tag,
                        willTryWhenError,
                        callback,
                        paramSb.toString(),
                        responseCode,
                        errResponseBody,
                        false,
                        token,
                        signed,
                        signRequestHeaders,
                        connection.headerFields.toMap(),
                        stateListener,
                        object : RetryCallback {
                            // A retry goes back through doPut with the original params, so the
                            // body, signature and timestamp are built again.
                            override fun retry(retryUrlStr: String) {
                                requester.doPut(
                                    context,
                                    retryUrlStr,
                                    requestType,
                                    params,
                                    headers,
                                    proxyIp,
                                    proxyPort,
                                    tag,
                                    willTryWhenError,
                                    token,
                                    signed,
                                    stateListener,
                                    callback
                                )
                            }
                        })
                }
            } catch (e: Exception) {
                // On an exception, the caller's headers are passed instead of the signed ones.
                // responseCode stays -1 if no response was read, and the exception flag is true.
                requester.onApiFailure(
                    context,
                    urlString,
                    tag,
                    willTryWhenError,
                    callback,
                    paramSb.toString(),
                    responseCode,
                    e.toString(),
                    true,
                    token,
                    signed,
                    headers,
                    connection?.headerFields?.toMap(),
                    stateListener,
                    object : RetryCallback {
                        override fun retry(retryUrlStr: String) {
                            requester.doPut(
                                context,
                                retryUrlStr,
                                requestType,
                                params,
                                headers,
                                proxyIp,
                                proxyPort,
                                tag,
                                willTryWhenError,
                                token,
                                signed,
                                stateListener,
                                callback
                            )
                        }
                    })
            } finally {
                // Runs after the success or failure callback has returned.
                connection?.disconnect()
            }
        }
    }

    interface RetryCallback {
        fun retry(retryUrlStr: String)
    }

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

    /**
     * Builds the PUT body and signing request on the calling thread, then sends it on the
     * executor. Results arrive only through the callbacks.
     */
    fun doPut(
        context: Context?,
        reqUrlStr: String,
        reqPostType: RequestType,
        params: Map<String, Any>?,
        headers: Map<String, String>?,
        proxyIp: String?,
        proxyPort: Int?,
        tag: Any?,
        willTryWhenError: Boolean,
        token: String?,
        signed: Boolean?,
        stateListener: QyReqRequesterStateListener?,
        callback: QyReqRequesterCallback?
    ) {
        val httpUri = parseRequestUri(reqUrlStr)
        // An unparseable URL fails at once with code 777 and makes no network call.
        if (httpUri == null) {
            onApiFailure(
                context,
                reqUrlStr,
                tag,
                willTryWhenError,
                callback,
                "No Parameters",
                777,
                "url为空",
                false,
                token,
                signed,
                headers,
                null,
                stateListener,
                object : RetryCallback {
                    override fun retry(retryUrlStr: String) {
                        doPut(
                            context,
                            retryUrlStr,
                            reqPostType,
                            params,
                            headers,
                            proxyIp,
                            proxyPort,
                            tag,
                            willTryWhenError,
                            token,
                            signed,
                            stateListener,
                            callback
                        )
                    }
                })
            return
        }
        val urlString = httpUri.toString()
        val aliApiSignRequest = ApiRequest(
            if (RequestType.PutByGateWay != reqPostType) HttpMethod.PUT_BODY else HttpMethod.PUT_FORM,
            httpUri.path
        )
        aliApiSignRequest.setScheme(
            if (Scheme.HTTP.name.lowercase() != httpUri.scheme?.lowercase()) Scheme.HTTPS else Scheme.HTTP
        )
        aliApiSignRequest.setHost(httpUri.host)
        // The '+' to %20 change applies only to the URL given to the signer. The connection still
        // opens urlString unchanged.
        aliApiSignRequest.setUrl(urlString.replace("+", "%20"))
        // Keyed by URL, so a second request to the same URL overwrites the earlier time.
        requestTimestamps[urlString] = System.currentTimeMillis()

        val paramSb = StringBuffer()
        try {
            when (reqPostType) {
                //表单格式
                RequestType.PutByForm -> {
                    // Each field becomes one multipart part. With boundary B and {a:1} the body is
                    // "------B\r\nContent-Disposition: form-data;
                    // name=\"a\"\r\n\r\n1\r\n------B--\r\n". With no params, only the closing line
                    // is written.
                    if (!params.isNullOrEmpty()) {
                        for (key in params.keys) {
                            paramSb.append("------$boundary\r\n")
                            paramSb.append("Content-Disposition: form-data; name=\"")
                            paramSb.append(key)
                            paramSb.append("\"\r\n\r\n")
                            paramSb.append(params[key])
                            paramSb.append("\r\n")
                        }
                    }
                    paramSb.append("------$boundary--\r\n")
                }
                //网关请求，参数同时加入签名请求体
                RequestType.PutByGateWay -> {
                    @Suppress("UNCHECKED_CAST")
                    paramSb.append(HttpCommonUtil.buildParamString(params as MutableMap<String, Any>?))
                    if (!params.isNullOrEmpty()) {
                        for (key in params!!.keys) {
                            if (!key.isBlank()) {
                                aliApiSignRequest.addParam(
                                    key,
                                    if (params[key] != null && params[key] != null) params[key].toString() else "",
                                    ParamPosition.BODY,
                                    false
                                )
                            }
                        }
                    }
                }
                //JSON格式
                else -> {
                    // Every value is written as a quoted string, and entries with an empty key or
                    // a null value are skipped. For example, {a:1, b:null} gives {"a":"1"}.
                    paramSb.append("{")
                    if (!params.isNullOrEmpty()) {
                        for (key in params.keys) {
                            if (!TextUtils.isEmpty(key) && params[key] != null) {
                                paramSb.append("\"" + key + "\"")
                                paramSb.append(":")
                                paramSb.append("\"" + params[key] + "\",")
                            }
                        }
                        paramSb.deleteCharAt(paramSb.length - 1)
                    }
                    paramSb.append("}")
                }
            }
        } catch (e: Exception) {
            // A failure while building the body is only logged. The request is still sent with
            // whatever was appended so far.
            QyReqUtilsTool.getSharedInstance().printLog("doPut1 Err:" + e.message)
        }

        if (logEnabled) {
            val tool = QyReqUtilsTool.getSharedInstance()
            tool.printLog(
                "=====doPut===>请求Url:" + urlString +
                        "====请求数据:" +
                        (if (proxyIp.isNullOrBlank()) "" else ",httpProxyIp:$proxyIp") +
                        (if ((proxyPort ?: -1) > 0) ",httpProxyPort:$proxyPort" else "") +
                        ",Param:" +
                        paramSb.toString().replace("\n", "")
            )
        }

        try {
            // doPut returns before the request runs, and callbacks fire on an executor thread.
            executor.execute {
                doPatch(
                    urlString,
                    proxyIp,
                    proxyPort,
                    this,
                    aliApiSignRequest,
                    reqPostType,
                    headers,
                    paramSb,
                    context,
                    tag,
                    callback,
                    token,
                    signed,
                    stateListener,
                    willTryWhenError,
                    params
                )
            }
        } catch (e: Exception) {
            // If the executor refuses the task, this log line is the only trace. No callback or
            // state listener is told.
            QyReqUtilsTool.getSharedInstance().printLog("doPut2 Err:" + e.message)
        }
    }

}
