/*
 * Binds one game card of a custom home page into a recycled RecyclerView row and reports its
 * clicks and exposure. bindView calls super.bind, then, only for a CustomGameItem, sets the
 * overlap margin and backgrounds, stores the game in currentGame, builds and tracks its exposure
 * event, and hands off to bindGameInfo for name, rating, welfare labels, subtitle and download
 * button. After that it fills the brief, the cover image and the auto-play video, and sets the
 * click listeners. Clicks on the image and on the row reach SpecialTopicPresenter.onGameClick
 * through one lazily built presenter, and getExposureEvent reads the event of the game stored by
 * the latest bind.
 */
package app.home.viewholder

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.HomeGameItemCustomBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.CustomPageTrackData
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import home.custom.CustomGameItem
import home.custom.CardItem
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
import app.analytics.DownloadItemUtils
import app.analytics.GameTrackUtils
import com.gh.gamecenter.home.custom.CustomPageViewModel
import app.discover.CustomPageExposureExtKt.createExposureEvent
import app.exposure2.ExposureEventProvider
import app.install.GameItemViewHolder
import app.presenter.SpecialTopicPresenter
import app.tracking.DarkModeManager
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.parseColor
import com.gh.gamecenter.common.utils.setBusinessNameTag
import app.tracking.setCompoundDrawableRes
import app.tracking.setVisible
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.common.utils.visibleIf as setVisibleOrRun
import app.download8.GameDownloadViews
import app.utils.RandomUtils
import app.analytics.GameRouter
import viewholder.GameItemHolder
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlin.LazyThreadSafetyMode

