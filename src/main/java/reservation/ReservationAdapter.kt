/*
 * Shows a reservation list in a RecyclerView with four kinds of row: section heads,
 * expand/collapse rows, game rows and per-section loading footers. It also drives multi-select
 * modes for batch cancelling and Wi-Fi auto download. Rows come from ReservationGameItemData lists
 * submitted through ListAdapter, and each bind reads the current selectionMode and selectedGames,
 * so any change to either is followed by a range rebind. The row click handler, the select-all
 * popup, updateSelectIcon and countSelectableItems share one eligibility test: the game supports
 * Wi-Fi auto download and has not enabled it yet. Paging is pulled from the view model by
 * checkLoadMore whenever a footer becomes the last visible row, both after scrolls and after each
 * submitted list commits.
 */
package reservation

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CommentUtils
import app.analytics.DownloadItemUtils
import app.analytics.EventLogUtils
import app.analytics.ReservationHelper
import app.install.GameItemViewHolder
import app.navigation.SellingPointBinder
import app.paging.LoadState
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.getStringRes
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setDrawableEnd
import app.tracking.setVisibleOrHide
import app.tracking.setVisibleOrHide
import app.ui.widget.DrawableFactory
import app.utils.ToastUtils2
import com.gh.common.util.StringUtils
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemAlvoZaGameBinding
import com.gh.gamecenter.databinding.ItemAlvoZaReservationHeadBinding
import com.gh.gamecenter.databinding.ItemAlvoZaReservationMoreBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.mygame.MyReservationFragment
import com.fenvifen.view.CheckableImageView
import game.GameAndPosition
import app.installed.InstalledAdapter
import com.therouter.TheRouter
import popup.ReserveAllSelectPop
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import ui.events.CancelListener
import viewholder.GameItemHolder

/**
 * Binds ReservationGameItemData rows and keeps the selection state that game rows, the select-all
 * popup and the batch actions all read; view-model calls carry every data change, and this adapter
 * only reflects their results once a new list is submitted.
 */
