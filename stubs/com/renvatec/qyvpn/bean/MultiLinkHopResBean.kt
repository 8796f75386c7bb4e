// Stand-in for a data class of the QY accelerator SDK (not served by any registry): the fields its
// callers read and write, as the SDK server's JSON would fill them; that server is not here.
package com.renvatec.qyvpn.bean

class MultiLinkHopResBean(
    var area: String? = null,
    var nodes: ArrayList<Node?>? = null
) {
    class Node(var delay: Float? = null)
}
