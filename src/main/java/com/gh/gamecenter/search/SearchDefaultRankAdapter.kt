/*
 * Shows up to 20 entries of one search rank list as numbered rows and turns a tap on a row into
 * either a new keyword search or a routed link. Each bind derives the row's icon, name, order
 * number colour and tag badge from the rank entry, its optional game and the list-wide hideIcon
 * flag. A tap saves keyword searches to history through the view model, hides the keyboard, then
 * reports the click twice: once through LogTracker (which call depends on trackEvent) and once as
 * a JSON payload to AnalyticsTracker.
 */
package com.gh.gamecenter.search

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import com.gh.gamecenter.SearchType
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.getColorById
import com.gh.gamecenter.common.utils.getDrawableById
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setImageUrlOrHide
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.SearchDefaultRankItemBinding
import com.gh.gamecenter.eventbus.EBSearch
import com.gh.gamecenter.feature.entity.SettingsEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.GameRouter
import helper.LogTracker
import keyboard.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import helper.AnalyticsTracker
import kotlin.math.min

/**
 * Reads from mRankList by adapter position, so the list must not shrink while rows are shown;
 * trackEvent picks the LogTracker call made on each tap.
 */
class SearchDefaultRankAdapter(context: Context,
                               private val mViewModel: SearchDefaultViewModel,
                               private val mRankList: SettingsEntity.Search.RankList,
                               private val trackEvent: Boolean) : BaseRecyclerAdapter<SearchDefaultRankAdapter.SearchDefaultRankItemViewHolder>(context) {

    // 20 榜单数量限制
    override fun getItemCount() = min(mRankList.rankContent.size, 20)

    /**
     * Binds every field on each call, so a recycled row keeps nothing from the entry it showed
     * before.
     */
    override fun onBindViewHolder(holder: SearchDefaultRankItemViewHolder, position: Int) {
        val rankContent = mRankList.rankContent[position]
        holder.binding.run {
            val game = rankContent.game?.toGameEntity()
            icon.setVisibilityWithCallback(!mRankList.hideIcon) {
                // Game links take the icon from the converted game entity; every other link type
                // uses the entry's own imageUrl.
                val url = if (rankContent.link?.type == "game") game?.iconUrl else rankContent.imageUrl
                icon.setImageUrlOrHide(url)
            }

            // The shown name falls back in order: game name for "game" links, else the title, else
            // the link keyword when the title is blank (e.g. title "" with keyword "abc" shows
            // "abc").
            val name = if (rankContent.link?.type == "game") {
                game?.name
            } else {
                if (rankContent.title.isBlank()) {
                    rankContent.link?.keyword
                } else {
                    rankContent.title
                }
            }
            tvName.text = name
            tvName.requestLayout()

            // The typeface is loaded from assets again on every bind.
            tvOrder.typeface = Typeface.createFromAsset(mContext.assets, "fonts/d_din_bold_only_number.ttf")
            tvOrder.text = "${position + 1}"

            // Order numbers are 1-based, so position 0 shows "1"; the first three ranks each get
            // their own colour and every later rank shares one.
            tvOrder.setTextColor(when (position + 1) {
                1 -> R.color.text_ff5151.getColorById()
                2 -> R.color.text_f67722.getColorById()
                3 -> R.color.text_ffbf00.getColorById()
                else -> R.color.text_e8eaeb.getColorById()
            })

            // "rise" and "surge" share a badge; any other or missing tag maps to -1, meaning no
            // badge.
            val iconResId = when (rankContent.tag) {
                "rise", "surge" -> com.gh.gamecenter.R.drawable.ic_search_rise
                "hot" -> com.gh.gamecenter.R.drawable.ic_search_hot
                "new" -> com.gh.gamecenter.R.drawable.ic_search_new
                "update" -> com.gh.gamecenter.R.drawable.ic_search_update
                else -> -1
            }
            labelIv.setViewGoneOrVisible(iconResId == -1)
            // The drawable is set only when a badge exists, since -1 is not a resource id.
            if (iconResId != -1) labelIv.setImageDrawable(iconResId.getDrawableById())

            root.setOnClickListener {
                rankContent.link.let {
                    // 走关键字搜索的话要记录到历史数据里面
                    if (it?.type == "game_search") {
                        // A missing keyword is saved to history as an empty string and still
                        // posted as the search text.
                        mViewModel.addHistory(it.keyword ?: "")
                        // 这里单独处理-关键字搜索的跳转其实是会触发一次新的搜索
                        EventBus.getDefault().post(EBSearch(SearchType.RANK.value, it.keyword))
                    } else {
                        // 其他类型的话统一跳转路由
                        GameRouter.openLink(mContext, it, "游戏搜索-搜索榜单",
                                "${mRankList.name}-${rankContent.title}", rankContent.id)
                    }
                    // Runs after both branches, so the keyboard is hidden whichever way the tap is
                    // handled.
                    KeyboardUtils.hideKeyboard(mContext, root.windowToken)
                    // 埋点上报
                    val bundleType = if (it?.type == "game_search") SearchType.RANK.toChinese() else ""
                    // With trackEvent set, the rank position and a type label ("" for non-keyword
                    // links) are logged; otherwise only title and link fields are.
                    if (trackEvent) {
                        LogTracker.trackSearchRankClick(it?.name ?: "",
                                bundleType, rankContent.title, "${position + 1}",
                                it?.name ?: "", it?.type ?: "", it?.keyword ?: "")
                    } else {
                        LogTracker.trackClick(rankContent.title, it?.name ?: "",
                                it?.type ?: "", it?.keyword ?: "")
                    }
                    // 新埋点上报
                    val result = JSONObject().apply {
                        // A JSONException only stops the remaining puts; the event below is still
                        // sent with the fields added so far.
                        try {
                            put("text", name)
                            put("search_content", it?.name)
                            put("game_name", game?.name)
                            put("game_id", game?.id)
                            put("list_name", mRankList.name)
                            put("position", position + 1)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }


                    }
                    // Sent on every tap, after the LogTracker call, whatever the link type.
                    AnalyticsTracker.trackEvent("SearchListlClick", result)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchDefaultRankItemViewHolder {
        return SearchDefaultRankItemViewHolder(SearchDefaultRankItemBinding.inflate(getLayoutInflater(parent), parent, false))
    }

    /**
     * Only holds the generated binding; all binding work is done in onBindViewHolder.
     */
    inner class SearchDefaultRankItemViewHolder(val binding: SearchDefaultRankItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
