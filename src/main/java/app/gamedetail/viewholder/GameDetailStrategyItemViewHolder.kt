/*
 * Renders a game-detail strategy section made of a header and a horizontal list of strategy cards.
 * bindData reads data.linkGameGuide, styles the header, wires the right-top action according to
 * rightTop, and builds the inner StrategyItemAdapter on first bind, or refreshes it on later
 * binds. The adapter chooses a pinned-card or ordinary-card layout from each item's isFixedTop
 * flag. It binds either a news entity or a community article into that layout. Every click opens a
 * detail screen and sends a SensorsBridge event, using game and module values held by the base
 * view holder.
 */
package app.gamedetail.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ArticleUiUtils
import app.analytics.EventTracker
import app.analytics.GameRouter
import app.gamedetail.GameDetailViewModel
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setCompoundDrawablesBounds
import app.tracking.setVisibleIf
import app.utils.TimeUtils
import app.tracking.dpToPxFloat
import com.gh.gamecenter.GameNewsActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.databinding.ItemGameDetailStrategyBinding
import com.gh.gamecenter.databinding.ItemGameDetailStrategyFixedTopBinding
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.feature.entity.NewsEntity
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailStrategy
import com.gh.gamecenter.newsdetail.NewsDetailActivity

/**
 * Only binding is kept as a property here; button and viewModel are passed to
 * GameDetailViewHolder, which supplies context, data and the tracking fields used below.
 */
class GameDetailStrategyItemViewHolder(val binding: ItemGameDetailRecyclerViewBinding, button: DownloadButton?, viewModel: GameDetailViewModel) : GameDetailViewHolder(binding.root, button, viewModel) {

    inner class FixedTopViewHolder(val binding: ItemGameDetailStrategyFixedTopBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ItemViewHolder(val binding: ItemGameDetailStrategyBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * dataList is fixed when the adapter is built, with pinned articles first and then regular
     * entries, so positions follow that merged order.
     */
    inner class StrategyItemAdapter(val dataList: List<GameDetailStrategy.StrategyData>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The branch tests only VIEW_TYPE_FIXED_TOP, so any other view type inflates the ordinary
         * card.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == VIEW_TYPE_FIXED_TOP) {
                val binding = ItemGameDetailStrategyFixedTopBinding.inflate(parent.layoutInflaterOf(), parent, false)
                FixedTopViewHolder(binding)
            } else {
                val binding = ItemGameDetailStrategyBinding.inflate(parent.layoutInflaterOf(), parent, false)
                ItemViewHolder(binding)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getOrNull returns nothing for an out-of-range position, and the holder then stays as
            // it was.
            val item = dataList.getOrNull(position) ?: return
            val newsEntity = item.linkArticle
            val communityArticle = item.linkCommunityArticle

            if (holder is ItemViewHolder) {
                with(holder.binding) {
                    // Gives 16dp before the first card and after the last, and 8dp between cards.
                    // With three cards, position 0 gets left 16, position 1 gets left 8, and
                    // position 2 gets left 8 and right 16. A single card gets 16 on both sides.
                    root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = if (position == 0) {
                            // 列表第一项
                            16f.dpToPxFloat().toInt()
                        } else {
                            8f.dpToPxFloat().toInt()
                        }
                        rightMargin = if (position == (itemCount - 1)) {
                            16f.dpToPxFloat().toInt()
                        } else {
                            0
                        }
                    }

                    // Background and text colours are set again on every bind, so a recycled
                    // holder always shows the same styling.
                    root.background = R.drawable.bg_shape_f8_radius_8.getDrawableWithContext(context)
                    titleTv.setTextColor(R.color.text_primary.getColorWithContext(context))
                    contentTv.setTextColor(R.color.text_tertiary.getColorWithContext(context))
                    timeTv.setTextColor(R.color.text_tertiary.getColorWithContext(context))

                    // The news and community-article branches are independent. If an item has
                    // both, the community block runs second and its text and click listener
                    // replace the news ones.
                    if (newsEntity != null) {
                        titleTv.text = newsEntity.title ?: ""
                        contentTv.text = newsEntity.intro ?: ""
                        // Items published today show "今天"; otherwise TimeUtils formats publishOn.
                        timeTv.text = if (TimeUtils.isToday(newsEntity.publishOn)) {
                            "今天"
                        } else {
                            TimeUtils.formatTime(newsEntity.publishOn)
                        }
                        root.setOnClickListener {
                            onNewsItemClick(newsEntity, position, it)
                        }
                    }
                    if (communityArticle != null) {
                        titleTv.text = communityArticle.title
                        contentTv.text = communityArticle.content3
                        // A missing time or create value falls back to 0L before the today check
                        // and formatting.
                        timeTv.text = if (TimeUtils.isToday(communityArticle.time?.create ?: 0L)) {
                            "今天"
                        } else {
                            TimeUtils.formatTime(communityArticle.time?.create ?: 0L)
                        }
                        root.setOnClickListener {
                            onArticleItemClick(communityArticle, it)
                        }
                    }
                }
            }
            // The pinned layout fills content only from linkArticle. A pinned item carrying only a
            // community article keeps its colours but gets no text, image or click listener from
            // this bind.
            if (holder is FixedTopViewHolder) {
                with(holder.binding) {
                    root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = if (position == 0) {
                            // 列表第一项
                            16f.dpToPxFloat().toInt()
                        } else {
                            8f.dpToPxFloat().toInt()
                        }
                        rightMargin = if (position == (itemCount - 1)) {
                            16f.dpToPxFloat().toInt()
                        } else {
                            0
                        }
                    }

                    root.setCardBackgroundColor(R.color.ui_container_1.getColorWithContext(context))
                    titleTv.setTextColor(R.color.text_primary.getColorWithContext(context))
                    descTv.setTextColor(R.color.text_tertiary.getColorWithContext(context))

                    if (newsEntity != null) {
                        ImageUtils.displayImage(backgroundIv, newsEntity.thumb)
                        titleTv.text = newsEntity.title ?: ""
                        // The pinned card's description shows the news type, not its intro.
                        descTv.text = newsEntity.type ?: ""
                        root.setOnClickListener {
                            onNewsCardClick(newsEntity, position, it)
                        }
                    }
                }
            }
        }

