/*
 * Shows two cards side by side from one subject's content list: bindSubject takes the entry at
 * position for the left card and, when there is one, the entry at position + 1 for the right card.
 * bindSubject works out one shared card width from the screen width and a height from the
 * subject's style, then hands each card to bindCard. bindCard fills the card's texts, mask and
 * image size and wires its click to the closure with the entry's own index. The mask height read
 * at construction is shared by both cards.
 */
package solvatia

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.setVisible
import app.tracking.setVisibleOrHide
import app.utils.DensityUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.SolvaTia12ItemBinding
import com.gh.gamecenter.databinding.SolvaTiaItemBinding
import com.gh.gamecenter.entity.SolvaTiaContentEntity
import com.gh.gamecenter.entity.SubjectEntity

/**
 * 注：该类中的使用了若干 SolvaTiaItemBinding 来代表 SolvaTiaViewHolder 中的 item_common_collection
 */
class SolvaTia12ViewHolder(var binding: SolvaTia12ItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once from the left card's freshly inflated mask and reused for both cards, so bindCard
     * can restore the layout height after a "1-1" bind has shrunk it.
     */
    private val defaultMaskHeight = binding.leftView.maskView.layoutParams.height

    /**
     * Every view property is reset on each call because holders are recycled: skipping the mask or
     * image resets would leave sizes from an earlier style on the card.
     */
    private fun bindCard(
        entity: SolvaTiaContentEntity,
        binding: SolvaTiaItemBinding,
        style: String,
        width: Int,
        height: Int,
        position: Int,
        clickClosure: (Int, SolvaTiaContentEntity) -> Unit
    ) {
        ImageUtils.display(binding.image, entity.imageUrl)
        // For "img-list" the mask always shows; for any other style it shows only when both the
        // title and the first added content are empty.
        binding.maskView.setVisible(if (style != "img-list") entity.titleText.isEmpty() && entity.addedContent1Value.isNullOrEmpty() else true)

        binding.titleTv.setVisibleOrHide(style != "1-1" && style != "1-2", { binding.titleTv.text = entity.titleText })
        binding.desTv.setVisibleOrHide(style != "1-2") {
            binding.desTv.text = entity.addedContent1Value
        }

        binding.linkTitleTv.setVisibleOrHide(style != "img-list") {
            binding.linkTitleTv.text = entity.titleText
        }
        binding.linkDes1.setVisibleOrHide(style != "img-list") {
            binding.linkDes1.text = entity.addedContent1Value
            binding.linkDes1.setTextColor(R.color.text_secondary.getColorWithContext(binding.root.context))
        }
        binding.linkDes2.setVisibleOrHide(style != "img-list") {
            binding.linkDes2.text = entity.addedContent2Value
            binding.linkDes2.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))
        }

        // Only "1-1" pins the mask to 38dp. Other styles get the layout's own height back.
        if (style == "1-1") {
            val layoutParams = binding.maskView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = 38F.dpToPxFloat()
            binding.maskView.layoutParams = layoutParams
        } else {
            val layoutParams = binding.maskView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = defaultMaskHeight
            binding.maskView.layoutParams = layoutParams
        }
        // The image is sized to the width and height worked out in bindSubject, so both cards in a
        // row share one size.
        val itemLayoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
        itemLayoutParams.width = width
        itemLayoutParams.height = height
        binding.image.layoutParams = itemLayoutParams

        // The index passed is the entry's index in the content list, so the right card reports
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
        // A null list returns before any view is touched, so a recycled holder keeps whatever it
        // showed before.
        val contentList = subjectEntity.solvaTiaList ?: return


        val margin = 16F.dpToPxFloat()
        val xSpacing = 8F.dpToPxFloat()
        // With 16dp as 48px and 8dp as 24px on a 1080px screen, this is (1080 - 96 - 24) / 2 =
        // 480.
        val itemWidth = (DensityUtils.getScreenWidth() - margin * 2 - xSpacing) / 2
        // Heights use integer math. For 480px, "img-list" gives 240, "1-2" gives 639 (102240 /
        // 160) and "1-1" gives 240. A null style counts as "img-list"; any other style gives 0.
        val itemHeight = when (subjectEntity.style ?: "img-list") {
            "img-list" -> itemWidth * 80 / 160
            "1-2" -> itemWidth * 213 / 160
            "1-1" -> itemWidth * 1 / 2
            else -> 0
        }
        // Both halves are bound with the same item binding type, so one bindCard serves the left
        // and the right card.
        val leftBinding = SolvaTiaItemBinding.bind(binding.leftView.root)
        val rightBinding = SolvaTiaItemBinding.bind(binding.rightView.root)


        // position must be a valid index into contentList, or this lookup throws.
        bindCard(
            contentList[position],
            leftBinding,
            subjectEntity.style ?: "img-list",
            itemWidth,
            itemHeight,
            position,
            clickClosure
        )

        // The right card is bound only when an entry exists after position; for a list of 3 and
        // position 2 it is not.
        if (contentList.size > position + 1) {
            binding.rightView.root.visibility = View.VISIBLE
            bindCard(
                contentList[position + 1],
                rightBinding,
                subjectEntity.style ?: "img-list",
                itemWidth,
                itemHeight,
                position + 1,
                clickClosure
            )
        } else {
            // INVISIBLE rather than GONE, so the empty right half still takes up its space and the
            // left card keeps its width.
            binding.rightView.root.visibility = View.INVISIBLE
            val rightLayoutParams =
                binding.rightView.image.layoutParams as ConstraintLayout.LayoutParams
            rightLayoutParams.width = itemWidth
            // The placeholder keeps the shared card width while its image height shrinks to 1.
            rightLayoutParams.height = 1
            binding.rightView.image.layoutParams = rightLayoutParams
        }

    }
}
