/*
 * Builds the handler for per-area hop results. It picks one area as the main recommendation,
 * namely the area whose fastest node has the lowest delay. It takes up to limit converted nodes
 * from that area, and up to limit nodes from each other area grouped under its area name. It then
 * sends both arrays to the strategy with the given areaJson. Node lists are sorted in place, so
 * the caller's lists are reordered. limit is read from the IntRef when the handler runs, not when
 * it is built.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.MultiLinkHopResBean
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppLogger

internal fun hopAreaCallback(
    strategy: QyAccLagoMobileStrategy,
    areaJson: JSONObject,
    hopListener: MultiLinkHopListener,
    limit: Ref.IntRef
) = object : (ArrayList<MultiLinkHopResBean?>?) -> Unit {
    override fun invoke(allMultiLinkHopAreaList: ArrayList<MultiLinkHopResBean?>?) {
        // A null or empty result returns before sendMultiLinkHop, so nothing is sent at all.
        if (allMultiLinkHopAreaList.isNullOrEmpty()) {
            AppLogger.getInstance().d("execBusinessOperation==>allMultiLinkHopAreaList is empty")
            return
        }

        var multiLinkHopAreaBean = allMultiLinkHopAreaList[0]
        // 选取"第一个节点延迟最低"的大区作为主推荐区域。
        if (allMultiLinkHopAreaList.size > 1) {
            // Only a strictly smaller first-node delay replaces the choice. Ties keep the earlier
            // area, and if no area has a usable first delay the first entry stays chosen. Example:
            // first delays 40 and 25 pick the second area.
            var minDelay = 9999.0
            for (areaBean in allMultiLinkHopAreaList) {
                // compareValues puts null nodes and null delays before numbers. An area holding
                // any such node therefore fails the check below and cannot be chosen.
                areaBean?.nodes?.let { if (it.size>1) it.sortWith(HopDelayComparatorTwo()) }
                if (areaBean?.nodes?.isNotEmpty() == true && areaBean!!.nodes!![0]?.delay != null){
                    val delay = areaBean.nodes!![0]!!.delay!!
                    if (delay < minDelay){
                        minDelay = delay
                        multiLinkHopAreaBean = areaBean
                    }
                }
            }
        }
        var virtualAreaNodeArray: JSONArray? = null
        var combinedMultiLinkNodeArray: JSONArray? = null
        if (multiLinkHopAreaBean != null) {
            // If the chosen area has null nodes, virtualAreaNodeArray stays null; if its node list
            // is empty, the array is empty.
            multiLinkHopAreaBean.nodes?.let {
                if (it.size>1) {
                    it.sortWith(HopDelayComparator())
                }
                // 主大区：按延迟取前 limit 个节点。
                virtualAreaNodeArray = JSONArray()

                for (node in it) {
                    if (node == null) continue
                    // Nodes whose conversion yields null do not count toward the limit. Example:
                    // with limit 2 and delays 10, 20 (no JSON), 30, the array gets 10 and 30.
                    val libNodeJson = node.convertToLibNodeJsonObject() ?: continue
                    // A limit of zero or less puts nothing in, because the loop breaks at the
                    // first convertible node.
                    if (virtualAreaNodeArray!!.length() < limit.element){
                        virtualAreaNodeArray!!.put(libNodeJson)
                    } else {
                        break
                    }
                }
            }

            // 其他大区：各按延迟取前 limit 个节点，按区域放入 combinedMultiLinkNodeArray。
            if (allMultiLinkHopAreaList.size > 1) {
                val sAreaList = ArrayList<MultiLinkHopResBean?>()
                for (areaBean in allMultiLinkHopAreaList) {
                    // Filtering compares area values, so every entry sharing the chosen area's
                    // value is left out, not just the chosen entry itself.
                    if (areaBean?.area != multiLinkHopAreaBean.area) {
                        sAreaList.add(areaBean)
                    }
                }

                for (areaBean in sAreaList) {
                    // Null entries and areas without nodes add no group. An area whose nodes all
                    // fail conversion still adds a group with an empty multiLink array.
                    if (areaBean?.nodes.isNullOrEmpty()) {
                        continue
                    }

                    areaBean!!.nodes!!.let { if (it.size>1) it.sortWith(HopDelayComparatorThree()) }
                    val areaStr = areaBean.area
                    val areaJson = JSONObject()
                    areaJson.put("area", areaStr)

                    val arrayJson = JSONArray()
                    for (node in areaBean.nodes.orEmpty()) {
                        if (node == null) continue
                        val libNodeJson = node.convertToLibNodeJsonObject() ?: continue
                        if (arrayJson.length() < limit.element) {
                            arrayJson.put(libNodeJson)
                        } else {
                            break
                        }
                    }
                    areaJson.put("multiLink", arrayJson)
                    // The array is created lazily, so it stays null rather than empty when no
                    // other area contributes a group.
                    if (combinedMultiLinkNodeArray == null){
                        combinedMultiLinkNodeArray = JSONArray()
                    }
                    combinedMultiLinkNodeArray?.put(areaJson)
                }
            }
        }
        // areaJson here is the parameter; the loop's areaJson was a separate local. Either node
        // array may be null.
        strategy.sendMultiLinkHop(areaJson, null, null, virtualAreaNodeArray, combinedMultiLinkNodeArray)
    }
}
