/*
 * Renders article entities as community article cards followed by one trailing progress footer,
 * and lets the user pick an article to hand back to the calling screen. getItemCount and
 * getItemViewType reserve the last position for the footer. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills each card from its entity and the footer from the
 * base list's loading flags. Tapping a badge opens a badge dialog whose completion callback opens
 * that user's badge wall; tapping a card returns the card's article as the activity result.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ArticleUiUtils
import app.analytics.DialogHelper
import app.analytics.GameRouter
import app.paging.BaseListAdapter
import app.tracking.getOrNull
import app.tracking.setVisibleOrHide
import ui.events.SimpleCallback
import ui.progress.ProgressStateView
import collection.CollectionArticleViewHolder
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.CollectionComunityArticleItemBinding
import com.gh.gamecenter.feature.entity.ArticleEntity

class ArticleListAdapter(
    context: Context,
    val categoryName: String?
) : BaseListAdapter<ArticleEntity>(context) {

    /**
     * View type 100 gets the article card holder and 101 gets the footer holder; any other type
     * throws, so getItemViewType must only return these two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            100 -> {
                val view = inflater.inflate(R.layout.collection_comunity_article_item, parent, false)
                CollectionArticleViewHolder(CollectionComunityArticleItemBinding.bind(view))
            }
            101 -> {
                val view = inflater.inflate(R.layout.refresh_footerview, parent, false)
                ProgressStateView(view)
            }
            else -> throw NullPointerException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            100 -> {
                val viewHolder = holder as CollectionArticleViewHolder
                val entity = items[position]
                val binding = viewHolder.binding

                binding.title.text = entity.title

                // Bind user icon
                ImageUtils.display(binding.userIcon, entity.user.icon)

                // Bind user auth badge
                val userDisplay = entity.user.auth
                // Whether the badge shows depends on whether the user has an auth entry; the icon
                // is then loaded from that entry's icon value, or from null when there is none.
                setVisibleOrHide(binding.userBadge, userDisplay == null)
                ImageUtils.display(binding.userBadge, userDisplay?.iconValue)

                // Bind user name
                binding.userName.text = entity.user.name

                // Bind content
                binding.content.text = entity.cover

                // Bind image visibility
                val hasImages = entity.images.isNullOrEmpty() && entity.passVideos.isNullOrEmpty()
                setVisibleOrHide(binding.image, hasImages)

                // Bind video play icon visibility
                setVisibleOrHide(binding.videoPlay, entity.passVideos.isNullOrEmpty())

                // Bind comment count, vote count and time
                binding.voteCount.text = "${entity.count.comment} 评论 · ${entity.count.vote} 点赞 · ${ArticleUiUtils.formatRelativeTime(entity.time?.create ?: 0L)}"

                // Bind community name
                binding.communityName.text = entity.community.name

                // Bind first image
                when {
                    // The cover prefers the first image; only when there are no images does it
                    // fall back to the first video's poster, and when there is neither, nothing is
                    // loaded into the image here.
                    entity.images.isNotEmpty() -> {
                        ImageUtils.display(binding.image, entity.images.getOrNull(0))
                    }
                    entity.passVideos.isNotEmpty() -> {
                        ImageUtils.display(binding.image, entity.passVideos.getOrNull(0)?.posterValue)
                    }
                }

                // Bind badge
                val badge = entity.user.badge
                if (badge != null) {
                    binding.sdvUserBadge.visibility = View.VISIBLE
                    binding.tvBadgeName.visibility = View.VISIBLE
                    ImageUtils.display(binding.sdvUserBadge, badge.displayIcon)
                    binding.tvBadgeName.text = badge.name
                } else {
                    binding.sdvUserBadge.visibility = View.GONE
                    binding.tvBadgeName.visibility = View.GONE
                }

                // The dialog receives the author's badge and a callback; when the dialog reports
                // completion, ArticleShareCallback opens the badge wall for the same article's
                // author.
                binding.sdvUserBadge.setOnClickListener {
                    DialogHelper.showViewBadgeDialog(
                        mContext,
                        entity.user.badge,
                        ArticleShareCallback(entity, this)
                    )
                }

                // The badge name forwards its tap to the badge icon, so both open the same dialog.
                binding.tvBadgeName.setOnClickListener {
                    binding.sdvUserBadge.performClick()
                }

                // Picking a card only works when the context is an Activity: the entity goes into
                // the result intent under the ArticleEntity simple class name, and the activity
                // finishes with RESULT_OK.
                viewHolder.itemView.setOnClickListener {
                    (mContext as? Activity)?.let { activity ->
                        val intent = Intent().apply {
                            putExtra(ArticleEntity::class.java.simpleName, entity)
                        }
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
            101 -> {
                val footerViewHolder = holder as ProgressStateView
                // 加载更多
                footerViewHolder.resetPadding()
                // The footer state comes from the base adapter's isLoading, hasMore and isError
                // flags, read at bind time.
                footerViewHolder.showStatus(isLoading, hasMore, isError)
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra slot is added for the footer, but only when there is at least one item; three
        // articles give a count of four, while an empty list shows no footer at all.
        return if (items.isNullOrEmpty()) 0 else items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer; with three articles, positions 0 to 2 are cards
        // (100) and position 3 is the footer (101).
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }

    /**
     * Keeps the entity and the adapter so the dialog callback can reach the adapter's context and
     * the author's id, name and icon when onDone fires.
     */
    private class ArticleShareCallback(
        private val entity: ArticleEntity,
        private val adapter: ArticleListAdapter
    ) : SimpleCallback {
        override fun onDone() {
            val gameName = entity.user.name + "（" + entity.user.id + "）"
            GameRouter.openBadgeWall(
                adapter.mContext,
                entity.user.id,
                entity.user.name,
                entity.user.icon
            )
        }
    }
}
