/*
 * Shows the games of one simulator in a list with a header row, one row per game and a loading
 * footer, and lets the user select, delete, open or pin those games. The header button runs a
 * small state machine held in `mode` and `manageMode`. Each game row reads and writes
 * `selectStates`, which `setItems` keeps the same length as `items`, one entry per game. Deleting
 * a game removes its local files first. With Wi-Fi it asks for remote deletion and marks the local
 * record deleted; without Wi-Fi it removes the local record and refreshes the screen at once.
 */
package com.gh.gamecenter.simulatorgame

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.MainActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableById
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getStringById
import com.gh.gamecenter.common.utils.setTextDrawables
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.showPopupWindowAt
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.SimulatorGameItemBinding
import com.gh.gamecenter.databinding.SimulatorHeaderViewBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.SimulatorEntity
import com.gh.gamecenter.room.AppDatabase
import helper.DownloadHelper
import helper.AnalyticsTracker
import com.gh.common.util.DialogUtils
import helper.PackageUtils
import com.gh.ad.ImageLoadCallback
import simulator.DownloadPathHelper
import simulator.SimulatorDownloadManager
import app.analytics.DialogHelper
import com.gh.common.util.NetworkUtils
import app.utils.DensityUtils
import json.GsonHelper
import ma.SearchLogFormatter
import toast.ToastUtils
import widget.DrawableUtils
import widget.OptionPopupWindow

/**
 * The deletion paths cast `fragment.parentFragment` to `SimulatorGameFragment`, so this adapter
 * only works inside a fragment hosted by one.
 */
class SimulatorGameListAdapter(context: Context, var simulator: SimulatorEntity, var fragment: SimulatorGameListFragment) : ListAdapter<GameEntity>(context) {

    /**
     * When true, every row shows its checkbox, and a row tap toggles selection instead of opening
     * the options popup.
     */
    private var manageMode = false

    /**
     * Assigned only by `showOptionWindow`, so `dismissPopWindow` checks `isInitialized` before
     * touching it.
     */
    private lateinit var mPopWindow: PopupWindow

    /**
     * Set to true from the quick-download callback when the button shows the launch label and the
     * row's recently-played tag is hidden.
     */
    var launchPending = false

    companion object {
        const val MODE_MANAGE = 100            // 管理
        const val MODE_SELECT_ALL = 101        // 全选
        const val MODE_DESELECT_ALL = 102      // 取消全选
    }

    /**
     * Cycles MODE_MANAGE → MODE_SELECT_ALL, then toggles between MODE_SELECT_ALL and
     * MODE_DESELECT_ALL until `resetManageMode` puts it back to MODE_MANAGE.
     */
    private var mode = MODE_MANAGE

    /**
     * Entry i belongs to `items[i]`, which sits at adapter position i + 1 because the header takes
     * position 0.
     */
    private val selectStates = arrayListOf<Boolean>()

    /**
     * Passed as the entry label to the quick-download helper and to the game detail screen.
     */
    private val simulatorTag = "模拟器游戏"

    /**
     * An empty or null list gives 0, so no header or footer is drawn either. Otherwise the count
     * adds the header and footer: 3 games give 5 positions.
     */
    override fun getItemCount(): Int {
        return items?.let {
            val size = it.size
            if (size <= 0) return 0
            return size + 2
        } ?: 0
    }

    /**
     * With 3 games, position 0 is the header (102), positions 1–3 are games (2) and position 4 is
     * the footer (101).
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 102  // 首位为102 头部视图
        else if (position == itemCount - 1) 101 else 2 // 末尾为101 脚部视图
    }

    /**
     * Scales only bitmaps larger than 360,000 bytes, and scales each axis separately to 300 px.
     * For example, a 512×512 ARGB_8888 icon (1,048,576 bytes) becomes 300×300, and a 600×300 icon
     * becomes 300×300 with its aspect ratio squashed. A 200×200 ARGB_8888 icon (160,000 bytes) is
     * returned unchanged.
     */
    fun shrinkBitmap(bitmap: Bitmap): Bitmap {
        var result = bitmap
        if (result.byteCount > 360 * 1000) {
            val width = result.width.toFloat()
            val height = result.height.toFloat()
            val matrix = Matrix()
            matrix.postScale(300 / width, 300 / height) //长和宽放大缩小的比例
            result = Bitmap.createBitmap(result, 0, 0, width.toInt(), height.toInt(), matrix, true)
        }
        return result
    }

