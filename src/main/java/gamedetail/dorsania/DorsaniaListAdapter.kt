/*
 * Shows a list of DorsaniaEntity rows followed by one footer row in a RecyclerView. getItemCount
 * adds the footer slot, getItemViewType marks the last position as type 101 and the rest as 100,
 * and onCreateViewHolder builds a row or footer holder for each type. onBindViewHolder fills rows
 * with the entity plus the game's id and name, or hands the view model and the paging flags to the
 * footer.
 */
package gamedetail.dorsania

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gamedetail.adapter.GameDorsaniaAdapter.DorsaniaViewHolder
import app.paging.BaseListAdapter
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemGameDorsaniaBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.DorsaniaEntity
import ui.progress.ProgressStateView

class DorsaniaListAdapter(
    context: Context,
    @JvmField val viewModel: DorsaniaListViewModel,
    @JvmField val gameEntity: GameEntity?
) : BaseListAdapter<DorsaniaEntity>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DorsaniaViewHolder) {
            // Row positions stop before the footer, so they index mItems directly.
            val entity = mItems[position]
            val gameId = gameEntity?.id ?: ""
            val gameName = gameEntity?.name ?: ""
            holder.bind(mContext, this, gameId, gameName, entity!!)
        } else if (holder is ProgressStateView) {
            // The footer receives the view model together with the hasMore, isRefreshing and
            // isError flags.
            holder.setRetryState(viewModel, hasMore, isRefreshing, isError)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            100 -> {
                // Binding is created reflectively through its static inflate method
                val binding = ItemGameDorsaniaBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, layoutInflaterOf(parent), parent, false) as ItemGameDorsaniaBinding
                DorsaniaViewHolder(binding)
            }
            else -> ProgressStateView(mInflater.inflate(R.layout.refresh_footerview, parent, false))
        }
    }

    override fun getItemCount(): Int {
        // With no items nothing shows, not even the footer; 5 items give a count of 6, with the
        // footer at position 5.
        return if (!mItems.isNullOrEmpty()) {
            mItems.size + 1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) { // footer view
            101
        } else {
            100
        }
    }
}
