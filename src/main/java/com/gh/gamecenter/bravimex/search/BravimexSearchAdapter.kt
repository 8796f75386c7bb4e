/*
 * Lists game search results, creating one BravimexSearchViewHolder per row. Each row is bound with
 * the game at its position and the entrance string given at construction, and the shared view
 * model goes to every holder.
 */
package com.gh.gamecenter.bravimex.search

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.getBindingInflate
import com.gh.gamecenter.databinding.BravimexSearchItemBinding
import com.gh.gamecenter.feature.entity.GameEntity

class BravimexSearchAdapter(context: Context,
                         val mViewModel: BravimexSearchViewModel,
                         val mEntrance: String) :
    ListAdapter<GameEntity>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BravimexSearchViewHolder(parent.getBindingInflate<BravimexSearchItemBinding>(), mViewModel)

    /**
     * A null or empty list gives zero rows, so onBindViewHolder is never asked to index into it.
     */
    override fun getItemCount(): Int {
        return if (mEntityList != null && mEntityList.isNotEmpty()) {
            mEntityList.size
        } else {
            0
        }
    }

    /**
     * The cast holds because onCreateViewHolder only creates BravimexSearchViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BravimexSearchViewHolder).bind(mEntityList[position], mEntrance)
    }

    /**
     * Swaps in a new result list through the base class's setListData.
     */
    fun replaceData(listData: List<GameEntity>) {
        setListData(listData)
    }
}
