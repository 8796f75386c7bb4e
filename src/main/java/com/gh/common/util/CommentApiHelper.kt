package com.gh.common.util

import android.app.Dialog
import android.content.Context
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * The moderator actions of CommentHelper's manage dialog on an answer or article comment.
 */
object CommentApiHelper {

    /**
     * Pins (isTop) or hides (isHide) the comment after the moderator confirms message, which says
     * whether the action applies at once or goes to the editors first. On success the manage
     * dialog closes and a toast tells which of the two happened (isShowMessage: applied at once).
     * An answer comment goes to its answer's endpoints, any other to the community article's.
     */
    fun likeComment(
        context: Context,
        commentEntity: CommentEntity,
        answerId: String?,
        articleId: String?,
        communityId: String?,
        isTop: Boolean,
        isHide: Boolean,
        isVideo: Boolean,
        isShowMessage: Boolean,
        message: String,
        dialog: Dialog
    ) {
        DialogUtils.showAlertDialog(context, "提示", message, "确定", "取消", {
            val api = RetrofitManager.getInstance().api
            val commentId = commentEntity.id.orEmpty()
            val request: Observable<ResponseBody> = when {
                answerId != null && isHide -> api.hideAnswerComment(answerId, commentId)
                answerId != null -> api.setTopAnswerComment(answerId, commentId)
                isHide -> api.hideCommunityArticleComment(commentId)
                else -> api.setTopArticleComment(commentId, HashMap())
            }
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<ResponseBody>() {
                    override fun onResponse(response: ResponseBody?) {
                        dialog.dismiss()
                        Utils.toast(context, if (isShowMessage) "操作成功" else "提交成功，等待小编审核")
                    }

                    override fun onFailure(e: HttpException?) {
                        Utils.toast(context, "操作失败")
                    }
                })
        }, null)
    }
}
