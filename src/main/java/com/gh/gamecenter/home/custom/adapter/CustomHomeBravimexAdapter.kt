/*
 * Binds comment cards in a row where every card but the last is narrowed so the next one peeks in.
 * Each bind reads the entry from displayItems, passes it to BravimexCommentViewHolder.bind, then
 * rewires the card's taps: four areas end in the mItemClick callback, while the end button and the
 * badge dialog report to the CommentPresenter.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.HomeBravimexItemCustomBinding
import com.gh.gamecenter.entity.BravimexCommentEntity
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.layoutInflater
import app.tracking.setVisibleOrHide
import app.analytics.DialogHelper
import app.analytics.GameBbsTracker
import app.presenter.CommentPresenter
import app.home.viewholder.BravimexCommentViewHolder

class CustomHomeBravimexAdapter(
    context: Context,
    private val childEventHelper: CommentPresenter,
    private val mItemClick: (View, Int, BravimexCommentEntity) -> Unit
) : CustomBaseChildAdapter<BravimexCommentEntity, BravimexCommentViewHolder>(context) {

    private val screenWidth by lazy { context.resources.displayMetrics.widthPixels }

    override fun getItemKey(t: BravimexCommentEntity): String = t.id

    override fun onBindViewHolder(holder: BravimexCommentViewHolder, position: Int) {
        holder.itemView.setPadding(
            dpToPxFloat(16f), 0, 0, dpToPxFloat(12f)
        )
        // The last card is nearly full width, the others leave room for the next one
        holder.itemView.layoutParams?.width = if (position == itemCount - 1) {
            screenWidth - dpToPxFloat(4f)
        } else {
            screenWidth - dpToPxFloat(60f)
        }
        val item = displayItems[position]
        holder.bind(item)
        with(holder.binding) {
            // The flag is true on every card except the last; the block that logs the tap and
            // calls onTagClicked is wired only through this call.
            all.setVisibleOrHide(position != itemCount - 1) {
                all.setOnClickListener {
                    GameBbsTracker.trackHomeShareWallButtonClick("卡片末尾")
                    childEventHelper.onTagClicked()
                }
            }
            // The block reads the badge with !!, so it relies on running only when badge == null
            // is false.
            sdvUserBadge.setVisibleOrHide(item.comment.user.badge == null) {
                val badge = item.comment.user.badge!!
                ImageUtils.display(sdvUserBadge, badge.displayIcon)
                sdvUserBadge.setOnClickListener {
                    DialogHelper.showViewBadgeDialog(context, item.comment.user.badge) {
                        childEventHelper.onRatingClicked(item.comment)
                    }
                }
            }
            // Rewired on every bind so a recycled holder drops the previous entry and position.
            userIconContainer.setOnClickListener {
                onContentClick(position, item, it)
            }
            userName.setOnClickListener {
                // performClick fires the icon container's listener, so mItemClick receives the
                // container view, not the name.
                onFollowClick(this, it)
            }
            bravimexBackground.setOnClickListener {
                onAvatarClick(position, item, it)
            }
            ratingBlock.setOnClickListener {
                onFooterClick(position, item, it)
            }
        }
    }

    private fun onContentClick(position: Int, bravimex: BravimexCommentEntity, view: View) {
        mItemClick(view, position, bravimex)
    }

    private fun onFollowClick(binding: HomeBravimexItemCustomBinding, view: View) {
        binding.userIconContainer.performClick()
    }

    private fun onAvatarClick(position: Int, bravimex: BravimexCommentEntity, view: View) {
        mItemClick(view, position, bravimex)
    }

    private fun onFooterClick(position: Int, bravimex: BravimexCommentEntity, view: View) {
        mItemClick(view, position, bravimex)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BravimexCommentViewHolder {
        val binding = HomeBravimexItemCustomBinding.inflate(parent.layoutInflater, parent, false)
        return BravimexCommentViewHolder(binding)
    }
}