    @SuppressLint("CheckResult")
    fun createShortcut(gameEntity: GameEntity) {
        val gameName = gameEntity.name ?: ""
        val iconUrl = gameEntity.icon ?: ""

        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(mContext)) return
        ImageUtils.getBitmap(iconUrl, object : ImageLoadCallback<Bitmap, Boolean> {
            override fun onSuccess(first: Bitmap) {
                val bitmap = shrinkBitmap(first)
                // The shortcut opens MainActivity with redirect extras and the whole game
                // serialized as JSON, so the launch target can rebuild the game without a lookup.
                val intent2 = Intent(mContext, MainActivity::class.java)
                intent2.action = Intent.ACTION_VIEW
                intent2.putExtra("require_redirect", true)
                intent2.putExtra("to", "launch_simulator_game")
                intent2.putExtra("game", GsonHelper.toJson(gameEntity))
                // The game name is both the shortcut ID and its label, so two games with the same
                // name share one shortcut ID.
                val info = ShortcutInfoCompat.Builder(mContext, gameName)
                    .setIcon(IconCompat.createWithBitmap(bitmap))
                    .setShortLabel(gameName)
                    .setIntent(intent2)
                    .build()
                ShortcutManagerCompat.requestPinShortcut(mContext, info, null)
            }

            override fun onFailure(t: Boolean) {
                ToastUtils.showToast("创建快捷方式失败")
            }
        })
    }

    /**
     * Does nothing outside manage mode. Otherwise it clears the selection state, redraws every row
     * so the checkboxes hide, and closes the bottom popup only if it was created and is still
     * showing.
     */
    fun dismissPopWindow() {
        if (manageMode) {
            resetManageMode()
            notifyDataSetChanged()
            if (::mPopWindow.isInitialized && mPopWindow.isShowing) {
                mPopWindow.dismiss()
            }
        }
    }

    /**
     * Overwrites each entry in place, so the list keeps the same size as `items`.
     */
    private fun setAllSelected(boolean: Boolean) {
        selectStates.forEachIndexed { index, _ ->
            selectStates[index] = boolean
        }
    }

    /**
     * Does not notify the adapter; callers must redraw the list themselves, as `dismissPopWindow`
     * and the "complete" button do.
     */
    private fun resetManageMode() {
        manageMode = false
        mode = MODE_MANAGE
        setAllSelected(false)
    }

    /**
     * Deletes a single game after the user confirms. The local file is removed by name before the
     * network check.
     */
    private fun showDeleteDialog(gameEntity: GameEntity) {
        AnalyticsTracker.logSimulatorDeleteDialogShow()
        DialogHelper.showDialog(mContext, "删除游戏", "即将删除游戏记录和本地文件，是否确定删除", "确定", "取消", {
            AnalyticsTracker.logSimulatorDeleteDialogClick("确定")
            val isConnectWifi = NetworkUtils.isWifiConnected(mContext)
            DownloadPathHelper.deleteLocalFile(gameEntity.name ?: "")
            if (isConnectWifi) {
                DownloadPathHelper.deleteRecord(gameEntity.id) {
                    // A size of 1 means the game being deleted was the only one, so the parent
                    // reloads to show its empty state; otherwise the fragment only refreshes its
                    // guide.
                    if (items.size == 1) {
                        (fragment.parentFragment as SimulatorGameFragment).reloadData()
                    } else {
                        fragment.showGuide()
                    }
                }
                // Runs right after the remote request is issued, not inside its callback, so the
                // record is marked deleted even before the server answers.
                recordDao.markDeletedByName(gameEntity.name ?: "")
            } else {
                recordDao.deleteByName(gameEntity.name ?: "")
            }
            // Without Wi-Fi there is no remote callback, so the same reload-or-guide choice
            // happens here right after the local record is deleted.
            if (!isConnectWifi) {
                if (items.size == 1) {
                    (fragment.parentFragment as SimulatorGameFragment).reloadData()
                } else {
                    fragment.showGuide()
                }
            }
        }, {
            AnalyticsTracker.logSimulatorDeleteDialogClick("取消")
        }, config = DialogHelper.Config(centerTitle = true, centerContent = true))
    }

    /**
     * Used only inside click handlers that run after construction, so declaring it below
     * `showDeleteDialog` is harmless.
     */
    private val recordDao = AppDatabase.getInstance().simulatorGameDao()

    /**
     * Creates a new full-width popup pinned to the bottom of the activity window each time manage
     * mode starts, and replaces the previous `mPopWindow` reference.
     */
    private fun showOptionWindow() {
        val popupView = View.inflate(mContext, R.layout.popup_simulator_option, null)
        popupView.isFocusable = true
        popupView.isFocusableInTouchMode = true

        val delete = popupView.findViewById<LinearLayout>(R.id.item_delete)
        val complete = popupView.findViewById<LinearLayout>(R.id.item_complete)

        mPopWindow = PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        mPopWindow.showAtLocation(fragment.requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)

        complete.setOnClickListener {
            mPopWindow.dismiss()
            resetManageMode()
            notifyDataSetChanged()
            "点击${simulator.name}+管理+完成"
        }

        // Collects names, ids and entities of checked games by walking `selectStates`, whose
        // indexes match `items`.
        delete.setOnClickListener {
            val selectedData = mutableListOf<GameEntity>()
            val selectedNames = mutableListOf<String>()
            val selectedIds = mutableListOf<String>()
            selectStates.forEachIndexed { index, isCheck ->
                if (isCheck) {
                    selectedNames.add(items[index]?.name ?: "")
                    selectedIds.add(items[index]?.id ?: "")
                    selectedData.add(items[index])
                }
            }
            // With nothing checked, the user gets a toast and no dialog opens.
            if (selectedNames.isEmpty()) {
                ToastUtils.showToast("请选择游戏")
                return@setOnClickListener
            }
            // `resetManageMode` clears `selectStates` inside the confirm handler. This is safe
            // because the selected names, ids and entities were already copied into local lists.
            DialogHelper.showDialog(mContext, "删除游戏", "即将删除游戏记录和本地文件，是否确定删除", "确定", "取消", {
                mPopWindow.dismiss()
                resetManageMode()
                DownloadPathHelper.deleteLocalFiles(selectedNames)
                val isConnectWifi = NetworkUtils.isWifiConnected(mContext)
                // The Wi-Fi branch marks these converted records deleted in one call; the offline
                // branch deletes each one by name.
                val records = selectedData.map { it.toSimulatorGameRecordEntity() }.toMutableList()
                if (isConnectWifi) {
                    DownloadPathHelper.deleteRecords(selectedIds){
                        // Equal sizes mean every game was deleted, so the parent reloads. For
                        // example, with 3 games, selecting 3 reloads the parent, while selecting 2
                        // calls `showGuide`.
                        if (selectedNames.size == items.size) {
                            (fragment.parentFragment as SimulatorGameFragment).reloadData()
                        } else {
                            fragment.showGuide()
                        }
                    }
                    recordDao.markDeleted(records)
                } else {
                    records.forEach { record ->
                        recordDao.deleteByName(record.name ?: "")
                    }
                }
                if (!isConnectWifi) {
                    if (selectedNames.size == items.size) {
                        (fragment.parentFragment as SimulatorGameFragment).reloadData()
                    } else {
                        fragment.showGuide()
                    }
                }
            }, config = DialogHelper.Config(centerTitle = true, centerContent = true))
            "点击${simulator.name}+管理+删除游戏"
        }
    }

    /**
     * Builds the per-game menu. When `isLaunch` is true, "添加到桌面" is listed first. Each row passes
     * its label text to `onOptionClick` and then closes the popup, so callers must match on these
     * exact label strings.
     */
    private fun showOptionPopup(button: View, isLaunch: Boolean, onOptionClick: (String) -> Unit) {
        val popList = if (isLaunch) {
            arrayListOf(
                "添加到桌面" to R.drawable.ic_shortcut_simulator_blue,
                "游戏详情" to R.drawable.ic_simulator_game_detail,
                "删除游戏" to R.drawable.ic_delete_game_blue,
            )
        } else arrayListOf(
            "游戏详情" to R.drawable.ic_simulator_game_detail,
            "删除游戏" to R.drawable.ic_delete_game_blue,
        )

        val inflater = LayoutInflater.from(mContext)
        val contentView = inflater.inflate(R.layout.layout_popup_option_icon, null)
        val optionWindow = OptionPopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val container = contentView.findViewById<LinearLayout>(R.id.container)

        for (item in popList) {
            val itemView = inflater.inflate(R.layout.layout_popup_option_icon_item, container, false)
            container.addView(itemView)
            val iconIv = itemView.findViewById<ImageView>(R.id.icon)
            val textView = itemView.findViewById<TextView>(R.id.hint_text)
            textView.text = item.first
            iconIv.setImageDrawable(getDrawableById(item.second))

            itemView.setOnClickListener {
                onOptionClick(item.first)
                optionWindow.dismiss()
            }
        }

        optionWindow.isTouchable = true
        optionWindow.isFocusable = true

        showPopupWindowAt(optionWindow, button)
    }

    inner class SimulatorGameViewHolder(val binding: SimulatorGameItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class SimulatorHeaderViewHolder(val binding: SimulatorHeaderViewBinding) : BaseRecyclerViewHolder<Any>(binding.root)

    /**
     * Fills the header, game and footer holders. Game rows use `index - 1` for both `items` and
     * `selectStates`.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        if (viewHolder is SimulatorHeaderViewHolder) {
            viewHolder.binding.manageTv.apply {
                // The label follows `mode`: MODE_MANAGE shows "管理", and the other two modes show
                // the action the next tap will perform.
                text = when (mode) {
                    MODE_SELECT_ALL -> {
                        "全选"
                    }
                    MODE_DESELECT_ALL -> {
                        "取消全选"
                    }
                    else -> {
                        "管理"
                    }
                }
                setOnClickListener {
                    when (mode) {
                        // 初始 需要点击全选会切换成全选状态
                        MODE_MANAGE -> {
                            manageMode = true // 显示CheckBox
                            showOptionWindow()
                            notifyDataSetChanged()
                            mode = MODE_SELECT_ALL
                            "点击${simulator.name}+管理"
                        }
                        MODE_SELECT_ALL -> {
                            setAllSelected(true)
                            notifyDataSetChanged()
                            mode = MODE_DESELECT_ALL
                        }
                        // 取消全选
                        MODE_DESELECT_ALL -> {
                            setAllSelected(false)
                            notifyDataSetChanged()
                            mode = MODE_SELECT_ALL
                        }
                    }
                }
            }

            // If the simulator is installed, the button shows "更新模拟器" only when an update is
            // needed; otherwise its text is empty and taps do nothing. If the simulator is not
            // installed, the install action appears only while `simulator.active` is true.
            viewHolder.binding.simulatorActionTv.apply {
                val isInstall = PackageUtils.isInstalled(context, simulator.apk?.packageName)
                if (isInstall) {
                    val canUpdate = PackageUtils.needsUpdate(simulator.apk?.packageName, simulator.apk?.version)
                    text = if (canUpdate) "更新模拟器" else ""
                    setTextColor(getColorByIdWithContext(if (canUpdate) R.color.theme else R.color.text_dddddd, mContext))
                    setOnClickListener {
                        if (canUpdate) {
                            val manager = SimulatorDownloadManager.getInstance()
                            manager.showDownloadDialog(context, simulator, SimulatorDownloadManager.DownloadType.SIMULATOR_GAME)
                            "点击${simulator.name}+更新模拟器"
                        }
                    }
                } else if (simulator.active) {
                    text = "安装模拟器"
                    setTextColor(getColorByIdWithContext(R.color.theme, mContext))
                    setOnClickListener {
                        val manager = SimulatorDownloadManager.getInstance()
                        manager.showDownloadDialog(context, simulator, SimulatorDownloadManager.DownloadType.SIMULATOR_GAME)
                        "点击${simulator.name}+下载模拟器"
                    }
                }
            }
        } else if (viewHolder is SimulatorGameViewHolder) {
            // Subtracts 1 because position 0 is the header.
            val gameEntity = items[index - 1]
            viewHolder.binding.gameItemIncluded.let {
                ((it.downloadBtn.layoutParams) as ConstraintLayout.LayoutParams).apply {
                    topToTop = -1
                    bottomMargin = DensityUtils.dip2px(8F)
                }
                it.gameIconView.displayGameIcon(gameEntity!!)
                // Games with more than 3 comments show the star score with a tag icon at 12sp. For
                // example, commentCount 5 with star 8.5 shows "8.5", and star 10 shows "10"
                // instead of "10.0". Games with 3 or fewer comments get empty text at 10sp.
                it.gameRating.textSize = if (gameEntity.commentCount > 3) 12.0F else 10.0F
                presenter.JsonUtils.setGameName(it.gameName, gameEntity, false)
                presenter.JsonUtils.setGameSubtitle(it.gameSubtitleTv, gameEntity, "")
                it.gameRating.setTextDrawables(if (gameEntity.commentCount > 3) getDrawableById(R.drawable.ic_tag) else null)
                it.gameRating.setPadding(0, 0, if (gameEntity.commentCount > 3) 8F.dpToPx() else 0, 0)
                it.gameRating.text = if (gameEntity.commentCount > 3) {
                    if (gameEntity.star == 10F) "10" else gameEntity.star.toString()
                } else ""
                it.gameRating.setTextColor(getColorByIdWithContext(if (gameEntity.commentCount > 3) R.color.text_9B9B9B else R.color.theme, mContext))
                it.gameDes.text = gameEntity.brief
                it.gameRatingBar.rating = gameEntity.recommendStar
                // The flag is negated before it is passed, so the tag's visibility follows
                // `isRecentlyPlayed`.
                it.recentPlayedTag.setViewGoneOrVisible(gameEntity.isRecentlyPlayed.not())
                // CheckBox 是否被选中
                it.selectIv.setImageDrawable(DrawableUtils.getCheckDrawable(mContext))
                // Checkboxes show only while `manageMode` is true, using the same negated-flag
                // pattern.
                it.selectIv.setViewGoneOrVisible(manageMode.not())
                it.selectIv.isChecked = selectStates[index - 1]
                // Flips the checkbox and stores the new state. In MODE_SELECT_ALL, once no entry
                // is false, the header switches to "取消全选". In MODE_DESELECT_ALL, any false entry
                // switches it back. Only position 0 is redrawn. For example, with 3 games and 2
                // checked, checking the third moves the mode to MODE_DESELECT_ALL.
                it.selectIv.setOnClickListener {
                    viewHolder.binding.gameItemIncluded.selectIv.isChecked = !viewHolder.binding.gameItemIncluded.selectIv.isChecked
                    selectStates[index - 1] = viewHolder.binding.gameItemIncluded.selectIv.isChecked
                    when (mode) {
                        MODE_SELECT_ALL -> {
                            if (!selectStates.contains(false)) {
                                mode = MODE_DESELECT_ALL
                                notifyItemChanged(0)
                            }
                        }
                        MODE_DESELECT_ALL -> {
                            if (selectStates.contains(false)) {
                                mode = MODE_SELECT_ALL
                                notifyItemChanged(0)
                            }
                        }
                    }
                }
                it.downloadBtn.let { button ->
                    DownloadHelper.setQuickDownload(mContext, button, gameEntity, index, this, "($simulatorTag)", location = SearchLogFormatter.buildString(simulatorTag, ":", gameEntity.name), traceEvent = null) {
                        if (it.downloadBtn.text == getStringById(com.gh.gamecenter.feature.R.string.launch) && it.recentPlayedTag.visibility == View.GONE) {
                            launchPending = true
                        }
                    }
                    // Wraps the included layout in a GameViewHolder so the shared download helper
                    // can refresh the button's state for this game.
                    DownloadHelper.updateItem(mContext, gameEntity, GameViewHolder(it))
                    // The shortcut option is offered only when the download button currently reads
                    // as the launch label. Options are dispatched by their label text.
                    viewHolder.binding.optionsIv.setOnClickListener { v ->
                        showOptionPopup(viewHolder.binding.optionsIv, button.text == mContext.getString(com.gh.gamecenter.feature.R.string.launch)) { option ->
                            val gameName = gameEntity.name ?: ""
                            when (option) {
                                "游戏详情" -> {
                                    AnalyticsTracker.logSimulatorOptionClick("游戏详情")
                                    GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id, "($simulatorTag)")
                                }
                                "添加到桌面" -> {
                                    DialogUtils.showShortcutDialog(mContext)
                                    createShortcut(gameEntity)
                                    "点击${gameName}+添加到桌面"
                                    AnalyticsTracker.logSimulatorOptionClick("添加到桌面")
                                }
                                "删除游戏" -> {
                                    "点击${gameName}+删除游戏"
                                    AnalyticsTracker.logSimulatorOptionClick("删除游戏")
                                    showDeleteDialog(gameEntity)
                                }
                            }
                        }
                    }
                    // In manage mode a row tap goes through the checkbox's own click handler, so
                    // selection and header updates stay in one place; otherwise the tap opens the
                    // options popup.
                    viewHolder.binding.root.setOnClickListener { _ ->
                        if (manageMode) {
                            viewHolder.binding.gameItemIncluded.selectIv.performClick()
                        } else {
                            viewHolder.binding.optionsIv.performClick()
                        }
                    }
                    // A long press opens the single-game delete dialog even in manage mode, and
                    // returning true consumes the event.
                    viewHolder.binding.root.setOnLongClickListener { _ ->
                        showDeleteDialog(gameEntity!!)
                        true
                    }
                }
            }
        } else if (viewHolder is FooterViewHolder) {
            // The footer reflects the base list's paging flags.
            viewHolder.resetPadding()
            viewHolder.showState(hasMore, isLoadError, isLoading)
        }
    }

    /**
     * Any view type other than 102 and 2, meaning the footer's 101, produces a FooterViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            102 -> {
                val binding = SimulatorHeaderViewBinding.inflate(viewGroup.getLayoutInflater(), viewGroup, false)
                SimulatorHeaderViewHolder(binding)
            }
            2 -> {
                val binding = SimulatorGameItemBinding.inflate(viewGroup.getLayoutInflater(), viewGroup, false)
                SimulatorGameViewHolder(binding)
            }
            else -> {
                FooterViewHolder(inflater.inflate(R.layout.footer_loading_view, viewGroup, false))
            }
        }
    }

    /**
     * Rebuilds `selectStates` with one false entry per game before handing the list to the base
     * class. Each new list therefore starts unselected, and binding can index `selectStates[index
     * - 1]` without going out of range.
     */
    override fun setItems(items: List<GameEntity>?) {
        selectStates.clear()
        if (items != null) {
            for (item in items) {
                selectStates.add(false)
            }
        }
        super.setItems(items)
    }
}
