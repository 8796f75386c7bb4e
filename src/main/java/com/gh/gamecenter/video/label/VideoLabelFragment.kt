/*
 * Hosts a vertical list of activity labels inside a parent dialog. It reads tagActivityId,
 * location and bbs_id from its arguments and builds a VideoLabelViewModel from location and
 * bbs_id. It then renders labelsLiveData as a loading, error, empty or list state. Taps in the
 * list are forwarded to the parent ChooseActivityDialogFragment to update its confirm button, and
 * getSelectedLabel exposes the current choice. The adapter is created before the live data is
 * observed, because onLabelsLoaded passes the labels to it.
 */
package com.gh.gamecenter.video.label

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
import com.gh.gamecenter.qa.dialog.ChooseActivityDialogFragment

class VideoLabelFragment : ToolbarFragment() {

    private lateinit var mBinding: FragmentListBaseBinding

    private var adapter: VideoLabelAdapter? = null

    private lateinit var mViewModel: VideoLabelViewModel

    /**
     * A null list is treated as a failed load and shows the error view, and an empty list shows
     * the empty view. Otherwise the labels go to the adapter, which preselects the label matching
     * tagActivityId.
     */
    private fun onLabelsLoaded(list: ArrayList<ActivityLabelEntity>?) {
        mBinding.refreshLayout.isRefreshing = false
        mBinding.loadingLayout.root.visibility = View.GONE
        if (list != null) {
            mBinding.errorLayout.root.visibility = View.GONE
            if (list.isNotEmpty()) {
                mBinding.recyclerView.visibility = View.VISIBLE
                mBinding.emptyLayout.root.visibility = View.GONE
                adapter?.setLabels(list)
            } else {
                mBinding.emptyLayout.root.visibility = View.VISIBLE
            }
        } else {
            mBinding.emptyLayout.root.visibility = View.GONE
            mBinding.errorLayout.root.visibility = View.VISIBLE
        }
    }

    fun getSelectedLabel(): ActivityLabelEntity? {
        // Returns null before the view is created or when no row is selected.
        return adapter?.getSelectedLabel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = FragmentListBaseBinding.bind(rootView)

        // Pull-to-refresh is disabled, but onLabelsLoaded still clears the refreshing flag.
        mBinding.refreshLayout.isEnabled = false

        val tagActivityId = arguments?.getString("tagActivityId") ?: ""
        val location = arguments?.getString("location") ?: ""
        val bbsId = arguments?.getString("bbs_id") ?: ""
        mViewModel = ViewModelProviders.of(this, VideoLabelViewModel.Factory(location,bbsId))
            .get(VideoLabelViewModel::class.java)

        // Change animations are switched off so that the check mark moves on notifyItemChanged
        // without a cross-fade.
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            this@VideoLabelFragment.adapter = VideoLabelAdapter(requireContext(), tagActivityId) {
                // The callback acts only when this fragment sits inside
                // ChooseActivityDialogFragment. It passes on the selected label, or null after a
                // deselection.
                if (requireParentFragment() is ChooseActivityDialogFragment) {
                    (requireParentFragment() as ChooseActivityDialogFragment).updateConfirmButton(it)
                }
            }
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(1f.dpToPx())
                    .margin(20f.dpToPx())
                    .color(ContextCompat.getColor(requireContext(), R.color.background_divider))
                    .build()
            )
            adapter = this@VideoLabelFragment.adapter
        }
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        mViewModel.labelsLiveData.observe(viewLifecycleOwner) {
            onLabelsLoaded(it)
        }
    }

    override fun getLayoutId2() = R.layout.fragment_list_base
}
