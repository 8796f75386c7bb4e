/*
 * Drives the list on a rating comment's detail page: a game header, the rated comment, a section
 * row with the reply count and a sort switch, the replies, and a footer showing load state. Rows
 * come from mEntityList of RatingDraft, and getItemViewType picks a row kind by which draft field
 * is set, checked in the order game, comment, count, then reply. Taps on likes, replies, menus and
 * sort go to RatingReplyViewModel, and most also go through trackClick for analytics. Several
 * handlers read fixed indexes, so they rely on the game at index 0, the comment at index 1 and the
 * count section at index 2.
 */
package com.gh.gamecenter.gamedetail.rating

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import listener.RealNameConfirmListener
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import app.tracking.TextHelper
import app.extensions.copyToClipboard
import com.gh.gamecenter.common.utils.formatCount
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getStringById
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.common.utils.setBackgroundColorRes
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import com.gh.gamecenter.common.utils.setExpandableText
import com.gh.gamecenter.common.utils.setLeftDrawableById
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.showPopupWindow
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.databinding.PieceArticleDetailCommentFilterBinding
import com.gh.gamecenter.databinding.RatingReplyHeadItemBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.entity.RatingReplyEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import constant.Constants
import app.analytics.DialogHelper
import app.ui.widget.DrawableFactory
import com.gh.common.exposure.IExposable
import app.utils.NumberFormatter
import format.SpanTextBuilder
import helper.ActivityNavigator
import helper.AnalyticsTracker
import helper.DownloadHelper
import app.analytics.GameRouter
import app.analytics.ArticleUiUtils
import com.gh.common.util.DialogUtils
import helper.ReportTracker
import com.gh.gamecenter.floatingwindow.ResultCallback
import app.gamedetail.rating.RatingDraft
import app.paging.LoadType
import toast.ToastUtils
import account.UserSession

/**
 * entrance is merged with path for navigation and tracking; replyCallback gets the reply the user
 * wants to answer, or null when the empty footer binds in topCommentMode.
 */
