/*
 * Shows the game-detail guide module as a header with a title and an optional corner action, above
 * a horizontal list of guide cards. bind() reads GameDetailData.linkGameGuide and styles the
 * header. On the first bind it builds the item list, with articleTop entries placed ahead of
 * strategy.data, and creates a StrategyItemAdapter. The adapter is an inner class, so it uses the
 * outer holder's context, viewModel and tracking fields such as gameId, sequence and
 * downloadStatusText. Every click either opens a screen through the view model, an activity or
 * GameRouter, and logs it with AnalyticsTracker.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameNewsActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setTextDrawables
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.databinding.ItemGameDetailStrategyBinding
import com.gh.gamecenter.databinding.ItemGameDetailStrategyFixedTopBinding
import com.gh.gamecenter.feature.entity.NewsEntity
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailStrategy
import com.gh.gamecenter.gamedetail.entity.GameDetailStrategy.StrategyData
import com.gh.gamecenter.newsdetail.NewsDetailActivity
import app.analytics.GameRouter
import app.analytics.ArticleUiUtils
import app.utils.TimeUtils
import app.analytics.EventTracker
import helper.AnalyticsTracker

/**
 * Holder for the guide module; it keeps at most one StrategyItemAdapter on its RecyclerView and
 * reuses it across binds.
 */
