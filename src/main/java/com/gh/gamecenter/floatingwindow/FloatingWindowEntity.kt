package com.gh.gamecenter.floatingwindow

import com.gh.gamecenter.feature.entity.WelcomeDialogEntity
import mm.c_2

class FloatingWindowEntity(@c_2("_id") val id: String,
                           val image: String,
                           val link: WelcomeDialogEntity,
                           @c_2("push_type") var pushType: String,
                           @c_2("big_popup") var expandable: Boolean = false,
                           @c_2("big_popup_img") var expandedImage: String = "",
                           @c_2("big_popup_notice") val bigPopupNotice: String = "") {

    /**
     * Not a constructor parameter, so every instance starts false until a caller sets it.
     */
    var autoExpandBigPopup = false
}
