/*
 * Shows the download manager list as a ListAdapter over DownloadItemData rows and picks a holder
 * from each row's itemType. Download rows are bound by
 * GameDownloadFragmentAdapter.bindDownloadRow, which gets this adapter's per-url unzip status map,
 * the view model's url status map, and callbacks to delete, remove or refresh the downloading
 * header. The downloading header copies the fragment's floating all-start button and forwards
 * clicks to it. Diffing keys rows by isSameType plus download url, so two rows that pass
 * isSameType and both lack a download entity match as the same item.
 */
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
import app.tracking.DialogHelper
import app.tracking.getColorWithContext
import com.gh.common.xapk.XapkInstaller
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.DownloadmanagerItemHeadBinding
import com.gh.gamecenter.databinding.FmDownloadmanagerItemBinding
import com.gh.gamecenter.databinding.RecyclerIconMatrixCustomBinding
import com.gh.gamecenter.download.DownloadAdSubjectViewHolder
import com.gh.gamecenter.entity.AdConfig
import com.gh.gamecenter.feature.view.DownloadButton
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

    /**
     * Types 0 and 1 share the header holder, and bindHeader tells them apart by itemType; every
     * other type, 2 included, inflates a download row.
     */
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
        // Dispatch goes by the holder's class; a download row with a null entity, or an ad row
        // with no subject, is left as the recycled holder had it.
        when (holder) {
            is DownloadHeadViewHolder -> bindHeader(holder, item.itemType)
            is DownloadManagerItemHolder -> item.downloadEntity?.let {
                // 下载行的绑定与点击交给 GameDownloadFragmentAdapter 的行绑定（状态记在 view model 中）
                GameDownloadFragmentAdapter.bindDownloadRow(
                    context, holder, it, viewModel.searchKeyword.value?.peekContent(), unzipStatusByUrl, viewModel.urlStatusMap,
                    { button, _, _ -> showDeleteDialog(button, item) }, { viewModel.removeItem(item) },
                ) { notifyHeaderChanged() }
            }
            is EmptyViewHolder -> holder.binding.tvEmptyData.text = "暂无下载任务"
            is DownloadAdSubjectViewHolder -> item.subjectEntity?.let { subject ->
                val sources = listOf(ExposureSource(ENTRANCE, ""))
                holder.setSubjectTitle(subject)
                // Only the icon-matrix display style gets the grid; any other style falls back to
                // the horizontal list.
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

    private fun showDeleteDialog(button: DownloadButton, item: DownloadItemData) {
        val entity = item.downloadEntity ?: return
        // 下载中的任务先暂停，取消删除时再继续
        val wasDownloading = entity.status == DownloadStatus.downloading
        if (wasDownloading) button.performClick()
        // The unzip status is read once, before the dialog opens, so the message and the delete
        // action both use the value from that moment.
        val unzipStatus = entity.meta?.get("unzip_status")
        // Checks run in order: an entity whose unzip_status is UNZIPPING gets the unzipping
        // message whatever isDownloading says.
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
                // The row is removed first, and only when it was unzipping is the install also
                // cancelled through XapkInstaller.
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
        GameDownloadFragmentAdapter.showInstallDialog(context, path, pluginDesc, gameId, gameName, gameType, platform)
    }

    /**
     * 刷新下载中标题（全部开始/全部暂停）
     */
    fun notifyHeaderChanged() {
        // Only the first row of type 1 is redrawn; with no downloading section this does nothing.
        val index = currentList.indexOfFirst { it.itemType == 1 }
        if (index != -1) notifyItemChanged(index)
    }

    /**
     * 广告专题里的游戏下载状态变化时，刷新专题中对应的游戏
     */
    fun updateAdSubjectItem(downloadEntity: DownloadEntity) {
        // Only an ad subject row that is laid out now is updated in place; when it is off screen
        // the cast yields null and nothing happens.
        val index = currentList.indexOfFirst { it.itemType == 4 }
        if (index == -1) return
        (recyclerView.findViewHolderForAdapterPosition(index) as? DownloadAdSubjectViewHolder)
            ?.notifyDownloadChanged(downloadEntity)
    }

    companion object {
        /**
         * The entrance label given to the ad subject holder and to its single exposure source.
         */
        private const val ENTRANCE = "下载管理"

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DownloadItemData>() {
            override fun areItemsTheSame(oldItem: DownloadItemData, newItem: DownloadItemData): Boolean =
                oldItem.isSameType(newItem) && oldItem.downloadEntity?.url == newItem.downloadEntity?.url

            // A false result here makes the row rebind through onBindViewHolder; the comparison
            // itself is isSameContent's.
            override fun areContentsTheSame(oldItem: DownloadItemData, newItem: DownloadItemData): Boolean =
                oldItem.isSameContent(newItem)
        }
    }
}
