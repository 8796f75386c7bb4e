/*
 * Handles the multi-hop route response: the hex string under area_nodes is uppercased, turned into
 * bytes, decrypted with the given key, trimmed and parsed into a list of hop beans. Each path ends
 * in exactly one callback call, with the parsed list on success, or with null when the body lacks
 * area_nodes, the value is blank, or the request failed.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.MultiLinkHopResBean
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import unnamed.AccSdkHelper2
import unnamed.AppLogger
import unnamed.DesCipher
import unnamed.JsonUtils
import java.util.Locale

class MultiLinkHopCallback(
    private val key: String,
    private val callback: (ArrayList<MultiLinkHopResBean>?) -> Unit
) : QyReqRequesterAllCallback {
    override fun onSuccess(resp: String?, reqFlag: Any?, obj: Any?) {
        val respJsonObj = JsonUtils.parseJsonObject(resp)
        if (
            (respJsonObj != null) &&
            respJsonObj.has("area_nodes")
        ) {
            val multiLinkHopEncryptStr = respJsonObj.optString("area_nodes")
            if (!multiLinkHopEncryptStr.isNullOrBlank()) {
                // 解密多机跳json串
                val decryptVal = AccSdkHelper2.instance.trim(
                    DesCipher.instanceHolder.decrypt(
                        key, AccSdkHelper2.instance.hexToBytes(
                            multiLinkHopEncryptStr.uppercase(
                                Locale.getDefault()
                            )
                        )
                    )
                )
                // The decrypted route list is written to the log in plain text before parsing.
                AppLogger.getInstance().logMessage("execCalcMultiZonePaths---->decryptMultiLinkHopJson: $decryptVal")

                // 转对象
                val json2Obj = JsonUtils.fromJsonList(decryptVal, ArrayListMultiLinkHopType())

                // Returning here keeps the null fallback below from calling the callback a second
                // time.
                callback.invoke(json2Obj)
                return
            }
        }
        callback.invoke(null)
    }

    /**
     * Failure delivers null, just like a malformed response, so the caller sees one outcome for
     * both.
     */
    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        // 处理请求失败的逻辑
        callback.invoke(null)

        return false
    }

}
