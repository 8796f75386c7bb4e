/*
 * Binds a subject's game list to RecyclerView rows. Items flagged isDspAdGame use a DSP ad layout,
 * and the rest use the GameItemUi layout. setSubject must run first: it stores the SubjectEntity
 * whose columnNum, briefStyle and display flags every default-row bind reads, then submits its
 * games. GameViewHolder sizes each row from the item count and column count, styles it, and wires
 * its download button through a reused GameItemHolder and DownloadItemUtils. Package,
 * download-status and update events each refresh only the first matching row, and row and
 * download-button clicks are reported to the shared SpecialTopicPresenter.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import com.gh.download.DownloadEntity
import app.download8.GameDownloadViews
import app.exposure2.ExposureEventProvider
import app.install.GameItemViewHolder as GameItemViewHelper
import app.home.viewholder.GameItemViewHolder
import app.presenter.SpecialTopicPresenter
import app.analytics.GameRouter
import app.tracking.dpToPxFloat
import extensions.getColorRes
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setBusinessNameTag
import com.gh.gamecenter.common.utils.setDrawableStart as setTextDrawable
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.databinding.DspGameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.game.vertical.GameItemUi
import viewholder.GameItemHolder

class CustomGameVerticalAdapter(
    context: Context,
    private var transparentBackground: Boolean = false,
    private val eventHelper: SpecialTopicPresenter
) : CustomBaseChildAdapter<GameEntity, RecyclerView.ViewHolder>(context) {
    
    /**
     * Read once at construction, and every row width in bindGameItem is derived from it, so a
     * later change in screen width is not picked up here.
     */
    private val screenWidth = context.resources.displayMetrics.widthPixels
    /**
     * lateinit, so any bind that happens before setSubject has stored a subject throws when it
     * reads columnNum or the other display settings.
     */
    private lateinit var _data: SubjectEntity

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_BINDING = 1
    }

    fun setSubject(subject: SubjectEntity) {
        this._data = subject
        submitList(subject.games)
    }

    override fun getItemViewType(position: Int): Int {
        // The view type depends only on isDspAdGame, so onCreateViewHolder must map TYPE_BINDING to
        // the DSP holder.
        return if (getItem(position).isDspAdGame) TYPE_BINDING else TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val game = displayItems[position]
        when (holder) {
            is GameViewHolder -> {
                if (transparentBackground) {
                    // Set only when the flag is true; otherwise the row keeps the background from
                    // its own layout.
                    holder.itemView.setBackgroundColor(getColorRes(R.color.transparent))
                }
                holder.bindGameItem(
                    helper = this,
                    gameEntity = game,
                    position = position,
                    columnNum = _data.columnNum,
                    screenWidth = screenWidth,
                    briefStyle = _data.briefStyle,
                    showTag = _data.showTag,
                    showIconBadge = _data.showIconBadge,
                    showAdLabel = _data.showAdLabel,
                    subjectTag = _data.subjectTag ?: ""
                )
                // The listener is replaced on every bind so the captured position and game always
                // match the item currently shown in this holder.
                holder.itemView.setOnClickListener { view ->
                    onGameItemClick(position, this, game, view)
                }
            }
            
            is GameItemViewHolder -> holder.bindGame(
                game,
                position,
                screenWidth,
                itemCount,
                _data.columnNum
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_BINDING -> {
                val binding = DspGameItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
                GameItemViewHolder(binding, eventHelper)
            }
            
            else -> {
                val ui = GameItemUi(context)
                GameViewHolder(ui, eventHelper)
            }
        }
    }

    override fun onPackageEvent(event: EBPackage) {
        notifyItemByPackageName(event.packageName)
    }

    override fun getItemKey(data: GameEntity): String = data.id

    override fun onDownloadStatus(status: EBDownloadStatus) {
        notifyItemByPackageName(status.packageName)
    }

    /**
     * Refreshes only the first item that has an APK whose packageNameText equals packageName. The
     * return inside forEachIndexed leaves the whole method because the lambda is inline, so later
     * games sharing that package are not notified.
     */
    private fun notifyItemByPackageName(packageName: String) {
        displayItems.forEachIndexed { index, gameEntity ->
            if (gameEntity.apkList.any { it.packageNameText == packageName }) {
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Same first-match refresh as notifyItemByPackageName, but keyed on the download's gameId
     * instead of a package name.
     */
    override fun onUpdateEvent(download: DownloadEntity) {
        displayItems.forEachIndexed { index, gameEntity ->
            if (gameEntity.id == download.gameId) {
                notifyItemChanged(index)
                return
            }
        }
    }

    private fun onGameItemClick(position: Int, adapter: CustomGameVerticalAdapter, gameEntity: GameEntity, view: View) {
        val columnNum = adapter._data.columnNum
        // Remainder of the adapter position by the column count: with columnNum 3, position 7
        // gives 1. A columnNum of 0 throws ArithmeticException here.
        val positionInColumn = position % columnNum
        adapter.eventHelper.onGameClick(positionInColumn, gameEntity)
    }

    class GameViewHolder constructor(
        private val binding: GameItemUi,
        private val eventHelper: SpecialTopicPresenter,
    ) : RecyclerView.ViewHolder(binding.root), ExposureEventProvider {
        /**
         * Kept so getExposureEvent can reach the bound game; null until the first bind.
         */
        private var gameEntity: GameEntity? = null
        /**
         * Created on the first bind and reused afterwards, with all of its view references
         * reassigned on every bind.
         */
        var helper: GameItemHolder? = null

        /**
         * This adapter leaves entrance and location at their empty defaults, so they reach
         * setupDownloadClick as empty strings.
         */
        fun bindGameItem(
            helper: RecyclerView.Adapter<RecyclerView.ViewHolder>,
            gameEntity: GameEntity,
            position: Int,
            columnNum: Int,
            screenWidth: Int,
            entrance: String = "",
            location: String = "",
            briefStyle: String,
            showTag: Boolean,
            showIconBadge: Boolean,
            showAdLabel: Boolean,
            subjectTag: String = ""
        ) {
            val context = itemView.context
            this.gameEntity = gameEntity

            val spacing = dpToPxFloat(16f)
            // Index of the first item in the last group of columnNum consecutive items. For 7
            // items and 3 columns: 7 % 3 = 1, so 7 - 1 = 6. For 6 items and 3 columns: 6 - 3 = 3.
            // columnNum must be non-zero.
            val lastRowPosition = helper.itemCount.let { count ->
                if (count % columnNum == 0) count - columnNum else count - count % columnNum
            }
            // Last-row items get 16dp of right padding; all others start at 0 and are raised by
            // one in the else branch below.
            var rightPadding = dpToPxFloat(if (position >= lastRowPosition) 16f else 0f)

            val itemWidth = screenWidth - dpToPxFloat(24f)
            val itemHeight = dpToPxFloat(80f)
            // Last-row items are one pixel narrower than the screen, while every other item is
            // 24dp narrower.
            val layoutParams = if (position >= lastRowPosition) {
                ViewGroup.LayoutParams(screenWidth - 1, itemHeight)
            } else {
                rightPadding++
                ViewGroup.LayoutParams(itemWidth, itemHeight)
            }
            itemView.layoutParams = layoutParams

            binding.apply {
                // 应用主题颜色
                nameTv.setTextColor(getColorWithContext(R.color.text_primary, context))
                subtitleTv.setTextColor(getColorWithContext(R.color.primary_theme, context))
                downloadButton.background = getDrawableWithContext(R.drawable.download_button_normal_style, context)
                desTv.setTextColor(getColorWithContext(R.color.text_tertiary, context))

                // 绑定游戏名称和图标
                GameDownloadViews.bindGameName(nameTv, gameEntity, false)
                iconView.displayGameIcon(gameEntity, showIconBadge)

                // 绑定游戏标签
                GameDownloadViews.bindGameTags(
                    labelList,
                    sellingPointBinding,
                    gameEntity,
                    subjectTag
                )

                // 游戏服务类型
                GameItemViewHelper.companion.bindServerTypeLabel(nameTv, subtitleTv, gameEntity)

                // 1. 设置评分标签的基础样式和内边距
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The int-only setTextAppearance overload needs API 23, so older versions use
                    // the deprecated overload that takes a Context.
                    ratingTv.setTextAppearance(R.style.CustomPageGameRating)
                } else {
                    @Suppress("DEPRECATION")
                    ratingTv.setTextAppearance(context, R.style.CustomPageGameRating)
                }
                ratingTv.setPadding(0, 0, dpToPxFloat(8f), 0)

                // 2. 设置评分图标
                ratingTv.setTextDrawable(R.drawable.game_horizontal_rating)

                // 3. 按 briefStyle 绑定评分
                CustomViewExt.INSTANCE.bindRatingVisibility(ratingTv, briefStyle, gameEntity)

                // 4. 按 briefStyle 绑定描述
                CustomViewExt.INSTANCE.bindDescription(desTv, briefStyle, gameEntity)

                // 5. 绑定子标题
                GameItemViewHelper.bindSubtitleLight(
                    gameEntity,
                    subtitleTv,
                    infoRow,
                    nameTv,
                    showTag,
                    adLabelTv,
                    showAdLabel
                )

                // 绑定游玩人数
                GameRouter.bindPlayCount(playCountTv, gameEntity)

                // 设置业务名为"推荐榜单专题"
                downloadButton.setBusinessNameTag("推荐榜单专题")
            }

            // 初始化游戏项帮助类
            val gameHelper = this.helper ?: GameItemHolder(binding.root).also { this.helper = it }
            gameHelper.apply {
                subtitleView = binding.desTv
                downloadButton = binding.downloadButton
                tagView = binding.serverTypeTv
                lottieView = binding.downloadTipsLottie
                container = binding.labelList
                imageView = binding.recommendIv
                descView = binding.recommendTv
                overlayView = binding.recommendContainer
                serverLabel = binding.subtitleTv
            }
            // 绑定下载按钮
            DownloadItemUtils.bindHolderWithTag(context, gameEntity, gameHelper, briefStyle)

            // 设置下载按钮回调
            DownloadItemUtils.setupDownloadClick(
                context,
                binding.downloadButton,
                gameEntity,
                entrance,
                location = location,
                event = gameEntity.exposureEvent,
                callback = {
                    DownloadItemUtils.notifyAdapterItem(this, helper)
                },
                forbidden = null,
                launchAppProcess = null,
                statusCallback = { reportItemClick(this, position, gameEntity) }
            )

            // 设置内边距
            binding.root.setPadding(spacing, binding.root.paddingTop, rightPadding, binding.root.paddingBottom)
        }

        /**
         * Null when nothing has been bound yet or the game has no exposureEvent; otherwise a fresh
         * event is obtained from the game's own event.
         */
        override fun getExposureEvent(): ExposureEvent? {
            val pageInterface = gameEntity?.exposureEvent
            return pageInterface?.getFreshExposureEvent()
        }

        private fun reportItemClick(holder: GameViewHolder, position: Int, gameEntity: GameEntity) {
            holder.eventHelper.onGameButtonClick(position, gameEntity)
        }
    }
}
