/*
 * Renders a game collection's detail list, mixing game rows, an empty-games row and a divider row
 * with the comment, filter and footer rows supplied by BaseCommentAdapter. setData indexes every
 * game row by game id, apk package names and position, and creates a fresh per-position store of
 * exposure events. Binding a game row fills that store, which getExposureEvent later reads.
 * Download events find affected rows through the index and rebind them. Comment rows share
 * bindNormalComment for styling, pictures, expansion, voting, badges and deletion, then
 * bindComment adds the top-level or reply-specific parts.
 */
package com.gh.gamecenter.gamecollection.detail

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
import app.download8.GameDownloadViews as BindingAdapters
import listener.RealNameConfirmListener
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.common.syncpage.SyncDataEntity
import app.tracking.TextHelper
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getSecondItemOrNull
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.setBusinessNameTag
import com.gh.gamecenter.common.utils.setCompoundDrawableLeft
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.common.utils.setCompoundDrawables
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import com.gh.gamecenter.common.utils.setRoundedBackgroundRes
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration
import com.gh.gamecenter.databinding.GameCollectionDetailNoneGameItemBinding
import com.gh.gamecenter.databinding.GameCollectionGameItemBinding
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.databinding.LayoutGameCollectionAuthTagBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import app.gamecollection.conversation.GameCollectionCommentConversationAdapter
import com.gh.gamecenter.gamecollection.detail.conversation.GameCollectionCommentConversationViewModel
import app.article.detail.DetailPayload
import com.gh.gamecenter.qa.comment.CommentActivity
import com.gh.gamecenter.qa.comment.CommentPictureAdapter
import app.article.detail2.BaseCommentAdapter
import app.analytics.DialogHelper
import com.gh.download.DownloadEntity
import com.gh.common.exposure.IExposable
import app.analytics.CommentMenu as CommentHelper
import app.analytics.DownloadItemUtils
import viewholder.GameItemHolder
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import app.comment2.CommentActionListener as OnCommentOptionClickListener
import app.utils.ColoredSpanBuilder
import com.gh.common.syncpage.SyncPageRepository
import app.exposure2.ExposureAction
import app.ui.widget.ClickableLinkMovementMethod
import app.ui.widget.DrawableFactory

/**
 * Extends the base comment adapter with three extra row types and implements IExposable by
 * returning a single exposure event per game row position.
 */
