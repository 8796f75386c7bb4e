/*
 * Drives a cloud-save archive button: the label shows whether the archive's md5 is already cached
 * locally, and a click branches on the game's plugin install state. For an installed game, an
 * uncached archive is downloaded behind a progress dialog, and a cached one goes straight to an
 * overwrite dialog. The download listener is tied to the fragment through FragmentEventBinder
 * under the archive id, and on COMPLETED it loads the config string and opens the same overwrite
 * dialog. Confirming applies the cached file through ArchiveManager and launches the game, and
 * each step reports analytics to EventLogUtils and SensorsBridge.
 */
package app.analytics

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.archive.ArchiveManager
import app.download7.DownloadListener
import app.download7.FragmentEventBinder
import app.tracking.DialogHelper
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.formatFloatDecimal
import app.tracking.getStringRes
import archive2.ArchiveConfigLoader
import com.gh.gamecenter.R
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.databinding.DialogArchiveLoadingBinding
import com.gh.gamecenter.entity.ArchiveEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.gh.vspace.VHelper
import com.gh.vspace.VSpaceDialogFragment
import com.va.host.download.DownloadError
import com.va.host.download.DownloadStatus
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import core.ThreadUtils
import app.utils.DensityUtils
import app.utils.ToastUtils2
import sn.StubVCore

/**
 * Holds no state of its own; every value is passed into each call and captured by the listeners
 * and dialog callbacks it creates.
 */
object ArchiveDownloadHelper {

    /**
     * 绑定档案下载按钮的点击逻辑
     * 封装：按钮文案更新 + 点击处理（下载/覆盖确认/打开档案）
     */
    fun bindDownloadButton(
        context: Context,
        entrance: String,
        fragment: Fragment,
        packageName: String,
        viewModel: ArchiveConfigLoader,
        archiveEntity: ArchiveEntity,
        downloadBtn: TextView,
        entity: GameEntity?,
        downloadSuccessCallback: (() -> Unit)? = null,
    ) {
        // The label is chosen only once, at bind time: "apply" when the md5 is in the local cache,
        // otherwise "download"; after that only a completed download changes it.
        downloadBtn.text = if (ArchiveManager.INSTANCE.containsMd5(archiveEntity.md5Value)) {
            getStringRes(R.string.archive_apply)
        } else {
            getStringRes(R.string.archive_download)
        }
        // The click lambda captures all bind arguments, so binding the same button again replaces
        // the earlier listener and its captured archive.
        downloadBtn.setOnClickListener {
            onDownloadClick(
                packageName, context, archiveEntity, viewModel, entrance,
                fragment, downloadBtn, entity, downloadSuccessCallback, it
            )
        }
    }

    /**
     * 下载按钮点击处理
     */
    private fun onDownloadClick(
        packageName: String,
        context: Context,
        archiveEntity: ArchiveEntity,
        viewModel: ArchiveConfigLoader,
        entrance: String,
        fragment: Fragment,
        downloadBtn: TextView,
        entity: GameEntity?,
        downloadSuccessCallback: (() -> Unit)?,
        view: View,
    ) {
        // Three cases: a game installed in the plugin gets the archive applied or downloaded, a
        // game still installing gets a toast, and any other state gets the install-confirm dialog.
        if (VHelper.isInstalledInPlugin(packageName)) {
            // The cache is checked again at click time, so the action follows the current cache
            // even if the label set at bind time is stale.
            if (ArchiveManager.INSTANCE.containsMd5(archiveEntity.md5Value)) {
                // The config string is fetched first because showOverwriteDialog hands it on to
                // openArchive when the user confirms.
                viewModel.getArchiveConfigString { config: String ->
                    showOverwriteDialog(context, entrance, packageName, config, archiveEntity, entity)
                }
            } else {
                showDownloadProgress(
                    context, entrance, fragment, packageName, viewModel,
                    archiveEntity, downloadBtn, entity, downloadSuccessCallback
                )
            }
        } else if (VHelper.INSTANCE.isInstalling(packageName)) {
            // Toast text says the game is installing and asks the user to wait.
            ToastUtils2.showToast("游戏正在安装中，请稍候")
        } else {
            showDownloadConfirm(context)
        }
    }

    /**
     * 对话框宽度设为屏幕宽度减去左右各 60dp 的间距
     */
    private fun showFullWidthDialog(dialog: Dialog, view: View) {
        // With cancel and outside-touch disabled, the dialog can be closed only by the listener's
        // dismissIfShowing calls on error or completion.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Android requires this window feature to be requested before setContentView adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.show()
        // Attributes are adjusted after show() so the width applies to the shown window; for
        // example, 30 × 4 = 120dp of total padding is 360px at density 3, so a 1080px screen gives
        // a 720px-wide dialog.
        val window: Window? = dialog.window
        window?.attributes?.let {
            val totalPadding = dpToPxFloat(30 * 4f)
            it.width = (DensityUtils.getScreenWidth() - totalPadding).toInt()
            dialog.window?.setAttributes(it)
        }
    }

