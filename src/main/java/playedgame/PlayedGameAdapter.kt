/*
 * Shows the played-games list, binding each GameEntity into a restyled shared game item row and
 * adding one footer row after the items that reflects the view model's loading state. Each row
 * shows the play duration, or adjusts spacing when there is none. It also wires the download
 * button, opens the game detail on click, and on long press offers clearing the record through
 * viewModel.deleteGame. setData fills entryIndexMap from game ids, package names and positions.
 * onDownloadStatusChanged and onDownloadUpdate search that map to edit an entity's platform map
 * and redraw its row, so download events reach rows only after setData has run.
 */
package playedgame

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import app.analytics.EventLogUtils
import app.download8.GameDownloadViews
import app.install.GameItemViewHolder
import app.paging.BaseListAdapter
import app.tracking.DialogHelper
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.getDrawableRes
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setBusinessNameTag
import app.tracking.setCompoundDrawablesBounds
import app.tracking.setVisibleOrGone
import app.utils.NumberFormatter
import app.utils.StringUtils
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemPlayedGameBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.download.DownloadEntity
import core.AppExecutors
import gamehelper.PlatformManager
import mygame.PlayedGameHolders
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import viewholder.GameItemHolder
import java.util.HashMap

/**
 * 玩过的游戏 — 列表适配器
 *
 * onBindViewHolder 的结构：
 * - holder 是 PlayedGameHolders.PlayedGameViewHolder → 绑定数据
 * - holder 是 ProgressStateView（footer）→ 重试状态
 */
