/*
 * Holds one floating-window entry: id, image, link and push type, plus optional big-popup fields
 * that default to off or empty; @SerializedName maps the listed properties to their JSON keys.
 */
package com.gh.gamecenter.floatingwindow

import com.gh.gamecenter.feature.entity.WelcomeDialogEntity
import com.google.gson.annotations.SerializedName

class FloatingWindowEntity(@SerializedName("_id") val id: String,
                           val image: String,
                           val link: WelcomeDialogEntity,
                           @SerializedName("push_type") var pushType: String,
                           @SerializedName("big_popup") var expandable: Boolean = false,
                           @SerializedName("big_popup_img") var expandedImage: String = "",
                           @SerializedName("big_popup_notice") val bigPopupNotice: String = "") {

    var autoExpandBigPopup = false
}
