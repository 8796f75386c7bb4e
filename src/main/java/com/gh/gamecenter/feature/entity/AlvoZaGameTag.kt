package com.gh.gamecenter.feature.entity

import android.os.Parcelable
import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One tag of a game's "announcement_tag" or "service_tag" list: its icon, title and the link it
 * opens; an announcement without an icon of its own shows the icon at announcementIconPath.
 */
@Parcelize
class AlvoZaGameTag(
    val icon: String = "",
    val title: String = "",
    val link: LinkEntity? = null,
    @SerializedName("announcement_icon_path")
    val announcementIconPath: String? = null,
) : Parcelable
