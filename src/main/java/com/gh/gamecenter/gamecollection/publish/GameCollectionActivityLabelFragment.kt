/*
 * Shows a selectable list of activity labels for a game collection in a shared list layout. The
 * view model loads the labels, and a label adapter renders them. The adapter's selection is
 * exposed through selectedEntity. The adapter's callback passes its value to the parent dialog's
 * confirm-button update. The observer shows the no-connection, empty or list state depending on
 * whether the result is null, empty or filled.
 */
package com.gh.gamecenter.gamecollection.publish

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.databinding.FragmentListBaseBinding
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.view.divider.HorizontalDividerItemDecoration
import com.gh.gamecenter.entity.ActivityLabelEntity
import com.gh.gamecenter.video.label.VideoLabelAdapter

class GameCollectionActivityLabelFragment : ToolbarFragment() {

    private lateinit var binding: FragmentListBaseBinding
    private lateinit var viewModel: GameCollectionActivityLabelViewModel
    private var adapter: VideoLabelAdapter? = null

    /**
     * Null until onViewCreated creates the adapter; after that it returns whatever the adapter
     * reports as selected.
     */
    val selectedEntity: ActivityLabelEntity?
        get() = adapter?.getSelectedLabel()

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Rebinds every current row so it picks up the new theme colours; before the adapter
        // exists this does nothing.
        adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_list_base
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentListBaseBinding.bind(rootView!!)
        // Pull-to-refresh is turned off, so this screen offers no manual reload.
        binding.refreshLayout.isEnabled = false

        // A missing argument becomes an empty id for the adapter.
        val activityId = arguments?.getString("tagActivityId") ?: ""

        viewModel = ViewModelProviders.of(this).get(GameCollectionActivityLabelViewModel::class.java)

        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = VideoLabelAdapter(requireContext(), activityId) {
                // requireParentFragment throws when there is no parent fragment; inside any other
                // parent the selection is not forwarded.
                if (requireParentFragment() is ChooseGameCollectionActivityDialog) {
                    (requireParentFragment() as ChooseGameCollectionActivityDialog).updateConfirmButton(it)
                }
            }
            recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(dpToPx(1f)).margin(dpToPx(20f))
                    .color(ContextCompat.getColor(requireContext(), R.color.separator_primary)).build())
            recyclerView.adapter = adapter
        }

        viewModel.getActivityLabels().observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
            binding.loadingView.root.visibility = View.GONE
            // A null result means the load failed. An empty list shows the empty view but leaves
            // the recycler's visibility unchanged.
            if (it != null) {
                binding.noConnectionView.root.visibility = View.GONE
                if (it.isNotEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.noneDataView.root.visibility = View.GONE
                    adapter?.setLabels(it)
                } else {
                    binding.noneDataView.root.visibility = View.VISIBLE
                }
            } else {
                binding.noneDataView.root.visibility = View.GONE
                binding.noConnectionView.root.visibility = View.VISIBLE
            }
        }
    }
}
