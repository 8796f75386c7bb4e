package app.simulator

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
import app.analytics.DialogHelper as DialogUtils
import app.analytics.DownloadItemUtils
import app.analytics.EventLogUtils
import helper.AnalyticsTracker
import app.analytics.PackageUtils
import app.download8.GameDownloadViews
import app.crash.ItemViewHolder
import app.emulator.GameLaunchManager
import app.emulator.SimulatorGameManager
import app.paging.BaseListAdapter
import app.tracking.DialogHelper
import app.tracking.NetworkUtils2
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.getDrawableRes
import app.tracking.getStringRes
import app.tracking.dpToPxFloat
import app.tracking.layoutInflaterOf
import app.tracking.setDrawableStart
import app.tracking.setVisibleOrHide
import app.tracking.showAutoOrientation
import app.ui.widget.DrawableFactory
import app.ui.widget.DrawablePopupWindow
import app.utils.Callback
import app.utils.DensityUtils
import app.utils.JsonUtils
import app.utils.ToastUtils2
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.MainActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.SimulatorGameItemBinding
import com.gh.gamecenter.databinding.SimulatorHeaderViewBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.SimulatorEntity
import com.gh.gamecenter.room.AppDatabase
import com.gh.gamecenter.simulatorgame.SimulatorGameFragment
import ui.events.PairListener
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import viewholder.GameItemHolder

/**
 * Backs a RecyclerView with one header row, one row per game and one footer row. Row index maps to
 * the game list as items[position - 1], so position 0 is the header and position items.size + 1 is
 * the footer. The header drives a management mode: the first tap turns on checkboxes and opens a
 * bottom bar with complete and delete actions, and later taps alternate between select-all and
 * deselect-all. Single-game actions come from each row's option menu or a long press. Deletions go
 * through SimulatorGameManager and the simulator game record dao, then either refresh the parent
 * fragment or show loading.
 */
