/*
 * Shows a paged list that mixes game-comment cards, rows drawn by a LegacyHomeAdapterDelegate, and
 * a trailing load-state footer. getItemViewType picks the row kind from its position and from
 * whether the item carries a bravimex comment. onCreateViewHolder and onBindViewHolder then route
 * each row to the comment holder, the footer or the delegate. Download events map a package name
 * through the view model's positionMap to rows, update each game's entryMap and redraw the row or
 * its inner list. Comment cards send likes to the view model and open other screens on click. Each
 * bound card records the exposure event that findEvent returns.
 */
package bravimex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ActivityResultHelper
import app.analytics.DialogHelper
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import ui.events.SimpleCallback
import com.gh.download.DownloadEntity
import app.exposure.ExposureLookup
import app.exposure.page.LegacyHomeAdapterDelegate
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import app.paging.BaseListAdapter
import app.pluggable.PluginListAdapter
import app.tracking.*
import app.utils.DensityUtils
import app.utils.JsonUtils
import app.utils.NumberFormatter
import app.install.GameItemViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.doOnAnimationEnd
import com.gh.gamecenter.common.utils.launchEntranceAction
import com.gh.gamecenter.databinding.BravimexCommentItemBinding
import com.gh.gamecenter.entity.BravimexCommentEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.game.vertical.GameVerticalAdapter
import com.gh.gamecenter.gamedetail.rating.RatingReplyActivity
import com.fenvifen.view.CheckableImageView
import game.GameAndPosition
import java.util.regex.Pattern

/**
 * The layout manager is kept so that download updates can reach the on-screen view of a row and
 * its nested RecyclerView. The exposure source list is passed unchanged to the delegate and to
 * every comment card.
 */
