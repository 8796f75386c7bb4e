/*
 * Shows a user's played games inside a game picker, backed by an activity-scoped
 * PlayedGameViewModel and a fragment-scoped ChooseGamesViewModel. onCreate must create
 * ChooseGamesViewModel before the adapter is built, because getAdapter hands it to
 * AddSearchAndPlayedGameAdapter. Changes to the selected game rebind the matching rows, and
 * load-state changes hide the placeholder. The first empty result asks a NewAddGamesFragment
 * parent to switch to tab 1.
 */
package com.gh.gamecenter.gamecollection.choose

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import account.UserSession
import app.adapter.GameAdapter
import app.gamecollection.choose.AddSearchAndPlayedGameAdapter
import app.paging.BaseListAdapter
import app.paging.LoadState
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.setBackgroundColorRes
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.mygame.PlayedGameViewModel

class AddUserPlayedGameFragment :
    BaseListFragment<GameEntity, PlayedGameViewModel>() {
    /**
     * getAdapter builds this on first use and reuses it afterwards. Until then it is null, so
     * notifyAllChanged and observeEntityChange do nothing.
     */
    private var adapter: GameAdapter? = null
    private lateinit var mViewModel: PlayedGameViewModel
    private lateinit var mChooseGamesViewModel: ChooseGamesViewModel
    /**
     * showEmpty clears this after the first tab switch, so later empty results leave the parent's
     * tab alone.
     */
    private var shouldNotifyParent = true

    override fun getAdapter(): BaseListAdapter<GameEntity?> {
        if (adapter == null) {
            adapter = AddSearchAndPlayedGameAdapter(requireContext(), mChooseGamesViewModel)
        }
        return adapter!!
    }

    fun notifyAllChanged() {
        adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
    }

    override fun createViewModel(): PlayedGameViewModel {
        // The user id comes from the "user_id" argument and falls back to the session user; the !!
        // below throws if both are null.
        val userId = arguments?.getString("user_id") ?: UserSession.getInstance().userId
        val factory = AddGamesViewModel.AddGamesViewModelFactory(userId!!, true)
        val provider = ViewModelProvider(requireActivity(), factory)
        // Keying by userId gives each user a separate instance within the activity, so fragments
        // for different users do not share one list. An empty id uses the default key.
        mViewModel = if (userId.isNotEmpty()) {
            provider["$userId", PlayedGameViewModel::class.java]
        } else {
            provider[PlayedGameViewModel::class.java]
        }
        return mViewModel
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_add_user_played_game
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        contentView?.setBackgroundColorRes(R.color.ui_surface)
        contentView?.findViewById<View>(R.id.divider)
            ?.setBackgroundColor(getColorWithContext(R.color.ui_divider, requireContext()))
        // Rebinds every row so the item views pick up the new theme colours.
        notifyAllChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mChooseGamesViewModel = ViewModelProvider(this, ChooseGamesViewModel.ChooseGamesViewModelFactory())[ChooseGamesViewModel::class.java]

        mChooseGamesViewModel.selectedGame.observe(this) {
            observeEntityChange(it)
        }

        viewModel.loadState.observe(this) {
            observeLoadState(it)
        }
    }

    private fun observeEntityChange(entity: GameEntity) {
        adapter?.items?.forEachIndexed { index, gameEntity ->
            if (gameEntity?.id == entity.id) {
                adapter?.notifyItemChanged(index)
            }
        }
    }

    private fun observeLoadState(state: LoadState) {
        if (state == LoadState.LIST_OVER || state == LoadState.LIST_LOADED) placeholderView?.visibility = View.GONE
    }

    override fun showEmpty() {
        super.showEmpty()
        val parent = parentFragment
        if (!shouldNotifyParent || parent !is NewAddGamesFragment) {
            return
        }
        parent.selectTab(1)
        shouldNotifyParent = false
    }
}
