package com.gh.gamecenter.gamedetail.entity

import androidx.annotation.Keep

import com.gh.gamecenter.common.entity.IconFloat
import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName

/**
 * A custom column of the game detail page (link_custom_column of GameDetailData): a titled block
 * with an optional image, a title row, a second title row, a right-top entry and an HTML
 * description that folds to showDesRowNum lines when showDesType is "part". position and isLast
 * are not read from JSON: the view model numbers adjacent columns after loading.
 */
@Keep
data class GameDetailCustomColumn(
        var name: String = "",
        @SerializedName("show_name") var showName: Boolean = false,
        var img: String = "",
        @SerializedName("tag_des") var tagDes: String = "",
        @SerializedName("show_des_type") var showDesType: String = "",
        @SerializedName("show_des_row_num") var showDesRowNum: Int = 0,
        @SerializedName("show_bottom_padding") var showBottomPadding: Boolean = false,
        @SerializedName("title_info") var titleInfo: TitleInfo? = null,
        @SerializedName("second_title_info") var secondTitleInfo: TitleInfo? = null,
        @SerializedName("right_top_info") var rightTopInfo: RightTopInfo? = null,
        @Transient var position: Int = -1,
        @Transient var isLast: Boolean = false
) {
    @Keep
    data class TitleInfo(
            @SerializedName("is_show_title") var isShowTitle: Boolean = false,
            var icon: String? = null,
            @SerializedName("icon_subscript") var iconSubscript: String? = null,
            @SerializedName("icon_float") var iconFloat: IconFloat? = null,
            var title: String = "",
            var text: String = "",
            var color: String? = null,
            var link: LinkEntity? = null
    )

    @Keep
    data class RightTopInfo(
            var style: String = "",
            var icon: String? = null,
            var text: String = "",
            var link: LinkEntity? = null
    )
}
