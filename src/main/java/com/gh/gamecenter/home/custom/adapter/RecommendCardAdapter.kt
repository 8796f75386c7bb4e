/*
 * Binds recommendation cards and trims each card's price row to the width it has. The adapter
 * forwards taps to CardListener.onCardClick with the position and card, ignoring the view. The
 * holder fills text and images at bind, then posts adjustTagLayout. That method restores the
 * candidate text views and lets ensureFitsWidth drop them from the end until their summed widths
 * fit the item.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.RecyclerRecommendCardItemBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.exposure2.ExposureEventProvider
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible as setViewVisible
import app.tracking.setVisibleOrHide
import app.home.custom.RecommendCardHolder
import androidx.core.view.MarginLayoutParamsCompat
import home.custom.CustomPageModel.RecommendCard

class RecommendCardAdapter(
    context: Context,
    private val listener: RecommendCardHolder.CardListener,
) : CustomBaseChildAdapter<RecommendCard, RecommendCardAdapter.RecommendCardChildViewHolder>(context) {

    override fun onBindViewHolder(holder: RecommendCardChildViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindItem(item, position)
        // Rewired on each bind so a recycled holder reports its current position and card.
        holder.itemView.setOnClickListener {
            notifyItemClick(position, item, it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecommendCardChildViewHolder {
        return RecommendCardChildViewHolder(
            RecyclerRecommendCardItemBinding.inflate(parent.layoutInflater, parent, false)
        )
    }

    private fun notifyItemClick(position: Int, item: RecommendCard, view: View) {
        listener.onCardClick(position, item)
    }

    class RecommendCardChildViewHolder(
        val binding: RecyclerRecommendCardItemBinding
    ) : RecyclerView.ViewHolder(binding.root), ExposureEventProvider {

        private var exposureEvent: ExposureEvent? = null

        fun bindItem(item: RecommendCard, position: Int) {
            exposureEvent = item.exposureEvent
            with(binding) {
                titleText.setTextColor(getColorWithContext(R.color.text_primary, itemView.context))
                originalPriceText.setTextColor(getColorWithContext(R.color.text_tertiary, itemView.context))
                ImageUtils.display(coverImage, item.image)
                titleText.text = item.title
                labelText.text = item.tag
                priceText.text = item.highlight.text
                // With the flag set, the deletion text goes through the price_with_symbol string
                // format; otherwise it is shown as given.
                originalPriceText.text = if (item.deletion.isShowCurrencySymbol) {
                    itemView.context.getString(R.string.price_with_symbol, item.deletion.text)
                } else {
                    item.deletion.text
                }
                originalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                copyText.text = item.addedContent
                // The symbol takes the inverse of isShowCurrencySymbol, using the same helper that
                // ensureFitsWidth calls with true on the views it drops.
                priceSymbolText.setViewVisible(!item.highlight.isShowCurrencySymbol)
                // Widths are only known after layout
                root.post {
                    adjustTagLayout(item)
                }
            }
        }

        private fun adjustTagLayout(item: RecommendCard) {
            // Order sets priority: views at the end are dropped first, so labelText goes before
            // copyText, then originalPriceText, and the currency symbol, placed at index 0, goes
            // last.
            val mutableViews = mutableListOf<TextView>(
                binding.priceText,
                binding.originalPriceText,
                binding.copyText,
            )
            if (item.highlight.isShowCurrencySymbol) {
                mutableViews.add(0, binding.priceSymbolText)
            }
            // labelText joins the list through setVisibleOrHide's block, which is keyed on whether
            // the tag is blank.
            binding.labelText.setVisibleOrHide(item.tag.isBlank()) {
                mutableViews.add(binding.labelText)
            }
            // Every candidate first gets false, undoing drops made for an earlier card bound to
            // this holder.
            mutableViews.forEach {
                it.setViewVisible(false)
            }
            ensureFitsWidth(mutableViews)
        }

        // Hides trailing views one by one until the rest fit into the item width
        private fun ensureFitsWidth(views: MutableList<TextView>) {
            // An empty list ends the recursion; with at most five candidates, at most five views
            // are dropped.
            if (views.isEmpty()) return
            // Each view counts its width plus its start margin, or 0 for plain params.
            val totalWidth = views.sumOf {
                val margin = it.layoutParams
                val marginWidth = if (margin is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginStart(margin)
                } else {
                    0
                }
                it.width + marginWidth
            }
            // For example, widths 40, 100, 80 and 90 with no margins sum to 310 against a 300 px
            // item, so the last view is dropped and the remaining 220 fits.
            if (totalWidth > itemView.width) {
                views.removeLast().setViewVisible(true)
                ensureFitsWidth(views)
            }
        }

        /**
         * Null until bindItem has run; later calls derive a fresh event from the stored one.
         */
        override fun getExposureEvent(): ExposureEvent? {
            return exposureEvent?.getFreshExposureEvent()
        }
    }
}
