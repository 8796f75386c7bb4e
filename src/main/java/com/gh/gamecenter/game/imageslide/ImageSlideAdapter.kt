/*
 * Supplies the games of one collection entity to the horizontal list inside
 * GameImageSlideViewHolder. Each item shows an icon and a white name. Tapping either one opens
 * that game's detail screen with a source label built from the entrance, the collection name and
 * the 1-based position. Taps elsewhere on the item go to the listener passed in by the holder. The
 * holder swaps in a new collection through updateSubject and then refreshes the whole list.
 */
package com.gh.gamecenter.game.imageslide

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.GameHorizontalSimpleItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import game.horizontal.GameHorizontalSimpleItemViewHolder
import com.fenvifen.adapter.BaseRecyclerAdapter
import ma.SearchLogFormatter

class ImageSlideAdapter(context: Context, var subject: GameEntity, val skipListener: View.OnClickListener, val entrance: String) : BaseRecyclerAdapter<GameHorizontalSimpleItemViewHolder>(context) {

    override fun getItemCount(): Int {
        // Assumes games is non-null; the holder attaches this adapter only when that list is
        // non-empty.
        return subject.games!!.size
    }

    override fun onBindViewHolder(holder: GameHorizontalSimpleItemViewHolder, position: Int) {
        // Only the last item gets 20dp of trailing space.
        val paddingRight = if (position == itemCount - 1) {
            dpToPx(20f)
        } else {
            0
        }

        // The first item's 180dp lead matches the 180dp threshold in updateParallax; the other
        // items are spaced 16dp apart.
        val paddingLeft = dpToPx(if (position == 0) {
            180f
        } else {
            16f
        })

        holder.binding.root.setPadding(paddingLeft, 0, paddingRight, dpToPx(24f))
        val simpleName = holder.binding.gameName
        simpleName.setTextColor(getColorByIdWithContext(R.color.white_ffffff, holder.binding.root.context))
        // The item is nullable; when it is null, the icon and name are not rebound, but the click
        // handlers still pass null on to openDetail.
        val item = subject.games?.get(position)
        item?.let { entity ->
            holder.binding.gameIcon.displayGameIcon(entity)
            GameHorizontalSimpleItemViewHolder.bindText(simpleName, entity.name)
        }

        holder.itemView.isClickable = false
        holder.binding.gameName.setOnClickListener {
            openDetail(item, position)
        }

        holder.binding.gameIcon.setOnClickListener {
            openDetail(item, position)
        }

        // Taps on the item outside the icon and name are forwarded to the holder's listener.
        holder.itemView.setOnClickListener(skipListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHorizontalSimpleItemViewHolder {
        val binding = GameHorizontalSimpleItemBinding.inflate(getLayoutInflater(parent), parent, false)

        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.gameName.setTextColor(Color.WHITE)
        return GameHorizontalSimpleItemViewHolder(binding)
    }

    fun openDetail(item: GameEntity?, position: Int) {
        // Position is shown 1-based, so the first item contributes "1" to the label.
        val destSection = SearchLogFormatter.format("($entrance:", subject.name, "-列表[", "${position + 1}", "])")
        GameDetailActivity.startGameDetailActivity(mContext, item, destSection, item?.exposureEvent)
    }

    fun updateSubject(subjectEntity: GameEntity) {
        // Only the subject is replaced; entrance and skipListener keep the values given when the
        // adapter was created.
        if (subject != subjectEntity) {
            subject = subjectEntity
        }
    }
}
