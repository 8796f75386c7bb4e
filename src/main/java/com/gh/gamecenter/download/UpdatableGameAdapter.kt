/*
 * Fills the download manager's game-update list from UpdateItem rows held by
 * UpdatableGameViewModel, and turns taps on those rows into view model or download manager calls.
 * getItemViewType chooses a row kind from which UpdateItem fields are set. onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder styles it and wires its click handlers.
 * setData must run before the list shows anything; it rebuilds entityIndexMap, which
 * onDownloadProgressChanged scans so that only the affected rows are redrawn. bindDownloadButton
 * turns download task state into the button's label, and onDownloadButtonClick later branches on
 * that same label text, so the two must stay in step.
 */
package com.gh.gamecenter.download

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gh.common.util.PackageChangeHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.LayoutPopupContainerBinding
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableById
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setBoundObject
import com.gh.gamecenter.common.utils.setBusinessNameTag
import com.gh.gamecenter.common.utils.setCompoundDrawableRes
import app.tracking.setDrawableStart
import com.gh.gamecenter.common.utils.setEllipsizeEnd
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.showPopupWindow
import com.gh.gamecenter.common.utils.clearCompoundDrawables
import app.tracking.isDualDownloadLocal
import app.tracking.isDualDownloadVgame
import com.gh.gamecenter.databinding.ItemBlankDividerBinding
import com.gh.gamecenter.databinding.ItemUpdatableGameBinding
import com.gh.gamecenter.databinding.ItemUpdatableGameHeaderBinding
import com.gh.gamecenter.databinding.ItemUpdatableOtherGameHintBinding
import com.gh.gamecenter.databinding.LayoutPopupOptionItemBinding
import com.gh.gamecenter.entity.GameUpdateEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.home.BlankDividerViewHolder
import download.dialog.DownloadDialog
import com.gh.gamecenter.eventbus.EBSkip
import com.gh.gamecenter.download.UpdatableGameViewModel.UpdateItem
import com.gh.common.exposure.IExposable
import app.analytics.InstallHelper
import app.analytics.PackageUtils
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import app.utils.ActivityStack
import app.download4.DownloadManager
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus
import app.data.GameInstallCache
import app.tracking.PermissionHelper
import app.tracking.DialogHelper
import app.analytics.EventTracker
import android.widget.PopupWindow
import java.util.HashMap

/**
 * Implements IExposable so that exposure tracking can ask, for each position, for the event that
 * setExposure stored on that row's update entity.
 */
