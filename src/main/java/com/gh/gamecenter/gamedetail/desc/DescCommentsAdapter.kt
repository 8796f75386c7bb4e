/*
 * Binds the player-review list on a game's description tab. Each RatingComment becomes a row with
 * avatar, badge, stars, tagged content, IP region and a time/edit status line, and one trailing
 * footer row posts an event that switches to the full ratings tab. onCreateViewHolder picks the
 * row kind from getItemViewType, and onBindViewHolder fills rows from the mutable comments list
 * and wires handlers for profiles, badges, replies, edit logs and analytics. The more button calls
 * showPopupMenu, whose chosen title is routed back to edit, delete, copy or report actions. Reply
 * and edit screens are started for result with the companion request codes and the row's adapter
 * position.
 */
package com.gh.gamecenter.gamedetail.desc

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.copyTextAndToast
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.getResString
import com.gh.gamecenter.common.utils.setRichText
import com.gh.gamecenter.common.utils.showAutoOrientation
import com.gh.gamecenter.common.utils.inflater
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.databinding.ItemGameDetailRatingCommentBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.gamedetail.rating.RatingReplyActivity
import com.gh.gamecenter.gamedetail.rating.logs.CommentLogsActivity
import com.gh.gamecenter.gamedetail.rating.edit.RatingEditActivity
import listener.RealNameConfirmListener
import constants.Constants
import org.greenrobot.eventbus.EventBus
import com.gh.common.util.DialogUtils
import com.gh.common.util.ImageLoader
import util.TagSpanHelper
import user.UserHelper
import helper.CommentDialogs
import app.analytics.GameRouter
import helper.CommentTimeFormatter
import helper.ActivityResultLauncher
import helper.AnalyticsTracker
import helper.RatingCommentRepository
import app.utils.JsonUtils
import tools.SpanTextBuilder
import java.util.regex.Pattern

/**
 * 游戏详情-介绍页 玩家评价 adapter
 */
class DescCommentsAdapter(context: Context, var mViewModel: DescViewModel, private var mEntrance: String, private var gameName: String?) : ListAdapter<RatingComment>(context) {
    /**
     * Source for every comment row and for the footer's position. Deleting a comment removes its
     * entry here, so positions after it shift down by one.
     */
    var comments = arrayListOf<RatingComment>()
    /**
     * Screen path sent to the reply screen and merged with the entrance when the report action
     * requires login.
     */
    val path: String = "游戏详情：介绍"

    /**
     * Always one more than the number of comments, because the footer row is appended. With an
     * empty list the count is 1, so only the footer shows.
     */
    override fun getItemCount(): Int {
        return comments.size + 1
    }

