/*
 * Shows the big-event list in a fragment with a title, a close button and a vertical RecyclerView.
 * The companion show() finds a FragmentActivity, returns early if an instance is already attached,
 * and packs the game entity and events into the arguments. onCreate reads those arguments back
 * before onViewCreated first touches the lazy adapter. Because of that order, the adapter gets the
 * parsed entity and list rather than the empty defaults.
 */
package gamedetail.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.tabs.BaseBindingFragment
import com.gh.gamecenter.databinding.DialogGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.entity.BigEvent
import com.gh.gamecenter.feature.entity.GameEntity
import app.utils.ActivityStack

class GameBigEventDialogFragment : BaseBindingFragment<DialogGameDetailRecyclerViewBinding>() {

    private var gameEntity: GameEntity? = null
    private var bigEvents: List<BigEvent> = arrayListOf()

    /**
     * Created on first access, which has to happen after onCreate; otherwise the adapter would
     * capture a null entity and the empty default list.
     */
    private val adapter by lazy {
        BigEventAdapter(requireContext(), gameEntity, bigEvents)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameEntity = arguments?.getParcelable("game")
        // Missing arguments give an empty list, which makes the adapter show no rows and no
        // footer.
        bigEvents = arguments?.getParcelableArrayList(KEY_BIG_EVENTS) ?: arrayListOf()
    }

    override fun onDarkModeChanged() {
        super.onDarkModeChanged()
        // Rebinds every row so that colours resolved during binding pick up the new theme.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleTv.text = "游戏大事件"
        binding.closeIv.setOnClickListener { dismiss() }
        // Change animations are turned off so that the full rebind on a theme switch does not make
        // rows flash.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GameBigEventDialogFragment.adapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
    }

    companion object {
        const val KEY_BIG_EVENTS = "big_event"

        /**
         * True if any fragment of this type is already in the activity's fragment manager, so
         * repeated calls do not stack dialogs.
         */
        private fun isShowing(activity: FragmentActivity): Boolean {
            return activity.supportFragmentManager.fragments.any { it is GameBigEventDialogFragment }
        }

        @JvmStatic
        fun show(context: Context?, entity: GameEntity?, bigEvents: List<BigEvent>) {
            // Uses the given context if it is a FragmentActivity, otherwise the current activity
            // from ActivityStack; it throws when neither qualifies.
            val activity = context as? FragmentActivity ?: ActivityStack.getInstance().currentActivity() as? FragmentActivity
            ?: throw IllegalStateException("current activity context must be FragmentActivity")
            if (isShowing(activity)) return

            val fragment = GameBigEventDialogFragment()
            // The keys must match those read in onCreate.
            fragment.arguments = bundleOf("game" to entity,
                KEY_BIG_EVENTS to bigEvents)
            fragment.show(activity.supportFragmentManager, fragment::class.java.name)
        }
    }
}
