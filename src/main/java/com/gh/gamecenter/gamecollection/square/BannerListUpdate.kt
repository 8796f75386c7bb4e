/*
 * Applies a loaded carousel list to the square's banner: the adapter gets the data, the fragment's
 * exposure events are rebuilt, the list is repositioned, the indicator is resized and auto-scroll
 * restarts. An empty list is ignored, so the previous banner stays.
 */
package com.gh.gamecenter.gamecollection.square

import com.gh.gamecenter.common.entity.ExposureEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.entity.CarouselEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import exposure.ExposureEventType

class BannerListUpdate(private val bannerAdapter: GameCollectionBannerAdapter, private val fragment: GameCollectionSquareFragment) : (List<CarouselEntity>) -> Unit {
    override fun invoke(it: List<CarouselEntity>) {
        if (it.isNotEmpty()) {
            bannerAdapter.updateData(bannerList = it)
            // Clearing first keeps one event per banner, indexed from zero; three banners give
            // positions 0, 1 and 2.
            fragment.exposureEvents.clear()
            it.forEachIndexed { index, carouselEntity ->
                fragment.exposureEvents.add(ExposureEvent(ExposureEntity(id = carouselEntity.id, position = index), fragment.mBasicExposureSourceList.toMutableList().apply {
                    // toMutableList copies the base sources, so adding the carousel source leaves
                    // the fragment's own list unchanged.
                    add(ExposureSource("轮播图"))
                }, type = ExposureEventType.EXPOSURE))
            }
            if (bannerAdapter.getRealCount() > 1) {
                fragment.mDefaultBinding.bannerLayout.bannerRecyclerView.scrollToPosition(bannerAdapter.getMiddlePosition())
            }
            fragment.mDefaultBinding.bannerLayout.indicatorView.apply {
                setPageSize(bannerAdapter.getRealCount())
                refresh()
            }
            fragment.startAutoScrollHelper()
        }
    }
}
