/*
 * Holds the helper classes that GameDetailFragment uses to bind its game detail screen: the cover
 * gallery counter, media tab selection, function tags, the accelerate prompt and guide, and rating
 * comments served from cover items. Each helper keeps a reference to the fragment and reaches into
 * its binding, viewModel, gameEntity, coverAdapter and coverLayoutManager. The function-value
 * helpers do their work when invoked, so the fragment decides when to run them. The media tab
 * helper and the gallery counter both read viewModel.currentCover. The tab helper also writes
 * viewModel.sequence and tabName, which its click event then reports.
 */
package gamedetail

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearSmoothScroller
import app.analytics.ItemProvider
import app.fragment.tabs.ToolbarHostFragment
import app.crash.GlobalActivityState
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.ifLogin as launchEntranceAction
import app.tracking.setVisibleOrHide
import json.json
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.FragmentGameDetailBinding
import com.gh.gamecenter.databinding.LayoutGuideGameDetailFunctionTagBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.gamedetail.entity.CoverEntity
import com.gh.gamecenter.gamedetail.entity.GameDetailInfoTag
import gamedetail.dialog.GameFunctionDialogFragment

class GameDetailFragment : ToolbarHostFragment() {

    /**
     * Shows the gallery position as "current/total". galleryIndex is zero-based, so index 0 of 5
     * covers shows "1/5".
     */
    class CoverCounterUpdater(
        private val binding: FragmentGameDetailBinding,
        private val fragment: GameDetailFragment,
    ) : () -> Unit {
        override fun invoke() {
            binding.galleryIndicator.text = buildString {
                append(fragment.viewModel.currentCover?.run { galleryIndex + 1 })
                append('/')
                append(fragment.viewModel.currentCover?.galleryCount)
            }
        }
    }

    /**
     * Smoothly scrolls the cover list so that the target item rests just below
     * topGameInfoContainer instead of under it.
     */
    class DelayedSmoothScroller(
        private val fragment: GameDetailFragment,
        private val position: Int,
        context: Context,
    ) : LinearSmoothScroller(context) {
        /**
         * When the first scroll ends, it waits 200ms and then runs a second scroll to the same
         * position. The second pass uses a fresh scroller with the same offset and snap rules.
         */
        override fun onStop() {
            super.onStop()
            // 延迟 200ms 后再次平滑滚动到目标位置
            fragment.handler.postDelayed({
                val scroller = object : LinearSmoothScroller(fragment.requireContext()) {
                    override fun calculateDyToMakeVisible(view: View?, i: Int): Int {
                        return super.calculateDyToMakeVisible(view, i) + fragment.binding.topGameInfoContainer.height
                    }

                    override fun getVerticalSnapPreference(): Int {
                        return -1
                    }
                }
                scroller.targetPosition = position
                fragment.coverLayoutManager.startSmoothScroll(scroller)
            }, 200L)
        }

        /**
         * Adding the header height to dy moves the item's top down by that many pixels past the
         * snapped edge.
         */
        override fun calculateDyToMakeVisible(view: View?, i: Int): Int {
            return super.calculateDyToMakeVisible(view, i) + fragment.binding.topGameInfoContainer.height
        }

        /**
         * -1 is LinearSmoothScroller.SNAP_TO_START, so the item aligns to the top edge, before the
         * offset above is applied.
         */
        override fun getVerticalSnapPreference(): Int {
            return -1
        }
    }

    /**
     * Rebuilds the function tag row from gameDetailInfoTag. A tap on the container logs an event
     * and opens the full tag dialog.
     */
    class FunctionTagsBinder(
        private val fragment: GameDetailFragment,
        private val gameDetailInfoTag: GameDetailInfoTag,
    ) : () -> Unit {
        override fun invoke() {
            fragment.binding.functionTagContainer.apply {
                // 只保留“更多”容器，移除其余标签视图
                val iterator = iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().id != R.id.moreContainer) {
                        iterator.remove()
                    }
                }

                // At most three tags are shown, inserted at indices 0 to 2 so they come before
                // moreContainer. Every tag after the first gets an 8dp left margin.
                gameDetailInfoTag.infoTags.take(3)
                    .forEachIndexed { index, InfoTag ->
                        addView(
                            fragment.createFunctionTagViewOf(InfoTag),
                            index,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                            ).apply { if (index != 0) setMargins(dpToPxFloat(8f), 0, 0, 0) },
                        )
                    }

                setVisibleOrHide(
                    v = fragment.binding.moreContainer,
                    condition = gameDetailInfoTag.infoTags.size <= 3,
                ) {
                    // The label counts the tags beyond the three shown, so 5 tags give "+2".
                    fragment.binding.moreTv.text = "+${gameDetailInfoTag.infoTags.size - 3}"
                }

