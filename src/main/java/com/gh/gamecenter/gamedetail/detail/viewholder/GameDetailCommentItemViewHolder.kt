/*
 * Shows a game detail page's player comment module as a titled, horizontally scrolling row of
 * comment cards. The outer holder's bind sets the title and the "more" link, then either reuses
 * its adapter or builds a new one around the comment list from the detail data. Each card binds
 * the author, badge, rating, text and time line and wires click handlers that open the reply page,
 * the user's home page, the badge wall, the edit log or the edit page. A per-card options popup
 * copies, edits, deletes or reports the comment. Deletion removes the entry from that same list in
 * place.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import app.tracking.TextHelper
import app.extensions.copyToClipboard
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getStringById
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.common.utils.setCompoundDrawables
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.showPopupWindow
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.databinding.SubItemGameDetailCommentBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.rating.RatingReplyActivity
import com.gh.gamecenter.gamedetail.rating.edit.RatingEditActivity
import com.gh.gamecenter.gamedetail.rating.logs.CommentLogsActivity
import account.UserSession as UserManager
import app.route.ReportConstants
import app.analytics.ActivityResultHelper
import app.analytics.CommentReporter
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import app.analytics.DialogHelper
import app.analytics.ArticleUiUtils
import helper.AnalyticsTracker
import json.GsonHelper
import app.utils.ColoredSpanBuilder as SpanTextBuilder
import java.util.regex.Pattern

/**
 * Binds one comment module of the detail page. gameId, gameName, sequence, moduleType,
 * downloadStatusText, gameDetail and context come from the base holder, and every click in the
 * module is sent to AnalyticsTracker with them.
 */
