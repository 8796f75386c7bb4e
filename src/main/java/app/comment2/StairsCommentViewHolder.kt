/*
 * Binds one comment row of a threaded comment list. It fills the header (author, badge, vote
 * state), the content, the time and region, and the click handlers for like, reply, long-press
 * menu and profile. A top-level row (child false) also builds a nested reply list backed by
 * StairsCommentAdapter. That list is seeded with subCommentList and paged through an
 * expand/collapse row. A child row shows no reply list of its own. The like state lives in the
 * text color of commentLikeCount: bindHeader sets it, taps flip it, and a debounced callback
 * compares it with the last submitted state before calling CommentUtils.
 */
package app.comment2

import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.StairsCommentItemBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.qa.comment.NewCommentViewModel
import com.fenrovio.assistant.HaloApp
import account.UserSession
import app.adapter3.ReplyListener
import app.analytics.CommentMenu
import app.analytics.CommentUtils
import app.analytics.DialogHelper
import app.analytics.GameRouter
import app.crash.ItemViewHolder
import app.tracking.FastClickUtils
import app.tracking.TextHelper
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.launchEntranceAction
import app.utils.CenteredImageSpan
import app.utils.ColoredSpanBuilder
import app.utils.NumberFormatter

/**
 * child selects the nested layout: no side margins and no reply container; entrance is kept as a
 * property, while bindData takes its own mEntrance.
 */
