/*
 * Reacts to each load status of the multi-link hop ICMP step. Start and ping statuses are ignored.
 * A successful ICMP run ends the load and requests hop areas, passing a HopAreaCallback that
 * carries this listener, the node JSON and the shared multiLinkNum counter. Any other status
 * either marks the getTestZoneNodes step or ends the load.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import kotlin.jvm.internal.Ref
import app.torrofen.IcmpPingTool
import org.json.JSONObject
import unnamed.AppLogger

// 多跳链路每一跳的状态回调：ICMP 执行成功后交给 HopAreaCallback 继续处理下一步。
class MultiLinkHopListener(
    private val multiLinkNum: Ref.IntRef,
    private val strategy: QyAccLagoMobileStrategy,
    private val zoneId: Int,
    private val zoneIdRef: Ref.ObjectRef<Int?>,
    private val nodeJson: JSONObject,
) : QyAccelerator.MultiLinkHopCallback {
    override fun onMultiLinkHopCallback(
        multiLinkHopLoadStatus: IcmpPingTool.LoadStatus,
        curStatusResultStr: String?,
        execOkTimeMs: Long,
        isFromSetConfig: Boolean,
        onOrOffLag: Boolean,
    ) {
        AppLogger.getInstance().logMessage("execBusinessOperation==>onMultiLinkHopCallback-->multiLinkNum:" + this.multiLinkNum.element + "-->multiLinkHopLoadStatus: " + multiLinkHopLoadStatus + "-->lastIcmpExecOkMills: " + execOkTimeMs + "-->isFromCheck: " + isFromSetConfig + "-->curStatusReturnStr: " + curStatusResultStr)
        when (multiLinkHopLoadStatus) {
            IcmpPingTool.LoadStatus.LoadStart, IcmpPingTool.LoadStatus.IcmpPing -> {
            }
            IcmpPingTool.LoadStatus.IcmpExecOk -> {
                IcmpPingTool.finishLoad(null)
                // zoneIdRef is read at this moment, and the ICMP result string is forwarded
                // unchanged.
                QyAccLagoMobileStrategy.requestMultiLinkHopAreas(this.strategy, zoneId, this.zoneIdRef.element, curStatusResultStr, HopAreaCallback(this.strategy, this.nodeJson, this, this.multiLinkNum))
            }
            else -> {
                // A status that came from setting config marks a step instead of ending the load.
                if (isFromSetConfig) {
                    IcmpPingTool.markStep("getTestZoneNodes", null)
                } else {
                    IcmpPingTool.finishLoad(null)
                }
            }
        }
    }
}
