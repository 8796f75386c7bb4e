/*
 * Fills one community feed row from a personal-history entry (question, answer, article or video):
 * forum header, author block, status label, title and body text, image grid and an inline video
 * player. bind first calls bindCommon, then sets each row view from the entity, builds an
 * AnswerEntity for the image container and image viewer, and hands a ForumVideoEntity to
 * setupVideo. setupVideo picks the vertical or horizontal player from the video's height and
 * width, then configures it through a GSY option builder. The same entrance string is passed to
 * logging, the forum detail screen, the image viewer and video detail.
 */
package app.community.answer

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import app.analytics.DialogHelper
import app.analytics.GameRouter
import app.analytics.ArticleUiUtils.formatRelativeTime
import com.gh.gamecenter.qa.answer.BaseAnswerOrArticleItemViewHolder
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.getDrawableRes
import app.tracking.goneIf
import com.gh.gamecenter.common.utils.goneIf as goneIfElse
import com.gh.gamecenter.common.utils.setDrawableStart
import com.gh.gamecenter.common.utils.toArrayList
import com.gh.gamecenter.common.utils.visibleIf
import app.utils.ColoredSpanBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.common.view.ImageContainerView
import com.gh.common.view.ImageContainerView.Companion.fromAnswer
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.entity.PersonalHistoryEntity
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.forum.detail.ForumDetailActivity
import com.gh.gamecenter.forum.home.ArticleItemVideoView
import com.gh.gamecenter.forum.home.ArticleItemVideoView.Companion.fromEntity
import com.gh.gamecenter.forum.home.ForumVideoListener
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import ui.events.SimpleCallback

/**
 * itemClickCallback receives the bound entry and its adapter position when the row itself is
 * tapped.
 */
class CommunityAnswerViewHolder(val context: Context, val binding: CommunityAnswerItemBinding, private val itemClickCallback: (PersonalHistoryEntity, Int) -> Unit) : BaseAnswerOrArticleItemViewHolder(binding.root) {

