/*
 * Lists community feed posts of several kinds, followed by one footer row once there is at least
 * one post. Binding a post rewrites its server type to the names the rest of the bind uses, styles
 * the first row as the rounded top of a card, fills the shared article view holder and adjusts the
 * count views for questions. A tap sends a tracking event and opens the detail screen matching the
 * post type, passing entrance and path along. The footer reflects the base adapter's loading,
 * error and end flags, and getSyncData exposes each post with its id.
 */
package app.community

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import app.paging.BaseListAdapter
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.goneIf
import com.gh.gamecenter.common.utils.setDrawableStart
import com.gh.gamecenter.R
import com.gh.base.BaseActivity
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.forum.home.ForumArticleAskItemViewHolder as CommunityAnswerViewHolder
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity
import com.gh.common.syncpage.ISyncAdapterHandler as ItemPairProvider
import com.gh.gamecenter.common.viewholder.FooterViewHolder

class CommunityAnswerAdapter (
    context: Context,
    val entrance: String,
    val path: String,
    val viewModel: ForumArticleListViewModel
): BaseListAdapter<ArticleEntity>(context), ItemPairProvider {

    /**
     * The last position is the footer: with 3 posts getItemCount is 4, so positions 0 to 2 are
     * data and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) TYPE_FOOTER else TYPE_DATA
    }

    override fun getItemCount(): Int {
        // No footer is added for an empty list, so an adapter with no posts has zero rows.
        return if (items.isNotEmpty() ) items.size + 1 else items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FOOTER) {
            //底部样式
            val footerView = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
            FooterViewHolder(footerView)
        } else {
            val view = mLayoutInflater.inflate(R.layout.community_answer_item, parent, false)
            val binding = CommunityAnswerItemBinding.bind(view)
            CommunityAnswerViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_DATA -> {
                val viewHolder = holder as CommunityAnswerViewHolder

                // This index is always below items.size, because the footer takes the only
                // position past the data.
                val entity = items[position]
                // The rewrite changes the entity stored in items, so later binds and the click
                // handler below only ever see the new names such as question or video.
                if (entity.type == "bbs_article") {
                    entity.type = "community_article"
                }
                if (entity.type == "bbs_question") {
                    entity.type = "question"
                }
                if (entity.type == "bbs_video") {
                    entity.type = "video"
                }

                val binding = viewHolder.binding
                val root = binding.root
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // Only the first row gets an 8dp top margin and the rounded-top background, and
                // its top line is hidden; every other row gets a flat surface color and a visible
                // top line, so the rows read as one card.
                params.topMargin = if (position == 0) 8f.dpToPxFloat() else 0
                root.layoutParams = params
                if (position == 0) {
                    binding.root.background =
                        R.drawable.background_shape_white_radius_12_top_only.getDrawableWithContext(mContext)
                } else {
                    binding.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(mContext))
                }
                binding.contentContainer.setBackgroundColor(Color.TRANSPARENT)
                binding.topLine.goneIf(position == 0)

                // The count view changes below run after bindArticle, so they take effect over
                // whatever it sets on those views.
                viewHolder.bindArticle(entity, entrance, path, position)

                // Questions show their answer count, or a fixed label when the count is 0, with a
                // comment icon, and hide the like count; every other type makes the like count
                // visible again, which resets recycled holders.
                if (entity.type == "question") {
                    if (entity.count.answer > 0) {
                        viewHolder.getCommentCountView().text = entity.count.answer.toString()
                    } else {
                        viewHolder.getCommentCountView().text = "回答"
                    }
                    viewHolder.getCommentCountView().setDrawableStart(R.drawable.community_comment_count)
                    viewHolder.getLikeCountView().visibility = View.GONE
                } else {
                    viewHolder.getLikeCountView().visibility = View.VISIBLE
                }

                // The handler captures entity and the bound position; position + 1 goes to the
                // tracker as a 1-based rank, and a missing user id is sent as an empty string.
                viewHolder.itemView.setOnClickListener {
                    // Any unlisted type gets the same tracking label as answer.
                    val type = when (entity.type) {
                        "community_article" -> "帖子"
                        "question" -> "提问帖"
                        "answer" -> "提问帖评论"
                        "video" -> "视频帖"
                        else -> "提问帖评论"
                    }
                    // Only communities of type official_bbs get the first category label; every
                    // other community type gets the second.
                    val category =
                        if (entity.community.type == "official_bbs")
                            "综合论坛"
                        else
                            "游戏论坛"
                    GameBbsTracker.INSTANCE.trackBbsCommentEvent(
                        "click_for_you_content",
                        type,
                        entity.id,
                        position + 1,
                        entity.community.id,
                        category,
                        entity.user.id ?: "",
                        ""
                    )

                    // Each known type saves the merged entrance and path on the holder before
                    // starting its detail activity; an unknown type is still tracked above but
                    // opens nothing.
                    when (entity.type) {
                        "answer" -> {
                            viewHolder.saveEntrance(BaseActivity.mergeEntranceAndPath(entrance, path))
                            // title with id, not used further
                            "${entity.title}（${entity.id}）"
                            // Answers open the question detail screen using the parent question's
                            // id together with the answer's own id.
                            mContext.startActivity(NewQuestionDetailActivity.getAnswerIntent(
                                mContext,
                                entity.questions.id,
                                entity.id,
                                entrance,
                                path,
                                "社区-推荐信息流"
                            ))
                        }
                        "question" -> {
                            viewHolder.saveEntrance(BaseActivity.mergeEntranceAndPath(entrance, path))
                            // title with id, not used further
                            "${entity.title}（${entity.id}）"
                            mContext.startActivity(NewQuestionDetailActivity.getIntent(
                                mContext,
                                entity.id,
                                entrance,
                                path,
                                sourceEntrance = "社区-推荐信息流"
                            ))
                        }
                        "community_article" -> {
                            viewHolder.saveEntrance(BaseActivity.mergeEntranceAndPath(entrance, path))
                            // title with id, not used further
                            "${entity.title}（${entity.id}）"
                            // Articles and videos pass recommendId so their detail screens receive
                            // the recommendation id as well as the post id and community.
                            mContext.startActivity(ArticleDetailActivity.createIntentWithRecommend(
                                mContext,
                                entity.community,
                                entity.id,
                                entity.recommendId,
                                "",
                                path,
                                "社区-推荐信息流"
                            ))
                        }
                        "video" -> {
                            viewHolder.saveEntrance(BaseActivity.mergeEntranceAndPath(entrance, path))
                            // title with id, not used further
                            "${entity.title}（${entity.id}）"
                            mContext.startActivity(ForumVideoDetailActivity.createIntentWithRecommend(
                                mContext,
                                entity.id,
                                entity.community.id,
                                entity.recommendId,
                                "社区-推荐信息流"
                            ))
                        }
                        else -> {}
                    }
                }
            }

            // State comes from the adapter's isLoading, isNetworkError and isOver flags with
            // viewModel passed along, and the hint text is set to 12sp gray on every bind after
            // updateState.
            TYPE_FOOTER -> {
                val footerViewHolder = holder as FooterViewHolder
                footerViewHolder.resetPadding()
                footerViewHolder.updateState(viewModel, isLoading, isNetworkError, isOver)
                footerViewHolder.hintView.textSize = 12f
                footerViewHolder.hintView.setTextColor(ContextCompat.getColor(mContext, R.color.aaaaaa))
            }

            else -> {

            }
        }
    }

    override fun areItemsTheSame(oldItem: ArticleEntity?, newItem: ArticleEntity?): Boolean {
        // Posts match by id alone; two null items count as the same because null equals null.
        return oldItem?.id == newItem?.id
    }

    override fun getSyncData(position: Int): Pair<String, Any>? {
        // Positions at or past items.size, which includes the footer position, have no post and
        // return null.
        if (position >= items.size) return null
        val article = items[position]
        return Pair(article.id, article)
    }

    companion object {
        private const val TYPE_DATA = 100
        private const val TYPE_FOOTER = 101
    }


}
