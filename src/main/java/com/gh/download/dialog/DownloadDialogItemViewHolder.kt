/*
 * Binds one row of the download dialog's list and decides, from the row's link, its collection
 * data and any existing download task, which kind of row it is. That kind is stored as a view tag
 * under R.id.download_item_type, and the click listener reads the tag back when a click happens.
 * bindItem fills in the text and images, calls updateLayout for margins and background, and then
 * attaches the listener through the companion's setItemClickListener. Download clicks run a chain
 * of steps, each inside the previous one's callback: install-error check, restriction check,
 * storage permission, package-check dialog, loading dialog, and finally the download plus a device
 * reminder dialog. The companion functions keep no state of their own; rows share state only
 * through DownloadManager entries looked up by downloadKey.
 */
package com.gh.download.dialog

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.gh.common.dialog.DeviceRemindDialog
import com.gh.common.dialog.PackageCheckDialogFragment
import com.gh.gamecenter.DownloadManagerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.clearCompoundDrawables
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.setStatusIcon
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.showWarningToast
import com.gh.gamecenter.databinding.DownloadDialogItemBinding
import com.gh.gamecenter.feature.entity.ApkEntity
import com.gh.gamecenter.feature.entity.GameCollectionEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import util.ApkInstaller
import util.GameLauncher
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import util.PackageUtils
import com.gh.common.util.PermissionHelper
import download.DownloadManager
import format.SpeedFormatter
import item.DownloadItem
import item.DownloadItemType
import check.DownloadRestrictionChecker
import config.ApiConfig
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus
import repository.UpdatableGameRepository
import app.utils.ActivityStack
import toast.ToastUtils
import app.analytics.DialogHelper
import helper.AnalyticsTracker
import tools.FileUtils
import tools.InstallTracker

