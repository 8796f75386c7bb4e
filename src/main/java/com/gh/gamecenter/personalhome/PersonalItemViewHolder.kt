/*
 * Binds one personal-history record into a community list row: the forum icon and link, the author
 * block, the status label with the reply count, the title and body text, an image grid and an
 * inline video player. bind fills most views straight from PersonalHistoryEntity. It copies a
 * subset of fields into a fresh AnswerEntity so the shared image container and image viewer can
 * use it, and it hands the video part to bindVideo. Generic title and body text is set first and
 * then overridden per record type, so the order of those steps matters. A row tap is reported back
 * through itemClickCallback with the record and its position.
 */
package com.gh.gamecenter.personalhome

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.common.view.ImageContainerView
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableById
import com.gh.gamecenter.common.utils.setDrawableStart
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.visibleIf
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.toArrayList
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.entity.PersonalHistoryEntity
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.forum.detail.ForumDetailActivity
import com.gh.gamecenter.forum.home.ArticleItemVideoView
import com.gh.gamecenter.forum.home.ForumVideoListener
import com.gh.gamecenter.qa.answer.BaseAnswerOrArticleItemViewHolder
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import com.gh.common.util.NumberUtils
import listener.RealNameConfirmListener
import app.utils.ColoredSpanBuilder as SpanTextBuilder
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * context is cast to Activity in bindVideo, so the holder must be built with an Activity context
 * whenever a record carries a non-empty video URL.
 */
class PersonalItemViewHolder(val context: Context, val binding: CommunityAnswerItemBinding, private val itemClickCallback: (PersonalHistoryEntity, Int) -> Unit) : BaseAnswerOrArticleItemViewHolder(binding.root) {

