/*
 * Binds one community answer, article or video entry into a list row and sends taps to user pages,
 * the badge dialog, video detail or the image viewer. bindAnswerWithOptions resets the footer
 * layout, then bindContent fills text, status, images and listeners, then the inherited bindCommon
 * runs, and the collapsed style is applied last when requested. Rows are recycled, so bindContent
 * restores the content text size, spacing and max lines from defaults captured at construction.
 * Articles are converted to AnswerEntity and go through the same content path.
 */
package com.gh.gamecenter.qa.answer

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.common.view.ImageContainerView
import com.gh.common.view.ImageContainerView.Companion.fromAnswer
import com.gh.gamecenter.CollectionActivity
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.setDrawableStart
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.toArrayList
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import account.UserSession
import com.gh.common.util.DialogUtils
import app.analytics.CommentUtils
import app.analytics.GameRouter
import listener.RealNameConfirmListener
import app.utils.DensityUtils
import app.utils.ColoredSpanBuilder as SpanTextBuilder

class CommunityAnswerItemViewHolder(val binding: CommunityAnswerItemBinding) :
    BaseAnswerOrArticleItemViewHolder(binding.root) {

    /**
     * These four values are read from the inflated layout before any bind changes them, so
     * bindContent can undo what applyCollapsedStyle did to a recycled row.
     */
    private val defaultContentTextSize = binding.content.textSize
    private val defaultContentLineSpacingExtra = binding.content.lineSpacingExtra
    private val defaultContentLineSpacingMultiplier = binding.content.lineSpacingMultiplier
    private val defaultContentMaxLines = binding.content.maxLines

    /**
     * Same as bindAnswerWithOptions with truncation off, so the content keeps its layout defaults.
     */
    fun bindAnswer(answer: AnswerEntity, entrance: String, path: String) {
        bindAnswerWithOptions(answer, false, entrance, path)
    }

    fun bindAnswerWithOptions(
        answer: AnswerEntity,
        isTruncated: Boolean,
        entrance: String,
        path: String
    ) {
        resetLayoutParams()
        bindContent(answer, entrance, path)
        bindCommon(answer, entrance)
        // This must run after bindContent, because bindContent puts text size, spacing and max
        // lines back to their defaults and would otherwise wipe out the collapsed look.
        if (isTruncated) {
            applyCollapsedStyle()
        }
    }

    /**
     * Unlike bindAnswerWithOptions, this does not call resetLayoutParams, so the divider and
     * footer params stay as the recycled view last had them.
     */
    fun bindArticle(article: ArticleEntity, entrance: String, path: String) {
        bindContent(article.toAnswerEntity(), entrance, path)
        bindCommon(article, entrance)
    }

    fun bindContent(answer: AnswerEntity, entrance: String, path: String) {
        BaseActivity.applyThemeTags(binding.root, emptyList())
        binding.questionTitle.setViewGoneOrVisible(answer.type != "answer")
        binding.questionTitle.text = answer.question.title
        binding.userName.text = answer.user.name
        binding.userBadgeName.text = answer.user.badge?.name
        ImageUtils.display(binding.userBadgeIcon, answer.user.badge?.icon)
        ImageUtils.display(binding.quoteUserIcon, answer.quote?.user?.icon)
        binding.userBadgeIcon.setViewGoneOrVisible(answer.user.badge == null)
        // The condition passed is true when the viewer already follows the author or the author is
        // the signed-in user.
        binding.concernBtn.setViewGoneOrVisible(answer.me.isFollower || answer.user.id == UserSession.getInstance().userId)
        // When a status label is shown (follower, pending or fail), a " · " separator goes before
        // the time. For example, a pending answer gets " · " plus the formatted time. time is
        // force-unwrapped, so a null time throws here.
        val pendingOrSubscribeStatus = answer.me.isFollower || answer.status == "pending" || answer.status == "fail"
        val pendingOrSubscribePrefix =
            if (pendingOrSubscribeStatus) " \u00b7 " else ""
        binding.timeTv.text = pendingOrSubscribePrefix + CommentUtils.formatTime(answer.time!!)
        binding.statusTv.setViewGoneOrVisible(answer.status != "pending" && answer.status != "fail" && !answer.me
            .isFollower)
        // Checks run in order: follower, then pending, then anything else as fail. So a followed
        // answer that is also pending shows the follow status. The colour and drawable below use
        // the same order.
        binding.statusTv.setText(
            if (answer.me.isFollower) R.string.follow_status else if (answer.status == "pending") R.string.content_pending_status else R.string.fail_status
        )
        binding.statusTv.setTextColor(
            getColorByIdWithContext(
                if (answer.me.isFollower) com.gh.gamecenter.common.R.color.theme_alpha_80 else if (answer.status == "pending") 2131100642 else com.gh.gamecenter.common.R.color.text_CCFF5269,
                binding.statusTv.context
            )
        )
        binding.statusTv.setDrawableStart(if (answer.me.isFollower) R.drawable.ic_forum_follow else if (answer.status == "pending") R.drawable.ic_forum_pending else R.drawable.icon_forum_fail)
        binding.title.setViewGoneOrVisible(answer.type == "answer")
        // Video types use the entry's own title and description. All other types use the question
        // title and brief.
        binding.title.text =
            if (answer.type.startsWith("video")) answer.title else answer.question.title
        binding.content.text =
            if (answer.type.startsWith("video")) answer.description else answer.brief
        // TextView.textSize returns pixels, so the saved value is restored in COMPLEX_UNIT_PX.
        // Using sp would scale it a second time.
        binding.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultContentTextSize)
        binding.content.setLineSpacing(defaultContentLineSpacingExtra, defaultContentLineSpacingMultiplier)
        binding.content.maxLines = defaultContentMaxLines
        // A new rounded background with 4dp corners is made on every bind.
        binding.quoteContainer.background = GradientDrawable().apply {
            setColor(Color.parseColor("#F5F6F7"))
            cornerRadius = 4F.dpToPx().toFloat()
        }
        binding.quoteUserName.text = answer.quote?.user?.name
        binding.quoteContent.text = answer.quote?.brief
        binding.forumNameTv.text = answer.community.name
        binding.userIcon.display(
            answer.user.border,
            answer.user.icon,
            answer.user.auth?.icon
        )
        // The listener captures this bind's entity, entrance and path, so image taps always use
        // the data currently shown.
        binding.imageContainer.bind(
            answer.fromAnswer(),
            ImageItemListener(answer, this, entrance, path)
        )
        // This rebuilds the title from the text set just above, so it must run after that
        // assignment. Question entries get two leading spaces, and the first of them is replaced
        // by the ask label image. Entries with both videos and images get a trailing two-space
        // span carrying the video label image.
        val spannableStringBuilder = SpannableStringBuilder()
        if (answer.type == "question") {
            spannableStringBuilder.append(
                SpanTextBuilder("  ${binding.title.text}")
                    .withImage(0, 1, R.drawable.ic_ask_label).build()
            )
        } else {
            spannableStringBuilder.append(binding.title.text)
        }
        if (answer.videos.isNotEmpty() && answer.images.isNotEmpty()) {
            spannableStringBuilder.append(
                SpanTextBuilder("  ")
                    .withImage(1, 2, R.drawable.ic_article_video_label).build()
            )
        }
        binding.title.text = spannableStringBuilder
        val user = answer.user
        // A tap on the badge name is forwarded to the badge icon, so both open the same dialog.
        binding.userBadgeName.setOnClickListener { binding.userBadgeIcon.performClick() }
        binding.userBadgeIcon.setOnClickListener {
            DialogUtils.showBadgeDialog(binding.root.context, user.badge,
                object : RealNameConfirmListener {
                    override fun onConfirm() {
                        if (path != "\u6807\u7b7e\u4e13\u680f-\u70ed\u95e8"
                            && path != "\u6807\u7b7e\u4e13\u680f-\u7cbe\u534e"
                            && path != "\u4e13\u680f-\u70ed\u95e8" && path != "\u4e13\u680f-\u7cbe\u534e"
                            && path != "\u6e38\u620f\u8be6\u60c5-\u52a8\u6001"
                            && path != "\u95ee\u7b54-\u63a8\u8350-\u6309\u7cbe\u9009"
                            && path != "\u95ee\u7b54-\u63a8\u8350-\u6309\u65f6\u95f4"
                            && path != "\u95ee\u9898\u8be6\u60c5"
                        ) {
                            path == "\u6298\u53e0\u7b54\u6848"
                        }
                        StringBuilder().apply {
                            append(user.name).append('（').append(user.id).append('）')
                        }
                        // Opens the badge wall for the author captured as user when the row was
                        // bound.
                        GameRouter.openBadgeWall(binding.root.context, user.id, user.name, user.icon)
                    }
                })
        }
        // The avatar and the name open the same user home with the same entrance and path.
        binding.userIcon.setOnClickListener {
            GameRouter.openUserHome(binding.root.context, answer.user.id, entrance, path)
        }
        binding.userName.setOnClickListener {
            GameRouter.openUserHome(binding.root.context, answer.user.id, entrance, path)
        }
        if (!answer.hideTitleLabel) {
            // Place the label right after the end of the title's last line
            binding.title.post {
                // post defers the work until the title has been laid out, so lineCount and layout
                // are valid. If lineCount is 0, the label's visibility is left as it was. For
                // example, a last-line width of 120.7px gives a 120px left margin, and the bottom
                // margin is fixed at 18dp.
                val lineCount = binding.title.lineCount
                if (lineCount > 0) {
                    val lineEnd = binding.title.layout.getLineWidth(lineCount - 1)
                    binding.titleLabel.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        setMargins(lineEnd.toInt(), 0, 0, 18F.dpToPx())
                    }
                    binding.titleLabel.visibility = View.VISIBLE
                }
            }
        } else {
            binding.titleLabel.visibility = View.GONE
        }
        // The strike-through only appears for inactive entries inside CollectionActivity.
        // Assigning flags replaces every paint flag at once. The else branch therefore clears a
        // strike-through left over from the previous item on a recycled row.
        if (!answer.active && itemView.context is CollectionActivity) {
            binding.content.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.content.setTextColor(ContextCompat.getColor(itemView.context, 2131099907))
        } else {
            binding.content.paint.flags = Paint.ANTI_ALIAS_FLAG
            binding.content.setTextColor(ContextCompat.getColor(itemView.context, 2131100638))
        }
    }

    /**
     * Hides the title and shrinks the content to 14sp with 4dp extra line spacing and at most
     * three lines. The next bindContent undoes all of this: it restores the content defaults and
     * sets the title's visibility again.
     */
    fun applyCollapsedStyle() {
        binding.title.visibility = View.GONE
        binding.content.textSize = 14f
        binding.content.setLineSpacing(4F.dpToPx().toFloat(), 1f)
        binding.content.setTextColor(getColorByIdWithContext(2131100636, binding.content.context))
        binding.content.maxLines = 3
    }

    /**
     * Hides the divider and makes the footer full width with no side margins. The cast requires
     * the footer root's parent to use LinearLayout params, otherwise it throws ClassCastException.
     */
    fun resetLayoutParams() {
        binding.divider.visibility = View.GONE
        val layoutParams = binding.footerContainer.root.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        binding.footerContainer.root.layoutParams = layoutParams
    }

    /**
     * Routes taps from the image container: a video id opens video detail, and an image tap opens
     * the full-screen viewer.
     */
    class ImageItemListener(
        private val entity: AnswerEntity,
        private val holder: CommunityAnswerItemViewHolder, private val entrance: String,
        private val path: String
    ) : ImageContainerView.ImageActionListener {
        /**
         * The video is opened with the VIDEO_HOT location and the row's entrance and path.
         */
        override fun onImageClick(videoId: String) {
            GameRouter.openVideoDetail(
                holder.itemView.context,
                videoId,
                VideoDetailContainerViewModel.VideoLocation.VIDEO_HOT.value,
                false,
                entrance = entrance,
                path = path
            )
        }

        override fun onImagesClick(
            images: List<String>,
            i: Int,
            imageViewList: java.util.ArrayList<SimpleDraweeView>
        ) {
            // Fills communityId from community.id when it is null or empty. This changes the bound
            // entity itself, so later users of it see the filled value.
            if (entity.communityId.isNullOrEmpty()) {
                entity.communityId = entity.community.id
            }
            // The viewer receives the entity's full image list, not the images argument, with i as
            // the starting index. The entity is passed only for community_article entries, and
            // null for all others.
            holder.itemView.context.startActivity(
                ImageViewerActivity.createIntentWithAnimation(
                    holder.itemView.context,
                    entity.images.toArrayList(),
                    i,
                    imageViewList,
                    if (entity.type == "community_article") entity else null,
                    entrance,
                    true
                )
            )
        }
    }
}