    /**
     * position 0 hides the top divider, so the first row has no line above it.
     */
    fun bind(historyEntity: PersonalHistoryEntity, entrance: String, position: Int) {
        // clickableView comes from the base holder and is made clickable again on every bind.
        clickableView.isClickable = true

        bindCommon(historyEntity, entrance)

        // Official boards show the community's own icon; other communities show the game icon with
        // its subscript and float overlays, all of which are null when there is no game.
        if (historyEntity.community.type == "official_bbs") {
            getForumIconView()?.setIcon(historyEntity.community.icon, null)
        } else {
            getForumIconView()?.displayGameIcon(historyEntity.community.game?.displayIcon, historyEntity.community.game?.iconSubscript, historyEntity.community.game?.iconFloat)
        }

        // The entrance is logged and saved before the forum detail screen opens for community.id.
        getForumNameView().setOnClickListener {
            logEntrance(entrance)
            saveEntrance(entrance)
            itemView.context.startActivity(ForumDetailActivity.createIntent(itemView.context, historyEntity.community.id, entrance))
        }

        // This AnswerEntity carries the history fields that fromAnswer and ImageViewerActivity
        // need; a null user id becomes an empty string.
        val answer = AnswerEntity().apply {
            images = historyEntity.images.toMutableList()
            imagesInfo = historyEntity.imagesInfo
            videos = historyEntity.videos
            type = historyEntity.type
            id = historyEntity.id
            communityId = historyEntity.community.id
            communityName = historyEntity.community.name
            status = historyEntity.status
            user.id = historyEntity.user.id ?: ""
        }

        binding.imageContainer.bind(answer.fromAnswer(), object : ImageContainerView.ImageActionListener {
            override fun onImagesClick(images: List<String>, origin: Int, imageViewList: ArrayList<SimpleDraweeView>) {
                // The viewer only gets the entity for "community_article" entries; every other
                // type passes null.
                val intent = ImageViewerActivity.createIntentWithAnimation(context, answer.images.toArrayList(), origin, imageViewList, if (answer.type == "community_article") answer else null, entrance, true)
                context.startActivity(intent)
            }

            override fun onImageClick(videoId: String) {
                // This callback gets a video id and opens video detail at the VIDEO_HOT location
                // with an empty path.
                GameRouter.openVideoDetail(context, videoId, VideoDetailContainerViewModel.VideoLocation.VIDEO_HOT.value, false, entrance = entrance, path = "")
            }
        })

        setupVideo(historyEntity.toForumVideoEntity())


        binding.topLine.goneIf(position == 0)
        binding.forumContainer.visibleIf(historyEntity.community.id.isNotEmpty())
        binding.userIcon.display(historyEntity.user.border, historyEntity.user.icon, historyEntity.user.auth?.icon)
        binding.userName.text = historyEntity.user.name
        ImageUtils.display(binding.userBadgeIcon, historyEntity.user.badge?.displayIcon)
        binding.userBadgeIcon.goneIf(historyEntity.user.badge == null)
        binding.userBadgeName.text = historyEntity.user.badge?.name
        // The " · " separator is added in exactly the cases where statusTv stays visible
        // (following, pending or fail), so the time reads after the label.
        binding.timeTv.text = "${if (historyEntity.me.isAuthorFollowing || historyEntity.status == "pending" || historyEntity.status == "fail") " · " else ""}${formatRelativeTime(historyEntity.time)}"
        binding.statusTv.goneIf(historyEntity.status != "pending" && historyEntity.status != "fail" && !historyEntity.me.isAuthorFollowing)
        // Following takes priority over pending, and pending over fail. For example, a pending
        // post by a followed author shows follow_status. Text, color and icon below use the same
        // order.
        binding.statusTv.setText(
                if (historyEntity.me.isAuthorFollowing) {
                    R.string.follow_status
                } else if (historyEntity.status == "pending") {
                    R.string.content_pending_status
                } else {
                    R.string.fail_status
                }
        )
        binding.statusTv.setTextColor(getColorWithContext(
                if (historyEntity.me.isAuthorFollowing) {
                    R.color.theme_alpha_80
                } else if (historyEntity.status == "pending") {
                    R.color.text_tertiary
                } else {
                    R.color.text_CCFF5269
                }, context))
        binding.statusTv.setDrawableStart(
                if (historyEntity.me.isAuthorFollowing) {
                    R.drawable.ic_forum_follow
                } else if (historyEntity.status == "pending") {
                    R.drawable.ic_forum_pending
                } else {
                    R.drawable.icon_forum_fail
                })
        binding.authTv.goneIfElse(historyEntity.user?.auth == null) {
            binding.authTv.text = historyEntity.user?.auth?.text
            binding.timeTv.setPadding(8f.dpToPxFloat(), 0, 0, 0)
        }
        // A visible status label gets an 8dp start gap before the auth text.
        if (binding.statusTv.visibility == View.VISIBLE) {
            binding.authTv.setPadding(8f.dpToPxFloat(), 0, 0, 0)
        }
        // Titles are hidden for any type containing "answer"; those rows show the question title
        // instead.
        binding.title.goneIf(historyEntity.type.contains("answer"))
        // Questions, articles and videos use their own title; other types fall back to the
        // question's title.
        binding.title.text = if (historyEntity.type.contains("question") || historyEntity.type.contains("article") || historyEntity.type.contains("video")) historyEntity.title else historyEntity.question.title
        binding.questionTitle.goneIf(!historyEntity.type.contains("answer"))
        binding.questionTitle.text = historyEntity.question.title
        binding.content.goneIf(historyEntity.brief.isEmpty() && historyEntity.des.isEmpty() && historyEntity.description.isEmpty())
        // Videos show des, questions show description, and everything else shows cover.
        binding.content.text = if (historyEntity.type.contains("video")) historyEntity.des else if (historyEntity.type.contains("question")) historyEntity.description else historyEntity.brief
        binding.forumNameTv.text = historyEntity.community.name



        // These branches match the type exactly, unlike the contains checks above. Each text
        // starts with two spaces: the span over index 0..1 swaps the first space for a 16dp label
        // icon and the second space is the gap. "  How to" shows as [icon] How to. If the drawable
        // is null, the text set earlier stays.
        when (historyEntity.type) {
            "question" -> {
                val title = "  ${historyEntity.title}"
                val labelDrawable = getDrawableRes(R.drawable.ic_ask_label)
                labelDrawable?.apply {
                    setBounds(0, 0, 16f.dpToPxFloat(), 16f.dpToPxFloat())
                    binding.title.text = ColoredSpanBuilder(title)
                            .setDrawableSpan(0, 1, labelDrawable)
                            .build()
                }
            }
            "answer" -> {
                // For answers this replaces the content text set above with the brief plus the
                // answer label.
                val content = "  ${historyEntity.brief}"
                val labelDrawable = getDrawableRes(R.drawable.ic_answer_label)
                labelDrawable?.apply {
                    setBounds(0, 0, 16f.dpToPxFloat(), 16f.dpToPxFloat())
                    binding.content.text = ColoredSpanBuilder(content)
                            .setDrawableSpan(0, 1, labelDrawable)
                            .build()
                }
            }
            "community_article" -> {
                // The label is added only when an article has both videos and images.
                if (historyEntity.videos.isNotEmpty() && historyEntity.images.isNotEmpty()) {
                    // Append the video label after the existing (possibly styled) title
                    val text = binding.title.text
                    // The image covers index 1..2 of "  ", so the first space separates it from
                    // the title text.
                    val label = ColoredSpanBuilder("  ")
                            .withImage(1, 2, R.drawable.ic_article_video_label)
                            .build()
                    binding.title.text = SpannableStringBuilder().append(text).append(label)
                }
            }
        }

        // A title tap is forwarded to itemView, so it reaches itemClickCallback.
        binding.title.setOnClickListener {
            itemView.performClick()
        }
        val user = historyEntity.user
        // Taps on the badge name are forwarded to the badge icon, which opens the badge dialog.
        // Finishing the dialog opens the home of the user captured at bind time.
        binding.userBadgeName.setOnClickListener {
            binding.userBadgeIcon.performClick()
        }
        binding.userBadgeIcon.setOnClickListener {
            DialogHelper.showViewBadgeDialog(context, user.badge, object : SimpleCallback {
                override fun onDone() {
                    GameRouter.openUserHome(context, user.id)
                }
            })
        }
        // Consumes avatar clicks so they don't fall through to the item
        binding.userIcon.setOnClickListener {

        }

        // The position captured here is the one given at bind time.
        itemView.setOnClickListener {
            itemClickCallback(historyEntity, position)
        }
    }

