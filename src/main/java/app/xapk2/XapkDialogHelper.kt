/*
 * Shows a dialog after an XAPK package fails to unpack. It offers to open the unknown-sources
 * install permission and, as the main button, either restarts the app on Android 12 and later or
 * submits feedback on older versions. Each show, button press and close is reported to
 * AnalyticsTracker and/or SensorsBridge. A weak reference to the last dialog built stops a second
 * dialog from stacking over one still shown for the same activity. On the permission path, an
 * AppCompatActivity waits for the settings result and then restarts or reinstalls.
 */
package app.xapk2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.SimpleGameEntity
import com.gh.gamecenter.common.entity.SuggestType

import suggest.SuggestRouter

import app.tracking.DialogHelper
import app.tracking.SensorsBridge
import app.tracking.PermissionHelper
import com.gh.gamecenter.common.utils.getGameCategory
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.setDrawableEnd

import app.analytics.EventLogUtils
import helper.AnalyticsTracker

import app.utils.SharedPrefsHelper

import activityresult.ActivityLauncher

import com.gh.download.DownloadEntity
import com.gh.common.xapk.XapkInstaller

import java.lang.ref.WeakReference

object XapkDialogHelper {
    /**
     * Weak, so a dismissed dialog and its activity can still be collected. It is null before the
     * first show, and get() returns null once the dialog is gone.
     */
    private var currentDialog: WeakReference<Dialog>? = null

    private fun restartApp(context: Context) {
        // Takes the app's own launch intent, starts it in a cleared task, then ends the process
        // with exit(0). The start must come before the exit, or nothing relaunches.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        context.startActivity(Intent.makeRestartActivityTask(intent.component))
        Runtime.getRuntime().exit(0)
    }

    private fun reportUnzipFailure(context: Context, downloadEntity: DownloadEntity) {
        // The game entity is built from the download, with a null icon replaced by an empty
        // string, so feedback can be filed for a download that has no icon.
        SuggestRouter.reportGameSuggest(
            context,
            SuggestType.GAME,
            null,
            "游戏安装包解压失败，问题反馈：",
            SimpleGameEntity(
                downloadEntity.gameId,
                downloadEntity.name,
                downloadEntity.icon ?: "",
                "",
            )
        )

        // The false flag marks a plain click; the same event is sent with true only from the
        // permission result callback.
        AnalyticsTracker.logUnzipFailureDialogClick("提交反馈", false, downloadEntity.gameId, downloadEntity.name)
        SensorsBridge.trackGameDecompressionFailedDialogClick("提交反馈", downloadEntity.gameId, downloadEntity.name, downloadEntity.getGameCategory())
    }

