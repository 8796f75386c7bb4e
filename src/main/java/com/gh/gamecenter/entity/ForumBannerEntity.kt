package com.gh.gamecenter.entity

import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName

/**
 * A banner of the forum tab's pager (ApiService2.getBbsSlidesBanners): its title, the background
 * colour behind it (a colour string the page parses), the image it shows and the link it opens.
 */
data class ForumBannerEntity(
    val title: String = "",
    @SerializedName("bg_color")
    val backgroundColor: String = "",
    val image: String = "",
    val link: LinkEntity? = null,
)
