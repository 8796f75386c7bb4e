/*
 * Adapts the user's game collections for a paged RecyclerView, adding one load-more footer row
 * after the items. onCreateViewHolder and getItemViewType split rows into collection cards and a
 * footer whose look comes from the adapter's loading, error and end flags. Each card holder gets
 * the view model, entrance and path given to the constructor. The diff callbacks match rows by id
 * and rebind only when a shown field changes.
 */
package gamecollection.mine

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemMyGameCollectionBinding
import com.gh.gamecenter.entity.GamesCollectionEntity
import com.gh.gamecenter.gamecollection.mine.MyGameCollectionViewModel
import app.paging.BaseListAdapter
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import com.gh.gamecenter.common.utils.layoutInflater
import app.utils.DensityUtils

class MyGameCollectionAdapter(
    context: Context,
    val mViewModel: MyGameCollectionViewModel,
    val entrance: String,
    val path: String
) : BaseListAdapter<GamesCollectionEntity>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 100 is a collection card and 101 is the footer; any other type also falls back
            // to a card.
            100 -> {
                val viewHolder = ItemMyGameCollectionBinding.inflate(parent.layoutInflater, parent, false)
                MyGameCollectionViewHolder(viewHolder, mViewModel, entrance, path)
            }

            101 -> {
                val itemView = inflater.inflate(R.layout.refresh_footerview, parent, false)
                ProgressStateView(itemView)
            }
            else -> {
                val viewHolder = ItemMyGameCollectionBinding.inflate(parent.layoutInflater, parent, false)
                MyGameCollectionViewHolder(viewHolder, mViewModel, entrance, path)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyGameCollectionViewHolder -> {
                // Safe to index because the footer is always the last row, so card positions are
                // below items.size.
                val item = items[position]
                holder.bind(item)
            }

            is ProgressStateView -> {
                // The footer is restyled on every bind: padding is reset, its state is shown from
                // the adapter flags, and it is forced to 48dp high and full width.
                holder.resetPadding()
                holder.showState(isLoading, isNetworkError, isOver)
                holder.hintView.setTextColor(ContextCompat.getColor(mContext, R.color.aaaaaa))
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.height = DensityUtils.dpToPx(48f)
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
                holder.itemView.layoutParams = layoutParams
            }

            else -> return
        }
    }

    override fun getItemCount(): Int {
        // The footer only exists alongside data; an empty or null list gives 0 rows, so there is
        // no footer. With 3 items this returns 4, and position 3 is the footer.
        return if (!items.isNullOrEmpty()) items.size + 1 else 0
    }

    // The last position holds the load-more footer
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) 101 else 100
    }

    override fun areItemsTheSame(oldItem: GamesCollectionEntity?, newItem: GamesCollectionEntity?): Boolean {
        // Two nulls count as the same item through the == check.
        return oldItem == newItem || oldItem?.id == newItem?.id
    }

    override fun areContentsTheSame(oldItem: GamesCollectionEntity?, newItem: GamesCollectionEntity?): Boolean {
        // Only these fields are compared, so a change in any other field of the entity does not
        // rebind the row. Tags are compared through their joined names.
        return oldItem?.id == newItem?.id
                && oldItem?.title == newItem?.title
                && oldItem?.intro == newItem?.intro
                && oldItem?.cover == newItem?.cover
                && oldItem?.display == newItem?.display
                && oldItem?.status == newItem?.status
                && oldItem?.count?.game == newItem?.count?.game
                && oldItem?.joinTagNames() == newItem?.joinTagNames()
    }
}
