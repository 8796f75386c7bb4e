/*
 * Lays out collection entries as a horizontal strip of image cards. Their size and visible text
 * depend on the collection's layout number, which setData stores before submitting the entries.
 * Each bind reports the entry's exposure link to SolvaTiaListener and keeps it in the holder, so
 * ExposureProvider can produce an exposure event from it; taps go to the same listener. Layout 8
 * shows a title and description over the image, while other layouts show the link title and two
 * description lines.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.SolvaTiaItemBinding
import com.gh.gamecenter.entity.SolvaTiaContentEntity
import com.gh.gamecenter.entity.ExposureLinkEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import home.custom.CustomPageModel
import exposure.ExposureProvider
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setVisible
import app.crash.ItemViewHolder

class CustomSolvaTiaAdapter(
    context: Context,
    private val listener: CustomSolvaTiaAdapter.SolvaTiaListener,
) : CustomBaseChildAdapter<SolvaTiaContentEntity, CustomSolvaTiaAdapter.SolvaTiaViewHolder>(context) {

    /**
     * onExposureLinkBound fires on every bind, so it can be called many times for the same
     * position as rows are rebound.
     */
    interface SolvaTiaListener {
        fun onItemClick(position: Int, item: SolvaTiaContentEntity)
        fun onExposureLinkBound(position: Int, entity: ExposureLinkEntity)
    }

    companion object {
        const val STYLE_DEFAULT = 2
    }

    /**
     * Layout value taken from CollectionData; it is 0 until setData runs.
     */
    private var style = 0

    override fun getItemKey(t: SolvaTiaContentEntity): String {
        // The layout is part of the key, so an entry with id x has the key "3-x" under layout 3
        // and "5-x" under layout 5.
        return style.toString() + "-" + t.idOrEmpty
    }

    override fun getItemCount(): Int {
        return displayItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolvaTiaViewHolder {
        val binding = SolvaTiaItemBinding.inflate(layoutInflaterOf(parent), parent, false)
        return SolvaTiaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SolvaTiaViewHolder, position: Int) {
        val item = getItem(position)

        // Card size in px by layout: 3 is a 244x122dp banner, 5 a 160x213dp card and 8 a 160x80dp
        // card. Any other value gives 0 by 0.
        val (width_px, height_px) = when (style) {
            3 -> dpToPxFloat(244f) to dpToPxFloat(122f)
            5 -> dpToPxFloat(160f) to dpToPxFloat(213f)
            8 -> dpToPxFloat(160f) to dpToPxFloat(80f)
            else -> 0 to 0
        }

        listener.onExposureLinkBound(position, item.exposureLink)
        holder.exposureLinkEntity = item.exposureLink

        holder.binding.apply {

            ImageUtils.display(coverImage, item.imageUrl)

            // Under layout 8 the mask always shows. Otherwise it shows only when both the title
            // and the first added-content value are empty.
            maskView.setVisible(if (style == 8) true else item.titleText.isEmpty() && item.addedContent1Value.isNullOrEmpty())
            titleTv.setVisible(style == 8)
            titleTv.text = item.titleText
            desTv.setVisible(style != 5)
            desTv.text = item.addedContent1Value

            linkTitleTv.setVisible(style != 8)
            linkTitleTv.text = item.titleText
            linkDes1.setVisible(style != 8)
            linkDes1.text = item.addedContent1Value
            linkDes1.setTextColor(getColorWithContext(R.color.text_secondary, root.context))
            linkDes2.setVisible(style != 8)
            linkDes2.text = item.addedContent2Value
            linkDes2.setTextColor(getColorWithContext(R.color.text_tertiary, root.context))

            // The mask is 60dp tall for layout 3 and 38dp for all others.
            val height = if (style == 3) dpToPxFloat(60f) else dpToPxFloat(38f)
            maskView.also {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = height
                it.layoutParams = layoutParams
            }

            coverImage.also {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = width_px
                layoutParams.height = height_px
                it.layoutParams = layoutParams
            }

            root.also {
                val layoutParams = it.layoutParams as RecyclerView.LayoutParams
                layoutParams.width = width_px
                // Margins are reassigned on every bind, so recycled holders drop stale ones. A
                // list with a single entry gets 16dp on both sides.
                layoutParams.leftMargin = if (position == 0) dpToPxFloat(16f) else 0
                layoutParams.rightMargin = if (position == itemCount - 1) dpToPxFloat(16f) else 0
                it.layoutParams = layoutParams
            }

            root.setOnClickListener {
                onItemClick(position, item)
            }
        }
    }

    private fun onItemClick(position: Int, item: SolvaTiaContentEntity) {
        listener.onItemClick(position, item)
    }

    class SolvaTiaViewHolder(val binding: SolvaTiaItemBinding) : ItemViewHolder<Any>(binding.root),
        ExposureProvider {
        var exposureLinkEntity: ExposureLinkEntity? = null

        /**
         * Null when the bound entry has no exposure link or that link has no event.
         */
        override val freshExposure: ExposureEvent?
            get() = exposureLinkEntity?.exposureEvent?.getFreshExposureEvent()
    }

    /**
     * style is assigned before submitList, so the keys and binds for the new entries use the new
     * layout.
     */
    fun setData(data: CustomPageModel.CollectionData) {
        style = data.layout
        submitList(data.data)
    }
}
