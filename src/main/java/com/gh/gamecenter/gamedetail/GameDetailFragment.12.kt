/*
 * Backs a game detail screen: it restyles the toolbar, menu icons and status bar for light or dark
 * headers, decides when the install and reservation guides appear, wires click listeners, and
 * builds archive tabs and content cards. Several steps depend on shared fields. gameEntity drives
 * the guide checks, the archive key and the view tracker. detailEntity supplies the follow state.
 * The menu items and bannerImage are restyled by applyThemeStyle. Some "seen" flags live in
 * PreferenceHelper and are written the first time a view is built, so later builds behave
 * differently. The bindings are lateinit and must be inflated before initListener or any builder
 * runs.
 */
package com.gh.gamecenter.gamedetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.databinding.ArchiveTabItemBinding
import com.gh.gamecenter.databinding.DetailDownloadItemBinding
import com.gh.gamecenter.databinding.FragmentGamedetailBinding
import com.gh.gamecenter.databinding.GamedetailBodyBinding
import com.gh.gamecenter.databinding.LayoutGameDetailContentCardLargeBinding
import com.gh.gamecenter.databinding.LayoutGameDetailRecommendViewBinding
import com.gh.gamecenter.entity.GameGuidePopupEntity
import com.gh.gamecenter.feature.entity.CustomPageTrackData
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PluginLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity
import com.gh.gamecenter.gamedetail.entity.NewGameDetailEntity
import app.dialog3.DialogUtils
import com.gh.common.util.ImageLoader
import config.AppConfig
import com.gh.download.DownloadEntity
import com.gh.common.exposure.ExposureManager
import helper.DownloadButtonUtils
import app.support.Refreshable
import com.gh.gamecenter.fenrirex.EmptyCallback
import utils.PreferenceHelper
import utils.StatusBarHelper
import viewholder.DetailViewHolder

/**
 * Lazy-loading fragment that also implements Refreshable, whose refresh work is handed to
 * refreshOnResume through createRefreshCallback.
 */
class GameDetailFragment : BaseLazyFragment(), Refreshable {

    companion object {
        const val TAB_DETAIL = "详情"
        const val TAB_SPECIAL_ZONE = "专区"
        const val TAB_CLOUD_ARCHIVE = "云存档"
        const val TAB_COMMENT = "评价"
        const val TAB_FORUM = "论坛"

        const val SKIP_DESC = "skipDesc"
        const val SKIP_RATTING = "skipRatting"
        const val DELAY_MS_SHORT = 500L
        const val DELAY_MS_LONG = 3000L

        const val OPENED_DIALOG_TIME_PREFIX = "opened_dialog_time_prefix_"
    }

    lateinit var mViewModel: GameDetailViewModel

    lateinit var mBodyBinding: GamedetailBodyBinding

    val downloadListener = PageChangeCallback()

    var pageTrackData: CustomPageTrackData? = null

    lateinit var mBinding: FragmentGamedetailBinding

    lateinit var mDownloadBinding: DetailDownloadItemBinding

    lateinit var mRecommendBinding: LayoutGameDetailRecommendViewBinding

    var bannerImage: ImageView? = null

    var downloadCountTv: TextView? = null

    var gameEntity: GameEntity? = null

    var searchMenuItem: MenuItem? = null
    var moreMenuItem: MenuItem? = null
    var downloadMenuItem: MenuItem? = null
    var downloadEntity: DownloadEntity? = null
    var autoDownload = false

    /**
     * No-op by default; createContentCardView routes every card click here with the card and its
     * position.
     */
    val cardClickAction: (ContentCardEntity, position: Int) -> Unit = { _, _ -> }

    /**
     * Message id posted by createContentCardView when a server card has more than one calendar
     * entry.
     */
    val installGuideWhat = 0

    /**
     * Holds the pager of the most recently built func_server card; each new server card overwrites
     * it.
     */
    var viewPager: ViewPager2? = null

    var detailEntity: NewGameDetailEntity? = null

    var exposureEvent: ExposureEvent? = null
    var isArchiveLoaded = false

