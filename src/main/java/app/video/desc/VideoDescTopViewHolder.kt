/*
 * Renders the header of a forum video post: the author row with badge, fans count, time and
 * optional region, a follow button, a title that can start with an essence or original icon
 * bitmap, the description, activity and section tags, and the like, collect and share counters.
 * bind fills every view from one ForumVideoEntity. It also wires clicks to routing, tracking and
 * the detail view model's like, collect and follow calls. The title area collapses to two lines
 * and expands to the full title plus the description. bindTitleLayout measures both heights after
 * layout, stores them in the holder's fields and animates the container between them on tap.
 */
package app.video.desc

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import app.analytics.CommentUtils
import app.analytics.DialogHelper
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.crash.ItemViewHolder
import app.forum.video.ForumVideoDetailViewModel
import app.forum2.MoreFunctionPanelDialog
import app.tracking.SensorsBridge
import app.tracking.ShareHelper
import app.tracking.dpToPxFloat
import extensions.getColorRes
import com.gh.gamecenter.common.utils.getDrawableRes
import app.tracking.invokeIfNotRecent
import app.tracking.measureAndCapture
import app.tracking.setVisibleOrHide
import app.utils.CenteredImageSpan
import account.UserSession
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.gamecenter.databinding.ItemVideoDescTopBinding
import com.gh.gamecenter.feature.entity.ForumVideoEntity

/**
 * expanded, collapsedHeight and expandedHeight are mutable state kept by this holder. A height of
 * 0 means it has not been measured yet. bindTitleLayout fills each zero once, and expanded flips
 * after each finished animation, so a height passed in as non-zero is used as given and never
 * re-measured.
 */
