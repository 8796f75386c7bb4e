/*
 * Binds one game rating comment into a reused list row and wires the taps on it. bindComment first
 * resets constraints and visibility so no state carries over from an earlier item. It then fills
 * text, stars, badges, labels and the edit or protection status line, and posts a layout pass that
 * depends on how many lines the version text wraps to. The tap handlers live in the companion
 * object and receive the holder explicitly, calling back into its trackCommentClick and
 * convertPathToLabel. Editing starts with request code 224 from both entry points, and deletion
 * finishes the host with code 225.
 */
package com.gh.gamecenter.gamedetail.rating

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.utils.ImageUtils
import app.tracking.TextHelper
import app.extensions.copyToClipboard
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getStringById
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.common.utils.setDrawableStart
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.showPopupWindow
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.rating.edit.RatingEditActivity
import com.gh.gamecenter.gamedetail.rating.logs.CommentLogsActivity

import app.analytics.ActivityResultHelper
import app.analytics.CommentReporter
import helper.AnalyticsTracker
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import com.gh.gamecenter.common.utils.formatTime

import listener.RealNameConfirmListener

import app.route.ReportConstants

import app.utils.NumberFormatter
import app.utils.ColoredSpanBuilder as SpanTextBuilder

import account.UserSession

import app.analytics.DialogHelper

import app.ui.widget.DrawableFactory

import java.util.regex.Pattern

/**
 * The constructor's entrance property is not read inside bindComment, whose own entrance parameter
 * shadows it there.
 */
class RatingDetailCommentItemViewHolder(val binding: ItemArticleDetailCommentBinding, val entrance: String) : BaseRecyclerViewHolder<Any>(binding.root) {

    /**
     * Called for each bind of a reused holder, so every view property it touches is set on all
     * branches or reset at the top.
     */
    @SuppressLint("CheckResult")
    fun bindComment(commentData: RatingComment, viewModel: RatingReplyViewModel, dataPosition: Int, entrance: String, path: String) {
        with(binding) {

            val game = viewModel.game

            // The constraint set is cloned from the live parent and edited, so only the start
            // edges of these three views change. Their other constraints stay as the layout
            // defined them.
            val setA = ConstraintSet()
            setA.clone(this.contentTv.parent as ConstraintLayout)
            setA.clear(contentTv.id, ConstraintSet.START)
            // The content, right group and bottom bar are anchored to the avatar's start edge, so
            // they line up under the avatar rather than beside it.
            setA.connect(contentTv.id, ConstraintSet.START, userIconIv.id, ConstraintSet.START)
            setA.clear(rightGroup.id, ConstraintSet.START)
            setA.connect(rightGroup.id, ConstraintSet.START, userIconIv.id, ConstraintSet.START)
            setA.clear(bottomContainer.id, ConstraintSet.START)
            setA.connect(bottomContainer.id, ConstraintSet.START, userIconIv.id, ConstraintSet.START)
            setA.applyTo(this.contentTv.parent as ConstraintLayout)

            // With the start edge now on the avatar, these margins set the final indent: 12dp
            // below the header and 9dp from the avatar's left edge.
            contentTv.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = 12f.dpToPx()
                leftMargin = 9f.dpToPx()
            }
            bottomContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                leftMargin = 9f.dpToPx()
            }

            // These three resets run on every bind, so a recycled row never keeps the disagree
            // text or reply block shown for a previous comment.
            disagreeIcon.visibility = View.VISIBLE
            disagreeText.visibility = View.GONE
            replyContainer.visibility = View.GONE

            val context = itemView.context

