/*
 * Binds one row of the download dialog list and handles taps on it. bind works out which ApkEntity
 * to show (a link, a collection or the item itself), fills the views and stores a
 * DownloadButtonState as a view tag under R.id.download_item_type. The click listener from
 * bindItemClick reads that tag only when the row is tapped, so the action follows the state from
 * the last bind. Download taps go through handleDownloadClick, showInstallConfirm,
 * checkInstallPermission and startInstall, each running the next from a dialog or permission
 * callback. Collection and download-manager taps report back through the DownloadViewModel's
 * LiveData.
 */
package download.dialog

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.crash.ItemViewHolder
import app.dialog.DeviceRemindDialog
import app.dialog.PackageCheckDialogFragment
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus
import app.download4.DownloadManager
import app.tracking.EventTracker
import com.gh.common.util.FileUtils
import extensions.PluginDialogHelper
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.dip2px
import app.tracking.getMetaValue
import com.gh.gamecenter.common.utils.setDrawableStart
import com.gh.gamecenter.common.utils.clearCompoundDrawables
import com.gh.common.util.SpeedUtils
import app.analytics.DialogHelper
import app.analytics.GameDownloadDialogHelper
import app.analytics.GameRouter
import app.analytics.InstallHelper
import app.analytics.PackageLauncher
import app.analytics.PackageUtils
import app.data.GameInstallCache
import settings.AppSettings
import app.utils.ActivityStack
import app.utils.ToastUtils2
import com.gh.gamecenter.DownloadManagerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.DownloadDialogItemBinding
import com.gh.gamecenter.feature.entity.ApkEntity
import com.gh.gamecenter.feature.entity.GameCollectionEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

/**
 * Holds the row's view binding. Each bind resets backgrounds, compound drawables and visibilities,
 * so a recycled row does not keep state from the row it showed before.
 */