class UpdatableGameAdapter(private var mViewModel: UpdatableGameViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IExposable {

    /** The hosting page and the list this adapter fills, as the download manager's tab hands them in. */
    var context: Context? = null
    var recyclerView: RecyclerView? = null

    /**
     * Fills the context and recyclerView fields, then passes the view model on to the primary
     * constructor. Binding itself reads the context of each row's own view.
     */
    constructor(context: Context, recyclerView: RecyclerView, viewModel: UpdatableGameViewModel) : this(viewModel) {
        this.context = context
        this.recyclerView = recyclerView
    }

    /**
     * getItemViewType returns one of these ids and onCreateViewHolder maps each back to a holder.
     * Any other id also gets a blank divider holder.
     */
    companion object {
        const val viewTypeBlankDivider = 233
        const val viewTypeHeader = 234
        const val viewTypeGame = 235
        const val viewTypeOtherVersionGame = 236
        const val viewTypeGameFallback = 237
        const val viewTypeOtherVersionHint = 238
    }

    /**
     * Stays null until setData runs. getItemCount returns 0 while it is null, so the force-unwraps
     * in getItemViewType and onBindViewHolder only run after data has arrived.
     */
    var dataList: ArrayList<UpdateItem>? = null

    /**
     * Built once and shared by every exposure event that setExposure creates, so all events from
     * this list carry the same two source levels.
     */
    val exposureSources: ArrayList<ExposureSource> by lazy {
        arrayListOf<ExposureSource>().apply {
            add(ExposureSource("下载管理"))
            add(ExposureSource("游戏更新"))
        }
    }

    /**
     * The key is the row's game id, package name and position joined into one string, and the
     * value is the position. For example, id "g1", package "com.a" at position 3 gives the key
     * "g1com.a3", which maps to 3. Only rows that carry an update entity get an entry.
     */
    val entityIndexMap = HashMap<String, Int>()

    /**
     * One header holder serves title, subtitle, footer and hint rows, so every bind has to reset
     * all of the styling it might have changed before.
     */
    class UpdatableHeaderViewHolder(val binding: ItemUpdatableGameHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class UpdatableGameViewHolder(val binding: ItemUpdatableGameBinding) : RecyclerView.ViewHolder(binding.root)
    class UpdatableOtherVersionGameHintViewHolder(val binding: ItemUpdatableOtherGameHintBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because getItemCount reports 0 while dataList is null.
        val itemData = dataList!![position]
        when (holder) {
            is UpdatableHeaderViewHolder -> {
                val binding = holder.binding
                val context = binding.root.context
                binding.updateAllTv.setEllipsizeEnd()
                setViewGoneOrVisible(binding.updateAllTv, itemData.showDivider.not())
                binding.updateAllTv.text = itemData.updateText
                binding.updateAllTv.setOnClickListener { onUpdateAllClick(itemData, this, it) }
                // The text falls back from title to subtitle to footer. The styling branches below
                // check title, then footer, and treat every other case as the clickable hint row.
                binding.infoTv.text = itemData.title ?: itemData.subtitle ?: itemData.footer
                if (itemData.title != null) {
                    binding.infoTv.setTextColor(getColorByIdWithContext(R.color.text_title, context))
                    (binding.infoTv.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = -1
                    binding.root.setOnClickListener(null)
                    binding.root.setPadding(dpToPx(16F), dpToPx(16F), dpToPx(16F), 0)
                    binding.root.background = null
                    binding.infoTv.clearCompoundDrawables()
                } else if (itemData.footer != null) {
                    binding.infoTv.setTextColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.secondary_yellow, context))
                    (binding.infoTv.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = 0
                    binding.root.setOnClickListener(null)
                    binding.root.setPadding(dpToPx(16F), 0, dpToPx(16F), 0)
                    binding.root.setBackgroundColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.home_realname_error, context))
                } else {// 提示
                    binding.infoTv.setTextColor(getColorByIdWithContext(R.color.text_subtitleDesc, context))
                    (binding.infoTv.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = -1
                    binding.root.setOnClickListener { onUpdateAllHintClick(this, it) }
                    binding.root.setPadding(dpToPx(16F), dpToPx(16F), dpToPx(16F), 0)
                    binding.root.background = null
                    binding.infoTv.setDrawableStart(if (mViewModel.isShowIgnoredUpdates) getDrawableById(R.drawable.ic_arrow_up_grey) else getDrawableById(R.drawable.ic_arrow_down_grey))
                }
            }

            is BlankDividerViewHolder -> {
                // Row style picks the divider colour. "grey" and "blue" have their own colours,
                // and null or any other value gives white.
                when (itemData.style) {
                    "grey" -> holder.binding.divider.setBackgroundColor(getColorByIdWithContext(R.color.divider, holder.binding.root.context))
                    "blue" -> holder.binding.divider.setBackgroundColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.update_other_version_highlight, holder.binding.root.context))
                    else -> holder.binding.divider.setBackgroundColor(getColorByIdWithContext(R.color.white, holder.binding.root.context))
                }
            }

            is UpdatableGameViewHolder -> {
                // Uses the same order of precedence as getExposureEvent and setData. The last
                // fallback, ignoredUpdate, is asserted non-null, so a row routed here must carry
                // at least one of the four entities.
                val entity = itemData.matchedUpdate ?: itemData.mismatchedUpdate ?: itemData.updateEntry ?: itemData.ignoredUpdate!!
                val binding = holder.binding
                val context = binding.root.context
                // Keeps at most the first three characters, so "ABCDE" becomes "ABC". A null
                // description becomes an empty prefix. bindDownloadButton adds the 化 suffix to
                // this prefix to build the plugin label.
                val pluginDesc = entity.pluginDesc.orEmpty().take(3)
                val downloadManager = DownloadManager.getManager()
                // Null when no task exists for this URL. bindDownloadButton then decides the label
                // from the install cache and plugin state instead.
                val downloadEntity: DownloadEntity? = downloadManager.getTaskByUrl(entity.url)

                // The colours are reset on every bind because the three game row types share one
                // layout and their holders are reused.
                binding.nameTv.setTextColor(getColorByIdWithContext(R.color.text_title, context))
                binding.currentVersionTv.setTextColor(getColorByIdWithContext(R.color.text_subtitleDesc, context))
                binding.newVersionTv.setTextColor(getColorByIdWithContext(R.color.text_subtitleDesc, context))

                setViewGoneOrVisible(binding.otherVersionHintIv, itemData.mismatchedUpdate == null)
                binding.rootLayout.setOnClickListener { onGameItemClick(context, entity, this, it) }
                // Rows that carry updateEntry get the same highlight colour as the "blue" divider
                // style.
                if (itemData.updateEntry != null) {
                    binding.rootLayout.setBackgroundColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.update_other_version_highlight, context))
                } else {
                    binding.rootLayout.setBackgroundColor(getColorByIdWithContext(R.color.white, context))
                }
                binding.iconView.displayGameIcon(entity.rawIcon ?: entity.icon, entity.iconSubscript, entity.iconFloat)
                binding.nameTv.text = if (entity.brief.isNullOrEmpty()) entity.name else "${entity.name} - ${entity.brief}"
                binding.currentVersionTv.text = "当前：V${entity.currentVersion}"
                binding.newVersionTv.text = "最新：V${entity.version} | ${entity.size}"
                setViewGoneOrVisible(binding.optionIv, itemData.updateEntry != null)
                binding.optionIv.setOnClickListener { onOptionIconClick(this, entity, itemData, it) }

                bindDownloadButton(binding.updateBtn, downloadEntity, entity, pluginDesc, downloadManager)
                // 设置曝光事件
                setExposure(entity)
            }

            is UpdatableOtherVersionGameHintViewHolder -> {
                val binding = holder.binding
                binding.root.setOnClickListener { onOtherVersionHintClick(this, itemData, it) }
                // expanded works in three states. null means the row is not a hint row (see
                // getItemViewType), true shows the up arrow and false shows the down arrow.
                if (itemData.expanded == true) {
                    binding.selectorTv.setCompoundDrawableRes(R.drawable.ic_arrow_up_blue)
                } else {
                    binding.selectorTv.setCompoundDrawableRes(R.drawable.ic_arrow_down_blue)
                }
                binding.closeHintTv.setEllipsizeEnd()
                binding.closeHintTv.setOnClickListener { onCloseHintClick(this, itemData, it) }
            }
        }
    }

    /**
     * 更新所有
     */
    private fun onUpdateAllClick(itemData: UpdateItem, adapter: UpdatableGameAdapter, it: View) {
        // Acts only when the label equals the update-all text; any other label makes the click do
        // nothing. startAllDownloads runs right after the dialog is built, and is not tied to any
        // button in that dialog.
        if (itemData.updateText == "全部更新") {
            if (adapter.mViewModel.isThirdPartyUpdates) {
                DialogHelper.buildAlertDialog(it.context,
                    it.context.getString(R.string.update_all_has_land_page_address_dialog_title),
                    it.context.getString(R.string.update_all_has_land_page_address_dialog_content),
                    it.context.getString(R.string.update_all_has_land_page_address_dialog_confirm),
                    ""
                )
            }
            adapter.mViewModel.startAllDownloads()
        }
    }

    private fun onUpdateAllHintClick(adapter: UpdatableGameAdapter, it: View) {
        adapter.mViewModel.toggleShowIgnoredUpdates()
    }

    /**
     * ignored reflects the state when the popup was built. true lifts the suppression and false
     * adds it. A null version is sent as an empty string.
     */
    private fun onIgnoreOptionClick(ignored: Boolean, adapter: UpdatableGameAdapter, entity: GameUpdateEntity, popupWindow: PopupWindow, it: View) {
        if (ignored) {
            adapter.mViewModel.unsuppressUpdate(entity.packageName, entity.version ?: "")
        } else {
            adapter.mViewModel.suppressUpdate(entity.packageName, entity.version ?: "")
        }
        popupWindow.dismiss()
    }

    /**
     * Branches on the label that bindDownloadButton or an earlier click set. The update label, or
     * any label holding the plugin suffix, starts an update. The install, resume and launch labels
     * each have their own branch, and every other label (a percentage or the waiting text) falls
     * through to the cancel branch.
     */
    private fun onDownloadButtonClick(updateBtn: DownloadButton, entity: GameUpdateEntity, adapter: UpdatableGameAdapter, downloadEntity: DownloadEntity?, pluginDesc: String, it: View) {
        val text = updateBtn.text
        when {
            "更新" == text || text.contains("化") -> {
                // The overseas address dialog applies only to the plain update label when its
                // status is "on". Plugin labels always go straight to handleUpdateClick.
                if ("更新" == text && entity.overseasAddressDialog?.status == "on") {
                    DialogUtils.showAddressConfirmDialog(it.context, entity.transformGameEntity()) {
                        onUpdateConfirmed(entity, adapter, updateBtn, downloadEntity, pluginDesc, it)
                    }
                } else {
                    adapter.handleUpdateClick(updateBtn, entity, downloadEntity, pluginDesc)
                }
            }

            updateBtn.context.getString(R.string.install) == text -> {
                val d = DownloadManager.getManager().getTaskByUrl(entity.url)
                // The game id and name are sent as empty strings when no task is found for the
                // URL. The download is tracked only when a task exists.
                app.tracking.EventTracker.INSTANCE.reportGameInstall(d?.gameId ?: "", d?.name ?: "", "主动安装")
                d?.let { EventTracker.trackDownload(updateBtn.context, it, "主动安装") }
                InstallHelper.installEntity(updateBtn.context, downloadEntity)
            }

            updateBtn.context.getString(R.string.resume) == text -> {
                if (downloadEntity != null) {
                    DownloadManager.getManager().resumeTask(downloadEntity, false)
                    updateBtn.setText("${downloadEntity.percent}%")
                    updateBtn.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                    // The progress scale is ten times the percentage, so 42.5% becomes 425. The
                    // same scale is used in bindDownloadButton.
                    updateBtn.setProgress((downloadEntity.percent * 10).toInt())
                }
            }

            updateBtn.context.getString(R.string.launch) == text -> {
                PackageUtils.openApp(updateBtn.context, entity.packageName)
            }

            else -> {
                // Covers rows that are downloading or waiting. The button switches to the resume
                // label right away, without waiting for a rebind.
                if (downloadEntity != null) {
                    DownloadManager.getManager().cancelByUrl(downloadEntity.url)
                    updateBtn.setText(R.string.resume)
                    updateBtn.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                }
            }
        }
    }

    private fun onUpdateConfirmed(entity: GameUpdateEntity, adapter: UpdatableGameAdapter, updateBtn: DownloadButton, downloadEntity: DownloadEntity?, pluginDesc: String, it: View) {
        // When showOnly is true the dialog was only informational and the normal update goes
        // ahead. Otherwise the package is registered with PackageChangeHelper (if it has a name)
        // and the dialog's link is opened instead; that link is asserted non-null.
        if (entity.overseasAddressDialog?.showOnly == true) {
            adapter.handleUpdateClick(updateBtn, entity, downloadEntity, pluginDesc)
        } else {
            val packageName = entity.packageName
            if (packageName.isNotEmpty()) {
                PackageChangeHelper.INSTANCE.markPackagePending(packageName)
            }
            GameRouter.openWebPage(it.context, entity.overseasAddressDialog!!.link!!)
        }
    }

    private fun onGameItemClick(context: Context?, entity: GameUpdateEntity, adapter: UpdatableGameAdapter, it: View) {
        // context comes from the row's root view. The exposure event that setExposure attached
        // during binding is passed on to the detail page.
        GameRouter.openGameDetail(context!!, entity.id, adapter.mViewModel.entrance, exposureEvent = entity.exposureEvent)
    }

    private fun onOptionIconClick(adapter: UpdatableGameAdapter, entity: GameUpdateEntity, itemData: UpdateItem, it: View) {
        // Whether the row carries ignoredUpdate decides the popup's label and whether its option
        // will lift or add the suppression.
        adapter.showIgnorePopup(it, entity, itemData.ignoredUpdate != null)
    }

    /**
     * 展开其他版本
     */
    private fun onOtherVersionHintClick(adapter: UpdatableGameAdapter, itemData: UpdateItem, it: View) {
        // Expansion is keyed by package name, so every hint row for the same package shares one
        // state.
        adapter.mViewModel.toggleExpanded(itemData.packageName)
    }

    /**
     * 关闭提示
     */
    private fun onCloseHintClick(adapter: UpdatableGameAdapter, itemData: UpdateItem, it: View) {
        // The first button's callback passes false to ignoreUpdate and the second passes true.
        // Both use the row's package name and version name.
        DialogHelper.buildAlertDialog(
            it.context,
            "关闭提示",
            "关闭提示后，将不再提示游戏其他版本的更新",
            "仅此次",
            "永不更新",
            {
                adapter.mViewModel.ignoreUpdate(itemData.packageName, itemData.versionName, false)
            },
            {
                adapter.mViewModel.ignoreUpdate(itemData.packageName, itemData.versionName, true)
            }
        )
    }

    /**
     * Builds a popup with a single option, sized 92×44 dp. Tapping the option calls
     * onIgnoreOptionClick, which updates the view model and dismisses the popup.
     */
    fun showIgnorePopup(view: View, entity: GameUpdateEntity, ignored: Boolean) {
        val inflater = LayoutInflater.from(view.context)
        val popupBinding = LayoutPopupContainerBinding.inflate(inflater)
        val popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val itemBinding = LayoutPopupOptionItemBinding.inflate(inflater, popupBinding.container, false)
        itemBinding.root.apply {
            updateLayoutParams<ViewGroup.LayoutParams> {
                width = dpToPx(92F)
                height = dpToPx(44F)
            }
        }
        // Clears the option text's padding so the label fits inside the fixed-size box set above.
        itemBinding.optionTv.setPadding(0, 0, 0, 0)
        if (ignored) {
            itemBinding.optionTv.text = "取消忽略"
        } else {
            itemBinding.optionTv.text = "忽略更新"
        }
        itemBinding.root.setOnClickListener { onIgnoreOptionClick(ignored, this, entity, popupWindow, it) }
        popupBinding.container.addView(itemBinding.root)
        popupWindow.apply {
            isTouchable = true
            // A focusable popup takes key input, such as the back key, while it is shown.
            isFocusable = true
        }
        popupWindow.showPopupWindow(view)
    }

    override fun getItemCount() = dataList?.size ?: 0

    /**
     * The order of these checks matters. Any header field wins over update entities, and
     * matchedUpdate or ignoredUpdate wins over mismatchedUpdate. A row with only updateEntry set
     * passes every check and lands on viewTypeGameFallback. A row with no entity and a non-null
     * style becomes a divider.
     */
    override fun getItemViewType(position: Int): Int {
        val dataItem = dataList!![position]
        return when {
            dataItem.title != null || dataItem.subtitle != null || dataItem.footer != null -> viewTypeHeader
            dataItem.matchedUpdate != null || dataItem.ignoredUpdate != null -> viewTypeGame
            dataItem.mismatchedUpdate != null -> viewTypeOtherVersionGame
            dataItem.expanded != null -> viewTypeOtherVersionHint
            else -> if (dataItem.updateEntry == null && dataItem.style != null) viewTypeBlankDivider else viewTypeGameFallback
        }
    }

    /**
     * The three game types inflate the same binding. Keeping separate ids still keeps their
     * recycled holders in separate pools. The divider's 8 dp height is set once here, not on each
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeBlankDivider ->
                BlankDividerViewHolder(
                    ItemBlankDividerBinding.inflate(parent.getLayoutInflater(), parent, false)
                        .apply {
                            val dividerView = divider
                            dividerView.updateLayoutParams<ViewGroup.LayoutParams> {
                                height = dpToPx(8F)
                            }
                        }
                )

            viewTypeHeader ->
                UpdatableHeaderViewHolder(
                    ItemUpdatableGameHeaderBinding.inflate(parent.getLayoutInflater(), parent, false)
                )

            viewTypeGame ->
                UpdatableGameViewHolder(
                    ItemUpdatableGameBinding.inflate(parent.getLayoutInflater(), parent, false)
                )

            viewTypeOtherVersionGame ->
                UpdatableGameViewHolder(
                    ItemUpdatableGameBinding.inflate(parent.getLayoutInflater(), parent, false)
                )

            viewTypeGameFallback ->
                UpdatableGameViewHolder(
                    ItemUpdatableGameBinding.inflate(parent.getLayoutInflater(), parent, false)
                )

            viewTypeOtherVersionHint ->
                UpdatableOtherVersionGameHintViewHolder(
                    ItemUpdatableOtherGameHintBinding.inflate(parent.getLayoutInflater(), parent, false)
                )

            else ->
                BlankDividerViewHolder(
                    ItemBlankDividerBinding.inflate(parent.getLayoutInflater(), parent, false)
                )
        }
    }

    /**
     * 绑定游戏版本更新下载按钮
     */
    fun bindDownloadButton(
        updateBtn: DownloadButton,
        downloadEntity: DownloadEntity?,
        entity: GameUpdateEntity,
        pluginDesc: String,
        downloadManager: DownloadManager
    ) {
        // Set only when another task exists for the same package under a different URL. The final
        // setClickable(!locked) overrides the clickable calls made in the branches.
        var locked = false
        if (downloadEntity == null) {
            // With no task for this URL, a pending update in the install cache wins first, then
            // plugin rows, and anything else shows the launch label.
            if (GameInstallCache.hasPendingUpdate(entity.id, entity.packageName, false)) {
                updateBtn.setText(R.string.update)
                updateBtn.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
            } else if (entity.isPluggable) {
                updateBtn.setText(pluginDesc + "化")

                // A task for the same package may exist under a different URL. A matching URL
                // keeps the plugin button usable, and a different URL locks it with the paused
                // background.
                val pEntity = downloadManager.getTaskByPackage(entity.packageName)
                if (pEntity != null) {
                    if (pEntity.url == entity.url) {
                        updateBtn.setClickable(true)
                        updateBtn.setButtonStyle(DownloadButton.ButtonStyle.PLUGIN)
                    } else {
                        updateBtn.setClickable(false)
                        locked = true
                        updateBtn.setButtonStyle(DownloadButton.ButtonStyle.PLUGIN)
                        updateBtn.setBackgroundResource(R.drawable.game_item_btn_pause_up)
                    }
                } else {
                    updateBtn.setClickable(true)
                    updateBtn.setButtonStyle(DownloadButton.ButtonStyle.PLUGIN)
                }
            } else {
                updateBtn.setText(R.string.launch)
                updateBtn.setButtonStyle(DownloadButton.ButtonStyle.LAUNCH_OR_OPEN)
            }
        } else {
            // Statuses not listed below leave the label and style exactly as the previous bind set
            // them.
            when (downloadEntity.status) {
                DownloadStatus.downloading -> {
                    updateBtn.setText("${downloadEntity.percent}%")
                    updateBtn.setButtonStyle(
                        if (entity.isPluggable) {
                            DownloadButton.ButtonStyle.DOWNLOADING_PLUGIN
                        } else {
                            DownloadButton.ButtonStyle.DOWNLOADING_NORMAL
                        }
                    )
                    updateBtn.setProgress((downloadEntity.percent * 10).toInt())
                }

                DownloadStatus.waiting -> {
                    updateBtn.setText(R.string.waiting)
                    updateBtn.setButtonStyle(DownloadButton.ButtonStyle.WAITING)
                }

                DownloadStatus.timeout,
                DownloadStatus.neterror,
                DownloadStatus.subscribe,
                DownloadStatus.overflow,
                DownloadStatus.pause -> {
                    updateBtn.setText(R.string.resume)
                    updateBtn.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                }

                DownloadStatus.done -> {
                    // A finished download of a different version than the offered one shows the
                    // update label again, so the next click starts a new download rather than
                    // installing.
                    if (downloadEntity.versionName == entity.version) {
                        updateBtn.setText(R.string.install)
                        updateBtn.setButtonStyle(
                            if (entity.isPluggable) {
                                DownloadButton.ButtonStyle.INSTALL_PLUGIN
                            } else {
                                DownloadButton.ButtonStyle.INSTALL_NORMAL
                            }
                        )
                    } else {
                        updateBtn.setText(R.string.update)
                        updateBtn.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }

        // The click listener captures the downloadEntity snapshot taken at bind time. A status
        // change reaches the listener only after a rebind, for example through
        // onDownloadProgressChanged.
        updateBtn.setBusinessNameTag("下载管理")
        updateBtn.setBoundObject(entity)
        updateBtn.setOnClickListener { onDownloadButtonClick(updateBtn, entity, this, downloadEntity, pluginDesc, it) }
        updateBtn.setClickable(!locked)
    }

    fun setExposure(entity: GameUpdateEntity) {
        // Converts the update entity to a game entity and attaches the shared exposureSources
        // list.
        entity.exposureEvent = ExposureEvent.createEvent(entity.transformGameEntity(), exposureSources)
    }

    override fun getExposureEvent(position: Int): ExposureEvent? {
        // Tries the four entities in the same order as binding and returns the first event that is
        // not null. It returns null when dataList is null or the row has no event.
        return if (dataList?.get(position)?.matchedUpdate?.exposureEvent != null) {
            dataList?.get(position)?.matchedUpdate?.exposureEvent
        } else if (dataList?.get(position)?.mismatchedUpdate?.exposureEvent != null) {
            dataList?.get(position)?.mismatchedUpdate?.exposureEvent
        } else if (dataList?.get(position)?.updateEntry?.exposureEvent != null) {
            dataList?.get(position)?.updateEntry?.exposureEvent
        } else {
            dataList?.get(position)?.ignoredUpdate?.exposureEvent
        }
    }

    override fun getExposureEvents(position: Int): List<ExposureEvent>? = null

    /**
     * Rebuilds entityIndexMap before swapping the list in. Because the position is part of each
     * key, the same game at two positions gets two entries. Every call redraws the whole list.
     */
    fun setData(dataList: ArrayList<UpdateItem>) {
        entityIndexMap.clear()
        if (dataList.isNotEmpty()) {
            for (index in 0 until dataList.size) {
                val entry = (dataList[index].matchedUpdate ?: dataList[index].mismatchedUpdate ?: dataList[index].updateEntry ?: dataList[index].ignoredUpdate)
                entry?.let {
                    entityIndexMap[it.id + it.packageName + index] = index
                }
            }
        }
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * 当下载状态发生变化时，更新下载状态
     */
    fun onDownloadProgressChanged(download: DownloadEntity) {
        // Uses a plain substring test: a key must contain both the package name and the game id.
        // For example, package "com.a" and game "g1" match the key "g1com.a3", so row 3 is
        // redrawn.
        for (key in entityIndexMap.keys) {
            if (key.contains(download.packageName).not() || key.contains(download.gameId).not()) {
                continue
            }
            val index = entityIndexMap[key]
            if (index == null || dataList == null) {
                continue
            }
            // Skips any stored position that no longer fits the current list.
            if (index < (dataList?.size ?: 0)) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Reads the button label before any callback changes it. The method returns silently when the
     * top activity is not a FragmentActivity. The download starts only after both the storage
     * permission callback and the download check callback have run.
     */
    fun handleUpdateClick(button: DownloadButton, entity: GameUpdateEntity, downloadEntity: DownloadEntity?, pluginDesc: String) {
        val text = button.text
        val activity = (ActivityStack.getTopActivity() as? FragmentActivity) ?: return
        PermissionHelper.requestStoragePermission(activity, entity.id, entity.name ?: "", entity.category ?: "", entity.format) {
            DialogUtils.checkDownloadPermission(button.context, entity.size, "游戏更新:列表", entity.name ?: "", entity.id) { isChecked ->
                if (text.contains("化")) {
                    if (entity.game != null) {
                        DownloadDialog.show(button.context, entity.transformGameEntity(), entity.exposureEvent, mViewModel.entrance, "${pluginDesc}化：${entity.name}")
                        return@checkDownloadPermission
                    } else {
                        button.text = "0%"
                        button.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_PLUGIN)
                        button.setProgress(0)
                    }
                } else {
                    button.text = "0%"
                    button.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                    button.setProgress(0)
                }
                // For dual-download tasks, an existing task for another version is cancelled by
                // URL before the new download starts.
                if (downloadEntity?.isDualDownloadVgame() == true || downloadEntity?.isDualDownloadLocal() == true) {
                    // 版本不同时删除已有的下载
                    if (entity.version != downloadEntity?.versionName) {
                        DownloadManager.getManager().cancelByUrl(downloadEntity?.url ?: "")
                    }
                }
                // isChecked comes from the download permission check and is passed on unchanged.
                mViewModel.startDownload(entity, isChecked)

                // 更新「下载管理」页面
                mViewModel.refreshUpdatableGames()
                // 通知跳转到【下载管理】
                org.greenrobot.eventbus.EventBus.getDefault().post(EBSkip("DownloadManagerActivity", 0))
            }
        }
    }
}
