package com.qy.req.requester

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.alibaba.cloudapi.qy.enums.HttpMethod
import com.alibaba.cloudapi.qy.enums.ParamPosition
import com.alibaba.cloudapi.qy.enums.Scheme
import com.alibaba.cloudapi.qy.model.ApiRequest
import com.alibaba.cloudapi.qy.util.HttpCommonUtil
import com.qy.req.requester.listener.OnQyReqBackupDomainDataToListParser
import com.qy.req.requester.listener.OnQyReqDynamicHeaderListener
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener
import com.qy.req.requester.listener.QyReqRequesterTrackEventListener
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds the shared headers, params, token and listeners, and runs each request on a cached thread
 * pool.
 */
class QyReqRequester{

    var application: Application? = null
    var activity: Activity? = null
    var enabled: Boolean? = false
    var initialized: Boolean? = false
    var debugEnabled: Boolean? = null
    var logEnabled: Boolean = false

    var commonHeaderMap: MutableMap<String, String>? = null
    var commonParamMap: MutableMap<String, String>? = null
    var appKey: String? = null
    var commonBaseUrl: String? = null
    var commonUserAgent: String? = null
    var qyUserTokenKey: String? = null
    var qyUserToken: String? = null
    var appSecret: String? = null
    var appId: String? = null

    var stateListener: QyReqRequesterStateListener? = null
    var backupDomainParser: OnQyReqBackupDomainDataToListParser? = null
    var dynamicHeaderListener: OnQyReqDynamicHeaderListener? = null
    var trackEventListeners: MutableList<QyReqRequesterTrackEventListener> = mutableListOf()

    /**
     * Request start times in milliseconds, keyed by request URL.
     */
    val requestTimestamps = HashMap<String, Long>()
    val executor: ExecutorService = Executors.newCachedThreadPool()

    // multipart/form-data boundary
    val boundary: String = UUID.randomUUID().toString().replace("-", "")

    var readTimeoutSeconds = 5

    enum class RequestType{
        //Get
        GetByNormal, GetByGateWay,
        //Post
        PostByNormal, PostByRaw, PostByForm, PostByGateWay,
        //Patch
        PatchByNormal, PatchByForm, PatchByGateWay,
        //Put
        PutByNormal, PutByForm, PutByGateWay,
        //Delete
        DeleteByNormal, DeleteByGateWay,
        //Download
        Download,
        //UploadByPost
        UploadByPost,
        //UploadByPut
        UploadByPut
    }

    interface RetryCallback{
        fun retry(url: String)
    }

