/*
 * Game detail screen logic that re-colors the header, tags, tabs and content cards whenever the
 * theme is applied, picks the label and icon of the action beside the download button, and fills
 * the recommend popup from the view model's popup list. The lateinit bindings are shared by every
 * method here and must be assigned before any of them runs, or the first read throws. detailEntity
 * gates the theme pass, and gameEntity drives the simulator and reservation checks and the
 * page-view event. recommendPopup keeps the entry that was last shown.
 */
package com.gh.gamecenter.gamedetail

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import app.support.Refreshable
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.utils.applyStyle
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.common.view.WrapContentDraweeView
import com.gh.gamecenter.databinding.DetailDownloadItemBinding
import com.gh.gamecenter.databinding.FragmentGamedetailBinding
import com.gh.gamecenter.databinding.GamedetailBodyBinding
import com.gh.gamecenter.databinding.LayoutGameDetailRecommendViewBinding
import com.gh.gamecenter.entity.RecommendPopupEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity
import com.gh.gamecenter.gamedetail.entity.NewGameDetailEntity
import helper.AnalyticsTracker
import helper.RecommendPopupHelper
import com.gh.common.util.ImageLoader
import reservation.ReservationHelper
import simulator.isSimulatorGame

class GameDetailFragment : BaseLazyFragment(), Refreshable {

    lateinit var mViewModel: GameDetailViewModel
    lateinit var mBinding: FragmentGamedetailBinding

    lateinit var mDownloadBinding: DetailDownloadItemBinding
    lateinit var mBodyBinding: GamedetailBodyBinding
    /**
     * Must be assigned before anything invokes it, because a lateinit read while unset throws.
     */
    lateinit var cardClickAction: (ContentCardEntity, Int) -> Unit
    lateinit var mRecommendBinding: LayoutGameDetailRecommendViewBinding

    var skeletonScreen: SkeletonScreen? = null
    /**
     * Set only by showRecommendPopup2, and it keeps its previous value when that method finds no
     * popup.
     */
    var recommendPopup: RecommendPopupEntity? = null
    var gameEntity: GameEntity? = null
    /**
     * While this is null, applyTheme returns at once and nothing is restyled.
     */
    var detailEntity: NewGameDetailEntity? = null

    var bannerImage: ImageView? = null

    override fun applyTheme() {
        super.applyTheme()
        if (detailEntity == null) {
            return
        }
        updateFlagDefault()
        updateGameInfoStyle()
        // Passes the button's current style back in, so it is redrawn with the colors of the
        // active theme.
        ensureViewTracker().downloadButton.setButtonStyle(ensureViewTracker().downloadButton.buttonStyle)

        // A hidden extra button is left alone, and only a visible one is restyled.
        if (ensureViewTracker().extraButton.visibility == View.VISIBLE) {
            ensureViewTracker().extraButton.applyStyle(ensureViewTracker().extraButton.style)
        }
        updateDividerStyle()
        mBodyBinding.collapsingToolbar.setContentScrimColor(R.color.ui_surface.toColor(requireContext()))
        mBodyBinding.infoContainer.setBackgroundColor(R.color.ui_surface.toColor(requireContext()))

        mBodyBinding.dividerView.setBackgroundColor(R.color.ui_background.toColor(requireContext()))
        mBodyBinding.nameTv.setTextColor(R.color.text_primary.toColor(requireContext()))

        mBodyBinding.bigEventTv.background = R.drawable.bg_game_big_event.toDrawable(requireContext())
        mBodyBinding.bigEventTv.setTextColor(R.color.text_tertiary.toColor(requireContext()))

        // 遍历游戏标签的子View，设置颜色和描边
        for (t in mBodyBinding.gamedetailGametag.children) {
            if (t is TextView) {
                t.setTextColor(R.color.text_primary.toColor(requireContext()))
                val background = t.background
                // Each tag TextView must have a GradientDrawable background, since this hard cast
                // throws otherwise; the stroke is 0.5dp, with one color for dark mode and another
                // for light mode.
                val gradientDrawable = background as GradientDrawable
                gradientDrawable.setStroke(
                    0.5F.dip2px(),
                    Color.parseColor(if (isDarkMode) "#33FFFFFF" else "#CCCCCC")
                )
                t.background = gradientDrawable
            }
            // Image tags are tinted only in dark mode; clearing the filter in light mode removes a
            // tint left over from an earlier dark pass.
            if (t is ImageView) {
                if (isDarkMode) {
                    t.setColorFilter(R.color.text_primary.toColor(requireContext()))
                } else {
                    t.colorFilter = null
                }
                val background = t.background
                val gradientDrawable = background as GradientDrawable
                gradientDrawable.setStroke(
                    0.5F.dip2px(),
                    Color.parseColor(if (isDarkMode) "#33FFFFFF" else "#CCCCCC")
                )
                t.background = gradientDrawable
            }
        }

        for (i in 0 until mBodyBinding.tabLayout.tabCount) {
            val tab = mBodyBinding.tabLayout.getTabAt(i) ?: continue
            // A null tab skips only itself, but the first tab without a TextView title ends the
            // loop, so later tabs keep their old text appearance.
            val tabTitle = tab.customView?.findViewById<View>(R.id.tab_title) as? TextView ?: break
            TextViewCompat.setTextAppearance(tabTitle, R.style.TabLayoutTextAppearance)
        }

        mBinding.detailContent.contentContainer.setBackgroundColor(R.color.ui_background.toColor(requireContext()))

        // In split mode the result follows the scroll view (visible gives true, hidden or gone
        // gives false); outside split mode it is always true.
        val scrollViewVisibility = if (mViewModel.isSplitMode() && mBodyBinding.scrollView.visibility == View.VISIBLE) {
            true
        } else !mViewModel.isSplitMode()

        applyThemeStyle(scrollViewVisibility)

        // Cards are re-rendered only when the view model's current value holds data and that
        // detail says cards should show for gameEntity.
        val liveData = mViewModel.detailEntityLiveData.value
        if (liveData?.data != null && (liveData.data as NewGameDetailEntity).isShowContentCard(gameEntity)) {
            val detail = liveData.data as NewGameDetailEntity
            renderContentCards(detail.contentCard)
        }
    }

