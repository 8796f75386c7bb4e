/*
 * Opens the community draft screen from the fragment and expects no result back.
 */
package com.gh.gamecenter.forum.detail

import com.gh.gamecenter.qa.draft.CommunityDraftWrapperActivity

class OpenDraftAction(private val fragment: ForumDetailFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            startActivity(CommunityDraftWrapperActivity.createIntent(requireContext()))
        }
    }
}
