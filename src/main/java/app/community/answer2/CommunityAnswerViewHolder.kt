/*
 * Binds one item of the community follow feed by reusing the forum article/question item logic on
 * the same view binding, then adjusting spacing, background and counters for this list. `bind`
 * first styles the item by its position, then fills in two fields on the entity and passes it to
 * the helper's `bindItem`. After that it overrides the question-specific counters and sets the
 * click listener. A click reports the content click and then opens a detail screen chosen by the
 * entity's `type`.
 */
package app.community.answer2

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.setCompoundDrawableRes
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.forum.home.ForumArticleAskItemViewHolder
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity

/**
 * Holds the constructor `entrance` and `path`. `entrance` only reaches `bindItem`; every detail
 * screen opened on click gets the fixed entrance "社区-关注" instead.
 */
class CommunityAnswerViewHolder(
    val binding: CommunityAnswerItemBinding,
    val entrance: String,
    val path: String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built on this holder's own binding, so every view the helper binds or returns is a view of
     * this item.
     */
    private val forumItemHelper = ForumArticleAskItemViewHolder(binding, null)

    val context: Context
        get() = itemView.context

    /**
     * Position 0 gets an 8dp top margin, a white background rounded only at the top, and `topLine`
     * visibility driven by `true`. Every other position gets zero margin, a flat surface colour
     * and `false`. Each branch resets both margin and background so a recycled holder drops the
     * first-item styling.
     */
    fun bind(data: ArticleEntity, position: Int) {
        // 首项的顶部外间距与背景
        forumItemHelper.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = if (position == 0) 8F.dpToPxFloat() else 0
        }
        if (position == 0) {
            forumItemHelper.binding.root.background = R.drawable.background_shape_white_radius_12_top_only.getDrawableWithContext(context)
        } else {
            forumItemHelper.binding.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(context))
        }
        forumItemHelper.binding.contentContainer.setBackgroundColor(Color.TRANSPARENT)
        forumItemHelper.binding.topLine.setVisibleOrHide(position == 0)

        // These writes change the shared entity in place, so they stay on the list data. They come
        // before `bindItem` so the helper renders the entity as followed and uses the full content
        // as its brief.
        data.me.isFollower = true
        data.brief = data.content
        // The helper binds first and the question branch below runs after it, so the counter text,
        // icon and like-container visibility set there are what is finally shown.
        forumItemHelper.bindItem(data, entrance, path, position)

        // For questions the comment counter shows the answer count instead; for example 3 answers
        // shows "3" and 0 shows "回答". The else branch makes the like container visible again,
        // because a recycled holder may still have it hidden from an earlier question.
        if (data.type == "question") {
            val count = data.count.answer
            if (count > 0) {
                forumItemHelper.getCommentCountView().text = data.count.answer.toString()
            } else {
                forumItemHelper.getCommentCountView().text = "回答"
            }
            forumItemHelper.getCommentCountView().setCompoundDrawableRes(R.drawable.community_comment_count)
            forumItemHelper.getLikeContainer().visibility = View.GONE
        } else {
            forumItemHelper.getLikeContainer().visibility = View.VISIBLE
        }

        // The listener is replaced on every bind, so it always navigates with the entity bound
        // last.
        itemView.setOnClickListener {
            navigateToArticle(data)
        }
    }

    /**
     * The click is reported before the type is checked, so a type that matches no branch is still
     * reported but opens nothing. "answer" passes the parent question id plus the answer id and
     * `true`. "question" passes its own id and an empty answer id. "video" passes the community
     * id, while "community_article" passes the whole community object.
     */
    private fun navigateToArticle(articleEntity: ArticleEntity) {
        SensorsBridge.reportFollowPageContentClick("帖子", articleEntity.title)
        val context = context
        when (articleEntity.type) {
            "answer" -> context.startActivity(
                NewQuestionDetailActivity.buildRecommendIntent(
                    context,
                    articleEntity.questions.id,
                    articleEntity.id,
                    articleEntity.recommendId,
                    "",
                    path,
                    true,
                    "社区-关注"
                )
            )

            "question" -> context.startActivity(
                NewQuestionDetailActivity.buildRecommendIntent(
                    context,
                    articleEntity.id,
                    "",
                    articleEntity.recommendId,
                    "",
                    path,
                    entrance = "社区-关注"
                )
            )

            "community_article" -> context.startActivity(
                ArticleDetailActivity.createIntentWithRecommend(
                    context,
                    articleEntity.community,
                    articleEntity.id,
                    articleEntity.recommendId,
                    "",
                    path,
                    "社区-关注"
                )
            )

            "video" -> context.startActivity(
                ForumVideoDetailActivity.createIntentWithRecommend(
                    context,
                    articleEntity.id,
                    articleEntity.community.id,
                    articleEntity.recommendId,
                    "社区-关注"
                )
            )
        }
    }
}
