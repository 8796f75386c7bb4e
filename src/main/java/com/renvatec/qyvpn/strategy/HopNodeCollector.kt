/*
 * Gathers per-node probe callbacks into shared state. A non-null JSON result is appended to
 * hopJsonArray and, if a tested node came with it, that node's converted bean is added to
 * nodeList. Otherwise eventCode is replaced and the message is appended to eventMessage.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 *  多跳节点收集类
 */
class HopNodeCollector(private val hopJsonArray: JSONArray,
                       private val nodeList: ArrayList<QyAcctNodeBean.Node>,
                       private val eventCode: Ref.ObjectRef<Int?>,
                       private val eventMessage: Ref.ObjectRef<String?>) : Function4<AccLagoFastNodeBean.Node?, JSONObject?, Int?, String?, Unit> {

    override operator fun invoke(accTestedNode: AccLagoFastNodeBean.Node?, nodeJson: JSONObject?, code: Int?, message: String?) {
        if (nodeJson != null) {
            hopJsonArray.put(nodeJson)
            accTestedNode?.let {
                nodeList.add(it.convertNodeBeanToQyAcctNodeBean())
            }
        } else {
            eventCode.element = code
            // Joins messages with commas, so "a" then "b" yields "a,b"; a null or blank prior
            // value adds no comma.
            eventMessage.element = "${eventMessage.element.takeIf { !it.isNullOrBlank() }?.let { "$it," }
                    ?: ""}${message}"
        }
    }
}
