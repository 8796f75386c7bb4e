/*
 * When invoked, sends one GameCollectSaveDraftDialogClick event through SensorsBridge with a fixed
 * button_name value.
 */
package com.gh.gamecenter.gamecollection.publish

import app.tracking.SensorsBridge

object GameCollectSaveDraftCloseTracker : () -> Unit {
    override fun invoke() {
        SensorsBridge.trackEventArgs(
            "GameCollectSaveDraftDialogClick",
            "button_name", "关闭弹窗"
        )
    }
}