    /**
     * Light-mode headers with shouldHideIcon get dark icons and black text; every other case,
     * including any dark-mode header, gets the light variants.
     */
    fun applyThemeStyle(shouldHideIcon: Boolean) {
        val color: Int
        val context = requireContext()
        mBodyBinding.titleTv.setTextColor(ContextCompat.getColor(context, if (!isDarkMode && shouldHideIcon) R.color.black else R.color.white))
        if (!hasNavIcon && !isCustomStatusBar) {
            mBodyBinding.toolbar.setNavigationIcon(if (!isDarkMode && shouldHideIcon) R.drawable.ic_bar_back else R.drawable.ic_bar_back_light)
        }
        // Posted so the background is applied after the toolbar's pending layout pass rather than
        // during this call.
        mBodyBinding.toolbar.post { setBodyBackground(shouldHideIcon) }

        // Re-applied so the follow control's look is refreshed in the new style; a missing detail
        // entity counts as not followed.
        setConcernState(detailEntity?.me?.isConcerned ?: false)

        moreMenuItem?.setIcon(if (!isDarkMode && shouldHideIcon) R.drawable.ic_menu_more else R.drawable.ic_menu_more_light)
        searchMenuItem?.setIcon(if (!isDarkMode && shouldHideIcon) R.drawable.ic_column_search else R.drawable.ic_column_search_light)
        bannerImage?.setImageResource(if (!isDarkMode && shouldHideIcon) R.drawable.toolbar_download else R.drawable.toolbar_download_light)

        // A custom status bar, or a disabled one, keeps its own colours, so the remaining steps
        // run only for the default bar.
        if (isCustomStatusBar || !isStatusBarEnabled()) return

        if (shouldHideIcon) {
            R.color.ui_surface
        } else {
            R.color.transparent
        }.also { color = it }
        // The colour is a resource id: ui_surface when the header is collapsed (shouldHideIcon),
        // transparent otherwise.
        StatusBarHelper.setStatusBarBackgroundColor(requireActivity(), color, true)
        StatusBarHelper.setStatusBarStyleForce(requireActivity(), !isDarkMode && shouldHideIcon)
    }

    /**
     * Estimates how many characters fit in viewWidth using the text's average glyph width.
     * Example: text 200px wide with 10 chars gives 20px each, so 300px fits 15. Empty text yields
     * a NaN width, which converts to 0.
     */
    fun calcCharCount(v: TextView, viewWidth: Int): Int {
        val content = v.text.toString()
        val len = v.text.length
        val oneTextWidth = v.paint.measureText(content) / len
        return (viewWidth / oneTextWidth).toInt()
    }

