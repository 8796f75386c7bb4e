/*
 * Renders the comment list under a video, post or question detail page. Each ArticleCommentEntity
 * row is mapped to a view type by whichever of its fields is set, and that type decides which
 * holder is built. CommentItemViewHolder binds either a top-level comment or a reply. Its
 * companion keeps the shared binding, option-menu, feature and pin helpers, which take the view
 * model as an argument, so they run without an adapter instance. Deletion flows from the holder
 * through a callback into onBindViewHolder, which removes the row, lowers the view model's
 * totalCount and posts the new count to SyncPageRepository. The footer shows the load flags that
 * loadChange resets on INIT.
 */
package com.gh.gamecenter.qa.comment.base

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.common.syncpage.SyncDataEntity
import com.gh.gamecenter.common.utils.ImageUtils
import app.tracking.TextHelper
import com.gh.gamecenter.common.utils.formatCount
import com.gh.gamecenter.common.utils.formatCount
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getSecondItemOrNull
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.setCompoundDrawables
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import com.gh.gamecenter.common.utils.setRoundedBackgroundRes
import app.tracking.TextHelper.setWrappedText
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.databinding.ItemArticleDetailCommentEmptyBinding
import com.gh.gamecenter.databinding.ItemArticleDetailCommentFooterBinding
import com.gh.gamecenter.databinding.PieceArticleDetailCommentFilterBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.feature.entity.Permissions
import com.gh.gamecenter.qa.article.detail.ArticleCommentEntity
import com.gh.gamecenter.qa.article.detail.ArticleDetailViewModel
import com.gh.gamecenter.qa.comment.CommentActivity
import com.gh.gamecenter.qa.comment.CommentPictureAdapter
import com.gh.gamecenter.qa.comment.conversation.CommentConversationViewModel
import com.gh.gamecenter.qa.entity.ArticleDetailEntity
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import com.gh.gamecenter.qa.video.detail.comment.VideoCommentViewModel
import app.tracking.DialogHelper
import helper.AnalyticsTracker
import com.gh.common.util.CommentHelper
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import app.analytics.CommentUtils
import android.text.method.LinkMovementMethod
import com.gh.gamecenter.baselist.LoadStatus
import app.paging.LoadType
import app.utils.ColoredSpanBuilder as SpanTextBuilder
import com.gh.common.syncpage.ISyncAdapterHandler
import com.gh.common.syncpage.SyncPageRepository

/**
 * 视频、帖子、问题详情评论列表的公共适配器
 */
