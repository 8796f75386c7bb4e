/*
 * Turns a failed server response into feedback for the user: a toast, an alert dialog, or a flow
 * that sends the user to real-name or phone verification. handleErrorJson and
 * handleErrorJsonCustomized parse the JSON body into an ErrorEntity and give the caller's handler
 * its turn. They then show the entity's own toast text if there is any, and otherwise pass the
 * entity to dispatchErrorCode, which picks the feedback by numeric code. The verification dialogs
 * launch a screen from the activity on top of ActivityStack and call the caller's SimpleCallback
 * only when that screen reports success. handleLoginError applies its own shorter code table to
 * login failures and reports the outcome to analytics.
 */
package app.analytics

import activityresult.ActivityLauncher
import activityresult.ActivityResultCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.utils.ActivityStack
import toast.ToastUtils
import app.dialog.WechatBindingFailedDialog
import app.tracking.DialogHelper
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.utils.JsonUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.VerifyPhoneActivity
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.entity.ErrorEntity
import com.gh.gamecenter.feature.entity.GameEntity
import settings.AppSettings
import ui.events.SimpleCallback

/**
 * Holds no state; each call works only from its arguments, the parsed JSON, the loaded settings
 * and the current activity stack.
 */
object ErrorHelper {
    /** 错误提示消息的处理顺序
     *     1.
     *     如果返回的json错误消息解析为空，提示post_failure_hint
     *     2.
     *     如果json错误消息存在toast字段，直接提示toast字段
     *     3.
     *     如果不存在toast字段，通过code解析提示
     */
    @JvmStatic
    @JvmOverloads
    fun handleErrorJson(context: Context, errorJson: String?, showToastDialog: Boolean = false, entrance: String = "", sourceEntrance: String = "", articleType: String = "", verificationType: String = "内容实名",
                        gameEntity: GameEntity? = null, callback: SimpleCallback? = null, customizedHandler: (() -> Unit)? = null) {
        var errorEntity: ErrorEntity? = null
        if (errorJson != null) {
            try {
                // A malformed body throws here and is only printed, so errorEntity stays null and
                // the user gets the generic failure hint below, the same result as a null
                // errorJson.
                errorEntity = JsonUtils.getParser().fromJson(errorJson, object : com.google.gson.reflect.TypeToken<ErrorEntity>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The caller's own step for a failed request (e.g. restoring a vote shown early), whatever the error.
        customizedHandler?.invoke()

        // Reached for null input, unparseable JSON, or JSON that Gson maps to null.
        if (errorEntity == null) {
            ToastUtils.showToastRes(context, R.string.post_failure_hint)
            return
        }
        // Non-empty toast text from the server wins over every code mapping, so a 403209 that also
        // carries a toast never opens the real-name dialog.
        if (!errorEntity.toast.isNullOrEmpty()) {
            ToastUtils.showToast(context, errorEntity.toast)
            return
        }
        // entrance is passed here and reaches only the phone-verification dialog, where it is used
        // for event logging.
        dispatchErrorCode(context, showToastDialog, errorEntity, entrance, sourceEntrance, articleType, verificationType, gameEntity, callback)
    }

    /**
     * handleErrorJson in the form its Java callers use (Kotlin's default-argument mask): each set
     * bit of mask gives that parameter its default (4 showToastDialog, 8 entrance, 16
     * sourceEntrance, 32 articleType, 64 verificationType, 128 gameEntity, 256 callback); marker
     * is not read. Mask 508, for example, is handleErrorJson(context, errorJson).
     */
    @JvmStatic
    fun handleError(context: Context, errorJson: String?, showToastDialog: Boolean, entrance: String?, sourceEntrance: String?, articleType: String?,
                    verificationType: String?, gameEntity: GameEntity?, callback: SimpleCallback?, mask: Int, marker: Any?) =
        handleErrorJson(context, errorJson,
            if (mask and 4 != 0) false else showToastDialog,
            if (mask and 8 != 0) "" else entrance ?: "",
            if (mask and 16 != 0) "" else sourceEntrance ?: "",
            if (mask and 32 != 0) "" else articleType ?: "",
            if (mask and 64 != 0) "内容实名" else verificationType ?: "内容实名",
            if (mask and 128 != 0) null else gameEntity,
            if (mask and 256 != 0) null else callback)

    /** 错误提示消息的处理顺序
     *     1.
     *     如果返回的json错误消息解析为空，提示post_failure_hint
     *     2.
     *     如果json错误消息存在toast字段，直接提示toast字段
     *     3.
     *     如果不存在toast字段，通过code解析提示
     */
    @JvmStatic
    fun handleErrorJsonCustomized(context: Context, errorJson: String?, showToastDialog: Boolean = false, sourceEntrance: String = "", articleType: String = "", verificationType: String = "内容实名",
                                  gameEntity: GameEntity? = null, callback: SimpleCallback? = null, customizedHandler: (Int) -> Boolean) {
        var errorEntity: ErrorEntity? = null
        if (errorJson != null) {
            try {
                // Same parsing as in handleErrorJson: any failure leaves errorEntity null.
                errorEntity = JsonUtils.getParser().fromJson(errorJson, object : com.google.gson.reflect.TypeToken<ErrorEntity>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 自定义处理，true就不继续走如下处理
        if (customizedHandler(errorEntity?.code ?: 0)) return
        // The handler ran first and got 0 when there was no entity, so it cannot tell a missing
        // body from a code of 0; returning false from it lets this normal order continue.
        if (errorEntity == null) {
            ToastUtils.showToastRes(context, R.string.post_failure_hint)
            return
        }
        if (!errorEntity.toast.isNullOrEmpty()) {
            ToastUtils.showToast(context, errorEntity.toast)
            return
        }
        // No entrance is passed, so dispatchErrorCode uses its default empty string; a 403210
        // phone-verification dialog opened from here logs its entrance events with "".
        dispatchErrorCode(context, showToastDialog, errorEntity, sourceEntrance = sourceEntrance, articleType = articleType, verificationType = verificationType, gameEntity = gameEntity, callback = callback)
    }

    /**
     * Maps a parsed error code to its feedback; both callers reach it only when the entity has no
     * toast text. Kotlin's when takes the first matching arm, so each listed code has one outcome,
     * and unlisted codes fall to the generic hint. Only 403209 and 403210 use entrance,
     * sourceEntrance, articleType, verificationType, gameEntity or callback, and only 403020 reads
     * showToastDialog.
     */
    private fun dispatchErrorCode(context: Context, showToastDialog: Boolean = false, entity: ErrorEntity,
                                  entrance: String = "", sourceEntrance: String = "", articleType: String = "", verificationType: String = "内容实名", gameEntity: GameEntity? = null, callback: SimpleCallback? = null) {
        when (entity.code) {
            // 问答版块
            403050, 403051, 403055, 403048, 403053, 403049, 403046, 403045, 403054, 403069, 403071, 403047, 403112, 403113, 403114 -> showQaBanned(context, entity)

            // 评论被禁言
            403057, 403068 -> showCommentBanned(context, entity)

            // 游戏单被禁言
            403200, 403201, 403202 -> showGameListBanned(context, entity)

            // 标签名称太长
            403001 -> {
                ToastUtils.showToast(context, "标签名称太长了")
            }

            // 已经被邀请了
            403002 -> {
                ToastUtils.showToast(context, "已经被邀请了")
            }

            // 每天最多可以邀请10次
            403003 -> {
                ToastUtils.showToast(context, "每天最多可以邀请10次")
            }

            // 客户端提供的ID无效（空/无效ID）
            403004 -> {
                ToastUtils.showToast(context, "客户端提供的ID无效（空/无效ID）")
            }

            // 已经回答过了（限制频率）
            403005 -> {
                ToastUtils.showToast(context, "已经回答过了（限制频率）")
            }

            // 图片达到数量限制
            403006 -> {
                ToastUtils.showToast(context, "图片数量达到限制点")
            }

            // 不合法的用户
            403007 -> {
                ToastUtils.showToast(context, "不合法的用户")
            }

            // 已经投票了
            403008 -> {
                ToastUtils.showToast(context, "已投票")
            }

            // 已经收藏了
            403009 -> {
                ToastUtils.showToast(context, "已经收藏过了")
            }

            // 无效的标签
            403010 -> {
                ToastUtils.showToast(context, "无效的标签栏")
            }

            // 标题内容过长
            403011 -> {
                ToastUtils.showToast(context, "标题内容过长")
            }

            // 描述内容过长
            403012 -> {
                ToastUtils.showToast(context, "描述内容过长")
            }

            // 标签不存在
            403013 -> {
                ToastUtils.showToast(context, "无效的标签")
            }

            // 标签超额上限
            403014 -> {
                ToastUtils.showToast(context, "标签数量太多了")
            }

            // 已经关注过了 已关注
            403015 -> {
                ToastUtils.showToast(context, "已经关注过了")
            }

            // 资源未找到
            404001 -> {
                ToastUtils.showToast(context, "请求的资源不存在")
            }

            // 标签内容包含敏感信息
            403016 -> {
                ToastUtils.showToast(context, "标签内容可能包含敏感信息，请修改后再提交")
            }

            // This code and 403018, 403021 and 403072 show string resources rather than literal
            // text.
            403018 -> ToastUtils.showToastRes(context, R.string.comment_failed_unable)

            // 重复提交
            403070 -> {
                ToastUtils.showToast(context, "请勿重复提交~")
            }

            // 标题违规
            403073 -> {
                ToastUtils.showToast(context, "标题违规，请重新编辑")
            }
            // 显示冲突信息弹窗
            403074 -> {
                // The user-conflict data goes to WechatBindingFailedDialog as is, including null
                // when entity.data is null.
                showRealNameDialogRule(context, entity)
            }

            // 已经点赞
            403078 -> {
                ToastUtils.showToast(context, "已点赞")
            }

            // 用户被屏蔽
            403072 -> {
                ToastUtils.showToastRes(context, R.string.comment_failed_userblocked)
            }

            // 作者已关闭评论
            403082 -> {
                ToastUtils.showToast(context, "作者已关闭评论")
            }

            // 不能回复自己
            403022 -> {
                ToastUtils.showToast(context, "不能回复自己")
            }

            // 发帖失败，字数已达上限
            403056 -> {
                ToastUtils.showToast(context, "发布失败，字数已达上限")
            }

            // 评论违规
            403111 -> {
                ToastUtils.showToast(context, "提交失败，评论违规")
            }

            // 字数超限或未填写原因
            400001 -> {
                ToastUtils.showToast(context, "字数超过500或者未填写原因")
            }
            // 重复举报
            403102 -> {
                ToastUtils.showToast(context, "你已经举报过该内容了哦")
            }

            403115 -> {
                ToastUtils.showToast(context, "请求太频繁了,稍微休息一下")
            }

            // 已通过实名不能重复修改
            403119 -> {
                ToastUtils.showToast(context, "不能重复修改实名")
            }

            // 提问过于频繁，请先休息一下哦
            403020 -> {
                // The only code whose presentation depends on showToastDialog.
                showTooFrequent(context, showToastDialog)
            }

            // 评论包含限制词
            403021 -> {
                ToastUtils.showToastRes(context, R.string.comment_failed_illegal)
            }

            // 无权限
            403059 -> {
                ToastUtils.showToast(context, "权限错误，请刷新后重试")
            }

            // 不提示
            400802 -> {}

            // 实名认证
            403209 -> {
                // callback is not run here; it runs later, and only if verification succeeds.
                showRealNameDialog(context, entity, sourceEntrance, articleType, verificationType, gameEntity, callback)
            }

            // 手机号验证
            403210 -> {
                // entrance is used only for event logging inside that dialog.
                showPhoneVerifyDialog(context, entity, entrance, articleType, callback)
            }

            // 账号存在违规，不允许发布内容
            403402 -> ToastUtils.showToast(context, "您的账号存在违规，不允许发布内容")

            // 账号存在违规，不允许点赞
            403403 -> ToastUtils.showToast(context, "您的账号存在违规，不允许点赞")

            else -> {
                // Any code not listed above ends here, including 0 and codes that may be added on
                // the server.
                ToastUtils.showToastRes(context, R.string.post_failure_hint)
            }
        }
    }

    /**
     * With showToastDialog true the notice is a centered dialog with a "知道了" label and an empty
     * second label; otherwise only the comment_failed_toofrequent toast appears.
     */
    private fun showTooFrequent(context: Context, showToastDialog: Boolean) {
        if (showToastDialog) {
            DialogHelper.buildAlertDialog(
                context,
                "提醒",
                "提问过于频繁，请先休息一下哦",
                "知道了",
                "",
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
        } else {
            ToastUtils.showToastRes(context, R.string.comment_failed_toofrequent)
        }
    }

    /**
     * The three ban dialogs share one layout and differ only in the rules they name and the page
     * the confirm button opens.
     */
    private fun showCommentBanned(context: Context, entity: ErrorEntity?) {
        // A true alwaysBlock marks a permanent ban and adds nothing; false, null, or a null entity
        // appends the non-permanent note, so alwaysBlock = null yields "已被禁言（非永久）".
        val alwaysBlock = if (entity?.data?.alwaysBlock == true) "" else "（非永久）"
        // The dialog needs an Activity context; if none can be resolved, the !! below throws
        // NullPointerException and no dialog appears.
        val activityContext = DialogHelper.resolveActivityContext(context)
        DialogHelper.buildAlertDialog(
            activityContext!!,
            "提示",
            "你因违反《星云盒子评论规则》，已被禁言$alwaysBlock，如有疑问，请联系客服（QQ：${AppSettings.loadSettings()?.support?.qq}）",
            "去看看",
            "关闭",
            confirmClickCallback = {
                val intent = WebActivity.buildTitleUrlIntent(
                    activityContext,
                    activityContext.getString(R.string.comment_rules_title),
                    activityContext.getString(R.string.comment_rules_url)
                )
                activityContext.startActivity(intent)
            },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        )
    }

    /**
     * entity is non-null here, unlike in the other two ban dialogs, but a null data still counts
     * as a non-permanent ban.
     */
    private fun showQaBanned(context: Context, entity: ErrorEntity) {
        val alwaysBlock = if (entity.data?.alwaysBlock == true) "" else "（非永久）"
        val activityContext = DialogHelper.resolveActivityContext(context)
        DialogHelper.buildAlertDialog(
            activityContext!!,
            "提示",
            "你因违反《问答版块规则》，已被禁言$alwaysBlock，如有疑问，请联系客服（QQ：${AppSettings.loadSettings()?.support?.qq}）",
            "去看看",
            "关闭",
            confirmClickCallback = {
                val intent = WebActivity.buildTitleUrlIntent(
                    activityContext,
                    activityContext.getString(R.string.community_rule_title),
                    activityContext.getString(R.string.community_rule_url)
                )
                activityContext.startActivity(intent)
            },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        )
    }

    /**
     * The confirm button opens a fixed page with a literal title, not string resources.
     */
    private fun showGameListBanned(context: Context, entity: ErrorEntity?) {
        val alwaysBlock = if (entity?.data?.alwaysBlock == true) "" else "（非永久）"
        val activityContext = DialogHelper.resolveActivityContext(context)
        DialogHelper.buildAlertDialog(
            activityContext!!,
            "提示",
            "你因违反《游戏单管理规范》，已被禁言$alwaysBlock，如有疑问，请联系客服（QQ：${AppSettings.loadSettings()?.support?.qq}）",
            "去看看",
            "关闭",
            confirmClickCallback = {
                val intent = WebActivity.buildTitleUrlIntent(
                    activityContext,
                    "游戏单管理规范",
                    "https://static.example/page/privacy_policies/game_collection.html"
                )
                activityContext.startActivity(intent)
            },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        )
    }

    private fun showRealNameDialogRule(context: Context, entity: ErrorEntity) {
        WechatBindingFailedDialog.companion.create(context, entity.data?.userConflict)
    }

    /**
     * Reports the dialog's display before building it, with empty id, name and category when no
     * game is given.
     */
    private fun showRealNameDialog(context: Context, entity: ErrorEntity, sourceEntrance: String = "", articleType: String = "", verificationType: String = "内容实名", gameEntity: GameEntity? = null,
                                   callback: SimpleCallback?) {
        SensorsBridge.reportVerificationDialogShow(
            gameEntity?.id ?: "",
            gameEntity?.name ?: "",
            gameEntity?.category ?: "",
            verificationType,
            articleType
        )
        // The message comes from data.title and is blank when data or its title is missing.
        DialogHelper.buildAlertDialog(
            context,
            "实名提醒",
            entity.data?.title ?: "",
            "前往实名认证",
            "以后再说",
            confirmClickCallback = {
                SensorsBridge.reportVerificationPopupClick("前往实名认证")
                val activity = ActivityStack.getCurrentActivity()
                activity?.let {
                    // The intent is built with the dialog's context but launched from the top
                    // activity, so the result is delivered through that activity's launcher.
                    val intent = ShellActivity.getIntent(context, ShellActivity.Type.REAL_NAME_INFO)
                        .putExtra("source_entrance", sourceEntrance)
                    // The cast throws ClassCastException if the top activity is not an
                    // AppCompatActivity; a null top activity skips the launch without notice.
                    ActivityLauncher.from(activity as AppCompatActivity).launch(intent, object : ActivityResultCallback {
                        override fun onResult(resultCode: Int, data: Intent?) {
                            // Both RESULT_OK and a true auth_success extra are needed; backing out
                            // or a missing extra leaves callback uncalled.
                            if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra("auth_success", false) == true) {
                                callback?.onDone()
                            }
                        }
                    })
                }
            },
            cancelClickCallback = {
                SensorsBridge.reportVerificationPopupClick("以后再说")
            },
            listener = { binding ->
                binding.hintText.apply {
                    // Shows the hint line with an 8 dp top margin, and the divider below gets a 23
                    // dp top margin.
                    visibility = View.VISIBLE
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, dpToPxFloat(8f), 0, 0)
                    // Setting the same LayoutParams object again makes the view request a new
                    // layout, so the changed margins take effect.
                    layoutParams = layoutParams
                    // Inside this apply, layoutParams refers to lineView's own, because the
                    // innermost receiver wins.
                    binding.lineView.apply {
                        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, dpToPxFloat(23f), 0, 0)
                        layoutParams = layoutParams
                    }
                }
                binding.hintText.apply {
                    // A null data.text leaves the hint line empty.
                    text = entity.data?.text
                    setTextColor(getColorWithContext(R.color.text_theme, context))
                    setOnClickListener {
                        // A tap does nothing when data is null or toLinkEntity returns null.
                        entity.data?.toLinkEntity()?.let { link ->
                            GameRouter.openLink(context, link, "实名提醒弹窗", "")
                        }
                    }
                }
            }
        )
    }

    /**
     * Follows the same dialog layout as showRealNameDialog, but success is read from a
     * verify_success extra and entrance feeds extra event logs.
     */
    private fun showPhoneVerifyDialog(context: Context, entity: ErrorEntity, entrance: String, articleType: String, callback: SimpleCallback?) {
        // Tracked before the dialog is built, so it is counted even if building the dialog fails.
        SensorsBridge.trackMobileNumberVerificationDialog(articleType)
        val verifyCallback: ActivityResultCallback = object : ActivityResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                // Both RESULT_OK and a true verify_success extra are needed before callback runs.
                if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra("verify_success", false) == true) {
                    callback?.onDone()
                }
            }
        }

        DialogHelper.buildAlertDialog(
            context,
            "手机号验证",
            entity.data?.title ?: "",
            "前往手机号验证",
            "以后再说",
            confirmClickCallback = leftClick@{
                // With no activity on the stack the click does nothing, and none of the tracking
                // below runs either.
                val activity = ActivityStack.getCurrentActivity() ?: return@leftClick
                // The cast throws if the top activity is not an AppCompatActivity, and then none
                // of the tracking below runs.
                ActivityLauncher.from(activity as AppCompatActivity).launch(VerifyPhoneActivity.getIntent(context), verifyCallback)
                // Tracking runs only after the launch call has returned.
                SensorsBridge.trackMobileNumberVerificationPopupClick("前往手机号验证")
                EventLogUtils.INSTANCE.logEntranceTextEvent(entrance, "前往手机号验证")
                EventLogUtils.logEventWithEventName("手机号验证弹窗-前往验证")
            },
            cancelClickCallback = {
                SensorsBridge.trackMobileNumberVerificationPopupClick("以后再说")
                EventLogUtils.INSTANCE.logEntranceTextEvent(entrance, "以后再说")
            },
            listener = { binding ->
                binding.hintText.apply {
                    visibility = View.VISIBLE
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, dpToPxFloat(8f), 0, 0)
                    layoutParams = layoutParams
                    binding.lineView.apply {
                        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, dpToPxFloat(23f), 0, 0)
                        layoutParams = layoutParams
                    }
                }
                binding.hintText.apply {
                    text = entity.data?.text
                    setTextColor(getColorWithContext(R.color.text_theme, context))
                    setOnClickListener {
                        entity.data?.toLinkEntity()?.let { link ->
                            GameRouter.openLink(context, link, "手机号验证", "")
                            // Logged only when a link was built and opened.
                            EventLogUtils.INSTANCE.logEntranceTextEvent(entrance, "点击了解更多")
                        }
                    }
                }
            }
        )
    }

    /**
     * 处理登录失败的统一方法
     */
    @JvmStatic
    fun handleLoginError(context: Context, he: retrofit2.HttpException?, loginTagChinese: String, isFromOneKeyAuth: Boolean) {
        // Everything sits inside one try, so any exception, from reading the body to the toast
        // calls, ends in the generic login_failure toast and skips the analytics report.
        try {
            var loginFailedReason = ""
            var errorEntity: ErrorEntity? = null
            val mHttpException: retrofit2.HttpException? = he
            // string() reads the response body stream, and an OkHttp body can be read only once,
            // so this read consumes it.
            val string = mHttpException?.response()?.errorBody()?.string()
            if (string != null) {
                try {
                    errorEntity = JsonUtils.getParser().fromJson(string, object : com.google.gson.reflect.TypeToken<ErrorEntity>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The three fixed codes are checked before the server's toast text, so they win even
            // when a toast is present.
            if (errorEntity?.code == 403099) {
                loginFailedReason = "当前账号正在注销，禁止登录"
                ToastUtils.showToast(context, "当前账号正在注销，禁止登录")
            } else if (errorEntity?.code == 403401) {
                loginFailedReason = "您的账号存在违规，不允许登录"
                ToastUtils.showToast(context, "您的账号存在违规，不允许登录")
            } else if (errorEntity?.code == 403404) {
                loginFailedReason = "您的设备存在违规，不允许登录"
                ToastUtils.showToast(context, "您的设备存在违规，不允许登录")
            } else if (errorEntity != null && !errorEntity.toast.isNullOrEmpty()) {
                ToastUtils.showToast(context, errorEntity.toast)
                // The toast text doubles as the reported failure reason.
                loginFailedReason = errorEntity.toast!!
            } else {
                // loginFailedReason stays "" here, so analytics records an empty reason for
                // unknown errors.
                ToastUtils.showToastRes(context, R.string.login_failure)
            }
            // Logins from one-key auth skip this report.
            if (!isFromOneKeyAuth) {
                SensorsBridge.trackEventArgs(
                    "LoginResult",
                    "login_type", loginTagChinese,
                    "login_result", "失败",
                    "defeated_reason", loginFailedReason
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Shows the same toast as an unknown error, with no analytics event.
            ToastUtils.showToastRes(context, R.string.login_failure)
        }
    }
}