class DownloadDialogItemViewHolder(val binding: DownloadDialogItemBinding) :
    ItemViewHolder<Any>(binding.root) {

    /**
     * Picks one of three branches. A non-null apkLink always wins. Next, a row with no collection
     * shows download state when forceShow is true or downloadInstruction is empty. Every other row
     * is shown as a collection entry. The callback gets false after a plain download tap and true
     * after an update tap.
     */
    fun bind(
        listData: MutableList<DownloadDialogItemData>,
        position: Int,
        viewModel: DownloadViewModel,
        forceShow : Boolean,
        exposureEvent: ExposureEvent?,
        entrance: String,
        path: String,
        location: String,
        callback : ((Boolean)->Unit)? = null
    ) {
        // bind requires the row at position to have a non-null normal entry; a null one throws
        // here.
        val item = listData[position].normal!!
        val gameEntity = viewModel.gameEntity
        val link = item.apkLink
        val collection = item.apkCollectionValue
        // The built ApkEntity only fills name, remark and icon (and recommend for collections),
        // and it is used only for display. State checks and click handling below still use item,
        // which keeps the link, collection, URL and package fields.
        val apkEntity = when {
            link != null -> ApkEntity(
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, link.name, link.remark, link.icon,
                null, null, null, null, null, null, null, null, null, null, null
            )
            collection != null -> ApkEntity(
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, collection.nameOrEmpty, collection.remarkOrEmpty, collection.newIconOrEmpty,
                null, collection.recommendOrNull, null, null, null, null, null, null, null, null, null
            )
            else -> item
        }
        // With no icon URL the view gets an empty URI instead of a load through
        // ImageUtils.display.
        if (apkEntity.platformIconOrDefault.isEmpty()) {
            binding.icon.setImageURI("")
        } else {
            ImageUtils.display(binding.icon, apkEntity.platformIconOrDefault)
        }
        binding.name.text = apkEntity.platformNameOrDefault
        binding.remark.text = apkEntity.remarkText
        // Link entities are built without a recommend value, so link rows always hide both
        // recommend views.
        binding.recommendDesTv.goneIf(apkEntity.recommendOrNull == null)
        binding.recommendDesTv.text = apkEntity.recommendOrNull?.description
        binding.recommendLabel.goneIf(apkEntity.recommendOrNull == null)
        binding.recommendLabelTv.text = apkEntity.recommendOrNull?.subscript
        // The background is set several times. updateItemLayout replaces this one straight away,
        // and the installed and link branches may replace it again, so the last of these calls
        // decides what is shown.
        binding.containerView.setBackgroundResource(R.drawable.download_dialog_item_background)
        binding.status.clearCompoundDrawables()
        // Margins and the recommend background follow item, not the display entity, so a link or
        // collection row's layout depends on item's own recommend value.
        updateItemLayout(item,listData,position)
        if (link != null) {
            binding.root.visibility = View.VISIBLE
            binding.downloadStatusIcon.visibility = View.GONE
            binding.status.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.install.visibility = View.GONE
            // The link's own remark decides whether the remark line shows.
            binding.remark.goneIf(link.remark.isEmpty())

            binding.status.text = "点击查看"
            binding.status.setDrawableStart(R.drawable.download_dialog_collection_status_link)
            binding.containerView.setBackgroundResource(R.drawable.download_dialog_installed_background)
            // Only this branch sets LINK, which is what lets the click handler use apkLink with
            // !!.
            itemView.setTag(R.id.download_item_type, DownloadButtonState.LINK)
        } else if (collection == null && (forceShow || !item.downloadInstruction.isNotEmpty())) {
            // Without a URL the row is hidden but keeps its space, and bind returns before
            // bindItemClick, so no listener is set in this pass.
            if (item.urlValue.isNullOrEmpty()) {
                binding.root.visibility = View.INVISIBLE
                return
            }
            binding.root.visibility = View.VISIBLE

            // An existing DownloadManager task for this URL takes priority over any
            // installed-package check.
            val downloadEntity: DownloadEntity? = DownloadManager.getManager().getTaskByUrl(item.urlValue)
            if (downloadEntity != null) {
                binding.downloadStatusIcon.visibility = View.VISIBLE
                binding.progressBar.visibility = View.VISIBLE
                binding.status.visibility = View.VISIBLE
                binding.remark.visibility = View.GONE
                // The install button shows only for finished tasks. The progress bar shows even
                // then, at the task's percent.
                binding.install.goneIf(downloadEntity.status != DownloadStatus.done)
                binding.downloadStatusIcon.setImageResource(R.drawable.download_dialog_status_pause)
                // toInt drops any fraction of the task's percent.
                binding.progressBar.progress = downloadEntity.percent.toInt()
                binding.status.text = DownloadDialogItemActions.getStatusText(downloadEntity)
                // Only a finished task becomes INSTALL. Waiting, downloading, paused and all other
                // statuses become DOWNLOADING, and a tap on those opens the download manager.
                if (downloadEntity.status == DownloadStatus.done) {
                    itemView.setTag(R.id.download_item_type, DownloadButtonState.INSTALL)
                } else {
                    itemView.setTag(R.id.download_item_type, DownloadButtonState.DOWNLOADING)
                }
            } else { // 没有下载过的
                //默认状态
                binding.progressBar.visibility = View.GONE
                binding.install.visibility = View.GONE
                // 未安装
                // 可更新
                // 已安装
                binding.remark.goneIf(item.remarkText.isEmpty())
                // Despite its name, installed is true when an update is available. It is checked
                // first, so an updatable package shows as update rather than launch.
                val installed =
                    PackageUtils.isUpdateAvailable(item, gameEntity.id)
                if (installed) {
                    binding.status.visibility = View.VISIBLE
                    binding.status.text = "可更新"
                    binding.status.setDrawableStart(R.drawable.download_dialog_collection_status_update)
                    binding.downloadStatusIcon.visibility = View.GONE
                    itemView.setTag(R.id.download_item_type, DownloadButtonState.UPDATE)
                } else if (PackageUtils.getGhId(item.packageNameText) == gameEntity.id || (
                        GameInstallCache.isInstalled(item.packageNameText) &&
                                AppSettings.loadSettings()?.noLaunchPackages?.contains(item.packageNameText) == true
                    )
                ) {
                    binding.downloadStatusIcon.visibility = View.GONE
                    binding.status.visibility = View.VISIBLE
                    binding.containerView.setBackgroundResource(R.drawable.download_dialog_installed_background)

                    // Packages listed in noLaunchPackages get the INSTALLED tag, whose tap does
                    // nothing. Every other installed match gets LAUNCH and the launch icon.
                    val loadSettings = AppSettings.loadSettings()
                    val contains = loadSettings?.noLaunchPackages?.any { it == item.packageNameText } ?: false
                    if (contains) {
                        binding.status.text = "已安装"
                        itemView.setTag(R.id.download_item_type, DownloadButtonState.INSTALLED)
                    } else {
                        binding.status.text = "点击启动"
                        itemView.setTag(R.id.download_item_type, DownloadButtonState.LAUNCH)
                        binding.status.setDrawableStart(R.drawable.download_dialog_collection_status_launch)
                    }

                } else {
                    // Nothing is installed or downloading here. The download icon is coloured for
                    // recommended items and grey otherwise.
                    binding.downloadStatusIcon.visibility = View.VISIBLE
                    binding.status.visibility = View.GONE
                    binding.downloadStatusIcon.setImageResource(
                        if (item.recommendOrNull != null) {
                            R.drawable.download_dialog_status_download
                        } else {
                            R.drawable.download_dialog_status_download_gray
                        }
                    )
                    // Standalone APKs get PLUGGABLE. That tap downloads like DOWNLOAD but does not
                    // call the callback.
                    if (PackageUtils.isStandaloneApk(item)) {
                        itemView.setTag(R.id.download_item_type, DownloadButtonState.PLUGGABLE)
                    } else {
                        itemView.setTag(R.id.download_item_type, DownloadButtonState.DOWNLOAD)
                    }
                }
            }
        } else {
            // Reached for collection entries, and for plain items that have a download instruction
            // when forceShow is false.
            binding.root.visibility = View.VISIBLE
            binding.downloadStatusIcon.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.install.visibility = View.GONE
            binding.status.visibility = View.GONE
            if (collection != null) {
                // A collection row uses the collection's remark; an instruction-only row uses the
                // item's remark.
                binding.remark.goneIf(collection.remarkOrEmpty.isEmpty())
            } else {
                binding.remark.goneIf(item.remarkText.isEmpty())
            }

            binding.downloadStatusIcon.setImageResource(
                if (item.recommendOrNull != null) {
                    R.drawable.download_dialog_status_collection
                } else {
                    R.drawable.download_dialog_status_collection_gray
                }
            )
            itemView.setTag(R.id.download_item_type, DownloadButtonState.COLLECTION)
        }
        // The listener gets the original item, so a COLLECTION or LINK tap can still reach
        // apkCollectionValue and apkLink.
        DownloadDialogItemActions.bindItemClick(
            itemView,
            item,
            viewModel,
            exposureEvent,
            entrance,
            path,
            location,
            callback
        )
    }

    /**
     * Sets margins and background from item's recommend value. A recommended row gets a 4dp top
     * margin. Its bottom margin is 20dp when either of the next two rows is not recommended, and
     * 16dp otherwise. Other rows get 8dp. Example: for [rec, rec, plain], row 0 sees a plain row
     * at +2 and gets 20dp, and row 1 sees one at +1 and also gets 20dp. A recommended row that is
     * last gets 16dp.
     */
    fun updateItemLayout(
        item: ApkEntity,
        listData: MutableList<DownloadDialogItemData>,
        position: Int
    ) {
        // 刷新布局
        val cardLayoutParams = binding.containerView.layoutParams as RelativeLayout.LayoutParams
        cardLayoutParams.topMargin = if (item.recommendOrNull != null) {
            4F.dip2px()
        }else {
            0
        }
        binding.containerView.layoutParams = cardLayoutParams

        val containerParams = binding.root.layoutParams as RecyclerView.LayoutParams
        val marginBottom = if (item.recommendOrNull != null) {
            // A neighbour whose normal is null counts as not recommended, because the safe call
            // gives null.
            if (position + 1 < listData.size && listData[position + 1].normal?.recommendOrNull == null) {
                20F.dip2px()
            } else if (position + 2 < listData.size && listData[position + 2].normal?.recommendOrNull == null) {
                20F.dip2px()
            } else {
                16F.dip2px()
            }
        } else {
            8F.dip2px()
        }
        containerParams.bottomMargin = marginBottom
        binding.root.layoutParams = containerParams

        // The recommend background is used only while the item has no download task. Once a task
        // exists, the row falls back to the default background.
        val downloadEntity = DownloadManager.getManager().getTaskByUrl(item.urlValue)
        if (item.recommendOrNull != null && downloadEntity == null) {
            binding.containerView.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_download_dialog_item_recommend)
        } else {
            binding.containerView.background = ContextCompat.getDrawable(binding.root.context, R.drawable.download_dialog_item_background)
        }
    }

    companion object DownloadDialogItemActions {
        /**
         * Maps task status to row text: waiting, done (waiting for install), downloading (the
         * speed formatted by SpeedUtils). Every other status shows as paused.
         */
        fun getStatusText(downloadEntity: DownloadEntity): String {
            return when (downloadEntity.status) {
                DownloadStatus.waiting -> "等待中"
                DownloadStatus.done -> "等待安装"
                DownloadStatus.downloading -> SpeedUtils.getSpeed(downloadEntity.speed)
                else -> "已暂停"
            }
        }

        /**
         * gameEntity is read from the view model when the listener is bound. The tag is read when
         * the row is tapped, so a later bind changes the action without setting a new listener.
         */
        fun bindItemClick(
            itemView: View,
            item: ApkEntity,
            viewModel: DownloadViewModel,
            exposureEvent: ExposureEvent?,
            entrance: String,
            path: String,
            location: String,
            callback : ((Boolean)->Unit)? = null
        ) {
            val gameEntity = viewModel.gameEntity
            itemView.setOnClickListener {
                when (itemView.getTag(R.id.download_item_type)) {
                    // DOWNLOAD and UPDATE take the same download path. The callback then tells the
                    // caller whether it was an update.
                    DownloadButtonState.DOWNLOAD -> {
                        handleDownloadClick(it.context, item, gameEntity, exposureEvent, entrance, location)
                        callback?.invoke(false)
                    }
                    DownloadButtonState.LAUNCH -> {
                        PackageLauncher.launchPackage(it.context, gameEntity, item.packageNameText)
                    }
                    DownloadButtonState.DOWNLOADING -> {
                        it.context.startActivity(
                            DownloadManagerActivity.newUrlIntent(
                                it.context,
                                item.urlValue,
                                BaseActivity.combineTitles(entrance, path),
                            )
                        )
                        // Posts to placeholderLiveData when ActivityStack reports a
                        // DownloadManagerActivity as the current activity.
                        if (ActivityStack.currentActivity() is DownloadManagerActivity) {
                            viewModel.placeholderLiveData.postValue(Any())
                        }
                    }
                    DownloadButtonState.INSTALL -> {
                        // The task may have been removed since bind; in that case the tap does
                        // nothing.
                        val downloadEntity = DownloadManager.getManager().getTaskByUrl(item.urlValue) ?: return@setOnClickListener
                        // An empty downloaded file cannot be installed. The user is told, the task
                        // is cancelled and the tap ends there.
                        if (FileUtils.isEmptyFile(downloadEntity.path)) {
                            ToastUtils2.showToast(it.context, it.context.getString(R.string.install_failure_hint))
                            DownloadManager.getManager().cancelByUrl(item.urlValue)
                            return@setOnClickListener
                        }
                        // Standalone APKs install only after the plugin dialog's confirmation and
                        // send no install tracking. Other APKs report a user-started install to
                        // both trackers first, flagged as a backup APK when the task's
                        // is_backup_apk meta value is the string "true".
                        if (PackageUtils.isStandaloneApk(item)) {
                            PluginDialogHelper.showPluginInstallDialog(
                                it.context,
                                gameEntity.name,
                                gameEntity.id,
                                gameEntity.category ?: "",
                                gameEntity.gameType,
                                gameEntity.iconUrl ?: ""
                            ) {
                                InstallHelper.installEntity(it.context, downloadEntity)
                            }
                        } else {
                            EventTracker.INSTANCE.reportGameInstall(downloadEntity.gameId, downloadEntity.name, "主动安装")
                            SensorsBridge.trackGameInstall(
                                downloadEntity.gameId,
                                downloadEntity.name,
                                "主动安装",
                                ( downloadEntity.getMetaValue("is_backup_apk") == "true")
                            )
                            InstallHelper.installEntity(it.context, downloadEntity)
                        }
                    }
                    DownloadButtonState.PLUGGABLE -> {
                        handleDownloadClick(it.context, item, gameEntity, exposureEvent, entrance, location)
                    }
                    DownloadButtonState.UPDATE -> {
                        handleDownloadClick(it.context, item, gameEntity, exposureEvent, entrance, location)
                        callback?.invoke(true)
                    }
                    DownloadButtonState.COLLECTION -> {
                        // An existing collection is posted as it is. An item with only a download
                        // instruction is wrapped in a new collection holding just that item, its
                        // name and its instruction. With neither, a toast is shown.
                        val collection = item.apkCollectionValue
                        if (collection != null) {
                            viewModel.collectionLiveData.postValue(collection)
                        } else if (item.downloadInstruction.isNotEmpty()) {
                            // 1. 有下载说明但没有合集
                            val newCollection = GameCollectionEntity().apply {
                                setSaveApkEntity(listOf(item))
                                setName(item.platformNameOrDefault)
                                setDownloadInstruction(item.downloadInstruction)
                            }
                            viewModel.collectionLiveData.postValue(newCollection)
                        } else {
                            ToastUtils2.showToast("合集和下载说明至少一个不为空")
                        }
                    }
                    DownloadButtonState.LINK -> {
                        // LINK is only tagged when apkLink was non-null during bind.
                        GameRouter.openLink(
                            it.context,
                            item.apkLink?.toLinkEntity()!!,
                            entrance,
                            path
                        )
                    }
                    // Installed packages in noLaunchPackages have no tap action.
                    DownloadButtonState.INSTALLED -> {
                    }
                }
            }
        }

        /**
         * context must be an AppCompatActivity, or the cast throws. checkInstallPermission runs
         * from PackageCheckDialogFragment's callback, after whatever package check that dialog
         * shows.
         */
        fun showInstallConfirm(
            context: Context,
            gameEntity: GameEntity,
            apkEntity: ApkEntity,
            entrance: String,
            location: String,
            exposureEvent: ExposureEvent?
        ) {
            PackageCheckDialogFragment.showIfNeeded(
                context as AppCompatActivity,
                gameEntity
            ) {
                checkInstallPermission(
                    context,
                    apkEntity,
                    gameEntity,
                    entrance,
                    location,
                    exposureEvent
                )
            }
        }

        fun checkInstallPermission(
            context: Context,
            apkEntity: ApkEntity,
            gameEntity: GameEntity,
            entrance: String,
            location: String,
            exposureEvent: ExposureEvent?
        ) {
            // The APK size and game details go to DialogHelper.handleDownloadPermission. Its
            // callback supplies skipInstall, which is passed on unchanged to startInstall.
            DialogHelper.handleDownloadPermission(
                context,
                apkEntity.sizeValue,
                gameEntity.id,
                gameEntity.category,
                gameEntity.gameType
            ) { skipInstall ->
                startInstall(
                    context,
                    apkEntity,
                    gameEntity,
                    entrance,
                    location,
                    exposureEvent,
                    skipInstall
                )
            }
        }

        private fun startInstall(
            context: Context,
            apkEntity: ApkEntity,
            gameEntity: GameEntity,
            entrance: String,
            location: String,
            exposureEvent: ExposureEvent?,
            skipInstall: Boolean
        ) {
            // The two false flags and skipInstall go to DownloadManager.startDownload. The device
            // reminder dialog is then shown right after the download starts.
            DownloadManager.startDownload(
                context, apkEntity, gameEntity,
                false, false, entrance, location, skipInstall, exposureEvent
            )
            DeviceRemindDialog.show2(context, gameEntity)
        }

        /**
         * 处理下载点击
         */
        fun handleDownloadClick(
            context: Context,
            apkEntity: ApkEntity,
            gameEntity: GameEntity,
            exposureEvent: ExposureEvent?,
            entrance: String,
            location: String
        ) {
            // isCanDownload returns a message when the APK's size cannot be downloaded, and null
            // or empty when it can. Only in the second case does the download dialog open, and
            // confirming it leads to showInstallConfirm.
            val spaceErrorMsg = FileUtils.isCanDownload(context, apkEntity.sizeValue)
            if (spaceErrorMsg.isNullOrEmpty()) {
                GameDownloadDialogHelper.showDownloadDialog(context, gameEntity, apkEntity) {
                    showInstallConfirm(context, gameEntity, apkEntity, entrance, location, exposureEvent)
                }
            } else {
                // When space is short the user only sees the message, and no download starts.
                ToastUtils2.showToast(context, spaceErrorMsg)
            }
        }
    }
}
