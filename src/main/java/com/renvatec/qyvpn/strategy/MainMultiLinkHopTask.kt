/*
 * Runs after main-node multi-link probing and turns its results into the config-loading step. If
 * any main multi-link nodes exist, it picks a main node and an optional retry node and updates the
 * exclusive-node flag. It can cache the probe JSON, then loads the CN2 config either directly or
 * after walking the other retry zones. With no results it reports the stored error code and
 * message instead. All Ref holders are shared with the code that filled them.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import java.io.File
import java.util.HashMap
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.AccSdkHelper2

//主节点多链路探测完成后的处理
internal class MainMultiLinkHopTask(
    private val mainMultiLinkNodesJsonAry: JSONArray, //主节点全部多链路节点
    //主节点信息
    private val accMainNodeRef: Ref.ObjectRef<AccLagoFastNodeBean?>,
    private val strategy: QyAccMobileStrategy,
    private val retryNodeListRef: Ref.ObjectRef<ArrayList<AccLagoFastNodeBean>?>,
    private val hopNodes: ArrayList<QyAcctNodeBean.Node>,
    private val startTime: Long,
    private val gameInfo: QyAcctGameInfo,
    private val forceRefresh: Boolean,
    private val errorCodeRef: Ref.ObjectRef<Int?>,
    private val errorMessageRef: Ref.ObjectRef<String?>,
    ) : () -> Unit {

    override fun invoke() {
        // An empty array means no main multi-link result, so the failure branch reports an error
        // instead of loading config.
        if (mainMultiLinkNodesJsonAry.length() > 0) {
            // Throws if the holder, its node list or the first entry is null; the first entry is
            // taken as the main node.
            val accMainNodeBean = accMainNodeRef.element!!.nodes!![0]!!//主节点列表的第一条数据
            //取公网IP不同且加速模式与主节点重试模式一致的节点作为重试节点
            val accRetryNodeBean = accMainNodeRef.element!!.nodes!!.firstOrNull {
                // The main entry itself never matches, because its publicip equals its own. A null
                // result means there is no retry node, and null is passed on to callLoadCn2Config.
                it?.publicip != accMainNodeBean.publicip && it?.accMode == accMainNodeBean.retryMode
            }
            AppLogger.getInstance().logMessage("=====handle====multiLinkHop==main====ok=>mainMultiLinkNodesJsonAry: $mainMultiLinkNodesJsonAry=>accMainNodeBean: $accMainNodeBean=>accRetryNodeBean: $accRetryNodeBean")

            //更新独享节点标识
            strategy.isUseExclusiveNode = if (true == strategy.isUseExclusiveNode) "exclusive" == accMainNodeBean.node_source else false
            // The main node is sent only while the exclusive flag is true; otherwise null is sent.
            QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent(
                "QyAccProcessStrategyCallExtraTag",
                QyAccelerator.AccExtraInfoType.UsedExclusiveNode,
                if (true == strategy.isUseExclusiveNode) accMainNodeBean else null,
                strategy.qyGameInfo.gameId,
                strategy.qyGameInfo.publicIP
            )

            //缓存多链路节点配置
            if (accMainNodeBean.isSupportMultiLink) {
                val accelerator = QyAccelerator.peekInstance()
                val helper = AccSdkHelper2.getInstance3()
                // The main-zone JSON is cached only for multi-link-capable main nodes, and the
                // other-zone cache below follows the same rule.
                helper.writeFileText(File(helper.accMainMultiLinkCachePath(accelerator?.qyApplication)), mainMultiLinkNodesJsonAry.toString())
            }

            // A null or empty retry list means only the main zone is used, so hop info is stored
            // without an other-zone map and config loads at once.
            if (retryNodeListRef.element.isNullOrEmpty()) {//没有其它区服节点
                strategy.accResult?.setMultiLinkHopNodeInfo(accMainNodeRef.element?.belongZoneName, hopNodes)

                // Milliseconds are divided by 1000 as a float, so 2350 ms logs 2.35s.
                AppLogger.getInstance().logMessage("=====单区服探测总耗时=>${(System.currentTimeMillis() - startTime).toFloat() / 1000}s")

                //加载配置
                strategy.callLoadCn2Config(
                    gameInfo,
                    forceRefresh,
                    accMainNodeBean.convertNodeBeanToQyAcctNodeBean(),
                    accRetryNodeBean?.convertNodeBeanToQyAcctNodeBean(),
                    null
                )
            } else {
                QyAccelerator.peekInstance()?.handleNotifyOnAccAdditionalInfo("QyAccModuleServiceImplCallProgressTag", 32)

                //遍历其它服节点并探测多链路
                val otherMultiLinkNodesJsonAry = JSONArray()
                // Keyed by area name, so a repeated name replaces the earlier hop list, while the
                // JSON array keeps every entry.
                val otherHopNodeMap = HashMap<String, ArrayList<QyAcctNodeBean.Node>>()

                // Starts at index 0 of the retry list. In this branch, the second lambda is the
                // only path to caching and callLoadCn2Config.
                strategy.callWalkZonesForNodes(
                    retryNodeListRef.element,
                    0,
                    { areaName, multiLinkNodesJsonAry, reportMultiLinkHopNodes ->
                        val ary = JSONObject()
                        // Each zone is stored as {"area": name, "multiLink": nodes} in the array
                        // that is later cached.
                        ary.put("area", areaName)
                        ary.put("multiLink", multiLinkNodesJsonAry)
                        otherMultiLinkNodesJsonAry.put(ary)

                        otherHopNodeMap[areaName] = reportMultiLinkHopNodes
                    },
                    {
                        AppLogger.getInstance().logMessage("=====handle====multiLinkHop==other====ok=>otherMultiLinkNodesJsonAry: $otherMultiLinkNodesJsonAry")

                        if (accMainNodeBean.isSupportMultiLink) {
                            val helper = AccSdkHelper2.getInstance3()
                            val accelerator = QyAccelerator.peekInstance()
                            helper.writeFileText(File(helper.accOtherMultiLinkCachePath(accelerator?.qyApplication)), otherMultiLinkNodesJsonAry.toString())
                        }

                        //设置多链路节点路线信息
                        strategy.accResult?.setMultiLinkHopNodeInfo(accMainNodeRef.element?.belongZoneName, hopNodes, otherHopNodeMap)

                        // Measured from startTime, so it covers both main and other-zone probing;
                        // 4500 ms logs 4.5s.
                        AppLogger.getInstance().logMessage("=====多区服探测总耗时=>${(System.currentTimeMillis() - startTime).toFloat() / 1000}s")

                        //加载配置
                        strategy.callLoadCn2Config(
                            gameInfo,
                            forceRefresh,
                            accMainNodeBean.convertNodeBeanToQyAcctNodeBean(),
                            accRetryNodeBean?.convertNodeBeanToQyAcctNodeBean(),
                            null
                        )
                    }
                )
            }
        } else {
            // Falls back to -1 when no error code was recorded, and the message may still be null.
            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                "QyAccProcessStrategyCallBackTag", errorCodeRef.element ?: -1,
                errorMessageRef.element, strategy.qyGameInfo.gameId,
                strategy.qyGameInfo.publicIP
            )
        }
    }
}
