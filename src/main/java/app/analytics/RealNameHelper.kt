/*
 * Shows the real-name verification prompts for downloads and for posting content, reports each
 * show and click to the tracking helpers, and holds small shared state. The download dialog reads
 * whether verification is forced from entity meta, shows a dialog or a toast, and adds unfinished
 * downloads to the DownloadManager pending list. A non-forced cancel flushes that list.
 * pendingPath records the path of a finished download whose user went to verify. resultData emits
 * a new object on each postResult.
 */
package app.analytics

import activityresult.ActivityLauncher
import activityresult.ActivityResultCallback
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.download4.DownloadManager
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus
import app.tracking.DialogHelper
import app.tracking.SensorsBridge
import app.tracking.getMetaValue
import app.utils.ActivityStack
import app.utils.ToastUtils2
import com.gh.gamecenter.ShellActivity

/**
 * Real-name verification flow controller.
 *
 * Shows the real-name prompts for downloads and holds the related state
 * and a LiveData result signal.
 */
object RealNameHelper {

    // -- Session state --

    var sessionCode: Int = 0
        @JvmStatic set
    /**
     * Written by setDownloadPath or by the confirm button of the download dialog for a finished
     * entity.
     */
    var pendingPath: String = ""
        private set

    // -- Result signal --

    private val resultLiveData = MutableLiveData<Any>()
    val resultData: LiveData<Any> = resultLiveData

    // -- Core logic --

    fun postResult() {
        // Posts a fresh object each time, so equal signals stay distinct; like any postValue,
        // several posts before the main thread runs may reach observers as only the last one.
        resultLiveData.postValue(Any())
    }

    fun setDownloadPath(path: String) {
        pendingPath = path
    }

    /**
     * Handles back or outside-tap dismissal: only a non-forced prompt flushes the pending
     * downloads, while a forced one leaves them queued.
     */
    fun onDialogCancel(isForced: Boolean, dialog: DialogInterface) {
        GameBbsTracker.INSTANCE.trackTextEvent("取消")
        if (!isForced) {
            DownloadManager.getManager().flushPending()
        }
    }

    /**
     * Shows a real-name verification dialog.
     */
    fun showRealNameDialog(entity: DownloadEntity?) {
        // Forced when there is no entity or when the force_real_name meta is anything other than
        // the string "false".
        val isForced = if (entity != null) entity.getMetaValue("force_real_name") != "false" else true

        if (entity != null) {
            // Falls back to an empty category when the meta is missing or not a String.
            val category = entity.meta["game_category_in_chinese"] as? String ?: ""
            GameBbsTracker.INSTANCE.trackGameNameEvent(entity.gameId, entity.name)
            SensorsBridge.reportVerificationDialogShow(entity.gameId, entity.name ?: "", category, "游戏实名", "")
        }

        // Finished downloads get the install wording, all others the download wording.
        val message = if (entity != null && entity.status == DownloadStatus.done) {
            "为保护未成年身心健康成长\n根据相关政策要求，该游戏不对未成年人开放\n如需完成安装，请前往实名认证"
        } else {
            "为保护未成年身心健康成长\n根据相关政策要求，该游戏不对未成年人开放下载\n如需下载，请前往实名认证"
        }

        val activity = ActivityStack.currentActivity()
        // With no usable foreground activity only a toast is shown, but the pending-list step
        // below still runs.
        if (activity == null || activity.isFinishing) {
            ToastUtils2.showToast("为保护未成年身心健康成长，根据相关政策要求，该游戏不对未成年人开放")
        } else {
            GameBbsTracker.INSTANCE.trackBbsOpenEvent()

            val dialog = DialogHelper.buildAlertDialog(
                activity,
                "实名提示",
                message,
                "前往实名认证",
                "取消",
                {
                    val openIntent = ShellActivity.getIntent(
                        activity,
                        ShellActivity.Type.REAL_NAME_INFO
                    )
                    openIntent.putExtra("source_entrance", "游戏实名")
                    openIntent.putExtra("is_forced_to_certificate", true)
                    // The page is always told to force verification; the backdoor extra is true
                    // only for a non-forced prompt.
                    openIntent.putExtra("is_forced_to_certificate_but_with_backdoor", !isForced)
                    activity.startActivity(openIntent)

                    // Only a finished download records its path, since unfinished ones go to the
                    // pending list below.
                    if (entity != null && entity.status == DownloadStatus.done) {
                        pendingPath = entity.path
                    }
                    GameBbsTracker.INSTANCE.trackTextEvent("前往实名认证")
                    SensorsBridge.reportVerificationPopupClick("前往实名认证")
                },
                {
                    GameBbsTracker.INSTANCE.trackTextEvent("取消")
                    SensorsBridge.reportVerificationPopupClick("取消")
                    if (!isForced) {
                        DownloadManager.getManager().flushPending()
                    }
                }
            )
            // The builder may return null, in which case no cancel listener is set.
            dialog?.setOnCancelListener {
                onDialogCancel(isForced, it)
            }
        }

        // Runs whether or not a dialog appeared.
        if (entity != null && entity.status != DownloadStatus.done) {
            DownloadManager.getManager().addToPendingList(entity)
        }
    }

