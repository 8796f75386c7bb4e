/*
 * Shows the comment list under an article, or the replies under one comment, as a RecyclerView
 * adapter that turns CommentItemData rows into filter, comment, error and footer views.
 * getItemViewType picks a view type from whichever field of the row is set, and onCreateViewHolder
 * and onBindViewHolder build and fill the matching holder. Likes, pinning, deletion, sorting and
 * paging go through BaseArticleDetailCommentViewModel, and the adapter shares replyCount and
 * sortType with it. After a delete, the adapter edits dataList in place and posts the new count
 * through SyncPageRepository, and getSyncData gives that repository each row's entity by position.
 */
package com.gh.gamecenter.qa.article.detail

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gh.common.syncpage.ISyncAdapterHandler
import com.gh.common.syncpage.SyncDataEntity
import com.gh.common.syncpage.SyncPageRepository
import com.gh.common.util.CommentHelper
import app.analytics.CommentUtils
import com.gh.common.util.DialogUtils
import ui.events.CancelListener
import app.analytics.GameRouter
import com.gh.common.util.MtaHelper
import com.gh.common.util.NumberUtils
import app.utils.ColoredSpanBuilder
import toast.ToastUtils
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.getSecondItemOrNull
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import com.gh.gamecenter.common.utils.setRoundedBackgroundRes
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.R
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.baselist.LoadStatus
import com.gh.gamecenter.baselist.LoadType
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.databinding.ItemArticleDetailCommentFooterBinding
import com.gh.gamecenter.databinding.PieceArticleDetailCommentFilterBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.qa.comment.CommentActivity
import com.gh.gamecenter.qa.comment.OnCommentOptionClickListener
import com.gh.gamecenter.qa.entity.ArticleDetailEntity

/**
 * Base adapter for both the article comment list and the comment reply list; mType decides how
 * comment rows look and act, and commentCallback is only used by SUB_COMMENT rows when their reply
 * button is tapped.
 */
