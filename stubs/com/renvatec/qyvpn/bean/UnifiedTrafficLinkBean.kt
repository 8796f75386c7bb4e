// Stand-in for a data class of the QY accelerator SDK (not served by any registry): the fields its
// callers read and write, as the SDK server's JSON would fill them; that server is not here.
package com.renvatec.qyvpn.bean

class UnifiedTrafficLinkBean(
    var cn2_config: Cn2Config? = null
) {
    /** The CN2 load and download addresses, and the HTTP address that their speed test fetches. */
    class Cn2Config(
        var cn2_load_ip: List<String?>? = null,
        var cn2_down_ip: List<String?>? = null,
        var threshold: Int? = null,
        var http_domain: String? = null,
        var http_path: String? = null,
        var http_port: Int? = null
    ) {
        /** The download addresses when isDownload is set, else the load addresses. */
        fun getCurSpeedCn2List(isDownload: Boolean): List<String?>? =
            if (isDownload) cn2_down_ip else cn2_load_ip
    }
}
