/*
 * Binds a list of info tags, each with an icon, a name and a description, into rows of a
 * RecyclerView. Every position uses the same view holder type. Margin, colours and text are all
 * reset on each bind, so recycled rows carry nothing over from earlier positions.
 */
package com.gh.gamecenter.gamedetail.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameDetailFunctionBinding
import com.gh.gamecenter.gamedetail.entity.GameDetailInfoTag.InfoTag
import com.fenvifen.adapter.BaseRecyclerAdapter

class GameFunctionAdapter(context: Context, private val infoTags: List<InfoTag>) :
    BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    override fun getItemCount(): Int {
        return infoTags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameFunctionItemViewHolder) {
            // 设置MarginTop
            val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is set on every bind because rows are recycled. For example, position 0
            // gets an 8dp top margin and position 3 gets 20dp.
            layoutParams.setMargins(0, (if (position == 0) 8F else 20F).dpToPx(), 0, 0)
            holder.binding.root.layoutParams = layoutParams

            // getOrNull returns null for an index outside the list, so the icon and texts are
            // given null values instead of throwing.
            val info = infoTags.getOrNull(position)
            ImageUtils.display(holder.binding.iconIv, info?.icon)
            // Colours are resolved from mContext at bind time, so a rebind after a theme change
            // picks up the current values.
            holder.binding.nameTv.setTextColor(R.color.text_secondary.getColorByIdWithContext(mContext))
            holder.binding.desTv.setTextColor(R.color.text_tertiary.getColorByIdWithContext(mContext))
            holder.binding.nameTv.text = info?.name
            holder.binding.desTv.text = info?.des
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGameDetailFunctionBinding.inflate(getLayoutInflater(parent), parent, false)
        return GameFunctionItemViewHolder(binding)
    }

    class GameFunctionItemViewHolder(var binding: ItemGameDetailFunctionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
