/*
 * Shows a game's detail page and turns user actions on it into navigation and analytics.
 * Content-card taps are dispatched by card type, either to another screen or to the first tab's
 * DescFragment after the header collapses. Load failures replace the body with a not-found or
 * no-connection state. Long game names are cut short, and the tag row is drawn as an image at the
 * end of the name. `fragments`, `tabTitles` and `tabKeys` are read by the same tab position, so
 * they must stay aligned.
 */
package com.gh.gamecenter.gamedetail

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gh.common.util.PackageUtils
import app.support.Refreshable
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.safelyGet
import com.gh.gamecenter.common.utils.toBitmap
import com.gh.gamecenter.databinding.DetailDownloadItemBinding
import com.gh.gamecenter.databinding.FragmentGamedetailBinding
import com.gh.gamecenter.databinding.GamedetailBodyBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.SimpleGame
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamedetail.desc.DescFragment
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity
import com.gh.gamecenter.gamedetail.entity.NewGameDetailEntity
import com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity
import com.gh.gamecenter.newsdetail.NewsDetailActivity
import com.gh.vspace.VHelper
import helper.AnalyticsTracker
import app.analytics.GameRouter
import helper.GameEventTracker
import logging.EventLogger
import retrofit2.HttpException
import support.BitmapImageSpan
import support.ErrorReporter
import app.crash.GlobalActivityState

class GameDetailFragment : BaseLazyFragment(), Refreshable {
    lateinit var binding: FragmentGamedetailBinding
    lateinit var bodyBinding: GamedetailBodyBinding
    lateinit var downloadBinding: DetailDownloadItemBinding
    lateinit var viewModel: GameDetailViewModel
    var imageView: ImageView? = null
    var skeletonScreen: SkeletonScreen? = null
    var gameEntity: GameEntity? = null
    var detailEntity: NewGameDetailEntity? = null
    var hasLoaded = false
    /**
     * Tab pages, read by position. Index 0 is expected to be a DescFragment for the scroll-to
     * actions in onContentCardClick.
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Display titles, indexed by the same tab position as `fragments` and `tabKeys`.
     */
    val tabTitles = ArrayList<String>()
    /**
     * Stable tab keys that onTabSelected matches on to choose which analytics events to send.
     */
    val tabKeys = ArrayList<String>()
    /**
     * Receives the delayed messages scheduled by sendDelayedMessage.
     */
    val handler = FragmentHandler(this)

    /**
     * Routes a content-card tap by `entity.type`. Types with no branch of their own go to the
     * generic link router in the else branch.
     */
    fun onContentCardClick(entity: ContentCardEntity) {
        when (entity.type) {
            "func_tool_kit" -> {
                // Only the first toolkit link is used. An empty list, or a missing first element,
                // does nothing.
                if (entity.toolkit.isEmpty()) return
                val link = entity.toolkit.safelyGet(0) ?: return
                val url = link.url
                // `== true` sends a null url to the else branch, so it opens the toolbox web page
                // with the whole link entity.
                if (url?.contains("www.gamehub.example/article/") == true) {
                    // Take the article id between the last "/" and ".html" and open it in NewsDetailActivity
                    val startIndex = url.lastIndexOf("/") + 1
                    // Drops a trailing ".html", e.g. ".../article/abc123.html" gives "abc123".
                    val newsId = url.substring(startIndex).removeSuffix(".html")
                    requireContext().startActivity(NewsDetailActivity.getIntentById(requireContext(), newsId, "游戏详情->内容卡片"))
                } else {
                    requireContext().startActivity(WebActivity.getToolBoxIntent(requireContext(), link, false))
                }
            }

            "func_related_version" -> {
                // Switches to the first tab and collapses the app bar with animation before
                // scrolling, so the target section is not hidden under the header. The scroll is
                // skipped if the fragment is not attached yet.
                bodyBinding.viewPager.currentItem = 0
                bodyBinding.appBar.setExpanded(false,
                    true)
                val fragment = fragments[0]
                if (fragment is DescFragment && fragment.isAdded) {
                    fragment.scrollToServerPosition()
                }
            }

            "func_dorsania" -> {
                // Same sequence as the related-version card, but scrolls to the saved position
                // instead.
                bodyBinding.viewPager.currentItem = 0
                bodyBinding.appBar.setExpanded(false,
                    true)
                val fragment = fragments[0]
                if (fragment is DescFragment && fragment.isAdded) {
                    fragment.scrollToSavedPosition()
                }
            }

            "func_zone" -> {
                // Reads the most recently loaded detail. It opens only when the card is marked as
                // a zone tab and the zone's type is "link"; otherwise the tap does nothing.
                val zoneEntity = viewModel.gameDetailLiveData.value?.data
                zoneEntity?.let {
                    if (entity.zoneTab && it.zone != null && it.zone!!.type == "link") {
                        requireContext().startActivity(WebActivity.getUrlIntent(requireContext(), it.zone!!.link, true))
                    }
                }
            }

            "func_bbs" -> {
                // A card without `funcBbs` is ignored.
                val linkEntity = entity.funcBbs ?: return
                GameRouter.openForumDetail(requireContext(), linkEntity.link, "游戏详情->内容卡片")
            }

            "func_server" -> {
                // Requires `viewModel.game` to be set, since it is force-unwrapped here. A missing
                // `server` makes the tap a no-op.
                if (entity.server != null) {
                    requireContext().startActivity(ServersCalendarActivity.getCalendarIntent(requireContext(), viewModel.game!!, entity.server!!, detailEntity?.me))
                }
            }

            else -> {
                // 其他版块
                GameRouter.openLink(requireContext(),
                    entity.toLinkEntity(),
                    mEntrance,
                    "游戏详情->内容卡片",
                    ExposureEvent.createEvent(
                        null,
                        arrayListOf(
                            ExposureSource("游戏详情", gameEntity?.id ?: ""),
                            ExposureSource("内容卡片", entity.id),
                        )),
                    "游戏详情页-内容卡片")
            }
        }
    }

