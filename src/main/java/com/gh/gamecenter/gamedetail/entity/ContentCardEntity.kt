package com.gh.gamecenter.gamedetail.entity

import androidx.annotation.Keep
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.entity.ToolBoxEntity
import com.gh.gamecenter.entity.ArchiveEntity
import com.gh.gamecenter.feature.entity.GameDetailServer
import com.gh.gamecenter.feature.entity.DorsaniaEntity
import com.google.gson.annotations.SerializedName

/**
 * One card of the game detail "link_content_card" row (GameDetailData.linkContentCard). The card
 * opens link; type and link.type name what it carries ("func_server", "func_archive", ...), and the
 * matching field below holds that content. redDot is the server's red-dot version: the page shows the dot
 * until the version it last stored for this game and link type equals it.
 */
@Keep
data class ContentCardEntity(
    @SerializedName("_id")
    var id: String = "",
    var title: String = "",
    var icon: String = "",
    var des: String = "",
    var type: String = "",
    var link: LinkEntity = LinkEntity(),
    @SerializedName("red_dot")
    var redDot: Int = 0,
    var dialog: Dialog? = null,
    var archive: ArchiveEntity? = null,
    var server: GameDetailServer? = null,
    var toolkit: List<ToolBoxEntity> = listOf(),
    @SerializedName("zone_tab")
    var zoneTab: Boolean = false,
    @SerializedName("func_bbs")
    var funcBbs: LinkEntity? = null,
    var dorsania: DorsaniaEntity? = null,
    @SerializedName("show_des")
    var showDes: Boolean = true
) {
    /** Set by the page when the archive id differs from the one it stored for this game. */
    var showNewTag: Boolean = false

    /** The text the page shows in a dialog before it opens the link. */
    @Keep
    data class Dialog(
        var title: String = "",
        var body: String = ""
    )
}
