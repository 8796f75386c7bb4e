/*
 * Takes ping results from SpeedTest and hands them to the accelerator with OK or a check-node
 * hint, but only while its speedPingTimer is set; results after it is cleared are dropped.
 */
package com.renvatec.qyvpn

import app.torrofen.SpeedTest

class SpeedTestListener(val accelerator: QyAccelerator) : SpeedTest.PingCallback {
    override fun onResult(
        isSuccess: Boolean,
        delay: Long,
        jitter: Float,
        lost: Long,
        lostRate: Float,
        score: Float,
        scoreLevel: Int,
        dns: String?
    ) {
        accelerator.speedPingTimer?.let {
            accelerator.notifyPingTaskResult(
                isSuccess,
                if (isSuccess) "OK" else "Please check node IP or port",
                delay,
                jitter,
                lost,
                lostRate,
                score,
                scoreLevel
            )
        }
    }

    override fun onEmpty() {

    }
}
