/*
 * Binds one forum feed card from a CommunityAnswerItemBinding, for answers, questions, community
 * articles or video posts, and routes its taps to detail screens, analytics, voting, following and
 * inviting. Callers use bindAnswer or bindArticle. Both run bindAnswerContent first to fill the
 * header, status, texts, images and video. Then bindItem or bindArticleItem fills the counters,
 * forum icon and bottom action row. Articles are converted to an AnswerEntity so the same content
 * code serves both. Click handlers are private methods that take the holder explicitly and use the
 * entrance, path and position captured at bind time.
 */
package com.gh.gamecenter.forum.home

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.common.view.ImageContainerView
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableById
import com.gh.gamecenter.common.utils.getStringById
import com.gh.gamecenter.common.utils.invokeIfNotThrottled
import com.gh.gamecenter.common.utils.setDrawableStart
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.eventbus.EBUserFollow
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.feature.entity.CommunityItemData
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.feature.entity.UserEntity
import com.gh.gamecenter.forum.detail.ForumDetailActivity
import com.gh.gamecenter.forum.search.ForumContentSearchTracker
import com.gh.gamecenter.qa.answer.BaseAnswerOrArticleItemViewHolder
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import com.gh.gamecenter.qa.questions.invite.QuestionsInviteActivity
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import helper.AnalyticsTracker
import app.analytics.DialogHelper
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import app.utils.TimeUtils
import listener.RealNameConfirmListener
import org.greenrobot.eventbus.EventBus
import account.UserSession as UserManager
import app.utils.ColoredSpanBuilder as SpanTextBuilder
import toast.ToastUtils

/**
 * Holds an optional search tracker; when it is null, every searchListener?.trackItemClick call is
 * skipped and the rest of each handler still runs.
 */
class ForumArticleAskItemViewHolder(val binding: CommunityAnswerItemBinding, private val searchListener: ForumContentSearchTracker? = null) : BaseAnswerOrArticleItemViewHolder(binding.root) {

    /**
     * Content goes first, then bindItem sets the counters, visibility and listeners. bindItem
     * receives entrance and path already merged by combineTitles as its entrance, plus the raw
     * path as the section used in analytics.
     */
    fun bindAnswer(answer: AnswerEntity, entrance: String, path: String, position: Int) {
        bindAnswerContent(answer, entrance, path, position)
        bindItem(answer, BaseActivity.combineTitles(entrance, path), path, position)
    }

    /**
     * The article is converted with toAnswerEntity so bindAnswerContent can fill the text. The
     * bottom row comes from bindArticleItem instead of bindItem, which gets the combined title but
     * no path.
     */
    fun bindArticle(community: ArticleEntity, entrance: String, path: String, position: Int) {
        bindAnswerContent(community.toAnswerEntity(), entrance, path, position)
        bindArticleItem(community, BaseActivity.combineTitles(entrance, path), position)
    }

    /**
     * Resets the invite and like visibility on every bind because the question branch below swaps
     * them and recycled holders would otherwise keep the previous item's state.
     */
    override fun bindItem(entity: CommunityItemData, entrance: String, path: String?, position: Int?) {
        getInviteAnswerView().visibility = View.GONE
        getLikeContainer().visibility = View.VISIBLE
        when (entity.type) {
            "question" -> {
                // The comment counter doubles as an answer counter for questions. For example,
                // answerCount 3 shows "3", and 0 shows the literal "回答" in place of a number.
                if (entity.questions.answerCount > 0) {
                    getCommentCountView().text = entity.questions.answerCount.toString()
                } else {
                    getCommentCountView().text = "回答"
                }
                getInviteAnswerView().visibility = View.VISIBLE
                getLikeContainer().visibility = View.GONE
            }
            else -> {
                bindLikeView(entity)
            }
        }

        // Official forums show the community's own icon with no subscript. Every other type uses
        // the game's icon, subscript and float, passing nulls when the community has no game.
        when (entity.community.type) {
            "official_bbs" -> {
                getForumIconView()?.displayGameIcon(entity.community.icon, null)
            }
            else -> {
                getForumIconView()?.displayGameIcon(
                    entity.community.game?.icon,
                    entity.community.game?.iconSubscript,
                    entity.community.game?.iconFloat
                )
            }
        }

        // 点击事件
        getForumNameView().setOnClickListener { onItemClick(this, entity, position, entrance) }
        // The whole forum container forwards to the forum name's click, so both run the same
        // tracking and navigation in onItemClick.
        getForumContainer()?.setOnClickListener { onOpenDetailClick(this) }
        // Each listener captures this bind's entity, entrance, position and path, so a recycled
        // holder reports the item it currently shows.
        getInviteAnswerView().setOnClickListener { onInviteClick(this, entrance, entity, position, it) }
        getCommentCountView().setOnClickListener { onCommentClick(this, entity, entrance, position, path, it) }
        getLikeContainer().setOnClickListener { onLikeClick(this, entity, entrance, position, path, it) }
    }

