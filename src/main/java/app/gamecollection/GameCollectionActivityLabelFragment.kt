/*
 * Shows a list of activity labels and lets the user pick one. The view model's activityLabelList
 * LiveData drives which of the loading, empty, no-connection and list views is visible. When the
 * parent fragment is a ChooseActivityDialog, each value the adapter passes to its callback is
 * forwarded to that dialog's confirm button. The chosen label is read back through
 * getSelectedLabel.
 */
package app.gamecollection

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.tabs.ToolbarHostFragment
import app.tracking.dpToPxFloat
import gamecenter.videolabel.VideoLabelAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.FragmentListBaseBinding
import com.gh.gamecenter.entity.ActivityLabelEntity
import com.gh.gamecenter.gamecollection.publish.ChooseActivityDialog
import com.gh.gamecenter.common.view.divider.HorizontalDividerItemDecoration

class GameCollectionActivityLabelFragment : ToolbarHostFragment() {

    private lateinit var viewModel: ActivityLabelListViewModel

    private lateinit var binding: FragmentListBaseBinding

    private var adapter: VideoLabelAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_list_base
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Rebinds every row so that it picks up the colors of the new mode. It does nothing if the
        // view has not been created yet, because the adapter is still null then.
        adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListBaseBinding.bind(contentView)
        // Pull-to-refresh is turned off, so the refresh layout never starts a reload from a swipe.
        binding.refreshLayout.isEnabled = false

        // If the argument is missing, the adapter gets an empty id instead of null.
        val tagActivityId = arguments?.getString("tagActivityId") ?: ""

        viewModel = ViewModelProvider(this).get(ActivityLabelListViewModel::class.java)

        // recyclerview
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // The parent is checked before the cast, so hosting this fragment under any other parent
        // fragment skips the forward. requireParentFragment still throws if there is no parent
        // fragment at all.
        adapter = VideoLabelAdapter(requireContext(), tagActivityId) {
            if (requireParentFragment() is ChooseActivityDialog) {
                (requireParentFragment() as ChooseActivityDialog).updateConfirmButton(it)
            }
        }
        // Draws 1dp dividers between rows, inset by 20dp, in the background color.
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .size(1F.dpToPxFloat())
                .margin(20F.dpToPxFloat())
                .color(ContextCompat.getColor(requireContext(), R.color.ui_background))
                .build()
        )
        binding.recyclerView.adapter = adapter

        // observer
        viewModel.activityLabelList.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
            binding.loadingView.root.visibility = View.GONE
            // A null list counts as a failed load and shows the no-connection view. An empty list
            // shows the none-data view.
            if (it != null) {
                binding.noConnectionView.root.visibility = View.GONE
                if (it.isNotEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.noneDataView.root.visibility = View.GONE
                    adapter?.updateData(it)
                } else {
                    binding.noneDataView.root.visibility = View.VISIBLE
                }
            } else {
                binding.noneDataView.root.visibility = View.GONE
                binding.noConnectionView.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns null until onViewCreated has created the adapter.
     */
    fun getSelectedLabel(): ActivityLabelEntity? {
        return adapter?.getSelectedItem()
    }
}
