/*
 * Builds the big-event strip on the game detail page from basicInfo.bigEvents. It installs a
 * TransitionDrawable as the strip background and lines it up with the current event's highlight.
 * It feeds one line of text per event to the banner and registers BannerTransitionListener, which
 * reads fragment.transitionDrawable, so that field is set first. After layout, it frees the
 * background width from its constraint so that code can size it.
 */
package gamedetail

import android.graphics.drawable.TransitionDrawable
import androidx.constraintlayout.widget.ConstraintSet
import app.tracking.SensorsBridge
import app.tracking.getDrawableWithContext
import app.utils.TimeUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.view.TextBannerView
import com.gh.gamecenter.databinding.FragmentGameDetailBinding
import com.gh.gamecenter.feature.entity.GameEntity

class BigEventBannerSetup(
    private val basicInfo: GameEntity,
    private val fragment: GameDetailFragment,
    private val binding: FragmentGameDetailBinding,
) : () -> Unit {

    override fun invoke() {
        // Null bigEvents skips every step below.
        basicInfo.bigEvents?.let { events ->
            // 用来实现大事件轮播背景色渐变的 drawable
            fragment.transitionDrawable = R.drawable.transition_bg_game_detail_big_event
                .getDrawableWithContext(fragment.requireContext()) as TransitionDrawable
            binding.bigEventBackground.background = fragment.transitionDrawable

            // -1 means the banner has no current position, so the first event is used.
            val currentIndex = if (fragment.binding.bigEventBannerView.currentIndex != -1) {
                fragment.binding.bigEventBannerView.currentIndex
            } else 0

            // 当前为高亮事件时直接切换到另一种背景
            val currentEvent = events.getOrNull(currentIndex)
            if (currentEvent?.highLight == true) {
                // Duration 0 flips at once, so a highlighted event starts on the other layer.
                // Later flips in BannerTransitionListener rely on this starting state.
                fragment.transitionDrawable?.reverseTransition(0)
            }

            binding.bigEventBannerView.setOnClickListener {
                SensorsBridge.reportGameDetailPageMajorEventClick(
                    gameId = fragment.gameEntity?.id,
                    gameName = fragment.gameEntity?.name,
                    gamePackage = fragment.gameEntity?.packageName,
                    pageElement = "组件内容",
                    elementContent = "大事件",
                    bubbleId = fragment.gameKey
                )
                // A click reports the tap and then asks the view model to load the events.
                fragment.viewModel.loadBigEvents()
            }

            binding.bigEventBannerView.setData(
                events.map {
                    // Highlighted events and events at most 15 days old show the date, the
                    // relative day label and the content. An older plain event shows the fixed
                    // label instead.
                    var text = if (it.highLight) {
                        "${TimeUtils.formatTime(it.time, "MM-dd")}${TimeUtils.getRelativeDayLabel(it.time)}：${it.content}"
                    } else if (TimeUtils.getDaysAgo(it.time) <= 15) {
                        "${TimeUtils.formatTime(it.time, "MM-dd")}${TimeUtils.getRelativeDayLabel(it.time)}：${it.content}"
                    } else {
                        "游戏大事件"
                    }
                    // Only the first line is kept, so content "A\nB" ends as "…：A".
                    if (text.contains("\n")) {
                        text = text.substring(0, text.indexOf("\n"))
                    }
                    TextBannerView.BannerTextData(text, it.highLight)
                }
            )

            binding.bigEventBannerView.setOnTextUpdateListener(
                BannerTransitionListener(events, fragment, binding)
            )

            // Runs after setData and the listener registration, so both are in place before the
            // banner advances.
            binding.bigEventBannerView.scheduleNext()

            // Posted so the container has its measured width. Clearing the END constraint stops
            // the background stretching to the edge, letting the explicit widths set here and in
            // BannerTransitionListener apply.
            binding.bigEventContainer.post {
                // 去掉背景的 END 约束，宽度改为由代码设置
                ConstraintSet().apply {
                    clone(binding.bigEventContainer)
                    clear(R.id.bigEventBackground, ConstraintSet.END)
                    applyTo(binding.bigEventContainer)
                }

                val v = binding.bigEventBackground
                val params = v.layoutParams
                params.width = binding.bigEventContainer.width
                v.layoutParams = params
            }
        }
    }
}
