/*
 * Shows the game detail benefits list, with one row for each ZoneContentEntity in zoneContents.
 * getItemViewType picks a row type from whichever content field of the entry is non-null,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder sends each holder class to
 * its bind method. News, tools and answer rows each hold an inner RecyclerView with its own
 * adapter, built from that entry's list. Answer binding shares state outside the row: a preference
 * flag for the hint, answerAdapter, and the view model's community.
 */
package com.gh.gamecenter.gamedetail.fuli

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameNewsActivity
import com.gh.gamecenter.adapter.viewholder.GameDetailNoticeViewHolder
import com.gh.gamecenter.common.entity.SimpleGameEntity
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setBackgroundColorRes
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.GameGalleryListBinding
import com.gh.gamecenter.databinding.GamedetailItemAnswerBinding
import com.gh.gamecenter.databinding.GamedetailItemNoticeBinding
import com.gh.gamecenter.feature.entity.ZoneContentEntity
import com.gh.gamecenter.gamedetail.fuli.answer.GameDetailAnswerAdapter
import com.gh.gamecenter.gamedetail.fuli.answer.GameDetailAnswerViewHolder
import com.gh.gamecenter.gamedetail.fuli.tools.GameDetailToolsAdapter
import com.gh.gamecenter.newsdetail.NewsDetailActivity
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R
import suggest.SuggestHelper
import ma.SearchLogFormatter
import app.analytics.EventTracker
import helper.AnalyticsTracker
import app.analytics.GameRouter

/**
 * viewModel may be null for most rows, where game fields fall back to null or empty strings, but
 * bindAnswer dereferences it with !!, so answer rows need a non-null view model.
 */