    fun showUnzipFailureDialog(
        context: Context,
        downloadEntity: DownloadEntity,
        isManuallyTriggered: Boolean,
    ) {
        // The trigger label depends on whether the user opened the dialog or the failure raised
        // it.
        EventLogUtils.INSTANCE.logTriggerEvent(
            if (isManuallyTriggered) "手动触发" else "自动触发",
            downloadEntity.gameId,
            downloadEntity.name,
        )
        // Show tracking runs before the duplicate check below, so the event is also recorded when
        // no new dialog appears.
        SensorsBridge.trackGameDecompressionFailedDialogShow(downloadEntity.gameId, downloadEntity.name, downloadEntity.getGameCategory())

        // Read before building anything, so the check below sees the dialog from the previous
        // call.
        val dialog = currentDialog?.get()
        val isAndroid12Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        // On Android 12 and later the text leaves out the feedback sentence, because that layout
        // adds a separate feedback link.
        val content = if (isAndroid12Plus) {
            "未授权允许未知来源安装、数据包格式、设备兼容性…等均可能导致解压失败。"
        } else {
            "未授权允许未知来源安装、数据包格式、设备兼容性…等均可能导致解压失败。\n如果开启权限后仍未能解决，请提交反馈帮助我们改进。"
        }

        // Do not show a second dialog over the one already shown for this activity
        if (dialog?.isShowing == true && context == dialog.ownerActivity) return

        // The main button is restart on Android 12 and later, and feedback before that; the
        // confirm callback branches on the same flag.
        val primaryBtn = if (isAndroid12Plus) "重启助手" else "提交反馈"
        val guideDialog = DialogHelper.buildGuideDialog(
            context = context,
            title = "",
            content = content,
            cancelText = "开启权限",
            confirmText = primaryBtn,
            cancelClickCallback = {
                if (context is AppCompatActivity) {
                    // Only an AppCompatActivity takes this path, because ActivityLauncher needs it
                    // to receive the settings screen's result.
                    val intent = PermissionHelper.getUnknownSourcesIntent(context)
                    AnalyticsTracker.logUnzipFailureDialogClick("开启权限", false, downloadEntity.gameId, downloadEntity.name)
                    SensorsBridge.trackGameDecompressionFailedDialogClick("开启权限", downloadEntity.gameId, downloadEntity.name, downloadEntity.getGameCategory())
                    // Records the activity class and download URL for this failure before the app
                    // hands over to the settings screen.
                    SharedPrefsHelper.putString("xapk_unzip_activity", context::class.java.name)
                    SharedPrefsHelper.putString("xapk_url", downloadEntity.url)

                    // Nothing further happens unless the settings screen returns RESULT_OK; any
                    // other result code is ignored.
                    ActivityLauncher.from(context).launch(intent) { resultCode, _ ->
                        if (resultCode == Activity.RESULT_OK) {
                            AnalyticsTracker.logUnzipFailureDialogClick("开启权限", true, downloadEntity.gameId, downloadEntity.name)

                            // Same API 31 test as isAndroid12Plus: newer versions restart the app,
                            // older ones retry the install directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                restartApp(context)
                            } else {
                                XapkInstaller.install(context, downloadEntity, true)
                            }
                        }
                    }
                } else if (context is Activity) {
                    // A plain Activity only opens settings, with no tracking or result handling; a
                    // non-Activity context does nothing.
                    PermissionHelper.openUnknownSourcesSettings(context)
                }
            },
            confirmClickCallback = {
                if (isAndroid12Plus) {
                    // Stores the same activity class and URL as the permission path before the
                    // process is ended by restartApp.
                    SharedPrefsHelper.putString("xapk_unzip_activity", context::class.java.name)
                    SharedPrefsHelper.putString("xapk_url", downloadEntity.url)
                    SensorsBridge.trackGameDecompressionFailedDialogClick("重启助手", downloadEntity.gameId, downloadEntity.name, downloadEntity.getGameCategory())
                    restartApp(context)
                } else {
                    // Below Android 12 the main button files feedback instead of restarting.
                    reportUnzipFailure(context, downloadEntity)
                }
            },
            touchOutsideCallback = {
                SensorsBridge.trackGameDecompressionFailedDialogClick("关闭弹窗", downloadEntity.gameId, downloadEntity.name, downloadEntity.getGameCategory())
            },
            config = DialogHelper.DialogConfig(
                showClose = true,
            ),
            listener = { binding ->
                binding.headImage.setBackgroundResource(R.drawable.dialog_unzip_failure_head_background)
                binding.titleText.isVisible = false
                binding.closeIcon.setColorFilter(Color.WHITE)
                binding.contentText.setLineSpacing(dpToPxFloat(5F).toFloat(), 1F)

                binding.closeContainer.setOnClickListener {
                    // Marks the dismissal as handled before dismiss() is called, and the close is
                    // tracked in between.
                    binding.markDismissHandled()
                    AnalyticsTracker.logUnzipFailureDialogClick("关闭", false, downloadEntity.gameId, downloadEntity.name)
                    SensorsBridge.trackGameDecompressionFailedDialogClick("关闭", downloadEntity.gameId, downloadEntity.name, downloadEntity.getGameCategory())
                    binding.dismiss()
                }

                if (isAndroid12Plus) {
                    // The underline covers only the feedback words: start is taken before they are
                    // appended. For example, a 10-character prefix gives a span from 10 to 14. The
                    // end is exclusive, so the trailing space is not underlined.
                    val alternative = SpannableStringBuilder()
                        .append("未能解决问题？点击 ")
                        .apply {
                            val start = length
                            append("提交反馈")
                            setSpan(UnderlineSpan(), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        .append(" ")

                    binding.alternativeCancelText.isVisible = true
                    binding.alternativeCancelText.text = alternative
                    binding.alternativeCancelText.setTextColor(getColorWithContext(R.color.text_secondary, context))
                    binding.alternativeCancelText.setDrawableEnd(R.drawable.ic_right_arrow_xapk)
                    // The listener is on the whole text view, so tapping anywhere on the line
                    // files feedback, not only the underlined part.
                    binding.alternativeCancelText.setOnClickListener { reportUnzipFailure(context, downloadEntity) }

                    // The hint is styled and shown only on Android 12 and later, matching the
                    // restart button.
                    binding.hintText.text = "开启权限后请务必重启示例应用，再进行安装"
                    binding.hintText.setTextColor(getColorWithContext(R.color.text_theme, context))
                    binding.hintText.setTextAppearance(R.style.TextCaption1)
                    binding.hintText.isVisible = true

                    // The cast requires the hint's parent to be a ConstraintLayout. Assigning
                    // layoutParams back applies the new top margin.
                    binding.hintText.layoutParams = (binding.hintText.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = dpToPxFloat(8F)
                    }

                    // Adds a wider gap above the confirm button to make room for the hint shown
                    // above it.
                    binding.confirmText.layoutParams = (binding.confirmText.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = dpToPxFloat(16F)
                    }
                }
            },
        )

        (context as? Activity)?.let { guideDialog?.ownerActivity = it }
        // Set after ownerActivity is assigned; the next call compares that owner with its context
        // to skip duplicates.
        currentDialog = WeakReference(guideDialog)
    }
}
