/*
 * Renders recently played virtual-space games as tiles whose overlays and click action follow each
 * entry's download status. Items live in the DiffUtilAdapter's data. isContentSame compares the
 * download entity and five display flags, while isItemSame relies on plain equality.
 * updateDownloadEntity replaces the download entity of an entry matched by name and redraws that
 * row, or redraws everything when given null. The view holder draws the icon only when the package
 * changes, then bindDownloadState refreshes the entity's derived state before reading its flags.
 */
package com.gh.vspace

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.baselist.DiffUtilAdapter
import com.gh.gamecenter.common.entity.IconFloat
import com.gh.gamecenter.common.utils.getDrawableById
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.getMetaValue
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.ItemHomeVgameBinding
import com.qq.e.R
import toast.ToastUtils
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus
import update.UpdatableGameRepository
import helper.AnalyticsTracker
import tracker.GameInstallLogger
import downloader.DownloadManager

class HomeRecentVGameAdapter(context: Context) :
    DiffUtilAdapter<RecentVGameEntity>(context) {
    /**
     * Safe calls make two null items compare as the same content, since every compared pair is
     * then null.
     */
    override fun isContentSame(oldItem: RecentVGameEntity?, newItem: RecentVGameEntity?): Boolean {
        return oldItem?.downloadEntity == newItem?.downloadEntity &&
                oldItem?.isControlShown == newItem?.isControlShown &&
                oldItem?.isDotShown == newItem?.isDotShown &&
                oldItem?.isMaskShown == newItem?.isMaskShown &&
                oldItem?.isUpdateHintShown == newItem?.isUpdateHintShown &&
                oldItem?.isProgressShown == newItem?.isProgressShown
    }

    override fun isItemSame(oldItem: RecentVGameEntity?, newItem: RecentVGameEntity?): Boolean {
        return oldItem == newItem
    }

    /**
     * A null argument only forces a full redraw without changing any entry.
     */
    fun updateDownloadEntity(downloadEntity: DownloadEntity?) {
        if (downloadEntity == null) {
            notifyDataSetChanged()
        } else {
            for (index in data.indices) {
                // Entries are matched by display name, not by package or game id.
                if (downloadEntity.name == data[index].downloadEntity.name) {
                    // 修改下载列表中的 downloadEntity
                    if (VHelper.getPlayTime(data[index].downloadEntity) != 0L &&
                        VHelper.getPlayTime(downloadEntity) == 0L
                    ) {
                        // This return leaves the whole method, not just this entry. A stored
                        // entity with recorded play time is never replaced by one whose play time
                        // is zero. For example, stored 3600 and incoming 0 keeps the stored entity
                        // and skips the redraw.
                        return
                    }
                    data[index].downloadEntity = downloadEntity
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeRecentVGameItemViewHolder {
        val inflater = parent.layoutInflater
        val binding = ItemHomeVgameBinding.inflate(inflater, parent, false)
        return HomeRecentVGameItemViewHolder(binding)
    }

    /**
     * The unchecked cast holds because onCreateViewHolder only ever creates this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeRecentVGameItemViewHolder).bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    class HomeRecentVGameItemViewHolder(var mBinding: ItemHomeVgameBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(entity: RecentVGameEntity) {
            // The package name is cached on the icon view under the R.string.app_name tag key. A
            // recycled holder that shows the same package skips reloading the icon, while a
            // different package reloads it from the entity's metadata values.
            if (mBinding.gameIcon.getTag(R.string.app_name) != entity.downloadEntity.packageName) {
                val iconFloat = IconFloat(
                    top = entity.downloadEntity.getMetaValue("game_icon_float_top"),
                    topColor = entity.downloadEntity.getMetaValue("game_icon_float_top_color"),
                    bottom = entity.downloadEntity.getMetaValue("game_icon_float_bottom")
                )
                mBinding.gameIcon.displayRawGameIcon(
                    iconUrl = entity.downloadEntity.getMetaValue("raw_game_icon"),
                    cornerText = entity.downloadEntity.getMetaValue("game_icon_subscript"),
                    iconFloat = iconFloat
                )
                mBinding.gameIcon.setTag(R.string.app_name, entity.downloadEntity.packageName)
            }

            bindDownloadState(mBinding, entity)
        }

        /**
         * When called from bind, binding and mBinding are the same object, so mixing them below
         * has no effect.
         */
        fun bindDownloadState(binding: ItemHomeVgameBinding, entity: RecentVGameEntity) {
            val downloadEntity = entity.downloadEntity
            // updateState must run before the flags and displayText are read below, otherwise the
            // overlays would reflect the previous state.
            entity.updateState()

            when (downloadEntity.status) {
                DownloadStatus.done -> {

                    // When an update hint is shown, a click looks up the updatable game with the
                    // same gameId. If none is found, the click does nothing.
                    if (entity.isUpdateHintShown) {
                        binding.root.setOnClickListener {
                            val gameUpdateEntity =
                                UpdatableGameRepository.getUpdatableGames().find { it.id == downloadEntity.gameId }
                            if (gameUpdateEntity != null) {
                                VHelper.updateGame(downloadEntity, gameUpdateEntity)
                            }
                        }
                    } else {
                        binding.root.setOnClickListener {
                            // If the package is not yet installed, the click is logged and tracked
                            // as a user-started install with the source "主动安装". The launch happens
                            // in both cases.
                            if (!VHelper.isInstalled(downloadEntity.packageName)) {
                                GameInstallLogger.logInstall(downloadEntity.gameId, downloadEntity.name, "主动安装")
                                AnalyticsTracker.trackGameInstall(
                                    downloadEntity.gameId,
                                    downloadEntity.name,
                                    "主动安装",
                                    false,
                                    ""
                                )
                            }

                            VHelper.launch(
                                binding.root.context,
                                downloadEntity,
                                sourceLocation = "最近在玩-图标"
                            )
                        }
                    }
                }
                // Subscribed, waiting and paused downloads all use the inactive progress look.
                // Waiting tasks only show a toast on click, while the other two resume the
                // download.
                DownloadStatus.subscribe, DownloadStatus.waiting, DownloadStatus.pause -> {
                    binding.progressBar.progressDrawable =
                        getDrawableById(com.gh.gamecenter.R.drawable.bg_home_vgame_progress_inactive)

                    if (downloadEntity.status == DownloadStatus.waiting) {
                        binding.root.setOnClickListener {
                            // The message says at most three downloads can run at once.
                            ToastUtils.showToast("最多只能同时下载三个任务，请稍等")
                        }
                    } else {
                        binding.root.setOnClickListener {
                            DownloadManager.getInstance().startDownload(downloadEntity, false)
                        }
                    }
                }
                // Running downloads use the active progress look, and a click pauses the download
                // by its url.
                DownloadStatus.redirected, DownloadStatus.downloading -> {
                    binding.progressBar.progressDrawable =
                        getDrawableById(com.gh.gamecenter.R.drawable.bg_home_vgame_progress_active)
                    binding.root.setOnClickListener {
                        DownloadManager.getInstance().pauseDownload(downloadEntity.url)
                    }
                }
                // Cancelled and failed downloads all restart through startDownload on click.
                DownloadStatus.cancel, DownloadStatus.timeout, DownloadStatus.neterror,
                DownloadStatus.hijack, DownloadStatus.uncertificated, DownloadStatus.unqualified,
                DownloadStatus.notfound, DownloadStatus.diskisfull, DownloadStatus.diskioerror,
                DownloadStatus.unavailable, DownloadStatus.overflow -> {

                    binding.root.setOnClickListener {
                        DownloadManager.getInstance().startDownload(downloadEntity, false)
                    }
                }
                else -> binding.root.setOnClickListener {
                    ToastUtils.showText(downloadEntity.status.toString())
                }
            }

            // Visibility is applied after the status branch in every case, so each status also
            // refreshes all five overlays from the flags set by updateState.
            mBinding.maskView.setViewGoneOrVisible(!entity.isMaskShown)
            mBinding.controlTv.setViewGoneOrVisible(!entity.isControlShown)
            mBinding.progressBar.setViewGoneOrVisible(!entity.isProgressShown)
            mBinding.dotView.setViewGoneOrVisible(!entity.isDotShown)
            mBinding.updateHintIv.setViewGoneOrVisible(!entity.isUpdateHintShown)
            mBinding.controlTv.text = entity.displayText
            // The percentage is converted with toInt, so any fraction is dropped; for example,
            // 45.9 shows as 45.
            mBinding.progressBar.progress = downloadEntity.percent.toInt()
        }
    }
}