    /**
     * Scrolls the pager forward by one full page height over one second using a fake drag, so no
     * touch input is needed.
     */
    fun animatePagerHeight(pager: ViewPager2?) {
        pager?.run {
            // Animates from 0 to the current height, so a pager that has not been laid out (height
            // 0) does not move.
            val animator = ValueAnimator.ofInt(0, this.height)
            var previousValue = 0
            animator.addUpdateListener {
                val currentValue = it.animatedValue as Int
                // Drag the pager by the distance covered since the previous frame
                fakeDragBy(-(currentValue - previousValue).toFloat())
                previousValue = currentValue
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                // The drag must begin before the first update frame calls fakeDragBy;
                // onAnimationStart guarantees that ordering.
                override fun onAnimationStart(animation: Animator) {
                    beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    endFakeDrag()
                }
            })
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 1000L
            animator.start()
        }
    }

    /**
     * Runs only when the preference flag (default false) is set, a game is loaded and its install
     * guide is not disabled; otherwise the guide is left as it is.
     */
    fun checkInstallGuide() {
        if (gameEntity != null) {
            val downloadBtnText = DownloadButtonUtils.getDownloadBtnText(requireContext(), gameEntity!!, false, false, PluginLocation.only_game)
            // A button reading launch or open means the game is already installed.
            val isLaunchable = downloadBtnText == getString(R.string.launch) || downloadBtnText == getString(R.string.open)
            if (PreferenceHelper.getBoolean("should_show_game_detail_install_guide", false)) {
                if (!gameEntity!!.isInstallGuideDisabled) {
                    // The guide is only offered while the game can still be installed
                    if (gameEntity!!.downloadOffText?.isEmpty() == true && !isLaunchable) {
                        showInstallGuide()
                    } else {
                        hideInstallGuide()
                    }
                }
            }
        }
    }

    /**
     * When appointments are on, the reserve guide shows once, only for games without reserve info,
     * and the preference is cleared so it won't return. A non-null popup config runs second and
     * hides the bottom view even if it was just shown.
     */
    fun checkReserveGuide() {
        if (isAppointmentSwitchOn()) {
            updateDownloadButton(true)
            val showReserveGuide = PreferenceHelper.getBoolean("game_detail_reserve_guide", true)
            val simpleUserData: GameGuidePopupEntity? = AppConfig.getGameGuidePopup()
            if (showReserveGuide && gameEntity?.reserveInfo == null) {
                setBottomViewVisible(true)
                PreferenceHelper.putBoolean("game_detail_reserve_guide", false)
            }
            if (simpleUserData != null) {
                setBottomViewVisible(false)
                PreferenceHelper.putBoolean("game_detail_reserve_guide", false)
            }
        } else updateDownloadButton(false)
    }

    /**
     * The dialog's confirm action opens the confirm link, tagged with this page's entrance and
     * source label.
     */
    fun showDetailDialog(dialog: GameEntity.Dialog) {
        DialogUtils.showDialog(requireContext(), dialog.title, dialog.content, dialog.confirm.text.toString(), dialog.cancel, {
            LinkHandler.open(requireContext(), dialog.confirm, mEntrance, "游戏详情")
        })
    }

    /**
     * Must run after mBinding, mBodyBinding, mDownloadBinding and mRecommendBinding are set;
     * lateinit access otherwise throws.
     */
    fun initListener() {
        mBodyBinding.toolbar.setOnClickListener { onReloadClicked(it) }
        mBinding.reuseNoConnection.root.setOnClickListener { showLoadingState(it) }

        mBinding.appbar.setOnClickListener { onExpandAppBarClicked(it) }

        mDownloadBinding.followBtn.setOnClickListener { onFollowClicked(it) }

        mDownloadBinding.downloadBtn.setOnClickListener { onDownloadButtonClicked(it) }

        mDownloadBinding.launchBtn.setOnClickListener { onLaunchClicked(it) }

        mDownloadBinding.pauseBtn.setOnClickListener { onPauseClicked(it) }

        mDownloadBinding.switchInstallMethodBtn.setOnClickListener { onSwitchInstallMethodClicked(it) }

        mDownloadBinding.secondaryBtn.setOnClickListener { onSecondaryActionClicked(it) }

        mBinding.guideContainer.closeIv.setOnClickListener { onDismissClicked(it) }
        mRecommendBinding.popupBtn.setOnClickListener { onShowPopupClicked(it) }
    }

    /**
     * The "new" badge shows on the first build for a game, because the flag is still unset, and
     * afterwards only while the archive tab is selected.
     */
    fun createArchiveTabView(text: String): ConstraintLayout {
        val view = ArchiveTabItemBinding.c(layoutInflater)
        val enterKey = buildArchiveEnterKey(gameEntity?.id ?: "")
        val hasEnter = PreferenceHelper.getBoolean(enterKey)
        val isArchiveSelected = mViewModel.archiveStatusLiveData.value ?: false
        view.titleTv.text = text
        goneIf(view.newIv, hasEnter && !isArchiveSelected)
        // Recording the visit here means the badge disappears from the next build on, even if the
        // user never opens the tab.
        if (!hasEnter) {
            PreferenceHelper.putBoolean(buildArchiveEnterKey(gameEntity?.id ?: ""), true)
        }
        return view.root
    }

    /**
     * Wraps refreshOnResume so a loading or empty state can retry through it.
     */
    fun createRefreshCallback() = EmptyCallback { refreshOnResume() }

    /**
     * Requires a non-null gameEntity; the non-null assertion throws if it has not been loaded.
     */
    fun createViewTracker() =
        DetailViewHolder(mCachedView, gameEntity!!, false, mEntrance, "游戏详情", gameEntity!!.name.orEmpty(), exposureEvent, true)

    fun buildArchiveEnterKey(gameId: String) = "has_enter_archive_game_detail_prefix_$gameId"

    /**
     * Builds one content card whose background, padding, description area and red dot depend on
     * its parity, its last-item flag and its type, then logs an exposure for it.
     */
    fun createContentCardView(card: ContentCardEntity, odd: Boolean, lastItem: Boolean, position: Int): ConstraintLayout = LayoutGameDetailContentCardLargeBinding.c(
        layoutInflater
    ).run {
        // Odd cards that are last get no background here, so they keep the layout's own.
        if (odd && !lastItem) {
            root.background = toDrawable(R.drawable.bg_content_card_large_primary, requireContext())
        } else if (!odd && !lastItem) {
            root.background = toDrawable(R.drawable.bg_content_card_large, requireContext())
        } else if (!odd && lastItem) {
            root.background = toDrawable(R.drawable.bg_content_card_large_right, requireContext())
        }
        // The last card gets 20dp start and 8dp end padding; all others get 12dp on both sides.
        root.setPadding(if (lastItem) dip2px(20F) else dip2px(12F), 0, dip2px(if (lastItem) 8F else 12F), 0)
        titleTv.text = card.title
        ImageLoader.display(iconIv, card.icon)
        if (card.des.isNotEmpty() || card.type == "func_dorsania") {
            desTv.visibility = View.VISIBLE
            contentVp.visibility = View.GONE
            // A gift-pack card without its own description shows its pack count instead.
            desTv.text = if (card.type == "func_dorsania" && card.des.isEmpty()) "${card.dorsania?.count}个游戏礼包" else card.des
            desTv.setTextColor(toColor(if (odd) R.color.text_secondary else R.color.text_tertiary, requireContext()))
        } else if (card.type == "func_server") {
            desTv.visibility = View.GONE
            contentVp.visibility = View.VISIBLE
            if (card.type == "func_server") viewPager = contentVp
            // Input is disabled and the orientation is vertical, so the pager moves only
            // programmatically, as in animatePagerHeight.
            contentVp.isUserInputEnabled = false
            contentVp.orientation = ViewPager2.ORIENTATION_VERTICAL
            contentVp.adapter = GameDetailContentCardContentAdapter(requireContext(), card, odd)
            if (card.type == "func_server") {
                // Start on the server entry closest to the current time
                var minOffset = Long.MAX_VALUE
                var minIndex = 0
                val now = System.currentTimeMillis()
                card.server!!.calendar.forEachIndexed { index, it ->
                    val offset = Math.abs(now - it.time * 1000L)
                    // The index-0 check seeds the minimum with the first entry.
                    if (offset < minOffset || index == 0) {
                        minOffset = offset
                        minIndex = index
                    }
                }
                contentVp.setCurrentItem(minIndex, false)
                // A single entry has nothing to rotate to, so the delayed message is sent only for
                // two or more.
                if (card.server!!.calendar.size > 1) sendDelayedMessage(installGuideWhat)
            }
        }
        // The dot stays visible for gift-pack cards and for server cards whose count is not 0 (a
        // null server also counts as non-zero); it is hidden for all other types.
        goneIf(redDotTv, !(card.type == "func_server" && card.server?.count != 0) && card.type != "func_dorsania")
        if (card.type == "func_server" && card.server?.calendar?.isNotEmpty() == true)
            redDotTv.text = "${card.server?.count}"
        if (card.type == "func_dorsania" && card.dorsania != null) redDotTv.text = "${card.dorsania?.count}"
        root.setOnClickListener { cardClickAction(card, position) }
        val nowSources = listOf(
            ExposureSource("游戏详情", gameEntity?.id ?: ""),
            ExposureSource("内容卡片", card.id),
        )
        // Each card build logs one exposure under the detail-page and card sources, with the
        // card's position as its sequence.
        ExposureManager.log(ExposureEvent.createEvent(GameEntity(sequence = position), nowSources))
        root
    }
}
