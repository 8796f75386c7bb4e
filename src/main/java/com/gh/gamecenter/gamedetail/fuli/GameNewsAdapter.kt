/*
 * Shows a game's news articles as a RecyclerView list, each row with a type badge and a title, and
 * opens the article on tap. onCreateViewHolder inflates every row as a NewsViewHolder, and
 * onBindViewHolder fills it from the shared article list and wires the tap to openNews. openNews
 * records the click, reports the visit and launches NewsDetailActivity with an entrance path built
 * from mEntrance, the view model's game name and the 1-based row number.
 */
package com.gh.gamecenter.gamedetail.fuli

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.databinding.ItemGameDetailNewsBinding
import com.gh.gamecenter.feature.entity.NewsEntity
import com.gh.gamecenter.newsdetail.NewsDetailActivity
import app.analytics.ArticleUiUtils
import app.analytics.EventTracker
import app.ui.widget.DrawableFactory
import java.util.ArrayList

/**
 * viewModel may be null; the game name in the entrance path then becomes the text "null" through
 * string concatenation.
 */
class GameNewsAdapter(val context: Context, val article: ArrayList<NewsEntity>,
                      val viewModel: FuLiViewModel?,
                      val mEntrance: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return article.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val news = article[position]
        if (holder is NewsViewHolder) {
            val newsViewHolder = holder
            newsViewHolder.binding.newsType.text = news.type
            newsViewHolder.binding.newsTitle.text = news.title
            // Only the type "公告" gets the text_FFB749 to text_FF6D3C gradient; every other type,
            // null included, gets the text_3CB9FF to text_theme gradient.
            if ("公告" == news.type) {
                newsViewHolder.binding.newsType.background = DrawableFactory.createLeftRightGradientDrawable(
                    ContextCompat.getColor(context, R.color.text_FFB749),
                    ContextCompat.getColor(context, R.color.text_FF6D3C),
                    5f
                )
            } else {
                newsViewHolder.binding.newsType.background = DrawableFactory.createLeftRightGradientDrawable(
                    ContextCompat.getColor(context, R.color.text_3CB9FF),
                    ContextCompat.getColor(context, R.color.text_theme),
                    5f
                )
            }
            // The lambda captures the position at bind time, so a tap opens whatever sits at that
            // index in article when clicked.
            holder.itemView.setOnClickListener { view: View? -> openNews(article, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewsViewHolder(ItemGameDetailNewsBinding.inflate(parent.layoutInflater, parent, false))
    }

    class NewsViewHolder(var binding: ItemGameDetailNewsBinding) : RecyclerView.ViewHolder(binding.root)

    fun openNews(articles: List<NewsEntity>, position: Int) {
        val news = articles[position]
        EventTracker.trackClickItem(context, "新手攻略", "游戏详情", news.title)
        ArticleUiUtils.reportArticleVisit(news.id)
        /**
         * Example: mEntrance "X", game "G", position 0 gives "X+(游戏详情[G]:新手攻略-列表[1])".
         */
        NewsDetailActivity.openNewsDetail(this.context, news,
            mEntrance + "+(游戏详情[" + viewModel?.game?.name
                    + "]:新手攻略-列表[" + (position + 1) + "])")
    }

}
