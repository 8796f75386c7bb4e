/*
 * Turns failed network responses into user-facing toasts or dialogs. Each public entry point
 * parses the error body as JSON into an ErrorEntity with Gson, falling back to a generic message
 * when the body is missing or unparseable. A non-empty server-supplied toast is shown verbatim;
 * otherwise showErrorToast picks a message by error code, and certain codes open a ban dialog
 * instead. handleErrorWithCustomizer lets the caller intercept by status code before that default
 * path, while handleHttpException reads the body straight from a Retrofit HttpException and uses
 * the network-error string as its fallback.
 */
package com.gh.common.util

import android.content.Context
import settings.AppSettings
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.ErrorEntity
import com.google.gson.reflect.TypeToken
import com.fenvifen.utils.Utils
import retrofit2.HttpException

object ErrorHelper {
    /**
     * 处理网络请求错误
     */
    @JvmStatic
    fun handleErrorMessage(context: Context, eMessage: String?, isAnswerDetailFragment: Boolean = false) {
        // A null message or malformed JSON leaves the entity null; parse exceptions are printed,
        // not rethrown.
        var errorEntity: ErrorEntity? = null
        if (eMessage != null) try {
            errorEntity = GsonUtils.getGson().fromJson<ErrorEntity>(eMessage, object : TypeToken<ErrorEntity>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Precedence: unparseable body gives the generic server error, then a non-empty server
        // toast, and only then the code table.
        if (errorEntity == null) {
            Utils.toast(context, R.string.server_error)
            return
        }

        if (!errorEntity.toast.isNullOrEmpty()) {
            Utils.toast(context, errorEntity.toast)
            return
        }

        showErrorToast(context, isAnswerDetailFragment, errorEntity!!)
    }

    @JvmStatic
    fun handleErrorWithCustomizer(context: Context, eMessage: String?, isAnswerDetailFragment: Boolean = false, customizedHandler: (status: Int) -> Boolean) {
        var errorEntity: ErrorEntity? = null
        if (eMessage != null) try {
            errorEntity = GsonUtils.getGson().fromJson<ErrorEntity>(eMessage, object : TypeToken<ErrorEntity>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The customizer receives the parsed code, or 0 when there is no parseable body.
        val status = errorEntity?.code

        // Returning true ends handling completely, suppressing even the fallback toast; returning
        // false continues with the same precedence as handleErrorMessage.
        if (customizedHandler.invoke(status ?: 0)) {
            return
        }

        if (errorEntity == null) {
            Utils.toast(context, R.string.server_error)
            return
        }

        if (!errorEntity.toast.isNullOrEmpty()) {
            Utils.toast(context, errorEntity.toast)
            return
        }

        showErrorToast(context, isAnswerDetailFragment, errorEntity!!)
    }

    /**
     * Only reached when the server sent no toast text; codes not listed fall through to the
     * generic server-error string.
     */
    private fun showErrorToast(context: Context, isAnswerDetailFragment: Boolean, errorEntity: ErrorEntity) {
        when (errorEntity.code) {
            // Each of these community-ban codes opens the Q&A-rules ban dialog rather than a
            // toast.
            403050, 403051,
            403055, 403048,
            403053, 403049,
            403046, 403045,
            403054, 403069,
            403071, 403047 -> showCommunityBannedDialog(context, errorEntity)

            // This code is deliberately shown to the user as nothing at all.
            400802 -> {
                // 不做处理
            }
            403022 -> Utils.toast(context, "不能回复自己")
            403001 -> Utils.toast(context, "标签名称太长了")
            403002 -> Utils.toast(context, "已经被邀请了")
            403003 -> Utils.toast(context, "每天最多可以邀请10次")
            403004 -> Utils.toast(context, "客户端提供的ID无效（空/无效ID）")
            403005 -> Utils.toast(context, "已经回答过了（限制频率）")
            403006 -> Utils.toast(context, "图片数量达到限制点")
            403007 -> Utils.toast(context, "不合法的用户")
            403008 -> Utils.toast(context, "已投票")
            403009 -> Utils.toast(context, "已经收藏过了")
            403010 -> Utils.toast(context, "无效的标签栏")
            403011 -> Utils.toast(context, "标题内容过长")
            403012 -> Utils.toast(context, "描述内容过长")
            403013 -> Utils.toast(context, "无效的标签")
            403014 -> Utils.toast(context, "标签数量太多了")
            403015 -> Utils.toast(context, "已经关注过了")
            404001 -> Utils.toast(context, "请求的资源不存在")
            403016 -> Utils.toast(context, "标签内容可能包含敏感信息，请修改后再提交")
            403018 -> Utils.toast(context, R.string.not_within_the_required_number)
            403070 -> Utils.toast(context, "请勿重复提交~")
            403073 -> Utils.toast(context, "标题违规，请重新编辑")
            403074 -> Utils.toast(context, "该微信号（${errorEntity.data?.nickname}）已绑定")
            403078 -> Utils.toast(context, "已点赞")
            403072 -> Utils.toast(context, R.string.reply_tip)
            403082 -> Utils.toast(context, "作者已关闭评论")
            //提问过于频繁
            403020 -> {
                // The answer-detail screen gets a dialog with a single acknowledge button instead
                // of a toast.
                if (isAnswerDetailFragment) {
                    DialogUtils.showTwoChoiceDialog(context, "提醒", "提问过于频繁，请先休息一下哦", "知道了", null, null, null)
                } else {
                    Utils.toast(context, R.string.ques_error)
                }
            }
            403021 -> Utils.toast(context, R.string.reply_error)
            403056 -> Utils.toast(context, "发布失败，字数已达上限")
            // Comment-ban codes use the dialog that quotes the comment rules.
            403057, 403068 -> {
                showCommentBannedDialog(context, errorEntity)
            }
            403059 -> Utils.toast(context, "权限错误，请刷新后重试")

            else -> {
                Utils.toast(context, R.string.server_error)
            }

        }
    }

    private fun showCommentBannedDialog(context: Context, errorEntity: ErrorEntity?) {
        // alwaysBlock true adds no suffix; false or a missing value appends the "not permanent"
        // note.
        val alwaysBlock = when (errorEntity?.data?.alwaysBlock) {
            true -> ""
            else -> "（非永久）"
        }

        // The dialog context from DialogUtils is also handed to the confirm listener so the
        // follow-up action uses the same context.
        val dialogContext = DialogUtils.getDialogContext(context)
        // The support QQ number comes from app settings.
        val qq = AppSettings.getSettings()?.support?.qq
        DialogUtils.showTwoChoiceDialog(
                dialogContext,
                "提示",
                "你因违反《示例应用评论规则》，已被禁言$alwaysBlock，如有疑问，请联系客服（QQ：$qq）",
                "去看看", "关闭",
                CommentBannedConfirmListener(dialogContext), null)
    }

    private fun showCommunityBannedDialog(context: Context, errorEntity: ErrorEntity) {
        // Same suffix rule as the comment-ban dialog: only an explicit true counts as permanent.
        val alwaysBlock = when (errorEntity.data?.alwaysBlock) {
            true -> ""
            else -> "（非永久）"
        }

        val dialogContext = DialogUtils.getDialogContext(context)
        DialogUtils.showTwoChoiceDialog(
                dialogContext,
                "提示",
                "你因违反《问答版块规则》，已被禁言$alwaysBlock，如有疑问，请联系客服（QQ：123456789）",
                "去看看", "关闭",
                CommunityBannedConfirmListener(dialogContext), null)
    }

    @JvmStatic
    fun handleHttpException(context: Context, exception: HttpException?) {
        // errorBody().string() reads the response stream and can throw, so the whole body is
        // wrapped; any exception ends in the network-error toast.
        try {
            val message = exception?.response()?.errorBody()?.string()
            var errorEntity: ErrorEntity? = null
            if (message != null) {
                try {
                    errorEntity = GsonUtils.getGson().fromJson(message, object : TypeToken<ErrorEntity>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Checked before the toast field, so this fixed message overrides any server text for
            // code 403099.
            if (errorEntity?.code == 403099) {
                Utils.toast(context, "当前账号正在注销，禁止登录")
                return
            }
            val eToast = errorEntity?.toast
            // A missing entity, missing toast or empty toast all fall back to the network-error
            // string, unlike the other handlers' server-error fallback.
            if (errorEntity == null || eToast == null || eToast.isEmpty()) {
                Utils.toast(context, R.string.network_error)
            } else {
                // {"toast":"错误内容"}
                Utils.toast(context, eToast)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Utils.toast(context, R.string.network_error)
        }

    }
}
