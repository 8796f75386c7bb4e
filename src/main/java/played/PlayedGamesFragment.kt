package played

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import account.UserSession
import alvoza.AlvoZaBaseListFragment
import app.paging.LoadState
import app.paging.LoadType
import com.gh.gamecenter.R
import com.gh.gamecenter.mygame.PlayedGameAdapter
import com.gh.gamecenter.mygame.PlayedGameViewModel

/**
 * The played tab of the "my games" pager: the signed-in user's played games (PlayedGameViewModel,
 * personal) in PlayedGameAdapter.
 */
class PlayedGamesFragment : AlvoZaBaseListFragment() {

    private val viewModel by lazy {
        ViewModelProvider(this, PlayedGameViewModel.Factory(UserSession.getInstance().userId ?: "", true))[PlayedGameViewModel::class.java]
    }
    private val adapter by lazy { PlayedGameAdapter(requireContext(), viewModel, true) }

    override fun getSkeletonLayout(): Int = R.layout.fragment_list_base_skeleton

    override fun getListData(): LiveData<LoadState> = viewModel.loadState

    override fun onReload() {
        adapter.clearPositionCache()
        viewModel.loadData(LoadType.REFRESH)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        binding.listRv.layoutManager = LinearLayoutManager(requireContext())
        binding.listRv.adapter = adapter
        viewModel.listData.observe(viewLifecycleOwner) { adapter.setListData(it?.toMutableList()) }
        viewModel.loadData(LoadType.NORMAL)
    }
}
