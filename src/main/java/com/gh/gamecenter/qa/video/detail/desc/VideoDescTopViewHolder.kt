/*
 * Binds a forum video's header row: author info, follow button, a title with optional tag icons, a
 * summary, an activity tag, a section, like, collect, share and comment counts, and a collapsible
 * title and summary area. bindEntity fills the views and wires each click to a companion handler,
 * then bindExpandLayout posts a measurement that runs after layout. toggleExpand then animates the
 * container between the two measured heights. isExpanded, collapsedHeight and expandedHeight are
 * constructor vars shared by measuring, animating and toggling. Handlers reach the two view models
 * through the holder: likes and comments go to the detail view model, follows to mViewModel.
 */
package com.gh.gamecenter.qa.video.detail.desc

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.ShareUtils
import com.gh.gamecenter.common.utils.captureViewBitmap
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorById
import com.gh.gamecenter.common.utils.getDrawableById
import com.gh.gamecenter.common.utils.invokeIfNotThrottled
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.ItemVideoDescTopBinding
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import app.forum2.MoreFunctionPanelDialog
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailViewModel
import helper.AnalyticsTracker
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import app.utils.NumberFormatter
import app.utils.CenteredImageSpan as IconSpan
import account.UserSession

/**
 * A height of zero means it has not been measured yet; updateTitleHeight fills it in once and
 * keeps any nonzero value.
 */
