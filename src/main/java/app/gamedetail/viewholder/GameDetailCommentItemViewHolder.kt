/*
 * Renders the game detail page's player comment section: a title, a "more" link and a horizontal
 * strip of rating comment cards taken from the section's comment list. bindData fills the header
 * and either installs a new CommentItemAdapter or refreshes the existing one, depending on whether
 * the list object has changed. The adapter binds each card's user, badge, stars, content, region
 * and edit state. Its click handlers open user pages, the reply, edit or log screens and a popup
 * menu, and send tracking events. The adapter holds the same list object as the section data, so a
 * deletion also shrinks the section's own list.
 */
package app.gamedetail.viewholder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ActivityResultHelper
import app.analytics.ArticleUiUtils
import app.analytics.CommentReporter
import app.analytics.DialogHelper
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.gamedetail.GameDetailViewModel
import app.route.ReportConstants
import app.tracking.*
import app.tracking.DialogHelper as TrackingDialogHelper
import app.utils.ColoredSpanBuilder
import app.utils.JsonUtils
import account.UserSession
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.databinding.SubItemGameDetailCommentBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.rating.RatingReplyActivity
import com.gh.gamecenter.gamedetail.rating.edit.RatingEditActivity
import com.gh.gamecenter.gamedetail.rating.logs.CommentLogsActivity
import java.util.regex.Pattern

/**
 * Section holder for the comment module. It reuses the shared recycler-view item layout and passes
 * the download button and view model through to the base holder, whose members (context, gameId,
 * sequence, moduleType and others) are used throughout.
 */
