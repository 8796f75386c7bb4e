/*
 * Shows a list of games, each row with its icon and name. The list held in gameEntityList is never
 * changed in place: appendEntities builds a new list from the current entries plus the new ones,
 * swaps it in, and then redraws every row.
 */
package app.archive

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tracking.layoutInflaterOf
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.databinding.ItemFloatGameLoadCompleteBinding
import com.gh.gamecenter.feature.entity.GameEntity

class LoadCompleteAdapter(
    context: Context,
    var gameEntityList: List<GameEntity> = listOf()
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    class ViewHolder(val binding: ItemFloatGameLoadCompleteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Holders of any other type are left unbound; only this adapter's own ViewHolder gets the
         * icon and name.
         */
        if (holder is ViewHolder) {
            val gameEntity = gameEntityList[position]
            holder.binding.gameIconIv.displayGameIcon(gameEntity)
            holder.binding.gameNameTv.text = gameEntity.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFloatGameLoadCompleteBinding.inflate(parent.layoutInflaterOf(), parent, false))
    }

    override fun getItemCount(): Int {
        return gameEntityList.size
    }

    /**
     * Empty input returns at once, with no copy and no redraw. Otherwise existing entries stay
     * first and new ones follow; for example, 3 current plus 2 new gives 5 rows.
     */
    fun appendEntities(entityList: List<GameEntity>) {
        if (entityList.isNotEmpty()) {
            val tmp = mutableListOf<GameEntity>()
            tmp.addAll(this.gameEntityList)
            tmp.addAll(entityList)
            this.gameEntityList = tmp
            // A full refresh is used because the whole list object was replaced.
            notifyDataSetChanged()
        }
    }
}