class VideoDescTopViewHolder(
    val binding: ItemVideoDescTopBinding,
    var isExpanded: Boolean,
    var collapsedHeight: Int,
    var expandedHeight: Int,
    val mVideoDetailViewModel: ForumVideoDetailViewModel,
    val mViewModel: VideoDescViewModel
) : BaseRecyclerViewHolder<Any>(binding.root) {

    /**
     * False while a height animation runs; toggleExpand checks it before starting a new animator.
     */
    private var animationEnabled = true

    /**
     * Builds an off-screen row holding the essence icon (4dp right margin) when choicenessStatus
     * is "pass" and the original label (8dp right margin) when original is "yes". It then captures
     * the row as a bitmap that bindEntity draws as the title's first character.
     */
    fun buildTagIcons(entity: ForumVideoEntity): Bitmap? {
        val context = binding.root.context
        return LinearLayout(binding.root.context).apply {
            setVerticalGravity(android.view.Gravity.CENTER)
            if (entity.choicenessStatus == "pass") {
                addView(
                    ImageView(context).apply {
                        setImageResource(R.drawable.ic_essence)
                    },
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, dpToPx(4f), 0)
                    }
                )
            }
            if (entity.original == "yes") {
                addView(
                    ImageView(context).apply {
                        setImageResource(R.drawable.label_original)
                    },
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, dpToPx(8f), 0)
                    }
                )
            }
        }.captureViewBitmap()
    }

    /**
     * Returns the pixel height of the first `lines` lines, or of all lines when `lines` is 0 or
     * less, read as the top of that line index in the text layout plus compound padding. For
     * example, lines = 2 gives getLineTop(2), the bottom of the second line. The result is 0 when
     * the view is GONE or has no layout yet.
     */
    fun measureTextHeight(view: TextView, lines: Int = 0): Int {
        if (view.visibility == View.GONE) return 0
        val layout = view.layout ?: return 0
        val lineHeight = try {
            layout.getLineTop(if (lines > 0) lines else view.lineCount)
        } catch (e: ArrayIndexOutOfBoundsException) {
            layout.getLineTop(view.lineCount)
        }
        return lineHeight + view.compoundPaddingTop + view.compoundPaddingBottom
    }

    fun bindExpandLayout(entity: ForumVideoEntity) {
        // Posting delays measuring until after layout, because before that titleTv.layout is null
        // and every height would measure as 0.
        binding.root.post {
            updateTitleHeight(entity)
        }
        binding.expandMoreIv.setOnClickListener {
            toggleExpand()
        }
    }

    private fun updateTitleHeight(entity: ForumVideoEntity) {
        // Collapsed means two title lines. Expanded means the full title plus the summary plus its
        // top margin, but only while the summary is visible: a 40px title, a 60px summary and an
        // 8px margin give 108px.
        collapsedHeight = collapsedHeight.takeIf { it != 0 } ?: measureTextHeight(binding.titleTv, 2)
        expandedHeight = expandedHeight.takeIf { it != 0 } ?: (measureTextHeight(binding.titleTv) + measureTextHeight(binding.desTv) + if (binding.desTv.visibility == View.VISIBLE) (binding.desTv.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 else 0)
        // maxLines is set together with the height so the title's line limit matches the state the
        // container opens in.
        if (isExpanded) {
            binding.titleTv.maxLines = Integer.MAX_VALUE
            setContainerHeight(expandedHeight)
        } else {
            binding.titleTv.maxLines = 2
            setContainerHeight(collapsedHeight)
        }
        // Holds the count of ellipsized characters on the title's last line; nonzero means the
        // two-line title was cut short.
        val lineCount = binding.titleTv.layout?.getEllipsisCount(binding.titleTv.lineCount - 1) ?: 0
        // The expand arrow is hidden only when collapsed with no summary and the title not
        // truncated, because then there is nothing more to reveal.
        binding.expandMoreIv.setViewGoneOrVisible(!isExpanded && entity.des.isEmpty() && lineCount == 0)
    }

    /**
     * Logs the tab event, then animates the container height for 300ms from the current state's
     * height to the other one.
     */
    private fun toggleExpand() {
        AnalyticsTracker.trackEvent(if (!isExpanded) "click_detail_tab_down" else "click_detail_tab_up")
        val valueAnimator = if (isExpanded) {
            ValueAnimator.ofInt(expandedHeight, collapsedHeight)
        } else {
            ValueAnimator.ofInt(collapsedHeight, expandedHeight)
        }
        valueAnimator.duration = 300L
        valueAnimator.addUpdateListener {
            setContainerHeight(it.animatedValue as Int)
        }
        // Block further toggles while the height animation is running
        valueAnimator.doOnStart {
            animationEnabled = false
            if (!isExpanded) binding.titleTv.maxLines = Integer.MAX_VALUE
        }
        valueAnimator.doOnEnd {
            if (isExpanded) binding.titleTv.maxLines = 2
            // isExpanded flips only when the animation ends, so while it runs the value still
            // names the starting state.
            isExpanded = !isExpanded
            animationEnabled = true
        }
        // During a running animation a new animator is built but never started, so a second tap is
        // dropped; its analytics event is still logged.
        if (animationEnabled) {
            valueAnimator.start()
        }
    }

    /**
     * Fills every view from the entity and wires the click handlers. As with the other
     * setViewGoneOrVisible calls, the argument is the condition for hiding: the badge is hidden
     * when there is none.
     */
    fun bindEntity(entity: ForumVideoEntity) {
        binding.userNameTv.text = entity.user.name
        ImageUtils.display(binding.badgeIv, entity.user.badge?.icon)
        binding.badgeIv.setViewGoneOrVisible(entity.user.badge == null)
        val sourceName = entity.ipSource?.regionName
        // The region is appended after another separator only when its name is non-empty;
        // otherwise the line ends with the formatted play count.
        binding.infoTv.text = if (sourceName.isNullOrEmpty()) {
            entity.user.count.fans.toString() + "粉丝 · " + NumberFormatter.formatCountWan(entity.playInfo.count)
        } else {
            entity.user.count.fans.toString() + "粉丝 · " + NumberFormatter.formatCountWan(entity.playInfo.count) + " · " + sourceName
        }
        binding.concernBtn.apply {
            // The follow button is hidden on the viewer's own post.
            this.setViewGoneOrVisible(entity.user.id == UserSession.getInstance().userId)
            text = if (entity.me.isFollower) "已关注" else "关注"
            background = getDrawableById(
                if (entity.me.isFollower)
                    R.drawable.button_round_grey_light
                else
                    R.drawable.button_round_primary_light, binding.root.context
            )
            setTextColor(if (entity.me.isFollower) getColorById(R.color.text_tertiary, binding.root.context) else getColorById(R.color.text_theme, binding.root.context))
        }
        // The leading space is the character the span replaces with the tag bitmap (range 0 to 1);
        // if the bitmap is null, the title keeps a plain leading space.
        binding.titleTv.text = if (entity.choicenessStatus == "pass" || entity.original == "yes") {
            SpannableStringBuilder(" ${entity.title}").apply {
                buildTagIcons(entity)?.let {
                    setSpan(IconSpan(binding.root.context, it), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
        } else {
            entity.title
        }
        binding.desTv.text = entity.des
        binding.desTv.setViewGoneOrVisible(entity.des.isEmpty())
        binding.activityNameTv.setViewGoneOrVisible(entity.activityTag == null)
        binding.activityNameTv.text = entity.activityTag?.name
        binding.activityNameTv.setOnClickListener {
            onActivityTagClick(entity, this, it)
        }
        binding.userAvatar.setImages(
            entity.user.border,
            entity.user.icon,
            entity.user.auth?.icon
        )
        binding.likeIv.setImageDrawable(getDrawableById(if (entity.me.isVoted) R.drawable.ic_forum_video_detail_liked else R.drawable.ic_forum_video_detail_like, binding.root.context))
        binding.likeCountTv.apply {
            text = entity.count.vote.toString()
            setTextColor(if (entity.me.isVoted) getColorById(R.color.text_theme, binding.root.context) else getColorById(R.color.text_tertiary, binding.root.context))
        }
        binding.collectIv.setImageDrawable(getDrawableById(if (entity.me.isVideoFavorite) R.drawable.ic_forum_video_detail_collected else R.drawable.ic_forum_video_detail_collect, binding.root.context))
        binding.collectCountTv.apply {
            text = entity.count.favorite.toString()
            setTextColor(if (entity.me.isVideoFavorite) getColorById(R.color.text_theme, binding.root.context) else getColorById(R.color.text_tertiary, binding.root.context))
        }
        binding.shareIv.setImageDrawable(getDrawableById(R.drawable.ic_forum_video_detail_share, binding.root.context))
        binding.commentTv.text = entity.count.comment.toString()
        // The section is shown only when the first section has both an id and a name;
        // onSectionClick relies on this to read sections[0].
        if (entity.sections.isEmpty() || entity.sections[0].id.isEmpty() || entity.sections[0].name.isEmpty()) {
            binding.sectionNameTv.visibility = View.GONE
        } else {
            binding.sectionNameTv.text = entity.sections[0].name
            binding.sectionNameTv.visibility = View.VISIBLE
            binding.sectionNameTv.setOnClickListener {
                onSectionClick(this, entity, it)
            }
        }
        // Called after the title and summary texts are set, so the posted measurement sees the
        // final text.
        bindExpandLayout(entity)
        binding.userAvatar.setOnClickListener {
            onAvatarClick(this, entity, it)
        }
        binding.userNameTv.setOnClickListener {
            onNicknameClick(this, entity, it)
        }
        binding.likeContainer.setOnClickListener {
            onLikeClick(this, entity, it)
        }
        binding.commentLayout.setOnClickListener {
            onCommentClick(this, entity, it)
        }
        binding.concernBtn.setOnClickListener {
            onFollowClick(entity, this, it)
        }
        binding.shareContainer.setOnClickListener {
            onShareClick(this, entity, it)
        }
        binding.badgeIv.setOnClickListener {
            onBadgeClick(this, entity, it)
        }
    }

    companion object {
        /**
         * Logs the button's current label, which is still the label from before the toggle. The
         * same-user check repeats the visibility rule of the button, and the toggle is throttled
         * per view id.
         */
        private fun onFollowClick(entity: ForumVideoEntity, holder: VideoDescTopViewHolder, view: View) {
            AnalyticsTracker.logFollowClick(entity.user.id ?: "", entity.user.name ?: "", holder.binding.concernBtn.text.toString())
            if (entity.user.id != UserSession.getInstance().userId) {
                invokeIfNotThrottled(view.id) {
                    if (entity.me.isFollower) {
                        holder.mViewModel.toggleFollow()
                    } else {
                        holder.mViewModel.toggleFollow()
                    }
                }
            }
        }

        private fun onShareClick(holder: VideoDescTopViewHolder, entity: ForumVideoEntity, view: View) {
            holder.shareVideo(entity)
            // A missing forum id is sent as empty, and a missing forum name falls back to the
            // fixed default name.
            AnalyticsTracker.trackForumContentEvent("click_detail_tab_share", entity.user.id ?: "", "视频贴", entity.bbs?.id ?: "", entity.bbs?.name ?: "综合论坛", entity.id)
        }

        private fun onBadgeClick(holder: VideoDescTopViewHolder, entity: ForumVideoEntity, view: View) {
            // The dialog's callback opens the author's badge wall with the badge icon, or with
            // null when there is no badge.
            DialogUtils.showBadgeDialog(holder.binding.root.context, entity.user.badge) {
                holder.binding.root.context.run {
                    GameRouter.openBadgeWall(this, entity.user.id, entity.user.name, entity.user.badge?.icon)
                }
            }
        }

        private fun onActivityTagClick(entity: ForumVideoEntity, holder: VideoDescTopViewHolder, view: View) {
            // A tag without a link does nothing.
            val link = entity.activityTag?.link ?: return
            holder.binding.root.context.run {
                GameRouter.openLink(this, link, "视频贴详情", "话题标签")
            }
        }

        private fun onSectionClick(holder: VideoDescTopViewHolder, entity: ForumVideoEntity, view: View) {
            holder.binding.root.context.run {
                // Only reachable from the listener bindEntity sets when sections[0] has an id and
                // a name.
                GameRouter.openForumSection(this, entity.bbs?.id, entity.sections[0].id,"视频贴详情")
            }
        }

        private fun onAvatarClick(holder: VideoDescTopViewHolder, entity: ForumVideoEntity, view: View) {
            holder.binding.root.context.run {
                GameRouter.openUserHome(this, entity.user.id, "视频详情", "")
                AnalyticsTracker.trackForumContentEvent("click_detail_tab_profile_photo", entity.user.id ?: "", "视频贴", entity.bbs?.id ?: "", entity.bbs?.name ?: "综合论坛")
            }
        }

        private fun onNicknameClick(holder: VideoDescTopViewHolder, entity: ForumVideoEntity, view: View) {
            holder.binding.root.context.run {
                GameRouter.openUserHome(this, entity.user.id, "视频详情", "")
                AnalyticsTracker.trackForumContentEvent("click_detail_tab_nickname", entity.user.id ?: "", "视频贴", entity.bbs?.id ?: "", entity.bbs?.name ?: "综合论坛")
            }
        }

        private fun onLikeClick(holder: VideoDescTopViewHolder, entity: ForumVideoEntity, view: View) {
            // Throttled to one action per 2000ms. The icon and count are updated at once from the
            // displayed text, so "12" becomes "13" on like. This requires likeCountTv to hold a
            // plain integer, as bindEntity sets it. Flipping entity.me.isVoted makes the next tap
            // take the other branch.
            invokeIfNotThrottled(view.id, 2000L) {
                if (entity.me.isVoted) {
                    holder.mVideoDetailViewModel.removeLike()
                    holder.binding.likeIv.setImageResource(R.drawable.ic_forum_video_detail_like)
                    holder.binding.likeCountTv.text = (holder.binding.likeCountTv.text.toString().toInt() - 1).toString()
                } else {
                    holder.mVideoDetailViewModel.like()
                    holder.binding.likeIv.setImageResource(R.drawable.ic_forum_video_detail_liked)
                    holder.binding.likeCountTv.text = (holder.binding.likeCountTv.text.toString().toInt() + 1).toString()
                }
                entity.me.isVoted = !entity.me.isVoted
            }
        }

        private fun onCommentClick(holder: VideoDescTopViewHolder, entity: ForumVideoEntity, view: View) {
            invokeIfNotThrottled(view.id) {
                // Sends true to observers of commentEvent; this holder does nothing more itself.
                holder.mVideoDetailViewModel.commentEvent.setValue(true)
            }
        }
    }

    /**
     * The share URL comes from a string resource formatted with the video's shortId. The cast
     * requires the holder's context to be an AppCompatActivity.
     */
    fun shareVideo(entity: ForumVideoEntity) {
        val normalEntity = NormalShareEntity(
            entity.id,
            binding.root.context.getString(R.string.share_community_video_url, entity.shortId),
            entity.poster,
            entity.title,
            entity.des,
            app.tracking.ShareHelper.ShareType.video, null
        )
        MoreFunctionPanelDialog.showDialog(binding.root.context as AppCompatActivity, arrayListOf(), normalEntity.shareTitle, normalEntity, "", "")
    }

    /**
     * Assigning layoutParams back makes the container lay out again at the new height.
     * toggleExpand calls this on every animation frame.
     */
    fun setContainerHeight(height: Int) {
        (binding.contentContainer.layoutParams as ConstraintLayout.LayoutParams).run {
            this.height = height
            binding.contentContainer.layoutParams = this
        }
    }
}
