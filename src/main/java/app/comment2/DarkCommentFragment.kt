/*
 * Comment input screen with a dark layout, whose input area switches between a compact horizontal
 * bar and an expanded vertical panel. getAdapter builds the list adapter once, choosing a source
 * label from the view model's comment type. updateLayoutForMode reworks shadows, status bar,
 * orientation, background and the sizes of the scroll view and content container for the chosen
 * mode. The light-mode call stores bottomPadding from the offset and the dark-mode call reads it
 * into the container's bottom margin, so the value depends on which light call came before.
 */
package app.comment2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.paging.BaseListAdapter
import app.tracking.setVisible
import app.utils.DensityUtils
import com.gh.gamecenter.CommentDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.qa.comment.CommentInputFragment
import keyboard.KeyboardUtils
import kotlin.math.abs

class DarkCommentFragment : CommentInputFragment() {

    override fun getLayoutRes(): Int
        = R.layout.fragment_comment_dark

    override fun getAdapter(): BaseListAdapter<*> {
        // Built only on the first call; later calls return the same adapter.
        if (mAdapter == null) {
            // Used as an expression, this when must cover every CommentType, so a new type needs
            // its own branch here.
            val source = when (viewModel.commentType) {
                CommentType.ANSWER, CommentType.ANSWER_CONVERSATION -> "(答案详情-评论列表)"
                CommentType.COMMUNITY_ARTICLE, CommentType.COMMUNITY_ARTICLE_CONVERSATION -> "(文章详情-评论列表)"
                CommentType.VIDEO, CommentType.VIDEO_CONVERSATION -> "(视频详情-评论列表)"
                CommentType.COMMUNITY_QUESTION,CommentType.COMMUNITY_QUESTION_CONVERSATION -> "(问题详情-评论列表)"
                CommentType.GAME_COLLECTION, CommentType.GAME_COLLECTION_CONVERSATION -> "(游戏单详情-评论列表)"
            }

            mAdapter = CommentAdapter2(requireContext(), viewModel, true, this, this, source)
        }

        return mAdapter!!
    }

    override fun updateLayoutForMode(isDarkMode: Boolean, offset: Int) {
        val shadowView = shadowView
        shadowView?.setVisible(!isDarkMode)

        // Only in CommentDetailActivity: its shadow shows in dark mode unless showInputOnly is
        // set, tapping it hides the keyboard, and the status bar is set light only in light mode.
        if (requireActivity() is CommentDetailActivity) {
            val activityShadowView = (requireActivity() as CommentDetailActivity).shadowView
            activityShadowView.isVisible = isDarkMode && !showInputOnly
            DensityUtils.setLightStatusBar(requireActivity(), !isDarkMode)
            activityShadowView.setOnClickListener {
                KeyboardUtils.hideKeyboard(activity)
            }
        }

        mAnswerContent.orientation = if (isDarkMode) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        if (isDarkMode) {
            mAnswerContent.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_shape_dark_radius_10_top_only)
        } else {
            mAnswerContent.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.bg_1F1F23))
            // bottomPadding changes only here, so dark mode reuses whatever the last light-mode
            // call stored.
            bottomPadding = abs(offset)
        }

        (mScrollView.layoutParams as LinearLayout.LayoutParams).apply {
            width = if (isDarkMode) ViewGroup.LayoutParams.MATCH_PARENT else 0
            height = DensityUtils.dpToPx(if (isDarkMode) 64f else 28f)
            mScrollView.layoutParams = this
        }

        (answerContentContainer?.layoutParams as FrameLayout.LayoutParams).apply {
            height = if (isDarkMode) DensityUtils.dpToPx(130f) else  ViewGroup.LayoutParams.WRAP_CONTENT
            // Example: offset 300 px, stored bottomPadding 40 px and 12 dp equal to 36 px at
            // density 3 give a bottom margin of 304 px.
            bottomMargin = if (isDarkMode) offset + bottomPadding - DensityUtils.dpToPx(12f) else 0
            answerContentContainer?.layoutParams = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
