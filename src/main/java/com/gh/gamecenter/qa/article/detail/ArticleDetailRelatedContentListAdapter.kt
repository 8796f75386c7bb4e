/*
 * Shows content related to an article as cards with a cover, title, brief and vote and comment
 * counts, and opens the matching detail screen when a card is tapped. Items come from
 * SubmitListAdapter's list. Binding fills in each card, and onViewAttachedToWindow applies the
 * surface and text colors again each time a card is attached. The click handler receives the
 * adapter so its entrance string is passed on to the screen it opens.
 */
package com.gh.gamecenter.qa.article.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.paging.SubmitListAdapter
import app.tracking.dpToPxFloat
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemArticleDetailRelatedContentBinding
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity

class ArticleDetailRelatedContentListAdapter(context: Context, val entrance: String) : SubmitListAdapter<ArticleEntity>(context) {

    /**
     * There is only one view type, so the count is just the number of items, with no header or
     * footer rows.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is ItemViewHolder) {
            // Only the first image is shown. An item with no images passes null to
            // ImageUtils.display.
            ImageUtils.display(holder.binding.cover, item.images.firstOrNull())
            holder.binding.title.text = item.title
            holder.binding.subtitle.text = item.brief
            holder.binding.voteAndComment.text =
                    mContext.getString(R.string.article_detail_related_content_vote_and_comment,
                            item.count.vote,
                            item.count.comment)
            // Only the first card gets 16 dp of top padding, so later cards sit flush against each
            // other. Every card gets the same 16 dp padding on the left and right.
            if (position == 0) {
                holder.binding.root.setPadding(16F.dpToPxFloat(), 16F.dpToPxFloat(), 16F.dpToPxFloat(), 0)
            } else {
                holder.binding.root.setPadding(16F.dpToPxFloat(), 0, 16F.dpToPxFloat(), 0)
            }
            holder.binding.root.setOnClickListener {
                openRelatedContent(item, this, it)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Colors are read from the view's context on every attach rather than once at bind time.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.ui_surface))
        if (holder is ItemViewHolder) {
            holder.binding.title.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_primary))
            holder.binding.subtitle.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_secondary))
            holder.binding.voteAndComment.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_tertiary))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(ItemArticleDetailRelatedContentBinding.inflate(parent.layoutInflaterOf(), parent, false))
    }

    inner class ItemViewHolder(val binding: ItemArticleDetailRelatedContentBinding) : RecyclerView.ViewHolder(
            binding.root)

    companion object {
        private fun openRelatedContent(item: ArticleEntity, adapter: ArticleDetailRelatedContentListAdapter, view: View) {
            // Chooses a screen by item.type: "video", "question" and "answer" each open their own
            // screen, and any other value opens the article detail.
            when (item.type) {
                "video" -> {
                    // The item id and the community id are passed to the video screen, with true
                    // selecting the scroll variant.
                    val contentUrl = item.id
                    val startFrom = item.community.id
                    view.context.startActivity(
                            ForumVideoDetailActivity.createIntentWithScroll(
                                    view.context,
                                    contentUrl, startFrom, true
                            )
                    )
                }
                "question" -> {
                    val intent = NewQuestionDetailActivity.getIntent(
                            view.context, item.id, adapter.entrance, "")
                    view.context.startActivity(intent)
                }
                "answer" -> {
                    // An answer is opened through its question, so both the parent question id and
                    // the answer id are passed.
                    val intent = NewQuestionDetailActivity.getAnswerIntent(
                            view.context, item.questions.id, item.id, adapter.entrance, "", "")
                    view.context.startActivity(intent)
                }
                else -> {
                    // The article screen also needs the community, which is rebuilt here from the
                    // item's community id and name.
                    val intent = ArticleDetailActivity.createIntent(
                            view.context, CommunityEntity(item.community.id,
                            item.community.name), item.id, adapter.entrance,
                            "", "")
                    view.context.startActivity(intent)
                }
            }
        }
    }

}