    fun bind(historyEntity: PersonalHistoryEntity, entrance: String, position: Int) {

        // This AnswerEntity is built anew on each bind and carries only the fields the image
        // container and image viewer need. The image click listeners below capture it.
        val answerEntity = AnswerEntity()

        binding.contentContainer.isClickable = true
        bindCommon(historyEntity, entrance)

        // Official forums show the community's own icon. Other forums show the linked game's icon
        // with its subscript and float overlays, and any of these may be null when the game is
        // absent.
        if (historyEntity.community.type == "official_bbs") {
            getForumIconView()?.setIcon(historyEntity.community.icon, null)
        } else {
            getForumIconView()?.setIcon(historyEntity.community.game?.icon, historyEntity.community.game?.iconSubscript, historyEntity.community.game?.iconFloat)
        }

        // Tapping the forum area logs and saves the entrance, then opens that forum's detail
        // screen by community id.
        clickableView.setOnClickListener {
            logEntrance(entrance)
            saveEntrance(entrance)
            historyEntity.community.name
            itemView.context.startActivity(ForumDetailActivity.createIntent(itemView.context, historyEntity.community.id, entrance))
        }

        answerEntity.images = historyEntity.images.toMutableList()
        answerEntity.videos = historyEntity.videos
        answerEntity.time = historyEntity.time
        answerEntity.type = historyEntity.type
        answerEntity.id = historyEntity.id
        answerEntity.communityId = historyEntity.community.id
        answerEntity.communityName = historyEntity.community.name
        answerEntity.status = historyEntity.status
        answerEntity.user.name = historyEntity.user.name ?: ""

        // Tapping images opens the full viewer at the tapped index. The AnswerEntity is passed
        // along only for "community_article" records and is null otherwise. The single-image
        // callback receives a video id and opens video detail instead.
        binding.imageContainer.bind(with(ImageContainerView) { answerEntity.fromAnswer() }, object : ImageContainerView.ImageActionListener {
            override fun onImagesClick(images: List<String>, index: Int, imageViewList: ArrayList<SimpleDraweeView>) {
                val intent = ImageViewerActivity
                        .createFullIntent(context, answerEntity.images.toArrayList(), index, imageViewList, answerEntity = if (answerEntity.type == "community_article") answerEntity else null, entrance = entrance, showSave = true)
                context.startActivity(intent)
            }

            override fun onImageClick(videoId: String) {
                GameRouter.openVideoDetail(context, videoId, VideoDetailContainerViewModel.VideoLocation.VIDEO_HOT.value, false, entrance = entrance, path = "")
            }
        })

        bindVideo(historyEntity.toForumVideoEntity())

        // The flag given to setViewGoneOrVisible is the condition for hiding the view, as with the
        // badge icon, which is hidden when badge is null. Here only the first row loses its top
        // divider.
        binding.topLine.setViewGoneOrVisible(position == 0)

        binding.forumNameTv.visibleIf(historyEntity.community.id.isNotEmpty())

        val auth = historyEntity.user.auth

        binding.userIcon.display(historyEntity.user.border, historyEntity.user.icon)

        // 展示昵称
        binding.userName.setText(historyEntity.user.name)

        val badge = historyEntity.user.badge
        ImageUtils.loadImage(binding.userBadgeIcon, badge?.icon)

        binding.userBadgeIcon.setViewGoneOrVisible(historyEntity.user.badge == null)
        binding.userBadgeName.setText(badge?.name)

        // The " · " separator is added only in the cases where the `statusTv` status label applies
        // (followed, pending or fail), so it separates that label from the count.
        val suffix = if (historyEntity.me.isFollowForum || historyEntity.status == "pending" || historyEntity.status == "fail") " · " else ""
        // Example: a pending post in an unfollowed forum shows " · " followed by the formatted
        // reply count. A normal post in an unfollowed forum shows only the count.
        binding.timeTv.text = "$suffix${NumberUtils.formatCount(historyEntity.count.reply)}"
        binding.statusTv.setViewGoneOrVisible(historyEntity.status != "pending" && historyEntity.status != "fail" && !historyEntity.me.isFollowForum)
        // Text, color and icon follow one priority: a followed forum wins over pending, and
        // anything else gets the fail style. A post that is both followed and pending therefore
        // shows the follow text in theme_alpha_80 with the follow icon.
        binding.statusTv.setText(if (historyEntity.me.isFollowForum) R.string.follow_status else if (historyEntity.status == "pending") R.string.content_pending_status else R.string.fail_status)
        binding.statusTv.setTextColor((if (historyEntity.me.isFollowForum) com.gh.gamecenter.common.R.color.theme_alpha_80 else if (historyEntity.status == "pending") R.color.text_E378F7 else com.gh.gamecenter.common.R.color.text_CCFF5269).getColorByIdWithContext(context))
        binding.statusTv.setDrawableStart(if (historyEntity.me.isFollowForum) R.drawable.ic_forum_follow else if (historyEntity.status == "pending") R.drawable.ic_forum_pending else R.drawable.icon_forum_fail)

        // The padding on `timeTv` is set only inside the callback, which depends on whether `auth` is
        // null.
        binding.authTv.setVisibilityWithCallback(historyEntity.user?.auth == null) {
            binding.authTv.text = historyEntity.user?.auth?.text
            binding.timeTv.setPadding(8F.dpToPx(), 0, 0, 0)
        }

        // This reads the visibility set on `statusTv` above, so it must run after that call.
        if (binding.statusTv.visibility == View.VISIBLE) {
            binding.authTv.setPadding(8F.dpToPx(), 0, 0, 0)
        }

        binding.title.setViewGoneOrVisible(historyEntity.type.contains("answer"))

        // Questions, articles and videos show their own title, and every other type, answers
        // included, falls back to the parent question's title. For example, "community_article"
        // contains "article" and so takes historyEntity.title.
        binding.title.text = if (historyEntity.type.contains("question") || historyEntity.type.contains("article") || historyEntity.type.contains("video")) historyEntity.title else historyEntity.question.title

        binding.questionTitle.setViewGoneOrVisible(!historyEntity.type.contains("answer"))
        binding.questionTitle.text = historyEntity.question.title

        // The body is hidden only when brief, des and description are all empty.
        binding.content.setViewGoneOrVisible(historyEntity.brief.isEmpty() && historyEntity.des.isEmpty() && historyEntity.description.isEmpty())

        // 展示回答内容
        binding.content.text = when {
            historyEntity.type.contains("video") -> historyEntity.des
            historyEntity.type.contains("question") -> historyEntity.description
            else -> historyEntity.brief
        }

        // 标注来源
        binding.forumNameTv.text = historyEntity.community.name

        // These branches run after the generic text assignments and override them. For example,
        // "answer" replaces `content` with the answer content plus a label icon.
        when (historyEntity.type) {
            "answer" -> {
                // The text starts with two spaces: the span over 0..1 replaces the first space
                // with a 16dp label icon, and the second leaves a gap before the brief. If the
                // drawable lookup returns null, the plain brief set above stays.
                val text = "  ${historyEntity.brief}"
                val drawable = getDrawableById(R.drawable.ic_answer_label)
                if (drawable != null) {
                    drawable.setBounds(0, 0, 16F.dpToPx(), 16F.dpToPx())
                    val spanTextBuilder = SpanTextBuilder(text)
                            .setDrawableSpan(0, 1, drawable).build()
                    binding.content.text = spanTextBuilder
                }
            }
            "question" -> {
                // The same two-space label scheme is used here, applied to the title with the ask
                // icon. The title from the generic step stays if the drawable is null.
                val text = "  ${historyEntity.title}"
                val drawable = getDrawableById(R.drawable.ic_ask_label)
                if (drawable != null) {
                    drawable.setBounds(0, 0, 16F.dpToPx(), 16F.dpToPx())
                    val spanTextBuilder = SpanTextBuilder(text)
                            .setDrawableSpan(0, 1, drawable).build()
                    binding.title.text = spanTextBuilder
                }
            }
            "community_article" -> {
                // The video label is appended to the title already set on `title`, so it only works
                // after that assignment.
                if (historyEntity.videos.isNotEmpty() && historyEntity.images.isNotEmpty()) {
                    val answerLabel = binding.title.text
                    // The span over 1..2 puts the video icon on the second space, so one space
                    // separates it from the existing title. This runs only when the record has
                    // both videos and images.
                    val videoLabel = SpanTextBuilder("  ")
                            .withImage(1, 2, R.drawable.ic_article_video_label)
                            .build()
                    binding.title.text = SpannableStringBuilder().append(answerLabel).append(videoLabel)
                }
            }
            else -> {
                // Do nothing
            }
        }

        // Title taps are forwarded to the row and end in itemClickCallback.
        binding.title.setOnClickListener { itemView.performClick() }
        val user = historyEntity.user
        binding.userBadgeName.setOnClickListener { binding.userBadgeIcon.performClick() }
        binding.userBadgeIcon.setOnClickListener {
            // Confirming the badge dialog opens the author's badge wall. The badge name forwards
            // its taps here, so both views open the same dialog.
            DialogUtils.showBadgeDialog(context, user.badge, object : RealNameConfirmListener {
                override fun onConfirm() {
                    GameRouter.openBadgeWall(context, user.id, user.name, user.icon)
                }
            })
        }

        // Consumes avatar clicks so they do not reach the item
        binding.userIcon.setOnClickListener { }
        // Reports the record and the position given to this bind back to the owner.
        itemView.setOnClickListener { itemClickCallback(historyEntity, position) }
    }