    /**
     * An empty url hides both players and returns before any player is configured.
     */
    fun setupVideo(entity: ForumVideoEntity) {
        binding.apply {
            if (entity.url.isEmpty()) {
                horizontalVideoView.visibility = View.GONE
                verticalVideoView.visibility = View.GONE
                return
            }

            // Portrait videos use the vertical player, others the horizontal one
            val gsyVideoPlayer = entity.videoInfo.let {
                when {
                    it.height > it.width -> {
                        horizontalVideoView.visibility = View.GONE
                        verticalVideoView.visibility = View.VISIBLE
                        verticalVideoView
                    }
                    else -> {
                        horizontalVideoView.visibility = View.VISIBLE
                        verticalVideoView.visibility = View.GONE
                        horizontalVideoView
                    }
                }
            }

            // context must be an Activity here, or the cast throws. Orientation following is
            // disabled, so turning the device does not rotate the player.
            val orientationUtils = OrientationUtils(context as Activity, gsyVideoPlayer)
            orientationUtils.isEnable = false


            // The options turn off touch gestures, automatic rotation and looping, cache the video
            // while it plays, and release the player when audio focus is lost.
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
                        // Leaving fullscreen returns the screen to portrait through the same
                        // orientationUtils.
                        override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                            orientationUtils.backToProtVideo()
                        }
                    })
                    .build(gsyVideoPlayer)

            // ForumVideoListener gets the same orientationUtils, so its orientation handling
            // shares one state with the quit-fullscreen callback.
            gsyVideoPlayer.bindVideo(entity.fromEntity(), ForumVideoListener(entity, orientationUtils))
        }
    }
}
