// Stand-in for a data class of the QY accelerator SDK (not served by any registry): the fields its
// callers read and write, as the SDK server's JSON would fill them; that server is not here.
package com.renvatec.qyvpn.bean

class AccNotifyConfigBean(
    var notifyGameName: String? = null,
    var notifyGameTxtTitle: String? = null,
    var notifyGameSmallLogo: Int? = null,
    var notifyGameLargeLogo: Int? = null,
    var notifyClickParam: String? = null
)
