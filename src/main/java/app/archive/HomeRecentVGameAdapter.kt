/*
 * Shows recently played virtual-space games as a list with icon, progress bar and status overlays,
 * each row's tap action chosen by its download state. The adapter inflates a view holder per row.
 * On each bind, the holder reloads the icon only when the package changes, refreshes the item's
 * display flags, then sets the progress drawable, the click handler, the overlays and the progress
 * value. Click handlers forward to DownloadManager, VHelper or a toast. External download events
 * enter through updateEntity, which swaps the matching row's DownloadEntity and asks RecyclerView
 * to rebind that row.
 */
package app.archive

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.GameInstallCache
import app.download4.DownloadManager
import app.paging.DiffUtilAdapter
import app.tracking.EventTracker
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.getDrawableRes
import app.tracking.getMetaValue
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import app.utils.ToastUtils2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.IconFloat
import com.gh.gamecenter.databinding.ItemHomeVgameBinding
import com.gh.vspace.VGameItemData
import com.gh.vspace.VHelper
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus

/**
 * Row data lives in the inherited data list; getItemCount and onBindViewHolder both index into it,
 * so they always agree on size.
 */
class HomeRecentVGameAdapter(context: Context) :
    DiffUtilAdapter<VGameItemData>(context) {

    class HomeRecentVGameItemViewHolder(mBinding: ItemHomeVgameBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * Kept as a mutable field so bindStatus and the click lambdas reach the same binding the
         * holder was created with.
         */
        var binding: ItemHomeVgameBinding = mBinding
        fun bind(item: VGameItemData) {
            // The package name is stored as a view tag keyed by the R.string.app_name id, so a
            // rebind of the same game, such as a progress tick, skips reloading the icon and its
            // float labels; a recycled view showing another package fails the check and reloads.
            if (binding.gameIconIv.getTag(R.string.app_name) != item.downloadEntity.packageName) {

                val iconFloat = IconFloat(
                    item.downloadEntity.getMetaValue("game_icon_float_top"),
                    item.downloadEntity.getMetaValue("game_icon_float_top_color"),
                    item.downloadEntity.getMetaValue("game_icon_float_bottom")
                )
                binding.gameIconIv.displayGameIcon(
                    item.downloadEntity.getMetaValue("raw_game_icon"),
                    item.downloadEntity.getMetaValue("game_icon_subscript"), iconFloat
                )
                binding.gameIconIv.setTag(R.string.app_name, item.downloadEntity.packageName)
            }
            bindStatus(binding, item)
        }

        private fun bindStatus(binding: ItemHomeVgameBinding, item: VGameItemData) {
            val downloadEntity = item.downloadEntity
            // Must run before the shouldShow flags and getControlText are read below, since they
            // are read only after this refresh.
            item.updateDisplayState()
            when (downloadEntity.status) {
                // In these states a tap pauses the task through pauseTask with the entity's URL.
                DownloadStatus.downloading, DownloadStatus.redirected -> {
                    //进度条激活背景
                    binding.progressBar.progressDrawable =
                        getDrawableRes(com.gh.gamecenter.R.drawable.bg_home_vgame_progress_active)
                    binding.root.setOnClickListener { onRetryClick(downloadEntity, it) }
                }
                DownloadStatus.waiting, DownloadStatus.pause, DownloadStatus.subscribe -> {
                    //进度条非激活背景
                    binding.progressBar.progressDrawable =
                        getDrawableRes(com.gh.gamecenter.R.drawable.bg_home_vgame_progress_inactive)
                    // Waiting rows only show a toast on tap; pause and subscribe rows resume the
                    // task instead.
                    if (downloadEntity.status == DownloadStatus.waiting) {
                        binding.root.setOnClickListener(::showMaxTaskToast)
                    } else {
                        binding.root.setOnClickListener { onPauseClick(downloadEntity, it) }
                    }
                }
                DownloadStatus.done -> {
                    // A finished download offers an update when flagged, otherwise launching the
                    // game.
                    if (item.shouldShowUpdate) {
                        binding.root.setOnClickListener { onUpdateClick(downloadEntity, it) }
                    } else {
                        binding.root.setOnClickListener {
                            onInstallClick(
                                downloadEntity,
                                binding,
                                it
                            )
                        }
                    }
                }
                // Every listed failure or cancel state resumes the task on tap; any status not
                // named here falls to the else branch, which toasts the raw status text.
                DownloadStatus.hijack, DownloadStatus.notfound, DownloadStatus.overflow, DownloadStatus.timeout, DownloadStatus.neterror, DownloadStatus.cancel,
                DownloadStatus.diskisfull, DownloadStatus.diskioerror, DownloadStatus.unavailable, DownloadStatus.unqualified, DownloadStatus.uncertificated -> {
                    binding.root.setOnClickListener { onCancelClick(downloadEntity, it) }
                }
                else -> {
                    binding.root.setOnClickListener { onUnknownStatusClick(downloadEntity, it) }
                }
            }
            // Each overlay receives the negated display flag.
            binding.maskView.setViewGoneOrVisible(!item.shouldShowMask)
            binding.controlTv.setViewGoneOrVisible(!item.shouldShowControlTv)
            binding.progressBar.setViewGoneOrVisible(!item.shouldShowProgressBar)
            binding.dotView.setViewGoneOrVisible(!item.shouldShowDot)
            binding.updateHintIv.setViewGoneOrVisible(!item.shouldShowUpdate)

            binding.controlTv.text = item.getControlText()
            // toInt drops any fraction, so a percent of 42.9 fills the bar to 42.
            binding.progressBar.progress = downloadEntity.percent.toInt()
        }

        private fun onUpdateClick(downloadEntity: DownloadEntity, view: View) {
            // The update is applied only when the cached update list holds an entry whose id
            // equals the entity's gameId; with no match the tap does nothing.
            GameInstallCache.getUpdateList()
                .firstOrNull { it.id == downloadEntity.gameId }?.let {
                    VHelper.applyGameUpdate(VHelper.INSTANCE.convertToGameEntity(downloadEntity))
                }
        }

        private fun onInstallClick(
            downloadEntity: DownloadEntity,
            binding: ItemHomeVgameBinding,
            view: View
        ) {
            // Install events are reported only when the package is not yet installed in the
            // plugin; the game is launched in both cases.
            if (!VHelper.isInstalledInPlugin(downloadEntity.packageName)) {
                EventTracker.INSTANCE.reportGameInstall(
                    downloadEntity.gameId, downloadEntity.name, "主动安装"
                )
                SensorsBridge.trackGameAction(
                    downloadEntity.gameId,
                    downloadEntity.name,
                    "主动安装",
                    false,
                    "",
                    false
                )
            }
            VHelper.INSTANCE.startGameFromDownloadEntity(binding.root.context, downloadEntity, "最近在玩-图标")
        }

        private fun showMaxTaskToast(view: View) {
            ToastUtils2.showToast("最多只能同时下载三个任务，请稍等")
        }

        private fun onPauseClick(downloadEntity: DownloadEntity, view: View) {
            DownloadManager.getManager().resumeTask(downloadEntity, false)
        }

        private fun onRetryClick(downloadEntity: DownloadEntity, view: View) {
            DownloadManager.getManager().pauseTask(downloadEntity.url)
        }

        private fun onCancelClick(downloadEntity: DownloadEntity, view: View) {
            DownloadManager.getManager().resumeTask(downloadEntity, false)
        }

        private fun onUnknownStatusClick(downloadEntity: DownloadEntity, view: View) {
            ToastUtils2.show(downloadEntity.status.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeRecentVGameItemViewHolder {
        val binding = ItemHomeVgameBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return HomeRecentVGameItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val itemHolder = holder as HomeRecentVGameItemViewHolder
        val item = data[position]
        itemHolder.bind(item)
    }

    /**
     * Null-safe comparisons make two null items equal; a change to any one display flag or the
     * entity triggers a rebind.
     */
    override fun areContentsTheSame(oldItem: VGameItemData?, newItem: VGameItemData?): Boolean {
        return oldItem?.downloadEntity == newItem?.downloadEntity
                && oldItem?.shouldShowControlTv == newItem?.shouldShowControlTv
                && oldItem?.shouldShowDot == newItem?.shouldShowDot
                && oldItem?.shouldShowMask == newItem?.shouldShowMask
                && oldItem?.shouldShowUpdate == newItem?.shouldShowUpdate
                && oldItem?.shouldShowProgressBar == newItem?.shouldShowProgressBar
    }

    /**
     * Item identity is whole-object equality, so a row counts as the same only when the
     * VGameItemData objects are equal.
     */
    override fun areItemsTheSame(oldItem: VGameItemData?, newItem: VGameItemData?): Boolean {
        return oldItem == newItem
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A null entity rebinds every row; otherwise rows are matched by game name, not package or id.
     */
    fun updateEntity(downloadEntity: DownloadEntity?) {
        if (downloadEntity == null) {
            notifyDataSetChanged()
        } else {
            data.forEachIndexed { index, item ->
                if (downloadEntity.name == item.downloadEntity.name) {
                    // 判断新旧的大小/进度是否一致，避免进度倒流
                    if (item.downloadEntity.progress != 0L && downloadEntity.progress == 0L) {
                        // This return exits updateEntity itself, not just the lambda, because
                        // forEachIndexed is inline. Example: a row at progress 5000 receiving
                        // progress 0 stops the whole update, so no later row with that name is
                        // touched either.
                        return
                    }
                    item.downloadEntity = downloadEntity
                    // Each matching row is replaced and rebound individually, so duplicate names
                    // all receive the same entity.
                    notifyItemChanged(index)
                }
            }
        }
    }
}
