/*
 * Shows played games in a RecyclerView, with an optional usage-stats permission toggle row at the
 * top, one row per game, and a footer that reflects loading state. setListData prepares incoming
 * data first. It inserts or removes a placeholder GameEntity with an empty id that stands for the
 * toggle row, attaches any stored download entity to each game, and records a lookup key per game
 * in keyToPosition. onDownloadStatusEvent and onDownloadUpdate later scan those keys to find which
 * rows to redraw when download changes arrive. Binding a game row wires exposure tracking, the
 * download button, click and long-click handlers, and an uninstalled marker inferred from the
 * button text. isMine switches titles, tracking labels, the options container and whether the
 * toggle row can appear.
 */
package com.gh.gamecenter.mygame

import android.content.Context
import android.os.Build
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableById
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setBusinessNameTag
import com.gh.gamecenter.common.utils.setCompoundDrawables
import app.tracking.setSwitchAnimation
import com.gh.gamecenter.common.utils.visibleIf
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemPlayedGameBinding
import com.gh.gamecenter.databinding.ViewSimpleToggleBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import app.analytics.DialogHelper
import com.gh.download.DownloadManager
import com.gh.download.DownloadEntity
import app.ui.widget.DrawableFactory
import core.AppExecutors
import com.gh.common.exposure.IExposable
import app.utils.NumberFormatter
import ma.SearchLogFormatter
import app.download8.GameDownloadViews as GameInfoHelper
import ui.events.CancelListener
import ui.events.SimpleCallback
import app.analytics.DownloadItemUtils
import viewholder.GameItemHolder
import helper.AnalyticsTracker
import com.gh.common.util.DialogUtils
import usage.UsageStatsHelper

