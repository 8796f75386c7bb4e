/*
 * Shows a list of games as rows with one trailing footer row that carries the list's loading or
 * retry state. Row kind is decided only by position: the last position is the footer and all
 * earlier ones bind mData entries. Each game row opens the archive manager from its button and the
 * game detail page when tapped.
 */
package savegame

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.paging.BaseListAdapter
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.fenrirex.FenriRexManagerActivity
import com.gh.gamecenter.databinding.ItemGameSaveListBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView

/**
 * mViewModel is passed to the footer's setRetryState so the footer can act on the list's view
 * model.
 */
class GameArchiveListInstalledAdapter(context: Context, var mViewModel: GameArchiveViewModel) : BaseListAdapter<GameEntity>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 2 is returned by getItemViewType for every position but the last; any other type,
        // that is 101, gets the footer view.
        return if (viewType == 2) {
            // The binding is inflated through its static inflate method, looked up by reflection
            val binding = ItemGameSaveListBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflaterOf(parent), parent, false) as ItemGameSaveListBinding
            GameArchiveViewHolder(binding)
        } else {
            val footerStateView = mInflater.inflate(R.layout.refresh_footerview, parent, false)
            ProgressStateView(footerStateView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameArchiveViewHolder -> {
                // position is always below mData.size here, because the only position equal to
                // mData.size is the footer.
                val item = mData[position]
                //UI
                val top = if (position == 0) dpToPxFloat(16f) else dpToPxFloat(8f)
                holder.itemView.setPadding(dpToPxFloat(16f), top, dpToPxFloat(16f), dpToPxFloat(8f))
                holder.binding.apply {
                    root.background = getDrawableWithContext(R.drawable.reuse_listview_item_style, root.context)
                    nameTv.setTextColor(getColorWithContext(R.color.text_primary, root.context))

                    downloadBtn.text = "存档"
                    downloadBtn.setColors(getColorWithContext(R.color.text_theme, root.context))

                    iconIv.setGame(item!!)
                    nameTv.text = item.name

                    // The bound item, its archiveConfig and a fixed source label are handed to the
                    // archive manager screen.
                    downloadBtn.setOnClickListener {
                        mContext.startActivity(FenriRexManagerActivity.createIntent(mContext, item!!, item.archiveConfig, "我的光环-游戏存档"))
                    }

                    downloadBtn.background = getDrawableWithContext(R.drawable.button_round_primary_light, root.context)
                    // Tapping the rest of the row opens the game's detail page by id, with an
                    // empty second argument.
                    holder.itemView.setOnClickListener {
                        GameDetailActivity.startGameDetail(mContext, item.id, "")
                    }
                }
            }

            is ProgressStateView -> {
                holder.run {
                    resetPadding()
                    setRetryState(mViewModel, gameAcctDetail, clientType, hasMore)
                }
            }
        }
    }

    /**
     * Items match when their ids are equal; two nulls, or two items with null ids, also count as
     * the same.
     */
    override fun areItemsTheSame(oldItem: GameEntity?, newItem: GameEntity?) = oldItem?.id == newItem?.id

    override fun getItemCount(): Int {
        // One extra position is kept for the footer; null or empty data gives 0, so the footer
        // never shows alone.
        return if (!mData.isNullOrEmpty()) mData.size + 1 else 0
    }

    // 101: footer, 2: game item
    override fun getItemViewType(position: Int): Int {
        // With 3 games itemCount is 4, so position 3 is the footer (101) and positions 0 to 2 are
        // games (2).
        return if (position == itemCount - 1) 101 else 2
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views directly.
     */
    class GameArchiveViewHolder(var binding: ItemGameSaveListBinding) : RecyclerView.ViewHolder(binding.root)
}
