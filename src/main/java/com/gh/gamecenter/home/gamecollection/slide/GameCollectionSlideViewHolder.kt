/*
 * Binds a game-collection block to a horizontal RecyclerView. While the card style stays the same
 * it reuses the existing HomeGameCollectionSlideAdapter; otherwise it builds a new adapter, list
 * height and horizontal layout manager.
 */
package com.gh.gamecenter.home.gamecollection.slide

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.HomeGameCollectionSlideItemBinding
import com.gh.gamecenter.entity.GameListCollection
import app.crash.ItemViewHolder
import app.tracking.dpToPxFloat

class GameCollectionSlideViewHolder(val binding: HomeGameCollectionSlideItemBinding) : ItemViewHolder<Any?>(binding.root) {

    private var slideAdapter: HomeGameCollectionSlideAdapter? = null

    /**
     * Holds the style the current adapter was built for, which bind compares with the incoming
     * style to decide whether the adapter can be reused.
     */
    private var isSlideCard = false

    fun bind(gameListCollection: GameListCollection, entrance: String, blockId: String = "", blockName: String = "") {
        val isCurrentSlideCard = gameListCollection.style == "x-slide-card"
        // 样式未变时只更新数据，否则重新创建适配器
        if (binding.recyclerView.adapter is HomeGameCollectionSlideAdapter && isSlideCard == isCurrentSlideCard) {
            slideAdapter?.updateCollection(gameListCollection, isSlideCard)
        } else {
            isSlideCard = isCurrentSlideCard
            slideAdapter = HomeGameCollectionSlideAdapter(binding.root.context, isSlideCard, entrance, gameListCollection, blockId, blockName)
            val layoutParams = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
            // The height is given in dp and converted to px: 333 for the x-slide-card style and
            // 198 for any other style, so a style switch also resizes the list.
            layoutParams.height = dpToPxFloat(if (isSlideCard) 333F else 198F)
            binding.recyclerView.layoutParams = layoutParams
            binding.recyclerView.apply {
                layoutManager = FixLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = slideAdapter
            }
        }
    }
}
