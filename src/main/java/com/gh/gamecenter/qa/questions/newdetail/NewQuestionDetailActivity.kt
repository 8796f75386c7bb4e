package com.gh.gamecenter.qa.questions.newdetail

import android.content.Context
import android.content.Intent
import com.gh.gamecenter.common.base.activity.ToolBarActivity

/**
 * The question detail page: shows app.qa.detail.QuestionDetailFragment, whose arguments are this intent's
 * extras (questions_id, answer_id, scroll_to_comment_area, source_entrance, entrance, path).
 */
class NewQuestionDetailActivity : ToolBarActivity() {

    override fun getFallbackIntent(): Intent =
        Intent(this, NewQuestionDetailActivity::class.java).putExtra(ToolBarActivity.NORMAL_FRAGMENT_NAME_KEY, FRAGMENT_NAME)

    companion object {
        private const val FRAGMENT_NAME = "app.qa.detail.QuestionDetailFragment"

        /** The question; with scrollToCommentArea the page opens at its answers. */
        @JvmStatic
        @JvmOverloads
        fun getIntent(
            context: Context,
            questionId: String,
            entrance: String,
            path: String,
            sourceEntrance: String = "",
            scrollToCommentArea: Boolean = false
        ): Intent = Intent(context, NewQuestionDetailActivity::class.java)
            .putExtra("questions_id", questionId)
            .putExtra("entrance", entrance)
            .putExtra("path", path)
            .putExtra("source_entrance", sourceEntrance)
            .putExtra("scroll_to_comment_area", scrollToCommentArea)

        /** The question, opened at one of its answers. */
        @JvmStatic
        @JvmOverloads
        fun getAnswerIntent(
            context: Context,
            questionId: String,
            answerId: String,
            entrance: String,
            path: String,
            sourceEntrance: String = ""
        ): Intent = getIntent(context, questionId, entrance, path, sourceEntrance, true)
            .putExtra("answer_id", answerId)

        /** The question opened from a recommended entry: it carries the recommendation and top comment ids. */
        @JvmStatic
        fun buildRecommendIntent(
            context: Context,
            questionId: String,
            answerId: String,
            recommendId: String,
            topCommentId: String,
            path: String,
            scrollToCommentArea: Boolean = false,
            entrance: String
        ): Intent = getIntent(context, questionId, entrance, path, "", scrollToCommentArea)
            .putExtra("answer_id", answerId)
            .putExtra("recommend_id", recommendId)
            .putExtra("top_comment_id", topCommentId)
    }
}