    /**
     * Hides the vmode group if any check holds. Because `||` short-circuits, a null `meta` is
     * tested before `meta.packageName` is read. `it` must be non-null whenever `meta` is.
     */
    fun updateDownloadGroup(meta: SimpleGame?, it: GameEntity?) {
        downloadBinding.groupVmode.goneIf(meta == null || it!!.isVmodeDisabled() || !VHelper.isVSpaceAvailable() || PackageUtils.isExcluded(meta.packageName),
            DownloadButtonBinder(meta, this, it))
    }

    /**
     * Shows the error state after a failed load. The content container is shown and the app bar is
     * hidden. A null or non-404 error shows the no-connection view; a 404 shows the exception view
     * and hides the download bar. The skeleton is hidden in both cases.
     */
    fun handleLoadResult(it: HttpException?) {
        binding.contentContainer.visibility = View.VISIBLE
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            // Inside this click listener `it` is the clicked View, not the HttpException
            // parameter.
            onCloseButtonClick(
                this,
                it)
        }
        bodyBinding.appBar.visibility = View.GONE

        // A null exception gives a null code, so it takes the no-connection branch.
        if (it?.code() == 404) {
            viewModel.onNotFound()
            binding.reuseLoading.loadingContainer.visibility = View.GONE
            binding.reuseNoConnection.noConnectionContainer.visibility = View.GONE
            binding.reuseNoneData.noneDataContainer.visibility = View.GONE
            binding.reuseDataException.exceptionContainer.visibility = View.VISIBLE
            downloadBinding.downloadContainer.visibility = View.GONE
            downloadBinding.bottomContainer.visibility = View.GONE
            toast("内容可能已被删除")
        } else {
            binding.reuseLoading.loadingContainer.visibility = View.GONE
            binding.reuseNoConnection.noConnectionContainer.visibility = View.VISIBLE
            binding.reuseNoneData.noneDataContainer.visibility = View.GONE
            binding.reuseDataException.exceptionContainer.visibility = View.GONE
        }
        skeletonScreen?.hide()
    }

    fun sendDelayedMessage(type: Int) {
        handler.run {
            // Removing pending messages first makes repeated calls restart the 3000 ms timer, so
            // at most one message of this type is pending.
            removeMessages(type)
            sendEmptyMessageDelayed(type, 3000)
        }
    }

    fun trimGameName(textView: TextView, text: CharSequence, tagContainer: FrameLayout) {
        // Any exception in this path is reported instead of propagating to the caller.
        try {
            if (!isAdded) return

            // Triggers when the text needs more than two lines or its second line is ellipsized. A
            // null layout counts as zero ellipsis.
            if (textView.lineCount > 2 || textView.layout?.getEllipsisCount(1) ?: 0 > 0) {
                // Drops the last two characters and appends an ellipsis, e.g. "ABCDEFG" becomes
                // "ABCDE…".
                val gameLabel = "${text.subSequence(0, text.length - 2)}…"
                textView.text = gameLabel
                // 游戏名多于一行时，标签左侧保留 4dp 间距
                tagContainer.getChildAt(0)?.apply {
                    val params = layoutParams as FrameLayout.LayoutParams
                    // Reads `lineCount` after the text above was replaced, giving no left margin
                    // for a single line.
                    params.setMargins(if (textView.lineCount == 1) 0 else 4F.dpToPx(), 0, 0, 0)
                    layoutParams = params
                }

                // 把标签布局转成图片，拼接在游戏名末尾
                val d = tagContainer.toBitmap()

                // The trailing space is a placeholder character that the image span replaces. For
                // a 6-character label the span covers [6, 7). If the bitmap is null, the text ends
                // with a plain space.
                val spannableStringBuilder = SpannableStringBuilder("$gameLabel ")
                d?.let { d ->
                    BitmapImageSpan(textView.context, d).apply {
                        spannableStringBuilder.setSpan(this, gameLabel.length, gameLabel.length + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                }
                textView.text = spannableStringBuilder
                // Posted so that postTagLabel runs after the view has laid out the new spannable
                // text.
                textView.post {
                    postTagLabel(this, textView, gameLabel, tagContainer)
                }
            }
        } catch (error: Exception) {
            ErrorReporter.report("GAME_DETAIL_SUBTRACT_GAME_NAME_ERROR", "exception_digest", error.localizedMessage)
        }
    }

    /**
     * `position` indexes both `tabTitles` and `tabKeys`, so each must hold an entry for every tab.
     */
    fun onTabSelected(position: Int) {
        if (!isAdded) return

        val gameId = gameEntity?.id ?: ""
        val gameName = gameEntity?.name ?: ""
        val pageName = GlobalActivityState.currentPage().pageName
        val pageId = GlobalActivityState.currentPage().pageId
        val pageBusinessId = GlobalActivityState.currentPage().pageBusinessId
        val lastPageName = GlobalActivityState.lastPage().pageName
        val lastPageId = GlobalActivityState.lastPage().pageId
        val lastPageBusinessId = GlobalActivityState.lastPage().pageBusinessId
        val platform = gameEntity?.platform ?: ""
        val gameType = gameEntity?.gameType ?: ""
        val tabTitle = tabTitles[position]

        // Sent on every selection. When `gameEntity` is null, empty strings stand in for the game
        // fields.
        EventLogger.logGameDetailTabSelected(gameId, gameName, pageName, pageId, pageBusinessId, lastPageName, lastPageId, lastPageBusinessId, platform, gameType, position, tabTitle)

        // Case-sensitive match. An entrance containing "论坛详情" marks the view as forum-originated
        // ("论坛"); otherwise it is "游戏".
        val cateKey = if (mEntrance.contains("论坛详情",
                false)) "论坛" else "游戏"
        // Per-tab analytics run only when a game is loaded. Note that the "评价" key is reported
        // with the label "评论".
        gameEntity?.let {
            when (tabKeys[position]) {
                "专区" -> {
                    AnalyticsTracker.logTabView("view_game_detail_special_area_tab",
                        cateKey,
                        it.id,
                        it.shortName,
                        it.categoryName)
                    AnalyticsTracker.logTabSelected(it.name ?: "", it.id, "专区")
                }

                "评价" -> {
                    AnalyticsTracker.logTabView("view_game_detail_comment_tab",
                        cateKey,
                        it.id,
                        it.shortName,
                        it.categoryName)
                    AnalyticsTracker.logTabSelected(it.name ?: "", it.id, "评论")
                }

                "详情" -> {
                    AnalyticsTracker.logTabSelected(it.name ?: "", it.id, "详情")
                }

                "论坛" -> {
                    AnalyticsTracker.logTabSelected(it.name ?: "", it.id, "论坛")
                }

                "云存档" -> {
                    // Cloud save selection is recorded in two trackers: a simple click event, and
                    // a detailed event with current and previous page context.
                    GameEventTracker.track("cloud_save_tab_click", gameEntity?.id ?: "", gameEntity?.name ?: "")
                    EventLogger.logEvent("CloudSaveTabSelected",
                        "game_id", gameEntity?.id ?: "",
                        "game_name", gameEntity?.name ?: "",
                        "page_name", GlobalActivityState.currentPage().pageName,
                        "page_id", GlobalActivityState.currentPage().pageId,
                        "page_business_id", GlobalActivityState.currentPage().pageBusinessId,
                        "last_page_name", GlobalActivityState.lastPage().pageName,
                        "last_page_id", GlobalActivityState.lastPage().pageId,
                        "last_page_business_id", GlobalActivityState.lastPage().pageBusinessId)
                }

                else -> {}
            }
        }
    }
}
