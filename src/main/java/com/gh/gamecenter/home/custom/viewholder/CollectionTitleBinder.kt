package com.gh.gamecenter.home.custom.viewholder

import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding
import home.custom.CustomPageModel

/**
 * Title row of a content collection card: the collection name, and the top-right text as a "more"
 * button when the collection has one. The refresh animation and the user group stay hidden.
 */
object CollectionTitleBinder {

    @JvmStatic
    fun bind(collection: CustomPageModel.CollectionData, layoutTitle: LayoutTitleCustomBinding, onMoreClick: () -> Unit) {
        layoutTitle.refreshAnim.goneIf(true)
        layoutTitle.userGroup.goneIf(true)
        layoutTitle.titleTv.text = collection.name
        val rightText = collection.topRightText
        layoutTitle.rightTv.goneIf(rightText.isEmpty())
        if (rightText.isNotEmpty()) {
            layoutTitle.rightTv.text = rightText
            layoutTitle.rightTv.setOnClickListener { onMoreClick() }
        }
    }
}