abstract class BaseArticleDetailCommentAdapter(context: Context,
                                               private val mViewModel: BaseArticleDetailCommentViewModel,
                                               private val mType: AdapterType,
                                               private val mEntrance: String,
                                               private val commentCallback: ((CommentEntity) -> Unit)? = null): ListAdapter<CommentItemData>(context), ISyncAdapterHandler {
    /**
     * View type ids. getItemViewType also returns 801 and 803, which have no constant here and no
     * case in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_FOOTER = 101
        private const val TYPE_FILTER = 802
        private const val TYPE_COMMENT = 804
        private const val TYPE_ERROR_EMPTY = 805
        private const val TYPE_ERROR_CONNECTION = 806
    }

    /**
     * Chosen once per adapter and passed to every comment holder, so all comment rows in one list
     * share the same layout mode.
     */
    enum class AdapterType {
        COMMENT,
        SUB_COMMENT,
    }

    /**
     * Holds the most recently created filter holder, set in onCreateViewHolder, so callers can
     * reach the filter row's views through getFilterViewHolder; it stays null until a filter row
     * has been created.
     */
    private var filterViewHolder: ArticleDetailCommentFilterViewHolder? = null

    fun getFilterViewHolder(): ArticleDetailCommentFilterViewHolder? {
        return filterViewHolder
    }

    /**
     * INIT sets the flags directly: loading is on and the failed and finished flags are cleared,
     * so a fresh load starts with the footer in its loading state. Every other status goes to the
     * superclass.
     */
    override fun setLoadStatus(status: LoadStatus) {
        if (status == LoadStatus.INIT) {
            isLoadFailed = false
            isLoadOver = false
            isLoading = true
        } else {
            super.setLoadStatus(status)
        }
    }

    /**
     * Rows count as the same item if they are equal or their comment ids match. Two rows with no
     * comment both give a null id, so they also count as the same item.
     */
    override fun areItemsTheSame(oldData: CommentItemData?, newData: CommentItemData?): Boolean {
        return oldData == newData || oldData?.comment?.id == newData?.comment?.id
    }

    /**
     * A non-null forceRefresh on the old row always forces a rebind. Otherwise only the vote
     * counts, vote flags, reply count, floor and pinned flag are compared, so changes to other
     * fields do not rebind the row.
     */
    override fun areContentsTheSame(oldData: CommentItemData?, newData: CommentItemData?): Boolean {
        if (oldData?.forceRefresh != null) return false
        if (oldData?.parentComment?.vote != newData?.parentComment?.vote) return false
        if (oldData?.parentComment?.me?.isVoted != newData?.parentComment?.me?.isVoted) return false
        if (oldData?.comment?.vote != newData?.comment?.vote) return false
        if (oldData?.comment?.reply != newData?.comment?.reply) return false
        if (oldData?.comment?.me?.isCommentVoted != newData?.comment?.me?.isCommentVoted) return false
        if (oldData?.comment?.floor != newData?.comment?.floor) return false
        return oldData?.comment?.isTop == newData?.comment?.isTop
    }

    /**
     * Only comment rows get mType. Both error types share the empty-state layout, and any other
     * view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FOOTER -> ArticleDetailCommentFooterViewHolder(ItemArticleDetailCommentFooterBinding.inflate(mLayoutInflater, parent, false))
            // The reference is kept when the holder is created rather than when it is bound, so it
            // points at the live filter row even before bindFilter runs.
            TYPE_FILTER -> ArticleDetailCommentFilterViewHolder(PieceArticleDetailCommentFilterBinding.inflate(mLayoutInflater, parent, false)).also {
                filterViewHolder = it
            }
            TYPE_COMMENT -> ArticleDetailCommentViewHolder(ItemArticleDetailCommentBinding.inflate(mLayoutInflater, parent, false), this.mType)
            TYPE_ERROR_EMPTY, TYPE_ERROR_CONNECTION -> {
                ArticleDetailCommentErrorViewHolder(mLayoutInflater.inflate(R.layout.item_article_detail_comment_empty, parent, false))
            }
            else -> throw IllegalAccessException()
        }
    }

    /**
     * The order of checks matters: a row with both parentComment and comment gets 803, not
     * TYPE_COMMENT, and a row with none of these fields set, or with error flags false or null,
     * becomes the footer.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        return when {
            item.articleDetail != null -> 801
            item.commentFilter != null -> TYPE_FILTER
            item.parentComment != null -> 803
            item.comment != null -> TYPE_COMMENT
            item.errorConnection == true -> TYPE_ERROR_CONNECTION
            item.errorEmpty == true -> TYPE_ERROR_EMPTY
            else -> TYPE_FOOTER
        }
    }

    /**
     * Both branches give dataList.size.
     */
    override fun getItemCount(): Int {
        return if (dataList.isEmpty()) 0 else dataList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only comment and footer rows are bound here; the filter and error holders are left as
        // they were created.
        if (holder is ArticleDetailCommentViewHolder) {
            val comment = dataList[position].comment
            comment!!.let {
                // The last lambda runs after the server has hidden the comment (see hideComment in
                // the companion) and removes the row locally so the list does not need to reload.
                holder.bindComment(comment, mViewModel, mEntrance, commentCallback) { deleteCommentEntity ->
                    val item = dataList.firstOrNull { it.comment != null && it.comment?.id == deleteCommentEntity.id }
                    // The row is found again by id at delete time, not by the bound position,
                    // because rows above it may have moved since it was bound.
                    val index = dataList.indexOf(item)

                    dataList.remove(item)
                    notifyItemRemoved(index)

                    // Drops the shared count by one and redraws position 1, the row that shows the
                    // count in this layout.
                    mViewModel.replyCount--
                    notifyItemChanged(1)

                    // An article list posts the article's comment total. A reply list instead
                    // decrements the parent comment held in row 0, treating a null reply as 0 (for
                    // example 5 becomes 4), posts that under the parent's id, and redraws row 0.
                    if (this is ArticleDetailAdapter) {
                        SyncPageRepository.postSyncData(SyncDataEntity(mViewModel.articleId, "ARTICLE_COMMENT_COUNT", mViewModel.replyCount))
                    } else {
                        dataList[0].parentComment?.let {
                            val replyCount = (it.reply ?: 0) - 1
                            it.reply = replyCount
                        }
                        SyncPageRepository.postSyncData(SyncDataEntity(dataList[0].parentComment?.id
                                ?: "", "ARTICLE_COMMENT_REPLY_COUNT", dataList[0].parentComment?.reply))
                        notifyItemChanged(0)
                    }
                }
            }
        } else if (holder is ArticleDetailCommentFooterViewHolder) {
            holder.updateFooter(isLoading, isLoadFailed, isLoadOver)
        }
    }

    /**
     * Gives SyncPageRepository the entity at a position, keyed by its id (null ids become an empty
     * key). The row's comment is used first and parentComment only when there is no comment;
     * out-of-range positions and rows with neither give null.
     */
    override fun getSyncData(position: Int): Pair<String, Any>? {
        if (position >= dataList.size) return null
        (dataList[position].comment ?: dataList[position].parentComment)?.let {
            return Pair(it.id ?: "", it)
        }
        return null
    }

    /**
     * Inner class so it can read mViewModel for the count and the sort type.
     */
    inner class ArticleDetailCommentFilterViewHolder(private val binding: PieceArticleDetailCommentFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): PieceArticleDetailCommentFilterBinding {
            return binding
        }

        /**
         * The heading depends only on whether articleDetail is passed: an article gets the comment
         * heading, otherwise the reply heading. The count always comes from mViewModel.replyCount,
         * not from the arguments.
         */
        fun bindFilter(articleDetail: ArticleDetailEntity? = null, comment: CommentEntity? = null) {
            val count = mViewModel.replyCount

            binding.commentHintTv.text = if (articleDetail != null) "全部评论" else "全部回复"
            binding.commentHintCountTv.text = NumberUtils.formatCount(count)

            // The view model's sort type changes first, so updateSortColors reads the new value;
            // the analytics label depends on the same articleDetail check as the heading.
            binding.filterLatestTv.setOnClickListener {
                mViewModel.changeSortType(BaseArticleDetailCommentViewModel.SortType.LATEST)
                updateSortColors()
                if (articleDetail != null) {
                    MtaHelper.onEvent("帖子详情", arrayOf("全部评论", "正序"))
                } else {
                    MtaHelper.onEvent("帖子详情", arrayOf("评论详情-全部回复", "正序"))
                }
            }

            binding.filterOldestTv.setOnClickListener {
                mViewModel.changeSortType(BaseArticleDetailCommentViewModel.SortType.OLDEST)
                updateSortColors()
                if (articleDetail != null) {
                    MtaHelper.onEvent("帖子详情", arrayOf("全部评论", "倒序"))
                } else {
                    MtaHelper.onEvent("帖子详情", arrayOf("评论详情-全部回复", "倒序"))
                }
            }
        }

        /**
         * Highlights the option that matches the current sortType and greys out the other one, so
         * the two are never highlighted together.
         */
        private fun updateSortColors() {
            val isLatest = mViewModel.sortType == BaseArticleDetailCommentViewModel.SortType.LATEST
            val activeTv = if (isLatest) binding.filterLatestTv else binding.filterOldestTv
            val inactiveTv = if (isLatest) binding.filterOldestTv else binding.filterLatestTv
            activeTv.setTextColor(R.color.text_theme.toColor(binding.root.context))
            inactiveTv.setTextColor(R.color.text_secondary.toColor(binding.root.context))
        }
    }

    /**
     * Not an inner class, so it only uses the view model passed into bindComment and never the
     * adapter's own fields.
     */
    class ArticleDetailCommentViewHolder(private val binding: ItemArticleDetailCommentBinding,
                                         private val type: AdapterType) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Reply-mode styling is set once when the holder is created; this is enough because every
         * holder in an adapter gets the same mType.
         */
        init {
            if (type == AdapterType.SUB_COMMENT) {
                binding.userNameTv.textSize = 12f
                binding.contentTv.textSize = 14f
                binding.timeTv.visibility = View.GONE
            }
        }

        fun getBinding(): ItemArticleDetailCommentBinding {
            return binding
        }

        /**
         * Runs the shared binding first, then the mode-specific part. Both parts set click
         * listeners on commentCountTv and root, and the later ones win.
         */
        @SuppressLint("SetTextI18n")
        fun bindComment(comment: CommentEntity,
                        viewModel: BaseArticleDetailCommentViewModel,
                        entrance: String,
                        commentCallback: ((CommentEntity) -> Unit)?,
                        onDelete: ((CommentEntity) -> Unit)?) {
            bindComment(binding, viewModel, comment, entrance, onDelete)

            if (type == AdapterType.COMMENT) {
                bindSubComments(comment, viewModel, entrance)
                // Floor 0 shows nothing; floor 3 shows "3楼".
                binding.floorHintTv.text = if (comment.floor == 0) "" else comment.floor.toString() + "楼"

                // Tapping the comment body opens the reply page for this comment, passing the
                // article id, the current replyCount and the community id.
                binding.root.setOnClickListener {
                    binding.root.context.startActivity(CommentActivity.createArticleReplyIntent(binding.root.context, viewModel.articleId, viewModel.replyCount, true, viewModel.communityId, comment, true))
                    MtaHelper.onEvent("帖子详情", arrayOf("全部评论", "评论正文"))
                }

                binding.commentCountTv.setOnClickListener {
                    // comment.id is asserted non-null here, so a comment without an id would throw
                    // when tapped.
                    binding.root.context.startActivity(CommentActivity.createCommentIntent(binding.root.context, comment.id!!, viewModel.communityId, viewModel.articleId, "", "", false, comment.floor, entrance, "帖子详情"))
                    MtaHelper.onEvent("帖子详情", arrayOf("全部评论", "回复"))
                }

                binding.contentTv.text = comment.content
                binding.commentCountTv.text = viewModel.getCommentText(comment.reply, "回复")
            } else {
                // In reply mode the floor field shows the formatted time instead, because timeTv
                // was hidden in init.
                binding.floorHintTv.text = CommentUtils.formatTime(comment.time)
                binding.commentCountTv.setOnClickListener {
                    commentCallback?.invoke(comment)
                }

                // The icon is removed and the text fixed to "回复" because in this mode the button
                // starts a reply instead of showing a count.
                binding.commentCountTv.setCompoundDrawables(null, null, null, null)
                binding.commentCountTv.text = "回复"
                binding.likeCountTv.text = viewModel.getLikeText(comment.vote, "")

                // Tapping anywhere on the row does the same as tapping the reply button, which
                // calls commentCallback.
                binding.root.setOnClickListener {
                    binding.commentCountTv.performClick()
                }

                // A reply to someone else gets a prefix: the grey "回复", the bold clickable name
                // padded with spaces, an optional author badge, then a colon before the content.
                if (comment.parentUser != null) {
                    val back = " ${comment.parentUser?.name} "
                    val refer =
                            ColoredSpanBuilder("回复")
                                    .withColor(binding.root.context, 0, 2, R.color.text_secondary).build()

                    val parentUserNameSpan =
                            ColoredSpanBuilder(back).bold(0, back.length)
                                    .addClickableSpan(binding.root.context, 0, back.length, R.color.text_link) {
                                        // The name link opens the replied user's home page.
                                        GameRouter.openUserHome(binding.root.context, comment.parentUser!!.id, 1, entrance, "帖子评论详情")
                                        MtaHelper.onEvent("帖子详情", arrayOf("引用回复区域", "用户名字"))
                                    }.build()

                    val colon = ColoredSpanBuilder(" ：").withColor(binding.root.context, 0, 2, R.color.text_secondary).build()

                    // The badge is shown only when parentUser.me.isCommentOwner is true; otherwise
                    // an empty string is appended, so the prefix has no gap.
                    val author = if (comment.parentUser?.me?.isCommentOwner == true) {
                        ColoredSpanBuilder("作者").withImage(0, 2, R.drawable.background_stroke_gh_bottom).build()
                    } else {
                        ""
                    }

                    binding.contentTv.text = SpannableStringBuilder().append(refer).append(parentUserNameSpan).append(author).append(colon).append(comment.content)
                } else {
                    binding.contentTv.text = comment.content
                }

                // Reply rows are never cut short, whatever maxLines the layout or an earlier bind
                // set.
                binding.contentTv.maxLines = Int.MAX_VALUE
            }
        }

        /**
         * 底部的子评论展示区域
         *
         */
        private fun bindSubComments(comment: CommentEntity,
                                    viewModel: BaseArticleDetailCommentViewModel,
                                    entrance: String) {
            // Shows up to two preview replies inside a comment row, plus a "see all" button when
            // there are enough replies.
            val subComments = comment.subCommentList
            // The author badge is given by comparing each reply's user id with the article author
            // from the view model's headerItem.
            val authorId = viewModel.headerItem?.articleDetail?.user?.id ?: ""
            // The button is hidden below 3 replies; with reply 5 it reads "查看全部5条回复".
            binding.moreSubCommentBtn.goneIf(comment.reply < 3)
            binding.moreSubCommentBtn.text = "查看全部${comment.reply}条回复"
            binding.subCommentContainer.goneIf(subComments.isNullOrEmpty())
            binding.firstSubCommentTv.goneIf(subComments?.firstOrNull() == null)

            // A list with one element shows only the first line, because second is null and its
            // view is hidden.
            val second = subComments?.getSecondItemOrNull()
            binding.secondSubCommentTv.goneIf(second == null)
            binding.subCommentContainer.setRoundedBackgroundRes(R.color.background_secondary, 5f)

            subComments?.firstOrNull()?.let {
                binding.firstSubCommentTv.text = buildSubCommentText(it.user.name, if (it.user.id == authorId) "作者" else "", it.content)
            }
            // The text is set only for items that exist, so hidden views keep whatever text they
            // had before.
            if (subComments?.isNotEmpty() == true)
                second?.let {
                    binding.secondSubCommentTv.text = buildSubCommentText(it.user.name, if (it.user.id == authorId) "作者" else "", it.content)
                }

            // Tapping the preview area opens the same comment page as the reply count button,
            // again asserting comment.id is non-null.
            binding.subCommentContainer.setOnClickListener {
                binding.root.context.startActivity(CommentActivity.createCommentIntent(binding.root.context, comment.id!!, viewModel.communityId, viewModel.articleId, "", "", false, comment.floor, entrance, "帖子详情"))
            }
        }

        // 子评论：用户名 + 可选的“作者”标签 + 冒号 + 内容
        private fun buildSubCommentText(userName: String?, badge: String?, content: String?): SpannableStringBuilder {
            // A null badge is treated as empty, and an empty badge appends nothing, so the colon
            // follows the name directly.
            val badgeText = badge ?: ""
            val name = "$userName "
            val nameSpan = ColoredSpanBuilder(name).withColor(binding.root.context, 0, name.length, R.color.text_theme).build()
            val badgeSpan = if (badgeText.isNotEmpty()) {
                ColoredSpanBuilder(badgeText).withImage(0, badgeText.length, R.drawable.background_stroke_gh_bottom).build()
            } else {
                ""
            }
            // " ：" is two characters long, so the range 0 to 2 colours all of it.
            val colonSpan = ColoredSpanBuilder(" ：").withColor(binding.root.context, 0, 2, R.color.text_theme).build()
            return SpannableStringBuilder().append(nameSpan).append(badgeSpan).append(colonSpan).append(content)
        }

        /**
         * Kept in the companion so it depends only on its arguments: the binding, view model,
         * comment, entrance and delete callback.
         */
        companion object {
            @SuppressLint("SetTextI18n")
            fun bindComment(binding: ItemArticleDetailCommentBinding,
                            viewModel: BaseArticleDetailCommentViewModel,
                            comment: CommentEntity,
                            entrance: String,
                            onDelete: ((CommentEntity) -> Unit)?) {
                // The page and tab names for analytics and user-home routing depend on whether the
                // view model is an ArticleDetailViewModel.
                val isArticleDetail = viewModel is ArticleDetailViewModel
                val pageName = if (isArticleDetail) "帖子详情" else "帖子评论详情"
                val tabName = if (isArticleDetail) "全部评论" else "评论详情-全部回复"

                binding.comment = comment
                binding.userIconIv.setImages(comment.user.border, comment.user.icon, comment.user.auth?.icon)
                binding.userIconIv.setOnClickListener {
                    MtaHelper.onEvent("帖子详情", arrayOf(tabName, "用户头像"))
                    GameRouter.openUserHome(binding.root.context, comment.user.id, 1, entrance, pageName)
                }
                binding.userNameTv.setOnClickListener {
                    GameRouter.openUserHome(binding.root.context, comment.user.id, 1, entrance, pageName)
                    MtaHelper.onEvent("帖子详情", arrayOf(tabName, "用户名字"))
                }
                binding.likeCountTv.text = viewModel.getLikeText(comment.vote)

                // The icon shows whether the current user has already liked this comment.
                if (comment.me?.isCommentVoted == true) {
                    binding.likeCountTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_vote_comment_count_checked, 0, 0, 0)
                } else {
                    binding.likeCountTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_vote_comment_count, 0, 0, 0)
                }

                // Liking needs a login. A comment already liked only shows a toast, so a vote is
                // never sent twice from here; otherwise the view model sends the vote.
                binding.likeCountTv.setDebouncedClickListener {
                    binding.likeCountTv.context.ifLogin("帖子评论-点赞") {
                        if (comment.me?.isCommentVoted == true) {
                            ToastUtils.showToast("已点过赞了")
                        } else {
                            viewModel.voteComment(comment)

                            if (viewModel is ArticleDetailViewModel) {
                                MtaHelper.onEvent("帖子详情", arrayOf("全部评论", "点赞"))
                            } else {
                                MtaHelper.onEvent("帖子详情", arrayOf("评论详情-全部回复", "点赞"))
                            }
                        }
                    }
                }

                // The reply icon and the whole action area both forward to commentCountTv, so what
                // they do depends on the listener bindComment set there for the current mode.
                binding.replyIv.setOnClickListener {
                    binding.commentCountTv.performClick()
                }
                binding.actionLayout.setOnClickListener {
                    binding.replyIv.performClick()
                }

                binding.moreIv.setOnClickListener {
                    // Opens the options menu for this comment. The fourth argument is true only on
                    // the article page. The callback handles pin, unpin and delete, and each one
                    // asks for confirmation first.
                    CommentHelper.showArticleCommentOptions(it, comment, false,
                            viewModel.articleId,
                            viewModel.communityId,
                            pageName == "帖子详情",
                            true,
                            object : OnCommentOptionClickListener {
                                override fun onCommentOptionClick(entity: CommentEntity, option: String) {
                                    when (option) {
                                        "置顶" -> {
                                            DialogUtils.showCustomAlertDialog(binding.root.context, "提示", "是否将此条评论置顶？", "取消", "确认", null, 17, false,
                                                    CancelListener {},
                                                    object : DialogUtils.ConfirmListener {
                                                        override fun onConfirm() {
                                                            // Starts with isForce false, so the server can
                                                            // refuse when another comment is already pinned.
                                                            commentTop(binding.root.context, viewModel, comment, false)
                                                        }
                                                    })
                                        }
                                        "取消置顶" -> {
                                            DialogUtils.showCustomAlertDialog(binding.root.context, "提示", "是否将此条评论取消置顶？", "取消", "确认", null, 17, false,
                                                    CancelListener {},
                                                    object : DialogUtils.ConfirmListener {
                                                        override fun onConfirm() {
                                                            // Unpinning reloads the whole list only on success;
                                                            // a failure is ignored here, whatever the error
                                                            // code.
                                                            viewModel.updateCommentTop(comment.id
                                                                    ?: "", false, false) { isSuccess, errCode ->
                                                                if (isSuccess) viewModel.load(LoadType.REFRESH)
                                                            }
                                                        }
                                                    })
                                        }
                                        "删除评论" -> {
                                            DialogUtils.showAlertDialog(binding.moreIv.context, "提示", "删除评论后，评论下所有的回复都将被删除", "删除", "取消",
                                                    object : DialogUtils.ConfirmListener {
                                                        override fun onConfirm() {
                                                            // Deletion calls hideComment, and then the onDelete
                                                            // callback, which in this adapter removes the row
                                                            // and updates the counts.
                                                            viewModel.hideComment(comment.id
                                                                    ?: "") {
                                                                onDelete?.invoke(comment)
                                                            }
                                                        }
                                                    }, null)
                                        }
                                    }
                                }
                            })

                    // The analytics label follows the view model type, as the like button does.
                    if (viewModel is ArticleDetailViewModel) {
                        MtaHelper.onEvent("帖子详情", arrayOf("全部评论", "更多"))
                    } else {
                        MtaHelper.onEvent("帖子详情", arrayOf("评论详情", "更多"))
                    }
                }
            }

            /**
             * Pins the comment and reloads the list on success. On error code 403095 it asks
             * whether to replace the pinned comment and, if confirmed, calls itself again with
             * isForce true. Other failures do nothing.
             */
            private fun commentTop(context: Context,
                                   viewModel: BaseArticleDetailCommentViewModel,
                                   comment: CommentEntity,
                                   isForce: Boolean) {
                viewModel.updateCommentTop(comment.id ?: "", true, isForce) { isSuccess, errCode ->
                    if (isSuccess) {
                        viewModel.load(LoadType.REFRESH)
                    } else if (errCode == 403095) {
                        // 已有置顶评论，询问是否覆盖
                        DialogUtils.showCustomAlertDialog(context, "提示", "当前已有置顶评论，\n是否将此条评论覆盖展示？", "取消", "确认", null, 17, false,
                                CancelListener {},
                                object : DialogUtils.ConfirmListener {
                                    override fun onConfirm() {
                                        commentTop(context, viewModel, comment, true)
                                    }
                                })
                    }
                }
            }
        }
    }

    /**
     * Holds no state: the empty and connection-error rows both use the same layout and are never
     * bound.
     */
    inner class ArticleDetailCommentErrorViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Inner class so that a retry tap can call the adapter's mViewModel.
     */
    inner class ArticleDetailCommentFooterViewHolder(private val binding: ItemArticleDetailCommentFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Failure is checked first, then the finished flag, then loading. When no flag is set, the
         * progress bar is hidden but the text from an earlier bind stays.
         */
        fun updateFooter(isLoading: Boolean, isLoadFailed: Boolean, isLoadOver: Boolean) {
            when {
                isLoadFailed -> {
                    binding.progressBar.visibility = View.GONE
                    binding.footerTv.setText(R.string.click_retry)
                }
                isLoadOver -> {
                    binding.progressBar.visibility = View.GONE
                    binding.footerTv.setText(R.string.not_any_more)
                }
                isLoading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.footerTv.setText(R.string.common_loading)
                }
                else -> {
                    binding.progressBar.visibility = View.GONE
                }
            }

            // The listener uses the isLoadFailed value from this bind, so a tap retries only if
            // the footer was last bound in the failed state.
            itemView.setOnClickListener {
                if (isLoadFailed) {
                    mViewModel.load(LoadType.RETRY)
                }
            }
        }
    }
}
