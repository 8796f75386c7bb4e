/*
 * Binds a PK voting card, or collapses it to zero height and zero margins when the item carries no
 * PK entity. For items whose link type is "pk", view binding is handed to
 * GameDetailContentRecommendItemViewHolder.bindView with three callbacks: vote left, vote right
 * and jump. Each callback records analytics from the global page track data, and the vote
 * callbacks also post the vote through the view model. Vote results come back on
 * viewModel.pkVoteData and are applied to the PK view only when the event's id matches the entity
 * of the current bind. The pkEntity field is the shared state that the callbacks and that observer
 * read.
 */
package com.gh.gamecenter.home.custom.viewholder

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.gh.gamecenter.common.entity.PKEntity
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.databinding.ItemPkBinding
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailContentRecommendItemViewHolder
import com.gh.gamecenter.home.custom.CustomPageViewModel
import handler.CustomCardActionHandler
import home.custom.CardItem
import home.custom.CustomPKItem
import app.crash.GlobalActivityState
import helper.AnalyticsTracker

class CustomPKItemViewHolder(viewModel: CustomPageViewModel,
                             private val lifecycleOwner: LifecycleOwner,
                             val binding: ItemPkBinding) : BaseCustomViewHolder(viewModel, binding.root) {

    private val eventHandler by lazy(LazyThreadSafetyMode.NONE) { CustomCardActionHandler(viewModel) }

    override val eventTracker: CustomCardActionHandler
        get() = eventHandler

    private var pkEntity: PKEntity? = null

    /**
     * The vote observer reads the current bind through fields, so one registration per holder
     * serves every later bind.
     */
    private var isPkVoteObserved = false

    override fun bind(item: CardItem) {
        super.bind(item)

        // Returns without touching the views when the item is not a CustomPKItem or has no link,
        // so the layout from the previous bind stays as it was.
        val data = (item as? CustomPKItem)?.link ?: return
        // Kept in a field rather than a local so the callbacks and the vote observer always see
        // the entity of the latest bind on this recycled holder.
        pkEntity = (item as? CustomPKItem)?.pkEntity

        if (pkEntity == null) {
            // 没有PK数据时隐藏布局
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Zero height plus zero margins makes the row take no space in the list while it
                // stays attached.
                height = 0
                setMargins(0, 0, 0, 0)
            }
            return
        }
        pkEntity?.let { pk ->
            binding.apply {
                if (data.type == "pk") {
                    // The observer is only registered while the user has not joined; an already
                    // joined PK just shows its start button.
                    if (!pkView.isJoined()) {
                        if (!isPkVoteObserved) {
                        isPkVoteObserved = true
                        // Tied to lifecycleOwner, so LiveData stops delivering once that owner is
                        // destroyed.
                        viewModel.pkVoteData.observe(lifecycleOwner, {
                            // Peeking first leaves events for other cards unconsumed; only a
                            // matching id consumes the event below.
                            val voteId = it.peekContent().first
                            if (voteId == pkEntity?.id) {
                                val isVoted = it.getContentIfNotHandled()
                                if (isVoted != null) {
                                    // Checked again because the view may have been marked joined
                                    // between registration and delivery, and the vote must not be
                                    // applied twice.
                                    if (!pkView.isJoined()) {
                                        pkView.isJoined(isVoted.second)
                                        // The count comes from the entity held at the time the
                                        // event arrives.
                                        participantCountTv.text = "已有${pkEntity?.participantCount}人参与"
                                        pkView.refreshView()
                                    }
                                }
                            }
                        })
                        }
                    } else {
                        pkView.showStartButton()
                    }
                    root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // Restores the size the empty case zeroed out, because this holder may
                        // have been collapsed on an earlier bind.
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        val margin = dpToPx(16f)
                        setMargins(margin, margin, margin, margin)
                    }
                    // The lambdas are passed in the order left vote, right vote, jump.
                    GameDetailContentRecommendItemViewHolder.bindView(itemView.context,
                            this,
                            pk,
                            {
                                pkEntity?.let {
                                    AnalyticsTracker.trackPkVote(
                                            GlobalActivityState.getPageTrackData().pageName,
                                            GlobalActivityState.getPageTrackData().pageId,
                                            GlobalActivityState.getPageTrackData().pageBusinessId,
                                            it.id,
                                            it.title,
                                            it.leftPkGame.gameId,
                                            clickLocation = "选项"
                                    )
                                    // true marks the left option.
                                    viewModel.postPkVote(it.id, true)
                                }
                            },
                            {
                                pkEntity?.let {
                                    AnalyticsTracker.trackPkVote(
                                            GlobalActivityState.getPageTrackData().pageName,
                                            GlobalActivityState.getPageTrackData().pageId,
                                            GlobalActivityState.getPageTrackData().pageBusinessId,
                                            it.id,
                                            it.title,
                                            it.rightPkGame.gameId,
                                            clickLocation = "选项"
                                    )
                                    // false marks the right option, and the tracked game id is the
                                    // right game's.
                                    viewModel.postPkVote(it.id, false)
                                }
                            },
                            {
                                pkEntity!!.let {
                                    // Missing link fields are sent as empty strings.
                                    AnalyticsTracker.trackPkJump(
                                            GlobalActivityState.getPageTrackData().pageName,
                                            GlobalActivityState.getPageTrackData().pageId,
                                            GlobalActivityState.getPageTrackData().pageBusinessId,
                                            it.id,
                                            it.title,
                                            "",
                                            it.link?.type ?: "",
                                            it.link?.url ?: "",
                                            it.link?.title ?: "",
                                            "跳转链接"
                                    )
                                }
                            })
                }
            }
        }

    }
}
