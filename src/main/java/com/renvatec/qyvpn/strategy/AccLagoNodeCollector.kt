/*
 * Collects fast-route results into two caller-owned collections: each fetched JSON object is
 * appended to the result array, and its node, when present, is converted and added to the node
 * list. Both collections are changed in place, so one instance gathers results across every
 * invocation.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import org.json.JSONArray
import org.json.JSONObject

class AccLagoNodeCollector(
    private val resultArray: JSONArray,
    private val nodeList: ArrayList<QyAcctNodeBean.Node>
) : (AccLagoFastNodeBean.Node?, JSONObject?, Int?, String?) -> Unit {
    override fun invoke(
        node: AccLagoFastNodeBean.Node?,
        onceJsonObj: JSONObject?,
        index: Int?,
        totalZoneId: String?
    ) {
        onNodeFetched(node, onceJsonObj, index, totalZoneId)
    }

    fun onNodeFetched(node: AccLagoFastNodeBean.Node?, onceJsonObj: JSONObject?, index: Int?, totalZoneId: String?) {
        // A null JSON object also drops its node, so the list never gains a node whose JSON was
        // not appended; a non-null JSON with a null node grows only the array.
        if (onceJsonObj != null) {
            // 1.组装最快线路json数据
            resultArray.put(onceJsonObj)

            // 2.转换并收集线路机器信息
            if (node != null) {
                nodeList.add(node.convertNodeBeanToQyAcctNodeBean())
            }
        }
    }
}
