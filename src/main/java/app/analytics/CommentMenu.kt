/*
 * Builds the long-press popup menu for comments on answers, articles, game collections, questions
 * and videos, and runs the actions it can handle itself. Each public entry forwards to
 * buildPopupMenu with one content id set, and that id later decides which report call or detail
 * screen is used. buildPopupMenu picks option labels from the viewer's moderator state and from
 * the comment's author and flags, then inflates one row per label with a listener from
 * onMenuItemClick. Every click first closes the popup and passes the label to the
 * CommentActionListener; copy, report and view conversation are then handled here, while the other
 * labels are left to the listener.
 */
package app.analytics

import account.UserSession
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.comment2.CommentActionListener
import app.route.ReportConstants
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.showPopupWindow
import app.ui.widget.DrawablePopupWindow
import com.gh.gamecenter.CommentDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.feature.entity.CommentEntity
import com.fenrovio.assistant.HaloApp
import org.json.JSONObject
import app.utils.ToastUtils2
import retrofit2.HttpException
import json.JsonBuilder

object CommentMenu {

    // Popup Actions

    @JvmStatic
    fun showCommentMenu(view: View, commentEntity: CommentEntity, showConversation: Boolean, answerId: String, listener: CommentActionListener?) {
        // Only answerId is set, so reports take the answer branch and view conversation opens the
        // answer comment detail; pin is never offered because allowTop keeps its default of false.
        buildPopupMenu(view, entity = commentEntity, showConversation = showConversation, answerId = answerId, listener = listener)
    }

    @JvmStatic
    fun showArticleCommentMenu(view: View, commentEntity: CommentEntity, showConversation: Boolean, articleId: String, communityId: String, allowTop: Boolean = false, showExtra: Boolean = false, listener: CommentActionListener?) {
        // communityId is used only by the article comment detail intent; moderators get the pin
        // toggle when allowTop is true.
        buildPopupMenu(view, entity = commentEntity, showConversation = showConversation, articleId = articleId, communityId = communityId, allowTop = allowTop, showExtra = showExtra, listener = listener)
    }

    fun showGameCollectionCommentMenu(view: View, commentEntity: CommentEntity, gameCollectionId: String, listener: CommentActionListener?) {
        // showConversation is fixed to false, so view conversation never appears here and
        // gameCollectionId only routes the report call.
        buildPopupMenu(view, entity = commentEntity, showConversation = false, gameCollectionId = gameCollectionId, showExtra = true, listener = listener)
    }

    fun showQuestionCommentMenu(view: View, commentEntity: CommentEntity, questionId: String, allowTop: Boolean = false, listener: CommentActionListener?) {
        // With allowTop true, moderators also get the accept toggle, which appears only when a
        // question id is present.
        buildPopupMenu(view, entity = commentEntity, showConversation = false, questionId = questionId, allowTop = allowTop, showExtra = true, listener = listener)
    }

    @JvmStatic
    fun showVideoCommentMenu(view: View, commentEntity: CommentEntity, showConversation: Boolean, videoId: String, isVideo: Boolean, allowTop: Boolean = false, listener: CommentActionListener?) {
        // With no other id set, both reporting and view conversation fall to the video branches in
        // onMenuItemClick, and isVideo goes into the video detail intent.
        buildPopupMenu(view, entity = commentEntity, showConversation = showConversation, videoId = videoId, allowTop = allowTop, isVideo = isVideo, listener = listener)
    }

    /**
     * 置顶、复制、投诉、删除、查看对话等功能项
     */
    private fun buildPopupMenu(view: View, entity: CommentEntity, showConversation: Boolean, articleId: String? = null, communityId: String? = null, answerId: String? = null, questionId: String? = null, videoId: String? = null, gameCollectionId: String? = null, allowTop: Boolean = false, showExtra: Boolean = false, isVideo: Boolean = false, listener: CommentActionListener? = null) {

        val context = view.context

        // Rows appear in insertion order: pin, accept, copy, report, choiceness add or remove,
        // delete, view conversation.
        val options = mutableListOf<String>()
        // A null me counts as not a moderator, so a comment without viewer info shows no moderator
        // options.
        val isManager = entity.me?.isModerator() == true
        // Pin needs allowTop, a moderator and an article, question or video id; the label follows
        // isTop, so an already pinned comment shows the unpin text.
        if (allowTop && (articleId != null || questionId != null || videoId != null)) {
            if (isManager) {
                options.add(if (entity.isTop) "取消置顶" else "置顶")
            }
        }

        // The accept toggle exists only for questions, and its label follows isAccept.
        if (allowTop && questionId != null) {
            if (isManager) {
                if (entity.isAccept) {
                    options.add("取消采纳")
                } else {
                    options.add("采纳")
                }
            }
        }

        options.add("复制")
        // The report option is shown only when the author's id differs from the signed-in user's
        // id, so nobody can report their own comment.
        if (entity.user.id != UserSession.getInstance().userId) {
            options.add("投诉")
        }

        if (questionId != null) {
            // The elvis binds before the comparison, so a missing permission becomes -1 and fails
            // the check; for example highlightAnswer 0 passes, and the comment must also not
            // already be choiceness.
            if (entity.me?.isModerator() == true && entity.me?.moderatorPermissions?.highlightAnswer ?: -1 > -1 && !entity.isChoiceness) {
                options.add("加精选")
            }
        }

        if (questionId != null) {
            // Same check using cancelChoicenessAnswer, but only when the comment already is
            // choiceness, so at most one of the two options appears.
            if (entity.me?.isModerator() == true && entity.me?.moderatorPermissions?.cancelChoicenessAnswer ?: -1 > -1 && entity.isChoiceness) {
                options.add("取消精选")
            }
        }

        // 可以删除自己回复的评论
        if (entity.user.id != UserSession.getInstance().userId) {
            // Someone else's comment can be deleted only by a moderator.
            if (entity.me?.isModerator() == true || isManager) {
                options.add("删除评论")
            }
        } else {
            options.add("删除评论")
        }
        // Needs a parent user, meaning the comment is a reply, and the caller's showConversation
        // flag.
        if (entity.parentUser != null && showConversation) {
            options.add("查看对话")
        }

        // 构造 Popup View
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; the popup's WRAP_CONTENT size decides the window's
        // dimensions.
        val contentView = inflater.inflate(R.layout.layout_popup_container, null)
        val popupWindow = DrawablePopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val container = contentView.findViewById<LinearLayout>(R.id.container)
        // 添加所有的 TextView，设置其文本和点击事件
        options.forEach { option ->
            val textView = inflater.inflate(R.layout.layout_popup_option_item, container, false)
            container.addView(textView)
            textView.findViewById<TextView>(R.id.hint_text).text = option
            // Each row gets its own listener, bound to its label and to the same popup, entity and
            // ids.
            textView.setOnClickListener(onMenuItemClick(popupWindow, listener, entity, option, context, answerId, articleId, communityId, videoId, isVideo, questionId, gameCollectionId))
        }
        popupWindow.isTouchable = true
        // Focusable lets the popup take focus and key input while it is shown.
        popupWindow.isFocusable = true
        popupWindow.showPopupWindow(view)
    }

