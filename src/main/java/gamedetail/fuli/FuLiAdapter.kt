/*
 * Renders a game detail's zone contents as a vertical list: each ZoneContentEntity in zoneContents
 * becomes one row whose type comes from the first non-null field among notice, article, toolkit
 * and answer, checked in that order. getItemViewType picks the type and onCreateViewHolder
 * inflates a matching holder. onBindViewHolder dispatches on the holder's class to a bind helper,
 * which reads the same zoneContents entry. The listener supplies the game's id, name and icon for
 * tracking and navigation, and gets the answer row's community written into it. A
 * shared-preferences flag controls the answer hint across binds.
 */
package gamedetail.fuli

import com.gh.gamecenter.gamedetail.fuli.FuLiViewModel as GameEntityProvider
import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gamedetail.answer.AnswerAdapter
import app.gamedetail.answer.AnswerViewHolder
import app.toolbox2.ToolBoxAdapter
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setBackgroundColorRes
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.common.util.StringUtils
import com.gh.gamecenter.GameNewsActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.SimpleGameEntity
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.databinding.GameGalleryListBinding
import com.gh.gamecenter.databinding.GamedetailItemAnswerBinding
import com.gh.gamecenter.databinding.GamedetailItemNoticeBinding
import com.gh.gamecenter.feature.entity.ZoneContentEntity
import com.gh.gamecenter.newsdetail.NewsDetailActivity
import helper.AnalyticsTracker
import app.analytics.EventTracker
import app.analytics.GameRouter
import com.fenvifen.adapter.BaseRecyclerAdapter
import suggest.SuggestRouter
import viewholder.GamedetailNoticeViewHolder
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView

