/*
 * Shows the games of a SubjectDataSource as a horizontal list. setData must run before any binding
 * or size query: it stores the lateinit source and passes subject.data to setItems. layoutMode is
 * read from the subject's expandAll flag, and it decides the item count, the click tracking, the
 * item margins, the entrance and location strings, and whether the download button is wired up.
 * The notify methods find rows in subject.data by package name or game id and refresh only that
 * row.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import channel.ChannelProvider
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.utils.dimenPixelSize
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.layoutInflaterOf
import com.gh.gamecenter.databinding.GameHorizontalItemCustomBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import game.horizontal.GameHorizontalSimpleItemViewHolder
import com.gh.gamecenter.home.custom.viewholder.CustomGameHorizontalItemViewHolder
import datasource.SubjectDataSource
import event.GameChangeEvent
import helper.AnalyticsTracker
import helper.ClickTracker
import helper.GameItemHelper
import pageconfig.PageConfigure
import app.analytics.GameRouter
import text.TextBuilder
import tracker.GameDetailTracker

class CustomGameHorizontalAdapter(
    context: Context,
    val pageConfigure: PageConfigure
) : CustomBaseChildAdapter<GameEntity, CustomGameHorizontalItemViewHolder>(context) {

    /**
     * The dimension is read only on first access, so no resources are touched before a bind needs
     * the padding.
     */
    private val horizontalPaddingLazy = lazy { dimenPixelSize(R.dimen.game_detail_item_horizontal_padding) }
    private val horizontalPadding by horizontalPaddingLazy

    /**
     * Indexed by adapter position; a missing or short list gives a null exposure event for that
     * row.
     */
    var exposureEvents: ArrayList<ExposureEvent>? = null
    var selectedGame: GameEntity?= null
    /**
     * subjectEntity and layoutMode both read this, so calling them before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _data: SubjectDataSource
    private val subjectEntity: SubjectEntity
        get() = _data.subject
    /**
     * Recomputed on every access, so a change to the subject's expandAll flag applies on the next
     * call without a rebind.
     */
    val layoutMode: ListLayoutMode
        get() = when {
            subjectEntity.expandAll -> ListLayoutMode.Expanded // 展开全部
            else -> ListLayoutMode.Subject // 限制显示数量
        }

    var moduleName = ""
    var moduleId = ""
    var positionName = ""

    override fun getItemCount(): Int {
        val list = items
        return when (layoutMode) {
            ListLayoutMode.Detail -> list.size
            // The list is capped at 4 or 8 rows: 3 games show 3, 6 games show 4, and 10 games show
            // 8.
            ListLayoutMode.Subject -> when {
                list.size < 4 -> list.size
                list.size < 8 -> 4
                else -> 8
            }

            ListLayoutMode.Expanded -> list.size
        }
    }

    /**
     * Logging runs only in Detail mode. Redirect games open their link instead of the detail page.
     * Otherwise the detail page gets the exposure event stored at the same position, or null.
     */
    private fun onItemClick(data: GameEntity, entranceResult: String, position: Int, view: View) {
        if (layoutMode == ListLayoutMode.Detail) {
            ClickTracker.logClick(context, positionName, "游戏详情", data.name)
            AnalyticsTracker.logModuleClick(moduleName, moduleId, "game", data.name ?: "")
            GameDetailTracker.logGameClick(
                moduleId,
                moduleName,
                ChannelProvider.current().pageName,
                ChannelProvider.current().pageId,
                ChannelProvider.current().pageType,
                ChannelProvider.previous().pageName,
                ChannelProvider.previous().pageId,
                ChannelProvider.previous().pageType,
                selectedGame?.title ?: "",
                selectedGame?.category ?: "",
                data.id,
                data.name ?: "",
                data.category
            )
        }
        if (data.isRedirectGame) {
            GameRouter.openLink(data.redirectId, data.redirectType)
        }else {
            GameDetailActivity.start(
                context,
                data.id,
                entranceResult,
                exposureEvents?.getOrNull(position)
            )
        }
    }

    fun setData(data: SubjectDataSource) {
        this._data = data
        setItems(data.subject.data)
    }


    /**
     * Row indexes come from subject.data, which setData also hands to setItems. The return leaves
     * the whole function, so only the first game whose APK matches is refreshed.
     */
    fun notifyPackageChanged(packageName: String) {
        subjectEntity.data?.forEachIndexed { index, it ->
            it.apks.forEach {
                if (it.packageName == packageName) {
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }

    /**
     * A null event refreshes every row. Otherwise only the first game whose id matches is
     * refreshed.
     */
    fun notifyGameChanged(gameChangeEvent: GameChangeEvent?) {
        if (gameChangeEvent == null) {
            notifyDataSetChanged()
        } else {
            subjectEntity.data?.forEachIndexed { index, it ->
                if (gameChangeEvent.getGameId() == it.id) {
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CustomGameHorizontalItemViewHolder, position: Int) {
        val root = holder.binding.root
        val params = root.layoutParams as RecyclerView.LayoutParams
        // When a module name is set, each item sizes to its content; otherwise it fills the
        // RecyclerView's width.
        params.width = if (moduleName.isNotBlank()) {
            RecyclerView.LayoutParams.WRAP_CONTENT
        } else RecyclerView.LayoutParams.MATCH_PARENT
        if (layoutMode == ListLayoutMode.Detail) {
            // In Detail mode the first item gets the side padding on its left and the others 8dp.
            // The last item gets the side padding on its right, so the row is inset at both ends.
            params.leftMargin = if (position == 0) horizontalPadding else dpToPx(8f)
            params.rightMargin = if (position == itemCount - 1) horizontalPadding else dpToPx(0f)
        }
        root.layoutParams = params
        val gameEntity = getItem(position)
        val binding = holder.binding.simpleGameContainer
        binding.gameIcon.displayGameIcon(gameEntity)
        GameHorizontalSimpleItemViewHolder.bindText(
            binding.gameName,
            gameEntity.name
        )
        goneIf(
            binding.downloadBtn,
            !(subjectEntity.showDownload)
        )
        // When the download button takes space, the name is held to one line; otherwise it may use
        // two.
        binding.gameName.maxLines = if (subjectEntity.showDownload) 1 else 2
        holder.bindGame(gameEntity, subjectEntity, false,false)

        // The position is written 1-based, so the row at position 0 is reported as [1].
        val entranceResult = when (layoutMode) {
            ListLayoutMode.Detail -> TextBuilder.buildString(
                pageConfigure.entrance,
                "+(",
                "游戏详情",
                "[",
                moduleName,
                "]:$positionName[",
                (1 + position).toString(),
                "])"
            )

            else -> TextBuilder.buildString(
                "(游戏-专题:",
                subjectEntity.name,
                "-列表[",
                (1 + position).toString(),
                "])"
            )
        }
        val gameLocation = when (layoutMode) {
            ListLayoutMode.Detail -> TextBuilder.buildString(
                "游戏详情-",
                moduleName,
                "-${positionName}",
                ":",
                gameEntity.name
            )

            else -> TextBuilder.buildString(
                "游戏-专题-",
                subjectEntity.name,
                ":",
                gameEntity.name
            )
        }

        // The listener is set again on every bind, so a recycled view captures the entrance string
        // and position of its current game.
        holder.itemView.setOnClickListener {
            onItemClick(gameEntity, entranceResult, position, it)
        }

        // 下载按钮
        if (subjectEntity.showDownload && layoutMode != ListLayoutMode.Detail) {
            GameItemHelper.bindDownloadButton(
                context, binding.downloadBtn, gameEntity, position, this,
                entranceResult, location = gameLocation,
                exposureEvent = if ((exposureEvents?.size
                        ?: 0) > position
                ) exposureEvents!![position] else null
            )
            // A temporary GameViewHolder is built around this item's download views so the helper
            // can update the button, status and info for this game.
            GameItemHelper.updateDownloadState(
                context,
                gameEntity,
                GameViewHolder(binding.root).apply {
                    gameDownloadBtn = binding.downloadBtn
                    gameDownloadStatus = binding.downloadStatus
                    gameDownloadInfo = binding.downloadInfo
                },
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomGameHorizontalItemViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself; this also gives the
        // root the RecyclerView.LayoutParams that onBindViewHolder casts.
        val binding = GameHorizontalItemCustomBinding.inflate(layoutInflaterOf(parent), parent, false)

        return CustomGameHorizontalItemViewHolder(binding)
    }

    /**
     * Items are keyed by game id, so two entries with the same id share one key.
     */
    override fun getItemKey(t: GameEntity): String {
        return t.id
    }
}