class PlayedGameAdapter(
    context: Context,
    private val viewModel: PlayedGameViewModel
) : BaseListAdapter<GameEntity>(context) {

    // 下载按钮文本（用于 updateUninstalledVisibility 判断是否显示 uninstalledTv）
    private val downloadText by lazy { mContext.getString(R.string.download) }
    // 尝试按钮文本（用于 updateUninstalledVisibility 判断是否显示 uninstalledTv）
    private val tryText by lazy { mContext.getString(R.string.attempt) }

    // 条目索引映射：key 为 gameId + 各 APK 包名 + 列表位置，value 为列表位置
    val entryIndexMap = HashMap<String, Int>()

    /**
     * Rows come from recycled holders, so every property touched below is set on every bind, in
     * both branches of each condition. Otherwise a row could keep the padding, constraints or tags
     * of the game it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only item positions produce this holder type; the footer is handled by the separate
        // check below, and any other holder type is left untouched.
        if (holder is PlayedGameHolders.PlayedGameViewHolder) {
            // 获取当前条目，安全访问
            val entity = entityList.getOrNull(position) ?: return

            // binding 是 ItemPlayedGameBinding，内含 gameItem (GameItemBinding) 和 uninstalledTv
            val binding = holder.binding

            // 设置 uninstalledTv 上边距 8dp
            val uninstalledTv = binding.uninstalledTv
            // The cast assumes the parent layout gives MarginLayoutParams; any other type would
            // throw here.
            val marginParams = uninstalledTv.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.setMargins(
                marginParams.leftMargin,
                dpToPxFloat(8.0f),
                marginParams.rightMargin,
                marginParams.bottomMargin
            )
            // Reassigning layoutParams is what makes the view pick up the changed margin.
            uninstalledTv.layoutParams = marginParams

            // 调用 bindEntity() 进行基础绑定
            holder.bindEntity(entity)

            // binding.gameItem 是内嵌的 GameItemBinding
            val gameItemBinding = binding.gameItem

            // 设置根容器内边距为 16dp/8dp/16dp/8dp（左、上、右、下）
            with(gameItemBinding) {
                // These values override the padding, background and colours of the shared game
                // item layout.
                root.setPadding(
                    dpToPxFloat(16.0f),
                    dpToPxFloat(8.0f),
                    dpToPxFloat(16.0f),
                    dpToPxFloat(8.0f)
                )

                // 设置背景样式
                root.background = getDrawableWithContext(
                    R.drawable.reuse_listview_item_style,
                    root.context
                )

                // 设置文字颜色
                gameName.setTextColor(getColorWithContext(R.color.text_primary, root.context))
                gameDes.setTextColor(getColorWithContext(R.color.text_tertiary, root.context))
                gameTime.setTextColor(getColorWithContext(R.color.text_tertiary, root.context))

                // 下载按钮调整为 56dp x 28dp
                val downloadBtnLayoutParams = downloadBtn.layoutParams
                // The 56 by 28 dp size replaces whatever size the shared layout sets for the
                // button.
                downloadBtnLayoutParams.width = dpToPxFloat(56.0f)
                downloadBtnLayoutParams.height = dpToPxFloat(28.0f)
                downloadBtn.layoutParams = downloadBtnLayoutParams

                // 设置游戏图标
                gameIcon.bind(entity)

                // 根据评分等级设置评分标签大小
                gameRating.textSize = if (entity.getRatingLevel() > 3) 12f else 10f

                // 绑定游戏名称
                GameDownloadViews.bindGameName(gameName, entity, false)

                // 绑定测试标签
                GameDownloadViews.bindTestTags(testTags, entity, "")

                // 设置评分标签带评分图标（评分等级 > 3 才显示图标）
                val ratingIcon = if (entity.getRatingLevel() > 3) {
                    // The check getRatingLevel() > 3 drives five settings: text size, icon, right
                    // padding, text and colour. Level 4 shows the icon and value, while level 3 or
                    // lower shows an empty label with no icon or padding.
                    getDrawableRes(R.drawable.game_horizontal_rating)
                } else {
                    null
                }
                setCompoundDrawablesBounds(gameRating, ratingIcon)

                // 评分标签右内边距：有图标时 8dp，无图标时 0
                gameRating.setPadding(
                    0,
                    0,
                    if (entity.getRatingLevel() > 3) dpToPxFloat(8.0f) else 0,
                    0
                )

                // 评分文本：评分等级 > 3 显示评分值，否则显示空字符串
                gameRating.text = if (entity.getRatingLevel() > 3) {
                    // A rating of exactly 10.0 shows as "10". Other values use Float.toString, so
                    // 8.5 shows as "8.5" and 9.0 shows as "9.0".
                    if (entity.getRating() == 10.0f) "10" else entity.getRating().toString()
                } else {
                    ""
                }

                // 评分文字颜色：评分等级 > 3 用 text_theme，否则用 primary_theme
                gameRating.setTextColor(
                    getColorWithContext(
                        if (entity.getRatingLevel() > 3) R.color.text_theme else R.color.primary_theme,
                        mContext
                    )
                )

                // 设置游戏描述
                gameDes.text = entity.getDescription()

                // 设置评分条为实际评分
                ratingBar.rating = entity.getScore()

                // 绑定游戏副标题
                GameItemViewHolder.bindSubtitle(entity, gameSubtitleTv)

                // 设置描述文本顶部边距 8dp
                val desMarginParams = gameDes.layoutParams as ViewGroup.MarginLayoutParams
                // Like the other layout edits, the margin only takes effect once the params object
                // is assigned back.
                desMarginParams.topMargin = dpToPxFloat(8.0f)
                gameDes.layoutParams = desMarginParams

                // 使用 ConstraintSet 控制描述文本的约束：
                // 无游玩时长：描述文本底部约束到 gameDesSpace 的底部
                // 有游玩时长：清除底部约束
                val constraintSet = ConstraintSet()
                // clone copies the current constraints of root's children, so the edits below
                // change only gameDes's bottom edge. Nothing changes on screen until applyTo runs.
                constraintSet.clone(root)

                // A played time of exactly 0 counts as no duration; any other value, negative
                // included, takes the duration branch.
                if (entity.getPlayedTime() == 0L) {
                    // 无游玩时长：描述文本底部与 gameDesSpace 底部对齐
                    constraintSet.connect(gameDes.id, ConstraintSet.BOTTOM, gameDesSpace.id, ConstraintSet.BOTTOM)
                } else {
                    // 有游玩时长：清除底部约束
                    constraintSet.clear(gameDes.id, ConstraintSet.BOTTOM)
                }
                // Without applyTo the connect or clear above would have no visible effect.
                constraintSet.applyTo(root)

                // 无游玩时长：隐藏标签，延迟调整 gameDesSpace 高度为描述文本高度 + 8dp
                if (entity.getPlayedTime() == 0L) {
                    // 使用 post 延迟执行，确保描述文本布局完成后再取高度
                    gameDes.post {
                        // this@with is the GameItemBinding, so the space is sized from gameDes's
                        // measured height once the posted task runs. If the height were read now,
                        // it could still be the value from an earlier layout pass.
                        adjustDesSpaceHeight(this@with)
                    }
                    // The test tags bound earlier are hidden here, and in the other branch they
                    // are replaced by the duration label. This means the list never shows the test
                    // tags themselves.
                    testTags.visibility = View.GONE
                } else {
                    // 有游玩时长：设置 gameDesSpace 高度为 28dp
                    val gameDesSpaceParams = gameDesSpace.layoutParams as ViewGroup.MarginLayoutParams
                    // With a duration shown, the space takes a fixed 28 dp instead of the height
                    // derived from gameDes.
                    gameDesSpaceParams.height = dpToPxFloat(28.0f)
                    gameDesSpace.layoutParams = gameDesSpaceParams

                    // 显示游戏时长
                    testTags.visibility = View.VISIBLE
                    // Clearing first matters because bindTestTags and earlier binds of this
                    // recycled holder may already have added views. Without it, duration labels
                    // would pile up.
                    testTags.removeAllViews()
                    val durationTextView = TextView(mContext).apply {
                        isSingleLine = true
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
                        setTextColor(getColorWithContext(R.color.text_secondary, mContext))
                        // The label is the fixed prefix followed by NumberFormatter's rendering of
                        // the played time value.
                        text = "游戏时长 ${NumberFormatter.formatDuration(entity.getPlayedTime())}"
                    }
                    testTags.addView(durationTextView)
                }
            }

            // 设置下载按钮状态
            val downloadBtn = binding.gameItem.downloadBtn
            // The entrance string joins the source label and the game name with ":" and goes to
            // setupDownloadButton together with the source label.
            val entrance = StringUtils.joinWithSeparator("玩过的游戏", ":", entity.getGameName())
            DownloadItemUtils.setupDownloadButton(
                mContext, downloadBtn, entity, "玩过的游戏", entrance
            ) {
                DownloadItemUtils.notifyAdapterItem(holder, this)
            }

            // 绑定游戏状态
            DownloadItemUtils.bindHolderWithFlag(
                mContext, entity, GameItemHolder(binding.gameItem), true
            )
            // Every label passed from this adapter (entrance, business tag, detail source) uses
            // the same "玩过的游戏" text.
            setBusinessNameTag(binding.gameItem.downloadBtn, "玩过的游戏")

            // 设置点击监听器：跳转到游戏详情
            binding.root.setOnClickListener {
                // entity is captured at bind time, so the click opens the game this row was last
                // bound to.
                openPlayedGameDetail(entity)
            }

            // 设置长按监听器：显示更多操作弹窗
            binding.root.setOnLongClickListener {
                // The result of showClearDialog is returned to the long-click listener. It is
                // always true, so the long press is consumed and does not also trigger the click.
                showClearDialog(holder, it)
            }

            // 延迟检测标签可见性
            scheduleTextCheck(binding)
        }

        // footer 处理：重置 ProgressStateView 状态
        if (holder is ProgressStateView) {
            // The footer state is recomputed on each bind from the adapter's isLoadingMore,
            // isLoaded and hasError flags.
            holder.resetPadding()
            // 设置重试状态，传入当前加载状态
            holder.setRetryState(viewModel, isLoadingMore, isLoaded, hasError)
            // 设置消息文字颜色
            holder.messageView.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))
        }
    }

    /**
     * Any view type other than VIEW_TYPE_ITEM gets a footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            // 普通 item 条目：inflate ItemPlayedGameBinding
            val binding = ItemPlayedGameBinding.inflate(parent.layoutInflaterOf(), parent, false)
            PlayedGameHolders.PlayedGameViewHolder(binding)
        } else {
            // footer 类型：inflate refresh_footerview，用 ProgressStateView 包装
            val footerView = mInflater.inflate(R.layout.refresh_footerview, parent, false)
            ProgressStateView(footerView)
        }
    }

    /**
     * 设置游戏数据列表
     * 逻辑：遍历每个游戏条目，按 gameId 和其 APK 列表为条目创建唯一 key，
     * 并计算平台名称
     */
    override fun setData(list: List<GameEntity>?) {
        // The map is cleared first so that keys from the previous list cannot point at positions
        // that now hold other games.
        entryIndexMap.clear()
        if (list != null) {
            var i = 0
            val size = list.size
            while (i < size) {
                val entity = list[i]
                val apkList = entity.getApkList()
                if (apkList.size > 0) {
                    // Only the first APK's version and platform decide the platform name. An
                    // entity with no APKs, or with an empty version, keeps whatever platform name
                    // it already had.
                    val version = apkList[0].getGhVersionValue()
                    // 版本号非空时，计算平台名称
                    if (!version.isNullOrEmpty()) {
                        val manager = PlatformManager.getInstance(mContext)
                        entity.setPlatformName(manager.getPlatformName(apkList[0].getPlatformOrDefault()))
                    }
                }
                // 索引映射 key = gameId + 所有 packageNameText 拼接 + 列表位置
                var key = entity.getGameId()
                // With no APKs the key is just the game id, so a game with no APKs at position 5
                // is stored as "<gameId>5".
                for (apk in apkList) {
                    key += apk.getPackageNameText()
                }
                // Keys never collide because each ends with the list position. For example, game
                // "g1" with packages "a" and "b" at position 3 gives "g1ab3" mapped to 3. The map
                // is rebuilt for each new list.
                entryIndexMap[key + i] = i
                i++
            }
        }
        // Called even for a null list. In that case the index map is left empty.
        super.setData(list)
    }

    /**
     * 清空索引映射
     */
    fun clearEntryIndex() {
        // Until the next setData, download events then match no row.
        entryIndexMap.clear()
    }

    /**
     * 获取 item 数量
     * 逻辑：有数据时 = 列表大小 + 1（footer），无数据为 0
     */
    override fun getItemCount(): Int {
        // A non-empty list adds one footer row: 3 games give 4 items, with the footer at position
        // 3. An empty or null list gives 0, so not even the footer appears.
        return if (entityList != null && entityList.isNotEmpty()) {
            entityList.size + 1
        } else {
            0
        }
    }

    /**
     * 下载状态变更事件处理
     * @param status 下载状态事件
     * 逻辑：找到对应的 gameId + packageName，从 platformMap 中移除对应平台
     */
    fun onDownloadStatusChanged(status: EBDownloadStatus) {
        // Every key is scanned, and each one containing both strings as substrings is updated. One
        // event can therefore touch several rows.
        for (key in entryIndexMap.keys) {
            if (key.contains(status.getPackageName()) && key.contains(status.getGameId())) {
                val index = entryIndexMap[key]
                // The bound check skips any stored index at or past the end of the current entity
                // list.
                if (index != null && entityList != null && index < entityList.size) {
                    // The event's platform is removed from that entity's platform map, and then
                    // the row is redrawn so the download button can reflect the change.
                    entityList[index].getPlatformMap().remove(status.getPlatform())
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * 下载更新事件处理
     * @param download 下载实体
     * 逻辑：找到对应的 gameId + packageName，更新 platformMap
     */
    fun onDownloadUpdate(download: DownloadEntity) {
        for (key in entryIndexMap.keys) {
            if (key.contains(download.getPackageName()) && key.contains(download.getGameId())) {
                val index = entryIndexMap[key]
                if (index != null && entityList != null && index < entityList.size) {
                    // put replaces any download already stored for the same platform, so the map
                    // holds the latest DownloadEntity per platform.
                    entityList[index].getPlatformMap().put(download.getPlatform(), download)
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * 获取 item 类型
     * 逻辑：最后一个 item 为 VIEW_TYPE_FOOTER（101），其余为 VIEW_TYPE_ITEM（2）
     */
    override fun getItemViewType(position: Int): Int {
        // For itemCount 4, position 3 is the footer and positions 0 to 2 are items. Because
        // getItemCount adds exactly one extra row, the last position is never a list entity.
        return if (position == itemCount - 1) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
    }

    /**
     * 延迟检测下载按钮文本，更新 uninstalledTv 的可见性
     * 在轻量 IO 线程池中提交，再切回主线程检测
     */
    private fun scheduleTextCheck(binding: ItemPlayedGameBinding) {
        // The IO executor does no work of its own. It only makes the check run later as a separate
        // task on the main thread, after the current bind returns and the download button has been
        // set up.
        AppExecutors.lightWeightIoExecutor().execute {
            AppExecutors.mainExecutor().execute {
                updateUninstalledVisibility(binding)
            }
        }
    }

    /**
     * 更新 uninstalledTv 可见性：
     * - 下载按钮文本包含 downloadText 或 tryText → 可见
     * - 否则 → 隐藏
     */
    private fun updateUninstalledVisibility(binding: ItemPlayedGameBinding) {
        // Any exception during the check is swallowed, which leaves the uninstalled label's
        // visibility unchanged.
        try {
            val buttonText = binding.gameItem.downloadBtn.text
            // The test is a substring match against the two resource strings, so longer button
            // texts that contain either one also show the label.
            val shouldShow = buttonText.contains(downloadText) ||
                             buttonText.contains(tryText)
            binding.uninstalledTv.setVisibleOrGone(shouldShow)
        } catch (ignored: Throwable) {
            // 忽略异常
        }
    }

    /**
     * 调整描述间距高度：gameDes 的高度 + 8dp，设置给 gameDesSpace
     */
    private fun adjustDesSpaceHeight(binding: GameItemBinding) {
        // For example, a gameDes height of 40 px at a density where 8 dp is 16 px gives the space
        // 56 px.
        val spaceParams = binding.gameDesSpace.layoutParams as ViewGroup.MarginLayoutParams
        spaceParams.height = binding.gameDes.height + dpToPxFloat(8.0f)
        binding.gameDesSpace.layoutParams = spaceParams
    }

    /**
     * 打开游戏详情页
     */
    private fun openPlayedGameDetail(entity: GameEntity) {
        // The game id and the "玩过的游戏" source go to the detail screen; the last argument is passed
        // as null.
        GameDetailActivity.launcher.launch(mContext, entity.getGameId(), "玩过的游戏", null)
    }

    /**
     * 长按处理：
     * 1. 通过 ViewHolder 的 adapterPosition 获取当前条目
     * 2. 显示更多操作弹窗，回调中打点并弹出清除记录确认对话框
     * 3. 确认对话框中"确定清除"调用 viewModel.deleteGame()
     */
    private fun showClearDialog(holder: RecyclerView.ViewHolder, view: View): Boolean {
        // The cast holds because this method is reached only from the item-row long-click listener
        // set in onBindViewHolder.
        val adapterPosition = (holder as PlayedGameHolders.PlayedGameViewHolder).adapterPosition
        // The value -1 means the holder currently has no adapter position, for example while its
        // row is being removed. In that case nothing is shown, but the press is still consumed.
        if (adapterPosition != -1) {
            // 获取当前点击的条目数据
            val entity = entityList.getOrNull(adapterPosition) ?: return true

            // The lambda passed here is what logs the clear click and builds the confirmation
            // dialog.
            PlayedGameMoreDialogFragment.show(mContext, entity) {
                // 打点：清除记录被点击
                EventLogUtils.logPlayedHistoryClearClick(entity.getGameId(), entity.getGameName() ?: "")

                // 弹出确认清除对话框，包含标题、消息、按钮配置
                val dialog = DialogHelper.buildAlertDialog(
                    mContext,
                    "清除记录",
                    "清除后将不再展示游戏记录和游玩时长，确定清除记录吗？",
                    "确定清除", "暂不清除",
                    {
                        // 确定清除按钮点击回调 → 打点 + 执行删除
                        EventLogUtils.logPlayedHistoryClearDialogClick(
                            "确定清除", entity.getGameId(), entity.getGameName() ?: ""
                        )
                        // Only this confirm path calls deleteGame. The negative button and cancel
                        // paths just log.
                        viewModel.deleteGame(entity)
                    }, {
                        // 暂不清除按钮点击回调 → 也打点
                        EventLogUtils.logPlayedHistoryClearDialogClick(
                            "暂不清除", entity.getGameId(), entity.getGameName() ?: ""
                        )
                    },
                    extraConfig = DialogHelper.DialogConfig(showCancel = true, cancelable = true),
                    uiModificationCallback = { builder ->
                        // 确认按钮文字设为红色
                        builder.confirmButton.setTextColor(getColorWithContext(R.color.secondary_red, mContext))
                    }
                )

                // 对话框取消时也按"暂不清除"打点
                dialog?.setOnCancelListener {
                    // Since the dialog is cancelable, dismissing it without a button is logged
                    // with the same label as the "暂不清除" button. If buildAlertDialog returns null,
                    // no cancel logging is attached.
                    EventLogUtils.logPlayedHistoryClearDialogClick(
                        "暂不清除", entity.getGameId(), entity.getGameName() ?: ""
                    )
                }
            }
        }
        // Every path returns true, including when no position or entity was found.
        return true
    }

    /**
     * The two view types only need to differ from each other; onCreateViewHolder treats every
     * value other than VIEW_TYPE_ITEM as the footer.
     */
    companion object {
        // 普通 item 类型
        private const val VIEW_TYPE_ITEM = 2
        // footer 类型
        private const val VIEW_TYPE_FOOTER = 101
    }
}
