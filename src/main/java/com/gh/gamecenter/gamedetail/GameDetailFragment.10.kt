/*
 * Fills a game detail screen's header from the detailEntity and gameEntity fields. bindContent
 * either refreshes only the follow (concern) state, or binds the whole header. The full pass shows
 * the body instead of the loading layout and can jump to the review tab. It then wires the tag
 * strip, age badge, score, certificate tag, name, ranking, icons and event strip. The full pass
 * uses !! on detailEntity and gameEntity, so both must be set, and both bindings inflated, before
 * it runs.
 */
package com.gh.gamecenter.gamedetail

import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.common.view.FlexLinearLayout
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.databinding.FragmentGamedetailBinding
import com.gh.gamecenter.databinding.GamedetailBodyBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.TagStyleEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamedetail.dialog.GameTagsDialog
import com.gh.gamecenter.gamedetail.entity.NewGameDetailEntity
import com.gh.gamecenter.tag.TagsActivity
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import bindings.GameIconBinder
import com.gh.download.DownloadEntity
import logging.EventLogUtils
import app.support.Refreshable
import timeutils.ServerTimeUtils
import trace.TraceHelper
import helper.AnalyticsTracker

class GameDetailFragment : BaseLazyFragment(), Refreshable {

    companion object {
        const val TAB_FORUM = "论坛"

        const val SKIP_RATTING = "skipRatting"

        const val EB_SCROLLING = "EB_SCROLLING"

        const val DELAY_MS_SHORT = 500L

        const val DELAY_MS_LONG = 3000L

        const val OPENED_DIALOG_TIME_PREFIX = "opened_dialog_time_prefix_"
    }

    /**
     * One-shot request to open the review tab: bindContent acts on it only when comments are
     * shown, then clears it so later rebinds stay on the current tab.
     */
    private var skipGameComment = false

    private var isAppBarExpanded: Boolean = false

    private var hasPerformedAutoClick = false

    lateinit var mBinding: FragmentGamedetailBinding

    private lateinit var mBodyBinding: GamedetailBodyBinding

    var orientationUtils: OrientationUtils? = null

    var bannerImage: ImageView? = null

    private var titleView: TextView? = null

    private var skeletonScreen: SkeletonScreen? = null

    private var gameEntity: GameEntity? = null

    val fragments = arrayListOf<Fragment>()

    private var downloadEntity: DownloadEntity? = null

    private var detailEntity: NewGameDetailEntity? = null

    private var searchMenuItem: MenuItem? = null

    var exposureEvent: ExposureEvent? = null

