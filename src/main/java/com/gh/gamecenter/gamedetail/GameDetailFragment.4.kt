/*
 * Holds part of a game detail screen, backed by four view bindings that must be bound before any
 * method here touches them. It wires the toolbar menu, shows or hides the extra-info row of the
 * download area, and shows an install hint once per preference value. It also defers the recommend
 * popup, opens the top video in fullscreen and draws a text tag as an image span at the end of the
 * title. FragmentHandler delivers main-thread messages back to the fragment through a weak
 * reference.
 */
package com.gh.gamecenter.gamedetail

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.support.Refreshable
import com.gh.gamecenter.R
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.common.utils.getBitmapFromView
import com.gh.gamecenter.common.utils.hexToColor
import com.gh.gamecenter.common.utils.setClickListener
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.common.utils.toast
import com.gh.gamecenter.databinding.DetailDownloadItemBinding
import com.gh.gamecenter.databinding.GamedetailBodyBinding
import com.gh.gamecenter.databinding.LayoutGameDetailRecommendViewBinding
import com.gh.gamecenter.databinding.PieceGameDetailVideoBinding
import com.gh.gamecenter.entity.RecommendPopupEntity
import com.gh.gamecenter.feature.entity.CustomPageTrackData
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.TagStyleEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamedetail.entity.GameDetailVideo.Video
import com.gh.gamecenter.gamedetail.video.TopVideoView
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import config.Config
import com.gh.download.DownloadEntity
import helper.AnalyticsTracker
import app.analytics.GameRouter
import helper.RecommendPopupChecker
import statistics.StatisticsHelper
import utils.PreferenceHelper
import utils.TagImageSpan
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class GameDetailFragment : BaseLazyFragment(), Refreshable {

    private lateinit var bodyBinding: GamedetailBodyBinding
    private lateinit var videoBinding: PieceGameDetailVideoBinding
    private lateinit var downloadBinding: DetailDownloadItemBinding
    private lateinit var recommendBinding: LayoutGameDetailRecommendViewBinding

    private lateinit var viewModel: GameDetailViewModel

    private var gameEntity: GameEntity? = null
    private var pageTrackData: CustomPageTrackData? = null

    private var orientationUtils: OrientationUtils? = null

    private var exposureEvent: ExposureEvent? = null

    private var titleView: TextView? = null

    private var downloadEntity: DownloadEntity? = null

    private var autoDownload = false

    /**
     * Starts at -1, which is outside any valid index.
     */
    private var lastSelectedPosition = -1

    private var isCommentLoaded = false
    private var isDetailLoaded = false
    private var isArchiveLoaded = false

    private var bannerImage: ImageView? = null
    private var downloadMenuItem: MenuItem? = null
    private var searchMenuItem: MenuItem? = null
    private var moreMenuItem: MenuItem? = null

    private var hasSetTabs = false

    private var recommendPopup: RecommendPopupEntity? = null

    private var skeletonScreen: com.ethanhua.skeleton.SkeletonScreen? = null


    /**
     * The menu must be inflated before findItem runs, so the item fields stay null until this has
     * run.
     */
    private fun setupToolbarMenu() {
        val bodyBinding = bodyBinding
        bodyBinding.toolbar.inflateMenu(R.menu.menu_game_detail)

        // An embedded page loses its navigation icon, and the title is shifted 16dp so it does not
        // sit against the edge.
        if (isEmbeddedInTab || isEmbeddedInPage) {
            bodyBinding.toolbar.navigationIcon = null
            bodyBinding.titleContainer.translationX = 16F.dip2px().toFloat()
        }

        bodyBinding.toolbar.setNavigationOnClickListener { onBackButtonClick(it) }

        moreMenuItem = bodyBinding.toolbar.menu.findItem(R.id.menu_more)
        searchMenuItem = bodyBinding.toolbar.menu.findItem(R.id.menu_search)
        downloadMenuItem = bodyBinding.toolbar.menu.findItem(R.id.menu_download)
        downloadMenuItem?.isVisible = Config.shouldShowDownloadMenu()
        // The download item uses a custom action view, so its click is set on that view below and
        // not through the menu listener.
        bannerImage = downloadMenuItem?.actionView?.findViewById<ImageView>(R.id.menu_download_iv)

        // 设置点击事件监听器
        val menuItemClickListener = MenuItem.OnMenuItemClickListener {
            handleMenuItemClick(it)
        }
        moreMenuItem?.setOnMenuItemClickListener(menuItemClickListener)
        searchMenuItem?.setOnMenuItemClickListener(menuItemClickListener)
        downloadMenuItem?.actionView?.setOnClickListener { this.onDownloadButtonClick(it) }

        // Runs last, after bannerImage has been read from the action view.
        initMenuDownloadBadge()
    }

    private fun updateDownloadItemVisibility() {
        // Each flag is true when its icon is not visible.
        val gameHasActivity = downloadBinding.ivSwitch.visibility != View.VISIBLE
        val gameHasTopic = downloadBinding.ivReserve.visibility != View.VISIBLE
        val gameHasGift = downloadBinding.ivVmode.visibility != View.VISIBLE

        // The row and its divider are hidden only when ivSwitch, ivReserve and ivVmode are all
        // visible; if any one of them is not visible, both are shown.
        if (!gameHasActivity && !gameHasTopic && !gameHasGift) {
            downloadBinding.extraInfoContainer.visibility = View.GONE
            downloadBinding.extraInfoDivider.visibility = View.GONE
            hasSetTabs = true
        } else {
            downloadBinding.extraInfoContainer.visibility = View.VISIBLE
            downloadBinding.extraInfoDivider.visibility = View.VISIBLE
        }
    }

    private fun showInstallHintPopup() {
        // Returning when the hint is already showing avoids binding the listeners again and
        // logging a second show event.
        if (downloadBinding.installHintContainer.visibility == View.VISIBLE) {
            return
        }
        val guidePopupEntity = Config.getGameGuidePopup()
        // The preference defaults to true, and the close button sets it to false, so a closed hint
        // stays hidden while that stored value lasts.
        if (guidePopupEntity != null && PreferenceHelper.getBoolean("game_detail_install_guide", true)) {
            with(downloadBinding.installHintTv) {
                text = guidePopupEntity.text
            }
            downloadBinding.installHintContainer.visibility = View.VISIBLE
            AnalyticsTracker.logInstallGuideShow(guidePopupEntity.id)
            downloadBinding.installHintContainer.setClickListener {
                val context = requireContext()
                val gameGuideLinkEntity = guidePopupEntity.link
                val entrance = mEntrance
                GameRouter.openLink(context, gameGuideLinkEntity, entrance, "游戏详情")
                AnalyticsTracker.logInstallGuideClick(guidePopupEntity.id, guidePopupEntity.link.linkId, guidePopupEntity.link.linkType)
            }
            downloadBinding.installHintCloseIv.setClickListener {
                dismissInstallHint()
                PreferenceHelper.setBoolean("game_detail_install_guide", false)
                AnalyticsTracker.logInstallGuideClose(guidePopupEntity.id)
            }
        }
    }

    private fun showRecommendPopup() {
        recommendPopup ?: return

        // The checker decides from the entity whether this popup may appear; the actual display is
        // posted to the container's queue and runs later on the main thread.
        if (!RecommendPopupChecker.shouldShow(recommendPopup!!)) return

        recommendBinding.recommendContainer.post {
            showRecommendPopup2()
        }
    }

    fun resumeVideoIfActive() {
        // Playback resumes only while the fragment has an activity that is not finishing.
        if (activity != null && activity?.isFinishing != true) {
            videoBinding.topVideoPlayer.resumePlay(true)
        }
    }

    class FragmentHandler(fragment: GameDetailFragment) : Handler(Looper.getMainLooper()) {

        /**
         * A weak reference keeps queued messages from holding the fragment; if it has been
         * collected, the message is dropped.
         */
        private val fragmentRef = WeakReference<GameDetailFragment>(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            fragmentRef.get()?.run {
                // For the install-guide message the pager adapter is rebuilt before the message
                // code is passed on.
                if (msg.what == getInstallGuideWhat()) {
                    setupViewPagerAdapter(getViewPager())
                }
                dispatchMessage(msg.what)
            }
        }
    }


    private fun onTopVideoFullscreenClick(topVideo: Video, view: View) {
        // The safe cast yields null when the fullscreen player is not a TopVideoView; the user
        // then gets a toast and nothing else changes.
        val topVideoView =
            videoBinding.topVideoPlayer.startWindowFullscreen(requireContext(), true, true) as? TopVideoView
        if (topVideoView === null) {
            toast("全屏失败，请向技术人员提供具体的操作步骤")
            return
        }

        orientationUtils?.resolveByClick()
        // The inline player's uuid, view model and video are copied onto the fullscreen view so
        // that it plays and reports as the same video.
        topVideoView.uuid = videoBinding.topVideoPlayer.uuid
        topVideoView.viewModel = viewModel
        topVideoView.video = topVideo
        topVideoView.loadCover(topVideo.poster)
        topVideoView.startPlay()
        videoBinding.topVideoPlayer.logAction("开始播放")
        videoBinding.topVideoPlayer.logAction("点击全屏")
        videoBinding.topVideoPlayer.combinedTitleAndId
    }

    private fun appendGameTagToTitle(
        gameTitleTv: TextView,
        isAdvanceDownload: Boolean,
        tag: String,
        tagStyle: TagStyleEntity?
    ) {
        if (!isAdded) return
        // This is the x offset where the title text ends. If the layout is not ready and the call
        // throws, it stays 0 and the whole width counts as free.
        var lastLineRightSpace = 0f
        try {
            lastLineRightSpace = gameTitleTv.layout.getSecondaryHorizontal(gameTitleTv.text.length)
        } catch (e: Throwable) {
        }

        val spaceStr = " "
        // For example, a 300px title whose last line ends at 220px leaves 80px. The tag's maximum
        // width is then 80px minus 4dp when it fits on that line, or 300px otherwise.
        var spaceStrMaxWidth = (gameTitleTv.width - lastLineRightSpace).toInt()
        var isAddedInSameLine = false
        // The same-line case needs exactly two lines with no ellipsis on the second.
        if (gameTitleTv.lineCount == 2 && gameTitleTv.layout.getEllipsisCount(1) == 0) {
            //有两行且最后没有省略号, 表示标题最后一行有剩余空间
            isAddedInSameLine = true
        }
        // 因为后面添加了一个空格所以减去4
        val tagMaxWidth = if (isAddedInSameLine) spaceStrMaxWidth - 4F.dip2px() else gameTitleTv.width
        val tagParent = FrameLayout(gameTitleTv.context)
        val textView = TextView(gameTitleTv.context)
        textView.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 14F.dip2px())
        textView.text = if (isAdvanceDownload) "预下载" else tag
        textView.textSize = 10F
        textView.setPadding(2F.dip2px(), 0, 2F.dip2px(), 0)
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.maxWidth = tagMaxWidth
        // The advance-download label and a missing style both use the default look; otherwise the
        // style's colors are turned into hex strings by adding a '#' prefix.
        if (tagStyle == null || isAdvanceDownload) {
            textView.setTextColor(toColor(R.color.text_secondary, requireContext()))
            textView.background = toDrawable(
                R.drawable.bg_advance_download_game_subtitle, requireContext()
            )
        } else {
            textView.setTextColor(hexToColor("#${tagStyle.textColor}"))
            val background = GradientDrawable()
            background.cornerRadius = 2F.dip2px().toFloat()
            // A style of "border" gets a transparent fill with a 0.5dp outline; any other style
            // gets a solid rectangle.
            if (tagStyle.style == "border") {
                background.setColor(Color.TRANSPARENT)
                background.setStroke(0.5F.dip2px(), hexToColor("#${tagStyle.backgroundColor}"))
            } else {
                background.shape = GradientDrawable.RECTANGLE
                background.setColor(hexToColor("#${tagStyle.backgroundColor}"))
            }
            textView.background = background
        }
        // Measuring with 0, 0 (UNSPECIFIED) creates the layout that the ellipsis check below
        // reads.
        textView.measure(0, 0)
        // When the tag is cut at the leftover width of the last line, it is allowed the full title
        // width instead.
        if (textView.layout.getEllipsisCount(0) > 0 && isAddedInSameLine) {
            textView.maxWidth = gameTitleTv.width
            textView.measure(0, 0)
        }
        // The holder keeps the final title text so the posted lambda at the end reads the same
        // value.
        val finalNameStr = Ref.ObjectRef<CharSequence>()
        finalNameStr.element = gameTitleTv.text

        var isNeedRemoveEllipsis = false
        // The title is cut when its second line already ends in an ellipsis, or when the tag is
        // wider than the space left on that line.
        if ((gameTitleTv.lineCount == 2 && gameTitleTv.layout.getEllipsisCount(1) > 0)
            || (gameTitleTv.lineCount == 2 && textView.measuredWidth > spaceStrMaxWidth)
        ) {
            // Two full lines minus the tag's width gives the room left for text. With a 300px
            // title and a 90px tag, that is 510px; one character less than calcCharCount returns
            // is kept, and "…" is added in its place.
            val topMaxWidth = gameTitleTv.width * 2 - textView.measuredWidth
            val charAvailable = calcCharCount(gameTitleTv, topMaxWidth) - 1
            if (charAvailable >= 0 && charAvailable < gameTitleTv.text.length) {
                finalNameStr.element = gameTitleTv.text.subSequence(0, charAvailable).toString() + "…"
                isNeedRemoveEllipsis = true  // 文字被修改, 需要重新设置ellipsize
            }
        }

        gameTitleTv.text = finalNameStr.element

        // 失败时沿用上一次的值
        try {
            // The title text may have changed above, so its end position is read again.
            lastLineRightSpace = gameTitleTv.layout.getSecondaryHorizontal(gameTitleTv.text.length)
        } catch (e: Throwable) {
        }

        // 重新计算最后一行的剩余宽度
        spaceStrMaxWidth = (gameTitleTv.width - lastLineRightSpace).toInt()

        val layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 14F.dip2px())
        // The 4dp gap is added only when the tag fits in the space left on the last line;
        // otherwise the tag starts with no margin.
        layoutParams.leftMargin = if (spaceStrMaxWidth >= textView.measuredWidth) {
            4F.dip2px()
        } else {
            0
        }

        tagParent.addView(textView, layoutParams)

        val imgBitmap = getBitmapFromView(tagParent)
        if (isNeedRemoveEllipsis) {
            // The title now ends in its own "…", so the view's ellipsize is cleared when the text
            // was cut.
            gameTitleTv.ellipsize = null
        }
        val builder = SpannableStringBuilder("${finalNameStr.element}$spaceStr")
        if (imgBitmap != null) {
            val startIndex = finalNameStr.element!!.length
            // The image span covers only the trailing space, so the tag bitmap takes that
            // character's place after the text.
            builder.setSpan(
                TagImageSpan(gameTitleTv.context, imgBitmap),
                startIndex,
                startIndex + spaceStr.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        gameTitleTv.text = builder
        // 等布局完成后再调整标签
        gameTitleTv.post {
            adjustTitleTag(gameTitleTv, finalNameStr.element, tagParent)
        }
    }

    private fun openSwitchInstallGuide(view: View) {
        val intent = ShellActivity.getIntent(
            requireContext(),
            ShellActivity.Type.SWITCH_INSTALL_METHOD,
            null
        )
        requireActivity().startActivity(intent)

        StatisticsHelper.logEvent(StatisticsHelper.Event.SWITCH_INSTALL_GUIDE_ACCESS)
    }

    companion object {
        const val EB_SCROLLING = "EB_SCROLLING"

        /**
         * A delay in milliseconds, equal to 3 seconds.
         */
        const val DELAY_MS_LONG: Long = 3000
    }
}
