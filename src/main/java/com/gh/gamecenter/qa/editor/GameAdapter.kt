/*
 * Lists games in the shared game item layout, with no footer, and returns the tapped game to the
 * calling Activity. There is a single view type and the row count equals the list size. Each bind
 * hides the download button and stretches the info container to fill the row. The tapped entity is
 * placed in a result Intent under the GameEntity simple class name with RESULT_OK, and the
 * Activity finishes.
 */
package com.gh.gamecenter.qa.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.game.GameItemViewHolder

open class GameAdapter(context: Context) : ListAdapter<GameEntity>(context) {

    override fun getItemCount(): Int {
        return mEntityList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameItemViewHolder(GameItemBinding.bind(mLayoutInflater.inflate(R.layout.game_item, parent, false)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameItemViewHolder) {
            val entity = mEntityList[position]
            holder.bind(entity!!, "", false, false)
            holder.binding.downloadButton.visibility = View.GONE
            // A width of -1 equals MATCH_PARENT. Assigning layoutParams back makes the view apply
            // the new width.
            holder.binding.gameInfoContainer.layoutParams.let {
                it.width = -1
                holder.binding.gameInfoContainer.layoutParams = it
            }
            // A result is only returned when the context is an Activity.
            holder.itemView.setOnClickListener {
                if (mContext is Activity) {
                    val intent = Intent()
                    intent.putExtra(GameEntity::class.java.simpleName, entity)
                    (mContext as Activity).setResult(Activity.RESULT_OK, intent)
                    (mContext as Activity).finish()
                }
            }
        }
    }

    override fun setListData(data: MutableList<GameEntity>?) {
        super.setListData(data)
    }
}
