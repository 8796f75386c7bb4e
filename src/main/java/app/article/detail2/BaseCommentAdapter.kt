/*
 * Adapts a list of DetailPayload rows into comment screens for posts, questions and videos, where
 * each row's view type comes from whichever payload field is set first in a fixed priority order.
 * Comment rows are bound by CommentItemViewHolder, whose companion holds the binding, menu and
 * dialog helpers that also work without an adapter instance. Those helpers pick post, question or
 * video behaviour by checking which of the view model's articleId, questionId or videoId is
 * non-empty. Deleting a comment flows back through a callback into onBindViewHolder, which removes
 * the row, lowers the view model's totalCount and posts the new count to SyncPageRepository.
 * FilterViewHolder and FooterViewHolder read the shared view model to show the total count, change
 * sort order and retry loading.
 */
package app.article.detail2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.common.syncpage.SyncDataEntity
import app.dialog3.DialogUtils
import com.gh.gamecenter.common.utils.ImageUtils
import app.tracking.TextHelper
import com.gh.gamecenter.common.utils.formatCount as formatCountText
import com.gh.gamecenter.common.utils.getColorWithContext
import com.gh.gamecenter.common.utils.getDrawableWithContext
import app.extensions.getSecondOrNull
import com.gh.gamecenter.common.utils.inflateBinding
import com.gh.gamecenter.common.utils.setDebouncedClickListener as setDebouncedClick
import com.gh.gamecenter.common.utils.setDrawableWithSize
import app.extensions.setRoundedBackground
import com.gh.gamecenter.common.utils.setTextWithWrapper
import com.gh.gamecenter.common.utils.goneIf as setVisibleOrHide
import com.gh.gamecenter.common.utils.goneIf as setVisibleOrHideThen
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.databinding.ItemArticleDetailCommentEmptyBinding
import com.gh.gamecenter.databinding.ItemArticleDetailCommentFooterBinding
import com.gh.gamecenter.databinding.PieceArticleDetailCommentFilterBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.feature.entity.Permissions
import com.gh.gamecenter.qa.comment.CommentActivity
import com.gh.gamecenter.qa.comment.CommentPictureAdapter
import com.gh.gamecenter.qa.entity.ArticleDetailEntity
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import comment.conversation.CommentConversationViewModel
import app.article.detail.ArticleDetailAdapter
import app.article.detail.ArticleDetailViewModel
import app.article.detail.DetailPayload
import app.analytics.CommentMenu
import app.analytics.DialogHelper
import app.tracking.DialogHelper as TrackingDialogHelper
import app.comment2.CommentActionListener
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import com.gh.gamecenter.common.utils.formatTime
import app.paging.BaseListAdapter
import app.paging.LoadState
import app.paging.LoadType
import app.utils.ColoredSpanBuilder
import com.gh.common.syncpage.SyncPageRepository
import com.gh.common.syncpage.ISyncAdapterHandler
import app.comment.VideoCommentViewModel
import app.ui.widget.ClickThroughMovementMethod
import app.ui.widget.GridDividerItemDecoration

/**
 * Base adapter for comment lists under an article, question or video. Each row is a DetailPayload,
 * and its row type depends on which payload field is set. It also watches sync data through
 * ISyncAdapterHandler.
 */