    /**
     * 显示下载进度对话框并开始下载
     */
    private fun showDownloadProgress(
        context: Context,
        entrance: String,
        fragment: Fragment,
        packageName: String,
        viewModel: ArchiveConfigLoader,
        archiveEntity: ArchiveEntity,
        downloadBtn: TextView,
        entity: GameEntity?,
        downloadSuccessCallback: (() -> Unit)? = null,
    ) {
        // The archive download is started first; the progress dialog and listener are then set up
        // for the same archive.
        ArchiveManager.INSTANCE.downloadArchive(archiveEntity)
        val loadingDialog: Dialog = Dialog(context, R.style.DialogWindowTransparent)
        // Inflated with the context's system LayoutInflater and no parent view.
        val dialogContent: DialogArchiveLoadingBinding = DialogArchiveLoadingBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        showFullWidthDialog(loadingDialog, dialogContent.root)
        val downloadListener: DownloadListener = object : DownloadListener {
            override fun onProgress(downloaded: Float) {
                // The value is treated as a percentage: the text goes through formatFloatDecimal
                // with 1, and the bar gets the truncated int, so 42.87 sets the bar to 42.
                dialogContent.progressTv.text = formatFloatDecimal(downloaded, 1).toString() + "%"
                dialogContent.progressBar.progress = downloaded.toInt()
            }

            // Total size and speed are not shown in this dialog.
            override fun onSizeReceived(totalSize: Long) {}

            // On error the dialog closes and a failure toast is shown; the label still says
            // "download", so a later click starts the download again.
            override fun onError(error: DownloadError) {
                loadingDialog.dismissIfShowing()
                ToastUtils2.showToast(getStringRes(R.string.archive_download_fail))
            }

            override fun onSpeedChanged(speed: Float) {}

            // Only COMPLETED is acted on; every other status is ignored.
            override fun onStatusChanged(status: DownloadStatus) {
                when (status) {
                    DownloadStatus.COMPLETED -> {
                        loadingDialog.dismissIfShowing()
                        // The label switches to "apply" to match the archive now being in the
                        // cache.
                        downloadBtn.text = getStringRes(R.string.archive_apply)
                        viewModel.getArchiveConfigString {
                            showOverwriteDialog(context, entrance, packageName, it, archiveEntity, entity)
                        }
                        // The success callback runs right after getArchiveConfigString is called,
                        // without waiting for the config or for the overwrite dialog.
                        downloadSuccessCallback?.invoke()
                    }

                    else -> {}
                }
            }
        }
        // The listener is registered through FragmentEventBinder with the archive id and fragment;
        // the constructed object is not kept here.
        FragmentEventBinder(archiveEntity.idValue, fragment, downloadListener)
        // The final true marks this as a download event; the apply path logs the same call with
        // false.
        EventLogUtils.INSTANCE.logCloudSaveArchive(
            archiveEntity.name, entrance, entity?.id ?: "", entity?.name ?: "", archiveEntity.idValue, true
        )
        SensorsBridge.trackEventArgs(
            "CloudSaveDownload",
            "cloud_save_name", archiveEntity.name,
            "game_id", entity?.id ?: "",
            "game_name", entity?.name ?: "",
            "source_entrance", entrance
        )
    }

    /**
     * 显示覆盖/使用档案的确认对话框
     */
    private fun showOverwriteDialog(
        context: Context,
        entrance: String,
        packageName: String,
        config: String,
        archiveEntity: ArchiveEntity,
        entity: GameEntity?,
    ) {
        // Dialog creation is posted to the main thread because this is also called from
        // getArchiveConfigString callbacks, whose thread is not fixed here.
        ThreadUtils.runOnMainThread {
            // Confirm has two outcomes: when the VSpace app is missing, the package is a plugin
            // game and the build is not a debug build, it shows the VSpace dialog instead of
            // applying; otherwise it applies the archive and logs the "使用" (use) click.
            DialogHelper.buildAlertDialog(
                context = context,
                title = getStringRes(R.string.archive_dialog_title),
                content = getStringRes(R.string.archive_apply_dialog_content),
                confirmText = getStringRes(R.string.archive_apply),
                cancelText = getStringRes(R.string.cancel),
                confirmClickCallback = {
                    if (!VHelper.isVSpaceInstalled(context) && VHelper.isPluginGamePackage(packageName) && !StubVCore.getInstance().isDebugBuild) {
                        VHelper.INSTANCE.showVSpaceDialog(context, entity)
                    } else {
                        downloadArchive(context, entrance, packageName, config, archiveEntity, entity)
                        EventLogUtils.INSTANCE.logEventWithButton("cloud_save_overwrite_dialog_click", "使用")
                        SensorsBridge.trackEventArgs(
                            "CloudSaveOverwriteDialogClick",
                            "game_id", entity?.id ?: "",
                            "game_name", entity?.name ?: "",
                            "button_name", "使用"
                        )
                    }
                },
                cancelClickCallback = {
                    EventLogUtils.INSTANCE.logEventWithButton("cloud_save_overwrite_dialog_click", "取消")
                    SensorsBridge.trackEventArgs(
                        "CloudSaveOverwriteDialogClick",
                        "game_id", entity?.id ?: "",
                        "game_name", entity?.name ?: "",
                        "button_name", "取消"
                    )
                },
                config = DialogHelper.DialogConfig(titleCentered = true),
            )
            // The show events are logged once each time the dialog is built.
            EventLogUtils.logEventWithEventName("cloud_save_overwrite_dialog_show")
            SensorsBridge.trackEventArgs(
                "CloudSaveOverwriteDialogShow",
                "game_id", entity?.id ?: "",
                "game_name", entity?.name ?: ""
            )
        }
    }

