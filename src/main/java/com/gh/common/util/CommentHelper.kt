/*
 * Builds the popup of options for a comment. Its entries depend on the content type (article,
 * answer, video or question), on whether the viewer wrote the comment, and on the viewer's
 * moderator flags. The four public entry points only decide which content id is non-null and which
 * flags are set, and showCommentOptions derives the list from those. Tapping "管理" opens a
 * moderation dialog that sends a pin or hide request through CommentApiHelper. Tapping "投诉" opens
 * a report-type picker whose chosen label is passed to the listener in place of the option title.
 * Every other title reaches the listener unchanged, so the labels here must match what listeners
 * compare against.
 */
package com.gh.common.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.gh.common.view.BugFixedPopupWindow
import com.gh.gamecenter.common.utils.showPopupWindow
import com.gh.gamecenter.R
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.feature.entity.MeEntity
import account.UserSession
import com.gh.gamecenter.qa.comment.OnCommentOptionClickListener

object CommentHelper {

    /**
     * Shows options for an article comment, where communityId travels with articleId. hideManage
     * removes the "管理" entry.
     */
    @JvmStatic
    fun showArticleCommentOptions(view: View,
                                  commentEntity: CommentEntity,
                                  canViewConversation: Boolean = true,
                                  articleId: String,
                                  communityId: String,
                                  canTop: Boolean = false,
                                  hideManage: Boolean = false,
                                  listener: OnCommentOptionClickListener?) {
        showCommentOptions(view, commentEntity, canViewConversation, articleId = articleId, communityId = communityId, answerId = null, videoId = null, canTop = canTop, hideManage = hideManage, onCommentOptionClickListener = listener)
    }

    /**
     * Shows options for an answer comment. No pin entry is offered because canTop stays false and
     * no article, question or video id is set. No delete entry is offered because canDelete stays
     * false and only articleId, questionId or videoId can enable deletion.
     */
    @JvmStatic
    fun showAnswerCommentOptions(view: View,
                                 commentEntity: CommentEntity,
                                 canViewConversation: Boolean = true,
                                 answerId: String,
                                 listener: OnCommentOptionClickListener?) {
        showCommentOptions(view, commentEntity, canViewConversation, articleId = null, communityId = null, answerId = answerId, videoId = null, onCommentOptionClickListener = listener)
    }

    /**
     * Shows options for a video comment. canDelete adds "删除评论" regardless of who wrote the
     * comment.
     */
    @JvmStatic
    fun showVideoCommentOptions(view: View,
                                commentEntity: CommentEntity,
                                canViewConversation: Boolean = true,
                                videoId: String,
                                canDelete: Boolean = false,
                                canTop: Boolean = false,
                                listener: OnCommentOptionClickListener?) {
        showCommentOptions(view, commentEntity, canViewConversation, articleId = null, communityId = null, answerId = null, videoId = videoId, canTop = canTop, canDelete = canDelete, onCommentOptionClickListener = listener)
    }

    /** Options of a comment under a question; canTop offers pinning to the question's author. */
    @JvmStatic
    fun showQuestionCommentOptions(view: View,
                                   commentEntity: CommentEntity,
                                   questionId: String,
                                   canTop: Boolean = false,
                                   listener: OnCommentOptionClickListener?) {
        // Here the conversation entry is always allowed and the manage entry is never hidden.
        showCommentOptions(view, commentEntity, true, articleId = null, communityId = null, answerId = null, videoId = null, questionId = questionId, canTop = canTop, onCommentOptionClickListener = listener)
    }

