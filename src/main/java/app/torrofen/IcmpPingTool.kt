/*
 * Runs ping measurements through a native ping client and reports the results through callbacks.
 * Two flows share one lazily created tool instance. executeIcmpPingTest pings an IP list from the
 * caller and posts a latency map to the main looper. loadMultiLinkMultiHop fetches an encrypted
 * node list over HTTP, decrypts it, pings it and reports progress through multiLinkHopCallback and
 * trackListener. The native event tag ("TagForPureExecIcmp" or "TagForMultiLinkHop") decides which
 * flow's handler gets each result, and all state lives in companion fields shared by every caller.
 */
package app.torrofen

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.utils.OnMultiHopTrackEventListener
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import net.pingTool.vpn.QyPingToolClient
import net.pingTool.vpn.ToolEvent
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.AesCipher
import unnamed.JsonUtils

/**
 * The callback gets the native event tag and, only when errorCode is 0L, the event message; any
 * other code passes null as the result string.
 */
internal class IcmpPingTool(val finishCallback: (String?, String?) -> Unit) : QyPingToolClient() {
    override fun event_callback(qyPingToolEvent: ToolEvent?) {
        AppLogger.getInstance().logMessage("==qyIcmpPingTool===eventCallback=====>Tag:${qyPingToolEvent?.event};Code:${qyPingToolEvent?.errorCode}")
        // A null event gives a null tag, which matches neither branch of the handler in
        // checkInitHandleIcmpResult, so such an event is only logged.
        finishCallback(qyPingToolEvent?.event, if(qyPingToolEvent?.errorCode == 0L) qyPingToolEvent.message else null)
    }

