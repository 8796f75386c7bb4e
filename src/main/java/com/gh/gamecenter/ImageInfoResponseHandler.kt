/*
 * Caches an image-info response under its URL only when the reported width exceeds the threshold,
 * then re-runs the scroll handler if that page is showing.
 */
package com.gh.gamecenter

import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.entity.ImageInfoEntity

class ImageInfoResponseHandler(
    private val thresholdWidth: Int, private val activity: ImageViewerActivity,
    private val url: String, private val index: Int
) : Response<ImageInfoEntity>() {

    override fun onResponse(response: ImageInfoEntity?) {
        val imageWidth = response?.imageWidth
        if (imageWidth != null && Integer.valueOf(imageWidth.value) > thresholdWidth) {
            // imageInfos must already be non-null, or the !! throws.
            activity.imageInfos!![url] = response
            if (index == activity.mViewPager.currentItem) {
                activity.onPageScrolled(index, 0f, 0)
            }
        }
    }
}
