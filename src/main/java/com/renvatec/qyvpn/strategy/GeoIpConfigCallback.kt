/*
 * Handles the remote config response and decides whether the GeoIP database must be fetched. It
 * reads the md5 and url under global_route_v2 and checks the cache folder. If the md5 equals the
 * previous one held in oldMd5Ref, the current database is kept. Otherwise a download starts, and
 * its GeoIpDownloadCallback writes the file and updates the shared strategy state.
 */
package com.renvatec.qyvpn.strategy

import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import java.io.File
import kotlin.jvm.internal.Ref
import unnamed.AcctJsonHelper
import unnamed.AppLogger

// 拉取远端配置的回调：global_route_v2 的 md5 与本地库一致时复用旧库，否则请求下载新库。
class GeoIpConfigCallback(
    private val cacheFolder: File?,
    private val oldMd5Ref: Ref.ObjectRef<String?>,
    private val strategy: QyAccLagoMobileStrategy,
    private val oldFileListRef: Ref.ObjectRef<List<File?>?>,
) : QyReqRequesterAllCallback {
    /**
     * A failed config request is only logged, and no strategy state changes.
     */
    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        AppLogger.getInstance().logMessage("=====load====remote====config=>err:($httpCode)$errMsg")
        return false
    }

    override fun onSuccess(bodyStr: String?, headers: Any?, bytes: Any?) {
        val config = AcctJsonHelper.parseJsonObject(bodyStr)
        if (config == null) return
        val routeConfig = config.optJSONObject("global_route_v2")
        if (routeConfig == null) return
        // optString yields an empty string for a missing key, so the blank check below catches a
        // missing md5 or url.
        val md5 = routeConfig.optString("md5")
        val url = routeConfig.optString("url")
        if (md5.isNullOrBlank() || url.isNullOrBlank() || cacheFolder == null) {
            canNotDownloadWithSkip(md5, url)
            return
        }
        // If the folder is absent or is a plain file, the callback stops here without downloading.
        if (!cacheFolder.exists() || !cacheFolder.isDirectory) {
            AppLogger.getInstance().logMessage("=====geoIp====check====skip=>exists:" + cacheFolder.exists() + ",isDirectory:" + cacheFolder.isDirectory)
            return
        }
        val oldMd5 = oldMd5Ref.element
        // The ref is read when the response arrives, so it holds whatever the caller stored before
        // then.
        if (!oldMd5.isNullOrBlank() && (oldMd5 == md5)) {
            skipDownLoadWithReUseOldDb(md5)
        } else {
            QyReqRequester.getInstance().execReqApiRequest(
                url,
                QyReqRequester.RequestType.Download,
                isNeedCache = false,
                reqCallback = GeoIpDownloadCallback(cacheFolder, md5, strategy, oldFileListRef as Ref.ObjectRef<List<File>?>),
            )
        }
    }

    private fun canNotDownloadWithSkip(md5: String?, url: String?) {
        AppLogger.getInstance().logMessage("=====geoIp====check====skip=>md5Val:$md5,urlVal:$url,geoIpCacheFolderFile:$cacheFolder")
    }

    private fun skipDownLoadWithReUseOldDb(md5: String?) {
        // The flag becomes 2 only when the strategy already has a database path in use.
        if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
            strategy.useGeoIpDbFileFlag = 2
        }
        AppLogger.getInstance().logMessage("=====geoIp====check====ok=>oldGeoIpDbFileMd5:" + oldMd5Ref.element + ",md5Val:" + md5 + ",useGeoIpDbFilePath:" + strategy.useGeoIpDbFilePath)
    }
}
