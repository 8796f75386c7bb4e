/*
 * Handles the speed-up request tag. It logs the game event, then reports a click carrying the top
 * and previous page identifiers. It then shows a centred confirm dialog. Confirming runs
 * ViewModelRetryAction, which calls viewModel.hasUpdate2() on the same fragment.
 */
package gamedetail

import app.analytics.EventLogUtils
import app.tracking.DialogHelper
import app.crash.GlobalActivityState
import app.tracking.SensorsBridge

class SpeedRequestDialogAction(
    private val fragment: GameDetailFragment,
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            // A missing game id or name is sent as an empty string rather than null.
            EventLogUtils.logGameEvent(gameEntity?.id ?: "", gameEntity?.name ?: "")

            // Page info is read when invoked, so it reflects whichever pages are on top and
            // previous at that moment.
            SensorsBridge.reportGameDetailPageMajorEventClick(
                gameEntity?.id ?: "",
                gameEntity?.name ?: "",
                GlobalActivityState.getTopPage().pageName, GlobalActivityState.getTopPage().pageId, GlobalActivityState.getTopPage().pageBusinessId,
                GlobalActivityState.getPreviousPage().pageName, GlobalActivityState.getPreviousPage().pageId, GlobalActivityState.getPreviousPage().pageBusinessId,
                "",
                gameEntity?.category ?: "",
                "功能标签",
                "", "", ""
            )

            DialogHelper.buildAlertDialog(
                requireContext(),
                title = "版本求加速",
                content = "如果游戏需要加速版本，您可以提交申请，让小助手尽快研究给您喔！",
                confirmText = "提交申请",
                cancelText = "取消",
                confirmClickCallback = ViewModelRetryAction(fragment),
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
        }
    }
}