class GameDetailCommentItemViewHolder(
    val binding: ItemGameDetailRecyclerViewBinding,
    button: DownloadButton?,
    viewModel: GameDetailViewModel
) : BaseGameDetailItemViewHolder(binding.root, button, viewModel) {

    /**
     * The request codes go to ActivityResultHelper with the card position, so results can be told
     * apart. The four option labels are both the popup's visible text and the keys the popup
     * callback switches on, so a label change must stay in step in both places.
     */
    companion object {
        const val REPLY_REQUEST_CODE = 233
        const val EDIT_REQUEST_CODE = 234

        const val COPY_TEXT = "复制"
        const val EDIT_TEXT = "修改"
        const val DELETE_TEXT = "删除"
        const val REPORT_TEXT = "投诉"
    }

    /**
     * Returns early when the data has no linked comment block, leaving whatever the views showed
     * before.
     */
    override fun bind(data: GameDetailData) {
        super.bind(data)

        val detailComment = data.linkComment ?: return

        binding.titleTv.setTextColor(getColorByIdWithContext(R.color.text_000000, context))
        binding.moreTv.setTextColor(getColorByIdWithContext(R.color.text_theme, context))
        binding.moreTv.setCompoundDrawables(
            left = getDrawableByIdWithContext(
                R.drawable.ic_auxiliary_arrow_right_text_theme_12, context
            )
        )

        binding.titleTv.text = detailComment.name

        binding.moreTv.visibility = View.VISIBLE
        binding.moreTv.text = "更多"
        binding.moreTv.setOnClickListener {
            viewModel.openDorsaniaLink("comment")
            AnalyticsTracker.trackModuleClick(
                gameId, gameName, gameStatus, "右上角", moduleType,
                detailComment.name, sequence,
                downloadStatus = downloadStatusText
            )
        }

        // The adapter is created again whenever the comments list changes. Other binds only
        // redraw its existing rows.
        if ((binding.recyclerView.adapter as? CommentItemAdapter)?.comments === detailComment.data) {
            // The non-null assertion cannot fail here, because the safe cast above only matched a
            // non-null CommentItemAdapter.
            val adapter = binding.recyclerView.adapter!!
            // Rebinds every visible card in place. Change animations are switched off below, so
            // this refresh does not cross-fade.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        } else {
            // Setup runs only on the first bind or when a different list instance arrives. The
            // inner list scrolls sideways inside the page without taking part in nested scrolling.
            binding.recyclerView.isNestedScrollingEnabled = false
            (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            binding.recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The adapter keeps the same list reference as detailComment.data, which the identity
            // check above depends on. Deletions mutate that list, so the check still matches
            // afterwards.
            binding.recyclerView.adapter = CommentItemAdapter(detailComment.data)
        }
    }

    /**
     * Holds the caller's list, not a copy. Removals made here are seen by anyone else holding
     * detailComment.data.
     */
    inner class CommentItemAdapter(val comments: ArrayList<RatingComment>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Path label passed to the user home page, the report entrance and the reply page.
         */
        private val trackingSource = "游戏详情-玩家评论"

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = SubItemGameDetailCommentBinding.inflate(
                getLayoutInflater(parent),
                parent,
                false
            )
            return CommentItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return comments.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A position past the end of the list binds nothing.
            val ratingComment = comments.getOrNull(position) ?: return
            // Set by a long press on the comment text so the click that follows it is swallowed
            var isChildLongClick = false

            // Other holder types are left unbound, but onCreateViewHolder only ever creates
            // CommentItemViewHolder.
            if (holder is CommentItemViewHolder) {
                holder.binding.root.background = getDrawableByIdWithContext(
                    R.drawable.bg_shape_f8_radius_8, context
                )

                val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // Only the outer cards get the 16dp edge gap. With three comments: position 0 gets
                // 16dp left, 0 right; position 1 gets 8dp left, 0 right; position 2 gets 8dp left,
                // 16dp right. A single comment gets 16dp on both sides.
                layoutParams.leftMargin = if (position == 0) 16F.dpToPx() else 8F.dpToPx()
                layoutParams.rightMargin = if (position == itemCount - 1) 16F.dpToPx() else 0
                // Assigning the params back makes the view request a new layout with the changed
                // margins.
                holder.binding.root.layoutParams = layoutParams

                holder.binding.userNameText.setTextColor(getColorByIdWithContext(R.color.text_000000, context))
                holder.binding.tvBadgeName.setTextColor(
                    getColorByIdWithContext(R.color.text_999999, context)
                )
                holder.binding.commentText.setTextColor(
                    getColorByIdWithContext(R.color.text_333333, context)
                )
                holder.binding.ipRegionText.setTextColor(
                    getColorByIdWithContext(R.color.text_999999, context)
                )
                holder.binding.moreIcon.setImageResource(R.drawable.game_comment_more)
                holder.binding.userIcon.setImages(
                    ratingComment.user.border, ratingComment.user.icon,
                    ratingComment.user.auth?.icon
                )
                holder.binding.userNameText.text = ratingComment.user.name
                holder.binding.ratingStar.rating = ratingComment.star.toFloat()

                // The badge icon and name are shown or hidden together, so recycled cards do not
                // keep a previous user's badge.
                if (ratingComment.user.badge != null) {
                    holder.binding.sdvUserBadge.visibility = View.VISIBLE
                    holder.binding.tvBadgeName.visibility = View.VISIBLE
                    ImageUtils.display(holder.binding.sdvUserBadge, ratingComment.user.badge?.icon)
                    holder.binding.tvBadgeName.text = ratingComment.user.badge?.name
                } else {
                    holder.binding.sdvUserBadge.visibility = View.GONE
                    holder.binding.tvBadgeName.visibility = View.GONE
                }

                // Expanding the collapsed text acts like tapping the card, which opens the reply
                // page.
                holder.binding.commentText.setExpandCallback {
                    holder.binding.root.performClick()
                }
                // The pattern only decides whether tag colouring is applied. It needs a
                // <tag>…</tag> pair with at least one character after the closing tag, so content
                // that ends right at a closing tag falls to the plain branch.
                val pattern =
                    Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)")
                val matcher = pattern.matcher(ratingComment.content)
                if (matcher.find()) {
                    val span = TextHelper.colorizeTags(
                        ratingComment.content,
                        R.color.text_theme
                    )
                    holder.binding.commentText.setExpandTexts(
                        span,
                        action = TextHelper.LinkAction(context, "游戏详情-玩家评论")
                    )
                } else {
                    holder.binding.commentText
                        .setExpandTexts(
                            ratingComment.content,
                            action = TextHelper.LinkAction(context, "游戏详情-玩家评论")
                        )
                }

                // The argument is true when the region name is null or empty.
                holder.binding.ipRegionText.setViewGoneOrVisible(
                    ratingComment.source?.regionName?.isNotEmpty() != true
                )
                holder.binding.ipRegionText.text = " · ${ratingComment.source?.regionName}"

                // editContentFlag has three states. Null means the comment was not edited and
                // shows the plain or protection-period time. True shows an edited note with a ">"
                // and opens the edit log on tap. False shows the edited note without ">" and has
                // no tap action.
                if (ratingComment.editContentFlag == null) {
                    holder.binding.timeText.setTextColor(
                        getColorByIdWithContext(R.color.text_999999, context)
                    )
                    holder.binding.timeText.text =
                        if (ratingComment.isIgnore) {
                            val tipText = "${ArticleUiUtils.formatRelativeTime(ratingComment.time)}    保护期评论不计入总分"
                            // The appended notice is ten characters, preceded by four spaces. The
                            // span from length-12 to length-11 replaces the third of those spaces
                            // with the tip icon, and the span from length-10 to length colours
                            // only the notice text.
                            SpanTextBuilder(tipText)
                                .withImage(
                                    tipText.length - 12, tipText.length - 11,
                                    R.drawable.ic_ignore_rating_tips
                                )
                                .withColor(context, tipText.length - 10, tipText.length, R.color.text_333333)
                                .build()
                        } else {
                            ArticleUiUtils.formatRelativeTime(ratingComment.time)
                        }
                } else if (ratingComment.editContentFlag!!) {
                    holder.binding.timeText.setTextColor(
                        getColorByIdWithContext(com.gh.gamecenter.common.R.color.text_F56614, context)
                    )
                    holder.binding.timeText.text =
                        if (ratingComment.isIgnore) "${ArticleUiUtils.formatRelativeTime(ratingComment.time)} 保护期间修改评论 >" else "${ArticleUiUtils.formatRelativeTime(ratingComment.time)} 已修改 >"
                } else {
                    holder.binding.timeText.setTextColor(
                        getColorByIdWithContext(com.gh.gamecenter.common.R.color.text_F56614, context)
                    )
                    holder.binding.timeText.text =
                        if (ratingComment.isIgnore) "${ArticleUiUtils.formatRelativeTime(ratingComment.time)} 保护期间修改评论" else "${ArticleUiUtils.formatRelativeTime(ratingComment.time)} 已修改"
                }

                // Tapping the badge opens a badge dialog. The dialog's callback opens the user's
                // badge wall. The click is tracked with a one-based card index.
                holder.binding.sdvUserBadge.setOnClickListener {
                    DialogUtils.showBadgeDialog(context, ratingComment.user.badge) {
                        GameRouter.openBadgeWall(
                            context,
                            ratingComment.user.id,
                            ratingComment.user.name,
                            ratingComment.user.border
                        )
                    }
                    AnalyticsTracker.trackModuleClick(
                        gameId, gameName, gameStatus, "组件内容",
                        moduleType, gameDetail?.linkComment?.name, sequence, "玩家评论列表", position + 1,
                        downloadStatus = downloadStatusText
                    )
                }
                // Opens the author's home page and logs the click twice, once as a detail click
                // and once as a module click.
                holder.binding.userIcon.setOnClickListener {
                    GameRouter.openUserHome(
                        context, ratingComment.user.id, viewModel.sourceId, trackingSource
                    )
                    AnalyticsTracker.logGameDetailClick(
                        viewModel.gameEntity?.name ?: "",
                        viewModel.gameEntity?.id ?: "",
                        "个人主页"
                    )
                    AnalyticsTracker.trackModuleClick(
                        gameId, gameName, gameStatus, "组件内容",
                        moduleType, gameDetail?.linkComment?.name, sequence, "玩家评论列表", position + 1,
                        downloadStatus = downloadStatusText
                    )
                }
                // Delegates to the avatar so both share one handler. The badge name does the same
                // with the badge icon below.
                holder.binding.userNameText.setOnClickListener {
                    holder.binding.userIcon.performClick()
                }
                holder.binding.tvBadgeName.setOnClickListener {
                    holder.binding.sdvUserBadge.performClick()
                }
                // Copies the comment with every <tag…>…</tag> block removed, inner text included.
                // The non-greedy match drops each block separately. Returning true consumes the
                // long press, and the flag stops the root click that may follow from opening the
                // reply page.
                holder.binding.commentText.setOnLongClickListener {
                    isChildLongClick = true
                    ratingComment.content.replace("<tag[^>]*?>[\\s\\S]*?<\\/tag>".toRegex(), "")
                        .copyToClipboard()
                    return@setOnLongClickListener true
                }
                // Only the comment's own author gets copy, edit and delete. Everyone else gets
                // copy and report.
                holder.binding.moreIcon.setOnClickListener {
                    showOptionsPopup(
                        it, ratingComment.user.id == UserManager.getInstance().userId
                    ) { text ->

                        when (text) {
                            COPY_TEXT -> {
                                ratingComment.content.replace(
                                    "<tag[^>]*?>[\\s\\S]*?<\\/tag>".toRegex(), ""
                                ).copyToClipboard()
                            }
                            // The edit page needs the game entity, so this throws if the view
                            // model has none loaded.
                            EDIT_TEXT -> {
                                val intent =
                                    RatingEditActivity.createIntent(
                                        context,
                                        viewModel.gameEntity!!,
                                        ratingComment
                                    )
                                // The row's current position travels with the request so the
                                // result can be matched to this card.
                                ActivityResultHelper.INSTANCE.startForResult(
                                    context,
                                    intent,
                                    EDIT_REQUEST_CODE,
                                    holder.adapterPosition
                                )
                            }
                            // The local list changes only after the confirm dialog and the server
                            // delete callback.
                            DELETE_TEXT -> {
                                app.tracking.DialogHelper.showDeleteConfirmDialog(context, getStringById(R.string.delete_game_comment)) {
                                    val gameEntityId = viewModel.gameEntity?.id ?: ""
                                    val ratingId = ratingComment.id
                                    CommentReporter.INSTANCE.deleteComment(gameEntityId, ratingId) {
                                        // The row is looked up by id rather than by the bound
                                        // position, because removals can shift positions after
                                        // binding. If the comment is already gone, nothing
                                        // changes. The remaining cards are rebound so the new
                                        // first and last cards get their edge margins.
                                        val curIndex = comments.indexOfFirst { it.id == ratingComment.id }

                                        if (curIndex != -1) {
                                            comments.removeAt(curIndex)
                                            notifyItemRemoved(curIndex)
                                            // Example: deleting the last of three cards removes
                                            // index 2, then rebinds rows 0 and 1, so row 1 picks
                                            // up the 16dp right margin.
                                            notifyItemRangeChanged(0, comments.size)
                                        }
                                    }
                                }
                            }
                            REPORT_TEXT -> {
                                // The report dialog opens inside openEntrance, which is given the
                                // merged entrance and path.
                                openEntrance(
                                    context,
                                    com.gh.base.BaseActivity.mergeEntranceAndPath(viewModel.sourceId, trackingSource)
                                ) {
                                    // Passes a fresh copy of the shared report list. Kotlin's
                                    // toMutableList returns an ArrayList, so the cast holds.
                                    DialogUtils.showReportReasonDialog(
                                        context,
                                        ReportConstants.REPORT_LIST.toMutableList() as ArrayList<String>
                                    ) { selectedReason, reason ->
                                        val gameEntityId = viewModel.gameEntity?.id ?: ""
                                        // When the selected option is the "other reason" entry,
                                        // the typed reason is sent instead. The assertion throws
                                        // if the chosen value is null.
                                        CommentReporter.INSTANCE.reportComment(
                                            gameEntityId, ratingComment.id,
                                            (if (selectedReason == "其他原因") reason else selectedReason)!!
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Tracking happens on every tap. Only the protection-period case and the
                // edited-with-log case then do more.
                holder.binding.timeText.setOnClickListener {
                    AnalyticsTracker.trackModuleClick(
                        gameId, gameName, gameStatus, "组件内容",
                        moduleType, gameDetail?.linkComment?.name, sequence, "玩家评论列表", position + 1,
                        downloadStatus = downloadStatusText
                    )

                    if (ratingComment.editContentFlag == null && ratingComment.isIgnore) {
                        // The game's own protection notice wins over the default text
                        val content =
                            if (viewModel.gameEntity?.protectionText?.isNotEmpty() == true) {
                                viewModel.gameEntity?.protectionText
                            } else {
                                context.getString(R.string.rating_protection)
                            }
                        DialogHelper.showStopServiceDialog(
                            context,
                            content,
                            viewModel.gameEntity?.name ?: ""
                        )
                    } else if (ratingComment.editContentFlag == true) {
                        // Opening the edit log needs the game entity, so this throws if none is
                        // loaded.
                        val logIntent = CommentLogsActivity.createIntent(
                            context,
                            viewModel.gameEntity!!.id,
                            ratingComment.id
                        )
                        context.startActivity(logIntent)
                    }
                }
                // Opens the reply page unless this click directly follows a long press on the
                // comment text. In that case the flag is reset and the click is dropped.
                holder.binding.root.setOnClickListener {
                    if (isChildLongClick) {
                        isChildLongClick = false
                        return@setOnClickListener
                    }
                    // Serialises the three-level exposure source chain as a JSON array for the
                    // reply page.
                    val exposureSourceJson = GsonHelper.toJson(
                        arrayListOf(
                            ExposureSource("游戏详情"),
                            ExposureSource("详情tab"),
                            ExposureSource("玩家评价")
                        )
                    )
                    val intent = RatingReplyActivity.buildIntent(
                        context,
                        viewModel.gameEntity?.id ?: "",
                        commentId = ratingComment.id,
                        exposureSource = exposureSourceJson,
                        entrance = viewModel.sourceId ?: "",
                        path = trackingSource
                    )
                    // The live adapter position is sent, not the bound position, so the result
                    // maps to the card's current slot even after earlier deletions.
                    ActivityResultHelper.INSTANCE.startForResult(
                        context,
                        intent,
                        REPLY_REQUEST_CODE,
                        holder.adapterPosition
                    )
                    AnalyticsTracker.logGameDetailClick(
                        viewModel.gameEntity?.name ?: "",
                        viewModel.gameEntity?.id ?: "",
                        "评论内容"
                    )
                    AnalyticsTracker.trackModuleClick(
                        gameId, gameName, gameStatus, "组件内容",
                        moduleType, gameDetail?.linkComment?.name, sequence, "玩家评论列表", position + 1,
                        downloadStatus = downloadStatusText
                    )
                }
            }
        }

        /**
         * Builds a new popup on every tap and anchors it to the tapped view. The callback receives
         * the chosen label.
         */
        fun showOptionsPopup(
            view: View,
            isSelf: Boolean,
            clickListener: (text: String) -> Unit
        ) {
            val options = if (isSelf) {
                arrayListOf(COPY_TEXT, EDIT_TEXT, DELETE_TEXT)
            } else {
                arrayListOf(COPY_TEXT, REPORT_TEXT)
            }

            val inflater = LayoutInflater.from(view.context)
            val popupView = inflater.inflate(R.layout.layout_popup_option_container, null)
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the popup
            // sizes itself to its options.
            val popupWindow = PopupWindow(popupView, -2, -2)
            // A transparent background, together with the focusable and outside-touchable flags
            // below, lets a tap outside the popup or the back key close it.
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow.isTouchable = true
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true

            val container = popupView.findViewById<LinearLayout>(R.id.container)
            // Adds one row per option, in list order, each showing its label.
            options.forEach { text ->
                val itemView = inflater.inflate(
                    R.layout.layout_popup_option_item,
                    container,
                    false
                )
                container.addView(itemView)

                (itemView.findViewById<View>(R.id.hint_text) as TextView).text = text

                // Calls the listener before dismissing, so the chosen action starts even though
                // the popup then closes.
                itemView.setOnClickListener {
                    clickListener(text)
                    popupWindow.dismiss()
                }
            }

            popupWindow.showPopupWindow(view)
        }
    }

    /**
     * Inner so it can reach the outer holder's context and view model. It keeps the card binding
     * that onBindViewHolder fills.
     */
    inner class CommentItemViewHolder(val binding: SubItemGameDetailCommentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
