/*
 * When done, opens the given user's home page using the fragment's context.
 */
package app.answer2

import app.analytics.GameRouter
import com.gh.gamecenter.feature.entity.UserEntity
import ui.events.SimpleCallback

class ShareCallback(
    private val user: UserEntity,
    private val fragment: AnswerDetailFragment
) : SimpleCallback {
    override fun onDone() {
        "${user.name}（${user.id}）"
        // requireContext throws if the fragment is detached when onDone runs.
        GameRouter.openUserHome(fragment.requireContext(), user.id)
    }
}
