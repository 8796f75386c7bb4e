/*
 * Sets up the big-event banner on the game detail screen from the game's event list. It installs a
 * transition background, shows each event as one line of text starting at the banner's current
 * index, and schedules the next switch. The switch listener it attaches flips the same transition
 * drawable stored on the fragment as the banner moves between important and ordinary events. After
 * layout, the background's end constraint is dropped and its width is set to the container's, so
 * its width comes from its layout params, which the switch listener then animates.
 */
package com.gh.gamecenter.gamedetail.detail

import android.graphics.drawable.TransitionDrawable
import androidx.constraintlayout.widget.ConstraintSet
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.view.TextBannerView
import com.gh.gamecenter.databinding.FragmentGameDetailBinding
import com.gh.gamecenter.feature.entity.BigEvent
import com.gh.gamecenter.feature.entity.GameEntity
import app.utils.TimeUtils
import helper.AnalyticsTracker

class BigEventBannerInitializer(
    private val basicInfo: GameEntity,
    private val fragment: GameDetailFragment,
    private val binding: FragmentGameDetailBinding,
) : Function0<Unit> {

    override fun invoke() {
        // A null event list skips all setup, but an empty list still goes ahead.
        val list = basicInfo.event ?: return

        // Stored on the fragment so the switch listener reverses this same drawable instance.
        fragment.transitionDrawable = getDrawableByIdWithContext(
            R.drawable.transition_bg_game_detail_big_event, fragment.requireContext()
        ) as TransitionDrawable
        binding.bigEventBackground.background = fragment.transitionDrawable
        // A current index of -1 falls back to 0, and any other value keeps the banner on the event
        // it already shows; getOrNull below returns null when the index is past the list's end.
        val currentIndex =
            if (fragment.binding.bigEventBannerView.currentIndex != -1) fragment.binding.bigEventBannerView.currentIndex else 0
        val bigEvent = list.getOrNull(currentIndex)
        // With a duration of 0 the drawable flips to its other layer at once, so an important
        // first event starts in the state the switch listener later toggles away from.
        if (bigEvent?.isImportant == true) {
            fragment.transitionDrawable?.reverseTransition(0)
        }
        binding.bigEventBannerView.setOnClickListener {
            AnalyticsTracker.trackGameDetailClick(
                fragment.gameEntity?.id,
                fragment.gameEntity?.name,
                fragment.gameEntity?.category,
                "组件内容",
                "大事件",
                null,
                null,
                null,
                null,
                downloadButtonText = fragment.requestParams()
            )
            fragment.viewModel.loadBigEvents()
        }
        // Texts and flags stay in list order, so banner positions equal indices into list, which
        // the switch listener relies on.
        binding.bigEventBannerView.setData(list.map { event ->
            TextBannerView.BannerTextData(formatAndLimitLines(event), event.isImportant)
        }, currentIndex)
        binding.bigEventBannerView.setOnTextUpdateListener(BigEventSwitchListener(list, fragment, binding))
        binding.bigEventBannerView.scheduleNext()

        // Posted so the container has been laid out, because its width is 0 before the first
        // layout pass.
        binding.bigEventContainer.post {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.bigEventContainer)
            constraintSet.clear(
                R.id.bigEventBackground,
                ConstraintSet.END
            )
            constraintSet.applyTo(binding.bigEventContainer)

            val layoutParams = binding.bigEventBackground.layoutParams
            layoutParams.width = binding.bigEventContainer.width
            binding.bigEventBackground.layoutParams = layoutParams
        }
    }

    /**
     * 重要事件或 15 天内的事件显示“日期：内容”，否则显示“游戏大事件”；只保留第一行
     */
    private fun formatAndLimitLines(event: BigEvent): String {
        // The important and recent branches build the same string; a non-important event more than
        // 15 days old gets the fixed label instead.
        var text = if (event.isImportant) {
            TimeUtils.formatTime(event.time, "MM-dd") + TimeUtils.getRelativeDayLabel(event.time) + "：" + event.content
        } else if (TimeUtils.getDaysAgo(event.time) <= 15) {
            TimeUtils.formatTime(event.time, "MM-dd") + TimeUtils.getRelativeDayLabel(event.time) + "：" + event.content
        } else {
            "游戏大事件"
        }

        // Example: "A：b\nc" becomes "A：b", and text without a newline is returned unchanged.
        if (text.contains("\n")) {
            text = text.substring(0, text.indexOf("\n"))
        }
        return text
    }
}