class PlayedGameAdapter(private val mContext: Context,
                        private val mViewModel: PlayedGameViewModel,
                        private val isMine: Boolean) : ListAdapter<GameEntity>(mContext), IExposable {

    /**
     * Maps a key made of the game id, its apk package names joined together and its list index to
     * that row's position. For example, id "g1" with packages "a" and "b" at index 3 gives "g1ab3"
     * -> 3. It is filled by setListData and emptied only by clearPositionCache.
     */
    private val keyToPosition = HashMap<String, Int>()
    private val pageTitle = if (isMine) "我的玩过" else "玩过的游戏"
    /**
     * Exposure events keyed by adapter position, appended each time a game row is bound so
     * getExposureEvent can return the event for that row.
     */
    private val exposureEvents = SparseArray<ExposureEvent>()
    /**
     * Lets the dialog's cancel path log at most once: it is set once the user chooses to open
     * settings or the close is logged, and reset on every toggle click.
     */
    private var permissionRequested = false
    /**
     * Resolved lazily from the context; updateUninstalledText treats a button whose text contains
     * either label as an uninstalled game.
     */
    private val mDownloadText by lazy { mContext.getString(com.gh.gamecenter.R.string.download) }
    private val mTryText by lazy {mContext.getString(com.gh.gamecenter.R.string.attempt)}

    fun clearPositionCache() {
        keyToPosition.clear()
    }

    class MyPlayedGameViewHolder(var binding: ItemPlayedGameBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A non-null serverRemark always hides the label; otherwise a present, unhidden label is
         * shown with either the fixed recommend style or a background built from the label's own
         * color string, and every other case hides it.
         */
        fun bindGame(gameEntity: GameEntity) {
            val lastLabelChina = gameEntity.serverLabel
            if (gameEntity.serverRemark != null) {
                binding.gameItem.serverLabelTv.visibility = View.GONE
                binding.gameItem.serverLabelTv.text = ""
            } else if (lastLabelChina != null && !gameEntity.hideLabel) {
                binding.gameItem.serverLabelTv.visibility = View.VISIBLE
                binding.gameItem.serverLabelTv.text = lastLabelChina.value
                if (gameEntity.isFixedLabelStyle) {
                    binding.gameItem.serverLabelTv.setBackground(getDrawableByIdWithContext(R.drawable.label_recommend, binding.root.context))
                    binding.gameItem.serverLabelTv.setTextColor(getColorByIdWithContext(R.color.text_subtitle, binding.root.context))
                } else {
                    binding.gameItem.serverLabelTv.setBackground(DrawableFactory.createColorStringDrawable(lastLabelChina.color))
                    binding.gameItem.serverLabelTv.setTextColor(getColorByIdWithContext(R.color.white, binding.root.context))
                }
            } else {
                binding.gameItem.serverLabelTv.visibility = View.GONE
            }
            // Asks the name view to measure again after the label next to it may have changed
            // visibility.
            binding.gameItem.gameName.requestLayout()
        }

    }

    class UsageStatsViewHolder(var binding: ViewSimpleToggleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getExposureEvent(position: Int): ExposureEvent {
        return exposureEvents[position]
    }

    override fun getItemCount(): Int {
        // One extra position is reserved for the footer, so 5 entities report 6 items; a null or
        // empty list reports 0, so not even the footer shows.
        return if (mEntityList == null || mEntityList.isEmpty()) 0 else mEntityList.size + 1
    }

    /**
     * The last position is the footer, and position 0 is the toggle row only when the first entity
     * has an empty id, which is the placeholder from setListData. With [placeholder, A, B] the
     * count is 4: 0 is the toggle, 1 and 2 are games, 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            TYPE_FOOTER
        } else if (mEntityList[0].id.isEmpty() && position == 0) {
            TYPE_USAGE_STAT
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyPlayedGameViewHolder) {

            // Adapter positions index mEntityList directly, because the placeholder occupies index
            // 0 whenever the toggle row is present.
            val gameEntity = mEntityList[position]
            holder.bindGame(gameEntity)

            gameEntity.apply {
                // Background, colors and button size are set on every bind because row views are
                // recycled between games.
                holder.binding.gameItem.root.background = getDrawableByIdWithContext(R.drawable.item_game_background, holder.binding.gameItem.root.context)
                holder.binding.gameItem.gameName.setTextColor(getColorByIdWithContext(R.color.text_primary, holder.binding.gameItem.root.context))
                holder.binding.gameItem.gameDes.setTextColor(getColorByIdWithContext(R.color.text_tertiary, holder.binding.gameItem.root.context))
                holder.binding.gameItem.gameInfo.setTextColor(getColorByIdWithContext(R.color.text_tertiary, holder.binding.gameItem.root.context))
                holder.binding.gameItem.downloadBtn.apply {
                    val params = layoutParams
                    params.width = 56F.dpToPx()
                    params.height = 28F.dpToPx()
                    layoutParams = params
                }
                holder.binding.gameItem.gameIcon.displayGameIcon(gameEntity)
                holder.binding.gameItem.gameRating.apply {
                    // The score only appears with more than 3 comments; otherwise text, icon and
                    // end padding are cleared. A star of 10f prints as "10" rather than "10.0".
                    textSize = if (commentCount > 3) 12f else 10f
                    setCompoundDrawables(if (commentCount > 3) getDrawableById(R.drawable.ic_gs_self) else null)
                    setPadding(0, 0, if (commentCount > 3) 8F.dpToPx() else 0, 0)
                    text = if (commentCount > 3) (if (star == 10f) "10" else "$star") else ""
                    setTextColor(getColorByIdWithContext(if (commentCount > 3) R.color.text_descrption else R.color.text_D8D8D8_363636, mContext))
                }
                GameInfoHelper.bindGameName(holder.binding.gameItem.gameName, this, false)
                GameInfoHelper.bindTestTags(holder.binding.gameItem.tagContainer, this, "")

                holder.binding.gameItem.gameDes.text = brief
                holder.binding.gameItem.ratingBar.rating = star

                GameItemViewHolder.applyGameSubtitle(this, holder.binding.gameItem.gameSubtitleTv, null, null, false, null, false, null)
            }

            holder.binding.gameItem.apply {
                // With no play time the tag container is hidden. The placeholder height depends on
                // the description's measured height, so it is set in post, after layout; a 40px
                // description gives 40px plus 8dp.
                if (gameEntity.playedTime == 0L) {
                    // 设置布局间距
                    gameDes.post {
                        val layoutParams = gameDes.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = 8F.dpToPx()
                        gameDes.layoutParams = layoutParams
                        placeholderSpace.apply {
                            val spaceParams = this.layoutParams
                            spaceParams.height = gameDes.height + 8F.dpToPx()
                            this.layoutParams = spaceParams
                        }
                    }

                    tagContainer.visibility = View.GONE
                } else {
                    // 设置布局间距
                    gameDes.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = 5F.dpToPx()
                        layoutParams = params
                    }
                    placeholderSpace.apply {
                        val params = layoutParams
                        params.height = 28F.dpToPx()
                        layoutParams = params
                    }

                    tagContainer.visibility = View.VISIBLE
                    tagContainer.removeAllViews()
                    TextView(mContext).apply {
                        isSingleLine = true
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                        setTextColor(getColorByIdWithContext(R.color.text_subtitle, mContext))
                        text = "游戏时长 ${NumberFormatter.formatDuration(gameEntity.playedTime)}"
                    }.run { tagContainer.addView(this) }
                }
            }

            val trackPageType = if (isMine) "我的游戏" else "玩过的游戏"
            val currentRefer = if (isMine) "玩过" else ""
            // One event is built per bind and shared by the download button and the row click, so
            // both report the same exposure source.
            val exposureEvent = ExposureEvent.createEvent(gameEntity, arrayListOf(ExposureSource(trackPageType, currentRefer)))
            exposureEvents.append(position, exposureEvent)

            DownloadItemUtils.setupDownloadClick(mContext, holder.binding.gameItem.downloadBtn, gameEntity,
                    "($pageTitle)", "其他", SearchLogFormatter.buildString(pageTitle,":", gameEntity.name),
                    exposureEvent, null, null, null) {
                trackButtonClick(gameEntity)
            }

            DownloadItemUtils.bindDownloadHolder(mContext, gameEntity, GameItemHolder(holder.binding.gameItem))
            if (isMine) {
                setBusinessNameTag(holder.binding.gameItem.downloadBtn, "我的游戏")
            }
            // The options container is shown only when the list is not the user's own.
            setViewGoneOrVisible(holder.binding.optionsContainer, !isMine)

            holder.itemView.setOnClickListener { _ -> onItemClick(gameEntity, exposureEvent) }
            // The long click is always consumed because clearRecord returns true.
            holder.itemView.setOnLongClickListener { _ -> clearRecord(holder) }

            // The uninstalled marker is derived from the download button's text, so this check is
            // scheduled after the download holder binding above.
            AppExecutors.ioExecutor().execute { updateUninstalledTextAsync(holder) }

        } else if (holder is UsageStatsViewHolder) {
            // Below API 22 the toggle row is left as inflated; otherwise the switch animation
            // reflects whether usage access is currently granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                holder.binding.hintTv.visibility = View.GONE
                holder.binding.lottieView.setSwitchAnimation(UsageStatsHelper.isUsageStatsGranted())
                holder.binding.lottieView.setOnClickListener { onUsageStatsClick(it) }
            }
        } else if (holder is FooterViewHolder) {
            holder.resetPadding()
            // The footer state comes from the base list's loading, network-error and end-of-list
            // flags, and mViewModel is passed for retry.
            holder.bindWithRetry(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
            holder.hintView.setTextColor(getColorByIdWithContext(R.color.text_tertiary, mContext))
        }
    }

    private fun clearRecord(holder: RecyclerView.ViewHolder): Boolean {
        // bindingAdapterPosition is -1 when the holder no longer maps to a position, and then
        // nothing is shown.
        val position = (holder as MyPlayedGameViewHolder).bindingAdapterPosition
        if (position != -1) {
            val game = mEntityList[position]
            AnalyticsTracker.trackRecordClear(game.id, game.name ?: "")
            // Only the confirm path asks the view model to remove the game; cancel and dismiss
            // only log tracking actions, and the listener recolors the confirm button.
            app.tracking.DialogHelper.buildAlertDialog(mContext, "清除记录", "清除后将不再展示游戏记录和游玩时长，确定清除记录吗？",
                    "确定清除", "暂不清除", confirmClickCallback = {
                AnalyticsTracker.trackDialogAction("确定清除", game.id, game.name ?: "")
                mViewModel.removeGame(game)
            }, cancelClickCallback = {
                AnalyticsTracker.trackDialogAction("暂不清除", game.id, game.name ?: "")

            }, config = app.tracking.DialogHelper.DialogConfig(titleCentered = true, contentCentered = true),
                    listener = { it.confirmButton.setTextColor(getColorByIdWithContext(R.color.theme_font, mContext)) })?.apply {
                dialog.setOnDismissListener { AnalyticsTracker.trackDialogAction("暂不清除", game.id, game.name ?: "") }
            }
        }
        return true
    }

    private fun updateUninstalledTextAsync(holder: RecyclerView.ViewHolder) {
        // Moves the text check onto the io executor.
        AppExecutors.ioExecutor().execute { updateUninstalledText(holder) }
    }

    private fun updateUninstalledText(holder: RecyclerView.ViewHolder) {
        // Any exception, including a failed cast, is swallowed, so a failed check leaves the
        // marker as it was.
        try {
            val isInstallText = (holder as MyPlayedGameViewHolder).binding.gameItem.downloadBtn.text
            val isInstall = isInstallText.contains(mDownloadText) || isInstallText.contains(mTryText)
            holder.binding.uninstalledTv.visibleIf(isInstall)
        } catch (e: Throwable) {
        }
    }

    private fun onItemClick(gameEntity: GameEntity, exposureEvent: ExposureEvent) {
        AnalyticsTracker.trackClick("游戏详情", gameEntity.id, gameEntity.name ?: "")
        // The page title is passed wrapped in parentheses, the same form used for the download
        // button's source.
        GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id, "($pageTitle)", exposureEvent)
    }

    private fun trackButtonClick(gameEntity: GameEntity) {
        val actionName = "按钮"
        AnalyticsTracker.trackClick(actionName, gameEntity.id, gameEntity.name ?: "")
    }

    private fun onUsageStatsClick(view: View) {
        // Cleared on every click so the cancel path may log again for this new dialog.
        permissionRequested = false
        AnalyticsTracker.trackUsageStatsClick()
        // The dialog only appears when usage access is not yet granted; a click while granted only
        // logs the click.
        if (!UsageStatsHelper.isUsageStatsGranted()) {
            DialogHelper.showUsageStatsDialog(mContext, object : SimpleCallback{
                override fun onDone() {
                    AnalyticsTracker.trackDialogEvent("去开启")
                    permissionRequested = true
                    // Opens the permission request with request code 233.
                    UsageStatsHelper.requestPermission(mContext, 233)
                }
            }, object : CancelListener{
                override fun onCancel() {
                    // After the user chose to open settings, a later cancel is not logged as
                    // closing the dialog.
                    if (!permissionRequested) {
                        AnalyticsTracker.trackDialogEvent("关闭弹窗")
                        permissionRequested = true
                    }
                }

            })
        }
    }

    /**
     * All three are required: the user's own list, API 22 or newer, and usage access not yet
     * granted.
     */
    fun shouldShowUsageStats(): Boolean {
        return (isMine && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                && !UsageStatsHelper.isUsageStatsGranted())
    }

    override fun setListData(data: MutableList<GameEntity>?) {
        // The caller's list is modified in place. The placeholder is added at the front only if
        // the front entry is a real game, and removed only if it is a placeholder, so repeated
        // calls never stack placeholders.
        if (data != null
                && data.isNotEmpty()) {
            if (shouldShowUsageStats()) {
                if (data[0].id.isNotEmpty()) {
                    data.add(0, GameEntity())
                }
            } else {
                // 移除 TYPE_USAGE_STAT
                if (data[0].id.isEmpty()) {
                    data.remove(data[0])
                }
            }
        }

        if (data != null) {
            for ((index, game) in data.withIndex()) {
                val lastLabel = game.apk
                // Only the first apk's url is used to look up an existing download entity.
                if (lastLabel.size > 0
                        && !lastLabel[0].url.isNullOrEmpty()) {
                    game.downloadEntity = DownloadManager.getInstance(mContext).findEntity(lastLabel[0].url)
                }
                val duplicatedKey = game.id + lastLabel.joinToString("") { it.packageName }
                // Appending the index keeps keys distinct when two entries share the same id and
                // packages.
                keyToPosition[duplicatedKey + index] = index
            }
        }
        // The base adapter stores the prepared list after the placeholder and keys are settled.
        super.setListData(data)
    }

    override fun getExposureEvents(position: Int): List<ExposureEvent>? {
        // need no implementation
        return null
    }

    fun onDownloadStatusEvent(status: EBDownloadStatus) {
        keyToPosition.keys.forEach {
            // Matching is by substring on both the package name and game id, so every key
            // containing both is refreshed.
            if (it.contains(status.packageName) && it.contains(status.gameId)) {
                val position = keyToPosition[it]
                // Checking against the list size keeps a key that outlived a shorter list from
                // indexing past its end.
                if (position != null && mEntityList != null && position < mEntityList.size) {
                    // The entry for the event's platform is dropped from the game's entry map
                    // before the row is redrawn.
                    mEntityList[position].entryMap.remove(status.platform)
                    notifyItemChanged(position)
                }
            }
        }
    }

    fun onDownloadUpdate(download: DownloadEntity) {
        keyToPosition.keys.forEach {
            if (it.contains(download.packageName) &&
                    it.contains(download.gameId)) {
                val position = keyToPosition[it]
                if (position != null && mEntityList != null && position < mEntityList.size) {
                    val entryMap = mEntityList[position].entryMap
                    // Stores the download under its platform in the game's entry map, replacing
                    // any earlier entry, and then redraws the row.
                    entryMap[download.platform] = download
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // Any view type other than the game item or the toggle row gets the footer holder.
        when (viewType) {
            TYPE_ITEM -> {
                val binding = ItemPlayedGameBinding.inflate(parent.getLayoutInflater(), parent, false)
                holder = MyPlayedGameViewHolder(binding)
            }
            TYPE_USAGE_STAT -> {
                val binding = ViewSimpleToggleBinding.inflate(parent.getLayoutInflater(), parent, false)
                holder = UsageStatsViewHolder(binding)
            }
            else -> {
                val view = mLayoutInflater.inflate(R.layout.footer_view, parent, false)
                holder = FooterViewHolder(view)
            }
        }
        return holder
    }

    fun refresh() {
        // Re-running setListData on the current list adds or drops the toggle placeholder after
        // the permission state changes, and writes the key map again.
        val data = mEntityList
        setListData(data)
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val TYPE_USAGE_STAT = 102
        private const val TYPE_FOOTER = 101
        private const val TYPE_ITEM = 2
    }
}