    /**
     * With concernOnly true, only the follow state is updated and every other view is left as it
     * is, so callers can refresh that state cheaply after a follow or unfollow.
     */
    fun bindContent(concernOnly: Boolean) {
        if (concernOnly) {
            setConcernState(detailEntity!!.me?.isGameConcerned ?: false)
            return
        }
        // Swaps the loading layout for the app bar on every full bind, so a rebind after a refresh
        // also clears the loading state.
        mBinding.loadingLayout.loadingContainer.visibility = View.GONE
        mBodyBinding.appbar.visibility = View.VISIBLE

        if (detailEntity!!.showComment) {
            if (skipGameComment) {
                // 切换到评价 tab
                selectTab(getTabIndex("评价"))
                mBodyBinding.appbar.setExpanded(false) // 折叠header
                skipGameComment = false
            }
        }

        setConcernState(detailEntity!!.me?.isGameConcerned ?: false)

        // Tag styling is posted to baseHandler with a 5 ms delay instead of running inline, so it
        // happens after this method returns.
        baseHandler.postDelayed({ refreshTagStyle() }, 5)

        mBodyBinding.tagContainer.setOnClickListener(object : FlexLinearLayout.OnTagClickListener {

            override fun onExpandClick() {
                // Taps while the fragment is not visible return early, so no dialog is opened for
                // it.
                if (!isVisible) return

                mViewModel.game?.name
                // tagStyle is force-unwrapped, so this throws if the detail has no tag styles;
                // missing game fields are passed as empty strings.
                GameTagsDialog.show(
                    requireActivity(),
                    detailEntity?.tagStyle!!,
                    gameEntity?.id ?: "",
                    gameEntity?.name ?: "",
                    gameEntity?.category ?: "",
                    gameEntity?.gameType ?: ""
                )
            }

            // Each tag tap is reported to the analytics tracker and the event log with the home
            // and recommend trace data, then the tag page opens, taking the tag name for both name
            // arguments.
            override fun onTagClick(tag: TagStyleEntity, position: Int) {
                AnalyticsTracker.trackTagClick(
                    gameEntity?.id ?: "",
                    gameEntity?.name ?: "",
                    tag.id,
                    tag.name,
                    tag.color
                )

                EventLogUtils.logTagClick(
                    gameEntity?.id ?: "",
                    gameEntity?.name ?: "",
                    TraceHelper.getHomeTrace().name,
                    TraceHelper.getHomeTrace().block,
                    TraceHelper.getHomeTrace().position,
                    TraceHelper.getRecommendTrace().name,
                    TraceHelper.getRecommendTrace().block,
                    TraceHelper.getRecommendTrace().position,
                    gameEntity?.category ?: "",
                    gameEntity?.gameType ?: "",
                    position,
                    listOf(tag.name),
                    tag.id
                )

                mViewModel.game?.name
                requireContext().startActivity(
                    TagsActivity.getIntent(
                        requireContext(),
                        tag.name, tag.name,
                        mEntrance, "游戏介绍"
                    )
                )
            }
        })

        //推荐年龄
        val recommendAge = detailEntity?.recommendAge
        // The badge view is shown for any non-empty age; values outside the six listed map to -1
        // and leave the current image in place, e.g. "12+" sets ic_recommend_age12 while "3+" sets
        // nothing.
        mBodyBinding.recommendAgeIv.goneIf(recommendAge.isNullOrEmpty())
        if (!recommendAge.isNullOrEmpty()) {
            when(recommendAge){
                "6+" -> R.drawable.ic_recommend_age6
                "8+" -> R.drawable.ic_recommend_age8
                "12+" -> R.drawable.ic_recommend_age12
                "16+" -> R.drawable.ic_recommend_age16
                "18+" -> R.drawable.ic_recommend_age18
                "21+" -> R.drawable.ic_recommend_age21
                else -> -1
            }.apply {
                // Resource ids are positive, so this check separates real drawables from the -1
                // sentinel.
                if(this > 0) {
                    mBodyBinding.recommendAgeIv.setImageDrawable(toDrawable())
                }
            }
        }

        // The whole score block is hidden when the detail says comments are not shown, whatever
        // the score is.
        mBodyBinding.ratingScoreContainer.goneIf(!detailEntity!!.showComment)
        // 评论数量少于四直接展示文字
        if ((gameEntity?.commentCount ?: 0) > 3) {
            mBodyBinding.ratingScoreTv.textSize = 18f
            // A perfect score prints as "10" rather than "10.0"; other scores use Float.toString,
            // e.g. 8.5f shows "8.5". With 4 comments the score is shown at 18sp, with 3 or fewer
            // the fallback text is shown at 8sp.
            mBodyBinding.ratingScoreTv.text = if (gameEntity?.score == 10f) "10" else gameEntity?.score.toString()
        } else {
            mBodyBinding.ratingScoreTv.textSize = 8f
            mBodyBinding.ratingScoreTv.text = "评分过少"
        }

        // 资质标签
        detailEntity?.certificateTag?.let {
            mBodyBinding.certificateTag.visibility = View.VISIBLE

            // The certificate tag is visible whenever present but is clickable only when it
            // carries a screenshot.
            if (!TextUtils.isEmpty(it.screenshot)) {
                mBodyBinding.certificateTag.setOnClickListener { view->
                    onScreenshotClick(it, view)
                }
            }
        }

        mBodyBinding.gamedetailTvName.text = gameEntity!!.name
        // The suffix or name tag is styled onto the name view only when one of them exists; plain
        // names keep the text set just above.
        if (gameEntity!!.nameSuffix.isNotEmpty() || gameEntity!!.showNameTag) {
            applyTagStyleLater(
                mBodyBinding.gamedetailTvName,
                gameEntity!!.nameSuffix,
                gameEntity!!.nameTag,
                gameEntity!!.showNameTag
            )
        }
        mBodyBinding.gamedetailTvName.isSelected = true

        // Ranking is shown when it exists and either the icon corner badge has no title or the
        // rank is 10 or better. For example, rank 15 with a titled badge gives false, while rank 3
        // with the same badge gives true.
        val ranking = detailEntity!!.ranking
        // 存在排行且游戏角标文字为空或排名在前十时展示排行
        val isDefaultCategory =
            (ranking != null && (gameEntity?.iconFloat == null || gameEntity?.iconFloat?.title.isNullOrEmpty()))
                    || (ranking != null && ranking.no.toInt() <= 10
                    && gameEntity?.iconFloat != null && !gameEntity?.iconFloat?.title.isNullOrEmpty())
        if ((ranking != null) && isDefaultCategory) {
            mBodyBinding.rankingContainer.visibility = View.VISIBLE
            mBodyBinding.rankingTv.text = "${ranking.columnName}第${ranking.no}名"
            mBodyBinding.rankingTv.isSelected = true
            mBodyBinding.rankingContainer.setOnClickListener { view->
                onRankingClicked(ranking, view)
            }
        }

        mBodyBinding.gameIcon.let { iconView ->
            // 展示排行时清空角标文字
            if (gameEntity != null && isDefaultCategory && gameEntity?.iconFloat != null) {
                // This clears the badge title on the shared GameEntity itself, so the large and
                // small icons bound below, and any later bind of the same entity, show no badge
                // text.
                gameEntity?.iconFloat!!.title = ""
            }
            GameIconBinder.bind(iconView, gameEntity)
        }
        GameIconBinder.bind(mBodyBinding.gameIconSmall, gameEntity)

        // 游戏大事件
        detailEntity?.event?.let {
            mBodyBinding.bigEventTv.visibility = View.VISIBLE
            if (it.highLight) {
                mBodyBinding.bigEventTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2A85FB))
                mBodyBinding.bigEventTv.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_game_big_event_light)
                mBodyBinding.bigEventTv.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_game_detail_big_event), null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_game_detail_big_event_arrow), null
                )
                // A highlighted event always gets its date and day label as a prefix. Only the
                // first line is kept, so "A\nB" displays as "A".
                val content = "${ServerTimeUtils.formatTime(it.time, "MM-dd")}${ServerTimeUtils.getDayLabel(it.time)}：${it.content}".let { content ->
                    if (content.contains("\n")) content.substring(0, content.indexOf("\n")) else content
                }
                mBodyBinding.bigEventTv.text = content
            } else {
                mBodyBinding.bigEventTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_tertiary))
                mBodyBinding.bigEventTv.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_game_big_event)
                mBodyBinding.bigEventTv.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_game_detail_big_event_gray), null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_game_detail_big_event_arrow_gray), null
                )
                // A plain event gets the date prefix only when daysFromNow is at most 15;
                // otherwise just the content is shown, cut to its first line in the same way.
                val content = if (ServerTimeUtils.daysFromNow(it.time) <= 15) {
                    "${ServerTimeUtils.formatTime(it.time, "MM-dd")}${ServerTimeUtils.getDayLabel(it.time)}：${it.content}"
                } else {
                    it.content
                }.let { content ->
                    if (content.contains("\n")) content.substring(0, content.indexOf("\n")) else content
                }
                mBodyBinding.bigEventTv.text = content
            }

            // Tapping the strip, highlighted or not, goes to onPopupExpandClicked with the tapped
            // view.
            mBodyBinding.bigEventTv.setOnClickListener { view->
                onPopupExpandClicked(view)
            }
        }
    }
}
