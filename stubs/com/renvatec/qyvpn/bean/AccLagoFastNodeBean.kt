// Stand-in for a data class of the QY accelerator SDK (not served by any registry): the fields its
// callers read and write, as the SDK server's JSON would fill them; that server is not here.
package com.renvatec.qyvpn.bean

import com.renvatec.qyvpn.QyAccelerator

class AccLagoFastNodeBean(
    var nodes: ArrayList<Node?>? = null,
    var area: String? = null
) {
    var belongZoneName: String? = null

    class Node(
        var publicip: String? = null,
        var support_protocol: String? = null,
        var udping_port: Int? = null,
        var paths: List<QyAcctNodeBean.Node.Path?>? = null
    ) {
        var delaySum: Float? = null

        val accMode: QyAccelerator.AccMode
            get() = if (QyAccelerator.AccMode.QyProxy.serviceFlag != support_protocol) QyAccelerator.AccMode.QyVpn else QyAccelerator.AccMode.QyProxy

        fun convertNodeBeanToQyAcctNodeBean(): QyAcctNodeBean.Node =
            QyAcctNodeBean.Node(public_ip = publicip, support_protocol = support_protocol, udping_port = udping_port, paths = paths)
    }
}
