/*
 * Gathers fast-node search results into two containers the caller owns: each non-null node JSON
 * goes into the array, and its node, if present, is converted and added to the list.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import org.json.JSONArray
import org.json.JSONObject

// 收集最快节点的回调：节点 JSON 存入数组，节点转换为 QyAcctNodeBean.Node 后加入列表。
class FastNodeCollector(
    private val jsonArray: JSONArray,
    private val nodeList: ArrayList<QyAcctNodeBean.Node>,
) : Function4<
        AccLagoFastNodeBean.Node?,
        JSONObject?,
        Int?,
        String?,
        Unit,
        > {
    override fun invoke(
        node: AccLagoFastNodeBean.Node?,
        nodeJson: JSONObject?,
        code: Int?,
        msg: String?,
    ) {
        // A null JSON drops the whole result, while a null node alone leaves the list shorter than
        // the array.
        if (nodeJson != null) {
            jsonArray.put(nodeJson)
            node?.let {
                nodeList.add(it.convertNodeBeanToQyAcctNodeBean())
            }
        }
    }
}
