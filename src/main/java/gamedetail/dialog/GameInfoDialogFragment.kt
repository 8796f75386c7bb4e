/*
 * Shows a game's detail fields as a filtered, sorted list inside a dialog. The static show call
 * finds a FragmentActivity, returns early if a dialog of this class is already attached to it, and
 * passes the game and detail info in the arguments bundle. onCreate copies those arguments into
 * fields. Both lazy properties read those fields on first access, so they must not be touched
 * before onCreate. The view model lives at activity scope, keyed by game id when one exists.
 */
package gamedetail.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.utils.ActivityStack
import app.fragment.tabs.BaseBindingDialogFragment
import app.gamedetail.GameDetailViewModel
import app.gamedetail.viewholder.GameDetailInfoItemViewHolder
import app.tracking.dpToPxFloat
import com.gh.gamecenter.databinding.DialogGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.entity.GameDetailInfo
import com.fenrovio.assistant.HaloApp

class GameInfoDialogFragment: BaseBindingDialogFragment<DialogGameDetailRecyclerViewBinding>() {

    private var game: GameEntity? = null

    private var gameDetailInfo: GameDetailInfo? = null

    /**
     * Scoped to the host activity rather than this dialog, so the instance outlives the dialog and
     * is shared with any caller in the same activity that uses the same key.
     */
    private val viewModel: GameDetailViewModel by lazy {
        val app = HaloApp.getInstance().asApplication()
        val cacheKey = game?.id
        val factory = GameDetailViewModel.Factory(app, cacheKey, game)

        // Without a game id the activity-wide default instance is used
        val key = game?.id ?: ""
        if (key.isEmpty()) {
            ViewModelProviders.of(requireActivity(), factory)[GameDetailViewModel::class.java]
        } else {
            ViewModelProviders.of(requireActivity(), factory)[key, GameDetailViewModel::class.java]
        }
    }

    /**
     * Keeps only fields whose name is a key of the holder's display-name map, then sorts them by
     * order, ascending. With no detail info or no fields the list is empty. For example, known
     * fields with orders 3 and 1 end up as 1, 3.
     */
    private val adapter: GameInfoAdapter by lazy {
        val displayNames = GameDetailInfoItemViewHolder.getDisplayNameMap()
        val keys = displayNames.keys
        val show = gameDetailInfo?.fields?.filter {
            keys.contains(it.name)
        }?.sortedWith { o1, o2 ->
            compareValues(o1.order, o2.order)
        } ?: arrayListOf()

        GameInfoAdapter(requireContext(), gameDetailInfo, show, viewModel)
    }

    override fun refreshAdapter() {
        super.refreshAdapter()
        // Rebinds every existing row in place and leaves the item count unchanged.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        game = arguments?.getParcelable("game")
        gameDetailInfo = arguments?.getParcelable(DETAIL_INFO_KEY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleTv.text = gameDetailInfo?.name
        binding.closeIv.setOnClickListener { dismiss() }

        with(binding.recyclerView) {
            setPadding(16F.dpToPxFloat(), 16F.dpToPxFloat(), 16F.dpToPxFloat(), 0)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GameInfoDialogFragment.adapter
            // Turning off change animations stops rows from cross-fading when refreshAdapter
            // rebinds them all.
            itemAnimator.let { it as DefaultItemAnimator }.apply {
                supportsChangeAnimations = false
            }
        }
    }

    companion object {

        const val DETAIL_INFO_KEY = "game_detail_info"

        /**
         * Looks only at fragments held directly by the activity's manager, so a dialog added as a
         * child of another fragment is not found.
         */
        private fun isShowing(activity: FragmentActivity): Boolean {
            activity.supportFragmentManager.fragments.forEach {
                if (it is GameInfoDialogFragment) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun show(context: Context?, entity: GameEntity?, data: GameDetailInfo) {
            val activity = if(context is FragmentActivity) {
                context
            } else {
                // A context that is not a FragmentActivity falls back to the current activity on
                // the stack. If that activity is not a FragmentActivity either, the call throws.
                ActivityStack.getInstance().currentActivity() as? FragmentActivity?: throw IllegalStateException("current activity context must be FragmentActivity")
            }
            val showed = isShowing(activity)
            if (showed) return

            val newDialog = GameInfoDialogFragment()
            newDialog.arguments = bundleOf(
                "game" to entity,
                DETAIL_INFO_KEY to data
            )
            // The class name serves as the fragment tag for this transaction.
            newDialog.show(activity.supportFragmentManager, GameInfoDialogFragment::class.java.name)
        }
    }
}
