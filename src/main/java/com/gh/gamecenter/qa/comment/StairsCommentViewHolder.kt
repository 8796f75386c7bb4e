/*
 * Renders one comment row in a tiered comment list, along with an expandable list of its replies.
 * The row shows the author, badge, vote count, content with an optional pinned icon, time and
 * source, and it wires click, long-click, vote and profile handlers. bind is the entry point. It
 * calls bindUserInfo first, because the vote handlers later read the vote count text color as the
 * current voted state. In top-level mode, bindReplies fills a nested StairsCommentReplyAdapter,
 * and collapsed together with the expand label tracks whether extra reply pages have been loaded.
 */
package com.gh.gamecenter.qa.comment

import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.ImageUtils
import app.tracking.TextHelper
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.databinding.StairsCommentItemBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import com.fenrovio.assistant.HaloApp
import app.comment2.CommentType
import cg.LikeCallback
import h8.CommentLikeHelper
import h8.CommentVoteHelper
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import kotlin.jvm.internal.Ref
import ma.CenteredIconSpan
import app.utils.NumberFormatter
import ma.SpanTextBuilder
import t8.CommentCallbackListener
import account.UserSession as UserManager
import y9.LoginChecker

/**
 * Holder for a comment row; childMode rows drop the side margins and hide the reply area, so they
 * never get a nested reply list.
 */
