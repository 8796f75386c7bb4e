/*
 * Shows a dialog that lists a game's function tags, with an optional link row above the list. The
 * static show method finds a FragmentActivity and returns early if one of these dialogs is already
 * attached. Otherwise it packs the game, tags and link into the arguments, which onCreate unpacks
 * under the same keys before onViewCreated first builds the lazy adapter. Clicking the link row
 * opens the link through GameRouter and reports the click with game and page data.
 */
package gamedetail.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.utils.ActivityStack
import app.fragment.tabs.BaseBindingDialogFragment
import app.crash.GlobalActivityState
import app.tracking.SensorsBridge
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.databinding.DialogGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.entity.GameDetailInfoTag.InfoTag
import app.analytics.GameRouter

class GameFunctionDialogFragment : BaseBindingDialogFragment<DialogGameDetailRecyclerViewBinding>() {

    private var gameEntity: GameEntity? = null
    private var infoTags: List<InfoTag> = arrayListOf()
    private var linkEntity: LinkEntity? = null

    /**
     * The adapter is built on first access and keeps the infoTags list held at that moment. It
     * must not be touched before onCreate reads the arguments, and a later reassignment of
     * infoTags does not reach it.
     */
    private val adapter by lazy { GameFunctionAdapter(requireContext(), infoTags) }

    override fun onRefreshData() {
        super.onRefreshData()
        // Rebinds every row in place without changing the item count.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the bundle built in show. A missing key leaves the field null, and
        // a missing tag list falls back to an empty one.
        gameEntity = arguments?.getParcelable("game_entity")
        infoTags = arguments?.getParcelableArrayList<InfoTag>(INFO_TAG_KEY) ?: arrayListOf()
        linkEntity = arguments?.getParcelable("link")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTv.text = "功能说明"
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.subtitleTv.setVisibleOrHide(linkEntity == null) {
            binding.subtitleTv.text = linkEntity?.text
            binding.subtitleTv.setOnClickListener {
                linkEntity?.let {
                    GameRouter.openLink(requireContext(), it, "游戏详情-功能说明", "")
                    // Missing game fields are sent as empty strings, so the click is still
                    // reported.
                    SensorsBridge.reportGameDetailPageMajorEventClick(
                        gameEntity?.id ?: "", gameEntity?.name ?: "",
                        GlobalActivityState.getTopPage().pageName, GlobalActivityState.getTopPage().pageId, GlobalActivityState.getTopPage().pageBusinessId,
                        GlobalActivityState.getPreviousPage().pageName, GlobalActivityState.getPreviousPage().pageId, GlobalActivityState.getPreviousPage().pageBusinessId,
                        "", gameEntity?.category ?: "", "跳转入口",
                        it.type ?: "",
                        it.link ?: "",
                        it.text ?: ""
                    )
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }


    companion object {
        const val INFO_TAG_KEY = "info_tag"

        fun isShowing(activity: FragmentActivity): Boolean {
            return activity.supportFragmentManager.fragments.any { it is GameFunctionDialogFragment }
        }

        @JvmStatic
        fun show(context: Context?, gameEntity: GameEntity?, infoTags: List<InfoTag>, linkEntity: LinkEntity?) {
            // Falls back to the top activity of ActivityStack when the given context is not a
            // FragmentActivity, and throws if that one is not a FragmentActivity either.
            val activity = (context as? FragmentActivity) ?: (ActivityStack.getTopActivity() as? FragmentActivity)
            ?: throw IllegalStateException("current activity context must be FragmentActivity")
            // Only fragments added directly to this activity's support fragment manager are
            // checked, so a repeat call while the dialog is attached does nothing.
            if (isShowing(activity)) {
                return
            }
            GameFunctionDialogFragment().apply {
                arguments = bundleOf("game_entity" to gameEntity, INFO_TAG_KEY to infoTags, "link" to linkEntity)
            }.show(activity.supportFragmentManager, GameFunctionDialogFragment::class.java.name)
        }
    }
}