class BravimexAdapter(
    context: Context,
    private var mViewModel: BravimexViewModel,
    private var mBasicExposureSource: ArrayList<ExposureSource>,
    private var isFromDetail: Boolean,
    private var mLayoutManager: RecyclerView.LayoutManager
) : BaseListAdapter<CommentItem>(context), ExposureLookup {
    /**
     * Created on first use in BRAVIMEX mode. It creates, types and binds every row that is neither
     * a comment card nor the footer, and it also finds the games inside those rows for download
     * updates.
     */
    val helper by lazy {
        LegacyHomeAdapterDelegate(
            mContext, this, mBasicExposureSource, true, LegacyHomeAdapterDelegate.Mode.BRAVIMEX
        )
    }

    /**
     * Returns the event that the comment holder's bind stored on the item, so a card has an event
     * only after it has been bound at least once.
     */
    override fun findEvent(position: Int): ExposureEvent? {
        return this.items[position].exposureEvent
    }

    override fun findEventList(position: Int): MutableList<ExposureEvent>? =
        items[position].exposureEvents


    override fun areContentsTheSame(oldItem: CommentItem?, newItem: CommentItem?): Boolean {
        return oldItem?.bravimex?.comment?.me?.isVoted != newItem?.bravimex?.comment?.me?.isVoted
    }

    override fun areItemsTheSame(oldItem: CommentItem?, newItem: CommentItem?): Boolean {
        return oldItem == newItem
    }

    /**
     * Matches are by substring: any positionMap key containing packageName counts, so one package
     * can resolve to several rows. The helper appends each game in the row that uses the package,
     * together with its row position.
     */
    fun findItemsByPackage(packageName: String): List<GameAndPosition> {
        val result = arrayListOf<GameAndPosition>()
        val positionMap = mViewModel.positionMap
        for (key in positionMap.keys) {
            if (key.contains(packageName)) {
                val position = positionMap[key]!!
                // If a mapped position is past the current list, for example position 7 with 5
                // items, the whole lookup returns an empty list, including matches already
                // collected.
                if (position >= items.size) return mutableListOf()
                val item = items[position]
                helper.collectPositions(result, item, packageName, position)
            }
        }
        return result
    }

    /**
     * Rows whose view type is 24 or 18 hold an inner list with id recycler_view, so only that
     * inner adapter is refreshed rather than rebinding the outer row. If the row is not attached,
     * findViewByPosition returns null and nothing is refreshed.
     */
    fun refreshPosition(position: Int) {
        // item 中嵌套了 RecyclerView 时刷新内部列表
        if (getItemViewType(position) == 24 || getItemViewType(position) == 18) {
            val holder = mLayoutManager.findViewByPosition(position)
            holder?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.notifyDataSetChanged()
        } else {
            notifyItemChanged(position)
        }
    }

    /**
     * Removes the download entry for the status's platform from each matching game whose name also
     * matches, then redraws the row. Games with the same package but a different name are redrawn
     * without being changed.
     */
    fun onDownloadStatusChanged(status: EBDownloadStatus) {
        val packageName = status.packageName
        val items = findItemsByPackage(packageName)
        for (game in items) {
            game.game?.apply {
                if (name == status.name) {
                    entryMap.remove(status.platform)
                }
            }
            refreshPosition(game.position)
        }
    }

    /**
     * Stores the download under its platform in each matching game's entryMap, keyed the same way
     * that onDownloadStatusChanged removes it.
     */
    fun onDownloadChanged(download: DownloadEntity) {
        val packageName = download.packageName
        val items = findItemsByPackage(packageName)
        for (game in items) {
            game.game?.apply {
                if (name == download.name) {
                    entryMap[download.platform] = download
                }
            }

            // For nested-list rows, the change is forwarded to the inner adapter if it is a
            // GameVerticalAdapter or a PluginListAdapter. Any other inner adapter type gets no
            // update, and the outer row is not notified.
            if (getItemViewType(game.position) == 24 || getItemViewType(game.position) == 18) {
                val holder = mLayoutManager.findViewByPosition(game.position)
                (holder?.findViewById<RecyclerView>(R.id.recycler_view))?.apply {
                    when (adapter) {
                        is GameVerticalAdapter -> (adapter as GameVerticalAdapter).scrollToGame(
                            download
                        )
                        is PluginListAdapter -> (adapter as PluginListAdapter).notifyDownloadChanged(download)
                    }
                }
            } else {
                notifyItemChanged(game.position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BravimexCommentViewHolder) {
            // The comment holder is bound only when the item has a bravimex payload. It receives
            // the item's own position field as the block position, not the adapter position.
            items[position].bravimex?.apply {
                holder.bind(mViewModel, items[position], items[position].position, isFromDetail, mBasicExposureSource)
            }
        } else if (holder is ProgressStateView) {
            // Footer rows are reset on every bind: the padding is cleared, and the loading, error
            // and end flags decide what the footer shows. The footer is then forced to full width
            // and 48 dp height, whatever the inflated layout says.
            holder.resetPadding()
            holder.updateState(mViewModel, isLoading, isNetworkError, isOver)
            holder.hintView.setTextColor(ContextCompat.getColor(mContext, R.color.text_B3B3B3))
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            params.height = DensityUtils.dpToPx(48f)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.itemView.layoutParams = params
        } else {
            helper.onBindViewHolder(holder, items[position], position)
        }
    }


    /**
     * A null list clears the adapter. Otherwise a copy of each item is built into newList, and the
     * list passed in is what reaches the base class.
     */
    override fun submitList(list: MutableList<out CommentItem>?) {
        if (list == null) super.submitList(null)
        else {
            // 复制列表项（提交的仍是原列表）
            val newList = mutableListOf<CommentItem>()
            for (i in list) {
                newList.add(i.copy())
            }
            super.submitList(list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            COMMENT_VIEW_TYPE -> {
                // The binding's static inflate(LayoutInflater, ViewGroup, boolean) is looked up by
                // reflection and invoked with a null receiver. The last argument is false, so the
                // RecyclerView attaches the view itself.
                val binding = BravimexCommentItemBinding::class
                    .java
                    .getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    .invoke(null, parent.layoutInflaterOf(), parent, false) as BravimexCommentItemBinding
                BravimexCommentViewHolder(binding)
            }
            // 101 is the footer type that getItemViewType returns for the last position.
            101 -> {
                val view = inflater.inflate(R.layout.refresh_footerview, parent, false)
                ProgressStateView(view)
            }
            else -> {
                // Every type the delegate reported in getItemViewType is created by the delegate
                // here, so the two must agree on their codes.
                helper.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * One slot is added for the footer only when there is data. For example, 5 items give 6 rows
     * with the footer at position 5, while an empty or null list shows nothing, not even a footer.
     */
    override fun getItemCount(): Int {
        return when {
            !items.isNullOrEmpty() -> items.size + 1
            else -> 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer check must come first: for the last position, items[position] would be
            // out of range.
            position == itemCount - 1 -> {
                101
            }
            items[position].bravimex != null -> {
                COMMENT_VIEW_TYPE
            }
            else -> {
                helper.getViewType(items[position])
            }
        }
    }


    companion object {
        /**
         * Used for comment cards and kept apart from the footer type 101 and from the types the
         * delegate returns.
         */
        const val COMMENT_VIEW_TYPE = 222
    }

    /**
     * Binds one comment card: the game header, the rating, the comment text, the author, the like
     * state and the badge. All click handling goes through the private companion functions below.
     */
    class BravimexCommentViewHolder(var binding: BravimexCommentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            viewModel: BravimexViewModel,
            itemData: CommentItem,
            blockPosition: Int,
            isFromDetail: Boolean,
            basicExposureSource: List<ExposureSource>
        ) {
            val context = binding.root.context
            // The caller binds this holder only for items whose bravimex is non-null, so the
            // assertion holds on that path.
            val comment = itemData.bravimex!!
            val game = comment.game.toGameEntity()

            // Backgrounds and text colours are reapplied on every bind, so a recycled view never
            // keeps colours from another state. The like count colour is set again below according
            // to the vote state.
            binding.gameContainer.background = R.drawable.selector_f8f8f8.getDrawableWithContext(context)
            binding.commentContainer.background = R.drawable.selector_f8f8f8.getDrawableWithContext(context)
            binding.gameNameTv.setTextColor(R.color.title.getColorWithContext(context))
            binding.ratingTv.setTextColor(R.color.text_theme.getColorWithContext(context))
            binding.tagTv.setTextColor(R.color.text_tertiary.getColorWithContext(context))
            binding.bravimexContentTv.setTextColor(R.color.text_3a3a3a.getColorWithContext(context))
            binding.userNameTv.setTextColor(R.color.title.getColorWithContext(context))
            binding.likeCountTv.setTextColor(R.color.text_B3B3B3.getColorWithContext(context))
            binding.gameNameTv.text = comment.game.name
            binding.ratingTv.text = comment.game.star.toString()
            binding.userNameTv.text = comment.comment.user.name
            binding.ratingBar.rating = comment.comment.star.toFloat()
            // A vote count of zero or less shows "0". Positive counts go through formatCountWan.
            binding.likeCountTv.text = if (comment.comment.vote > 0) {
                NumberFormatter.formatCountWan(comment.comment.vote)
            } else {
                "0"
            }
            val commentUser = itemData.bravimex?.comment?.user
            binding.userIcon.setImages(commentUser?.border, commentUser?.icon, commentUser?.auth?.icon)
            // If the content has a <tag>…</tag> section followed by at least one more character,
            // the tags are colourised before wrapping. Otherwise the raw content is wrapped as is.
            // Both branches use the same colour and the same link action.
            val matcher =
                Pattern.compile("""<tag>(\S+)</tag>([\S\s\n]+)""").matcher(comment.comment.content)
            if (matcher.find()) {
                TextHelper.setWrappedText(
                    binding.bravimexContentTv,
                    TextHelper.colorizeTags(comment.comment.content, R.color.text_theme),
                    colorId = R.color.theme_font,
                    action = TextHelper.LinkAction(context, "")
                )
            } else {
                TextHelper.setWrappedText(
                    binding.bravimexContentTv,
                    comment.comment.content,
                    colorId = R.color.theme_font,
                    action = TextHelper.LinkAction(context, "")
                )
            }

            // The event is rebuilt on each bind from the current game and sources. findEvent and
            // the game-detail click both read this stored value.
            itemData.exposureEvent = ExposureEvent.createEvent(
                game,
                basicExposureSource
            )

            GameItemViewHolder.bindSubtitleFull(game, binding.gameSubtitleTv)
            binding.gameContainer.setOnClickListener {
                onItemClick(this@BravimexCommentViewHolder, comment, viewModel, itemData, blockPosition, it)
            }

            binding.gameIconView.setIcon(
                comment.game.icon ?: comment.game.rawIcon,
                comment.game.iconSubscript,
                comment.game.iconFloat
            )

            // Up to the first three tags are joined with "/", so tags A, B, C and D give "A/B/C".
            // When tags is null the text view is left as it was.
            comment.game.tags?.take(3)?.let {
                val sb = StringBuilder()
                for (i in it.indices) {
                    sb.append(it[i].nameOrEmpty)
                    if (i != it.size - 1) {
                        sb.append("/")
                    }
                }
                binding.tagTv.text = sb
            }

            binding.commentContainer.setOnClickListener {
                onReplyClick(comment, basicExposureSource, viewModel, context, this@BravimexCommentViewHolder, blockPosition, it)
            }

            binding.userClickableView.setOnClickListener {
                onUserClick(context, comment, viewModel, it)
            }


            // When the comment is already voted, the like area calls onLikeClick, which asks the
            // view model to unlike. An unvoted comment goes through onUnlikeClick, which animates
            // and then likes.
            if (comment.comment.me.isVoted) {
                binding.likeIv.isChecked = true
                binding.likeCountTv.setTextColor(R.color.text_theme.getColorWithContext(binding.likeCountTv.context))
                binding.likeClickableView.setOnClickListener {
                    onLikeClick(this@BravimexCommentViewHolder, viewModel, comment, blockPosition, it)
                }

            } else {
                binding.likeIv.isChecked = false
                binding.likeCountTv.setTextColor(R.color.text_B3B3B3.getColorWithContext(binding.likeCountTv.context))
                binding.likeClickableView.setOnClickListener {
                    onUnlikeClick(this@BravimexCommentViewHolder, viewModel, comment, blockPosition, it)
                }
            }

            ImageUtils.display(binding.sdvUserBadge, comment.comment.user.badge?.icon)
            // The visibility is driven by whether the user has a badge. The image is loaded just
            // above, from the badge icon or null.
            binding.sdvUserBadge.setVisibleOrHide(comment.comment.user.badge == null)
            binding.sdvUserBadge.setOnClickListener {
                onBadgeClick(context, comment, it)
            }
        }

        /**
         * Colours the count and checks the icon at once, then shows the Lottie view in place of
         * the icon while it plays. When the animation ends, the static icon returns, already in
         * its checked state.
         */
        private fun playLikeAnimation(view: TextView, likeIv: CheckableImageView, likeAnimView: LottieAnimationView) {
            view.setTextColor(R.color.text_theme.getColorWithContext(view.context))
            likeIv.isChecked = true
            likeIv.visibility = View.INVISIBLE
            likeAnimView.visibility = View.VISIBLE
            likeAnimView.setAnimation("lottie/community_vote.json")
            likeAnimView.playAnimation()

            likeAnimView.doOnAnimationEnd {
                likeAnimView.visibility = View.INVISIBLE
                likeIv.visibility = View.VISIBLE
            }
        }

        companion object {
            private fun onItemClick(
                holder: BravimexCommentViewHolder,
                bravimex: BravimexCommentEntity,
                viewModel: BravimexViewModel,
                itemData: CommentItem,
                position: Int,
                view: View
            ) {
                // The event stored during bind is passed to the detail screen, along with the view
                // model's sourceName, which becomes the text "null" when it is absent.
                GameDetailActivity.startGameDetailActivity(
                    holder.binding.root.context,
                    bravimex.game.id,
                    viewModel.sourceName + "",
                    itemData.exposureEvent
                )
                "${position}_${bravimex.game.name}"
                GameBbsTracker.trackShareWallSquareCardClick(bravimex.game.name ?: "", bravimex.game.id, "")
            }

            private fun onReplyClick(
                bravimex: BravimexCommentEntity,
                basicExposureSource: List<ExposureSource>,
                viewModel: BravimexViewModel,
                context: Context,
                holder: BravimexCommentViewHolder,
                position: Int,
                view: View
            ) {
                // The reply screen opens without the keyboard. It receives the comment entity and
                // the exposure sources serialised to JSON, and it is started for a result with
                // request code 223, tagged with the holder's current adapter position.
                RatingReplyActivity.buildIntent(
                        context,
                        bravimex.game.id,
                        null,
                        bravimex.comment.id,
                        bravimex.comment,
                        openKeyboard = false,
                        exposureSource = JsonUtils.toJson(basicExposureSource),
                        path = viewModel.sourceName ?: "",
                        entrance = ""
                    )
                    .let {
                        ActivityResultHelper.INSTANCE.startForResult(
                            holder.binding.root.context,
                            it,
                            223,
                            holder.bindingAdapterPosition
                        )
                    }
                "${position}_${bravimex.game.name}"
                GameBbsTracker.trackShareWallSquareCardClick(bravimex.game.name ?: "", bravimex.game.id, "")
            }

            private fun onUserClick(
                context: Context,
                bravimex: BravimexCommentEntity,
                viewModel: BravimexViewModel,
                view: View
            ) {
                // Opens the comment author's home page, then records the same card-click tracking
                // as the other card clicks.
                GameRouter.openUserHome(context, bravimex.comment.user.id)
                GameBbsTracker.trackShareWallSquareCardClick(bravimex.game.name ?: "", bravimex.game.id, "")
            }

            private fun onLikeClick(
                holder: BravimexCommentViewHolder,
                viewModel: BravimexViewModel,
                bravimex: BravimexCommentEntity,
                position: Int,
                view: View
            ) {
                // The unlike request runs inside invokeIfNotRecent, keyed by the like view's id
                // with a 1000 ms window, and then inside launchEntranceAction. No local UI change
                // is made here.
                invokeIfNotRecent(holder.binding.likeClickableView.id, 1000L) {
                    holder.binding.likeIv.context.launchEntranceAction("") {
                        viewModel.unlikeComment(bravimex.game.id, bravimex.comment.id)
                        "${position}_${bravimex.game.name}"
                    }
                }
            }

            private fun onUnlikeClick(
                holder: BravimexCommentViewHolder,
                viewModel: BravimexViewModel,
                bravimex: BravimexCommentEntity,
                position: Int,
                view: View
            ) {
                // Same guards as the unlike path, but here the like animation plays before the
                // view model is asked to like the comment.
                invokeIfNotRecent(holder.binding.likeClickableView.id, 1000L) {
                    holder.binding.likeIv.context.launchEntranceAction("") {
                        holder.playLikeAnimation(holder.binding.likeCountTv, holder.binding.likeIv, holder.binding.likeAnimView)
                        viewModel.likeComment(bravimex.game.id, bravimex.comment.id)
                        "${position}_${bravimex.game.name}"
                    }
                }
            }

            private fun onBadgeClick(
                context: Context,
                bravimex: BravimexCommentEntity,
                view: View
            ) {
                // Shows the author's badge. When the dialog reports done, it opens that user's
                // badge wall using their id, name and icon.
                DialogHelper.showViewBadgeDialog(context, bravimex.comment.user.badge, object : SimpleCallback {
                    override fun onDone() {
                        "${bravimex.comment.user.name}（${bravimex.comment.user.id}）"
                        GameRouter.openBadgeWall(context, bravimex.comment.user.id, bravimex.comment.user.name, bravimex.comment.user.icon)
                    }
                })
            }
        }
    }
}
