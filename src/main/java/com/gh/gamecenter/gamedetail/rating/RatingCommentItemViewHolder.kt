/*
 * Binds one rating comment row in a list: its content, author info, stars, tag label, edit and
 * audit status, the latest reply with its author's badge, and a more-actions menu. bindComment is
 * the only public entry point and runs the private binders in a fixed order, each reading the
 * RatingComment and writing into the shared binding, with game, tag and filter state taken from
 * RatingListViewModel. Click handlers log through AnalyticsTracker, then open user pages, the edit
 * or log screens, dialogs, or the delete and report actions. The one asynchronous step, loading
 * the reply author's badge image, is held in replyBadgeDisposable so a later bind can cancel it.
 */
package com.gh.gamecenter.gamedetail.rating

import android.annotation.SuppressLint
import android.content.Context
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
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.utils.ImageUtils
import app.tracking.TextHelper
import com.gh.gamecenter.common.utils.copyToClipboardSilently
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getStringById
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.common.utils.setBadgeVisible
import com.gh.gamecenter.common.utils.setDrawableTop
import com.gh.gamecenter.common.utils.setExpandText
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.showPopupAt
import com.gh.gamecenter.databinding.RatingCommentItemBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.rating.edit.RatingEditActivity
import com.gh.gamecenter.gamedetail.rating.logs.CommentLogsActivity
import com.gh.gamecenter.R
import constants.ReportConfig
import app.analytics.DialogHelper
import app.analytics.ActivityResultHelper
import helper.AnalyticsTracker
import helper.CommentActions
import com.gh.common.util.DialogUtils
import app.analytics.GameRouter
import helper.TimeFormatter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import qz.v_2
import app.utils.NumberFormatter
import spans.DrawableSpanHolder
import spans.SpanTextBuilder
import account.UserSession
import widget.ClickableMovementMethod
import widget.DrawableUtils
import java.util.regex.Pattern

/**
 * path is kept from construction and used by bindContent and buildReplySpannable for link
 * handling; bindClickListeners and handleMenuAction take their own path argument, which shadows
 * this one.
 */
class RatingCommentItemViewHolder(val binding: RatingCommentItemBinding, val path: String) : BaseRecyclerViewHolder<Any>(binding.root) {

    /**
     * Holds the pending badge-image load started by bindReply, so the next bind of this recycled
     * holder can dispose it before it writes into a row now showing another comment.
     */
    private var replyBadgeDisposable: Disposable? = null