class StairsCommentViewHolder(val binding: StairsCommentItemBinding, val entrance: String,
                              val child: Boolean = false) : ItemViewHolder<CommentEntity>(binding.root) {

    /**
     * Picks the expand label. It is true until the first expand, which shows the remaining count;
     * after that the label switches to the generic more-replies text. A collapse sets it back to
     * true.
     */
    var expanded = true

    /**
     * open true shows the expand label with a down arrow; false shows 收起 with an up arrow. The
     * expand row's click handler reads this text to decide what to do, so the label is the expand
     * state.
     */
    private fun updateExpandButton(containerHolder : StairsCommentViewHolder, data: CommentEntity, open: Boolean) {
        if (open) {
            containerHolder.binding.expandMoreTv.text = if (expanded) "展开${data.reply}条回复" else "展开更多回复"
            containerHolder.binding.expandMoreIv.setImageDrawable(ContextCompat.getDrawable(containerHolder.binding.root.context, R.drawable.ic_expand_down))
        } else {
            containerHolder.binding.expandMoreTv.text = "收起"
            containerHolder.binding.expandMoreIv.setImageDrawable(ContextCompat.getDrawable(containerHolder.binding.root.context, R.drawable.ic_shrink_up))
        }
    }

    /**
     * bindHeader runs first because it resets the like views, and the vote snapshot taken further
     * down reads those views.
     */
    fun bindData(holder: StairsCommentViewHolder, mViewModel: NewCommentViewModel, commentEntity: CommentEntity, mEntrance: String, isDeleting: Boolean,
                 commentActionListener: CommentActionListener?, mCommentCallBackListener: ReplyListener) {
        val context = holder.binding.root.context
        var isChildLongClick = false

        holder.bindHeader(binding.root.context, commentEntity)

        val params = holder.binding.commentContainer.layoutParams as LinearLayout.LayoutParams
        if (child) {
            params.leftMargin = 0
            params.rightMargin = 0
            holder.binding.replyContainer.visibility = View.GONE
        } else {
            // reply is reduced by the replies already delivered in subCommentList, so afterwards
            // it counts only replies not yet shown. Example: reply 10 with 3 sub-comments gives 7,
            // and the label reads 展开7条回复. The entity itself is changed here.
            commentEntity.reply -= commentEntity.subCommentList?.size ?: 0
            // A row with more replies to expand gets 16dp below it instead of 24dp.
            params.bottomMargin = if (commentEntity.reply > 0) 16f.dpToPxFloat() else 24f.dpToPxFloat()
            setupReplies(holder, mViewModel, commentEntity, mEntrance, isDeleting, commentActionListener, mCommentCallBackListener)
        }
        holder.binding.commentContainer.layoutParams = params

        // 视频评论跟问答、文章样式上有区别
        if (!TextUtils.isEmpty(mViewModel.videoId)) {
            // Content links are handled by TextHelper.LinkAction with the caller's entrance.
            val wrappedText = TextHelper.buildWrappedText(context, commentEntity.content ?: "", action = TextHelper.LinkAction(context, mEntrance))
            // 追加置顶图标
            if ((commentEntity.me?.isContentOwner != true || commentEntity.priority != 1) && commentEntity.priority != 0) {
                wrappedText.append("   ")
                // The span covers only the last of the three appended spaces and replaces it with
                // the centered icon; the two spaces before it leave a gap after the text.
                wrappedText.setSpan(CenteredImageSpan(HaloApp.getInstance().application, R.drawable.ic_comment_top),
                    wrappedText.length - 1, wrappedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            holder.binding.commentContent.text = wrappedText
        } else {
            holder.binding.commentContent.text = commentEntity.content
        }

        CommentUtils.setCommentTime(holder.binding.commentTime, commentEntity.time)

        // This must run after setCommentTime because it appends to the text that call wrote.
        // Region names that are empty are left off, so there is no trailing separator.
        commentEntity.source?.let {
            if (it.regionName.isNotEmpty()) {
                holder.binding.commentTime.text = "${holder.binding.commentTime.text} · ${it.regionName}"
            }
        }
        var key = ""
        when(mEntrance) {
            "(视频-评论详情-查看对话)" -> key = "视频详情-评论管理-查看对话"
            "(答案-评论详情-查看对话)" -> key = "回答详情-评论管理-查看对话"
            "(文章-评论详情-查看对话)" -> key = "社区文章详情-评论管理-查看对话"
            "(视频详情-评论列表)" -> key = "视频详情-评论管理"
            "(答案详情-评论列表)" -> key = "回答详情-评论管理"
            "(文章详情-评论列表)" -> key = "社区文章详情-评论管理"
        }

        holder.binding.sdvUserBadge.setOnClickListener {
            // The dialog's callback, not the badge tap itself, opens the user's badge wall.
            DialogHelper.showViewBadgeDialog(binding.root.context, commentEntity.user.badge) {
                val gameLabel = "${commentEntity.user.name}（${commentEntity.user.id}）"
                GameRouter.openBadgeWall(binding.root.context, commentEntity.user.id, commentEntity.user.name, commentEntity.user.icon)
            }
        }

        // Holds the last state sent to the server, read from the text color that bindHeader just
        // set. It changes only in the settled branch.
        var isVote = holder.binding.commentLikeCount.currentTextColor == ContextCompat.getColor(context, R.color.text_theme)
        holder.binding.commentLikeContainer.setOnClickListener {
            // A false settled value is treated as one tap and flips the local state at once; a
            // true value is treated as the point to sync the net result with the server.
            FastClickUtils.INSTANCE.startTimer(500) { settled ->
                if (!settled) {
                    if (holder.binding.commentLikeCount.currentTextColor == ContextCompat.getColor(context, R.color.text_theme)) {
                        // Unlike: the count drops and hides at zero. Example: vote 1 becomes 0, so
                        // the number disappears.
                        commentEntity.vote -= 1
                        holder.binding.commentLikeCount.setTextColor(ContextCompat.getColor(context, R.color.hint))
                        holder.binding.commentLike.setImageResource(R.drawable.comment_vote_unselect)
                        holder.binding.commentLikeCount.text = NumberFormatter.formatCountWan(commentEntity.vote)
                        holder.binding.commentLikeCount.visibility = if (commentEntity.vote == 0) View.GONE else View.VISIBLE
                    } else {
                        // Like: the count rises and is always shown, since it is at least 1 after
                        // a like from zero.
                        commentEntity.vote += 1
                        holder.binding.commentLikeCount.setTextColor(ContextCompat.getColor(context, R.color.text_theme))
                        holder.binding.commentLike.setImageResource(R.drawable.comment_vote_select)
                        holder.binding.commentLikeCount.text = NumberFormatter.formatCountWan(commentEntity.vote)
                        holder.binding.commentLikeCount.visibility = View.VISIBLE
                    }
                } else {
                    // 仅在点赞状态与上次提交的状态不同时提交
                    if (isVote && holder.binding.commentLikeCount.currentTextColor != ContextCompat.getColor(context, R.color.text_theme)) {
                        // Example: two quick taps return to the original color, so neither branch
                        // matches and no request is sent.
                        CommentUtils.cancelLike(binding.root.context, mViewModel.videoId, commentEntity,
                            holder.binding.commentLikeCount, holder.binding.commentLike)
                    } else if (!isVote && holder.binding.commentLikeCount.currentTextColor == ContextCompat.getColor(context, R.color.text_theme)) {
                        CommentUtils.like(binding.root.context, mViewModel.answerId, mViewModel.articleId, mViewModel.communityId,
                            mViewModel.videoId, commentEntity, holder.binding.commentLikeCount, holder.binding.commentLike, null)
                    }
                    // Read back after the request call so the next settled check compares against
                    // the color the views show now.
                    isVote = holder.binding.commentLikeCount.currentTextColor == ContextCompat.getColor(context, R.color.text_theme)
                }
            }
        }
        // The long press consumes its touch, so no click follows it; the flag is cleared so the next tap is handled.
        holder.itemView.setOnLongClickListener {
            // Same menu as the video comments, anchored on the like button and given the shared
            // action listener.
            isChildLongClick = false
            CommentMenu.showVideoCommentMenu(holder.binding.commentLikeContainer, commentEntity, isDeleting, mViewModel.videoId, mViewModel.tracked, false, commentActionListener)
            return@setOnLongClickListener true
        }

        holder.itemView.setOnClickListener {
            // The flag is local to this bind and is only ever reset in this code, so in practice
            // every tap goes on to the reply action.
            if (isChildLongClick) {
                isChildLongClick = false
                return@setOnClickListener
            }

            // The reply callback runs through launchEntranceAction with a fixed entrance label,
            // not the caller's mEntrance.
            launchEntranceAction(binding.root.context, "回答详情-评论-回复") {
                mCommentCallBackListener.onReply(commentEntity)
            }
        }

        // The when has no else branch, so every CommentType value must be listed here or the code
        // won't compile. The title is passed to the profile screen alongside the entrance.
        val title = when (mViewModel.commentType) {
            CommentType.ANSWER,
            CommentType.ANSWER_CONVERSATION -> "回答详情-评论管理"

            CommentType.COMMUNITY_ARTICLE,
            CommentType.COMMUNITY_ARTICLE_CONVERSATION -> "社区文章详情-评论管理"

            CommentType.VIDEO,
            CommentType.VIDEO_CONVERSATION -> "视频详情-评论管理"

            CommentType.COMMUNITY_QUESTION,
            CommentType.COMMUNITY_QUESTION_CONVERSATION -> "问题详情-评论管理"

            CommentType.GAME_COLLECTION,
            CommentType.GAME_COLLECTION_CONVERSATION -> "游戏单详情-评论管理"
        }
        // Icon and name open the same profile with the same arguments.
        holder.binding.commentUserIcon.setOnClickListener {
            GameRouter.openUserHome(binding.root.context, commentEntity.user.id, 2, mEntrance, title)
        }
        holder.binding.commentUserName.setOnClickListener { GameRouter.openUserHome(binding.root.context, commentEntity.user.id, 2, mEntrance, title) }
    }

    /**
     * Runs only for top-level rows, after reply has been reduced to the count not yet shown.
     */
    private fun setupReplies(containerHolder: StairsCommentViewHolder, viewModel: NewCommentViewModel, data: CommentEntity, mEntrance: String, isDeleting: Boolean,
                             commentActionListener: CommentActionListener?, listener: ReplyListener) {
        // The container shows when there are replies left to load or preloaded ones to list; the
        // expand row needs remaining replies.
        containerHolder.binding.replyContainer.visibility = if ((data.reply > 0 || data.subCommentList?.isNotEmpty() == true)) View.VISIBLE else View.GONE
        containerHolder.binding.expandMoreLl.visibility = if (data.reply > 0) View.VISIBLE else View.GONE
        var replyAdapter: StairsCommentAdapter? = null
        containerHolder.binding.stairsRv.run {
            // Turned off so the inner list moves with the outer scroll instead of taking the
            // gesture.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(containerHolder.binding.root.context)
            // A new adapter is made on every bind, seeded with the preloaded sub-comments.
            replyAdapter = StairsCommentAdapter(containerHolder.binding.root.context, viewModel, data, mEntrance, isDeleting,
                commentActionListener, listener)
            if (data.subCommentList != null) replyAdapter?.comments?.addAll(data.subCommentList!!)
            adapter = replyAdapter
        }
        updateExpandButton(containerHolder, data, true)
        containerHolder.binding.expandMoreLl.setOnClickListener {
            if (replyAdapter == null) return@setOnClickListener
            // Collapse returns the adapter to page 0 with only the preloaded sub-comments, and
            // restores the count label.
            if (containerHolder.binding.expandMoreTv.text == "收起") {
                expanded = true
                replyAdapter?.run {
                    page = 0
                    comments.clear()
                    if (data.subCommentList != null) comments.addAll(data.subCommentList!!)
                    notifyDataSetChanged()
                    updateExpandButton(containerHolder, data, true)
                }
            } else {
                replyAdapter?.run {
                    // The page goes up before loadComments, so the first expand asks for page 1.
                    page++
                    // 点击展开后，若未全部展开，继续显示展开；若全部展开，显示收起
                    loadComments {
                        // The label stays on expand while the callback's value is at least 3 and
                        // the adapter holds fewer than all replies. Example: 7 remaining plus 3
                        // preloaded gives 10; it turns to collapse once 10 are held.
                        if (it >= 3 && comments.size != data.reply + (data.subCommentList?.size ?: 0)) {
                            updateExpandButton(containerHolder, data, true)
                        } else {
                            updateExpandButton(containerHolder, data, false)
                        }
                    }

                    // This is set after the load is requested, so a callback that runs later shows
                    // the generic more-replies label.
                    expanded = false
                }
            }
        }
    }

    fun bindHeader(context: Context?, entity: CommentEntity) {
        val me = entity.me
        // The like views are reset to unvoted first, so a reused row keeps no state from an
        // earlier item.
        binding.commentLikeCount.setTextColor(ContextCompat.getColor(context!!, R.color.hint))
        binding.commentLike.setImageResource(R.drawable.comment_vote_unselect)

        // With zero votes the count is hidden and isVoted is not applied.
        if (entity.vote == 0) {
            binding.commentLikeCount.visibility = View.GONE
        } else {
            if (me != null && me.isVoted) {
                binding.commentLikeCount.setTextColor(ContextCompat.getColor(context, R.color.text_theme))
                binding.commentLike.setImageResource(R.drawable.comment_vote_select)
            }
            binding.commentLikeCount.visibility = View.VISIBLE
            binding.commentLikeCount.text = NumberFormatter.formatCountWan(entity.vote)
        }

        val badge = entity.user.badge
        if (badge != null) {
            binding.sdvUserBadge.visibility = View.VISIBLE
            ImageUtils.display(binding.sdvUserBadge, badge.displayIcon)
        } else {
            binding.sdvUserBadge.visibility = View.GONE
        }

        val userInfo = UserSession.getInstance().userInfo
        val parent = entity.parent?.user

        // When the viewer wrote this comment, the name and avatar come from the current session
        // instead of the entity, unless a reply prefix is needed.
        if (me != null && me.isCommentOwner && userInfo != null) {
            // The author tag appears only when the viewer owns the content and the comment is
            // top-level.
            binding.commentAuthor.visibility = if (me.isContentOwner && entity.parent == null) View.VISIBLE else View.GONE

            if (parent == null || TextUtils.isEmpty(parent.userName)) {
                binding.commentUserName.text = userInfo.name
            } else {
                // Colors the two characters after the name and its space. Example: for name Tom
                // the text is Tom 回复 B, and the span runs from 4 to 6, covering 回复.
                binding.commentUserName.text = ColoredSpanBuilder("${entity.user.name} 回复 ${parent.userName}")
                    .withColor(binding.root.context, (entity.user.name?.length ?: 0) + 1, (entity.user.name?.length ?: 0) + 3, R.color.text_secondary)
                    .build()
            }

            binding.commentUserIcon.setImages(userInfo.iconBorder?.url, userInfo.icon, userInfo.auth?.icon)
        } else {
            // Same author-tag rule as above, but here me may be null, so null counts as not the
            // owner.
            binding.commentAuthor.visibility = if (me != null && me.isContentOwner && entity.parent == null) View.VISIBLE else View.GONE
            if (parent == null || TextUtils.isEmpty(parent.userName)) {
                binding.commentUserName.text = entity.user.name
            } else {
                binding.commentUserName.text = ColoredSpanBuilder("${entity.user.name} 回复 ${parent.userName}")
                    .withColor(binding.root.context, (entity.user.name?.length ?: 0) + 1, (entity.user.name?.length ?: 0) + 3, R.color.text_secondary)
                    .build()
            }

            binding.commentUserIcon.setImages(entity.user.border, entity.user.icon, entity.user.auth?.icon)
        }
    }
}
