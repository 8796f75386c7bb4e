/*
 * Drives a RecyclerView that shows a game collection's detail page: game rows, a placeholder row
 * when there are no games, divider rows and comment rows, with filter and footer rows bound
 * through BaseCommentAdapter. getItemViewType picks a row kind from whichever field of each
 * DetailPayload is set, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * dispatches on the holder's class. setData has to run before any game row binds. It rebuilds
 * exposureEvents, which bindGame fills per position and findEvent reads, and it rebuilds
 * positionMap, which onDownloadStatusChanged and onDownloadUpdate search to find and redraw game
 * rows. Comment rows go through bindComment and bindNormalComment, which restyle the row and wire
 * expand/collapse, likes, pictures, sub-replies and deletion to mViewModel.
 */
package gamecollection.detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.detail2.BaseCommentAdapter
import listener.RealNameConfirmListener
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.common.syncpage.SyncDataEntity
import com.gh.gamecenter.common.utils.CommonDialogHelper
import app.tracking.TextHelper
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorWithContext
import com.gh.gamecenter.common.utils.getDrawableWithContext
import com.gh.gamecenter.common.utils.ifLogin as launchEntranceAction
import com.gh.gamecenter.common.utils.safely
import com.gh.gamecenter.common.utils.secondOrNull
import com.gh.gamecenter.common.utils.setBusinessNameTag
import com.gh.gamecenter.common.utils.setCompoundDrawablesBounds
import com.gh.gamecenter.common.utils.setDrawableWithSize
import com.gh.gamecenter.common.utils.setOnTextClick
import app.extensions.setRoundedBackground
import com.gh.gamecenter.common.utils.setTextWithWrapper
import com.gh.gamecenter.common.utils.visibleOrHide
import com.gh.gamecenter.databinding.GameCollectionDetailNoneGameItemBinding
import com.gh.gamecenter.databinding.GameCollectionGameItemBinding
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.databinding.LayoutGameCollectionAuthTagBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.comment2.CommentActionListener
import com.gh.gamecenter.qa.comment.CommentActivity
import com.gh.gamecenter.qa.comment.CommentPictureAdapter
import app.gamecollection.conversation.GameCollectionCommentConversationAdapter
import com.gh.gamecenter.gamecollection.detail.conversation.GameCollectionCommentConversationViewModel
import databind.BindingAdapters
import com.gh.download.DownloadEntity
import app.exposure.ExposureLookup
import app.exposure2.ExposureAction
import viewholder.GameItemHolder
import app.article.detail.DetailPayload
import app.utils.ColoredSpanBuilder
import sync.SyncManager
import app.ui.widget.ClickThroughMovementMethod
import app.ui.widget.DrawableFactory
import app.ui.widget.GridDividerItemDecoration
import app.analytics.CommentMenu
import app.analytics.DialogHelper
import app.analytics.DownloadItemUtils
import app.analytics.GameRouter
import app.install.GameItemViewHolder

/**
 * Extends the shared comment adapter with game-collection rows and acts as the ExposureLookup for
 * them. The same mViewModel serves as the comment view model passed to the base class and as the
 * source of collection data such as gameCollectionId, topVideoUrl and counts.
 */