    /**
     * A null gameEntity sends empty strings for both name and id.
     */
    override fun trackPageView() {
        AnalyticsTracker.trackGameDetailPageView(gameEntity?.name.orEmpty(), gameEntity?.id.orEmpty())
    }

    /**
     * Priority is simulator game first, then reservation state when initAppointButton is true; in
     * every other case the action icon and text are hidden.
     */
    fun updateDownloadButton(initAppointButton: Boolean) {
        // 模拟器优先级最高
        if (gameEntity?.run { gameEntity!!.isSimulatorGame() } == true) {
            mDownloadBinding.actionIv.visibility = View.VISIBLE
            mDownloadBinding.actionTv.visibility = View.VISIBLE
            mDownloadBinding.actionTv.text = "管理"
            mDownloadBinding.actionIv.setImageResource(R.drawable.ic_gamedetail_simulator_manage)
            return
        }
        if (initAppointButton) {
            mDownloadBinding.actionIv.visibility = View.VISIBLE
            mDownloadBinding.actionTv.visibility = View.VISIBLE
            // 判断是否已预约
            val isAppoint = ReservationHelper.isReserved(gameEntity?.id.orEmpty())
            if (isAppoint) {
                // 则是已预约
                mDownloadBinding.actionTv.text = "已预约"
                mDownloadBinding.actionIv.setImageResource(R.drawable.ic_gamedetail_reserved)

            } else {
                // 没预约过
                mDownloadBinding.actionTv.text = "预约"
                mDownloadBinding.actionIv.setImageResource(R.drawable.ic_gamedetail_reserve)
            }
        } else {
            mDownloadBinding.actionIv.visibility = View.GONE
            mDownloadBinding.actionTv.visibility = View.GONE
        }
    }

    /**
     * Returns without touching the views when the helper finds no popup for this game id and list;
     * otherwise it fills the title, then the icon, then the link.
     */
    fun showRecommendPopup2() {
        val entity = RecommendPopupHelper.fetchRecommendPopup(
            mViewModel.gameId, mViewModel.recommendPopupsLiveData.value
        ) ?: return
        this.recommendPopup = entity
        val show = entity.popupDetail

        // 标题
        mRecommendBinding.titleTv.text = show.title

        if (show.images
                .isNotEmpty()
        ) {
            ImageLoader.display(mRecommendBinding.iconIv, show.images[0])
            // The resize is posted so it runs after the image has loaded and the view has laid
            // out. Width is fixed at 68dp and height is width divided by aspectRatio; for example
            // 136px wide with ratio 2.0 gives 68px high.
            mRecommendBinding.iconIv.setLoadListener(object : WrapContentDraweeView.LoadListener {
                override fun onLoaded() {
                    mRecommendBinding.iconIv.post {
                        val layoutParams = mRecommendBinding.iconIv.layoutParams
                        layoutParams.width = 68f.dip2px()
                        layoutParams.height =
                            (layoutParams.width / mRecommendBinding.iconIv.aspectRatio).toInt()
                        mRecommendBinding.iconIv.layoutParams = layoutParams
                    }
                }
            })
        } else {
            // With no images the icon is hidden, and the title moves to a 16dp left margin with
            // its width capped at 150dp.
            mRecommendBinding.iconIv.visibility = View.GONE
            val layoutParams = mRecommendBinding.titleTv.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = 16f.dip2px()
            mRecommendBinding.titleTv.layoutParams = layoutParams
            mRecommendBinding.titleTv.maxWidth = 150f.dip2px()
        }
        mRecommendBinding.linkTv.text = show.link?.text
        // The click passes the popup detail, this fragment and the clicked view on to
        // onRecommendPopupClick.
        mRecommendBinding.linkTv.setOnClickListener { view ->
            onRecommendPopupClick(show, this@GameDetailFragment, view)
        }
    }

    companion object {
        const val OPENED_DIALOG_TIME_PREFIX = "opened_dialog_time_prefix_"

        const val TAB_COMMENT = "评价"
    }
}
