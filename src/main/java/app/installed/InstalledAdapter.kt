/*
 * Shows the installed-games list in a RecyclerView: an optional header row summarising updatable
 * games, one card per installed game, and a footer row, with each row's type chosen from the
 * item's isHead and isFooter flags. submitList rebuilds positionByKey, which maps a string built
 * from a game's id, its package names and its list index to that index. The event methods below
 * search those keys by substring to find the rows to patch and redraw. Game cards wire a download
 * button, an accelerator button driven by the download button's text callback, and announcement
 * and service tags built by public companion helpers. Reported analytics positions are shifted by
 * firstIsUpdate, which submitList sets.
 */
package app.installed

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import accelerator2.AcceleratorDataHolder
import com.gh.gamecenter.gamedetail.accelerator.dialog.AcceleratorZoneDialogFragment
import app.analytics.DownloadItemUtils
import app.analytics.GameRouter
import app.analytics.LoginChecker
import app.emulator.SimulatorGameManager
import app.image.svg.SvgRecolorDecoder
import app.install.GameItemViewHolder
import app.navigation.SellingPointBinder
import app.tracking.*
import app.utils.NumberFormatter
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.launchEntranceAction
import com.gh.gamecenter.common.utils.setTextDrawables
import com.gh.gamecenter.common.utils.toArrayList
import com.gh.gamecenter.databinding.ItemInstalledGameBinding
import com.gh.gamecenter.databinding.ItemInstalledGameUpdateBinding
import com.gh.gamecenter.databinding.ItemAlvoZaGameAnnouncementBinding
import com.gh.gamecenter.databinding.ItemAlvoZaGameBinding
import com.gh.gamecenter.databinding.LayoutAlvoZaGameInfoBinding
import com.gh.gamecenter.eventbus.EBAcctRecordChanged
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.AcctGameInfo
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.AlvoZaGameTag
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.search.GameDetailLinkBinder
import com.gh.download.DownloadEntity
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.therouter.TheRouter
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import viewholder.GameItemHolder
import installed.InstalledGameItemData

class InstalledAdapter : ListAdapter<InstalledGameItemData, RecyclerView.ViewHolder>(createDiffCallback()) {
    /**
     * Key is gameEntity.id, then every apk's packageNameText, then the row index; for example id
     * "g1" with packages "a.b" and "c.d" at index 3 gives "g1a.bc.d3" -> 3. Only rows with a
     * gameEntity get an entry. The map is rebuilt on every submitList.
     */
    private val positionByKey: HashMap<String, Int> = HashMap()

    /**
     * Holds the last value read from AcceleratorDataHolder.userName, so onKeywordChanged can
     * refresh rows matching both the previous and the current value.
     */
    private var keyword = ""

    /**
     * True when the first submitted item is the header. With a header, game rows already sit at
     * adapter positions starting at 1. Without one, they start at 0, so one is added to report
     * them from 1.
     */
    private var firstIsUpdate = false

    class InstalledUpdateViewHolder(val binding: ItemInstalledGameUpdateBinding) : RecyclerView.ViewHolder(binding.root)

    class InstalledGameViewHolder(val binding: ItemInstalledGameBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * An out-of-range position falls back to TYPE_GAME. isHead is checked before isFooter, so an
     * item with both flags set becomes the update header.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList.getOrNull(position) ?: return TYPE_GAME

        return when {
            item.isHead -> TYPE_UPDATE
            item.isFooter -> TYPE_FOOTER
            else -> TYPE_GAME
        }
    }

