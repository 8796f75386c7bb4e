/*
 * Binds one rating comment to a list row. It fills in the content, author details, edit time,
 * badges, the attached reply, the version label, the highlight tag, the click handlers and the
 * audit notice. `bind` is the single entry point and calls the narrower bind methods in a fixed
 * order. The only state kept between binds is `replyBadgeDisposable`, which tracks the
 * asynchronous badge-image load for the reply preview. Menu taps go from `showPopupMenu` to
 * `handleMenuAction`, which logs the tap and then copies, reports, edits or deletes the comment.
 */
package app.gamedetail.rating

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics.ActivityResultHelper
import app.analytics.ArticleUiUtils
import app.analytics.CommentReporter
import app.analytics.DialogHelper
import app.analytics.EventLogUtils
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.route.ReportConstants
import app.crash.ItemViewHolder
import app.ui.widget.ClickThroughMovementMethod
import app.ui.widget.DrawableFactory
import app.tracking.*
import app.extensions.copyToClipboard
import helper.AnalyticsTracker
import app.utils.ColoredSpanBuilder
import app.utils.CenteredImageSpan
import app.utils.NumberFormatter
import account.UserSession
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.launchEntranceAction
import com.gh.gamecenter.common.utils.setDrawableWithSize
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.databinding.RatingCommentItemBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.rating.RatingListViewModel
import com.gh.gamecenter.gamedetail.rating.edit.RatingEditActivity
import com.gh.gamecenter.gamedetail.rating.logs.CommentLogsActivity
import java.util.regex.Pattern
import com.squareup.picasso.Picasso
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * `path` here is used only for the link actions in the comment body and the reply preview.
 * `bindActions` takes its own `path` parameter, which shadows this property inside that method.
 */
