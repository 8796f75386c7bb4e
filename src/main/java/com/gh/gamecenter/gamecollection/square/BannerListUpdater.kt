/*
 * Turns a freshly loaded banner list into adapter data, exposure events and indicator state on the
 * square fragment, then schedules the fragment's auto refresh. Each non-empty call clears and
 * refills the fragment's exposureEvents.
 */
package com.gh.gamecenter.gamecollection.square

import gamecollection.banner.GameCollectionBannerAdapter
import com.gh.gamecenter.common.entity.ExposureEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.entity.CarouselEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.exposure2.ExposureAction

class BannerListUpdater(private val bannerAdapter: GameCollectionBannerAdapter, private val fragment: GameCollectionSquareFragment) : (List<CarouselEntity>) -> Unit {

    override fun invoke(it: List<CarouselEntity>) {
        // An empty list leaves the previous banners, events and indicator untouched and schedules
        // no auto refresh.
        if (it.isNotEmpty()) {
            bannerAdapter.refreshData(it)
            // Events are rebuilt from scratch, so a refresh never stacks duplicates. sequence is the
            // banner's list index.
            fragment.exposureEvents.clear()

            it.forEachIndexed { index, bannerEntity ->
                fragment.exposureEvents.add(
                    ExposureEvent(
                        payload = ExposureEntity(linkId = bannerEntity.id, sequence = index),
                        source = ArrayList(fragment.exposureSources).apply { add(ExposureSource("轮播图")) },
                        event = ExposureAction.EXPOSURE,
                        dspSetting = null
                    )
                )
            }
            // With zero or one real banner no scroll is made.
            if (bannerAdapter.getRealCount() > 1) fragment.defaultBinding.headerBinding.bannerRecyclerView.scrollToPosition(bannerAdapter.getInitialPosition())
            fragment.defaultBinding.headerBinding.bannerIndicator.apply {
                // The indicator's page count comes from getRealCount, the same count the scroll
                // check uses.
                pageSize = bannerAdapter.getRealCount()
                refresh()
            }
            // Runs last, after data, events and indicator are all set.
            fragment.scheduleAutoRefresh()
        }
    }
}
