/*
 * Bottom-sheet dialog that lists a game's detail info through GameInfoAdapter. The static show()
 * resolves a FragmentActivity and returns early if an instance is already attached. Otherwise it
 * packs the game entity and detail info into the fragment's arguments. onCreate reads them back
 * into fields. The lazy viewModel and adapter read those fields, so they must not be touched
 * before onCreate has run. onViewCreated wires the title, the close button and the recycler view
 * to the adapter.
 */
package com.gh.gamecenter.gamedetail.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.gamecenter.common.base.fragment.BaseBottomDialogFragment
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.databinding.DialogGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailInfoItemViewHolder
import com.gh.gamecenter.gamedetail.entity.GameDetailInfo
import com.fenrovio.assistant.HaloApp
import app.utils.ActivityStack

class GameInfoDialogFragment : BaseBottomDialogFragment<DialogGameDetailRecyclerViewBinding>() {

    companion object {
        const val KEY_DETAIL_INFO = "game_detail_info"

        /**
         * Checks every fragment in the activity's support fragment manager by type, regardless of
         * the tag it was shown with.
         */
        fun isShowing(activity: FragmentActivity): Boolean {
            activity.supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is GameInfoDialogFragment) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun show(context: Context?, entity: GameEntity?, data: GameDetailInfo) {
            // When context is not a FragmentActivity, including when it is null, the current
            // activity from ActivityStack is used instead; if that is not a FragmentActivity
            // either, show throws instead of returning.
            val activity = if (context is FragmentActivity) context else {
                val current = ActivityStack.getCurrentActivity()
                if (current is FragmentActivity) {
                    current
                } else {
                    throw IllegalStateException("current activity context must be FragmentActivity")
                }
            }

            // Returns early so a second dialog is not stacked over one already attached.
            if (isShowing(activity)) {
                return
            }

            val fragment = GameInfoDialogFragment().apply {
                // These keys must match the ones read back in onCreate; the data travels through
                // the arguments Bundle, so both values have to be Parcelable.
                arguments = bundleOf(
                    "game" to entity,
                    KEY_DETAIL_INFO to data
                )
            }
            fragment.show(activity.supportFragmentManager, GameInfoDialogFragment::class.java.name)
        }
    }

    private var gameEntity: GameEntity? = null

    private var gameDetailInfo: GameDetailInfo? = null

    /**
     * The instance comes from the activity's ViewModel store, so it is shared with other users of
     * the same activity and key. With a null or empty game id the default key is used. Otherwise
     * the game id is the key, so different games in one activity get separate instances.
     */
    private val viewModel by lazy {
        val factory = GameDetailViewModel.Factory(HaloApp.getInstance().application, gameEntity?.id, gameEntity)
        val gameId = gameEntity?.id ?: ""
        if (gameId.isEmpty()) {
            ViewModelProviders.of(requireActivity(), factory).get(GameDetailViewModel::class.java)

        } else {
            ViewModelProviders.of(requireActivity(), factory).get(gameId, GameDetailViewModel::class.java)
        }
    }

    private val adapter by lazy {
        // Keeps only fields whose key appears in infoLabels and sorts them by ascending order. A
        // null detail info or null fields gives an empty list, leaving only the adapter's trailing
        // static row.
        val filteredLabel = GameDetailInfoItemViewHolder.infoLabels.keys
        val infoItems = gameDetailInfo?.fields?.filter {
            filteredLabel.contains(it.key)
        }?.sortedBy { it.order } ?: arrayListOf()
        GameInfoAdapter(requireContext(), gameDetailInfo, infoItems, viewModel)
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Rebinds every row, including the trailing static row, so their appearance is reapplied
        // after the night-mode switch.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameEntity = arguments?.getParcelable("game")
        gameDetailInfo = arguments?.getParcelable(KEY_DETAIL_INFO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.titleTv.text = gameDetailInfo?.name
        mBinding.closeIv.setOnClickListener { dismissAllowingStateLoss() }

        mBinding.recyclerView.apply {
            // Top and side padding only; the list runs to the bottom edge.
            setPadding(dpToPx(16f), dpToPx(16f), dpToPx(16f), 0)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GameInfoDialogFragment.adapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
    }
}
