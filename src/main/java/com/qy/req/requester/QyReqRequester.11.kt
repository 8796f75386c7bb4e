package com.qy.req.requester

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.alibaba.cloudapi.qy.enums.HttpMethod
import com.alibaba.cloudapi.qy.enums.ParamPosition
import com.alibaba.cloudapi.qy.enums.Scheme
import com.alibaba.cloudapi.qy.model.ApiRequest
import com.alibaba.cloudapi.qy.util.HttpCommonUtil
import com.alibaba.cloudapi.qy.util.SignUtil
import com.qy.req.requester.listener.OnQyReqBackupDomainDataToListParser
import com.qy.req.requester.listener.OnQyReqDynamicHeaderListener
import com.qy.req.requester.listener.OnQyReqLogCheckConverter
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener
import java.net.HttpURLConnection
import java.security.SecureRandom
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

/**
 * Network request core tool, supports regular interfaces and API Gateway interfaces
 */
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
        UploadByPut,
    }

    interface RetryCallback {
        fun retry(retryUrlStr: String)
    }

    private var contentTypeHeaderName: String? = null
    private var acceptTypeHeaderName: String? = null
    private var application: Application? = null
    /**
     * Holds a millisecond offset that is added to local time for x-ca-timestamp. Null counts as 0.
     */
    private var requestTimestamp: Long? = null

    private var apiGatewaySecret: String? = null
    private var apiGatewaySignMethod: String? = null

    private var appKey: String? = null
    private var appId: String? = null
    private var apiKeyForCode: String? = null
    private var primaryHeaderName: String? = null
    private var cacheNamespace: String? = null

    private var appKey2: String? = null

    private var cacheSubKey: String? = null
    private var tmpCodeHeaderName: String? = null

    private var stateListener: QyReqRequesterStateListener? = null

    private var connTimeOut: Int = 5
    private var readTimeOut: Int = 8
    private var mapHeaders: Map<String, String>? = null
    var isDebug: Boolean = false
    var isUseInSdk: Boolean? = false
    private var enabled: Boolean? = false
    private var infoEnable: Boolean? = null
    private var enabledPrintInfoLog: Boolean = false
    private val requestTimestamps = HashMap<String, Long>()
    private var dynamicHeaderListener: OnQyReqDynamicHeaderListener? = null
    private var domainBackUpKeyMap: HashMap<String, String>? = null
    private var backupDomainParser: OnQyReqBackupDomainDataToListParser? = null
    private var unifiedSwitchApiBackupDomain: Boolean? = null

    var backUpKeyCorrespondBackUpUrlMap: HashMap<String, ArrayList<String>> = HashMap()
    /**
     * Maps a request path to the index of the backup host now in use for it.
     */
    var requestErrorUrlMap: HashMap<String, Int> = HashMap()
    var reqErrOriginHostMap: HashMap<String, String> = HashMap()

    private val executors: ExecutorService = Executors.newCachedThreadPool()

    fun setServerLocalTimeDiffVal(serverLocalTimeDiffVal: Long?) {
        this.requestTimestamp = serverLocalTimeDiffVal
    }

    fun setDomainCorrespondBackUpKeyMap(map: HashMap<String, String>?) {
        domainBackUpKeyMap = map
    }

    fun injectDoLogCheckConverter(logCheckConverter: OnQyReqLogCheckConverter?) {
        QyReqUtilsTool.getInstance().setLogCheckConverter(logCheckConverter)
    }

    /**
     * Backup switching needs both a domain-to-key map and at least one key-to-url list.
     */
    fun isEnabledBackupDomainAbility(): Boolean {
        return !domainBackUpKeyMap.isNullOrEmpty() && backUpKeyCorrespondBackUpUrlMap.isNotEmpty()
    }

    fun setQyReqBackupDomainDataToListParser(parser: OnQyReqBackupDomainDataToListParser?) {
        backupDomainParser = parser
    }

    /**
     * Throws only when enabled is true. Otherwise a missing Application is logged and false is
     * returned.
     */
    fun checkNecessaryContext(): Boolean {
        if (application == null) {
            if (enabled == true) {
                throw IllegalArgumentException("=======QyReqRequester====getRequestRetrofit: Necessary Context is not initialized! Please call init function ahead of time")
            }
            QyReqUtilsTool.getInstance()
                .logSafely("=======QyReqRequester====getRequestRetrofit: Necessary Context is not initialized! Please call init function ahead of time")
            return false
        }
        return true
    }

    fun parseRequestUri(reqUrlStr: String?): Uri? {
        // A null or blank url gives null, and a url without a path is returned unchanged with no
        // backup lookup.
        if (reqUrlStr.isNullOrBlank()) {
            return null
        }
        val uri = Uri.parse(reqUrlStr)
        val path = uri.encodedPath
        if (path.isNullOrBlank()) {
            return uri
        }
        var host = uri.host
        val port = uri.port
        if (port > 0 && 80 != port && 443 != port) {
            host += ":$port"
        }
        val host1 = "${uri.scheme}://$host"
        // With the unified switch on, a path not yet failing inherits the backup index of any path
        // whose original host matches, so all paths on a failing host move to the backup together.
        if (unifiedSwitchApiBackupDomain == true
            && reqErrOriginHostMap.isNotEmpty()
            && !requestErrorUrlMap.containsKey(path)
        ) {
            for (key in reqErrOriginHostMap.keys) {
                if (reqErrOriginHostMap[key] == host1) {
                    val errNum = requestErrorUrlMap[key]
                    if (errNum != null) {
                        requestErrorUrlMap[path] = errNum
                        reqErrOriginHostMap[path] = host1
                        break
                    }
                }
            }
        }

        val replaceHost = checkGetReplaceHost(path)
        if (replaceHost != null) {
            val oldHost = reqUrlStr.substring(0, reqUrlStr.indexOf(path) + path.length)
            val newUrlStr = reqUrlStr.replace(oldHost, replaceHost)
            return if (newUrlStr.isNotBlank()) Uri.parse(newUrlStr) else null
        }
        return uri
    }

    fun checkRetryUrl(code: Int, url: String?, call: (url: String?) -> Unit) {
        // Only codes at or below 200 and above 600 lead to a backup host. That includes 0 and the
        // 777 used locally for an empty url.
        val isBoolean = 201 <= code && code < 601
        try {
            // Status codes 201..600 and empty urls are not switched to a backup host
            if (isBoolean || url.isNullOrBlank()) {
                call(null)
                return
            }
            val uri = Uri.parse(url)
            val replacePath = uri?.encodedPath
            if (replacePath.isNullOrBlank()) {
                call(null)
                return
            }
            // The first failure of a path uses index 0, and each later failure moves one step
            // further along the backup list. A stored null also restarts at 0.
            val oldIdx = if (requestErrorUrlMap.containsKey(replacePath)) {
                requestErrorUrlMap[replacePath]?.let { it + 1 } ?: 0
            } else {
                0
            }

            // The original host is recorded only on the first failure, so retries made against a
            // backup host never overwrite it.
            if (!reqErrOriginHostMap.containsKey(replacePath)) {
                var host = uri.host
                val port = uri.port
                if (port > 0 && 80 != port && 443 != port) {
                    host += ":$port"
                }
                reqErrOriginHostMap[replacePath] = "${uri.scheme}://$host"
            }

            // If no backup host exists at this index for the original host, the record is cleared
            // and the caller gets null instead of a url.
            if (!canGetErrUrlBackUpHost(reqErrOriginHostMap[replacePath], oldIdx)) {
                clearErrBackUpRecord(replacePath, false)
                call(null)
                return
            }
            // The index is stored only after a backup host at that position has been confirmed.
            requestErrorUrlMap[replacePath] = oldIdx
            call(checkGetReplaceHost(replacePath))
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("==========检查重试url异常=====>${e.message}")
            call(null)
        }
    }

    fun setRequestHeaders(
        urlStr: String,
        reqNetType: RequestType,
        aliApiSignRequest: ApiRequest,
        httpURLConnection: HttpURLConnection,
        presetHeaderMap: Map<String, String>?,
        selfHeaderMap: Map<String, String>?,
    ): Map<String, String> {
        // Keys from selfHeaderMap are recorded here, so later sources (sign header, user-agent,
        // dynamic, mapHeaders, presets) do not add those keys again. This order gives caller
        // headers priority.
        val noExistHeaderKey = ArrayList<String>()
        aliApiSignRequest.addHeader(
            "reqSdkVerCode",
            "20250110_172758"
        )

        if (!primaryHeaderName.isNullOrBlank() && !cacheNamespace.isNullOrBlank()) {
            aliApiSignRequest.addHeader(primaryHeaderName!!, cacheNamespace!!)
        }

        if (!appId.isNullOrBlank() && !cacheSubKey.isNullOrBlank()) {
            aliApiSignRequest.addHeader(appId!!, cacheSubKey!!)
        }
        var tmpCodeValue: String? = null
        if (!cacheNamespace.isNullOrBlank() && !cacheSubKey.isNullOrBlank()) {
            tmpCodeValue = QyReqUtilsTool.getInstance()
                .getStoredString(application, "${cacheNamespace}-${cacheSubKey}")
        }

        if (!tmpCodeValue.isNullOrBlank() && !tmpCodeHeaderName.isNullOrBlank()) {
            aliApiSignRequest.addHeader(tmpCodeHeaderName, tmpCodeValue)
        }

        if (!selfHeaderMap.isNullOrEmpty()) {
            for (key in selfHeaderMap.keys) {
                if (key.isBlank()) continue
                val value = selfHeaderMap[key]
                if (value.isNullOrBlank()) continue
                aliApiSignRequest.addHeader(key, value)
                noExistHeaderKey.add(key)
            }
        }

        // When the array is non-empty, element 0 is the header name and element 1 its value, so at
        // least two entries are required.
        val signHeaderArr = getSignHeaderNames()
        if (signHeaderArr.size > 0 && !signHeaderArr[0].isNullOrBlank() && !noExistHeaderKey.contains(
                signHeaderArr[0]
            )
        ) {
            aliApiSignRequest.addHeader(signHeaderArr[0], signHeaderArr[1])
        }

        if (!appKey2.isNullOrBlank() && !noExistHeaderKey.contains("user-agent")) {
            aliApiSignRequest.addHeader("user-agent", appKey2)
        }

        val dynamicHeaders = dynamicHeaderListener?.onLoadDynamicHeader(urlStr, reqNetType)

        if (!dynamicHeaders.isNullOrEmpty()) {
            for (key in dynamicHeaders.keys) {
                if (key.isNullOrBlank() || noExistHeaderKey.contains(key)) continue
                aliApiSignRequest.addHeader(key, dynamicHeaders[key])
            }
        }
        if (!mapHeaders.isNullOrEmpty()) {
            for (key in mapHeaders!!.keys) {
                if (key.isNullOrBlank() || noExistHeaderKey.contains(key)) continue
                aliApiSignRequest.addHeader(key, mapHeaders!![key])
            }
        }

        if (isGateWayRequest(reqNetType)) {
            // The "date" header uses local time, while x-ca-timestamp adds the server offset. For
            // example, with local 1,700,000 ms and an offset of 250, the timestamp is "1700250".
            val surD = Date()
            aliApiSignRequest.addHeader("date", QyReqUtilsTool.getInstance().formatGmtDate(surD))
            aliApiSignRequest.addHeader(
                "x-ca-timestamp",
                "${surD.time + (requestTimestamp ?: 0L)}"
            )
            aliApiSignRequest.addHeader("x-ca-nonce", UUID.randomUUID().toString())
            aliApiSignRequest.addHeader("host", aliApiSignRequest.host)
            aliApiSignRequest.addHeader("x-ca-key", appKey)
            aliApiSignRequest.addHeader("CA_VERSION", "1")
            aliApiSignRequest.addHeader("content-type", aliApiSignRequest.method.requestContentType)
            aliApiSignRequest.addHeader("accept", aliApiSignRequest.method.acceptContentType)
            if (!apiGatewaySignMethod.isNullOrBlank()) {
                aliApiSignRequest.addHeader("X-Ca-Signature-Method", apiGatewaySignMethod)
            }
            val noteStr = aliApiSignRequest.body
            // content-md5 is sent only for a non-empty body.
            if (noteStr?.isNotEmpty() == true) {
                aliApiSignRequest.addHeader(
                    "content-md5",
                    QyReqUtilsTool.getInstance().md5Base64(noteStr)
                )
            }
            // Signing happens after every header above is in place. Preset headers added below
            // come after the signature.
            val signature = SignUtil.sign(aliApiSignRequest, apiGatewaySecret)

            aliApiSignRequest.addHeader("x-ca-signature", signature)
            // Once signed, accept and content-type are blocked so the preset map cannot add other
            // values to them.
            noExistHeaderKey.add("accept")
            noExistHeaderKey.add("content-type")
        }

        if (!presetHeaderMap.isNullOrEmpty()) {
            for (key in presetHeaderMap.keys) {
                if (key.isBlank() || noExistHeaderKey.contains(key)) continue
                aliApiSignRequest.addHeader(key, presetHeaderMap[key])
            }
        }

        val headersLogStr = StringBuffer()

        val fillParam = HashMap<String, String>()
        for (entry in aliApiSignRequest.headers.entries) {
            val hStrArr = entry.value
            for (value in hStrArr) {
                httpURLConnection.setRequestProperty(entry.key, value)
                headersLogStr.append("${entry.key}:${value}  ")
            }
            // The returned map holds only the first value of each header, with an empty string if
            // there is none.
            fillParam[entry.key] = aliApiSignRequest.getFirstHeaderValue(entry.key) ?: ""
        }

        QyReqUtilsTool.getInstance()
            .logSafely("=====${reqNetType}====SetHeader(${aliApiSignRequest.path})===>$headersLogStr")
        return fillParam
    }

    fun checkSetHttpsCertificate(
        scheme: Scheme,
        httpURLConnection: HttpURLConnection
    ) {
        try {
            // Non-HTTPS requests keep the connection as it is. Any failure, including a connection
            // that is not an HttpsURLConnection, is only logged.
            if (scheme != Scheme.HTTPS) {
                return
            }
            val sslContext = SSLContext.getInstance("SSL")
            // Default trust managers, so the server certificate is validated
            sslContext!!.init(null, null, SecureRandom())
            (httpURLConnection as HttpsURLConnection).sslSocketFactory = sslContext.socketFactory
            (httpURLConnection as HttpsURLConnection).hostnameVerifier =
                HttpsURLConnection.getDefaultHostnameVerifier()
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance()
                .logSafely("checkSetHttpsCertificateErr:${e.message}")
        }
    }

    fun delete(
        context: Context,
        reqUrlStr: String,
        reqType: RequestType,
        params: Map<String, Any?>?,
        headers: Map<String, String>?,
        httpProxyIp: String? = null,
        httpProxyPort: Int? = -1,
        callIdentity: Any? = null,
        callBack: Boolean,
        tmpCode: String?,
        noSession: Boolean?,
        needLoadingDialog: QyReqRequesterStateListener?,
        callback: QyReqRequesterCallback?

    ) {
        val uri = parseRequestUri(reqUrlStr)
        // An unparseable url reports code 777. The retry callback repeats this same delete with
        // the url it is given and all other arguments unchanged.
        if (uri == null) {
            onApiFailure(
                context,
                reqUrlStr,
                callIdentity,
                callBack,
                callback,
                "No Parameters",
                777,
                "url为空",
                false,
                tmpCode,
                noSession,
                headers,
                null,
                needLoadingDialog,
                object : RetryCallback {
                    override fun retry(retryUrlStr: String) {
                        delete(
                            context,
                            retryUrlStr,
                            reqType,
                            params,
                            headers,
                            httpProxyIp,
                            httpProxyPort,
                            callIdentity,
                            callBack,
                            tmpCode,
                            noSession,
                            needLoadingDialog,
                            callback
                        )
                    }
                }
            )
            return
        }
        val urlPrefix = uri.toString()
        val request = ApiRequest(HttpMethod.DELETE, uri.path)
        // Any scheme other than "http" (case-insensitive), including a missing one, is treated as
        // HTTPS.
        request.scheme =
            if (Scheme.HTTP.name.lowercase(Locale.ROOT) != uri.scheme?.lowercase(
                    Locale.ROOT
                )
            ) Scheme.HTTPS else Scheme.HTTP
        request.host = uri.host
        // A "+" in the url is sent as "%20".
        request.url = urlPrefix.replace("+", "%20")

        // Start time is keyed by the full url string, so a concurrent call to the same url
        // overwrites the earlier entry.
        requestTimestamps[urlPrefix] = System.currentTimeMillis()

        val body = StringBuffer()
        try {
            when (reqType) {
                RequestType.DeleteByGateWay -> {
                    body.append(
                        HttpCommonUtil.buildParamString(
                            params as MutableMap<String, String>?
                        )
                    )

                    if (!params.isNullOrEmpty()) {
                        for (key in params.keys) {
                            if (key.isBlank()) continue
                            // Gateway params go in as BODY params, and a null value becomes an
                            // empty string.
                            request.addParam(key, params[key]?.toString() ?: "", ParamPosition.BODY, false)
                        }
                    }
                }
                else -> {
                    // Other delete types send a flat JSON object with every value quoted as a
                    // string. For example, id=5 and ok=true give {"id":"5","ok":"true"}. Null
                    // values and empty keys are skipped.
                    body.append("{")
                    if (!params.isNullOrEmpty()) {
                        for (key in params.keys) {
                            if (TextUtils.isEmpty(key)) continue
                            if (params[key] == null) continue
                            body.append("\"$key\"")
                            body.append(":")
                            body.append("\"${params[key]}\"").append(",")
                        }

                        // Drops the comma after the last pair.
                        body.deleteCharAt(body.length - 1)
                    }

                    body.append("}")
                }
            }
        } catch (e: Exception) {
            // A failure while building the body is only logged, and the request is still queued
            // with whatever body was built.
            QyReqUtilsTool.getInstance()
                .logSafely("doDelete1 Err:${e.message}")
        }
        if (enabledPrintInfoLog) {
            QyReqUtilsTool.getInstance()
                .logSafely(
                    "=====doDelete===>请求Url:${urlPrefix}====请求数据:" +
                            (if (httpProxyIp.isNullOrBlank()) "" else ",httpProxyIp:$httpProxyIp") +
                            (if ((httpProxyPort ?: -1) <= 0) "" else ",httpProxyPort:$httpProxyPort") +
                            ",Param:${body.toString().replace("\n", "")}"
                )
        }
        try {
            // The request runs on the cached thread pool, so this method returns before any
            // response. A rejected task is only logged.
            executors.execute(
                SendStreamTask(
                    urlPrefix,
                    httpProxyIp,
                    httpProxyPort,
                    this@QyReqRequester,
                    request,
                    reqType,
                    headers,
                    body,
                    context,
                    callIdentity,
                    callback,
                    tmpCode,
                    noSession,
                    needLoadingDialog,
                    callBack,
                    params
                )
            )
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doDelete2 Err:${e.message}")
        }
    }
}
