/*
 * Lists games in a brief style and closes the host Activity with the tapped game as its result.
 * onCreateViewHolder always builds the same game row, onBindViewHolder fills it and then adjusts
 * its layout, and getItemCount counts only the items, with no footer slot.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.install.GameItemViewHolder
import app.paging.BaseListAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity

/**
 * 游戏列表，点击后将所选游戏作为结果返回
 */
open class GameAdapter(context: Context) : BaseListAdapter<GameEntity?>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameItemViewHolder) {
            val entity = items[position]
            holder.bindWithBriefStyle(entity!!)
            // The subtitle is hidden and the container stretched to MATCH_PARENT after
            // bindWithBriefStyle has run, and again on every bind, so a reused holder ends up with
            // the same layout.
            holder.binding.subtitle.visibility = View.GONE
            var linearParams = holder.binding.container.layoutParams as ViewGroup.LayoutParams
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.binding.container.layoutParams = linearParams


            holder.itemView.setOnClickListener {
                // Without an Activity context the click does nothing; the game is stored under
                // GameEntity's simple class name.
                if (mContext is Activity) {
                    val intent = Intent()
                    intent.putExtra(GameEntity::class.java.simpleName, entity)
                    (mContext as Activity).setResult(Activity.RESULT_OK, intent)
                    (mContext as Activity).finish()
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.game_item, parent, false)
        val binding = GameItemBinding.bind(view)
        val holder = GameItemViewHolder(binding)
        return holder
    }

    override fun submitDataList(data: MutableList<GameEntity?>?) {
        super.submitDataList(data)
    }

    /**
     * Every position is a game row, so no type lookup is needed.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
