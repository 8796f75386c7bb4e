/*
 * Adapts a user's own game collections to a list whose last row is a footer that shows loading,
 * network error or end state. Item count and view type work together to place that footer. The two
 * diff callbacks match rows by id and check a fixed set of fields to decide whether a row must be
 * redrawn.
 */
package com.gh.gamecenter.gamecollection.mine

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemMyGameCollectionBinding
import com.gh.gamecenter.entity.GamesCollectionEntity
import app.utils.DensityUtils

class MyGameCollectionAdapter(
    context: Context,
    val mViewModel: MyGameCollectionViewModel,
    val entrance: String,
    val path: String,
) : ListAdapter<GamesCollectionEntity>(context) {

    override fun getItemCount(): Int {
        val list = mEntityList
        // One extra slot holds the footer, for example 3 collections give 4 rows with the footer
        // at position 3, while an empty or null list shows no footer at all.
        return if (list.isNullOrEmpty()) 0 else list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the footer type 101, and every earlier position is a
        // collection row of type 100.
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyGameCollectionViewHolder) {
            // Collection rows occupy positions below the list size, so the index stays in range.
            holder.bindEntity(mEntityList[position]!!)
        } else if (holder is FooterViewHolder) {
            holder.resetPadding()
            holder.showState(mIsLoading, mIsNetworkError, mIsOver)
            holder.hintView.setTextColor(ContextCompat.getColor(mContext, R.color.aaaaaa))
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // The footer's height is fixed at 48dp and its width at full, whatever the inflated
            // layout set.
            layoutParams.height = DensityUtils.dip2px(48F)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.itemView.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            101 -> {
                val view = mLayoutInflater.inflate(R.layout.item_footer, parent, false)
                FooterViewHolder(view)
            }
            // The else branch builds the same collection row, so any unknown view type still gets
            // a collection row.
            100 -> MyGameCollectionViewHolder(
                ItemMyGameCollectionBinding.inflate(parent.getLayoutInflater(), parent, false),
                mViewModel, entrance, path
            )
            else -> MyGameCollectionViewHolder(
                ItemMyGameCollectionBinding.inflate(parent.getLayoutInflater(), parent, false),
                mViewModel, entrance, path
            )
        }
    }

    override fun areContentsTheSame(oldItem: GamesCollectionEntity?, newItem: GamesCollectionEntity?): Boolean {
        // The checks stop at the first differing field, and only these fields plus the vote count
        // decide a redraw, so changes to other fields leave the row as it is.
        if (oldItem?.id != newItem?.id) return false
        if (oldItem?.title != newItem?.title) return false
        if (oldItem?.intro != newItem?.intro) return false
        if (oldItem?.cover != newItem?.cover) return false
        if (oldItem?.games != newItem?.games) return false
        if (oldItem?.tags != newItem?.tags) return false
        if (oldItem?.count?.vote != newItem?.count?.vote) return false
        if (oldItem?.status != newItem?.status) return false
        return true
    }

    override fun areItemsTheSame(oldItem: GamesCollectionEntity?, newItem: GamesCollectionEntity?): Boolean {
        // Rows match when the entities are equal or share an id, so two nulls also match.
        return oldItem == newItem || oldItem?.id == newItem?.id
    }
}