    fun download(context: Context, requestUrlStr: String, params: Map<String, String>?, headers: Map<String, String>?, proxyIp: String?, proxyPort: Int?, tag: Any?,
                 isAppendCommonHeaders: Boolean, backupCodePath: String?, isBackup: Boolean?,
                 stateListener: QyReqRequesterStateListener?, callback: QyReqRequesterCallback?) {

        val requestUrl = parseRequestUri(requestUrlStr)

        // An unparseable URL is reported through onApiFailure with code 777. The retry callback
        // re-runs download with the URL it is given and all other arguments unchanged.
        if(requestUrl == null) {
            onApiFailure(context, requestUrlStr, tag, isAppendCommonHeaders, callback, "No Parameters", 777,"url为空", false, backupCodePath, isBackup, headers, null, stateListener,
                object : RetryCallback{
                    override fun retry(url: String) {
                        download(context, url, params, headers, proxyIp, proxyPort, tag, isAppendCommonHeaders, backupCodePath, isBackup, stateListener, callback)
                    }
                })
            return
        }

        val apiRequest =
            ApiRequest(HttpMethod.GET, requestUrl?.path)
        // Any scheme other than "http" (case-insensitive), including a missing one, is sent as
        // HTTPS.
        apiRequest.scheme =  if(!Scheme.HTTP.name.lowercase().equals(requestUrl?.scheme?.lowercase())) Scheme.HTTPS else Scheme.HTTP
        apiRequest.host = requestUrl?.host

        val urlBuffer = StringBuffer()
        if(params != null && !params.isEmpty()) {
            for (key in params.keys) {
                // Blank keys and null values are left out of the download query entirely.
                if (!key.isBlank() && params.get(key) != null) {
                    urlBuffer.append(
                        (if (urlBuffer.isEmpty()) "" else "&") + "${key}=${params.get(key)}"
                    )
                }
            }
        }
        // Appends with "&" when the URL already contains "?", otherwise with "?".
        val tUrl = "${requestUrl}${if(requestUrl.toString().contains("?")) "&" else "?"}${urlBuffer.toString()}"

        apiRequest.url = tUrl.replace("\\+", "%20")

        if(logEnabled) QyReqUtilsTool.getInstance().logSafely("=====doDownload===>请求Url:${tUrl}${if(proxyIp == null || proxyIp.isBlank()) "" else ",httpProxyIp:${proxyIp}"}${if((proxyPort ?: -1) > 0) ",httpProxyPort:${proxyPort}" else ""}")
        // Keyed by the full URL, so a second request to the same URL overwrites the earlier start
        // time.
        requestTimestamps.put(tUrl, System.currentTimeMillis())
        try {
            // A rejected task is only logged here, and the callback is not invoked from this
            // method.
            executor.execute(SendSimpleTask(tUrl, proxyIp, proxyPort,this, apiRequest, headers, context, tag, callback, backupCodePath, isBackup, stateListener, isAppendCommonHeaders, params))
        } catch (e1: Exception) {
            QyReqUtilsTool.getInstance().logSafely("execDownloadApiRequest Err:${e1.message}")
        }
    }

    @JvmName("unbindQyReqRequesterTrackEventListener")
    fun unbindQyReqRequesterTrackEventListener(listener: QyReqRequesterTrackEventListener?) {
        // A null listener is ignored. Removing an unregistered listener has no effect.
        if (listener != null) {
            trackEventListeners.remove(listener)
        }
    }

    fun updateCommonBaseUrl(baseUrl: String?) {
        commonBaseUrl = baseUrl
        QyReqUtilsTool.getInstance().logSafely("==updateCommonBaseUrl====>${commonBaseUrl}")
    }

    fun updateCommonHeaderMap(map: Map<String, String>?) {
        if (map != null) {
            // Entries are merged: keys in the given map overwrite existing ones, and other keys
            // are kept. A null map changes nothing.
            if (commonHeaderMap == null) {
                commonHeaderMap = HashMap()
            }
            for (entry in map.entries) {
                commonHeaderMap!!.put(entry.key, entry.value)
            }
        }
        QyReqUtilsTool.getInstance().logSafely("==updateCommonUserAgent====>${commonHeaderMap}")
    }

    fun updateCommonParamMap(map: Map<String, String>?) {
        if (map != null) {
            // Created on first use. Later calls merge into the same map instead of replacing it.
            if (commonParamMap == null) {
                commonParamMap = HashMap()
            }
            for (entry in map.entries) {
                commonParamMap!!.put(entry.key, entry.value)
            }
        }
        QyReqUtilsTool.getInstance().logSafely("==updateCommonParamMap====>${commonParamMap}")
    }

    fun updateCommonReqRequesterStateListener(listener: QyReqRequesterStateListener?) {
        stateListener = listener
    }

    fun updateCommonUserAgent(userAgent: String?) {
        commonUserAgent = userAgent
        QyReqUtilsTool.getInstance().logSafely("==updateCommonUserAgent====>${commonUserAgent}")
    }

    fun updateQyUserToken(token: String?, tokenKey: String?) {
        qyUserToken = token
        qyUserTokenKey = tokenKey
        // the token value itself is not written to the log
        QyReqUtilsTool.getInstance().logSafely("==updateQyUserToken====>${qyUserTokenKey}==>${if (qyUserToken.isNullOrEmpty()) qyUserToken else "***"}")
    }

