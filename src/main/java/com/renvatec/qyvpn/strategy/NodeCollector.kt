/*
 * Gathers per-node results into collections the caller owns and mutates them in place. Each call
 * that carries a JSON node appends it to jsonNodes and, when the bean is present, its converted
 * form to nodeList. Each call without JSON records the error code and appends the message.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

class NodeCollector(
    private val jsonNodes: JSONArray,
    private val nodeList: ArrayList<QyAcctNodeBean.Node>,
    private val errCode: Ref.ObjectRef<Int?>,
    private val errMsg: Ref.ObjectRef<String?>
) : (AccLagoFastNodeBean.Node?, JSONObject?, Int?, String?) -> Unit {

    override fun invoke(
        node: AccLagoFastNodeBean.Node?,
        jsonNode: JSONObject?,
        code: Int?,
        msg: String?
    ) {
        if (jsonNode != null) {
            jsonNodes.put(jsonNode)
            // A present JSON node with a null bean is still added to jsonNodes, so the two
            // collections can differ in size.
            node?.let {
                nodeList.add(node.convertNodeBeanToQyAcctNodeBean())
            }
        } else {
            // The latest failure's code overwrites earlier ones, even with null. Messages
            // "timeout" then "refused" give "timeout,refused"; a null msg is appended as "null".
            errCode.element = code
            // Collect the error messages, separated by commas
            errMsg.element = errMsg.element.orEmpty() +
                    (if (!errMsg.element.isNullOrBlank()) "," else "") + msg
        }
    }
}
