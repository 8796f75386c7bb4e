package unnamed

import com.renvatec.qyvpn.bean.AccCn2NodeInfoBean
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import app.torrofen.AesKeyProvider
import app.torrofen.SpeedTest
import org.json.JSONObject

class GameAccStrategy {
    class GeoIpConfigCheckCallback(private val file: File?, private val configRef: Ref.ObjectRef<String>, private val strategy: GameAccStrategy, private val oldFilesRef: Ref.ObjectRef<List<File>>) : QyReqRequesterAllCallback {
        override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
            AppLogger.getInstance().logMessage("=====load====remote====config=>err:($httpCode)$errMsg")
            return false
        }

        override fun onSuccess(s: String?, o: Any?, o1: Any?) {
            val jsonObj = JsonHelper.asJsonOrNull(s)
            if (jsonObj != null) {
                val dbJsonObj = jsonObj.optJSONObject("global_route_v2")
                if (dbJsonObj != null) {
                    val md5Val = dbJsonObj.optString("md5")
                    val urlVal = dbJsonObj.optString("url")
                    if (md5Val.isNullOrBlank() || urlVal.isNullOrBlank() || file == null) {
                        AppLogger.getInstance().logMessage("=====geoIp====check====skip=>md5Val:" + md5Val + ",urlVal:" + urlVal + ",geoIpCacheFolderFile:" + file)
                    } else if (file.exists() && file.isDirectory) {
                        val oldMd5Val = configRef.element
                        // A blank stored md5 never counts as a match, so it always leads to a
                        // fresh download.
                        if (!oldMd5Val.isNullOrBlank() && oldMd5Val == md5Val) {
                            // Flag 2 is set only if a db path is already recorded, since a
                            // matching md5 alone does not prove the file was loaded.
                            if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                                strategy.useGeoIpDbFileFlag = 2
                            }
                            AppLogger.getInstance().logMessage("=====geoIp====check====ok=>oldGeoIpDbFileMd5:" + configRef.element + ",md5Val:" + md5Val + ",useGeoIpDbFilePath:" + strategy.useGeoIpDbFilePath)
                        } else {
                            QyReqRequester.getInstance().execReqApiRequest(urlVal, QyReqRequester.RequestType.Download, isEncrypt = false, reqCallback = unnamed.GameAccStrategy.GeoIpDownloadCallback(file, md5Val, strategy, oldFilesRef))
                        }
                    } else {
                        AppLogger.getInstance().logMessage("=====geoIp====check====skip=>exists:" + file.exists() + ",isDirectory:" + file.isDirectory)
                    }
                }
            }
        }
    }
    // fileName is the expected md5 of the downloaded db file
    class GeoIpDownloadCallback(private val file: File, private val fileName: String, private val strategy: GameAccStrategy, private val oldFilesRef: Ref.ObjectRef<List<File>>) : QyReqRequesterAllCallback {
        override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
            // Failure leaves useGeoIpDbFilePath unchanged and only marks the flag when a previous
            // db exists.
            if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                strategy.useGeoIpDbFileFlag = 1
            }
            AppLogger.getInstance().logMessage("=====geoIp====download====err:($httpCode)$errMsg")
            return false
        }

        override fun onSuccess(s: String?, o: Any?, o1: Any?) {
            // The temp file is named after the expected md5, so directory "/data/geo" with md5
            // "ab12" gives "/data/geo/ab12.tmp", which becomes "/data/geo/ab12.db" once verified.
            val tmpSaveFilePath = file.absolutePath + File.separator + fileName + ".tmp"
            try {
                // The payload is read from index 1 of the list passed as o1. If it is missing or
                // not a ByteArray, nothing is written and the existence check below takes the
                // failure path.
                val fileByteArr = (o1 as? List<*>)?.getOrNull(1) as? ByteArray
                fileByteArr?.let { byteArr ->
                    FileOutputStream(tmpSaveFilePath).use { fos -> fos.write(byteArr, 0, byteArr.size) }
                }
            } catch (e: Exception) {
                AppLogger.getInstance().logMessage("=====geoIp====download====ok=>saveFileErr:" + e.message)
            }
            if (File(tmpSaveFilePath).exists()) {
                val downFileMd5 = AesKeyProvider.getInstance().getFileMd5(tmpSaveFilePath)
                // The hash is compared case-insensitively, so upper- and lower-case hex digests
                // both match.
                if (downFileMd5 != null && downFileMd5.equals(fileName, ignoreCase = true)) {
                    // Only the first entry of oldFilesRef is deleted, and only when a db path was
                    // already in use.
                    if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                        val oldFilesList = oldFilesRef.element
                        val oldFile = oldFilesList?.get(0)
                        oldFile?.delete()
                    }
                    strategy.useGeoIpDbFileFlag = 2
                    strategy.useGeoIpDbFilePath = tmpSaveFilePath.replace(".tmp", ".db")
                    File(tmpSaveFilePath).renameTo(File(strategy.useGeoIpDbFilePath))
                } else if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                    // Flag 1 is set only when an earlier db path exists, so that path stays the
                    // one in use after a bad download.
                    strategy.useGeoIpDbFileFlag = 1
                }

                AppLogger.getInstance().logMessage("=====geoIp====download====ok=>saveFilePath:" + tmpSaveFilePath + ",downFileMd5:" + downFileMd5 + ",useGeoIpDbFilePath:" + strategy.useGeoIpDbFilePath)
            } else {
                if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                    strategy.useGeoIpDbFileFlag = 1
                }
                AppLogger.getInstance().logMessage("=====geoIp====download====err=>saveFilePath:" + tmpSaveFilePath + ",useGeoIpDbFilePath:" + strategy.useGeoIpDbFilePath)
            }
        }
    }
    /**
     * Adapts the eight-argument speed-test result to the six-argument caller callback. The
     * selected node and the string list are logged or dropped, not forwarded.
     */
    class NodeSpeedTestCallback(private val callback: ((Boolean, String?, String?, Int?, String?, Float?) -> Unit)?) : Function8<Boolean, String?, String?, Int?, String?, Float?, QyAcctNodeBean.Node?, List<String>?, Unit> {
        override fun invoke(isSuccess: Boolean, nodeName: String?, nodeIp: String?, nodePort: Int?, nodeMode: String?, speedVal: Float?, selectNode : QyAcctNodeBean.Node?, list: List<String>?,) {
            AppLogger.getInstance().logMessage("=======node延迟测速最终结果=====>isSuccess:" + isSuccess + ",nodeName:" + nodeName + ",nodeIp:" + nodeIp + ",nodePort:" + nodePort + ",nodeMode:" + nodeMode + ",speedVal:" + speedVal + ",selectNode:" + selectNode)
            callback?.invoke(isSuccess, nodeName, nodeIp, nodePort, nodeMode, speedVal)
        }
    }
    class SpeedTestErrorHandler(private val strategy: GameAccStrategy) : Function2<Int, String?, Boolean> {
        override fun invoke(httpCode: Int, errMsg: String?): Boolean {
            return strategy.checkHttpErrorCodeHint(httpCode, errMsg)
        }
    }

    class Cn2LoadResultHandler(private val server: DomainSplitFlowConfig.Cn2Info.Server, private val strategy: GameAccStrategy, private val bean: AccCn2NodeInfoBean, private val info: QyAcctGameInfo, private val json: JSONObject, private val requestFlag: Boolean, private val requestTag: String, private val requestCode: Int, private val requestExtra: String) : (Boolean, String?, Int) -> Unit {
        override fun invoke(isSuccess: Boolean, cn2Ip: String?, speedVal: Int) {
            AppLogger.getInstance().logMessage("======cn2测速Load结果==>isSuccess:" + isSuccess + ",cn2Ip:" + cn2Ip + ",speedVal:" + speedVal)
            // cn2Check is 1 only when hot update is open and the load test succeeded. Otherwise it
            // is reset to 0.
            server.setCn2Check(if (strategy.isHotUpdateOpened() && isSuccess) 1 else 0)
            if (isSuccess && !cn2Ip.isNullOrEmpty()) {
                server.setServer_addr(cn2Ip)

                strategy.accResult?.setCn2NodeInfoDefault(cn2Ip)
            }
            strategy.accResult?.setCn2SpeedInfo(server.getCn2Check(), speedVal.toFloat())
            // The download-speed test runs only after the load test finishes. The load speed is
            // carried into DownloadResultHandler so both results reach accResult.
            SpeedTest.getInstance().selectFastestCn2(bean.cn2_config.convertToUnifiedTrafficCn2Config(), true, 0, LoadErrorHandler(strategy), DownloadResultHandler(server, strategy, speedVal, info, json, requestFlag, requestTag, requestCode, requestExtra))
        }
    }
    class LoadErrorHandler(private val strategy: GameAccStrategy) : Function2<Int, String?, Boolean> {
        override fun invoke(httpCode: Int, errMsg: String?): Boolean {
            return strategy.checkHttpErrorCodeHint(httpCode, errMsg)
        }
    }
    class DownloadResultHandler(private val server: DomainSplitFlowConfig.Cn2Info.Server, private val strategy: GameAccStrategy, private val speed: Int, private val info: QyAcctGameInfo, private val json: JSONObject, private val requestFlag: Boolean, private val requestTag: String, private val requestCode: Int, private val requestExtra: String) : (Boolean, String?, Int) -> Unit {
        override fun invoke(isDownSuccess : Boolean, cn2DownIp : String?, speedDownVal : Int) {
            AppLogger.getInstance().logMessage("======cn2测速Down结果==>isDownSuccess:" + isDownSuccess + ",cn2DownIp:" + cn2DownIp + ",speedDownVal:" + speedDownVal)
            // This mirrors the load handler: cn2DnCheck is 1 only when hot update is open and the
            // download test succeeded.
            server.setCn2DnCheck(if (strategy.isHotUpdateOpened() && isDownSuccess) 1 else 0)
            if (isDownSuccess && !cn2DownIp.isNullOrEmpty()) {
                server.setDownload_server_addr(cn2DownIp)

                strategy.accResult?.setCn2NodeInfoDefault(cn2DownIp)
            }
            strategy.accResult?.setCn2SpeedInfo(cn2DnCheck = server.getCn2DnCheck(), speedVal = speed.toFloat())
            // Code 223 is reported after both CN2 tests, and the five-tuple request follows it.
            strategy.accResult?.reportApiCode(223)
            invokeRequestFiveTuple(strategy, info, json, requestFlag, requestTag, requestCode, requestExtra, server)
        }
    }

}
