/*
 * Handles the remote config response that decides whether the GeoIp database must be refreshed. It
 * reads the md5 and download url under global_route_v2 and compares the md5 with the one held in
 * the shared reference. When they match, it only marks the strategy's existing db as usable.
 * Otherwise it deletes the old db file and starts a download whose GeoIpDownloadCallback receives
 * the same folder, md5, strategy and old-file reference. The Ref wrappers are shared with the
 * caller and the download step, so their contents are read and updated across these asynchronous
 * calls rather than copied.
 */
package com.renvatec.qyvpn.strategy

import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import unnamed.AppLogger
import unnamed.JsonUtils
import java.io.File
import kotlin.jvm.internal.Ref

class GeoIpCheckCallback(
    private val geoIpCacheFolderFile: File?,
    private val oldGeoIpDbFileMd5: Ref.ObjectRef<String?>,
    private val strategy: QyAccMobileStrategy,
    private val oldGeoIpDbFiles: Ref.ObjectRef<List<File>?>
) : QyReqRequesterAllCallback {
    override fun onSuccess(resp: String?, reqFlag: Any?, obj: Any?) {
        val rootJObj = JsonUtils.parseJsonObject(resp)
        if (rootJObj != null) {
            val geoIpCacheFolderFile = geoIpCacheFolderFile
            // A body without global_route_v2, or one that does not parse, ends here silently with
            // no log and no change to the strategy.
            val globalRouteV2 = rootJObj.optJSONObject("global_route_v2")
            if (globalRouteV2 != null) {
                // md5
                val md5Val = globalRouteV2.optString("md5")
                // 下载地址
                val urlVal = globalRouteV2.optString("url")
                // All three must be present; a blank md5 or url, or no cache folder, means there
                // is nothing to compare or download into, so the check is only logged.
                if (!md5Val.isNullOrBlank() &&
                    !urlVal.isNullOrBlank() &&
                    (geoIpCacheFolderFile != null)
                ) {
                    // The folder must already exist as a directory; it is not created here, so a
                    // missing folder skips both the reuse and the download.
                    if (geoIpCacheFolderFile.exists() && geoIpCacheFolderFile.isDirectory) {
                        // 未发生变化，跳出
                        if (!oldGeoIpDbFileMd5.element.isNullOrBlank() && oldGeoIpDbFileMd5.element == md5Val) {
                            // 已有db文件路径时，更新使用标记
                            if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                                // Flag value 2 is set only when a db path is already recorded, so
                                // a matching md5 with no known path leaves the flag untouched.
                                strategy.useGeoIpDbFileFlag = 2
                            }
                            AppLogger.getInstance()
                                .logMessage(
                                    "=====geoIp====check====ok=>oldGeoIpDbFileMd5:${oldGeoIpDbFileMd5.element},md5Val:${md5Val},useGeoIpDbFilePath:${strategy.useGeoIpDbFilePath}"
                                )
                        } else {
                            // 若已有GeoIp的db文件路径，则删除老的文件
                            if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                                if (oldGeoIpDbFiles.element != null) {
                                    // Only the first entry of the old-file list is deleted, and
                                    // only when a db path is already in use.
                                    oldGeoIpDbFiles.element!!.get(0)?.delete()
                                }
                            }

                            // 异步下载(优先下载到临时文件，md5校验通过后，重命名替换掉db文件)
                            QyReqRequester.getInstance().execReqApiRequest(
                                urlVal, QyReqRequester.RequestType.Download, null,
                                null, null, null,
                                null, null, null, null, null,
                                false, false, null,
                                GeoIpDownloadCallback(geoIpCacheFolderFile, md5Val, strategy, oldGeoIpDbFiles)
                            )
                        }
                    } else {
                        AppLogger.getInstance()
                            .logMessage(
                                "=====geoIp====check====skip=>exists:${geoIpCacheFolderFile.exists()},isDirectory:${geoIpCacheFolderFile.isDirectory}"
                            )
                    }
                } else {
                    AppLogger.getInstance()
                        .logMessage(
                            "=====geoIp====check====skip=>md5Val:${md5Val},urlVal:${urlVal},geoIpCacheFolderFile:${geoIpCacheFolderFile}"
                        )
                }
            }
        }
    }

    /**
     * A failed config request is only logged; the strategy's db path and flag stay as they were.
     */
    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        AppLogger.getInstance().logMessage("=====load====remote====config=>err:(${httpCode})$errMsg")
        return false
    }

}