    /**
     * Picks between two renderings of the body text; both go through setExpandText with a
     * LinkAction built from the constructor path.
     */
    private fun bindContent(commentData: RatingComment) {
        binding.apply {
            // The pattern needs a <tag>…</tag> with non-space text inside, followed by at least
            // one more character; for example "<tag>画面</tag>很棒" matches, while "<tag>画面</tag>"
            // alone does not and falls to the plain branch.
            if (Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)").matcher(commentData.content).find()) {
                // Only in the matching case are tags turned into theme-colored spans by
                // TextHelper.colorizeTags before the expandable text is set.
                val spanTag = TextHelper.colorizeTags(commentData.content, R.color.theme)
                content.setExpandText(spanTag, spanClickListener = TextHelper.LinkAction(root.context, path))
            } else {
                content.setExpandText(commentData.content, spanClickListener = TextHelper.LinkAction(root.context, path))
            }
        }
    }

    /**
     * Fills the author, rating, counters and visibility of the static parts of the row;
     * bindVersion later replaces the version text, so the two must run in that order.
     */
    private fun bindInfo(commentData: RatingComment) {
        binding.apply {
            textContainer.setBackgroundColor(getColorByIdWithContext(R.color.white, root.context))
            // Bottom padding is 0 only for an active comment with no reply; an inactive comment or
            // one with a reply gets 16dp.
            textContainer.setPadding(0, 0, 0, if (commentData.active && commentData.reply == null) 0 else 16F.dpToPx())
            nickname.setTextColor(getColorByIdWithContext(R.color.extensionLine, root.context))
            nickname.text = commentData.user.name
            ratingbar.rating = commentData.star
            device.text = commentData.device
            // The device and version rows share one condition: an inactive comment or an empty
            // value puts both in the same state.
            device.setViewGoneOrVisible(!commentData.active || commentData.device.isEmpty())
            version.setViewGoneOrVisible(!commentData.active || commentData.version.isEmpty())
            comment.setDrawableTop(com.gh.gamecenter.R.drawable.community_comment_count, 20F.dpToPx(), 20F.dpToPx())
            // A zero count leaves the label empty rather than showing "0"; only positive counts go
            // through NumberFormatter. The vote count below follows the same rule.
            comment.text = if (commentData.replyCount > 0) NumberFormatter.format(commentData.replyCount) else ""
            vote.setDrawableTop(com.gh.gamecenter.R.drawable.comment_vote_selector, 20F.dpToPx(), 20F.dpToPx())
            // The checked state drives the selector drawable set on the line above, so it reflects
            // whether the current user has voted.
            vote.isChecked = commentData.me.isVoted
            vote.text = if (commentData.vote > 0) NumberFormatter.format(commentData.vote) else ""
            groupCl.setViewGoneOrVisible(!commentData.active)
            audit.setViewGoneOrVisible(commentData.active)
            // line and replyContainer use the same condition, so the divider and the reply block
            // always change state together.
            line.setViewGoneOrVisible(commentData.reply == null || !commentData.active)
            replyContainer.setViewGoneOrVisible(commentData.reply == null || !commentData.active)
            // The "more replies" control depends only on replyCount, with the threshold at 1: a
            // count of 0 or 1 is one state, 2 or more the other.
            replyMore.setViewGoneOrVisible(commentData.replyCount <= 1)
            avatar.display(commentData.user.border, commentData.user.icon, commentData.user.auth?.icon)
            // The text is assigned inside the callback, which takes auth == null as its condition,
            // so a null auth never reaches the text assignment through this path.
            authTv.setVisibilityWithCallback(commentData.user.auth == null) {
                authTv.text = commentData.user.auth?.text
            }
            ipRegionTv.setViewGoneOrVisible(commentData.source == null || commentData.source.region.isEmpty())
            // The region is prefixed with a space and a middle dot so it reads as a suffix to the
            // text before it.
            ipRegionTv.text = " \u00B7 ${commentData.source?.region}"
        }
    }

    /**
     * The Single returned by subscribe is stored in replyBadgeDisposable, which is the case the
     * lint suppression covers.
     */
    @SuppressLint("CheckResult")
    private fun bindReply(commentData: RatingComment) {
        binding.apply {
            // Disposing first means a badge load started for a comment this holder showed earlier
            // cannot finish and overwrite the reply text bound now.
            replyBadgeDisposable?.dispose()
            replyBadgeDisposable = null
            if (commentData.reply != null) {
                // Four spaces separate the name from the colon so that one of them can carry the
                // badge image; with name "Ann" (length 3) the spaces are indexes 3..6 and the
                // badge covers index 5.
                val buildString =
                    "${commentData.reply?.user?.name}${"    "}：${commentData.reply?.content}"
                var spannableStringBuilder = buildReplySpannable(root.context, buildString, commentData)
                // contentBadge is shown for official replies; buildReplySpannable indents the
                // first line by 34dp in the same case.
                setBadgeVisible(contentBadge, commentData.reply!!.official)
                contentBadge.background =
                    DrawableUtils.createGradient(ContextCompat.getColor(root.context, R.color.text_4BC7FF), ContextCompat.getColor(root.context, R.color.text_999999), 5f)

                // A movement method is required for the ClickableSpans in the reply text to
                // receive taps.
                replyContent.movementMethod = ClickableMovementMethod.getInstance()
                // A highlight color of 0 is fully transparent, so a tapped span is not tinted.
                replyContent.highlightColor = 0
                if (commentData.reply!!.user.badge != null) {
                    // When the reply author has a badge, the text is only set after the image load
                    // ends: on success with the image and its click span added, and on error as
                    // the spannable without them.
                    replyBadgeDisposable = Single.just(commentData.reply!!.user.badge?.icon).s0 {
                        ImageUtils.getImageLoader().t(Uri.parse(it)).y(v_2.f_2.HIGH).j()
                    }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The loaded bitmap is scaled to a 16dp square before it is placed
                                // in the text.
                                val drawable = BitmapDrawable(root.context.resources, it)
                                drawable.setBounds(0, 0, 16F.dpToPx(), 16F.dpToPx())
                                // The badge icon and its click area cover the character after "name + two spaces"
                                spannableStringBuilder.setSpan(DrawableSpanHolder(drawable), commentData.reply?.user?.name!!.length + 2, commentData.reply?.user?.name!!.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                // The click span covers the same single character as the image, so
                                // tapping the badge opens the badge dialog, whose action leads to
                                // the reply author's home page.
                                spannableStringBuilder.setSpan(object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        DialogUtils.showBadgeDialog(root.context, commentData.reply!!.user.badge) {
                                            GameRouter.openUserHome(root.context, commentData.reply!!.user.id)
                                        }
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        // Underlining is turned off so the badge character does
                                        // not get the default link underline.
                                        ds.isUnderlineText = false
                                    }
                                }, commentData.reply?.user?.name!!.length + 2, commentData.reply?.user?.name!!.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                replyContent.movementMethod = ClickableMovementMethod.getInstance()
                                replyContent.text = spannableStringBuilder
                            }, { replyContent.text = spannableStringBuilder })
                } else {
                    // Without a badge the text is rebuilt with no spaces between name and colon,
                    // so no blank gap is left where the badge would go.
                    spannableStringBuilder = buildReplySpannable(
                        root.context, "${commentData.reply?.user?.name}：${commentData.reply?.content}", commentData)
                    replyContent.text = spannableStringBuilder
                }
            }
        }
    }

    /**
     * Labels the comment with "当前版本" when its version equals the first APK's version; an empty APK
     * list or any other version shows the raw version string.
     */
    private fun bindVersion(commentData: RatingComment, gameEntity: GameEntity) {
        binding.apply {
            if (gameEntity.apk.size > 0 && gameEntity.apk[0].version == commentData.version) {
                version.text = "当前版本"
            } else {
                version.text = commentData.version
            }
        }
    }

    /**
     * Picks at most one label in priority order: own comment, then highlighted with a positive
     * order, then staff, otherwise hidden; for example a staff member's own comment shows "我的评价".
     */
    private fun bindTags(commentData: RatingComment) {
        binding.apply {
            if (commentData.me.isOwnComment) {
                tvTag.visibility = View.VISIBLE
                tvTag.text = "我的评价"
                tvTag.background = DrawableUtils.createGradient(
                        ContextCompat.getColor(root.context, R.color.text_4BC7FF),
                        ContextCompat.getColor(root.context, R.color.text_999999), 5f)
            } else if (commentData.order > 0 && commentData.isHighlight) {
                tvTag.visibility = View.VISIBLE
                tvTag.text = "精彩评价"
                tvTag.background =
                        DrawableUtils.createGradient(ContextCompat.getColor(root.context, com.gh.gamecenter.common.R.color.text_FFB749),
                                ContextCompat.getColor(root.context, com.gh.gamecenter.common.R.color.text_FF6D3C), 5f)
            } else if (commentData.isStaff) {
                tvTag.visibility = View.VISIBLE
                tvTag.text = "客服"
                tvTag.background = DrawableUtils.createGradient(
                        ContextCompat.getColor(root.context, R.color.text_4BC7FF),
                        ContextCompat.getColor(root.context, R.color.text_999999), 5f)
            } else {
                tvTag.visibility = View.GONE
            }
        }
    }

    /**
     * edited is treated as three states: null (not edited), true, and false; each pairs with a
     * different text and color.
     */
    private fun bindEditStatus(commentData: RatingComment) {
        binding.apply {
            if (commentData.edited == null) {
                tvEditStatus.setTextColor(ContextCompat.getColor(root.context, R.color.text_CCCCCC))
                tvEditStatus.text = if (commentData.inProtection) {
                    run {
                        // The suffix after the four spaces is 10 characters long, so with text
                        // length L the color covers L-10..L (the whole suffix) and the image sits
                        // at L-12, the third of the four spaces, leaving two spaces before it and
                        // one after.
                        val text = "${TimeFormatter.format(commentData.time)}${"    "}保护期评论不计入总分"
                        SpanTextBuilder(text)
                            .image(text.length - 12, text.length - 11, com.gh.gamecenter.R.drawable.ic_ignore_rating_tips)
                            .color(root.context, text.length - 10, text.length, R.color.text_FF6D3C)
                            .build()
                    }
                }else {
                    TimeFormatter.format(commentData.time)
                }
            } else {
                // Only the true case ends in " >", matching openEditLogs, which opens the edit log
                // only when edited is true; false shows the same color with no arrow and tapping
                // does nothing.
                if (commentData.edited == true) {
                    tvEditStatus.setTextColor(ContextCompat.getColor(root.context, com.gh.gamecenter.common.R.color.text_F56614))
                    tvEditStatus.text = if (commentData.inProtection) "${TimeFormatter.format(commentData.time)} 保护期间修改评论 >" else "${TimeFormatter.format(commentData.time)} 已修改 >"
                } else {
                    tvEditStatus.setTextColor(ContextCompat.getColor(root.context, com.gh.gamecenter.common.R.color.text_F56614))
                    tvEditStatus.text = if (commentData.inProtection) "${TimeFormatter.format(commentData.time)} 保护期间修改评论" else "${TimeFormatter.format(commentData.time)} 已修改"
                }
            }
        }
    }

    /**
     * Runs when tvEditStatus is tapped; unedited comments in the protection period get an
     * explanation dialog, edited ones open the log, and every other combination does nothing.
     */
    private fun openEditLogs(commentData: RatingComment, gameEntity: GameEntity) {
        binding.apply {
            if (commentData.edited == null && commentData.inProtection) {
                var protectionText = gameEntity.protectionTip
                // An empty protectionTip from the game falls back to the bundled rating_protection
                // string.
                if (protectionText.isEmpty()) {
                    protectionText = root.context.getString(com.gh.gamecenter.R.string.rating_protection)
                }
                DialogUtils.showProtectionDialog(root.context, protectionText, gameEntity.categoryName  ?: "")
            } else if (commentData.edited == true) {
                root.context.startActivity(CommentLogsActivity.newIntent(root.context,gameEntity.id, commentData.id))
            }
        }
    }

    /**
     * The badge icon and its name label are shown or hidden together based only on whether the
     * author has a badge.
     */
    private fun bindBadge(commentData: RatingComment) {
        binding.apply {
            if (commentData.user.badge != null) {
                avatarBadge.visibility = View.VISIBLE
                ImageUtils.display(avatarBadge, commentData.user.badge?.icon)
                tagForwardBadgeGh.visibility = View.VISIBLE
                tagForwardBadgeGh.text = commentData.user.badge?.name
            } else {
                avatarBadge.visibility = View.GONE
                tagForwardBadgeGh.visibility = View.GONE
            }
        }
    }

    /**
     * Wires every tap target in the row; location, tag and filter are computed once here and
     * passed to each trackRatingClick call.
     */
    private fun bindClickListeners(commentData: RatingComment,
                                   viewModel: RatingListViewModel,
                                   dataPosition: Int,
                                   entrance: String,
                                   path: String,
                                   deleteCallback: () -> Unit) {
        binding.apply {
            val gameEntity = viewModel.game
            // Own comment is checked before staff, so a staff member's own comment is logged as
            // "我的评价".
            val location = when {
                commentData.me.isOwnComment -> {
                    "我的评价"
                }
                commentData.isStaff -> {
                    "小编评价"
                }
                else -> {
                    "全部评价"
                }
            }
            // Tag and filter selections are only logged for comments in the general list; own and
            // staff comments log empty strings.
            val isAllEvaluation = !commentData.me.isOwnComment && !commentData.isStaff
            val tag = if (isAllEvaluation) viewModel.selectedTag else ""
            val filter = if (isAllEvaluation) viewModel.selectedFilter else ""
            // Inside this block this refers to the Context, which is what openUserHome and
            // showBadgeDialog receive.
            root.context.apply {
                avatar.setOnClickListener {
                    // The extra game event depends on the screen path; any path other than these
                    // two only gets the trackRatingClick log below.
                    if (path == "评论详情") {
                        AnalyticsTracker.trackGameEvent("click_game_comment_detail_commet_profile_photo", gameEntity.id, gameEntity.name, commentData.user.id ?: "")
                    }
                    if (path == "游戏详情：评分") {
                        AnalyticsTracker.trackGameEvent("click_allcomment_profile_photo", gameEntity.id, gameEntity.name, commentData.user.id ?: "")
                    }
                    AnalyticsTracker.trackRatingClick(location, tag, filter, "用户信息", gameEntity.categoryName ?: "", gameEntity.id, commentData.id)
                    // mapPathToLocation turns the screen path into the location label passed with
                    // the navigation; unknown paths become an empty string.
                    GameRouter.openUserHome(this, commentData.user.id, entrance, mapPathToLocation(path))
                }

                nickname.setOnClickListener {
                    if (path == "评论详情") {
                        AnalyticsTracker.trackGameEvent("click_game_comment_detail_commet_nickname", gameEntity.id, gameEntity.name, commentData.user.id ?: "")
                    }
                    if (path == "游戏详情：评分") {
                        AnalyticsTracker.trackGameEvent("click_allcomment_nickname", gameEntity.id, gameEntity.name, commentData.user.id ?: "")
                    }
                    AnalyticsTracker.trackRatingClick(location, tag, filter, "用户信息", gameEntity.categoryName ?: "", gameEntity.id, commentData.id)
                    GameRouter.openUserHome(this, commentData.user.id, entrance, mapPathToLocation(path))
                }

                avatarBadge.setOnClickListener {
                    DialogUtils.showBadgeDialog(this, commentData.user.badge) {
                        GameRouter.openUserHome(this, commentData.user.id)
                    }
                }
            }

            // The badge name label forwards its tap to avatarBadge, so both open the same badge
            // dialog.
            tagForwardBadgeGh.setOnClickListener {
                avatarBadge.performClick()
            }

            ivVote.setOnClickListener {
                AnalyticsTracker.trackRatingClick(location, tag, filter, "展开右上角", gameEntity.categoryName ?: "", gameEntity.id, commentData.id)
                // Menu contents depend on comparing the author id with the signed-in user id,
                // which is a separate check from me.isOwnComment used for the analytics labels.
                showMorePopup(it, commentData.user.id == UserSession.getInstance().userId) { text ->
                    handleMenuAction(text, commentData, viewModel, dataPosition, entrance, path, deleteCallback)
                }
            }

            tvEditStatus.setOnClickListener {
                openEditLogs(commentData, viewModel.game)
            }
        }
    }

    /**
     * Handles comments that are not active: either under review or hidden, and in both cases the
     * reply and vote counters are made invisible.
     */
    private fun bindAuditState(commentData: RatingComment, gameEntity: GameEntity, dataPosition: Int) {
        itemView.apply {
            if (!commentData.active) {
                if (commentData.reviewing) {
                    binding.audit.text = "您修改后的评价已提交，小助手将尽快审核~"
                } else {
                    // Text ranges below are fixed offsets into this literal, so changing the
                    // wording means changing 8, 18 and the length-3 span too.
                    val ssb = SpannableStringBuilder("您的评价因违反了《星河盒子评论规则》暂时被隐藏~ 去修改")
                    // Characters 8..18 are the rules title in 《》
                    ssb.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            this@apply.context.startActivity(WebActivity.getWebIntent(this@apply.context, this@apply.context.getString(com.gh.gamecenter.R.string.comment_rules_title), this@apply.context.getString(com.gh.gamecenter.R.string.comment_rules_url)))
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = getColorByIdWithContext(R.color.theme, context)
                        }
                    }, 8, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The last three characters, "去修改", open the edit screen with request code 224
                    // and the item's position, the same call the "修改" menu action makes.
                    ssb.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val intent = RatingEditActivity.createIntent(context, gameEntity, commentData)
                            ActivityResultHelper.INSTANCE.startForResult(context, intent, 224, dataPosition)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = getColorByIdWithContext(R.color.theme, context)
                        }
                    }, ssb.length - 3, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.audit.text = ssb
                    // Needed so the two ClickableSpans in the audit text respond to taps.
                    binding.audit.movementMethod = LinkMovementMethod()
                }
                // The hide runs in a posted runnable, so it takes effect after the current bind
                // returns; INVISIBLE keeps the views' space in the layout, unlike GONE.
                binding.comment.post {
                    binding.comment.visibility = View.INVISIBLE
                    binding.vote.visibility = View.INVISIBLE
                }
            } else {
                // Active comments set both counters visible at once, which resets a holder that
                // last showed an inactive comment.
                binding.comment.visibility = View.VISIBLE
                binding.vote.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The order matters: bindInfo sets version visibility before bindVersion sets its text, and
     * bindAuditState runs last so its counter visibility is the final word for the row.
     */
    fun bindComment(commentData: RatingComment, viewModel: RatingListViewModel, dataPosition: Int, entrance: String, path: String, deleteCallback: () -> Unit) {
        bindContent(commentData)
        bindInfo(commentData)
        bindEditStatus(commentData)
        bindBadge(commentData)
        bindReply(commentData)
        bindVersion(commentData, viewModel.game)
        bindTags(commentData)
        bindClickListeners(commentData, viewModel, dataPosition, entrance, path, deleteCallback)
        bindAuditState(commentData, viewModel.game, dataPosition)
    }

    /**
     * The popup shows copy, edit and delete for the author, and copy and report for others; each
     * label is passed back as is, and handleMenuAction matches on these exact strings.
     */
    private fun showMorePopup(anchor: View, isMyComment: Boolean, onClick: (String) -> Unit) {
        val options = if (isMyComment) arrayListOf("复制", "修改", "删除") else arrayListOf("复制", "投诉")
        val inflater = LayoutInflater.from(anchor.context)
        val view = inflater.inflate(R.layout.layout_popup_options, null)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent background together with focusable and outside-touchable lets a tap
        // outside the popup dismiss it.
        popup.setBackgroundDrawable(ColorDrawable(0))
        popup.isTouchable = true
        popup.isFocusable = true
        popup.isOutsideTouchable = true
        val container = view.findViewById<LinearLayout>(com.gh.gamecenter.R.id.container)
        for (option in options) {
            val v = inflater.inflate(com.gh.gamecenter.R.layout.layout_popup_option_item, container, false)
            container.addView(v)
            v.findViewById<TextView>(com.gh.gamecenter.R.id.hint_text).text = option
            // Each option calls back with its label first and then dismisses the popup, so the
            // action runs even if it opens another screen or dialog.
            v.setOnClickListener {
                onClick.invoke(option)
                popup.dismiss()
            }
        }
        popup.showPopupAt(anchor)
    }

    /**
     * Dispatches a popup label to its action; any label not listed falls through the when and does
     * nothing.
     */
    private fun handleMenuAction(action: String, commentData: RatingComment, viewModel: RatingListViewModel, dataPosition: Int, entrance: String, path: String, deleteCallback: () -> Unit) {
        val gameEntity = viewModel.game
        val logLocation = when {
            commentData.me.isOwnComment -> {
                "我的评价"
            }
            commentData.isStaff -> {
                "小编评价"
            }
            else -> {
                "全部评价"
            }
        }
        // logFilter holds selectedTag and logButton holds selectedFilter, giving trackRatingClick
        // the same argument order as in bindClickListeners.
        val logFilter = if (!commentData.me.isOwnComment && !commentData.isStaff) {
            viewModel.selectedTag
        } else {
            ""
        }
        val logButton = if (!commentData.me.isOwnComment && !commentData.isStaff) {
            viewModel.selectedFilter
        } else {
            ""
        }
        itemView.context.apply {
            when (action) {
                "修改" -> {
                    AnalyticsTracker.trackRatingClick(logLocation, logFilter, logButton, "右上角-修改", gameEntity.categoryName ?: "", gameEntity.id, commentData.id)
                    val intent = RatingEditActivity.createIntent(this, gameEntity, commentData)
                    ActivityResultHelper.INSTANCE.startForResult(this, intent, 224, dataPosition)
                }
                "删除" -> {
                    AnalyticsTracker.trackRatingClick(logLocation, logFilter, logButton, "右上角-删除", gameEntity.categoryName ?: "", gameEntity.id, commentData.id)
                    DialogHelper.showDeleteDialog(this, getStringById(com.gh.gamecenter.R.string.delete_game_comment)) {
                        // Deletion only happens after the user confirms the dialog, and
                        // deleteCallback runs from the completion block given to
                        // CommentActions.deleteComment.
                        CommentActions.deleteComment(gameEntity.id, commentData.id) { deleteCallback.invoke() }
                    }
                }
                "复制" -> {
                    AnalyticsTracker.trackGameEvent("click_allcomment_copy", gameEntity.id, gameEntity.name)
                    AnalyticsTracker.trackRatingClick(logLocation, logFilter, logButton, "右上角-复制", gameEntity.categoryName ?: "", gameEntity.id, commentData.id)
                    // The lazy pattern removes each <tag …>…</tag> block separately before
                    // copying; for example "<tag>好玩</tag>真不错" copies as "真不错".
                    commentData.content.replace("<tag[^>]*?>[\\s\\S]*?<\\/tag>".toRegex(), "").copyToClipboardSilently()
                }
                "投诉" -> {
                    AnalyticsTracker.trackGameEvent("click_allcomment_report", gameEntity.id, gameEntity.name)
                    AnalyticsTracker.trackRatingClick(logLocation, logFilter, logButton, "右上角-投诉", gameEntity.categoryName ?: "", gameEntity.id, commentData.id)
                    // Entrance and path are merged into one value before the report flow, and the
                    // reason dialog is shown from the block passed to openEntrance.
                    val entrancePath = BaseActivity.mergeEntranceAndPath(entrance, path)
                    openEntrance(this, entrancePath) {
                        DialogUtils.showReportReasonDialog(this, ReportConfig.REPORT_LIST.toList() as ArrayList<String>) { reason, content ->
                            val reasonString = if (reason == "其他原因") content else reason
                            CommentActions.reportComment(gameEntity.id, commentData.id, reasonString!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Styles the reply author's name over 0..name.length with color, bold and size 13, then hands
     * the text to TextHelper.applyClickableLinks; it assumes the reply and its user name are
     * non-null.
     */
    private fun buildReplySpannable(context: Context, text: String, commentData: RatingComment): SpannableStringBuilder {
        return TextHelper.applyClickableLinks(
                context,
                SpanTextBuilder(text)
                        .color(context, 0, commentData.reply?.user?.name!!.length, R.color.extensionLine)
                        .bold(0, commentData.reply?.user?.name!!.length)
                        .size(0, commentData.reply?.user?.name!!.length, 13)
                        .build(),
                action = TextHelper.LinkAction(context, path))
                .apply {
                    // Standard(first, rest) indents only the first line, by 34dp for official
                    // replies, the case in which bindReply shows contentBadge; non-official
                    // replies get a zero margin.
                    if (commentData.reply!!.official) setSpan(LeadingMarginSpan.Standard(34F.dpToPx(), 0), 0, length, 0)
                    else setSpan(LeadingMarginSpan.Standard(0, 0), 0, length, 0)
                }
    }

    /**
     * Translates the screen path label into the location label used when opening a user's home
     * page; any other value yields an empty string.
     */
    private fun mapPathToLocation(entrance: String) = when(entrance) {
        "评论详情" -> "游戏评论详情"
        "游戏详情：评分" -> "游戏详情-评论列表"
        "游戏详情：介绍" -> "游戏详情-玩家评论"
        "折叠评论" -> "折叠评论"
        else -> ""
    }
}