abstract class BaseCommentAdapter(
    context: Context,
    private val mViewModel: BaseCommentViewModel,
    private val mType: CommentType,
    private val mEntrance: String,
    var replyCallback: ((CommentEntity) -> Unit)? = null,
) : BaseListAdapter<DetailPayload>(context), ISyncAdapterHandler {
    enum class CommentType {
        COMMENT, SUB_COMMENT
    }

    var completed = false

    /**
     * View type ids returned by getItemViewType, plus the page-name strings that bindItem passes
     * as the route path when opening a user's home and that the menu helpers compare against.
     */
    companion object {
        const val TYPE_ARTICLE = 801
        const val TYPE_QUESTION = 802
        const val TYPE_FILTER = 803
        const val TYPE_EMPTY_ALT = 804
        const val TYPE_COMMENT = 805
        const val TYPE_EMPTY = 806
        const val TYPE_FILTER_ALT = 807

        const val POST_DETAIL = "帖子详情"
        const val POST_COMMENT_DETAIL = "帖子评论详情"

        const val QUESTION_DETAIL = "问题详情"
        const val QUESTION_COMMENT_DETAIL = "问题评论详情"

        const val VIDEO_DETAIL = "视频详情"
        const val VIDEO_COMMENT_DETAIL = "视频评论详情"
    }

    /**
     * Holds the most recently created filter holder so BaseCommentFragment can copy its count and
     * sort state into the pinned header; it stays null until a TYPE_FILTER row has been created.
     */
    var filterHolder: FilterViewHolder? = null

    /**
     * Only the filter, comment, empty, alternate-filter and footer types (101) are mapped here;
     * any other view type reaches the else branch and throws IllegalAccessException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_FILTER -> {
            // Storing the holder as it is created lets the fragment reach the in-list filter row
            // without searching the RecyclerView.
            val holder = FilterViewHolder(parent.inflateBinding()).also {
                filterHolder = it
            }
            holder
        }
        TYPE_COMMENT -> CommentItemViewHolder(ItemArticleDetailCommentBinding.inflate(inflater, parent, false), mType)
        TYPE_EMPTY -> EmptyViewHolder(
            ItemArticleDetailCommentEmptyBinding.bind(
                inflater.inflate(R.layout.item_article_detail_comment_empty, parent, false)
            )
        )
        // TYPE_FILTER_ALT rows reuse the empty layout and holder, so onBindViewHolder only gives
        // them the surface background.
        TYPE_FILTER_ALT -> EmptyViewHolder(
            ItemArticleDetailCommentEmptyBinding.bind(
                inflater.inflate(R.layout.item_article_detail_comment_empty, parent, false)
            )
        )
        101 -> FooterViewHolder(ItemArticleDetailCommentFooterBinding.inflate(inflater, parent, false))
        else -> throw IllegalAccessException()
    }

    /**
     * The order of checks sets priority: a payload carrying both topComment and replyComment is
     * typed TYPE_EMPTY_ALT, because topComment is tested first; a payload with none of these
     * fields set becomes the footer type 101.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item.article != null -> TYPE_ARTICLE
            item.questionDetail != null -> TYPE_QUESTION
            item.top != null -> TYPE_FILTER
            item.topComment != null -> TYPE_EMPTY_ALT
            item.replyComment != null -> TYPE_COMMENT
            item.essence == true -> TYPE_FILTER_ALT
            item.hot == true -> TYPE_EMPTY
            else -> 101
        }
    }

    /**
     * Returns the plain item count, which is 0 for an empty list, so no extra footer slot is added
     * here.
     */
    override fun getItemCount(): Int {
        if (items.isNotEmpty()) {
            return items.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentItemViewHolder) {
            // The non-null assertion relies on getItemViewType having given TYPE_COMMENT only to
            // rows whose replyComment is set.
            val entity = items[position].replyComment!!
            // The trailing lambda is the delete callback the menu dialogs run after a deletion
            // succeeds; it removes the row and fixes the counts that the other rows display.
            holder.bindComment(entity, mViewModel, mEntrance, replyCallback) { deleteCommentEntity ->
                val deleteEntity = items.find {
                    it.replyComment != null && it.replyComment?.id == deleteCommentEntity.id
                }
                val deletePosition = items.indexOf(deleteEntity)
                items.remove(deleteEntity)
                notifyItemRemoved(deletePosition)
                // Lowering totalCount before notifyItemChanged(1) means the row rebound at
                // position 1 reads the reduced count, for example 12 becomes 11.
                mViewModel.totalCount -= 1
                notifyItemChanged(1)
                // Post lists post the new total comment count, keyed by articleId; every other
                // list treats row 0's topComment as the parent comment and lowers its reply count
                // instead.
                if (this is ArticleDetailAdapter) {
                    SyncPageRepository.postSyncData(SyncDataEntity(
                            syncId = mViewModel.articleId,
                            syncFieldName = "ARTICLE_COMMENT_COUNT",
                            syncFieldValue = mViewModel.totalCount
                    ))
                } else {
                    val topComment = items[0].topComment
                    // With a reply count of 5 this stores 4; if row 0 has no topComment, the
                    // safe-call assignment is skipped.
                    topComment?.reply = topComment?.reply?.minus(1) ?: 0
                    SyncPageRepository.postSyncData(SyncDataEntity(
                            syncId = items[0].topComment?.id ?: "",
                            syncFieldName = "ARTICLE_COMMENT_REPLY_COUNT",
                            syncFieldValue = items[0].topComment?.reply
                    ))
                    // Rebinds the parent row at position 0 so it shows the reduced reply count.
                    notifyItemChanged(0)
                }
            }
        } else if (holder is BaseCommentAdapter.FooterViewHolder) {
            holder.itemView.setBackgroundColor(R.color.ui_surface.getColorWithContext(mContext))
            // isLoading, isNetworkError and isOver come from BaseListAdapter and are read at bind
            // time, so the footer only changes after it is rebound.
            holder.bindFooter(isLoading, isNetworkError, isOver)
        } else if (holder is BaseCommentAdapter.EmptyViewHolder) {
           holder.binding.container.setBackgroundColor(R.color.ui_surface.getColorWithContext(mContext))
        }
    }

    /**
     * The sync key is the comment id as a string, or an empty string when the id is null, and
     * replyComment is preferred over topComment; rows holding neither, and positions past the end,
     * give null.
     */
    override fun getSyncData(position: Int): Pair<String, Any>? {
        return if (position >= items.size) {
            null
        } else {
            val entity = items[position].replyComment ?: (items[position].topComment ?: return null)
            Pair("${entity.id ?: ""}", entity)
        }
    }

    /**
     * INIT clears the error and end-of-list flags and marks loading, so a fresh load shows the
     * spinner footer; every other state is handled by BaseListAdapter.
     */
    override fun setLoadState(state: LoadState?) {
        when (state) {
            LoadState.INIT -> {
                isNetworkError = false
                isOver = false
                isLoading = true
            }
            else -> super.setLoadState(state)
        }
    }

    /**
     * Two payloads count as the same item when they are equal or their replyComment ids match; two
     * payloads without a replyComment both have a null id and so also match.
     */
    override fun areItemsTheSame(oldItem: DetailPayload?, newItem: DetailPayload?): Boolean {
        return if (oldItem == newItem) {
            true
        } else {
            oldItem?.replyComment?.id == newItem?.replyComment?.id
        }
    }

    /**
     * Any old payload with replyAllowed set is always treated as changed, so that row is rebound
     * on every diff; otherwise the fields shown in the comment row and the sort type are compared
     * one by one, and any difference forces a rebind.
     */
    override fun areContentsTheSame(oldItem: DetailPayload?, newItem: DetailPayload?): Boolean {
        return when {
            oldItem?.replyAllowed != null -> false
            oldItem?.topComment?.vote != newItem?.topComment?.vote -> false
            oldItem?.topComment?.isTop != newItem?.topComment?.isTop -> false
            oldItem?.topComment?.isAccept != newItem?.topComment?.isAccept -> false
            oldItem?.topComment?.isChoiceness != newItem?.topComment?.isChoiceness -> false
            oldItem?.topComment?.me?.isVoted != newItem?.topComment?.me?.isVoted -> false
            oldItem?.topComment?.content != newItem?.topComment?.content -> false
            oldItem?.topComment?.time != newItem?.topComment?.time -> false
            oldItem?.topComment?.images != newItem?.topComment?.images -> false
            oldItem?.replyComment?.vote != newItem?.replyComment?.vote -> false
            oldItem?.replyComment?.reply != newItem?.replyComment?.reply -> false
            oldItem?.replyComment?.me?.isVoted != newItem?.replyComment?.me?.isVoted -> false
            oldItem?.replyComment?.floor != newItem?.replyComment?.floor -> false
            oldItem?.replyComment?.isTop != newItem?.replyComment?.isTop -> false
            oldItem?.replyComment?.isAccept != newItem?.replyComment?.isAccept -> false
            oldItem?.replyComment?.isChoiceness != newItem?.replyComment?.isChoiceness -> false
            oldItem?.replyComment?.content != newItem?.replyComment?.content -> false
            oldItem?.replyComment?.time != newItem?.replyComment?.time -> false
            oldItem?.replyComment?.images != newItem?.replyComment?.images -> false
            oldItem?.sortOption?.sortType != newItem?.sortOption?.sortType -> false
            else -> true
        }
    }

    /**
     * type is fixed when the holder is created and decides which branch bindComment takes, so a
     * holder is never switched between comment and reply layouts.
     */
    class CommentItemViewHolder(
        var binding: ItemArticleDetailCommentBinding,
        var type: CommentType
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
           /**
            * Maps menu option strings to actions: accept, pin, unpin and delete each open a
            * confirm dialog whose positive action is the given action object, cancelling an accept
            * calls the view model at once with no dialog, and adding or removing highlight goes
            * through showHighlightDialog.
            */
           class CommentOptionListener(private val view: View, private val viewModel: BaseCommentViewModel, private val comment: CommentEntity, private val deleteCallBack: ((CommentEntity) -> Unit)?): CommentActionListener {
               override fun onCommentAction(entity: CommentEntity, option: String) {
                   when (option) {
                       "采纳" -> {
                           TrackingDialogHelper.buildAlertDialog(view.context, "提示", "确定采纳该评论？", "确认", "取消", ReloadCommentAction(viewModel, comment),
                               config = TrackingDialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
                       }
                       "取消采纳" -> {
                           viewModel.acceptComment(viewModel.questionId, comment, false)
                       }
                       "加精选" -> {
                           showHighlightDialog(comment, view.context, viewModel, true)
                       }
                       "取消精选" -> {
                           showHighlightDialog(comment, view.context, viewModel, false)
                       }
                       "置顶" -> {
                           TrackingDialogHelper.buildAlertDialog(view.context, "提示", "是否将此条评论置顶？",
                               "确认", "取消", PinTopAction(view, viewModel, comment),
                               config = TrackingDialogHelper.DialogConfig(titleCentered = true, contentCentered = true))

                       }

                       "取消置顶" -> {
                           TrackingDialogHelper.buildAlertDialog(view.context, "提示", "是否将此条评论取消置顶？",
                               "确认", "取消", UnpinCommentAction(viewModel, comment),
                               config = TrackingDialogHelper.DialogConfig(titleCentered = true, contentCentered = true))

                       }

                       "删除评论" -> {
                           TrackingDialogHelper.buildAlertDialog(view.context, "提示", "删除评论后，评论下所有的回复都将被删除",
                               "删除", "取消", DeleteCommentAction(viewModel, comment, deleteCallBack),
                               config = TrackingDialogHelper.DialogConfig(titleCentered = true, contentCentered = true))

                       }

                   }
               }
           }
            /**
             * A second option handler covering only pin, unpin and delete, with the dialog actions
             * written inline; other option strings are ignored.
             */
            class CommentOptionDispatcher(private val view: View,
                                          private val viewModel: BaseCommentViewModel,
                                          private val comment: CommentEntity,
                                          private val deleteCallBack: ((CommentEntity) -> Unit)?) : CommentActionListener {
                override fun onCommentAction(entity: CommentEntity, option: String) {
                    when (option) {
                        "置顶" -> {
                            TrackingDialogHelper.buildAlertDialog(view.context, "提示", "是否将此条评论置顶？",
                                "确认", "取消", {
                                   // cancel = false sends the first pin request rather than the
                                   // replacing one.
                                   requestCommentStatusStatic(view.context, viewModel, comment, false)
                                },
                                config = TrackingDialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
                        }
                        "删除评论" -> {
                            TrackingDialogHelper.buildAlertDialog(
                                view.context,
                                "提示",
                                "删除评论后，评论下所有的回复都将被删除",
                                "删除",
                                "取消",
                                {
                                    // deleteCallBack runs only from the completion block of
                                    // deleteComment, so rows are removed from the list only after
                                    // the view model's delete call reaches that block.
                                    viewModel.deleteComment(comment) {
                                        deleteCallBack ?.invoke(comment)
                                    }
                                },
                                config = TrackingDialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                            )
                        }
                        "取消置顶" -> {
                            TrackingDialogHelper.buildAlertDialog(view.context, "提示", "是否将此条评论取消置顶？",
                            "确认", "取消", {
                                // Unpinning reloads the whole list on success so pinned order is
                                // rebuilt; a failure changes nothing on screen.
                                viewModel.updateCommentTop(comment.id ?: "", false, false) { success, error ->
                                    if (success) {
                                        viewModel.refresh()
                                    }
                                }
                            },
                            config = TrackingDialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
                        }
                    }
                }
            }
            /**
             * Binds everything shared by top-level comments and replies: highlight flash,
             * pictures, text expansion, theme colours, user header and like button. bindComment
             * calls it first and then adds the type-specific parts.
             */
            fun bindItem(
                binding: ItemArticleDetailCommentBinding,
                viewModel: BaseCommentViewModel,
                comment: CommentEntity,
                entrance: String,
                deleteCallback: ((CommentEntity) -> Unit)? = null
            ) {
                // Article is checked before question and video. Inside a
                // CommentConversationViewModel the "comment detail" name is used; for example, a
                // non-empty articleId there gives POST_COMMENT_DETAIL. If no id is set, the path
                // is an empty string.
                val commentPath = when {
                    viewModel.articleId.isNotEmpty() -> if (viewModel is CommentConversationViewModel) POST_COMMENT_DETAIL else POST_DETAIL
                    viewModel.questionId.isNotEmpty() -> if (viewModel is CommentConversationViewModel) QUESTION_COMMENT_DETAIL else QUESTION_DETAIL
                    viewModel.videoId.isNotEmpty() -> if (viewModel is CommentConversationViewModel) VIDEO_COMMENT_DETAIL else VIDEO_DETAIL
                    else -> ""
                }
                val parentPath = if (viewModel is ArticleDetailViewModel) "全部评论" else "评论详情-全部回复"
                // The flag is cleared before the flash is shown, so recycling or rebinding the row
                // does not show it again.
                if (comment.isHighlight) {
                    comment.isHighlight = false
                    val background = binding.highlightBg
                    background.visibility = View.VISIBLE
                    // Hides the highlight background after 3000 ms; runCatching keeps any
                    // exception thrown while hiding the view from propagating out of the delayed
                    // block.
                    background.postDelayed({
                        kotlin.runCatching {
                            background.visibility = View.GONE
                        }
                    }, 3000)
                }
                if (comment.images.isNullOrEmpty()) {
                    binding.commentPictureRv.visibility = View.GONE
                } else {
                    // The picture adapter is created once per RecyclerView with a 3-column grid; a
                    // recycled holder that already has one only swaps the picture list.
                    if (binding.commentPictureRv.adapter == null) {
                        binding.commentPictureRv.apply {
                            layoutManager = GridLayoutManager(context, 3)
                            adapter = CommentPictureAdapter(context, comment.images!!, entrance)
                            // Checking the decoration count keeps repeated binds from adding extra
                            // 2-px spacing decorations.
                            if (itemDecorationCount == 0) {
                                addItemDecoration(GridDividerItemDecoration(context, 2, R.color.transparent))
                            }
                        }
                    } else {
                        (binding.commentPictureRv.adapter as CommentPictureAdapter).updatePictures(comment.images!!)
                    }
                    binding.commentPictureRv.visibility = View.VISIBLE
                }

                applyCommentTheme(binding, comment)

                // Force-expand is a one-shot flag: it is cleared here, so only this bind opens the
                // text fully.
                if (comment.isForceExpand) {
                    comment.isForceExpand = false
                    binding.contentTv.apply {
                        setExpandMaxLines(Int.MAX_VALUE)
                        setIsExpanded(true)
                        // lineCount is valid only after layout, so the check is posted; the
                        // collapse button is hidden when the text fits in 4 lines or fewer.
                        post { binding.collapseTv.setVisibleOrHide(lineCount <= 4) }
                    }
                } else {
                    binding.contentTv.apply {
                        // Collapsed text is limited to 4 lines; comment.isExpand keeps the user's
                        // choice across rebinds because it is stored on the entity.
                        setExpandMaxLines(if(comment.isExpand) Int.MAX_VALUE else 4)
                        setIsExpanded(comment.isExpand)
                        binding.collapseTv.setVisibleOrHide(!comment.isExpand)
                    }
                }

                // When the text expands itself, the state is written to the entity and the
                // collapse button is shown, so the next bind restores the expanded view.
                binding.contentTv.setExpandCallback {
                    comment.isExpand = true
                    binding.collapseTv.visibility = View.VISIBLE
                    applyCommentTheme(binding, comment)
                }

                // Collapsing resets the entity flag and the 4-line limit, which keeps the entity
                // and the view in the same state.
                binding.collapseTv.setOnClickListener {
                    comment.isExpand = false
                    binding.collapseTv.visibility = View.GONE
                    binding.contentTv.apply {
                        setExpandMaxLines(4)
                        setIsExpanded(comment.isExpand)
                    }
                    applyCommentTheme(binding, comment)
                }

                binding.userIconIv.setImages(comment.user.border, comment.user.icon, comment.user.auth?.icon)
                // The accepted mark is shown only when comment.isAccept is true.
                binding.adoptionIv.setVisibleOrHide(!comment.isAccept)
                // Yields the community id, the comment-page label and the forum-type label, which
                // the tracking calls below pass along.
                val (communityId, contentType, bbsType) = getPageInfo(viewModel)

                binding.userIconIv.setOnClickListener {
                    GameRouter.openUserHome(binding.root.context, comment.user.id, 1, entrance, commentPath)
                    GameBbsTracker.INSTANCE.trackContentInteraction(
                        "click_comment_area_profile_photo",
                        comment.user.id ?: "",
                        contentType,
                        comment.id ?: "",
                        communityId,
                        bbsType
                    )
                }
                binding.userNameTv.setOnClickListener {
                    GameRouter.openUserHome(binding.root.context, comment.user.id, 1, entrance, commentPath)
                    GameBbsTracker.INSTANCE.trackContentInteraction(
                        "click_comment_area_nickname",
                        comment.user.id ?: "",
                        contentType,
                        comment.id ?: "",
                        communityId,
                        bbsType
                    )
                }
                // Clicking the badge opens its dialog, and the dialog's action opens the user's
                // badge wall; the badge image forwards its click to the same handler.
                binding.badgeTv.setOnClickListener {
                    DialogHelper.showViewBadgeDialog(binding.root.context, comment.user.badge) {
                        GameRouter.openBadgeWall(binding.root.context, comment.user.id, comment.user.name, comment.user.icon)
                    }
                }
                binding.badgeIv.setOnClickListener { binding.badgeTv.performClick() }
                binding.moreIv.setOnClickListener {
                    showMoreActions(viewModel, it, comment, commentPath, deleteCallback)
                    GameBbsTracker.INSTANCE.trackBbsEventName("click_comment_area_more")
                }
                // Conversation screens pass an empty label to getLikeText; other screens pass a
                // label word.
                binding.likeCountTv.text = viewModel.getLikeText(comment.vote, if (viewModel is CommentConversationViewModel) "" else "赞同")
                // Both branches set the colour and drawable, so a recycled row never keeps the
                // previous comment's vote state.
                if (comment.me?.isVoted == true) {
                    binding.likeCountTv.setTextColor(R.color.text_theme.getColorWithContext(binding.likeCountTv.context))
                    binding.likeCountTv.setDrawableWithSize(R.drawable.comment_vote_select)
                } else {
                    binding.likeCountTv.setTextColor(R.color.text_tertiary.getColorWithContext(binding.likeCountTv.context))
                    binding.likeCountTv.setDrawableWithSize(R.drawable.comment_vote_unselect)
                }
                binding.likeCountTv.setDebouncedClick {
                    viewModel.voteComment(comment)
                }
            }

            /**
             * Colours are read from resources on every call instead of being fixed in the layout,
             * so each bind and each expand or collapse picks up the current resource values. It
             * also fills the user name, badge, pinned label, auth text and time.
             */
            fun applyCommentTheme(binding: ItemArticleDetailCommentBinding, comment: CommentEntity) {
                binding.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(binding.root.context))
                binding.commentBadge.setBackgroundColor(R.color.primary_theme.getColorWithContext(binding.root.context))
                binding.divider.setBackgroundColor(R.color.ui_background.getColorWithContext(binding.root.context))
                binding.bottomDivider.setBackgroundColor(R.color.ui_divider.getColorWithContext(binding.root.context))
                binding.userNameTv.setTextColor(R.color.text_secondary.getColorWithContext(binding.root.context))
                binding.badgeTv.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))
                binding.floorHintTv.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))
                binding.bottomFloorHintTv.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))
                binding.commentTopTimeTv.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))
                binding.authTv.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))
                binding.timeTv.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))
                binding.ipRegionTv.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))
                binding.contentTv.setTextColor(R.color.text_primary.getColorWithContext(binding.root.context))
                binding.collapseTv.setTextColor(R.color.text_theme.getColorWithContext(binding.root.context))
                binding.firstSubCommentTv.setTextColor(R.color.text_secondary.getColorWithContext(binding.root.context))
                binding.secondSubCommentTv.setTextColor(R.color.text_secondary.getColorWithContext(binding.root.context))
                binding.moreSubCommentBtn.setTextColor(R.color.text_theme.getColorWithContext(binding.root.context))
                binding.time.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))
                binding.originalTv.setTextColor(R.color.text_theme.getColorWithContext(binding.root.context))
                binding.device.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))
                binding.version.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))
                binding.commentCountTv.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))
                binding.audit.setTextColor(R.color.secondary_red.getColorWithContext(binding.root.context))

                binding.userNameTv.text = comment.user.name
                // The author mark is hidden unless me.isCommentOwner is true; a null me counts as
                // not owner.
                binding.authorHintIv.setVisibleOrHide(comment.me?.isCommentOwner != true)
                binding.badgeIv.setVisibleOrHide(comment.user.badge == null)
                ImageUtils.display(binding.badgeIv, comment.user.badge?.displayIcon)
                binding.badgeTv.text = comment.user.badge?.name
                binding.topLabelIv.setVisibleOrHide(!comment.isTop)
                binding.authTv.setVisibleOrHideThen(comment.user.auth == null) {
                    binding.authTv.text = comment.user.auth?.text
                }
                binding.timeTv.visibility = View.VISIBLE
                // With a non-empty region name the line reads "time · region"; otherwise it shows
                // only the formatted time.
                binding.timeTv.text = if (comment.source != null && comment.source!!.regionName.isNotEmpty()) {
                    "${comment.time.formatTime()} · ${comment.source!!.regionName}"
                } else {
                    comment.time.formatTime()
                }
                // 评论文字为空时隐藏
                binding.contentTv.setVisibleOrHide(comment.content.isNullOrEmpty())
            }

            /**
             * The check order here is article, then video, then question, unlike commentPath; if
             * none of the ids is set, no menu is shown.
             */
            fun showMoreActions(
                viewModel: BaseCommentViewModel,
                view: View,
                comment: CommentEntity,
                path: String,
                deleteCallback: ((CommentEntity) -> Unit)?
            ) {
                if (viewModel.articleId.isNotEmpty()) {
                    showArticleMoreMenu(view, comment, viewModel, path, deleteCallback)
                } else if (viewModel.videoId.isNotEmpty()) {
                    showVideoMoreMenu(view, comment, viewModel, path, deleteCallback)
                } else if (viewModel.questionId.isNotEmpty()) {
                    showQuestionMoreMenu(view, comment, viewModel, path, deleteCallback)
                }
            }

            /**
             * The flag path == POST_DETAIL tells the menu whether the comment is shown on the post
             * detail list rather than in a comment conversation.
             */
            fun showArticleMoreMenu(
                view: View,
                comment: CommentEntity,
                viewModel: BaseCommentViewModel,
                path: String,
                deleteCallback: ((CommentEntity) -> Unit)?
            ) {
                CommentMenu.showArticleCommentMenu(
                    view, comment, false, viewModel.articleId, viewModel.communityId, path == POST_DETAIL, true,
                    CommentMenuClickListener(view, viewModel, comment, deleteCallback)
                )
                val isArticleDetail = viewModel is ArticleDetailViewModel
            }

            /**
             * A missing me gives default Permissions. The message depends on the relevant
             * permission: for adding highlight, choicenessComment 0 gives the "submitted to editor
             * review" text, 1 gives the "takes effect at once" text, and -1 gives an empty
             * message; removing uses cancelChoicenessComment the same way. Because && binds
             * tighter than ||, each side tests only its own action.
             */
            private fun showHighlightDialog(
                comment: CommentEntity,
                context: Context,
                viewModel: BaseCommentViewModel,
                isHighlight: Boolean
            ) {
                val permissions = comment.me?.permissions ?: Permissions()
                val content = if (isHighlight && permissions.choicenessComment > -1 || !isHighlight && permissions.cancelChoicenessComment > -1) {
                    if (isHighlight && permissions.choicenessComment == 0 || !isHighlight && permissions.cancelChoicenessComment == 0) {
                        "你的操作将提交给小编审核，确定提交吗？"
                    } else {
                        "你的操作将立即生效，确定提交吗？"
                    }
                } else {
                    ""
                }
                val title = if (isHighlight) "加精提问评论" else "取消精选提问评论"
                TrackingDialogHelper.buildAlertDialog(
                    context,
                    title,
                    content,
                    "确定",
                    "取消",
                    { highlightComment(context, viewModel, comment, isHighlight) },
                    config = TrackingDialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                )
            }

            /**
             * Passes whether the path is the question detail list so the menu can tell that list
             * from a conversation.
             */
            fun showQuestionMoreMenu(
                view: View,
                comment: CommentEntity,
                viewModel: BaseCommentViewModel,
                path: String,
                deleteCallback: ((CommentEntity) -> Unit)?
            ) {
                CommentMenu.showQuestionCommentMenu(view, comment, viewModel.questionId, path == QUESTION_DETAIL,
                    CommentMenuClickListener(view, viewModel, comment, deleteCallback))
            }

            /**
             * Passes whether the current user owns the comment, and whether this is the video
             * detail list, to the video menu.
             */
            fun showVideoMoreMenu(
                view: View,
                comment: CommentEntity,
                viewModel: BaseCommentViewModel,
                path: String,
                deleteCallback: ((CommentEntity) -> Unit)?
            ) {
                val videoId = viewModel.videoId
                CommentMenu.showVideoCommentMenu(
                    view, comment, false, videoId, comment.me?.isCommentOwner == true, path == VIDEO_DETAIL,
                    CommentMenuClickListener(view, viewModel, comment, deleteCallback)
                )
            }

            /**
             * Sends the pin request for the comment; cancel = true resends it to replace the comment
             * already pinned (the confirm step TopCommentDialog opens on status 403095).
             */
            fun requestCommentStatusStatic(
                context: Context,
                viewModel: BaseCommentViewModel,
                comment: CommentEntity,
                cancel: Boolean
            ) {
                // A null comment id is sent as an empty string.
                viewModel.updateCommentTop(comment.id ?: "", true, cancel, TopCommentDialog(viewModel, context, comment))
            }

            /**
             * Routes to addElite or cancelElite on the view model; context is accepted but not
             * read.
             */
            private fun highlightComment(
                context: Context,
                viewModel: BaseCommentViewModel,
                comment: CommentEntity,
                isHighlight: Boolean
            ) {
                if (isHighlight) viewModel.addElite(comment) else viewModel.cancelElite(comment)
            }

            /**
             * When neither articleId nor questionId is set, values are read from a
             * VideoCommentViewModel; any other model type leaves communityId and column empty.
             * Example: a post whose type is "game_bbs" gives the post-comment page label and the
             * game-forum label, while any other type gives the general-forum label.
             */
            private fun getPageInfo(viewModel: BaseCommentViewModel): Triple<String, String, String> {
                val communityId: String
                val column: String

                if (viewModel.articleId.isNotEmpty()) {
                    communityId = viewModel.headerItem?.article?.community?.id ?: ""
                    column = viewModel.headerItem?.article?.type ?: ""
                } else if (viewModel.questionId.isNotEmpty()) {
                    communityId = viewModel.headerItem?.questionDetail?.community?.id ?: ""
                    column = viewModel.headerItem?.questionDetail?.type ?: ""
                } else {
                    communityId = (viewModel as? VideoCommentViewModel)?.video?.bbs?.id ?: ""
                    column = (viewModel as? VideoCommentViewModel)?.video?.type ?: ""
                }
                val page = if (viewModel.articleId.isNotEmpty()) {
                    "帖子评论"
                } else if (viewModel.questionId.isNotEmpty()) {
                    "提问帖评论"
                } else {
                    "视频帖评论"
                }
                val forumType = if (column == "game_bbs") {
                    "游戏论坛"
                } else {
                    "综合论坛"
                }
                return Triple(communityId, page, forumType)
            }
        }

        /**
         * Builds "name [author icon] ：content": the name and a trailing space are tinted tertiary,
         * a non-empty tag is covered by the ic_hint_author image span, and the two-character
         * separator is tinted too. With an empty tag, nothing is inserted between the name and the
         * separator.
         */
        private fun buildAuthorName(context: Context, name: String?, authTag: String?, content: CharSequence?): SpannableStringBuilder {
            val tag = authTag ?: ""
            val nameText = "$name "
            val nameSpan = ColoredSpanBuilder(nameText)
                .withColor(
                    context = context,
                    start = 0,
                    end = nameText.length,
                    colorId = R.color.text_tertiary
                ).build()
            val tagSpan: CharSequence = if (tag.isNotEmpty()) {
                ColoredSpanBuilder(tag)
                    .withImage(
                        start = 0,
                        end = tag.length,
                        drawableId = R.drawable.ic_hint_author
                    ).build()
            } else ""
            val colonSpan = ColoredSpanBuilder(" ：")
                .withColor(
                    context = context,
                    start = 0,
                    end = 2,
                    colorId = R.color.text_tertiary
                ).build()
            return SpannableStringBuilder().append(nameSpan).append(tagSpan).append(colonSpan).append(content)
        }

        @SuppressLint("SetTextI18n")
        fun bindSubComments(comment: CommentEntity, viewModel: BaseCommentViewModel, entrance: String) {
            val subComments = comment.subCommentList
            // Video lists have no header author, so authorId is empty there.
            val authorId = when {
                viewModel.articleId.isNotEmpty() -> viewModel.headerItem?.article?.user?.id ?: ""
                viewModel.questionId.isNotEmpty() -> viewModel.headerItem?.questionDetail?.user?.id ?: ""
                else -> ""
            }
            // The "view all N replies" button is hidden while reply is below 3; with reply = 5 it
            // shows the count 5.
            binding.moreSubCommentBtn.setVisibleOrHide(comment.reply < 3)
            binding.moreSubCommentBtn.text = "查看全部${comment.reply}条回复"
            // The container is hidden when there are no sub-comments, and each of the two preview
            // lines is hidden on its own when its slot is empty, so one sub-comment shows a single
            // line.
            binding.subCommentContainer.setVisibleOrHide(subComments.isNullOrEmpty())
            binding.firstSubCommentTv.setVisibleOrHide(subComments?.firstOrNull() == null)
            binding.secondSubCommentTv.setVisibleOrHide(subComments?.getSecondOrNull() == null)
            binding.subCommentContainer.setRoundedBackground(R.color.ui_container_2, 5f)
            subComments?.firstOrNull()?.let {
                binding.firstSubCommentTv.setTextWithWrapper(
                    buildAuthorName(
                        binding.root.context,
                        name = it.user.name,
                        authTag = if (it.user.id == authorId) "作者" else "",
                        content = it.content
                    ),
                    action = TextHelper.LinkAction(binding.root.context, entrance)
                )
            }
            subComments?.getSecondOrNull()?.let {
                binding.secondSubCommentTv.setTextWithWrapper(
                    buildAuthorName(
                        binding.root.context,
                        name = it.user.name,
                        authTag = if (it.user.id == authorId) "作者" else "",
                        content = it.content
                    ),
                    action = TextHelper.LinkAction(binding.root.context, entrance)
                )
            }
            // The comment.id!! assertion throws if a comment with a null id has this container
            // clicked.
            binding.subCommentContainer.setOnClickListener {
                binding.root.context.startActivity(
                    CommentActivity.createCommentIntent(
                        binding.root.context,
                        comment.id!!,
                        viewModel.communityId,
                        viewModel.articleId,
                        viewModel.videoId,
                        viewModel.questionId,
                        false,
                        comment.floor,
                        entrance,
                        "帖子详情"
                    )
                )
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindComment(
            comment: CommentEntity,
            viewModel: BaseCommentViewModel,
            entrance: String,
            replyCallback: ((CommentEntity) -> Unit)? = null,
            deleteCallback: ((CommentEntity) -> Unit)? = null
        ) {

            // The shared parts are bound first so the type-specific branch below can override
            // them, such as the like text and the content.
            bindItem(binding, viewModel, comment, entrance, deleteCallback)

            if (type == CommentType.COMMENT) {
                bindSubComments(comment, viewModel, entrance)
                binding.bottomFloorHintTv.visibility = View.VISIBLE
                // Floor 0 leaves the hint empty; floor 3 shows "3楼".
                binding.bottomFloorHintTv.text = if (comment.floor == 0) "" else "${comment.floor}楼"
                val (bbsId, contentType, bbsType) = getPageInfo(viewModel)
                // Tapping the row opens the post, video or question reply screen focused on this
                // comment, with the current total count; the cast requires the holder's context to
                // be an AppCompatActivity, and 8123 is the request code the host gets back.
                binding.root.setOnClickListener {
                    // 打开评论页并定位到当前评论
                    if (viewModel.articleId.isNotEmpty()) {
                        val intent = CommentActivity.createArticleIntent(
                            binding.root.context,
                            viewModel.articleId,
                            viewModel.totalCount,
                            true,
                            viewModel.communityId,
                            comment,
                            true
                        )
                        (binding.root.context as AppCompatActivity).startActivityForResult(intent, 8123)
                    } else if (viewModel.videoId.isNotEmpty()) {
                        val intent = CommentActivity.createVideoReplyIntent(
                            binding.root.context,
                            viewModel.videoId,
                            viewModel.totalCount,
                            comment.me?.isCommentOwner == true,
                            true,
                            true,
                            comment
                        )
                        (binding.root.context as AppCompatActivity).startActivityForResult(intent, 8123)
                    } else if (viewModel.questionId.isNotEmpty()) {
                        val intent = CommentActivity.createQuestionReplyIntent(
                            binding.root.context,
                            viewModel.questionId,
                            viewModel.communityId,
                            viewModel.totalCount,
                            true,
                            true,
                            comment
                        )
                        (binding.root.context as AppCompatActivity).startActivityForResult(intent, 8123)
                    }
                    GameBbsTracker.INSTANCE.trackContentInteraction(
                        "click_comment_area_comment",
                        comment.user.id ?: "",
                        contentType,
                        comment.id ?: "",
                        bbsId,
                        bbsType
                    )
                }
                // Tapping the reply count opens the standalone comment screen for this comment.
                binding.commentCountTv.setOnClickListener {
                    binding.root.context.startActivity(
                        CommentActivity.createCommentIntent(
                            binding.root.context,
                            comment.id!!,
                            viewModel.communityId,
                            viewModel.articleId,
                            viewModel.videoId,
                            viewModel.questionId,
                            false,
                            comment.floor,
                            entrance,
                            POST_DETAIL
                        )
                    )
                    GameBbsTracker.INSTANCE.trackContentInteraction(
                        "click_comment_area_reply",
                        comment.user.id ?: "",
                        contentType,
                        comment.id ?: "",
                        bbsId,
                        bbsType
                    )
                }

                binding.contentTv.setTextWithWrapper(
                    text = comment.content.orEmpty(),
                    action = TextHelper.LinkAction(binding.root.context, entrance)
                )
                // Content and count are set here, not in bindItem, because the reply branch builds
                // its own content text.
                binding.commentCountTv.text = viewModel.getCountText(comment.reply, "回复")
            } else {
                // In reply lists the count button becomes a plain reply action that hands this
                // comment to replyCallback, and tapping anywhere on the row does the same.
                binding.commentCountTv.setOnClickListener { replyCallback?.invoke(comment) }
                binding.commentCountTv.text = "回复"
                binding.likeCountTv.text = viewModel.getLikeText(comment.vote, "")
                binding.root.setOnClickListener {
                    binding.commentCountTv.performClick()
                }
                // A reply to a specific user gets the prefix "回复 @name [author] ：" before its
                // content, and tapping the name opens that user's home page.
                if (comment.parentUser?.id.isNullOrEmpty().not()) {
                    val parentName = " @${comment.parentUser?.name} "
                    val replyPrefix = ColoredSpanBuilder("回复")
                        .withColor(context = binding.root.context, start = 0, end = 2, colorId = R.color.text_primary)
                        .build()
                    val parentSpan = ColoredSpanBuilder(parentName)
                        .addClickableSpan(
                            context = binding.root.context,
                            start = 0,
                            end = parentName.length,
                            colorId = R.color.text_tertiary
                        ) {
                            GameRouter.openUserHome(
                                binding.root.context, comment.parentUser?.id, 1, entrance, POST_COMMENT_DETAIL
                            )
                        }.build()
                    val colon = ColoredSpanBuilder(" ：")
                        .withColor(context = binding.root.context, start = 0, end = 2, colorId = R.color.text_primary)
                        .build()
                    // The author icon appears only when parentUser.me.isCommentOwner is true.
                    val author: CharSequence = if (comment.parentUser?.me?.isCommentOwner == true) {
                        ColoredSpanBuilder("作者").withImage(0, 2, R.drawable.ic_hint_author).build()
                    } else ""
                    val content = TextHelper.buildWrappedText(
                        binding.contentTv.context,
                        comment.content.orEmpty(),
                        action = TextHelper.LinkAction(binding.contentTv.context, entrance)
                    )
                    binding.contentTv.text = SpannableStringBuilder()
                        .append(replyPrefix)
                        .append(parentSpan)
                        .append(author)
                        .append(colon)
                        .append(content)
                    // A link-aware movement method is needed for the clickable name span to
                    // receive taps, and the transparent highlight colour stops the pressed span
                    // from being tinted.
                    binding.contentTv.movementMethod = ClickThroughMovementMethod.getInstance()
                    binding.contentTv.highlightColor = Color.TRANSPARENT
                } else {
                    binding.contentTv.setTextWithWrapper(
                        text = comment.content.orEmpty(),
                        action = TextHelper.LinkAction(binding.root.context, entrance)
                    )
                }
            }
        }
    }

    /**
     * Inner class so it can read mContext and the shared view model; the fragment also reads its
     * binding to mirror the header.
     */
    inner class FilterViewHolder(var binding: PieceArticleDetailCommentFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The label comes from the first non-null argument, in the order article, question,
         * comment, isReplyAllowed, authorCommentOnly; for example, passing only entity gives
         * "全部回复". Passing nothing leaves it blank.
         */
        fun bindFilter(articleDetailEntity: ArticleDetailEntity? = null, questionEntity: QuestionsDetailEntity? = null,
                       entity: CommentEntity? = null, isReplyAllowed: Boolean? = null, authorCommentOnly: Boolean? = null) {
            binding.run {
                container.setBackgroundColor(R.color.ui_surface.getColorWithContext(mContext))
                divider.setBackgroundColor(R.color.ui_divider.getColorWithContext(mContext))
                commentHintTv.setTextColor(R.color.text_primary.getColorWithContext(mContext))
                commentHintCountTv.setTextColor(R.color.text_tertiary.getColorWithContext(mContext))
                orderSfv.apply {
                    setContainerBackground(R.drawable.button_round_f5f5f5.getDrawableWithContext(mContext))
                    setIndicatorBackground(R.drawable.bg_game_collection_sfv_indicator.getDrawableWithContext(mContext))
                    setColors(
                        checkedColor = R.color.text_secondary.getColorWithContext(mContext),
                        uncheckedColor = R.color.text_tertiary.getColorWithContext(mContext)
                    )
                }
                val count = mViewModel.totalCount
                commentHintTv.text = when {
                    articleDetailEntity != null -> "全部评论"
                    questionEntity != null -> "全部回答"
                    entity != null -> "全部回复"
                    isReplyAllowed != null -> "玩家评论"
                    authorCommentOnly != null -> "全部讨论"
                    else -> ""
                }
                // Both kinds of row show the count through formatCountText.
                commentHintCountTv.text = if (isReplyAllowed != null) count.formatCountText() else count.formatCountText()
                // The divider is hidden when isReplyAllowed or authorCommentOnly is true; null
                // counts as false.
                divider.setVisibleOrHide(isReplyAllowed == true || authorCommentOnly == true)
                // Items are set only once, so a rebind does not reset the user's chosen sort
                // position.
                if (orderSfv.itemList.isEmpty()) {
                    orderSfv.setItems(listOf("正序", "倒序"), 0)
                }
                // Position 0 sorts OLDEST and position 1 sorts LATEST; the callback is set again
                // on every bind.
                orderSfv.setOnCheckedCallback { position ->
                    mViewModel.changeSortType(if (position == 0) BaseCommentViewModel.SortType.OLDEST else BaseCommentViewModel.SortType.LATEST)
                }
            }
        }
    }

    inner class FooterViewHolder(var binding: ItemArticleDetailCommentFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Priority is failed, then over, then loading; when none is set, only the spinner is
         * hidden and the previous text stays.
         */
        fun bindFooter(isLoading: Boolean, isFailed: Boolean, isOver: Boolean, @StringRes overHintResId: Int = R.string.load_over_hint) {
            when {
                isFailed -> {
                    binding.progressBar.visibility = View.GONE
                    binding.footerTv.setText(R.string.loading_failed_retry)
                }
                isOver -> {
                    binding.progressBar.visibility = View.GONE
                    binding.footerTv.setText(overHintResId)
                }
                isLoading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.footerTv.setText(R.string.loading)
                }
                else -> {
                    binding.progressBar.visibility = View.GONE
                }
            }
            // isFailed is captured at bind time, so a tap retries only if the footer was bound in
            // the failed state.
            itemView.setOnClickListener {
                if (isFailed) {
                    mViewModel.loadData(LoadType.RETRY)
                }
            }
        }
    }

    inner class EmptyViewHolder(val binding: ItemArticleDetailCommentEmptyBinding) : RecyclerView.ViewHolder(binding.root)
}
