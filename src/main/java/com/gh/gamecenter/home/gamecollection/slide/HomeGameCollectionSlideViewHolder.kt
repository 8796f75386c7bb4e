/*
 * Binds a game-collection block to a horizontal list and keeps the holder's adapter across binds
 * whenever possible. A style of "x-slide-card" selects the card layout. When the style matches the
 * last bind, the existing adapter just receives the new data. Otherwise a new adapter is built,
 * the list height is reset and a fresh horizontal layout manager is attached.
 */
package com.gh.gamecenter.home.gamecollection.slide

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.HomeGameCollectionSlideItemBinding
import com.gh.gamecenter.entity.GameListCollection

class HomeGameCollectionSlideViewHolder(
    val binding: HomeGameCollectionSlideItemBinding
) : BaseRecyclerViewHolder<Any>(binding.root) {

    private var adapter: HomeGameCollectionSlideAdapter? = null

    private var isCardStyle = false

    fun bind(gameListCollection: GameListCollection,
             entrance: String,
             blockId: String = "",
             blockName: String = "") {
        val temp = gameListCollection.style == "x-slide-card"
        // The adapter is reused only when the list already holds this adapter type and the card
        // flag is unchanged. A style switch in either direction rebuilds everything, because item
        // layout and list height both depend on it.
        if (binding.recyclerView.adapter is HomeGameCollectionSlideAdapter && isCardStyle == temp) {
            adapter?.updateData(gameListCollection, isCardStyle)
            return
        }

        isCardStyle = temp

        adapter = HomeGameCollectionSlideAdapter(binding.root.context, isCardStyle, entrance, gameListCollection, blockId, blockName)

        binding.recyclerView.apply {
            val layoutParams = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
            // The card style needs a taller row: 333dp against 198dp. The height is written back
            // through layoutParams before the adapter is attached.
            layoutParams.height = (if (isCardStyle) {
                dpToPx(333f)
            } else {
                dpToPx(198f)
            })
            binding.recyclerView.layoutParams = layoutParams

            layoutManager = FixLinearLayoutManager(context,
                RecyclerView.HORIZONTAL, false)
            adapter = this@HomeGameCollectionSlideViewHolder.adapter
        }
    }
}