open class GameCollectionDetailAdapter(
    context: Context,
    private val type: BaseCommentAdapter.AdapterType,
    val mEntrance: String,
    val mViewModel: GameCollectionDetailViewModel,
    private val exposureSources: List<ExposureSource>? = null,
    onCommentClickListener: ((CommentEntity) -> Unit)? = null
) : BaseCommentAdapter(context, mViewModel, type, mEntrance, onCommentClickListener),
    ExposureLookup {


    companion object {
        /**
         * View-type codes returned by getItemViewType for game, no-game and divider rows;
         * onCreateViewHolder maps each code back to its holder, and any other code falls through
         * to the base class.
         */
        const val TYPE_GAME = 900
        const val TYPE_NONE_GAME = 901
        const val TYPE_DIVIDER = 902

    }

    /**
     * Exposure events keyed by adapter position. It is null until setData runs, and bindGame and
     * findEvent dereference it with !!, so binding a game row or querying exposure before setData
     * throws.
     */
    private var exposureEvents: SparseArray<ExposureEvent>? = null

    /**
     * Maps "game id + every apk package name + list index" to that index, so download callbacks
     * can find a game row by substring matching on package name and game id.
     */
    val positionMap = HashMap<String, Int>()

    // 缓存认证Bitmap对象
    var cachedBitmap: Bitmap? = null

    /**
     * Dispatch order matters: each branch returns after binding its own holder kind, and only
     * holders that match no branch reach the base implementation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is BaseCommentAdapter.FilterViewHolder) {
            // The filter row is still bound, but always with its filter hidden on this page.
            holder.bindFilter(hideFilter = true)
            return
        }

        if (holder is GameViewHolder) {
            // mEntityList is indexed by adapter position. The game!! is safe only because
            // getItemViewType returned TYPE_GAME for this position, which happens only when game
            // is non-null.
            holder.bindGame(mEntityList[position].game!!, position, position + 1 == (mViewModel.collection?.games?.size ?: 0))
            return
        }

        if (holder is NoneGameViewHolder) {
            // Showing the placeholder also counts as an exposure, so the view model is told just
            // as it is when a game row binds.
            mViewModel.markExposed()
            val b = holder.binding
            b.container.setBackgroundColor(getColorWithContext(R.color.ui_surface, mContext))
            b.text.setTextColor(getColorWithContext(R.color.text_instance, mContext))
            return
        }

        if (holder is BaseCommentAdapter.CommentItemViewHolder) {
            val b = holder.binding
            // The delete callback runs after the view model confirms deletion. It removes the
            // first entry whose comment id matches, lowers the total count by one, refreshes the
            // count row, and lowers the reply count of the top comment in the first entry.
            bindComment(b, mEntityList[position].comment!!, position) { deleteCommentEntity ->
                val item = mEntityList.firstOrNull { it.comment != null && it.comment?.id == deleteCommentEntity.id }
                // indexOf runs before remove so notifyItemRemoved gets the position the item held.
                val pos = mEntityList.indexOf(item)
                mEntityList.remove(item)
                notifyItemRemoved(pos)
                mViewModel.setTotalCount(mViewModel.getTotalCount() - 1)
                // In the conversation adapter the count row at getDataStart is not refreshed;
                // every other adapter redraws it so the displayed comment total drops by one.
                if (this !is GameCollectionCommentConversationAdapter) { // 删除评论, 更新评论数
                    notifyItemChanged(mViewModel.getDataStart())
                }
                // Only when the first entry carries a topComment is its reply count decremented (a
                // null reply is treated as 0). The new value is then posted through SyncManager so
                // other screens showing that comment can update.
                if (mEntityList[0].topComment != null) {
                    mEntityList[0].topComment!!.reply = (mEntityList[0].topComment?.reply ?: 0) - 1
                }
                SyncManager.postSyncData(SyncDataEntity(
                    mEntityList[0].topComment?.id ?: "",
                    "ARTICLE_COMMENT_REPLY_COUNT",
                    mEntityList[0].topComment?.reply,
                    isNotify = true
                ))
            }
            return
        }

        if (holder is BaseCommentAdapter.FooterViewHolder) {
            // The footer shows the collection-specific hint once loading is over.
            holder.bindFooter(isLoading, isLoadFailed, isLoadOver, R.string.game_collection_load_over_hint)
            return
        }

        if (holder is DividerViewHolder) {
            // Divider rows carry no data; only their background colour is set on each bind.
            holder.itemView.setBackgroundColor(getColorWithContext(R.color.ui_background, mContext))
            return
        }

        super.onBindViewHolder(holder, position)
    }

    fun bindComment(binding: ItemArticleDetailCommentBinding, comment: CommentEntity, position: Int, deleteCallBack: ((CommentEntity) -> Unit)? = null) {
        bindNormalComment(binding, comment, deleteCallBack)
        if (type == BaseCommentAdapter.AdapterType.COMMENT) {
            bindSubComments(binding, comment)
            // The flag is true only for the row at itemCount - 2, the position just before the
            // last adapter row.
            binding.bottomDivider.visibleOrHide(position == itemCount - 2)
            binding.root.setOnClickListener { gotoCommentDetail(comment) }
            binding.commentCountText.setOnClickListener { gotoReplyComment(comment) }

            binding.contentTv.setTextWithWrapper(comment.content ?: "", action = TextHelper.LinkAction(binding.root.context, mEntrance))
            binding.commentCountText.text = mViewModel.getCommentCountText(comment.reply, "回复")

        } else {
            binding.commentCountText.setOnClickListener {
                onCommentItemClick(comment)
            }
            binding.commentCountText.text = "回复"
            binding.likeCountTv.text = mViewModel.getLikeText(comment.vote, "")
            // A tap anywhere on a reply row behaves like tapping its reply label.
            binding.root.setOnClickListener { binding.commentCountText.performClick() }

            // Without a parent user id the reply shows plain content; otherwise the text is
            // assembled from separate spans: the two-character reply prefix, the padded parent
            // name, an optional author badge, a separator, and the content.
            if (comment.parentUser == null || TextUtils.isEmpty(comment.parentUser?.idValue)) {
                binding.contentTv.setTextWithWrapper(comment.content ?: "", action = TextHelper.LinkAction(binding.root.context, mEntrance))
            } else {
                val user = " @${comment.parentUser?.nameValue} "
                val replyText = ColoredSpanBuilder("回复").withColor(binding.root.context, 0, 2, R.color.text_primary).build()
                // The whole padded name, spaces included, is one clickable span that opens the
                // parent user's home page.
                val nameText = ColoredSpanBuilder(user).addClickableSpan(mContext, 0, user.length, R.color.text_tertiary) {
                    GameRouter.openUserHome(binding.root.context, comment.parentUser!!.idValue, 1, mEntrance, "帖子评论详情")
                }.build()
                val authorText = ColoredSpanBuilder(" ：").withColor(binding.root.context, 0, 2, R.color.text_primary).build()
                // When the parent user is the author, the two tag characters are replaced by the
                // author image span; otherwise an empty string adds nothing.
                val authorSpan: CharSequence = if (comment.parentUser?.meValue?.isAuthor() == true) {
                    ColoredSpanBuilder("作者").withImage(0, 2, R.drawable.ic_hint_author).build()
                } else {
                    ""
                }
                val contentText = TextHelper.buildWrappedText(binding.contentTv.context, comment.content ?: "", action = TextHelper.LinkAction(binding.contentTv.context, mEntrance))
                binding.contentTv.text = SpannableStringBuilder().append(replyText).append(nameText).append(authorSpan).append(authorText).append(contentText)
                // The custom movement method lets the clickable name and link spans receive taps,
                // and the transparent highlight stops a coloured box from flashing over a span
                // when it is pressed.
                binding.contentTv.movementMethod = ClickThroughMovementMethod.getInstance()
                binding.contentTv.setHighlightColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Builds holders for the three view types declared here and defers all others to
     * BaseCommentAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_GAME -> return GameViewHolder(GameCollectionGameItemBinding.bind(inflater.inflate(R.layout.game_collection_game_item, parent, false)))
            TYPE_NONE_GAME -> return NoneGameViewHolder(GameCollectionDetailNoneGameItemBinding.bind(inflater.inflate(R.layout.game_collection_detail_none_game_item, parent, false)))
            TYPE_DIVIDER -> {
                val view = inflater.inflate(R.layout.game_collection_detail_divider_item, parent, false)
                return DividerViewHolder(view)
            }
            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Binds the parts every comment row shares. Colours are reapplied on each bind, so a recycled
     * row never keeps another state's styling. deleteCallBack is invoked only after the view model
     * reports a successful delete from the overflow menu.
     */
    fun bindNormalComment(binding: ItemArticleDetailCommentBinding, comment: CommentEntity, deleteCallBack: ((CommentEntity) -> Unit)? = null) {
        binding.root.setBackgroundColor(getColorWithContext(R.color.ui_surface, mContext))
        binding.subCommentContainer.setBackgroundColor(getColorWithContext(R.color.ui_container_2, mContext))
        binding.divider.setBackgroundColor(getColorWithContext(R.color.ui_container_1, mContext))
        binding.bottomDivider.setBackgroundColor(getColorWithContext(R.color.ui_divider, mContext))

        binding.userNameText.setTextColor(getColorWithContext(R.color.text_secondary, mContext))
        binding.badgeText.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))
        binding.floorHintText.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))
        binding.contentTv.setTextColor(getColorWithContext(R.color.text_primary, mContext))
        binding.collapseTv.setTextColor(getColorWithContext(R.color.text_theme, mContext))
        binding.firstSubCommentTv.setTextColor(getColorWithContext(R.color.text_secondary, mContext))
        binding.secondSubCommentTv.setTextColor(getColorWithContext(R.color.text_secondary, mContext))
        binding.moreSubCommentBtn.setTextColor(getColorWithContext(R.color.text_theme, mContext))
        binding.commentTopTimeText.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))
        binding.likeCountTv.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))
        binding.commentCountText.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))

        // 高亮背景, 3秒后隐藏
        if (comment.isHighlight) {
            // The flag is cleared first so the highlight shows only on the first bind; a later
            // rebind of the same comment does not flash it again.
            comment.isHighlight = false
            val highlightView = binding.highlightBackground
            highlightView.visibility = View.VISIBLE
            highlightView.postDelayed({
                // The row may have been recycled or detached within the three seconds, so hiding
                // runs inside safely.
                safely {
                    highlightView.visibility = View.GONE
                }
            }, 3000L)
        }

        // set image
        val images = comment.images
        if (!images.isNullOrEmpty()) {
            // A fresh picture list gets a 3-column grid, its own CommentPictureAdapter and a
            // 2-unit spacing decoration. A recycled list keeps its adapter and only swaps the
            // picture data.
            if (binding.commentPictureList.adapter == null) {
                binding.commentPictureList.layoutManager = GridLayoutManager(binding.commentPictureList.context, 3)
                binding.commentPictureList.adapter = CommentPictureAdapter(binding.commentPictureList.context, images, "")
                // The count check keeps a newly configured list from ending up with two spacing
                // decorations.
                if (binding.commentPictureList.itemDecorationCount == 0) {
                    itemDecoration = GridDividerItemDecoration(binding.commentPictureList.context, 2, R.color.ui_surface)
                    binding.commentPictureList.addItemDecoration(itemDecoration!!)
                }
                binding.commentPictureList.visibility = View.VISIBLE
            } else {
                (binding.commentPictureList.adapter as CommentPictureAdapter).updatePictures(images)
                // The itemDecoration field is shared by every row, so the spacing decoration on
                // this list is removed before a new one is added.
                while (binding.commentPictureList.itemDecorationCount > 0) binding.commentPictureList.removeItemDecorationAt(0)
                itemDecoration = GridDividerItemDecoration(binding.commentPictureList.context, 2, R.color.ui_surface)
                binding.commentPictureList.addItemDecoration(itemDecoration!!)
                binding.commentPictureList.visibility = View.VISIBLE
            }
        } else {
            // Comments without images hide the grid, which keeps its adapter for later reuse.
            binding.commentPictureList.visibility = View.GONE
        }


        // Expand state is refreshed from the comment before the max-lines logic below overrides
        // the text view's limits.
        BaseCommentAdapter.CommentItemViewHolder.refreshExpandState(binding, comment)

        // A forced expansion is one-shot: the flag is reset, the text is given unlimited lines,
        // and the collapse control is decided only after layout in post, once lineCount reflects
        // the wrapped text.
        if (comment.isForceExpand) { // 强制展开
            comment.isForceExpand = false
            binding.contentTv.setExpandMaxLines(Int.MAX_VALUE)
            binding.contentTv.setIsExpanded(true)
            binding.contentTv.post {
                updateCollapseVisibility(binding)
            }
        } else {
            // Collapsed comments are limited to 4 lines. For example, a comment with isExpand
            // false gets maxLines 4, while an expanded one gets Int.MAX_VALUE.
            binding.contentTv.setExpandMaxLines(if (!comment.isExpand) 4 else Int.MAX_VALUE)
            binding.contentTv.setIsExpanded(comment.isExpand)
            binding.collapseTv.visibleOrHide(!comment.isExpand)
        }

        // Both handlers receive the same binding twice, as the thisRun and b parameters.
        binding.contentTv.setExpandCallback { onExpanded(comment, binding, binding) }
        binding.collapseTv.setOnClickListener { onCollapsed(comment, binding, binding) }
        binding.userIcon.setImages(comment.user.icon, comment.user.border, comment.user.auth?.icon)
        binding.userIcon.setOnClickListener { onAvatarClick(comment) }
        binding.userNameText.setOnClickListener { onAuthorClick(comment) }
        // Inside the conversation view model the like label gets an empty suffix; elsewhere the
        // vote count is shown with a text suffix.
        binding.likeCountTv.text = mViewModel.getLikeText(comment.vote, if (mViewModel !is GameCollectionCommentConversationViewModel) "赞同" else "")
        if (comment.me?.isCommentVoted == true) {
            binding.likeCountTv.setTextColor(getColorWithContext(R.color.text_theme, binding.likeCountTv.context))
            binding.likeCountTv.setDrawableWithSize(R.drawable.comment_vote_select)
        } else {
            binding.likeCountTv.setTextColor(getColorWithContext(R.color.text_tertiary, binding.likeCountTv.context))
            binding.likeCountTv.setDrawableWithSize(R.drawable.comment_vote_unselect)
        }
        // The like action runs through the helper imported as launchEntranceAction with a tracking
        // label. Once toggleLike reports back, the icon, count and colour are redrawn from the
        // comment's updated vote state.
        binding.likeCountTv.setOnTextClick {
            launchEntranceAction(binding.likeCountTv.context, "游戏单详情-评论-点赞") {
                mViewModel.toggleLike(comment) {
                    binding.likeCountTv.setDrawableWithSize(if (comment.me?.isCommentVoted == true) R.drawable.comment_vote_select else R.drawable.comment_vote_unselect)
                    binding.likeCountTv.text = mViewModel.getLikeText(comment.vote)
                    binding.likeCountTv.setTextColor(
                        if (comment.me?.isCommentVoted == true) {
                            getColorWithContext(R.color.text_theme, binding.likeCountTv.context)
                        } else {
                            getColorWithContext(R.color.text_tertiary, binding.likeCountTv.context)
                        }
                    )
                }
            }
        }
        binding.badgeText.setOnClickListener { onMoreOptionClick(comment) }
        binding.badgeImage.setOnClickListener {
            binding.badgeText.performClick()
        }
        // The menu listener reacts only to the delete option; every other option string is ignored
        // here. Deleting asks for confirmation first, warning that all replies under the comment
        // go too.
        binding.moreIcon.setOnClickListener { view ->
            CommentMenu.showGameCollectionCommentMenu(view, comment, mViewModel.gameCollectionId, object : CommentActionListener {

                override fun onCommentAction(entity: CommentEntity, option: String) {
                    if (option == "删除评论") {
                        CommonDialogHelper.buildAlertDialog(binding.moreIcon.context,
                                "提示", "删除评论后，评论下所有的回复都将被删除",
                                "删除", "取消",
                                onPositive = {
                                    mViewModel.deleteComment(comment) {
                                        deleteCallBack?.invoke(comment)
                                    }
                                },
                                extraConfig = CommonDialogHelper.Config(centerTitle = true, centerContent = true))
                    }
                }
            })
        }
    }

    /**
     * Holds the most recently created picture-spacing decoration. Every bind that shows images
     * replaces it, so it refers to the last row bound, not to one particular row.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Renders the auth-tag layout into a bitmap. The view is measured with UNSPECIFIED specs so it
     * takes its natural size, laid out at that size, and drawn onto an ARGB_8888 canvas of exactly
     * those dimensions. bindGame calls this once and reuses the result through cachedBitmap.
     */
    private fun createAuthTagBitmap(): Bitmap {
        val bitmapWidth: Int
        val bitmapHeight: Int

        val tagRoot = LayoutGameCollectionAuthTagBinding.inflate(inflater).root
        tagRoot.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        tagRoot.layout(0, 0, tagRoot.measuredWidth, tagRoot.measuredHeight)

        bitmapWidth = tagRoot.measuredWidth
        bitmapHeight = tagRoot.measuredHeight
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        tagRoot.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Returns the event bindGame stored for this position, or null for positions that hold no game
     * row.
     */
    override fun findEvent(position: Int): ExposureEvent? = exposureEvents!![position]
    override fun findEventList(position: Int): List<ExposureEvent>? = null

    /**
     * Rebuilds the lookup state before handing the list to the base class. For a game with id
     * "g1", apks "a.b" and "c.d" at index 3, the key is "g1a.bc.d3", mapping to 3, and the game's
     * sequence becomes 3. A null list clears positionMap and leaves an empty event array.
     */
    override fun setData(items: List<DetailPayload>?) {
        exposureEvents = SparseArray(items?.size ?: 0)
        positionMap.clear()
        items?.forEachIndexed { index, item ->
            item.game?.let {
                var key = it.id
                it.apk.forEach { apk ->
                    key += apk.packageName
                }
                it.sequence = index
                positionMap[key + index] = index
            }
        }
        super.setData(items)
    }

    /**
     * Finds rows by substring test: any key containing both the package name and the game id
     * matches, so a game listed at two indexes has both rows updated. A removed status drops that
     * platform's entry from entryMap and redraws the row; the bounds and null checks skip stale
     * indexes.
     */
    fun onDownloadStatusChanged(status: EBDownloadStatus) {
        positionMap.keys.forEach {
            if (it.contains(status.packageName) && it.contains(status.gameId)) {
                val index = positionMap[it]
                if (index != null && mEntityList != null && index < mEntityList.size && mEntityList[index].game != null) {
                    val game = mEntityList[index].game!!
                    game.entryMap.remove(status.platform)
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Works the same way as onDownloadStatusChanged, but stores the DownloadEntity under its
     * platform in entryMap so the redrawn row reflects the new download state.
     */
    fun onDownloadUpdate(download: DownloadEntity) {
        positionMap.keys.forEach {
            if (it.contains(download.packageName) && it.contains(download.gameId)) {
                val index = positionMap[it]
                if (index != null && mEntityList != null && index < mEntityList.size && mEntityList[index].game != null) {
                    val game = mEntityList[index].game!!
                    game.entryMap[download.platform] = download
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Previews up to two sub-replies under a top-level comment. Each flag passed to visibleOrHide
     * is true when that part has nothing to show: fewer than 3 replies for the "view all" button,
     * an empty list for the container, a missing first or second reply for each line.
     */
    private fun bindSubComments(binding: ItemArticleDetailCommentBinding, comment: CommentEntity) {
        val subComments = comment.subCommentList
        val authorName = mViewModel.authorName

        binding.moreSubCommentBtn.visibleOrHide(comment.reply < 3)
        binding.moreSubCommentBtn.text = "查看全部${comment.reply}条回复"

        binding.subCommentContainer.visibleOrHide(subComments.isNullOrEmpty())

        binding.firstSubCommentTv.visibleOrHide(subComments?.firstOrNull() == null)
        binding.secondSubCommentTv.visibleOrHide(subComments?.secondOrNull() == null)
        binding.subCommentContainer.setRoundedBackground(R.color.ui_container_2, 5F)

        val firstReply = subComments?.firstOrNull()
        if (firstReply != null) {
            // The author tag is added when the reply's user id equals the view model's authorName.
            val authorTag = if (firstReply.user.id == authorName) "作者" else ""
            binding.firstSubCommentTv.setTextWithWrapper(buildUserNameSpan(firstReply.user.name, authorTag, firstReply.content), action = TextHelper.LinkAction(binding.root.context, mEntrance))
        }
        val secondReply = subComments?.secondOrNull()
        if (secondReply != null) {
            val authorTag = if (secondReply.user.id == authorName) "作者" else ""
            binding.secondSubCommentTv.setTextWithWrapper(buildUserNameSpan(secondReply.user.name, authorTag, secondReply.content), action = TextHelper.LinkAction(binding.root.context, mEntrance))
        }
        // Tapping the preview block opens the reply screen for the parent comment.
        binding.subCommentContainer.setOnClickListener { gotoReplyComment(comment) }
    }

    /**
     * Builds "name tag ： content": the name plus a trailing space is coloured with the theme
     * colour, a non-empty tag is replaced by the author image over its full length, and null
     * content becomes empty text.
     */
    private fun buildUserNameSpan(name: String, authorTag: String?, content: String?): SpannableStringBuilder {
        val tag = authorTag ?: ""
        val authorName = ColoredSpanBuilder("$name ").withColor(mContext, 0, "$name ".length, R.color.text_theme).build()

        val authorText: CharSequence = if (tag.isNotEmpty()) ColoredSpanBuilder(tag).withImage(0, tag.length, R.drawable.ic_hint_author).build() else ""
        val colon = ColoredSpanBuilder(" ：").withColor(mContext, 0, 2, R.color.text_theme).build()
        return SpannableStringBuilder().append(authorName).append(authorText).append(colon).append(content ?: "")
    }

    /**
     * Field priority decides the type: a payload with game set is a game row even if noneGame or
     * divider is also set.
     */
    override fun getItemViewType(position: Int): Int {
        val entity = mEntityList[position]
        return when {
            entity.game != null -> TYPE_GAME
            entity.noneGame != null -> TYPE_NONE_GAME
            entity.divider != null -> TYPE_DIVIDER
            else -> super.getItemViewType(position)
        }
    }

    inner class GameViewHolder(val binding: GameCollectionGameItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        /**
         * Restyles the shared game-item layout for this list and records an exposure event for the
         * row. The rating appears only when commentCount > 3: with 4 comments and star 8.5 it
         * shows "8.5" with an icon and 8dp right padding, and a star of exactly 10 shows "10"
         * rather than "10.0". With 3 or fewer comments the text, icon and padding are all cleared.
         */
        fun bindGame(gameEntity: GameEntity, position: Int, isLast: Boolean) {
            val b = binding
            b.gameItemContainer.background = getDrawableWithContext(R.drawable.reuse_listview_item_style, mContext)
            b.recommendTv.background = getDrawableWithContext(R.drawable.bg_shape_space_radius_8, mContext)
            b.recommendTv.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))

            val g = b.gameItem
            g.root.background = getDrawableWithContext(R.drawable.reuse_listview_item_style, mContext)
            g.serverLabelTv.setBackgroundColor(getColorWithContext(R.color.primary_theme, mContext))
            g.gameNameTv.setTextColor(getColorWithContext(R.color.text_primary, mContext))
            g.gameDesTv.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))
            g.recommendHintTv.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))


            g.gameIconView.displayGameIcon(gameEntity)

            g.gameRating.textSize = if (gameEntity.commentCount > 3) 12f else 10f
            BindingAdapters.setGameName(g.gameNameTv, gameEntity, false)
            BindingAdapters.setGameTags(g.gameTagContainer, gameEntity, "")
            g.gameRating.setCompoundDrawablesBounds(if (gameEntity.commentCount > 3) getDrawableWithContext(R.drawable.game_horizontal_rating, mContext) else null)
            g.gameRating.setPadding(0, 0, if (gameEntity.commentCount > 3) dpToPx(8F) else 0, 0)
            g.gameRating.text = if (gameEntity.commentCount > 3) (if (gameEntity.star == 10f) "10" else "${gameEntity.star}") else ""
            g.gameRating.setTextColor(if (gameEntity.commentCount > 3) getColorWithContext(R.color.text_theme, mContext) else getColorWithContext(R.color.primary_theme, mContext))
            g.gameDesTv.text = gameEntity.des
            g.recommendStarBar.rating = gameEntity.recommendStar
            GameItemViewHolder.bindSubtitleFull(gameEntity, g.gameSubtitleTv)

            // The first row gets 16dp top padding and later rows 8dp, so rows are spaced 8dp apart
            // below the first.
            b.root.setPadding(dpToPx(16F), if (position == 0) dpToPx(16F) else dpToPx(8F), dpToPx(16F), dpToPx(16F))
            b.gameItem.root.setPadding(0, 0, 0, 0)
            b.gameItem.root.background = null
            b.gameItem.recommendHintTv.text = "推荐指数"
            bindServerTag(gameEntity)
            val list = arrayListOf<ExposureSource>()
            // The extra exposure source joins topVideoUrl and gameCollectionId with a "+" and is
            // appended to the adapter's exposureSources, which default to an empty list.
            list.add(ExposureSource("游戏单详情", "${mViewModel.topVideoUrl}+${mViewModel.gameCollectionId}"))
            val event = ExposureEvent.createEventWithSourceConcat(gameEntity, exposureSources ?: arrayListOf(), list, null, ExposureAction.EXPOSURE)
            // Storing the event at this position is what findEvent later returns; the same event
            // is passed to the detail screen and the download button as their reference.
            exposureEvents!!.put(position, event)

            // With recommend text, a leading space is added and the span at index 0..1 swaps that
            // space for the cached tag bitmap, scaled to 54×14 dp. Either text is cut to 45
            // characters.
            if (gameEntity.recommendText.length > 0) {
                if (cachedBitmap == null) {
                    cachedBitmap = createAuthTagBitmap()
                }
                val bitmap = BitmapDrawable(mContext.resources, cachedBitmap)
                bitmap.setBounds(0, 0, dpToPx(54F), dpToPx(14F))

                b.recommendTv.text = ColoredSpanBuilder(" ${gameEntity.recommendText.take(45)}").setDrawableSpan(0, 1, bitmap).build()
            } else {
                b.recommendTv.text = gameEntity.brief?.take(45)
            }

            b.root.setOnClickListener {
                GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id, mEntrance, event)
            }

            g.downloadBtn.setBusinessNameTag("游戏单")
            DownloadItemUtils.setOnClickListener(mContext, g.downloadBtn, gameEntity, mEntrance,
                    location = "游戏单详情-游戏列表:${gameEntity.name}", referenceEvent = event,
                    updateDownloadManagerCallback = { DownloadItemUtils.refreshItem(this@GameViewHolder, this@GameCollectionDetailAdapter) })
            // The item is drawn from current download state at bind time, and the update callback
            // refreshes it through the download utilities whenever the download manager changes.
            DownloadItemUtils.updateItem(mContext, gameEntity, GameItemHolder(binding.gameItem), isSimpleStyle = true)
            mViewModel.markExposed()
        }

        /**
         * A test label takes precedence and hides the server label while clearing its text. A
         * missing label, or one flagged hidden, hides it without clearing. Otherwise the label
         * shows with either the default drawable or one built from the label's colour string.
         */
        fun bindServerTag(gameEntity: GameEntity) {
            val serverLabel = gameEntity.serverLabel
            val g = binding.gameItem

            if (gameEntity.testLabel != null) {
                g.serverLabelTv.visibility = View.GONE
                g.serverLabelTv.text = ""
            } else if (serverLabel == null || gameEntity.isHideServerLabel) {
                g.serverLabelTv.visibility = View.GONE
            } else {
                g.serverLabelTv.visibility = View.VISIBLE
                g.serverLabelTv.text = serverLabel.value
                if (gameEntity.isDefaultServerLabel) {
                    g.serverLabelTv.background = getDrawableWithContext(R.drawable.server_label_default_bg, binding.root.context)
                    g.serverLabelTv.setTextColor(getColorWithContext(R.color.text_secondary, binding.root.context))
                } else {
                    g.serverLabelTv.background = DrawableFactory.createColorStringDrawable(serverLabel.color)
                    g.serverLabelTv.setTextColor(getColorWithContext(R.color.white, binding.root.context))
                }
            }

            // The label's visibility changes how much width the game name gets, so the name view
            // is asked to lay out again.
            g.gameNameTv.requestLayout()
        }
    }

    inner class NoneGameViewHolder(val binding: GameCollectionDetailNoneGameItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    inner class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view)


    /**
     * The flag is true when the laid-out text fits in 4 lines or fewer, where a collapse control
     * has nothing to undo.
     */
    private fun updateCollapseVisibility(b: ItemArticleDetailCommentBinding) {
        b.collapseTv.visibleOrHide(b.contentTv.lineCount <= 4)
    }

    /**
     * Records expansion on the comment so a rebind keeps it open, and shows the collapse control.
     */
    private fun onExpanded(comment: CommentEntity, thisRun: ItemArticleDetailCommentBinding, b: ItemArticleDetailCommentBinding) {
        comment.isExpand = true
        thisRun.collapseTv.visibility = View.VISIBLE
        BaseCommentAdapter.CommentItemViewHolder.refreshExpandState(b, comment)
    }

    /**
     * Restores the 4-line limit and hides the collapse control, and the state is stored on the
     * comment so recycled rows match.
     */
    private fun onCollapsed(comment: CommentEntity, thisRun: ItemArticleDetailCommentBinding, b: ItemArticleDetailCommentBinding) {
        comment.isExpand = false
        thisRun.collapseTv.visibility = View.GONE
        thisRun.contentTv.setExpandMaxLines(4)
        thisRun.contentTv.setIsExpanded(false)
        BaseCommentAdapter.CommentItemViewHolder.refreshExpandState(b, comment)
    }

    private fun onCommentItemClick(comment: CommentEntity) {
        // Does nothing when the adapter was built without a comment click listener.
        onCommentClickListener?.invoke(comment)
    }

    /**
     * Opens the comment detail screen with the collection id, the comment id and the current total
     * count; a null comment id is passed as an empty string.
     */
    private fun gotoCommentDetail(item: CommentEntity) {
        mContext.startActivity(CommentActivity.createGameCollectionReplyIntent(mContext, mViewModel.gameCollectionId, item.id
                ?: "", mViewModel.getTotalCount(), item))
    }

    /**
     * Opens the reply screen for the comment within this collection, passing the entrance and a
     * fixed page label.
     */
    private fun gotoReplyComment(item: CommentEntity) {
        mContext.startActivity(CommentActivity.createGameCollectionCommentIntent(mContext, item.id
                ?: "", mViewModel.gameCollectionId, false, mEntrance, "游戏单详情"))
    }

    /**
     * The avatar and the user name open the same user page with the same arguments.
     */
    private fun onAvatarClick(item: CommentEntity) {
        GameRouter.openUserHome(mContext, item.user.id, "", "游戏单详情-评论")
    }

    private fun onAuthorClick(item: CommentEntity) {
        GameRouter.openUserHome(mContext, item.user.id, "", "游戏单详情-评论")
    }

    /**
     * Shows the user's badge dialog, and on confirm opens that user's badge wall.
     */
    private fun onMoreOptionClick(item: CommentEntity) {
        DialogHelper.showViewBadgeDialog(mContext, item.user.badge, object : RealNameConfirmListener {
            override fun onConfirm() {
                GameRouter.openBadgeWall(mContext, item.user.id, item.user.name, item.user.icon)
            }
        })
    }

}
