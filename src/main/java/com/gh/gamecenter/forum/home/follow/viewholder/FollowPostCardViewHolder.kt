/*
 * Renders one post from the followed-posts feed as a community answer card by handing the shared
 * binding to a ForumArticleAskItemViewHolder and then adjusting what it drew. bind first sets the
 * card's margin, background and top line from the position, and sets follow and user fields on the
 * entity. Only then does it call the delegate's bindArticle, so the delegate sees those values.
 * Afterwards, question posts get an answer-count label. The click listener logs the tap and opens
 * a detail screen chosen by the post type.
 */
package com.gh.gamecenter.forum.home.follow.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.setTextCompoundDrawables
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.forum.home.ForumArticleAskItemViewHolder
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity
import helper.AnalyticsTracker

class FollowPostCardViewHolder(val binding: CommunityAnswerItemBinding,
                               val entrance: String, val path: String) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The delegate wraps the same binding, so anything it sets and anything set here land on the
     * same views; whichever runs last wins.
     */
    private val askItemHolder: ForumArticleAskItemViewHolder = ForumArticleAskItemViewHolder(binding, null)

    val context: Context
        get() = itemView.context

    fun bind(data: ArticleEntity, position: Int) {
        with(askItemHolder.binding) {
            root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Only the first card gets an 8dp top margin and the rounded background; the
                // others get no margin and flat white. Both branches assign a value, so a recycled
                // holder never keeps the previous row's look.
                topMargin = if (position == 0) 8f.dpToPx() else 0
            }

            if (position == 0) {
                root.background = getDrawableByIdWithContext(R.drawable.background_white_radius_8, context)
            } else {
                root.setBackgroundColor(getColorByIdWithContext(R.color.white, context))
            }
            contentContainer.setBackgroundColor(Color.TRANSPARENT)
            topLine.setViewGoneOrVisible(position == 0)
            // These mutate the entity itself and must run before bindArticle, so the delegate
            // renders the author as followed and as the card's user.
            data.me.isFollowed = true
            data.user = data.author
        }

        askItemHolder.bindArticle(data, entrance, path, position)

        // For questions the count view shows the answer count, or the literal label when the count
        // is 0, and the split view is hidden; other types keep the delegate's text and show the
        // split view.
        if (data.type == "question") {
            if (data.count.answer > 0) {
                askItemHolder.getCommentCountView().text = data.count.answer.toString()
            } else {
                askItemHolder.getCommentCountView().text = "回答"
            }
            askItemHolder.getCommentCountView().setTextCompoundDrawables(R.drawable.community_comment_count)
            askItemHolder.getSplitView().visibility = View.GONE
        } else {
            askItemHolder.getSplitView().visibility = View.VISIBLE
        }
        itemView.setOnClickListener {

            AnalyticsTracker.logFollowPostClick("帖子", data.title)

            // A type outside these four still logs the click but opens nothing.
            when (data.type) {
                "community_article" -> {
                    context.startActivity(ArticleDetailActivity.newInstance(context, data.community, data.id, data.source,
                            "", path, "社区-关注"))
                }
                "question" -> {
                    context.startActivity(NewQuestionDetailActivity.newInstance(context, data.id, "", data.source, "", path, entrance = "社区-关注"))
                }
                "answer" -> {
                    context.startActivity(NewQuestionDetailActivity.newAnswerInstance(context, data.question.id, data.id, data.source, "", path, true, "社区-关注"))

                }
                "video" -> {
                    context.startActivity(ForumVideoDetailActivity.newInstance(context = context, id = data.id, forumId = data.community.id,
                            source = data.source, entrance = "社区-关注"))
                }
            }
        }
    }
}
