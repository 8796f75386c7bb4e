package app.download

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DialogHelper as DownloadDialogHelper
import app.analytics.InstallHelper
import app.analytics.PackageLauncher
import app.data.GameInstallCache
import app.download4.DownloadManager
import app.tracking.DialogHelper
import app.tracking.EventTracker
import app.tracking.PermissionHelper
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import app.tracking.getMetaValue
import app.tracking.isDualDownloadLocal
import app.tracking.translateGameCategory
import app.xapk2.XapkDialogHelper
import com.gh.common.util.FileUtils
import com.gh.common.util.SpeedUtils
import com.gh.common.xapk.XapkInstaller
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding
import com.gh.gamecenter.common.entity.IconFloat
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.DownloadmanagerItemHeadBinding
import com.gh.gamecenter.databinding.FmDownloadmanagerItemBinding
import com.gh.gamecenter.databinding.RecyclerIconMatrixCustomBinding
import com.gh.gamecenter.download.DownloadAdSubjectViewHolder
import com.gh.gamecenter.entity.AdConfig
import com.gh.gamecenter.feature.view.DownloadButton
import gamehelper.PlatformManager
import toast.ToastUtils
import viewholder.DownloadHeadViewHolder
import viewholder.DownloadManagerItemHolder

/**
 * 下载管理列表：0 已完成标题、1 下载中标题、2 下载任务、3 空状态、4 广告专题（GameDownloadViewModel.refresh 的行类型）
 */