    /**
     * Any view type other than TYPE_UPDATE and TYPE_FOOTER, including TYPE_GAME, inflates a game
     * card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_UPDATE -> {
                val binding = ItemInstalledGameUpdateBinding.inflate(parent.layoutInflaterOf(), parent, false)
                InstalledUpdateViewHolder(binding)
            }

            TYPE_FOOTER -> {
                ProgressStateView(parent.layoutInflaterOf().inflate(R.layout.refresh_footerview, parent, false))
            }

            else -> {
                val binding = ItemInstalledGameBinding.inflate(parent.layoutInflaterOf(), parent, false)
                InstalledGameViewHolder(binding)
            }
        }
    }

    /**
     * A position the current list no longer holds binds nothing. Each holder type has its own
     * if-block, and only the matching block runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList.getOrNull(position) ?: return

        if (holder is InstalledUpdateViewHolder) {
            with(holder.binding) {
                // Colours, background, font and arrow are all reset on every bind rather than only
                // once per holder.
                root.setCardBackgroundColor(getColorWithContext(R.color.ui_surface, root.context))
                container.background = getDrawableWithContext(R.drawable.reuse_listview_item_style, root.context)

                updateDataTv.typeface = Typeface.createFromAsset(root.context.assets, "fonts/d_din_bold_only_number.ttf")
                updateDataTv.setTextColor(getColorWithContext(R.color.text_primary, root.context))
                updateTv.setTextColor(getColorWithContext(R.color.text_secondary, root.context))
                arrowIv.setImageResource(R.drawable.ic_auxiliary_arrow_right_8)

                // Shows the count field, not the size of updatableGameList, so the two can differ.
                updateDataTv.text = item.updatableGameCount.toString()

                // All three icons get the surface border colour first. Icons are then filled by
                // index from updatableGameList.
                val gameIconList = listOf(gameIcon1, gameIcon2, gameIcon3)
                gameIconList.forEach {
                    it.setBorderColor(R.color.ui_surface)
                }

                item.updatableGameList?.forEachIndexed { index, gameEntity ->
                    gameIconList[index].setGame(gameEntity)
                }
                // Visibility follows the list size. With two games, icon 1 and icon 2 stay and
                // icon 3 is hidden. With a null list, none of the three is touched.
                item.updatableGameList?.let {
                    val num = it.size
                    gameIcon1.goneIf(num == 0)
                    gameIcon2.goneIf(num < 2)
                    gameIcon3.goneIf(num < 3)
                }

                root.setOnClickListener {
                    GameRouter.startUpdatableGamesPage(root.context)
                    SensorsBridge.sendInteractionDefaults(
                        false,
                        "可更新入口", "可更新入口"
                    )
                }
            }
        }

        if (holder is InstalledGameViewHolder) {
            // A game row without a gameEntity is left as it was bound before.
            val gameItem = item.gameEntity ?: return
            // More than one apk makes this a multi-version row: it gets no download button wiring
            // and shows a version count instead.
            val isMultiVersions = gameItem.apk.size > 1

            with(holder.binding) {
                root.setCardBackgroundColor(getColorWithContext(R.color.ui_surface, root.context))

                // 隐藏多选按钮
                with(alvoZaGame.selectIv) {
                    // The multi-select button is always hidden in this list.
                    visibility = View.GONE
                }
                alvoZaGame.root.background = getDrawableWithContext(R.drawable.reuse_listview_item_style, alvoZaGame.root.context)
                with(alvoZaGame.gameInfo) {
                    wifiAutoDownloadTv.visibility = View.GONE
                    tagTv.visibility = View.GONE
                    gameNameTv.setTextColor(getColorWithContext(R.color.text_primary, root.context))

                    TheRouter.get(SellingPointBinder::class.java)?.bindSellingPoint(gameNameTv, gameItem, false)
                    gameIconView.displayGameIcon(gameItem.icon, gameItem.rawIcon, gameItem.iconSubscript)

                    GameItemViewHolder.bindSubtitleFull(
                        gameItem,
                        gameSubtitleTv
                    )

                    // The download button is hidden only for multi-version rows.
                    downloadBtn.goneIf(isMultiVersions)

                    // Three apks give "3 个版本". Exactly one apk gives its version, plus a
                    // played-time suffix when playedTime is non-zero. With zero apks the
                    // description text is left unchanged and no download or accelerator wiring
                    // happens.
                    if (isMultiVersions) {
                        gameDesTv.text = "${gameItem.apk.size} 个版本"
                    } else if (gameItem.apk.size == 1) {
                        val versionText = gameItem.apk.first().version
                        val desc = if (gameItem.playedTime != 0L) {
                            "$versionText 已玩${NumberFormatter.formatDuration(gameItem.playedTime)}"
                        } else {
                            versionText
                        }
                        gameDesTv.text = desc

                        // The change callback redraws the holder's position at the moment it
                        // fires, not the position at bind time. The status callback reports the
                        // download button's current text with the same header-adjusted position as
                        // the row click.
                        DownloadItemUtils.setupDownloadClick(
                            root.context,
                            downloadBtn,
                            gameItem,
                            entrance = "(我的光环-已安装)",
                            location = "我的光环-已安装:${gameItem.name}",
                            event = gameItem.exposureEvent,
                            callback = {
                                notifyItemChanged(holder.bindingAdapterPosition)
                            },
                            forbidden = null,
                            launchAppProcess = null,
                            statusCallback = {
                                // 埋点
                                val packageName = gameItem.id
                                val version = gameItem.name ?: ""
                                val position = if (firstIsUpdate) {
                                    // With the header present, the adapter position is already
                                    // counted from 1 for games.
                                    holder.bindingAdapterPosition
                                } else {
                                    // Without the header, one is added so the first game is
                                    // reported as 1.
                                    holder.bindingAdapterPosition + 1
                                }
                                SensorsBridge.sendInteractionDefaults(
                                    false,
                                    packageName, version, gameItem.category, position,
                                    "按钮", downloadBtn.text
                                )
                            }
                        )

                        // bindDownloadHolder needs a GameItemHolder, so one is wrapped around this
                        // card's root with the card's own download button attached.
                        val gameItemHolder = GameItemHolder(root)
                        gameItemHolder.downloadButton = downloadBtn
                        DownloadItemUtils.bindDownloadHolder(root.context, gameItem, gameItemHolder, callback = object : DownloadButton.TextCallback {
                            override fun onText(status: String) {
                                // Each text change of the download button switches the card
                                // between the accelerator button and the default layout.
                                bindAccelerateButton(status, gameItem, alvoZaGame.gameInfo, if (firstIsUpdate) holder.bindingAdapterPosition else holder.bindingAdapterPosition + 1)
                            }
                        })

                    }

                    // The click listener is attached inside setVisibleOrHide's block, keyed on
                    // !isMultiVersions, and opens the game detail page.
                    alvoZaGame.multiVersionContainer.setVisibleOrHide(!isMultiVersions) {
                        alvoZaGame.multiVersionContainer.setOnClickListener {
                            GameDetailActivity.startGameDetailActivity(alvoZaGame.root.context, gameItem.id, "(我的光环:我的游戏)", gameItem.exposureEvent)
                        }
                    }
                }

                // ENTRANCE_INSTALLED matches neither TYPE_SMOOTH nor TYPE_RESERVATION, so tag
                // clicks here report through trackHaloSelfGameClick with its first flag false.
                bindAnnouncements(ENTRANCE_INSTALLED, alvoZaGame, gameItem, if (firstIsUpdate) holder.bindingAdapterPosition else holder.bindingAdapterPosition + 1)
                bindServices(ENTRANCE_INSTALLED, alvoZaGame, gameItem, if (firstIsUpdate) holder.bindingAdapterPosition else holder.bindingAdapterPosition + 1, "我的光环-已安装")
                // Tapping the card opens the detail page and then reports it with the
                // header-adjusted position.
                root.setOnClickListener {
                    GameDetailActivity.startGameDetailActivity(root.context, gameItem.id, "(我的光环:我的游戏)", gameItem.exposureEvent)
                    // 埋点
                    val packageName = gameItem.id
                    val version = gameItem.name ?: ""
                    // The value is computed at click time, so it reflects where the holder is
                    // bound when tapped.
                    val position = if (firstIsUpdate) {
                        holder.bindingAdapterPosition
                    } else {
                        holder.bindingAdapterPosition + 1
                    }
                    SensorsBridge.sendInteractionDefaults(
                        false,
                        packageName, version, gameItem.category, position,
                        "游戏", "游戏"
                    )
                }
            }
        }

        if (holder is ProgressStateView) {
            // The footer is always bound as the end of the list: not loading, no failure, over.
            holder.showState(false, false, true)
        }
    }

    /**
     * keyword and firstIsUpdate are set and positionByKey is filled before the list reaches
     * ListAdapter. An empty or null list clears the map but leaves firstIsUpdate at its previous
     * value.
     */
    override fun submitList(list: MutableList<InstalledGameItemData>?) {
        keyword = AcceleratorDataHolder.getInstance().userName
        positionByKey.clear()
        list?.forEachIndexed { index, installedState ->
            if (index == 0) {
                // Only the first item decides whether analytics positions need the +1 shift.
                firstIsUpdate = installedState.isHead
            }

            installedState.gameEntity?.let {
                val packageBuffer = StringBuilder(it.id)
                it.apk.forEach { apk ->
                    packageBuffer.append(apk.packageNameText)
                }

                // Appending the index keeps keys distinct when the same game and packages appear
                // more than once.
                val key = packageBuffer.toString() + index
                positionByKey[key] = index
            }
        }

        // ListAdapter computes its diff asynchronously, so currentList can still be the old list
        // right after this returns while positionByKey already describes the new one.
        super.submitList(list)
    }