    /**
     * Only the last position (index comments.size) gets type 101, the footer. Every earlier index
     * gets 100, a comment. With 3 comments, positions 0 to 2 are 100 and position 3 is 101.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == comments.size) {
            101
        } else {
            100
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameDetailRatingCommentViewHolder) {
            // Reading comments[position] is valid here because only positions below comments.size
            // produce this holder type.
            val comment = comments[position]
            // Set to true by the content long-press so that the click which may follow that press
            // does not open the reply screen. The flag is a local created anew on each bind and
            // shared only by this row's lambdas.
            var isChildLongClick = false

            // 用户头像
            ImageLoader.display(holder.binding.userIconIv, comment.user.icon)

            // 用户身份标签
            ImageLoader.display(holder.binding.authIv, comment.user.auth?.icon)

            // 名称
            holder.binding.userNameTv.text = comment.user.name

            // 评分
            holder.binding.ratingStar.rating = comment.star

            // 内容
            val contentTextPattern = Pattern.compile(
                "<tag>(\\S+)</tag>([\\S\\s\n]+)"
            )
            // find() only tests whether a tag element followed by body text appears. Highlighting
            // is delegated to TagSpanHelper on the full content.
            val matcher = contentTextPattern.matcher(comment.content)
            if (matcher.find()) {
                //匹配成功
                val builder = TagSpanHelper.highlight(comment.content, R.color.text_theme)
                holder.binding.content.setRichText(builder, intercept = true)
            } else {
                //匹配失败
                holder.binding.content.setRichText(comment.content, intercept = true)
            }

            // 徽章
            if (comment.user.badge != null) {
                // Both branches set visibility explicitly, because a recycled holder may still
                // show the previous comment's badge.
                holder.binding.badgeIv.visibility = View.VISIBLE
                holder.binding.badgeTv.visibility = View.VISIBLE

                ImageLoader.display(holder.binding.badgeIv, comment.user.badge?.icon)
                holder.binding.badgeTv.text = comment.user.badge?.name
            } else {
                holder.binding.badgeIv.visibility = View.GONE
                holder.binding.badgeTv.visibility = View.GONE
            }

            // IP属地
            holder.binding.ipRegionTv.goneIf(comment.source == null || comment.source.region.isEmpty())
            // The text is set even when the view is hidden. When the source is null it would read
            // " · null", but it is not visible then.
            holder.binding.ipRegionTv.text = " · ${comment.source?.region}"

            // 已修改、评论时间
            if (comment.edited == null) {
                holder.binding.timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_tertiary))
                // Comments in the protection period get an icon and a grey note. The suffix is
                // four spaces plus a 10-character note. The span at length-12 covers the third
                // space, so the icon sits one space before the note. The span from length-10 to
                // the end colours exactly the note.
                holder.binding.timeTv.text = if (comment.isInProtection) {
                    val text = CommentTimeFormatter.format(comment.time) + "    保护期评论不计入总分"
                    SpanTextBuilder(text)
                        .image(text.length - 12, text.length - 11, R.drawable.ic_ignore_rating_tips)
                        .color(mContext, text.length - 10, text.length, R.color.text_secondary)
                        .build()
                } else {
                    CommentTimeFormatter.format(comment.time)
                }
            } else if (comment.edited!!) {
                holder.binding.timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_F56614))
                holder.binding.timeTv.text = if (comment.isInProtection) {
                    CommentTimeFormatter.format(comment.time) + " 保护期间修改评论 >"
                } else {
                    CommentTimeFormatter.format(comment.time) + " 已修改 >"
                }
            } else {
                // When edited is false, the line uses the same accent colour as an edited comment
                // but has no arrow. The timeTv click handler does nothing in this case.
                holder.binding.timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_F56614))
                holder.binding.timeTv.text = if (comment.isInProtection) {
                    CommentTimeFormatter.format(comment.time) + " 保护期间修改评论"
                } else {
                    CommentTimeFormatter.format(comment.time) + " 已修改"
                }
            }

            // 徽章
            holder.binding.badgeIv.setOnClickListener {
                // The badge wall opens only after the dialog's confirm callback runs.
                CommentDialogs.showBadgeDialog(mContext, comment.user.badge, object : RealNameConfirmListener {
                    override fun onConfirm() {
                        "${comment.user.name}（${comment.user.id}）"
                        GameRouter.openBadgeWall(mContext, comment.user.id, comment.user.name, comment.user.icon)
                    }
                })
            }
            // 用户头像
            holder.binding.userIconIv.setOnClickListener {
                GameRouter.openUserHome(mContext, comment.user.id, mEntrance, "游戏详情-玩家评论")
                mViewModel.game?.name
                AnalyticsTracker.trackGameDetailClick(mViewModel.game?.name ?: "", mViewModel.game?.id ?: "", "个人主页")
            }
            // 用户名称
            holder.binding.userNameTv.setOnClickListener {
                // Name and badge-name taps reuse the neighbouring view's click handler, so the
                // navigation and tracking logic lives in one place.
                holder.binding.userIconIv.performClick()
                mViewModel.game?.name
            }
            // 徽章名称
            holder.binding.badgeTv.setOnClickListener {
                holder.binding.badgeIv.performClick()
            }
            // 添加回复
            holder.binding.contentContainer.setOnClickListener {
                // A long press sets the flag, and this click then resets it instead of navigating.
                // The next plain click opens the reply screen again.
                if (!isChildLongClick) { // 点击事件触发，判断长按事件是否也触发，若不触发则跳转回复界面
                    val logic = JsonUtils.toJson(
                        arrayListOf(
                            ExposureSource("游戏详情"),
                            ExposureSource("详情tab"),
                            ExposureSource("玩家评价")
                        )
                    )
                    val intent = RatingReplyActivity.getIntent(mContext, mViewModel.game?.id ?: "", commentId = comment.id, exposureSource = logic, entrance = mEntrance, path = path)
                    // The adapter position is passed along with REPLY_REQUEST_CODE, so the
                    // returned result can be matched to this row.
                    ActivityResultLauncher.startForResult(mContext, intent, REPLY_REQUEST_CODE, holder.adapterPosition)
                    mViewModel.game?.name
                    AnalyticsTracker.trackGameDetailClick(mViewModel.game?.name ?: "", mViewModel.game?.id ?: "", "评论内容")
                } else { // 长按事件触发，设置为未触发长按事件
                    isChildLongClick = false
                }
            }
            // 更多内容
            holder.binding.content.setExpandCallback {
                mViewModel.game?.name
            }
            // Returning true consumes the long press. The copied text has every tag element,
            // including its inner text, removed by a non-greedy regex.
            holder.binding.content.setOnLongClickListener {
                isChildLongClick = true
                val text = comment.content.replace("<tag[^>]*?>[\\s\\S]*?<\\/tag>".toRegex(), "")
                text.copyTextAndToast()
                true
            }
            // 更多操作
            holder.binding.moreIv.setOnClickListener {
                // Own comments, decided by comparing user ids, get copy/edit/delete. Everyone
                // else's get copy/report.
                showPopupMenu(it, comment.user.id == UserHelper.getInstance().userId) { title ->
                    when (title) {
                        "修改" -> {
                            mViewModel.game?.name
                            // The edit screen needs the game object itself, so it must be loaded
                            // by the time this menu item is chosen.
                            val intent = RatingEditActivity.createIntent(mContext, mViewModel.game!!, comment)
                            ActivityResultLauncher.startForResult(mContext, intent, EDIT_REQUEST_CODE, holder.adapterPosition)
                        }

                        "删除" -> {
                            DialogUtils.showConfirmDialog(mContext, getResString(R.string.delete_game_comment)) {
                                // The row is looked up by id after the server call, not by the
                                // bound position, because earlier deletions may have shifted
                                // indices. If the comment is already gone, nothing changes.
                                RatingCommentRepository.deleteComment(mViewModel.game?.id ?: "", comment.id) {
                                    val index = comments.indexOfFirst { item ->
                                        item.id == comment.id
                                    }
                                    if (index != -1) {
                                        comments.removeAt(index)
                                        // Only the removed row is notified, and the footer moves
                                        // up with the rest.
                                        notifyItemRemoved(index)
                                    }
                                }
                            }
                        }

                        "复制" -> {
                            val text = comment.content.replace("<tag[^>]*?>[\\s\\S]*?<\\/tag>".toRegex(), "")
                            text.copyTextAndToast()
                            mViewModel.game?.name
                        }

                        "投诉" -> {
                            mViewModel.game?.name
                            // Reporting requires login. When the reason picked is "其他原因", the
                            // free-text description is sent in place of the reason.
                            ifLogin(mContext, BaseActivity.mergeEntranceAndPath(mEntrance, path)) {
                                CommentDialogs.showReportReasonDialog(mContext, Constants.REPORT_LIST.toList() as ArrayList<String>) { reason, desc ->
                                    RatingCommentRepository.reportComment(mViewModel.game?.id ?: "", comment.id, if (reason != "其他原因") reason else desc)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
            // 修改状态点击处理
            holder.binding.timeTv.setOnClickListener {
                // Only unedited comments in the protection period open the protection dialog. It
                // uses the game's own tip when that tip is non-empty, otherwise the default string
                // resource.
                if (comment.edited == null && comment.isInProtection) {
                    mViewModel.game?.name
                    CommentDialogs.showRatingProtectionDialog(mContext, if (mViewModel.game?.ratingProtectionTip?.isNotEmpty() == true) {
                        mViewModel.game?.ratingProtectionTip
                    } else {
                        mContext.getString(R.string.rating_protection)
                    }, mViewModel.game?.name ?: "")
                } else if (comment.edited == true) {
                    mViewModel.game?.name
                    // Edited comments open their edit log, keyed by game id and comment id.
                    val intent = CommentLogsActivity.getIntent(mContext, mViewModel.game!!.id, comment.id)
                    mContext.startActivity(intent)
                }
            }
        } else if (holder is MoreViewHolder) {
            holder.itemView.setOnClickListener {
                // The footer does not page within this list. It posts an event for another screen
                // to switch to the ratings tab.
                EventBus.getDefault().post(EBReuse("skipRatting")) // 切换到评论页

                AnalyticsTracker.trackGameDetailClick(mViewModel.game?.name ?: "", mViewModel.game?.id ?: "", "查看全部评论")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 100) {
            // The binding's static inflate(LayoutInflater, ViewGroup, boolean) is called through
            // reflection. Kotlin's Boolean::class.java is the primitive boolean class, which
            // matches that signature, and the null receiver is allowed because the method is
            // static.
            val binding = ItemGameDetailRatingCommentBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java,
                ViewGroup::class.java, Boolean::class.java
            ).invoke(null, parent.inflater(), parent, false) as ItemGameDetailRatingCommentBinding
            GameDetailRatingCommentViewHolder(binding)
        } else {
            // Attaching with attachToRoot=false keeps the parent's layout params, and RecyclerView
            // adds the view itself.
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_game_detail_comment_more, parent, false)
            MoreViewHolder(view)
        }
    }

    companion object {
        /**
         * Both request codes identify which screen returned a result. The adapter position passed
         * with them identifies the row.
         */
        const val REPLY_REQUEST_CODE = 233 // 添加回复 code
        const val EDIT_REQUEST_CODE = 234 // 评论编辑 code
    }

    class GameDetailRatingCommentViewHolder(var binding: ItemGameDetailRatingCommentBinding) : RecyclerView.ViewHolder(binding.root)
    class MoreViewHolder(var view: View) : RecyclerView.ViewHolder(view)

    /**
     * isDelete is true for the viewer's own comment. It selects the three-option menu; otherwise
     * the menu has two options. The callback receives the option's display title, which the caller
     * matches by string.
     */
    fun showPopupMenu(anchorView: View, isDelete: Boolean, onOptionSelected: (String) -> Unit) {
        // 自己的评论，复制、修改、删除
        // 他人的评论，复制、投诉
        val arrayOfOptions = if (isDelete) {
            arrayListOf("复制", "修改", "删除")
        } else {
            arrayListOf("复制", "投诉")
        }

        val inflater = LayoutInflater.from(anchorView.context)
        val popupView = inflater.inflate(R.layout.layout_popup_container, null)
        val popupWindow = PopupWindow(
            popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 设置背景
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        /**
         * A transparent background together with focusable and outside-touchable lets a tap
         * outside the popup dismiss it.
         */
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true

        val container: LinearLayout = popupView.findViewById(R.id.container)

        // 动态添加选项
        arrayOfOptions.forEach { option ->
            val itemView = inflater.inflate(R.layout.layout_popup_option_item, container, false)
            // Each option is inflated into the container without attaching and then added, so the
            // container's layout params apply.
            container.addView(itemView)

            val textView: TextView = itemView.findViewById(R.id.hint_text)
            textView.text = option
            itemView.setOnClickListener {
                // The callback runs before dismissal, so the chosen action starts while the popup
                // is still attached.
                onOptionSelected(option)
                popupWindow.dismiss()
            }
        }

        /**
         * Placement above or below the anchor is left to showAutoOrientation.
         */
        popupWindow.showAutoOrientation(anchorView)
    }
}
