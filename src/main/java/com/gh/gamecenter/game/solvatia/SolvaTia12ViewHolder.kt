/*
 * Renders one row of two cards from a subject's content list: the item at position on the left and
 * the one at position + 1 on the right. bindSubject works out a card width shared by both cards
 * from the screen width, and an image height from the subject style. It then calls bindItem once
 * per card, which sets the image, the text rows for that style, the mask height, the image size
 * and the click handler. When no right item exists, the right slot stays in the layout but is
 * invisible.
 */
package com.gh.gamecenter.game.solvatia

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.SolvaTia12ItemBinding
import com.gh.gamecenter.databinding.SolvaTiaItemBinding
import com.gh.gamecenter.entity.SolvaTiaContentEntity
import com.gh.gamecenter.entity.SubjectEntity
import app.utils.DensityUtils

class SolvaTia12ViewHolder(var binding: SolvaTia12ItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    /**
     * Read from the left card's mask when the holder is created, before any bind changes it. It
     * then restores the mask height on both cards for every style except 1-1.
     */
    private val defaultMaskHeight = binding.leftItem.maskView.layoutParams.height

    private fun bindItem(
        entity: SolvaTiaContentEntity,
        binding: SolvaTiaItemBinding,
        layoutStyle: String,
        width: Int,
        height: Int,
        position: Int,
        clickClosure: (position: Int, entity: SolvaTiaContentEntity) -> Unit
    ) {
        ImageUtils.loadImage(binding.imageIv, entity.imageUrl)
        // Mask visibility depends on whether the style is img-list or the entity has neither a
        // title nor a description.
        setViewGoneOrVisible(binding.maskView, layoutStyle == "img-list" || (entity.title.isEmpty() && entity.description.isNullOrEmpty()))
        // The title row is skipped for the 1-1 and 1-2 styles, while the three link rows below are
        // skipped only for img-list.
        setVisibilityWithCallback(binding.titleTv, layoutStyle != "1-1" && layoutStyle != "1-2") {
            binding.titleTv.text = entity.title
        }
        setVisibilityWithCallback(binding.desTv, layoutStyle != "1-2") {
            binding.desTv.text = entity.description
        }
        setVisibilityWithCallback(binding.linkTitleTv, layoutStyle != "img-list") {
            binding.linkTitleTv.text = entity.title
        }
        setVisibilityWithCallback(binding.linkDes1, layoutStyle != "img-list") {
            binding.linkDes1.text = entity.description
            binding.linkDes1.setTextColor(getColorByIdWithContext(2131100638, binding.root.context))
        }
        setVisibilityWithCallback(binding.linkDes2, layoutStyle != "img-list") {
            binding.linkDes2.text = entity.linkDescription
            binding.linkDes2.setTextColor(getColorByIdWithContext(2131100642, binding.root.context))
        }
        // Both branches set the height because recycled views may still carry 38dp from an earlier
        // 1-1 bind.
        if (layoutStyle == "1-1") {
            val layoutParams = binding.maskView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = 38F.dpToPx()
            binding.maskView.layoutParams = layoutParams
        } else {
            val layoutParams = binding.maskView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = defaultMaskHeight
            binding.maskView.layoutParams = layoutParams
        }
        val layoutParams = binding.imageIv.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        binding.imageIv.layoutParams = layoutParams

        // The click reports the item's index in the content list; for the right card that is
        // position + 1.
        binding.root.setOnClickListener {
            clickClosure.invoke(position, entity)
        }
    }

    fun bindSubject(
        subjectEntity: SubjectEntity,
        position: Int,
        clickClosure: (Int, SolvaTiaContentEntity) -> Unit
    ) {
        val contentList = subjectEntity.contentList
        // A subject without content leaves the views as they were last bound.
        if (contentList == null) {
            return
        }
        // Subtracts 16dp margins on each side and an 8dp gap, then halves the result. On a
        // 360px-wide screen at 1px per dp this gives (360 - 32 - 8) / 2 = 160.
        val width = (DensityUtils.getScreenWidth() - 16F.dpToPx() * 2  - 8F.dpToPx()) / 2
        var height = 0
        // With a 160dp width, img-list and 1-1 give 80dp and 1-2 gives 213dp. A null style is
        // treated as img-list; any other style leaves the height at 0.
        when(subjectEntity.style ?: "img-list") {
            "img-list" -> {
                height = width * 80 / 160
            }
            "1-1" -> {
                height = width * 1 / 2
            }
            "1-2" -> {
                height = width * 213 / 160
            }
        }

        val leftBinding = SolvaTiaItemBinding.bind(binding.leftItem.root)
        val rightBinding = SolvaTiaItemBinding.bind(binding.rightItem.root)

        // position must be a valid index into contentList, otherwise this call throws.
        val leftData = contentList[position]
        bindItem(leftData, leftBinding, subjectEntity.style ?: "img-list", width, height, position, clickClosure)
        val rightPosition = position + 1
        // A right card exists only when position + 1 < size. With 5 items and position 4, the
        // right slot is hidden.
        if (contentList.size > rightPosition) {
            // Visibility is set again because a recycled holder may have been made invisible by an
            // earlier bind.
            binding.rightItem.root.visibility = View.VISIBLE
            val rightData = contentList[rightPosition]
            bindItem(rightData, rightBinding, subjectEntity.style ?: "img-list", width, height, rightPosition, clickClosure)
        } else {
            // Keep the empty right slot in the layout so the left item keeps its width
            binding.rightItem.root.visibility = View.INVISIBLE
            // The hidden slot still takes the shared width, and its image height is cut to 1.
            val layoutParams = binding.rightItem.imageIv.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = width
            layoutParams.height = 1
            binding.rightItem.imageIv.layoutParams = layoutParams
        }
    }
}