class FuLiAdapter(context: Context,
                  private val listener: GameEntityProvider?,
                  private val entrance: String) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Read by bindAnswer to decide on the hint, and written when the answer row's "more" link is
     * clicked.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Missing key reads as true, so the answer hint shows until the user taps "more" once.
     */
    private val answerHintKey = "game_detail_answer_hint"

    /**
     * One entry per row. Null or empty gives zero rows; otherwise getItemViewType and the bind
     * helpers index it with !!, so it must stay non-null while rows exist.
     */
    var zoneContents: List<ZoneContentEntity>? = null
    /**
     * Replaced by a new AnswerAdapter on every answer bind, so it refers to the most recently
     * bound answer row.
     */
    var answerAdapter: AnswerAdapter? = null
    /**
     * Dispatch uses the holder's class rather than the view type, which is why news and toolbox
     * rows need distinct holder classes even though they share one binding.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is GamedetailNoticeViewHolder -> {
                val binding = viewHolder.binding
                bindNotice(binding, position)
            }
            is NewsViewHolder -> {
                bindNews(viewHolder, position)
            }
            is ToolBoxViewHolder -> {
                bindToolBox(viewHolder, position)
            }
            is AnswerViewHolder -> {
                bindAnswer(viewHolder, position)
            }
            is ProgressStateView -> {
                // Footer rows hide the spinner and show a suggestion hint; a click reports a game
                // suggestion, using empty strings for any id, name or icon when the listener or
                // its game is null.
                viewHolder.loadingBar.visibility = View.GONE
                viewHolder.hintView.setText(R.string.game_suggestion_hint)
                viewHolder.resetPadding()
                viewHolder.itemView.setOnClickListener {
                    SuggestRouter.reportGameSuggest(mContext, SuggestType.GAME, "game", null,
                            SimpleGameEntity(listener?.game?.id
                                    ?: "", listener?.game?.name
                                    ?: "", listener?.game?.icon ?: "", ""))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_NOTICE -> {
                val itemView = mLayoutInflater.inflate(R.layout.gamedetail_item_notice, parent, false)
                val binding = GamedetailItemNoticeBinding.bind(itemView)
                viewHolder = GamedetailNoticeViewHolder(binding)
            }
            TYPE_NEWS -> {
                // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by
                // reflection; Boolean::class.java is the primitive boolean, matching that
                // signature. attachToParent is false because RecyclerView attaches the row itself.
                val invoke = GameGalleryListBinding::class.java.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, parent.layoutInflaterOf(), parent, false)
                val binding = invoke as GameGalleryListBinding
                viewHolder = NewsViewHolder(binding)
            }
            TYPE_TOOLBOX -> {
                // Toolbox rows reuse the gallery list layout that news rows use.
                val invoke = GameGalleryListBinding::class.java.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, parent.layoutInflaterOf(), parent, false)
                val binding = invoke as GameGalleryListBinding
                viewHolder = ToolBoxViewHolder(binding)
            }
            TYPE_ANSWER -> {
                val inflate = mLayoutInflater.inflate(R.layout.gamedetail_item_answer, parent, false)
                val binding = GamedetailItemAnswerBinding.bind(inflate)
                viewHolder = AnswerViewHolder(binding)
            }
            TYPE_FOOTER -> {
                val inflate = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
                viewHolder = ProgressStateView(inflate)
            }
            else -> {
                // Any view type other than the five constants ends here, including whatever
                // super.getItemViewType returns for an entry with no recognised field.
                throw IllegalAccessException("Contains unreachable view type.")
            }
        }

        return viewHolder
    }

    private fun bindAnswer(viewHolder: AnswerViewHolder, position: Int) {
        val binding = viewHolder.binding

        // 问答的提示内容
        if (preferences.getBoolean(answerHintKey, true)) {
            binding.answerItemHint.visibility = View.VISIBLE
        }

        binding.root.setBackgroundColorRes(R.color.ui_surface)
        viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))

        binding.answerItemList.background = ContextCompat.getDrawable(mContext, R.drawable.background_shape_white_radius_5)

        binding.answerItemList.layoutManager = LinearLayoutManager(mContext)
        // listener and zoneContents must be non-null here, or this throws. answer!! holds because
        // TYPE_ANSWER is chosen only when answer is non-null. After listener!! the compiler treats
        // listener as non-null on the next lines.
        answerAdapter = AnswerAdapter(mContext, listener!!, zoneContents!![position].answer!!, entrance)
        // The click handler uses the community captured when this row was bound.
        val community = zoneContents?.get(position)?.community
        // The listener has a single community slot, so each answer bind overwrites it and the last
        // bound answer row wins.
        listener.community = community
        binding.answerItemList.adapter = answerAdapter
        binding.answerItemList.setNestedScrollingEnabled(false)

        // Clearing the flag makes later binds skip showing the hint; the tracking event and forum
        // route both get this row's community.
        binding.answerItemMore.setOnClickListener {
            binding.answerItemHint.visibility = View.GONE

            // 记录已观看过hint
            preferences.edit().putBoolean(answerHintKey, false).apply()
            AnalyticsTracker.trackEvent("游戏详情-动态-进入问答", community);
            GameRouter.openForumDetail(mContext, community)
        }
    }

    private fun bindNews(viewHolder: NewsViewHolder, position: Int) {
        val newsViewHolder = viewHolder
        val galleryRv = newsViewHolder.binding.galleryRv
        galleryRv.isNestedScrollingEnabled = false
        // article!! holds because TYPE_NEWS is chosen only when article is non-null.
        val entities = zoneContents!![position].article!!
        // A recycled holder keeps its layout manager and gets a new GameNewsAdapter holding this
        // position's articles.
        if (galleryRv.adapter == null) {
            galleryRv.layoutManager = LinearLayoutManager(mContext)
        }
        galleryRv.adapter = GameNewsAdapter(mContext, entities, listener, entrance)

        newsViewHolder.binding.titleTv.text = "新手攻略"
        // The flag passed is true when there are fewer than three articles; for example, two
        // articles give true and five give false.
        newsViewHolder.binding.moreTv.setViewGoneOrVisible(entities.size < 3)
        newsViewHolder.binding.moreTv.setOnClickListener {
            EventTracker.trackClickItem(mContext,"新手攻略-全部","游戏详情", listener?.game?.name);
            // The entrance is extended with a path segment; for example, entrance "A" and game
            // name "B" give "A+(游戏详情[B]:新手攻略-全部)". A null name appears as "null" in the template.
            GameNewsActivity.getIntent(mContext, listener?.game?.name, listener?.game?.id,
                            entrance + "+(游戏详情[${listener?.game?.name}]:新手攻略-全部)")
                .let {
                    mContext.startActivity(it)
                }
        }
    }

    /**
     * A notice row can arrive with an empty list, because the view type checks only that notice is
     * non-null.
     */
    private fun bindNotice(binding: GamedetailItemNoticeBinding, position: Int) {

        val noticeEntities = zoneContents?.get(position)?.notice

        binding.noticeContainer.background = getDrawableWithContext(R.drawable.background_shape_white_radius_5,mContext)
        if (noticeEntities != null && !noticeEntities.isEmpty()) {
            // Titles are added in list order, so a switcher child index maps straight back to
            // noticeEntities; a null title becomes an empty string.
            val list = ArrayList<String>()
            for (noticeEntity in noticeEntities) {
                list.add(noticeEntity.title.orEmpty())
            }
            binding.gamedetailItemNotice.setNoticesAndShow(list)
            binding.gamedetailItemNotice.setOnClickListener {
                // The notice opened is the one the switcher is showing at click time, not one
                // fixed at bind.
                val i = binding.gamedetailItemNotice.displayedChild
                NewsDetailActivity.openNewsDetail(mContext, noticeEntities[i], StringUtils.buildString(entrance, "游戏详情[", listener?.game?.name, "]:公告"))
            }
        } else {
            binding.gamedetailItemNotice.visibility = View.GONE
        }
    }

    private fun bindToolBox(viewHolder: ToolBoxViewHolder, position: Int) {
        // toolkit!! holds because TYPE_TOOLBOX is chosen only when toolkit is non-null and notice
        // and article are null.
        val mTools = zoneContents!![position].toolkit!!
        viewHolder.binding.titleTv.text = "游戏工具"
        viewHolder.binding.moreTv.visibility = View.GONE
        viewHolder.binding.galleryRv.isNestedScrollingEnabled = false
        // The tool adapter is built anew on every bind of this holder, so it always holds the
        // tools of the position being bound.
        if (viewHolder.binding.galleryRv.adapter == null) {
            viewHolder.binding.galleryRv.layoutManager = LinearLayoutManager(mContext)
        }
        val adapter = ToolBoxAdapter(mContext, listener?.game?.name, mTools)
        adapter.setItemBackgroundRes(R.color.transparent)
        viewHolder.binding.galleryRv.adapter = adapter
    }

    override fun getItemCount(): Int {
        // Same result as zoneContents?.size ?: 0.
        return if (zoneContents == null || zoneContents!!.isEmpty()) {
            0
        } else zoneContents!!.size
    }

    /**
     * The order of checks sets precedence: an entry with both notice and article renders only as a
     * notice row. An entry with none of the four fields falls back to the base adapter's type.
     */
    override fun getItemViewType(position: Int): Int {
        val zoneContentEntity = zoneContents!![position]
        when {
            zoneContentEntity.notice != null -> {
                return TYPE_NOTICE
            }
            zoneContentEntity.article != null -> {
                return TYPE_NEWS
            }
            zoneContentEntity.toolkit != null -> {
                return TYPE_TOOLBOX
            }
            zoneContentEntity.answer != null -> {
                return TYPE_ANSWER
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * Both holders wrap the same binding type; the separate classes exist only so that
     * onBindViewHolder can tell them apart.
     */
    private class NewsViewHolder(var binding: GameGalleryListBinding) : RecyclerView.ViewHolder(binding.root)

    private class ToolBoxViewHolder(var binding: GameGalleryListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * These values serve only as view type keys and need only be distinct from one another.
     */
    companion object {

        private const val TYPE_NOTICE = 1
        private const val TYPE_NEWS = 2
        private const val TYPE_TOOLBOX = 4
        private const val TYPE_ANSWER = 7
        private const val TYPE_FOOTER = 8
    }
}