class GameDownloadAdapter(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val allStartView: TextView,
    private val viewModel: GameDownloadViewModel,
) : ListAdapter<DownloadItemData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // 每个 url 最近一次的解压状态，用于识别过期的 UNZIPPING
    private val unzipStatusByUrl = ArrayMap<String, String>()

    class EmptyViewHolder(val binding: ReuseNoneDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = getItem(position).itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0, 1 -> DownloadHeadViewHolder(DownloadmanagerItemHeadBinding.inflate(inflater, parent, false))
            3 -> EmptyViewHolder(ReuseNoneDataBinding.inflate(inflater, parent, false))
            4 -> DownloadAdSubjectViewHolder(RecyclerIconMatrixCustomBinding.inflate(inflater, parent, false), ENTRANCE)
            else -> DownloadManagerItemHolder(FmDownloadmanagerItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is DownloadHeadViewHolder -> bindHeader(holder, item.itemType)
            is DownloadManagerItemHolder -> item.downloadEntity?.let { bindDownload(holder, item, it) }
            is EmptyViewHolder -> holder.binding.tvEmptyData.text = "暂无下载任务"
            is DownloadAdSubjectViewHolder -> item.subjectEntity?.let { subject ->
                val sources = listOf(ExposureSource(ENTRANCE, ""))
                holder.setSubjectTitle(subject)
                if (subject.style == AdConfig.ThirdPartyAd.DISPLAY_STYLE_GAME_ICON_MATRIX) {
                    holder.bindIconMatrix(subject, sources)
                } else {
                    holder.bindSubjectList(subject, sources)
                }
            }
        }
    }

    private fun bindHeader(holder: DownloadHeadViewHolder, itemType: Int) {
        val binding = holder.binding
        binding.root.setBackgroundColor(getColorWithContext(R.color.ui_surface, context))
        binding.divider.setBackgroundColor(getColorWithContext(R.color.ui_background, context))
        binding.taskView.setTextColor(getColorWithContext(R.color.text_6c6c6c, context))
        if (itemType == 0) {
            // 已完成标题没有全部开始/暂停
            binding.taskView.text = "已完成"
            binding.allStartView.visibility = View.GONE
        } else {
            binding.taskView.setText(R.string.downloading)
            binding.allStartView.visibility = View.VISIBLE
            // 标题栏按钮与顶部悬浮栏的按钮是同一个操作，点击交给悬浮栏按钮（fragment 处理后刷新标题）
            binding.allStartView.text = allStartView.text
            binding.allStartView.setTextColor(allStartView.currentTextColor)
            binding.allStartView.setOnClickListener { allStartView.performClick() }
        }
    }

    private fun bindDownload(holder: DownloadManagerItemHolder, item: DownloadItemData, entity: DownloadEntity) {
        val binding = holder.binding
        binding.root.setBackgroundResource(R.drawable.reuse_listview_item_style)
        binding.dmItemTvTitle.setTextColor(getColorWithContext(R.color.text_primary, context))
        binding.dmItemTvSpeed.setCompoundDrawables(null, null, null, null)

        // 优先使用提交游戏时的原始图标，如没有再使用审核的icon
        val iconUrl = entity.getMetaValue("raw_game_icon").takeUnless { it.isNullOrEmpty() } ?: entity.icon
        val iconFloat = IconFloat(
            entity.getMetaValue("game_icon_float_top"),
            entity.getMetaValue("game_icon_float_top_color"),
            entity.getMetaValue("game_icon_float_bottom"),
        )
        binding.dmItemIvIcon.displayGameIcon(iconUrl, entity.getMetaValue("game_icon_subscript"), iconFloat)

        var title = entity.name
        if (!title.contains("光环助手") && entity.isPlugin) {
            val platformName = PlatformManager.getInstance(context).getPlatformName(entity.platform)
            if (platformName != null) title = entity.name + " - " + platformName
        }
        if (!entity.versionName.isNullOrEmpty()) title = title + " - V" + entity.versionName
        binding.dmItemTvTitle.text = title

        val keyword = viewModel.searchKeyword.value?.peekContent()
        if (entity.url == keyword) {
            binding.root.setBackgroundColor(getColorWithContext(R.color.select, context))
        }

        binding.root.setOnLongClickListener {
            showDeleteDialog(binding.dmItemTvStartorpause, item)
            true
        }

        val button = binding.dmItemTvStartorpause
        val status = entity.status
        val unzipStatus = entity.meta?.get("unzip_status")
        when (status) {
            DownloadStatus.done -> {
                binding.dmItemTvSpeed.setTextColor(getColorWithContext(R.color.text_tertiary, context))
                binding.dmItemTvSpeed.text = "加载完成"
                binding.dmItemTvSpeed.setOnClickListener(null)
                if (GameInstallCache.isInstalled(entity.packageName) && !entity.isUpdate && entity.isDualDownloadLocal()) {
                    button.setText(R.string.launch)
                } else {
                    button.setText(R.string.install)
                }
                when (unzipStatus) {
                    "UNZIPPING" -> {
                        // 之前已记录为解压成功
                        if ("SUCCESS" == unzipStatusByUrl[entity.url]) {
                            XapkInstaller.cancel(entity)
                            return
                        }
                        val percent = entity.meta?.get("unzip_percent")
                        button.setButtonStyle(DownloadButton.ButtonStyle.XAPK_UNZIPPING)
                        button.setProgress((percent?.toFloatOrNull() ?: 0F).toInt())
                        button.setText("$percent%")
                        binding.dmItemTvSpeed.setText(R.string.unzipping)
                        return
                    }
                    "FAILURE" -> {
                        button.setText(R.string.install)
                        binding.dmItemTvSpeed.setTextColor(getColorWithContext(R.color.secondary_red, context))
                        binding.dmItemTvSpeed.text = "解压失败"
                        binding.dmItemTvSpeed.setOnClickListener {
                            XapkDialogHelper.showUnzipFailureDialog(context, entity, true)
                        }
                    }
                    "SUCCESS" -> button.setText(R.string.install)
                }
                if (!unzipStatus.isNullOrEmpty()) unzipStatusByUrl[entity.url] = unzipStatus
                if (entity.isPluggable && GameInstallCache.isInstalled(entity.packageName)) {
                    button.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_PLUGIN)
                } else {
                    button.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL)
                }
            }

            DownloadStatus.downloading, DownloadStatus.redirected -> showDownloading(binding, entity)

            DownloadStatus.waiting -> {
                binding.dmItemTvSpeed.setTextColor(getColorWithContext(R.color.text_tertiary, context))
                binding.dmItemTvSpeed.setText(R.string.waiting)
                button.setText(R.string.waiting)
                button.setButtonStyle(DownloadButton.ButtonStyle.WAITING)
            }

            DownloadStatus.pause, DownloadStatus.timeout, DownloadStatus.neterror,
            DownloadStatus.diskisfull, DownloadStatus.diskioerror, DownloadStatus.subscribe -> {
                button.setText(R.string.resume)
                button.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                binding.dmItemTvSpeed.setTextColor(getColorWithContext(R.color.text_tertiary, context))
                binding.dmItemTvSpeed.text = when (status) {
                    DownloadStatus.timeout, DownloadStatus.neterror, DownloadStatus.subscribe -> "等待WIFI"
                    DownloadStatus.diskisfull -> "已暂停，磁盘空间不足"
                    else -> "已暂停"
                }
            }

            DownloadStatus.overflow -> {
                binding.dmItemTvSpeed.setTextColor(getColorWithContext(R.color.text_tertiary, context))
                binding.dmItemTvSpeed.text = "数据异常，请重新下载"
                button.setText("失败")
                button.setButtonStyle(DownloadButton.ButtonStyle.FAILURE)
            }

            else -> {}
        }

        button.setOnClickListener { onButtonClick(binding, item, entity, status) }
    }

    private fun showDownloading(binding: FmDownloadmanagerItemBinding, entity: DownloadEntity) {
        binding.dmItemTvSpeed.setTextColor(getColorWithContext(R.color.text_theme, context))
        binding.dmItemTvSpeed.text = String.format(
            "%s(剩%s)",
            SpeedUtils.getSpeed(entity.speed),
            SpeedUtils.getRemainTime(entity.size, entity.progress, entity.speed * 1024),
        )
        binding.dmItemTvStartorpause.setText(entity.percent.toString() + "%")
        binding.dmItemTvStartorpause.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
        binding.dmItemTvStartorpause.setProgress((entity.percent * 10).toInt())
    }

    private fun onButtonClick(binding: FmDownloadmanagerItemBinding, item: DownloadItemData, entity: DownloadEntity, status: DownloadStatus?) {
        val url = entity.url
        val unzipStatus = entity.meta?.get("unzip_status")
        DownloadManager.getManager().recordTouch(url, System.currentTimeMillis())
        if ("UNZIPPING" == unzipStatus) {
            XapkInstaller.cancel(entity)
            return
        }
        if ("FAILURE" == unzipStatus || "SUCCESS" == unzipStatus) {
            install(item, entity, false)
            return
        }
        when (status) {
            DownloadStatus.pause, DownloadStatus.timeout, DownloadStatus.neterror, DownloadStatus.subscribe ->
                PermissionHelper.requestStoragePermission(context, entity.gameId, entity.name, entity.translateGameCategory(), entity.format) {
                    DownloadDialogHelper.handleDownloadPermission(context, "100.0", entity.gameId, entity.name, entity.translateGameCategory()) { waitForWifi ->
                        if (waitForWifi) {
                            DownloadManager.getManager().subscribeTask(entity)
                            viewModel.urlStatusMap[url] = DownloadStatus.subscribe.name
                        } else {
                            showDownloading(binding, entity)
                            viewModel.urlStatusMap[url] = DownloadStatus.downloading.name
                            DownloadManager.getManager().resumeTask(entity, false)
                        }
                        notifyHeaderChanged()
                    }
                }

            DownloadStatus.downloading, DownloadStatus.redirected -> {
                binding.dmItemTvStartorpause.setText(R.string.resume)
                binding.dmItemTvStartorpause.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                binding.dmItemTvSpeed.text = "已暂停"
                binding.dmItemTvSpeed.setTextColor(getColorWithContext(R.color.text_tertiary, context))
                viewModel.urlStatusMap[url] = DownloadStatus.pause.name
                notifyHeaderChanged()
                DownloadManager.getManager().pauseTask(url)
            }

            DownloadStatus.waiting -> ToastUtils.showToast(context, "最多只能同时下载三个任务，请稍等")

            DownloadStatus.overflow -> DialogHelper.showSingleButtonDialog(
                context,
                "下载失败",
                "安装包数据校验失败，无法完成下载，建议删除任务重新下载",
            ) {}

            DownloadStatus.done -> {
                val buttonText = binding.dmItemTvStartorpause.getText()
                if (buttonText == context.getString(R.string.install)) {
                    install(item, entity, "true" == entity.getMetaValue("dsp_game"))
                } else if (buttonText == context.getString(R.string.launch)) {
                    PackageLauncher.launchPackage(context, null, entity.packageName)
                }
            }

            else -> {}
        }
    }

    private fun install(item: DownloadItemData, entity: DownloadEntity, isDspGame: Boolean) {
        PermissionHelper.requestStoragePermission(context, entity.gameId, entity.name, entity.translateGameCategory(), entity.format) {
            if (entity.isPluggable && GameInstallCache.isInstalled(entity.packageName)) {
                showInstallDialog(entity.path, entity.pluginDesc, entity.gameId, entity.name, entity.translateGameCategory(), entity.platform)
            } else if (FileUtils.isEmptyFile(entity.path)) {
                // 容错：文件没了，给提示且自动删除
                ToastUtils.showToast(context, R.string.install_failure_hint)
                viewModel.removeItem(item)
            } else {
                EventTracker.INSTANCE.reportGameInstall(entity.gameId, entity.name, "主动安装")
                SensorsBridge.trackGameAction(
                    entity.gameId,
                    entity.name,
                    "主动安装",
                    isDspGame,
                    if (isDspGame) entity.getMetaValue("dsp_ad_id") ?: "" else "",
                    "true" == entity.getMetaValue("is_backup_apk"),
                )
                InstallHelper.installEntity(context, entity)
            }
        }
    }

    private fun showDeleteDialog(button: DownloadButton, item: DownloadItemData) {
        val entity = item.downloadEntity ?: return
        // 下载中的任务先暂停，取消删除时再继续
        val wasDownloading = entity.status == DownloadStatus.downloading
        if (wasDownloading) button.performClick()
        val unzipStatus = entity.meta?.get("unzip_status")
        val message = when {
            "UNZIPPING" == unzipStatus -> "游戏正在解压安装哦，确定删除？"
            !item.isDownloading -> "游戏还没安装哦，确定删除？"
            else -> "游戏还没下载完，确定删除？"
        }
        DialogHelper.showSwappableDialog(
            context,
            "删除游戏",
            message,
            "删除",
            "再等等",
            {
                viewModel.removeItem(item)
                if ("UNZIPPING" == unzipStatus) XapkInstaller.cancel(entity)
            },
            { if (wasDownloading) button.performClick() },
            true,
        )
    }

    fun showInstallDialog(
        path: String,
        pluginDesc: String?,
        gameId: String?,
        gameName: String?,
        gameType: String?,
        platform: String?,
    ) {
        DialogHelper.showPluginInstallDialog(context, pluginDesc, gameId ?: "", gameName ?: "", gameType ?: "", platform ?: "") {
            // 若安装包已被用户删除，则不执行卸载操作
            if (FileUtils.isEmptyFile(path)) {
                ToastUtils.showToast(context, R.string.install_failure_hint)
            } else {
                InstallHelper.uninstallApk(context, path)
            }
        }
    }

    /**
     * 刷新下载中标题（全部开始/全部暂停）
     */
    fun notifyHeaderChanged() {
        val index = currentList.indexOfFirst { it.itemType == 1 }
        if (index != -1) notifyItemChanged(index)
    }

    /**
     * 广告专题里的游戏下载状态变化时，刷新专题中对应的游戏
     */
    fun updateAdSubjectItem(downloadEntity: DownloadEntity) {
        val index = currentList.indexOfFirst { it.itemType == 4 }
        if (index == -1) return
        (recyclerView.findViewHolderForAdapterPosition(index) as? DownloadAdSubjectViewHolder)
            ?.notifyDownloadChanged(downloadEntity)
    }

    companion object {
        private const val ENTRANCE = "下载管理"

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DownloadItemData>() {
            override fun areItemsTheSame(oldItem: DownloadItemData, newItem: DownloadItemData): Boolean =
                oldItem.isSameType(newItem) && oldItem.downloadEntity?.url == newItem.downloadEntity?.url

            override fun areContentsTheSame(oldItem: DownloadItemData, newItem: DownloadItemData): Boolean =
                oldItem.isSameContent(newItem)
        }
    }
}
