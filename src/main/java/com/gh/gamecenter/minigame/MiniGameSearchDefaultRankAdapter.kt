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
import dsp.DspTracker
import keyboard.KeyboardUtils
import app.analytics.GameRouter

class MiniGameSearchDefaultRankAdapter(context: Context, private val mRankList: SettingsEntity.Search.RankList) :
    BaseRecyclerAdapter<MiniGameSearchDefaultRankAdapter.MiniGameSearchDefaultRankItemViewHolder>(context) {

    override fun onBindViewHolder(holder: MiniGameSearchDefaultRankItemViewHolder, position: Int) {
        val rank = mRankList.content[position]
        val binding = holder.binding

        val game = rank.game
        val gameEntity = game?.toGameEntity()
        binding.icon.setVisibilityWithCallback(!mRankList.hideIcon) {
            binding.icon.loadImage(if (rank.linkEntity.type == "game") gameEntity?.icon else rank.icon)
        }
        binding.name.text = if (rank.linkEntity.type == "game") {
            gameEntity?.name
        } else {
            if (rank.title.isBlank()) rank.linkEntity.text else rank.title
        }
        binding.index.typeface = Typeface.createFromAsset(mContext.assets, "fonts/d_din_bold_only_number.ttf")
        binding.index.text = (position + 1).toString()
        binding.index.setTextColor(
            getColorById(
                when (position + 1) {
                    1 -> R.color.text_ff5151
                    2 -> R.color.text_f67722
                    3 -> R.color.text_ffbf00
                    else -> 2131100642
                }
            )
        )
        binding.label.visibility = View.GONE
        val trackGame = GameEntity(id = rank.id, name = rank.title, downloadUrl = rank.linkEntity.link ?: "", shareChannel = "wechat", score = rank.score ?: 0)
        holder.binding.playCount.visibility = View.VISIBLE
        DspTracker.bindPlayCount(holder.binding.playCount, trackGame)
        holder.binding.playBtn.visibility = View.VISIBLE
        with(View.OnClickListener { view ->
            DspTracker.trackGameClick(trackGame, location = "搜索榜单")
            GameRouter.openLink(mContext, rank.linkEntity, "小游戏搜索-搜索榜单", "${mRankList.title}-${rank.title}", rank.extra)
            KeyboardUtils.hideKeyboard(mContext, view.windowToken)
        }) {
            holder.binding.playBtn.setOnClickListener(this)
            holder.binding.root.setOnClickListener(this)
        }
    }

    override fun getItemCount(): Int {
        return 10.coerceAtMost(mRankList.content.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniGameSearchDefaultRankItemViewHolder {
        return MiniGameSearchDefaultRankItemViewHolder(
            SearchDefaultRankItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, parent.layoutInflater, parent, false) as SearchDefaultRankItemBinding
        )
    }

    inner class MiniGameSearchDefaultRankItemViewHolder(val binding: SearchDefaultRankItemBinding) :
        BaseRecyclerViewHolder<Any>(binding.root)
}
