/*
 * Binds a list of games into item views that show each game's icon and a name that starts
 * scrolling half a second after binding. A tap opens the game's detail page and reports the click
 * through the view model, together with the position set by setSourcePosition. updateGames
 * replaces the list and compares its size with a stored signature of size and concatenated ids to
 * choose between a full reset and a range change. Each view holder keeps the game it shows so
 * exposure tracking can ask it for a fresh exposure event.
 */
package com.gh.gamecenter.catalog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.CatalogSubjectGameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenvifen.adapter.BaseRecyclerAdapter
import exposure.ExposureHolder

class SpecialCatalogSubjectAdapter(
    context: Context,
    private val catalogViewModel: SpecialCatalogViewModel,
    private var gameList: List<GameEntity>
) : BaseRecyclerAdapter<SpecialCatalogSubjectAdapter.CatalogSubjectGameItemViewHolder>(context) {

    /**
     * Label that is wrapped in parentheses and passed as the source when the detail page is
     * opened.
     */
    val categoryName = "精选分类"
    /**
     * Stays -1 until setSourcePosition is called, and is reported with every click.
     */
    private var sourcePosition: Int = -1
    // list size and the concatenated game ids of the last shown list
    private var listSignature: Pair<Int, String>? = null

    /**
     * An empty list, or ids that concatenate to nothing, leaves the signature null, so the first
     * updateGames always does a full reset.
     */
    init {
        val currentSignature = gameList.fold("") { acc, gameEntity -> acc + gameEntity.id }
        if (currentSignature.isNotEmpty()) {
            listSignature = gameList.size to currentSignature
        }
    }

    private fun selectBinding(catalogSubjectGameItemBinding: CatalogSubjectGameItemBinding) {
        catalogSubjectGameItemBinding.gameName.isSelected = true
    }

    private fun onItemClick(gameEntity: GameEntity, position: Int, view: View) {
        GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id, "(" + categoryName + ")", gameEntity.exposureEvent)
        // The item position is logged alongside sourcePosition, and missing subject or game names
        // are logged as empty strings.
        catalogViewModel.logTargetClick("专题", gameEntity.subjectName ?: "", gameEntity.name ?: "", sourcePosition, position)
    }

    override fun getItemCount(): Int {
        return gameList.size
    }

    fun updateGames(newGameList: List<GameEntity>) {
        val newSignature = newGameList.fold("") { acc, gameEntity -> acc + gameEntity.id }
        gameList = newGameList
        // A size change or a missing signature needs a full reset. With equal sizes every row is
        // rebound even when the ids are the same, so an old list [a,b] and a new list [a,b] both
        // take notifyItemRangeChanged(0, 2).
        if (listSignature == null || listSignature!!.first != newGameList.size) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, itemCount)
        }
        // Stored after notifying, so the next call compares against this list.
        listSignature = newGameList.size to newSignature
    }

    override fun onBindViewHolder(holder: CatalogSubjectGameItemViewHolder, position: Int) {
        holder.let {
            val binding = it.binding
            binding.root.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Positions 0, 1 and 2 get a 16dp top margin, and position 3 onward gets 24dp.
                    topMargin = if (position <= 2) dpToPx(16f) else dpToPx(24f)
                }
            }
            val gameEntity = gameList[position]
            // Kept on the holder so getExposureEvent reports the game this recycled view shows
            // now.
            holder.gameEntity = gameEntity
            binding.gameIcon.displayGameIcon(gameEntity)
            binding.gameName.text = gameEntity.name
            binding.gameName.setTextColor(getColorByIdWithContext(R.color.text_subtitle, mContext))
            // selecting the title later lets it scroll
            if (!binding.gameName.isSelected) {
                // The isSelected check stops the selection from being posted again once the name
                // is already selected; the selection runs 500ms later through the view's own
                // queue.
                binding.gameName.postDelayed({ selectBinding(binding) }, 500L)
            }

            // The position captured here is the one at bind time.
            binding.root.setOnClickListener { view -> this.onItemClick(gameEntity, position, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogSubjectGameItemViewHolder {
        val binding = CatalogSubjectGameItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return CatalogSubjectGameItemViewHolder(binding)
    }


    fun setSourcePosition(position: Int) {
        this.sourcePosition = position
    }

    class CatalogSubjectGameItemViewHolder(val binding: CatalogSubjectGameItemBinding) : BaseRecyclerViewHolder<Any>(binding.root), ExposureHolder {
        var gameEntity: GameEntity? = null
        override fun getExposureEvent(): ExposureEvent? {
            // Returns null while no game has been bound to this holder.
            return gameEntity?.exposureEvent?.getFreshExposureEvent()
        }
    }
}