    /**
     * 显示举报原因列表
     *
     * @param context 上下文环境
     */
    private fun showReportList(context: Context, callback: (String) -> Unit) {
        // The dialog returns the chosen reason and any free-text input; both go to sendReport,
        // which hands the callback a JSON string.
        DialogHelper.showReportReasonDefault(context, ReportConstants.REPORT_LIST.toList() as ArrayList<String>) { reportType, input ->
            sendReport(callback, reportType, input)
        }
    }

    private fun sendReport(reportCallback: (String) -> Unit, reason: String, desc: String) {
        val json = JsonBuilder.build {
            // Only the other-reason choice sends the typed description in place of the reason; for
            // example reason 其他原因 with desc "spam" gives {"reason":"spam"}, while any other reason
            // ignores desc.
            put("reason", if (reason == "其他原因") desc else reason)
        }.toString()
        reportCallback(json)
    }

    private fun onMenuItemClick(popupWindow: DrawablePopupWindow, listener: CommentActionListener?, commentEntity: CommentEntity, text: String, context: Context, answerId: String?, articleId: String?, communityId: String?, videoId: String?, isVideo: Boolean, questionId: String?, gameCollectionId: String?): View.OnClickListener = View.OnClickListener {
        // The popup is dismissed before anything else, and the listener hears every label,
        // including ones handled only outside this method, such as pin, accept or delete.
        popupWindow.dismiss()
        listener?.onCommentAction(commentEntity, text)
        when (text) {
            "复制" -> CommentUtils.copyText(commentEntity.content, context)
            "投诉" -> {
                // The report dialog opens only once the user is logged in.
                ifLogin(context, "回答详情-评论-投诉") {
                    showReportList(context) { reportType ->
                        val callback = object : ApiRequestHelper.ResultCallback {
                            override fun onError(e: Throwable?) {
                                // A null error shows a generic toast, and an HttpException passes
                                // its error body to ErrorHelper. Any other Throwable shows
                                // the generic toast too.
                                when (e) {
                                    null -> ToastUtils2.showToast(context, "投诉失败，请稍后重试")
                                    is HttpException -> ErrorHelper.handleErrorJsonCustomized(HaloApp.getInstance().asApplication(), e.response()?.errorBody()?.string()) { false }
                                    else -> ToastUtils2.showToast(context, "投诉失败，请稍后重试")
                                }
                            }

                            override fun onSuccess(obj: JSONObject?) {
                                ToastUtils2.showToast(context, "感谢您的投诉")
                            }
                        }
                        when {
                            // Ids are checked in a fixed order (answer, article, question, game
                            // collection) and the first non-null one wins; every other case,
                            // including a null videoId, takes the last branch.
                            answerId != null -> {
                                ApiRequestHelper.updateSetting(commentEntity.id, answerId, reportType, callback)
                            }

                            articleId != null -> {
                                ApiRequestHelper.submitJson(commentEntity.id, reportType, callback)
                            }

                            questionId != null -> {
                                ApiRequestHelper.updateWithIds(questionId, commentEntity.id, reportType, callback)
                            }

                            gameCollectionId != null -> {
                                ApiRequestHelper.submitWithIds(gameCollectionId, commentEntity.id, reportType, callback)
                            }

                            else -> {
                                ApiRequestHelper.deleteWithIds(videoId, commentEntity.id, reportType, callback)
                            }
                        }
                    }
                }
            }

            "查看对话" -> {
                // Uses the same precedence as reporting, but has no question or game collection
                // branch; those menus pass showConversation false and never add this option.
                when {
                    answerId != null -> {
                        context.startActivity(
                            CommentDetailActivity.createIntent(
                                context, commentEntity.id, answerId, null
                            )
                        )
                    }
                    articleId != null -> {
                        context.startActivity(
                            CommentDetailActivity.createArticleIntent(
                                context, articleId, commentEntity.id, communityId, null
                            )
                        )
                    }
                    else -> {
                        context.startActivity(
                            CommentDetailActivity.createVideoIntent(
                                context, commentEntity.id, videoId, isVideo, null
                            )
                        )
                    }
                }
            }
        }
    }
}
