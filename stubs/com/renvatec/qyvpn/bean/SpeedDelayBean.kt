// Stand-in for a data class of the QY accelerator SDK (not served by any registry): the fields its
// callers read and write, as the SDK server's JSON would fill them; that server is not here.
package com.renvatec.qyvpn.bean

/** A node's UDP ping reply: the timestamp it echoes (data) and the extra delay per area. */
class SpeedDelayBean(
    var data: Long? = null,
    var delay: List<Delay?>? = null
) {
    class Delay(
        var area: String? = null,
        var delay: Int? = null
    )
}