    /**
     * 监听下载状态变化
     */
    fun onDownloadStatusChanged(statusChanged: EBDownloadStatus) {
        // Any key containing the package name as a substring matches, and a key can match even
        // when the name appears only in the id part.
        positionByKey.keys.forEach {
            if (it.contains(statusChanged.packageName)) {
                positionByKey[it]?.takeIf {
                    // The index is checked against currentList because positionByKey may already
                    // describe a list that ListAdapter has not yet swapped in.
                    it < currentList.size
                }?.let {
                    val gameEntity = currentList[it].gameEntity
                    if (gameEntity != null) {
                        // Drops the cached download entry for the event's platform, so the next
                        // bind reads the card's state without it.
                        gameEntity.entryMap?.remove(statusChanged.platform)
                    }
                    notifyItemChanged(it)
                }
            }
        }
    }

    /**
     * Both the old and new values are refreshed, so rows that matched the previous value are
     * redrawn as well as rows that match the current one.
     */
    fun onKeywordChanged() {
        val oldKeyword = keyword
        val newKeyword = AcceleratorDataHolder.getInstance().userName
        keyword = newKeyword

        // A blank value is skipped. Every key contains an empty string, so refreshing with it
        // would redraw every game row.
        if (!oldKeyword.isBlank()) {
            refreshItemsMatching(oldKeyword)
        }
        if (!newKeyword.isBlank()) {
            refreshItemsMatching(newKeyword)
        }
    }

