/*
 * Binds a subject into a nested 4-column grid, creating a GameHorizontalAdapter on the first bind
 * and reusing it afterwards. bindSubject returns the adapter in both cases.
 */
package game.horizontal

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.crash.ItemViewHolder
import app.tracking.dpToPxFloat
import com.gh.gamecenter.databinding.GameHorizontalListBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity

class GameHorizontalListViewHolder(
    val binding: GameHorizontalListBinding
) : ItemViewHolder<GameEntity>(binding.root) {
    fun bindSubject(subjectEntity: SubjectEntity) : GameHorizontalAdapter {
        val context = binding.root.context

        var adapter = binding.recyclerView.adapter

        // First bind only, so the padding, layout manager, animator setting and nested scrolling
        // are applied once.
        if (adapter == null) {
            binding.recyclerView.setPadding(5F.dpToPxFloat(),  8F.dpToPxFloat(), 5F.dpToPxFloat(), 8F.dpToPxFloat())

            binding.recyclerView.layoutManager = GridLayoutManager(context, 4)

            adapter = GameHorizontalAdapter(
                context,
                subjectEntity,
                if (subjectEntity.isSecondaryStyle) {
                    HorizontalItemState.Secondary.INSTANCE
                } else {
                    HorizontalItemState.Tertiary.INSTANCE
                }
            )

            (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            binding.recyclerView.adapter = adapter
            binding.recyclerView.isNestedScrollingEnabled = false
        } else (adapter as GameHorizontalAdapter).updateSubject(subjectEntity)

        return adapter as GameHorizontalAdapter
    }
}