    /**
     * Shows at most one of the two player views: none when the URL is empty, the vertical view
     * when the video is taller than it is wide, and the horizontal view otherwise. For example,
     * 1080 wide by 1920 high picks the vertical view, and a square video picks the horizontal one.
     */
    fun bindVideo(entity: ForumVideoEntity) {
        if (entity.url.isEmpty()) {
            binding.horizontalVideoView.visibility = View.GONE
            binding.verticalVideoView.visibility = View.GONE
        } else {
            val info = entity.videoInfo
            val view: ArticleItemVideoView
            if (info.height > info.width) {
                // 竖向视频
                binding.horizontalVideoView.visibility = View.GONE
                binding.verticalVideoView.visibility = View.VISIBLE
                view = binding.verticalVideoView
            } else {
                // 横向视频
                binding.horizontalVideoView.visibility = View.VISIBLE
                binding.verticalVideoView.visibility = View.GONE
                view = binding.horizontalVideoView
            }
            // The cast throws ClassCastException unless context is an Activity. Orientation
            // handling is created disabled, so turning the device does not switch to fullscreen,
            // but it is still handed to the callback and the listener.
            val orientationUtils = OrientationUtils(context as Activity, view)
            orientationUtils.isEnable = false
            // The player is set up with touch gestures off, no automatic or system rotation,
            // caching while playing, no looping and release on audio loss, then attached to the
            // chosen view.
            GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setUrl(entity.url)
                    .setRotateViewAuto(false)
                    .setCacheWithPlay(true)
                    .setRotateWithSystem(false)
                    .setReleaseWhenLossAudio(true)
                    .setLooping(false)
                    .setShowFullAnimation(false)
                    .setEnlargeImageRes(R.drawable.ic_video_enter_full_screen)
                    .setShrinkImageRes(R.drawable.ic_video_exit_full_screen)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                            // Leaving fullscreen sends orientation back to portrait.
                            orientationUtils.backToProtVideo()
                        }
                    })
                    .build(view)
            // The view gets a model converted from the entity, plus a listener holding the same
            // orientationUtils, so entering and leaving fullscreen share one orientation state.
            view.bindVideo(with(ArticleItemVideoView) { entity.fromEntity() }, ForumVideoListener(entity, orientationUtils))
        }
    }

}
