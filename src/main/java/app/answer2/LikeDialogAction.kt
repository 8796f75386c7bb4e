/*
 * Hands launchEntranceFragment a fixed entrance label and a LikeSubmitAction to run as its
 * callback.
 */
package app.answer2

import tracking.launchEntranceFragment

class LikeDialogAction(private val fragment: AnswerDetailFragment) : () -> Unit {
    override fun invoke() {
        launchEntranceFragment(fragment, "回答详情-赞同", LikeSubmitAction(fragment))
    }
}