class StairsCommentViewHolder(
    val binding: StairsCommentItemBinding,
    val entrance: String,
    private val childMode: Boolean = false
) : BaseRecyclerViewHolder<CommentEntity>(binding.root) {
    /**
     * Starts true and is read by updateExpandText to choose between the count label and the
     * generic "more" label; bindReplies flips it on expand and collapse clicks.
     */
    private var collapsed = true


    /**
     * Sets vote, badge, official tag, name and avatar views from the entity; context must be
     * non-null because it is force-unwrapped.
     */
    fun bindUserInfo(context: Context?, entity: CommentEntity) {
        val me = entity.me
        // Resets to the unvoted colors and icon first, so a recycled view cannot keep the previous
        // item's voted look; bind later treats the theme_font color as meaning voted.
        binding.voteCountText.setTextColor(ContextCompat.getColor(context!!, R.color.text_content))
        binding.voteIcon.setImageResource(R.drawable.comment_vote_unselect)

        // A zero count hides the number entirely, and the voted highlight is applied only when the
        // count is non-zero.
        if (entity.voteCount == 0) {
            binding.voteCountText.visibility = View.GONE
        } else {
            if (me?.isVoted == true) {
                binding.voteCountText.setTextColor(ContextCompat.getColor(context, R.color.theme_font))
                binding.voteIcon.setImageResource(R.drawable.comment_vote_select)
            }

            binding.voteCountText.visibility = View.VISIBLE
            binding.voteCountText.text = NumberFormatter.formatCountWan(entity.voteCount)
        }
        val badge = entity.user.badge
        if (badge != null) {
            binding.badgeImage.visibility = View.VISIBLE
            ImageUtils.loadImage(binding.badgeImage, badge.icon)
        } else {
            binding.badgeImage.visibility = View.GONE
        }
        val userInfo = UserManager.getInstance().userInfo
        val parent = entity.parent
        val user = parent?.user

        // This branch is taken only when the viewer-relation object says admin and a user is
        // signed in; name and avatar then come from the signed-in user's info unless this is a
        // reply to someone.
        if (me != null && me.isAdmin && userInfo != null) {
            if (me.isOfficial && entity.parent == null) {
                binding.officialTag.visibility = View.VISIBLE
            } else {
                binding.officialTag.visibility = View.GONE
            }

            if (user != null && !TextUtils.isEmpty(user.nickname)) {
                // 回复给某人回复
                val spt = SpanTextBuilder("${entity.user.name} 回复 ${user.nickname}")
                    .highlight(
                        binding.root.context,
                        (entity.user.name?.length ?: 0) + 1,
                        (entity.user.name?.length ?: 0) + 3,
                        R.color.theme_font
                    )
                    .build()
                binding.nameText.text = spt
            } else {
                // 回复给楼主
                binding.nameText.text = userInfo.nickname
            }

            binding.avatarView.setAvatarAndBorder(
                userInfo.avatarBorder?.url,
                userInfo.avatar,
                userInfo.auth?.icon
            )
        } else {
            // The official tag appears only for official top-level comments, meaning those with a
            // null parent; otherwise it stays hidden.
            if (me != null) {
                if (me.isOfficial && entity.parent == null) {
                    binding.officialTag.visibility = View.VISIBLE
                } else {
                    binding.officialTag.visibility = View.GONE
                }
            } else {
                binding.officialTag.visibility = View.GONE
            }

            if (user != null && !TextUtils.isEmpty(user.nickname)) {
                // 回复给某人回复
                val spt = SpanTextBuilder("${entity.user.name} 回复 ${user.nickname}")
                    .highlight(
                        binding.root.context,
                        (entity.user.name?.length ?: 0) + 1,
                        (entity.user.name?.length ?: 0) + 3,
                        R.color.theme_font
                    )
                    .build()
                binding.nameText.text = spt
            } else {
                // 回复给楼主
                binding.nameText.text = entity.user.name
            }
            binding.avatarView.setAvatarAndBorder(
                entity.user.avatar,
                entity.user.borderUrl,
                entity.user.auth?.icon
            )
        }
    }


    /**
     * Binds the whole row; the click closures capture isChildLongClick and isVote, so each bind
     * creates fresh state for this item.
     */
    fun bind(
        holder: StairsCommentViewHolder,
        mViewModel: NewCommentViewModel,
        commentEntity: CommentEntity,
        mEntrance: String,
        dark: Boolean,
        s0: LikeCallback?,
        mCommentCallBackListener: CommentCallbackListener
    ) {
        val context = holder.binding.root.context
        var isChildLongClick = false

        holder.bindUserInfo(binding.root.context, commentEntity)

        val params = holder.binding.itemContainer.layoutParams as LinearLayout.LayoutParams

        // Child rows use zero side margins and no replies; top-level rows size the bottom margin
        // by the replies still not loaded.
        if (childMode) {
            params.leftMargin = 0
            params.rightMargin = 0
            holder.binding.replyContainer.visibility = View.GONE
        } else {
            // Subtracts the replies already embedded in the entity, so replyCount afterwards means
            // replies still to fetch; for example, 5 total with 2 embedded leaves 3, which gives a
            // 16dp bottom margin instead of 24dp.
            commentEntity.replyCount -= commentEntity.replies?.size ?: 0
            params.bottomMargin = if (commentEntity.replyCount > 0) 16F.dpToPx() else 24F.dpToPx()
            bindReplies(
                holder,
                mViewModel,
                commentEntity,
                mEntrance,
                dark,
                s0,
                mCommentCallBackListener
            )
        }

        holder.binding.itemContainer.layoutParams = params

        // 使用富文本
        if (!TextUtils.isEmpty(mViewModel.entityId)) {
            // 设置内容
            val spt = TextHelper.buildWrappedText(
                context, commentEntity.content ?: "",
                action = TextHelper.LinkAction(context, mEntrance),
            )
            // 设置置顶小红帽
            val me = commentEntity.me
            // No pinned icon is added when topStatus is 0 or when an official comment has
            // topStatus 1; any other case appends three spaces and puts the icon span on the last
            // one.
            if ((me?.isOfficial == true && commentEntity.topStatus == 1) || commentEntity.topStatus == 0) {
                // 不加间隔与红点在一起
            } else {
                spt.append("   ")
                spt.setSpan(
                    CenteredIconSpan(
                        HaloApp.getInstance().applicationContext,
                        R.drawable.ic_comment_top
                    ), spt.length - 1, spt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder.binding.contentText.text = spt
        } else {
            holder.binding.contentText.text = commentEntity.content
        }

        CommentVoteHelper.bindTime(holder.binding.timeText, commentEntity.timeDesc)

        // Appends the source name after the time with a dot separator, but only when the source
        // exists and its name is not empty.
        if (commentEntity.source != null && commentEntity.source!!.name.isNotEmpty()) {
            holder.binding.timeText.text = holder.binding.timeText.text.toString() + " · " + commentEntity.source!!.name
        }
        val mPath = when (mEntrance) {
            "(视频-评论详情-查看对话)" -> "视频详情-评论管理-查看对话"
            "(答案-评论详情-查看对话)" -> "回答详情-评论管理-查看对话"
            "(文章-评论详情-查看对话)" -> "社区文章详情-评论管理-查看对话"
            "(视频详情-评论列表)" -> "视频详情-评论管理"
            "(答案详情-评论列表)" -> "回答详情-评论管理"
            "(文章详情-评论列表)" -> "社区文章详情-评论管理"
            else -> ""
        }

        // Tapping the badge shows a confirm dialog, and its action opens the user's badge wall.
        holder.binding.badgeImage.setOnClickListener {
            DialogUtils.showConfirmDialog(
                binding.root.context,
                commentEntity.user.badge
            ) {
                val s = commentEntity.user.name + "（" + commentEntity.user.id + "）"
                GameRouter.openBadgeWall(
                    binding.root.context,
                    commentEntity.user.id,
                    commentEntity.user.name,
                    commentEntity.user.borderUrl
                )
            }
        }

        // The initial vote state is read back from the color that bindUserInfo set, so
        // bindUserInfo must run before this line.
        var isVote = holder.binding.voteCountText.currentTextColor == ContextCompat.getColor(
            context,
            R.color.theme_font
        )
        // Vote clicks go through the login check; the callback receives whether the user is logged
        // in.
        holder.binding.commentLikeContainer.setOnClickListener {
            LoginChecker.checkLogin {
                if (it) {
                    // When logged in, vote is sent only if isVote is true but the text is no
                    // longer theme-colored, and unvote only in the opposite mismatch; when the two
                    // agree, no request is made here.
                    if (isVote && holder.binding.voteCountText.currentTextColor != ContextCompat.getColor(
                            context,
                            R.color.theme_font
                        )
                    ) {
                        // 点赞
                        CommentVoteHelper.vote(
                            binding.root.context,
                            mViewModel.entityId, commentEntity,
                            holder.binding.voteCountText,
                            holder.binding.voteIcon
                        )
                    } else if (!isVote && holder.binding.voteCountText.currentTextColor == ContextCompat.getColor(
                            context,
                            R.color.theme_font
                        )
                    ) {
                        // 取消点赞
                        CommentVoteHelper.unvote(
                            binding.root.context,
                            mViewModel.voteType,
                            mViewModel.voteTargetId,
                            mViewModel.voteSource,
                            mViewModel.entityId, commentEntity,
                            holder.binding.voteCountText, holder.binding.voteIcon, null
                        )
                    }

                    // Resyncs isVote with whatever color the helpers left, so the next click
                    // compares against the new state.
                    isVote =
                        holder.binding.voteCountText.currentTextColor == ContextCompat.getColor(
                            context,
                            R.color.theme_font
                        )
                } else {
                    // When not logged in, the vote is toggled only on screen: the count moves by
                    // one and the color and icon flip. For example, a voted count of 1 becomes 0
                    // and the number is hidden.
                    if (holder.binding.voteCountText.currentTextColor == ContextCompat.getColor(
                            context,
                            R.color.theme_font
                        )
                    ) {
                        commentEntity.voteCount -= 1
                        holder.binding.voteCountText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_content
                            )
                        )
                        holder.binding.voteIcon.setImageResource(R.drawable.comment_vote_unselect)
                        holder.binding.voteCountText.text = NumberFormatter.formatCountWan(commentEntity.voteCount)
                        if (commentEntity.voteCount == 0) {
                            holder.binding.voteCountText.visibility = View.GONE
                        } else {
                            holder.binding.voteCountText.visibility = View.VISIBLE
                        }
                    } else {
                        commentEntity.voteCount += 1
                        holder.binding.voteCountText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.theme_font
                            )
                        )
                        holder.binding.voteIcon.setImageResource(R.drawable.comment_vote_select)
                        holder.binding.voteCountText.text = NumberFormatter.formatCountWan(commentEntity.voteCount)
                        holder.binding.voteCountText.visibility = View.VISIBLE
                    }
                }
            }
        }

        // A long press sets a flag that makes the click which follows it be ignored, rebinds the
        // like container through CommentLikeHelper, and returns true to consume the event.
        holder.itemView.setOnLongClickListener {
            isChildLongClick = true

            CommentLikeHelper.bindLike(
                holder.binding.commentLikeContainer,
                commentEntity,
                dark,
                mViewModel.entityId,
                mViewModel.entityType,
                false,
                s0
            )
            true
        }

        // A normal click opens the reply flow through openEntrance, unless it directly follows a
        // long press, in which case it only clears the flag.
        holder.itemView.setOnClickListener {
            if (isChildLongClick) {
                isChildLongClick = false
                return@setOnClickListener
            } else {
                openEntrance(
                    binding.root.context, "回答详情-评论-回复"
                ) { mCommentCallBackListener.onReply(commentEntity) }
            }
        }

        // The profile source label depends on the comment type; this when has no else branch, so
        // it must cover every commentType value to compile.
        val s2 = when (mViewModel.commentType) {
            CommentType.ANSWER, CommentType.ANSWER_CONVERSATION -> "回答详情-评论管理"
            CommentType.COMMUNITY_ARTICLE, CommentType.COMMUNITY_ARTICLE_CONVERSATION -> "社区文章详情-评论管理"
            CommentType.VIDEO, CommentType.VIDEO_CONVERSATION -> "视频详情-评论管理"
            CommentType.COMMUNITY_QUESTION, CommentType.COMMUNITY_QUESTION_CONVERSATION -> "问题详情-评论管理"
            CommentType.GAME_COLLECTION, CommentType.GAME_COLLECTION_CONVERSATION -> "游戏单详情-评论管理"
        }

        // Avatar and name taps both open the author's home page with the same arguments.
        holder.binding.avatarView.setOnClickListener {
            GameRouter.openUserHome(
                binding.root.context, commentEntity.user.id,
                2, mEntrance, s2
            )
        }

        holder.binding.nameText.setOnClickListener {
            GameRouter.openUserHome(
                binding.root.context, commentEntity.user.id,
                2, mEntrance, s2
            )
        }
    }

    /**
     * Lets callers tell child rows from top-level rows.
     */
    fun isChildMode(): Boolean {
        return childMode
    }

    /**
     * Reports whether the reply list currently shows only the embedded replies.
     */
    fun isCollapsed(): Boolean = collapsed
    fun setCollapsed(collapsed: Boolean) {
        this.collapsed = collapsed
    }

    /**
     * Builds a fresh reply adapter on every call, seeds it with the embedded replies and installs
     * the expand or collapse handler.
     */
    fun bindReplies(
        holder: StairsCommentViewHolder,
        model: NewCommentViewModel,
        entity: CommentEntity,
        mEntrance: String,
        dark: Boolean,
        stairCallBack: LikeCallback?,
        commentCallback: CommentCallbackListener
    ) {
        // The reply area is shown if replies remain to fetch or some are embedded; the expand
        // control is shown only when some remain to fetch.
        holder.binding.replyContainer.visibility =
            if (entity.replyCount > 0 || entity.replies?.isNotEmpty() == true) View.VISIBLE else View.GONE
        holder.binding.expandContainer.visibility =
            if (entity.replyCount > 0) View.VISIBLE else View.GONE
        // A Ref holder lets the click listener below reach the adapter created inside the also
        // block.
        val repliesAdapter: Ref.ObjectRef<StairsCommentReplyAdapter?> = Ref.ObjectRef()
        holder.binding.replyRecyclerView.also {
            // Nested scrolling is off so the inner reply list does not take scroll gestures from
            // the outer list.
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(holder.binding.root.context)
            repliesAdapter.element = StairsCommentReplyAdapter(
                holder.binding.root.context,
                model,
                entity,
                mEntrance,
                dark,
                stairCallBack,
                commentCallback
            )
            entity.replies?.let { replies ->
                repliesAdapter.element?.apply {
                    items.addAll(replies)
                }
            }
            it.adapter = repliesAdapter.element
        }
        // Starts in the collapsed state, labelled with the remaining reply count.
        updateExpandText(holder, entity, true)
        holder.binding.expandContainer.setOnClickListener {
            repliesAdapter.element?.apply {
                // The current label text acts as the state flag: the collapse label means replies
                // are expanded, so this resets to page 0 and the embedded replies.
                if (holder.binding.expandText.text == "收起") {
                    this@StairsCommentViewHolder.collapsed = true
                    page = 0
                    items.clear()
                    entity.replies?.apply {
                        items.addAll(this)
                    }
                    notifyDataSetChanged()
                    updateExpandText(holder, entity, true)
                } else {
                    // Page 0 holds the embedded replies, so each expand click asks the adapter for
                    // the next page.
                    page += 1
                    this.loadComments { totalPageCount ->
                        if (totalPageCount >= 3 && items.size != (entity.replyCount + (entity.replies?.size
                                ?: 0))
                        ) {
                            updateExpandText(holder, entity, true)
                        } else {
                            updateExpandText(holder, entity, false)
                        }
                    }
                    // collapsed is cleared here, so any label the load callback writes uses the
                    // generic "more" text rather than the count.
                    setCollapsed(false)
                }
            }
        }
    }

    /**
     * With hasMore, it shows the expand label and a down icon; without it, it shows the collapse
     * label and an up icon, which the expand click later checks for.
     */
    private fun updateExpandText(
        holder: StairsCommentViewHolder,
        entity: CommentEntity,
        hasMore: Boolean
    ) {
        if (hasMore) {
            holder.binding.expandText.text =
                if (collapsed) "展开${entity.replyCount}条回复" else "展开更多回复"
            holder.binding.expandIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.ic_expand_down
                )
            )
        } else {
            holder.binding.expandText.text = "收起"
            holder.binding.expandIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.ic_shrink_up
                )
            )
        }
    }
}
