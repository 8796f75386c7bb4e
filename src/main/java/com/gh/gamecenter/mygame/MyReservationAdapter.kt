/*
 * Shows the user's reserved games as a list that ends in one loading footer, and can switch into a
 * multi-select mode for either batch cancelling reservations or turning on Wi-Fi auto download.
 * The fragment calls setMode with a UiState, and that value decides how each row binds and what a
 * tap on a row does. Picks are kept in selectedGames and shared between the row click handlers and
 * the all-select popup, whose confirm button sends the chosen set to the view model. Cancel
 * dialogs, download buttons and exposure events are bound row by row in onBindViewHolder.
 */
package com.gh.gamecenter.mygame

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import app.analytics.EventLogUtils
import app.analytics.ReservationHelper
import app.download8.GameDownloadViews
import app.exposure.ExposureLookup
import app.install.GameItemViewHolder
import app.paging.BaseListAdapter
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.getOrNull
import app.tracking.getStringRes
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.setDrawables
import app.ui.widget.DrawableFactory
import app.utils.DensityUtils
import com.gh.common.util.StringUtils
import app.utils.ToastUtils2
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.ItemFollowedGameBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.mygame.MyReservationFragment.UiState.MyGameStateAutoDownload
import com.gh.gamecenter.mygame.MyReservationFragment.UiState.MyGameStateBatchCancel
import com.gh.gamecenter.mygame.MyReservationFragment.UiState.MyGameStateIdle
import com.fenvifen.view.CheckableImageView
import game.GameAndPosition
import popup.ReserveAllSelectPop
import popup.ReserveAllSelectPop.ReserveAllSelectListener
import popup.ReservePop
import ui.events.CancelListener
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import viewholder.GameItemHolder

