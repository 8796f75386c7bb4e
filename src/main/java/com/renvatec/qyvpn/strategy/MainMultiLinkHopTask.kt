package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import java.io.File
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import unnamed.AccSdkHelper
import unnamed.AccSdkHelper2

/**
 *  主区域多跳探测
 */
class MainMultiLinkHopTask(
    private val mainNodesJsonArray: JSONArray,  //主区域节点
    private val strategy: QyAccLagoMobileStrategy,
    private val nodeList: ArrayList<QyAcctNodeBean.Node>,
    private val startTimeMills: Long,
    private val gameInfo: QyAcctGameInfo?,
    private val eventCode: Ref.ObjectRef<Int?>,
    private val eventMessage: Ref.ObjectRef<String?>) : Function0<Unit> {

    override operator fun invoke() {
        // An empty main-node array skips probing and the cache write, and goes straight to
        // reporting whatever failure code and message the collectors recorded.
        if (mainNodesJsonArray.length() > 0) {
            AccSdkHelper.getInstance().logMessage("=====handle====multiLinkHop==main====ok=>mainMultiLinkNodesJsonAry: ${mainNodesJsonArray.toString()}")
            AccSdkHelper2.getInstance3().writeFile(File(AccSdkHelper2.getInstance3().accMainMultiLinkCachePath(QyAccelerator.peekInstance()?.getQyApplication())), mainNodesJsonArray.toString())
            val multiLinkNodesJsonAry = JSONArray()
            val multiLinkNodeMap = HashMap<String?, ArrayList<QyAcctNodeBean.Node>>()
            val nodeBeans: MutableList<AccLagoFastNodeBean.Node?>? = strategy.getExtensionNodeList()
            if (nodeBeans?.isNotEmpty() == true) {
                QyAccelerator.peekInstance()?.handleNotifyOnAccAdditionalInfo("QyAccModuleServiceImplCallProgressTag", 32)
                // Probing walks the extension nodes from index 0; each result is collected into
                // the shared array and map that the zone handler then reads.
                strategy.probeZoneNodes(strategy.getExtensionNodeList(), 0, HopJsonCollector(multiLinkNodesJsonAry, multiLinkNodeMap), ZoneResultHandler(multiLinkNodesJsonAry, strategy, nodeList, multiLinkNodeMap, startTimeMills, gameInfo))
            } else {
                //记录端口扫描耗时
                strategy.accBootTimeConsuming?.port_scan_dur?.let {
                    // port_scan_dur holds the start timestamp and is overwritten with elapsed
                    // milliseconds, e.g. started at 1000, now 1450 gives 450.
                    strategy.accBootTimeConsuming?.port_scan_dur = System.currentTimeMillis() - it
                }
                strategy.accResult?.setMultiLinkHopNodeInfo(strategy.getMultiLinkNodeBean()?.belongZoneName, nodeList)
                // Elapsed time in seconds, e.g. 2500 ms gives 2.5.
                val alsoMoreTime: Float = (System.currentTimeMillis() - startTimeMills) / 1000.0F
                AccSdkHelper.getInstance().logMessage("=====单区服探测总耗时=>${alsoMoreTime}s")
                strategy.invokeRequestCn2Node(gameInfo)
            }
        } else {
            //记录端口扫描耗时
            strategy.accBootTimeConsuming?.port_scan_dur?.let {
                strategy.accBootTimeConsuming?.port_scan_dur = System.currentTimeMillis() - it
            }
            // A code that was never set is reported as -1.
            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack("QyAccProcessStrategyCallBackTag", eventCode.element
                    ?: -1, eventMessage.element,
                    strategy.focusState.eventDetail(), strategy.focusState.eventExtra())
        }
    }
}