    /**
     * 监听下载状态变化
     */
    fun onDownloadUpdated(downloadEntity: DownloadEntity) {
        // Unlike onDownloadStatusChanged, a key must contain both the package name and the game id
        // before the row is updated.
        positionByKey.keys.forEach {
            if (it.contains(downloadEntity.packageName)) {
                if (it.contains(downloadEntity.gameId)) {
                    positionByKey[it]?.takeIf {
                        it < currentList.size
                    }?.let {
                        val gameEntity = currentList[it].gameEntity
                        // Stores the entity under its platform in the card's entryMap. If entryMap
                        // is null, nothing is stored but the row is still redrawn.
                        gameEntity?.entryMap?.put(downloadEntity.platform, downloadEntity)
                        notifyItemChanged(it)
                    }
                }
            }
        }
    }

    /**
     * Matches rows only by game id. An AddAcctRecord event stores its record, and any other event
     * subtype clears acctGameInfo to null.
     */
    fun onAcctRecordChanged(acctRecordChanged: EBAcctRecordChanged) {
        positionByKey.keys.forEach {
            if (it.contains(acctRecordChanged.gameId)) {
                positionByKey[it]?.let { key ->
                    currentList.getOrNull(key)?.gameEntity?.let { _ ->
                        currentList[key].gameEntity?.acctGameInfo =
                            if (acctRecordChanged is EBAcctRecordChanged.AddAcctRecord) acctRecordChanged.acctGameInfo else null
                        notifyItemChanged(key)
                    }
                }
            }
        }
    }

