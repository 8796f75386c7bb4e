// Stand-in for a data class of the QY accelerator SDK (not served by any registry): the fields its
// callers read and write, as the SDK server's JSON would fill them; that server is not here.
package com.renvatec.qyvpn.bean

/** The server's list of accelerable games with the package names each one installs under. */
class QyAllGameListBean(
    var game_package_list: List<GamePackage>? = null
) {
    class GamePackage(
        var game_id: Int? = null,
        var package_name: String? = null,
        var other_package_name_list: List<String?>? = null
    )
}
