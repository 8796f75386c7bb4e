/*
 * Shows games in a RecyclerView, one BravimexSearchViewHolder per row, built from an inflated item
 * binding and the shared view model. Each row is bound with the entrance string given to the
 * adapter, and updateData hands a new list to submitList for display.
 */
package bravimex.search

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.paging.BaseListAdapter
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.databinding.BravimexSearchItemBinding
import com.gh.gamecenter.feature.entity.GameEntity

class BravimexSearchAdapter(context: Context, val mViewModel: BravimexSearchViewModel, val mEntrance: String) : BaseListAdapter<GameEntity>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val game = items[position]
        (holder as BravimexSearchViewHolder).bind(game, mEntrance)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BravimexSearchViewHolder(BravimexSearchItemBinding.inflate(parent.layoutInflaterOf(), parent, false), mViewModel)
    }


    fun updateData(listData: List<GameEntity>) {
        submitList(listData)
    }


    override fun getItemCount(): Int {
        // Gives 0 while items is null or empty, so an adapter with no list yet shows no rows.
        return if (items == null || items.isEmpty()) 0 else items.size
    }
}
