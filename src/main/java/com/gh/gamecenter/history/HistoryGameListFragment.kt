/*
 * Hosts the browsed-history game list. It builds the adapter once around the fragment-scoped view
 * model, shows a non-shimmering skeleton while loading, and passes manage-option changes from the
 * host on to the adapter.
 */
package com.gh.gamecenter.history

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.view.CustomDividerItemDecoration
import com.gh.gamecenter.databinding.FragmentListBaseSkeletonBinding
import com.gh.gamecenter.feature.entity.GameEntity
import history.ManageOptionListener
import history.ManageOption

open class HistoryGameListFragment : ListFragment<GameEntity, HistoryGameListViewModel>(), ManageOptionListener {

    private var adapter: HistoryGameListAdapter? = null

    private val binding by lazy {
        FragmentListBaseSkeletonBinding.inflate(layoutInflater)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_list_base_skeleton

    override fun createContentView(): RelativeLayout = binding.root

    /**
     * Built on first request and reused afterwards; the non-null assertion holds because the field
     * is assigned just above.
     */
    override fun getAdapter(): HistoryGameListAdapter {
        if (adapter == null) {
            adapter = HistoryGameListAdapter(requireContext(), viewModel)
        }
        return adapter!!
    }

    /**
     * Scoped to this fragment, with a null factory so the default factory creates the view model.
     */
    override fun createViewModel(): HistoryGameListViewModel = ViewModelProviders.of(this, null).get(HistoryGameListViewModel::class.java)

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Dividers between rows are drawn with the line_list drawable.
        itemDecoration = CustomDividerItemDecoration(requireContext(), false, false, true, false).apply {
            setDrawable(getDrawableByIdWithContext(R.drawable.line_list, requireContext())!!)
        }
        return itemDecoration
    }

    /**
     * If the adapter has not been requested yet, the option change is ignored.
     */
    override fun onOptionChanged(option: ManageOption) {
        adapter?.setOption(option)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The content background uses the title background colour rather than the list's default.
        contentView.setBackgroundColor(getColorByIdWithContext(R.color.background_title, requireContext()))
        // The skeleton covers listSkeleton with shimmer turned off and is kept as loadingHelper.
        loadingHelper = Skeleton.bind(binding.listSkeleton)
                .shimmer(false)
                .load(R.layout.fragment_subject_skeleton)
                .show()

    }
}