class VideoDescTopViewHolder(
    val binding: ItemVideoDescTopBinding,
    var expanded: Boolean,
    var collapsedHeight: Int,
    var expandedHeight: Int,
    val videoDetailViewModel: ForumVideoDetailViewModel,
    val viewModel: VideoDescViewModel,
) : ItemViewHolder<Any>(binding.root) {
    // Cleared while an expand/collapse animation is running
    private var animationEnabled: Boolean = true

    /**
     * Each call replaces every click listener, so the listeners capture the latest entity. It ends
     * by posting the title measurement, so the text must be set before that.
     */
    fun bind(entity: ForumVideoEntity) {
        binding.userNameTv.text = entity.user.name
        ImageUtils.loadImage(binding.badgeIv, entity.user.badge?.displayIcon)
        binding.badgeIv.setVisibleOrHide(entity.user.badge == null)
        // The region is added as a third dot-separated part only when it is non-null and
        // non-empty; otherwise only the fans count and the formatted time are shown.
        val ipSource = entity.ipSource?.region
        binding.fansAndTimeTv.text =
            if (ipSource != null && ipSource.isNotEmpty()) {
                "${entity.user.fansInfo.fansCount}粉丝 · ${CommentUtils.formatTime(entity.time.timestamp)} · ${entity.ipSource?.region}"
            } else {
                "${entity.user.fansInfo.fansCount}粉丝 · ${CommentUtils.formatTime(entity.time.timestamp)}"
            }
        binding.concernBtn.setVisibleOrHide(entity.user.id == UserSession.getInstance().userId)
        // isFollowed is nullable, and null is treated the same as not followed for the label,
        // background and text color.
        binding.concernBtn.text = if (entity.me.isFollowed == true) "已关注" else "关注"
        binding.concernBtn.background = getDrawableRes(
            if (entity.me.isFollowed == true) R.drawable.button_round_gray_light else R.drawable.button_round_primary_light
        )
        binding.concernBtn.setTextColor(
            if (entity.me.isFollowed == true) getColorRes(R.color.text_tertiary) else getColorRes(
                R.color.text_theme
            )
        )
        binding.titleTv.text =
            if (entity.choicenessStatusText == "pass" || entity.original == "yes") {
                // The leading space is a placeholder character: the span over index 0..1 draws the
                // tag bitmap in its place. If createTagIcons returns null, the space stays as
                // plain text before the title.
                SpannableStringBuilder(" ${entity.title}").also { ssb ->
                    createTagIcons(entity)?.let {
                        ssb.setSpan(CenteredImageSpan(binding.root.context, it), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                }
            } else {
                entity.title
            }
        binding.desTv.text = entity.des
        binding.desTv.setVisibleOrHide(entity.des.isEmpty())
        binding.activityNameTv.setVisibleOrHide(entity.activityTag == null)
        binding.activityNameTv.text = entity.activityTag?.name
        // The click does nothing when the tag or its link is null.
        binding.activityNameTv.setOnClickListener {
            entity.activityTag?.link?.let {
                GameRouter.openLink(binding.root.context, it, "视频贴详情", "话题标签")
            }
        }
        binding.userAvatar.setImages(
            avatar = entity.user.avatar,
            avatarFrame = entity.user.avatarSubscript,
            verifiedIcon = entity.user.auth?.iconValue
        )

        binding.likeIv.setImageDrawable(
            getDrawableRes(
                if (entity.me.isLiked) R.drawable.ic_forum_video_detail_liked
                else R.drawable.ic_forum_video_detail_like
            )
        )
        binding.likeCountTv.text = entity.count.likeCount.toString()
        binding.likeCountTv.setTextColor(
            if (entity.me.isLiked) {
                getColorRes(R.color.text_theme)
            } else {
                getColorRes(R.color.text_tertiary)
            }
        )
        binding.collectIv.setImageDrawable(
            getDrawableRes(
                if (entity.me.isCollected) R.drawable.ic_forum_video_detail_collected
                else R.drawable.ic_forum_video_detail_collect
            )
        )
        binding.collectCountTv.text = entity.count.collectCount.toString()
        binding.collectCountTv.setTextColor(
            if (entity.me.isCollected) {
                getColorRes(R.color.text_theme)
            } else {
                getColorRes(R.color.text_tertiary)
            }
        )
        binding.shareIv.setImageDrawable(getDrawableRes(R.drawable.ic_forum_video_detail_share))
        binding.shareTv.text = entity.share.toString()
        // Only the first section is shown, and only when it has both a non-empty id and a
        // non-empty name; any other case sets the label to GONE.
        if (entity.sections.isNotEmpty() && entity.sections[0].id.isNotEmpty() && entity.sections[0].name.isNotEmpty()) {
            binding.sectionNameTv.text = entity.sections[0].name
            binding.sectionNameTv.visibility = View.VISIBLE
            binding.sectionNameTv.setOnClickListener {
                GameRouter.openForumSection(
                    binding.root.context, entity.bbs?.id, entity.sections[0].id, "视频贴详情"
                )
            }
        } else {
            binding.sectionNameTv.visibility = View.GONE
        }

        // Called after the title and description text are set, because the posted measurement
        // reads their laid-out line tops.
        bindTitleLayout(entity)

        binding.userAvatar.setOnClickListener {
            GameRouter.openUserHome(binding.root.context, entity.user.id, "视频详情", "")
            // Null ids become empty strings, and a missing forum type falls back to a fixed
            // default label.
            GameBbsTracker.INSTANCE.trackSearchTabEvent(
                "click_detail_tab_profile_photo",
                entity.user.id ?: "",
                "视频贴",
                entity.bbs?.id ?: "",
                entity.bbs?.typeText ?: "综合论坛",
            )
        }
        binding.userNameTv.setOnClickListener {
            GameRouter.openUserHome(binding.root.context, entity.user.id, "视频详情", "")
            GameBbsTracker.INSTANCE.trackSearchTabEvent(
                "click_detail_tab_nickname",
                entity.user.id ?: "",
                "视频贴",
                entity.bbs?.id ?: "",
                entity.bbs?.typeText ?: "综合论坛",
            )
        }

        // Like passes an explicit 2000 to invokeIfNotRecent, keyed by the view id, while collect
        // and follow use its default.
        binding.likeContainer.setOnClickListener { view ->
            invokeIfNotRecent(view.id, 2000) {
                videoDetailViewModel.like(entity)
            }
        }

        binding.collectContainer.setOnClickListener { view ->
            invokeIfNotRecent(view.id) {
                videoDetailViewModel.collect(entity)
            }
        }

        binding.concernBtn.setOnClickListener { view ->
            SensorsBridge.reportUserFollowClick(
                entity.user.id ?: "",
                entity.user.name ?: "",
                binding.concernBtn.text.toString()
            )
            // Following one's own account is skipped here, even though the click is still reported
            // above.
            if (entity.user.id != UserSession.getInstance().userId) {
                invokeIfNotRecent(view.id) {
                    videoDetailViewModel.follow(entity)
                }
            }
        }

        binding.shareContainer.setOnClickListener {
            shareVideo(entity)
            // Unlike the avatar and nickname events, this share event also carries the post id.
            GameBbsTracker.INSTANCE.trackSearchTabEvent(
                "click_detail_tab_share",
                entity.user.id ?: "",
                "视频贴",
                entity.bbs?.id ?: "",
                entity.bbs?.typeText ?: "综合论坛",
                entity.id
            )
        }

        binding.badgeIv.setOnClickListener {
            // The badge wall opens only from the dialog's callback, not directly from the tap.
            DialogHelper.showViewBadgeDialog(binding.root.context, entity.user.badge) {
                GameRouter.openBadgeWall(
                    context = binding.root.context,
                    uid = entity.user.id,
                    userName = entity.user.name,
                    badgeIconUrl = entity.user.badge?.displayIcon,
                )
            }
        }
    }

    /**
     * Called only when the post is essence (status pass) or original (yes), so the row has at
     * least one icon. The icons sit side by side in a default horizontal LinearLayout: essence
     * first with a 4dp trailing margin, then original with 8dp. measureAndCapture turns the row
     * into the bitmap that the title span draws.
     */
    fun createTagIcons(entity: ForumVideoEntity): Bitmap? {
        val iconLayout = LinearLayout(binding.root.context).apply {
            setVerticalGravity(Gravity.CENTER)
        }
        if (entity.choicenessStatusText == "pass") {
            iconLayout.addView(
                ImageView(binding.root.context).apply {
                    setImageResource(R.drawable.ic_essence)
                },
                LinearLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                ).apply {
                    setMargins(
                        0, 0,
                        4f.dpToPxFloat().toInt(),
                        0
                    )
                })
        }
        if (entity.original == "yes") {
            iconLayout.addView(
                ImageView(binding.root.context).apply {
                    setImageResource(R.drawable.label_original)
                },
                LinearLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                ).apply {
                    setMargins(
                        0, 0,
                        8f.dpToPxFloat().toInt(),
                        0
                    )
                })
        }
        return iconLayout.measureAndCapture()
    }

    fun bindTitleLayout(entity: ForumVideoEntity) {
        // Posted so it runs after the pending layout pass, when TextView.layout and lineCount
        // exist; before that, measureTextHeight would return 0.
        binding.root.post {
            // Zero is the not-measured sentinel, so each height is measured at most once unless
            // the field is set back to 0.
            if (collapsedHeight == 0) {
                collapsedHeight = measureTextHeight(binding.titleTv, 2)
            }
            // Expanded height covers the full title, the description and the gap between them
            if (expandedHeight == 0) {
                // A gone description contributes 0 from measureTextHeight, and its top margin is
                // added only when it is visible, so a post without a description expands to the
                // full title alone.
                expandedHeight = measureTextHeight(binding.titleTv) + measureTextHeight(binding.desTv) + if (binding.desTv.visibility == View.VISIBLE) {
                    (binding.desTv.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                } else {
                    0
                }
            }

            if (expanded) {
                binding.titleTv.maxLines = Int.MAX_VALUE
                setTitleHeight(expandedHeight)
            } else {
                binding.titleTv.maxLines = 2
                setTitleHeight(collapsedHeight)
            }

            // Reads the ellipsis count of the last laid-out line, which is non-zero when the
            // two-line limit truncates the title. A null layout counts as no ellipsis.
            val ellipsisCount = binding.titleTv.layout?.getEllipsisCount(binding.titleTv.lineCount - 1) ?: 0
            // The flag is true only when the title is collapsed, has no description and has
            // nothing ellipsized, that is, when expanding would show no more text.
            binding.expandMoreIv.setVisibleOrHide(!expanded && entity.des.isEmpty() && ellipsisCount == 0)
        }
        // The listener is set at once, outside the post, and reads both heights at tap time, so it
        // uses whatever the posted measurement has stored by then.
        binding.expandMoreIv.setOnClickListener {
            // The event name follows the direction before the toggle: down when expanding, up when
            // collapsing.
            GameBbsTracker.INSTANCE.trackBbsEventSingle(
                if (!expanded) "click_detail_tab_down" else "click_detail_tab_up"
            )
            // Animates from the current height to the other one. expanded only flips in doOnEnd,
            // so the direction reflects the state before any running animation ends.
            val animator = if (expanded) {
                ValueAnimator.ofInt(expandedHeight, collapsedHeight)
            } else {
                ValueAnimator.ofInt(collapsedHeight, expandedHeight)
            }
            animator.duration = 300
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                setTitleHeight(value)
            }

            // While animationEnabled is false, a tap still builds an animator but the check below
            // leaves it unstarted, so overlapping taps are dropped rather than queued.
            animator.doOnStart {
                animationEnabled = false
            }
            // maxLines changes only at the end. While expanding, the title stays at two lines as
            // the container grows; while collapsing, the full text is clipped by the shrinking
            // container.
            animator.doOnEnd {
                animationEnabled = true
                expanded = !expanded
                binding.titleTv.maxLines = if (expanded) Integer.MAX_VALUE else 2
            }

            if (animationEnabled) {
                animator.start()
            }
        }
    }

    fun setTitleHeight(height: Int) {
        // The unchecked cast requires contentContainer to sit in a ConstraintLayout. Reassigning
        // layoutParams makes the new height take effect on the next layout.
        val params = binding.contentContainer.layoutParams as ConstraintLayout.LayoutParams
        params.height = height
        binding.contentContainer.layoutParams = params
    }

    /**
     * lines = 0 means all lines. A gone view, or one not yet laid out, measures 0. Compound
     * padding (padding plus compound drawables) is added to the line-top height.
     */
    fun measureTextHeight(textView: TextView, lines: Int = 0): Int {
        if (textView.visibility == View.GONE) return 0
        var height = 0
        textView.layout?.let {
            // getLineTop(n) is the bottom of the first n lines. If asking for more lines than
            // exist throws ArrayIndexOutOfBoundsException, the full line count is used, so a
            // one-line title gets its one-line height.
            height = try {
                it.getLineTop(if (lines > 0) lines else textView.lineCount)
            } catch (e: ArrayIndexOutOfBoundsException) {
                it.getLineTop(textView.lineCount)
            }
            height += textView.compoundPaddingTop + textView.compoundPaddingBottom
        }
        return height
    }

    fun shareVideo(entity: ForumVideoEntity) {

        // The share URL is the resource string with shortId filled in. The post's poster, title
        // and description are passed along with the video share type.
        val shareEntity = NormalShareEntity(
            entity.id,
            binding.root.context.getString(R.string.share_community_video_url, entity.shortId),
            entity.poster,
            entity.title,
            entity.des,
            ShareHelper.ShareType.video
        )
        // The root view's context must itself be an AppCompatActivity, or the cast throws
        // ClassCastException. The panel gets an empty list, the entity's share title and two empty
        // strings.
        MoreFunctionPanelDialog.showDialog(
            binding.root.context as AppCompatActivity,
            arrayListOf(),
            shareEntity.shareTitle,
            shareEntity,
            "",
            "",
        )
    }
}
