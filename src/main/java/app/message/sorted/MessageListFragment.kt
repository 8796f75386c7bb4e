/*
 * Sets up a generic list screen for message items from its fragment arguments. The type and game
 * values read in onCreate feed both the ViewModel factory and the adapter, and the name argument
 * becomes the navigation title.
 */
package app.message.sorted

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.message.entity.MessageItemData

class MessageListFragment : BaseListFragment<MessageItemData, MessageListViewModel>() {

    private lateinit var mViewModel: MessageListViewModel

    private var adapter: MessageListAdapter? = null

    private var type = ""
    private var gameId = ""
    private var gameName = ""
    private var gameType = ""

    /**
     * Creates the adapter once and then reuses it. It needs mViewModel, so createViewModel must
     * run first, or the lateinit access throws.
     */
    override fun getAdapter(): MessageListAdapter {
        if (adapter == null) {
            adapter = MessageListAdapter(requireContext(), gameId, gameName, gameType, type, mViewModel, entrance)
        }
        return adapter!!
    }

    override fun createViewModel(): MessageListViewModel {
        val factory = MessageListViewModel.MessageListViewModelFactory(type, gameId)
        // The factory's type and gameId are used only when no ViewModel exists yet for this
        // fragment; otherwise the existing one is returned.
        mViewModel = ViewModelProviders.of(this, factory).get(MessageListViewModel::class.java)
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate, so the fields are already set if the base
        // class builds the ViewModel or adapter during its own onCreate. Missing keys become empty
        // strings.
        type = requireArguments().getString("type", "")
        gameId = requireArguments().getString("game_id", "")
        gameName = requireArguments().getString("gameName", "")
        gameType = requireArguments().getString("game_type", "")
        super.onCreate(savedInstanceState)
        setNavigationTitle(requireArguments().getString("name", ""))
    }
}