class GameDetailCommentItemViewHolder(
    val binding: ItemGameDetailRecyclerViewBinding,
    downloadButton: DownloadButton?,
    viewModel: GameDetailViewModel
) : GameDetailViewHolder(binding.root, downloadButton, viewModel) {

    companion object {
        /**
         * Request codes passed to ActivityResultHelper for the reply screen and the edit screen,
         * along with the card's adapter position.
         */
        const val REQUEST_REPLY = 233
        const val REQUEST_EDIT = 234
        /**
         * Popup action labels. The same strings are shown as menu text and matched in the click
         * callback, so changing one value changes both the label and the dispatch.
         */
        const val COPY_ACTION = "复制"
        const val EDIT_ACTION = "修改"
        const val DELETE_ACTION = "删除"
        const val REPORT_ACTION = "投诉"
    }

    /**
     * The base binding runs first. If the data has no linkComment, nothing in this section is
     * updated and the views keep whatever they showed before.
     */
    override fun bindData(data: GameDetailData) {
        super.bindData(data)

        val comment = data.linkComment ?: return

        // Colours and the arrow drawable are reapplied on every bind, so a recycled header always
        // shows the current theme resources.
        binding.titleTv.setTextColor(R.color.text_primary.toColor(context))
        binding.moreTv.setTextColor(R.color.text_theme.toColor(context))
        binding.moreTv.setCompoundDrawablesBounds(
            getDrawableWithContext(R.drawable.ic_auxiliary_arrow_right_text_theme_12, context)
        )

        binding.titleTv.text = comment.name
        binding.moreTv.isVisible = true
        binding.moreTv.text = "更多"
        // The "more" link only tracks the click here, through the view model and SensorsBridge; it
        // opens no screen in this method.
        binding.moreTv.setOnClickListener {
            viewModel.trackMoreClick("comment")
            // sensors
            SensorsBridge.reportGameDetailCommentClick(
                gameId, gameName, gameType,
                pageModuleLoc = "右上角",
                pageModuleName = moduleType,
                positionName = comment.name,
                sequence = sequence, buttonText = buttonText
            )
        }

        // 设置RecyclerView
        if ((binding.recyclerView.adapter as? CommentItemAdapter)?.dataList !== comment.data) {
            // This branch runs only when the adapter is missing or holds a different list object
            // (an identity check, not equality). It rebuilds the strip as a non-nested horizontal
            // list with change animations off, so refreshes don't flash.
            binding.recyclerView.isNestedScrollingEnabled = false
            (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                false
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The adapter receives comment.data itself, not a copy, so later removals in the
            // adapter change the section data too.
            binding.recyclerView.adapter =
                CommentItemAdapter(comment.data)
        } else {
            // Same list object as before: every card is rebound in place instead of creating a new
            // adapter, which keeps the strip's scroll state.
            binding.recyclerView.adapter?.let {
                it.notifyItemRangeChanged(0, it.itemCount)
            }
        }
    }

    /**
     * Inner class, so it reads the outer holder's context, viewModel and tracking fields directly.
     * Each item is a SubCommentViewHolder.
     */
    inner class CommentItemAdapter(
        val dataList: ArrayList<RatingComment>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Passed as the section name to link handling, the user-home route, the report entrance
         * and the reply screen.
         */
        private val sourceTag = "游戏详情-玩家评论"

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = SubItemGameDetailCommentBinding.inflate(
                parent.layoutInflater, parent, false
            )
            return SubCommentViewHolder(binding)
        }

        /**
         * The count follows the live list, so it drops right after a removal in the delete
         * callback.
         */
        override fun getItemCount(): Int = dataList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // An out-of-range position binds nothing rather than throwing.
            val comment = dataList.getOrNull(position) ?: return
            // Flag set by the content's long-press handler and read by the card's click handler.
            // The tap that comes with a long-press is swallowed once, then the flag resets. Each
            // bind creates a new flag.
            var isChildLongClick = false
            if (holder is SubCommentViewHolder) {
                // Background, margins, colours and icons are reset on every bind because holders
                // are recycled between positions.
                holder.binding.root.background =
                    getDrawableWithContext(R.drawable.bg_shape_f8_radius_8, context)

                holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Edge spacing: only the first card gets a 16dp left margin and only the last
                    // gets a 16dp right margin. With three cards, the margins are 16/0, 8/0 and
                    // 8/16 dp, so the first and last cards line up with the page padding.
                    leftMargin = if (position == 0) 16F.dpToPx() else 8F.dpToPx()
                    rightMargin = if (position == itemCount - 1) 16F.dpToPx() else 0
                }

                // 设置文本颜色
                holder.binding.userNameText.setTextColor(R.color.text_primary.toColor(context))
                holder.binding.badgeName.setTextColor(R.color.text_tertiary.toColor(context))
                holder.binding.commentTv.setTextColor(R.color.text_secondary.toColor(context))
                holder.binding.ipRegionTv.setTextColor(R.color.text_tertiary.toColor(context))
                holder.binding.moreIcon.setImageResource(R.drawable.game_comment_more)

                // 设置数据
                holder.binding.userIcon.setImages(
                    comment.user.avatarFrame,
                    comment.user.avatar,
                    comment.user.auth?.iconValue
                )

                holder.binding.userNameText.text = comment.user.nickname
                holder.binding.ratingStar.rating = comment.starCount

                // 设置勋章
                if (comment.user.badge != null) {
                    // With a badge, both the icon and the name are shown and filled. Without one,
                    // both are hidden, so a recycled card never keeps another user's badge.
                    holder.binding.badgeImage.visibility = View.VISIBLE
                    holder.binding.badgeName.visibility = View.VISIBLE
                    ImageUtils.displayImage(
                        holder.binding.badgeImage,
                        comment.user.badge?.displayIcon
                    )
                    holder.binding.badgeName.text = comment.user.badge?.name
                } else {
                    holder.binding.badgeImage.visibility = View.GONE
                    holder.binding.badgeName.visibility = View.GONE
                }

                // 设置评论内容
                holder.binding.commentTv.setExpandCallback {
                    // When the content text fires its expand callback, the card's root is clicked,
                    // so it follows the same path as tapping the card, including the long-press
                    // guard.
                    holder.binding.root.performClick()
                }
                // Checks whether the content has a non-empty, whitespace-free label inside
                // <tag>...</tag> followed by at least one more character. Only then are the tags
                // colourised before the text is handed to the expandable view.
                val match =
                    Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)").matcher(comment.commentContent)
                        .find()
                if (match) {
                    val colorText =
                        TextHelper.colorizeTags(comment.commentContent, R.color.text_theme)
                    holder.binding.commentTv.setExpandTexts(colorText, taskLinkAction =
                            TextHelper.LinkAction(context, sourceTag)
                    )
                } else {
                    holder.binding.commentTv.setExpandTexts(
                        comment.commentContent, taskLinkAction =
                            TextHelper.LinkAction(context, sourceTag)
                    )
                }

                // 设置 ip 属地
                holder.binding.ipRegionTv.apply {
                    // The region line is hidden when the region is null or empty. The " · " prefix
                    // separates it from the text before it.
                    setViewGone(comment.sourceEntity?.region?.isEmpty() ?: true)
                    text = " · " + comment.sourceEntity?.region
                }

                // 时间显示
                when (comment.editedFlag) {
                    // No edit flag: the time is shown in the tertiary colour with no arrow.
                    // Clicking it only opens the protection dialog, and only for comments in the
                    // protection period.
                    null -> {
                        holder.binding.timeText.setTextColor(R.color.text_tertiary.toColor(context))
                        if (comment.ignore) {
                            val textStr =
                                ArticleUiUtils.formatRelativeTime(comment.timestamp) + "    保护期评论不计入总分"
                            // The suffix is four spaces plus ten characters. Length-12 to
                            // length-11 is its third space, which the drawable replaces, and
                            // length-10 to the end colours the ten characters. For a
                            // three-character time, the total length is 17, the icon span is 5..6
                            // and the colour span is 7..17.
                            holder.binding.timeText.text = ColoredSpanBuilder(textStr)
                                .addDrawableSpan(
                                    textStr.length - 12,
                                    textStr.length - 11,
                                    R.drawable.ic_ignore_rating_tips
                                )
                                .addColorSpan(
                                    context,
                                    textStr.length - 10,
                                    textStr.length,
                                    R.color.text_secondary
                                )
                                .build()
                        } else {
                            holder.binding.timeText.text =
                                ArticleUiUtils.formatRelativeTime(comment.timestamp)
                        }
                    }

                    // Edited and flagged true: the time is shown in the highlight colour and the
                    // text ends with " >", because a click on it opens the edit log screen.
                    true -> {
                        holder.binding.timeText.setTextColor(R.color.text_F56614.toColor(context))
                        holder.binding.timeText.text = if (comment.ignore) {
                            ArticleUiUtils.formatRelativeTime(comment.timestamp) + " 保护期间修改评论 >"
                        } else {
                            ArticleUiUtils.formatRelativeTime(comment.timestamp) + " 已修改 >"
                        }
                    }

                    else -> {
                        // Any other flag value (false): the same highlight colour and edited
                        // wording, but no arrow, since the time click opens nothing in this case.
                        holder.binding.timeText.setTextColor(R.color.text_F56614.toColor(context))
                        holder.binding.timeText.text = if (comment.ignore) {
                            ArticleUiUtils.formatRelativeTime(comment.timestamp) + " 保护期间修改评论"
                        } else {
                            ArticleUiUtils.formatRelativeTime(comment.timestamp) + " 已修改"
                        }
                    }
                }

                // 点击事件
                holder.binding.badgeImage.setOnClickListener {
                    // The badge dialog is given a callback that opens the commenter's home page.
                    // The tracking event fires right after the dialog call.
                    DialogHelper.bindViewBadgeText(
                        context,
                        comment.user.badge
                    ) {
                        GameRouter.openUserHome(context, comment.user.id)
                    }
                    // sensors
                    SensorsBridge.reportGameDetailCommentClick(
                        gameId, gameName, gameType,
                        pageModuleLoc = "组件内容",
                        pageModuleName = moduleType,
                        positionName = data?.linkComment?.name,
                        sequence = sequence,
                        exposureKey = "玩家评论列表",
                        exposurePosition = position + 1, buttonText = buttonText
                    )
                }
                // Avatar tap: opens the commenter's home page with the view model's source and
                // this section tag, then records the click with both trackers. An empty name or id
                // is sent when the game entity is absent.
                holder.binding.userIcon.setOnClickListener {
                    GameRouter.openUserHome(
                        context,
                        comment.user.id,
                        viewModel.source, sourceTag
                    )
                    GameBbsTracker.trackGameCommentClick(
                        viewModel.getGameEntity()?.name ?: "",
                        viewModel.getGameEntity()?.id ?: "",
                        "个人主页"
                    )

                    // sensors
                    SensorsBridge.reportGameDetailCommentClick(
                        gameId, gameName, gameType,
                        pageModuleLoc = "组件内容",
                        pageModuleName = moduleType,
                        positionName = data?.linkComment?.name,
                        sequence = sequence,
                        exposureKey = "玩家评论列表",
                        exposurePosition = position + 1, buttonText = buttonText
                    )
                }
                // The name and badge label forward to the avatar and badge icon handlers, so each
                // pair shares one behaviour and one set of tracking events.
                holder.binding.userNameText.setOnClickListener {
                    holder.binding.userIcon.performClick()
                }
                holder.binding.badgeName.setOnClickListener {
                    holder.binding.badgeImage.performClick()
                }

                // Long-press copies the content and returns true to consume the event. It sets the
                // flag so the card's click handler skips the tap that comes with it.
                holder.binding.commentTv.setOnLongClickListener {
                    isChildLongClick = true
                    // Tag elements are stripped lazily and non-greedily, so each <tag
                    // ...>...</tag> pair is removed on its own and only the plain comment text is
                    // copied.
                    comment.commentContent
                        .replace("<tag[^>]*?>[\\s\\S]*?<\\/tag>".toRegex(), "")
                        .copyToClipboardWithLabel()
                    true
                }
                holder.binding.moreIcon.setOnClickListener {
                    // The menu shows the owner's actions only when the comment's user id equals
                    // the signed-in user's id.
                    showPopupMenu(
                        it,
                        comment.user.id == UserSession.instance.userId
                    ) { action ->
                        when (action) {
                            // Editing needs the game entity to be present (non-null assertion).
                            // The current adapter position goes along with the edit request code.
                            EDIT_ACTION -> {
                                val intent = RatingEditActivity.createIntent(
                                    context,
                                    viewModel.getGameEntity()!!,
                                    comment
                                )
                                ActivityResultHelper.startForResult(
                                    context,
                                    intent,
                                    REQUEST_EDIT,
                                    holder.adapterPosition
                                )
                            }

                            // Deletion runs only after the confirm dialog is accepted. The list is
                            // changed only in CommentReporter's callback.
                            DELETE_ACTION -> {
                                TrackingDialogHelper.showDeleteConfirmDialog(
                                    context,
                                    getString(R.string.delete_game_comment)
                                ) {
                                    CommentReporter.deleteComment(
                                        viewModel.getGameEntity()?.id ?: "",
                                        comment.id
                                    ) {
                                        // The position is looked up again by id when the delete
                                        // succeeds, because the bound position may be stale after
                                        // earlier removals. If the comment is no longer in the
                                        // list, nothing is changed. The remaining cards are
                                        // rebound so the new first and last cards get their edge
                                        // margins.
                                        val localPosition =
                                            dataList.indexOfFirst { it.id == comment.id }
                                        if (localPosition != -1) {
                                            dataList.removeAt(localPosition)
                                            notifyItemRemoved(localPosition)
                                            notifyItemRangeChanged(0, dataList.size)
                                        }
                                    }
                                }
                            }

                            // Same tag stripping as the long-press copy.
                            COPY_ACTION -> {
                                comment.commentContent
                                    .replace("<tag[^>]*?>[\\s\\S]*?<\\/tag>".toRegex(), "")
                                    .copyToClipboardWithLabel()
                            }

                            REPORT_ACTION -> {
                                // Reporting is wrapped in launchEntranceAction with the merged
                                // entrance and section path, and the reason dialog opens inside
                                // its callback.
                                context.launchEntranceAction(
                                    BaseActivity.mergeEntranceAndPath(
                                        viewModel.source, sourceTag
                                    )
                                ) {
                                    // When "其他原因" is chosen, the free text typed by the user is
                                    // sent as the reason; otherwise the chosen list entry is sent.
                                    // The non-null assertion needs whichever one is used to be
                                    // present.
                                    DialogHelper.showReportReasonDefault(
                                        context,
                                        ReportConstants.REPORT_LIST.toList() as ArrayList<String>
                                    ) { selected, other ->
                                        CommentReporter.reportComment(
                                            viewModel.getGameEntity()?.id ?: "",
                                            comment.id,
                                            (if (selected == "其他原因") other else selected)!!
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Every time tap is tracked first. What follows depends on the edit flag and the
                // protection state.
                holder.binding.timeText.setOnClickListener {
                    // sensors
                    SensorsBridge.reportGameDetailCommentClick(
                        gameId, gameName, gameType,
                        pageModuleLoc = "组件内容",
                        pageModuleName = moduleType,
                        positionName = data?.linkComment?.name,
                        sequence = sequence,
                        exposureKey = "玩家评论列表",
                        exposurePosition = position + 1, buttonText = buttonText
                    )
                    if (comment.editedFlag == null && comment.ignore) {
                        // Uses the game's own protection text unless it is null or empty, in which
                        // case the string resource is used.
                        val content = viewModel.getGameEntity()?.protectionText.let {
                            if (it.isNullOrEmpty()) context.getString(R.string.rating_protection)
                            else it
                        }
                        DialogHelper.showStopServiceDialog(
                            context,
                            content,
                            viewModel.getGameEntity()?.name ?: ""
                        )
                        return@setOnClickListener
                    }

                    // Opening the log screen needs the game entity (non-null assertion).
                    // Un-flagged comments outside protection and false-flagged comments do nothing
                    // more after tracking.
                    if (comment.editedFlag == true) {
                        val intent = CommentLogsActivity.createIntent(
                            context,
                            viewModel.getGameEntity()!!.id,
                            comment.id
                        )
                        context.startActivity(intent)
                        return@setOnClickListener
                    }
                }

                // 根据整体点击处理跳转
                holder.binding.root.setOnClickListener {
                    // A tap that comes from a long-press on the content resets the flag and stops
                    // here, so copying doesn't also open the reply screen.
                    if (isChildLongClick) {
                        isChildLongClick = false
                        return@setOnClickListener
                    }

                    // The exposure path is serialised to JSON and passed to the reply screen along
                    // with the game id, comment id, entrance and section tag.
                    val exposureSourceList = arrayListOf(
                        ExposureSource("游戏详情"),
                        ExposureSource("详情tab"),
                        ExposureSource("玩家评价")
                    )
                    val exposureJson = JsonUtils.toJson(exposureSourceList)
                    val intent = RatingReplyActivity.buildIntent(
                        context,
                        viewModel.getGameEntity()?.id ?: "",
                        commentId = comment.id,
                        exposureJson = exposureJson, entrance = viewModel.source ?: "", section = sourceTag
                    )
                    // Started for a result with the reply request code and the card's current
                    // adapter position, then tracked with both trackers.
                    ActivityResultHelper.startForResult(context, intent, REQUEST_REPLY, holder.adapterPosition)

                    GameBbsTracker.trackGameCommentClick(
                        viewModel.getGameEntity()?.name ?: "",
                        viewModel.getGameEntity()?.id ?: "",
                        "评论内容"
                    )

                    // sensors
                    SensorsBridge.reportGameDetailCommentClick(
                        gameId, gameName, gameType,
                        pageModuleLoc = "组件内容",
                        pageModuleName = moduleType,
                        positionName = data?.linkComment?.name,
                        sequence = sequence,
                        exposureKey = "玩家评论列表",
                        exposurePosition = position + 1, buttonText = buttonText
                    )
                }
            }
        }

        /**
         * Builds a new popup on each call, listing one row per allowed action, and shows it at the
         * anchor view.
         */
        fun showPopupMenu(anchorView: View, isSelf: Boolean, onItemClick: (String) -> Unit) {
            // Owners get copy, edit and delete; everyone else gets copy and report. The order here
            // is the order of the rows.
            val actions = if (isSelf) {
                arrayListOf(COPY_ACTION, EDIT_ACTION, DELETE_ACTION)
            } else {
                arrayListOf(COPY_ACTION, REPORT_ACTION)
            }

            val inflater = LayoutInflater.from(anchorView.context)
            // Inflated with no parent because the PopupWindow hosts the view and sizes it to wrap
            // its content.
            val popupView = inflater.inflate(R.layout.layout_popup_container, null)
            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // A background plus focusable and outside-touchable settings let a tap outside or
                // the back key close the popup.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isTouchable = true
                isFocusable = true
                isOutsideTouchable = true
            }

            val container = popupView.findViewById<LinearLayout>(R.id.container)

            // Each action inflates its own row into the container, in list order.
            actions.forEach { action ->
                val itemView =
                    inflater.inflate(R.layout.layout_popup_option_item, container, false)
                container.addView(itemView)

                itemView.findViewById<TextView>(R.id.hint_text).text = action
                // The callback runs before the popup is dismissed, so any dialog or screen it
                // opens starts while the menu is still closing.
                itemView.setOnClickListener {
                    onItemClick(action)
                    popupWindow.dismiss()
                }
            }

            // showPopupAt positions the popup relative to the tapped icon.
            popupWindow.showPopupAt(anchorView)
        }
    }

    /**
     * Plain holder that only exposes the card binding for onBindViewHolder.
     */
    inner class SubCommentViewHolder(
        val binding: SubItemGameDetailCommentBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
