/*
 * Binds one subject collection into a horizontal, non-nested-scrolling list inside the row and
 * returns its RankCollectionAdapter.
 */
package com.gh.gamecenter.game.rank

import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.gamecenter.databinding.RankCollectionListBinding
import com.gh.gamecenter.entity.SubjectEntity
import app.crash.ItemViewHolder

class RankCollectionViewHolder(
    val binding: RankCollectionListBinding
) : ItemViewHolder<Any>(binding.root) {

    fun bindCollection(
        collection: SubjectEntity,
        clickClosure: (SubjectEntity, Int) -> Unit
    ): RankCollectionAdapter {
        return binding.listView.run {
            isNestedScrollingEnabled = false

            // An existing adapter is reused through updateData, so clickClosure is only taken when
            // the first adapter and horizontal layout manager are created.
            if (adapter is RankCollectionAdapter) {
                (adapter as RankCollectionAdapter).updateData(collection)
            } else {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = RankCollectionAdapter(context, collection, clickClosure)
            }

            adapter as RankCollectionAdapter
        }
    }
}
