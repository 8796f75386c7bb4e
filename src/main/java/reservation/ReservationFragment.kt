/*
 * Shows the reservation list and ties its selection mode to the activity's manage state. Setup
 * waits until the tab is first visible: the list is bound, three observers are attached, and the
 * first load starts. Selection-mode changes flow one way, from the dialog's choice through the
 * view model to the adapter, while leaving manage mode flows back through the shared view model.
 */
package reservation

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import alvoza.AlvoZaBaseListFragment
import alvoza.AlvoZaViewModel
import app.event.EventObserver
import app.paging.LoadState
import com.gh.gamecenter.R
import com.gh.gamecenter.mygame.MyReservationFragment
import mygame.ManageableFragment

/**
 * The reservation tab of the "my games" pager: the downloadable and coming-soon reservations of
 * ReservationViewModel. Manage mode opens the batch dialog; its choice becomes the adapter's
 * selection mode, and the page's quit action (manageState false) returns it to idle.
 */
class ReservationFragment : AlvoZaBaseListFragment(), ManageableFragment {

    /**
     * Scoped to the host activity, so the manage state entered or left here is the same state the
     * rest of the activity observes.
     */
    private val haloViewModel by activityViewModels<AlvoZaViewModel>()
    private val viewModel by lazy { ViewModelProvider(this)[ReservationViewModel::class.java] }
    /**
     * Lazy because requireContext() throws before the fragment is attached.
     */
    private val adapter by lazy { ReservationAdapter(requireContext(), viewModel) }

    override fun getSkeletonLayout(): Int = R.layout.fragment_list_base_skeleton

    override fun getListData(): LiveData<LoadState> = viewModel.initState

    override fun onReload() {
        viewModel.reloadAll(true)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        binding.listRv.layoutManager = LinearLayoutManager(requireContext())
        binding.listRv.adapter = adapter
        viewModel.reservationList.observe(viewLifecycleOwner) { adapter.submitListWithScroll(binding.listRv, it) }
        viewModel.reserveResultLiveData.observe(viewLifecycleOwner, EventObserver { state ->
            adapter.setSelectionMode(state)
            // Only the idle state ends manage mode on the activity. The false that manageState
            // then emits sets idle on the adapter once more, which repeats the mode already set.
            if (state == MyReservationFragment.UiState.MyGameStateIdle.INSTANCE) haloViewModel.exitManage()
        })
        haloViewModel.manageState().observe(viewLifecycleOwner) { managing ->
            if (!managing) adapter.setSelectionMode(MyReservationFragment.UiState.MyGameStateIdle.INSTANCE)
        }
        viewModel.loadAllGames()
    }

    override fun enterManageMode() {
        BatchReservationDialogFragment.companion.show(requireContext(), {
            haloViewModel.enterManage()
            viewModel.postReserveResult(MyReservationFragment.UiState.MyGameStateAutoDownload.INSTANCE)
        }, {
            haloViewModel.enterManage()
            viewModel.postReserveResult(MyReservationFragment.UiState.MyGameStateBatchCancel.INSTANCE)
        })
    }
}
