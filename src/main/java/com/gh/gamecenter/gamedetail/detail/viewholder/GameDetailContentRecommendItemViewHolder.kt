/*
 * Binds a game-detail recommendation item that shows a PK card with two vote options, an end-time
 * line, a participant count and an optional link. `bind` reads the recommendation and PK from
 * `GameDetailData`. It collapses the item when there is no PK and fully lays it out only for the
 * "pk" link type. The companion `bindView` fills the `ItemPkBinding` and wires three callbacks;
 * the holder supplies callbacks that log analytics and post votes through the view model. Vote
 * results come back through `pkVoteLive` and update the same views.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.PKEntity
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.ItemPkBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import app.utils.TimeUtils
import app.crash.GlobalActivityState
import app.analytics.GameRouter
import helper.AnalyticsTracker

/**
 * `lifecycleOwner` scopes the `pkVoteLive` observer registered in `bind`, so the observer stops
 * receiving events when that owner is destroyed.
 */
class GameDetailContentRecommendItemViewHolder(val binding: ItemPkBinding, downloadButton: DownloadButton?, viewModel: GameDetailViewModel, private val lifecycleOwner: LifecycleOwner) : BaseGameDetailItemViewHolder(binding.root, downloadButton, viewModel) {

    /**
     * Holds the PK from the latest `bind`; the click lambdas read this field when clicked, not
     * when bound, so they act on whatever PK is current at that moment.
     */
    private var pkEntity: PKEntity? = null
    companion object {
        private const val PK_LINK_TYPE = "pk"
        private const val DATE_PATTERN = "yyyy.MM.dd HH:mm:ss"

        /**
         * Sets every colour and drawable from `context` on each call, then pushes `pkEntity` into
         * `pkView` and attaches the two option callbacks and the link callback.
         */
        fun bindView(
            context: Context,
            binding: ItemPkBinding,
            pkEntity: PKEntity,
            onPositiveClickAction: () -> Unit,
            onNegativeClickAction: () -> Unit,
            onLinkClickAction: () -> Unit
        ) {
            binding.root.background =
                R.drawable.bg_shape_f8_radius_8.getDrawableByIdWithContext(context)
            binding.pkTitleTv.setTextColor(
                R.color.text_secondary.getColorByIdWithContext(context)
            )
            binding.endDateTv.setTextColor(
                R.color.text_quaternary.getColorByIdWithContext(context)
            )
            binding.statisticsTv.setTextColor(R.color.text_tertiary.getColorByIdWithContext(context))
            binding.linkTv.background = R.drawable.up_dy_label.getDrawableByIdWithContext(context)
            binding.linkTv.setTextColor(R.color.theme.getColorByIdWithContext(context))
            binding.pkView.setData(pkEntity)
            binding.pkView.onPositiveClick = onPositiveClickAction
            binding.pkView.onNegativeClick = onNegativeClickAction
            binding.pkTitleTv.text = pkEntity.title
            // The prefix depends only on `isEnded`; the time itself is `time.end` formatted with
            // `DATE_PATTERN`.
            val finishFlag = if (pkEntity.isEnded) "已" else "将"
            binding.endDateTv.text = "${finishFlag}于${
                TimeUtils.formatTime(
                    pkEntity.time.end,
                    DATE_PATTERN
                )
            }结束"
            // For example, a `totalVotes` of 120 puts 120 inside this fixed phrase.
            binding.statisticsTv.text = "已有${pkEntity.totalVotes}人参与"
            // The link button is hidden when the PK has no link; otherwise it opens the link
            binding.linkTv.setVisibilityWithCallback(pkEntity.link == null){
                // Navigation happens here before `onLinkClickAction` runs, and the callback runs
                // even when `link` is null at click time.
                binding.linkTv.setOnClickListener {
                    pkEntity.link?.let { linkEntity ->
                        GameRouter.openLink(context, linkEntity, "内容推荐-PK", "")
                    }
                    onLinkClickAction()
                }
            }
        }
    }
    override fun bind(data: GameDetailData) {
        super.bind(data)
        val detailEntity = data.linkContentRecommend
        // Returning here leaves the height and margins as they were set by any earlier bind of
        // this holder.
        if(detailEntity == null) {
            return
        }
        pkEntity = data.pkData
        if(pkEntity == null){
            // No PK to show: collapse the item
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Zero height and margins let the item stay in the list while taking no space.
                height = 0
                setMargins(0, 0, 0, 0)
            }
            return
        }
        // Only the "pk" type restores the layout and binds content; any other type keeps the
        // previous layout untouched.
        if(detailEntity.type == PK_LINK_TYPE){
            // `hasEntity` is false until `bindView` below calls `setData`, so the observer is
            // added only on the first bind. Later binds just refresh the view.
            if(!binding.pkView.hasEntity()){
                // Update the PK view when a vote result for this PK arrives
                viewModel.pkVoteLive.observe(lifecycleOwner){ event ->
                    if(event.peekContent().first == pkEntity?.id){
                        // The id was checked on the peeked content, so this call consumes only
                        // events meant for this PK.
                        event.getContentIfNotHandled()?.let {
                            if(binding.pkView.hasEntity()){
                                binding.pkView.vote(it.second)
                                binding.statisticsTv.text = "已有${pkEntity?.totalVotes}人参与"
                                binding.pkView.startResultAnimation()
                            }
                        }
                    }
                }
            }else {
                // The view already holds a PK from an earlier bind, so only its displayed state is
                // refreshed.
                binding.pkView.refreshState()

            }
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // 16dp on the left, top and right and 8dp at the bottom; `WRAP_CONTENT` undoes the
                // collapse applied when `pkData` is null.
                setMargins(16F.dpToPx(), 16F.dpToPx(), 16F.dpToPx(), 8F.dpToPx())
            }
            // `pkEntity` is non-null here because of the early return above; the first lambda
            // handles the first option.
            bindView(context, binding, pkEntity!!, {
                // Re-checked because the field may have been reassigned by the time the click
                // arrives.
                if (pkEntity == null) {
                    return@bindView
                }
                // The current page and the page before it are read at click time for the analytics
                // event.
                val pageName = GlobalActivityState.getTopPage().pageName
                val pageId = GlobalActivityState.getTopPage().pageId
                val pageSource = GlobalActivityState.getPreviousPage().pageName
                AnalyticsTracker.logPkOptionClick(pageName, pageId, pageSource, pkEntity!!.id, pkEntity!!.title, pkEntity!!.option1.text,
                    clickType = "选项")
                // `true` marks the first option and `false` the second; the result returns through
                // `pkVoteLive`.
                viewModel.postPkVote(pkEntity!!.id, true)
            }, {
                if (pkEntity == null) {
                    return@bindView
                }
                val pageName = GlobalActivityState.getTopPage().pageName
                val pageId = GlobalActivityState.getTopPage().pageId
                val pageSource = GlobalActivityState.getPreviousPage().pageName
                AnalyticsTracker.logPkOptionClick(pageName, pageId, pageSource, pkEntity!!.id, pkEntity!!.title, pkEntity!!.option2.text,
                    clickType = "选项")
                viewModel.postPkVote(pkEntity!!.id, false)
            }) {
                // The trailing lambda runs after the link is opened and logs a module click and
                // then a PK link click.
                AnalyticsTracker.logGameDetailModuleClick(
                    gameId,
                    gameName,
                    gameStatus,
                    "组件内容",
                    moduleType,
                    pkEntity?.title,
                    sequence,
                    null,
                    null,
                    pkEntity?.link?.type,
                    pkEntity?.link?.link,
                    pkEntity?.link?.text,
                    downloadStatusText
                )
                val pageName = GlobalActivityState.getTopPage().pageName
                val pageId = GlobalActivityState.getTopPage().pageId
                val pageSource = GlobalActivityState.getPreviousPage().pageName
                // Missing link fields are sent as empty strings instead of null.
                AnalyticsTracker.logPkLinkClick(
                    pageName,
                    pageId,
                    pageSource,
                    pkEntity!!.id,
                    pkEntity!!.title,
                    "",
                    pkEntity!!.link?.type ?: "",
                    pkEntity!!.link?.link ?: "",
                    pkEntity!!.link?.text ?: "",
                    "跳转链接"
                )
            }
        }
    }
}