    /**
     * 应用已下载的档案并上报埋点
     */
    private fun downloadArchive(
        context: Context,
        entrance: String,
        packageName: String,
        config: String,
        archiveEntity: ArchiveEntity,
        entity: GameEntity?,
    ) {
        // The archive is applied only when a cached file matches the md5; with no file, nothing is
        // opened or launched.
        val archiveFile = ArchiveManager.INSTANCE.getArchiveFileByMd5(archiveEntity.md5Value)
        if (null != archiveFile) {
            // Tells the server about the archive use on the io scheduler as fire-and-forget; the
            // response is not observed.
            RetrofitManager.getInstance().newApi.downloadArchive(
                archiveEntity.gameIdValue, archiveEntity.idValue
            ).subscribeOn(Schedulers.io()).subscribe()
            // The openArchive callback's thread is not fixed here, so the launch or failure toast
            // is posted to the main thread.
            ArchiveManager.INSTANCE.openArchive(context, packageName, config, archiveFile) { appliedPackageName, result ->
                ThreadUtils.runOnMainThread {
                    if (result) {
                        // On success the game is launched under the package name reported by
                        // openArchive.
                        VHelper.launchGamePackage(context, appliedPackageName, false, true)
                    } else {
                        ToastUtils2.showToast(getStringRes(R.string.archive_apply_fail))
                    }
                }
            }
        }
        // Runs whatever the file lookup found, with false marking an apply rather than a download.
        EventLogUtils.INSTANCE.logCloudSaveArchive(
            archiveEntity.name, entrance, entity?.id ?: "", entity?.name ?: "", archiveEntity.idValue, false
        )
    }

    /**
     * 档案下载确认对话框
     */
    private fun showDownloadConfirm(context: Context) {
        // Reached when the game is neither installed in the plugin nor installing; the show event
        // is logged before the dialog is built.
        EventLogUtils.INSTANCE.logCloudSaveDownloadDialogShow()
        DialogHelper.buildAlertDialog(
            context = context,
            title = getStringRes(R.string.archive_dialog_title),
            content = getStringRes(R.string.archive_download_dialog_content),
            confirmText = getStringRes(R.string.archive_download_dialog_confirm),
            cancelText = getStringRes(R.string.cancel),
            confirmClickCallback = {
                EventLogUtils.INSTANCE.logCloudSaveDownloadDialogClick(getStringRes(R.string.archive_download_dialog_confirm))
                VSpaceDialogFragment.show(context, VHelper.INSTANCE.createVaAppEntity(true), VHelper.INSTANCE.createVaAppEntity(false), null, true, false)
                EventBus.getDefault().post(EBReuse("download"))
            },
            cancelClickCallback = {
                EventLogUtils.INSTANCE.logCloudSaveDownloadDialogClick(getStringRes(R.string.cancel))
            },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true),
        )
    }

    /**
     * V 空间确认对话框
     */
    private fun showVSpaceConfirm(context: Context, entity: GameEntity?) {
        // On confirm, the download entity is looked up by game id and package name and installed
        // only if one is found; a null result does nothing.
        EventLogUtils.logVSpaceDialogShow()
        DialogHelper.buildAlertDialog(
            context = context,
            title = getStringRes(R.string.archive_dialog_title),
            content = getStringRes(R.string.archive_vspace_dialog_content),
            confirmText = getStringRes(R.string.archive_vspace_dialog_confirm),
            cancelText = getStringRes(R.string.cancel),
            confirmClickCallback = {
                EventLogUtils.logVSpaceDialogClick(getStringRes(R.string.archive_vspace_dialog_confirm))
                VHelper.findDownloadEntity(entity?.id, entity?.packageName)?.let { VHelper.INSTANCE.install(context, it, false) }
            },
            cancelClickCallback = {
                EventLogUtils.logVSpaceDialogClick(getStringRes(R.string.cancel))
            },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true),
        )
    }

    /**
     * 安全隐藏对话框（仅在 dialog 可见时隐藏）
     */
    private fun Dialog.dismissIfShowing() {
        // The isShowing check makes the error and completion paths safe to call on a dialog that
        // is already closed.
        if (this.isShowing) this.dismiss()
    }
}