    /**
     * Opens the forum detail screen for the item's community id. A null position is reported to
     * the search tracker as 0.
     */
    private fun onItemClick(holder: ForumArticleAskItemViewHolder, entity: CommunityItemData, position: Int?, entrance: String) {
        holder.searchListener?.trackItemClick(entity.id, entity.type, ForumContentSearchTracker.toSourceName(entity.questions.title), position ?: 0, "查看论坛详情")
        holder.logEntrance(entrance)
        holder.saveEntrance(entrance)
        holder.itemView.context.startActivity(ForumDetailActivity.createIntent(holder.itemView.context, entity.community.id, entrance))
        AnalyticsTracker.logForumEntered(entity.community.id, "文章外所属论坛")
    }

    private fun onOpenDetailClick(holder: ForumArticleAskItemViewHolder) {
        holder.getForumNameView().performClick()
    }

    /**
     * Returns before any tracking when comments are disabled for this commentStatus and
     * contentStatus pair.
     */
    private fun onCommentClick(holder: ForumArticleAskItemViewHolder, entity: CommunityItemData, entrance: String, position: Int?, section: String?, view: View) {
        if (holder.isCommentDisabled(entity.commentStatus, entity.contentStatus)) {
            return
        }

        // Detail-page analytics fire only when entrance contains "论坛详情" and a position is known.
        // The position is sent 1-based, so list index 0 is logged as 1. The section gets a "tab"
        // suffix, and the two type mappings label comments differently from posts.
        if (entrance.contains("论坛详情") && position != null) {
            AnalyticsTracker.logForumDetailContentEvent(
                "click_forum_detail_comment",
                entity.user.id ?: "",
                entity.id ?: "",
                when (entity.type) {
                    "question" -> "提问帖"
                    "community_article" -> "帖子"
                    "video" -> "视频帖"
                    else -> "提问帖评论"
                },
                position + 1,
                entity.community.id,
                if (entity.community.type == "official_bbs") "综合论坛" else "游戏论坛",
                "${section}tab",
                when (entity.type) {
                    "community_article" -> "帖子评论"
                    "video" -> "视频帖评论"
                    else -> "提问帖评论"
                }
            )
        }

        holder.searchListener?.trackItemClick(entity.id, entity.type, ForumContentSearchTracker.toSourceName(entity.questions.title), position ?: 0, "评论")
        // Navigation depends on the item type, and any other type is tracked but opens nothing.
        // Questions save the entrance only when they have no answers yet, while articles save it
        // after the activity is started.
        when (entity.type) {
            "answer" -> {
                holder.itemView.context.startActivity(
                        NewQuestionDetailActivity.getAnswerIntent(
                                view.context,
                                entity.questions.id, entity.id,
                                entrance, "", ""
                        )
                )
            }
            "question" -> {
                if (entity.questions.answerCount == 0) {
                    holder.logEntrance(entrance)
                    holder.saveEntrance(entrance)
                }
                holder.itemView.context.startActivity(NewQuestionDetailActivity.getIntent(view.context, entity.questions.id, entrance, ""))
            }
            "community_article" -> {
                // The article screen needs a CommunityEntity, so a null community name is replaced
                // by an empty string.
                val intent = ArticleDetailActivity.createIntent(holder.itemView.context, CommunityEntity(entity.community.id, entity.community.name ?: ""), entity.id, entrance, "", "")
                holder.itemView.context.startActivity(intent)
                holder.logEntrance(entrance)
                holder.saveEntrance(entrance)
            }
            "video" -> {
                holder.itemView.context.startActivity(ForumVideoDetailActivity.createIntentWithScroll(holder.itemView.context, entity.id, entity.community.id, true))
            }
        }
    }