    fun get2(context: Context, requestUrlStr: String, requestType: RequestType, params: Map<String, String?>?, headers: Map<String, String?>?, proxyIp: String?, proxyPort: Int?, tag: Any?,
                    isAppendCommonHeaders: Boolean, backupCodePath: String?, isBackup: Boolean?,
                    stateListener: QyReqRequesterStateListener?, callback: QyReqRequesterCallback?) {

        val requestUrl = parseRequestUri(requestUrlStr)

        // Reports an unparseable URL with code 777. The retry callback repeats get2 with the same
        // type and arguments.
        if(requestUrl == null) {
            onApiFailure(context, requestUrlStr, tag, isAppendCommonHeaders, callback, "No Parameters", 777,"url为空", false, backupCodePath, isBackup, headers, null, stateListener,
                object : RetryCallback{
                    override fun retry(url: String) {
                        get2(context, url, requestType, params, headers, proxyIp, proxyPort, tag, isAppendCommonHeaders, backupCodePath, isBackup, stateListener, callback)
                    }
                })
            return
        }

        val apiRequest =
            ApiRequest(HttpMethod.GET, requestUrl?.path)
        apiRequest.scheme = if(!Scheme.HTTP.name.lowercase().equals(requestUrl?.scheme?.lowercase())) Scheme.HTTPS else Scheme.HTTP
        apiRequest.host = requestUrl?.host

        val urlBuffer = StringBuffer()
        if(params != null && !params.isEmpty()) {
            for (key in params.keys) {
                if (!key.isBlank()) {
                    // Unlike download, a null value is kept and sent as an empty value ("key="),
                    // and only blank keys are dropped.
                    val value = if(params.get(key) != null) params.get(key).toString() else ""
                    urlBuffer.append(
                        (if (urlBuffer.isEmpty()) "" else "&") + "${key}=${value}"
                    )
                    // Each query pair is also registered on the ApiRequest, alongside the one
                    // written into the URL string.
                    apiRequest.addParam(key, value, ParamPosition.QUERY, false)
                }
            }
        }
        // Gateway GETs build the query with HttpCommonUtil.buildParamString. Other types use the
        // plain key=value&... joined above, which is not URL-encoded.
        val formUrlParams = if(requestType == RequestType.GetByGateWay) HttpCommonUtil.buildParamString(params) else urlBuffer.toString()
        val tUrl = "${requestUrl}${if(requestUrl.toString().contains("?")) "&" else "?"}" + formUrlParams

        apiRequest.url = tUrl.replace("\\+", "%20")

        // The start time is recorded against the final URL including the query string.
        requestTimestamps.put(tUrl, System.currentTimeMillis())
        if(logEnabled) QyReqUtilsTool.getInstance().logSafely("=====doGet===>请求Url:${tUrl}${if(!(proxyIp == null || proxyIp.isBlank())) ",httpProxyIp:${proxyIp}" else ""}${if((proxyPort ?: -1) > 0) ",httpProxyPort:${proxyPort}" else ""}")
        try {
            // A rejected task is only logged, and no failure callback is made from this method.
            executor.execute(SendBodyTask(tUrl, proxyIp, proxyPort,this, apiRequest, requestType, headers, context, tag, callback, formUrlParams, backupCodePath, isBackup, stateListener, isAppendCommonHeaders, params))
        } catch (e1: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doGet Err:${e1.message}")
        }
    }

