// Stand-in for a data class of the QY accelerator SDK (not served by any registry): the fields its
// callers read and write, as the SDK server's JSON would fill them; that server is not here.
package com.renvatec.qyvpn.bean

class QyGameInfoBean {
    class Game(
        var id: Int? = null,
        var cn_name: String? = null,
        var package_name: String? = null,
        var version_code: Long? = null,
        var version_name: String? = null,
        var zone: ZoneInfo? = null
    ) {
        var flag: Any? = null
        var tag: Any? = null
        var extra: Any? = null
        var extend: Any? = null
        var extension: Any? = null
        var argument: Any? = null
        var marker: Any? = null
        var param: Any? = null

        private var extraAccPkgNameList: List<String>? = null

        fun setExtraAccPkgNameList(list: List<String>?) {
            extraAccPkgNameList = list
        }

        class ZoneInfo(var id: Int? = null, var split_flag: String? = null)
    }

    class GameZone
}
