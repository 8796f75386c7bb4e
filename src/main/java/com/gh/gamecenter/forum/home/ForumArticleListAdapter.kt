/*
 * Shows a paged list of forum posts, questions, answers and videos in a RecyclerView, with one
 * extra footer row after the posts that shows the load state from the view model. Binding rewrites
 * the older "bbs_" type names on each entity, and the rest of the bind code and the click handler
 * rely on that rewrite. Each click logs a content event and then opens the detail screen that
 * matches the entity type. getSyncData lets outside sync code find a row's entity by its id.
 */
package com.gh.gamecenter.forum.home

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.setTextDrawable
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity
import logging.EventLogger
import com.gh.common.syncpage.ISyncAdapterHandler

class ForumArticleListAdapter(
        context: Context,
        val mEntrance: String,
        val path: String,
        val viewModel: ForumArticleListViewModel
) : ListAdapter<ArticleEntity>(context), ISyncAdapterHandler {

    /**
     * Returns null for positions past the entity list, which includes the footer position. For
     * example, with 5 entities, position 5 gives null.
     */
    override fun getSyncData(position: Int): Pair<String, Any>? {
        return if (position >= mEntityList.size) {
            null
        } else {
            val item = mEntityList[position]
            Pair(item.id, item)
        }
    }

    /**
     * An empty list shows no footer at all. A list with n entities has n + 1 rows, and the last
     * row is the footer.
     */
    override fun getItemCount(): Int {
        return if (mEntityList.isEmpty()) 0 else mEntityList.size + 1
    }

    /**
     * The footer is always the last row. For example, with 3 entities itemCount is 4, so position
     * 3 is type 101 and positions 0 to 2 are type 100.
     */
    override fun getItemViewType(position: Int): Int = if (position == itemCount - 1) 101 else 100

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            100 -> {
                holder as ForumArticleAskItemViewHolder
                val entity = mEntityList[position]
                // Changes the entity in place, so the bind code below and the click handler only
                // ever see "community_article", "question" or "video" for these three kinds.
                if (entity.type == "bbs_article") {
                    entity.type = "community_article"
                }
                if (entity.type == "bbs_question") {
                    entity.type = "question"
                }
                if (entity.type == "bbs_video") {
                    entity.type = "video"
                }
                val binding = holder.binding

                binding.root.apply {
                    // Only the first row gets an 8dp top gap and the card background. Every other
                    // row gets 0 and the plain content color. Both branches are set on every bind
                    // because view holders are reused.
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = if (position == 0) dpToPx(8f) else 0
                    }
                    if (position == 0) {
                        background = getDrawableByIdWithContext(R.drawable.state_card_background, mContext)
                    } else {
                        setBackgroundColor(getColorByIdWithContext(R.color.bg_content, mContext))
                    }
                }

                binding.bottomBar.setBackgroundColor(Color.TRANSPARENT)

                val topLine = binding.topLine
                // The top line is visible only on the first row.
                setViewGoneOrVisible(topLine, position == 0)

                holder.bindArticle(entity, mEntrance, path, position)

                // A question shows its answer count, or the fixed label when the count is 0, and
                // hides the like count. Every other type makes the like count visible again,
                // because a reused holder may have had it hidden by an earlier question.
                if (entity.type == "question") {
                    if (entity.count.answer > 0) {
                        holder.commentCount.text = entity.count.answer.toString()
                    } else {
                        holder.commentCount.text = "回答"
                    }
                    holder.commentCount.setTextDrawable(com.gh.gamecenter.R.drawable.community_comment_count)
                    holder.likeCount.visibility = View.GONE
                } else {
                    holder.likeCount.visibility = View.VISIBLE
                }

                holder.itemView.setOnClickListener {
                    val type = when (entity.type) {
                        "video" -> "视频帖"
                        "question" -> "提问帖"
                        "community_article" -> "帖子"
                        else -> "提问帖评论"
                    }
                    // The forum kind depends only on whether the author's user type is
                    // "official_bbs". The logged position is 1-based, and a missing game id is
                    // logged as an empty string.
                    val forumType = if (entity.user.type == "official_bbs") "综合论坛" else "游戏论坛"
                    EventLogger.logContentClick("click_for_you_content", type, entity.id, position + 1, entity.user.id, forumType, entity.game.id ?: "")
                    // Each branch passes the merged entrance and path to the holder before it
                    // starts the activity. A type that matches none of these four branches is
                    // still logged but opens nothing.
                    when (entity.type) {
                        "answer" -> {
                            val myVideo = BaseActivity.mergeEntranceAndPath(mEntrance, path)
                            holder.updateEntrance(myVideo)
                            "${entity.title}（${entity.id}）"
                            NewQuestionDetailActivity.getIntentForAnswer(mContext, entity.question.id, entity.id, entity.exposureEvent, mEntrance, path, true, "社区-推荐信息流").run {
                                mContext.startActivity(this)
                            }
                        }
                        "question" -> {
                            val myVideo = BaseActivity.mergeEntranceAndPath(mEntrance, path)
                            holder.updateEntrance(myVideo)
                            "${entity.title}（${entity.id}）"
                            NewQuestionDetailActivity.getIntent(mContext, entity.id, "", entity.exposureEvent, mEntrance, path, source = "社区-推荐信息流").run {
                                mContext.startActivity(this)
                            }
                        }
                        "community_article" -> {
                            val myVideo = BaseActivity.mergeEntranceAndPath(mEntrance, path)
                            holder.updateEntrance(myVideo)
                            "${entity.title}（${entity.id}）"
                            ArticleDetailActivity.getIntent(mContext, entity.user, entity.id, entity.exposureEvent, "", path, "社区-推荐信息流").run {
                                mContext.startActivity(this)
                            }
                        }
                        "video" -> {
                            val myVideo = BaseActivity.mergeEntranceAndPath(mEntrance, path)
                            holder.updateEntrance(myVideo)
                            "${entity.title}（${entity.id}）"
                            ForumVideoDetailActivity.getIntent(mContext, entity.id, entity.user.id, entity.exposureEvent, "社区-推荐信息流").run {
                                mContext.startActivity(this)
                            }
                        }
                    }
                }
            }
            101 -> {
                // Resets the footer's padding and text style each time it is bound, then shows
                // loading, no-more or error-with-retry from the adapter's isLoading, hasMore and
                // hasError flags.
                holder as FooterViewHolder
                holder.resetPadding()
                holder.bindWithRetry(viewModel, isLoading, hasMore, hasError)
                holder.hintView.textSize = 12f
                holder.hintView.setTextColor(ContextCompat.getColor(mContext, R.color.aaaaaa))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than 101 gets an article item holder.
            101 -> FooterViewHolder(layoutInflater.inflate(R.layout.footer_for_recycler_view, parent, false))
            else -> ForumArticleAskItemViewHolder(layoutInflater.inflate(com.gh.gamecenter.R.layout.community_answer_item, parent, false).run {
                CommunityAnswerItemBinding.bind(this)
            })
        }
    }

    /**
     * Two items are the same when their ids match. Two null items also count as the same, because
     * null == null is true.
     */
    override fun areItemsTheSame(oldItem: ArticleEntity?, newItem: ArticleEntity?): Boolean = oldItem?.id == newItem?.id
}