    fun post3(context: Context, requestUrlStr: String, requestType: RequestType, params: Map<String, Any?>?, headers: Map<String, String>?, proxyIp: String?, proxyPort: Int?, tag: Any?,
                     isAppendCommonHeaders: Boolean, backupCodePath: String?, isBackup: Boolean?,
                     stateListener: QyReqRequesterStateListener?, callback: QyReqRequesterCallback?) {
        val requestUrl = parseRequestUri(requestUrlStr)

        // Reports an unparseable URL with code 777. Retry re-enters post3 with the new URL.
        if(requestUrl == null) {
            onApiFailure(context, requestUrlStr, tag, isAppendCommonHeaders, callback, "No Parameters", 777,"url为空", false, backupCodePath, isBackup, headers, null, stateListener,
                object : RetryCallback{
                    override fun retry(url: String) {
                        post3(context, url, requestType, params, headers, proxyIp, proxyPort, tag, isAppendCommonHeaders, backupCodePath, isBackup, stateListener, callback)
                    }
                })
            return
        }

        val requestUrlString = requestUrl.toString()
        val apiRequest =
            ApiRequest(if(requestType != RequestType.PostByGateWay) HttpMethod.POST_BODY else HttpMethod.POST_FORM, requestUrl?.path)
        apiRequest.scheme =  if(!Scheme.HTTP.name.lowercase().equals(requestUrl?.scheme?.lowercase())) Scheme.HTTPS else Scheme.HTTP
        apiRequest.host = requestUrl?.host
        apiRequest.url = requestUrlString.replace("\\+", "%20")

        // For body requests the key is the URL without body data, so two posts to one URL share an
        // entry.
        requestTimestamps.put(requestUrlString, System.currentTimeMillis())
        val strBuffer = StringBuffer()
        // An exception while building the body is only logged. The task below is still queued with
        // whatever the buffer holds by then.
        try {
            when(requestType){
                RequestType.PostByRaw -> {
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            // PostByRaw sends a single value as the whole body: the first entry
                            // with a non-empty key and a String value. Later keys and non-String
                            // values are ignored, and with no match the body stays empty.
                            if (TextUtils.isEmpty(key) || params[key] == null || params[key] !is String) {
                                continue
                            }
                            strBuffer.append(params[key].toString())
                            break
                        }
                    }
                }
                RequestType.PostByForm -> {
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            // Each field becomes one part that opens with the dash-prefixed
                            // boundary line. A null value is appended as the text "null" by
                            // StringBuffer.append.
                            strBuffer.append("------${boundary}\r\n")
                            strBuffer.append("Content-Disposition: form-data; name=\"")
                                .append(key).append("\"\r\n\r\n").append(params[key])
                                .append("\r\n")
                        }
                    }
                    // The closing boundary is always written, so empty or null params give a body
                    // holding only this terminator.
                    strBuffer.append("------${boundary}--\r\n")
                }
                RequestType.PostByGateWay -> {
                    // The cast is not checked against the value types at runtime, so non-String
                    // values still reach buildParamString.
                    strBuffer.append(HttpCommonUtil.buildParamString(params as MutableMap<String, String>?))
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            if (key.isBlank()) {
                                continue
                            }
                            // Blank keys are skipped and null values become "", so every remaining
                            // key is present as a body param.
                            apiRequest.addParam(key, if (params[key] == null) "" else params[key].toString(), ParamPosition.BODY, false)
                        }
                    }
                }
                else -> {
                    strBuffer.append("{")
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            if (TextUtils.isEmpty(key) || params[key] == null) {
                                continue
                            }
                            // Every value is written inside quotes whatever its type, so an Int 1
                            // reaches the server as {"n":"1"}.
                            strBuffer.append("\"$key\"").append(":").append("\"${params[key]}\",")
                        }
                        // Drops the comma after the last pair, so {"a":"1","b":"2", becomes
                        // {"a":"1","b":"2" before the closing brace is added.
                        strBuffer.deleteCharAt(strBuffer.length - 1)
                    }
                    strBuffer.append("}")
                }
            }
        } catch (e1: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doPost1 Err:${e1.message}")
        }

        if(logEnabled) QyReqUtilsTool.getInstance().logSafely("=====doPost===>请求Url:${requestUrlString}" + "====请求数据:"
                + "${if(proxyIp == null || proxyIp.isBlank()) "" else ",httpProxyIp:${proxyIp}"}"
                + "${if((proxyPort ?: -1) > 0) ",httpProxyPort:${proxyPort}" else ""},Param:${strBuffer.toString().replace("\n", "")}"
        )
        try {
            // If execution is rejected, the error is only logged.
            executor.execute(SendBufferTask(requestUrlString, proxyIp, proxyPort, this, apiRequest, requestType, headers, strBuffer, context, tag, callback, backupCodePath, isBackup, stateListener, isAppendCommonHeaders, params))
        } catch (e1: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doPost2 Err:${e1.message}")
        }
    }

    fun patch(context: Context, requestUrlStr: String, requestType: RequestType, params: Map<String, Any?>?, headers: Map<String, String>?, proxyIp: String?, proxyPort: Int?, tag: Any?,
                     isAppendCommonHeaders: Boolean, backupCodePath: String?, isBackup: Boolean?,
                     stateListener: QyReqRequesterStateListener?, callback: QyReqRequesterCallback?) {
        val requestUrl = parseRequestUri(requestUrlStr)

        if(requestUrl == null) {
            onApiFailure(context, requestUrlStr, tag, isAppendCommonHeaders, callback, "No Parameters", 777,"url为空", false, backupCodePath, isBackup, headers, null, stateListener,
                object : RetryCallback{
                    override fun retry(url: String) {
                        doPut(context, url, requestType, params, headers, proxyIp, proxyPort, tag, isAppendCommonHeaders, backupCodePath, isBackup, stateListener, callback)
                    }
                })
            return
        }

        val requestUrlString = requestUrl.toString()
        val apiRequest =
            ApiRequest(if(requestType != RequestType.PatchByGateWay) HttpMethod.PATCH_BODY else HttpMethod.PATCH_FORM, requestUrl?.path)
        apiRequest.scheme =  if(!Scheme.HTTP.name.lowercase().equals(requestUrl?.scheme?.lowercase())) Scheme.HTTPS else Scheme.HTTP
        apiRequest.host = requestUrl?.host
        apiRequest.url = requestUrlString.replace("\\+", "%20")

        requestTimestamps.put(requestUrlString, System.currentTimeMillis())
        val strBuffer = StringBuffer()
        try {
            when(requestType){
                RequestType.PatchByForm -> {
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            strBuffer.append("------${boundary}\r\n")
                            strBuffer.append("Content-Disposition: form-data; name=\"")
                                .append(key).append("\"\r\n\r\n").append(params[key])
                                .append("\r\n")
                        }
                    }
                    // The terminator is written even when params is empty or null.
                    strBuffer.append("------${boundary}--\r\n")
                }
                RequestType.PatchByGateWay -> {
                    strBuffer.append(HttpCommonUtil.buildParamString(params as MutableMap<String, String>?))
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            if (key.isBlank()) {
                                continue
                            }
                            apiRequest.addParam(key, if (params[key] == null) "" else params[key].toString(), ParamPosition.BODY, false)
                        }
                    }
                }
                else -> {
                    strBuffer.append("{")
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            if (TextUtils.isEmpty(key) || params[key] == null) {
                                continue
                            }
                            // As in post3, every value is quoted, so numbers and booleans are sent
                            // as strings.
                            strBuffer.append("\"$key\"").append(":").append("\"${params[key]}\",")
                        }
                        // Removes the comma after the last pair before the closing brace.
                        strBuffer.deleteCharAt(strBuffer.length - 1)
                    }
                    strBuffer.append("}")
                }
            }
        } catch (e1: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doPatch1 Err:${e1.message}")
        }

        if(logEnabled) QyReqUtilsTool.getInstance().logSafely("=====doPut===>请求Url:${requestUrlString}" + "====请求数据:"
                    + "${if(proxyIp == null || proxyIp.isBlank()) "" else ",httpProxyIp:${proxyIp}"}"
                    + "${if((proxyPort ?: -1) > 0) ",httpProxyPort:${proxyPort}" else ""},Param:${strBuffer.toString().replace("\n", "")}"
        )
        try {
            executor.execute(SendRetryTask(requestUrlString, proxyIp, proxyPort, this, apiRequest, requestType, headers, strBuffer, context, tag, callback, backupCodePath, isBackup, stateListener, isAppendCommonHeaders, params))
        } catch (e1: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doPatch2 Err:${e1.message}")
        }
    }

}
