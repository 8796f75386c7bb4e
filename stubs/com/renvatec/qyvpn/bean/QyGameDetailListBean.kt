// Stand-in for a data class of the QY accelerator SDK (not served by any registry): the fields its
// callers read and write, as the SDK server's JSON would fill them; that server is not here.
package com.renvatec.qyvpn.bean

/** The server's details of selected games. */
class QyGameDetailListBean(
    var games: List<DetailGame?>? = null
) {
    class DetailGame(
        var id: Int? = null,
        var cn_name: String? = null,
        var package_name: String? = null,
        var version_code: Long? = null,
        var version_name: String? = null
    )

    /** The details as the SDK's game entries; empty entries are skipped. */
    fun convertDetailGameToQyGame(): List<QyGameInfoBean.Game> =
        games.orEmpty().filterNotNull().map {
            QyGameInfoBean.Game(it.id, it.cn_name, it.package_name, it.version_code, it.version_name)
        }
}
