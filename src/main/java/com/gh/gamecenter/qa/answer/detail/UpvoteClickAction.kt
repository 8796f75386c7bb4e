/*
 * Sends an upvote click through the login entrance with a fixed entry label, passing the upvote
 * toggle as its action.
 */
package com.gh.gamecenter.qa.answer.detail

import com.gh.gamecenter.common.utils.openEntranceFromFragment

class UpvoteClickAction(val fragment: AnswerDetailFragment) : () -> Unit {

    override fun invoke() {
        openEntranceFromFragment(fragment, "回答详情-赞同", UpvoteLoginAction(fragment))
    }
}