    /**
     * The community real-name prompt (实名提醒), as ErrorHelper shows it for a content error:
     * its confirm opens the real-name page for sourceEntrance, and callback runs once that page
     * reports auth_success.
     */
    fun showRealNameDialog(context: Context, sourceEntrance: String, callback: () -> Unit) {
        // The community prompt has no game, so the game fields are reported empty.
        SensorsBridge.reportVerificationDialogShow("", "", "", "社区实名", "")
        DialogHelper.buildAlertDialog(
            context,
            "实名提醒",
            "根据相关政策要求，发布内容前需完成实名认证",
            "前往实名认证",
            "以后再说",
            confirmClickCallback = {
                SensorsBridge.reportVerificationPopupClick("前往实名认证")
                val activity = ActivityStack.currentActivity()
                if (activity is AppCompatActivity) {
                    val intent = ShellActivity.getIntent(context, ShellActivity.Type.REAL_NAME_INFO)
                        .putExtra("source_entrance", sourceEntrance)
                    ActivityLauncher.from(activity).launch(intent, object : ActivityResultCallback {
                        override fun onResult(resultCode: Int, data: Intent?) {
                            // callback runs only when the page returns RESULT_OK with auth_success
                            // set to true.
                            if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra("auth_success", false) == true) {
                                callback()
                            }
                        }
                    })
                }
            },
            cancelClickCallback = {
                SensorsBridge.reportVerificationPopupClick("以后再说")
            }
        )
    }

    /**
     * Shows an educational underage notice dialog.
     *
     * Similar to showRealNameDialog but uses "知道了" label and displays
     * an underage-focused educational message.
     *
     * @param entity Download entity, or null if unavailable
     */
    fun showUnderageNotice(entity: DownloadEntity?) {
        // Unlike showRealNameDialog, this only checks for a null activity, not whether it is
        // finishing, and shows a single "知道了" button with an empty cancel label.
        val message = if (entity != null && entity.status == DownloadStatus.done) {
            "为保护未成年身心健康成长\n根据相关政策要求，该游戏不对未成年人开放"
        } else {
            "为保护未成年身心健康成长\n根据相关政策要求，该游戏不对未成年人开放下载"
        }

        val activity = ActivityStack.currentActivity()
        if (activity == null) {
            ToastUtils2.showToast("为保护未成年身心健康成长，根据相关政策要求，该游戏不对未成年人开放")
        } else {
            GameBbsTracker.INSTANCE.trackFlagEvent(true)
            DialogHelper.buildAlertDialog(
                activity,
                "实名提示",
                message,
                "知道了",
                "",
                {}
            )
        }

        // Queues an unfinished download the same way as showRealNameDialog, whether a dialog or a
        // toast was shown.
        if (entity != null && entity.status != DownloadStatus.done) {
            DownloadManager.getManager().addToPendingList(entity)
        }
    }
}
