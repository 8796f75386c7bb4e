/*
 * Shows a subject's games in a two-column grid and returns that grid's adapter. bindSubject reuses
 * an adapter that is already attached and passes the new subject to updateSubject. Only on the
 * first bind does it create the adapter and configure the RecyclerView, so the divider decoration
 * is added once.
 */
package soltavan

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.GameSoltaVanListBinding
import com.gh.gamecenter.entity.SubjectEntity
import app.ui.widget.GridDividerItemDecoration
import app.crash.ItemViewHolder

class SoltaVanListViewHolder(val binding: GameSoltaVanListBinding) : ItemViewHolder<Any>(binding.root) {

    fun bindSubject(subject: SubjectEntity): SoltaVanListAdapter {
        val recyclerView = binding.recyclerView
        val adapter = recyclerView.adapter
        return if (adapter is SoltaVanListAdapter) {
            adapter.apply { updateSubject(subject) }
        } else {
            SoltaVanListAdapter(recyclerView.context, subject).apply {
                (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                recyclerView.adapter = this
                recyclerView.addItemDecoration(GridDividerItemDecoration(recyclerView.context, 8, 8, R.color.transparent))
            }
        }
    }
}
