/*
 * A process-wide singleton that measures delay and packet loss to a host by timed TCP connects,
 * several kinds of UDP request/reply probes, or the system ping command, and turns an average
 * delay into a 0–100 score. pingNodeDelay checks its input and hands the work to one of two cached
 * thread pools. There runPingRounds or icmpPing run the probes and report through postResult,
 * which first posts an empty marker and then a TransportObj to the main looper, where
 * PingResultHandler adds the score and calls PingCallback. testAllNodes sends every node through
 * pingNodeDelay and gathers the results in shared maps. selectFastestCn2 chains timed downloads
 * one list index at a time through cn2SpeedMap. UDP sockets are bound to a cellular network only
 * after registerMobileNetwork has found one and setPingMobileNetwork(true) has copied it.
 */
package app.torrofen

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.SpeedDelayBean
import com.renvatec.qyvpn.bean.UnifiedTrafficLinkBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONObject

import unnamed.AesCipher
import unnamed.AppLogger
import unnamed.JsonUtils2

/**
 * 测速相关的封装逻辑
 *
 */
class SpeedTest private constructor() {
    /**
     * The private constructor leaves instance as the only object, so every field below is shared
     * by all callers of the singleton.
     */
    companion object {
        val instance: SpeedTest by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SpeedTest() }
    }

    /**
     * Tcp probes go through tcpPing and Icmp through the ping command; the four Udp values choose
     * the payload udPing sends and how it reads the reply.
     */
    enum class SpeedPingType {
        UdpPure,
        UdpNeedAddNodeDelay,
        UdpNotAddNodeDelay,
        UdpEncryptedNodeDelay,
        Tcp,
        Icmp,
    }

    /**加速测速用的本地线程池*/
    private var accPool: ExecutorService? = null

    /**本地线程池,和加速测速分开*/
    private var pool: ExecutorService? = null

    /**
     * When non-null on API M and above, udPing binds each probe socket to this network; it is only
     * written by setPingMobileNetwork, which copies mobileNetwork.
     */
    private var pingMobileNetwork: Network? = null

    /**记录上一次节点测速*/
    private var lastTestTime = 0L

    //分段打分点
    //优秀ping值小于50ms,得分80~95,[0,50,95,80]
    private val scoreBand1 = intArrayOf(0, 50, 95, 80)
    //良好ping值50~100ms,得分:65~80,[50,100,80,65]
    private val scoreBand2 = intArrayOf(50, 100, 80, 65)
    //一般ping值100~150ms,得分:50~65[100,150,65,50]
    private val scoreBand3 = intArrayOf(100, 150, 65, 50)
    //差ping值150~200ms,得分20~50[150,200,50,20]
    private val scoreBand4 = intArrayOf(150, 200, 50, 20)
    //极差 ping值>200ms,得分20~0[200,300,20,0]
    private val scoreBand5 = intArrayOf(200, 300, 20, 0)

    /**
     * Keys have the form publicIp_udpingPort_nodeName_supportProtocol, built in testAllNodes; they
     * are written from result callbacks that run on the main looper.
     */
    private val nodeDelayMap = HashMap<String, Float>() //节点网络延迟结果集
    private val nodeLostRateMap = HashMap<String, Float>() //节点丢包率结果集
    private val nodeMap = HashMap<String, QyAcctNodeBean.Node>() //节点信息结果集
    private val cn2SpeedMap = HashMap<String, Int>() //Cn2下载速度结果集

    /**
     * checkUdpPorts clears this and sets each non-null port to 0f before passing a copy to its
     * callback; tcpPortDelayMap is handled the same way by checkTcpPorts.
     */
    private val udpPortDelayMap = HashMap<Int, Float>()
    private val tcpPortDelayMap = HashMap<Int, Float>()

    //需要计算的udp端口数
    private var udpPortCount: Int = 0
    private var tcpPortCount: Int = 0

    /**网络ping 或者 端口延迟测试结果*/
    data class TransportObj(
        val isSuccess: Boolean,
        val pingCount: Long,
        val delayCount: Float,
        val lostCount: Long,
        val delayAvg: Float,
        val lostRate: Float,
        val tag: String?,
    )

    /**网络ping 或者 端口延迟测试 结果回调接口*/
    interface PingCallback {
        /**
         * @param isSuccess  是否成功
         * @param pingCount  需要ping的次数
         * @param delayCount 总延迟
         * @param lostCount  丢包数
         * @param delayAvg   平均延迟
         * @param lostRate   丢包率(0,100)
         * @param score  延迟的评分(0-100)
         * @param tag        自定义的一个标记备注
         */
        fun onResult(
            isSuccess: Boolean,
            pingCount: Long,
            delayCount: Float,
            lostCount: Long,
            delayAvg: Float,
            lostRate: Float,
            score: Int,
            tag: String?
        )

        /**
         * Posted once before any probe runs, so the callback learns a measurement has started
         * before onResult arrives.
         */
        fun onEmpty()
    }

    /**
     * postResult builds a new instance for each message on the context's main looper, so both
     * callbacks run on the main thread in posting order; what values other than 0 and 1 are
     * ignored.
     */
    private class PingResultHandler(looper: Looper, private val callback: PingCallback, private val speedTest: SpeedTest): Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> callback.onEmpty()
                1 -> {
                    (msg.obj as? TransportObj)?.apply {
                        // The score is taken from the average truncated to Int; a failed result
                        // carrying 9999f matches no band, so delayToScore returns a random 1..10.
                        callback.onResult(
                            this.isSuccess, this.pingCount, this.delayCount, this.lostCount,
                            this.delayAvg, this.lostRate, speedTest.delayToScore(this.delayAvg.toInt()), this.tag
                        )
                    }
                }
            }
        }
    }

    /**
     * 根据延迟ms来获取评分(0-100)
     */
    fun delayToScore(delay: Int): Int {
        // Score stays 0 for a delay of zero or less, which sends it to the random fallback below.
        var score = 0
        if (delay > 0) {
            try {
                // Neighbouring bands share endpoints and the loop stops at the first match, so 50
                // falls in band1: percentage 1.0 gives 95 - 15 = 80, the same value band2 would
                // give.
                val bandList = listOf(scoreBand1, scoreBand2, scoreBand3, scoreBand4, scoreBand5 )
                for (band in bandList) {
                    if (delay in band[0]..band[1]) {
                        // Linear interpolation inside the band: delay 75 in band2 gives (75-50)/50
                        // = 0.5, and 80 - (0.5*15).toInt() = 80 - 7 = 73.
                        val percentage = (delay - band[0]).toFloat() / (band[1] - band[0])
                        score = band[2] - (percentage * (band[2] - band[3])).toInt()
                        break
                    }
                }
                // Jitter of ±5 is added even when no band matched, so 73 becomes 68..78 and a
                // delay above 300 ends between -5 and 5.
                score += (-5..5).random()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // The result is never below 1: a delay of 1 gives 95 plus up to 5, so the top is 100, and
        // any non-positive sum becomes a random 1..10.
        return if(score <= 0){
            //为0表示这个延迟特别大导致丢包全找不到相应的band,这个时候给个随机得分
            (1..10).random()
        } else {
            score
        }

    }

    /**
     * TCP ping
     */
    private fun tcpPing(ip: String, port: Int): Long {
        // -1 is the loss marker that runPingRounds counts; it remains when the connect fails,
        // times out or throws.
        var outSpan = -1L
        val socket = Socket()
        try {
            val startTime = System.currentTimeMillis()
            AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>TcpPing连接开始")
            // The 1000 ms connect timeout bounds each round, and refused or timed-out connects end
            // in the catch with -1.
            socket.connect(InetSocketAddress(ip, port), 1000)
            if(socket.isConnected){
                AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>TcpPing连接成功")
                try {
                    socket.close()
                } catch (ex: Exception) {null}
                // The time is taken after close, so it covers DNS resolution of ip, the handshake
                // and the close.
                outSpan = System.currentTimeMillis() - startTime
            } else {
                AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>TcpPing连接失败")
            }
        } catch (ex: java.lang.Exception) {
            AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>TcpPing连接Err: ${ex.message}")
        } finally {
            try {
                socket.close()
            } catch (ex: Exception) {null}
        }
        return outSpan
    }

    /**
     * UDP ping
     */
    private fun udPing(ip: String, port: Int, udPingZoneList: List<String>?, speedPingType: SpeedPingType): Long {
        // -1 is returned when a send or receive throws, including the receive timeout, and from
        // the Tcp and Icmp branch.
        var outSpan = -1L
        // A new socket per probe means a late reply to an earlier round cannot be read as this
        // round's reply.
        val socket = DatagramSocket()
        try {
            val mobileNetwork = pingMobileNetwork
            // If binding fails, the error is logged and the probe continues on the socket's
            // default route.
            if (mobileNetwork != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    //udp包走移动网络发送
                    mobileNetwork.bindSocket(socket)
                    AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>($speedPingType)pingBindMobileNetwork===>Ok!")
                } catch (ex: Exception) {
                    AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>($speedPingType)pingBindMobileNetwork===>Err:${ex.message}")
                    ex.printStackTrace()
                }
            }
            // The 1000 ms receive timeout raises an exception that lands in the catch and yields
            // -1.
            socket.soTimeout = 1000;
            val startTime = System.currentTimeMillis()
            when (speedPingType) {
                SpeedPingType.UdpPure -> {
                    // The start time is sent as decimal text; the string length equals the byte
                    // count because digits take one UTF-8 byte each.
                    val startTimeText = startTime.toString()
                    val sendData = startTime.toString().toByteArray(Charsets.UTF_8)
                    val sendPacket = DatagramPacket(sendData,
                        startTimeText.length,
                        InetAddress.getByName(ip),
                        port
                    )
                    socket.send(sendPacket)

                    val byteArray = ByteArray(1024 * 10)
                    val packet = DatagramPacket(byteArray, byteArray.size)
                    // Any datagram ends the wait; its content is not read, so the result is the
                    // plain round trip.
                    socket.receive(packet)
                    socket.close()
                    AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>($speedPingType)UdpPing发送完数据")
                    return System.currentTimeMillis() - startTime
                }
                SpeedPingType.UdpEncryptedNodeDelay -> {
                    // The plaintext is a JSON object with time and ip, passed through AesCipher's
                    // encrypt and then framed.
                    val payloadJson = JSONObject()
                    payloadJson.put("time", startTime)
                    payloadJson.put("ip", ip)
                    val encryptedData = AesCipher.getInstance().encrypt(payloadJson.toString())
                    // The length goes into bytes 4 and 5 high byte first: 48 bytes of ciphertext
                    // give 0 and 48, and a 54-byte packet.
                    val dataLen = encryptedData.size.toShort()
                    val packetSize = encryptedData.size + 6
                    //包头: 固定4字节 + 2字节数据长度(大端)
                    val packetData = ByteArray(packetSize)
                    packetData[0] = 0
                    packetData[1] = 110
                    packetData[2] = 93
                    packetData[3] = 3
                    packetData[4] = (dataLen.toInt() shr 8).toByte()
                    packetData[5] = (dataLen.toInt() and 0xff).toByte()
                    System.arraycopy(encryptedData, 0, packetData, 6, encryptedData.size)
                    // The comma-separated signed byte values are only used in the log line.
                    var packetDataStr = ""
                    for (b in packetData) {
                        packetDataStr += "$b,"
                    }
                    AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>($speedPingType)UdpPing发送数据: $payloadJson ==>packetDataStr: $packetDataStr")
                    socket.send(DatagramPacket(packetData, packetSize, InetAddress.getByName(ip), port))

                    // The buffer has the length of the sent ciphertext, and decrypt receives the
                    // whole buffer rather than packet.length bytes.
                    val revData = ByteArray(encryptedData.size)
                    val revDataPacket = DatagramPacket(revData, encryptedData.size)
                    socket.receive(revDataPacket)
                    val receiveTime = System.currentTimeMillis()
                    var revDataStr = ""
                    for (b in revDataPacket.data) {
                        revDataStr += "$b,"
                    }
                    val resultDataStr = AesCipher.getInstance().decrypt(revDataPacket.data)
                    AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>($speedPingType)UdpPing接收数据: $revDataStr ==>resultDataStr: $resultDataStr")
                    val resultJson = JsonUtils2.parseJsonObject(resultDataStr)
                    socket.close()
                    // A reply that decrypts to JSON with time is measured from that echoed value;
                    // an unchanged echo gives the same number as receiveTime - startTime.
                    return if (resultJson != null && resultJson.has("time")) {
                        receiveTime - resultJson.optLong("time")
                    } else {
                        receiveTime - startTime
                    }
                }
                SpeedPingType.UdpNeedAddNodeDelay, SpeedPingType.UdpNotAddNodeDelay -> {
                    // The request JSON always carries data, the send time, plus either an areas
                    // list or fdelay_only true.
                    val requestModel = JSONObject()
                    requestModel.put("data", startTime)
                    if (speedPingType == SpeedPingType.UdpNeedAddNodeDelay) {
                        // A null or empty zone list becomes ["default"], so the request always
                        // names at least one area.
                        val udAreaList = if(udPingZoneList.isNullOrEmpty()) listOf("default") else udPingZoneList
                        requestModel.put("areas", JSONArray(JsonUtils2.toJson(udAreaList)))
                    } else {
                        requestModel.put("fdelay_only", true)
                    }
                    AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>($speedPingType)UdpPing发送数据: $requestModel")
                    val sendData = requestModel.toString().toByteArray(Charsets.UTF_8)
                    val sendPacket = DatagramPacket(sendData,
                        sendData.size,
                        InetAddress.getByName(ip),
                        port
                    )
                    socket.send(sendPacket)

                    // The reply is decoded as UTF-8 over only packet.length bytes and parsed into
                    // SpeedDelayBean.
                    val buff = ByteArray(65537)
                    val packet = DatagramPacket(buff, buff.size)
                    socket.receive(packet)
                    val resultDataStr = String(packet.data, 0, packet.length, Charsets.UTF_8)
                    AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>($speedPingType)UdpPing接收数据: $resultDataStr")
                    val speedDelayBean = JsonUtils2.fromJson(resultDataStr, SpeedDelayBean::class.java)
                    socket.close()
                    if (speedDelayBean?.data != null) {
                        // The delay is counted from the echoed data value rather than from the
                        // local startTime.
                        val speedDelayMills = System.currentTimeMillis() - speedDelayBean.data!!
                        var nodeSpeedDelay = -1
                        // The per-area delay is added only for UdpNeedAddNodeDelay when the reply
                        // echoes exactly the value sent; otherwise only the measured span is
                        // returned.
                        if (speedPingType == SpeedPingType.UdpNeedAddNodeDelay
                            && speedDelayBean.data == requestModel["data"]) {
                            // The requested zone wins and the default entry is the fallback; with
                            // zone hk, reply {hk:30, default:50} and a 40 ms span, the result is
                            // 70; without hk it is 90, and without either it is 40.
                            var udpDefAreaDelay = -1
                            val realArea = udPingZoneList?.firstOrNull() ?: "default"
                            // Entries with a null delay are skipped, and when an area appears
                            // twice the later entry wins.
                            speedDelayBean.delay?.filterNotNull()?.forEach { delayBean ->
                                if (delayBean.delay != null) {
                                    if (delayBean.area == realArea) {
                                        nodeSpeedDelay = delayBean.delay!!
                                    }
                                    if (delayBean.area == "default") {
                                        udpDefAreaDelay = delayBean.delay!!
                                    }
                                }
                            }
                            if (nodeSpeedDelay < 0) nodeSpeedDelay = udpDefAreaDelay
                            if (nodeSpeedDelay < 0) nodeSpeedDelay = 0
                            outSpan = speedDelayMills + nodeSpeedDelay
                            AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>($speedPingType)UdpPing处理数据: " +"==>speedDelayMills: ${speedDelayMills} ==>nodeSpeedDelay: ${nodeSpeedDelay}")
                        } else {
                            outSpan = speedDelayMills
                            AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>($speedPingType)UdpPing处理数据: " +"==>speedDelayVal: $outSpan")
                        }
                    } else {
                        // A reply without data still counts as a success, timed from the local
                        // start.
                        outSpan = System.currentTimeMillis() - startTime
                    }
                }
                // No probe is sent for these types, so the caller gets -1.
                SpeedPingType.Tcp, SpeedPingType.Icmp -> {}
            }
        } catch (ex: java.lang.Exception) {
            AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:${port}====>($speedPingType)UdpPing接收Exception: ${ex.message ?: ex.toString()}")
        } finally {
            socket.close()
        }
        return outSpan
    }

    /**
     * 检查UDP端口
     */
    fun checkUdpPorts(curNode: QyAcctNodeBean.Node.Path?, callBack: ((isOk: Boolean, ip: String?, portDelayMap: Map<Int, Float>?) -> Unit)?) {
        val udpPorts = curNode?.udpPorts
        val ip = curNode?.ip
        // isOk is true only when at least one non-null port was recorded; toMap hands the callback
        // a copy that later clears cannot change.
        if (!ip.isNullOrBlank() && !udpPorts.isNullOrEmpty()) {
            udpPortCount = 0
            udpPortDelayMap.clear()
            udpPorts.forEach {
                if (it != null) {
                    udpPortDelayMap[it] = 0f
                }
            }
            callBack?.invoke(udpPortDelayMap.isNotEmpty(), ip, udpPortDelayMap.toMap())
        } else {
            callBack?.invoke(false, curNode?.ip, null)
        }
    }
    
    /**
     * TCP检测
     */
    fun checkTcpPorts(curNode: QyAcctNodeBean.Node.Path?, callBack: ((isOk: Boolean, ip: String?, portTcpMap: Map<Int, Float>?) -> Unit)?) {
        // Same flow as checkUdpPorts, using tcpPorts and tcpPortDelayMap.
        val tcpPorts = curNode?.tcpPorts
        val ip = curNode?.ip
        if (!ip.isNullOrBlank() && !tcpPorts.isNullOrEmpty()) {
            tcpPortCount = 0
            tcpPortDelayMap.clear()
            tcpPorts.forEach {
                if (it != null) {
                    tcpPortDelayMap[it] = 0f
                }
            }
            callBack?.invoke(tcpPortDelayMap.isNotEmpty(), ip, tcpPortDelayMap.toMap())
        } else {
            callBack?.invoke(false, curNode?.ip, null)
        }
    }

    /**cn2 测速回调*/
    class Cn2SpeedCallback(private val startTimeMillis: Long,
                           private val cn2Ip: String,
                           private val threshold: Int,
                           private val callBack: ((isOk: Boolean, cn2Ip: String, cn2Speed: Int) -> Unit)?,
                           private val checkHttpErrorCodeHint:(statusCode: Int, msg: String?)-> Boolean ): QyReqRequesterAllCallback {
        /**
         * When the hint function returns true, callBack is not invoked, so a chain driven by
         * selectFastestCn2 does not go past this entry.
         */
        override fun onFailure(errMsg: String?, statusCode: Int, reqFlagParam: Any?): Boolean {
            AppLogger.getInstance().logMessage("========cn2测速异常===err=>($statusCode)"+errMsg)
            if (checkHttpErrorCodeHint.invoke(statusCode, errMsg)) {
                return false
            }
            //没有取到下载文件的字节数组回调
            callBack?.invoke(false, cn2Ip, 0)
            return false
        }

        override fun onSuccess(msg: String?, ret: Any?, userToken: Any?) {
            //有取到下载文件的字节数组回调
            val contentBytesLen = if(userToken is List<*>){
                if (userToken.size > 0 && userToken[0] is Int) {
                    userToken[0] as Int
                } else {
                    -1
                }
            } else {
                -1
            }
            if(contentBytesLen > 0){
                // The elapsed time runs from before the request was issued, so it includes
                // connecting as well as the transfer.
                val costMilliSec = System.currentTimeMillis() - startTimeMillis
                val costSec = costMilliSec/1000.0f
                // The integer division comes first: 2,097,152 bytes in 1,600 ms give 2048 / 1.6 =
                // 1280 KB/s; fewer than 1024 bytes give 0, and 0 ms gives Infinity, which toInt
                // turns into Int.MAX_VALUE.
                val speed = (contentBytesLen/1024/costSec).toInt() // kb/s
                AppLogger.getInstance().logMessage("===cn2测速判断==cn2Ip:${cn2Ip}==threshold:${threshold}===>speed:${speed}")
                // With the -1 default threshold from selectFastestCn2, any completed download
                // passes.
                if(speed >= threshold){
                    callBack?.invoke(true, cn2Ip, speed)
                } else {
                    callBack?.invoke(false, cn2Ip, 0)
                }
            } else {
                callBack?.invoke(false, cn2Ip, 0)
            }
        }

    }

    /**判断cn2是否可用*/
    private fun checkCn2Speed(threshold: Int,
                              curUrl: String?,
                              path: String?,
                              cn2Ip: String?,
                              port: Int?,
                              checkHttpErrorCodeHint: (statusCode: Int, msg: String?) -> Boolean ,
                              callBack: ((isOk: Boolean, cn2Ip: String, cn2Speed: Int) -> Unit)?) {
        // Any missing piece fails at once, with cn2Ip or an empty string, so the caller's chain
        // still moves on.
        if(curUrl.isNullOrEmpty() || path.isNullOrEmpty() || cn2Ip.isNullOrEmpty() || port == null){
            callBack?.invoke(false, cn2Ip ?: "", 0)
        } else {
            val startTimeMillis = System.currentTimeMillis()
            QyReqRequester.getInstance().execReqApiRequest(
                if (curUrl.contains("http")) curUrl else "http://$curUrl",
                QyReqRequester.RequestType.Download,
                null,
                null,
                null,
                null,
                null,
                cn2Ip,
                port,
                null,
                null,
                genIpAddr = false,
                sslCertPostVerifyCheckHostName = false,
                sslCertPemContentStrForTrustCer = null,
                Cn2SpeedCallback(startTimeMillis, cn2Ip, threshold, callBack, checkHttpErrorCodeHint)
            )
        }
    }

    /**
     * Always answers through pingCallBack: either an immediate failure result or an
     * onEmpty/onResult pair from a pool thread.
     */
    @SuppressLint("CheckResult")
    fun pingNodeDelay(
        context: Context?,
        tag: String?,
        speedPingType: SpeedPingType,
        ip: String?,
        port: Int?,
        sendPkgCount: Int?,
        udPingZoneList: List<String>?,
        isAccPingFlag: Boolean?,
        pingCallBack: PingCallback?
    ) {
        try {
            // A null, zero or negative count falls back to 4 probes.
            val sendPkgNum = if (sendPkgCount != null && sendPkgCount > 0) sendPkgCount else 4
            // Only Icmp may omit the port; bad input reports failure with every probe counted as
            // lost, a delay of 9999 and a loss rate of 100.
            if (ip.isNullOrBlank() || (speedPingType != SpeedPingType.Icmp && (port == null || port <= 0))) {
                postResult(context, pingCallBack, TransportObj(false, sendPkgNum.toLong(), 9999f, sendPkgNum.toLong(), 9999f, 100f, tag))
                return
            }
            AppLogger.getInstance().logMessage("QyAccPingTest==>=========>execNetworkDelayAndLost, ip:${ip}, port:${port}, speedPingType:${speedPingType}, sendPkgNum:${sendPkgNum}, isAccPingFlag:${isAccPingFlag}")
            // The accelerator path uses accPool, which shutdownAccPool can stop; other callers use
            // pool, which no shown code shuts down.
            if (isAccPingFlag == true) {
                if(accPool == null){
                    accPool = Executors.newCachedThreadPool()
                }
                // Negative pingCount and lostCount values mark where the request failed: -2 for
                // accPool, -3 for pool and -1 for an exception.
                if (accPool != null && !accPool!!.isShutdown) {
                    accPool?.execute {
                        if (speedPingType == SpeedPingType.Icmp) {
                            // ICMP runs the ping command with a one-second interval between
                            // packets.
                            icmpPing(context, tag, ip, sendPkgNum, 1, pingCallBack)
                        } else {
                            // port!! is non-null here because the check above rejects a null port
                            // for every type except Icmp.
                            runPingRounds(context, tag, speedPingType, ip, port!!, sendPkgNum, udPingZoneList, pingCallBack)
                        }
                    }
                } else {
                    AppLogger.getInstance().logMessage("QyAccPingTest==>=========>execNetworkDelayAndLost, -2 err!")
                    postResult(context, pingCallBack, TransportObj(false, -2, 9999f, -2, 9999f, 100f, tag))
                }
            } else {
                if(pool == null){
                    pool = Executors.newCachedThreadPool()
                }
                if(pool != null && !pool!!.isShutdown){
                    pool?.execute {
                        if (speedPingType == SpeedPingType.Icmp) {
                            icmpPing(context, tag, ip, sendPkgNum, 1, pingCallBack)
                        } else {
                            runPingRounds(context, tag, speedPingType, ip, port!!, sendPkgNum, udPingZoneList, pingCallBack)
                        }
                    }
                } else {
                    AppLogger.getInstance().logMessage("QyAccPingTest==>=========>execNetworkDelayAndLost, -3 err!")
                    postResult(context, pingCallBack, TransportObj(false, -3, 9999f, -3, 9999f, 100f, tag))
                }
            }
        } catch (ex: Exception) {
            AppLogger.getInstance().logMessage("QyAccPingTest==>=========>execNetworkDelayAndLost, -1 err:${ex.message}")
            postResult(context, pingCallBack, TransportObj(false, -1, 9999f, -1, 9999f, 100f, tag))
        }
    }


    /**
     * Without a context or a callback nothing is posted, so the result is dropped without notice.
     */
    private fun postResult(context: Context?, callBack: PingCallback? = null, result: TransportObj? = null) {
        if (context == null || callBack == null) return
        val mainLooper = context.mainLooper
        val handler = PingResultHandler(mainLooper, callBack, this)
        val msg = Message.obtain()
        // A null result becomes what 0, which PingResultHandler turns into onEmpty.
        msg.what = if (result == null) 0 else 1
        if (result != null) {
            msg.obj = result
        }
        handler.sendMessage(msg)
    }


    private fun runPingRounds(
        context: Context?,
        tag: String?,
        speedPingType: SpeedPingType,
        ip: String,
        port: Int,
        count: Int,
        udPingZoneList: List<String>?,
        callBack: SpeedTest.PingCallback?
    ) {
        try {
            // The empty marker is posted before the first probe, so callers get onEmpty right
            // away.
            postResult(context, callBack)
            //总的PingTimes
            val totalDelay = arrayListOf<Long>()
            // Rounds run one after another on this pool thread, each able to take about a second
            // when it times out.
            for (i in 0..<count) {
                val delay = if (speedPingType == SpeedPingType.Tcp) {
                    tcpPing(ip, port)
                } else {
                    udPing(ip, port, udPingZoneList, speedPingType)
                }
                totalDelay.add(delay)
            }

            var totalLost = 0L
            var totalDistance = 0.0f
            var totalCount = 0L
            // Only -1 counts as lost; every other value, 0 included, adds to the total delay.
            totalDelay.forEach {
                totalCount++
                if (it == -1L) {
                    totalLost++
                } else {
                    totalDistance += it.toFloat()
                }
            }
            // This is only hit when count is zero, since every round adds one entry.
            if (totalCount == 0L) {
                postResult(context, callBack, TransportObj(false, count.toLong(), 9999f, count.toLong(), 9999f, 100f, tag))
                return
            }
            // After this subtraction totalCount holds the successful rounds, and zero means every
            // probe was lost.
            totalCount -= totalLost
            if (totalCount == 0L) {
                postResult(context, callBack, TransportObj(false, count.toLong(), 9999f, count.toLong(), 9999f, 100f, tag))
                return
            }
            // Delays 40, -1, 60 and 50 over 4 rounds give lost 1, a total of 150, an average of 50
            // over the 3 replies and a loss rate of 25.
            val distanceAvg = totalDistance / totalCount
            val lostAvg = totalLost.toFloat() / count * 100

            AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:$port====>($speedPingType)====>$tag==>延时: $distanceAvg 丢包: $lostAvg")
            // delayCount carries the summed delay of the successful rounds, not the average.
            postResult(
                context, callBack, TransportObj(
                    true,
                    count.toLong(),
                    totalDistance,
                    totalLost,
                    distanceAvg,
                    lostAvg,
                    tag
                )
            )
        } catch (ex: Exception) {
            AppLogger.getInstance().logMessage("QyAccPingTest==>$ip:$port====>($speedPingType)====>err:${ex.message}")
            postResult(context, callBack, TransportObj(false, -1, 9999f, -1, 9999f, 100f, tag))
        }
    }

    /**
     * Runs the ping command, reads its summary lines and posts onEmpty and then one result,
     * parsing loss and average delay from the output text.
     */
    @SuppressLint("CheckResult")
    private fun icmpPing(
        context: Context?,
        tag: String?,
        ip: String,
        count: Int,
        interval: Int,
        callBack: SpeedTest.PingCallback?
    ) {
        try {
            postResult(context, callBack)

            // -c sets the packet count and -i the interval in seconds.
            val pingCommand = "ping -c $count -i $interval $ip"
            val process: Process? = try {
                Runtime.getRuntime().exec(pingCommand)
            } catch (ex: java.lang.Exception) {
                AppLogger.getInstance().logMessage("QyAccPingTest==>=======IcmpPing $ip ====>ping exception:${ex.message}")
                null
            }
            // A command that cannot start reports failure with -2 as pingCount.
            if (process == null || process.inputStream == null) {
                AppLogger.getInstance().logMessage("QyAccPingTest==>=======IcmpPing $ip ====>error")
                postResult(context, callBack, TransportObj(false, -2, 9999f, -1, 9999f, 100f, tag))
                return
            }
            val r = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?
            var received = 0L
            var delayAvg = -1f
            var lost = -1f
            try {
                // Lines are lowercased first, so the keyword checks below match regardless of
                // case.
                while (r.readLine().also { line = it } != null) {
                    line = line?.lowercase()
                    AppLogger.getInstance().logMessage("QyAccPingTest==>=======IcmpPing $ip ====>line: $line")
                    if (line.isNullOrBlank()) {
                        continue
                    }
                    // From "4 packets transmitted, 3 received, 25% packet loss" the text after the
                    // last comma before received is "3 ", so received becomes 4 - 3 = 1.
                    if (line?.contains("received") == true) {
                        val abc = line?.substring(0, line!!.indexOf("received"))
                        val end = abc?.substring(abc.lastIndexOf(",") + 1, abc.length)
                        received = (count - (end?.trim()?.toLong() ?: 0L))
                    }
                    // In the same line the text after the last comma before packet loss is "25% ",
                    // giving lost 25.
                    if (line?.contains("packet loss") == true) {
                        val abc = line?.substring(0, line!!.indexOf("packet loss"))
                        val end = abc?.substring(abc.lastIndexOf(",") + 1)
                        lost = end?.replace("%", "")?.trim()?.toFloat() ?: -1f
                    }
                    // "rtt min/avg/max/mdev = 10.1/20.2/30.3/1.0 ms" is cut at "=" and split on
                    // "/", and element 1 yields 20.2.
                    if (line?.contains("avg") == true) {
                        val abc = if(line!!.indexOf("=") >= 0) {
                            line!!.substring(line!!.indexOf("="))
                        } else {
                            null
                        }
                        if (!abc.isNullOrBlank() && abc.contains("/")) {
                            val abcArr = abc.split("/")
                            if (abcArr.size >= 2) {
                                delayAvg = abcArr[1].toFloat()
                            }
                        }
                    }
                }
            } catch (ex: java.lang.Exception) {
                // A number that fails to parse ends the reading; values parsed before it are kept.
                AppLogger.getInstance().logMessage("QyAccPingTest==>=======IcmpPing $ip ====>read exception:${ex.message}")
            } finally {
                try {
                    r.close()
                } catch (ex: Exception) {
                }
                // The process is destroyed after reading, whether or not the output parsed.
                process.destroy()
            }
            // Both loss and average must have been parsed; output with no avg line gives a failure
            // result.
            val isSuccess = lost > -1 && delayAvg > -1
            AppLogger.getInstance().logMessage("QyAccPingTest==>=======IcmpPing $ip ====>$isSuccess==>$tag==>延时: $delayAvg 丢包: $lost")

            // With the example above, delayCount is 20.2 * (4 - 1) = 60.6 and lostCount is 1.
            postResult(
                context, callBack,
                TransportObj(
                    isSuccess,
                    count.toLong(), if (isSuccess) delayAvg * (count - received) else 9999f,
                    if (isSuccess) received else count.toLong(), if (isSuccess) delayAvg else 9999f,
                    if (isSuccess) lost else 100f,
                    tag
                )
            )
        } catch (ex: Exception) {
            AppLogger.getInstance().logMessage("QyAccPingTest==>=======IcmpPing $ip ====>err:${ex.message}")
            postResult(context, callBack, TransportObj(false, -1, 9999f, -1, 9999f, 100f, tag))
        }
    }

    /**
     * 检查CN2
     */
    fun selectFastestCn2(cn2List: UnifiedTrafficLinkBean.Cn2Config?, isMobileNetType: Boolean, index: Int, checkHttpErrorCodeHint:(statusCode: Int, msg: String?)-> Boolean , allSpeedTestCallBack: ((isOk: Boolean, cn2Ip: String, cn2Speed: Int) -> Unit)? ) {
        // Index 0 starts a new run, so results from an earlier run are dropped.
        if(index == 0){
            //清空结果，从继续0开始
            cn2SpeedMap.clear()
        }
        // Only one entry is tested at a time; the next index starts from the previous entry's
        // callback, whatever its outcome.
        if(cn2List != null && !cn2List.getCurSpeedCn2List(isMobileNetType).isNullOrEmpty() && cn2List.getCurSpeedCn2List(isMobileNetType)?.size?:0 > index){
            // A missing threshold becomes -1, so every completed download counts as passing.
            checkCn2Speed(cn2List.threshold?:-1, cn2List.http_domain, cn2List.http_path, cn2List.getCurSpeedCn2List(isMobileNetType)?.get(index), cn2List.http_port, checkHttpErrorCodeHint) { _, cn2Ip, cn2Speed ->
                cn2SpeedMap[cn2Ip] = cn2Speed
                //递归,直到全部判完
                selectFastestCn2(cn2List, isMobileNetType, index + 1, checkHttpErrorCodeHint, allSpeedTestCallBack)
            }
            return
        }
        // Reached once the index passes the end of the list, or at once when the list is null or
        // empty.
        if(cn2SpeedMap.size > 0){
            val sortedEntries = ArrayList(cn2SpeedMap.entries)
            Collections.sort(sortedEntries) { a, b -> b.value.compareTo(a.value) }
            sortedEntries.forEach {
                AppLogger.getInstance().logMessage("=======cn2测速排序=====>${it.key}: ${it.value} kb/s")
            }
            // Failed entries are stored as 0, so {a:800, b:0, c:1200} picks c at 1200, and a run
            // where all entries fail reports false, "" and -1.
            if (sortedEntries.isNotEmpty() && sortedEntries[0].value > 0) {
                allSpeedTestCallBack?.invoke(true, sortedEntries[0].key, sortedEntries[0].value)
            } else {
                allSpeedTestCallBack?.invoke(false, "", -1)
            }
        } else {
            allSpeedTestCallBack?.invoke(false, "", -1)
        }
    }

    /**
     * 测所有节点,把测速节点结果回调
     */
    fun testAllNodes(
        gameNodes: List<QyAcctNodeBean.Node>?,
        speedPingType: SpeedPingType,
        udPingZoneName: String?,
        sendPkgCount: Int?,
        allNodeSpeedCallBack: ((HashMap<Float, MutableList<String>>, HashMap<Float, MutableList<String>>, HashMap<String, Float>, HashMap<String, Float>, HashMap<String, QyAcctNodeBean.Node>) -> Unit)?,
        minimumDelayCallBack: ((isOk: Boolean, region: String, abbreviation: String, speed: Int, ip: String, delayVal: Float, node: QyAcctNodeBean.Node?, allNodeForIpDelayRestultList: List<String>?) -> Unit)?
    ) {
        // Both callbacks still fire on empty input, with empty maps and a failure result.
        if (gameNodes.isNullOrEmpty()) {
            allNodeSpeedCallBack?.invoke(HashMap(), HashMap(), HashMap(), HashMap(), HashMap())
            minimumDelayCallBack?.invoke(false, "", "", -1, "", -1f, null, null)
            return
        }
        // The start time is only used to log how long the whole run took.
        lastTestTime = System.currentTimeMillis()
        // The result maps are shared fields, so a second run started before the first one ends
        // clears and mixes in with its results.
        nodeDelayMap.clear()
        nodeLostRateMap.clear()
        nodeMap.clear()
        // Each node runs on accPool with 2 probes by default; a node with no udping_port gets -1,
        // which fails validation for non-Icmp types and is reported at once as a 9999 failure.
        gameNodes.forEachIndexed { index, node ->
            pingNodeDelay(
                QyAccelerator.peekInstance()?.qyApplication,
                "nodeIpPing$index-${node.public_ip}",
                speedPingType,
                node.public_ip.toString(),
                node.udping_port?:-1,
                sendPkgCount?:2,
                if (udPingZoneName.isNullOrBlank()) null else listOf(udPingZoneName),
                true,
                object : PingCallback {
                    // The start marker is ignored; only final results count toward completion.
                    override fun onEmpty() {}
                    override fun onResult(
                        isOk: Boolean,
                        count: Long,
                        distance: Float,
                        lost: Long,
                        delayAvg:Float,
                        lostAvg:Float,
                        delayScore: Int,
                        tag: String?
                    ) {
                        val ipKey = "${node.public_ip}_${node.udping_port}_${node.node_name}_${node.support_protocol}"
                        AppLogger.getInstance().logMessage("=======node延迟Ping结果=====>$isOk===>$ipKey===>$distance===$lost===>$delayAvg===>$lostAvg===>$tag")
                        // Failed probes are recorded too, as 9999 delay and 100 loss, so every
                        // node adds an entry.
                        nodeDelayMap[ipKey] = delayAvg
                        nodeLostRateMap[ipKey] = lostAvg
                        nodeMap[ipKey] = node
                        // The callbacks fire once the map holds as many keys as there are nodes;
                        // nodes sharing all four key parts overwrite one entry, so the map then
                        // stays smaller.
                        if (nodeDelayMap.size >= gameNodes.size) {
                            AppLogger.getInstance().logMessage("=======node延迟Ping结果=====>完成! ${nodeDelayMap.size}/${nodeLostRateMap.size}/${nodeMap.size}")
                            // The first two maps group keys by loss rate and by delay, for example
                            // two nodes with 0 loss give {0.0: [k1, k2]}; the last three are the
                            // live shared maps.
                            allNodeSpeedCallBack?.invoke(
                                nodeLostRateMap.keys.groupByTo(HashMap()) { nodeLostRateMap[it]!!.toFloat() },
                                nodeDelayMap.keys.groupByTo(HashMap()) { nodeDelayMap[it]!!.toFloat() },
                                nodeLostRateMap,
                                nodeDelayMap,
                                nodeMap
                            )
                            if (minimumDelayCallBack != null) {
                                //按延迟从小到大排序
                                val sortedEntries = ArrayList(nodeDelayMap.entries)
                                // Ascending order puts the lowest average delay first.
                                Collections.sort(sortedEntries) { a, b -> a.value.compareTo(b.value) }
                                // This list of ip#name#delay strings follows the sorted order and
                                // is passed to minimumDelayCallBack on success and on failure.
                                val tag= sortedEntries.mapNotNull{
                                    nodeMap[it.key]?.let { node ->
                                        "${node.public_ip}#${node.node_name}#${it.value}"
                                    }
                                }
                                sortedEntries.forEach {
                                    AppLogger.getInstance().logMessage("=======node延迟排序=====>${it.key}: ${it.value} ms")
                                }
                                AppLogger.getInstance().logMessage("==node延迟Ping测耗时==>${(System.currentTimeMillis() - lastTestTime) / 1000f}s")
                                if (sortedEntries.isNotEmpty()) {
                                    // The key is split on "_" into ip, port, name and protocol; a
                                    // name that contains "_" shifts the later parts.
                                    val tmpKeyArr = if(sortedEntries[0].key.isNotEmpty() && sortedEntries[0].key.contains("_")) sortedEntries[0].key.split("_") else listOf()
                                    // The best entry must be below 9999, so a run where every node
                                    // failed reports failure.
                                    if (tmpKeyArr.size > 3 && sortedEntries[0].value < 9999f) {
                                        try {
                                            // The callback gets part 2 as region, part 0 as
                                            // abbreviation, part 1 parsed as speed, part 3 as ip,
                                            // and the first node with that public_ip; a port that
                                            // fails toInt falls through to the failure call.
                                            minimumDelayCallBack.invoke(true, tmpKeyArr[2], tmpKeyArr[0], tmpKeyArr[1].toInt(), tmpKeyArr[3], sortedEntries[0].value, gameNodes.firstOrNull { it.public_ip == tmpKeyArr[0] }, tag)
                                            return
                                        } catch (ex: Exception) {
                                            AppLogger.getInstance().logMessage("=======node延迟排序=====>Err:${ex.message}")
                                        }
                                    }
                                }
                                minimumDelayCallBack.invoke(false, "", "", -1, "", -1f, null, tag)
                            }
                        }
                    }
                })
        }
    }

    /**
     * The network is copied only at call time; if registerMobileNetwork has not yet delivered one,
     * pingMobileNetwork stays null until this is called again.
     */
    fun setPingMobileNetwork(isSetPingMobileNetwork: Boolean) {
        pingMobileNetwork = if (isSetPingMobileNetwork) {
            mobileNetwork
        } else {
            null
        }
        AppLogger.getInstance().logMessage("==============>QyAccSpeedTest setPingMobileNetwork isSetPingMobileNetwork:$isSetPingMobileNetwork, pingMobileNetwork: $pingMobileNetwork")
    }

    /**
     * Set from the NetworkCallback as a cellular network becomes available, and cleared by
     * unregisterMobileNetwork.
     */
    private var mobileNetwork: Network? = null

    /**
     * Kept so that unregisterMobileNetwork can hand the same callback object back to
     * ConnectivityManager.
     */
    private var mobileCallback: ConnectivityManager.NetworkCallback? = null

    //请求移动网络,供udp测速时绑定socket
    fun registerMobileNetwork() {
        AppLogger.getInstance().logMessage("==============>QyAccSpeedTest exec registerMobileNetwork")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Without an application instance connectivityManager is null, and the request
                // below is skipped without any error.
                val connectivityManager = QyAccelerator.peekInstance()?.qyApplication?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val builder = NetworkRequest.Builder()
                // The request asks for a cellular network with internet capability, so it can be
                // served while Wi-Fi is the default route.
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                val request = builder.build()
                mobileCallback = object : ConnectivityManager.NetworkCallback() {

                    // onAvailable stores the network as soon as it is offered, before any
                    // validation check.
                    @TargetApi(Build.VERSION_CODES.M)
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        mobileNetwork = network
                        val isOk = true
                        AppLogger.getInstance().logMessage("==============>registerMobileNetwork 已根据功能和传输类型找到合适的网络:$isOk")
                    }

                    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                        super.onCapabilitiesChanged(network, networkCapabilities)
                        val hasNetwork = true
                        val hasInternet = true;
                        AppLogger.getInstance().logMessage("==============>registerMobileNetwork onCapabilitiesChanged $hasNetwork $hasInternet")
                        // Only validated capabilities are acted on, and only a cellular transport
                        // replaces the stored network.
                        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                AppLogger.getInstance().logMessage("==============>registerMobileNetwork wifi已经连接")
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                val isOk = true
                                mobileNetwork = network
                                AppLogger.getInstance().logMessage("==============>registerMobileNetwork 数据流量已经连接:$isOk")
                            } else {
                                AppLogger.getInstance()
                                    .logMessage("==============>registerMobileNetwork 其他网络")
                            }
                        }
                    }
                }
                // The request stays active and keeps delivering callbacks until
                // unregisterNetworkCallback is called with the same object.
                connectivityManager?.requestNetwork(request, mobileCallback!!)

                AppLogger.getInstance().logMessage("==============>exec registerMobileNetwork start")
            } catch (ex: java.lang.Exception) {
                AppLogger.getInstance().logMessage("==============>exec registerMobileNetwork exception:${ex.message}}")
            }
        }
    }

    //取消绑定移动网络
    fun unregisterMobileNetwork() {
        AppLogger.getInstance().logMessage("==============>exec unregisterMobileNetwork,mobileCallback: $mobileCallback")
        // The callback is cleared only after unregistering succeeds; an exception leaves it set.
        if (mobileCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                val systemService = QyAccelerator.peekInstance()?.qyApplication?.getSystemService(Context.CONNECTIVITY_SERVICE)
                val connectivityManager = systemService as ConnectivityManager?
                connectivityManager?.unregisterNetworkCallback(mobileCallback!!)
                mobileCallback = null
            } catch (ex: java.lang.Exception) {
                AppLogger.getInstance().logMessage("==============>exec unregisterMobileNetwork exception:${ex.message}")
            }
        }
        // These run even when unregistering was skipped or failed, so later UDP probes stop
        // binding to the mobile network.
        mobileNetwork = null
        setPingMobileNetwork(false)
    }



    /**
     * Stops the accelerator pool; the next accelerator ping creates a new one.
     */
    fun shutdownAccPool(){
        //关闭本地业务线程池
        try {
            // shutdownNow interrupts running probes, and those may end without posting a result,
            // so waiting callbacks such as testAllNodes may never complete.
            accPool?.shutdownNow()
        }catch (ex:Exception){
        }
        accPool = null
        AppLogger.getInstance().logMessage("QyAccPingTest==>=========>已经清理AccPing操作")
    }





}