internal class MyReservationAdapter(context: Context, var mViewModel: MyReservationViewModel) :
    BaseListAdapter<GameEntity>(context), ExposureLookup {
    /**
     * The current UiState; Idle means normal browsing and any other value means select mode. Only
     * setMode changes it, and a change also clears the selection and rebinds every row.
     */
    private var mode: MyReservationFragment.UiState = MyGameStateIdle.INSTANCE

    /**
     * Created on first use, which can come from setMode, styleAllSelectPop, batchCancel or a row
     * click; it reports the selected count and the selectable count as a Pair.
     */
    private val allSelectPop by lazy {
        ReserveAllSelectPop.create(
            mContext,
            object : ReserveAllSelectListener {
                override fun onConfirm() {
                    onSelectionConfirm()

                }

                override fun computeSelection(selectAll: Boolean): Pair<Int, Int> {
                    // The old picks are always dropped first, so unchecking "all" leaves an empty
                    // selection and checking it rebuilds the set from scratch.
                    selectedGames.clear()
                    if (selectAll) {
                        // In auto-download mode only games that support Wi-Fi auto download and
                        // don't have it on yet can be picked, the same rule selectableCount uses,
                        // so a full selection shows as e.g. 3/3 and not 3/5.
                        if (mode == MyGameStateAutoDownload.INSTANCE) {
                            // 筛选未开启的
                            selectedGames.addAll(items.filter { game ->
                                game.hasWifiAutoDownload() && !game.isWifiAutoDownload
                            })
                        } else {
                            selectedGames.addAll(items)
                        }
                    }
                    // Rebinds every game row so each check icon matches the new selection; the
                    // footer is left out.
                    notifyItemRangeChanged(0, items.size)
                    return selectedGames.size to selectableCount
                }

            })
    }
    /**
     * Insertion order is kept. add and remove rely on GameEntity equality, while updateSelectIcon
     * matches by id.
     */
    private val selectedGames: MutableSet<GameEntity> = LinkedHashSet()
    private val title = "(我的预约)"
    private val exposureEvents = SparseArray<ExposureEvent>()
    /**
     * Nothing happens if the mode is unchanged, so calling it again doesn't wipe a selection in
     * progress.
     */
    fun setMode(status: MyReservationFragment.UiState) {
        if (mode != status) {
            selectedGames.clear()
            mode = status
            // Every row rebinds so the edit icon, select icon and card margin follow the new mode.
            notifyItemRangeChanged(0, itemCount)
            if (status == MyGameStateIdle.INSTANCE) {
                allSelectPop.dismiss()
            } else {
                allSelectPop.show(status, mContext)
            }
        }
    }

    /**
     * Only the popup's confirm button calls this; what it does depends on the current mode.
     */
    private fun onSelectionConfirm() {
        if (mode == MyGameStateAutoDownload.INSTANCE) {
            allSelectPop.dismiss()
            // A copy of the set is passed, so clearing selectedGames later (setMode clears it when
            // the state turns Idle) doesn't change what the view model receives.
            mViewModel.updateWifiAutoDownload(true, selectedGames.toSet())
            // The mode is left through the view model, not by calling setMode here, which suggests
            // the fragment sends the new state back through setMode.
            mViewModel.updateUiState(MyGameStateIdle.INSTANCE)
        } else {
            // Batch cancel leaves select mode only if the user confirms the dialog; see
            // batchCancel.
            batchCancel(selectedGames.toSet())
        }
    }

    /**
     * Looks up the event stored for this adapter position in onBindViewHolder.
     */
    override fun findEvent(position: Int): ExposureEvent =  exposureEvents[position]

    override fun findEventList(position: Int) = null

    /**
     * With no items there is also no footer, so an empty list draws nothing at all.
     */
    override fun getItemCount(): Int {
        if (items == null || items.isEmpty()) {
            return 0
        }
        return items.size + 1
    }

    // 101: footer, 2: game item
    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer. Example: 5 games give itemCount 6, so position 5
        // gets type 101 and positions 0 to 4 get type 2.
        return if (position == itemCount - 1) {
            101
        } else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyFollowedGameViewHolder) {
            // Safe to index because the footer is the only position past the items, and it gets a
            // different holder type.
            val entity: GameEntity = items[position]!!
            val binding = holder.binding
            // Background and text colors are set on every bind, so a recycled row always uses the
            // current theme resources.
            binding.root.setBackground(getDrawableWithContext(R.drawable.reuse_listview_item_style, binding.root!!.context))
            listOf(binding.forumTv, binding.trendsTv, binding.commentsTv).forEach { view: TextView ->
                view.setTextColor(getColorWithContext(R.color.text_secondary, mContext))
            }
            val includeBinding = binding.gameItemIncluded
            includeBinding.root.background = null
            includeBinding.gameKaifuType.setBackgroundColor(getColorWithContext(R.color.primary_theme, includeBinding.root.context))

            includeBinding.gameName.setTextColor(getColorWithContext(R.color.text_primary, includeBinding.root.context))
            includeBinding.gameDes.setTextColor(getColorWithContext(R.color.text_tertiary, includeBinding.root.context))
            includeBinding.recommendStarPref.setTextColor(getColorWithContext(R.color.text_tertiary, includeBinding.root.context))

            includeBinding.gameIconView.setGame(entity)
            // The score only shows when a game has more than 3 comments. Example: commentCount 4
            // with star 8.5 gives the text "8.5" at 12sp with the rating icon and 8dp of right
            // padding; commentCount 3 gives empty text at 10sp, no icon and no padding.
            includeBinding.gameRating.textSize = if (entity.commentCount > 3) 12f else 10f
            GameDownloadViews.bindGameName(includeBinding.gameName, entity, false)
            GameDownloadViews.bindTestTags(includeBinding.labelList, entity, "")
            val icon = if (entity.commentCount > 3) getDrawableWithContext(
                R.drawable.game_horizontal_rating,
                mContext
            ) else null
            includeBinding.gameRating.setDrawables(icon, null, null)
            includeBinding.gameRating.setPadding(
                0,
                0,
                if (entity.commentCount > 3) dpToPxFloat(8f) else 0,
                0
            )
            includeBinding.gameRating.text =
                if (entity.commentCount > 3) (if (entity.star == 10f) "10" else entity.star.toString()) else ""
            includeBinding.gameRating.setTextColor(if (entity.commentCount > 3) getColorWithContext(R.color.text_theme, mContext) else getColorWithContext(
                R.color.primary_theme, mContext))
            includeBinding.gameDes.text = entity.des
            includeBinding.recommendStar.rating = entity.star
            GameItemViewHolder.bindSubtitleFull(entity, includeBinding.gameSubtitleTv)

            // The auto-download tip is shown only for games that already have Wi-Fi auto download
            // turned on.
            includeBinding.tvAutoDownloadTips.goneIf(!entity.isWifiAutoDownload)
            includeBinding.ivEdit.goneIf(isSelectMode)
            if (isSelectMode) {
                includeBinding.selectIv.goneIf(false)
                updateSelectIcon(includeBinding.selectIv, entity)
            } else {
                includeBinding.selectIv.goneIf(true)
            }
            if (isSelectMode) {
                // In select mode the card moves from a 92dp to a 120dp start margin to leave room
                // for the check icon; both branches set it, so recycled rows never keep the wrong
                // margin.
                val params = binding.cardContainer.layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    params.marginStart = dpToPxFloat(120f)
                }
                binding.cardContainer.layoutParams = params
            } else {
                val params = binding.cardContainer.layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    params.marginStart = dpToPxFloat(92f)
                }
                binding.cardContainer.layoutParams = params
            }
            holder.bindTagView(entity)
            holder.bindActions(entity, title, "预约Tab", "预约Tab_新")
            // 曝光逻辑
            val event = ExposureEvent.createEvent(entity,
                listOf(ExposureSource("我的游戏", "预约")))
            // The event is stored by adapter position so findEvent can return it later; a rebind
            // replaces the old entry at that position.
            exposureEvents.append(position, event)

            // 游戏按钮，状态，进度条
            val downloadViewHolder = GameItemHolder(binding.gameItemIncluded!!.root)

            downloadViewHolder.downloadButton = includeBinding.downloadBtn
            downloadViewHolder.subtitleView = includeBinding.gameDes
            downloadViewHolder.lottieView = includeBinding!!.downloadTipsLottie
            downloadViewHolder.tagView = includeBinding.multiVersionDownloadTv
            downloadViewHolder.badgeView = includeBinding.gameRating
            downloadViewHolder.overlayView = includeBinding.recommendContainer
            downloadViewHolder.imageView = includeBinding.recommendIv
            downloadViewHolder.descView = includeBinding.recommendTv
            downloadViewHolder.maskView = includeBinding.recommendStarInfo
            DownloadItemUtils.bindHolderByAction(downloadViewHolder, entity)


            holder.itemView.setOnClickListener {
                val entryFrom = "游戏详情"
                EventLogUtils.logAppointmentGameCardClick(entryFrom, entity.id, entity.name ?: "")
                // Idle mode opens the game detail page. In batch-cancel mode any game can be
                // toggled, but in auto-download mode only games that support it and don't have it
                // on yet can be.
                if (mode == MyGameStateIdle.INSTANCE) {
                    GameDetailActivity.startGameDetailActivity(
                        mContext,
                        entity.id,
                        title,
                        event
                    )
                } else if (mode == MyGameStateBatchCancel.INSTANCE || (entity.hasWifiAutoDownload() && !entity.isWifiAutoDownload)) {
                    val binding = holder.binding
                    val selectIv = binding.gameItemIncluded.selectIv
                    // If the icon is disabled, the tap does nothing. Otherwise the icon toggles,
                    // the set changes to match, and the popup count is refreshed.
                    if (selectIv.isEnabled) {
                        selectIv.toggle()
                        if (selectIv.isChecked) {
                            selectedGames.add(entity)
                        } else {
                            selectedGames.remove(entity)
                        }
                        updateSelectIcon(selectIv, entity)
                        allSelectPop.updateSelection(selectedGames.size, selectableCount)
                    }
                } else {
                    // In auto-download mode a row that can't be picked shows a toast explaining
                    // why: either auto download is already on, or the game doesn't support it.
                    val tip =
                        if (entity.isWifiAutoDownload) R.string.has_enabled_for_auto_download_in_wifi else R.string.not_support_auto_download_in_wifi
                    ToastUtils2.showToast(getStringRes(tip))
                }
            }

            // A game still in the appointment state gets a download button that opens the
            // cancel-reservation dialog instead of starting a download.
            if ("appointment" == entity.downloadStatus2) {
                holder.binding!!.gameItemIncluded!!.downloadBtn.setOnClickListener {
                    cancelReservation(
                        entity
                    )
                }
            } else {
                val downloadBtn = holder.binding!!.gameItemIncluded!!.downloadBtn
                val entryFrom = title
                val entryFromDetail = StringUtils.buildString(entryFrom, ":", entity.name)
                // 下载
                DownloadItemUtils.setupDownloadClick(mContext, downloadBtn, entity, entryFrom, "其他", entryFromDetail, event) {
                    // After a download click, this row is refreshed through the adapter.
                    DownloadItemUtils.notifyAdapterItem(holder, this)
                }
            }
            // Set on every bind so the button keeps a 9dp top margin.
            setDownloadButtonMargin(binding)
            binding.gameItemIncluded.ivEdit.setOnClickListener {
                // The edit icon opens a popup for this single game, offering to cancel its
                // reservation or turn its Wi-Fi auto download on or off.
                val pop =
                    ReservePop.create(entity, mContext, object : ReservePop.ReserveListener {
                        override fun cancelReserve() {
                            cancelReservation(entity)
                        }

                        override fun setWifiAutoDownload(enabled: Boolean) {
                            mViewModel.updateWifiAutoDownload(
                                enabled,
                                setOf(entity)
                            )
                        }

                    })
                pop.showAsDropDown(binding.gameItemIncluded.ivEdit)
            }
        } else if (holder is ProgressStateView) {
            // The footer shows loading, network-error-with-retry or end-of-list, based on the
            // adapter's current flags.
            holder.resetPadding()
            holder.bindWithRetry(
                mViewModel,
                isLoading,
                isNetworkError,
                isOver
            )
        }
    }

    /**
     * Receives a snapshot copy of the selection. An analytics event is logged once per game for
     * each dialog action: shown, confirm, keep and close.
     */
    private fun batchCancel(games: Set<GameEntity>) {
        for (game in games) {
            SensorsBridge.trackCancelAppointmentDialogShow(game.id, game.name ?: "", game.packageName ?: "")
        }

        ReservationHelper.showCancelDialogWithListeners(mContext,
            null, {
                for (game in games) {
                    SensorsBridge.trackCancelAppointmentDialogClick(game.id, game.name ?: "",
                        game.packageName ?: "", "确定取消")
                }
                // Only confirming removes the games and leaves select mode; choosing to keep them
                // or closing the dialog leaves the selection and popup as they were.
                mViewModel.removeReservations(games)
                if (allSelectPop.isShowing) {
                    allSelectPop.dismiss()
                }
                mViewModel.updateUiState(MyGameStateIdle.INSTANCE)
            }, object : CancelListener {
                override fun onCancel() {
                    for (game in games) {
                        SensorsBridge.trackCancelAppointmentDialogClick(game.id, game.name ?: "",
                            game.packageName ?: "", "暂不取消")
                    }
                }
            }, {
                for (game in games) {
                    SensorsBridge.trackCancelAppointmentDialogClick(game.id, game.name ?: "",
                        game.packageName ?: "", "关闭弹窗")
                }
            })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // 2: game item, otherwise footer
        if (viewType == 2) {
            val binding = ItemFollowedGameBinding.bind(
                inflater.inflate(
                    R.layout.item_followed_game,
                    parent,
                    false
                )
            )
            holder = MyFollowedGameViewHolder(binding)
        } else {
            val view = inflater.inflate(R.layout.refresh_footerview, parent, false)
            holder = ProgressStateView(view)
        }
        return holder
    }

    /**
     * Applies theme colors and drawables to the all-select popup. Reading its binding creates the
     * popup if it doesn't exist yet.
     */
    fun styleAllSelectPop() {
        val binding = allSelectPop.binding
        binding.apply {
            cbAll.setButtonDrawable(R.drawable.selector_kaifu_report)
            cbAll.setTextColor(getColorWithContext(R.color.text_primary, mContext))
            tvNumber.setTextColor(getColorWithContext(R.color.text_theme, mContext))
            tvNumber.setBackground(getDrawableWithContext(R.drawable.bg_common_button_fill_gradient_blue, mContext))
            tvSubmit.setTextColor(getColorWithContext(R.color.text_aw_primary, mContext))
            root.setBackgroundColor(getColorWithContext(R.color.ui_surface, mContext))
            vLine.setBackgroundColor(getColorWithContext(R.color.ui_divider, mContext))
        }
    }

    private val isSelectMode: Boolean
        get() = mode != MyGameStateIdle.INSTANCE

    /**
     * In batch-cancel mode the icon just shows whether the game is picked. In auto-download mode
     * it shows one of three states: not supported, already on, or a checkable selector showing the
     * current pick.
     */
    private fun updateSelectIcon(view: CheckableImageView, entity: GameEntity) {
        val isBatchCancel = mode == MyGameStateBatchCancel.INSTANCE
        if (isBatchCancel) {
            // The match is by id, so a rebound entity that is a different object with the same id
            // still shows as picked.
            view.isChecked = selectedGames.any { (entity.id == it.id) }
            if (selectedGames.any { (entity.id == it.id) }) {
                view.setImageResource(R.drawable.ic_selector_selected)
            } else {
                view.setImageResource(R.drawable.ic_selector_default)
            }

        } else {
            if (!entity.hasWifiAutoDownload()) {
                view.setImageResource(R.drawable.ic_selector_unable)
            } else if (entity.isWifiAutoDownload) {
                view.setImageResource(R.drawable.ic_selector_selected_unable)
            } else {
                view.setImageDrawable(DrawableFactory.createCheckableSelector(mContext))
                view.isChecked = selectedGames.any { (entity.id == it.id) }
            }
        }
    }

    /**
     * Collects every listed game whose package-index key starts with packageName, paired with its
     * adapter position. Positions that fall outside the current items are skipped, so a stale
     * index produces no entries.
     */
    fun getPackageEntries(packageName: String): List<GameAndPosition> {
        val list: MutableList<GameAndPosition> = ArrayList()
        val packageIndex = mViewModel.getPackageIndex()
        for (key in packageIndex.keys) {
            if (key.startsWith(packageName)) {
                val position = packageIndex[key]!!
                val game = items?.getOrNull(position)
                if (game != null) {
                    list.add(GameAndPosition(game, position))
                }
            }
        }
        return list
    }

    /**
     * The total shown in the popup. Example in auto-download mode: 5 games, of which 2 support
     * auto download and 1 of those already has it on, gives 1; in batch-cancel mode the same list
     * gives 5.
     */
    private val selectableCount: Int
        get() {
            return if (mode == MyGameStateAutoDownload.INSTANCE) {
                // 筛选未开启的
                val selectable = items.count { game ->
                    game.hasWifiAutoDownload() && !game.isWifiAutoDownload
                }
                return selectable
            } else {
                items.size
            }
        }

    private fun setDownloadButtonMargin(binding: ItemFollowedGameBinding) {
        (binding.gameItemIncluded!!.downloadBtn.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            DensityUtils.dpToPx(9f)
    }

    /**
     * For each row that matches the package, the entry for the reported platform is removed from
     * entryMap only if the game name also matches. Every matching position is still redrawn.
     */
    fun onDownloadStatusChanged(status: EBDownloadStatus) {
        val pairs = getPackageEntries(status.packageName)
        for (pair: GameAndPosition in pairs) {
            if (pair.game != null) {

                if (pair.game?.name == status.name) {
                    pair.game?.entryMap?.remove(status.platform)
                }
            }
            notifyItemChanged(pair.position)
        }
    }

    /**
     * Cancels one game's reservation from its download button or edit popup. Only confirming
     * removes it; closing the dialog just logs the action.
     */
    private fun cancelReservation(entity: GameEntity) {
        val from = "按钮"
        EventLogUtils.logAppointmentGameCardClick(from, entity.id, entity.name ?: "")
        ReservationHelper.showCancelDialogWithListeners(mContext, entity, {
            EventLogUtils.logCancelAppointmentDialogClick("确定取消", entity.id, entity.name ?: "")
            mViewModel.removeReservation(entity)
        }, object : CancelListener {
            override fun onCancel() {
                EventLogUtils.logCancelAppointmentDialogClick("关闭弹窗", entity.id, entity.name ?: "")
            }
        }, null)

    }
}
