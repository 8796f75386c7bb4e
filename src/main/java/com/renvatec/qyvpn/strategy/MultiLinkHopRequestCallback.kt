/*
 * Turns the multi-link hop response into a MultiLinkHopResBean list for onResult. The area_nodes
 * field holds hex text, which is upper-cased, converted to bytes, DES-decrypted with decryptKey,
 * trimmed and parsed as JSON. A failed request, an unparsable body, or a missing or blank field
 * yields null instead.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.MultiLinkHopResBean
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import java.util.Locale
import unnamed.AccSdkHelper2
import unnamed.AcctJsonHelper
import unnamed.AppLogger
import unnamed.DesCipher
import unnamed.JsonUtils
import unnamed.TypeTokenWrapper

// 多跳链路请求回调：解密 area_nodes 并解析为跳点列表后回传。
class MultiLinkHopRequestCallback(
    private val decryptKey: String,
    private val onResult: (ArrayList<MultiLinkHopResBean>?) -> Unit,
) : QyReqRequesterAllCallback {
    /**
     * Failure is reported as null, so the caller treats a failed request and empty data the same
     * way.
     */
    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        onResult(null)
        return false
    }

    override fun onSuccess(bodyStr: String?, headers: Any?, bytes: Any?) {
        val resultObj = AcctJsonHelper.parseJsonObject(bodyStr)
        val encodeStr = resultObj?.takeIf { it.has("area_nodes") }?.optString("area_nodes")
        if (encodeStr.isNullOrBlank()) {
            onResult(null)
            return
        }
        val decryptedJson = AccSdkHelper2.instance3.trim(
            DesCipher.getInstance().decrypt(
                decryptKey,
                AccSdkHelper2.instance3.hexToBytes(encodeStr.uppercase(Locale.getDefault())),
            )
        )
        AppLogger.getInstance().logMessage("execCalcMultiZonePaths---->decryptMultiLinkHopJson: $decryptedJson")
        onResult(JsonUtils.fromJsonList(decryptedJson, MultiLinkHopListType()))
    }

    /**
     * Supplies the element type ArrayList<MultiLinkHopResBean> to JsonUtils.fromJsonList.
     */
    class MultiLinkHopListType : TypeTokenWrapper<ArrayList<MultiLinkHopResBean>>()
}
