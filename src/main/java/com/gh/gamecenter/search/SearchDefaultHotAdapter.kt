/*
 * Shows a list of hot search entries in a RecyclerView, one row per entry, using the inflater and
 * context from the base adapter. onCreateViewHolder inflates the row layout and wraps its binding
 * in a SearchDefaultHotViewHolder. onBindViewHolder casts that holder back and fills it by
 * position. The first three rows get their own colors, and a click on a row sends its entry to the
 * callBack lambda given at construction.
 */
package com.gh.gamecenter.search

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.SearchDefaultHotItemBinding
import com.gh.gamecenter.entity.SettingsEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class SearchDefaultHotAdapter(context: Context, private val hotSearchList: List<SettingsEntity.HotSearch>?, val callBack: (item: SettingsEntity.HotSearch) -> Unit) : BaseRecyclerAdapter(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as SearchDefaultHotViewHolder, position)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(group, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): SearchDefaultHotViewHolder {
        return SearchDefaultHotViewHolder(SearchDefaultHotItemBinding.bind(mLayoutInflater.inflate(R.layout.search_default_hot_item, parent, false)))
    }

    /**
     * A null list and an empty list both give zero rows, so bindHolder only runs when
     * hotSearchList is non-null and position is inside it.
     */
    override fun getItemCount(): Int {
        return hotSearchList?.takeIf { it.isNotEmpty() }?.size ?: 0
    }

    fun bindHolder(holder: SearchDefaultHotViewHolder, position: Int) {
        val hotSearch = hotSearchList!![position]

        with (holder.binding) {
            this.hotSearch = hotSearch

            // rawIcon takes precedence, and icon is used only when rawIcon is null.
            icon.displayGameIcon(hotSearch.rawIcon ?: hotSearch.icon, hotSearch.iconSubscript)
            // Selection is switched on 500 ms after binding, and only when the view is not already
            // selected, so a recycled row that kept its selected state does not post again.
            if (!name.isSelected) {
                name.postDelayed({ name.isSelected = true }, 500)
            }

            // The rank shown is one-based: position 0 displays 1, and position 9 displays 10.
            index.text = (position + 1).toString()


            // Positions 0, 1 and 2 each color both the rank and the name with their own color.
            // Every later row sets the shared text color explicitly, because a recycled holder
            // would otherwise keep the color of the row it showed before.
            when (position) {
                0 -> {
                    index.setTextColor(ContextCompat.getColor(mContext, R.color.ghply_red))
                    name.setTextColor(ContextCompat.getColor(mContext, R.color.ghply_red))
                }
                1 -> {
                    index.setTextColor(ContextCompat.getColor(mContext, R.color.ghply_orange))
                    name.setTextColor(ContextCompat.getColor(mContext, R.color.ghply_orange))
                }
                2 -> {
                    index.setTextColor(ContextCompat.getColor(mContext, R.color.ghply_blue))
                    name.setTextColor(ContextCompat.getColor(mContext, R.color.ghply_blue))
                }
                else -> {
                    index.setTextColor(ContextCompat.getColor(mContext, R.color.ghply_text_1))
                    name.setTextColor(ContextCompat.getColor(mContext, R.color.ghply_text_1))
                }
            }
        }

        // The listener is replaced on every bind, so a recycled row reports the entry it currently
        // shows rather than the one it was created for.
        holder.itemView.setOnClickListener {
            callBack(hotSearch)
        }
    }
}