    /**
     * Tapping like does nothing on disabled content. Otherwise taps are throttled for 1000 ms
     * under the container_like id and gated behind login with the plain entrance.
     */
    private fun onLikeClick(holder: ForumArticleAskItemViewHolder, entity: CommunityItemData, entrance: String, position: Int?, section: String?, view: View) {
        if (holder.isLikeDisabled(entity.contentStatus)) {
            return
        }
        invokeIfNotThrottled(R.id.container_like, 1000L) {
            ifLogin(holder.itemView.context, entrance) {
                if (entrance.contains("论坛详情") && position != null) {
                    AnalyticsTracker.logForumDetailContentEvent(
                        "click_forum_detail_like",
                        entity.user.id ?: "",
                        entity.id ?: "",
                        when (entity.type) {
                            "question" -> "提问帖"
                            "community_article" -> "帖子"
                            "video" -> "视频帖"
                            else -> "提问帖评论"
                        },
                        position + 1,
                        entity.community.id,
                        if (entity.community.type == "official_bbs") "综合论坛" else "游戏论坛",
                        "${section}tab"
                    )
                }
                // For non-questions the like view's current checked state decides the action, and
                // it is read before voteUp or cancelVote runs. An unchecked view is tracked as a
                // vote and votes up, and a checked one cancels.
                if (entity.type != "question") {
                    val operation = if (holder.getLikeView().isChecked) "取消点赞" else "点赞"
                    holder.searchListener?.trackItemClick(entity.id, entity.type, ForumContentSearchTracker.toSourceName(entity.questions.title), position ?: 0, operation)

                    holder.logEntrance(entrance)
                    holder.saveEntrance(entrance)
                    val authText = entity.user.auth?.text ?: ""
                    AnalyticsTracker.trackVote(authText, entity.id, entity.community.id, entity.community.category, entity.contentLabel, entity.community.game?.id ?: "", entity.labels, if (!holder.getLikeView().isChecked) "赞同" else "取消点赞")
                    if (!holder.getLikeView().isChecked) {
                        holder.voteUp(entity)
                    } else {
                        holder.cancelVote(entity)
                    }
                } else {
                    // Questions reuse this path to open the invite screen, building a
                    // QuestionsDetailEntity from the item's id, question title, description and
                    // images.
                    holder.searchListener?.trackItemClick(entity.id, entity.type, ForumContentSearchTracker.toSourceName(entity.questions.title), position ?: 0, "邀请回答")
                    holder.logEntrance(entrance)
                    holder.saveEntrance(entrance)
                    view.context.startActivity(QuestionsInviteActivity.createIntent(view.context,
                            QuestionsDetailEntity().apply { id = entity.id; title = entity.questions.title; description = entity.questions.description; images = entity.images },
                            entrance))
                }
            }

        }
    }

    /**
     * A tap on the badge name is forwarded to the badge icon, so both open the same badge dialog.
     */
    private fun onBadgeClick(holder: ForumArticleAskItemViewHolder) {
        holder.binding.userBadgeIcon.performClick()
    }

    /**
     * Analytics match entrance exactly here, unlike the contains check in the comment and like
     * handlers. Confirming the dialog opens the user's badge wall.
     */
    private fun onAvatarClick(entrance: String, user: UserEntity, bbsId: String, bbsType: String, holder: ForumArticleAskItemViewHolder, path: String) {
        if (entrance == "社区") {
            AnalyticsTracker.logForYouBadgeClick(user.badge?.name ?: "")
        }

        if (entrance == "论坛详情") {
            AnalyticsTracker.logForumDetailBadgeClick(user.badge?.name ?: "", bbsId, bbsType)
        }
        DialogUtils.showBadgeDialog(holder.binding.root.context, user.badge, object : RealNameConfirmListener {
            override fun onConfirm() {
                val nameLocation = "${user.name}（${user.id}）"
                GameRouter.openBadgeWall(holder.binding.root.context, user.id, user.name, user.icon)
            }
        })
    }

