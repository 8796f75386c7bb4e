// Stand-in for a data class of the QY accelerator SDK (not served by any registry): the fields its
// callers read and write, as the SDK server's JSON would fill them; that server is not here.
package com.renvatec.qyvpn.bean

class DomainSplitFlowConfig(
    var ns_server: NsServer? = null
) {
    class Cn2Info(var server: Server? = null) {
        class Server(
            var member_name: String? = null,
            var member_pwd: String? = null
        ) {
            var server_addr: String? = null
            var download_server_addr: String? = null
            var cn2Addrs: List<String>? = null
            var cn2DownloadAddrs: List<String>? = null
            var bgpAddrs: List<String>? = null
            var portList: List<Int>? = null
            var cn2Check: Int? = null
            var cn2DnCheck: Int? = null
        }
    }

    class NsServer(
        var http_server_ip: String? = null,
        var http_server_port: Int? = null,
        var srv_ip: String? = null,
        var srv_port: Int? = null,
        var stun_ip: String? = null,
        var stun_port: Int? = null
    )

    class LocalInfo(var server: Server? = null) {
        class Server(
            var name: String? = null,
            var addr: String? = null,
            var addrs: List<String>? = null,
            var mask: Int? = null
        )
    }

    class HaProxy(
        var node_list: List<Any?>? = null,
        var exclusive_node_list: List<Any?>? = null
    )
}
