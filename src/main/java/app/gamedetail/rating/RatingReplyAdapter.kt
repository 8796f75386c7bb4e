/*
 * Renders the screen for one rating comment and its replies as a paged list. The rows are a game
 * header, the rated comment, a filter row with the reply count and sort switch, then the replies,
 * with a footer row after all items. Each RatingDraft picks its row kind by which field is set.
 * getItemViewType turns that into a code, and onCreateViewHolder maps the code to a holder. Likes,
 * sorting and retry go through RatingReplyViewModel, while deletes and reports go through
 * CommentReporter, after which the adapter edits its own list. Delete and report read items[0] as
 * the game and items[1] as the comment, and the footer and delete code read index 2 as the filter
 * row, so the list must keep that order.
 */
package app.gamedetail.rating

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import listener.RealNameConfirmListener
import ui.events.SimpleCallback

import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.base.BaseActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.databinding.PieceArticleDetailCommentFilterBinding
import com.gh.gamecenter.databinding.RatingReplyHeadItemBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.entity.RatingReplyEntity
import com.gh.gamecenter.feature.entity.ApkEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.rating.RatingReplyViewModel
import com.gh.gamecenter.gamedetail.rating.RatingDetailCommentItemViewHolder

import app.ui.widget.DrawableFactory

import app.exposure.ExposureLookup

import com.gh.gamecenter.adapter.viewholder.GameViewHolder

import com.gh.common.util.DialogUtils
import app.tracking.TextHelper
import app.extensions.copyToClipboard
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.setBackgroundColorRes
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import com.gh.gamecenter.common.utils.setDrawableStart
import com.gh.gamecenter.common.utils.showPopupWindow as showAutoOrientation
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.getStringById
import com.gh.gamecenter.common.utils.formatCount as toCountString
import com.gh.gamecenter.common.utils.toDrawable

import java.util.ArrayList

import com.gh.gamecenter.common.viewholder.FooterViewHolder

import app.paging.BaseListAdapter
import app.paging.LoadType

import app.route.ReportConstants as ReportDialog

import com.gh.common.util.NumberUtils
import app.utils.ColoredSpanBuilder

import toast.ToastUtils

import account.UserSession as UserManager

import helper.AnalyticsTracker
import app.analytics.DialogHelper
import app.analytics.CommentReporter
import app.analytics.GameRouter
import app.analytics.DownloadItemUtils
import app.analytics.ItemProvider as SyncDataCallback
import app.analytics.ActivityResultHelper as SyncHelper
import app.utils.TimeUtils

import app.crash.ItemViewHolder

/**
 * entrance is used for login prompts, download location and tracking. replyCallback gets a reply
 * when the user taps to answer it, and null when the footer finds no replies while
 * viewModel.expanded is true.
 */
