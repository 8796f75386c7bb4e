package gamedetail

import app.analytics.EventLogUtils
import app.tracking.DialogHelper
import app.tracking.SensorsBridge

class SpeedRequestDialogAction(
    private val fragment: GameDetailFragment,
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            // A missing id or name is logged as an empty string.
            EventLogUtils.logGameEvent(gameEntity?.id ?: "", gameEntity?.name ?: "")

            // Reported before the dialog opens, so the tap counts whatever the user chooses.
            SensorsBridge.reportGameDetailPageMajorEventClick(
                gameId = gameEntity?.id,
                gameName = gameEntity?.name,
                gamePackage = gameEntity?.packageName,
                pageElement = "组件内容",
                elementContent = "功能标签",
                bubbleId = gameKey
            )

            DialogHelper.createAlertDialogWithDefaults(
                requireContext(),
                title = "版本求加速",
                message = "如果游戏需要加速版本，您可以提交申请，让小助手尽快研究给您喔！",
                positiveText = "提交申请",
                negativeText = "取消",
                positiveCallback = ViewModelRetryAction(fragment),
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
        }
    }
}
