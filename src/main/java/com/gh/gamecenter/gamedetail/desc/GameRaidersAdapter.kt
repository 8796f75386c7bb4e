/*
 * Binds game guide articles into a RecyclerView using two card layouts. getItemViewType picks the
 * thumbnail layout for articles whose priority is Int.MAX_VALUE and the text layout for all
 * others, and onCreateViewHolder inflates the matching binding. onBindViewHolder sets edge
 * margins, fills the card and wires its click. Text cards go through openNewsDetail to the news
 * detail screen, and thumbnail cards open the article link through GameRouter.
 */
package com.gh.gamecenter.gamedetail.desc

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dimenToPx
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.setDrawableBackground
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toPx
import com.gh.gamecenter.databinding.ItemGameRaidersBinding
import com.gh.gamecenter.databinding.ItemGameRaidersFixedTopBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.NewsEntity
import com.gh.gamecenter.newsdetail.NewsDetailActivity
import app.analytics.GameRouter
import helper.CommentTimeFormatter
import helper.EventHelper
import helper.LogUtils
import tools.ServerTimeUtils
import com.gh.common.util.ImageLoader

class GameRaidersAdapter(
    val context: Context,
    val articles: ArrayList<NewsEntity>,
    val mEntrance: String,
    val game: GameEntity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved lazily on first use, and used as the outer margin of the first and last cards.
     */
    val horizontalPadding by lazy { dimenToPx(R.dimen.game_detail_item_horizontal_padding) }

    companion object {
        const val TYPE_NORMAL = 123

        const val TYPE_FIXED_TOP = 124
    }

    class RaidersViewHolder(var binding: ItemGameRaidersBinding) : RecyclerView.ViewHolder(binding.root)

    class RaidersFixedTopViewHolder(var binding: ItemGameRaidersFixedTopBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        /**
         * A priority of Int.MAX_VALUE is the only marker for the fixed-top layout, so any other
         * value, including zero or negative, gets the normal layout.
         */
        return if (articles[position].priority == Int.MAX_VALUE) TYPE_FIXED_TOP else TYPE_NORMAL
    }

    override fun getItemCount() = articles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Margins are reassigned on every bind so a recycled view never keeps the margins of its
        // previous position. With three articles, position 0 gets horizontalPadding and 0,
        // position 1 gets 8dp and 0, and position 2 gets 8dp and horizontalPadding. A single
        // article gets horizontalPadding on both sides.
        holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            leftMargin = if (position == 0) horizontalPadding else toPx(8f)
            rightMargin = if (position == itemCount - 1) horizontalPadding else toPx(0f)
        }

        if (holder is RaidersViewHolder) {
            val data = articles[position]
            holder.binding.root.setDrawableBackground(R.drawable.background_shape_white_radius_5)
            holder.binding.titleTv.setTextColor(toColor(R.color.text_primary, context))
            holder.binding.summaryTv.setTextColor(toColor(R.color.text_tertiary, context))
            holder.binding.timeTv.setTextColor(toColor(R.color.text_tertiary, context))
            holder.binding.divider.setBackgroundColor(toColor(R.color.ui_divider, context))

            holder.binding.titleTv.text = data.title.orEmpty()
            holder.binding.summaryTv.text = data.summary.orEmpty()
            // Publish times from the same day show a fixed label instead of a formatted date.
            holder.binding.timeTv.text = if (ServerTimeUtils.isToday(data.publishTime)) "今天" else ServerTimeUtils.formatDate(data.publishTime)

            holder.itemView.setOnClickListener {
                openNewsDetail(data, position)
            }

        } else if (holder is RaidersFixedTopViewHolder) {
            val data = articles[position]
            holder.binding.root.setDrawableBackground(R.drawable.background_shape_white_radius_5)

            holder.binding.titleTv.setTextColor(toColor(R.color.text_primary, context))
            holder.binding.subtitleTv.setTextColor(toColor(R.color.text_tertiary, context))

            holder.binding.titleTv.text = data.title.orEmpty()
            ImageLoader.display(holder.binding.thumbnailIv, data.thumbnail)
            holder.binding.subtitleTv.text = data.subtitle

            holder.itemView.setOnClickListener {
                LogUtils.logRaidersClick(game?.id, game?.name, data.link)
                // If the first openLink call, which passes the guide entrance label, returns
                // false, a second call is made with the link alone. A null link is passed as an
                // empty string both times.
                if (!GameRouter.openLink(context, data.link ?: "", "新手攻略")) {
                    GameRouter.openLink(context, data.link ?: "")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_NORMAL) {
            // Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) by reflection
            // with attachToParent set to false, and the cast throws if the result is not an
            // ItemGameRaidersBinding.
            val binding = ItemGameRaidersBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, parent.layoutInflater(), parent, false) as ItemGameRaidersBinding

            RaidersViewHolder(binding)
        } else {
            RaidersFixedTopViewHolder(ItemGameRaidersFixedTopBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }

    /**
     * Logs a click event with the title and marks the article id as read. It then opens news
     * detail with an entrance path holding the game name and the 1-based position, so position 0
     * yields list index 1.
     */
    fun openNewsDetail(data: NewsEntity, position: Int) {
        EventHelper.onEvent(context, "新手攻略", "游戏详情", data.title)

        val exposureSource = "${game?.name}+${data.title}"

        CommentTimeFormatter.markRead(data.id)

        NewsDetailActivity.startNewsDetail(context, data, "$mEntrance+(游戏详情[${game?.name}]:新手攻略-列表[${position + 1}])")
    }
}