class DownloadDialogItemViewHolder(val binding: DownloadDialogItemBinding) :
    BaseRecyclerViewHolder<Any>(binding.root) {
    fun bindItem(
        listData: List<DownloadItem>,
        index: Int,
        viewModel: DownloadViewModel,
        downloadLiveData: Boolean,
        exposureSource: ExposureEvent?,
        entrance: String,
        path: String,
        location: String,
        packageCheckCallback: ((wasInstalled: Boolean) -> Unit)? = null
    ) {
        val downloadEntity = listData[index].apkEntity!!
        val gameEntity = viewModel.gameEntity

        val link = downloadEntity.link
        val collectionEntity = downloadEntity.gameCollection
        // item is used only for display: the title, remark, icon and recommend views. For a link
        // or collection row, a fresh ApkEntity carries just the title, remark and key, and
        // recommend is copied only for a collection. The state branches and the click listener
        // still use downloadEntity.
        val item = when {
            link != null -> {
                val id = link.linkId
                val name = link.linkTitle
                val desc = link.linkRemark
                ApkEntity(title = name, remark = desc, downloadKey = id)
            }

            collectionEntity != null -> {
                val id = collectionEntity.collectionId
                val name = collectionEntity.collectionTitle
                val desc = collectionEntity.collectionRemark
                val recommend = collectionEntity.recommend
                ApkEntity(
                    title = name,
                    remark = desc,
                    downloadKey = id,
                    recommend = recommend
                )
            }

            else -> {
                downloadEntity
            }
        }

        // An empty icon URL is passed to setImageURI instead of going through
        // ImageUtils.loadImage.
        if (item.iconUrl.isEmpty()) {
            binding.coverImage.setImageURI("")
        } else {
            ImageUtils.loadImage(binding.coverImage, item.iconUrl)
        }
        binding.title.text = item.title
        binding.remark.text = item.remark
        // The recommend description and label are both tied to item.recommend being null. A link
        // row's item never carries recommend, so a link row's recommend views follow that null
        // case.
        binding.recommendDesTv.setViewGoneOrVisible(item.recommend == null)
        binding.recommendDesTv.text = item.recommend?.description
        binding.recommendLabel.setViewGoneOrVisible(item.recommend == null)
        binding.recommendText.text = item.recommend?.text
        binding.container.setBackgroundResource(R.drawable.download_dialog_item_background)
        binding.status.clearCompoundDrawables()

        updateLayout(downloadEntity, listData, index)

        // Branch order matters: a link wins over a collection. The plain download branch is used
        // only when there is no gameCollection and either downloadLiveData is true or collectionId
        // is empty. Example: no link, no gameCollection, collectionId "c1" and downloadLiveData
        // false leads to the collection branch.
        if (link != null) {
            binding.root.visibility = View.VISIBLE
            binding.statusIcon.visibility = View.GONE
            binding.status.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
            binding.install.visibility = View.GONE
            binding.remark.setViewGoneOrVisible(link.linkRemark.isEmpty())
            binding.status.text = "点击查看"
            binding.status.setStatusIcon(R.drawable.download_dialog_collection_status_link)
            binding.container.setBackgroundResource(R.drawable.download_dialog_installed_background)
            itemView.setTag(R.id.download_item_type, DownloadItemType.LINK)
        } else if (collectionEntity == null && (downloadLiveData || downloadEntity.collectionId.isEmpty())) { // 下载
            // A row with no downloadKey is made invisible but keeps its space. The function
            // returns here, so no item-type tag or click listener is set for this row.
            if (downloadEntity.downloadKey.isNullOrEmpty()) {
                // 没有下载 key 的条目不显示
                binding.root.visibility = View.INVISIBLE
                return
            } else {
                binding.root.visibility = View.VISIBLE
            }
            // Whether DownloadManager has an entry for this key separates "never downloaded" from
            // "has a task". A task counts whether it is waiting, running, paused or done.
            val downloadEntityFromDownloadingManager =
                DownloadManager.getInstance().findDownloadEntity(downloadEntity.downloadKey)
            if (downloadEntityFromDownloadingManager == null) { // 没下载过
                binding.progress.visibility = View.GONE
                binding.install.visibility = View.GONE
                binding.remark.setViewGoneOrVisible(downloadEntity.remark.isEmpty())
                // The update check comes before the launch check. So a package that both matches
                // the game and needs an update shows "可更新" and is tagged UPDATE.
                if (PackageUtils.isNeedUpdate(downloadEntity, gameEntity.gameId)) { // 更新
                    binding.status.visibility = View.VISIBLE
                    binding.status.text = "可更新"
                    binding.status.setStatusIcon(R.drawable.download_dialog_collection_status_update)
                    binding.statusIcon.visibility = View.GONE
                    itemView.setTag(R.id.download_item_type, DownloadItemType.UPDATE)
                } else if (PackageUtils.getGameIdFromPackage(downloadEntity.packageName) == gameEntity.gameId
                    || (UpdatableGameRepository.isUpdatable(
                        downloadEntity.packageName
                    ) && ApiConfig.getSettings()?.packageList?.contains(downloadEntity.packageName) == true)
                ) { // 启动
                    // This branch is reached when the package maps to this game's id. It is also
                    // reached when the package is in UpdatableGameRepository and in the settings
                    // packageList.
                    binding.statusIcon.visibility = View.GONE
                    binding.status.visibility = View.VISIBLE
                    binding.container.setBackgroundResource(R.drawable.download_dialog_installed_background)
                    // Membership in the settings packageList picks INSTALLED, whose click does
                    // nothing. Otherwise the row is tagged LAUNCH and shows the launch icon.
                    if (ApiConfig.getSettings()?.packageList?.any { it == downloadEntity.packageName } == true) { // 已安装
                        binding.status.text = "已安装"
                        itemView.setTag(R.id.download_item_type, DownloadItemType.INSTALLED)
                    } else { // 未安装
                        binding.status.text = "点击启动"
                        itemView.setTag(R.id.download_item_type, DownloadItemType.LAUNCH)
                        binding.status.setStatusIcon(R.drawable.download_dialog_collection_status_launch)
                    }
                } else { // 下载
                    binding.statusIcon.visibility = View.VISIBLE
                    binding.status.visibility = View.GONE
                    // The recommend flag chooses between the normal and gray download icons.
                    binding.statusIcon.setImageResource(
                        if (downloadEntity.recommend != null) R.drawable.download_dialog_status_download
                        else R.drawable.download_dialog_status_download_gray
                    )
                    // PLUGGABLE and DOWNLOAD both start the same download chain. The only
                    // difference is that a PLUGGABLE click does not invoke packageCheckCallback.
                    if (PackageUtils.isPluggable(downloadEntity)) {
                        itemView.setTag(R.id.download_item_type, DownloadItemType.PLUGGABLE)
                    } else {
                        itemView.setTag(R.id.download_item_type, DownloadItemType.DOWNLOAD)
                    }
                }
            } else { // 下载过
                binding.statusIcon.visibility = View.VISIBLE
                binding.progress.visibility = View.VISIBLE
                binding.status.visibility = View.VISIBLE
                binding.remark.visibility = View.GONE
                // 下载完成, 安装按钮
                binding.install.setViewGoneOrVisible(downloadEntityFromDownloadingManager.status != DownloadStatus.done)
                binding.statusIcon.setImageResource(R.drawable.download_dialog_status_pause)
                // percent is truncated, not rounded: 57.9 shows as 57.
                binding.progress.progress = downloadEntityFromDownloadingManager.percent.toInt()
                binding.status.text = buildStatusText(downloadEntityFromDownloadingManager)
                if (downloadEntityFromDownloadingManager.status == DownloadStatus.done) { // 等待安装 > 安装
                    itemView.setTag(R.id.download_item_type, DownloadItemType.INSTALL)
                } else { // 下载中
                    itemView.setTag(R.id.download_item_type, DownloadItemType.DOWNLOADING)
                }
            }
        } else {  // 合集
            // Collection branch: either a gameCollection exists, or collectionId is non-empty
            // while downloadLiveData is false.
            binding.root.visibility = View.VISIBLE
            binding.statusIcon.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
            binding.install.visibility = View.GONE
            binding.status.visibility = View.GONE
            // When gameCollection is null, the remark visibility follows the apk's own remark
            // instead.
            if (collectionEntity != null) {
                binding.remark.setViewGoneOrVisible(collectionEntity.collectionRemark.isEmpty())
            } else {
                binding.remark.setViewGoneOrVisible(downloadEntity.remark.isEmpty())
            }
            binding.statusIcon.setImageResource(
                if (downloadEntity.recommend != null) R.drawable.download_dialog_status_collection
                else R.drawable.download_dialog_status_collection_gray
            )
            itemView.setTag(R.id.download_item_type, DownloadItemType.COLLECTION)
        }

        // The listener captures the original downloadEntity, not the display item. Because it
        // reads the tag at click time, a later rebind changes what the click does.
        setItemClickListener(
            itemView,
            downloadEntity,
            viewModel,
            exposureSource,
            entrance,
            path,
            location,
            packageCheckCallback
        )
    }

    /**
     * Spacing depends on whether the row and the next two rows are recommended. A recommended row
     * gets a 4dp top margin, and every other row gets 0. Its bottom margin is 20dp if either of
     * the next two rows exists and is not recommended, and 16dp otherwise. Example with four rows
     * [rec, rec, rec, plain]: index 0 gets 16dp, index 1 gets 20dp, and index 2 gets 20dp. A
     * non-recommended row always gets 8dp.
     */
    fun updateLayout(downloadEntity: ApkEntity, listData: List<DownloadItem>, index: Int) {
        binding.container.updateLayoutParams<RelativeLayout.LayoutParams> {
            topMargin = if (downloadEntity.recommend != null) {
                4F.dpToPx()
            } else {
                0
            }
        }
        binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
            bottomMargin = if (downloadEntity.recommend != null) {
                // Index bounds are checked before each lookup, so the last rows fall through to
                // 16dp. A next row whose apkEntity is null counts as not recommended.
                val isNextOther = index + 1 < listData.size && listData[index + 1].apkEntity?.recommend == null
                if (isNextOther) {
                    20F.dpToPx()
                } else {
                    val isNNextOther = index + 2 < listData.size && listData[index + 2].apkEntity?.recommend == null
                    if (isNNextOther) {
                        20F.dpToPx()
                    } else {
                        16F.dpToPx()
                    }
                }
            } else {
                8F.dpToPx()
            }
        }
        // The recommended background is used only while no download task exists for the key. Once
        // any task exists, the row goes back to the default item background.
        val downloadEntityFromDownloadingManager =
            DownloadManager.getInstance().findDownloadEntity(downloadEntity.downloadKey)
        if (downloadEntity.recommend != null && downloadEntityFromDownloadingManager == null) {
            binding.container.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_download_dialog_item_recommend)
        } else {
            binding.container.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.download_dialog_item_background)
        }

    }

    companion object {
        /**
         * This lives in the companion, so it can be attached to any view whose download_item_type
         * tag has been set. When the tag is missing or INSTALLED, a click does nothing.
         */
        fun setItemClickListener(
            itemView: View,
            apkEntity: ApkEntity,
            viewModel: DownloadViewModel,
            exposureSource: ExposureEvent?,
            entrance: String,
            path: String,
            location: String,
            packageCheckCallback: ((wasInstalled: Boolean) -> Unit)? = null,
        ) {
            val gameEntity = viewModel.gameEntity
            itemView.setOnClickListener {
                when (itemView.getTag(R.id.download_item_type)) {
                    DownloadItemType.DOWNLOAD -> {
                        validateAndDownload(
                            it.context,
                            apkEntity,
                            gameEntity,
                            exposureSource,
                            entrance,
                            location
                        )
                        // The callback runs as soon as validateAndDownload returns, not after the
                        // download actually starts. So it fires even when a toast, a restriction
                        // or a declined permission stops the chain. DOWNLOAD reports false and
                        // UPDATE reports true.
                        packageCheckCallback?.invoke(false)
                    }

                    DownloadItemType.PLUGGABLE -> {
                        validateAndDownload(
                            it.context,
                            apkEntity,
                            gameEntity,
                            exposureSource,
                            entrance,
                            location
                        )
                    }

                    DownloadItemType.UPDATE -> {
                        validateAndDownload(
                            it.context,
                            apkEntity,
                            gameEntity,
                            exposureSource,
                            entrance,
                            location
                        )
                        packageCheckCallback?.invoke(true)
                    }

                    DownloadItemType.LAUNCH -> GameLauncher.launch(
                        it.context,
                        gameEntity,
                        apkEntity.packageName
                    )

                    // Opens the download manager focused on this key, with the entrance path built
                    // from entrance and path.
                    DownloadItemType.DOWNLOADING -> {
                        it.context.startActivity(
                            DownloadManagerActivity.newIntent(
                                it.context,
                                apkEntity.downloadKey,
                                BaseActivity.getEntrancePath(entrance, path)
                            )
                        )
                        // The top activity is checked right after startActivity is called, and
                        // when it is already DownloadManagerActivity, an empty object is posted to
                        // extraLiveData.
                        if (ActivityStack.topActivity is DownloadManagerActivity) {
                            viewModel.extraLiveData.postValue(Any())
                        }
                    }

                    DownloadItemType.INSTALL -> {
                        // If the task disappeared after binding, the click is ignored.
                        val downloadEntity = DownloadManager.getInstance().findDownloadEntity(apkEntity.downloadKey)
                            ?: return@setOnClickListener
                        // A missing file shows a toast and removes the task. On the next bind, the
                        // lookup returns null and the row falls back to its "not downloaded"
                        // states.
                        if (FileUtils.isFileMissing(downloadEntity.path)) {
                            ToastUtils.showToast(it.context, R.string.download_manager_file_missing)
                            DownloadManager.getInstance().removeDownload(apkEntity.downloadKey)
                        } else if (PackageUtils.isPluggable(apkEntity)) {
                            DialogHelper.showInstallDialog(
                                it.context,
                                gameEntity.gameName,
                                gameEntity.gameId,
                                gameEntity.gameIcon ?: "",
                                gameEntity.gameCategory,
                                gameEntity.gameDesc ?: ""
                            ) {
                                ApkInstaller.installFromPath(it.context, downloadEntity.path)
                            }
                        } else {
                            InstallTracker.trackInstall(downloadEntity.gameId, downloadEntity.name, "主动安装")
                            AnalyticsTracker.trackDownloadEvent(downloadEntity.gameId, downloadEntity.name, "主动安装", false)
                            ApkInstaller.installDownload(it.context, downloadEntity)
                        }
                    }

                    // Without a gameCollection, a one-item collection is built from this apk's
                    // title and collectionId. With neither, a warning toast is shown.
                    DownloadItemType.COLLECTION -> {
                        val collectionEntity = apkEntity.gameCollection
                        if (collectionEntity != null) {
                            viewModel.collectionLiveData.postValue(collectionEntity)
                        } else if (apkEntity.collectionId.isNotEmpty()) {
                            val item = GameCollectionEntity().apply {
                                apks = arrayListOf(apkEntity)
                                title = apkEntity.title
                                collectionId = apkEntity.collectionId
                            }
                            viewModel.collectionLiveData.postValue(item)
                        } else {
                            showWarningToast("合集和下载说明至少一个不为空")
                        }
                    }

                    DownloadItemType.LINK -> {
                        // The LINK tag is set only when link is non-null at bind time. The !!
                        // still throws if linkEntity is null.
                        GameRouter.openLink(it.context, apkEntity.link?.linkEntity!!, entrance, path)
                    }

                    DownloadItemType.INSTALLED -> {}

                    else -> {}
                }

            }
        }

        /**
         * Entry point of the download chain. A null or empty install error lets it continue to the
         * restriction check; any other hint is shown as a toast and the download is not started.
         */
        fun validateAndDownload(
            context: Context,
            apkEntity: ApkEntity,
            gameEntity: GameEntity,
            exposureSource: ExposureEvent?,
            entrance: String,
            location: String
        ) {
            val errorHint = FileUtils.getInstallError(context, apkEntity.downloadUrl)
            if (errorHint.isNullOrEmpty()) {
                DownloadRestrictionChecker.checkRestriction(context, gameEntity, gameEntity.gameSource) {
                    requestPermissionAndDownload(context, gameEntity, apkEntity, entrance, location, exposureSource)
                }
            } else {
                ToastUtils.showToast(context, errorHint)
            }
        }

        /**
         * The package-check step runs only inside the storage permission callback.
         */
        private fun requestPermissionAndDownload(
            context: Context,
            gameEntity: GameEntity,
            apkEntity: ApkEntity,
            entrance: String,
            location: String,
            exposureSource: ExposureEvent?
        ) {
            PermissionHelper.checkStoragePermission(context, gameEntity, apkEntity) {
                showPackageCheckAndDownload(
                    context,
                    gameEntity,
                    apkEntity,
                    entrance,
                    location,
                    exposureSource
                )
            }
        }

        /**
         * context must be an AppCompatActivity; the cast throws ClassCastException for any other
         * Context.
         */
        private fun showPackageCheckAndDownload(
            context: Context,
            gameEntity: GameEntity,
            apkEntity: ApkEntity,
            entrance: String,
            location: String,
            exposureSource: ExposureEvent?
        ) {
            PackageCheckDialogFragment.show(context as AppCompatActivity, gameEntity) {
                loadAndDownload(
                    context,
                    apkEntity,
                    gameEntity,
                    entrance,
                    location,
                    exposureSource
                )
            }
        }

        /**
         * The loading dialog's success flag is passed unchanged to the download start.
         */
        private fun loadAndDownload(
            context: Context,
            apkEntity: ApkEntity,
            gameEntity: GameEntity,
            entrance: String,
            location: String,
            exposureSource: ExposureEvent?
        ) {
            DialogUtils.showLoading(
                context,
                apkEntity.downloadUrl,
                gameEntity.gameId,
                gameEntity.gameIcon,
                gameEntity.gameCategory
            ) { success ->
                startDownloadAndRemind(
                    context,
                    apkEntity,
                    gameEntity,
                    entrance,
                    location,
                    exposureSource,
                    success
                )
            }
        }

        /**
         * The download is started before the device reminder dialog is requested, so the reminder
         * appears after the download begins. The two false arguments are passed as fixed values.
         */
        private fun startDownloadAndRemind(
            context: Context,
            apkEntity: ApkEntity,
            gameEntity: GameEntity,
            entrance: String,
            location: String,
            exposureSource: ExposureEvent?,
            success: Boolean
        ) {
            DownloadManager.startDownload(
                context,
                apkEntity,
                gameEntity,
                false,
                false,
                entrance,
                location,
                success,
                exposureSource
            )
            DeviceRemindDialog.show(
                context,
                gameEntity,
            )
        }

        /**
         * Maps a task status to row text. Waiting and done get fixed labels, and downloading shows
         * the formatted speed. Every other status, including any added later, shows "已暂停".
         */
        fun buildStatusText(downloadEntity: DownloadEntity): String {
            return when (downloadEntity.status) {
                DownloadStatus.waiting -> "等待中"
                DownloadStatus.done -> "等待安装"
                DownloadStatus.downloading -> SpeedFormatter.formatSpeed(downloadEntity.speed)
                else -> "已暂停"
            }
        }
    }
}