class RatingReplyAdapter(
    context: Context,
    val entrance: String,
    val viewModel: RatingReplyViewModel,
    private val exposureSources: ArrayList<ExposureSource>?,
    val replyCallback: (RatingReplyEntity?) -> Unit
) : BaseListAdapter<RatingDraft>(context),
    ExposureLookup {

    /**
     * Codes for the comment and filter rows. The reply (100), footer (101) and header (102) codes
     * are literals in getItemViewType and onCreateViewHolder, and the two places must stay in
     * step.
     */
    private val commentViewType = 211
    private val filterViewType = 212
    /**
     * Appended as an exposure source, and merged with entrance to give the download location and
     * the game-detail launch path.
     */
    private val pathName: String = "评论详情"
    /**
     * Replaced each time the header row binds. findEvent returns it for any position, and
     * onGameDetailClick forwards it.
     */
    private var exposureEvent: ExposureEvent? = null

    init {
        // Appends to the caller's own list, once per adapter instance, so later exposure events
        // built from it already end with this screen's source.
        exposureSources?.add(ExposureSource(pathName, ""))
    }

    /**
     * Hands the helper a provider that reads a comment by position and refreshes a position on
     * request. Positions at or past items.size return null, which covers the footer, and rows
     * without a comment also return null. Only for request code 224 is the game's isIgnoreComment
     * copied onto the comment before it is returned, with false when there is no game.
     */
    fun syncData(requestCode: Int, intent: Intent?) {
        SyncHelper.INSTANCE.restoreResultData(intent, object : SyncDataCallback<RatingComment> {
            override fun select(position: Int) {
                notifyItemChanged(position)
            }

            override fun getItem(position: Int): RatingComment? {
                if (position >= items.size) {
                    return null
                }
                val comment = items[position].comment
                if (requestCode == 224 && comment != null) {
                    comment.isIgnore = viewModel.game?.isIgnoreComment ?: false
                }
                return comment
            }
        })
    }

    /**
     * When the current list ends in a non-reply row and the new list ends in a reply, the items
     * are copied into a fresh list and fully rebound instead of diffed. Example: current [game,
     * comment], new [game, comment, count, r1] takes this path. Every other case goes to the base
     * diffing.
     */
    override fun submitList(list: List<RatingDraft>?) {
        if (items.size > 0 && items[items.size - 1].reply == null) {
            if (list != null && list.size > 0 && list[list.size - 1].reply != null) {
                items = mutableListOf<RatingDraft>().apply {
                    addAll(list)
                }
                notifyDataSetChanged()
                return
            }
        }
        super.submitList(list)
    }

    override fun getItemViewType(position: Int): Int {
        // The footer sits at items.size, because getItemCount adds one, so items is never indexed
        // for it.
        if (position == itemCount - 1) {
            // footer
            return 101
        }
        val draft = items[position]
        // Checks run in order: a draft carrying both game and comment is treated as a header.
        if (draft.game != null) {
            return 102
        }
        if (draft.comment != null) {
            return commentViewType
        }
        if (draft.count != null) {
            return filterViewType
        }
        // A draft with none of game, comment or count becomes a reply row, and binding then
        // asserts that reply is non-null.
        return 100
    }

    /**
     * Rows holding a comment or a count never match, so the diff replaces them on each update. Two
     * header drafts have null replies and compare equal. Reply rows match by RatingReplyEntity
     * equality.
     */
    override fun areItemsTheSame(oldItem: RatingDraft?, newItem: RatingDraft?): Boolean {
        return if (oldItem?.comment != null || newItem?.comment != null) {
            false
        } else if (oldItem?.count != null || newItem?.count != null) {
            false
        } else {
            oldItem?.reply == newItem?.reply
        }
    }

    override fun areContentsTheSame(oldItem: RatingDraft?, newItem: RatingDraft?): Boolean {
        // Compares reply ids only, so two header rows (both null) always count as unchanged.
        return oldItem?.reply?.id == newItem?.reply?.id
    }

    override fun findEventList(position: Int): List<ExposureEvent>? {
        return null
    }

    override fun findEvent(position: Int): ExposureEvent? {
        return exposureEvent
    }

    /**
     * Dispatches on the holder class created in onCreateViewHolder. Each branch reads the draft
     * field that getItemViewType used to pick that row, with a non-null assertion.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeadViewHolder) {
            val entity = items[position].game!!
            // With caller sources, which already end with this screen's entry from init, those are
            // used. Without them, a fixed two-entry chain is built here.
            exposureEvent = if (exposureSources != null) {
                ExposureEvent.createEvent(entity, exposureSources)
            } else {
                ExposureEvent.createEvent(
                    entity, listOf(
                        ExposureSource("其他", ""),
                        ExposureSource(pathName, "")
                    )
                )
            }
            val payload = exposureEvent?.payload
            if (payload != null) {
                // Stores the comment id in the event payload so exposure and download reports
                // carry it.
                payload.controlLinkDesc = viewModel.commentId
            }
            holder.binding.gameIcon.displayGameIcon(entity)
            holder.binding.gameName.text = entity.name
            // Shows the first apk's version and size, for example version 1.2 and size 50M give
            // "V1.2 | 50M". When there is no apk, the text is empty.
            if (entity.apk.isNullOrEmpty()) {
                holder.binding.gameInfo.text = ""
            } else {
                val apk: ApkEntity = entity.apk[0]
                val content = "V" + apk.version + " | " + apk.size
                holder.binding.gameInfo.text = content
            }
            holder.binding.root.setBackgroundColorRes(R.color.ui_surface)
            holder.binding.gameName.setTextColor(R.color.text_black.toColor(mContext))
            holder.itemView.setOnClickListener { onGameDetailClick(entity, this, it) }
            val downloadButton = holder.binding.gameDownload
            // callback rebinds position 0, the header itself. launchAppProcess logs the button
            // text, and statusCallback logs the "按钮" control through trackEvent.
            DownloadItemUtils.setupDownloadClick(
                mContext,
                downloadButton,
                entity,
                entrance,
                location = BaseActivity.mergeEntranceAndPath(entrance, pathName),
                event = exposureEvent,
                callback = { notifyItemChanged(0) },
                launchAppProcess = { onDownloadClick(entity, downloadButton) },
                forbidden = null,
                statusCallback = { onButtonClick(this) })
            // Wraps the header views in a GameViewHolder so the shared bindDownloadHolder can fill
            // in the button, version tag and subtitle.
            val trackerBuilder = GameViewHolder(holder.binding.root)
            trackerBuilder.downloadButton = holder.binding.gameDownload
            trackerBuilder.tagTv = holder.binding.multiVersionDownloadTv
            trackerBuilder.subtitleTv = holder.binding.gameDesTv
            DownloadItemUtils.bindDownloadHolder(mContext, entity, trackerBuilder)
        } else if (holder is RatingDetailCommentItemViewHolder) {
            val comment = items[position].comment!!
            holder.bindComment(comment, viewModel, position, entrance, pathName)
            val binding = holder.binding
            // The rated comment is always shown fully expanded, and a long press copies its text.
            binding.contentTv.setExpandMaxLines(Int.MAX_VALUE)
            binding.contentTv.setOnLongClickListener { onCommentLongClick(comment, it) }
            val voteTv = binding.likeCountTv
            // Requires login. The local count and voted flag change only inside the view model's
            // success callback, but the analytics events fire at once, whether or not the request
            // succeeds.
            voteTv.setDebouncedClickListener {
                voteTv.context.ifLogin(entrance + "-评论详情-点赞") {
                    if (!comment.me.isVoted) {
                        viewModel.likeComment {
                            binding.likeCountTv.setDrawableStart(R.drawable.comment_vote_select)
                            binding.likeCountTv.setTextColor(R.color.text_theme.toColor(binding.likeCountTv.context))
                            // Example: vote 4 shows 5, then vote is stored as 5 and the item is
                            // marked voted, so a later rebind shows the same state.
                            binding.likeCountTv.text = (comment.vote + 1).toString()
                            comment.vote = comment.vote + 1
                            comment.me.isVoted = true
                        }
                        AnalyticsTracker.trackGameCategoryEvent(
                            "click_game_comment_detail_commet_like",
                            viewModel.game?.id ?: "",
                            viewModel.game?.category ?: ""
                        )
                        trackEvent("点赞评价")
                    } else {
                        viewModel.cancelLike {
                            binding.likeCountTv.setDrawableStart(R.drawable.comment_vote_unselect)
                            binding.likeCountTv.setTextColor(R.color.text_tertiary.toColor(binding.likeCountTv.context))
                            // Example: vote 1 becomes 0, which shows an empty label, matching how
                            // the reply rows hide a zero count.
                            val value = comment.vote - 1
                            val text = if (value == 0) "" else value.toString()
                            binding.likeCountTv.text = text
                            comment.vote = value
                            comment.me.isVoted = false
                        }
                        trackEvent("取消点赞评价")
                    }
                }
            }
        } else if (holder is CommentViewHolder) {
            val replyEntity = items[position].reply!!
            val binding = holder.binding
            // The flag is cleared on first bind so a later rebind does not flash again. The
            // overlay is hidden 3000 ms later through hideView.
            if (replyEntity.isHighlight) {
                replyEntity.isHighlight = false
                binding.highlightBg.visibility = View.VISIBLE
                binding.highlightBg.postDelayed({ hideView(binding.highlightBg) }, 3000)
            }

            binding.root.setBackgroundColor(R.color.ui_surface.toColor(mContext))
            // Only role 1 gets the gradient label. Every other role hides it, which also clears a
            // label left by a recycled view.
            if (replyEntity.role == 1) {
                binding.userLabelTv.visibility = View.VISIBLE
                binding.userLabelTv.text = "客服"
                binding.userLabelTv.background = DrawableFactory.createLeftRightGradientDrawable(
                    ContextCompat.getColor(mContext, R.color.text_4BC7FF),
                    ContextCompat.getColor(mContext, R.color.primary_theme),
                    5f
                )
            } else {
                binding.userLabelTv.visibility = View.GONE
            }
            binding.authTv.goneIf(replyEntity.user.auth == null) {
                binding.authTv.text = replyEntity.user.auth?.text
            }
            binding.extraInfoTv.visibility = View.GONE
            binding.timeTv.visibility = View.VISIBLE
            // Appends the region after the formatted time only when the source has a non-empty
            // regionName, giving "time · region".
            val floorText = if (replyEntity.source != null && replyEntity.source!!.regionName.length > 0) {
                TimeUtils.formatTime(replyEntity.time) + " · " + replyEntity.source!!.regionName
            } else {
                TimeUtils.formatTime(replyEntity.time)
            }
            binding.timeTv.text = floorText
            if (replyEntity.me.isVoted) {
                binding.likeCountTv.setTextColor(R.color.text_theme.toColor(binding.likeCountTv.context))
                binding.likeCountTv.setDrawableStart(R.drawable.comment_vote_select)
            } else {
                binding.likeCountTv.setTextColor(R.color.text_tertiary.toColor(binding.likeCountTv.context))
                binding.likeCountTv.setDrawableStart(R.drawable.comment_vote_unselect)
            }
            // Zero votes show an empty label instead of "0".
            binding.likeCountTv.text = if (replyEntity.vote > 0) NumberUtils.formatCount(replyEntity.vote) else ""
            binding.userIconIv.setImages(
                replyEntity.user.border,
                replyEntity.user.icon,
                replyEntity.user.auth?.icon
            )
            binding.userNameTv.text = replyEntity.user.name
            if (replyEntity.user.badge != null) {
                binding.badgeIv.visibility = View.VISIBLE
                binding.badgeTv.visibility = View.VISIBLE
                ImageUtils.display(binding.badgeIv, replyEntity.user.badge?.icon)
                binding.badgeTv.text = replyEntity.user.badge?.name
            } else {
                binding.badgeIv.visibility = View.GONE
                binding.badgeTv.visibility = View.GONE
            }

            val replyTo = replyEntity.parent
            // A reply to another reply gets the prefix "回复 @name ：" before its content. Only the
            // name part is clickable and opens that user's home. The colour range 0..2 spans the
            // two-character prefix and suffix strings.
            val message: CharSequence = if (replyTo != null) {
                val replyHintText = " @" + replyTo.user.name + " "
                val replyHintSpan = ColoredSpanBuilder("回复")
                    .withColor(binding.root.context, 0, 2, R.color.text_primary)
                    .build()
                val nameSpan = ColoredSpanBuilder(replyHintText)
                    .addClickableSpan(mContext, 0, replyHintText.length, R.color.text_tertiary) {
                        GameRouter.openUserHome(
                            binding.root.context,
                            replyTo.user.id,
                            1,
                            entrance,
                            "游戏评论详情"
                        )
                    }
                    .build()
                val suffixSpan = ColoredSpanBuilder(" ：")
                    .withColor(binding.root.context, 0, 2, R.color.text_primary)
                    .build()
                SpannableStringBuilder()
                    .append(replyHintSpan)
                    .append(nameSpan)
                    .append(suffixSpan)
                    .append(replyEntity.content)
            } else {
                replyEntity.content
            }
            binding.contentTv.setExpandTexts(
                message,
                TextHelper.LinkAction(mContext, entrance)
            )
            binding.badgeIv.setOnClickListener { onBadgeClick(this, replyEntity, it) }
            // The badge label forwards to the badge icon's click, so both open the same badge
            // dialog.
            binding.badgeTv.setOnClickListener { onTargetClick(binding, it) }
            // Requires login. toggleLike gets the reply id and the wanted state. This code does
            // not change replyEntity.vote or me.isVoted itself, and the callback shows whatever
            // vote value the entity holds when it runs.
            binding.likeCountTv.setDebouncedClickListener {
                mContext.ifLogin("游戏详情-评分-评论详情-点赞评论") {
                    if (!replyEntity.me.isVoted) {
                        viewModel.toggleLike(replyEntity.id, true) {
                            binding.likeCountTv.setDrawableStart(R.drawable.comment_vote_select)
                            binding.likeCountTv.setTextColor(R.color.text_theme.toColor(binding.likeCountTv.context))
                            binding.likeCountTv.text = replyEntity.vote.toString()
                        }
                        AnalyticsTracker.trackGameCategoryEvent(
                            "click_game_comment_detail_answer_like",
                            viewModel.game?.id ?: "",
                            viewModel.game?.category ?: ""
                        )
                        trackEvent("回复点赞")
                    } else {
                        viewModel.toggleLike(replyEntity.id, false) {
                            binding.likeCountTv.setDrawableStart(R.drawable.comment_vote_unselect)
                            binding.likeCountTv.setTextColor(R.color.text_tertiary.toColor(binding.likeCountTv.context))
                            val text =
                                if (replyEntity.vote == 0) "" else replyEntity.vote.toString()
                            binding.likeCountTv.text = text
                        }
                        trackEvent("回复取消点赞")
                    }

                }
            }
            // Tapping "回复" or the row body both go through the self-reply check before
            // replyCallback.
            binding.replyTv.text = "回复"
            binding.replyTv.setOnClickListener { onReplyClick(replyEntity, this, it) }
            binding.root.setOnClickListener { onReplyBodyClick(replyEntity, this, it) }
            binding.moreIv.setOnClickListener { onReplyMoreClick(this, replyEntity, it) }
            binding.userIconIv.setOnClickListener { onReplyAvatarClick(this, replyEntity, it) }
            binding.userNameTv.setOnClickListener { onReplyNicknameClick(this, replyEntity, it) }
        } else if (holder is FilterViewHolder) {
            val binding = holder.binding
            binding.root.setBackgroundColorRes(R.color.ui_surface)
            binding.divider.visibility = View.GONE
            binding.commentHintTv.setTextColor(R.color.text_primary.toColor(mContext))
            binding.commentHintCountTv.setTextColor(R.color.text_tertiary.toColor(mContext))
            binding.orderSfv.setContainerBackground(
                R.drawable.button_round_f5f5f5.toDrawable(
                    mContext
                )
            )
            binding.orderSfv.setIndicatorBackground(
                R.drawable.bg_game_collection_sfv_indicator.toDrawable(
                    mContext
                )
            )
            val activeColor = R.color.text_secondary.toColor(mContext)
            val inActiveColor = R.color.text_tertiary.toColor(mContext)
            binding.orderSfv.setColors(activeColor, inActiveColor)
            binding.commentHintTv.text = "全部回复"
            val value = items[position].count
            // A null count leaves the count label with null text, and toCountString formats the
            // rest.
            val totalText = if (value != null) {
                value.toCountString()
            } else {
                null
            }
            binding.commentHintCountTv.text = totalText
            // The two options are set only while the control is empty, so rebinding keeps the
            // user's current selection.
            if (binding.orderSfv.itemList.isEmpty()) {
                binding.orderSfv.setItems(listOf("正序", "倒序"), 0)
            }
            binding.orderSfv.setOnCheckedCallback { onSortChanged(this, it) }
        } else if (holder is FooterViewHolder) {
            val footer = holder
            holder.itemView.setBackgroundColor(R.color.ui_surface.toColor(mContext))
            // State priority: network error first, then loading, then finished, then idle. Only
            // the error state makes the footer clickable, and a tap there triggers a retry load.
            if (isNetworkError) {
                footer.loadingBar.visibility = View.GONE
                footer.hintView.setText(R.string.loading_failed_retry)
                footer.itemView.isClickable = true
                footer.itemView.setOnClickListener { onRetryClick(this, it) }
            } else if (isLoading) {
                footer.loadingBar.visibility = View.VISIBLE
                footer.hintView.setText(R.string.loading)
                footer.itemView.isClickable = false
            } else if (isOver) {
                // In the finished state, a count row at index 2 means replies exist, so the end
                // hint shows. Otherwise the empty prompt shows, and if viewModel.expanded is set,
                // replyCallback(null) runs on each bind in this state.
                if (items.size > 2 && items[2].count != null) {
                    footer.loadingBar.visibility = View.GONE
                    footer.hintView.setText(R.string.load_over_hint)
                    footer.itemView.isClickable = false
                } else {
                    footer.loadingBar.visibility = View.GONE
                    footer.hintView.setText("这里还没有回复，说点什么吧~")
                    footer.itemView.isClickable = false
                    val load = viewModel.expanded
                    if (load) {
                        replyCallback(null)
                    }
                }
            } else {
                footer.loadingBar.visibility = View.GONE
                footer.hintView.setText(R.string.loading_more_hint)
                footer.itemView.isClickable = false
            }
        }
    }

    /**
     * Codes 100 and 211 inflate the same layout but produce different holders, and so take
     * different bind branches. Any other code throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 102) {
            val binding =
                RatingReplyHeadItemBinding.bind(
                    inflater.inflate(
                        R.layout.rating_reply_head_item,
                        parent,
                        false
                    )
                )
            holder = HeadViewHolder(binding)
        } else if (viewType == commentViewType) {
            val binding =
                ItemArticleDetailCommentBinding.bind(
                    inflater.inflate(
                        R.layout.item_article_detail_comment,
                        parent,
                        false
                    )
                )
            holder =
                RatingDetailCommentItemViewHolder(
                    binding,
                    entrance
                )
        } else if (viewType == filterViewType) {
            val binding =
                PieceArticleDetailCommentFilterBinding.bind(
                    inflater.inflate(
                        R.layout.piece_article_detail_comment_filter,
                        parent,
                        false
                    )
                )
            holder = FilterViewHolder(binding)
        } else if (viewType == 100) {
            val binding =
                ItemArticleDetailCommentBinding.bind(
                    inflater.inflate(
                        R.layout.item_article_detail_comment,
                        parent,
                        false
                    )
                )
            holder = CommentViewHolder(binding)
        } else if (viewType == 101) {
            val view =
                inflater.inflate(
                    R.layout.refresh_footerview,
                    parent,
                    false
                )
            holder =
                FooterViewHolder(view)
        } else {
            throw IllegalStateException("item view type not found")
        }
        return holder
    }

    /**
     * The footer row is added only when there are items, so an empty list shows no rows at all,
     * not even a loading footer.
     */
    override fun getItemCount(): Int {
        return if (items.size > 0) {
            items.size + 1
        } else {
            0
        }
    }

    /**
     * Runs from the delayed highlight callback. Any throwable from changing visibility is
     * swallowed.
     */
    private fun hideView(binding: View) {
        try {
            binding.visibility = View.GONE
        } catch (_: Throwable) {
        }
    }

    /**
     * Logs the click, then opens game detail with the merged entrance path and the header's latest
     * exposure event. Like the other click helpers, it gets the adapter passed in explicitly as
     * this.
     */
    private fun onGameDetailClick(entity: GameEntity, adapter: RatingReplyAdapter, view: View) {
        AnalyticsTracker.trackGameCategoryEvent(
            "click_game_comment_detail_game",
            entity.id,
            entity.category
        )
        adapter.trackEvent("游戏详情")
        GameDetailActivity.startGameDetailActivity(
            adapter.mContext,
            entity,
            BaseActivity.mergeEntranceAndPath(adapter.entrance, adapter.pathName),
            adapter.exposureEvent
        )
    }

    /**
     * Shows the user's badge in a dialog. Confirming it opens that user's badge wall.
     */
    private fun onBadgeClick(
        adapter: RatingReplyAdapter,
        replyEntity: RatingReplyEntity,
        view: View
    ) {
        DialogHelper.showViewBadgeDialog(adapter.mContext, replyEntity.user.badge, object : SimpleCallback {
            override fun onDone() {
                "${replyEntity.user.name}（${replyEntity.user.id}）"
                GameRouter.openBadgeWall(
                    adapter.mContext,
                    replyEntity.user.id,
                    replyEntity.user.name,
                    replyEntity.user.icon
                )
            }
        })
    }

    /**
     * Opens the replier's profile and logs with the user id, using an empty string when the id is
     * null.
     */
    private fun onReplyAvatarClick(
        adapter: RatingReplyAdapter,
        replyEntity: RatingReplyEntity,
        view: View
    ) {
        GameRouter.openUserHome(adapter.mContext, replyEntity.user.id)
        AnalyticsTracker.trackGameCategoryEvent(
            "click_game_comment_detail_answer_profile_photo",
            adapter.viewModel.game?.id ?: "",
            adapter.viewModel.game?.category ?: "",
            replyEntity.user.id ?: ""
        )
        adapter.trackEvent("回复者用户信息")
    }

    /**
     * Same navigation as a tap on the avatar, only the analytics event name differs.
     */
    private fun onReplyNicknameClick(
        adapter: RatingReplyAdapter,
        replyEntity: RatingReplyEntity,
        view: View
    ) {
        GameRouter.openUserHome(adapter.mContext, replyEntity.user.id)
        AnalyticsTracker.trackGameCategoryEvent(
            "click_game_comment_detail_answer_nickname",
            adapter.viewModel.game?.id ?: "",
            adapter.viewModel.game?.category ?: "",
            replyEntity.user.id ?: ""
        )
        adapter.trackEvent("回复者用户信息")
    }

    private fun onTargetClick(binding: ItemArticleDetailCommentBinding, view: View) {
        binding.badgeIv.performClick()
    }

    /**
     * A reply by the signed-in user is refused with a toast, since users can't reply to
     * themselves. Otherwise the reply goes to replyCallback and the tap is logged.
     */
    private fun onReplyClick(
        replyEntity: RatingReplyEntity,
        adapter: RatingReplyAdapter,
        view: View
    ) {
        val replier = replyEntity.user.id
        if (replier == UserManager.getInstance().userId) {
            ToastUtils.showToast(adapter.mContext, "不能回复自己")
            return
        }
        adapter.replyCallback(replyEntity)
        AnalyticsTracker.trackGameCategoryEvent(
            "click_game_comment_detail_answer",
            adapter.viewModel.game?.id ?: "",
            adapter.viewModel.game?.category ?: ""
        )
        adapter.trackEvent("回复回复")
    }

    /**
     * Same check and callback as onReplyClick, only the logged control name differs.
     */
    private fun onReplyBodyClick(
        replyEntity: RatingReplyEntity,
        adapter: RatingReplyAdapter,
        view: View
    ) {
        val replier = replyEntity.user.id
        if (replier == UserManager.getInstance().userId) {
            ToastUtils.showToast(adapter.mContext, "不能回复自己")
            return
        }
        adapter.replyCallback(replyEntity)
        AnalyticsTracker.trackGameCategoryEvent(
            "click_game_comment_detail_answer",
            adapter.viewModel.game?.id ?: "",
            adapter.viewModel.game?.category ?: ""
        )
        adapter.trackEvent("回复正文")
    }

    /**
     * The owner of a reply gets a delete option, while others get a report option instead.
     */
    private fun onReplyMoreClick(
        adapter: RatingReplyAdapter,
        replyEntity: RatingReplyEntity,
        view: View
    ) {
        adapter.showPopupMenu(view, replyEntity.user.id == UserManager.getInstance().userId) {
            onPopupOptionClick(adapter, replyEntity, it)
        }
        adapter.trackEvent("回复展开右上角")
    }

    /**
     * Only positions 0 and 1 are handled, and any other value is ignored.
     */
    private fun onSortChanged(adapter: RatingReplyAdapter, position: Int) {
        when (position) {
            0 -> {
                adapter.viewModel.updateSortValue("time:1")
                adapter.trackEvent("正序")
            }

            1 -> {
                adapter.viewModel.updateSortValue("time:-1")
                adapter.trackEvent("倒序")
            }
        }
    }

    private fun onRetryClick(adapter: RatingReplyAdapter, view: View) {
        adapter.viewModel.loadData(LoadType.RETRY)
    }

    private fun onDownloadClick(entity: GameEntity, downloadButton: DownloadButton) {
        AnalyticsTracker.logDownloadButtonClick(
            entity.id,
            entity.category,
            downloadButton.text
        )
    }

    private fun onButtonClick(adapter: RatingReplyAdapter) {
        adapter.trackEvent("按钮")
    }

    /**
     * Copies the comment with every <tag ...>...</tag> block removed. The lazy match removes each
     * block on its own rather than everything between the first and last tag. Returning true
     * consumes the long press.
     */
    private fun onCommentLongClick(comment: RatingComment, view: View): Boolean {
        val content = comment.content
        val pattern = Regex("<tag[^>]*?>[\\s\\S]*?<\\/tag>")
        pattern.replace(content, "").copyToClipboard()
        return true
    }

    private fun onPopupOptionClick(
        adapter: RatingReplyAdapter,
        replyEntity: RatingReplyEntity,
        it: String
    ) {
        // The labels compared here must match the strings built in showPopupMenu. The tracking
        // call runs even when the login prompt or the confirm dialog is dismissed.
        when (it) {
            "复制" -> {
                val content = replyEntity.content
                val pattern = Regex("<tag[^>]*?>[\\s\\S]*?<\\/tag>")
                pattern.replace(content, "").copyToClipboard()
                adapter.trackEvent("回复右上角-复制")
            }

            "投诉" -> {
                adapter.mContext.ifLogin("游戏详情-评分-评论详情- 投诉评论") {
                    adapter.reportReplyAction(replyEntity)
                }
                adapter.trackEvent("回复右上角-投诉")
            }

            "删除" -> {
                DialogUtils.showConfirmDialog(
                    adapter.mContext,
                    getStringById(R.string.delete_game_comment_reply)
                ) { adapter.deleteReplyAction(replyEntity) }
                adapter.trackEvent("回复右上角-删除")
            }
        }
    }

    /**
     * Builds the request from the game at index 0 and the comment at index 1. The local list is
     * trimmed only in the success callback.
     */
    private fun deleteReplyAction(replyEntity: RatingReplyEntity) {
        val gid = items[0].game!!.id
        val commentId = items[1].comment!!.id
        val replyId = replyEntity.id
        CommentReporter.INSTANCE.deleteReply(
            gid,
            commentId,
            replyId
        ) {
            removeReplyAfterDelete(replyEntity)
        }
    }

    /**
     * Finds the reply row by id, removes it, lowers the view model's reply total and lowers the
     * count on the filter row at index 2. Example: a count of 1 drops to 0, so the filter row is
     * removed too. The footer then no longer finds a count at index 2 and shows the empty prompt.
     */
    private fun removeReplyAfterDelete(replyEntity: RatingReplyEntity) {
        val index = items.indexOfFirst { draft -> draft.reply?.id == replyEntity.id }
        items.removeAt(index)
        notifyItemRemoved(index)
        val comment = viewModel.comment
        if (comment != null) {
            comment.reply = comment.reply - 1
        }
        val reply = items[2]
        reply.count = items[2].count?.minus(1)
        if (items[2].count == 0) {
            items.removeAt(2)
            notifyItemRemoved(2)
        } else {
            notifyItemChanged(2)
        }
    }

    /**
     * Picking "其他原因" sends the typed reason, and any other choice sends its own label. The game
     * and comment ids come from positions 0 and 1, read when the dialog returns.
     */
    private fun reportReplyAction(reply: RatingReplyEntity) {
        DialogHelper.showReportReasonDefault(
            mContext,
            ReportDialog.REPORT_LIST.toList() as ArrayList<String>
        ) { singleChoice, otherReason ->
            val gid = items[0].game!!.id
            val commentId = items[1].comment!!.id
            val reason = if (singleChoice == "其他原因") {
                otherReason
            } else {
                singleChoice
            }
            CommentReporter.INSTANCE.reportReply(
                gid,
                commentId,
                reply.id,
                reason!!
            )
        }
    }

    /**
     * Builds one option view per label inside a popup. The transparent background with focusable
     * and outside-touch set lets a tap outside dismiss it. Each option runs the callback before
     * dismissing the window.
     */
    private fun showPopupMenu(
        rightTopMenuBtn: View,
        isOwner: Boolean,
        optionCallBack: (String) -> Unit
    ) {
        val menu: List<String> = if (isOwner) {
            arrayListOf("复制", "删除")
        } else {
            arrayListOf("复制", "投诉")
        }
        val context = rightTopMenuBtn.context
        val layoutInflater = LayoutInflater.from(context)
        val container = layoutInflater.inflate(R.layout.layout_popup_container, null)
        val window = PopupWindow(
            container,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setTouchable(true)
        window.setFocusable(true)
        window.setOutsideTouchable(true)
        val options = container.findViewById<LinearLayout>(R.id.container)
        menu.forEach {
            val text = it
            val optionView = layoutInflater.inflate(
                R.layout.layout_popup_option_item,
                options,
                false
            )
            options.addView(optionView)
            optionView.findViewById<TextView>(R.id.hint_text).text = it
            optionView.setOnClickListener { v ->
                optionCallBack(text)
                window.dismiss()
            }
        }
        window.showAutoOrientation(rightTopMenuBtn)
    }

    /**
     * location comes from extraParams["location"] when present, otherwise "安利墙" when entrance
     * contains that text, otherwise "其他". sort and filter are read from extraParams only when
     * location is "全部评价", otherwise they are empty. Null values are sent as empty strings.
     */
    private fun trackEvent(controlName: String) {
        val additionTrackMap = viewModel.extraParams
        val location = when {
            additionTrackMap.containsKey("location") -> {
                additionTrackMap["location"] as String?
            }

            entrance.contains("安利墙") -> {
                "安利墙"
            }

            else -> {
                "其他"
            }
        }

        val sort = when (location == "全部评价") {
            true -> {
                additionTrackMap["sort"] as String?
            }

            else -> {
                ""
            }
        }

        val filter = when (location == "全部评价") {
            true -> {
                additionTrackMap["filter"] as String?
            }

            else -> {
                ""
            }
        }

        AnalyticsTracker.logCommentDetailClick(
            location ?: "",
            sort ?: "",
            filter ?: "",
            controlName,
            viewModel.game?.id ?: "",
            viewModel.game?.name ?: "",
            viewModel.commentId ?: ""
        )
    }

    /**
     * These holders only carry their view binding. onBindViewHolder matches on the holder class
     * and reaches child views through it.
     */
    inner class HeadViewHolder(val binding: RatingReplyHeadItemBinding) :
        ItemViewHolder<Any>(binding.root)

    inner class CommentViewHolder(val binding: ItemArticleDetailCommentBinding) :
        ItemViewHolder<Any>(binding.root)

    inner class FilterViewHolder(val binding: PieceArticleDetailCommentFilterBinding) :
        ItemViewHolder<Any>(binding.root)
}