            // 评价内容
            if (Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)").matcher(commentData.content).find()) {
                // The tag text is coloured with the theme font colour before the expandable text
                // view receives it. Both branches attach the same link action built from the
                // entrance.
                val replyName = TextHelper.colorizeTags(commentData.content, R.color.theme_font)
                contentTv.setExpandTexts(replyName, action = TextHelper.LinkAction(root.context, entrance))
            } else {
                contentTv.setExpandTexts(commentData.content, action = TextHelper.LinkAction(root.context, entrance))
            }

            root.setBackgroundColor(getColorByIdWithContext(R.color.background_white, context))

            // 评论用户
            userNameTv.setTextColor(getColorByIdWithContext(2131100636, context))
            userNameTv.text = commentData.user.name
            ratingStar.visibility = View.VISIBLE
            // The star value is converted to a float for the rating bar.
            ratingStar.rating = commentData.star.toFloat()

            ratingGroup.text = commentData.ratingLabel
            // The rating label and the version chip appear only for active comments with a
            // non-empty value. An inactive comment hides both even when data is present.
            ratingGroup.visibility = if (commentData.isActive && commentData.ratingLabel.isNotEmpty()) View.VISIBLE else View.GONE
            version.visibility = if (commentData.isActive && commentData.gameVersion.isNotEmpty()) View.VISIBLE else View.GONE

            // The vote state picks both the count colour and the leading icon, so the two always
            // switch together.
            if (commentData.me.isVoted) {
                likeCountTv.setTextColor(getColorByIdWithContext(R.color.theme_font, likeCountTv.context))
                likeCountTv.setDrawableStart(R.drawable.comment_vote_select)
            } else {
                likeCountTv.setTextColor(getColorByIdWithContext(R.color.text_subtitle, likeCountTv.context))
                likeCountTv.setDrawableStart(R.drawable.comment_vote_unselect)
            }

            // A zero or negative vote count leaves the text empty, so only the icon shows.
            // Positive counts go through formatCountWan for compact display.
            likeCountTv.text = if (commentData.vote > 0) {
                NumberFormatter.formatCountWan(commentData.vote)
            } else {
                ""
            }

            // The like count's visibility depends on the active flag; for inactive comments it is
            // later made INVISIBLE again by hideHintViews.
            likeCountTv.setViewGoneOrVisible(!commentData.isActive)

            // 用户头像
            userIconIv.setImages(commentData.user.border, commentData.user.icon, commentData.user.auth?.icon)

            // 认证信息
            authTv.setVisibilityWithCallback(commentData.user.auth == null) {
                // The auth text is filled through the visibility callback, so it is only assigned
                // on the branch where the call runs it.
                authTv.text = commentData.user.auth?.text
            }
            // 评论IP
            ipRegionTv.setViewGoneOrVisible(commentData.source == null || commentData.source!!.regionName.isEmpty())
            // The region label is prefixed with a middle dot so it reads as a continuation of the
            // time text beside it.
            ipRegionTv.text = " · ${commentData.source?.regionName}"
            timeTv.visibility = View.VISIBLE
            // editContentFlag has three states. Null means not edited, so the time is shown plain
            // or with the protection notice. True means edited with a trailing " >", marking the
            // one edited case whose tap opens the edit log. False means edited without the arrow.
            when (commentData.editContentFlag) {
                null -> {
                    timeTv.setTextColor(ContextCompat.getColor(context, R.color.text_subtitle))
                    timeTv.text = if (commentData.isIgnore) { // 保护期内的评论
                        // The suffix is four spaces plus a 10-character notice. With a 5-character
                        // time the total length is 19, so the image replaces index 7 (the third
                        // space) and indices 9 to 19 get the warning colour. The fixed offsets
                        // only hold while this suffix text is unchanged.
                        val timeRowText = commentData.time.formatTime() + "    保护期评论不计入总分"
                        SpanTextBuilder(timeRowText)
                            .withImage(timeRowText.length - 12,
                                timeRowText.length - 11,
                                R.drawable.ic_ignore_rating_tips)
                            .withColor(context, timeRowText.length - 10,
                                timeRowText.length,
                                R.color.functional_warning)
                            .build()
                    } else {
                        // Outside the protection period an unedited comment shows only the
                        // formatted time, in the subtitle colour set above.
                        commentData.time.formatTime()
                    }
                }
                else -> {
                    // The edit flag was checked for null in the branch before, so here it is
                    // either true or false.
                    if (commentData.editContentFlag!!) {
                        timeTv.setTextColor(ContextCompat.getColor(context, com.gh.gamecenter.common.R.color.text_F56614))
                        timeTv.text = if (commentData.isIgnore) { // 保护期修改后的评论
                            commentData.time.formatTime() + " 保护期间修改评论 >"
                        } else {
                            commentData.time.formatTime() + " 已修改 >"
                        }
                    } else {
                        timeTv.setTextColor(ContextCompat.getColor(context, com.gh.gamecenter.common.R.color.text_F56614))
                        timeTv.text = if (commentData.isIgnore) { // 保护期修改后的评论
                            commentData.time.formatTime() + " 保护期间修改评论"
                        } else {
                            commentData.time.formatTime() + " 已修改"
                        }
                    }
                }
            }

            // 用户徽章
            if (commentData.user.badge != null) {
                badgeIv.visibility = View.VISIBLE
                badgeTv.visibility = View.VISIBLE
                ImageUtils.display(badgeIv, commentData.user.badge?.icon)
                badgeTv.text = commentData.user.badge?.name
            } else {
                badgeIv.visibility = View.GONE
                badgeTv.visibility = View.GONE
            }
            // When the comment was written on the version in the game's first APK entry, the chip
            // reads "current version" instead of the raw version string.
            if (game != null && game.apk.size > 0 && game.apk[0].version == commentData.gameVersion) {
                version.text = "当前版本"
            } else {
                version.text = commentData.gameVersion
            }
            version.setButtonDrawable(getDrawableByIdWithContext(R.drawable.ic_version, context))

            // The line count of the version text is only known after layout, so the bottom bar
            // adjustment is posted to run after this bind has been measured.
            version.post {
                adjustBottomLayout(this)
            }

            // Only one label is shown, checked in priority order: the viewer's own review, then a
            // wonderful review with a positive order, then a customer-service reply. Otherwise the
            // label is hidden.
            if (commentData.me.isOwner) {
                labelTv.visibility = View.VISIBLE
                labelTv.text = "我的评价"
                labelTv.background = DrawableFactory.createLeftRightGradientDrawable(ContextCompat.getColor(context, com.gh.gamecenter.R.color.text_4BC7FF),
                        ContextCompat.getColor(context, 2131100469), 5F)
            } else if (commentData.order > 0 && commentData.isWonderful) {
                labelTv.visibility = View.VISIBLE
                labelTv.text = "精彩评价"
                labelTv.background = DrawableFactory.createLeftRightGradientDrawable(ContextCompat.getColor(context, com.gh.gamecenter.common.R.color.text_FFB749),
                        ContextCompat.getColor(context, com.gh.gamecenter.common.R.color.text_FF6D3C), 5F)
            } else if (commentData.isService) {
                labelTv.visibility = View.VISIBLE
                labelTv.text = "客服"
                labelTv.background = DrawableFactory.createLeftRightGradientDrawable(ContextCompat.getColor(context, com.gh.gamecenter.R.color.text_4BC7FF),
                        ContextCompat.getColor(context, 2131100469), 5F)
            } else {
                labelTv.visibility = View.GONE
            }

            // Avatar and nickname taps go through near-identical handlers that differ only in the
            // analytics event name.
            userIconIv.setOnClickListener { view -> handleAvatarClick(path, game, commentData, this@RatingDetailCommentItemViewHolder, viewModel, entrance, context, view) }

            userNameTv.setOnClickListener { view -> handleNicknameClick(path, game, commentData, this@RatingDetailCommentItemViewHolder, viewModel, entrance, context, view) }

            badgeIv.setOnClickListener {
                onBadgeClick(context, commentData, it)
            }
            // Tapping the badge name simply replays the icon's click, so both open the same badge
            // dialog.
            badgeTv.setOnClickListener {
                triggerBadgeClick(this, it)
            }

            // The menu handler needs dataPosition so an edit can report back which row changed.
            moreIv.setOnClickListener { view ->
                showCommentMenu(this@RatingDetailCommentItemViewHolder,
                    viewModel, entrance, commentData, game, context, dataPosition, path, view)
            }

            // The time line is tappable because it carries the protection notice or the edit
            // marker. onRatingStatusClick decides which, if any, applies.
            timeTv.setOnClickListener {
                onRatingStatusClick(commentData, context, game, it)
            }
            // Inactive comments get a hint text instead of their normal footer. It is either an
            // under-review notice or a hidden-for-rules notice with two links.
            if (!commentData.isActive) {
                if (commentData.isAudit) {
                    audit.text = "您修改后的评价已提交，小助手将尽快审核~"
                } else {
                    // Indices 8 to 18 cover the bracketed rules title, including both book-title
                    // marks. The last three characters are the "go edit" link. Both offsets are
                    // tied to this exact string.
                    val hintText = SpannableStringBuilder("您的评价因违反了《星云应用评论规则》暂时被隐藏~ 去修改")
                    hintText.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            context.startActivity(WebActivity.getWebIntent(context,
                                context.getString(R.string.comment_rules_title),
                                context.getString(R.string.comment_rules_url)))
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = getColorByIdWithContext(R.color.theme_font, context)
                        }
                    }, 8, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    hintText.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val intent = RatingEditActivity.createIntent(context, game!!, commentData)
                            // Uses the same request code 224 and row position as the menu's edit
                            // action, so the host handles both edit paths alike.
                            ActivityResultHelper.INSTANCE.startForResult(context, intent, 224, dataPosition)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = getColorByIdWithContext(R.color.theme_font, context)
                        }
                    }, hintText.length - 3, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    this.audit.text = hintText
                    // ClickableSpans only receive taps when the TextView has a link movement
                    // method.
                    this.audit.movementMethod = LinkMovementMethod()
                }
                // Posted so it runs after the earlier posted layout adjustment and after this
                // bind. INVISIBLE keeps the reply block and like count taking up space while
                // hiding them.
                replyContainer.post {
                    hideHintViews(this)
                }
            }
        }
    }

    /**
     * Builds a fresh popup for each tap. Owners get copy, edit and delete; everyone else gets copy
     * and report. The chosen label string is passed to onSelect, which matches on the same
     * literals.
     */
    fun showPopupMenu(view: View, isOwn: Boolean, onSelect: (String) -> Unit) {
        val options = if (isOwn) arrayListOf("复制", "修改", "删除") else arrayListOf("复制", "投诉")
        val inflater = LayoutInflater.from(view.context)
        val popupView = inflater.inflate(R.layout.layout_popup_container, null)
        val popupWindow = PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {

            // A background drawable together with focusable and outside-touchable lets a tap
            // outside the popup dismiss it.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isTouchable = true
            isFocusable = true
            isOutsideTouchable = true
        }

        val container = popupView.findViewById<LinearLayout>(R.id.container)

        options.forEach { text ->
            val itemView: View = inflater.inflate(R.layout.layout_popup_option_item, container, false)
            container.addView(itemView)
            itemView.findViewById<TextView>(R.id.hint_text).text = text
            itemView.setOnClickListener {
                // The callback runs before dismissing, so the popup is closed even if the action
                // starts an activity or dialog.
                onSelect(text)
                popupWindow.dismiss()
            }
        }

        popupWindow.showPopupWindow(view)
    }

    /**
     * Maps the page path to the source label passed to the user home page. An unknown path yields
     * an empty string.
     */
    fun convertPathToLabel(path: String): String {
        return when (path) {
            "游戏详情：介绍" -> {
                "游戏详情-玩家评论"
            }
            "评论详情" -> {
                "游戏评论详情"
            }
            "折叠评论" -> {
                "折叠评论"
            }
            "游戏详情：评分" -> {
                "游戏详情-评论列表"
            }
            else -> {
                ""
            }
        }
    }

    companion object {

        /**
         * Page-specific analytics fire only for the comment detail and rating tab paths. The
         * generic comment click event and the user home navigation happen for every path.
         */
        private fun handleAvatarClick(
            path: String,
            entity: GameEntity?,
            commentData: RatingComment,
            holder: RatingDetailCommentItemViewHolder,
            viewModel: RatingReplyViewModel,
            entrance: String,
            context: Context,
            view: View
        ) {
            if (path == "评论详情") {
                AnalyticsTracker.trackGameCategoryEvent(
                    "click_game_comment_detail_commet_profile_photo",
                    entity?.id ?: "",
                    entity?.category ?: "",
                    commentData.user.id ?: ""
                )
            }
            if (path == "游戏详情：评分") {
                AnalyticsTracker.trackGameCategoryEvent(
                    "click_allcomment_profile_photo",
                    entity?.id ?: "",
                    entity?.category ?: "",
                    commentData.user.id ?: ""
                )
            }
            holder.trackCommentClick(viewModel, entrance, "作者用户信息")
            GameRouter.openUserHome(context, commentData.user.id, entrance, holder.convertPathToLabel(path))
        }

        /**
         * Same flow as the avatar handler; only the two page-specific event names differ.
         */
        private fun handleNicknameClick(
            path: String,
            entity: GameEntity?,
            commentData: RatingComment,
            holder: RatingDetailCommentItemViewHolder,
            viewModel: RatingReplyViewModel,
            entrance: String,
            context: Context,
            view: View
        ) {
            if (path == "评论详情") {
                AnalyticsTracker.trackGameCategoryEvent(
                    "click_game_comment_detail_commet_nickname",
                    entity?.id ?: "",
                    entity?.category ?: "",
                    commentData.user.id ?: ""
                )
            }
            if (path == "游戏详情：评分") {
                AnalyticsTracker.trackGameCategoryEvent(
                    "click_allcomment_nickname",
                    entity?.id ?: "",
                    entity?.category ?: "",
                    commentData.user.id ?: ""
                )
            }
            holder.trackCommentClick(viewModel, entrance, "作者用户信息")
            GameRouter.openUserHome(context, commentData.user.id, entrance, holder.convertPathToLabel(path))
        }

        /**
         * The menu is built as the owner's variant when the comment author's id equals the
         * signed-in user's id.
         */
        private fun showCommentMenu(
            holder: RatingDetailCommentItemViewHolder,
            viewModel: RatingReplyViewModel,
            entrance: String,
            commentData: RatingComment,
            entity: GameEntity?,
            context: Context,
            dataPosition: Int,
            path: String,
            view: View
        ) {
            holder.trackCommentClick(viewModel, entrance, "展开评价右上角")
            holder.showPopupMenu(view, commentData.user.id == UserSession.getInstance().userId) { action ->
                when (action) {
                    "复制" -> {
                        AnalyticsTracker.trackGameCategoryEvent(
                            "click_allcomment_copy",
                            entity?.id ?: "",
                            entity?.category ?: ""
                        )
                        holder.trackCommentClick(viewModel, entrance, "评价右上角-复制")
                        val acceptedMessageRowText = commentData.content
                        // Strips every tag element non-greedily before copying. For example,
                        // "<tag>tip</tag>great game" copies as "great game".
                        val regex = "<tag[^>]*?>[\\s\\S]*?<\\/tag>".toRegex()
                        val filteredText = regex.replace(acceptedMessageRowText, "")
                        filteredText.copyToClipboard()
                    }
                    "修改" -> {
                        holder.trackCommentClick(viewModel, entrance, "评价右上角-修改")
                        // Opens the editor with request code 224 and the row position, so the host
                        // can tell which row to refresh when the editor returns.
                        val intent = RatingEditActivity.createIntent(context, entity!!, commentData)
                        ActivityResultHelper.INSTANCE.startForResult(context, intent, 224, dataPosition)
                    }
                    "删除" -> {
                        holder.trackCommentClick(viewModel, entrance, "评价右上角-删除")
                        // The delete request is sent only after the user confirms the dialog.
                        app.tracking.DialogHelper.showDeleteConfirmDialog(context, getStringById(R.string.delete_game_comment)) {
                            // Once deleted, the page finishes with result code 225, carrying the
                            // comment.
                            CommentReporter.INSTANCE.deleteComment(entity?.id ?: "", commentData.id) {
                                ActivityResultHelper.INSTANCE.finishWithResult(context, commentData, 225)
                            }
                        }
                    }
                    "投诉" -> {
                        AnalyticsTracker.trackGameCategoryEvent(
                            "click_allcomment_report",
                            entity?.id ?: "",
                            entity?.category ?: ""
                        )
                        holder.trackCommentClick(viewModel, entrance, "评价右上角-投诉")
                        // The entrance and page path are merged into one string that openEntrance
                        // receives along with the report flow.
                        val newEntrance = com.gh.base.BaseActivity.mergeEntranceAndPath(entrance, path)
                        context.openEntrance(newEntrance) {
                            val reportConfigs = arrayListOf(*ReportConstants.REPORT_LIST)
                            // For the "other reason" choice the user's free text is sent as the
                            // reason; for any other choice the reason label itself is sent.
                            DialogUtils.showReportReasonDialog(context, reportConfigs) { t, content ->
                                CommentReporter.INSTANCE.reportComment(entity?.id ?: "", commentData.id,
                                    (if (t == "其他原因")
                                        content
                                    else t)!!)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Runs after layout, from the post in bindComment. It picks one of two bottom bar
         * arrangements from the version text's line count, treating a missing layout as one line.
         */
        private fun adjustBottomLayout(binding: ItemArticleDetailCommentBinding) = with(binding) {
            val setB = ConstraintSet()
            setB.clone(bottomContainer)

            // Wrapped version text moves onto its own row below the rating label with 6dp spacing
            // and a 16dp bottom margin. The bar then wraps its content instead of keeping a fixed
            // height.
            if ((this.version.layout?.lineCount ?: 1) > 1) {
                this.version.gravity = Gravity.TOP
                setB.connect(this.version.id, ConstraintSet.START, ratingGroup.id, ConstraintSet.START)
                setB.connect(this.version.id, ConstraintSet.TOP, ratingGroup.id, ConstraintSet.BOTTOM, 6F.dpToPx())
                setB.connect(this.version.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 16F.dpToPx())
                setB.connect(ratingGroup.id, ConstraintSet.BOTTOM, version.id, ConstraintSet.TOP)
                setB.connect(ratingGroup.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 16F.dpToPx())
                setB.clear(ratingGroup.id, ConstraintSet.END)
                // Clearing the top constraint leaves the like count pinned only to the bottom, 4dp
                // above the bar's edge, so it stays at the bottom when the bar grows.
                setB.clear(likeCountTv.id, ConstraintSet.TOP)
                setB.connect(likeCountTv.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 4F.dpToPx())
                bottomContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                }
            } else {
                // Single-line case: the version sits to the right of the rating label, both
                // vertically centred in a fixed 48dp bar. The like count is aligned top and bottom
                // with the disagree text.
                this.version.gravity = Gravity.CENTER_VERTICAL
                setB.connect(this.version.id, ConstraintSet.START, ratingGroup.id, ConstraintSet.END)
                setB.connect(this.version.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                setB.connect(this.version.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                setB.connect(ratingGroup.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                setB.connect(ratingGroup.id, ConstraintSet.END, version.id, ConstraintSet.START)
                setB.connect(ratingGroup.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                setB.connect(likeCountTv.id, ConstraintSet.TOP, disagreeText.id, ConstraintSet.TOP, 0)
                setB.connect(likeCountTv.id, ConstraintSet.BOTTOM, disagreeText.id, ConstraintSet.BOTTOM, 0)
                bottomContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 48F.dpToPx()
                }
            }
            // Applied to the bottom container, so only its children's constraints change. The
            // earlier set in bindComment covered the outer layout.
            setB.applyTo(bottomContainer)
        }

        private fun hideHintViews(binding: ItemArticleDetailCommentBinding) {
            binding.replyContainer.visibility = View.INVISIBLE
            binding.likeCountTv.visibility = View.INVISIBLE
        }

        /**
         * Only two states react. An unedited comment in the protection period shows the game's
         * protection text, falling back to the string resource when that text is empty. An edited
         * comment with the flag true opens its edit log. A false flag does nothing, matching the
         * time text that has no arrow.
         */
        private fun onRatingStatusClick(commentData: RatingComment, context: Context, entity: GameEntity?, view: View) {
            if (commentData.editContentFlag == null) {
                if (commentData.isIgnore) { // 保护期内的评论
                    val content = if (entity?.protectionText?.isEmpty() == false) {
                        // Reached only when the check above found a non-empty text, so entity is
                        // not null here.
                        entity.protectionText
                    } else context.getString(R.string.rating_protection)
                    val notification = entity?.name ?: ""
                    DialogHelper.showStopServiceDialog(context, content, notification)
                }
            } else if (commentData.editContentFlag == true) {
                context.startActivity(CommentLogsActivity.createIntent(context, entity!!.id, commentData.id))
            }
        }

        /**
         * Shows the badge dialog; confirming it opens the author's badge wall with their id, name
         * and icon.
         */
        private fun onBadgeClick(context: Context, commentData: RatingComment, view: View) {
            DialogUtils.showBadgeDialog(context, commentData.user.badge, object : RealNameConfirmListener {
                override fun onConfirm() {
                    GameRouter.openBadgeWall(context, commentData.user.id, commentData.user.name,
                        commentData.user.icon)
                }
            })
        }

        /**
         * Delegates to the badge icon's listener so the icon and the name share one code path.
         */
        private fun triggerBadgeClick(binding: ItemArticleDetailCommentBinding, view: View) {
            binding.badgeIv.performClick()
        }

    }

    /**
     * The location comes from the view model's extra params when the "location" key is present,
     * even if its value is null. Otherwise it is the recommendation-wall label when the entrance
     * contains it, or "other".
     */
    private fun trackCommentClick(model: RatingReplyViewModel, entrance: String, buttonType: String) {
        val location = when {
            model.extraParams.containsKey("location") -> {
                model.extraParams["location"] as String?
            }
            entrance.contains("安利墙") -> {
                "安利墙"
            }
            else -> {
                "其他"
            }
        }
        // Sort and filter are reported only for the all-reviews location; every other location
        // sends empty strings for both.
        val sort = if (location == "全部评价") {
            model.extraParams["sort"]
        } else {
            ""
        }
        val filter = if (location == "全部评价") {
            model.extraParams["filter"]
        } else {
            ""
        }
        // Null location, sort, filter and game fields are sent as empty strings rather than being
        // skipped.
        AnalyticsTracker.trackRatingClick(location ?: "",
            sort ?: "",
            filter ?: "",
            buttonType,
            model.game?.name ?: "",
            model.game?.id ?: "",
            model.commentId ?: "")
    }


}
