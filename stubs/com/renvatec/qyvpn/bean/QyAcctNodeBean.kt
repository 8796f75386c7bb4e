// Stand-in for a data class of the QY accelerator SDK (not served by any registry): the fields its
// callers read and write, as the SDK server's JSON would fill them; that server is not here.
package com.renvatec.qyvpn.bean


import com.renvatec.qyvpn.QyAccelerator

class QyAcctNodeBean(
    var node_list: List<Node>? = null
) {
    class Node(
        var sid: Int? = null,
        var node_name: String? = null,
        var node_source: String? = null,
        var public_ip: String? = null,
        var support_protocol: String? = null,
        var udping_port: Int? = null,
        var paths: List<Path?>? = null
    ) {
        var belongAreaName: String? = null

        /** Sum of the delays along the node's path, in milliseconds. */
        var delaySum: Float? = null

        var pathDelays: List<Float>? = null

        /** The proxy mode only for a node that names the proxy protocol, else the VPN mode. */
        val accMode: QyAccelerator.AccMode
            get() = if (QyAccelerator.AccMode.QyProxy.serviceFlag != support_protocol) QyAccelerator.AccMode.QyVpn else QyAccelerator.AccMode.QyProxy

        /** The other mode, tried when the first one fails. */
        val retryMode: QyAccelerator.AccMode
            get() = if (accMode == QyAccelerator.AccMode.QyProxy) QyAccelerator.AccMode.QyVpn else QyAccelerator.AccMode.QyProxy

        class Path(
            var ip: String? = null,
            var tcpPorts: List<Int>? = null,
            var udpPorts: List<Int>? = null,
            var proc: String? = null
        )
    }
}
