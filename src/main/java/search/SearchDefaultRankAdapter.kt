/*
 * Shows a configured search rank list as up to 20 numbered rows and turns a row tap into a keyword
 * search, a game click or a link jump, followed by logging. setRankList must run before any bind
 * because mRankList is lateinit; it keeps entries that are not link-enabled or carry a dspGame.
 * onBindViewHolder resolves the icon and name by link type, and its click listener passes them to
 * the companion onRankItemClick, which reads the adapter's view model, context, title and
 * withPosition.
 */
package search

import app.analytics.EventLogUtils
import app.analytics.GameRouter
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.SearchType
import com.gh.gamecenter.databinding.SearchDefaultRankItemBinding
import com.gh.gamecenter.eventbus.EBSearch
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.SettingsEntity.Search.RankList
import com.gh.gamecenter.feature.entity.SettingsEntity.Search.RankList.RankContent
import app.crash.ItemViewHolder
import brataza.GameClickHandler
import keyboard.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.getDrawableRes
import com.gh.gamecenter.common.utils.goneIf
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.ImageUtils
import app.tracking.setVisibleOrHide
import kotlin.math.min

/**
 * withPosition picks which EventLogUtils call a tap makes; mViewModel is only used to drop a
 * searched keyword from history.
 */
class SearchDefaultRankAdapter(
    context: Context,
    private val mViewModel: SearchDefaultViewModel,
    private val withPosition: Boolean
) : BaseRecyclerAdapter<SearchDefaultRankAdapter.ViewHolder>(context) {

    /**
     * 全部数据
     */
    private lateinit var mRankList: RankList

    /**
     * 最多显示 20 条
     */
    private val rankContents = ArrayList<RankContent>()

    override fun getItemCount(): Int {
        // With 25 kept entries 20 rows show; with 5, five do.
        return min(rankContents.size, 20)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val content = rankContents[position]
        holder.binding.run {

            // Null when the entry links no game; it supplies the game-type icon and name and the
            // tracked game fields.
            val entity = content.linkGameValue?.toGameEntity()

            // 显示图标
            iconImage.setVisibleOrHide(!mRankList.isShowIcon) {
                // Game links take the icon only from the linked entity; others fall back from a
                // blank content icon to the dspGame icon, which may be null.
                val iconUrl = if (content.linkValue.type == "game") entity?.icon
                else content.icon.ifBlank { content.dspGame?.icon }
                ImageUtils.display(iconImage, iconUrl)
            }

            // 显示名称
            val name = if (content.linkValue.type == "game") entity?.name
            else content.contentName
                .ifBlank { content.linkValue.text.orEmpty() }
                .ifBlank { content.dspGame?.name }
            // For non-game links the name falls back from contentName to link text to dspGame name
            // when blank; the click handler tracks this same value.
            nameText.text = name

            nameText.requestLayout()

            indexText.run {
                typeface = Typeface.createFromAsset(mContext.assets, "fonts/d_din_bold_only_number.ttf")
                text = (position + 1).toString()
                // Position 0 shows "1" in the first highlight color; positions 3 and up share the
                // tertiary color.
                val textColor = when (position + 1) {
                    1 -> R.color.text_ff5151
                    2 -> R.color.text_f67722
                    3 -> R.color.text_ffbf00
                    else -> R.color.text_tertiary
                }
                setTextColor(getColorWithContext(textColor, context))
            }

            val labelImageRes = when (content.recommendTypeValue) {
                "hot" -> R.drawable.ic_search_hot
                "new" -> R.drawable.ic_search_new
                "update" -> R.drawable.ic_search_update
                "rise", "surge" -> R.drawable.ic_search_rise
                else -> -1
            }
            // -1 marks an unknown or missing type: the image is hidden and no drawable is set.
            labelImage.goneIf(labelImageRes == -1)
            if (labelImageRes != -1)
                labelImage.setImageDrawable(getDrawableRes(labelImageRes))

            root.setOnClickListener {
                onRankItemClick(content, this@SearchDefaultRankAdapter, position, name, entity, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) through
        // reflection, without attaching to parent.
        val binding = SearchDefaultRankItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, parent.layoutInflaterOf(), parent, false) as SearchDefaultRankItemBinding
        return ViewHolder(binding)
    }

    fun setRankList(rankList: RankList) {
        this.mRankList = rankList
        rankContents.clear()
        // Clearing first makes each call replace the data; for example, a link-enabled entry
        // without dspGame is dropped and a non-link entry is kept.
        rankContents.addAll(mRankList.content.filter { !it.isLinkEnabled || it.dspGame != null })
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: SearchDefaultRankItemBinding) : ItemViewHolder<Any>(binding.root)

    companion object {
        private fun onRankItemClick(
            rankContent: RankContent,
            adapter: SearchDefaultRankAdapter,
            index: Int,
            defaultText: String?,
            simpleGameEntity: GameEntity?,
            view: View
        ) {
            val link = rankContent.linkValue
            val game = rankContent.dspGame
            // 用户配置为关键字搜索时
            if (link.type == "game_search") {
                // A game_search entry wins even when dspGame is set: its keyword leaves history
                // and is posted as a rank-type search.
                adapter.mViewModel.removeHistoryItem(link.text.orEmpty())
                EventBus.getDefault().post(EBSearch(SearchType.RANK.value, link.text))
            }
            // 直接搜索到这个游戏
            else if (game != null) {
                GameClickHandler.INSTANCE.onGameClick(adapter.mContext, game, "热门榜单")
            }
            // 与其他情况统一走链接跳转
            else {
                // The link label joins the rank title and content name, so "Hot" and "X" give
                // "Hot-X".
                GameRouter.openLink(adapter.mContext, link, "游戏搜索-搜索榜单", "${adapter.mRankList.title}-${rankContent.contentName}", rankContent.contentId)
            }
            KeyboardUtils.hideSoftInput(adapter.mContext, view.windowToken)

            if (adapter.withPosition) {
                // Search type is filled only for keyword searches; the logged position is
                // one-based.
                val searchType = if (link.type == "game_search") SearchType.RANK.toChinese() else ""
                EventLogUtils.logSearchRankDetailEvent(link.link.orEmpty(), searchType, rankContent.contentName, (index + 1).toString(), link.link.orEmpty(), link.type.orEmpty(), link.text.orEmpty())
            } else {
                EventLogUtils.logSearchRankDetailClick(rankContent.contentName, link.link.orEmpty(), link.type.orEmpty(), link.text.orEmpty())
            }

            val jsonObject = JSONObject()
            try {
                jsonObject.put("text", defaultText)
                jsonObject.put("search_content", link.link)
                jsonObject.put("game_name", simpleGameEntity?.name)
                jsonObject.put("game_id", simpleGameEntity?.id)
                jsonObject.put("list_name", adapter.mRankList.title)
                // Without a linked game, game_name and game_id are null, and org.json put drops
                // keys with null values.
                jsonObject.put("position", index + 1)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            SensorsBridge.trackJsonEvent("SearchListlClick", jsonObject)
        }
    }
}
