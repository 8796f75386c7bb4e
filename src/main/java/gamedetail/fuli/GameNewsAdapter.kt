/*
 * Shows a game's news articles as rows with a type badge and a title, and opens an article's
 * detail page on tap. onCreateViewHolder inflates every row as a NewsViewHolder. onBindViewHolder
 * fills each row from the article list at that position, picks the badge gradient and sets the
 * click handler. The click goes to openNews, which logs the click, reports the visit and starts
 * the detail screen.
 */
package gamedetail.fuli

import com.gh.gamecenter.gamedetail.fuli.FuLiViewModel as GameEntityProvider
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import app.analytics.ArticleUiUtils
import app.analytics.EventTracker
import app.tracking.layoutInflaterOf
import app.ui.widget.DrawableFactory
import com.gh.gamecenter.databinding.ItemGameDetailNewsBinding
import com.gh.gamecenter.feature.entity.NewsEntity
import com.gh.gamecenter.newsdetail.NewsDetailActivity

class GameNewsAdapter(val context: Context, val article: ArrayList<NewsEntity>, val listener: GameEntityProvider?, val mEntrance: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemGameDetailNewsBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return NewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val newsEntity = article[position]

        if (holder is NewsViewHolder) {
            holder.binding.newsTypeTv.text = newsEntity.type
            holder.binding.newsTitleTv.text = newsEntity.title

            // Only the exact type text 公告 gets the orange gradient. Any other type, including an
            // empty one, gets the blue gradient below.
            if (newsEntity.type == "公告") {
                val gradientDrawable = DrawableFactory.createLeftRightGradientDrawable(
                    ContextCompat.getColor(context, R.color.text_FFB749),
                    ContextCompat.getColor(context, R.color.text_FF6D3C),
                    5f
                )
                holder.binding.newsTypeTv.background = gradientDrawable
            } else {
                val gradientDrawable = DrawableFactory.createLeftRightGradientDrawable(
                    ContextCompat.getColor(context, R.color.text_3CB9FF),
                    ContextCompat.getColor(context, R.color.primary_theme),
                    5f
                )
                holder.binding.newsTypeTv.background = gradientDrawable
            }

            // The click uses the position captured at this bind and always reads from the
            // adapter's own article list.
            holder.itemView.setOnClickListener {
                onItemClick(position, it)
            }
        }
    }

    override fun getItemCount() = article.size

    private fun onItemClick(position: Int, view: View) {
        openNews(article, position)
    }

    /**
     * This method is public, so callers can pass a different list, but position must be a valid
     * index in newsList. The entrance text appends the game name and a one-based slot to
     * mEntrance, so position 0 becomes 列表[1]. If the listener or its game is missing, the word
     * null goes into the text.
     */
    fun openNews(newsList: List<NewsEntity>, position: Int) {
        val newsEntity = newsList[position]
        EventTracker.trackClickItem(context, "新手攻略", "游戏详情", newsEntity.title)
        ArticleUiUtils.reportArticleVisit(newsEntity.id)
        NewsDetailActivity.openNewsDetail(
            context,
            newsEntity,
            "$mEntrance+(游戏详情[${listener?.game?.name}]:新手攻略-列表[${position + 1}])"
        )
    }

    class NewsViewHolder(var binding: ItemGameDetailNewsBinding) : RecyclerView.ViewHolder(binding.root)
}
