/*
 * Shows a bottom-sheet dialog that explains a game's functions as a list of info tags, with an
 * optional link line under the title. show picks a FragmentActivity, returns if one of these
 * dialogs is already attached, and stores the game, tags and link in arguments. onCreate copies
 * them into fields, and onViewCreated then wires the close button, the link subtitle and the
 * lazily built GameFunctionAdapter. Tapping the subtitle opens the link and records a click event
 * for the game.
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
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.DialogGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.entity.GameDetailInfoTag.InfoTag
import router.navigateTo
import helper.AnalyticsTracker
import app.utils.ActivityStack

class GameFunctionDialogFragment : BaseBottomDialogFragment<DialogGameDetailRecyclerViewBinding>() {

    var linkEntity: LinkEntity? = null
    var gameEntity: GameEntity? = null
    var infoTags: List<InfoTag> = arrayListOf()

    /**
     * Built once on first use with whatever infoTags holds at that moment, so onCreate must have
     * filled the field first.
     */
    private val adapter by lazy { GameFunctionAdapter(requireContext(), infoTags) }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Rebinds all rows so the adapter resolves its text colours again for the new mode.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameEntity = arguments?.getParcelable("game_entity")
        // The keys mirror those written in show. A missing tag list becomes empty, and the dialog
        // then shows no rows.
        infoTags = arguments?.getParcelableArrayList(infoTagKey) ?: arrayListOf()
        linkEntity = arguments?.getParcelable("link")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTv.text = "功能说明"
        binding.closeIv.setOnClickListener { dismissAllowingStateLoss() }
        // Visibility depends on whether a link was passed. The block sets the subtitle text and
        // its click handler.
        binding.subtitleTv.setVisibilityWithCallback(linkEntity == null) {
            binding.subtitleTv.text = linkEntity?.text
            binding.subtitleTv.setOnClickListener {
                // The handler reads linkEntity again at click time and does nothing if it is null.
                linkEntity?.let { linkEntity ->
                    requireContext().navigateTo(link = linkEntity, setPath = "游戏详情-功能说明", "")
                    // Records the click with the game's id, name and category, plus the link's
                    // URL, title and text, after navigation has started.
                    AnalyticsTracker.trackGameDetailClick(gameEntity?.id, gameEntity?.name, gameEntity?.category, "组件内容", "功能标签", "功能标签", null,
                        action = "跳转入口",
                        url = linkEntity.link,
                        title = linkEntity.title,
                        subTitle = linkEntity.text,
                        extras = null
                    )
                }
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Change animations are disabled below so the night-mode rebind does not crossfade
            // rows.
            adapter = this@GameFunctionDialogFragment.adapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
    }

    companion object {
        const val infoTagKey = "info_tag"
        @JvmStatic
        fun show(
            context: Context?,
            gameEntity: GameEntity?,
            infoTags: List<InfoTag>,
            linkEntity: LinkEntity?
        ) {
            // Falls back to the activity on top of ActivityStack when the context is not a
            // FragmentActivity, and throws if that activity is not one either.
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

            // A call made while one of these dialogs is attached to the fragment manager returns
            // without showing another.
            if (activity.isShowing()) return

            GameFunctionDialogFragment().apply {
                arguments = bundleOf(
                    "game_entity" to gameEntity,
                    infoTagKey to infoTags,
                    "link" to linkEntity
                )
            }.show(activity.supportFragmentManager, GameFunctionDialogFragment::class.java.name)
        }

        private fun FragmentActivity.isShowing(): Boolean {
            return supportFragmentManager.fragments.any { it is GameFunctionDialogFragment }
        }
    }
}
