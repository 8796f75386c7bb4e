/*
 * Shows video activity labels in a list and reports the user's choice. The labels are loaded by a
 * VideoLabelViewModel built from the location and bbs_id arguments. The tagActivityId argument
 * decides which label starts selected. Label data arrives through LiveData, and onLabelsLoaded
 * switches between the list, empty and no-connection views. Callers read the current choice
 * through getSelectedLabel.
 */
package gamecenter.videolabel

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.tabs.ToolbarHostFragment
import app.forum2.ActivityChooserDialog
import app.tracking.dpToPxFloat
import com.gh.gamecenter.video.label.VideoLabelViewModel
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.FragmentListBaseBinding
import com.gh.gamecenter.entity.ActivityLabelEntity
import com.gh.gamecenter.common.view.divider.HorizontalDividerItemDecoration

class VideoLabelFragment : ToolbarHostFragment() {
    /**
     * Assigned in onViewCreated before the LiveData observer is registered, so onLabelsLoaded can
     * use it.
     */
    private lateinit var mBinding: FragmentListBaseBinding

    override fun getLayoutRes() = R.layout.fragment_list_base

    private lateinit var mViewModel: VideoLabelViewModel

    private var adapter: VideoLabelAdapter? = null

    /**
     * Returns null before the adapter exists, or when no label is selected.
     */
    fun getSelectedLabel() = adapter?.getSelectedItem()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = FragmentListBaseBinding.bind(contentView)
        // Pull-to-refresh is turned off; the list is filled only from the ViewModel's LiveData.
        mBinding.refreshLayout.setEnabled(false)

        // Missing arguments fall back to empty strings instead of null.
        val tagActivityId = arguments?.getString("tagActivityId") ?: ""
        val location = arguments?.getString("location") ?: ""
        val bbsId = arguments?.getString("bbs_id") ?: ""
        // The factory hands location and bbsId to the ViewModel, which is scoped to this fragment
        // and so survives configuration changes.
        mViewModel = ViewModelProvider(
            this, VideoLabelViewModel.Factory(location, bbsId)
        )[VideoLabelViewModel::class.java]

        // Change animations are disabled so the rows rebound on a selection change update without
        // a crossfade.
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        // Selection changes, including null on deselect, reach the confirm button only when this
        // fragment is nested in ActivityChooserDialog. requireParentFragment throws if the
        // fragment has no parent.
        adapter = VideoLabelAdapter(requireContext(), tagActivityId) { label ->
            if (requireParentFragment() is ActivityChooserDialog) {
                (requireParentFragment() as ActivityChooserDialog).updateConfirmButton(label)
            }
        }
        // The divider is 1dp tall and inset 20dp at both ends.
        val divider = HorizontalDividerItemDecoration.Builder(requireContext())
            .size(dpToPxFloat(1f))
            .margin(dpToPxFloat(20f))
            .color(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ui_background
                )
            )
            .build()
        mBinding.recyclerView.addItemDecoration(divider)
        mBinding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed.
        mViewModel.labelsLiveData.observe(viewLifecycleOwner) { data ->
            onLabelsLoaded(data)
        }
    }

    /**
     * A null list shows the no-connection view, an empty list shows the empty view, and a
     * non-empty list shows the recycler and hands the data to the adapter.
     */
    private fun onLabelsLoaded(list: MutableList<ActivityLabelEntity>?) {
        mBinding.refreshLayout.setRefreshing(false)
        mBinding.loadingView.root.setVisibility(View.GONE)
        if (list != null) {
            mBinding.noConnectionView.root.setVisibility(View.GONE)
            if (list.isNotEmpty()) {
                mBinding.recyclerView.setVisibility(View.VISIBLE)
                mBinding.noneDataView.root.setVisibility(View.GONE)

                adapter?.updateData(list)
            } else {
                mBinding.noneDataView.root.setVisibility(View.VISIBLE)
            }
        } else {
            mBinding.noneDataView.root.setVisibility(View.GONE)
            mBinding.noConnectionView.root.setVisibility(View.VISIBLE)
        }
    }
}