abstract class BaseCommentAdapter(
    context: Context,
    private val mViewModel: BaseCommentViewModel,
    private val mType: CommentType,
    /**
     * 从哪个页面路径来的
     * */
    private val mEntrance: String,

    var replyCallback: ((CommentEntity) -> Unit)? = null,
) : ListAdapter<ArticleCommentEntity>(context), ISyncAdapterHandler {

    /**
     * Read-only access to the view model passed in at construction; it is the same object the
     * holders receive in bind.
     */
    val viewModel: BaseCommentViewModel get() = mViewModel

    /**
     * The PATH_* strings are page paths handed to user-home routing and option menus, and compared
     * there to decide whether the menu runs on a detail page. The VIEW_TYPE_* numbers are what
     * getItemViewType returns.
     */
    companion object {
        // 视频详情
        const val PATH_VIDEO_DETAIL = "视频详情"

        // 帖子评论详情
        const val PATH_ARTICLE_COMMENT_DETAIL = "帖子评论详情"

        // 问题详情
        const val PATH_QUESTION_DETAIL = "问题详情"

        // 问题评论详情
        const val PATH_QUESTION_COMMENT_DETAIL = "问题评论详情"

        // 视频评论详情
        const val PATH_VIDEO_COMMENT_DETAIL = "视频评论详情"

        // 帖子详情
        const val PATH_ARTICLE_DETAIL = "帖子详情"
        /**
         * These run from 801 to 807, while the footer type is the literal 101 used in
         * getItemViewType and onCreateViewHolder, so the footer never collides with these types.
         */
        const val VIEW_TYPE_ARTICLE = 801 // 帖子详情
        const val VIEW_TYPE_QUESTION = 802 // 问题详情
        const val VIEW_TYPE_FILTER = 803 // 筛选栏
        const val VIEW_TYPE_SUB_COMMENT = 804
        const val VIEW_TYPE_COMMENT_ITEM = 805 // 评论内容
        const val VIEW_TYPE_EMPTY = 806 // 空布局
        const val VIEW_TYPE_EMPTY_ALT = 807 // 空布局
    }

    enum class CommentType {
        COMMENT,
        SUB_COMMENT
    }

    /**
     * Assigned each time onCreateViewHolder builds a filter holder, so it points at the most
     * recently created one. It stays null until a filter row has been created.
     */
    var filterViewHolder: CommentFilterViewHolder? = null

    /**
     * Gives page sync the id and entity of a comment row, preferring comment over subComment.
     * Returns null for positions at or past the list size and for rows with neither field. A
     * missing id becomes "". For example, position 5 in a list of 5 returns null.
     */
    override fun getSyncData(position: Int): Pair<String, Any>? {
        if (position >= mEntityList.size) return null
        val entity = mEntityList[position]
        val item = entity.comment ?: entity.subComment ?: return null
        return (item.id ?: "") to item
    }

    /**
     * Same as mEntityList.size; the explicit branch yields 0 for an empty list.
     */
    override fun getItemCount() = if (mEntityList.isNotEmpty()) mEntityList.size else 0

    /**
     * The checks run in order and the first match wins, so a row that carries both article and
     * comment is typed VIEW_TYPE_ARTICLE. A row with none of these fields set and neither empty
     * flag true falls through to the footer type 101.
     */
    override fun getItemViewType(position: Int): Int {
        val entity = mEntityList[position]
        return when {
            entity.article != null -> VIEW_TYPE_ARTICLE
            entity.question != null -> VIEW_TYPE_QUESTION
            entity.filter != null -> VIEW_TYPE_FILTER
            entity.subComment != null -> VIEW_TYPE_SUB_COMMENT
            entity.comment != null -> VIEW_TYPE_COMMENT_ITEM
            entity.emptyAlt == true -> VIEW_TYPE_EMPTY_ALT
            entity.empty == true -> VIEW_TYPE_EMPTY
            // 底部布局
            else -> 101
        }
    }

    /**
     * Only comment items, the footer and the empty holders are bound here. The filter holder gets
     * no bind call from this method.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommentItemViewHolder -> {
                // The !! holds because CommentItemViewHolder is only built for
                // VIEW_TYPE_COMMENT_ITEM, which getItemViewType returns only when comment is
                // non-null. The trailing lambda is the holder's deleteCallback.
                holder.bind(mEntityList[position].comment!!, mViewModel, mEntrance, replyCallback) { deleteCommentEntity ->
                    val removingEntity = mEntityList.find { t -> t.comment != null && t.comment?.id == deleteCommentEntity.id }

                    // The index is read before removal so that notifyItemRemoved reports the row's
                    // old position.
                    val index = mEntityList.indexOf(removingEntity)
                    mEntityList.remove(removingEntity)
                    notifyItemRemoved(index)
                    // Lowers the shared count first, then rebinds position 1 so a row there that
                    // reads totalCount shows the new value.
                    mViewModel.totalCount = mViewModel.totalCount - 1
                    notifyItemChanged(1)
                    // For an article detail, the new comment count is posted keyed by articleId.
                    // Otherwise row 0's subComment is treated as the parent whose replies are
                    // listed: its reply count drops by one (5 becomes 4), the change is posted
                    // under its id, and row 0 is rebound. If row 0 has no subComment, the
                    // assignment is skipped and "" is posted with a null count.
                    if (mViewModel is ArticleDetailViewModel) {
                        val syncDataEntity = SyncDataEntity(mViewModel.articleId, "ARTICLE_COMMENT_COUNT", mViewModel.totalCount)
                        SyncPageRepository.postSyncData(syncDataEntity)
                    } else {
                        mEntityList[0].subComment?.reply = (mEntityList[0].subComment?.reply ?: 0) - 1
                        val syncDataEntity1 = SyncDataEntity(mEntityList[0].subComment?.id ?: "", "ARTICLE_COMMENT_REPLY_COUNT", mEntityList[0].subComment?.reply)
                        SyncPageRepository.postSyncData(syncDataEntity1)

                        notifyItemChanged(0)
                    }
                }
            }

            is CommentFooterViewHolder -> {
                // The footer is recolored and rebound with the current load flags on every bind,
                // so a later notify refreshes its text.
                holder.itemView.setBackgroundColor(2131100687.getColorByIdWithContext(mContext))
                holder.bind(mIsLoading, mIsNetworkError, mIsOver)
            }

            is CommentErrorViewHolder -> {
                // The empty holders carry no data and only get their background color.
                holder.binding.root.setBackgroundColor(2131100687.getColorByIdWithContext(mContext))
            }
        }
    }

    /**
     * viewHolder stays null for any type without a branch below and reaches the exception at the
     * end.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            // 筛选头布局
            VIEW_TYPE_FILTER -> {
                // The filter layout is inflated from the parent's inflater, while the other
                // branches use the adapter's mLayoutInflater.
                val binding = PieceArticleDetailCommentFilterBinding.inflate(parent.layoutInflater, parent, false)
                val filterHolder = CommentFilterViewHolder(binding)
                viewHolder = filterHolder
                // The adapter keeps a reference to the filter holder it just built, in addition to
                // returning it.
                filterViewHolder = filterHolder
            }

            // 评论
            VIEW_TYPE_COMMENT_ITEM -> {
                val binding = ItemArticleDetailCommentBinding.inflate(mLayoutInflater, parent, false)
                viewHolder = CommentItemViewHolder(binding, this.mType)
            }

            // 空布局
            VIEW_TYPE_EMPTY_ALT -> {
                // Both empty types share one layout and one holder class. The view is inflated
                // first and then wrapped with bind.
                val binding = ItemArticleDetailCommentEmptyBinding.bind(mLayoutInflater.inflate(R.layout.item_article_detail_comment_empty, parent, false))
                viewHolder = CommentErrorViewHolder(binding)
            }

            // 底部布局
            101 -> {
                val binding = ItemArticleDetailCommentFooterBinding.inflate(mLayoutInflater, parent, false)
                viewHolder = CommentFooterViewHolder(binding)
            }

            VIEW_TYPE_EMPTY -> {
                val binding = ItemArticleDetailCommentEmptyBinding.bind(mLayoutInflater.inflate(R.layout.item_article_detail_comment_empty, parent, false))
                viewHolder = CommentErrorViewHolder(binding)
            }
        }

        // A null holder falls through to the throw, so this method never returns null.
        if (viewHolder != null) return viewHolder
        throw IllegalAccessException()
    }

    /**
     * INIT puts the footer into a loading state (not over, no error) and returns without calling
     * ListAdapter. Every other status is handled by super.
     */
    override fun loadChange(status: LoadStatus?) {
        if (status == LoadStatus.INIT) {
            mIsNetworkError = false
            mIsOver = false
            mIsLoading = true
            return
        }
        super.loadChange(status)
    }

    /**
     * A non-null forceRefresh on the old item always forces a rebind. Otherwise the displayed
     * fields of subComment and comment are compared, plus countEntity.count. A field that is null
     * on both sides counts as equal.
     */
    override fun areContentsTheSame(oldItem: ArticleCommentEntity?, newItem: ArticleCommentEntity?): Boolean {
        if (oldItem?.forceRefresh != null) return false
        return oldItem?.subComment?.vote == newItem?.subComment?.vote
                && oldItem?.subComment?.isTop == newItem?.subComment?.isTop
                && oldItem?.subComment?.isAccept == newItem?.subComment?.isAccept
                && oldItem?.subComment?.isChoiceness == newItem?.subComment?.isChoiceness
                && oldItem?.subComment?.me?.isVoted == newItem?.subComment?.me?.isVoted
                && oldItem?.subComment?.content == newItem?.subComment?.content
                && oldItem?.subComment?.time == newItem?.subComment?.time
                && oldItem?.subComment?.images == newItem?.subComment?.images
                && oldItem?.comment?.vote == newItem?.comment?.vote
                && oldItem?.comment?.reply == newItem?.comment?.reply
                && oldItem?.comment?.me?.isCommentVoted == newItem?.comment?.me?.isCommentVoted
                && oldItem?.comment?.floor == newItem?.comment?.floor
                && oldItem?.comment?.isTop == newItem?.comment?.isTop
                && oldItem?.comment?.isAccept == newItem?.comment?.isAccept
                && oldItem?.comment?.isChoiceness == newItem?.comment?.isChoiceness
                && oldItem?.comment?.content == newItem?.comment?.content
                && oldItem?.comment?.time == newItem?.comment?.time
                && oldItem?.comment?.images == newItem?.comment?.images
                && oldItem?.countEntity?.count == newItem?.countEntity?.count
    }

    /**
     * Rows count as the same item if they are equal or share a comment id. Rows without a comment
     * both have a null id, so any two such rows count as the same item.
     */
    override fun areItemsTheSame(oldItem: ArticleCommentEntity?, newItem: ArticleCommentEntity?): Boolean {
        return oldItem == newItem || oldItem?.comment?.id == newItem?.comment?.id
    }

    /**
     * The list's loading footer. Its text and spinner come only from the three flags passed to
     * bind.
     */
    inner class CommentFooterViewHolder(var binding: ItemArticleDetailCommentFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Precedence is network error, then over, then loading. For example, isOver and isLoading
         * both true shows emptyText with no spinner. When no flag is set, only the spinner is
         * hidden and the text keeps its last value.
         */
        fun bind(isLoading: Boolean, isNetworkError: Boolean, isOver: Boolean, @StringRes emptyText: Int = R.string.comment_empty) {
            if (isNetworkError) {
                binding.progressBar.visibility = View.GONE
                binding.footerTv.setText(R.string.no_more_comments)
            } else if (isOver) {
                binding.progressBar.visibility = View.GONE
                binding.footerTv.setText(emptyText)
            } else if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
                binding.footerTv.setText(R.string.loading)
            } else {
                binding.progressBar.visibility = View.GONE
            }

            // The listener is replaced on every bind and captures that bind's isNetworkError, so a
            // click retries only if the footer was last bound in the error state.
            itemView.setOnClickListener { onRetryClick(isNetworkError, this@BaseCommentAdapter, it) }
        }

        /**
         * A retry reloads through the view model with LoadType.RETRY. When isRetry is false, the
         * click does nothing.
         */
        private fun onRetryClick(isRetry: Boolean, adapter: BaseCommentAdapter, v: View) {
            if (isRetry) adapter.mViewModel.loadData(LoadType.RETRY)
        }
    }

    /**
     * Used for both empty view types. The binding is public so onBindViewHolder can color its
     * root.
     */
    inner class CommentErrorViewHolder(val binding: ItemArticleDetailCommentEmptyBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The header above the comments, with a title, the total count and an ascending/descending
     * switch whose callback goes to CommentFilterListener.
     */
    inner class CommentFilterViewHolder(var binding: PieceArticleDetailCommentFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 展示操作
         * */
        fun bind(
            articleDetailEntity: ArticleDetailEntity? = null, questionDetailEntity: QuestionsDetailEntity? = null,
            subCommentEntity: CommentEntity? = null, playerComment: Boolean? = null,
            allDiscuss: Boolean? = null
        ) {
            // Colors and the switch's styling are reapplied on every bind from resource ids,
            // through the adapter's context.
            binding.container.setBackgroundColor(2131100687.getColorByIdWithContext(mContext))
            binding.divider.setBackgroundColor(2131100679.getColorByIdWithContext(mContext))
            binding.commentHintTv.setTextColor(2131100636.getColorByIdWithContext(mContext))
            binding.commentHintCountTv.setTextColor(2131100642.getColorByIdWithContext(mContext))
            binding.orderSfv.apply {
                setContainerBackground(2131231282.getDrawableByIdWithContext(mContext))
                setIndicatorBackground(R.drawable.bg_game_collection_sfv_indicator.getDrawableByIdWithContext(mContext))
                setColors(2131100638.getColorByIdWithContext(mContext), 2131100642.getColorByIdWithContext(mContext))
            }

            // The count is read once per bind, so a changed totalCount shows only after this
            // holder is bound again.
            val count = mViewModel.totalCount

            // The title follows the first non-null argument, in the order article, question,
            // sub-comment, playerComment, allDiscuss. Only nullness is checked, so
            // bind(playerComment = false) still gets the player-comment title.
            binding.commentHintTv.text = when {
                articleDetailEntity != null -> "全部评论"
                questionDetailEntity != null -> "全部回答"
                subCommentEntity != null -> "全部回复"
                playerComment != null -> "玩家评论"
                allDiscuss != null -> "全部讨论"
                else -> ""
            }

            // Both branches format the same totalCount with formatCount (the one int count formatter
            // that stands; the first commit's second name, formatIntDefault, shows no other form).
            binding.commentHintCountTv.text = if (playerComment != null) formatCount(count) else formatCount(count)

            // The flag passed is true only when playerComment or allDiscuss is exactly true; false
            // or null both give false.
            binding.divider.setViewGoneOrVisible(playerComment == true || allDiscuss == true)

            // 设置筛选列表
            if (binding.orderSfv.itemList.isEmpty()) {
                // Items are set only while the list is empty, so rebinding keeps the user's
                // current choice instead of resetting it to index 0.
                binding.orderSfv.setItems(listOf("正序", "倒序"), 0)
            }

            // 切换正序/倒序
            binding.orderSfv.setOnCheckedCallback(CommentFilterListener(this@BaseCommentAdapter, articleDetailEntity))
        }
    }

    /**
     * A nested, non-inner class, so it holds no adapter reference. Everything it needs, including
     * the view model and callbacks, arrives through bind.
     */
    class CommentItemViewHolder(var binding: ItemArticleDetailCommentBinding, var type: CommentType) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 评论和回复共用的展示逻辑
         * */
        companion object {

            /**
             * 绑定评论的公共内容
             * */
            fun bindData(
                binding: ItemArticleDetailCommentBinding,
                viewModel: BaseCommentViewModel,
                comment: CommentEntity,
                entrance: String,
                deleteCallback: ((CommentEntity) -> Unit)? = null
            ) {
                // Picks the page path from the first non-empty id, in the order article, question,
                // video. A CommentConversationViewModel maps to the comment-detail path. For
                // example, a non-empty articleId with a conversation model gives
                // PATH_ARTICLE_COMMENT_DETAIL. With no id set, the path is "".
                val path = when {
                    viewModel.articleId.isNotEmpty() -> if (viewModel is CommentConversationViewModel) PATH_ARTICLE_COMMENT_DETAIL else PATH_ARTICLE_DETAIL
                    viewModel.questionId.isNotEmpty() -> if (viewModel is CommentConversationViewModel) PATH_QUESTION_COMMENT_DETAIL else PATH_QUESTION_DETAIL
                    viewModel.videoId.isNotEmpty() -> if (viewModel is CommentConversationViewModel) PATH_VIDEO_COMMENT_DETAIL else PATH_VIDEO_DETAIL
                    else -> ""
                }
                // This key depends only on whether the model is an ArticleDetailViewModel, and it
                // is passed along to the avatar and nickname handlers.
                val mtaKey = if (viewModel is ArticleDetailViewModel) "全部评论" else "评论详情-全部回复"

                // 高亮提示 3 秒后隐藏
                if (comment.isHighlight) {
                    // The flag is cleared before showing the highlight, so a later rebind of the
                    // same entity does not start the highlight again. hideView runs on the
                    // highlight view 3000 ms later.
                    comment.isHighlight = false
                    binding.highlightBg.run {
                        visibility = View.VISIBLE
                        postDelayed({ hideView(this) }, 3000L)
                    }
                }

                if (!comment.images.isNullOrEmpty()) {
                    // On the first bind, this sets up a 3-column grid and the picture adapter.
                    // Later binds of a recycled holder call updatePictures on the existing
                    // adapter. The itemDecorationCount check adds the spacing decoration only
                    // once, so gaps do not stack.
                    if (binding.commentPictureRv.adapter == null) {
                        binding.commentPictureRv.run {
                            layoutManager = GridLayoutManager(context, 3)
                            adapter = CommentPictureAdapter(context, comment.images!!, entrance)
                            if (itemDecorationCount == 0) {
                                addItemDecoration(GridSpacingItemColorDecoration(context, 2, com.gh.gamecenter.R.color.transparent))
                            }
                        }
                    } else {
                        (binding.commentPictureRv.adapter as CommentPictureAdapter).updatePictures(comment.images!!)
                    }
                    // The picture grid is shown only when there is at least one image; a null or
                    // empty list hides it.
                    binding.commentPictureRv.visibility = View.VISIBLE
                } else {
                    binding.commentPictureRv.visibility = View.GONE
                }

                // Besides colors, bindColors fills the name, badge, pin label, author label and
                // time, and sets the content view's visibility.
                bindColors(binding, comment)

                // isForceExpand is a one-shot flag and is cleared here. Line count is known only
                // after the TextView is laid out, so the collapse button's visibility is decided
                // in a posted runnable rather than right away.
                if (comment.isForceExpand) {
                    comment.isForceExpand = false
                    binding.contentTv.setExpandMaxLines(Int.MAX_VALUE)
                    binding.contentTv.setIsExpanded(true)
                    binding.contentTv.post { updateCollapseVisibility(binding) }
                } else {
                    // A collapsed comment is capped at 4 lines, an expanded one at Int.MAX_VALUE.
                    // The collapse button follows the stored isExpand.
                    binding.contentTv.setExpandMaxLines(if (!comment.isExpand) 4 else Int.MAX_VALUE)
                    binding.contentTv.setIsExpanded(comment.isExpand)
                    binding.collapseTv.setViewGoneOrVisible(!comment.isExpand)
                }
                // Both handlers write comment.isExpand, so the expanded state lives on the entity
                // and survives holder recycling.
                binding.contentTv.setExpandCallback { expandContent(comment, binding) }
                binding.collapseTv.setOnClickListener { collapseContent(comment, binding) }

                binding.userIconIv.setImages(comment.user.border, comment.user.icon, comment.user.auth?.icon)
                // The adoption icon gets !isAccept as its flag.
                binding.adoptionIv.setViewGoneOrVisible(!comment.isAccept)

                // Forum id, content type and forum type are worked out once per bind and captured
                // by the click handlers below.
                val (bbsId, contentType, bbsType) = resolveBbsInfo(viewModel)
                binding.userIconIv.setOnClickListener {
                    openUserProfile(mtaKey, binding, comment, entrance, path, contentType, bbsId, bbsType)
                }
                binding.userNameTv.setOnClickListener {
                    onNicknameClick(binding, comment, entrance, path, mtaKey, contentType, bbsId, bbsType)
                }

                // Top-level lists label the count with "赞同"; conversation pages pass an empty
                // label.
                binding.likeCountTv.text = viewModel.getLikeText(comment.vote, if (viewModel !is CommentConversationViewModel) "赞同" else "")
                // The voted state picks both the text color and the selected or unselected vote
                // drawable.
                if (comment.me?.isCommentVoted == true) {
                    binding.likeCountTv.setTextColor(2131100643.getColorByIdWithContext(binding.likeCountTv.context))
                    binding.likeCountTv.setCompoundDrawables(R.drawable.comment_vote_select.getDrawableByIdWithContext(binding.likeCountTv.context))
                } else {
                    binding.likeCountTv.setTextColor(2131100642.getColorByIdWithContext(binding.likeCountTv.context))
                    binding.likeCountTv.setCompoundDrawables(R.drawable.comment_vote_unselect.getDrawableByIdWithContext(binding.likeCountTv.context))
                }
                // The like click is debounced, and the action receives the same forum info that
                // the tracking calls use.
                binding.likeCountTv.setDebouncedClickListener(CommentLikeClickAction(comment, binding, viewModel, contentType, bbsId, bbsType))
                binding.badgeTv.setOnClickListener { onBadgeClick(binding, comment) }
                // Tapping the badge icon forwards to the badge text, so both open the same dialog.
                binding.badgeIv.setOnClickListener { binding.badgeTv.performClick() }
                // The path and deleteCallback are carried into the options menu so a delete there
                // can reach the adapter's removal logic.
                binding.moreIv.setOnClickListener { onMoreClick(viewModel, comment, path, deleteCallback, it) }
            }

            /**
             * 按详情类型弹出评论的更多操作
             * */
            fun handleMoreClick(
                viewModel: BaseCommentViewModel,
                view: View,
                comment: CommentEntity,
                path: String,
                deleteCallback: ((CommentEntity) -> Unit)?
            ) {
                // Branch order is article, video, question, unlike the path order in bindData.
                // With no id set, no menu is shown.
                if (viewModel.articleId.isNotEmpty()) {
                    openPostDetail(view, comment, viewModel, path, deleteCallback)
                } else if (viewModel.videoId.isNotEmpty()) {
                    openVideoDetail(view, comment, viewModel, path, deleteCallback)
                } else if (viewModel.questionId.isNotEmpty()) {
                    openQuestionDetail(view, comment, viewModel, path, deleteCallback)
                }
            }

            /**
             * The menu is told whether it runs on the post detail page by comparing path with
             * PATH_ARTICLE_DETAIL.
             */
            private fun openPostDetail(
                view: View,
                comment: CommentEntity,
                viewModel: BaseCommentViewModel,
                path: String,
                deleteCallback: ((CommentEntity) -> Unit)?
            ) {
                // The reply and delete handling from the menu goes to ReplyOptionSwitchListener,
                // which holds the deleteCallback.
                CommentHelper.showArticleCommentOptions(
                    view, comment, false, viewModel.articleId, viewModel.communityId,
                    path == PATH_ARTICLE_DETAIL, true,
                    ReplyOptionSwitchListener(view, viewModel, comment, deleteCallback)
                )
                val isArticleDetail = viewModel is ArticleDetailViewModel
            }

            /**
             * 加精或取消精选评论的确认弹窗
             * */
            fun showFeatureDialog(comment: CommentEntity, context: Context, viewModel: BaseCommentViewModel, isChoiceness: Boolean) {
                // A missing me falls back to a default Permissions. The dialog text depends on the
                // relevant permission value: below 0 gives "", 0 gives the text saying the action
                // goes to review, and any positive value gives the text saying it applies at once.
                // For example, adding with choicenessComment 0 gives the review text.
                val permissions = comment.me?.permissions ?: Permissions()
                val content = if (isChoiceness && permissions.choicenessComment > -1 || !isChoiceness && permissions.cancelChoicenessComment > -1) {
                    if (isChoiceness && permissions.choicenessComment == 0 || !isChoiceness && permissions.cancelChoicenessComment == 0) {
                        "你的操作将提交给小编审核，确定提交吗？"
                    } else {
                        "你的操作将立即生效，确定提交吗？"
                    }
                } else ""
                // The title depends only on whether this is adding or removing the feature;
                // confirming runs HighlightCommentAction.
                val title = if (isChoiceness) "加精提问评论" else "取消精选提问评论"
                DialogHelper.buildAlertDialog(
                    context,
                    title,
                    content,
                    "确定",
                    "取消",
                    HighlightCommentAction(isChoiceness, viewModel, comment),
                    config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                )
            }

            /**
             * Question menus use ReplyOptionListener, while post and video menus use
             * ReplyOptionSwitchListener.
             */
            private fun openQuestionDetail(
                view: View,
                comment: CommentEntity,
                viewModel: BaseCommentViewModel,
                path: String,
                deleteCallback: ((CommentEntity) -> Unit)?
            ) {
                CommentHelper.showQuestionCommentOptions(
                    view, comment, viewModel.questionId, path == PATH_QUESTION_DETAIL,
                    ReplyOptionListener(view, viewModel, comment, deleteCallback)
                )
            }

            /**
             * Video menus also get whether the current user owns the content, from comment.me,
             * with false when me is null.
             */
            private fun openVideoDetail(
                view: View,
                comment: CommentEntity,
                viewModel: BaseCommentViewModel,
                path: String,
                deleteCallback: ((CommentEntity) -> Unit)?
            ) {
                CommentHelper.showVideoCommentOptions(
                    view, comment, false, viewModel.videoId,
                    comment.me?.isContentOwner == true, path == PATH_VIDEO_DETAIL,
                    ReplyOptionSwitchListener(view, viewModel, comment, deleteCallback)
                )
            }

            /**
             * Called on every bind and again after expand or collapse. It resolves each color
             * through the root view's context before writing user fields.
             */
            fun bindColors(binding: ItemArticleDetailCommentBinding, comment: CommentEntity) {
                binding.root.setBackgroundColor(2131100687.getColorByIdWithContext(binding.root.context))
                binding.labelTv.setBackgroundColor(2131100469.getColorByIdWithContext(binding.root.context))
                binding.topLineView.setBackgroundColor(2131100675.getColorByIdWithContext(binding.root.context))
                binding.bottomLineView.setBackgroundColor(2131100679.getColorByIdWithContext(binding.root.context))
                binding.userNameTv.setTextColor(2131100638.getColorByIdWithContext(binding.root.context))
                binding.badgeTv.setTextColor(2131100642.getColorByIdWithContext(binding.root.context))
                binding.infoTv.setTextColor(2131100642.getColorByIdWithContext(binding.root.context))
                binding.floorHintTv.setTextColor(2131100642.getColorByIdWithContext(binding.root.context))
                binding.extraTv.setTextColor(2131100642.getColorByIdWithContext(binding.root.context))
                binding.authTv.setTextColor(2131100642.getColorByIdWithContext(binding.root.context))
                binding.timeTv.setTextColor(2131100642.getColorByIdWithContext(binding.root.context))
                binding.tipTv.setTextColor(2131100642.getColorByIdWithContext(binding.root.context))
                binding.contentTv.setTextColor(2131100636.getColorByIdWithContext(binding.root.context))
                binding.collapseTv.setTextColor(2131100643.getColorByIdWithContext(binding.root.context))
                binding.firstSubCommentTv.setTextColor(2131100638.getColorByIdWithContext(binding.root.context))
                binding.secondSubCommentTv.setTextColor(2131100638.getColorByIdWithContext(binding.root.context))
                binding.moreSubCommentBtn.setTextColor(2131100643.getColorByIdWithContext(binding.root.context))
                binding.titleTv.setTextColor(2131100642.getColorByIdWithContext(binding.root.context))
                binding.highlightTv.setTextColor(2131100643.getColorByIdWithContext(binding.root.context))
                binding.replyTv.setTextColor(2131100642.getColorByIdWithContext(binding.root.context))
                binding.optionRb.setTextColor(2131100642.getColorByIdWithContext(binding.root.context))
                binding.commentCountTv.setTextColor(2131100642.getColorByIdWithContext(binding.root.context))
                binding.adoptionTv.setTextColor(2131100489.getColorByIdWithContext(binding.root.context))

                binding.userNameTv.text = comment.user.name
                // The author icon's flag is true unless the current user is known to own the
                // content.
                binding.authorHintIv.setViewGoneOrVisible(comment.me?.isContentOwner != true)
                // The badge icon's flag is true when the user has no badge. The image and name are
                // set either way, with a null badge giving a null icon and name.
                binding.badgeIv.setViewGoneOrVisible(comment.user.badge == null)
                ImageUtils.display(binding.badgeIv, comment.user.badge?.icon)
                binding.badgeTv.text = comment.user.badge?.name
                binding.topLabelIv.setViewGoneOrVisible(!comment.isTop)
                // The auth label's visibility callback goes to AuthorLabelUpdater, which receives
                // the binding and comment.
                binding.authTv.setVisibilityWithCallback(comment.user.auth == null, AuthorLabelUpdater(binding, comment))
                binding.timeTv.visibility = View.VISIBLE
                // With a source whose regionName is non-empty, the time reads "<formatted time> ·
                // <region>". A null source or empty region leaves just the formatted time.
                binding.timeTv.text = if (comment.source != null) {
                    if (comment.source!!.regionName.isNotEmpty()) CommentUtils.formatTime(comment.time) + " · " + comment.source!!.regionName else CommentUtils.formatTime(comment.time)
                } else CommentUtils.formatTime(comment.time)

                val containsText = comment.content
                // The content view's flag is true for null or empty content.
                binding.contentTv.setViewGoneOrVisible(containsText.isNullOrEmpty())
            }

            /**
             * 请求加精或取消精选评论
             * */
            fun requestCommentUpdate(context: Context, viewModel: BaseCommentViewModel, comment: CommentEntity, isChoiceness: Boolean) {
                // The result is handled by FeatureCommentCallback or CancelFeaturedCallback.
                if (isChoiceness) viewModel.featureComment(comment) else viewModel.cancelFeatured(comment)
            }

            /**
             * Pins the comment; again = true replaces the comment already pinned, which
             * PinCommentResultHandler asks about after code 403095.
             */
            fun updateCommentStatus(context: Context, viewModel: BaseCommentViewModel, comment: CommentEntity, again: Boolean) {
                // A null id is sent as "". The second argument is fixed to true, and the result
                // goes to PinCommentResultHandler with the context and comment.
                viewModel.updateCommentTop(comment.id ?: "", true, again, PinCommentResultHandler(viewModel, context, comment))
            }

            /**
             * 获取论坛 id、评论内容类型和论坛类型
             * */
            fun resolveBbsInfo(viewModel: BaseCommentViewModel): Triple<String, String, String> {
                // For article and question pages, the forum id comes from the header item's
                // community. Any other model is tried as a VideoCommentViewModel, and a failed
                // cast or missing field gives "".
                val bbsId = when {
                    viewModel.articleId.isNotEmpty() -> viewModel.headerItem?.article?.community?.id ?: ""
                    viewModel.questionId.isNotEmpty() -> viewModel.headerItem?.question?.community?.id ?: ""
                    else -> (viewModel as? VideoCommentViewModel)?.forumVideoEntity?.bbs?.id ?: ""
                }
                // The post type follows the same source order and is used only to pick bbsType
                // below.
                val type = when {
                    viewModel.articleId.isNotEmpty() -> viewModel.headerItem?.article?.type ?: ""
                    viewModel.questionId.isNotEmpty() -> viewModel.headerItem?.question?.type ?: ""
                    else -> (viewModel as? VideoCommentViewModel)?.forumVideoEntity?.type ?: ""
                }
                // The content category depends only on which id is set; with neither article nor
                // question id, it is the video label.
                val category = when {
                    viewModel.articleId.isNotEmpty() -> "帖子评论"
                    viewModel.questionId.isNotEmpty() -> "提问帖评论"
                    else -> "视频帖评论"
                }
                // Only the exact type "game_bbs" gives the game-forum label. Anything else,
                // including "", gives the general-forum label.
                val bbsType = if (type == "game_bbs") "游戏论坛" else "综合论坛"
                // The order is (forum id, category, forum type), which callers destructure as
                // (bbsId, contentType, bbsType).
                return Triple(bbsId, category, bbsType)
            }

            /**
             * Runs from a delayed post, possibly after the view has changed. Any Throwable is
             * swallowed so the delayed hide cannot crash.
             */
            private fun hideView(view: View) {
                try {
                    view.visibility = View.GONE
                } catch (_: Throwable) {
                }
            }

            /**
             * 内容不超过 4 行时隐藏收起按钮
             * */
            private fun updateCollapseVisibility(binding: ItemArticleDetailCommentBinding) {
                // The flag is true when the laid-out content has 4 lines or fewer. For example, a
                // 3-line comment gives true and a 7-line comment gives false.
                binding.collapseTv.setViewGoneOrVisible(binding.contentTv.lineCount <= 4)
            }

            /**
             * Records expansion on the entity and shows the collapse button. The line cap itself
             * is not changed here.
             */
            private fun expandContent(comment: CommentEntity, binding: ItemArticleDetailCommentBinding) {
                comment.isExpand = true
                binding.collapseTv.visibility = View.VISIBLE
                bindColors(binding, comment)
            }

            /**
             * Restores the 4-line cap and collapsed state to match the non-expanded branch of
             * bindData.
             */
            private fun collapseContent(comment: CommentEntity, binding: ItemArticleDetailCommentBinding) {
                comment.isExpand = false
                binding.collapseTv.visibility = View.GONE
                binding.contentTv.setExpandMaxLines(4)
                binding.contentTv.setIsExpanded(false)
                bindColors(binding, comment)
            }

            /**
             * The menu opens before the tracking event is sent.
             */
            private fun onMoreClick(viewModel: BaseCommentViewModel, comment: CommentEntity, path: String, deleteCallback: ((CommentEntity) -> Unit)?, v: View) {
                handleMoreClick(viewModel, v, comment, path, deleteCallback)
                AnalyticsTracker.trackEvent("click_comment_area_more")
            }

            /**
             * The dialog gets the user's badge, which may be null, and BadgeDialogListener with
             * the comment and binding.
             */
            private fun onBadgeClick(binding: ItemArticleDetailCommentBinding, comment: CommentEntity) {
                DialogUtils.showBadgeDialog(binding.root.context, comment.user.badge, BadgeDialogListener(comment, binding))
            }

            /**
             * Opens the same user home as the avatar, with the same arguments; only the tracking
             * event name differs.
             */
            private fun onNicknameClick(binding: ItemArticleDetailCommentBinding, comment: CommentEntity, entrance: String, path: String, mtaKey: String, contentType: String, bbsId: String, bbsType: String) {
                GameRouter.openUserHome(binding.root.context, comment.user.id, 1, entrance, path)
                AnalyticsTracker.logCommentAreaClick("click_comment_area_nickname", comment.user.id ?: "", contentType, comment.id ?: "", bbsId, bbsType)
            }

            /**
             * The avatar and nickname both route to the comment author's home, passing this list's
             * entrance and resolved path.
             */
            private fun openUserProfile(mtaKey: String, binding: ItemArticleDetailCommentBinding, comment: CommentEntity, entrance: String, path: String, contentType: String, bbsId: String, bbsType: String) {
                GameRouter.openUserHome(binding.root.context, comment.user.id, 1, entrance, path)
                AnalyticsTracker.logCommentAreaClick("click_comment_area_profile_photo", comment.user.id ?: "", contentType, comment.id ?: "", bbsId, bbsType)
            }
        }

        /**
         * Shared fields are bound first, then the type-specific parts, which may overwrite them.
         * For example, SUB_COMMENT replaces the like text.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            comment: CommentEntity,
            viewModel: BaseCommentViewModel,
            entrance: String,
            replyCallback: ((CommentEntity) -> Unit)? = null,
            deleteCallback: ((CommentEntity) -> Unit)? = null,
        ) {
            bindData(binding, viewModel, comment, entrance, deleteCallback)
            when (type) {
                CommentType.COMMENT -> {
                    // Only top-level comments show a reply preview and a floor number.
                    bindSubComments(comment, viewModel, entrance)
                    binding.floorHintTv.visibility = View.VISIBLE
                    // Floor 0 shows nothing, and floor 12 shows "12楼".
                    binding.floorHintTv.text = if (comment.floor != 0) comment.floor.toString() + "楼" else ""

                    val (bbsId, contentType, bbsType) = resolveBbsInfo(viewModel)

                    // Tapping the row opens the comment page for this detail type and logs a
                    // comment-area click.
                    binding.root.setOnClickListener {
                        openCommentPage(viewModel, comment, contentType, bbsId, bbsType)
                    }

                    // Tapping the reply count opens this comment's reply detail and logs the reply
                    // click with the same forum info.
                    binding.commentCountTv.setOnClickListener {
                        openCommentDetail(comment, viewModel, entrance)
                        AnalyticsTracker.logCommentAreaClick("click_comment_area_reply", comment.user.id ?: "", contentType, comment.id ?: "", bbsId, bbsType)
                    }

                    TextHelper.setWrappedTextOrEmpty(binding.contentTv, comment.content ?: "", action = TextHelper.LinkAction(binding.root.context, entrance))
                    // The reply count is formatted by the view model, with "回复" as the default
                    // text.
                    binding.commentCountTv.text = viewModel.formatCountOrDefault(comment.reply, "回复")
                }
                CommentType.SUB_COMMENT -> {
                    // Replies hand the entity to replyCallback; when the callback is null, the tap
                    // does nothing.
                    binding.commentCountTv.setOnClickListener { replyCallback?.invoke(comment) }
                    binding.commentCountTv.text = "回复"
                    // Replaces the like text from bindData, using an empty label for replies.
                    binding.likeCountTv.text = viewModel.getLikeText(comment.vote, "")

                    // The whole row forwards to the reply button, so both share one action.
                    binding.root.setOnClickListener {
                        binding.commentCountTv.performClick()
                    }

                    binding.contentTv.run {
                        // The prefix is built only when the replied-to user exists and has a
                        // non-empty id, because the span's click needs that id.
                        if (comment.parentUser != null && !TextUtils.isEmpty(comment.parentUser!!.id)) {
                            val head = " @${comment.parentUser?.name} "

                            // Range 0 to 2 covers the two characters of "回复".
                            val replyPrefix = SpanTextBuilder("回复")
                                .withColor(binding.root.context, 0, 2, 2131100636)
                                .build()

                            // The clickable span covers the whole " @name " text, spaces included.
                            val authorSpan = SpanTextBuilder(head)
                                .addClickableSpan(binding.root.context, 0, head.length, 2131100642) {
                                    // The click on the @name span opens the replied-to user's home page.
                                    GameRouter.openUserHome(binding.root.context, comment.parentUser!!.id, 1, entrance, PATH_ARTICLE_COMMENT_DETAIL)
                                }.build()

                            // Range 0 to 2 covers the space and the full-width colon.
                            val separator = SpanTextBuilder(" ：")
                                .withColor(binding.root.context, 0, 2, 2131100636)
                                .build()

                            // An image span replaces the "作者" text only when the replied-to user
                            // is the author; otherwise nothing is added.
                            val authorTag: CharSequence = when {
                                comment.parentUser?.me?.isAuthor == true -> {
                                    SpanTextBuilder("作者")
                                        .withImage(0, 2, R.drawable.ic_hint_author)
                                        .build()
                                }
                                else -> ""
                            }

                            // The reply body goes through the same link-aware wrapping used for
                            // plain content.
                            val replyBody = TextHelper.buildWrappedText(context, comment.content ?: "", action = TextHelper.LinkAction(binding.contentTv.context, entrance))

                            // The final text reads: prefix, @name, optional author tag, separator,
                            // body.
                            text = SpannableStringBuilder()
                                .append(replyPrefix)
                                .append(authorSpan)
                                .append(authorTag)
                                .append(separator)
                                .append(replyBody)

                            // ClickableSpan taps reach their handler only through a movement
                            // method such as LinkMovementMethod. A transparent highlight keeps the
                            // tapped span from showing a colored background.
                            movementMethod = LinkMovementMethod.getInstance()
                            highlightColor = 0x00000000
                        } else {
                            // Without a valid replied-to user, the reply shows only its content.
                            TextHelper.setWrappedTextOrEmpty(this, comment.content ?: "", action = TextHelper.LinkAction(binding.root.context, entrance))
                        }
                    }
                }
            }
        }

        /**
         * 按详情类型打开评论页
         * */
        private fun openCommentPage(viewModel: BaseCommentViewModel, comment: CommentEntity, contentType: String, bbsId: String, bbsType: String) {
            if (viewModel.articleId.isNotEmpty()) {
                // The first non-empty id picks the intent: article, then video, then question. The
                // cast requires the holder's context to be an AppCompatActivity. The click is
                // logged even when no id is set.
                val intent = CommentActivity.createArticleIntent(binding.root.context, viewModel.articleId, viewModel.totalCount, true, viewModel.communityId, comment, true)
                (binding.root.context as AppCompatActivity).startActivityForResult(intent, 8123)
            } else if (viewModel.videoId.isNotEmpty()) {
                val intent = CommentActivity.createVideoReplyIntent(binding.root.context, viewModel.videoId, viewModel.totalCount, comment.me?.isContentOwner == true, true, true, comment)
                (binding.root.context as AppCompatActivity).startActivityForResult(intent, 8123)
            } else if (viewModel.questionId.isNotEmpty()) {
                val intent = CommentActivity.createQuestionReplyIntent(binding.root.context, viewModel.questionId, viewModel.communityId, viewModel.totalCount, true, true, comment)
                (binding.root.context as AppCompatActivity).startActivityForResult(intent, 8123)
            }
            AnalyticsTracker.logCommentAreaClick("click_comment_area_comment", comment.user.id ?: "", contentType, comment.id ?: "", bbsId, bbsType)
        }

        /**
         * 打开评论的回复详情
         * */
        private fun openCommentDetail(comment: CommentEntity, viewModel: BaseCommentViewModel, entrance: String) {
            // Requires a non-null comment id, or the !! throws. All three ids are passed, and
            // PATH_ARTICLE_DETAIL is the path for every detail type.
            val intent = CommentActivity.createCommentIntent(
                binding.root.context, comment.id!!, viewModel.communityId, viewModel.articleId,
                viewModel.videoId, viewModel.questionId, false, comment.floor, entrance, PATH_ARTICLE_DETAIL
            )
            // Started without a result, unlike openCommentPage.
            binding.root.context.startActivity(intent)
        }

        /**
         * 展示前两条回复
         * */
        @SuppressLint("SetTextI18n")
        private fun bindSubComments(comment: CommentEntity, viewModel: BaseCommentViewModel, entrance: String) {
            // Only the first two entries of this list are shown, while the "view all" text uses
            // comment.reply.
            val replies = comment.subCommentList

            // A reply is tagged as the author's only on article and question pages. Elsewhere the
            // id is "".
            val authorId = when {
                viewModel.articleId.isNotEmpty() -> viewModel.headerItem?.article?.user?.id ?: ""
                viewModel.questionId.isNotEmpty() -> viewModel.headerItem?.question?.user?.id ?: ""
                else -> ""
            }

            // The flag is true below 3 replies. For example, reply 2 gives true, and reply 5 gives
            // false with the text "查看全部5条回复".
            binding.moreSubCommentBtn.setViewGoneOrVisible(comment.reply < 3)

            binding.moreSubCommentBtn.text = "查看全部${comment.reply}条回复"

            // The container and each line take their flag from whether that reply exists, so one
            // reply leaves the second line's flag true.
            binding.subCommentContainer.setViewGoneOrVisible(replies.isNullOrEmpty())
            binding.firstSubCommentTv.setViewGoneOrVisible(replies?.firstOrNull() == null)
            binding.secondSubCommentTv.setViewGoneOrVisible(replies?.getSecondItemOrNull() == null)
            // The preview box gets a rounded background with a 5f radius on every bind.
            binding.subCommentContainer.setRoundedBackgroundRes(com.gh.gamecenter.common.R.color.ui_container_2, 5f)

            // The first reply's text is colored with the theme font color and link-wrapped.
            replies?.firstOrNull()?.let { entity ->
                val text = buildSubCommentText(binding.root.context, entity.user.name, if (entity.user.id == authorId) "作者" else "", entity.content)
                TextHelper.setWrappedText(binding.firstSubCommentTv, text
                    , colorId = R.color.theme_font, action = TextHelper.LinkAction(binding.root.context, entrance))
            }

            // The second reply is read with getSecondItemOrNull, so a one-item list skips this
            // block.
            replies?.getSecondItemOrNull()?.let { entity ->
                val text = buildSubCommentText(binding.root.context, entity.user.name, if (entity.user.id == authorId) "作者" else "", entity.content)
                TextHelper.setWrappedText(binding.secondSubCommentTv, text
                    , colorId = R.color.theme_font, action = TextHelper.LinkAction(binding.root.context, entrance))
            }

            // Tapping anywhere in the preview opens the full reply detail, the same as the reply
            // count.
            binding.subCommentContainer.setOnClickListener {
                openCommentDetail(comment, viewModel, entrance)
            }
        }

        /**
         * 拼接“昵称 作者标签 ：内容”
         * */
        fun buildSubCommentText(context: Context, name: String?, authorLabel: String?, content: CharSequence?): SpannableStringBuilder {
            // A null label becomes "", which skips the author image span.
            val label = authorLabel ?: ""
            val nameText = "$name "
            // The name and its trailing space are colored over the full length.
            val nicknameSpan = SpanTextBuilder(nameText)
                .withColor(context, 0, nameText.length, 2131100642)
                .build()

            // The image span covers the whole label text when a label is given.
            val flairSpan: CharSequence = if (label.isNotEmpty()) {
                SpanTextBuilder(label)
                    .withImage(0, label.length, R.drawable.ic_hint_author)
                    .build()
            } else ""

            // Range 0 to 2 covers the separator's space and colon.
            val suffixSpan = SpanTextBuilder(" ：")
                .withColor(context, 0, 2, 2131100642)
                .build()
            // Returns a new builder in the order name, optional tag, separator, content.
            return SpannableStringBuilder()
                .append(nicknameSpan)
                .append(flairSpan)
                .append(suffixSpan)
                .append(content)
        }
    }
}