class CustomHomeGameItemViewHolder(viewModel: CustomPageViewModel, val binding: HomeGameItemCustomBinding) :
    SubjectTitleViewHolder(viewModel, binding.root), ExposureEventProvider {

    /**
     * Built on first access from the constructor's viewModel and then reused by every bind of this
     * holder. LazyThreadSafetyMode.NONE skips locking, so first access is expected from a single
     * thread.
     */
    private val gameViewModel by lazy(LazyThreadSafetyMode.NONE) {
        SpecialTopicPresenter(viewModel)
    }
    /**
     * Every click handler below goes through this accessor, so all of them share the same
     * presenter instance.
     */
    override fun getEventHelper(): SpecialTopicPresenter {
        return gameViewModel
    }

    /**
     * Uses the adapter position passed to bindGameInfo, while the image and row handlers pass the
     * item's child index instead.
     */
    private fun onGameClick(position: Int, entity: GameEntity) {
        getEventHelper().onGameClick(position, entity)
    }

    /**
     * The unchecked cast throws ClassCastException for any other CardItem. bindView sets this
     * listener only inside its CustomGameItem branch.
     */
    private fun onImageClick(item: CardItem, entity: GameEntity) {
        getEventHelper().onGameClick((item as CustomGameItem).getChildIndex(), entity)
    }

    /**
     * Always forwards the click first. It then reports a playing click or a finished click, with
     * the detail button's visibility as a flag (a null button counts as false). In any other
     * player state no event is reported.
     */
    private fun onVideoPlayClick(item: CardItem, entity: GameEntity) {
        getEventHelper().onGameClick((item as CustomGameItem).getChildIndex(), entity)
        if (binding.autoVideoView.isInPlayingState()) {
            binding.autoVideoView.reportEvent("游戏详情-播放点击", binding.autoVideoView.detailBtn?.isVisible == true)
        } else if (binding.autoVideoView.getCurrentState() == 6) {
            // 6：播放完成状态
            binding.autoVideoView.reportEvent("游戏详情-完播点击", binding.autoVideoView.detailBtn?.isVisible == true)
        }
    }

    fun bindGameInfo(
        position: Int,
        entity: GameEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        localDataPos: Int,
        exposureEvent: ExposureEvent?,
        sourceName: String,
        isDsp: Boolean,
        trackData: () -> CustomPageTrackData
    ) {
        // Colours are written on every bind because a recycled holder may still carry values from
        // an earlier game.
        binding.gameIcon.displayGameIcon(entity.getIcon(), entity.getIconSubscript())
        binding.gameName.setTextColor(R.color.text_primary.getColorWithContext(binding.root.context))
        binding.gameBrief.setTextColor(R.color.text_primary.getColorWithContext(binding.root.context))
        binding.gameName.text = entity.getName()
        // DSP ad games pass true to the rating, discount and download-tip views and false to
        // tvDspDescription. The rating, tag and play-count binding in the else branch is skipped
        // for them.
        if (entity.isDspAdGame()) {
            binding.llGhDescription.setVisible(true)
            binding.gamePlayCount.setVisible(true)
            binding.gameRating2.setVisible(true)
            binding.discountIv.setVisible(true)
            binding.discountContainer.setVisible(true)
            binding.multiVersionDownloadTv.setVisible(true)
            binding.downloadTipsLottie.setVisible(true)
            binding.tvDspDescription.setVisible(false)

            // A null or zero total size gives the bare DSP description. Otherwise the size of the
            // APK chosen by CollectionsKt.firstOrNull is put in front with one space, and a null result leaves only
            // that leading space.
            val fileSizeDesc = entity.getTotalSize()?.let {
                // Example: a total size of 0 gives only the DSP content. A non-zero size with a
                // first APK whose size value is "12MB" gives "12MB " followed by the content.
                if (it != 0L) {
                    val maxChannel = entity.getApkList().firstOrNull()
                    "${maxChannel?.getSizeValue() ?: ""} ${entity.getDspContent()}"
                } else {
                    entity.getDspContent()
                }
            } ?: entity.getDspContent()
            binding.tvDspDescription.text = fileSizeDesc
        } else {
            binding.llGhDescription.setVisible(false)
            binding.tvDspDescription.setVisible(true)
            binding.gameRating.text = entity.getStar().toString()
            binding.gameRating2.text = entity.getStar().toString()
            binding.gameRating.setCompoundDrawableRes(R.drawable.home_game_rating, 12f.dpToPxFloat(), 12f.dpToPxFloat())
            GameDownloadViews.bindTestTags(binding.gameTags, entity, "")
            GameRouter.bindPlayCount(binding.gamePlayCount, entity)
            // Example: with 10 comments, star 8 and switch "on", gameRating gets false.
            // gameRating2 gets true because its condition tests the switch with == "on" instead.
            binding.gameRating.setVisible(entity.getCommentCount() <= 3 || entity.getStar() < 7 || entity.getHomeSetting().getDownloadBtnSwitch() != "on")
            binding.gameRating2.setVisible(entity.getCommentCount() <= 3 || entity.getStar() < 7 || entity.getHomeSetting().getDownloadBtnSwitch() == "on" || entity.hasWelfareText())

            // In the else branch the switch is not "on" and hasWelfareText() is true, so the
            // condition passed for discountContainer is always false there.
            if (entity.getHomeSetting().getDownloadBtnSwitch() == "on" || !entity.hasWelfareText()) {
                binding.discountIv.setVisible(true)
                binding.discountContainer.setVisible(true)
            } else {
                binding.discountIv.setVisibleOrHide(!entity.hasWelfareIcon()) {
                    val welfareWrapperEntity = entity.getWelfareText()
                    val welfareEntity = welfareWrapperEntity?.getDiscountIcon()
                    ImageUtils.loadImage(binding.discountIv, welfareEntity?.getUrl(), 44f.dpToPxFloat(), 88f.dpToPxFloat())
                }

                binding.discountContainer.setVisibleOrHide(!entity.hasWelfareText()) {
                    val welfareWrapperEntity = entity.getWelfareText()
                    binding.discountTextTv.text = welfareWrapperEntity?.getText()
                    binding.discountTv.text = welfareWrapperEntity?.getDiscount()

                    // Both branches set typeface, all three text sizes and the bottom margin, so a
                    // recycled view never keeps the styling of a previous highlighted or plain
                    // discount. The highlighted style also loads a digit-only font from assets on
                    // each such bind.
                    if (welfareWrapperEntity?.isHighlightDiscount() == true) {
                        binding.discountTv.typeface = Typeface.createFromAsset(binding.root.context.assets, "fonts/d_din_bold_only_number.ttf")
                        binding.zheTv.typeface = Typeface.DEFAULT

                        binding.discountTextTv.textSize = 10f
                        binding.discountTv.textSize = 28f
                        binding.zheTv.textSize = 12f
                        binding.zheTv.updateLayoutParams<MarginLayoutParams> {
                            bottomMargin = 4f.dpToPxFloat()
                        }
                    } else {
                        binding.discountTv.typeface = Typeface.DEFAULT_BOLD
                        binding.zheTv.typeface = Typeface.DEFAULT_BOLD

                        binding.discountTextTv.textSize = 14f
                        binding.discountTv.textSize = 10f
                        binding.zheTv.textSize = 10f
                        binding.zheTv.updateLayoutParams<MarginLayoutParams> {
                            bottomMargin = 0
                        }
                    }
                }
            }
        }
        // Called for both DSP and regular games, with the isDsp flag and the entity's ad-icon
        // state deciding what the subtitle and ad label show.
        GameItemViewHolder.bindSubtitleLight(entity, binding.gameSubtitleTv, binding.gameNameContainer, binding.gameName, isDsp, binding.adLabelTv, entity.isAdIconActive())
        // 添加埋点
        entity.setCustomPageTrackData(trackData())
        // The refresh callback re-notifies this holder's item in the given adapter. The trailing
        // lambda forwards to onGameClick with the adapter position.
        DownloadItemUtils.setupDownloadClick(
            binding.root.context, binding.downloadBtn, entity, sourceName,
            location = "",
            event = exposureEvent,
            refreshCallback = {
                DownloadItemUtils.notifyAdapterItem(this, adapter)
            }
        ) {
            onGameClick(position, entity)
        }
        // A throwaway GameItemHolder wraps the root so the shared download binding can update this
        // card's button, multi-version tag and Lottie tip.
        DownloadItemUtils.bindHolderWithFlag(
            binding.root.context, entity, GameItemHolder(binding.root).apply {
                this.downloadButton = binding.downloadBtn
                this.tagView = binding.multiVersionDownloadTv
                this.lottieView = binding.downloadTipsLottie
            }, false
        )
        binding.downloadBtn.setBusinessNameTag("首页游戏大图样式")
        // Passes false when the home setting's download switch is "on", the same switch that chose
        // the rating and discount branches above.
        binding.downloadBtn.setVisible(entity.getHomeSetting().getDownloadBtnSwitch() != "on")
    }

    fun bindView(item: CardItem, position: Int, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        super.bind(item)

        // Any other CardItem type gets only the base-class binding and keeps whatever this holder
        // showed before.
        if (item is CustomGameItem) {
            // 非首个游戏项上移 16dp，与上一项重叠
            val topMargin = if (item.isFirstChild()) {
                0
            } else {
                -16f.dpToPxFloat()
            }
            // If the row's layout params are not MarginLayoutParams, no margin is set. Writing 0
            // for first children resets any negative margin left from a recycled use.
            val marginLayoutParams = itemView.layoutParams as? MarginLayoutParams
            marginLayoutParams?.topMargin = topMargin

            val context = itemView.context
            // Each branch writes the background, so switching between dark and light mode never
            // leaves the other mode's drawable behind.
            if (DarkModeManager.isSystemDarkMode(context)) {
                binding.vBackground.background = null
            } else {
                binding.vBackground.setBackgroundResource(R.drawable.bg_custom_game_item)
            }
            binding.gameInfoContainer.background = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.bg_divider_game_expand_item_custom
            )

            val entity = item.getGame()
            val video = entity.getTopVideo()
            val setting = entity.getHomeSetting()

            // Stored before the exposure event is created, so getExposureEvent refers to the game
            // being bound.
            this.currentGame = entity
            entity.setPageLevelString(getPageLocation().getPageLevelStringValue())
            entity.setColumnIndex(item.getColumnIndex())
            // A missing subject is replaced by an empty SubjectEntity so the exposure sources can
            // still be built.
            val exposureList = buildExposureSources(item.getSubject() ?: SubjectEntity(), entity)
            createExposureEvent(
                entity,
                exposureList,
                getExposureSource().exposureSources,
                item.getChildIndex(),
                item.getColumnIndex(),
                createTrackData(item)
            )
            // 添加埋点
            if (entity.getTrackId().isNotEmpty() && !entity.isExposureTracked()) {
                GameTrackUtils.trackExposure(entity.getExposureEvent()!!)
                entity.setExposureTracked(true)
            }

            // The same position is passed as both position and localDataPos. The lambda is invoked
            // inside bindGameInfo to attach fresh track data to the entity.
            bindGameInfo(position, entity, adapter, position, item.getExposureEvent(), getExposureSource().getEntrance(), item.getGame().isDspAdGame()) {
                CustomPageTrackData(
                    getViewModel().pageLocation,
                    item.getLayoutLabel(),
                    item.getDisplayTitle(),
                    (item as CustomGameItem).getSubject()?.getId() ?: "",
                    (item as CustomGameItem).getSubject()?.getName() ?: ""
                )
            }

            // A missing selling point object becomes an empty string, so isBlank treats it like
            // blank text.
            val sellingPointText = entity.getSellingPoints()?.getText() ?: ""
            // The brief is tested with isBlank here as below: a whitespace-only brief with no
            // selling point text hides the view, otherwise the block shows the selling point text
            // instead.
            binding.gameBrief.setVisibleOrHide(entity.getBrief().isBlank() && sellingPointText.isBlank()) {
                // 优先展示简介，简介为空白时展示卖点
                val gameDesc = entity.getBrief()
                // Example: brief "  " and selling point "Fast" give the text "Fast". Brief "Fun"
                // gives "Fun" whatever the selling point is.
                binding.gameBrief.text = if (gameDesc.isBlank()) sellingPointText else gameDesc
            }

            binding.gameImage.setVisibleOrRun(entity.isImageDisplay()) {
                if (entity.isImageDisplay()) {
                    ImageUtils.display(binding.gameImage, entity.getImage())
                } else {
                    ImageUtils.display(binding.gameImage, entity.getHomeSetting().getImage())
                }
                val hierarchy = binding.gameImage.hierarchy
                // Any Throwable from parsing the placeholder colour, such as an empty or malformed
                // value, falls back to a random placeholder instead of failing the bind.
                try {
                    hierarchy.setPlaceholderImage(
                        ColorDrawable(
                            entity.getHomeSetting().getPlaceholderColor().parseColor()
                        )
                    )
                } catch (e: Throwable) {
                    hierarchy.setPlaceholderImage(RandomUtils.randomChoice())
                }
            }

            // The double negation equals `entity.isImageDisplay() || video == null`. For example,
            // image display off with a top video present gives false.
            binding.autoVideoView.setVisibleOrHide(!(!entity.isImageDisplay() && video != null)) {
                // Skipping setup while playing keeps a rebind from restarting playback already in
                // progress on this view.
                if (!binding.autoVideoView.isInPlayingState()) {
                    GSYVideoOptionBuilder()
                        .setIsTouchWiget(false)
                        .setUrl(video?.getUrlOrEmpty() ?: "")
                        .setRotateViewAuto(false)
                        .setCacheWithPlay(true)
                        .setRotateWithSystem(false)
                        .setReleaseWhenLossAudio(true)
                        .setLooping(false)
                        .setShowFullAnimation(false)
                        .build(binding.autoVideoView)
                    binding.autoVideoView.loadThumbnail(video?.getPosterOrEmpty() ?: "")

                    // "#5C9599" is used when the home setting has no placeholder colour.
                    binding.autoVideoView.bind(entity, setting.getPlaceholderColor() ?: "#5C9599", true)
                    // performClick runs the row listener set below, so a tap on the detail button
                    // or the video also goes through onVideoPlayClick. The detail button
                    // additionally reports its own event.
                    binding.autoVideoView.detailBtn?.setOnClickListener {
                        itemView.performClick()
                        binding.autoVideoView.reportEvent("点击遮罩", true)
                    }
                    binding.autoVideoView.setOnVideoClickListener {
                        itemView.performClick()
                    }
                }
            }

            // Listeners are replaced on every bind so they capture the current item and entity.
            binding.gameImage.setOnClickListener {
                onImageClick(item, entity)
            }
            itemView.setOnClickListener {
                onVideoPlayClick(item, entity)
            }
        }
    }

    /**
     * Stays null until the first CustomGameItem bind. Until then getExposureEvent returns null.
     */
    private var currentGame: GameEntity? = null

    override fun shouldSkipExposure(): Boolean {
        return true
    }

    /**
     * Returns null when no game is bound or it has no exposure event. Otherwise it returns the
     * result of getFreshExposureEvent on that game's event.
     */
    override fun getExposureEvent(): ExposureEvent? {
        return currentGame?.getExposureEvent()?.getFreshExposureEvent()
    }
}
