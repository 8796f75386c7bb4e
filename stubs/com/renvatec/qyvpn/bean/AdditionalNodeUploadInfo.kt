// Stand-in for a data class of the QY accelerator SDK (not served by any registry): the fields its
// callers read and write, as the SDK server's JSON would fill them; that server is not here.
package com.renvatec.qyvpn.bean

class AdditionalNodeUploadInfo(
    var type: String? = null,
    var eventName: String? = null,
    var address: String? = null,
    var data: Any? = null
) {
    /** typeName is what [type] holds; typeVal is the key the report files the address under. */
    enum class Type(val typeName: String, val typeVal: String?) {
        Hap("hap", "hap_ip"), Cn2("cn2", "cn2_ip"), Cn2Download("cn2_download", "cn2_download_ip"), Network("network", null)
    }

    enum class EventName {
        DELAY_DETECTION_AVERAGE
    }
}
