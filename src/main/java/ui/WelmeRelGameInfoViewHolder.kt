/*
 * Binds a game-detail header once: game facts, an intro with an expand dialog, two links, and a
 * horizontally paged strip of covers built from the game's top video and its images. The cover
 * RecyclerView is driven through PageScrollController, whose ViewPager2-style callbacks keep
 * currentCoverIndex, the tab switcher sfvCover, the gallery counter and the strip's height in step
 * with the page on screen. Tab taps go the other way, through selectCover, and each tap is
 * reported to SensorsBridge. Visible-range changes go to the scroll calculator helper passed in,
 * both on scroll-state changes and once after binding.
 */
package ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.gamedetail.adapter.GameDetailCoverAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.RecyclerDspGameDetailHeaderBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.entity.CoverEntity
import com.gh.gamecenter.gamedetail.entity.CoverTabEntity
import com.gh.gamecenter.gamedetail.entity.DspGameDetailItem
import com.gh.gamecenter.gamedetail.entity.DspGameInfoItem
import app.tracking.SensorsBridge
import app.tracking.getStringRes
import app.tracking.setVisible
import app.tracking.setVisibleOrHide
import gamedetail.dialog.ScrollableTextDialogFragment
import com.gh.common.AppExecutor
import app.gamedetail.DspGameDetailViewModel
import json.JsonBuilder
import gamedetail.PageSnapHelper
import app.utils.TimeUtils
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import gamedetail.video.GameDetailScrollCalculatorHelper
import app.ui.widget.PageScrollController