class ReservationAdapter(
    val context: Context,
    val viewModel: ReservationViewModel,
) : ListAdapter<ReservationGameItemData, RecyclerView.ViewHolder>(createDiffCallback()) {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; the order of
     * the flag checks decides which type a row gets.
     */
    companion object {
        const val TYPE_HEAD = 0
        const val TYPE_GAME = 1
        const val TYPE_MORE = 2
        const val TYPE_FOOTER = 3

        /**
         * Builds a fresh ItemDiffCallback for the ListAdapter constructor, which needs it before
         * any instance state exists.
         */
        fun createDiffCallback(): DiffUtil.ItemCallback<ReservationGameItemData> {
            return ItemDiffCallback()
        }

        class ItemDiffCallback : DiffUtil.ItemCallback<ReservationGameItemData>() {
            /**
             * Row identity is left entirely to isSameItem, so DiffUtil treats rows as moved or
             * kept only as that method decides.
             */
            override fun areItemsTheSame(
                oldItem: ReservationGameItemData,
                newItem: ReservationGameItemData,
            ): Boolean = oldItem.isSameItem(newItem)

            /**
             * Contents are compared only through hasSameFlags; a row whose flags match is not
             * rebound by the diff, so other visible changes need an explicit notify from this
             * adapter.
             */
            override fun areContentsTheSame(
                oldItem: ReservationGameItemData,
                newItem: ReservationGameItemData,
            ): Boolean = oldItem.hasSameFlags(newItem)
        }
    }

    // 管理状态
    @JvmField
    var selectionMode: MyReservationFragment.UiState = MyReservationFragment.UiState.MyGameStateIdle.INSTANCE

    /**
     * Games picked in the current selection mode; cleared on every mode change and rebuilt by
     * computeSelection, then read by updateSelectIcon (matched by id) and passed as a copy to the
     * batch actions.
     */
    val selectedGames: MutableSet<GameEntity> = mutableSetOf()

    // 确认全选弹窗
    val popupDialog by lazy {
        // Created lazily on first access, so merely building the adapter never creates the popup;
        // onConfirm routes to confirmSelectedCancellation, which branches on the current
        // selectionMode.
        ReserveAllSelectPop.create(context, object : ReserveAllSelectPop.ReserveAllSelectListener {
            override fun onConfirm() {
                confirmSelectedCancellation()
            }

            // Rebuilds the selection from scratch. In MyGameStateAutoDownload mode, select-all
            // takes only games that support Wi-Fi auto download and have not enabled it yet.
            // Returns (selected count, selectable count), which uses the same filter through
            // countSelectableItems.
            override fun computeSelection(isAllSelected: Boolean): Pair<Int, Int> {
                selectedGames.clear()

                if (isAllSelected) {
                    if (selectionMode == MyReservationFragment.UiState.MyGameStateAutoDownload.INSTANCE) {
                        selectedGames.addAll(
                            currentList.mapNotNull { it.gameEntity }
                                .filter { it.hasWifiAutoDownload() && !it.isWifiAutoDownload }
                        )
                    } else {
                        selectedGames.addAll(currentList.mapNotNull { it.gameEntity })
                    }
                }

                // Rebinds every row so each select icon picks up the rebuilt selection; without it
                // the checkmarks on screen would keep their old state.
                notifyItemRangeChanged(0, currentList.size)

                return Pair(selectedGames.size, countSelectableItems())
            }

        })
    }

    /**
     * Each scroll event re-checks whether a footer is the last visible row, which is how paging is
     * triggered while the user scrolls.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            checkLoadMore(recyclerView)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Paired with the removal in onDetachedFromRecyclerView so the listener is registered once
        // per attached RecyclerView and does not outlive the attachment.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position falls back to TYPE_GAME instead of throwing; the checks below
        // run head, more, footer in that order, so a row carrying several flags takes the first
        // match.
        val item = currentList.getOrNull(position) ?: return TYPE_GAME
        return when {
            item.isHead -> TYPE_HEAD
            item.isMore -> TYPE_MORE
            item.isFooter -> TYPE_FOOTER
            else -> TYPE_GAME
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEAD -> {
                ReservationHeadViewHolder(
                    ItemAlvoZaReservationHeadBinding.inflate(parent.layoutInflaterOf(), parent, false)
                )
            }

            TYPE_MORE -> {
                ReservationMoreViewHolder(
                    ItemAlvoZaReservationMoreBinding.inflate(parent.layoutInflaterOf(), parent, false)
                )
            }

            TYPE_FOOTER -> {
                // The footer has no binding class; the plain refresh_footerview layout is wrapped
                // in ProgressStateView, which handles its loading, failed and over states.
                val footerView = parent.layoutInflaterOf()
                    .inflate(R.layout.refresh_footerview, parent, false)
                ProgressStateView(footerView)
            }

            else -> {
                GameViewHolder(ItemAlvoZaGameBinding.inflate(parent.layoutInflaterOf(), parent, false))
            }
        }
    }

    /**
     * Runs checkLoadMore once the diff has been committed, because a list short enough to show its
     * footer without scrolling would never fire a scroll event and would stop paging.
     */
    fun submitListWithScroll(recyclerView: RecyclerView, list: List<ReservationGameItemData>) {
        submitList(list) {
            checkLoadMore(recyclerView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position that no longer exists in currentList binds nothing.
        val item = currentList.getOrNull(position) ?: return
        when (holder) {
            // 处理头部渲染
            is ReservationHeadViewHolder -> {
                holder.binding.apply {
                    // 背景
                    root.background = R.drawable.background_shape_white_radius_12_top_only.getDrawableWithContext(context)
                    // 文本颜色
                    titleTv.setTextColor(R.color.text_primary.getColorWithContext(context))
                    countTv.setTextColor(R.color.text_tertiary.getColorWithContext(context))
                    // 字体
                    countTv.typeface = Typeface.createFromAsset(context.assets, "fonts/d_din_bold_only_number.ttf")
                    // 标题与数量
                    titleTv.text = item.title
                    // gameCount is shown as its plain decimal string, for example 12 becomes "12".
                    countTv.text = item.gameCount.toString()
                }
            }

            // 处理展开收起渲染
            is ReservationMoreViewHolder -> {
                holder.binding.apply {
                    // 背景
                    root.background = R.drawable.ui_surface_radius_12_bottom_only_item_style.getDrawableWithContext(context)
                    // 文本颜色
                    divider.setBackgroundColor(R.color.ui_divider.getColorWithContext(context))
                    moreTv.setTextColor(R.color.text_tertiary.getColorWithContext(context))
                    // 箭头
                    moreTv.setDrawableEnd(if (viewModel.isExpanded()) R.drawable.ic_auxiliary_arrow_up_8 else R.drawable.ic_auxiliary_arrow_down_8)
                    moreTv.text = if (viewModel.isExpanded()) "收起" else "查看全部"
                    // 点击事件
                    root.setOnClickListener { viewModel.toggleExpanded() }
                }
            }

            // 处理游戏渲染
            is GameViewHolder -> {
                // Game rows without a game entity leave the binding step here, so nothing below is
                // applied to them.
                val gameEntity = item.gameEntity ?: return
                holder.binding.apply {
                    // 游戏多版本不显示
                    multiVersionContainer.visibility = View.GONE
                    // 重置margin
                    (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The margins are set again on every bind because holders are recycled and
                        // may carry layout params changed elsewhere.
                        leftMargin = 8F.dpToPxFloat()
                        rightMargin = 8F.dpToPxFloat()
                        root.layoutParams = this
                    }
                    // 最后一条游戏设置圆角
                    root.background = when {
                        // Four backgrounds, checked in order. For example, the last game row in
                        // selection mode gets the plain bottom-rounded shape, while the same row
                        // when idle gets the bottom-rounded item style; other rows get a flat
                        // surface colour in selection mode.
                        item.roundBottomOnly && isSelectionMode() -> R.drawable.bg_shape_ui_surface_bottom_radius_12.getDrawableWithContext(context)
                        item.roundBottomOnly -> R.drawable.ui_surface_radius_12_bottom_only_item_style.getDrawableWithContext(context)
                        isSelectionMode() -> ColorDrawable(R.color.ui_surface.getColorWithContext(context))
                        else -> R.drawable.reuse_listview_item_style.getDrawableWithContext(context)
                    }
                    // 游戏信息绑定
                    gameInfo.apply {
                        // 隐藏多余控件，设置名称颜色
                        tvSpeed.visibility = View.GONE
                        arrowIv.visibility = View.GONE
                        zoneDivider.visibility = View.GONE
                        gameNameTv.setTextColor(R.color.text_primary.getColorWithContext(root.context))
                        // 顶标
                        TheRouter.get(SellingPointBinder::class.java)?.bindSellingPoint(
                            gameNameTv,
                            gameEntity,
                            false,
                        )
                        // 图标
                        gameIconView.displayGameIcon(gameEntity)
                        // 描述
                        GameItemViewHolder.bindSubtitleFull(gameEntity, gameSubtitleTv)
                        // The description is the formatted reserveTime followed by the word for
                        // reservation.
                        gameDesTv.text = "${CommentUtils.formatTime(gameEntity.reserveTime)} 预约"
                        // 自动下载
                        wifiAutoDownloadTv.setVisibleOrHide(!gameEntity.isWifiAutoDownload)
                        // 标签
                        tagTv.setVisibleOrHide(gameEntity.isWifiAutoDownload) {
                            // Shows at most the first three tag names joined by "·", so tags A, B,
                            // C and D become "A·B·C"; the tag line only appears once auto download
                            // is on, when the auto-download hint is hidden.
                            tagTv.text = gameEntity.tagStyle.take(3).joinToString("·") { it.nameOrEmpty }
                        }
                        // 多选按钮
                        selectIv.visibility = if (isSelectionMode()) View.VISIBLE else View.GONE
                        // Icon state depends on selectionMode and selectedGames, which is why
                        // every mode change triggers a full rebind.
                        updateSelectIcon(selectIv, gameEntity)
                        // 下载按钮
                        downloadBtn.visibility = if (isSelectionMode()) View.GONE else View.VISIBLE
                        // 更多
                        moreIv.visibility = if (isSelectionMode()) View.GONE else View.VISIBLE
                        moreIv.setOnClickListener {
                            // The manage dialog's switch subscribes or unsubscribes only this one
                            // game, and its second action reuses the single-game cancel flow.
                            ReservationManageDialogFragment.show(
                                context,
                                gameEntity,
                                { isChecked -> viewModel.subscribeGames(isChecked, setOf(gameEntity)) },
                                { cancelReservation(gameEntity) }
                            )
                        }
                        // Download state binding only happens outside selection mode, where
                        // downloadBtn is visible.
                        if (!isSelectionMode()) {
                            GameItemHolder(root).apply {
                                downloadButton = downloadBtn
                                lottieView = downloadTipsLottie
                                tagView = multiVersionDownloadTv
                            }.let {
                                // 下载按钮绑定
                                DownloadItemUtils.bindHolderByAction(it, gameEntity)
                            }
                        }
                        // 下载按钮事件
                        if ("appointment" == gameEntity.reserveStatus) {
                            // 取消预约
                            downloadBtn.setOnClickListener {
                                // Reserved games that are still in the appointment state turn the
                                // download button into a cancel-reservation button.
                                cancelReservation(gameEntity)
                            }
                        } else {
                            // 下载按钮点击
                            val entrancePath = StringUtils.buildString("我的光环-预约", ":", gameEntity.name)
                            // Download clicks log against the fixed entrance name, with a location
                            // built from that entrance, ":" and the game name; the callback
                            // rebinds this holder so the button reflects the new download state.
                            DownloadItemUtils.setupDownloadClick(
                                context = context,
                                downloadBtn = downloadBtn,
                                gameEntity = gameEntity,
                                entrance = "我的光环-预约",
                                location = entrancePath,
                                event = null,
                                callback = {
                                    DownloadItemUtils.notifyAdapterItem(holder, this@ReservationAdapter)
                                },
                                forbidden = null,
                                launchAppProcess = null,
                                statusCallback = {
                                    // 神策埋点
                                    SensorsBridge.trackHaloSelfGameAppointmentClick(
                                        gameEntity.id,
                                        gameEntity.name.orEmpty(),
                                        gameEntity.gameType,
                                        "按钮",
                                        gameInfo.downloadBtn.text,
                                        "", "", ""
                                    )
                                }
                            )
                        }
                    }
                    // 已安装标签
                    InstalledAdapter.bindAnnouncements(
                        type = "reservation",
                        binding = this,
                        gameEntity = gameEntity,
                        position = -1
                    )
                }
                // 游戏项点击事件
                holder.binding.root.setOnClickListener {
                    // Branch order matters. Idle opens the detail page.
                    // MyGameStateBatchCancel mode lets any row toggle, while other selection
                    // modes let only games that support auto download and have not enabled it
                    // toggle. Every remaining row shows a toast.
                    when {
                        // 正常模式
                        selectionMode == MyReservationFragment.UiState.MyGameStateIdle.INSTANCE -> {
                            // 跳转游戏详情
                            GameDetailActivity.startGameDetailActivity(
                                context,
                                gameEntity.id,
                                "我的光环-预约",
                                null
                            )
                            // 神策埋点
                            SensorsBridge.trackHaloSelfGameAppointmentClick(
                                gameEntity.id,
                                gameEntity.name.orEmpty(),
                                gameEntity.gameType,
                                "游戏",
                                "游戏",
                                "", "", ""
                            )
                        }

                        // 批量自动下载模式 / 可选
                        selectionMode == MyReservationFragment.UiState.MyGameStateBatchCancel.INSTANCE || (gameEntity.hasWifiAutoDownload() && !gameEntity.isWifiAutoDownload) -> {
                            // A disabled select icon ignores the click. After the toggle, the new
                            // checked state decides whether the game is added to or removed from
                            // selectedGames, and the popup gets the fresh selected and selectable
                            // counts.
                            if (holder.binding.selectIv.isEnabled) {
                                holder.binding.selectIv.toggle()
                                if (holder.binding.selectIv.isChecked) selectedGames.add(gameEntity)
                                else selectedGames.remove(gameEntity)
                                // 刷新图标
                                updateSelectIcon(holder.binding.selectIv, gameEntity)
                                // 更新弹窗
                                popupDialog.updateSelection(selectedGames.size, countSelectableItems())
                            }
                        }

                        // 不可用
                        else -> {
                            // 提示
                            ToastUtils2.showToast(
                                getStringRes(
                                    if (gameEntity.isWifiAutoDownload) {
                                        // Eligible games never reach this branch, so the toast
                                        // only separates games that already have auto download on
                                        // from games that cannot use it.
                                        R.string.has_enabled_for_auto_download_in_wifi
                                    } else {
                                        R.string.not_support_auto_download_in_wifi
                                    }
                                )
                            )
                        }
                    }
                }
                // 记录游戏ID
                holder.itemView.tag = gameEntity.id
            }

            // 处理加载更多渲染
            is ProgressStateView -> {
                // Each footer reads the load state of its own section: download footers use
                // downloadState and the others use appointmentState.
                val state = (if (item.isDownloadable) viewModel.downloadState else viewModel.appointmentState).value
                // 重置padding
                holder.resetPadding()
                // 设置状态
                holder.applyFooterStateWithListener(
                    state == LoadState.LIST_LOADING,
                    state == LoadState.LIST_FAILED,
                    state == LoadState.INIT_OVER || state == LoadState.LIST_OVER
                ) {
                    // The retry tries the download list first when this is a download footer and
                    // the download state has failed; otherwise it retries the appointment list if
                    // that state has failed, so a download footer can also trigger an appointment
                    // retry.
                    if (item.isDownloadable &&
                        viewModel.downloadState.value == LoadState.LIST_FAILED
                    ) {
                        // 重新加载下载游戏
                        viewModel.loadMoreDownload()
                    } else if (viewModel.appointmentState.value == LoadState.LIST_FAILED) {
                        // 重新加载预约游戏
                        viewModel.loadMoreAppointment()
                    }
                }
            }
        }
    }

    /**
     * Holders only keep their view binding; all row content is set in onBindViewHolder.
     */
    class ReservationHeadViewHolder(
        val binding: ItemAlvoZaReservationHeadBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class ReservationMoreViewHolder(
        val binding: ItemAlvoZaReservationMoreBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class GameViewHolder(val binding: ItemAlvoZaGameBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * In MyGameStateBatchCancel mode the icon shows only selected or default, matched by id.
     * In other modes, unsupported and already-enabled games get disabled icons, and only the
     * remaining games get a checkable selector.
     */
    fun updateSelectIcon(iconView: CheckableImageView, gameEntity: GameEntity) {
        /**
         * Both the checked flag and the image are derived from an id match against selectedGames,
         * so a different GameEntity instance with the same id still shows as selected.
         */
        if (selectionMode == MyReservationFragment.UiState.MyGameStateBatchCancel.INSTANCE) {
            iconView.isChecked = selectedGames.any { it.id == gameEntity.id }
            if (selectedGames.any { it.id == gameEntity.id })
                iconView.setImageResource(R.drawable.ic_selector_selected)
            else
                iconView.setImageResource(R.drawable.ic_selector_default)
        } else if (!gameEntity.hasWifiAutoDownload()) {
            // 该游戏不支持自动下载
            iconView.setImageResource(R.drawable.ic_selector_unable)
        } else if (gameEntity.isWifiAutoDownload) {
            // 已开启自动下载
            iconView.setImageResource(R.drawable.ic_selector_selected_unable)
        } else {
            // A new checkable selector drawable is created on every bind, and isChecked is set
            // after it so the drawable shows the current state.
            iconView.setImageDrawable(DrawableFactory.createCheckableSelector(context))
            iconView.isChecked = selectedGames.any { it.id == gameEntity.id }
        }
    }

    fun checkLoadMore(recyclerView: RecyclerView) {
        val lm = recyclerView.layoutManager
        if (lm is LinearLayoutManager) {
            // Only LinearLayoutManager is handled; with any other layout manager this method does
            // nothing.
            val lastPos = lm.findLastVisibleItemPosition()
            val lastItem = currentList.getOrNull(lastPos)
            // Loading is requested only when the last visible row is a footer; the footer's
            // section decides which list grows.
            if (lastItem != null && lastItem.isFooter) {
                // 判断是在展示下载游戏还是预约游戏
                val state = (if (lastItem.isDownloadable) {
                    viewModel.downloadState
                } else {
                    viewModel.appointmentState
                }).value
                // Both branches skip terminal and in-flight states, so a footer showing INIT_OVER,
                // LIST_OVER or LIST_LOADING triggers nothing. The else-if is only reached with a
                // matching state for an appointment footer, since a download footer that fails the
                // first test also fails the second.
                if (lastItem.isDownloadable &&
                    state != LoadState.INIT_OVER &&
                    state != LoadState.LIST_OVER &&
                    state != LoadState.LIST_LOADING
                ) {
                    // 加载下载更多
                    viewModel.loadMoreDownload()
                } else if (
                    state != LoadState.INIT_OVER &&
                    state != LoadState.LIST_OVER &&
                    state != LoadState.LIST_LOADING
                ) {
                    // 加载预约更多
                    viewModel.loadMoreAppointment()
                }
            }
            // Whenever the last visible row belongs to the appointment section, the download list
            // is also asked for more, unless its state is INIT_EMPTY, INIT_OVER, LIST_FAILED,
            // LIST_OVER or LIST_LOADING. A failed download list is left to its footer's retry.
            if (lastItem != null && !lastItem.isDownloadable) {
                val downloadStatus = viewModel.downloadState.value
                if (downloadStatus != LoadState.INIT_EMPTY
                    && downloadStatus != LoadState.INIT_OVER
                    && downloadStatus != LoadState.LIST_FAILED
                    && downloadStatus != LoadState.LIST_OVER
                    && downloadStatus != LoadState.LIST_LOADING
                ) {
                    // 加载下载更多
                    viewModel.loadMoreDownload()
                }
            }
        }
    }

    fun setSelectionMode(status: MyReservationFragment.UiState) {
        // Setting the same mode again is a no-op. A real change clears the selection, rebinds
        // every row for the new icons and buttons, then dismisses the popup for idle or shows it
        // for any other mode.
        if (selectionMode != status) {
            selectedGames.clear()
            selectionMode = status
            notifyItemRangeChanged(0, itemCount)
            if (status == MyReservationFragment.UiState.MyGameStateIdle.INSTANCE) {
                popupDialog.dismiss()
            } else {
                popupDialog.show(status, context)
            }
        }
    }

    /**
     * In MyGameStateAutoDownload mode the selection goes straight to subscribeGames(true, ...) and
     * the mode returns to idle. Any other mode goes through a confirmation dialog first. toSet()
     * passes a copy, so later clearing selectedGames leaves the passed set intact.
     */
    fun confirmSelectedCancellation() {
        if (selectionMode == MyReservationFragment.UiState.MyGameStateAutoDownload.INSTANCE) {
            popupDialog.dismiss()
            viewModel.subscribeGames(true, selectedGames.toSet())
            viewModel.postReserveResult(MyReservationFragment.UiState.MyGameStateIdle.INSTANCE)
        } else {
            batchCancelReservation(selectedGames.toSet())
        }
    }

    /**
     * Keys of entityStatusMap are matched by prefix, so any key that starts with the package name
     * counts, and the mapped values are used as positions in currentList. Positions past the end,
     * or rows without a game entity, are skipped.
     */
    fun getGamesByPackageName(packageName: String): MutableList<GameAndPosition> {
        val result = mutableListOf<GameAndPosition>()
        val entityStatusMap = viewModel.entityStatusMap
        entityStatusMap.keys.forEach { key ->
            if (key.startsWith(packageName)) {
                val pos = entityStatusMap[key]!!
                currentList.getOrNull(pos)?.gameEntity?.let {
                    result.add(GameAndPosition(it, pos))
                }
            }
        }
        return result
    }

    /**
     * Counts the same rows that select-all would pick. For example, with a head, three games (one
     * unsupported, one already enabled, one eligible) and a footer, auto-download mode gives 1 and
     * other modes give 3.
     */
    fun countSelectableItems(): Int {
        return if (selectionMode == MyReservationFragment.UiState.MyGameStateAutoDownload.INSTANCE) {
            currentList.count { it.hasGameEntity() && it.gameEntity?.hasWifiAutoDownload() == true && it.gameEntity?.isWifiAutoDownload != true }
        } else {
            currentList.count { it.hasGameEntity() }
        }
    }

    /**
     * Any mode other than idle counts as selection mode, including both batch cancel and auto
     * download.
     */
    fun isSelectionMode(): Boolean = selectionMode != MyReservationFragment.UiState.MyGameStateIdle.INSTANCE

    /**
     * LIST_LOADED is ignored because a loaded page arrives through a new submitted list. Other
     * states only rebind the first footer of the matching section, so a LIST_FAILED for downloads
     * turns the download footer into its retry state.
     */
    fun onLoadStatusChanged(isDownloadable: Boolean, loadStatus: LoadState) {
        // 列表加载状态变化
        if (loadStatus != LoadState.LIST_LOADED) {
            val footerIndex = currentList.indexOfFirst { it.isFooter && it.isDownloadable == isDownloadable }
            if (footerIndex != -1) notifyItemChanged(footerIndex)
        }
    }

    fun onDownloadStatusChanged(status: EBDownloadStatus) {
        val packageName = status.packageName
        // Rows are found through entityStatusMap rather than by scanning entities. A matching game
        // name also drops the platform entry from entryMap, and every matched row is rebound
        // either way.
        val games = getGamesByPackageName(packageName)
        games.forEach { gameItem ->
            gameItem.game?.takeIf { it.name == status.name }?.let {
                it.entryMap.remove(status.platform)
            }
            notifyItemChanged(gameItem.index)
        }
    }

    /**
     * The parameter shadows the selectedGames field, so this works on the set passed in, which is
     * a copy when it comes from confirmSelectedCancellation. The show event is logged once per
     * game before the dialog opens.
     */
    fun batchCancelReservation(selectedGames: Set<GameEntity>) {
        selectedGames.forEach { game ->
            // 神策埋点
            val gameName = game.name.orEmpty()
            SensorsBridge.trackCancelAppointmentDialogShow(
                game.id,
                gameName,
                game.gameType
            )
        }
        // 取消预约
        ReservationHelper.showCancelDialogWithListeners(
            context,
            null,
            {
                selectedGames.forEach { game ->
                    // 神策埋点
                    val name = game.name.orEmpty()
                    SensorsBridge.trackCancelAppointmentDialogClick(
                        game.id,
                        name,
                        game.gameType,
                        "确定取消"
                    )
                }
                // 移除并刷新
                viewModel.removeGamesAndRefresh(selectedGames)
                // After the removal the popup is closed if it is open, and the idle state is
                // posted back through the view model, leaving the mode change to whoever observes
                // that result.
                if (popupDialog.isShowing) popupDialog.dismiss()
                viewModel.postReserveResult(MyReservationFragment.UiState.MyGameStateIdle.INSTANCE)
            },
            CancelListener {
                // The second and third listeners only log, with "暂不取消" and "关闭弹窗" respectively,
                // and leave the selection and mode unchanged.
                selectedGames.forEach { game ->
                    // 神策埋点
                    val name = game.name.orEmpty()
                    SensorsBridge.trackCancelAppointmentDialogClick(
                        game.id,
                        name,
                        game.gameType,
                        "暂不取消"
                    )
                }
            },
            {
                selectedGames.forEach { game ->
                    // 神策埋点
                    val name = game.name.orEmpty()
                    SensorsBridge.trackCancelAppointmentDialogClick(
                        game.id,
                        name,
                        game.gameType,
                        "关闭弹窗"
                    )
                }
            }
        )
    }

    /**
     * Single-game cancel. The card click is logged before the dialog opens; confirming removes
     * just this game through removeGameAndRefresh, the cancel listener logs the dismiss, and no
     * third listener is passed.
     */
    fun cancelReservation(game: GameEntity) {
        // 取消预约
        val name = game.name.orEmpty()
        EventLogUtils.logAppointmentGameCardClick("按钮", game.id, name)
        ReservationHelper.showCancelDialogWithListeners(
            context,
            game,
            {
                // 埋点
                EventLogUtils.logCancelAppointmentDialogClick("确定取消", game.id, name)
                // 移除并刷新
                viewModel.removeGameAndRefresh(game)
            },
            CancelListener {
                // 埋点
                EventLogUtils.logCancelAppointmentDialogClick("关闭弹窗", game.id, name)
            },
            null
        )
    }

}