                fragment.binding.infoTagContainer.setOnClickListener {
                    SensorsBridge.reportGameDetailPageMajorEventClick(
                        fragment.gameEntity?.id ?: "",
                        fragment.gameEntity?.name ?: "",
                        GlobalActivityState.getTopPage().pageName, GlobalActivityState.getTopPage().pageId, GlobalActivityState.getTopPage().pageBusinessId,
                        GlobalActivityState.getPreviousPage().pageName, GlobalActivityState.getPreviousPage().pageId, GlobalActivityState.getPreviousPage().pageBusinessId,
                        "",
                        fragment.gameEntity?.category ?: "",
                        "功能标签",
                        "", "", "",
                    )

                    // The dialog receives the complete infoTags list, not only the three shown
                    // inline.
                    GameFunctionDialogFragment.show(
                        context = fragment.requireContext(),
                        gameEntity = fragment.gameEntity,
                        infoTags = gameDetailInfoTag.infoTags,
                        linkEntity = gameDetailInfoTag.link,
                    )
                }
            }
        }
    }

    /**
     * Positions the guide overlay's accelerate view and forwards taps on it to the real accelerate
     * button.
     */
    class GuideArrowBinder(
        private val binding: LayoutGuideGameDetailFunctionTagBinding,
        private val infoTagLocation: IntArray,
        private val fragment: GameDetailFragment,
    ) : () -> Unit {
        override fun invoke() {
            // Index 1 of infoTagLocation is used as the y coordinate for the overlay view.
            binding.accelerateView.translationY = infoTagLocation[1].toFloat()
            binding.accelerateView.setOnClickListener {
                // The guide is hidden first, and then the click is replayed on accelerateTv, so
                // its own listener runs with the overlay gone.
                fragment.hideGuide()
                fragment.binding.accelerateTv.performClick()
            }
        }
    }

    /**
     * Adjusts the tag container when there are no tags and wires the accelerate request button.
     */
    class InfoTagContainerUpdater(
        private val gameDetailInfoTag: GameDetailInfoTag,
        private val fragment: GameDetailFragment,
    ) : () -> Unit {
        override fun invoke() {
            if (gameDetailInfoTag.infoTags.isEmpty()) {
                // 没有功能标签时，标签容器宽度改为自适应，并显示加速提示
                fragment.binding.infoTagContainer.updateLayoutParams<LinearLayout.LayoutParams> {
                    width = LinearLayout.LayoutParams.WRAP_CONTENT
                }
                fragment.binding.accelerateTipsTv.isVisible = true
            }

            fragment.binding.accelerateTv.setOnClickListener {
                // The click goes through launchEntranceAction with the "游戏详情-求加速" entrance name
                // and a SpeedRequestDialogAction.
                it.context.launchEntranceAction(
                    entranceName = "游戏详情-求加速",
                    action = gamedetail.SpeedRequestDialogAction(),
                )
            }
        }
    }

    /**
     * Fills the media tab switcher, preselects the tab of the current cover, and moves the gallery
     * to a tab's first cover when the user picks another tab.
     */
    class MediaTabsBinder(
        private val tabNameList: List<String>,
        private val fragment: GameDetailFragment,
        private val binding: FragmentGameDetailBinding,
        private val coverEntities: List<CoverEntity>,
    ) : () -> Unit {
        override fun invoke() {
            val selectedIndex = tabNameList.indexOfFirst {
                it == fragment.viewModel.currentCover?.tabName
            }
            // sequence is 1-based. If the current cover's tab is not in tabNameList, indexOfFirst
            // gives -1, so sequence becomes 0 and the switcher defaults to position 0.
            fragment.viewModel.sequence = selectedIndex + 1
            fragment.viewModel.tabName = fragment.viewModel.currentCover?.tabName.orEmpty()
            binding.coverSfv.apply {
                setItems(
                    itemList = tabNameList,
                    defaultPosition = selectedIndex.takeIf { it != -1 } ?: 0,
                )

                setOnCheckedCallback { position ->
                    val (tabNameSelected, coverEntitySelected) =
                        tabNameList.getOrNull(position) to coverEntities.getOrNull(fragment.selectedIndex)
                    fragment.apply {
                        viewModel.sequence = position + 1
                        viewModel.tabName = tabNameSelected.orEmpty()

                        SensorsBridge.trackJsonEvent(
                            "GameDetailMediaTabClick",
                            json {
                                "game_id" to fragment.gameEntity?.gameId
                                "game_name" to fragment.gameEntity?.name
                                "sequence" to fragment.viewModel.sequence
                                "tab_name" to fragment.viewModel.tabName
                                "game_type" to fragment.gameEntity?.gameType
                            }
                        )
                    }
                    // If the current cover already belongs to the chosen tab, the gallery stays
                    // put. For example, with tabs [A, B] and covers [A0, B0, B1], choosing B while
                    // B1 is shown does not move the gallery. Choosing B while A0 is shown jumps to
                    // index 1.
                    if (coverEntitySelected?.tabName == tabNameSelected) return@setOnCheckedCallback
                    fragment.selectCoverFrom(
                        coverEntities.indexOfFirst {
                            it.tabName == tabNameSelected
                        }.takeIf { it != -1 } ?: return@setOnCheckedCallback
                    )
                }
            }
        }
    }

    /**
     * Serves the rating comments attached to one cover item. A position of -1 means there is no
     * such item: select then does nothing and getItem returns null.
     */
    class RatingCommentProvider(
        private val position: Int,
        private val fragment: GameDetailFragment,
        private val type: Int,
    ) : ItemProvider<RatingComment> {
        /**
         * The index argument is ignored, and the cover at the stored position is always selected.
         */
        override fun select(i: Int) {
            if (position != -1) {
                fragment.coverAdapter.selectPosition(position)
            }
        }

        /**
         * Returns the i-th comment of that cover's linkComment data. An index out of range, or
         * missing data, yields null.
         */
        override fun getItem(i: Int): RatingComment? {
            return if (position != -1) {
                fragment
                    .coverAdapter
                    .items[position]
                    .linkComment
                    ?.data
                    ?.getOrNull(i)
                    ?.apply {
                        // Only for type 234, the returned comment's ignore flag is overwritten in
                        // place from gameEntity.isIgnoreAllowed, falling back to false.
                        if (234 == type) ignore =
                            fragment.gameEntity?.isIgnoreAllowed
                                ?: false
                    }
            } else {
                null
            }
        }
    }

}
