/*
 * Handles the response of a DSP game ad request. It takes the first game returned, reports and
 * queues its exposure, then shows it as a banner or full-screen ad depending on type. The show
 * reporter and click tracker are built from the same ad and config and are passed to
 * AdDelegateHelper together with onResult. An empty list, a detached fragment and a failed request
 * each end with onResult(false).
 */
package com.gh.ad

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.exposure.ExposureManager
import app.exposure2.ExposureAction
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.entity.AdConfig
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import brataza.BrataZaHelper

class GameAdLoadCallback(
    private val sources: List<ExposureSource>,
    private val fragment: Fragment,
    private val onResult: (Boolean) -> Unit,
    private val type: String,
    private val container: ViewGroup,
    private val ad: AdConfig.ThirdPartyAd,
    private val config: AdConfig
) : BiResponse<List<GameEntity>>() {
    override fun onSuccess(data: List<GameEntity>) {
        val dspGameEntity = data.firstOrNull()
        if (dspGameEntity != null) {
            // Reporting and exposure run before the isAdded check, so they happen even when
            // nothing is shown. The created event is also stored on the game entity.
            BrataZaHelper.report(dspGameEntity.brataZaInfo)
            val event = ExposureEvent.createEvent(dspGameEntity, sources, null, ExposureAction.EXPOSURE)
            ExposureManager.enqueue(event)
            dspGameEntity.exposureEvent = event
            // A fragment that is no longer added cannot host the ad, so the result is false.
            if (!fragment.isAdded) {
                onResult(false)
                return
            }
            val reportLaunchAdShow = ReportLaunchAdShow(ad, dspGameEntity, config)
            val clickTracker = LaunchAdClickTracker(ad, dspGameEntity, config)
            // Only these two type values show an ad. For any other value, this method returns
            // without calling onResult.
            when (type) {
                "banner" -> {
                    AdDelegateHelper.showDspBannerAd(
                        fragment,
                        container,
                        dspGameEntity,
                        reportLaunchAdShow,
                        clickTracker,
                        onResult
                    )
                }

                "interstitial" -> {
                    // Unlike the banner path, the full-screen path takes no container.
                    AdDelegateHelper.showDspFullScreenAd(
                        fragment,
                        dspGameEntity,
                        reportLaunchAdShow,
                        clickTracker,
                        onResult
                    )
                }
            }
        } else { // 没有拿到投放的广告
            onResult(false)
        }
    }

    override fun onFailure(exception: Exception) {
        // A failed request also ends with onResult(false), after the base class's own handling.
        super.onFailure(exception)
        onResult(false)
    }
}
