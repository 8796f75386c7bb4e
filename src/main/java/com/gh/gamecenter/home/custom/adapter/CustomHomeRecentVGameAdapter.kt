/*
 * Shows a list of VGameItemData entries, each backed by a DownloadEntity, and turns a tap on an
 * item into the action that fits its download status. onBindViewHolder hands the item at a
 * position to the holder's bind, which loads the icon once per package; updateItemViews then sets
 * visibility, text, progress and the click listener from the status. Every click handler first
 * reports the DownloadEntity to the shared CommentPresenter, then pauses, resumes, retries,
 * updates or launches through DownloadManager and VHelper. onUpdateEvent feeds fresh download
 * state back in by replacing the matching items' entity and redrawing those rows.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.GameInstallCache
import app.download4.DownloadManager
import app.exposure2.ExposureEventProvider
import app.presenter.CommentPresenter
import app.tracking.EventTracker
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.getDrawableRes
import app.tracking.getMetaValue
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.goneIf
import app.utils.ToastUtils2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.IconFloat
import com.gh.gamecenter.databinding.ItemHomeVgameRefactorBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.vspace.VGameItemData
import com.gh.vspace.VHelper
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus

class CustomHomeRecentVGameAdapter(context: Context,val childEventHelper: CommentPresenter) : CustomBaseChildAdapter<VGameItemData, CustomHomeRecentVGameAdapter.HomeRecentVGameItemViewHolder>(context) {
    class HomeRecentVGameItemViewHolder(var binding: ItemHomeVgameRefactorBinding,val childEventHelper: CommentPresenter) : RecyclerView.ViewHolder(binding.root), ExposureEventProvider {

        /**
         * Set on each bind so the exposure lookup follows the item currently shown; it stays null
         * until the first bind, and getExposureEvent then returns null.
         */
        var currentEntity: VGameItemData? = null

        override fun getExposureEvent(): ExposureEvent? {
            return currentEntity?.exposureEvent?.getFreshExposureEvent()
        }

        fun bind(entity: VGameItemData) {
            currentEntity = entity
            // The icon is only reloaded when the view does not already show this package
            if (binding.gameIconIv.getTag(R.string.app_name) != entity.downloadEntity.packageName) {
                val iconFloat = IconFloat(
                    entity.downloadEntity.getMetaValue("game_icon_float_top"),
                    entity.downloadEntity.getMetaValue("game_icon_float_top_color"),
                    entity.downloadEntity.getMetaValue("game_icon_float_bottom")
                )
                binding.gameIconIv.displayGameIcon(
                    entity.downloadEntity.getMetaValue("raw_game_icon"),
                    entity.downloadEntity.getMetaValue("game_icon_subscript"),
                    iconFloat
                )
                // The tag is written only after the icon has been displayed, so a later bind of
                // the same package name skips the reload while a recycled view showing another
                // package loads again.
                binding.gameIconIv.setTag(R.string.app_name, entity.downloadEntity.packageName)
            }
            updateItemViews(binding, entity,childEventHelper)
        }

        fun updateItemViews(binding: ItemHomeVgameRefactorBinding, entity: VGameItemData,childEventHelper: CommentPresenter) {
            val downloadEntity = entity.downloadEntity

            // Must run before the visibility flags and control text below are read, because those
            // values come from the entity's current download status.
            entity.updateDisplayState()

            // Each branch replaces the root click listener, so a recycled holder never keeps the
            // action of the item it showed before.
            when (downloadEntity.status) {
                // A finished download either starts the update, when the entity reports one, or
                // installs or launches the game.
                DownloadStatus.done -> if (entity.shouldShowUpdate) {
                    binding.root.setOnClickListener { view ->
                        onUpdateClick(childEventHelper,downloadEntity, view)
                    }
                } else {
                    binding.root.setOnClickListener { view ->
                        installGame(childEventHelper,downloadEntity, binding, view)
                    }
                }

                // An active download shows the active progress drawable and a tap pauses it.
                DownloadStatus.downloading, DownloadStatus.redirected -> {
                    binding.progressBar.progressDrawable = getDrawableRes(R.drawable.bg_home_vgame_progress_active)
                    binding.root.setOnClickListener { view ->
                        pauseDownload(childEventHelper,downloadEntity, view)
                    }
                }

                DownloadStatus.subscribe, DownloadStatus.waiting, DownloadStatus.pause -> {
                    binding.progressBar.progressDrawable = getDrawableRes(R.drawable.bg_home_vgame_progress_inactive)
                    // Waiting only shows a toast, while subscribe and pause resume the task on
                    // tap.
                    if (downloadEntity.status == DownloadStatus.waiting) {
                        binding.root.setOnClickListener { view ->
                            showMaxTaskToast(childEventHelper,downloadEntity, view)
                        }
                    } else {
                        binding.root.setOnClickListener { view ->
                            continueDownload(childEventHelper,downloadEntity, view)
                        }
                    }
                }

                // All listed failure statuses share one retry path, which resumes the task the
                // same way continueDownload does.
                DownloadStatus.notfound, DownloadStatus.neterror, DownloadStatus.overflow, DownloadStatus.hijack, DownloadStatus.unavailable, DownloadStatus.timeout, DownloadStatus.cancel, DownloadStatus.diskioerror, DownloadStatus.diskisfull, DownloadStatus.uncertificated, DownloadStatus.unqualified -> {
                    binding.root.setOnClickListener { view ->
                        retryDownload(childEventHelper,downloadEntity, view)
                    }
                }

                else -> {
                    // Any status not listed above only shows its own name as a toast on tap.
                    binding.root.setOnClickListener { view ->
                        logDownloadStatus(childEventHelper,downloadEntity, view)
                    }
                }
            }


            binding.maskView.goneIf(!entity.shouldShowMask)
            binding.controlTv.goneIf(!entity.shouldShowControlTv)
            binding.progressBar.goneIf(!entity.shouldShowProgressBar)
            binding.dotView.goneIf(!entity.shouldShowDot)
            binding.updateHintIv.goneIf(!entity.shouldShowUpdate)
            binding.controlTv.text = entity.getControlText()
            // The percent value is converted with toInt before it is set as the bar's progress.
            binding.progressBar.progress = downloadEntity.percent.toInt()
        }

        companion object {



            private fun onUpdateClick(childEventHelper: CommentPresenter,downloadEntity: DownloadEntity, view: View) {
                childEventHelper.onTextSubmitted("游戏",downloadEntity)
                // The update starts only when the cached update list holds an entry with the same
                // gameId; with no match, the tap only reports to the presenter.
                GameInstallCache.updateList.firstOrNull { it.id == downloadEntity.gameId }?.let {
                    VHelper.INSTANCE.startDownload(downloadEntity, it)
                }
            }

            private fun installGame(childEventHelper: CommentPresenter,downloadEntity: DownloadEntity,binding: ItemHomeVgameRefactorBinding, view: View) {
                childEventHelper.onTextSubmitted("游戏",downloadEntity)
                // Install tracking is sent only for packages that VHelper does not manage; the
                // launch below happens in both cases.
                if (!VHelper.isManagedPackage(downloadEntity.packageName)) {
                    EventTracker.INSTANCE.reportGameInstall(downloadEntity.gameId, downloadEntity.name, "主动安装")
                    SensorsBridge.trackGameAction(downloadEntity.gameId, downloadEntity.name, "主动安装", false, "", false)
                }
                VHelper.INSTANCE.startGameFromDownloadEntity(binding.root.context, downloadEntity, "最近在玩-图标")
            }

            private fun showMaxTaskToast(childEventHelper: CommentPresenter,downloadEntity: DownloadEntity, view: View) {
                childEventHelper.onTextSubmitted("游戏",downloadEntity)
                ToastUtils2.showToast("最多只能同时下载三个任务，请稍等")
            }

            private fun continueDownload(childEventHelper: CommentPresenter,downloadEntity: DownloadEntity, view: View) {
                childEventHelper.onTextSubmitted("游戏",downloadEntity)
                DownloadManager.getManager().resumeTask(downloadEntity, false)
            }

            private fun pauseDownload(childEventHelper: CommentPresenter,downloadEntity: DownloadEntity, view: View) {
                childEventHelper.onTextSubmitted("游戏",downloadEntity)
                // Pausing is keyed by the download URL, while resuming in the other handlers takes
                // the whole entity.
                DownloadManager.getManager().pauseTask(downloadEntity.url)
            }

            private fun retryDownload(childEventHelper: CommentPresenter,downloadEntity: DownloadEntity, view: View) {
                childEventHelper.onTextSubmitted("游戏",downloadEntity)
                DownloadManager.getManager().resumeTask(downloadEntity, false)
            }

            private fun logDownloadStatus(childEventHelper: CommentPresenter,downloadEntity: DownloadEntity, view: View) {
                childEventHelper.onTextSubmitted("游戏",downloadEntity)
                ToastUtils2.showToast(downloadEntity.status.toString())
            }
        }
    }

    override fun onUpdateEvent(download: DownloadEntity) {
        // Items are matched by name, not by the gameId used as the item key; every item with the
        // same name is updated and redrawn, and an event matching none changes nothing.
        displayItems.mapIndexed { position, item ->
            val changeData: VGameItemData = item
            if (download.name == changeData.downloadEntity.name) {
                // The new entity is stored on the item, so the rebind triggered by
                // notifyItemChanged reads the updated status and progress.
                changeData.setDownloadEntity(download)
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemKey(entity: VGameItemData): String {
        // The gameId is used as the item's key.
        return entity.downloadEntity.gameId
    }

    override fun getItemCount(): Int {
        return displayItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeRecentVGameItemViewHolder {
        // The view is inflated with attachToRoot false so the RecyclerView can attach it, and the
        // holder gets the adapter's presenter for its click handlers.
        return HomeRecentVGameItemViewHolder(
            binding = ItemHomeVgameRefactorBinding.inflate(parent.layoutInflaterOf(), parent, false),childEventHelper)
    }

    override fun onBindViewHolder(holder: HomeRecentVGameItemViewHolder, position: Int) {
        val entity = displayItems[position]
        holder.bind(entity)
    }
}
