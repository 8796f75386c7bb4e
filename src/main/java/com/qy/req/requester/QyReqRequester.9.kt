package com.qy.req.requester

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.qy.req.requester.listener.OnQyReqBackupDomainDataToListParser
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener
import com.qy.req.requester.listener.QyReqRequesterTrackEventListener
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

class QyReqRequester private constructor() {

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
        fun retry(dataStr: String)
    }

    companion object {
        @JvmStatic
        var instance: QyReqRequester? = null

    }

    private var application: Application? = null
    private var backupDomainDataToListParser: OnQyReqBackupDomainDataToListParser? = null
    private var eventHeaderKey: String? = null
    private var switchFlag: Boolean? = false
    private var resultCodeKey: String? = null
    private var configNumber = 8
    private var stateListener: QyReqRequesterStateListener? = null
    private var configText: String? = null
    private var activity: Activity? = null
    private var trackEventListeners: MutableList<QyReqRequesterTrackEventListener> = ArrayList()


    private var requestBackUpServerAddressAry: ArrayList<String>? = null
    private var domainCorrespondBackUpKeyMap: HashMap<String?, String?>? = null
    private var backUpKeyCorrespondBackUpUrlMap = HashMap<String, ArrayList<String>>()
    private var errUrlPathReplaceIndexMap = HashMap<String?, Int>()
    private var errUrlPathHostMap = HashMap<String?, String?>()
    private var logUrlEnabled = false
    private val requestStartTimeMap = HashMap<String, Long>()
    private val executorService: ExecutorService = Executors.newCachedThreadPool()
    private val requesterKey = ""

    private fun postHttpEvent(
        reqUrl: String, reqBodyStr: String?, reqCode: Int, resultCode: Int, err: String?,
        reqIp: String?, header: Map<String, List<String>>?
    ) {
        try {
            // With no listeners, nothing is computed or posted.
            if (this.trackEventListeners.isEmpty()) return
            // Stays -1 when no start time was recorded for this URL.
            var duration: Long = -1
            if (requestStartTimeMap.containsKey(reqUrl)) {
                val endTime = System.currentTimeMillis()
                duration = endTime - (requestStartTimeMap[reqUrl] ?: 0L)
            }
            val uri = if (TextUtils.isEmpty(reqUrl)) null else Uri.parse(reqUrl)
            // Listeners are always notified on the main thread, whatever thread finished the
            // request.
            Handler(Looper.getMainLooper()).post { this.notifyOnceRequest(uri, this, reqUrl, reqBodyStr, resultCode, reqCode, err, reqIp, duration, header) }
        } catch (e: Exception) {
            QyReqUtilsTool.instance.logSafely("====httpOnceEventOperation====异常==>${e.message}")
        }
    }

    fun initForBackupDomainData(
        requestBackUpUrlAddress: String?,
        selfUserAgent: String?,
        selfHeaderMap: Map<String, String>?,
        isUseCacheJson: Boolean?,
        buildInDomainIndex: Int?,
        callback: (() -> Unit)?
    ) {
        if (!checkNecessaryContext()) return
        // Both the server list and the path are required, because every attempt builds its URL by
        // concatenating server + path.
        if (requestBackUpServerAddressAry.isNullOrEmpty() || requestBackUpUrlAddress.isNullOrEmpty()) throw java.lang.IllegalArgumentException("=======QyReqRequester====initForBackupDomainData: To use domain name backup, please set up requestBackUpServerAddressAry、requestBackUpUrlAddress or domainCorrespondBackUpKeyMap first!")
        if (domainCorrespondBackUpKeyMap.isNullOrEmpty()) throw java.lang.IllegalArgumentException("=======QyReqRequester====initForBackupDomainData: To use domain name backup, please set up requestBackUpServerAddressAry、requestBackUpUrlAddress or domainCorrespondBackUpKeyMap first!")
        // The index is held in a Ref.IntRef so the anonymous callback below can read it and pass
        // index + 1 to the next attempt.
        val curDomainIndex = Ref.IntRef()
        curDomainIndex.element  = buildInDomainIndex ?: -1
        // A null or negative start index means starting from the first server.
        if (curDomainIndex.element < 0) {
            curDomainIndex.element = 0
        }
        // All servers have been tried, or the start index was already past the list. Fall back to
        // the stored JSON. If caching is off, null is parsed, which leaves the backup table
        // unchanged.
        if (curDomainIndex.element >= (requestBackUpServerAddressAry?.size ?: 0)) { //exec cache data
            QyReqUtilsTool.instance.logSafely("====initForBackupDomainData====循环到最后===>curDomainIndex:${curDomainIndex.element}====>Size:${requestBackUpServerAddressAry?.size}")
            val jsonStr = if (isUseCacheJson != true) { null } else { // 是否读取缓存中的json数据
                QyReqUtilsTool.instance.getStoredString(application, "KeyBackupDomainConfigJson")
            }
            parseBackupDomainJson(jsonStr)
            // The callback runs on the UI thread only while the activity is alive. Otherwise it
            // runs directly on the calling thread, so it still fires once.
            if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
                callback?.invoke()
            } else activity?.runOnUiThread { callback?.invoke() }
            return
        }
        //当前域名无效时，使用下一个域名服务器发起请求获取备用域名数据
        this.doGet(activity, "${requestBackUpServerAddressAry?.get(curDomainIndex.element)}$requestBackUpUrlAddress", RequestType.GetByNormal,
            callback = object: QyReqRequesterCallback{
                override fun onQyReqRequesterSuccess(
                    tag: Any?,
                    urlStr: String?,
                    responseStr: String?
                ) {
                    try {
                        parseBackupDomainJson(responseStr)
                    } catch (e: Exception) {
                        QyReqUtilsTool.instance.logSafely("====initForBackupDomainData====解析备用域名数据异常==>${e.message}")
                        //意外报错,认为当前域名无效，使用下一个域名服务器继续请求发起数据获取
                        initForBackupDomainData(requestBackUpUrlAddress, selfUserAgent, selfHeaderMap, isUseCacheJson, curDomainIndex.element + 1, callback)
                    }
                }

                override fun onQyReqRequesterError(
                    tag: Any?,
                    urlStr: String?,
                    errMsg: String?,
                    isException: Boolean,
                    responseCode: Int
                ) {
                    QyReqUtilsTool.instance.logSafely("====initForBackupDomainData====获取备用域名数据服务器无效==>${errMsg}")
                    initForBackupDomainData(requestBackUpUrlAddress, selfUserAgent, selfHeaderMap, isUseCacheJson, curDomainIndex.element + 1, callback)
                }

            }
        )
    }

    /**
     * Decided by the enum name. GetByGateWay, PostByGateWay, PatchByGateWay, PutByGateWay and
     * DeleteByGateWay count as gateway requests; every other type does not.
     */
    fun isGateWayRequest(reqGetType: RequestType): Boolean = reqGetType.name.contains("GateWay", ignoreCase = true)

    private fun loadResponseInputStream(allHeaderMap: Map<String, String>, inputStream: InputStream): InputStream {
        var rtnInputStream: InputStream = inputStream
        try {
            for (keyStr in allHeaderMap.keys) {
                // This inspects the request header map, not the response. Gzip decoding is applied
                // only when an Accept-Encoding-like header that contains "gzip" was sent. If the
                // wrapping throws, the raw stream is returned.
                if (keyStr.contains("Accept-Encoding", ignoreCase = true)) {
                    val typeVal = allHeaderMap[keyStr]
                    if (!typeVal.isNullOrEmpty()) {
                        if (typeVal.contains("gzip")) {
                            rtnInputStream = GZIPInputStream(inputStream)
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            QyReqUtilsTool.instance.logSafely("loadResponseInputStreamErr:" + e.message)
        }
        return rtnInputStream
    }

    private fun notifyLoadingState(loadingMsgStr: String?, isSelfLoadingShow: Boolean?, urlString: String, curNetRequesterStateListener: QyReqRequesterStateListener?) {
        // The finish notice is posted to the main looper, so it runs after the result callbacks
        // already queued there.
        Handler(Looper.getMainLooper()).post { this.onRequestFinished(curNetRequesterStateListener, loadingMsgStr, urlString, isSelfLoadingShow, this) }
    }

    /**
     * 解析备用域名数据：有自定义解析器时交给解析器，否则按 key -> "domains" 数组合并到备用域名表
     */
    private fun parseBackupDomainJson(jsonStr: String?) {
        try {
            val parser = backupDomainDataToListParser
            if (parser != null) {
                // A custom parser receives the shared map itself and is expected to fill it in
                // place.
                parser.onExecBackupDomainDataToList(jsonStr, backUpKeyCorrespondBackUpUrlMap)
            } else {
                val jsonObj: JSONObject? = QyReqUtilsTool.instance.toJsonObject(jsonStr)
                if (jsonObj != null) {
                    val keyIterator = jsonObj.keys()
                    while (keyIterator.hasNext()) {
                        val jsonObjectKey = keyIterator.next()
                        if (jsonObjectKey.isNullOrEmpty()) continue
                        val jsonItemObj = jsonObj.optJSONObject(jsonObjectKey) ?: continue
                        if (!jsonItemObj.has("domains")) continue
                        val domainArray: JSONArray = jsonItemObj.getJSONArray("domains")
                        if (domainArray.length() > 0) {
                            // Merges into any existing list for the key instead of replacing it.
                            // Duplicate domains are skipped, so parsing the same JSON twice leaves
                            // the list unchanged.
                            val domainList = backUpKeyCorrespondBackUpUrlMap[jsonObjectKey] ?: ArrayList()
                            for (i in 0 until domainArray.length()) {
                                val domain = domainArray.get(i) as String?
                                if (domain != null && !domainList.contains(domain)) {
                                    domainList.add(domain)
                                }
                            }
                            backUpKeyCorrespondBackUpUrlMap[jsonObjectKey] = domainList
                        }
                    }
                }
            }
            QyReqUtilsTool.instance.logSafely("====initForBackupDomainData====解析备用域名数据使用==>jsonStr:${jsonStr != null}==>==>backUpKeyCorrespondBackUpUrlMap:${backUpKeyCorrespondBackUpUrlMap.size}")
        } catch (e: Exception) {
            QyReqUtilsTool.instance.logSafely("====initForBackupDomainData====解析备用域名数据异常==>${e.message}")
        }
    }

    private fun onDownloadSuccess(context: Context, urlString: String, reqFlagParam: Any?, listener: QyReqRequesterCallback?, requestParam: String?, length: Int, fileByteAry: ByteArray?, loadingMsgStr: String?, isSelfLoadingShow: Boolean?, requestHeaderMap: Map<String, String?>?, responseHeaderMap: Map<String, List<String>>?, curNetRequesterStateListener: QyReqRequesterStateListener?) {
        // Success on a path clears its error/backup record, so later requests to that path stop
        // being redirected.
        clearErrBackUpRecord(Uri.parse(urlString)?.encodedPath, true)
        saveCookies(responseHeaderMap)
        QyReqUtilsTool.instance.logSafely("=====doDownload===>成功数据(请求Url:${if (logUrlEnabled) urlString else "Unknown"}):length:${length}Byte;fileByteAry:${fileByteAry}")
        MessageSender(context, urlString, reqFlagParam, listener)
            .sendDownloadSuccess(length, fileByteAry)
        postHttpEvent(urlString, requestParam, 200, 0, "Data acquisition OK!",
            requestHeaderMap?.get(eventHeaderKey?.lowercase(Locale.ROOT)),
            responseHeaderMap)
        notifyLoadingState(loadingMsgStr, isSelfLoadingShow, urlString, curNetRequesterStateListener)
    }

    private fun onApiFailure(context: Context, urlString: String, reqFlagParam: Any?, isToastErrMsg: Boolean, listener: QyReqRequesterCallback?, requestParam: String?, httpCode: Int, tmpErrMsg: String?, isException: Boolean, loadingMsgStr: String?, isSelfLoadingShow: Boolean?, requestHeaderMap: Map<String, String?>?, responseHeaderMap: Map<String, List<String>>?, curNetRequesterStateListener: QyReqRequesterStateListener?, onExecRetryLoadListener: RetryCallback?) {
        saveCookies(responseHeaderMap)
        val sendResultStr = QyReqUtilsTool.instance.checkConvertLog(tmpErrMsg)
        // 连接类错误统一按 -2048 记录
        var isNetworkErr: Boolean? = sendResultStr?.lowercase(Locale.US)?.contains("failed to connect to")
        if (isNetworkErr != true) {
            isNetworkErr = sendResultStr?.lowercase(Locale.US)?.contains("unable to resolve host")
        }
        if (isNetworkErr != true) {
            isNetworkErr = sendResultStr?.lowercase(Locale.US)?.contains("timeout")
        }
        if (isNetworkErr != true) {
            isNetworkErr = sendResultStr?.lowercase(Locale.US)?.contains("closed")
        }
        if (isNetworkErr != true) {
            isNetworkErr = sendResultStr?.lowercase(Locale.US)?.contains("connection reset")
        }
        // None of the checks could run when the message is null, so the error counts as
        // non-network.
        if (isNetworkErr == null) {
            isNetworkErr = false
        }
        QyReqUtilsTool.instance.logSafely("=====doApi===>${if (isException) "异常" else "失败"}Code(请求Url:${if (logUrlEnabled) urlString else "Unknown"}):${if (isNetworkErr == true) -2048 else httpCode}===>异常Msg:${sendResultStr}")
        // If processHttpResult yields a non-empty retry URL and a retry listener exists, the
        // request is retried. In that case no failure, track event or loading-finished notice is
        // sent for this attempt.
        processHttpResult(httpCode, urlString) { retryUrlStr ->
            if (retryUrlStr.isNotEmpty() && onExecRetryLoadListener != null) {
                onExecRetryLoadListener.retry(retryUrlStr)
            } else {
                val errCode = if (isNetworkErr == true) -2048 else httpCode
                MessageSender(context, urlString, reqFlagParam, listener, isToastErrMsg, curNetRequesterStateListener)
                    .sendFailure(errCode, sendResultStr)
                postHttpEvent(urlString, requestParam, httpCode, errCode, sendResultStr,
                    requestHeaderMap?.get(eventHeaderKey?.lowercase(Locale.ROOT)),
                    responseHeaderMap)
                notifyLoadingState(loadingMsgStr, isSelfLoadingShow, urlString, curNetRequesterStateListener)
            }
        }
    }

    private fun onApiSuccess(context: Context, urlString: String, reqFlagParam: Any?, listener: QyReqRequesterCallback?, requestParam: String?, tmpInfoStr: String?, loadingMsgStr: String?, isSelfLoadingShow: Boolean?, requestHeaderMap: Map<String, String?>?, responseHeaderMap: Map<String, List<String>>?, curNetRequesterStateListener: QyReqRequesterStateListener?) {
        clearErrBackUpRecord(Uri.parse(urlString)?.encodedPath, true)
        saveCookies(responseHeaderMap)
        val sendResultStr = QyReqUtilsTool.instance.checkConvertLog(tmpInfoStr)
        QyReqUtilsTool.instance.logSafely("=====doApi===>成功数据(请求Url:${if (logUrlEnabled) urlString else "Unknown"}):${sendResultStr}")
        MessageSender(context, urlString, reqFlagParam, listener)
            .sendSuccess(sendResultStr)
        val tmpObj = QyReqUtilsTool.instance.toJsonObject(sendResultStr)
        // Uses 0 when the body is not a JSON object or lacks the result-code key.
        val resultCodeVal = if (tmpObj?.has(resultCodeKey) == true) tmpObj.optInt(resultCodeKey) else 0
        postHttpEvent(urlString, requestParam, 200, resultCodeVal, sendResultStr,
            requestHeaderMap?.get(eventHeaderKey?.lowercase(Locale.ROOT)),
            responseHeaderMap)
        notifyLoadingState(loadingMsgStr, isSelfLoadingShow, urlString, curNetRequesterStateListener)
    }

    /**
     * 绑定请求监听事件
     */
    @JvmName("bindQyReqRequesterTrackEventListener")
    fun bindQyReqRequesterTrackEventListener(listener: QyReqRequesterTrackEventListener?) {
        // Null and already-bound listeners are ignored, so each listener receives each event once.
        if (listener != null && !trackEventListeners.contains(listener)) trackEventListeners.add(listener)
    }

    fun canGetErrUrlBackUpHost(errHostName: String?, replaceIndex: Int): Boolean {
        var rtnBool = false
        try {
            val backUpDomainKey = if (errHostName == null || domainCorrespondBackUpKeyMap == null) null else domainCorrespondBackUpKeyMap!![errHostName]
            val arr = backUpDomainKey?.let{ backUpKeyCorrespondBackUpUrlMap[it] }
            // True only if the list has more entries than replaceIndex. For example, with 3 backup
            // domains, index 2 gives true and index 3 gives false.
            if (!arr.isNullOrEmpty() && arr.size > replaceIndex) { //有数组备用域名
                rtnBool = true
            }
        } catch (e: Exception) {
            QyReqUtilsTool.instance.logSafely("==========判断备用域名异常=====>${e.message}")
        }
        return rtnBool
    }

    /**
     * 先匹配错误的路径，再匹配错误的域名
     */
    fun checkGetReplaceHost(errUrlPath: String?): String? {
        var rtnUrlAndQuery: String? = null
        // Only paths that already have a recorded error are rewritten. Any other path returns
        // null.
        if (errUrlPathReplaceIndexMap.containsKey(errUrlPath)) { //有路径记录
            val errUrlPathBackUpHost = this.getErrUrlBackUpHost(errUrlPathHostMap[errUrlPath], errUrlPath)
            val backUpHost = (if (errUrlPathBackUpHost.isNullOrEmpty() || errUrlPathBackUpHost.isBlank()) null else errUrlPathBackUpHost) ?: null
            if (!backUpHost.isNullOrEmpty() && !backUpHost.isBlank()) {
                // A trailing "/" on the host is dropped before appending the path. For example, a
                // host ending in "/" plus "/v1/user" yields host + "/v1/user" with a single slash.
                // "///" is then collapsed to "//".
                rtnUrlAndQuery = "${if (backUpHost.endsWith("/")) backUpHost.substring(0, backUpHost.length - 1) else backUpHost}${errUrlPath}".replace("///", "//")
            }
        }
        return rtnUrlAndQuery
    }

}