class WelmeRelGameInfoViewHolder(
    private val viewModel: DspGameDetailViewModel,
    private val fragment: Fragment,
    private val scrollCalculatorHelper: GameDetailScrollCalculatorHelper,
    private val binding: RecyclerDspGameDetailHeaderBinding,
) : DspItemViewHolder(binding.root) {
    /**
     * Position of the cover treated as current in the cover list; written by onPageSelected,
     * selectCover and bindView, and read by the tab callback to tell whether a tapped tab already
     * matches.
     */
    private var currentCoverIndex = 0
    private val layoutManager by lazy { LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false) }
    private val coverAdapter by lazy {
        // The adapter's show flag can reveal the tab bar only when there are at least two distinct
        // tabs; with one tab the bar stays hidden whatever the adapter asks.
        GameDetailCoverAdapter(
            itemView.context,
            fragment,
            viewModel,
            scrollCalculatorHelper
        ) { show ->
            binding.sfvCover.isVisible = hasMultipleCovers && show
        }
    }
    /**
     * Starts true and is set by bindView from the number of distinct tab names, so callbacks that
     * fire before binding treat the strip as multi-tab.
     */
    private var hasMultipleCovers = true
    private val snapHelper by lazy { PageSnapHelper() }
    private var animating = false
    private val coverScrollHelper by lazy { PageScrollController(binding.rvCovers) }
    /**
     * Set by the first bindView that receives a DspGameInfoItem; every later call returns at once.
     */
    private var bound = false

    init {
        // Keeps RecyclerView from recycling this holder, so the cover strip, its listeners,
        // currentCoverIndex and bound belong to this one header.
        setIsRecyclable(false)
        binding.rvCovers.layoutManager = layoutManager
        binding.rvCovers.adapter = coverAdapter
        (binding.rvCovers.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.rvCovers.isNestedScrollingEnabled = false
        // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so any
        // existing one is cleared first.
        binding.rvCovers.onFlingListener = null
        snapHelper.attachToRecyclerView(binding.rvCovers)
        // PageScrollController receives the raw scroll events of rvCovers and reports them as page
        // callbacks; the single callback registered here handles every page-driven update.
        binding.rvCovers.addOnScrollListener(coverScrollHelper.apply {
            addOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    reportVisibleRange(state)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Only a real change of page touches the indicator and the tabs; a repeated
                    // selection of the current position does nothing.
                    if (position != currentCoverIndex) {
                        val cover = coverAdapter.entities.getOrNull(position)
                        // Updated before `selectPosition`, so if the checked callback fires it finds
                        // the tab already matching the current cover and returns without scrolling
                        // back.
                        currentCoverIndex = position
                        binding.tvGalleryIndicator.setVisible(cover?.gallery == null)
                        if (hasMultipleCovers) {
                            // Selects the tab whose name matches the new cover, so swiping from
                            // the video into the first image moves the tab from the video tab to
                            // the gallery tab; with no cover the lookup yields -1, which is passed
                            // on as it is.
                            binding.sfvCover.selectPosition(
                                binding.sfvCover.itemList.indexOfFirst { it == cover?.tabName }
                            )
                        }
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Runs on every scroll frame: the height animation starts only once a cover is
                    // fully visible, and the counter follows the last fully visible cover.
                    adjustCoverHeight()
                    updateIndicatorText()
                    binding.sfvCover.isVisible = hasMultipleCovers
                }
            })
        })
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(item: DspGameDetailItem) {
        if (item !is DspGameInfoItem || bound) {
            // The header is bound only once
            return
        }
        bound = true

        val game = item.game
        bindGameInfo(game)

        // A game with a top video and three images gives four covers and the tab names video and
        // gallery, so hasMultipleCovers is true; images alone give a single tab and make it false.
        val coverList = buildCoverList(game)
        // The first cover becomes the view model's current cover, and every later read below goes
        // through viewModel.cover.
        viewModel.setCover(coverList.firstOrNull())
        val tabNameList = coverList.map { it.tabName }.distinct()
        hasMultipleCovers = tabNameList.size >= 2
        coverAdapter.setData(coverList)
        binding.tvGalleryIndicator.setVisibleOrHide(viewModel.cover?.gallery == null) {
            binding.tvGalleryIndicator.text =
                "${viewModel.cover?.galleryIndex?.plus(1)}/${viewModel.cover?.galleryCount}"
        }
        binding.sfvCover.setVisibleOrHide(!hasMultipleCovers) {
            val selectedIndex =
                tabNameList.indexOfFirst { it == viewModel.cover?.tabName }
            // status is a 1-based tab sequence, e.g. 1 when the first cover is the video; if no
            // tab matches it becomes 0, while setItems falls back to tab 0.
            viewModel.status = selectedIndex + 1
            viewModel.description = viewModel.cover?.tabName ?: ""
            binding.sfvCover.setItems(tabNameList, selectedIndex.takeIf { it != -1 } ?: 0)
            binding.sfvCover.setOnCheckedCallback { index ->
                val tabName = tabNameList.getOrNull(index)
                val currentCover = coverList.getOrNull(currentCoverIndex)
                viewModel.status = index + 1
                viewModel.description = tabName ?: ""
                // The tap is tracked before the early return, so tapping the tab that already
                // matches the current cover is still reported.
                SensorsBridge.trackJsonEvent("GameDetailMediaTabClick", JsonBuilder.build {
                    put("game_id", game.id)
                    put("game_name", game.name)
                    put("sequence", viewModel.status)
                    put("tab_name", viewModel.description)
                    put("game_type", game.type)
                })
                if (currentCover?.tabName == tabName) {
                    return@setOnCheckedCallback
                }
                // Jumps to the first cover carrying the tapped tab name; with a video first,
                // tapping the gallery tab goes to position 1, the first image.
                val coverIndex = coverList.indexOfFirst { it.tabName == tabName }
                if (coverIndex != -1) {
                    selectCover(coverIndex)
                }
            }
        }
        // The strip starts at its first item, and currentCoverIndex takes the first cover's
        // running position, which is 0 for a non-empty list.
        binding.rvCovers.scrollToPosition(0)
        currentCoverIndex = viewModel.cover?.index ?: 0
        val cachedVideo = viewModel.cover?.video?.url.orEmpty()
        // Without a cached copy of the video the first visibility report waits 500 ms; a cached
        // video is reported at once.
        val reportDelay = if (viewModel.isVideoCached(cachedVideo)) 0L else 500L
        AppExecutor.uiExecutor.executeDelayed({
            // The delayed task may run after the fragment has left its activity, so it reports
            // only while the activity exists and is not finishing.
            if (fragment.activity != null && fragment.activity?.isFinishing != true) {
                reportVisibleRange(0)
            }
        }, reportDelay)
        // Both links are read from viewModel.game at click time, not from the bound item's game.
        binding.tvPrivacyPolicy.setOnClickListener { viewModel.game?.privacyUrl2?.let {
            viewModel.openUrl(
                it,
                "隐私政策"
            )
        } }
        binding.tvPermissionsAndPurpose.setOnClickListener { viewModel.game?.permissionsUrl?.let {
            viewModel.openUrl(
                it,
                "权限"
            )
        } }
    }

    @SuppressLint("SetTextI18n")
    private fun bindGameInfo(game: GameEntity) {
        binding.ivGameIcon.setGame(game)
        binding.tvGameName.text = game.name
        binding.tvDescription.setVisibleOrHide(game.des.isNullOrBlank()) {
            binding.tvDescription.text = game.des
        }
        binding.gSuitableAge.setVisibleOrHide(game.suitableAge == null) {
            // suitableAge is truncated to a whole number, so 12.0 shows as 12+.
            binding.tvAge.text = "${game.suitableAge?.toInt() ?: 0}+"
        }
        binding.gViolenceLevel.setVisibleOrHide(game.violenceLevel.isNullOrBlank()) {
            binding.tvLevel.text = game.violenceLevel ?: ""
        }
        // The group is gated on apkSize but shows the first APK's sizeValue, which is an empty
        // string when there is no APK.
        binding.gApkSize.setVisibleOrHide((game.apkSize ?: 0L) == 0L) {
            binding.tvApkSize.text = game.apkList.firstOrNull()?.sizeValue ?: ""
        }
        if (game.des.isNullOrBlank()) {
            binding.tvIntroTitle.setVisible(true)
            binding.tvIntroContent.setVisible(true)
            binding.tvIntroExpand.setVisible(true)
        } else {
            binding.tvIntroTitle.setVisible(false)
            binding.tvIntroContent.setVisible(false)
            binding.tvIntroContent.text = game.des
            // lineCount and layout exist only after the text is laid out, hence the post; the
            // expand control shows only when there are exactly three lines and the third (index 2)
            // has ellipsized characters.
            binding.tvIntroContent.post {
                binding.tvIntroExpand.isVisible =
                    binding.tvIntroContent.lineCount == 3 && (binding.tvIntroContent.layout?.getEllipsisCount(2) ?: 0) > 0
            }
            binding.tvIntroExpand.setOnClickListener {
                ScrollableTextDialogFragment.showDialog(
                    itemView.context,
                    "游戏信息",
                    game.des ?: ""
                )
            }
        }
        val apk = game.apkList.firstOrNull()
        // Joined as version | size | time; with no APK both text parts are empty and the time is
        // formatted from 0.
        binding.tvVersionContent.text =
            "${apk?.versionString ?: ""} | ${apk?.sizeValue ?: ""} | ${TimeUtils.formatTime(apk?.updateTimeValue ?: 0L)}"
        binding.tvIcpContent.text = game.icpNumber
        binding.tvManufacturerContent.text = game.developer
    }

    private fun buildCoverList(game: GameEntity): List<CoverEntity> {
        val result = mutableListOf<CoverEntity>()
        // Counts up across both loops, giving every entry its position in the combined list: a
        // video plus two images yields 0 for the video and 1 and 2 for the images.
        var list = 0
        // The top video, when present, always comes first and puts the view model into loading;
        // images follow, each with its index within the image list and the image count.
        game.topVideo?.let { video ->
            viewModel.setLoading(true)
            result.add(
                CoverEntity(
                    list++, -1, 0,
                    false,
                    getStringRes(R.string.video),
                    CoverTabEntity.Video("", video.posterOrEmpty, "", video.urlOrEmpty), null, null
                )
            )
        }
        // A zero width or height is replaced by "1", so a gallery entry never carries a zero
        // dimension.
        game.imageList?.takeIf { it.isNotEmpty() }?.let { images ->
            images.forEachIndexed { index, image ->
                result.add(
                    CoverEntity(
                        list++,
                        index,
                        images.size,
                        false,
                        getStringRes(R.string.gallery), null,
                        CoverTabEntity.Gallery(
                            image.urlOrEmpty,
                            if (image.width == 0) "1" else image.width.toString(),
                            if (image.height == 0) "1" else image.height.toString()
                        ), null
                    )
                )
            }
        }
        return result
    }

    private fun reportVisibleRange(playState: Int) {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // Passes the first and last partly visible positions along with the state; bindView sends
        // state 0 for its initial report.
        scrollCalculatorHelper.onScrollStateChanged(first, last, playState)
    }

    private fun selectCover(index: Int) {
        if (index != currentCoverIndex) {
            // A smooth page change is followed by an instant offset scroll that leaves the target
            // item flush with the start edge; currentCoverIndex is updated last.
            coverScrollHelper.setCurrentItem(index, true)
            layoutManager.scrollToPositionWithOffset(index, 0)
            currentCoverIndex = index
        }
    }

    private fun animateCoverHeight(from: Int, to: Int) {
        // Only one animation runs at a time; calls made while one is running are dropped, not
        // queued.
        if (animating) return
        ValueAnimator.ofInt(from, to).apply {
            duration = 400
            doOnStart { animating = true }
            doOnEnd { animating = false }
            addUpdateListener {
                // Writes the layout height on every frame over 400 ms, e.g. stepping from 600 down
                // to 400 px.
                binding.rvCovers.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = it.animatedValue as Int
                }
            }
        }.start()
    }

    private fun adjustCoverHeight() {
        // This is -1 mid-swipe when no cover is fully on screen, so the height is left alone until
        // a page settles.
        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (!animating && firstVisibleItemPosition > -1) {
            layoutManager.findViewByPosition(firstVisibleItemPosition)?.apply {
                // Posted so the item's height is read after layout; a zero height is ignored,
                // while a 400 px item in a 600 px strip animates the strip from 600 to 400.
                post {
                    if (height > 0 && binding.rvCovers.height != height) {
                        animateCoverHeight(binding.rvCovers.height, height)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateIndicatorText() {
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        if (lastVisibleItemPosition > -1) {
            // Uses the last fully visible cover and turns its 0-based gallery index into a 1-based
            // one: index 1 of three images reads 2/3.
            coverAdapter.entities.getOrNull(lastVisibleItemPosition)?.run {
                val galleryIndex = galleryIndex + 1
                val galleryCount = galleryCount
                if (galleryIndex != null) {
                    binding.tvGalleryIndicator.text = "$galleryIndex/$galleryCount"
                }
            }
        }
    }
}