    /**
     * Logging and saving use entrance merged with path, while the user home screen receives the
     * raw entrance and path separately.
     */
    private fun onNicknameClick(entrance: String, userId: String, contentType: String, path: String, bbsId: String, bbsType: String, holder: ForumArticleAskItemViewHolder, entity: AnswerEntity) {
        if (entrance == "社区") {
            AnalyticsTracker.logForYouUserEvent("click_for_you_nickname", userId, contentType)
        }

        if (entrance == "论坛详情") {
            AnalyticsTracker.logForumDetailUserEvent("click_forum_detail_nickname", userId, contentType, "${path}tab", bbsId, bbsType)
        }

        holder.logEntrance(BaseActivity.combineTitles(entrance, path))
        holder.saveEntrance(BaseActivity.combineTitles(entrance, path))
        GameRouter.openUserHome(holder.binding.root.context, entity.user.id, 1, entrance, path)
    }

    /**
     * Same flow as onNicknameClick, with a different event name and an added search-tracker call
     * that uses the non-null bind position.
     */
    private fun onAvatarTrackClick(entrance: String, userId: String, contentType: String, path: String, bbsId: String, bbsType: String, holder: ForumArticleAskItemViewHolder, entity: AnswerEntity, position: Int) {
        if (entrance == "社区") {
            AnalyticsTracker.logForYouUserEvent("click_for_you_profile_photo", userId, contentType)
        }

        if (entrance == "论坛详情") {
            AnalyticsTracker.logForumDetailUserEvent("click_forum_detail_profile_photo", userId, contentType, "${path}tab", bbsId, bbsType)
        }

        holder.logEntrance(BaseActivity.combineTitles(entrance, path))
        holder.saveEntrance(BaseActivity.combineTitles(entrance, path))
        holder.searchListener?.trackItemClick(entity.id, entity.type, ForumContentSearchTracker.toSourceName(entity.question.title), position, "查看用户详情")
        GameRouter.openUserHome(holder.binding.root.context, entity.user.id, 1, entrance, path)
    }

