/*
 * Shows a list of articles followed by one footer row, and hands the tapped article back to the
 * calling Activity. The row count, view-type codes (100 for articles, 101 for the footer) and the
 * two factory/bind switches must agree, because the footer is always placed at the last position.
 * The footer reflects the loading, network-error and end-of-list flags held by the ListAdapter
 * base. Tapping an article puts it in a result Intent under the ArticleEntity simple class name,
 * sets RESULT_OK and finishes the Activity.
 */
package com.gh.gamecenter.qa.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.collection.CollectionCommunityArticleViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.CollectionComunityArticleItemBinding
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.common.util.DialogUtils
import app.analytics.ArticleUiUtils
import app.analytics.GameRouter
import listener.RealNameConfirmListener

class ArticleAdapter(context: Context, private val keyword: String?) : ListAdapter<ArticleEntity>(context) {

    override fun getItemCount(): Int {
        // One extra slot is added for the footer only when there is data. For example, 3 articles
        // give 4 rows (positions 0–2 are articles and 3 is the footer), while a null or empty list
        // gives 0 rows, so no footer is shown either.
        return if (!mEntityList.isNullOrEmpty()) mEntityList.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is whatever position is last according to getItemCount, so with 3 articles
        // position 3 gets 101 and positions 0–2 get 100.
        return if (position == itemCount - 1) 101 else 100
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            100 -> {
                CollectionCommunityArticleViewHolder(CollectionComunityArticleItemBinding.bind(mLayoutInflater.inflate(R.layout.collection_comunity_article_item, parent, false)))
            }
            // Only the two codes from getItemViewType are expected here, and any other code
            // throws.
            101 -> FooterViewHolder(mLayoutInflater.inflate(R.layout.footer_layout_state, parent, false))
            else -> throw NullPointerException()
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            100 -> {
                val articleHolder = holder as CollectionCommunityArticleViewHolder
                // The index is always below mEntityList.size because the footer occupies the final
                // position.
                val entity = mEntityList[position]
                articleHolder.binding.title.text = entity.title
                ImageUtils.display(articleHolder.binding.userIcon, entity.user.icon)
                articleHolder.binding.userBadge.setViewGoneOrVisible(entity.user.auth == null)
                ImageUtils.display(articleHolder.binding.userBadge, entity.user.auth?.icon)
                articleHolder.binding.userName.text = entity.user.name
                articleHolder.binding.content.text = entity.content
                // The flag is true when the article has neither images nor videos. The video-play
                // marker's flag depends only on whether there are videos.
                articleHolder.binding.image.setViewGoneOrVisible(entity.images.isNullOrEmpty() && entity.videos.isNullOrEmpty())
                articleHolder.binding.videoPlay.setViewGoneOrVisible(entity.videos.isNullOrEmpty())
                // A missing time or create value falls back to 0L before being formatted.
                articleHolder.binding.voteCount.text = "${entity.count.comment} 评论 · ${entity.count.vote} 点赞 · ${ArticleUiUtils.formatRelativeTime(entity.time?.create ?: 0L)}"
                articleHolder.binding.communityName.text = entity.community.name

                // Images take priority. The first video's poster is used only when there are no
                // images.
                if (entity.images.isNotEmpty()) {
                    ImageUtils.display(articleHolder.binding.image, entity.images.getListItemSafely(0))
                } else if (entity.videos.isNotEmpty()) {
                    ImageUtils.display(articleHolder.binding.image, entity.videos.getListItemSafely(0)?.poster)
                }

                // Both branches set visibility because recycled holders keep the state from their
                // previous article.
                if (entity.user.badge != null) {
                    articleHolder.binding.sdvUserBadge.visibility = View.VISIBLE
                    articleHolder.binding.tvBadgeName.visibility = View.VISIBLE
                    ImageUtils.display(articleHolder.binding.sdvUserBadge, entity.user.badge!!.icon)
                    articleHolder.binding.tvBadgeName.text = entity.user.badge!!.name
                } else {
                    articleHolder.binding.sdvUserBadge.visibility = View.GONE
                    articleHolder.binding.tvBadgeName.visibility = View.GONE
                }

                // The listener captures this row's entity. Confirming the dialog opens the badge
                // wall for that article's author.
                articleHolder.binding.sdvUserBadge.setOnClickListener {
                    DialogUtils.showBadgeDialog(mContext, entity.user.badge, object : RealNameConfirmListener {
                        override fun onConfirm() {
                            val name = "${entity.user.name}（${entity.user.id}）"
                            GameRouter.openBadgeWall(mContext, entity.user.id, entity.user.name, entity.user.icon)
                        }
                    })
                }
                // Tapping the badge name triggers the badge icon's click, so both open the same
                // dialog.
                articleHolder.binding.tvBadgeName.setOnClickListener {
                    articleHolder.binding.sdvUserBadge.performClick()
                }


                // A result is only returned when the adapter's context is an Activity. Otherwise
                // the tap does nothing.
                holder.itemView.setOnClickListener {
                    if (mContext is Activity) {
                        val intent = Intent()
                        intent.putExtra(ArticleEntity::class.java.simpleName, entity)
                        (mContext as Activity).setResult(Activity.RESULT_OK, intent)
                        (mContext as Activity).finish()
                    }
                }
            }
            101 -> {
                val footerViewHolder = holder as FooterViewHolder
                // The footer's state comes from the base adapter's loading, error and end flags at
                // the time the row is bound.
                footerViewHolder.resetPadding()
                footerViewHolder.showState(mIsLoading, mIsNetworkError, mIsOver)
            }
        }
    }
}