open class GameCollectionDetailAdapter(
    context: Context,
    private val type: BaseCommentAdapter.CommentType,
    val mEntrance: String,
    val mViewModel: GameCollectionDetailViewModel,
    private val exposureSources: List<ExposureSource>? = null,
    deleteCallbackListener: ((CommentEntity) -> Unit)? = null,
) : BaseCommentAdapter(context, mViewModel, type, mEntrance, deleteCallbackListener), IExposable {

    /**
     * Built lazily by renderAuthTagBitmap on the first bound game that has recommend text, then
     * reused as the inline tag image on every later game row.
     */
    var authTagBitmap: Bitmap? = null
    /**
     * Null until setData runs, then recreated each time with capacity equal to the data size.
     * Filled by bindGame under the adapter position and read by getExposureEvent; both dereference
     * it with !!, so setData must precede any game bind or exposure lookup.
     */
    private var exposureEvents: SparseArray<ExposureEvent>? = null
    /**
     * Holds the most recent spacing decoration added to a comment's picture grid in
     * bindNormalComment; it is only written here.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    // 键为游戏 id + 各 apk 包名 + 列表位置，值为列表位置
    val indexMap = HashMap<String, Int>()

    /**
     * View types checked before deferring to the base adapter's types in getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        const val VIEW_TYPE_GAME = 900
        const val VIEW_TYPE_EMPTY2 = 901
        const val VIEW_TYPE_DIVIDER = 902
    }

    /**
     * Order of checks decides the row: a payload with a game is a game row even if followed or
     * essence is also set. followed and essence are read only as non-null markers; any other
     * payload keeps the base adapter's type.
     */
    override fun getItemViewType(position: Int): Int {
        val communityArticleEntity = items[position]
        return when {
            communityArticleEntity.game != null -> VIEW_TYPE_GAME
            communityArticleEntity.followed != null -> VIEW_TYPE_EMPTY2
            communityArticleEntity.essence != null -> VIEW_TYPE_DIVIDER
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Turns the auth tag layout into a bitmap so it can be placed inside text as a drawable span.
     * Measuring with UNSPECIFIED specs lets the view take its natural content size, which becomes
     * the bitmap size.
     */
    fun renderAuthTagBitmap(): Bitmap {
        val binding = LayoutGameCollectionAuthTagBinding.inflate(inflater)
        val view = binding.root
        view.measure(
                 View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                 View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
        // Layout assigns the view its bounds; without it draw would render against unset bounds
        // even though measuring already ran.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // ARGB_8888 keeps an alpha channel, so transparent parts of the tag stay transparent
        // inside the text.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Dispatches on the holder's class rather than the view type; holders not matched here fall
     * through to the base adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseCommentAdapter.FilterViewHolder -> {
                holder.bindFilter(isReplyAllowed = true)
            }
            is GameCollectionGameItemViewHolder -> {
                val gameEntity = items[position].game
                // Elvis binds tighter than equality, so this compares position + 1 with the games
                // count, or with 0 when there is no detail. Example: with 3 games, position 2
                // gives true; without a collection detail no position gives true.
                holder.bindGame(gameEntity!!, position, position + 1 == mViewModel.collectionDetail?.games?.size ?: 0)
            }
            is GameCollectionGameEmptyViewHolder -> {
                // Binding the empty-games row counts as exposure, the same call made at the end of
                // each game bind.
                mViewModel.markExposed()
                holder.binding.container.setBackgroundColor(getColorByIdWithContext(2131100687, mContext))
                holder.binding.noneGameTv.setTextColor(getColorByIdWithContext(2131100632, mContext))
            }
            is BaseCommentAdapter.CommentItemViewHolder -> {
                val binding = holder.binding
                // The delete callback locates the removed reply by id, drops it from items,
                // updates counts, and broadcasts the new reply count of the top comment.
                bindComment(binding, items[position].replyComment!!, position) { deleteCommentEntity ->
                    val commentEntity = items.firstOrNull {
                        it.replyComment != null && it.replyComment?.id == deleteCommentEntity.id
                    }
                    // The index is read before removal, because after remove the entity is no
                    // longer in items.
                    val commentIndex = if (commentEntity != null) {
                        items.indexOf(commentEntity)
                    } else {
                        -1
                    }
                    if (commentEntity != null) {
                        items.remove(commentEntity)
                    }
                    notifyItemRemoved(commentIndex)
                    // Keeps the view model's total in step with the row just removed, before the
                    // header row is redrawn below.
                    mViewModel.totalCount--
                    if (this@GameCollectionDetailAdapter !is GameCollectionCommentConversationAdapter) {
                        // The conversation adapter skips this refresh. Every other subclass
                        // redraws the row at mViewModel.dataStart after the count changes.
                        notifyItemChanged(mViewModel.dataStart)
                    }

                    // items[0] is read as the conversation's top comment; its reply count drops by
                    // one, a null count counting as 0. Example: reply 5 becomes 4. Nothing changes
                    // if items[0] has no topComment.
                    items[0].topComment?.apply { reply = (items[0].topComment?.reply ?: 0) - 1 }
                    // Posts the new count so other pages holding the same comment can update; a
                    // missing top comment gives an empty id and a null value.
                    SyncPageRepository.postSyncData(
                        SyncDataEntity(
                            items[0].topComment?.id ?: "",
                            "ARTICLE_COMMENT_REPLY_COUNT",
                            items[0].topComment?.reply,
                            checkFieldEntity = true
                        )
                    )
                }
            }
            is BaseCommentAdapter.FooterViewHolder -> {
                // The footer shows loading, error or done state, using the game-collection
                // end-of-list string once isOver is set.
                holder.bindFooter(isLoading, isNetworkError, isOver, R.string.game_collection_load_over_hint)
            }
            is GameCollectionDividerViewHolder -> {
                holder.itemView.setBackgroundColor(getColorByIdWithContext(2131100675, mContext))
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Builds holders for the three custom view types; each inflates against parent with
     * attachToRoot false, because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_GAME -> {
                val binding = GameCollectionGameItemBinding.bind(this.inflater.inflate(R.layout.game_collection_game_item, parent, false))
                GameCollectionGameItemViewHolder(binding)
            }
            VIEW_TYPE_EMPTY2 -> {
                val binding = GameCollectionDetailNoneGameItemBinding.bind(this.inflater.inflate(R.layout.game_collection_detail_none_game_item, parent, false))
                GameCollectionGameEmptyViewHolder(binding)
            }
            VIEW_TYPE_DIVIDER -> {
                val view = this.inflater.inflate(R.layout.game_collection_detail_divider_item, parent, false)
                GameCollectionDividerViewHolder(view)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * Holds one game row; inner so it can reach the adapter's context, view model, exposure store
     * and entrance.
     */
    inner class GameCollectionGameItemViewHolder(
        val binding: GameCollectionGameItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Colors and fills the shared game item layout, sets row padding, records the exposure
         * event for this position and wires detail navigation and the download button.
         */
        fun bindGame(
            gameEntity: GameEntity,
            position: Int,
            isLast: Boolean,
        ) {
            binding.apply {
                contentLayout.background = getDrawableByIdWithContext(2131232702, mContext)
                recommendTv.background = getDrawableByIdWithContext(2131231134, mContext)
                recommendTv.setTextColor(getColorByIdWithContext(2131100642, mContext))

                gameItem.apply {
                    root.background = getDrawableByIdWithContext(2131232702, mContext)
                    labelTv.setBackgroundColor(getColorByIdWithContext(2131100469, mContext))
                    gameName.setTextColor(getColorByIdWithContext(2131100636, mContext))
                    gameDes.setTextColor(getColorByIdWithContext(2131100642, mContext))
                    commentButton.setTextColor(getColorByIdWithContext(2131100642, mContext))
                    gameIcon.displayGameIcon(gameEntity)
                    // More than 3 comments switches the rating to a 12f size with an icon, 8dp end
                    // padding, the star value and a different color. Otherwise it uses 10f, no
                    // icon, no padding and empty text. Example: 4 comments with star 8.5 shows
                    // "8.5"; 3 comments shows nothing.
                    gameRating.setTextSize(if (gameEntity.commentCount > 3) 12.0f else 10.0f)
                    BindingAdapters.bindGameName(gameName, gameEntity, false)
                    BindingAdapters.bindTestTags(labelList, gameEntity, "")
                    gameRating.setCompoundDrawables(
                        if (gameEntity.commentCount > 3) getDrawableByIdWithContext(2131231547, mContext) else null
                    )
                    gameRating.setPadding(0, 0, if (gameEntity.commentCount > 3) dpToPx(8f) else 0, 0)
                    gameRating.text = if (gameEntity.commentCount > 3) {
                        // A star of exactly 10f is written "10" instead of the Float default
                        // "10.0"; other values use toString, so 9f reads "9.0".
                        if (gameEntity.star == 10f) "10" else gameEntity.star.toString()
                    } else {
                        ""
                    }
                    gameRating.setTextColor(
                        if (gameEntity.commentCount > 3) {
                            getColorByIdWithContext(2131100643, mContext)
                        } else {
                            getColorByIdWithContext(2131100469, mContext)
                        }
                    )
                    gameDes.text = gameEntity.des
                    // The rating bar shows recommendStar, which is separate from the comment-based
                    // star value above.
                    ratingBar.rating = gameEntity.recommendStar.toFloat()

                    GameItemViewHolder.applyGameSubtitle(gameEntity, gameSubtitleTv, null, null, false, null, false, null)
                }

                // The first row gets 16dp of top padding and later rows 8dp, so the space between
                // stacked games stays smaller than the space above the list.
                root.setPadding(
                    dpToPx(16f),
                    if (position == 0) dpToPx(16f) else dpToPx(8f),
                    dpToPx(16f),
                    dpToPx(16f)
                )

                // These run after the gameItem block, so the inner game layout ends with no
                // padding and no background, whatever was set earlier; spacing comes from the row
                // root.
                gameItem.root.setPadding(0, 0, 0, 0)
                gameItem.root.background = null
                gameItem.commentButton.text = "推荐指数"
                bindTag(gameEntity)

                // The extra exposure source joins topVideoUrl and the collection id with "+", for
                // example "url+42".
                val subExposureSources: MutableList<ExposureSource> = mutableListOf()
                subExposureSources.add(ExposureSource("游戏单详情", mViewModel.topVideoUrl + "+" + mViewModel.gameCollectionId))

                // Missing adapter-level sources become an empty list, so the event is built from
                // the sub-source alone.
                val exposureEvent = ExposureEvent.createEventWithSourceConcat(
                    gameEntity,
                    exposureSources ?: mutableListOf(),
                    subExposureSources,
                    null,
                    ExposureAction.EXPOSURE
                )
                // Keyed by adapter position, the same key getExposureEvent reads; rebinding a
                // position replaces its event.
                exposureEvents!!.put(position, exposureEvent)
                // With recommend text, a leading space is put before at most 45 characters, and
                // span range 0..1 swaps that space for the auth tag image. Example: 60 characters
                // give a 46-character string whose first character is the image. Without it the
                // brief, also cut to 45, is shown; a null brief leaves the text null.
                if (gameEntity.recommendText.isNotEmpty()) {
                    if (authTagBitmap == null) {
                        authTagBitmap = renderAuthTagBitmap()
                    }
                    val drawable = BitmapDrawable(mContext.resources, authTagBitmap)
                    // Fixed 54x14dp bounds set how large the tag appears in the line, whatever the
                    // bitmap's measured size.
                    drawable.setBounds(
                         0,
                         0,
                         dpToPx(54f),
                         dpToPx(14f)
                        )
                    recommendTv.text = ColoredSpanBuilder(" ${gameEntity.recommendText.take(45)}").setDrawableSpan(0, 1, drawable).build()
                } else {
                    recommendTv.text = gameEntity.brief?.let { it.take(45) }
                }

                // The same exposure event created above goes to the detail page and the download
                // click, so all of them share one source chain.
                root.setOnClickListener {
                    GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id, mEntrance, exposureEvent)
                }

                setBusinessNameTag(binding.gameItem.downloadBtn, "游戏单")
                DownloadItemUtils.setupDownloadClick(
                    mContext,
                    binding.gameItem.downloadBtn,
                    gameEntity,
                    mEntrance,
                    location = "游戏单详情-游戏列表:${gameEntity.name}",
                    event = exposureEvent
                )
                // Shows the game's current download state on the button through a GameItemHolder
                // wrapping the inner layout.
                DownloadItemUtils.bindDownloadHolder(mContext, gameEntity, GameItemHolder(binding.gameItem))
                mViewModel.markExposed()
            }
        }

        /**
         * Chooses the server tag: a test label hides it and clears its text. Otherwise a label
         * that is not hidden is shown, either in the default style or on a background built from
         * the label's color string with white text. In any other case it is hidden.
         */
        fun bindTag(gameEntity: GameEntity) {
            val labelMap = gameEntity.serverLabel
            if (gameEntity.testLabel != null) {
                binding.gameItem.gameTag.visibility = View.GONE
                binding.gameItem.gameTag.text = ""
            } else if (labelMap != null && !gameEntity.hideServerLabel) {
                binding.gameItem.gameTag.visibility = View.VISIBLE
                binding.gameItem.gameTag.text = labelMap.value
                if (gameEntity.useDefaultServerLabelStyle) {
                    binding.gameItem.gameTag.background = getDrawableByIdWithContext(2131232732, binding.root.context)
                    binding.gameItem.gameTag.setTextColor(getColorByIdWithContext(2131100638, binding.root.context))
                } else {
                    binding.gameItem.gameTag.background = DrawableFactory.createColorStringDrawable(labelMap.color)
                    binding.gameItem.gameTag.setTextColor(getColorByIdWithContext(com.gh.gamecenter.R.color.white, binding.root.context))
                }
            } else {
                binding.gameItem.gameTag.visibility = View.GONE
            }
            // Requests a new layout of the name, since the tag next to it may have changed
            // visibility and width.
            binding.gameItem.gameName.requestLayout()
        }
    }

    inner class GameCollectionGameEmptyViewHolder(
        val binding: GameCollectionDetailNoneGameItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class GameCollectionDividerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Returns null here; exposure is reported one event per position through getExposureEvent.
     */
    override fun getExposureEvents(position: Int): List<ExposureEvent>? {
        return null
    }

    /**
     * Gives null for positions that never bound a game row, such as comment or footer rows.
     */
    override fun getExposureEvent(position: Int): ExposureEvent? {
        return exposureEvents!!.get(position)
    }

    /**
     * Applies the shared comment binding, then the part that depends on the adapter's comment
     * type: top-level comments with sub-replies, or replies that can name their parent.
     */
    fun bindComment(
        binding: ItemArticleDetailCommentBinding,
        comment: CommentEntity,
        position: Int,
        deleteCallBack: ((CommentEntity) -> Unit)? = null
    ) {
        bindNormalComment(binding, comment, deleteCallBack)
        when (type) {
            BaseCommentAdapter.CommentType.COMMENT -> {
                binding.apply {
                    bindSubComments(binding, comment)
                    // The divider's visibility depends on whether this is the row just before the
                    // adapter's final row.
                    bottomDivider.setViewGoneOrVisible(position == itemCount - 2)
                    // Tapping the comment opens the reply page with the view model's current total
                    // count and the comment itself.
                    root.setOnClickListener {
                        mContext.startActivity(CommentActivity.createGameCollectionReplyIntent(mContext, mViewModel.gameCollectionId, comment.id
                                                                           ?: "", mViewModel.totalCount, comment))
                    }
                    textReplyMore.setOnClickListener {
                        // 回复
                        mContext.startActivity(CommentActivity.createGameCollectionCommentIntent(mContext, comment.id
                                                                       ?: "", mViewModel.gameCollectionId, false, mEntrance, "游戏单详情"))
                    }

                    TextHelper.setWrappedText(contentTv, comment.content ?: "", colorId = R.color.theme_font, action = TextHelper.LinkAction(root.context, mEntrance))
                    // The reply label is derived from the comment's reply count by the view model.
                    textReplyMore.text = mViewModel.getCountText(comment.reply, "回复")
                }
            }
            else -> {
                // For every type other than COMMENT, the reply button hands the comment to the
                // base adapter's replyCallback, and tapping the row forwards to that button.
                binding.apply {
                    textReplyMore.setOnClickListener {
                        replyCallback?.invoke(comment)
                    }
                    textReplyMore.text = "回复"
                    likeCountTv.text = mViewModel.getLikeText(comment.vote, "")
                    root.setOnClickListener {
                        textReplyMore.performClick()
                    }
                    // A parent with no user id is treated like no parent, so only the content is
                    // shown without a reply prefix.
                    if (comment.parent == null || TextUtils.isEmpty(comment.parent!!.user.id)) {
                        TextHelper.setWrappedText(contentTv, comment.content ?: "", colorId = R.color.theme_font, action = TextHelper.LinkAction(root.context, mEntrance))
                    } else {
                        // The spaces around the name keep the clickable span apart from the reply
                        // label and the colon.
                        val replyToText = " @${comment.parent?.user?.name} "
                        val replyToSpannableStringBuilder = ColoredSpanBuilder("回复").withColor(root.context, 0, 2, 2131100636).build()
                        // Only the name part is clickable; it opens the parent author's home page.
                        val nameSpannableStringBuilder = ColoredSpanBuilder(replyToText).addClickableSpan(mContext, 0, replyToText.length, 2131100642) {
                            GameRouter.openUserHome(root.context, comment.parent!!.user.id, 1, mEntrance, "帖子评论详情")
                        }.build()
                        val sufixSpannableStringBuilder = ColoredSpanBuilder(" ：").withColor(root.context, 0, 2, 2131100636).build()
                        // The author image goes between the name and the colon, and only when the
                        // parent comment is marked as the content owner's.
                        val suffixSpannableStringBuilder = if (comment.parent?.me?.isContentOwner == true) ColoredSpanBuilder("作者").withImage(0, 2, R.drawable.ic_hint_author).build() else ""
                        // The result reads reply label, clickable name, optional author image,
                        // colon, then the wrapped content.
                        val result = SpannableStringBuilder().append(replyToSpannableStringBuilder).append(nameSpannableStringBuilder).append(
                                suffixSpannableStringBuilder).append(sufixSpannableStringBuilder).append(
                                TextHelper.buildWrappedText(
                                    contentTv.context,
                                    comment.content ?: "",
                                    action = TextHelper.LinkAction(contentTv.context, mEntrance)
                                ))
                        contentTv.text = result
                        // A link movement method is needed for the ClickableSpans in the built
                        // text to receive taps.
                        contentTv.movementMethod = ClickableLinkMovementMethod()
                        // 去掉点击链接时的高亮背景
                        contentTv.highlightColor = Color.TRANSPARENT
                    }
                }
            }
        }
    }

    /**
     * Sets every color on each bind, then handles highlight, picture grid, expand/collapse, avatar
     * and name links, voting, badge dialog and the delete menu for one comment row.
     */
    fun bindNormalComment(
        binding: ItemArticleDetailCommentBinding,
        comment: CommentEntity,
        deleteCallBack: ((CommentEntity) -> Unit)? = null
    ) {
        binding.root.setBackgroundColor(getColorByIdWithContext(2131100687, mContext))
        binding.subCommentContainer.setBackgroundColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_container_2, mContext))
        binding.topLine.setBackgroundColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_container_1, mContext))
        binding.bottomDivider.setBackgroundColor(getColorByIdWithContext(2131100679, mContext))
        binding.userNameTv.setTextColor(getColorByIdWithContext(2131100638, mContext))
        binding.badgeTv.setTextColor(getColorByIdWithContext(2131100642, mContext))
        binding.timeTv.setTextColor(getColorByIdWithContext(2131100642, mContext))
        binding.contentTv.setTextColor(getColorByIdWithContext(2131100636, mContext))
        binding.collapseTv.setTextColor(getColorByIdWithContext(2131100643, mContext))
        binding.firstSubCommentTv.setTextColor(getColorByIdWithContext(2131100638, mContext))
        binding.secondSubCommentTv.setTextColor(getColorByIdWithContext(2131100638, mContext))
        binding.moreSubCommentBtn.setTextColor(getColorByIdWithContext(2131100643, mContext))
        binding.locationTv.setTextColor(getColorByIdWithContext(2131100642, mContext))
        binding.likeCountTv.setTextColor(getColorByIdWithContext(2131100642, mContext))
        binding.textReplyMore.setTextColor(getColorByIdWithContext(2131100642, mContext))

        // The flag is cleared first, so the highlight shows only on the first bind after it was
        // set. The background is hidden again after 3000 ms, and any error from that delayed call
        // is ignored.
        if (comment.isHighlight) {
            comment.isHighlight = false
            val highlightView = binding.highlightBg
            highlightView.visibility = View.VISIBLE
            highlightView.postDelayed({
                try {
                    highlightView.visibility = View.GONE
                } catch (e: Throwable) {
                }
            }, 3000L)
        }

        if (!comment.images.isNullOrEmpty()) {
            // The first bind creates a 3-column grid and adds a spacing decoration only if none
            // exists. Later binds swap in the new images and replace the spacing decoration on
            // this list, so decorations do not stack.
            if (binding.commentPictureRv.adapter == null) {
                binding.commentPictureRv.apply {
                    layoutManager = GridLayoutManager(context, 3)
                    adapter = CommentPictureAdapter(context, comment.images!!, "")
                    if (itemDecorationCount == 0) {
                        val decoration = GridSpacingItemColorDecoration(context, 2, 2131100687)
                        itemDecoration = decoration
                        addItemDecoration(decoration)
                    }
                    visibility = View.VISIBLE
                }
            } else {
                // Reuses the existing picture adapter, which the first branch always creates as a
                // CommentPictureAdapter.
                val pictureAdapter = binding.commentPictureRv.adapter as CommentPictureAdapter
                pictureAdapter.updatePictures(comment.images!!)
                while (binding.commentPictureRv.itemDecorationCount > 0) binding.commentPictureRv.removeItemDecorationAt(0)
                binding.commentPictureRv.apply {
                    val decoration = GridSpacingItemColorDecoration(context, 2, 2131100687)
                    itemDecoration = decoration
                    addItemDecoration(decoration)
                    visibility = View.VISIBLE
                }
            }
        } else {
            // Rows with no images hide the grid, since a recycled holder may still show a previous
            // comment's pictures.
            binding.commentPictureRv.visibility = View.GONE
        }
        BaseCommentAdapter.CommentItemViewHolder.applyCommentTheme(binding, comment)

        // A one-time forced expansion: the flag is cleared, the text gets unlimited lines, and the
        // collapse button is set after layout, once lineCount is known, based on whether the text
        // fits in 4 lines.
        if (comment.isForceExpand) {
            comment.isForceExpand = false
            binding.contentTv.setExpandMaxLines(Int.MAX_VALUE)
            binding.contentTv.setIsExpanded(true)
            binding.contentTv.post {
                binding.collapseTv.setViewGoneOrVisible(binding.contentTv.lineCount <= 4)
            }
        } else {
            // Otherwise the comment's stored state decides: not expanded caps the text at 4 lines,
            // expanded allows Int.MAX_VALUE lines.
            binding.contentTv.setExpandMaxLines(if (!comment.isExpand) 4 else Int.MAX_VALUE)
            binding.contentTv.setIsExpanded(comment.isExpand)
            binding.collapseTv.setViewGoneOrVisible(!comment.isExpand)
        }
        // Expand and collapse both write isExpand back to the comment, so a recycled row is bound
        // in the same state later.
        binding.contentTv.setExpandCallback {
            comment.isExpand = true
            binding.collapseTv.visibility = View.VISIBLE
            BaseCommentAdapter.CommentItemViewHolder.applyCommentTheme(binding, comment)
        }
        binding.collapseTv.setOnClickListener {
            comment.isExpand = false
            binding.collapseTv.visibility = View.GONE
            binding.contentTv.setExpandMaxLines(4)
            binding.contentTv.setIsExpanded(false)
            BaseCommentAdapter.CommentItemViewHolder.applyCommentTheme(binding, comment)
        }

        // The avatar and the name both open the commenter's home page with the same source label.
        binding.userIconIv.setImages(comment.user.border, comment.user.icon, comment.user.auth?.icon)
        binding.userIconIv.setOnClickListener {
            GameRouter.openUserHome(mContext, comment.user.id, "", "游戏单详情-评论")
        }
        binding.userNameTv.setOnClickListener {
            GameRouter.openUserHome(mContext, comment.user.id, "", "游戏单详情-评论")
        }

        // The like text gets the extra label everywhere except in the conversation view model,
        // which passes an empty label.
        binding.likeCountTv.text = mViewModel.getLikeText(
            comment.vote,
            if (mViewModel !is GameCollectionCommentConversationViewModel) "赞同" else ""
        )
        // Voted and not-voted comments differ in both text color and left icon.
        if (comment.me?.isCommentVoted == true) {
            binding.likeCountTv.setTextColor(getColorByIdWithContext(2131100643, binding.likeCountTv.context))
            binding.likeCountTv.setCompoundDrawableLeft(R.drawable.comment_vote_select.toDrawable(binding.likeCountTv.context))
        } else {
            binding.likeCountTv.setTextColor(getColorByIdWithContext(2131100642, binding.likeCountTv.context))
            binding.likeCountTv.setCompoundDrawableLeft(R.drawable.comment_vote_unselect.toDrawable(binding.likeCountTv.context))
        }
        // Clicks are debounced and require login. After voteComment calls back, the icon, count
        // and color are redrawn from the comment's fields, and the count is formatted without the
        // label argument used above.
        binding.likeCountTv.setDebouncedClickListener {
            ifLogin(binding.likeCountTv.context, "游戏单详情-评论-点赞") {
                mViewModel.voteComment(comment) {
                    binding.likeCountTv.setCompoundDrawableLeft(
                        (if (comment.me?.isCommentVoted == true) R.drawable.comment_vote_select else R.drawable.comment_vote_unselect).toDrawable(binding.likeCountTv.context)
                    )
                    binding.likeCountTv.text = mViewModel.getLikeText(comment.vote)
                    binding.likeCountTv.setTextColor(
                        if (comment.me?.isCommentVoted == true) {
                            getColorByIdWithContext(2131100643, binding.likeCountTv.context)
                        } else {
                            getColorByIdWithContext(2131100642, binding.likeCountTv.context)
                        }
                    )
                }
            }
        }

        // The badge dialog's confirm action opens the user's badge wall; tapping the badge icon
        // forwards to this same click.
        binding.badgeTv.setOnClickListener {
            DialogUtils.showBadgeDialog(mContext, comment.user.badge, object : RealNameConfirmListener {
                override fun onConfirm() {
                    GameRouter.openBadgeWall(mContext, comment.user.id, comment.user.name, comment.user.icon)
                }
            })
        }
        binding.badgeIv.setOnClickListener {
            binding.badgeTv.performClick()
        }
        // Only the delete option is handled here: after the alert is confirmed, the view model
        // deletes the comment, and the caller's deleteCallBack runs when that completes.
        binding.moreIv.setOnClickListener { view ->
            CommentHelper.showGameCollectionCommentMenu(view, comment, mViewModel.gameCollectionId, object : OnCommentOptionClickListener {
                override fun onCommentAction(entity: CommentEntity, option: String) {
                    if (option == "删除评论") {
                        app.tracking.DialogHelper.buildAlertDialog(
                            binding.moreIv.context,
                            "提示",
                            "删除评论后，评论下所有的回复都将被删除",
                            "删除",
                            "取消",
                            {
                                mViewModel.deleteComment(comment) {
                                    deleteCallBack?.invoke(comment)
                                }
                            },
                            config = app.tracking.DialogHelper.DialogConfig(contentCentered = true, showAlternate = true)
                        )
                    }
                }
            })
        }
    }

    /**
     * Shows at most the first two entries of subCommentList under a top-level comment, plus a "see
     * all" button and a container that opens the full comment page.
     */
    fun bindSubComments(binding: ItemArticleDetailCommentBinding, entity: CommentEntity) {
        val result = entity.subCommentList
        val authorId = mViewModel.authorId
        // The button's visibility depends on whether reply is below 3, and its text embeds the
        // count. Example: reply 5 gives "查看全部5条回复".
        binding.moreSubCommentBtn.setViewGoneOrVisible(entity.reply < 3)
        binding.moreSubCommentBtn.text = "查看全部${entity.reply}条回复"
        binding.subCommentContainer.setViewGoneOrVisible(
            result == null || result.isEmpty()
                                                      )
        // Each preview line's visibility follows whether that list item exists, so a single reply
        // leaves the second line unfilled.
        binding.firstSubCommentTv.setViewGoneOrVisible(result?.firstOrNull() == null)
        binding.secondSubCommentTv.setViewGoneOrVisible(result?.getSecondItemOrNull() == null)
        binding.subCommentContainer.setRoundedBackgroundRes(
            com.gh.gamecenter.common.R.color.ui_container_2, 5f
                                                         )
        // A reply whose user id equals the collection author's id gets the author tag in its
        // header.
        result?.firstOrNull()?.let { reply ->
            TextHelper.setWrappedText(binding.firstSubCommentTv, buildCommentHeader(reply.user.name, if (reply.user.id == authorId) "作者" else "", reply.content), colorId = R.color.theme_font, action = TextHelper.LinkAction(binding.root.context, mEntrance))
        }
        result?.getSecondItemOrNull()?.let { reply ->
            TextHelper.setWrappedText(binding.secondSubCommentTv, buildCommentHeader(reply.user.name, if (reply.user.id == authorId) "作者" else "", reply.content), colorId = R.color.theme_font, action = TextHelper.LinkAction(binding.root.context, mEntrance))
        }
        binding.subCommentContainer.setOnClickListener {
            mContext.startActivity(CommentActivity.createGameCollectionCommentIntent(mContext, entity.id ?: "", mViewModel.gameCollectionId, false, mEntrance, "游戏单详情"))
        }
    }

    /**
     * Builds "name ", an optional author image, " ：" and the content as one span string. The name
     * and colon use the same color, and the author text is added only when non-empty.
     */
    fun buildCommentHeader(name: String?, author: String?, content: String?): SpannableStringBuilder {
        val authorText = author ?: ""
        val nameText = "$name "
        val nameSpan = ColoredSpanBuilder(nameText).withColor(mContext, 0, nameText.length, 2131100643).build()
        val authorSpan: CharSequence = if (authorText.isNotEmpty()) {
            // withImage covers the whole author text range, so the image stands in for those
            // characters.
            ColoredSpanBuilder(authorText).withImage(0, authorText.length, R.drawable.ic_hint_author).build()
        } else {
            ""
        }
        val colonSpan = ColoredSpanBuilder(" ：").withColor(mContext, 0, 2, 2131100643).build()
        return SpannableStringBuilder().append(nameSpan).append(authorSpan).append(colonSpan).append(content)
    }

    /**
     * Rebuilds the exposure store and the download index from the new data before the base adapter
     * takes it. Each game's key is its id, then every apk package name, then its index. Example:
     * id "a", packages "p1" and "p2" at index 3 give key "ap1p23" mapped to 3. The game's sequence
     * is set to that index as well.
     */
    override fun setData(data: List<DetailPayload>?) {
        exposureEvents = SparseArray(data?.size ?: 0)
        indexMap.clear()
        data?.forEachIndexed { index, queryCommentEntity ->
            queryCommentEntity.game?.let {
                var s = it.id
                it.apk.forEach { apk ->
                    s += apk.packageName
                }
                it.sequence = index
                indexMap[s + index] = index
            }
        }
        super.setData(data)
    }

    /**
     * Finds rows whose key contains both the event's package name and game id, drops that
     * platform's entry from the game's entryMap and rebinds the row. Indices beyond the current
     * items or pointing at non-game rows are skipped.
     */
    fun onDownloadStatusChanged(status: EBDownloadStatus) {
        indexMap.keys.forEach {
            if (it.contains(status.packageName) && it.contains(status.gameId)) {
                indexMap[it]?.let { index ->
                    if (items != null && index < items.size && items[index].game != null) {
                        val communityCollectionEntity = items[index].game!!
                        communityCollectionEntity.entryMap.remove(status.platform)
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Same lookup as onDownloadStatusChanged, but stores the download under its platform in
     * entryMap, so the rebind shows the latest progress.
     */
    fun onDownloadChanged(download: DownloadEntity) {
        indexMap.keys.forEach {
            if (it.contains(download.packageName) && it.contains(download.gameId)) {
                indexMap[it]?.let { index ->
                    if (items != null && index < items.size && items[index].game != null) {
                        val communityCollectionEntity = items[index].game!!
                        communityCollectionEntity.entryMap[download.platform] = download
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
