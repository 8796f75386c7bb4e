/*
 * Fills the mini-game search page's default ranking with at most ten rows from a rank list
 * supplied by settings. Each row shows a 1-based index, with its own colours for the top three.
 * The name and icon come from the linked game when the entry's link type is "game", and from the
 * entry itself otherwise. A play count is bound through MiniGameHelper using a tracking entity
 * built from the entry's id and title. A click on the row or its play container logs the click,
 * opens the entry's link through GameRouter with a source built from the list and entry titles,
 * and hides the soft keyboard.
 */
package com.gh.gamecenter.minigame

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.getColorById
import com.gh.gamecenter.common.utils.layoutInflater
import app.extensions.loadImage
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.SearchDefaultRankItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.SettingsEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import minigame.MiniGameHelper
import keyboard.KeyboardUtils
import app.analytics.GameRouter

class MiniGameSearchDefaultRankAdapter(context: Context, private val mRankList: SettingsEntity.Search.RankList) :
    BaseRecyclerAdapter<MiniGameSearchDefaultRankAdapter.MiniGameSearchDefaultRankItemViewHolder>(context) {

    override fun onBindViewHolder(holder: MiniGameSearchDefaultRankItemViewHolder, position: Int) {
        // The content list is indexed directly; getItemCount caps positions at 10, so they stay
        // within the list.
        val rank = mRankList.content[position]
        val binding = holder.binding

        val game = rank.linkGameValue
        val gameEntity = game?.toGameEntity()
        binding.iconImage.setVisibilityWithCallback(!mRankList.isShowIcon) {
            // Game links use the icon of the converted game entity, which is null when
            // linkGameValue is null; other links use the entry's own icon.
            binding.iconImage.loadImage(if (rank.linkValue.type == "game") gameEntity?.icon else rank.icon)
        }
        // Game links show the game's name; other links show titleValue, or linkValue.text when the
        // title is blank, so a title of " " with link text "A" shows "A".
        binding.nameText.text = if (rank.linkValue.type == "game") {
            gameEntity?.name
        } else {
            if (rank.titleValue.isBlank()) rank.linkValue.text else rank.titleValue
        }
        // The typeface is created from assets again on every bind.
        binding.indexText.typeface = Typeface.createFromAsset(mContext.assets, "fonts/d_din_bold_only_number.ttf")
        // Positions are 0-based but the index is 1-based: position 0 shows "1".
        binding.indexText.text = (position + 1).toString()
        binding.indexText.setTextColor(
            getColorById(
                when (position + 1) {
                    1 -> R.color.text_ff5151
                    2 -> R.color.text_f67722
                    3 -> R.color.text_ffbf00
                    else -> 2131100642
                }
            )
        )
        binding.labelImage.visibility = View.GONE
        // This entity carries only contentId and titleValue, not the linked game, and is used for
        // both the play count and the click log.
        val trackGame = GameEntity(rank.contentId, rank.titleValue)
        holder.binding.playCountText.visibility = View.VISIBLE
        MiniGameHelper.bindPlayCount(holder.binding.playCountText, trackGame)
        holder.binding.playContainer.visibility = View.VISIBLE
        // One listener is shared by the container and the row, so tapping either does the same
        // thing.
        with(View.OnClickListener { view ->
            MiniGameHelper.logClick(trackGame, position, null, null, "搜索榜单", null, null, null)
            GameRouter.openLink(mContext, rank.linkValue, "小游戏搜索-搜索榜单", "${mRankList.title}-${rank.titleValue}", rank.contentId)
            KeyboardUtils.hideKeyboard(mContext, view.windowToken)
        }) {
            holder.binding.playContainer.setOnClickListener(this)
            holder.binding.root.setOnClickListener(this)
        }
    }

    override fun getItemCount(): Int {
        // The list is capped at ten rows: 15 entries give 10, 4 give 4, and an empty list gives 0.
        return 10.coerceAtMost(mRankList.content.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniGameSearchDefaultRankItemViewHolder {
        // The binding's static inflate method is called by reflection, with false so RecyclerView
        // attaches the row.
        return MiniGameSearchDefaultRankItemViewHolder(
            SearchDefaultRankItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, parent.layoutInflater, parent, false) as SearchDefaultRankItemBinding
        )
    }

    inner class MiniGameSearchDefaultRankItemViewHolder(val binding: SearchDefaultRankItemBinding) :
        BaseRecyclerViewHolder<Any>(binding.root)
}
