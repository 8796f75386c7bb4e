/*
 * Shows a list of DorsaniaEntity rows followed by one footer row. Each row is bound through
 * GameDorsaniaAdapter.DorsaniaViewHolder with the shared game's name and icon. The footer reflects
 * the base ListAdapter's loading, network-error and end flags, and hands the view model to the
 * footer for retries.
 */
package com.gh.gamecenter.gamedetail.dorsania

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemGameDorsaniaBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.DorsaniaEntity
import com.gh.gamecenter.gamedetail.detail.adapter.GameDorsaniaAdapter

class DorsaniaListAdapter(
    context: Context,
    private val viewModel: DorsaniaListViewModel,
    private val game: GameEntity?
) : ListAdapter<DorsaniaEntity>(context) {

    companion object {
        private const val VIEW_TYPE_ITEM = 100
        private const val VIEW_TYPE_FOOTER = 101
    }

    /**
     * An empty or null list gives 0 rows, so no lone footer is shown; otherwise one footer row is
     * appended, e.g. 3 entities give 4 rows.
     */
    override fun getItemCount(): Int {
        return if (mEntityList.isNullOrEmpty()) 0 else mEntityList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer, so with 3 entities position 3 is the footer and
        // positions 0 to 2 index mEntityList directly.
        return if (position == itemCount - 1) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameDorsaniaAdapter.DorsaniaViewHolder -> {
                val dorsania = mEntityList[position]
                // A null game falls back to empty name and icon strings instead of skipping the
                // bind.
                val gameName = game?.name ?: ""
                val gameIcon = game?.icon ?: ""
                holder.bindItem(mContext, this, gameName, gameIcon, dorsania)
            }

            is FooterViewHolder -> {
                holder.bindWithRetry(viewModel, mIsLoading, mIsNetworkError, mIsOver)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection
            // with attach false, since RecyclerView attaches the item view itself; any viewType
            // other than the item type gets a footer.
            val binding = ItemGameDorsaniaBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, parent.getLayoutInflater(), parent, false) as ItemGameDorsaniaBinding
            GameDorsaniaAdapter.DorsaniaViewHolder(binding)
        } else {
            val view = mLayoutInflater.inflate(R.layout.footer_item, parent, false)
            FooterViewHolder(view)
        }
    }
}