class SimulatorGameListAdapter(context: Context, var simulator: SimulatorEntity, var fragment: SimulatorGameListFragment) :
    BaseListAdapter<GameEntity>(context) {

    /**
     * Holds the header binding with the manage button and the simulator install/update button;
     * only position 0 gets this holder.
     */
    inner class HeaderViewHolder(val binding: SimulatorHeaderViewBinding) : ItemViewHolder<Any>(binding.root)
    /**
     * Holds one game row; the shared game item layout sits under gameItemIncluded, and optionsIv
     * opens the per-game menu.
     */
    inner class GameViewHolder(val binding: SimulatorGameItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The bottom management bar created by getLayoutRes; the per-game option menu in
     * showOptionMenu uses its own local popup instead.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * True while checkboxes are shown; row clicks then toggle selection instead of opening the
     * option menu.
     */
    private var inSelectMode = false
    /**
     * Header state, one of the companion MODE_* values; it picks the manage button's label and
     * what its next tap does.
     */
    private var mode = MODE_NORMAL

    /**
     * One flag per game, indexed like items, so a row at position p reads checkedStates[p - 1];
     * submitList rebuilds it to keep both lists the same length.
     */
    private var checkedStates = arrayListOf<Boolean>()

    /**
     * Passed, wrapped in parentheses, as the source label to downloads and the game detail page,
     * and used as the prefix of the download location string.
     */
    private val simulatorTag = "模拟器游戏"

    /**
     * Fetched once when the adapter is built and shared by both delete paths.
     */
    private val simulatorDao = AppDatabase.getDatabase().getSimulatorGameRecordDao()

    /**
     * Set to true by the download button's status callback when the button shows the launch text
     * while the recently played tag is GONE; this adapter never resets it.
     */
    var pendingLaunch = false

    /**
     * Every new list clears all selections: for a 4-game list checkedStates becomes four false
     * entries before the base adapter takes the list.
     */
    override fun submitList(list: List<GameEntity>?) {
        checkedStates.clear()
        if (list != null) {
            for (i in list.indices) {
                checkedStates.add(false)
            }
        }
        super.submitList(list)
    }

    /**
     * View type 2 builds a game row and 102 builds the header; the footer type 101 falls into the
     * else branch, as does any other value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                GameViewHolder(
                    SimulatorGameItemBinding.inflate(
                        parent.layoutInflaterOf(),
                        parent,
                        false
                    )
                )
            }
            102 -> {
                HeaderViewHolder(
                    SimulatorHeaderViewBinding.inflate(parent.layoutInflaterOf(), parent, false)
                )
            }
            else -> ProgressStateView(inflater.inflate(R.layout.refresh_footerview, parent, false))
        }
    }

    /**
     * Leaves management mode from outside the adapter; it does nothing unless select mode is on,
     * and it rebinds every row so the checkboxes hide again.
     */
    fun closeOptionWindow() {
        if (inSelectMode) {
            this.resetSelectionMode()
            this.notifyDataSetChanged()
            popupWindow?.apply {
                if (this.isShowing) {
                    this.dismiss()
                }
            }
        }
    }

    /**
     * Changes only the flags; callers must notify the adapter themselves for the checkboxes to
     * redraw.
     */
    fun setAllChecked(value: Boolean) {
        for (i in checkedStates.indices) {
            checkedStates[i] = value
        }
    }

    /**
     * Returns to the state a new list starts in: no checkboxes, the manage label and nothing
     * checked.
     */
    private fun resetSelectionMode() {
        inSelectMode = false
        mode = MODE_NORMAL
        setAllChecked(false)
    }

    /**
     * Binds one of three holder types; game rows read items and checkedStates at position - 1
     * because the header takes position 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            this.run {
                holder.binding.btnManager.apply {
                    // The label comes from the current mode, so notifying item 0 is enough to
                    // refresh it after the mode changes.
                    text = when (mode) {
                        MODE_NORMAL -> {
                            "管理"
                        }
                        MODE_SELECT_ALL -> {
                            "全选"
                        }
                        else -> {
                            "取消全选"
                        }
                    }

                    // Cycles NORMAL -> SELECT_ALL -> DESELECT_ALL -> SELECT_ALL; NORMAL is only
                    // restored by resetSelectionMode. Setting the mode after notifyDataSetChanged
                    // still works, because the rebinding that call requests runs later, when the
                    // mode has already changed.
                    setOnClickListener {
                        when (mode) {
                            MODE_NORMAL -> {
                                inSelectMode = true
                                // Inflates and shows the bottom management bar; it needs the
                                // fragment attached, since requireActivity throws otherwise.
                                getLayoutRes()
                                this@SimulatorGameListAdapter.notifyDataSetChanged()
                                mode = MODE_SELECT_ALL
                                "点击${simulator.typeAlias}+管理"
                            }
                            MODE_SELECT_ALL -> {
                                setAllChecked(true)
                                this@SimulatorGameListAdapter.notifyDataSetChanged()
                                mode = MODE_DESELECT_ALL
                            }
                            MODE_DESELECT_ALL -> {
                                setAllChecked(false)
                                this@SimulatorGameListAdapter.notifyDataSetChanged()
                                mode = MODE_SELECT_ALL
                            }
                        }
                    }
                }

                holder.binding.btnSimulator.apply {

                    // Installation is checked by the package name of the simulator's apk; if
                    // neither branch below applies, the button keeps its earlier text, color and
                    // listener.
                    val isInstalled = PackageUtils.isPackageInstalled(context, simulator.getApk()?.packageNameText)

                    if (isInstalled) {
                        // Compares the installed package with the apk's md5 value; a changed hash
                        // means the button offers an update.
                        val shouldUpdate = PackageUtils.isFileHashChanged(simulator.getApk()?.packageNameText, simulator.getApk()?.getMd5Value())

                        text = if (shouldUpdate) "更新模拟器" else ""

                        setTextColor(if (shouldUpdate) {
                            getColorWithContext(R.color.primary_theme, mContext)
                        } else {
                            getColorWithContext(R.color.text_tertiary, mContext)
                        })

                        // When no update is needed the button has empty text and a listener that
                        // does nothing.
                        setOnClickListener {
                            if (shouldUpdate) {
                                GameLaunchManager.instance.launchGame(context, simulator, GameLaunchManager.LaunchType.SIMULATOR_GAME)
                                "点击${simulator.typeAlias}+更新模拟器"
                            }
                        }
                    } else if (simulator.isActive()) {
                        text = "安装模拟器"

                        setTextColor(getColorWithContext(R.color.primary_theme, mContext))

                        setOnClickListener {
                            GameLaunchManager.instance.launchGame(context, simulator, GameLaunchManager.LaunchType.SIMULATOR_GAME)
                            "点击${simulator.typeAlias}+下载模拟器"
                        }
                    }
                }
            }
        }else if (holder is GameViewHolder) {
            // Game rows sit at positions 1..items.size, so position 1 maps to items[0].
            val gameEntity = items[position - 1]

            // Every view property here is set on each bind, because recycled rows keep values from
            // the game they showed before.
            holder.binding.apply {
                (gameItemIncluded.downloadBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // -1 is ConstraintLayout's unset value, so the download button loses its top
                    // constraint and keeps an 8dp bottom margin.
                    topToTop = -1
                    bottomMargin = DensityUtils.dip2px(8f)
                }
                gameItemIncluded.gameIcon.setGame(gameEntity)
                // A rating above 3 is shown as a number with a star drawable, larger text, right
                // padding and the theme text color; otherwise the text is empty and smaller.
                gameItemIncluded.gameRating.setTextSize(if (gameEntity.getStar() > 3) 12f else 10f)
                GameDownloadViews.bindGameName(gameItemIncluded.gameName, gameEntity, false)
                GameDownloadViews.bindTestTags(gameItemIncluded.testTags, gameEntity, "")
                gameItemIncluded.gameRating.setDrawableStart(
                    if (gameEntity.getStar() > 3) getDrawableRes(R.drawable.game_horizontal_rating) else null
                )
                gameItemIncluded.gameRating.setPadding(
                    0,
                    0,
                    if (gameEntity.getStar() > 3) dpToPxFloat(8f) else 0,
                    0
                )
                gameItemIncluded.gameRating.setText(
                    if (gameEntity.getStar() > 3) {
                        // A star of exactly 10f is shown as "10" instead of Float.toString's
                        // "10.0"; for example 4.5 shows as "4.5".
                        if (gameEntity.star == 10f) {
                            "10"
                        } else {
                            gameEntity.star.toString()
                        }
                    } else ""
                )
                gameItemIncluded.gameRating.setTextColor(
                    getColorWithContext(
                        if (gameEntity.getStar() > 3) R.color.text_theme else R.color.primary_theme,
                        mContext
                    )
                )
                gameItemIncluded.gameDes.text = gameEntity.brief
                gameItemIncluded.ratingBar.setRating(gameEntity.star)

                // The tag's visibility follows isRecentlyPlayed, and the download status callback
                // below reads it back through visibility == GONE.
                gameItemIncluded.recentPlayedTag.setVisibleOrHide(!gameEntity.isRecentlyPlayed)
                gameItemIncluded.selectIv.apply {
                    setImageDrawable(DrawableFactory.createCheckableSelector(mContext))
                    // The checkbox shows only in select mode and starts from the stored flag, so
                    // checks survive rebinding and scrolling.
                    setVisibleOrHide(!inSelectMode)
                    isChecked = checkedStates[position - 1]
                    // Writes the toggled state back into checkedStates, then keeps the header
                    // label in step: checking the last unchecked game switches it to deselect-all,
                    // and unchecking any game in deselect-all mode switches it back.
                    setOnClickListener {
                        isChecked = !isChecked
                        checkedStates[position - 1] = gameItemIncluded.selectIv.isChecked
                        when (mode) {
                            MODE_SELECT_ALL -> {
                                if (!checkedStates.contains(false)) {
                                    this@SimulatorGameListAdapter.mode = MODE_DESELECT_ALL
                                    // Rebinds only the header; the other rows already show their
                                    // own checkbox state.
                                    this@SimulatorGameListAdapter.notifyItemChanged(0)
                                }
                            }
                            MODE_DESELECT_ALL -> {
                                // 有游戏被取消选中, 则将模式设置为"全选"
                                if (checkedStates.contains(false)) {
                                    this@SimulatorGameListAdapter.mode = MODE_SELECT_ALL
                                    this@SimulatorGameListAdapter.notifyItemChanged(0)
                                }
                            }
                        }
                    }
                }

                // 下载按钮设置 - 使用统一的下载按钮工具方法
                DownloadItemUtils.setupDownloadClick(mContext, gameItemIncluded.downloadBtn, gameEntity,
                    "(${simulatorTag})",
                    location = "${simulatorTag}:${gameEntity.name}",
                    event = null,
                    callback = { DownloadItemUtils.notifyAdapterItem(holder, this@SimulatorGameListAdapter) },
                    forbidden = null, launchAppProcess = null,
                    statusCallback = Callback { if (gameItemIncluded.downloadBtn.text == getStringRes(R.string.launch) &&
                            gameItemIncluded.recentPlayedTag.visibility == View.GONE
                        ) pendingLaunch = true }
                )
                // Binds download progress and state into the shared game item holder after
                // setupDownloadClick has set up the click handling.
                DownloadItemUtils.bindDownloadHolder(mContext, gameEntity, GameItemHolder(holder.binding.gameItemIncluded))

                // The shortcut entry is offered only when the download button shows the launch
                // text, which is the text pendingLaunch is also tied to.
                optionsIv.setOnClickListener {
                    this@SimulatorGameListAdapter.showOptionMenu(
                        optionsIv,
                        gameItemIncluded.downloadBtn.text == this@SimulatorGameListAdapter.mContext.getString(R.string.launch)
                    ) { title ->
                        val gameName = gameEntity.name ?: ""
                        // Dispatches on the title string, so these labels must match the titles
                        // built in showOptionMenu exactly.
                        when (title) {
                            "游戏详情" -> {
                                AnalyticsTracker.logSimulatorOptionClick("游戏详情")
                                GameDetailActivity.startGameDetailActivity(
                                    mContext,
                                    gameEntity.id,
                                    "(${this@SimulatorGameListAdapter.simulatorTag})"
                                )
                            }
                            "添加到桌面" -> {
                                // The permission dialog is shown first; the shortcut request below
                                // still runs without waiting for the dialog to close.
                                DialogUtils.showShortcutPermissionDialog(mContext)
                                createDesktopShortcut(gameEntity)
                                "点击${gameName}+添加到桌面"
                                AnalyticsTracker.logSimulatorOptionClick("添加到桌面")
                            }
                            "删除游戏" -> {
                                "点击${gameName}+删除游戏"
                                AnalyticsTracker.logSimulatorOptionClick("删除游戏")
                                showDeleteConfirm(gameEntity)
                            }
                        }
                    }
                }
                // One row tap means two things: in select mode it goes through performClick on the
                // checkbox, so the header update logic above also runs; otherwise it opens the
                // option menu.
                root.setOnClickListener {
                    if (inSelectMode) {
                        gameItemIncluded.selectIv.performClick()
                    } else {
                        optionsIv.performClick()
                    }
                }
                // Returning true consumes the long press, so no click follows it.
                root.setOnLongClickListener {
                    this@SimulatorGameListAdapter.showDeleteConfirm(gameEntity)
                    true
                }
            }
        }
        else if (holder is ProgressStateView) {
            // The footer shows loading, network error or end of list from the base adapter's
            // flags.
            holder.resetPadding()
            holder.showState(isLoading, isNetworkError, isOver)
        }
    }

    /**
     * An empty or null list gives no rows at all, not even the header or footer; 3 games give 5
     * rows (header, three games, footer).
     */
    override fun getItemCount(): Int {
        items.let {
            return if (it.isNullOrEmpty()) {
                0
            } else it.size + 2
        }
    }

    /**
     * With 3 games, position 0 -> 102, position 4 -> 101, positions 1..3 -> 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            102
        } else if (position == itemCount - 1) {
            101
        } else {
            2
        }
    }

    /**
     * Scales down only bitmaps whose byteCount exceeds 360000, to about 300 by 300 px. At 4 bytes
     * per pixel a 400x400 bitmap (640000 bytes) becomes 300x300, while 300x300 is exactly 360000
     * and is returned unchanged.
     */
    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        var bitmap = bitmap
        val height: Int = bitmap.width
        val width: Int = bitmap.height
        if (bitmap.byteCount > 360000) {
            // The local named height holds the bitmap's width, so this is the x factor; for a
            // 400-wide bitmap it is 0.75, and the full bitmap is scaled by both factors.
            val scaleWidth = 300f / height
            val scaleHeight = 300f / width
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            bitmap =
                Bitmap.createBitmap(bitmap, 0, 0, height, width, matrix, true)
        }
        return bitmap
    }

    /**
     * Asks the launcher to pin a shortcut that opens MainActivity with redirect extras carrying
     * the game as JSON; it does nothing when the launcher cannot pin shortcuts.
     */
    @SuppressLint("CheckResult")
    fun createDesktopShortcut(gameEntity: GameEntity) {

        val gameName = gameEntity.name ?: ""
        val gameIconUrl = gameEntity.icon ?: ""

        if (ShortcutManagerCompat.isRequestPinShortcutSupported(mContext)) {
            // The icon loads asynchronously: onFirst builds and requests the shortcut, and
            // onSecond only shows a failure toast.
            com.gh.common.util.ImageUtils.getBitmap(gameIconUrl, object : PairListener<Bitmap, Boolean> {
                override fun onFirst(bitmap: Bitmap) {
                    var bitmap = bitmap

                    bitmap = scaleBitmap(bitmap)

                    val intent = Intent(mContext, MainActivity::class.java)
                    intent.action = Intent.ACTION_VIEW
                    intent.putExtra("require_redirect", true)
                    // The redirect target and the serialized game are read by MainActivity; the
                    // keys must match what it expects.
                    intent.putExtra("to", "launch_simulator_game")
                    intent.putExtra("game", JsonUtils.toJson(gameEntity))

                    // The game name is both the shortcut id and its label, so two games with the
                    // same name give the same shortcut id.
                    val shortcut = ShortcutInfoCompat.Builder(mContext, gameName)
                        .setIcon(IconCompat.createWithBitmap(bitmap))
                        .setShortLabel(gameName)
                        .setIntent(intent)
                        .build()

                    // No callback is passed, so this code is never told whether the user accepted
                    // the pin.
                    ShortcutManagerCompat.requestPinShortcut(mContext, shortcut, null)
                }

                override fun onSecond(data: Boolean) {
                    ToastUtils2.showToast("创建快捷方式失败")
                }
            })
        }
    }

    /**
     * Builds and shows the bottom management bar with complete and delete actions; it makes a new
     * PopupWindow on every call and stores it in popupWindow.
     */
    fun getLayoutRes(){
        val popupWindowView: View = View.inflate(mContext, R.layout.popup_simulator_option, null)
        popupWindowView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        val deleteLayout =
            popupWindowView.findViewById<LinearLayout>(R.id.item_delete)
        val completeLayout =
            popupWindowView.findViewById<LinearLayout>(R.id.item_complete)

        popupWindow = PopupWindow(popupWindowView, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)

        // Anchored to the activity's decor view at the bottom edge, at full width.
        popupWindow!!.showAtLocation(
            fragment.requireActivity().window.decorView,
            Gravity.BOTTOM, 0, 0
        ) // 在 layout 布局的底部显示

        // Complete leaves select mode without deleting anything and rebinds all rows to hide the
        // checkboxes.
        completeLayout.setOnClickListener {
            popupWindow?.dismiss()
            this@SimulatorGameListAdapter.resetSelectionMode()
            this@SimulatorGameListAdapter.notifyDataSetChanged()
            "点击${simulator.typeAlias}+管理+完成"
        }

        deleteLayout.setOnClickListener {
            val selectedGames = ArrayList<GameEntity>()
            val selectedGameNames = ArrayList<String>()
            val selectedGameIds = ArrayList<String>()

            // Relies on checkedStates having the same indices as items, which submitList
            // guarantees; missing names and ids become empty strings.
            checkedStates.forEachIndexed { ind, isChecked ->
                if (isChecked) {
                    selectedGames.add(this@SimulatorGameListAdapter.items[ind])
                    this@SimulatorGameListAdapter.items[ind].let {
                        selectedGameNames.add(it.name ?: "")
                        selectedGameIds.add(it.id ?: "")
                    }
                }
            }

            // With nothing checked only a toast appears and the bar stays open.
            if (selectedGameNames.isEmpty()) {
                ToastUtils2.showToast("请选择游戏")
            } else {
                DialogHelper.buildAlertDialog(mContext, "删除游戏", "即将删除游戏记录和本地文件，是否确定删除", "确定", "取消",
                    {
                        popupWindow?.dismiss()
                        // Selection mode is reset before the deletion starts, so the bar closes
                        // whatever the outcome.
                        this@SimulatorGameListAdapter.resetSelectionMode()

                        // Local files go first. With a network, the status fetch decides the
                        // refresh and the records are deleted from the dao. Without one, each
                        // record is only marked deleted by name, and the refresh happens right
                        // away below.
                        SimulatorGameManager.deleteDownloadedFiles(selectedGameNames)
                        // 有网的情况下
                        if (NetworkUtils2.isNetworkConnected(mContext)) {
                            // The decision waits for the status fetch: if every listed game was
                            // selected (for example 3 of 3) the parent fragment refreshes its view
                            // model, otherwise this fragment shows loading.
                            SimulatorGameManager.fetchGameStatusByIds(selectedGameIds) {
                                if (selectedGameNames.size == items.size) {
                                    (fragment.parentFragment as SimulatorGameFragment).refreshViewModel()
                                } else {
                                    fragment.showLoading()
                                }
                            }
                            // Writes record entities for the selected games to the dao while the
                            // status fetch is still running.
                            simulatorDao.insertAll(selectedGames.map { it.toSimulatorGameRecordEntity() }.toList())
                            // 没网的情况下
                        } else {
                            // Without a network each selected game's record is marked deleted by
                            // name.
                            selectedGames.map { it.toSimulatorGameRecordEntity() }.toList().forEach { entity ->
                                simulatorDao.markDeletedByName(entity.name ?: "")
                            }
                        }
                        // Offline there is no fetch callback, so the same all-or-some choice is
                        // made at once.
                        if (!NetworkUtils2.isNetworkConnected(mContext)) {
                            if (selectedGameNames.size == items.size) {
                                (fragment.parentFragment as SimulatorGameFragment).refreshViewModel()
                            } else {
                                fragment.showLoading()
                            }
                        }
                    }, config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
                "点击${simulator.typeAlias}+管理+删除游戏"
            }
        }
    }

    /**
     * Shows a small popup menu anchored to view, with one row per entry; each tap passes the
     * entry's title to onClick and then dismisses the popup.
     */
    fun showOptionMenu(
        view: View,
        createShortcutEnable: Boolean,
        onClick: (String) -> Unit
    ) {
        // The entries are detail and delete, in that order, and each title is paired with its
        // icon.
        val data =  arrayListOf(
            Pair("游戏详情", R.drawable.ic_simulator_game_detail),
            Pair("删除游戏", R.drawable.ic_delete_game_blue),
        ).apply {
            if (createShortcutEnable) {
                // Inserted at index 0, so when enabled the shortcut entry is listed first.
                add(0, Pair("添加到桌面", R.drawable.ic_shortcut_simulator_blue))
            }
        }

        val contentView: View =
            LayoutInflater.from(mContext).inflate(R.layout.layout_popup_container, null)
        val popupWindow = DrawablePopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val containerContent: LinearLayout = contentView.findViewById(R.id.container)
        run {
            data.forEachIndexed() { _, pair ->

                val item = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_popup_option_icon_item,
                    containerContent,
                    false
                ).apply {
                    // Each row is inflated without attaching to its parent, then added by hand, so
                    // the rows keep the container's layout params.
                    containerContent.addView(this)
                }

                item.findViewById<ImageView>(R.id.icon).apply {
                    setImageDrawable(getDrawableRes(pair.second))
                }.also {
                    item.findViewById<TextView>(R.id.hint_text).text = pair.first
                }.also {
                    item.setOnClickListener { _ ->
                        onClick(pair.first)
                        popupWindow.dismiss()
                    }
                }
            }
        }

        // Focusable lets a tap outside the popup dismiss it.
        popupWindow.apply {
            isTouchable = true
            isFocusable = true
        }
        // Positions the popup above or below the anchor, whichever the helper chooses for the
        // anchor's place on screen.
        popupWindow.showAutoOrientation(view)
    }

    /**
     * Single-game delete with a confirmation dialog; both dialog buttons and the dialog's display
     * are logged to analytics.
     */
    private fun showDeleteConfirm(gameEntity: GameEntity) {
        AnalyticsTracker.logSimulatorDeleteDialogShow()
        DialogHelper.buildAlertDialog(mContext, "删除游戏", "即将删除游戏记录和本地文件，是否确定删除", "确定", "取消",
            {
                AnalyticsTracker.logSimulatorDeleteDialogClick("确定")
                // Read once, so the dao update and the refresh choice use the same network state.
                val hasNetwork = NetworkUtils2.isNetworkConnected(mContext)
                // The local file goes first, looked up by game name, whichever dao path follows.
                SimulatorGameManager.deleteDownloadedFile(gameEntity.name ?: "")

                if (hasNetwork) {
                    // If this was the only game listed, the parent fragment refreshes; otherwise
                    // this fragment shows loading.
                    SimulatorGameManager.fetchGameStatusByIds(listOf(gameEntity.id)) {
                        if (this.items.size == 1) {
                            (fragment.parentFragment as SimulatorGameFragment).refreshViewModel()
                        } else {
                            fragment.showLoading()
                        }
                    }
                    // With a network the record is deleted by name; offline it is only marked
                    // deleted.
                    simulatorDao.deleteByName(gameEntity.name ?: "")
                } else {
                    simulatorDao.markDeletedByName(gameEntity.name ?: "")
                }
                // Offline there is no status callback, so the refresh choice is made here at once.
                if (!hasNetwork) {
                    if (this.items.size == 1) {
                        (fragment.parentFragment as SimulatorGameFragment).refreshViewModel()
                    } else {
                        fragment.showLoading()
                    }
                }
            }, {
                AnalyticsTracker.logSimulatorDeleteDialogClick("取消")
            }, config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
    }


    /**
     * Header modes; MODE_SELECT_ALL and MODE_DESELECT_ALL share the numbers 101 and 102 with the
     * footer and header view types, but they are only compared against mode.
     */
    companion object {
        const val MODE_NORMAL = 100
        const val MODE_SELECT_ALL = 101
        const val MODE_DESELECT_ALL = 102
    }
}