class GameDetailStrategyItemViewHolder(
    val binding: ItemGameDetailRecyclerViewBinding,
    downloadButton: DownloadButton?,
    viewModel: GameDetailViewModel
) : BaseGameDetailItemViewHolder(binding.root, downloadButton, viewModel) {

    override fun bind(data: GameDetailData) {
        super.bind(data)
        // With no linkGameGuide the method returns after super.bind, so the header and list keep
        // whatever a previous bind left in them.
        val strategy = data.linkGameGuide ?: return
        binding.title.setTextColor(getColorByIdWithContext(R.color.text_title, context))
        binding.moreTv.setTextColor(getColorByIdWithContext(R.color.text_theme, context))
        binding.moreTv.setTextDrawables(getDrawableByIdWithContext(R.drawable.ic_auxiliary_arrow_right_text_theme_12, context))

        binding.title.text = strategy.name
        // Only the values "link" and "more" configure moreTv; any other value leaves its text,
        // visibility and click listener as they were.
        if (strategy.rightTop == "link") {
            binding.moreTv.text = "攻略专区"
            binding.moreTv.visibility = View.VISIBLE
            binding.moreTv.setOnClickListener {
                onZoneClick(strategy, it)
            }
        } else if (strategy.rightTop == "more") {
            binding.moreTv.text = "更多"
            // Visibility depends on whether strategy.data has fewer than three entries; for
            // example, 2 entries passes true and 3 entries passes false.
            binding.moreTv.setViewGoneOrVisible(strategy.data.size < 3)
            binding.moreTv.setOnClickListener {
                onMoreClick(strategy, it)
            }
        }

        // Once an adapter exists, the item list built on the first bind is kept and its rows are
        // only rebound, so the colours and margins in onBindViewHolder are applied again.
        if (binding.recyclerView.adapter is StrategyItemAdapter) {
            binding.recyclerView.adapter?.apply {
                notifyItemRangeChanged(0, itemCount)
            }
        } else {
            // Turning off nested scrolling keeps this horizontal list from taking part in the
            // enclosing vertical scroll.
            binding.recyclerView.isNestedScrollingEnabled = false
            (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.layoutManager = layoutManager
            val items = mutableListOf<StrategyData>()
            // Example: 2 articleTop entries and 3 data entries give 5 items, and the first 2 have
            // isFixedTop set so they get the fixed-top layout.
            if (strategy.articleTop.isNotEmpty()) {
                // News entries are shown first as fixed-top cards
                val newItems = strategy.articleTop.map { StrategyData("article", it, null, true) }
                items.addAll(newItems)
                items.addAll(strategy.data)
            } else {
                items.addAll(strategy.data)
            }
            binding.recyclerView.adapter = StrategyItemAdapter(items)
        }
    }

    private fun onZoneClick(strategy: GameDetailStrategy, v: View) {
        // The zone tab counts as present only if the loaded tabs contain an entry of type "zone";
        // null tabs data counts as absent.
        val isFuncZoneShow = viewModel.tabsLive.value?.data?.any {
            it.type == "zone"
        } ?: false
        if (isFuncZoneShow) {
            viewModel.openDorsaniaLink("zone")
        } else {
            // 无专区页签，跳专区列表
            viewModel.showContentCard("func_zone", false)
        }
        // The click is logged with the same fields whichever branch ran.
        AnalyticsTracker.logGameDetailModuleClick(
            gameId,
            gameName,
            gameStatus,
            "右上角",
            moduleType,
            strategy.name,
            sequence,
            downloadButtonStatus = downloadStatusText
        )
    }

    /**
     * Opens the full guide list for the current game, with a source label built from sourceId and
     * the game name.
     */
    private fun onMoreClick(strategy: GameDetailStrategy, v: View) {
        context.startActivity(
            GameNewsActivity.getIntent(
                context,
                viewModel.gameEntity?.name,
                viewModel.gameEntity?.id,
                "${viewModel.sourceId}+(游戏详情[${viewModel.gameEntity?.name}]:新手攻略-全部)"
            )
        )
        AnalyticsTracker.logGameDetailModuleClick(
            gameId,
            gameName,
            gameStatus,
            "右上角",
            moduleType,
            strategy.name,
            sequence,
            downloadButtonStatus = downloadStatusText
        )
    }

    /**
     * Chooses a card layout per item from its isFixedTop flag and binds linkArticle (news) or
     * linkCommunityArticle (community article) content into it.
     */
    inner class StrategyItemAdapter(
        val dataList: List<StrategyData>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The returned value decides which binding onCreateViewHolder inflates for this position.
         */
        override fun getItemViewType(position: Int): Int {
            return if (dataList[position].isFixedTop) {
                TYPE_FIXED_TOP
            } else {
                TYPE_STRATEGY
            }
        }

        override fun getItemCount(): Int = dataList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Bindings are inflated through their generated static inflate method
            return if (viewType == TYPE_FIXED_TOP) {
                // The reflective call has no receiver because inflate is static, and the result is
                // cast to the expected binding type.
                val bd = ItemGameDetailStrategyFixedTopBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, getLayoutInflater(parent), parent, false) as ItemGameDetailStrategyFixedTopBinding
                FixedTopStrategyItemViewHolder(bd)
            } else {
                val bd = ItemGameDetailStrategyBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, getLayoutInflater(parent), parent, false) as ItemGameDetailStrategyBinding
                StrategyItemViewHolder(bd)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A position outside dataList binds nothing rather than throwing.
            val strategyData = dataList.getOrNull(position) ?: return
            val news = strategyData.linkArticle
            val article = strategyData.linkCommunityArticle
            if (holder is StrategyItemViewHolder) {
                holder.binding.run {
                    // Margins give the row 16dp outer padding and 8dp gaps. With 3 items, position
                    // 0 gets left 16 and right 0, position 1 gets left 8 and right 0, and position
                    // 2 gets left 8 and right 16. A single item gets 16 on both sides.
                    root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).also {
                        if (position == 0) {
                            it.leftMargin = dpToPx(16f)
                            it.rightMargin = if (itemCount == 1) dpToPx(16f) else 0
                        } else {
                            it.leftMargin = dpToPx(8f)
                            it.rightMargin = if (itemCount - 1 == position) dpToPx(16f) else 0
                        }
                    }
                    root.background = getDrawableByIdWithContext(R.drawable.bg_shape_f8_radius_8, context)
                    titleTv.setTextColor(getColorByIdWithContext(R.color.text_title, context))
                    subtitleTv.setTextColor(getColorByIdWithContext(R.color.text_subtitle, context))
                    timeTv.setTextColor(getColorByIdWithContext(R.color.text_subtitle, context))
                    // News items show source and publish time. If an item has both news and a
                    // community article, the article block below runs second and overwrites the
                    // text and the click listener.
                    if (news != null) {
                        titleTv.text = news.title.orEmpty()
                        subtitleTv.text = news.source.orEmpty()
                        val time = news.publishOn
                        // Times that TimeUtils treats as today show a fixed label instead of a
                        // formatted date.
                        val timeText = if (TimeUtils.isToday(time)) {
                            "今天"
                        } else {
                            TimeUtils.formatTime(time)
                        }
                        timeTv.text = timeText
                        root.setOnClickListener {
                            openNewsDetail(news, position)
                            AnalyticsTracker.logGameDetailModuleClick(
                                gameId,
                                gameName,
                                gameStatus,
                                "组件内容",
                                moduleType,
                                gameDetail?.linkGameGuide?.name,
                                sequence,
                                news.title,
                                position + 1,
                                "article",
                                news.id,
                                news.title,
                                downloadStatusText
                            )
                        }
                    }
                    if (article != null) {
                        titleTv.text = article.title
                        subtitleTv.text = article.briefText
                        // A missing article time falls back to 0L, which is then passed to isToday
                        // and formatTime like any other timestamp.
                        val time = article.time?.time ?: 0L
                        val timeText = if (TimeUtils.isToday(time)) {
                            "今天"
                        } else {
                            TimeUtils.formatTime(time)
                        }
                        timeTv.text = timeText
                        root.setOnClickListener {
                            // Community articles open through GameRouter with a fixed entrance
                            // label, not through openNewsDetail, so they do not produce the
                            // trackClickItem event or the visit report.
                            GameRouter.openArticleDetail(context, article.id, article.communityId, viewModel.sourceId, "游戏详情-游戏攻略")
                            AnalyticsTracker.logGameDetailModuleClick(
                                gameId,
                                gameName,
                                gameStatus,
                                "组件内容",
                                moduleType,
                                gameDetail?.linkGameGuide?.name,
                                sequence,
                                relatedType = "community_article",
                                relatedContent = article.id,
                                relatedTitle = article.title,
                                downloadButtonStatus = downloadStatusText
                            )
                        }
                    }
                }
            }
            if (holder is FixedTopStrategyItemViewHolder) {
                holder.binding.run {
                    // The margins have the same result as for regular cards, but the left and
                    // right sides are decided separately here.
                    root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).also {
                        if (position == 0) {
                            it.leftMargin = dpToPx(16f)
                        } else {
                            it.leftMargin = dpToPx(8f)
                        }
                        if (itemCount - 1 == position) {
                            it.rightMargin = dpToPx(16f)
                        } else {
                            it.rightMargin = 0
                        }
                    }
                    // The card colours are set again on every bind, so a rebind from
                    // notifyItemRangeChanged picks up the current colour resources.
                    root.setCardBackgroundColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_container_1, context))
                    titleTv.setTextColor(getColorByIdWithContext(R.color.text_title, context))
                    subtitleTv.setTextColor(getColorByIdWithContext(R.color.text_subtitle, context))
                    // Fixed-top cards only render news content; a community article on such an
                    // item leaves the card's views as they were.
                    if (news != null) {
                        // Only the first thumbnail URL is used, and it is null when the thumbnail
                        // or its URL list is absent or empty.
                        ImageUtils.display(iconIv, news.thumbnail?.url?.firstOrNull())
                        titleTv.text = news.title.orEmpty()
                        subtitleTv.text = news.intro.orEmpty()
                        root.setOnClickListener {
                            openNewsDetail(news, position)
                            AnalyticsTracker.logGameDetailModuleClick(
                                gameId,
                                gameName,
                                gameStatus,
                                "组件内容",
                                moduleType,
                                gameDetail?.linkGameGuide?.name,
                                sequence,
                                relatedType = "article",
                                relatedContent = news.id,
                                relatedTitle = news.title,
                                downloadButtonStatus = downloadStatusText
                            )
                        }
                    }
                }
            }
        }

        /**
         * Shared by both card types for news. It records a click event, reports the article visit,
         * then opens the detail screen with a source label that includes the one-based position
         * (allPosition + 1).
         */
        fun openNewsDetail(newsEntity: NewsEntity, allPosition: Int) {
            EventTracker.trackClickItem(
                context,
                "新手攻略",
                "游戏详情",
                newsEntity.title
            )
            ArticleUiUtils.reportArticleVisit(newsEntity.id)
            NewsDetailActivity.openNewsDetail(context, newsEntity, "${viewModel.sourceId}+(游戏详情[${viewModel.gameEntity?.name}]:新手攻略-列表[${allPosition + 1}])")
        }

    }

    companion object {
        /**
         * View-type ids returned by getItemViewType; they only need to differ from each other.
         */
        const val TYPE_FIXED_TOP = 0
        const val TYPE_STRATEGY = 1
    }

    /**
     * Plain holders that expose their binding so onBindViewHolder can tell the two card types
     * apart with is-checks.
     */
    inner class StrategyItemViewHolder(val binding: ItemGameDetailStrategyBinding) : RecyclerView.ViewHolder(binding.root)
    inner class FixedTopStrategyItemViewHolder(val binding: ItemGameDetailStrategyFixedTopBinding) : RecyclerView.ViewHolder(binding.root)

}
