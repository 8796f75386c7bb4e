/*
 * Handles a tap on the speed-up tag. It records the click through two logging calls, then shows a
 * confirm dialog with a centered title and content, whose positive button runs
 * SpeedUpRequestAction.
 */
package com.gh.gamecenter.gamedetail.detail

import analytics.LogHelper
import app.analytics.DialogHelper
import helper.AnalyticsTracker

class SpeedUpDialogAction(
    private val fragment: GameDetailFragment,
) : Function0<Unit> {

    override fun invoke() {
        // A missing game id or name is logged here as an empty string, while the tracker below
        // receives nulls.
        LogHelper.logSpeedUpClick(
            fragment.gameEntity?.id ?: "",
            fragment.gameEntity?.name ?: ""
        )

        AnalyticsTracker.trackGameDetailClick(
            fragment.gameEntity?.id,
            fragment.gameEntity?.name,
            fragment.gameEntity?.category,
            "组件内容",
            "功能标签",
            null,
            null,
            null,
            null,
            downloadButtonText = fragment.downloadButtonText
        )
        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment is on screen.
        fragment.requireContext().run {
            DialogHelper.showDialog(
                this,
                title = "版本求加速",
                content = "如果游戏需要加速版本，您可以提交申请，让小助手尽快研究给您喔！",
                positiveText = "提交申请",
                negativeText = "取消",
                positiveClick = SpeedUpRequestAction(
                    fragment
                ),
                extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true),
            )
        }
    }
}