    /**
     * 加速游戏相关按钮
     */
    private fun bindAccelerateButton(type: String, gameEntity: GameEntity, binding: LayoutAlvoZaGameInfoBinding, position: Int) {
        // The accelerator button appears only when the download button reports the launch text,
        // the game is not a simulator game and acceleration is enabled. Every other status
        // restores the default layout in the else-branch.
        if (type == getStringRes(R.string.launch) && !SimulatorGameManager.isSimulatorGame(gameEntity) && gameEntity.isAcceleratorEnabled) { // 显示加速按钮
            val context = binding.root.context
            binding.tvSpeed.goneIf(false)
            binding.downloadBtn.goneIf(true)

            // The game name's end constraint must be re-pointed on each call because holders are
            // recycled. Here it is anchored to tvSpeed. The default branch anchors it to moreIv
            // instead.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.root)
            constraintSet.connect(binding.gameNameContainer.id, ConstraintSet.END, binding.tvSpeed.id, ConstraintSet.START, dpToPxFloat(12f))
            constraintSet.applyTo(binding.root)

            // More than one service area counts as multi-zone. That choice drives the arrow, the
            // divider, the end padding, the button text and what a click opens.
            val isMultiZone = gameEntity.serviceArea.size > 1
            val acctGameInfo = gameEntity.acctGameInfo
            val isAccelerating = AcceleratorDataHolder.getInstance().isAcceleratingGame(gameEntity.id)

            // While this game is accelerating, the button shows the accelerating label with a
            // tinted icon, and the zone arrow and divider are hidden.
            if (isAccelerating) {
                binding.arrowIv.goneIf(true)
                binding.zoneDivider.goneIf(true)
                binding.tvSpeed.setPadding(dpToPxFloat(12f), 0, dpToPxFloat(12f), 0)

                binding.tvSpeed.text = getStringRes(R.string.accelerating)
                binding.tvSpeed.setBackgroundResource(R.drawable.bg_common_button_light_fill_blue)
                binding.tvSpeed.setTextColor(getColorWithContext(R.color.text_theme, context))

                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_basic_accelerator)
                drawable?.setTint(getColorWithContext(R.color.text_theme, context))
                binding.tvSpeed.setTextDrawables(drawable)
            } else {
                binding.arrowIv.goneIf(!isMultiZone)
                binding.zoneDivider.goneIf(!isMultiZone)

                // Multi-zone gets 32dp end padding instead of 12dp while the arrow and divider are
                // shown.
                binding.tvSpeed.setPadding(dpToPxFloat(12f), 0, if (isMultiZone) dpToPxFloat(32f) else dpToPxFloat(12f), 0)
                binding.tvSpeed.setBackgroundResource(R.drawable.bg_common_button_fill_gradient_blue)
                // Shows the recorded zone's name when an account record exists, else the generic
                // acceleration label.
                binding.tvSpeed.text = acctGameInfo?.zoneCnNameOrEmpty ?: getStringRes(R.string.network_acceleration)
                binding.tvSpeed.setTextColor(getColorWithContext(R.color.text_aw_primary, context))
                binding.tvSpeed.setTextDrawables(null)
            }

            binding.tvSpeed.setOnClickListener {
                // Tracking status is the recorded zone name for multi-zone with a record, "空" for
                // multi-zone without one, and "有" for a single zone.
                val traceStatus = when {
                    isMultiZone && acctGameInfo != null -> acctGameInfo.zoneCnNameOrEmpty
                    isMultiZone -> "空"
                    else -> "有"
                }
                SensorsBridge.reportNetworkAccelerationButtonClick(
                    "${gameEntity.gameType ?: ""}", gameEntity.id, "${gameEntity.name ?: ""}", AcceleratorDataHolder.getInstance().getVipLabel(), traceStatus, "无引导图", "我的光环-已安装"
                )
                SensorsBridge.sendInteractionDefaults(
                    false,
                    gameEntity.id,
                    gameEntity.name ?: "",
                    gameEntity.category,
                    position,
                    "按钮",
                    binding.tvSpeed.text.toString()
                )
                // Logged-out users are sent to login. A single zone opens with the first service
                // area, or ZoneInfo(0) when the list is empty. Multi-zone opens the recorded zone,
                // or the zone dialog when no record exists.
                if (LoginChecker.isLoggedIn()) {
                    if (!isMultiZone) {
                        GameDetailLinkBinder.openAccelerator(gameEntity, context, gameEntity.serviceArea.firstOrNull() ?: AcctGameInfo.ZoneInfo(0), false, "我的光环-已安装")
                    } else if (acctGameInfo != null) {
                        GameDetailLinkBinder.openAccelerator(gameEntity, context, acctGameInfo.getZoneInfo(), true, "我的光环-已安装")
                    } else {
                        AcceleratorZoneDialogFragment.show(context, null, gameEntity.serviceArea.toArrayList(), gameEntity, "我的光环-已安装")
                    }
                } else {
                    LoginChecker.requireLogin(context, null, true, "") { }
                }
            }
            // Set after setOnClickListener, because setting a listener makes an Android view
            // clickable again. This order keeps the button unclickable while accelerating.
            binding.tvSpeed.isClickable = !isAccelerating
            binding.arrowIv.setOnClickListener {
                launchEntranceAction(context, "[网络加速]") {
                    // Opens the zone picker preselected with the recorded zone's id, or null when
                    // there is no record.
                    AcceleratorZoneDialogFragment.show(context, acctGameInfo?.zoneInfo?.id, gameEntity.serviceArea.toArrayList(), gameEntity, "我的光环-已安装")
                }
            }
        } else { // 默认状态下
            binding.tvSpeed.goneIf(true)
            binding.arrowIv.goneIf(true)
            binding.zoneDivider.goneIf(true)
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.root)
            constraintSet.connect(binding.gameNameContainer.id, ConstraintSet.END, binding.moreIv.id, ConstraintSet.START, dpToPxFloat(12f))
            constraintSet.applyTo(binding.root)
        }
    }

    companion object {

        const val TYPE_UPDATE = 0

        const val TYPE_GAME = 1

        const val TYPE_FOOTER = 2

        const val ENTRANCE_INSTALLED = "installed"

        const val TYPE_SMOOTH = "smooth"

        const val TYPE_RESERVATION = "reservation"

        /**
         * Game rows match by id plus every package name, with no index, unlike positionByKey keys.
         * Header and footer rows match only when both flags are equal. A game row never matches a
         * header, because their isHead values differ.
         */
        fun createDiffCallback(): DiffUtil.ItemCallback<InstalledGameItemData> = object : DiffUtil.ItemCallback<InstalledGameItemData>() {
            override fun areItemsTheSame(oldItem: InstalledGameItemData, newItem: InstalledGameItemData): Boolean {
                if (!oldItem.isHead && !oldItem.isFooter && !newItem.isHead && !newItem.isFooter) {
                    val oldPackageBuffer = StringBuilder(oldItem.gameEntity?.id ?: "")
                    oldItem.gameEntity?.apk?.forEach {
                        oldPackageBuffer.append(it.packageNameText)
                    }

                    val newPackageBuffer = StringBuilder(newItem.gameEntity?.id ?: "")
                    newItem.gameEntity?.apk?.forEach {
                        newPackageBuffer.append(it.packageNameText)
                    }

                    // Two game rows whose gameEntity is null both produce "" and count as the same
                    // item.
                    return oldPackageBuffer.toString() == newPackageBuffer.toString()
                }

                return oldItem.isHead == newItem.isHead && oldItem.isFooter == newItem.isFooter
            }

            override fun areContentsTheSame(oldItem: InstalledGameItemData, newItem: InstalledGameItemData): Boolean {
                if (!oldItem.isHead && !oldItem.isFooter && !newItem.isHead && !newItem.isFooter) {
                    // Game rows use GameEntity equality. Header and footer rows compare only
                    // updatableGameCount, so a header whose icon list changed but whose count did
                    // not is not rebound by the diff.
                    return oldItem.gameEntity == newItem.gameEntity
                }

                return oldItem.updatableGameCount == newItem.updatableGameCount
            }
        }

        const val SVG_SUFFIX = ".svg"

        /**
         * 应用\游戏公告
         */
        fun bindAnnouncements(type: String, binding: ItemAlvoZaGameBinding, gameEntity: GameEntity, position: Int) {
            // One colour is derived per game from its icon theme colour, with saturation and
            // lightness set to 0.5. Every announcement item of that game shares it.
            val color = gameEntity.iconThemeColor.parseColorString().adjustHsl(saturation = 0.5F, lightness = 0.5F)
            val isDarkMode = DarkModeManager.isSystemDarkMode(binding.root.context) // 当前暗黑模式

            binding.announcementContainer.setVisibleOrHide(gameEntity.announcementTag.isEmpty()) {
                // The container is cleared before items are added because recycled cards still
                // hold the previous game's views.
                binding.announcementContainer.removeAllViews()

                gameEntity.announcementTag.forEach { alvoZaGameTag ->
                    val itemBinding = ItemAlvoZaGameAnnouncementBinding.inflate(binding.announcementContainer.layoutInflaterOf(), binding.announcementContainer, false)
                    bindAnnouncementItem(type, itemBinding, alvoZaGameTag, gameEntity, position, color, isDarkMode)

                    binding.announcementContainer.addView(itemBinding.root)
                }
            }
        }

        /**
         * 应用\游戏服务
         */
        fun bindServices(type: String, binding: ItemAlvoZaGameBinding, gameEntity: GameEntity, position: Int, entrance: String) {
            // Same rebuild pattern as announcements, but service items keep default colours, a
            // full-opacity arrow and no SVG recolouring.
            binding.serviceContainer.setVisibleOrHide(gameEntity.serviceTag.isEmpty()) {
                binding.serviceContainer.removeAllViews()

                gameEntity.serviceTag.forEach { tag ->
                    val itemBinding = ItemAlvoZaGameAnnouncementBinding.inflate(binding.serviceContainer.layoutInflaterOf(), binding.serviceContainer, false)
                    ImageUtils.display(itemBinding.iconIv, tag.icon)
                    itemBinding.titleTv.text = tag.title
                    itemBinding.arrowIv.alpha = 1f

                    // A tag without a link still reports the click, with empty link, text and type
                    // fields.
                    itemBinding.root.setOnClickListener {
                        val link = tag.link
                        if (link != null) {
                            GameRouter.openLink(itemBinding.root.context, link, entrance = entrance, path = "")
                        }

                        SensorsBridge.trackHaloSelfGameClick(type == TYPE_SMOOTH, gameEntity.id, gameEntity.name ?: "", gameEntity.category, position, "游戏服务", tag.title, link?.link ?: "", link?.text ?: "", link?.type ?: "")
                    }
                    binding.serviceContainer.addView(itemBinding.root)
                }
            }
        }

        private fun bindAnnouncementItem(type: String, binding: ItemAlvoZaGameAnnouncementBinding, tag: AlvoZaGameTag, gameEntity: GameEntity, position: Int, color: Int, isDarkMode: Boolean) {
            // The decoder recolours SVG icons with the game's derived colour. It is built on every
            // call, even when the icon is not reloaded.
            val recolorDecoder = SvgRecolorDecoder(color)
            val options = ImageDecodeOptions.newBuilder().setCustomImageDecoder(recolorDecoder).build()

            // 公告Icon bind
            val iconPath = tag.announcementIconPath
            // The view's keyed tag remembers the dark-mode flag of the last bind, and it reads as
            // false when never set.
            val lastDarkMode = binding.iconIv.getTag(R.string.is_dark_mode_on_id) as? Boolean ?: false
            if (tag.icon.isEmpty() && iconPath != null) {
                // The plain tag stores the icon path with the colour appended. Either a new path
                // or colour, or a dark-mode switch, forces a reload. Otherwise the already
                // recoloured image is kept.
                val path = tag.announcementIconPath + color
                if (path != binding.iconIv.tag || (isDarkMode != lastDarkMode)) { // path有差异或暗黑模式变化时才需要染色
                    ImageUtils.displayWithDecodeOptions(binding.iconIv, iconPath, options)
                    binding.iconIv.tag = path
                }
            } else if (tag.icon.endsWith(SVG_SUFFIX)) {
                val path = tag.icon + color
                if (path != binding.iconIv.tag || (isDarkMode != lastDarkMode)) {
                    ImageUtils.displayDecoded(binding.iconIv, tag.icon, options)
                    binding.iconIv.tag = path
                }
            } else {
                ImageUtils.display(binding.iconIv, tag.icon)
            }

            binding.iconIv.setTag(R.string.is_dark_mode_on_id, isDarkMode)
            // In dark mode the title and arrow use the secondary text colour. Otherwise both take
            // the game's derived colour, and the arrow is drawn at 0.25 opacity.
            binding.titleTv.setTextColor(if (isDarkMode) getColorWithContext(R.color.text_secondary, binding.root.context) else color)
            binding.titleTv.text = tag.title

            binding.arrowIv.alpha = if (isDarkMode) 1f else 0.25f
            binding.arrowIv.imageTintList = ColorStateList.valueOf(if (isDarkMode) getColorWithContext(R.color.text_secondary, binding.root.context) else color)

            binding.root.setOnClickListener {
                val link = tag.link
                if (link != null) {
                    // A tag with a link opens it. Otherwise the tap falls back to the game detail
                    // page.
                    GameRouter.openLink(binding.root.context, link, entrance = "", path = "")
                } else {
                    GameDetailActivity.startGameDetailActivity(binding.root.context, gameEntity.id, "(我的光环:我的游戏)", gameEntity.exposureEvent)
                }

                // Reservation cards report through the appointment event. All other types report
                // through trackHaloSelfGameClick, with TYPE_SMOOTH setting its first flag.
                if (type == TYPE_RESERVATION) {
                    SensorsBridge.trackHaloSelfGameAppointmentClick(gameEntity.id, "${gameEntity.name ?: ""}", gameEntity.category, "游戏公告", tag.title, tag.link?.link ?: "", tag.link?.text ?: "", tag.link?.type ?: "")
                } else {
                    SensorsBridge.trackHaloSelfGameClick(type == TYPE_SMOOTH, gameEntity.id, "${gameEntity.name ?: ""}", gameEntity.category, position, "游戏公告", tag.title, tag.link?.link ?: "", tag.link?.text ?: "", tag.link?.type ?: "")
                }
            }
        }
    }

    /**
     * Redraws every indexed row whose key contains partKey as a substring, skipping indexes
     * outside currentList or rows without a gameEntity.
     */
    fun refreshItemsMatching(partKey: String) {
        positionByKey.keys.forEach {
            if (it.contains(partKey)) {
                positionByKey[it]?.let { key ->
                    (currentList.getOrNull(key)?.gameEntity)?.let { _ ->
                        notifyItemChanged(key)
                    }
                }
            }
        }
    }
}
