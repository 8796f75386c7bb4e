/*
 * Holds the parsed domestic node list and converts it into QyAcctNodeBean nodes; each node picks
 * its first acceleration mode and its fallback mode from support_protocol.
 */
package com.renvatec.qyvpn.bean

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.QyAccelerator.AccMode

data class AccDomesticNodeBean(
    val nodes: List<Node?>? = null
) {
    data class Node(
        val name: String? = null,
        val node_source: String? = null,
        val private_ip: String? = null,
        val oport: Int? = null,
        val sid: Int? = null,
        val sip: String? = null,
        var support_protocol: String? = null,
        val udping_port: Int? = null
    ) {
        /**
         * name maps to node_name, node_source to node_source and sip to public_ip. private_ip and
         * oport are not carried over.
         */
        fun convertNodeBeanToQyAcctNodeBean() : QyAcctNodeBean.Node {
            return QyAcctNodeBean.Node(
                sid, node_source = node_source, node_name = name, public_ip = sip, support_protocol = support_protocol, udping_port = udping_port
            )
        }

        fun getAccMode(): QyAccelerator.AccMode {
            // Only an exact match with QyProxy's service flag selects QyProxy; null or any other
            // protocol string selects QyVpn.
            return if (AccMode.QyProxy.serviceFlag != support_protocol) {
                AccMode.QyVpn
            } else {
                AccMode.QyProxy
            }
        }

        fun getRetryMode(): QyAccelerator.AccMode {
            // Always the other mode: support_protocol equal to QyProxy's flag gives QyProxy first
            // and QyVpn on retry.
            return if (getAccMode() == AccMode.QyProxy) {
                AccMode.QyVpn
            } else {
                AccMode.QyProxy
            }
        }
    }

    /**
     * Returns null for a null or empty list; null entries are skipped, so a list holding only
     * nulls yields an empty list rather than null.
     */
    fun convertNodesToQyAcctNodeList(): List<QyAcctNodeBean.Node>? {
        nodes?.let {
            if (it.isEmpty()) {
                return null
            }
            val list = mutableListOf<QyAcctNodeBean.Node>()
            for (node in it) {
                node?.let {
                    list.add(it.convertNodeBeanToQyAcctNodeBean())
                }
            }
            return list
        }
        return null
    }
}
