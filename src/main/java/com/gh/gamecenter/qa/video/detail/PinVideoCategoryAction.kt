/*
 * Sends the chosen top community category's id to the fragment's view model to pin the video.
 */
package com.gh.gamecenter.qa.video.detail

import com.gh.gamecenter.qa.entity.TopCommunityCategory

internal class PinVideoCategoryAction(private val fragment: ForumVideoDetailFragment) : (TopCommunityCategory) -> Unit {
    override fun invoke(category: TopCommunityCategory) {
        fragment.mViewModel.pinVideo(category.id)
    }
}
