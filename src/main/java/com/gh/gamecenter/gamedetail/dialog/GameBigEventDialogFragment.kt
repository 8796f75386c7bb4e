/*
 * Shows a bottom-sheet dialog listing a game's big events. The static show picks a
 * FragmentActivity, returns if one of these dialogs is already attached, and packs the game and
 * event list into arguments. onCreate reads them back into the fields, and the lazily built
 * adapter then renders them in a vertical list.
 */
package com.gh.gamecenter.gamedetail.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.gamecenter.common.base.fragment.BaseBottomDialogFragment
import com.gh.gamecenter.databinding.DialogGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.entity.BigEvent
import com.gh.gamecenter.feature.entity.GameEntity
import app.utils.ActivityStack

class GameBigEventDialogFragment : BaseBottomDialogFragment<DialogGameDetailRecyclerViewBinding>() {

    var gameEntity: GameEntity? = null
    var bigEvents: List<BigEvent> = arrayListOf()

    /**
     * Created on first access with the field values present at that moment, so nothing may touch
     * it before onCreate has copied the arguments into gameEntity and bigEvents.
     */
    private val adapter by lazy { GameBigEventAdapter(requireContext(), gameEntity, bigEvents) }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Rebinds every row, from 0 up to itemCount, after a night-mode change.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameEntity = arguments?.getParcelable("game")
        // The keys match those written by show. A missing list falls back to empty, which gives a
        // dialog with no rows.
        bigEvents = arguments?.getParcelableArrayList(bigEventKey) ?: arrayListOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.titleTv.text = "游戏大事件"
        mBinding.closeIv.setOnClickListener { dismissAllowingStateLoss() }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Change animations are switched off below so the night-mode rebind updates rows in
            // place without a crossfade.
            adapter = this@GameBigEventDialogFragment.adapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
    }

    companion object {
        const val bigEventKey = "big_event"
        @JvmStatic
        fun show(
            context: Context?,
            gameEntity: GameEntity?,
            bigEvents: List<BigEvent>
        ) {
            // Uses the passed context if it is a FragmentActivity, otherwise the top activity from
            // ActivityStack. Anything else throws, because showing the dialog needs a
            // supportFragmentManager.
            val activity = if (context is FragmentActivity) {
                context
            } else {
                val currentActivity = ActivityStack.getCurrentActivity()
                if (currentActivity is FragmentActivity) {
                    currentActivity
                } else {
                    throw IllegalStateException("current activity context must be FragmentActivity")
                }
            }

            // A second call while one of these dialogs is attached does nothing.
            if (activity.isShowing()) return

            GameBigEventDialogFragment().apply {
                arguments = bundleOf(
                    "game" to gameEntity,
                    bigEventKey to bigEvents
                )
            }.show(activity.supportFragmentManager, GameBigEventDialogFragment::class.java.name)
        }

        private fun FragmentActivity.isShowing(): Boolean {
            return supportFragmentManager.fragments.any { it is GameBigEventDialogFragment }
        }
    }
}
