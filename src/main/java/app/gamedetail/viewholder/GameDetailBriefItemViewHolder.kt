/*
 * Renders the brief section of a game detail page: a title, a horizontal row of tag chips, a
 * description that can be opened in full, and a row of awards. Each bind applies colors and fills
 * the views. The tags and awards go to builders that inflate child views only while their
 * container is empty; otherwise the builders just recolor the children already there. Whether the
 * description gets an expand button is decided after layout by a posted check. Tapping a tag, a
 * linked award or the expand button logs a tracking event before navigating.
 */
package app.gamedetail.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.forEach
import androidx.core.view.isVisible
import app.analytics.GameRouter
import app.gamedetail.GameDetailViewModel
import app.tracking.*
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemGameDetailBriefAwardBinding
import com.gh.gamecenter.databinding.ItemGameDetailBriefBinding
import com.gh.gamecenter.databinding.ItemGameDetailBriefTagBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameBrief
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.tag.TagsActivity
import gamedetail.dialog.ScrollableTextDialogFragment

internal class GameDetailBriefItemViewHolder(
    val viewBinding: ItemGameDetailBriefBinding,
    downloadButton: DownloadButton?,
    viewModel: GameDetailViewModel
) : GameDetailViewHolder(viewBinding.root, downloadButton, viewModel) {
    override fun bindData(data: GameDetailData) {
        super.bindData(data)
        // Without a brief the method returns before touching any view, so the views keep whatever
        // an earlier bind set.
        val linkGameBrief = data.linkGameBrief ?: return

        viewBinding.run {
            // Colors and the expand gradient are reapplied on every bind, so each rebind picks up
            // the current resource values.
            titleTv.setTextColor(getColorCompat(R.color.text_primary, context))
            briefTv.setTextColor(getColorCompat(R.color.text_secondary, context))
            divider.setBackgroundColor(getColorCompat(R.color.ui_divider, context))
            expandTv.background = getDrawableCompat(R.drawable.bg_ui_surface_expand_gradient, context)
            expandTv.setTextColor(getColorCompat(R.color.text_theme, context))
            
            titleTv.text = linkGameBrief.name

            // The tag row's visibility is keyed on a null or empty tag list, and the block fills
            // or recolors the tag chips.
            tagScrollView.setVisibleOrHide(linkGameBrief.gameTags.isNullOrEmpty()) {
                onTagsChanged(linkGameBrief.gameTags)
            }

            briefTv.text = RichTextHelper.format(context, linkGameBrief.des, "", handler = RichTextHelper.Handler())
            // Posted so the check runs after briefTv has been laid out with the new text; before
            // that, lineCount and layout would not reflect it.
            briefTv.post {
                updateExpandVisibility()
            }
            // The listener captures this bind's brief, so the dialog shows the description that
            // was last bound.
            expandTv.setOnClickListener {
                onMoreClick(linkGameBrief)
            }

            // The divider and the award row both key on awardData being empty; awardData is read
            // without a null check, unlike gameTags.
            divider.goneIf(linkGameBrief.awardData.isEmpty())
            awardScrollView.setVisibleOrHide(linkGameBrief.awardData.isEmpty()) {
                onAwardsChanged(linkGameBrief.awardData)
            }
        }
    }

    private fun onAwardsChanged(awardList: List<GameBrief.AwardData>) {
        // Award views are built only while the container is empty. On later binds the existing
        // rows are kept and recolored, so a different award list on a rebind does not replace
        // them.
        if (viewBinding.awardContainer.childCount == 0) {
            awardList.forEachIndexed { index, item ->
                val binding = ItemGameDetailBriefAwardBinding.inflate(context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                binding.iconIv.load(item.icon)
                binding.nameTv.text = item.award
                binding.typeTv.text = item.awardType
                // A tap does nothing unless the award has a link. With a link it opens it and logs
                // the click with a 1-based position, so the third award logs positionIndex 3.
                binding.root.setOnClickListener {
                    item.link?.let {
                        GameRouter.openLink(context, it, "", "")
                        SensorsBridge.logGameDetailAwardClick(
                            gameId = gameId,
                            gameName = gameName,
                            gameType = gameType,
                            gameOnClickPosition = "",
                            moduleName = moduleType,
                            moduleContent = data?.linkGameBrief?.name,
                            sequence = sequence,
                            awardName = item.award,
                            positionIndex = index + 1,
                            linkType = it.type,
                            linkTypeName = it.link,
                            linkContent = it.text,
                            operateType = buttonText
                        )
                    }
                }
                // The binding is inflated without a parent, so layout params are given here:
                // wrap-content width, 26dp height, and a 24dp left gap before every award except
                // the first.
                viewBinding.awardContainer.addView(binding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 26f.dpToPxFloat()).apply {
                    leftMargin = if (index == 0) 0 else 24f.dpToPxFloat()
                })
            }
        } else {
            // On the rebind path, each existing award row gets its icon rounding and its name and
            // type colors reapplied from the current resources.
            viewBinding.awardContainer.forEach { view ->
                view.findViewById<SimpleDraweeView>(R.id.iconIv)?.let {
                    it.updateRoundingParams {
                        u(getColorCompat(R.color.ui_surface, context))
                    }
                }
                view.findViewById<TextView>(R.id.nameTv)?.setTextColor(getColorCompat(R.color.text_tertiary, context))
                view.findViewById<TextView>(R.id.typeTv)?.setTextColor(getColorCompat(R.color.text_secondary, context))
            }
        }
    }

    // Show the expand button only when the third line of the brief is ellipsized
    private fun updateExpandVisibility() {
        // getEllipsisCount(2) reads the third line by zero-based index; a null layout counts as no
        // ellipsis, which hides the button.
        viewBinding.expandTv.isVisible = viewBinding.briefTv.lineCount == 3 && (viewBinding.briefTv.layout?.getEllipsisCount(2) ?: 0) > 0
    }

    private fun onTagsChanged(gameTags: List<GameBrief.GameTag>) {
        // Like the awards, tag chips are inflated only into an empty container, and later binds
        // only re-theme the chips already there.
        if (viewBinding.tagContainer.childCount == 0) {
            gameTags.forEachIndexed { index, item ->
                val binding = ItemGameDetailBriefTagBinding.inflate(context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                binding.root.text = item.name
                // Logs the tag click with its 1-based position and its name as the keyword, then
                // opens TagsActivity with the tag name as both url and title.
                binding.root.setOnClickListener {
                    SensorsBridge.logGameDetailModuleClick(
                        gameId = gameId,
                        gameName = gameName,
                        gameType = gameType,
                        gameOnClickPosition = "",
                        moduleName = moduleType,
                        moduleContent = data?.linkGameBrief?.name,
                        sequence = sequence,
                        awardName = "",
                        positionIndex = index + 1,
                        keyword = item.name,
                        operateType = buttonText
                    )
                    context.startActivity(TagsActivity.buildIntent(
                        context = context,
                        url = item.name,
                        title = item.name,
                        contentId = "",
                        tag = ""
                    ))
                }
                // Each chip is 24dp tall, with a 4dp left gap before every chip after the first.
                viewBinding.tagContainer.addView(binding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 24f.dpToPxFloat()).apply {
                    leftMargin = if (index == 0) 0 else 4f.dpToPxFloat()
                })
            }
        } else {
            // Children that are not TextViews are skipped when re-theming.
            viewBinding.tagContainer.forEach {
                if (it is TextView) {
                    it.setTextColor(getColorCompat(R.color.text_tertiary, it.context))
                    it.background = getDrawableCompat(R.drawable.bg_shape_ui_container_1_stroke_radius_6, it.context)
                }
            }
        }
    }

    /**
     * Logs the click without a position index, then shows the full description in a scrollable
     * dialog with an empty title.
     */
    private fun onMoreClick(linkGameBrief: GameBrief) {
        SensorsBridge.logGameDetailModuleClick(
            gameId = gameId,
            gameName = gameName,
            gameType = gameType,
            gameOnClickPosition = "",
            moduleName = moduleType,
            moduleContent = linkGameBrief.name,
            sequence = sequence,
            awardName = "",
            operateType = buttonText
        )

        ScrollableTextDialogFragment.showDialog(context, "", linkGameBrief.des)
    }

}