    /**
     * A multi-hop load moves from UnLoad through LoadStart and IcmpPing to IcmpExecOk or
     * IcmpExecErr. LoadError, LoadEmpty and LoadException end a load early when the request, the
     * node list or the parsing fails.
     */
    enum class LoadStatus{
        UnLoad, LoadStart, LoadError, LoadEmpty, LoadException, IcmpPing, IcmpExecErr, IcmpExecOk
    }
    companion object{
        /**
         * The native library is loaded the first time any companion member is touched, before any
         * tool instance can be created.
         */
        init { System.loadLibrary("pingTool-lib") }
        var multiLinkHopLoadStatus = LoadStatus.UnLoad
        var pingResult: String? = null
        /**
         * Timestamp of the last successful multi-hop run, read by the interval throttle in
         * loadMultiLinkMultiHop; while it is 0 the elapsed time is huge, so the throttle never
         * skips.
         */
        var lastIcmpExecOkMills = 0L
        /**
         * Holds the start timestamp while a multi-hop run is pending and is turned into an elapsed
         * duration on the first result. For example, a start at 1000 and a first event at 1350
         * leave 350.
         */
        var icmpPingUsedMills = 0L
        // Set once the multi-hop ping result has been handled
        var icmpDone = false
        // Set once the pure ping test result has been handled
        var pureIcmpDone = false
        /**
         * Tri-state run marker: false while a multi-hop run has not reported isFinished, which
         * blocks new loads; true when the latest result was finished; null when idle or when the
         * result was not JSON.
         */
        var icmpFinished: Boolean? = null
        var multiLinkHopCallback: QyAccelerator.MultiLinkHopCallback? = null
        var pureExecuteCallback: ((String?)->Unit)? = null
        var qyIcmpPingTool: IcmpPingTool? = null
        /**
         * Last decrypted node list, assigned only by a successful loadMultiLinkMultiHop;
         * executeIcmpPingTest builds a local of the same name and leaves this field alone.
         */
        var pingDest: JSONArray? = null
            private set
        private var trackListener: OnMultiHopTrackEventListener? = null

        fun getTrackListener(): OnMultiHopTrackEventListener? = trackListener

        fun setTrackListener(listener: OnMultiHopTrackEventListener?) {
            trackListener = listener
        }

        /**
         * Creates the shared tool and calls initial() only on first creation. Its handler routes
         * each native result by tag, so both flows must set their own done flags before calling
         * start.
         */
        private fun checkInitHandleIcmpResult(){
            if(qyIcmpPingTool == null){
                AppLogger.getInstance().logMessage("==qyIcmpPingTool===checkInitHandleIcmpResult=====>init")
                qyIcmpPingTool = IcmpPingTool { tag, resultStr ->
                    AppLogger.getInstance().logMessage("==qyIcmpPingTool===checkInitHandleIcmpResult=====>tag:${tag},retReturnStr:${resultStr}")
                    // Results that arrive after pureIcmpDone are dropped. The flag turns true when
                    // the result is not JSON or reports isFinished, so partial results still reach
                    // pureExecuteCallback and the finishing one is the last one delivered.
                    if("TagForPureExecIcmp" == tag){
                        if(!pureIcmpDone) {
                            val pureJObj = JsonUtils.parseJsonObject(resultStr)
                            pureIcmpDone = pureJObj == null || pureJObj.optBoolean("isFinished")
                            pureExecuteCallback?.invoke(resultStr)
                        }
                    }else if("TagForMultiLinkHop" == tag) {
                        val jObj = JsonUtils.parseJsonObject(resultStr)
                        // A JSON result without an isFinished key counts as unfinished (false),
                        // and a result that is not JSON gives null.
                        icmpFinished = if (jObj == null) null else if (jObj.has("isFinished")) jObj.optBoolean("isFinished") else false
                        pingResult = if (jObj != null && jObj.has("pingResult")) jObj.optString("pingResult") else null

                        // icmpDone lets the status callback fire only once per run, on the first
                        // event, even if that event is partial. Later events still update
                        // pingResult and reach trackListener below.
                        if(!icmpDone) {
                            icmpDone = true
                            icmpPingUsedMills = System.currentTimeMillis() - icmpPingUsedMills

                            // Any non-blank result string counts as success, including a partial
                            // one.
                            multiLinkHopLoadStatus = if (resultStr != null && !resultStr.isBlank()) LoadStatus.IcmpExecOk else LoadStatus.IcmpExecErr
                            AppLogger.getInstance().logMessage("==qyIcmpPingTool===loadMultiLinkMultiHop=====>event_callback:${multiLinkHopLoadStatus};multiLinkHopCallback:${multiLinkHopCallback};icmpPingUsedMills:${icmpPingUsedMills};isLoadRetMultiFinished:${icmpFinished}")
                            if (multiLinkHopLoadStatus == LoadStatus.IcmpExecOk) lastIcmpExecOkMills = System.currentTimeMillis()
                            multiLinkHopCallback?.onMultiLinkHopCallback(
                                multiLinkHopLoadStatus,
                                pingResult,
                                lastIcmpExecOkMills,
                                false,
                                icmpFinished?:false
                            )
                            // The callback is dropped only after success, so after IcmpExecErr it
                            // stays registered and also receives the status changes of the next
                            // load.
                            if(multiLinkHopLoadStatus == LoadStatus.IcmpExecOk) {
                                multiLinkHopCallback = null
                            }
                        }
                        try {
                            AppLogger.getInstance().logMessage("==qyIcmpPingTool===loadMultiLinkMultiHop=====>isLoadRetMultiFinished:${icmpFinished};onMultiHopTrackEventListener:${trackListener}")
                            if (!pingResult.isNullOrBlank()) {
                                // Builds an ip-to-delay map plus a list of the ips whose delay is
                                // -1. For example, [{"ip":"a","delay":20},{"ip":"b","delay":-1}]
                                // gives {a=20, b=-1} and the list [b]. Items without ip or delay
                                // are skipped, and for a repeated ip the last delay wins.
                                val latencyMap = mutableMapOf<String, Int>()
                                val timeOutList = arrayListOf<String>()
                                val retJsonArray = JsonUtils.parseJsonArray(pingResult)
                                if (retJsonArray != null && retJsonArray.length() > 0) {
                                    for (i in 0 until retJsonArray.length()) {
                                        val itemObject = retJsonArray.optJSONObject(i)
                                        if (itemObject != null && itemObject.has("ip") && itemObject.has("delay")) {
                                            latencyMap[itemObject.optString("ip")] = itemObject.optInt("delay")
                                            if (-1 == itemObject.optInt("delay")) {
                                                timeOutList.add(itemObject.optString("ip"))
                                            }
                                        }
                                    }
                                }
                                // Unlike the status callback, this runs for every event that has a
                                // non-blank pingResult, so the listener may see several partial
                                // reports in one run.
                                trackListener?.onNodeIcmpPingEvent(icmpFinished?:false, icmpPingUsedMills, latencyMap, timeOutList)
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                        // After a finished result the marker returns to idle (null), which lifts
                        // the in-progress block in loadMultiLinkMultiHop.
                        if(icmpFinished == true) icmpFinished = null
                    }
                }
                qyIcmpPingTool?.initial()
            }
        }
        /**
         * A null or empty list fails at once on the caller's thread. Otherwise the callback is
         * posted to the context's main looper, or to the process main looper when context is null.
         */
        fun executeIcmpPingTest(context: Context?, icmpPingIpList: ArrayList<String>?, callback: ((HashMap<String, Float>?, String?) -> Unit)?){
            if(icmpPingIpList.isNullOrEmpty()) { callback?.invoke(null, "icmpPingIpList is empty"); return }
            checkInitHandleIcmpResult()
            if(qyIcmpPingTool == null){
                callback?.invoke(null, "qyIcmpPingTool is null")
            }else{
                // Replaced on every call, so a second call before the first finishes takes over
                // the results. It posts only when isFinished is true or the result is not JSON;
                // partial results are dropped, and a non-JSON result yields an empty map with an
                // error message.
                pureExecuteCallback = {
                    val jObj = JsonUtils.parseJsonObject(it)
                    val excePingSuccess = if (jObj != null && jObj.has("isFinished")) jObj.optBoolean("isFinished") else false
                    val resultMap: HashMap<String, Float> = hashMapOf()
                    if(excePingSuccess && jObj != null) {
                        try {
                            if (jObj.has("pingResult")) {
                                val itemArray = jObj.optJSONArray("pingResult")
                                if (itemArray != null && itemArray.length() > 0) {
                                    for (i in 0 until itemArray.length()) {
                                        // getJSONObject throws on an item that is not an object;
                                        // the catch below keeps the entries parsed up to that
                                        // item.
                                        val itemObject = itemArray.getJSONObject(i)
                                        if (itemObject != null && itemObject.has("ip") && itemObject.has("delay")) {
                                            // Delays are read as doubles and narrowed to Float; a
                                            // repeated ip keeps its last delay.
                                            resultMap[itemObject.optString("ip")] = itemObject.optDouble("delay").toFloat()
                                        }
                                    }
                                }
                            }
                        }catch (e: Exception){ e.printStackTrace() }
                    }
                    if(excePingSuccess || jObj == null) {
                        (context?.mainLooper ?: Looper.getMainLooper()).let {
                            Handler(it).post{ callback?.invoke(resultMap, if(resultMap.isNotEmpty()) null else "resultMap is null or empty") }
                        }
                    }
                }
                // Each IP becomes {"ip":ip,"type":1,"udping_port":[8888]}, and pingCount is set to
                // the number of entries, so three IPs give pingCount 3.
                val pingDest = JSONArray()
                icmpPingIpList.forEach {
                    val itemObject = JSONObject()
                    itemObject.put("ip", it)
                    itemObject.put("type", 1)
                    val portArray = JSONArray()
                    portArray.put(8888)
                    itemObject.put("udping_port", portArray)
                    pingDest.put(itemObject)
                }
                val finalAccRttObject = JSONObject()
                finalAccRttObject.put("pingDest", pingDest)
                finalAccRttObject.put("pingCount", pingDest.length())
                val startParams = finalAccRttObject.toString()
                AppLogger.getInstance().logMessage("==qyIcmpPingTool===pureExecuteIcmpPingTest=====>start:${startParams}")
                // Reset before start so the handler accepts this run's results instead of ignoring
                // them as a finished run.
                pureIcmpDone = false
                qyIcmpPingTool!!.start(startParams, "TagForPureExecIcmp")
            }
        }

        /**
         * Because pingResult defaults to null, a change that gives only a status also clears the
         * last result. The registered callback is notified but stays registered.
         */
        fun changeMultiLinkHopLoadStatus(multiLinkHopLoadStatus: LoadStatus, pingResult: String? = null){
            this.pingResult = pingResult
            this.multiLinkHopLoadStatus = multiLinkHopLoadStatus
            AppLogger.getInstance().logMessage("==qyIcmpPingTool===changeMultiLinkHopLoadStatus=====>event_callback:${this.multiLinkHopLoadStatus};multiLinkHopCallback:${multiLinkHopCallback}")
            multiLinkHopCallback?.onMultiLinkHopCallback(this.multiLinkHopLoadStatus, this.pingResult, lastIcmpExecOkMills, false, true)
        }
        fun loadMultiLinkMultiHop(callTag: String, loadIntervalMills: Long? = null) {
            AppLogger.getInstance().logMessage("==qyIcmpPingTool===loadMultiLinkMultiHop=====>callTag:${callTag};loadIntervalMills:${loadIntervalMills};multiLinkHopLoadStatus:${multiLinkHopLoadStatus};isLoadRetMultiFinished:${icmpFinished}")
            // Throttle: with an interval of 60000, a last success at 100000 and now at 130000, the
            // elapsed 30000 is under the interval, so the load is skipped. A null or non-positive
            // interval skips this check.
            if(loadIntervalMills != null && loadIntervalMills > 0L){
                val subMills = System.currentTimeMillis() - lastIcmpExecOkMills
                AppLogger.getInstance().logMessage("==qyIcmpPingTool===loadMultiLinkMultiHop=====>callTag:${callTag};lastIcmpExecOkMills:${lastIcmpExecOkMills}, curIntervalMills:${subMills}")
                if(subMills < loadIntervalMills) { AppLogger.getInstance().logMessage("==qyIcmpPingTool===loadMultiLinkMultiHop=====>callTag:${callTag};within ${loadIntervalMills} intervalMills, skip"); return }
            }else{
                AppLogger.getInstance().logMessage("==qyIcmpPingTool===loadMultiLinkMultiHop=====>callTag:${callTag}; not check intervalMills, continue")
            }
            // Skips while the request is in flight (LoadStart), while the ping is being started
            // (IcmpPing) or while a run has not yet reported isFinished.
            if(multiLinkHopLoadStatus == LoadStatus.LoadStart || multiLinkHopLoadStatus == LoadStatus.IcmpPing || icmpFinished == false) {
                AppLogger.getInstance().logMessage("==qyIcmpPingTool===loadMultiLinkMultiHop=====>callTag:${callTag}; is loading:${multiLinkHopLoadStatus}, skip")
                return
            }

            pingResult = null
            val startReqMills = System.currentTimeMillis()
            // Uses the configured node URL as is when isHttpUrl accepts it; otherwise it prefixes
            // it with serverAddressBase.
            val multiLinkHopNodeApiUrl = QyAccelerator.peekInstance()?.qyAccConfig?.multiLinkHopNodeApiUrl.takeIf { AppLogger.getInstance().isHttpUrl(it) } ?: "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}${QyAccelerator.peekInstance()?.qyAccConfig?.multiLinkHopNodeApiUrl}"
            changeMultiLinkHopLoadStatus(LoadStatus.LoadStart)
            // The Mobile strategy sends the request through the gateway request type; every other
            // strategy uses the normal GET type.
            val requestType =  if(QyAccelerator.peekInstance()?.sdkAccProcessStrategy == QyAccelerator.AccStrategyType.Mobile ) QyReqRequester.RequestType.GetByGateWay else QyReqRequester.RequestType.GetByNormal
            val bodyDataMaps = hashMapOf("version" to "${QyAccelerator.peekInstance()?.qyAccConfig?.appVersion}", "client_type" to "${QyAccelerator.peekInstance()?.qyAccConfig?.clientType}", "crypto_method" to "AES-ECB")
            val requestParamsHeader = hashMapOf("Login-Credential" to "${QyAccelerator.peekInstance()?.qyUserToken}")
            QyReqRequester.instance.execReqApiRequest(multiLinkHopNodeApiUrl, requestType, bodyDataMaps, requestParamsHeader, null, null, null, null, null, null, null, false, false, null, object: QyReqRequesterAllCallback {
                override fun onSuccess(resultStr: String?, reqExtraParam: Any?, reqFlagParam: Any?) {
                    // The track listener gets the request's elapsed time, the success flag and the
                    // URL in both outcomes.
                    trackListener?.onRequestNodeEvent(System.currentTimeMillis() - startReqMills, true, multiLinkHopNodeApiUrl)
                    try {
                        val jObj = JsonUtils.parseJsonObject(resultStr)
                        if (jObj != null && jObj.has("node_list")) {
                            val decryptNodeListStr = jObj.optString("node_list")
                            if(decryptNodeListStr != null && !decryptNodeListStr.isBlank()) {
                                // node_list is decrypted with commonAesDesKey, and the text must
                                // parse as a JSON array; if it does not, JSONArray throws and the
                                // catch below reports LoadException.
                                val decryptJsonResponseParse = AesCipher.getInstance().decryptWithDerivedKey( QyAccelerator.peekInstance()?.qyAccConfig?.commonAesDesKey, decryptNodeListStr)
                                val icmpPingDest = if(decryptJsonResponseParse.isBlank()) null else JSONArray(decryptJsonResponseParse)
                                if(icmpPingDest != null && icmpPingDest.length() > 0) {
                                    pingDest = icmpPingDest
                                    // IcmpPing is reported before the tool is created, so
                                    // concurrent loads are already blocked by the check above.
                                    changeMultiLinkHopLoadStatus(LoadStatus.IcmpPing)
                                    checkInitHandleIcmpResult()
                                    if(qyIcmpPingTool == null){
                                        changeMultiLinkHopLoadStatus(LoadStatus.LoadException, "qyIcmpPingTool is null")
                                    }else{
                                        val icmpExecObj = JSONObject()
                                        icmpExecObj.put("pingDest", icmpPingDest)
                                        // Optional server fields are renamed for the native client
                                        // (ping_times to pingTimes, ping_session_size to
                                        // pingSessionSize, priority_count to pingCount) and left
                                        // out when absent.
                                        if (jObj.has("ping_times")) icmpExecObj.put("pingTimes", jObj.optInt("ping_times"))
                                        if (jObj.has("ping_session_size")) icmpExecObj.put("pingSessionSize", jObj.optInt("ping_session_size"))
                                        if (jObj.has("priority_count")) icmpExecObj.put("pingCount", jObj.optInt("priority_count"))

                                        val icmpExecParams = icmpExecObj.toString()
                                        AppLogger.getInstance().logMessage("==qyIcmpPingTool===loadMultiLinkMultiHop=====>start:${icmpExecParams}")
                                        // Stores the start time, later turned into a duration.
                                        // icmpDone and icmpFinished are reset so the handler
                                        // reports this run once and new loads wait until it
                                        // finishes.
                                        icmpPingUsedMills = System.currentTimeMillis()
                                        icmpDone = false
                                        icmpFinished = false
                                        qyIcmpPingTool!!.start(icmpExecParams, "TagForMultiLinkHop")
                                    }
                                } else {
                                    changeMultiLinkHopLoadStatus(LoadStatus.LoadEmpty, "decrypt node_list field is null or empty")
                                }
                            }else{
                                changeMultiLinkHopLoadStatus(LoadStatus.LoadEmpty, "get node_list field is null or empty")
                            }
                        } else {
                            changeMultiLinkHopLoadStatus(LoadStatus.LoadEmpty, "return response conversion json is null or not has node_list field")
                        }
                    }catch (e: Exception){
                        changeMultiLinkHopLoadStatus(LoadStatus.LoadException, e.message)
                    }
                }
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    trackListener?.onRequestNodeEvent(System.currentTimeMillis() - startReqMills, false, multiLinkHopNodeApiUrl)
                    AppLogger.getInstance().logMessage("==qyIcmpPingTool===loadMultiLinkMultiHop=====>err:${pingResult}")
                    // The HTTP code and the error message are joined into one string that is
                    // passed as pingResult.
                    changeMultiLinkHopLoadStatus(LoadStatus.LoadError, "${httpCode}#$#${errMsg}")
                    return false
                }
            })
        }

        /**
         * Replaces the registered callback (null clears it) and, when there is one, reports the
         * current status at once and returns true; otherwise it returns false.
         */
        fun checkMultiLinkHopLoadStatus(callback: QyAccelerator.MultiLinkHopCallback?): Boolean{
            multiLinkHopCallback = callback
            AppLogger.getInstance().logMessage("==qyIcmpPingTool===checkMultiLinkHopLoadStatus=====>multiLinkHopCallback:${callback};Companion.multiLinkHopCallback:${multiLinkHopCallback}")
            multiLinkHopCallback?.let {
                it.onMultiLinkHopCallback(multiLinkHopLoadStatus, pingResult, lastIcmpExecOkMills, true, true)
                return true
            }
            return false
        }
    }
}
