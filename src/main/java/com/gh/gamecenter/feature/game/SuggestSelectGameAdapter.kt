/*
 * Binds a list of selectable installed games laid out in rows of four, each cell showing the
 * game's icon and name and calling the supplied click action with its entity. Only the first and
 * last rows get an 8dp outer margin. submitList copies the given data and redraws everything, and
 * a non-empty platform request id is stamped onto each entity as it is bound.
 */
package com.gh.gamecenter.feature.game

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.feature.databinding.DialogSelectGameItemBinding
import com.gh.gamecenter.feature.entity.InstallGameEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class SuggestSelectGameAdapter(context: Context,
                               private val mPlatformRequestsId: String = "",
                               private val mClickAction: (InstallGameEntity) -> Unit) : BaseRecyclerAdapter<SelectGameViewHolder>(context) {

    private var items: List<InstallGameEntity> = emptyList()

    override fun onBindViewHolder(holder: SelectGameViewHolder, position: Int) {
        val totalCount = itemCount
        // Number of rows of four, rounded up. Example: 10 items give 3 rows, and 8 items give 2
        // rows.
        val count = if (totalCount % 4 == 0) {
            totalCount / 4
        } else {
            totalCount / 4 + 1
        }
        // Positions 0-3 form the first row, and with 10 items positions 8 and 9 form the last row;
        // with 4 or fewer items, the single row gets both margins.
        val topMargin = position / 4 == 0
        val bottomMargin = position / 4 == count - 1

        // Margins are set on every bind, including back to 0, so a recycled view from an edge row
        // loses its old margin. This runs before the item lookup, so it applies even when the
        // entity is missing.
        holder.binding.root.layoutParams = holder.binding.root.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).setMargins(
                0,
                if (topMargin) 8f.dpToPx() else 0,
                0,
                if (bottomMargin) 8f.dpToPx() else 0,
            )
        }

        val entity = items.getListItemSafely(position) ?: return
        // An empty id leaves the entity's own value untouched; otherwise the shared entity object
        // itself is changed.
        if (mPlatformRequestsId.isNotEmpty()) {
            entity.platformRequestsId = mPlatformRequestsId
        }

        // The bitmap is set first, and if a URL is also present, displayGameIcon is then called on
        // the same icon as well.
        val iconBitmap = entity.gameBm
        if (iconBitmap != null) {
            holder.binding.gameIcon.iconIv.setImageBitmap(iconBitmap)
        }
        val iconUrl = entity.gameIcon
        if (iconUrl != null) {
            holder.binding.gameIcon.displayGameIcon(iconUrl, null)
        }
        holder.binding.gameIcon.iconDecoratorIv.visibility = View.GONE
        holder.binding.nameText.text = entity.gameName
        holder.binding.nameText.setTextColor(R.color.text_primary.getColorByIdWithContext(mContext))

        holder.binding.root.setOnClickListener {
            mClickAction(entity)
        }
    }


    fun submitList(data: List<InstallGameEntity>) {
        // Copies the data, so later changes to the caller's list do not alter what the adapter
        // shows.
        items = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectGameViewHolder {
        return SelectGameViewHolder(DialogSelectGameItemBinding
           .inflate(parent.getLayoutInflater(), parent, false))
    }
}
