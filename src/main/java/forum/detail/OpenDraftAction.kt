/*
 * Opens the community drafts screen from the forum detail fragment, using the fragment's context.
 */
package forum.detail

import com.gh.gamecenter.qa.draft.CommunityDraftWrapperActivity

class OpenDraftAction(
    private val fragment: ForumDetailFragment,
) : () -> Unit {
    override fun invoke() {
        val intent = CommunityDraftWrapperActivity.createIntent(fragment.requireContext())
        fragment.startActivity(intent)
    }
}
