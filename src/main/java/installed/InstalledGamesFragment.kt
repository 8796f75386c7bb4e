/*
 * Lists the installed games in the order the user picks. Installs from installsViewModel pass
 * through prepare, which runs GameInstallCache.filterInstalled and then deduplicate before handing
 * them to gamesViewModel.prepareInstalls. The matched games come back on liveGames, and show sorts
 * them, fills the adapter and sets loadState, which the base list fragment reads through
 * getListData. setOrder re-sorts the last games without asking for new ones.
 */
package installed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import alvoza.AlvoZaBaseListFragment
import app.data.GameInstallCache
import app.installed.InstalledAdapter
import app.packagefilter.PackageFilterViewModel
import app.paging.LoadState
import com.gh.gamecenter.R
import com.gh.gamecenter.download.InstalledGameViewModel
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.GameInstall
import mygame.HistoryOrder
import mygame.OrderableFragment

/**
 * The installed tab of the "my games" pager: the installed games of PackageFilterViewModel, matched
 * to their game entities by InstalledGameViewModel, shown by InstalledAdapter in the chosen order.
 */
class InstalledGamesFragment : AlvoZaBaseListFragment(), OrderableFragment {

    private val installsViewModel by lazy {
        ViewModelProvider(this, PackageFilterViewModel.PackageFilterViewModelFactory())[PackageFilterViewModel::class.java]
    }
    private val gamesViewModel by lazy { ViewModelProvider(this)[InstalledGameViewModel::class.java] }
    private val adapter by lazy { InstalledAdapter() }
    /**
     * Set only by show: INIT_EMPTY when there are no games, INIT_OVER once the sorted list is
     * submitted.
     */
    private val loadState = MutableLiveData<LoadState>()
    private var order = HistoryOrder.RECENTLY_PLAYED

    override fun getSkeletonLayout(): Int = R.layout.fragment_list_base_skeleton

    override fun getListData(): LiveData<LoadState> = loadState

    /**
     * Re-runs the pipeline with the last installs value, which is null if none has arrived yet;
     * the result arrives through the liveGames observer, not here.
     */
    override fun onReload() {
        prepare(installsViewModel.installs.value)
    }

    /**
     * The list and both observers are set up only on first visibility, so nothing is loaded until
     * this tab is shown.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        binding.listRv.layoutManager = LinearLayoutManager(requireContext())
        binding.listRv.adapter = adapter
        gamesViewModel.liveGames.observe(viewLifecycleOwner) { show(it) }
        installsViewModel.installs.observe(viewLifecycleOwner) { prepare(it) }
    }

    private fun prepare(installs: List<GameInstall>?) {
        gamesViewModel.prepareInstalls(GameInstallCache.deduplicate(GameInstallCache.filterInstalled(installs)))
    }

    private fun show(games: List<GameEntity>?) {
        // A null or empty list still submits an empty list, so rows from an earlier result are
        // cleared.
        if (games.isNullOrEmpty()) {
            adapter.submitList(mutableListOf())
            loadState.value = LoadState.INIT_EMPTY
            return
        }
        // Three orders sort descending and only LEAST_PLAYED ascending; for example, played times
        // 3 and 8 give 8 first under MOST_PLAYED and 3 first under LEAST_PLAYED. Games with equal
        // keys keep their incoming order.
        val sorted = when (order) {
            HistoryOrder.RECENTLY_PLAYED -> games.sortedByDescending { it.lastUsedTime }
            HistoryOrder.LATEST_UPDATED -> games.sortedByDescending { it.packageLastUpdateTime }
            HistoryOrder.MOST_PLAYED -> games.sortedByDescending { it.playedTime }
            HistoryOrder.LEAST_PLAYED -> games.sortedBy { it.playedTime }
        }
        adapter.submitList(sorted.map { InstalledGameItemData(it, 0, null, false, false) }.toMutableList())
        loadState.value = LoadState.INIT_OVER
    }

    override fun setOrder(order: HistoryOrder) {
        this.order = order
        // Without a view, only the order is stored, and the next show applies it.
        if (hasBinding()) show(gamesViewModel.liveGames.value)
    }
}
