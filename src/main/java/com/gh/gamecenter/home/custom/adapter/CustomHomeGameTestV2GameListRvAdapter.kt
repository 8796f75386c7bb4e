/*
 * Feeds a RecyclerView of new-game-test rows built from GameDataWrapper items, where each wrapper
 * becomes a spacer, a skeleton placeholder or a game row as chosen by getItemViewType. Game rows
 * get a download button wired through DownloadItemUtils with an exposure event created on each
 * bind. They also get click and long-press handlers that forward to the CommentPresenter and
 * report a SensorsBridge event carrying the page location fields. Package and download events
 * redraw only the rows whose game matches, while updateData swaps the whole list and lets DiffUtil
 * work out the row changes.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.ItemHomeGameTestV2ItemBinding
import com.gh.gamecenter.databinding.ItemHomeGameTestV2ItemSpaceBinding
import com.gh.gamecenter.databinding.ItemHomeGameTestV2PlaceHolderBinding
import com.gh.gamecenter.entity.GameDataWrapper
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.CustomPageTrackData
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.analytics.DownloadItemUtils
import com.gh.download.DownloadEntity
import app.discover.CustomPageExposureExtKt
import home.testv2.GameListViewHolder
import home.testv2.PlaceHolderViewHolder
import home.testv2.SpaceViewHolder
import app.exposure.page.ExposurePage
import app.presenter.CommentPresenter
import com.gh.common.util.StringUtils
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.layoutInflater
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * moduleIndex and trackData are only handed on to the exposure event, while linkText goes into the
 * tracking calls and the exposure source name.
 */