    /**
     * Throttled for 1000 ms under the concernBtn id. The follow click is logged with the button's
     * current text before the login check, so it is recorded even if the user is not logged in.
     */
    private fun onConcernClick(entity: AnswerEntity, holder: ForumArticleAskItemViewHolder, entrance: String, userId: String, contentType: String, bbsId: String, bbsType: String, path: String, position: Int) {
        invokeIfNotThrottled(R.id.concernBtn, 1000L) {
            AnalyticsTracker.logFollowClick(entity.user.id ?: "", entity.user.name ?: "", holder.binding.concernBtn.text.toString())
            ifLogin(holder.itemView.context, entrance) {
                if (entrance == "社区") {
                    AnalyticsTracker.logForYouUserEvent("click_for_you_follow", userId, contentType)
                }

                if (entrance == "论坛首页+(搜索)") {
                    AnalyticsTracker.logForumHomeSearchEvent("关注用户", bbsId, bbsType, userId)
                }

                if (entrance == "论坛详情") {
                    AnalyticsTracker.logForumDetailUserEvent("click_forum_detail_follow", userId, contentType, "${path}tab", bbsId, bbsType)
                }

                holder.searchListener?.trackItemClick(entity.id, entity.type, ForumContentSearchTracker.toSourceName(entity.question.title), position, "关注用户")
                // On success the code mirrors the follower state that bindAnswerContent would
                // draw. It sets me.isFollower, so a rebind keeps the button hidden. It shows the
                // follow label and prefixes " · " to the time text, then posts EBUserFollow so
                // other screens can update.
                holder.followUser(entity) {
                    entity.me.isFollower = true
                    holder.binding.concernBtn.visibility = View.GONE
                    holder.binding.statusTv.visibility = View.VISIBLE
                    holder.binding.statusTv.setDrawableStart(R.drawable.ic_forum_follow)
                    holder.binding.statusTv.setTextColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.theme_alpha_80, holder.binding.statusTv.context))
                    holder.binding.statusTv.text = getStringById(R.string.follow_status)
                    holder.binding.timeTv.text = " · ${holder.binding.timeTv.text}"
                    ToastUtils.showToast("关注成功")
                    EventBus.getDefault().post(EBUserFollow(userId, true))
                }
            }
        }
    }

    /**
     * Login is requested with "-点赞" appended to the entrance, but the invite screen itself
     * receives the unsuffixed entrance.
     */
    private fun onInviteClick(holder: ForumArticleAskItemViewHolder, entrance: String, entity: CommunityItemData, position: Int?, view: View) {
        val entranceLike = entrance + "-点赞"
        ifLogin(holder.itemView.context, entranceLike) {
            startInviteAnswer(holder, entity, position, view, entrance)
        }
    }

    private fun startInviteAnswer(holder: ForumArticleAskItemViewHolder, entity: CommunityItemData, position: Int?, view: View, entrance: String) {
        holder.searchListener?.trackItemClick(entity.id, entity.type, ForumContentSearchTracker.toSourceName(entity.questions.title), position ?: 0, "邀请回答")
        view.context.startActivity(QuestionsInviteActivity.createIntent(view.context,
            QuestionsDetailEntity().apply { id = entity.id; title = entity.questions.title; description = entity.questions.description; images = entity.images },
            entrance))
    }

    /**
     * Fills every content view for one item. Defaults are set first for the title and body, and
     * the type branches below overwrite them, so the order of these assignments matters.
     */
    fun bindAnswerContent(entity: AnswerEntity, entrance: String, path: String, position: Int) {
        BaseActivity.applyThemeTags(binding.root, emptyList())
        // setViewGoneOrVisible hides the view when its condition is true. The question title row
        // therefore shows only for answers, and the main title shows only for non-answers.
        binding.questionTitle.setViewGoneOrVisible(entity.type != "answer")
        binding.questionTitle.text = entity.question.title
        binding.userName.text = entity.user.name
        binding.userBadgeName.text = entity.user.badge?.name
        ImageUtils.display(binding.userBadgeIcon, entity.user.badge?.icon)
        ImageUtils.display(binding.commentUserIcon, entity.comment?.user?.icon)
        binding.userBadgeIcon.setViewGoneOrVisible(entity.user.badge == null)
        // The follow button is hidden when the user is already followed or when the author is the
        // logged-in user.
        binding.concernBtn.setViewGoneOrVisible(entity.me.isFollower || entity.user.id == UserManager.getInstance().getUserId())
        // " · " joins the time to a visible status label. For example, a followed author or a
        // "pending" or "fail" status gets the prefix, and any other case shows the bare time. time
        // must be non-null here, because the !! below throws otherwise.
        val timePrefix = if (!entity.me.isFollower && entity.status != "pending" && entity.status != "fail") "" else " · "
        binding.timeTv.text = timePrefix + TimeUtils.formatTime(entity.time!!)
        // The label is visible only for followed, pending or fail. Follower wins over pending, so
        // a followed author with pending content shows the follow label. Any remaining shown case
        // uses the fail text, color and icon.
        binding.statusTv.setViewGoneOrVisible(entity.status != "pending" && entity.status != "fail" && !entity.me.isFollower)
        binding.statusTv.setText(
            if (entity.me.isFollower) R.string.follow_status
            else if (entity.status == "pending") R.string.content_pending_status
            else R.string.fail_status
        )
        val statusColor = if (entity.me.isFollower) com.gh.gamecenter.common.R.color.theme_alpha_80
        else if (entity.status == "pending") 2131100642
        else com.gh.gamecenter.common.R.color.text_CCFF5269
        binding.statusTv.setTextColor(getColorByIdWithContext(statusColor, binding.statusTv.context))
        binding.statusTv.setDrawableStart(
            if (entity.me.isFollower) R.drawable.ic_forum_follow
            else if (entity.status == "pending") R.drawable.ic_forum_pending
            else R.drawable.icon_forum_fail
        )
        binding.title.setViewGoneOrVisible(entity.type == "answer")
        // Types containing "video" take their title and body from title and description; the
        // others use question.title and brief.
        binding.title.text = if (entity.type.contains("video")) entity.title else entity.question.title
        binding.content.text = if (entity.type.contains("video")) entity.description else entity.brief
        // A fresh rounded background is built on each bind: a fixed light grey with 4 dp corners.
        binding.commentContainer.background = GradientDrawable().apply {
            setColor(Color.parseColor("#F5F6F7"))
            cornerRadius = dpToPx(4F).toFloat()
        }
        binding.commentUserName.text = entity.comment?.user?.name
        binding.commentContent.text = entity.comment?.brief
        binding.forumNameTv.text = entity.bbs.name
        binding.userIcon.display(entity.user.border, entity.user.icon, entity.user.auth?.icon)

        // Answers show their full content with two leading spaces. The first space is replaced by
        // a 16 dp answer label drawable spanning index 0 to 1. If the drawable cannot be loaded,
        // the plain content set just above remains.
        if (entity.type == "answer") {
            binding.content.setViewGoneOrVisible(entity.content.isEmpty())
            binding.content.text = entity.content
            val contentText = "  " + entity.content
            val labelDrawable = getDrawableById(R.drawable.ic_answer_label)
            if (labelDrawable != null) {
                labelDrawable.setBounds(0, 0, dpToPx(16F), dpToPx(16F))
                binding.content.text = SpanTextBuilder(contentText).setDrawableSpan(0, 1, labelDrawable).build()
            }
        } else if (entity.type == "question") {
            // Questions hide the body when the description is null or empty, and put the 16 dp ask
            // label on the title instead.
            binding.content.setViewGoneOrVisible(entity.question.description.isNullOrEmpty())
            binding.content.text = entity.question.description
            val titleText = "  " + entity.question.title
            val labelDrawable = getDrawableById(R.drawable.ic_ask_label)
            if (labelDrawable != null) {
                labelDrawable.setBounds(0, 0, dpToPx(16F), dpToPx(16F))
                binding.title.text = SpanTextBuilder(titleText).setDrawableSpan(0, 1, labelDrawable).build()
            }
        } else {
            // Articles always show the body. Videos hide it when the description is empty.
            binding.content.visibility = View.VISIBLE
            if (entity.type == "video") {
                binding.content.setViewGoneOrVisible(entity.description.isEmpty())
            } else {
                binding.content.visibility = View.VISIBLE
            }
            // This title overwrites the one set above with question.title. When videos exist, a
            // label image is appended, placed on index 1 to 2 of a two-space string so a gap
            // separates it from the text.
            if (entity.videos.isNotEmpty()) {
                val videoLabel = SpanTextBuilder("  ").withImage(1, 2, R.drawable.ic_article_video_label).build()
                binding.title.text = SpannableStringBuilder().append(entity.question.title).append(videoLabel)
            } else {
                binding.title.text = entity.question.title
            }
        }

        // Before opening the image viewer, the code fills an empty communityId from the forum id.
        // Only community articles pass the entity to the viewer, and images must be an ArrayList
        // for the cast.
        binding.imageContainer.bind(with(ImageContainerView) { entity.fromAnswer() }, object : ImageContainerView.ImageActionListener {
            override fun onImagesClick(images: List<String>, imagePosition: Int, imageViewList: ArrayList<SimpleDraweeView>) {
                searchListener?.trackItemClick(entity.id, entity.type, ForumContentSearchTracker.toSourceName(entity.question.title), position, "查看图片")
                if (entity.communityId.isNullOrEmpty()) {
                    entity.communityId = entity.bbs.id
                }
                val intent = ImageViewerActivity.createIntentWithAnimation(
                    itemView.context,
                    entity.images as ArrayList<String>,
                    imagePosition,
                    imageViewList,
                    if (entity.type == "community_article") entity else null,
                    entrance,
                    true
                )
                itemView.context.startActivity(intent)
            }

            // A tapped video thumbnail opens video detail under the VIDEO_HOT location, carrying
            // this bind's entrance and path.
            override fun onImageClick(videoId: String) {
                GameRouter.openVideoDetail(
                    itemView.context,
                    videoId,
                    VideoDetailContainerViewModel.VideoLocation.VIDEO_HOT.value,
                    false,
                    entrance = entrance,
                    path = path
                )
            }
        })
        bindVideo(entity.toForumVideoEntity())

        val user = entity.user
        // Same labels as the analytics in onCommentClick. Answers and any unknown type fall
        // through to "提问帖评论".
        val contentType = when (entity.type) {
            "question" -> "提问帖"
            "community_article" -> "帖子"
            "video" -> "视频帖"
            else -> "提问帖评论"
        }
        val userId = user.id ?: ""
        val bbsId = entity.bbs.id
        val bbsType = if (entity.bbs.type == "official_bbs") "综合论坛" else "游戏论坛"

        // 点击事件
        binding.userBadgeName.setOnClickListener { onBadgeClick(this) }
        // The listeners capture values computed once per bind. A null user id is sent as an empty
        // string.
        binding.userBadgeIcon.setOnClickListener { onAvatarClick(entrance, user, bbsId, bbsType, this, path) }
        binding.userIcon.setOnClickListener { onAvatarTrackClick(entrance, userId, contentType, path, bbsId, bbsType, this, entity, position) }
        binding.userName.setOnClickListener { onNicknameClick(entrance, userId, contentType, path, bbsId, bbsType, this, entity) }
        binding.concernBtn.setOnClickListener { onConcernClick(entity, this, entrance, userId, contentType, bbsId, bbsType, path, position) }
    }

    /**
     * With no URL both players are hidden and no player is configured, so recycled rows never keep
     * a stale video.
     */
    fun bindVideo(videoEntity: ForumVideoEntity) {
        if (videoEntity.url.isEmpty()) {
            binding.horizontalVideoView.visibility = View.GONE
            binding.verticalVideoView.visibility = View.GONE
            return
        }

        val videoView: ArticleItemVideoView
        // Height greater than width picks the vertical player. For example, 720×1280 goes
        // vertical, while 1920×1080 or a square video uses the horizontal one.
        if (videoEntity.videoInfo.height > videoEntity.videoInfo.width) {
            binding.horizontalVideoView.visibility = View.GONE
            binding.verticalVideoView.visibility = View.VISIBLE
            videoView = binding.verticalVideoView
        } else {
            binding.horizontalVideoView.visibility = View.VISIBLE
            binding.verticalVideoView.visibility = View.GONE
            videoView = binding.horizontalVideoView
        }

        // OrientationUtils needs the item's context to be an Activity, or the cast throws. It is
        // disabled so device rotation does not turn the player.
        val orientationUtils = OrientationUtils(itemView.context as Activity, videoView)
        orientationUtils.isEnable = false

        // Configures inline playback: touch gestures off, play-while-caching on, no auto or system
        // rotation, release on audio focus loss, no looping and no full-screen animation.
        GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setUrl(videoEntity.url)
                .setRotateViewAuto(false)
                .setCacheWithPlay(true)
                .setRotateWithSystem(false)
                .setReleaseWhenLossAudio(true)
                .setLooping(false)
                .setShowFullAnimation(false)
                .setEnlargeImageRes(R.drawable.ic_video_enter_full_screen)
                .setShrinkImageRes(R.drawable.ic_video_exit_full_screen)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    // Leaving full screen returns to portrait through the same OrientationUtils
                    // created for this bind.
                    override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                        orientationUtils.backToProtVideo()
                    }
                })
                .build(videoView)

        // The player gets its data plus a ForumVideoListener that shares this bind's
        // orientationUtils.
        videoView.bindVideo(with(ArticleItemVideoView) { videoEntity.fromEntity() }, ForumVideoListener(videoEntity, orientationUtils))
    }
}