class FuLiAdapter(context: Context, private val viewModel: FuLiViewModel?, private val mEntrance: String) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Default shared preferences for this context; they hold only the answer hint flag here.
     */
    private var preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Read in bindAnswer with a default of true, and written false when the answer entry is
     * tapped.
     */
    private val answerHintKey = "game_detail_answer_hint"

    /**
     * Backing list for every row; null or empty gives zero rows, and after replacing it the
     * RecyclerView has to be notified.
     */
    var zoneContents: List<ZoneContentEntity>? = null
    /**
     * Replaced on every answer bind, so it points at the adapter of the answer row bound most
     * recently.
     */
    var answerAdapter: GameDetailAnswerAdapter? = null

    /**
     * News and toolkit rows inflate the same gallery layout but use separate holder classes, so
     * onBindViewHolder can tell them apart by type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NOTICE -> {
                val itemView = inflater.inflate(com.gh.gamecenter.R.layout.gamedetail_item_notice, parent, false)
                GameDetailNoticeViewHolder(GamedetailItemNoticeBinding.bind(itemView))
            }
            TYPE_FOOTER -> {
                val view = inflater.inflate(com.gh.gamecenter.common.R.layout.item_footer_loading, parent, false)
                FooterViewHolder(view)
            }
            TYPE_NEWS -> GameNewsGalleryViewHolder(GameGalleryListBinding.inflate(parent.getLayoutInflater(), parent, false))
            TYPE_TOOLKIT -> GameToolkitGalleryViewHolder(GameGalleryListBinding.inflate(parent.getLayoutInflater(), parent, false))
            TYPE_ANSWER -> {
                val itemView = inflater.inflate(com.gh.gamecenter.R.layout.gamedetail_item_answer, parent, false)
                GameDetailAnswerViewHolder(GamedetailItemAnswerBinding.bind(itemView))
            }
            else -> throw IllegalAccessException("Contains unreachable view type.")
        }
    }

    override fun getItemCount(): Int {
        return if (zoneContents.isNullOrEmpty()) {
            0
        } else {
            zoneContents!!.size
        }
    }

    /**
     * Fields are checked in a fixed order and the first non-null one wins, e.g. an entry with both
     * news and tools becomes TYPE_NEWS and its tools are never shown; zoneContents!! holds because
     * the count is zero when the list is null.
     */
    override fun getItemViewType(position: Int): Int {
        val type = zoneContents!![position]
        if (type.notices != null) {
            return TYPE_NOTICE
        }
        if (type.news != null) {
            return TYPE_NEWS
        }
        if (type.tools != null) {
            return TYPE_TOOLKIT
        }
        if (type.answers != null) {
            return TYPE_ANSWER
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameDetailNoticeViewHolder -> bindNotice(holder.binding, position)
            is GameNewsGalleryViewHolder -> bindNews(holder, position)
            is GameToolkitGalleryViewHolder -> bindToolkit(holder, position)
            is GameDetailAnswerViewHolder -> bindAnswer(holder, position)
            is FooterViewHolder -> {
                // The footer hides its spinner, shows the suggestion hint, and on tap opens the
                // suggestion flow for this game, passing empty strings for id, name or icon that
                // are missing.
                holder.loadingBar.visibility = View.GONE
                holder.hintView.setText(com.gh.gamecenter.R.string.game_suggestion_hint)
                holder.resetPadding()
                holder.itemView.setOnClickListener {
                    SuggestHelper.startSuggestion(mContext, SuggestType.GAME, "game",
                            null, SimpleGameEntity(viewModel?.game?.id
                            ?: "", viewModel?.game?.name
                            ?: "", viewModel?.game?.icon
                            ?: ""))
                }
            }
        }
    }

    class GameToolkitGalleryViewHolder(var binding: GameGalleryListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * tools!! relies on getItemViewType having picked TYPE_TOOLKIT only for entries whose tools
     * are non-null.
     */
    fun bindToolkit(holder: GameToolkitGalleryViewHolder, position: Int) {
        val tools = zoneContents!![position].tools!!
        with(holder.binding.galleryRv) {
            // With nested scrolling off, the inner list moves with the outer list instead of
            // taking scroll gestures itself.
            isNestedScrollingEnabled = false
            // The tools adapter is built anew on every bind of this holder, so it always holds the
            // list of the entry being bound.
            run {
                layoutManager = LinearLayoutManager(mContext)
                adapter = GameDetailToolsAdapter(mContext, viewModel?.game?.name, tools).apply {
                    setBackgroundRes(R.color.transparent)
                }
            }
        }
        with(holder.binding) {
            // The toolkit row has a fixed title and never shows the "more" link.
            titleTv.text = "游戏工具"
            moreTv.visibility = View.GONE
        }
    }

    class GameNewsGalleryViewHolder(var binding: GameGalleryListBinding) : RecyclerView.ViewHolder(binding.root)

    fun bindNews(holder: GameNewsGalleryViewHolder, position: Int) {
        holder.binding.galleryRv.isNestedScrollingEnabled = false
        val news = zoneContents!![position].news!!
        /**
         * Both branches install a new GameNewsAdapter; the null check only decides whether a
         * layout manager still has to be set up on first bind.
         */
        val adapter = holder.binding.galleryRv.adapter
        /**
         * A recycled holder keeps its layout manager and gets a new GameNewsAdapter holding the
         * news of the entry being bound.
         */
        if (adapter == null) {
            with(holder.binding.galleryRv) {
                layoutManager = LinearLayoutManager(mContext)
                this.adapter = GameNewsAdapter(mContext, news, viewModel, mEntrance)
            }
        } else {
            holder.binding.galleryRv.adapter = GameNewsAdapter(mContext, news, viewModel, mEntrance)
        }

        with(holder.binding) {
            titleTv.text = "新手攻略"
            // Visibility of the "more" link depends on whether there are fewer than three news
            // items, e.g. two items pass true and four pass false.
            setViewGoneOrVisible(moreTv, news.size < 3)

            // The tap is logged first, then the full news list opens with an entrance path made of
            // mEntrance plus this game's name.
            moreTv.setOnClickListener {
                EventTracker.trackClickItem(mContext, "新手攻略-全部",
                        "游戏详情",
                        viewModel?.game?.name)
                mContext.startActivity(GameNewsActivity.getIntent(mContext,
                        viewModel?.game?.name, viewModel?.game?.id,
                        "$mEntrance+(游戏详情[${viewModel?.game?.name}]:新手攻略-全部)"))
            }
        }
    }

    fun bindAnswer(holder: GameDetailAnswerViewHolder, position: Int) {
        with(holder.binding) {
            // The hint stays visible until the answer entry has been tapped once
            if (preferences.getBoolean(answerHintKey, true)) {
                holder.binding.answerItemHint.visibility = View.VISIBLE
            }
            // The row root gets the page background color, the item view is made transparent, and
            // the inner list gets a white rounded shape.
            setBackgroundColorRes(holder.binding.root, com.gh.gamecenter.common.R.color.background)
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
            holder.binding.answerItemList.background = ContextCompat.getDrawable(mContext, com.gh.gamecenter.common.R.drawable.background_shape_white_radius_5)

            holder.binding.answerItemList.layoutManager = LinearLayoutManager(mContext)
            // viewModel!! throws if the adapter was built without a view model, and answers!!
            // relies on the type mapping.
            answerAdapter = GameDetailAnswerAdapter(mContext, viewModel!!, zoneContents!![position].answers!!, mEntrance)
            // The click handler uses the community captured when this row was bound.
            val community = zoneContents!![position].community
            // Each answer bind overwrites the shared view model's community, so it ends up holding
            // the community of the row bound last.
            viewModel.community = community
            holder.binding.answerItemList.adapter = answerAdapter
            holder.binding.answerItemList.isNestedScrollingEnabled = false

            answerEntry.setOnClickListener {
                holder.binding.answerItemHint.visibility = View.GONE
                // apply() writes the flag in the background, so later binds read false and leave
                // the hint as it is.
                preferences.edit().putBoolean(answerHintKey, false).apply()
                AnalyticsTracker.logCommunityEntry("游戏详情-动态-进入问答", community)
                GameRouter.openForumDetail(mContext, community)
            }
        }
    }

    companion object {
        const val TYPE_NOTICE = 1
        const val TYPE_NEWS = 2
        const val TYPE_TOOLKIT = 4
        const val TYPE_FOOTER = 8
        const val TYPE_ANSWER = 7
    }

    /**
     * Uses safe calls, so a missing entry or a null or empty notice list just hides the container.
     */
    fun bindNotice(binding: GamedetailItemNoticeBinding, position: Int) {
        val notices = zoneContents?.get(position)?.notices
        binding.noticeContainer.background = getDrawableByIdWithContext(com.gh.gamecenter.common.R.drawable.background_shape_white_radius_5, mContext)
        if (notices.isNullOrEmpty()) {
            binding.noticeContainer.visibility = View.GONE
        } else {
            // Titles are collected in notice order so that a position in the container matches the
            // same index in notices.
            val titles = arrayListOf<String>()
            notices.forEach {
                it.title.let { t ->
                    titles.add(t)
                }
            }
            binding.noticeContainer.setNotices(titles)
            binding.noticeContainer.setOnClickListener {
                // The index of the shown child goes straight into notices, so the container's
                // children must follow the order of titles.
                val current = binding.noticeContainer.displayedChild
                val entity = notices[current]
                // The entrance path joins mEntrance with the game name to mark the notice source.
                NewsDetailActivity.start(mContext, entity, SearchLogFormatter.join(mEntrance,
                        "游戏详情[",
                        viewModel?.game?.name,
                        "]:公告"))
            }
        }
    }
}