    /**
     * Entries are added in display order: pin, copy, report, delete, manage, conversation. For
     * example, a viewer who is neither a moderator nor the article's author sees "复制", "删除评论" and
     * possibly "查看对话" on their own article comment that replies to someone.
     */
    private fun showCommentOptions(view: View,
                                   commentEntity: CommentEntity,
                                   canViewConversation: Boolean = true,
                                   articleId: String?,
                                   communityId: String?,
                                   answerId: String?,
                                   videoId: String?,
                                   questionId: String? = null,
                                   canTop: Boolean = false,
                                   hideManage: Boolean = false,
                                   canDelete: Boolean = false,
                                   onCommentOptionClickListener: OnCommentOptionClickListener? = null) {
        val context = view.context
        val optionTitleList = ArrayList<String>()
        // Pinning is offered on articles, questions and videos, only with canTop set, and only to
        // the content's author. The label toggles with isTop.
        if (canTop && (articleId != null || questionId != null || videoId != null) && commentEntity.me?.isContentAuthor == true) {
            optionTitleList.add(if (commentEntity.isTop) "取消置顶" else "置顶")
        }
        optionTitleList.add("复制")
        // "投诉" appears only on comments written by someone other than the signed-in user.
        if (commentEntity.user.id != UserSession.getInstance().getUserId()) {
            optionTitleList.add("投诉")
        }
        // canDelete grants deletion outright. Otherwise the writer may delete a video comment. For
        // an article or question comment, the writer, a moderator, or the content's author may
        // delete it. Answer comments get no delete option, since showAnswerCommentOptions leaves
        // canDelete false.
        if (canDelete || (videoId != null && commentEntity.user.id == UserSession.getInstance().getUserId())) {
            optionTitleList.add("删除评论")
        } else if ((articleId != null || questionId != null)
                && (commentEntity.user.id == UserSession.getInstance().getUserId()
                || commentEntity.me?.isModerator == true
                || commentEntity.me?.isContentAuthor == true)) {
            optionTitleList.add("删除评论")
        }
        // "管理" needs a non-null me and hideManage set to false. The viewer must also be a
        // moderator or hold any of the four permission levels above -1; showControlDialog treats
        // the same threshold as having the permission.
        if (commentEntity.me != null && !hideManage
                && (commentEntity.me?.isModerator == true
                        || commentEntity.me?.moderatorPermissions?.hideAnswerComment!! > -1
                        || commentEntity.me?.moderatorPermissions?.topAnswerComment!! > -1
                        || commentEntity.me?.moderatorPermissions?.hideCommunityArticleComment!! > -1
                        || commentEntity.me?.moderatorPermissions?.topCommunityArticleComment!! > -1)) {
            optionTitleList.add("管理")
        }
        // Offered only when the comment replies to another user.
        if (commentEntity.parentUser != null && canViewConversation) {
            optionTitleList.add("查看对话")
        }

        val layoutInflater = LayoutInflater.from(context)
        val commentOptionDialogView = layoutInflater.inflate(R.layout.dialog_comment_options, null)
        // Each row is inflated with attachToRoot false and then added by hand. This gives each row
        // its own listener, which captures that row's title together with the ids and flags.
        val popupWindow = BugFixedPopupWindow(commentOptionDialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rootLinearLayout = commentOptionDialogView.findViewById<LinearLayout>(R.id.linear)
        for (optionTitle in optionTitleList) {
            layoutInflater.inflate(R.layout.layout_dialog_item_text, rootLinearLayout, false).also { optionView ->
                rootLinearLayout.addView(optionView)
                (optionView.findViewById(R.id.text_name) as TextView).text = optionTitle
                optionView.setOnClickListener(
                        CommentOptionItemClickListener(popupWindow, onCommentOptionClickListener, commentEntity,
                                optionTitle, context, answerId, articleId, communityId, videoId, canDelete))
            }
        }

        // Touchable and focusable are set before showing, because PopupWindow applies these flags
        // when it is shown.
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.showPopupWindow(view)
    }

    /**
     * Offers "置顶评论" and "隐藏评论" according to the viewer's permissions. For each action, a level
     * above 0 selects the message saying it takes effect immediately, and any other level selects
     * the message saying it goes to editor review. For example, topAnswerComment 0 and
     * hideAnswerComment 1 show both entries, with the pin using the review message and the hide
     * using the immediate one.
     */
    private fun showControlDialog(
            context: Context,
            articleId: String?,
            communityId: String?,
            answerId: String?,
            commentEntity: CommentEntity,
            me: MeEntity) {
        val titleList = ArrayList<String>()
        var isHighLevel = false
        var isHideHighLevel = false
        if (me.isModerator || me.moderatorPermissions.topAnswerComment > -1 || me.moderatorPermissions.topCommunityArticleComment > -1) {
            titleList.add("置顶评论")
            if (me.moderatorPermissions.topAnswerComment > 0 || me.moderatorPermissions.topCommunityArticleComment > 0) {
                isHighLevel = true
            }
        }

        if (me.isModerator || me.moderatorPermissions.hideAnswerComment > -1 || me.moderatorPermissions.hideCommunityArticleComment > -1) {
            titleList.add("隐藏评论")
            if (me.moderatorPermissions.hideAnswerComment > 0 || me.moderatorPermissions.hideCommunityArticleComment > 0) {
                isHideHighLevel = true
            }
        }

        val topMessage = if (isHighLevel) {
            "你的操作将立即生效，确定提交吗？（你的管理权限为：高级）"
        } else {
            "你的操作将提交给小编审核，确定提交吗？"
        }

        val hideMessage = if (isHideHighLevel) {
            "你的操作将立即生效，确定提交吗？（你的管理权限为：高级）"
        } else {
            "你的操作将提交给小编审核，确定提交吗？"
        }

        // "置顶评论" starts checked when the comment already has a non-zero priority or when me marks
        // the viewer as the comment's owner.
        val checkedList = ArrayList<String>()
        if (commentEntity.priority != 0) {
            checkedList.add("置顶评论")
        }

        if (commentEntity.me?.isCommentOwner == true) {
            checkedList.add("置顶评论")
        }

        DialogUtils.showOptionDialog(context, titleList, checkedList,
                object : DialogUtils.OptionCallback {
                    override fun onClick(dialog: Dialog) {}
                    override fun onYes(dialog: Dialog, checkedList: ArrayList<String>?) {
                        // The when takes the first matching branch, so if both entries are checked
                        // only the hide request is sent.
                        when {
                            checkedList?.contains("隐藏评论") == true -> {
                                // Both requests pass isVideo false. The level flag and its
                                // matching message are handed to CommentApiHelper together with
                                // the dialog.
                                CommentApiHelper.likeComment(
                                        context,
                                        commentEntity,
                                        answerId,
                                        articleId,
                                        communityId,
                                        isTop = false,
                                        isHide = true,
                                        isVideo = false,
                                        isShowMessage = isHideHighLevel,
                                        message = hideMessage,
                                        dialog = dialog
                                )
                            }
                            checkedList?.contains("置顶评论") == true -> {
                                CommentApiHelper.likeComment(
                                        context,
                                        commentEntity,
                                        answerId,
                                        articleId,
                                        communityId,
                                        isTop = true,
                                        isHide = false,
                                        isVideo = false,
                                        isShowMessage = isHighLevel,
                                        message = topMessage,
                                        dialog = dialog
                                )
                            }
                        }
                    }

                    override fun onNo(dialog: Dialog) {}
                })
    }

    /**
     * Offers five fixed report categories. In single-choice mode the chosen label is passed to
     * callback. In multi-choice mode the labels are joined as described in
     * ReportTypeCheckedCallback.
     */
    private fun showReportTypeDialog(
            context: Context,
            multiChoice: Boolean = false,
            callback: (String) -> Unit) {
        val list = arrayListOf(
                "垃圾广告营销",
                "恶意攻击谩骂",
                "淫秽色情信息",
                "违法有害信息",
                "其它"
        )

        if (!multiChoice) {
            DialogUtils.showOptionDialog(context, list, null, ReportTypeCallback(callback))
        } else {
            DialogUtils.showCheckableDialog(context, list, null, ReportTypeCheckedCallback(callback))
        }
    }

    // 评论选项的点击处理
    private class CommentOptionItemClickListener(
            private val popupWindow: PopupWindow,
            private val listener: OnCommentOptionClickListener?,
            private val commentEntity: CommentEntity,
            private val optionTitle: String,
            private val context: Context,
            private val answerId: String?,
            private val articleId: String?,
            private val communityId: String?,
            private val videoId: String?,
            private val canDelete: Boolean) : View.OnClickListener {
        /**
         * The popup is dismissed before any follow-up dialog opens. "管理" does nothing when me is
         * null.
         */
        override fun onClick(v: View) {
            popupWindow.dismiss()
            when (optionTitle) {
                "管理" -> commentEntity.me?.let {
                    showControlDialog(context, articleId, communityId, answerId, commentEntity, it)
                }
                "投诉" -> showReportTypeDialog(context) { reportType ->
                    listener?.onCommentOptionClick(commentEntity, reportType)
                }
                else -> listener?.onCommentOptionClick(commentEntity, optionTitle)
            }
        }
    }

    // 投诉类型对话框的回调
    class ReportTypeCallback(private val callback: (String) -> Unit) : DialogUtils.OptionCallback {
        /**
         * Only the first checked label is used, and it is passed through unchanged. Nothing
         * happens when the list is null, empty or starts with an unknown label.
         */
        override fun onYes(dialog: Dialog, checkedList: ArrayList<String>?) {
            if (checkedList.isNullOrEmpty()) return
            when (checkedList[0]) {
                "垃圾广告营销" -> {
                    callback.invoke("垃圾广告营销")
                }
                "恶意攻击谩骂" -> {
                    callback.invoke("恶意攻击谩骂")
                }
                "淫秽色情信息" -> {
                    callback.invoke("淫秽色情信息")
                }
                "违法有害信息" -> {
                    callback.invoke("违法有害信息")
                }
                "其它" -> {
                    callback.invoke("其它")
                }
            }
        }
        override fun onClick(dialog: Dialog) {}
        override fun onNo(dialog: Dialog) {}
    }

    /**
     * Wraps each checked label in '#' and concatenates them in list order, so "垃圾广告营销" and "其它"
     * give "#垃圾广告营销##其它#". Unknown labels add nothing, which can leave the result empty. A null or
     * empty list invokes nothing.
     */
    class ReportTypeCheckedCallback(private val callback: (String) -> Unit) : DialogUtils.OptionCallback {
        override fun onClick(dialog: Dialog) {}
        override fun onYes(dialog: Dialog, checkedList: ArrayList<String>?) {
            if (checkedList.isNullOrEmpty()) return
            var result = ""
            checkedList.forEach {
                when (it) {
                    "垃圾广告营销" -> {
                        result += "#垃圾广告营销#"
                    }
                    "恶意攻击谩骂" -> {
                        result += "#恶意攻击谩骂#"
                    }
                    "淫秽色情信息" -> {
                        result += "#淫秽色情信息#"
                    }
                    "违法有害信息" -> {
                        result += "#违法有害信息#"
                    }
                    "其它" -> {
                        result += "#其它#"
                    }
                }
            }
            callback.invoke(result)
        }
        override fun onNo(dialog: Dialog) {}
    }
}
