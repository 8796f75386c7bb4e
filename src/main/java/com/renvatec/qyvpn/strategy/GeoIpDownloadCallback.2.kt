package com.renvatec.qyvpn.strategy

import com.qy.req.requester.listener.QyReqRequesterAllCallback
import unnamed.AppLogger
import app.torrofen.AesKeyProvider
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

class GeoIpDownloadCallback(
    private val geoIpCacheFolderFile: File,
    private val md5Val: String,
    private val strategy: QyAccMobileStrategy,
    private val oldGeoIpDbFiles: Ref.ObjectRef<List<File>?>
) : QyReqRequesterAllCallback {
    override fun onSuccess(resp: String?, reqFlag: Any?, obj: Any?) {
        // 文件落地
        val saveFilePath = geoIpCacheFolderFile.absolutePath + File.separator + "${md5Val}.tmp"
        var downFileMd5: String?
        try {
            // 下载成功后，文件数据为列表第二项，且为byte[]类型
            val downBytesData =
                if (obj != null && obj is List<*> && obj.size > 1 && obj[1] != null && obj[1] is ByteArray) {
                    obj[1] as ByteArray
                } else {
                    null
                }
            if (downBytesData != null) {
                val fos = FileOutputStream(saveFilePath)
                fos.write(downBytesData, 0, downBytesData.size)
                fos.close()
            }
        } catch (e: Exception) {
            AppLogger.getInstance()
                .logMessage("=====geoIp====download====ok=>saveFileErr:${e.message}")
        }

        // 是否正常下载到文件，若下载文件失败，则继续走老的逻辑
        if (File(saveFilePath).exists()) {
            // md5校验下载到本地的文件
            downFileMd5 =
                AesKeyProvider.instance.getFileMd5(saveFilePath)
            // 校验通过
            if ((downFileMd5 != null) && downFileMd5.equals(
                    md5Val,
                    true
                )
            ) {
                if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                    if (oldGeoIpDbFiles.element != null) {
                        oldGeoIpDbFiles.element!!.get(0)?.delete()
                    }
                }

                strategy.useGeoIpDbFileFlag = 2
                strategy.useGeoIpDbFilePath = saveFilePath.replace(".tmp", ".db")

                val tmpFile = File(saveFilePath)
                tmpFile.renameTo(File(strategy.useGeoIpDbFilePath))
            } else {
                if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                    strategy.useGeoIpDbFileFlag = 1
                }
            }
            AppLogger.getInstance()
                .logMessage(
                    "=====geoIp====download====ok=>saveFilePath:${saveFilePath},downFileMd5:${downFileMd5},useGeoIpDbFilePath:${strategy.useGeoIpDbFilePath}"
                )
        } else {
            if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                strategy.useGeoIpDbFileFlag = 1
            }
            AppLogger.getInstance()
                .logMessage(
                    "=====geoIp====download====err=>saveFilePath:${saveFilePath},useGeoIpDbFilePath:${strategy.useGeoIpDbFilePath}"
                )
        }
    }

    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
            strategy.useGeoIpDbFileFlag = 1
        }
        AppLogger.getInstance().logMessage("=====geoIp====download====err:(${httpCode})$errMsg")
        return false
    }
}