class RatingCommentItemViewHolder(val binding: RatingCommentItemBinding,
                                  val path: String) : ItemViewHolder<Any>(binding.root) {

    /**
     * Holds the pending badge-image load started by `bindReply`. It is disposed on every rebind,
     * so a recycled row cannot insert an earlier comment's badge into the new reply text.
     */
    private var replyBadgeDisposable: Disposable? = null

    /**
     * 绑定评论的内容
     */
    fun bindContent(commentData: RatingComment) {
        binding.run {
            // Requires a non-blank tag name plus at least one character after the closing tag. For
            // example, "<tag>画面</tag>很好" matches, but "<tag>画面</tag>" alone does not, and so it
            // gets no tag colouring.
            val pattern = "<tag>(\\S+)</tag>([\\S\\s\n]+)"
            if (Pattern.compile(pattern).matcher(commentData.content).find()) {
                // Only the matching branch runs `colorizeTags` with the theme colour. Both
                // branches attach the same link action, built from the constructor `path`.
                content.setExpandTexts(TextHelper.colorizeTags(commentData.content, R.color.text_theme), action = TextHelper.LinkAction(binding.root.context, path))
            } else {
                content.setExpandTexts(commentData.content, action = TextHelper.LinkAction(binding.root.context, path))
            }
        }
    }

    /**
     * 绑定基本信息
     * @param commentData bean
     */
    fun bindInfo(commentData: RatingComment) {
        binding.run {
            val context = itemView.context
            container.setBackgroundColor(R.color.ui_surface.toColor(context))
            // Bottom padding is 0 only for an active comment with no attached reply. Every other
            // case gets 16dp.
            container.setPadding(0, 0,0, if (commentData.isActive && commentData.attachedReply == null) 0 else dpToPx(16f))
            userName.setTextColor(R.color.text_primary.toColor(context))
            userName.text = commentData.user.name
            ratingStart.rating = commentData.star.toFloat()
            device.text = commentData.device
            device.setVisibleOrHide(!commentData.isActive || commentData.device.isEmpty())
            version.setVisibleOrHide(!commentData.isActive || commentData.gameVersion.isEmpty())
            comment.setDrawableWithSize(R.drawable.community_comment_count, dpToPx(20f), dpToPx(20f))
            // A count of 0 or less gives empty text, so only the 20dp icon is drawn. Positive
            // counts go through `formatCountWan`.
            comment.text = if (commentData.reply > 0) {
                NumberFormatter.formatCountWan(commentData.reply)
            } else {
                ""
            }
            vote.setDrawableWithSize(R.drawable.comment_vote_selector, dpToPx(20f), dpToPx(20f))
            // The checked state drives `comment_vote_selector`, the drawable set on the previous
            // line, so the icon matches whether the current user has voted.
            vote.isChecked = commentData.me.isVoted
            vote.text = if (commentData.vote > 0) {
                NumberFormatter.formatCountWan(commentData.vote)
            } else {
                ""
            }
            groupCl.setVisibleOrHide(!commentData.isActive)
            audit.setVisibleOrHide(commentData.isActive)
            // The divider and the reply container share one condition: the flag is true when there
            // is no attached reply or the comment is inactive.
            line.setVisibleOrHide(commentData.attachedReply == null || !commentData.isActive)
            replyContainer.setVisibleOrHide(commentData.attachedReply == null || !commentData.isActive)
            // The flag is true when the reply count is 1 or less.
            replyMore.setVisibleOrHide(commentData.reply <= 1)
            userIcon.setImages(commentData.user.border, commentData.user.icon, commentData.user.getAuth()?.icon)
            // The auth label text is set only in the trailing block. The flag is true when the
            // user has no auth data.
            authTv.setVisibleOrHide(commentData.user.getAuth() == null) {
                authTv.text = commentData.user.getAuth()?.text
            }
            // The flag is true when `source` is null or its region name is empty. The text on the
            // next line is set in every case.
            ipRegionTv.setVisibleOrHide(commentData.source == null || (commentData.source?.regionName?.length ?:0) <= 0)
            ipRegionTv.text = " · ${commentData.source?.regionName}"
        }
    }

    fun bindTag(commentData: RatingComment) {
        binding.run {
            val context = itemView.context
            // Branch order sets precedence. The owner's badge wins over the wonderful badge, which
            // wins over the service badge. For example, the owner's own wonderful comment shows
            // "我的评价".
            when {
                commentData.me.isCommentOwner -> {
                    badge.visibility = View.VISIBLE
                    badge.text = "我的评价"
                    badge.background = DrawableFactory.createLeftRightGradientDrawable(ContextCompat.getColor(context, R.color.text_4BC7FF), ContextCompat.getColor(context, R.color.primary_theme), 5f)
                }
                // A wonderful comment gets the badge only when its `order` is positive as well.
                commentData.order > 0 && commentData.isWonderful -> {
                    badge.visibility = View.VISIBLE
                    badge.text = "精彩评价"
                    badge.background = DrawableFactory.createLeftRightGradientDrawable(ContextCompat.getColor(context, R.color.text_FFB749), ContextCompat.getColor(context, R.color.text_FF6D3C), 5f)
                }
                commentData.isService -> {
                    badge.visibility = View.VISIBLE
                    badge.text = "客服"
                    badge.background = DrawableFactory.createLeftRightGradientDrawable(ContextCompat.getColor(context, R.color.text_4BC7FF), ContextCompat.getColor(context, R.color.primary_theme), 5f)
                }
                else -> {
                    badge.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 回复具体一条评论
     * @param commentData bean
     */
    @SuppressLint("CheckResult")
    fun bindReply(commentData: RatingComment) {
        binding.run {
            val context = itemView.context
            // Cancels any badge load still running from an earlier bind before the reply text is
            // rebuilt.
            replyBadgeDisposable?.dispose()
            replyBadgeDisposable = null
            if (commentData.attachedReply != null) {
                // Four spaces follow the name here, so the badge image can later replace one of
                // them. Name length L puts the spaces at L..L+3 and the full-width colon at L+4.
                val content = "${commentData.attachedReply?.user?.name}    ：" + commentData.attachedReply?.content
                var contentSpan = buildReplyText(context, content, commentData)
                // The flag passed is true when the attached reply is not a service reply.
                contentBadge.setVisibleOrHide(!commentData.attachedReply!!.isService)
                contentBadge.background = DrawableFactory.createLeftRightGradientDrawable(ContextCompat.getColor(context, R.color.text_4BC7FF), ContextCompat.getColor(context, R.color.primary_theme), 5f)
                // This movement method lets the clickable spans in the reply react to taps. A
                // transparent highlight stops a coloured box flashing over the tapped span.
                replyContent.movementMethod = ClickThroughMovementMethod.instance
                replyContent.highlightColor = Color.TRANSPARENT
                // With no badge, the else branch rebuilds the text without the four-space gap,
                // giving "name：content".
                if (commentData.attachedReply!!.user.badge != null) {
                    // 在后台加载徽章图片，加载完成后插入到回复者名字之后
                    replyBadgeDisposable = Single.just(commentData.attachedReply!!.user.badge?.displayIcon)
                        .map { ImageUtils.getImageClient().load(Uri.parse(it)).priority(Picasso.Priority.HIGH).get() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ bitmap ->
                            val d = BitmapDrawable(context.resources, bitmap)
                            // The badge is drawn at 16dp square, so it sits in the line next to
                            // the 13sp name.
                            d.setBounds(0, 0, dpToPx(16f), dpToPx(16f))
                            // Covers the third of the four spaces. For the name "Tom" (L=3), the
                            // span runs from 5 to 6. The clickable span below uses the same range,
                            // so tapping the image opens the badge dialog.
                            contentSpan.setSpan(CenteredImageSpan(d), commentData.attachedReply?.user?.name!!.length + 2, commentData.attachedReply?.user?.name!!.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            contentSpan.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    DialogHelper.showViewBadgeDialog(context, commentData.attachedReply!!.user.badge) {
                                        GameRouter.openUserHome(context, commentData.attachedReply!!.user.id)
                                    }
                                }

                                // Keeps the link colour from the superclass but drops the
                                // underline under the badge image.
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                }
                            }, commentData.attachedReply?.user?.name!!.length + 2, commentData.attachedReply?.user?.name!!.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // The text is set only after both spans are added. On error, the plain
                            // span is shown without a badge, so the reply still appears.
                            replyContent.movementMethod = ClickThroughMovementMethod.instance
                            replyContent.text = contentSpan
                        }, { replyContent.text = contentSpan })
                } else {
                    contentSpan = buildReplyText(context, "${commentData.attachedReply?.user?.name}：${commentData.attachedReply?.content}", commentData)
                    replyContent.text = contentSpan
                }
            }
        }
    }

    /**
     * Colours, bolds and sizes the name prefix (index 0 up to the name length, 13) before the link
     * pass runs, so the styling covers only the author name.
     */
    private fun buildReplyText(context: Context, content: String, commentData: RatingComment): SpannableStringBuilder {
        return TextHelper.applyClickableLinks(context, ColoredSpanBuilder(content)
                .withColor(context, 0, commentData.attachedReply?.user?.name!!.length, R.color.text_primary)
                .bold(0, commentData.attachedReply?.user?.name!!.length)
                .size(0, commentData.attachedReply?.user?.name!!.length, 13)
                .build(), action = TextHelper.LinkAction(context, path))
                .apply {
                    // Service replies get a 34dp first-line indent. All others get an explicit
                    // zero margin on a text that is rebuilt on every bind.
                    if (commentData.attachedReply!!.isService) {
                        setSpan(LeadingMarginSpan.Standard(dpToPx(34f), 0), 0, length, 0)
                    } else {
                        setSpan(LeadingMarginSpan.Standard(0, 0), 0, length, 0)
                    }
                }
    }

    /**
     * 绑定审核的通知
     * @param commentData bean
     * @param entity 游戏
     */
    fun bindAuditState(commentData: RatingComment, entity: GameEntity, position: Int) {
        binding.run {
            val context = itemView.context
            // The notice applies only to inactive comments. A comment under audit gets plain text,
            // while a hidden one gets two tappable links.
            if (!commentData.isActive) {
                if (commentData.isAudit()) {
                    audit.text = "您修改后的评价已提交，小助手将尽快审核~"
                } else {
                    val text = "您的评价因违反了《星河应用评论规则》暂时被隐藏~ 去修改"
                    val linkText = SpannableStringBuilder(text).apply {
                        setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                context.startActivity(WebActivity.getWebIntent(context, context.getString(R.string.comment_rules_title), context.getString(R.string.comment_rules_url)))
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = R.color.text_theme.toColor(context)
                            }
                        }, 8, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val intent = RatingEditActivity.createIntent(context, entity, commentData)
                                // Request code 224 and the row position match the edit entry in
                                // `handleMenuAction`, so the result can be routed back to this
                                // row.
                                ActivityResultHelper.INSTANCE.startForResult(context, intent, 224, position)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = R.color.text_theme.toColor(context)
                            }
                        }, length - 3, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    audit.text = linkText
                    // `LinkMovementMethod` is needed for the `ClickableSpan`s in the audit text to
                    // receive taps.
                    audit.movementMethod = LinkMovementMethod()
                }
                // The hide is posted, so it runs after the current layout pass rather than right
                // away. The active branch makes both views visible again synchronously.
                comment.post {
                    comment.visibility = View.INVISIBLE
                    vote.visibility = View.INVISIBLE
                }
            } else {
                comment.visibility = View.VISIBLE
                vote.visibility = View.VISIBLE
            }
        }

    }

    /**
     * 绑定版本显示的信息
     * @param commentData bean
     * @param entity 游戏
     */
    fun bindVersion(commentData: RatingComment, entity: GameEntity) {
        binding.run {
            // The label reads "当前版本" only when the first APK's version string equals the comment's
            // version. An empty APK list always shows the raw version.
            if (entity.apkList.isNotEmpty() && entity.apkList[0].versionString == commentData.gameVersion) {
                version.text = "当前版本"
            } else {
                version.text = commentData.gameVersion
            }
        }
    }

    /**
     * 绑定徽章
     * @param commentData bean
     */
    fun bindBadge(commentData: RatingComment) {
        binding.run {
            // The badge icon and name are shown or hidden together, based only on whether the user
            // has a badge.
            if (commentData.user.badge != null) {
                sdvUserBadge.visibility = View.VISIBLE
                ImageUtils.display(sdvUserBadge, commentData.user.badge?.displayIcon)
                tvBadgeName.visibility = View.VISIBLE
                tvBadgeName.text = commentData.user.badge?.name
            } else {
                sdvUserBadge.visibility = View.GONE
                tvBadgeName.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定操作监听器
     * @param commentData bean
     * @param viewModel
     * @param dataPosition item index
     */
    private fun bindActions(
        commentData: RatingComment,
        viewModel: RatingListViewModel,
        dataPosition: Int,
        entrance: String,
        path: String,
        deleteCallback: () -> Unit) {
        binding.run {
            val context = itemView.context
            val game = viewModel.game
            // `location`, `tag` and `filter` are only logging context. Sort and filter values are
            // recorded only for comments that are neither the user's own nor service comments, and
            // are empty otherwise.
            val location = if (commentData.me.isCommentOwner) {
                "我的评价"
            } else if (commentData.isService) {
                "小编评价"
            } else {
                "全部评价"
            }
            val isOther = !commentData.me.isCommentOwner && !commentData.isService
            val tag = if (isOther) viewModel.sort else ""
            val filter = if (isOther) viewModel.filter else ""

            // The avatar and the name run the same logging and navigation, differing only in the
            // tracked event name. A null user id is tracked as an empty string.
            val onProfileClick = View.OnClickListener {
                if (path == "评论详情") {
                    AnalyticsTracker.trackGameEvent("click_game_comment_detail_commet_profile_photo", game.id, game.name, commentData.user.id ?: "")
                }
                if (path == "游戏详情：评分") {
                    AnalyticsTracker.trackGameEvent("click_allcomment_profile_photo", game.id, game.name, commentData.user.id ?: "")
                }
                EventLogUtils.INSTANCE.logCommentFilterEvent(location, tag, filter, "用户信息", game.category, game.id, commentData.id)
                // `toTrackingPage` maps the current path to a tracking page name, and an unknown
                // path maps to "".
                GameRouter.openUserHome(context, commentData.user.id, entrance, path.toTrackingPage())
            }
            userIcon.setOnClickListener(onProfileClick)
            userName.setOnClickListener {
                if (path == "评论详情") {
                    AnalyticsTracker.trackGameEvent("click_game_comment_detail_commet_nickname", game.id, game.name, commentData.user.id ?: "")
                }
                if (path == "游戏详情：评分") {
                    AnalyticsTracker.trackGameEvent("click_allcomment_nickname", game.id, game.name, commentData.user.id ?: "")
                }
                EventLogUtils.INSTANCE.logCommentFilterEvent(location, tag, filter, "用户信息", game.category, game.id, commentData.id)
                GameRouter.openUserHome(context, commentData.user.id, entrance, path.toTrackingPage())
            }
            sdvUserBadge.setOnClickListener {
                DialogHelper.showViewBadgeDialog(context, commentData.user.badge) {
                    GameRouter.openUserHome(context, commentData.user.id)
                }
            }
            // Tapping the badge name re-uses the badge icon's click handler, so both open the same
            // dialog.
            tvBadgeName.setOnClickListener {
                sdvUserBadge.performClick()
            }
            // 打开菜单
            more.setOnClickListener {
                EventLogUtils.INSTANCE.logCommentFilterEvent(location, tag, filter, "展开右上角", game.category, game.id, commentData.id)
                // The owner menu is chosen by comparing the comment's user id with the session
                // user id, not by `isCommentOwner`, which is used only for the logging location.
                it.showPopupMenu(commentData.user.id == UserSession.getInstance().userId) { text ->
                    handleMenuAction(text, commentData, viewModel, dataPosition, entrance, path, deleteCallback)
                }
            }
            // Tapping the time delegates to `openEditLogs`, which acts only in the two cases
            // handled there.
            time.setOnClickListener {
                openEditLogs(commentData, viewModel.game)
            }
        }
    }

    /**
     * 绑定评论编辑的时间显示
     * @param commentData bean
     */
    fun bindEditedTime(commentData: RatingComment) {
        binding.run {
            val context = itemView.context
            // `editContentFlag` has three states. Null means unedited, shown in the tertiary
            // colour. True means edited, with a trailing " >" to show that the logs open. False
            // means edited, with no link.
            val timeString: CharSequence = if (commentData.editContentFlag == null) {
                time.setTextColor(ContextCompat.getColor(context, R.color.text_tertiary))
                if (commentData.isIgnore) {
                    val sourceStr = ArticleUiUtils.formatRelativeTime(commentData.time) + "    保护期评论不计入总分"
                    // The suffix is four spaces plus a ten-character note. From the end, -12 to
                    // -11 is the third space, which becomes the tip icon, and -10 to the end is
                    // the note, coloured secondary.
                    ColoredSpanBuilder(sourceStr).withImage(sourceStr.length -12, sourceStr.length -11, R.drawable.ic_ignore_rating_tips).withColor(context, sourceStr.length -10, sourceStr.length, R.color.text_secondary).build()
                } else {
                    ArticleUiUtils.formatRelativeTime(commentData.time)
                }
            } else if (commentData.editContentFlag == true) {
                time.setTextColor(ContextCompat.getColor(context, R.color.text_F56614))
                if (commentData.isIgnore) {
                    ArticleUiUtils.formatRelativeTime(commentData.time) + " 保护期间修改评论 >"
                } else {
                    ArticleUiUtils.formatRelativeTime(commentData.time) + " 已修改 >"
                }
            } else {
                time.setTextColor(ContextCompat.getColor(context, R.color.text_F56614))
                if (commentData.isIgnore) {
                    ArticleUiUtils.formatRelativeTime(commentData.time) + " 保护期间修改评论"
                } else {
                    ArticleUiUtils.formatRelativeTime(commentData.time) + " 已修改"
                }
            }
            time.text = timeString

        }
    }

    /**
     * Recomputes the same logging context as `bindActions`, because it is called later from the
     * popup with only the raw values.
     */
    private fun handleMenuAction(action: String, commentData: RatingComment, viewModel: RatingListViewModel, position: Int, entrance: String, path: String, deleteCallback: () -> Unit) {
        val game = viewModel.game
        val location = if (commentData.me.isCommentOwner) {
            "我的评价"
        } else if (commentData.isService) {
            "小编评价"
        } else {
            "全部评价"
        }
        val isOther = !commentData.me.isCommentOwner && !commentData.isService
        val sortOrder = if (isOther) viewModel.sort else ""
        val filter = if (isOther) viewModel.filter else ""
        val context = itemView.context

        when (action) {
            "复制" -> {
                AnalyticsTracker.trackGameEvent("click_allcomment_copy", game.id, game.name)
                EventLogUtils.INSTANCE.logCommentFilterEvent(location, sortOrder, filter,"右上角-复制", game.category, game.id, commentData.id)
                // The clipboard gets the text without any <tag …>…</tag> segments. The lazy match
                // removes each tag block on its own instead of everything between the first and
                // the last.
                val text = commentData.content.replace(Regex("<tag[^>]*?>[\\s\\S]*?<\\/tag>"), "")
                text.copyToClipboard()
            }
            "投诉" -> {
                AnalyticsTracker.trackGameEvent("click_allcomment_report", game.id, game.name)
                EventLogUtils.INSTANCE.logCommentFilterEvent(location, sortOrder, filter,"右上角-投诉", game.category, game.id, commentData.id)
                val fullPath = com.gh.base.BaseActivity.mergeEntranceAndPath(entrance, path)
                launchEntranceAction(context, fullPath) {
                    // Choosing "其他原因" sends the user's remark, and any other choice sends the
                    // reason itself. Both go to `reportComment` with the game and comment ids.
                    DialogHelper.showReportReasonDefault(context, ReportConstants.REPORT_LIST.toList() as ArrayList<String>) { reason, remark ->
                        val finalRemark = if (reason == "其他原因") {
                            remark
                        } else {
                            reason
                        }
                        CommentReporter.INSTANCE.reportComment(game.id, commentData.id, finalRemark)
                    }
                }
            }
            "修改" -> {
                EventLogUtils.INSTANCE.logCommentFilterEvent(location, sortOrder, filter,"右上角-修改", game.category, game.id, commentData.id)
                val intent = RatingEditActivity.createIntent(context, game, commentData)
                // Uses the same request code 224 and position as the "去修改" link in
                // `bindAuditState`.
                ActivityResultHelper.INSTANCE.startForResult(context, intent, 224, position)
            }
            "删除" -> {
                EventLogUtils.INSTANCE.logCommentFilterEvent(location, sortOrder, filter,"右上角-删除", game.category, game.id, commentData.id)
                app.tracking.DialogHelper.showDeleteConfirmDialog(context, getStringRes(R.string.delete_game_comment)) {
                    // `deleteCallback` runs from the delete call's completion lambda, after the
                    // user has confirmed in the dialog.
                    CommentReporter.INSTANCE.deleteComment(game.id, commentData.id) { deleteCallback() }
                }
            }
        }
    }

    /**
     * Paths not listed here map to an empty page name.
     */
    private fun String.toTrackingPage(): String = when (this) {
        "游戏详情：介绍" -> "游戏详情-玩家评论"
        "游戏详情：评分" -> "游戏详情-评论列表"
        "评论详情" -> "游戏评论详情"
        "折叠评论" -> "折叠评论"
        else -> ""
    }

    /**
     * Owners get three items (copy, edit, delete) and everyone else gets two (copy, report). The
     * titles double as the action keys matched in `handleMenuAction`.
     */
    private fun View.showPopupMenu(isMine: Boolean, onItemClick: (item: String) -> Unit) {
        val mineMenuTitles = arrayListOf("复制", "修改", "删除")
        val othersMenuTitles = arrayListOf("复制", "投诉")
        val titles = if (isMine) {
            mineMenuTitles
        } else {
            othersMenuTitles
        }
        val layoutInflater = LayoutInflater.from(context)
        val popupView = layoutInflater.inflate(R.layout.layout_popup_container, null)
        val popupWindow = PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            // A transparent background together with the focusable and outside-touchable flags
            // lets a tap outside close the popup.
            setBackgroundDrawable(ColorDrawable(0))
            isTouchable = true
            isFocusable = true
            isOutsideTouchable = true
        }
        val container: LinearLayout = popupView.findViewById(R.id.container)
        titles.forEach { title ->
            val item = layoutInflater.inflate(R.layout.layout_popup_option_item, container, false)
            container.addView(item)
            val hintText: TextView = item.findViewById(R.id.hint_text)
            hintText.text = title
            // Each item passes its title to the callback and then closes the popup, so only one
            // action runs per opening.
            item.setOnClickListener {
                onItemClick(title)
                popupWindow.dismiss()
            }
        }
        // The popup is anchored below the view this extension is called on, which is the "more"
        // button.
        popupWindow.showAsDropDown(this)
    }

    /**
     * 展开本次修改的历史
     * @param commentData bean
     * @param entity 游戏
     */
    fun openEditLogs(commentData: RatingComment, entity: GameEntity) {
        val context = itemView.context
        // An unedited comment inside the protection period shows the protection dialog, falling
        // back to the default string when the game's text is empty. An edited one with the flag
        // true opens its edit logs. Every other case does nothing.
        if (commentData.editContentFlag == null && commentData.isIgnore) {
            val protectionText = entity.protectionText.let { if (it.isEmpty()) context.getString(R.string.rating_protection) else it }
            val categories = entity.category
            DialogHelper.showStopServiceDialog(context, protectionText, categories)
        } else if (commentData.editContentFlag == true) {
            context.startActivity(CommentLogsActivity.createIntent(context, entity.id, commentData.id))
        }
    }

    /**
     * Binding order matters. `bindInfo` sets the visibility of the reply and audit views before
     * `bindReply` and `bindAuditState` fill them in. `bindAuditState` runs last, so its posted
     * hiding of comment and vote comes after all other binding.
     */
    fun bind(commentData: RatingComment, viewModel: RatingListViewModel, position: Int, entrance: String, path: String, deleteCallback: () -> Unit) {
        bindContent(commentData)
        bindInfo(commentData)
        bindEditedTime(commentData)
        bindBadge(commentData)
        bindReply(commentData)
        bindVersion(commentData, viewModel.game)
        bindTag(commentData)
        bindActions(commentData, viewModel, position, entrance, path, deleteCallback)
        bindAuditState(commentData, viewModel.game, position)
    }
}