class CustomHomeGameTestV2GameListRvAdapter(
    context: Context,
    private val childEventHelper: CommentPresenter,
    val linkText: String,
    private val pageLocation: PageLocation,
    private val pageConfigure: ExposurePage,
    private val moduleIndex: Int,
    private val trackData: CustomPageTrackData
) :
    CustomBaseChildAdapter<GameDataWrapper, RecyclerView.ViewHolder>(context) {

    /**
     * Used as the exposure source name and as the text of the source string given to the download
     * click.
     */
    val testLabel = "新游开测"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of the displayed list leaves the holder untouched, as does a
        // game row whose wrapper has no gameData; spacer rows get no binding at all.
        val item = getDisplayItems().getOrNull(position) ?: return
        if (holder is GameListViewHolder) {
            val gameData = item.gameData ?: return
            holder.bindGame(gameData)
            bindGameItem(holder, gameData, position)
        } else if (holder is PlaceHolderViewHolder) {
            holder.showSkeleton()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // These view type numbers must match getItemViewType: 0 is a spacer, 1 is a
            // placeholder, and anything else is a game row.
            0 -> SpaceViewHolder(ItemHomeGameTestV2ItemSpaceBinding.inflate(parent.layoutInflater, parent, false))
            1 -> PlaceHolderViewHolder(ItemHomeGameTestV2PlaceHolderBinding.inflate(parent.layoutInflater, parent, false))
            else -> GameListViewHolder(ItemHomeGameTestV2ItemBinding.inflate(parent.layoutInflater, parent, false))
        }
    }

    override fun onPackageEvent(busFour: EBPackage) {
        refreshByPackageName(busFour.packageName)
    }

    override fun onDownloadStatus(status: EBDownloadStatus) {
        val packageName = status.packageName
        refreshByPackageName(packageName)
    }

    private fun bindGameItem(holder: GameListViewHolder, data: GameEntity, position: Int) {
        val exposureEvent = createExposureEvent(data, position)
        // The second part of the source string comes from a string template, so for position 3 it
        // reads "+(新游开测[3])"; the refresh callback redraws just this holder when the download
        // state changes.
        DownloadItemUtils.setupDownloadClick(
            context,
            holder.downloadButton,
            data,
            StringUtils.buildString(testLabel, "+($testLabel[$position])"),
            event = exposureEvent,
            location = StringUtils.buildString("新游开测:", data.name),
            refreshCallback = {
                DownloadItemUtils.notifyAdapterItem(holder, this@CustomHomeGameTestV2GameListRvAdapter)
            }
        )
        // Returning true consumes the long press, so the button's own download click does not also
        // fire for the same touch.
        holder.downloadButton.setOnLongClickListener {
                childEventHelper.onGameLongPressed(position, data)
                SensorsBridge.dialogClose(
                    "自定义页面",
                    linkText,
                    "按钮",
                    pageLocation.bottomTabValue,
                    pageLocation.severalTabPageIdValue,
                    pageLocation.severalTabPageNameValue,
                    pageLocation.tabPositionValue,
                    pageLocation.tabContentValue,
                    pageLocation.pageIdValue,
                    pageLocation.pageNameValue,
                    data.id,
                    data.name?: "",
                )
                true
        }
        DownloadItemUtils.bindHolderWithFlag(context, data, holder, false)

        // A tap anywhere on the row goes to the presenter; the tracking call differs from the
        // long-press one only in its "游戏" element type.
        holder.itemView.setOnClickListener {
            childEventHelper.onGameClicked(position, data)
            SensorsBridge.dialogClose(
                "自定义页面",
                linkText,
                "游戏",
                pageLocation.bottomTabValue,
                pageLocation.severalTabPageIdValue,
                pageLocation.severalTabPageNameValue,
                pageLocation.tabPositionValue,
                pageLocation.tabContentValue,
                pageLocation.pageIdValue,
                pageLocation.pageNameValue,
                data.id,
                data.name?: "",
            )
        }
    }



    /**
     * Every row whose game id equals the download's gameId is redrawn, so a game listed twice
     * refreshes both rows.
     */
    override fun onUpdateEvent(download: DownloadEntity) {
        getDisplayItems().forEachIndexed { index, wrapper ->
            if (wrapper.gameData?.id == download.gameId) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * The return inside the inline forEach leaves the whole method, so only the first row holding
     * an APK with this package name is redrawn; rows without gameData or apkList are skipped.
     */
    private fun refreshByPackageName(packageName: String) {
        getDisplayItems().forEachIndexed { index, wrapper ->
            wrapper.gameData?.apkList?.forEach {
                if (it.packageNameText == packageName) {
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }

    /**
     * A null download forces a redraw of every row; otherwise only the rows with a matching game
     * id change.
     */
    fun updateDownloadState(download: DownloadEntity?) {
        if (download == null) {
            notifyDataSetChanged()
        } else {
            getDisplayItems().forEachIndexed { index, wrapper ->
                if (download.gameId == wrapper.gameData?.id) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The spacer check comes first, so a wrapper flagged as both a spacer and a
            // placeholder is shown as a spacer.
            getDisplayItems()[position].isSpace -> 0
            getDisplayItems()[position].isPlaceHolder -> 1
            else -> 2
        }
    }

    private fun createExposureEvent(data: GameEntity, position: Int): ExposureEvent {
        // time is read as seconds and scaled to milliseconds, and a null time falls back to 0, the
        // epoch. The result is formatted as month.day in the device time zone, giving a source
        // name such as linkText-03.15.
        val date = Date(1000 * (data.time?.time ?: 0L))
        val dataString = SimpleDateFormat("MM.dd", Locale.CHINA).format(date)
        data.exposureEvent = CustomPageExposureExtKt.createExposureEvent(data,
            listOf(ExposureSource(testLabel, "$linkText-$dataString")),
            pageConfigure.exposureSources,
            position,
            moduleIndex,
            trackData
        )
        // The event is stored on the entity just above, so the non-null assertion reads back the
        // value that was just assigned.
        return data.exposureEvent!!
    }

    fun updateData(gameList: List<GameDataWrapper>) {
        // The old rows are copied before the backing list is cleared, because the diff callback
        // below still has to compare against them.
        val originalItems = ArrayList(getDisplayItems())
        getItems().clear()
        getItems().addAll(gameList)

        // The false argument turns move detection off, so reordered rows are dispatched as
        // removals plus insertions.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // Rows count as the same item when their wrapper index matches, so a row keeps its
            // identity even when the game shown in it changes.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return originalItems[oldItemPosition].index == gameList[newItemPosition].index
            }

            // Contents match only when both flags, the game id and the game name are all equal; a
            // change in any one of them rebinds the row.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return originalItems[oldItemPosition].isSpace == gameList[newItemPosition].isSpace &&
                        originalItems[oldItemPosition].isPlaceHolder == gameList[newItemPosition].isPlaceHolder &&
                        originalItems[oldItemPosition].gameData?.id == gameList[newItemPosition].gameData?.id &&
                        originalItems[oldItemPosition].gameData?.name == (gameList[newItemPosition].gameData?.name ?: null)
            }

            override fun getOldListSize(): Int {
                return originalItems.size
            }

            override fun getNewListSize(): Int {
                return gameList.size
            }
        }, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
