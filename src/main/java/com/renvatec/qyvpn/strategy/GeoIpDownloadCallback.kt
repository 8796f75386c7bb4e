/*
 * Saves a downloaded GeoIP database and switches the strategy to it only when the file's md5
 * matches the expected one. The body is first written to <md5>.tmp in the cache folder. On a
 * match, the first entry of the old-file list is deleted, the path becomes <md5>.db and the temp
 * file is renamed. On any failure the flag is set to 1, but only if a previous path exists.
 */
package com.renvatec.qyvpn.strategy

import com.qy.req.requester.listener.QyReqRequesterAllCallback
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import app.torrofen.AesKeyProvider
import unnamed.AppLogger

// GeoIP 库下载回调：先写入 .tmp 文件，md5 校验通过后删除旧库并改名为 .db。
class GeoIpDownloadCallback(
    private val cacheFolder: File,
    private val md5: String,
    private val strategy: QyAccMobileStrategy,
    private val oldFileListRef: Ref.ObjectRef<List<File>?>,
) : QyReqRequesterAllCallback {
    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        // With no database path in use, a failed download leaves the flag untouched.
        if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
            strategy.useGeoIpDbFileFlag = 1
        }
        AppLogger.getInstance().logMessage("=====geoIp====download====err:($httpCode)$errMsg")
        return false
    }

    override fun onSuccess(bodyStr: String?, headers: Any?, bytes: Any?) {
        // For example, folder /cache and md5 ab12 give /cache/ab12.tmp, which is later renamed to
        // /cache/ab12.db.
        val tmpFilePath = cacheFolder.absolutePath + File.separator + md5 + ".tmp"
        try {
            // 下载结果列表的第 2 项是文件内容
            val fileBytes = if (bytes is List<*> && bytes.size > 1 && bytes[1] != null && bytes[1] is ByteArray) {
                bytes[1] as ByteArray
            } else {
                null
            }
            // Missing or non-byte content writes nothing, and the exists check below then decides
            // the outcome.
            if (fileBytes != null) {
                FileOutputStream(tmpFilePath).use { stream ->
                    stream.write(fileBytes, 0, fileBytes.size)
                }
            }
        } catch (e: Exception) {
            AppLogger.getInstance().logMessage("=====geoIp====download====ok=>saveFileErr:" + e.message)
        }
        if (File(tmpFilePath).exists()) {
            val downFileMd5 = AesKeyProvider.getInstance().getFileMd5(tmpFilePath)
            // Case is ignored, so an uppercase or lowercase hex digest still compares equal to
            // md5.
            if (downFileMd5 != null && downFileMd5.equals(md5, ignoreCase = true)) {
                if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                    oldFileListRef.element?.get(0)?.delete()
                }
                strategy.useGeoIpDbFileFlag = 2
                // The path is assigned before the rename, so from this line on the strategy points
                // at the .db name.
                strategy.useGeoIpDbFilePath = tmpFilePath.replace(".tmp", ".db")
                File(tmpFilePath).renameTo(File(strategy.useGeoIpDbFilePath!!))
            } else {
                if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                    strategy.useGeoIpDbFileFlag = 1
                }
            }
            AppLogger.getInstance().logMessage("=====geoIp====download====ok=>saveFilePath:" + tmpFilePath + ",downFileMd5:" + downFileMd5 + ",useGeoIpDbFilePath:" + strategy.useGeoIpDbFilePath)
        } else {
            if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                strategy.useGeoIpDbFileFlag = 1
            }
            AppLogger.getInstance().logMessage("=====geoIp====download====err=>saveFilePath:" + tmpFilePath + ",useGeoIpDbFilePath:" + strategy.useGeoIpDbFilePath)
        }
    }
}
