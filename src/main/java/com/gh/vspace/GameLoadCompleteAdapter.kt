/*
 * Shows a list of games as icon-and-name rows, where submitList appends new games after the ones
 * already shown and then redraws the whole list.
 */
package com.gh.vspace

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.databinding.ItemFloatGameLoadCompleteBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class GameLoadCompleteAdapter(
    context: Context,
    var gameEntityList: List<GameEntity> = listOf()
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {
    override fun getItemCount(): Int = gameEntityList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameLoadCompleteViewHolder {
        val binding = ItemFloatGameLoadCompleteBinding.inflate(parent.layoutInflater, parent, false)
        return GameLoadCompleteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this holder type gets bound; any other holder is left as it is.
        if (holder is GameLoadCompleteViewHolder) {
            val gameEntity = gameEntityList[position]
            holder.binding.gameIconIv.displayGameIcon(gameEntity)
            holder.binding.gameNameTv.text = gameEntity.name
        }
    }

    /**
     * An empty input returns before the list is rebuilt or redrawn. Otherwise a new list is built
     * from the old entries followed by the new ones, with no removal of duplicates. For example, 2
     * shown plus 3 submitted gives 5 rows.
     */
    fun submitList(entityList: List<GameEntity>) {
        if (entityList.isEmpty()) return
        val tempList = mutableListOf<GameEntity>()
        tempList.addAll(this.gameEntityList)
        tempList.addAll(entityList)
        this.gameEntityList = tempList
        notifyDataSetChanged()
    }

    class GameLoadCompleteViewHolder(val binding: ItemFloatGameLoadCompleteBinding) : RecyclerView.ViewHolder(binding.root)
}
