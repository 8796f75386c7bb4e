package com.qy.req.requester

import android.app.Application
import android.content.Context
import android.net.Uri
import com.alibaba.cloudapi.qy.enums.Scheme
import com.alibaba.cloudapi.qy.model.ApiRequest
import com.qy.req.requester.bean.QyReqOnceRequestBean
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener
import com.qy.req.requester.listener.QyReqRequesterTrackEventListener
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class QyReqRequester {
    private var apiGatewaySecret: String? = null
    private var apiGatewaySignMethod: String? = null
    private var application: Application? = null
    private var debug = false
    private var appKey2: String? = null
    private var defaultParam: String? = null
    private var appSecret: String? = null
    private var appKey3: String? = null
    private var cacheSubKey: String? = null
    private var trackEventListeners: List<QyReqRequesterTrackEventListener> = ArrayList()
    private var keyValueMap: HashMap<String, String> = HashMap()
    private val requestTimestamps: HashMap<String, Long> = HashMap()
    private val executorService: ExecutorService = Executors.newCachedThreadPool()
    private var enabled: Boolean? = false
    private var debugEnabled: Boolean? = null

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
        fun retry(urlStr:String)
    }


    companion object {
        private var instance: QyReqRequester? = null

        private fun sendUploadRequest(
            urlStr: String,
            proxyIp: String?,
            proxyPort: Int?,
            requestType: RequestType,
            requester: QyReqRequester,
            apiRequest: ApiRequest,
            presetHeaderMap: Map<String, String>?,
            formParamMap: Map<String, String>?,
            fileFiledName: String?,
            uploadFileName: String?,
            fileBytes: ByteArray?,
            context: Context?,
            tag: Any?,
            qyReqRequesterCallback: QyReqRequesterCallback?,
            paramStr: StringBuffer,
            cacheKey: String?,
            loadingEnabled: Boolean?,
            requesterStateListener: QyReqRequesterStateListener?,
            simpleModeEnabled: Boolean
        ) {
            val uploadConnection: HttpURLConnection? = null
            // This stays -1 when the exception is thrown before a response code was read, and
            // onApiFailure receives that -1.
            var responseCode = -1
            // The retry repeats the whole call through requestLoginStatus with the same arguments
            // and only the URL replaced.
            val retryCallback = object : RetryCallback {
                override fun retry(retryUrlStr: String) {
                    requester.requestLoginStatus(
                        context,
                        retryUrlStr,
                        requestType,
                        formParamMap,
                        presetHeaderMap,
                        proxyIp, proxyPort, tag, simpleModeEnabled, cacheKey, loadingEnabled, uploadFileName, fileBytes, fileFiledName, requesterStateListener, qyReqRequesterCallback
                    )
                }
            }
            var connection = uploadConnection
            // The boundary is the current time in milliseconds after nine "=" signs, e.g.
            // "=========1579757781483". The same value goes into the Content-Type header and every
            // part delimiter, so it must be built once per request.
            val BOUNDARY = java.lang.String.format(
                "=========%s",
                System.currentTimeMillis().toString()
            ) //边界标识
            val PREFIX = "--" //必须有它的存在
            try {
                val uploadUrl = URL(urlStr)
                // A proxy is used only when the IP is non-blank and the port is above zero.
                // Otherwise the connection is direct.
                connection =
                    if (!proxyIp.isNullOrBlank() && (proxyPort ?: -1) > 0) {
                        uploadUrl.openConnection(
                            Proxy(
                                Proxy.Type.HTTP,
                                InetSocketAddress(proxyIp, proxyPort!!)
                            )
                        ) as HttpURLConnection?
                    } else {
                        uploadUrl.openConnection() as HttpURLConnection
                    }
                // Only UploadByPut sends PUT. Every other type reaching here sends POST.
                connection!!.requestMethod =
                    if (requestType == RequestType.UploadByPut) "PUT" else "POST" //以put或post请求发送参数
                //设置允许输出
                connection.doOutput = true
                connection.doInput = true
                connection.useCaches = false
                val requestScheme: Scheme = apiRequest.scheme
                requester.checkSetHttpsCertificate(requestScheme, connection)
                //生成签名请求头
                val presetHeaderSet = HashMap<String, String>()
                presetHeaderSet["connection"] = "Keep-Alive"
                presetHeaderSet["Charsert"] = "UTF-8"
                presetHeaderSet["Content-Type"] = "multipart/form-data; boundary=$BOUNDARY"
                val finalHeaderMap =
                    requester.buildSignHeaders(urlStr, requestType, apiRequest, connection, presetHeaderSet, presetHeaderMap)
                // Opening the output stream connects, and HttpURLConnection rejects header changes
                // after connecting. The method, certificate setup and signed headers must all be
                // set before this line.
                val out =
                    DataOutputStream(connection.outputStream) //获取输出流 代表输出流设置的参数发送出去了
                //第一部分"--"+"=========1579757781483"+换行  "--=========1579757781483"+换行
                val head0 = PREFIX + BOUNDARY + "\r\n"
                val head = head0.toByteArray(StandardCharsets.UTF_8)
                //参数，动态字段
                if (!formParamMap.isNullOrEmpty()) {
                    for ((key, value) in formParamMap) {
                        val param0 = java.lang.String.format(
                            "Content-Disposition: form-data; name=\"%s\"\r\n\r\n%s\r\n",
                            key,
                            value
                        )
                        val param = param0.toByteArray(StandardCharsets.UTF_8)
                        // Each form field gets its own boundary line before its disposition
                        // header, value and CRLF.
                        out.write(head)
                        out.write(param)
                    }
                }
                //第二部分

                //动态字段设置-文件
                val fileFiledNameTemp = if (fileFiledName.isNullOrBlank()) "file" else fileFiledName
                    val uploadFileNameTemp = if (uploadFileName.isNullOrBlank()) "uploadFileName" else uploadFileName
                val contentBody0 =
                    PREFIX + BOUNDARY + "\r\n" + "Content-Disposition: form-data;name=\"" + fileFiledNameTemp + "\";filename=\"" +
                            uploadFileNameTemp + "\"\r\nContent-Type:application/octet-stream\r\n\r\n"
                val contentBody = contentBody0.toByteArray(StandardCharsets.UTF_8)
                out.write(contentBody)
                //数据
                out.write(fileBytes!!)
                val foot1 = "\r\n".toByteArray(StandardCharsets.UTF_8)
                out.write(foot1)
                //闭合
                val foot0 = "\r\n$PREFIX$BOUNDARY$PREFIX\r\n"
                val foot = foot0.toByteArray(StandardCharsets.UTF_8)
                out.write(foot)
                out.flush()
                out.close()
                //获取返回结果
                responseCode = connection.responseCode
                // Only exactly 200 counts as success. Every other code is read from the error
                // stream and reported as a failure.
                val inputStreamR: InputStream =
                    if (responseCode == 200) connection.inputStream else connection.errorStream
                val inputStream = requester.loadResponseInputStream(finalHeaderMap, inputStreamR)
                val br = BufferedReader(
                    InputStreamReader(
                        inputStream,
                        StandardCharsets.UTF_8
                    )
                )
                val sb = StringBuffer()
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                br.close()
                // The wrapper from loadResponseInputStream is closed only when it differs from the
                // raw stream. The raw stream is always closed afterwards.
                if (inputStream != inputStreamR) {
                    inputStream.close()
                }
                inputStreamR.close()
                val responseStr = sb.toString()
                val paramString = paramStr.toString()
                val responseAllHeaderMap = connection.headerFields.toMap()
                if (responseCode == 200) {
                    requester.onApiSuccess(
                        context, urlStr, tag,
                        qyReqRequesterCallback, paramString, responseStr,
                        cacheKey, loadingEnabled, finalHeaderMap, responseAllHeaderMap, requesterStateListener
                    )
                } else {
                    requester.onApiFailure(
                        context, urlStr, tag, simpleModeEnabled,
                        qyReqRequesterCallback,
                        paramString,
                        responseCode, responseStr,
                        false, cacheKey, loadingEnabled, finalHeaderMap, responseAllHeaderMap, requesterStateListener, retryCallback
                    )
                }
            } catch (e: Exception) {
                val paramString = paramStr.toString()
                val errStr = e.message
                // These headers are null when the connection was never opened.
                val responseAllHeaderMap = connection?.headerFields?.toMap()
                // This path passes the caller's presetHeaderMap because finalHeaderMap may not
                // have been built yet. The true flag separates a thrown exception from a non-200
                // reply, which passes false.
                requester.onApiFailure(
                    context,
                    urlStr,
                    tag,
                    simpleModeEnabled,
                    qyReqRequesterCallback,
                    paramString,
                    responseCode,
                    errStr,
                    true,
                    cacheKey,
                    loadingEnabled,
                    presetHeaderMap,
                    responseAllHeaderMap,
                    requesterStateListener,
                    retryCallback
                )
            } finally {
                // The finally block releases the connection on both success and failure.
                connection?.disconnect()
            }
        }

        private fun notifyOnceRequest(
            uri: Uri?,
            requester: QyReqRequester,
            urlStr: String,
            paramString: String,
            code: Int,
            time: Int,
            errMsg: String?,
            res: String?,
            responseTime: Long,
            headerMap: Map<String, String>?
        ) {
            if (uri != null) {
                requester.trackEventListeners.forEach {
                    it.onQyOnceRequestEvent(
                        urlStr,
                        QyReqOnceRequestBean(
                            apiName = uri.lastPathSegment,
                            param = paramString,
                            url = urlStr,
                            domain = "${uri.scheme}://${uri.host}",
                            code = code,
                            timeValue = time,
                            errMsg = errMsg,
                            responseDetail = errMsg,
                            res = res,
                            requestTime = requester.requestTimestamps[urlStr],
                            responseTime = responseTime
                        ),
                        headerMap
                    )
                }
            } else {
                // Without a Uri, code is forced to -1 and domain is null, whatever code was passed
                // in.
                requester.trackEventListeners.forEach {
                    it.onQyOnceRequestEvent(
                        urlStr,
                        QyReqOnceRequestBean(
                            apiName = null,
                            param = paramString,
                            url = urlStr,
                            domain = null,
                            code = -1,
                            timeValue = time,
                            errMsg = errMsg,
                            responseDetail = errMsg,
                            res = res,
                            requestTime = requester.requestTimestamps[urlStr],
                            responseTime = responseTime
                        ),
                        headerMap
                    )
                }

            }
        }

        /**
         * Calls the lambda only when it is non-null. The suppression silences the warning for
         * inlining a function that takes no lambda parameter.
         */
        @Suppress("NOTHING_TO_INLINE")
        internal inline fun (() -> Unit)?.invokeIfNotNull() = this?.invoke()

        private fun onRequestFinished(
            requesterStateListener: QyReqRequesterStateListener?,
            finishMsg: String?,
            errMsg: String?,
            loadingEnabled: Boolean?,
            that: QyReqRequester
        ) {
            //监听回调
            requesterStateListener?.onQyReqRequesterRequestFinish(finishMsg, errMsg)
            //关闭加载提示
            if (true == loadingEnabled && true == that.debugEnabled) {
                QyReqUtilsTool.getInstance().dismissLoading()
            }
        }
    }

}