        // 新手攻略点击
        private fun onNewsItemClick(newsEntity: NewsEntity, position: Int, it: View?) {
            // Navigation and visit reporting happen first; the strategy-module event follows.
            openNewsDetail(newsEntity, position)
            // The event passes the item title and a one-based position (position 0 is sent as 1),
            // along with the article id and title.
            SensorsBridge.trackStrategyModuleClick(
                gameId, gameName,
                gameType, "组件内容", moduleType,
                data?.linkGameGuide?.name, sequence,
                newsEntity.title, position + 1, "article",
                newsEntity.id, newsEntity.title, buttonText
            )
        }

        // 置顶攻略卡片点击
        private fun onNewsCardClick(newsEntity: NewsEntity, position: Int, it: View?) {
            openNewsDetail(newsEntity, position)
            // Unlike the list-item click, the pinned-card event sends null in place of the content
            // title and position.
            SensorsBridge.trackStrategyModuleClick(
                gameId, gameName,
                gameType, "组件内容", moduleType,
                data?.linkGameGuide?.name, sequence,
                null, null,
                "article", newsEntity.id,
                newsEntity.title, buttonText
            )
        }

        // 社区文章点击
        private fun onArticleItemClick(communityArticle: ArticleEntity, it: View?) {
            // Community articles open through GameRouter with the community and article id, not
            // through NewsDetailActivity.
            GameRouter.openCommunityArticle(context, communityArticle.community, communityArticle.id, viewModel.source, "游戏详情-游戏攻略")
            // The event is tagged "community_article" so it can be told apart from news clicks.
            SensorsBridge.trackStrategyModuleClick(
                gameId, gameName,
                gameType, "组件内容", moduleType,
                data?.linkGameGuide?.name, sequence,
                null, null,
                "community_article", communityArticle.id,
                communityArticle.title, buttonText
            )
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Indexes dataList directly, so the position must be valid here, unlike the guarded lookup
         * in onBindViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            val isFixedTop = dataList[position].isFixedTop
            return if (isFixedTop) {
                VIEW_TYPE_FIXED_TOP
            } else {
                VIEW_TYPE_ITEM
            }
        }

