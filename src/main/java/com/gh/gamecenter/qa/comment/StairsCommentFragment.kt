/*
 * Shows a dark-themed comment list with floors, building its adapter lazily with an entrance label
 * taken from the comment type. `updateInputLayout` switches the reply input between a compact
 * horizontal bar and a full-screen vertical panel. It adjusts the shadow, an optional mask on the
 * host activity, the status bar, background, orientation, input size and container margins. The
 * keyboard offset is recorded only on compact calls and reused by full-screen calls, so the bottom
 * margin depends on the most recent compact call.
 */
package com.gh.gamecenter.qa.comment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.comment2.CommentType
import com.gh.gamecenter.CommentDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import app.utils.DensityUtils
import keyboard.KeyboardUtils
import kotlin.math.abs

/**
 * 带有楼层的评论列表
 */
class StairsCommentFragment : NewCommentFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_comment_dark
    }

    /**
     * Creates the adapter once and caches it in `commentAdapter`. Because the `when` is used as an
     * expression without an `else`, it must cover every `CommentType` value.
     */
    override fun getAdapter(): ListAdapter<*> {
        if (commentAdapter == null) {
            val entrance = when (viewModel.commentType) {
                CommentType.GAME_COLLECTION, CommentType.GAME_COLLECTION_CONVERSATION -> "(游戏单详情-评论列表)"
                CommentType.ANSWER, CommentType.ANSWER_CONVERSATION -> "(答案详情-评论列表)"
                CommentType.VIDEO, CommentType.VIDEO_CONVERSATION -> "(视频详情-评论列表)"
                CommentType.COMMUNITY_ARTICLE, CommentType.COMMUNITY_ARTICLE_CONVERSATION -> "(文章详情-评论列表)"
                CommentType.COMMUNITY_QUESTION, CommentType.COMMUNITY_QUESTION_CONVERSATION -> "(问题详情-评论列表)"
            }
            commentAdapter = StairsCommentAdapter(requireContext(), viewModel,true, this, this, entrance)
        }
        return commentAdapter!!
    }

    override fun updateInputLayout(isFullScreen: Boolean, keyboardHeight: Int) {
        shadowView?.setViewGoneOrVisible(!isFullScreen)
        // The mask exists only on `CommentDetailActivity`. It is shown in full screen unless
        // `showInputOnly` is set, and the status bar is hidden while full screen. Tapping the mask
        // closes the soft keyboard.
        if (requireActivity() is CommentDetailActivity) {
            (requireActivity() as CommentDetailActivity).inputMaskView.run {
                setVisibility(if (isFullScreen && !showInputOnly) View.VISIBLE else View.GONE)
                DensityUtils.setStatusBarVisibility(requireActivity(), !isFullScreen)
                setOnClickListener {
                    KeyboardUtils.hideSoftInput(activity)
                }
            }
        }

        // Full screen stacks the input vertically on a panel with rounded top corners; compact
        // lays it out in a row on a flat colour.
        answerContent.setOrientation(if (isFullScreen) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL)
        if (isFullScreen) {
            answerContent.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_shape_dark_radius_10_top_only)
        } else {
            answerContent.setBackgroundColor(ContextCompat.getColor(requireActivity(), com.gh.gamecenter.common.R.color.bg_1F1F23))
            // Stored as an absolute value and only here, for use by later full-screen calls.
            keyboardOffset = abs(keyboardHeight)
        }

        val inputParams = inputView.layoutParams as LinearLayout.LayoutParams
        inputParams.width = if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else 0
        // The input is 64dp tall in full screen and 28dp in the compact bar.
        inputParams.height = DensityUtils.dip2px(if (isFullScreen) 64f else 28f)
        inputView.layoutParams = inputParams

        // Full screen fixes the container at 130dp; compact wraps its content.
        val containerParams = (answerContentContainer?.layoutParams as FrameLayout.LayoutParams).apply {
            height = if (isFullScreen) {
                DensityUtils.dip2px(130f)
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            bottomMargin = if (isFullScreen) {
                // Example: keyboardHeight 800px, stored offset 100px and 12dp at density 3 (36px)
                // give a bottom margin of 864px.
                keyboardHeight + keyboardOffset - DensityUtils.dip2px(12f)
            } else {
                0
            }
        }
        answerContentContainer?.layoutParams = containerParams
    }

    /**
     * Only delegates to the parent class.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