class RatingReplyAdapter(
    context: Context,
    val entrance: String,
    val viewModel: RatingReplyViewModel,
    private val exposureSources: ArrayList<ExposureSource>?,
    val replyCallback: (reply: RatingReplyEntity?) -> Unit
) : ListAdapter<RatingDraft>(context), IExposable {

    /**
     * View type ids for the comment row and the sort section. The header, footer and plain reply
     * rows use the literal ids 102, 101 and 100 in both getItemViewType and onCreateViewHolder, so
     * those two places must change together.
     */
    private val replyItemViewType = 211
    private val filterItemViewType = 212
    /**
     * Page label used as the exposure source, as the path merged into entrance, and as the path
     * when opening user homes.
     */
    private val path = "评论详情"
    /**
     * Set each time the header row binds, then returned by getExposureEvent for every position and
     * handed to the game detail screen and download button; null until the header has been bound.
     */
    private var exposureEvent: ExposureEvent? = null

    init {
        // Adds this page to the caller's exposure source list, so the list passed in grows by one
        // entry for each adapter built with it; the header later uses that list as it stands.
        exposureSources?.add(ExposureSource(path, ""))
    }

    inner class RatingReplyHeadItemViewHolder(val binding: RatingReplyHeadItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)

    inner class RatingReplyItemViewHolder(val binding: ItemArticleDetailCommentBinding) : BaseRecyclerViewHolder<Any>(binding.root)

    inner class ListSectionItemViewHolder(val binding: PieceArticleDetailCommentFilterBinding) : BaseRecyclerViewHolder<Any>(binding.root)

    /**
     * Rows where neither side carries a comment or a count are compared by their reply, so the
     * header and reply rows can count as unchanged. Any row with a comment or count on either side
     * is reported as changed and rebinds on every diff.
     */
    override fun areContentsTheSame(oldItem: RatingDraft?, newItem: RatingDraft?): Boolean {
        if (oldItem?.comment == null && newItem?.comment == null && oldItem?.count == null && newItem?.count == null) {
            return oldItem?.reply == newItem?.reply
        }
        return false
    }

    /**
     * Matches rows by reply id. The header, comment and section rows have no reply, so null equals
     * null and they match one another.
     */
    override fun areItemsTheSame(oldItem: RatingDraft?, newItem: RatingDraft?): Boolean {
        return oldItem?.reply?.id == newItem?.reply?.id
    }

    /**
     * Passes a callback to ActivityNavigator.handleResult so a returned result can read and
     * refresh the comment at a given position.
     */
    fun onCommentResult(resultCode: Int, intent: Intent?) {
        ActivityNavigator.handleResult(intent, object : ResultCallback<RatingComment?> {
            override fun onItemChanged(position: Int) {
                notifyItemChanged(position)
            }

            override fun getItemData(position: Int): RatingComment? {
                // A position past the end of the list yields null instead of throwing.
                if (position >= mEntityList.size) return null
                val item = mEntityList[position].comment
                // Only for result code 224, the comment's ignore flag is copied from the game's
                // ignoreComment, with false when the game is not loaded.
                if (resultCode == 224 && item != null) {
                    item.ignore = viewModel.game?.ignoreComment ?: false
                }
                return item
            }
        })
    }

    /**
     * Sends one analytics click carrying the label and the page context taken from the view model.
     */
    private fun trackClick(label: String) {
        // Location comes from extraParams when it has the key, otherwise from the entrance text,
        // and otherwise falls back to a fixed default.
        val location = when {
            viewModel.extraParams.containsKey("location") -> viewModel.extraParams["location"] as String?
            entrance.contains("安利墙") -> "安利墙"
            else -> "其他"
        }

        // Sort and rating filter are sent only when the location is the all-ratings value; any
        // other location sends empty strings for both.
        val sort = if (location == "全部评价") viewModel.extraParams["sort"] as String? ?: "" else ""
        val rating = if (location == "全部评价") viewModel.extraParams["filter"] as String? ?: "" else ""

        AnalyticsTracker.logCommentDetailClick(
            location = location ?: "",
            commentSort = sort,
            commentTag = rating,
            label = label,
            gameId = viewModel.game?.id ?: "",
            gameName = viewModel.game?.name ?: "",
            comment_id = viewModel.commentId ?: ""
        )
    }

    /**
     * One extra slot is added for the footer, so five drafts give six rows with the footer at
     * position 5. An empty list gives zero rows and no footer at all.
     */
    override fun getItemCount(): Int {
        return if (mEntityList.size > 0) {
            mEntityList.size + 1
        } else {
            0
        }
    }

    override fun getExposureEvent(position: Int): ExposureEvent? {
        return exposureEvent
    }

    /**
     * The footer test comes first because its position has no draft behind it;
     * mEntityList[itemCount - 1] would be out of range. A draft with no game, comment or count is
     * treated as a reply row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == itemCount - 1 -> 101
            mEntityList[position].game != null -> 102
            mEntityList[position].comment != null -> replyItemViewType
            mEntityList[position].count != null -> filterItemViewType
            else -> 100
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RatingReplyHeadItemViewHolder) {
            // The header row is bound by mEntityList[position].game, which getItemViewType
            // guarantees is set for type 102.
            val entity = mEntityList[position].game!!
            // Without caller sources, a fixed two-entry list is used instead: a default source
            // followed by this page.
            val sourceList = exposureSources ?: listOf(ExposureSource("其他", ""), ExposureSource(path, ""))
            // The event is rebuilt on each bind and tagged with the comment id, so later clicks
            // and downloads carry the latest header data.
            exposureEvent = ExposureEvent.createEvent(entity, sourceList)
            exposureEvent?.payload?.controlLinkDesc = viewModel.commentId

            holder.binding.gameIcon.displayGameIcon(entity)
            holder.binding.gameName.text = entity.name
            // Shows the first apk's version and size, such as "V2.1 | 50MB"; a game with no apk
            // shows an empty line.
            holder.binding.gameInfo.text = if (entity.apk.isNullOrEmpty()) "" else "V${entity.apk[0].version} | ${entity.apk[0].size}"

            holder.binding.root.setBackgroundColorRes(R.color.background)
            holder.binding.gameName.setTextColor(getColorByIdWithContext(R.color.text_theme, mContext))

            holder.itemView.setOnClickListener {
                AnalyticsTracker.trackGameCategoryEvent("click_game_comment_detail_game", entity.id, entity.category)
                trackClick("游戏详情")
                GameDetailActivity.startGameDetailActivity(
                    mContext,
                    entity,
                    BaseActivity.mergeEntranceAndPath(entrance, path),
                    exposureEvent
                )
            }

            DownloadHelper.bindDownloadButton(
                context = mContext,
                downloadButton = holder.binding.gameDownload,
                gameEntity = entity,
                mConcernState = 0,
                adapter = this,
                entrance = entrance,
                path = BaseActivity.mergeEntranceAndPath(entrance, path),
                exposureEvent = exposureEvent,
                singleHacksButtonCallback = { AnalyticsTracker.logDownloadButtonClick(entity.id, entity.category, holder.binding.gameDownload.text) },
                singleHacksFinishCallback = null,
                clickCallback = {trackClick("按钮")}
            )
            // Wraps the header views in a GameViewHolder so the shared download helper can refresh
            // the button, tag and lottie tip for the game's current download state.
            val viewHolder = GameViewHolder(holder.binding.root)
            viewHolder.downloadButton = holder.binding.gameDownload
            viewHolder.tagTv = holder.binding.gameTag
            viewHolder.lottieView = holder.binding.downloadTipsLottie
            DownloadHelper.refreshDownloadState(mContext, entity, viewHolder)
        } else if (holder is RatingDetailCommentItemViewHolder) {
            val comment = mEntityList[position].comment!!
            holder.bindComment(comment, viewModel, position, entrance, path)

            holder.binding.run {
                // The detail page shows the comment in full instead of folding it.
                contentTv.setExpandMaxLines(Int.MAX_VALUE)

                contentTv.setOnLongClickListener {
                    var text = comment.content
                    // Removes each <tag ...>...</tag> span, including the text between the tags,
                    // before the content goes to the clipboard.
                    text = Regex("<tag[^>]*?>[\\s\\S]*?<\\/tag>").replace(text, "")

                    copyToClipboard(text)
                    true
                }

                likeCountTv.setDebouncedClickListener {
                    // openEntrance wraps the action with the entrance label, and the like logic
                    // runs inside its block.
                    likeCountTv.context.openEntrance(entrance + "-评论详情-点赞") {
                        // The like state is read from comment.me.isVoted, so the same tap likes or
                        // unlikes depending on the current state.
                        if (!comment.me.isVoted) {
                            viewModel.likeComment {
                                likeCountTv.setLeftDrawableById(R.drawable.comment_vote_select)
                                likeCountTv.setTextColor(getColorByIdWithContext(R.color.theme_font, likeCountTv.context))
                                // The label shows vote + 1 before the field is updated; the field
                                // then gets the same number, so the view and model agree: 4 votes
                                // become "5".
                                likeCountTv.text = (comment.vote + 1).toString()

                                comment.vote = comment.vote + 1
                                comment.me.isVoted = true
                            }
                            AnalyticsTracker.trackGameCategoryEvent("click_game_comment_detail_commet_like", viewModel.game?.id ?: "", viewModel.game?.category ?: "")
                            trackClick("点赞评价")
                        } else {
                            // On cancel, 1 vote becomes 0 and the label goes blank instead of
                            // showing "0", matching how reply rows show a zero count.
                            viewModel.cancelLike {
                                likeCountTv.setLeftDrawableById(R.drawable.comment_vote_unselect)
                                likeCountTv.setTextColor(getColorByIdWithContext(R.color.text_title, likeCountTv.context))
                                val newCount = comment.vote - 1
                                likeCountTv.text = if (newCount == 0) "" else newCount.toString()

                                comment.vote = newCount
                                comment.me.isVoted = false
                            }
                            trackClick("取消点赞评价")
                        }
                    }
                }
            }
        } else if (holder is RatingReplyItemViewHolder) {
            val reply = mEntityList[position].reply!!

            holder.binding.run {
                // 高亮提示 3 秒后隐藏
                if (reply.highlight) {
                    // The flag is cleared first so that a later rebind of this row does not show
                    // the highlight again.
                    reply.highlight = false
                    highlightView.isVisible = true
                    // The hide runs three seconds later on a view that may have been recycled;
                    // runCatching keeps a failure there from throwing.
                    highlightView.postDelayed({ highlightView.runCatching { isVisible = false } }, 3_000)
                }

                root.setBackgroundColor(getColorByIdWithContext(R.color.background, mContext))
                // Replies of type 1 get a staff label with a left-to-right gradient background;
                // other types hide the label.
                if (reply.type == 1) {
                    labelTv.isVisible = true
                    labelTv.text = "客服"
                    labelTv.background = DrawableFactory.createLeftRightGradientDrawable(
                        ContextCompat.getColor(mContext, com.gh.gamecenter.R.color.text_4BC7FF),
                        ContextCompat.getColor(mContext, R.color.transparent),
                        5f
                    )
                } else {
                    labelTv.isGone = true
                }

                // The auth text is filled from reply.user.auth inside the visibility callback,
                // which reads it with a safe call.
                authTv.setVisibilityWithCallback(reply.user.auth == null) {
                    authTv.text = reply.user.auth?.text
                }
                subtitleTv.isGone = true

                timeTv.isVisible = true
                // The relative time stands alone when the region is missing or has an empty name;
                // otherwise the region is appended after " · ".
                timeTv.text = if (null == reply.region || reply.region.name.isEmpty()) {
                    "${ArticleUiUtils.formatRelativeTime(reply.time)}"
                } else {
                    "${ArticleUiUtils.formatRelativeTime(reply.time)} · ${reply.region.name}"
                }

                if (reply.me.isVoted) {
                    likeCountTv.setTextColor(getColorByIdWithContext(R.color.theme_font, likeCountTv.context))
                    likeCountTv.setLeftDrawableById(R.drawable.comment_vote_select)
                } else {
                    likeCountTv.setTextColor(getColorByIdWithContext(R.color.text_title, likeCountTv.context))
                    likeCountTv.setLeftDrawableById(R.drawable.comment_vote_unselect)
                }
                // Zero votes show an empty label; positive counts go through NumberFormatter.
                likeCountTv.text = if (reply.vote > 0) NumberFormatter.format(reply.vote) else ""
                // The avatar is drawn from the icon border, the icon and the auth badge icon,
                // where any of them may be absent.
                userIconView.display(reply.user.iconBorder, reply.user.icon, reply.user.auth?.icon)
                userNameTv.text = reply.user.name

                // The badge icon and name are shown or hidden together, and tapping either opens
                // the same badge dialog.
                if (reply.user.badge != null) {
                    badgeIv.isVisible = true
                    ImageUtils.loadImage(badgeIv, reply.user.badge?.icon)
                    badgeTv.isVisible = true
                    badgeTv.text = reply.user.badge?.name
                } else {
                    badgeIv.isGone = true
                    badgeTv.isGone = true
                }

                // A reply to another reply is prefixed with the reply word, the parent author's
                // name as a link to their home page, and a full-width colon; a top-level reply
                // shows its content unchanged.
                val parent = reply.parent
                val replyText = when {
                    parent != null -> {
                        val text = " @${parent.user.name} "
                        // Colors characters 0 to 2 of the prefix; the name span is clickable over
                        // its whole length, including the spaces around it.
                        SpanTextBuilder("回复")
                            .color(root.context, 0, 2, R.color.text_primary)
                            .build()
                            .append(
                                SpanTextBuilder(text)
                                    .click(mContext, 0, text.length, R.color.text_title) {
                                        GameRouter.openUserHome(root.context, parent.user.id, 1, entrance, "游戏评论详情")
                                    }
                                    .build()
                            )
                            .append(
                                SpanTextBuilder(" ：")
                                    .color(root.context, 0, 2, R.color.text_primary)
                                    .build()
                            )
                            .append(reply.content)
                    }

                    else -> reply.content
                }

                // Links inside the text are handled by TextHelper.LinkAction with this entrance.
                contentTv.setExpandableText(replyText, urlHandler = TextHelper.LinkAction(mContext, entrance))

                badgeIv.setOnClickListener {
                    DialogUtils.showBadgeDialog(mContext, reply.user.badge, object : RealNameConfirmListener {
                        override fun onConfirm() {
                            GameRouter.openBadgeWall(
                                mContext,
                                reply.user.id,
                                reply.user.name,
                                reply.user.icon
                            )
                        }
                    })
                }

                // The badge name forwards to the icon's listener, so both open the same dialog.
                badgeTv.setOnClickListener { badgeIv.performClick() }

                likeCountTv.setDebouncedClickListener {
                    mContext.openEntrance("游戏详情-评分-评论详情-点赞评论") {
                        // Like and unlike go through viewModel.toggleLike with the reply id and
                        // the new state, and the label is updated only inside its success
                        // callback.
                        if (!reply.me.isVoted) {
                            viewModel.toggleLike(reply.id, true) {
                                this@run.likeCountTv.setLeftDrawableById(R.drawable.comment_vote_select)
                                this@run.likeCountTv.setTextColor(getColorByIdWithContext(R.color.theme_font, this@run.likeCountTv.context))
                                // The label shows reply.vote as it stands when the callback runs;
                                // unlike the comment row, this code does not change reply.vote
                                // itself.
                                this@run.likeCountTv.text = reply.vote.toString()
                            }
                            AnalyticsTracker.trackGameCategoryEvent("click_game_comment_detail_answer_like", viewModel.game?.id ?: "", viewModel.game?.category ?: "")
                            trackClick("回复点赞")
                        } else {
                            viewModel.toggleLike(reply.id, false) {
                                this@run.likeCountTv.setLeftDrawableById(R.drawable.comment_vote_unselect)
                                this@run.likeCountTv.setTextColor(getColorByIdWithContext(R.color.text_title, this@run.likeCountTv.context))
                                // A count of zero leaves the label blank, the same rule used when
                                // the row binds.
                                this@run.likeCountTv.text = if (reply.vote == 0) "" else reply.vote.toString()
                            }
                            trackClick("回复取消点赞")
                        }
                    }
                }

                replyTv.text = "回复"
                // The reply link and the row body both hand the reply to replyCallback; a reply by
                // the signed-in user shows a toast instead.
                replyTv.setOnClickListener {
                    if (reply.user.id != UserSession.getInstance().userId) {
                        this@RatingReplyAdapter.replyCallback.invoke(reply)
                        AnalyticsTracker.trackGameCategoryEvent("click_game_comment_detail_answer", viewModel.game?.id ?: "", viewModel.game?.category ?: "")
                        trackClick("回复回复")
                    } else {
                        ToastUtils.showToast(mContext, "不能回复自己")
                    }

                }

                root.setOnClickListener {
                    if (reply.user.id != UserSession.getInstance().userId) {
                        this@RatingReplyAdapter.replyCallback.invoke(reply)
                        AnalyticsTracker.trackGameCategoryEvent("click_game_comment_detail_answer", viewModel.game?.id ?: "", viewModel.game?.category ?: "")
                        trackClick("回复正文")
                    } else {
                        ToastUtils.showToast(mContext, "不能回复自己")
                    }
                }

                moreIv.setOnClickListener {
                    // The menu offers copy and delete for the user's own reply, and copy and
                    // report for anyone else's; the chosen label comes back to this block.
                    this@RatingReplyAdapter.showCommentMenu(it, reply.user.id == UserSession.getInstance().userId) {
                        when (it) {
                            "复制" -> {
                                var text = reply.content
                                text = Regex("<tag[^>]*?>[\\s\\S]*?<\\/tag>").replace(text, "")
                                copyToClipboard(text)
                                trackClick("回复右上角-复制")
                            }

                            "投诉" -> {
                                mContext.openEntrance("游戏详情-评分-评论详情- 投诉评论") {
                                    // When the "other reason" option is picked, the typed input
                                    // becomes the reason; otherwise the chosen text is sent.
                                    DialogUtils.showReportReasonDialog(mContext, Constants.REPORT_LIST.toList() as ArrayList<String>) { text, inputStr ->
                                        val resultStr = if (text == "其他原因") inputStr else text
                                        // The report needs the game and comment ids, which are
                                        // read from indexes 0 and 1.
                                        val ratingEntity = mEntityList[0].game!!
                                        val comment = mEntityList[1].comment!!
                                        ReportTracker.reportReply(ratingEntity.id, comment.id, reply.id, resultStr!!)
                                    }
                                }
                                trackClick("回复右上角-投诉")
                            }

                            "删除" -> {
                                // The reply is deleted only after the user confirms, and the list
                                // is updated only in the success callback.
                                DialogHelper.showConfirmDialog(
                                    mContext,
                                    getStringById(R.string.delete_game_comment_reply)
                                ) {
                                    val ratingEntity = mEntityList[0].game!!
                                    val comment = mEntityList[1].comment!!
                                    ReportTracker.deleteReply(ratingEntity.id, comment.id, reply.id) {
                                        // 删除回复后，1、删除列表条目 2、评论的回复数减一 3、全部回复数减一，为 0 时移除该分区
                                        val index = mEntityList.indexOfFirst { it.reply?.id == reply.id }
                                        mEntityList.removeAt(index)
                                        notifyItemRemoved(index)
                                        viewModel.comment?.let { it.replyCount = it.replyCount - 1 }
                                        // The section row at index 2 holds the reply count. For
                                        // example, with 3 replies, deleting one leaves 2 and
                                        // redraws that row; deleting the last one brings it to 0
                                        // and removes the section row.
                                        mEntityList[2].count = mEntityList[2].count?.minus(1)
                                        if (mEntityList[2].count == 0) {
                                            mEntityList.removeAt(2)
                                            notifyItemRemoved(2)
                                        } else {
                                            notifyItemChanged(2)
                                        }
                                    }
                                }
                                trackClick("回复右上角-删除")
                            }
                        }
                    }
                    // This click is tracked whenever the menu opens, whatever option is chosen
                    // afterwards.
                    trackClick("回复展开右上角")
                }

                userIconView.setOnClickListener {
                    // The avatar and the name both open the author's home page; they differ only
                    // in the event name they send.
                    GameRouter.openUserHome(mContext, reply.user.id, entrance, path)
                    AnalyticsTracker.trackGameCategoryEvent("click_game_comment_detail_answer_profile_photo", viewModel.game?.id ?: "", viewModel.game?.category ?: "", reply.user.id ?: "")
                    trackClick("回复者用户信息")
                }
                userNameTv.setOnClickListener {
                    GameRouter.openUserHome(mContext, reply.user.id, entrance, path)
                    AnalyticsTracker.trackGameCategoryEvent("click_game_comment_detail_answer_nickname", viewModel.game?.id ?: "", viewModel.game?.category ?: "", reply.user.id ?: "")
                    trackClick("回复者用户信息")
                }
            }
        } else if (holder is ListSectionItemViewHolder) {
            // The section row restyles itself on each bind and shows the reply count, formatted by
            // formatCount, next to its title.
            holder.binding.run {
                root.setBackgroundColorRes(R.color.background)
                topDivider.isGone = true
                titleTv.setTextColor(getColorByIdWithContext(R.color.text_primary, mContext))
                countTv.setTextColor(getColorByIdWithContext(R.color.text_title, mContext))
                filterView.run {
                    setContainerBackground(getDrawableByIdWithContext(R.drawable.rating_rating_filter_background, mContext))
                    setIndicatorBackground(getDrawableByIdWithContext(R.drawable.bg_game_collection_sfv_indicator, mContext))
                    setTextColors(
                        getColorByIdWithContext(R.color.text_subtitle, mContext),
                        getColorByIdWithContext(R.color.text_title, mContext)
                    )
                }

                titleTv.text = "全部回复"
                countTv.text = mEntityList[position].count?.formatCount()
                // Items are set only on the first bind, so a recycled row keeps the sort the user
                // picked. The callback is set again on every bind.
                if (filterView.itemList.isEmpty()) {
                    filterView.setItems(listOf("正序", "倒序"), 0)
                }
                // Index 0 sends "time:1" and index 1 sends "time:-1" to the view model; any other
                // index does nothing.
                filterView.setOnCheckedCallback {
                    when (it) {
                        0 -> {
                            viewModel.updateSortValue("time:1")
                            trackClick("正序")
                        }

                        1 -> {
                            viewModel.updateSortValue("time:-1")
                            trackClick("倒序")
                        }
                    }
                }
            }
        } else if (holder is FooterViewHolder) {
            holder.itemView.setBackgroundColor(getColorByIdWithContext(R.color.background, mContext))
            // The states are checked in order: failure, loading, end with replies, end with none,
            // then idle. Only the failure state is clickable, and tapping it retries the load.
            when {
                isFailed -> {
                    holder.loadingBar.isGone = true
                    holder.hintView.setText(R.string.load_end)
                    holder.itemView.isClickable = true
                    holder.itemView.setOnClickListener { viewModel.loadData(LoadType.RETRY) }
                }

                isLoading -> {
                    holder.loadingBar.isVisible = true
                    holder.hintView.setText(R.string.loading)
                    holder.itemView.isClickable = false
                }

                // Reaching the end counts as "has replies" when a section row with a count sits at
                // index 2; otherwise the empty-state hint is shown.
                isEnd && mEntityList.size > 2 && mEntityList[2].count != null -> {
                    holder.loadingBar.isGone = true
                    holder.hintView.setText(R.string.reached_the_end_of)
                    holder.itemView.isClickable = false
                }

                isEnd -> {
                    holder.loadingBar.isGone = true
                    holder.hintView.text = "这里还没有回复，说点什么吧~"
                    holder.itemView.isClickable = false

                    // In topCommentMode the empty footer calls replyCallback with null, and it
                    // does so on every bind of this state.
                    if (viewModel.topCommentMode) {
                        replyCallback.invoke(null)
                    }
                }

                else -> {
                    holder.loadingBar.isGone = true
                    holder.hintView.setText(R.string.load_waiting)
                    holder.itemView.isClickable = false
                }
            }
        }
    }

    /**
     * The comment row (replyItemViewType) and plain reply rows (100) inflate the same layout into
     * different holder classes, and onBindViewHolder dispatches on the holder class. An unknown
     * type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        102 -> {
            val view = mLayoutInflater.inflate(R.layout.rating_reply_head_item, parent, false)
            RatingReplyHeadItemViewHolder(RatingReplyHeadItemBinding.bind(view))
        }

        replyItemViewType -> {
            val itemView = mLayoutInflater.inflate(R.layout.item_article_detail_comment, parent, false)
            // The comment holder also receives entrance, which it uses when binding.
            RatingDetailCommentItemViewHolder(ItemArticleDetailCommentBinding.bind(itemView), entrance)
        }

        filterItemViewType -> {
            val filterView = mLayoutInflater.inflate(R.layout.piece_article_detail_comment_filter, parent, false)
            ListSectionItemViewHolder(PieceArticleDetailCommentFilterBinding.bind(filterView))
        }

        100 -> {
            val view = mLayoutInflater.inflate(R.layout.item_article_detail_comment, parent, false)
            RatingReplyItemViewHolder(ItemArticleDetailCommentBinding.bind(view))
        }

        101 -> {
            val view = mLayoutInflater.inflate(R.layout.item_footer, parent, false)
            FooterViewHolder(view)
        }

        else -> throw IllegalStateException("item view type not found")
    }

    /**
     * Builds a popup menu from a fresh layout, adds one option row per label, and shows it at the
     * anchor.
     */
    private fun showCommentMenu(anchor: View, isMe: Boolean, onClick: (type: String) -> Unit) {
        val dynamicMenuItem = if (isMe) arrayListOf("复制", "删除") else arrayListOf("复制", "投诉")

        val inflater = LayoutInflater.from(anchor.context)
        val menu = inflater.inflate(R.layout.dialog_game_collection_more_menu, null)
        val popupWindow = PopupWindow(menu, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // A transparent background drawable, together with the focus and outside-touch flags, lets
        // a tap outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true

        val container = menu.findViewById<LinearLayout>(R.id.container)
        dynamicMenuItem.forEach { item ->
            val menuItem = inflater.inflate(R.layout.layout_popup_option_item, container, false)
            container.addView(menuItem)
            menuItem.findViewById<TextView>(R.id.hint_text).text = item
            // Each option runs the caller's action and then closes the popup.
            menuItem.setOnClickListener {
                onClick.invoke(item)
                popupWindow.dismiss()
            }
        }
        popupWindow.showPopupWindow(anchor)
    }

    /**
     * Replaces the list directly when the current last row is not a reply but the new last row is;
     * every other update goes to ListAdapter.setData.
     */
    override fun setData(list: MutableList<RatingDraft>?) {
        // 列表由无回复变为有回复时，直接替换数据并整体刷新
        if (mEntityList.size > 0 && mEntityList[mEntityList.size - 1].reply == null && list != null && list.size > 0 && list[list.size - 1].reply != null) {
            // For example, going from [game, comment] to [game, comment, count, reply] takes this
            // branch: the list is copied and the whole view redrawn, with no item-level diff.
            mEntityList = ArrayList(list)
            notifyDataSetChanged()
            return
        }
        super.setData(list)
    }

    /**
     * This adapter reports no sub-exposure events for any position; exposure is reported only
     * through the event from the header row.
     */
    override fun getSubExposureEvents(position: Int): List<ExposureEvent?>? = null

}