        /**
         * Called by both news click handlers. It logs the click, reports the visit by article id,
         * and opens the news detail page. The source string carries a one-based index: pos 2
         * produces 列表[3].
         */
        fun openNewsDetail(newsEntity: NewsEntity, pos: Int) {
            EventTracker.trackClickItem(context, "新手攻略", "游戏详情", newsEntity.title)
            ArticleUiUtils.reportArticleVisit(newsEntity.id)
            context.startActivity(NewsDetailActivity.newIntent(context, newsEntity.id, "${viewModel.source}+(游戏详情[${viewModel.gameEntity?.name}]:新手攻略-列表[${pos + 1}])"))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(data: GameDetailData) {
        // The base class binds first, so shared state is in place before this section reads it.
        super.bindData(data)
        // With no strategy group, the method returns after the base bind and leaves the header and
        // list untouched.
        val linkGameGuide = data.linkGameGuide ?: return
        binding.titleTv.setTextColor(R.color.text_primary.getColorWithContext(context))
        binding.moreTv.setTextColor(R.color.text_theme.getColorWithContext(context))
        binding.moreTv.setCompoundDrawablesBounds(R.drawable.ic_auxiliary_arrow_right_text_theme_12.getDrawableWithContext(context))
        binding.titleTv.text = linkGameGuide.name
        // rightTop selects the header action. "link" always shows "攻略专区". "more" shows "更多" only
        // when there are enough entries. Any other value leaves moreTv as it was.
        if (linkGameGuide.rightTop == "link") {
            binding.moreTv.text = "攻略专区"
            binding.moreTv.isVisible = true
            binding.moreTv.setOnClickListener {
                onMoreLinkClick(linkGameGuide, it)
            }
        } else if (linkGameGuide.rightTop == "more") {
            binding.moreTv.text = "更多"
            // Only linkGameGuide.data is counted, not articleTop. Two regular entries hide the
            // button; three show it.
            binding.moreTv.setVisibleIf(linkGameGuide.data.size >= 3)
            binding.moreTv.setOnClickListener {
                onMoreClick(linkGameGuide, it)
            }
        }
        val adapter = binding.recyclerView.adapter

        // On a rebind, the existing adapter re-runs binding for the items it already holds, and no
        // new list is built.
        if (adapter is StrategyItemAdapter) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        } else {
            binding.recyclerView.apply {
                // Nested scrolling is switched off for the horizontal list.
                isNestedScrollingEnabled = false
                (this.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(this@GameDetailStrategyItemViewHolder.context, LinearLayoutManager.HORIZONTAL, false)
                // Pinned articles are wrapped as "article" entries with isFixedTop set and placed
                // ahead of the regular data. For example, two pinned and three regular entries
                // give five items, with positions 0 and 1 using the pinned layout. With no pinned
                // articles, data is used as it is.
                val arrayList = if (linkGameGuide.articleTop.isNotEmpty()) {
                    val topList = linkGameGuide.articleTop.map { GameDetailStrategy.StrategyData("article", it, isFixedTop = true) }
                    val r = arrayListOf<GameDetailStrategy.StrategyData>()
                    r.addAll(topList)
                    r.addAll(linkGameGuide.data)
                    r
                } else {
                    linkGameGuide.data
                }
                this.adapter = StrategyItemAdapter(arrayList)
            }
        }
    }

    private fun onMoreLinkClick(linkGameGuide: GameDetailStrategy, it: View?) {
        // Looks in the already-loaded tab list for a "zone" tab. If one exists, the view model
        // dispatches to it; otherwise it only sets the "func_zone" selected flag.
        val zone = viewModel.gameTabsLive.value?.data?.firstOrNull { it.type == "zone" }
        if (zone != null) {
            viewModel.dispatchLinkType("zone")
        } else {
            viewModel.setSelectedFlag("func_zone")
        }
        // Right-top events carry the group name and send null for every content-specific field.
        SensorsBridge.trackStrategyModuleClick(
            gameId, gameName,
            gameType, "右上角", moduleType,
            linkGameGuide.name, sequence,
            null, null,
            null, null,
            null, buttonText
        )
    }

    // 右上角更多点击
    private fun onMoreClick(linkGameGuide: GameDetailStrategy, it: View?) {
        // Opens the full news list for this game, using the game name and id from the view model
        // and a source string ending in 新手攻略-全部.
        context.startActivity(
            GameNewsActivity.getIntent(
                context,
                viewModel.gameEntity?.name,
                viewModel.gameEntity?.id,
                "${viewModel.source}+(游戏详情[${viewModel.gameEntity?.name}]:新手攻略-全部)"
            )
        )
        SensorsBridge.trackStrategyModuleClick(
            gameId, gameName,
            gameType, "右上角", moduleType,
            linkGameGuide.name, sequence,
            null, null,
            null, null,
            null, buttonText
        )
    }

    /**
     * These are the two view types returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        const val VIEW_TYPE_FIXED_TOP = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
