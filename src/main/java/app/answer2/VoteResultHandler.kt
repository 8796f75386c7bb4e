/*
 * Maps a vote error code to handling: returns true after showing a toast for 403008 or 403036, and
 * false for any other code.
 */
package app.answer2

import com.gh.gamecenter.R
import com.gh.gamecenter.qa.entity.AnswerDetailEntity

class VoteResultHandler(private val fragment: AnswerDetailFragment, private val answerDetail: AnswerDetailEntity) : (Int) -> Boolean {
    override fun invoke(errorCode: Int): Boolean {
        return when (errorCode) {
            403008 -> {
                val entity = answerDetail
                fragment.showToastRes(R.string.ask_vote_hint)
                // For 403008 the entity is set to voted locally and the like view is refreshed
                // with its current vote count.
                entity.me.isVoted = true
                updateLikeState(fragment, entity.me.isVoted, entity.vote)
                true
            }
            403036 -> {
                fragment.showToastRes(R.string.ask_vote_limit_hint)
                true
            }
            else -> false
        }
    }
}
