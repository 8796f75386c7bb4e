/*
 * Binds the brief section of a game detail page: a title, a description with an expand button, a
 * row of tags and a row of awards, all taken from the brief in the bound data. bind sets colours
 * and text, then hands the tag and award rows to refresh methods. Those methods inflate child
 * views only while their container is empty; on later calls they only restyle the children already
 * there. The expand button's visibility is worked out after the description has been laid out.
 * Tag, award and expand clicks each report to AnalyticsTracker, using game fields from the base
 * holder, and then navigate.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import app.tracking.TextHelper
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.updateRoundingParams
import com.gh.gamecenter.databinding.ItemGameDetailBriefAwardBinding
import com.gh.gamecenter.databinding.ItemGameDetailBriefBinding
import com.gh.gamecenter.databinding.ItemGameDetailBriefTagBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.dialog.GameDetailScrollableTextDialogFragment
import com.gh.gamecenter.gamedetail.entity.GameBrief
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.tag.TagsActivity
import app.analytics.GameRouter
import helper.AnalyticsTracker

class GameDetailBriefItemViewHolder(
    val binding: ItemGameDetailBriefBinding,
    downloadButton: DownloadButton?,
    viewModel: GameDetailViewModel
) : BaseGameDetailItemViewHolder(binding.root, downloadButton, viewModel) {
    override fun bind(data: GameDetailData) {
        super.bind(data)

        // With no brief, nothing below runs, so these views keep whatever they showed before.
        val brief = data.linkGameBrief ?: return

        binding.run {
            titleTv.setTextColor(getColorByIdWithContext(2131100636, context))
            briefTv.setTextColor(getColorByIdWithContext(2131100638, context))
            divider.setBackgroundColor(getColorByIdWithContext(2131100679, context))
            expandTv.background = getDrawableByIdWithContext(R.drawable.bg_ui_surface_expand_gradient, context)
            expandTv.setTextColor(getColorByIdWithContext(2131100643, context))

            titleTv.text = brief.name

            tagScrollView.setVisibilityWithCallback(brief.gameTags.isNullOrEmpty()) {
                refreshTags(brief.gameTags)
            }

            // The description goes through TextHelper.buildWrappedText with a LinkAction before
            // display, so it may be more than plain text.
            briefTv.text = TextHelper.buildWrappedText(context, brief.des, action = TextHelper.LinkAction(context, ""))
            // Posted so it runs after a layout pass. Before layout, lineCount is 0 and layout is
            // null, which would always hide the expand button.
            briefTv.post { updateExpandVisibility(binding) }
            expandTv.setOnClickListener { onExpandClick(brief, it) }

            // The divider takes the same emptiness check as the award row.
            divider.setViewGoneOrVisible(brief.awardData.isEmpty())
            awardScrollView.setVisibilityWithCallback(brief.awardData.isEmpty()) {
                refreshAwards(brief.awardData)
            }
        }
    }

    private fun refreshTags(tags: List<GameBrief.GameTag>) {
        // Children are built only when the container is empty. If it already has children, the
        // tags list is not read at all, and the existing views are restyled instead.
        if (binding.tagContainer.childCount == 0) {
            tags.forEachIndexed { index, tag ->
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val tagBinding = ItemGameDetailBriefTagBinding.inflate(inflater)
                tagBinding.root.text = tag.name
                tagBinding.root.setOnClickListener { onTagClick(index, tag, it) }
                val params = LinearLayout.LayoutParams(WRAP_CONTENT, 24F.dpToPx()).apply {
                    // Only the first tag has no left margin, so tags sit 4dp apart and the row
                    // starts flush.
                    if (index != 0) {
                        leftMargin = 4F.dpToPx()
                    }
                }
                binding.tagContainer.addView(tagBinding.root, params)
            }
        } else {
            // The safe cast skips any child that is not a TextView, so only text tags get their
            // colour and background reset.
            repeat(binding.tagContainer.childCount) { index ->
                (binding.tagContainer.getChildAt(index) as? TextView)?.let {
                    it.setTextColor(getColorByIdWithContext(2131100642, it.context))
                    it.background = getDrawableByIdWithContext(
                        com.gh.gamecenter.common.R.drawable.bg_shape_ui_container_1_stroke_radius_6,
                        it.context
                    )
                }
            }
        }
    }

    private fun refreshAwards(awards: List<GameBrief.AwardData>) {
        // Same rule as the tags: inflate while empty, otherwise restyle the children already in
        // the row.
        if (binding.awardContainer.childCount == 0) {
            awards.forEachIndexed { index, award ->
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val awardBinding = ItemGameDetailBriefAwardBinding.inflate(inflater)
                ImageUtils.display(awardBinding.iconIv, award.icon)
                awardBinding.nameTv.text = award.award
                awardBinding.typeTv.text = award.awardType
                awardBinding.root.setOnClickListener { onAwardClick(award, index, it) }
                val params = LinearLayout.LayoutParams(WRAP_CONTENT, 26F.dpToPx()).apply {
                    // The first award sits flush and each later one is 24dp from the one before
                    // it.
                    leftMargin = if (index == 0) 0 else 24F.dpToPx()
                }
                binding.awardContainer.addView(awardBinding.root, params)
            }
        } else {
            repeat(binding.awardContainer.childCount) { index ->
                binding.awardContainer.getChildAt(index)!!.let {
                    it.findViewById<SimpleDraweeView>(R.id.iconIv)?.updateRoundingParams {
                        setBorderColor(getColorByIdWithContext(2131100687, context))
                    }
                    it.findViewById<TextView>(R.id.nameTv)?.setTextColor(
                        getColorByIdWithContext(2131100642, context)
                    )
                    it.findViewById<TextView>(R.id.typeTv)?.setTextColor(
                        getColorByIdWithContext(2131100638, context)
                    )
                }
            }
        }
    }

    private fun onTagClick(index: Int, tag: GameBrief.GameTag, view: View) {
        // index + 1 makes the position 1-based, so the third tag (index 2) is reported as 3. The
        // tag name is also sent as the link text.
        AnalyticsTracker.trackBriefClick(
            gameId, gameName, gameStatus, "", moduleType,
            gameDetail?.linkGameBrief?.name,
            sequence,
            "",
            index + 1,
            linkText = tag.name,
            downloadStatus = downloadStatusText
        )
        // The tag name is passed both as the title and as the tag to open.
        TagsActivity.newIntent(context, tag.name, tag.name, "", "", null).run {
            context.startActivity(this)
        }
    }

    private fun onAwardClick(award: GameBrief.AwardData, index: Int, view: View) {
        // An award with no link does nothing on click and is not tracked either.
        award.link?.let { link ->
            GameRouter.openLink(context, link, "", "")
            // The link's target, type and text are reported together with the award name and its
            // 1-based position.
            AnalyticsTracker.trackBriefClick(
                gameId, gameName, gameStatus, "", moduleType,
                gameDetail?.linkGameBrief?.name,
                sequence,
                award.award,
                index + 1,
                link.link, link.type, link.text,
                downloadStatusText
            )
        }
    }

    private fun onExpandClick(brief: GameBrief, view: View) {
        // No position is passed here, unlike the tag and award clicks.
        AnalyticsTracker.trackBriefClick(
            gameId, gameName, gameStatus, "", moduleType, brief.name, sequence, "",
            downloadStatus = downloadStatusText
        )
        // The dialog shows the whole unwrapped des text, not the built text shown in briefTv.
        GameDetailScrollableTextDialogFragment.show(context, "", brief.des, "", "", false)
    }

    companion object {
        // The expand button is shown only when the content is cut off on its third line
        private fun updateExpandVisibility(binding: ItemGameDetailBriefBinding) {
            // For example, a description that fits in two lines gives lineCount 2, so the button
            // stays hidden. If the third line (index 2) has 5 characters cut off, the button
            // shows. A missing layout counts as 0, so the button is hidden.
            val hasExpand = binding.briefTv.lineCount == 3 && (binding.briefTv.layout?.getEllipsisCount(2) ?: 0) > 0
            binding.expandTv.visibility = if (hasExpand) View.VISIBLE else View.GONE
        }
    }
}
