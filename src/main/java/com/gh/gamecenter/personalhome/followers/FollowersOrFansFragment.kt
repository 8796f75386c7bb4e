/*
 * Shows the followers or fans list of one user, with its kind and its user taken from the
 * fragment's arguments. The list base class asks for the view model and the adapter through the
 * two provide methods. The adapter is built lazily and shares the same view model. A second view
 * model handles unread messages: onCreate sets the page title from the page source and the user
 * id, and onListLoaded clears the fans unread count.
 */
package com.gh.gamecenter.personalhome.followers

import androidx.lifecycle.ViewModelProviders
import android.os.Bundle
import com.gh.gamecenter.common.baselist.BaseListViewModel
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.baselist.ListFragment
import account.UserSession as UserManager
import com.gh.gamecenter.message.MessageUnreadViewModel
import com.gh.gamecenter.personalhome.FollowersOrFansViewModel
import com.gh.gamecenter.personalhome.fans.FansActivity
import com.gh.gamecenter.personalhome.fans.FollowersOrFansAdapter
import com.fenrovio.assistant.HaloApp

class FollowersOrFansFragment : ListFragment() {
    companion object

    /**
     * Scoped to this fragment; it is only used to mark fan notifications as read after a fans list
     * loads.
     */
    private var unreadMessageViewModel: MessageUnreadViewModel? = null

    /**
     * Null until getAdapter first runs, and then reused.
     */
    private var adapter: FollowersOrFansAdapter? = null

    override fun provideListAdapter(): ListAdapter? = getAdapter()

    override fun provideListViewModel(): BaseListViewModel<*>? = getViewModel()

    protected fun getAdapter(): FollowersOrFansAdapter {
        if (adapter == null) {
            // Needs the fragment to be attached, because context!! throws otherwise. It also
            // relies on the base class's viewModel being the instance built in getViewModel.
            adapter = FollowersOrFansAdapter(context!!, viewModel as FollowersOrFansViewModel)
        }
        return adapter!!
    }

    protected fun getViewModel(): FollowersOrFansViewModel {
        // Both arguments are asserted non-null, so a fragment started without "PAGE_SOURCE" or
        // "user_id" throws here.
        val viewModelFactory = FollowersOrFansViewModel.Factory(HaloApp.getInstance().application, arguments?.getString("PAGE_SOURCE")!!, arguments?.getString("user_id")!!)
        // ViewModelProviders keeps one instance per fragment, so later calls return that instance
        // and the new factory goes unused.
        return ViewModelProviders.of(this, viewModelFactory).get(FollowersOrFansViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelFactory = MessageUnreadViewModel.Factory(HaloApp.getInstance().application)
        unreadMessageViewModel = ViewModelProviders.of(this, viewModelFactory).get(MessageUnreadViewModel::class.java)

        // Title depends on the list type (fans or followed) and on whether it is the current user's own page
        if ((viewModel as FollowersOrFansViewModel).getPageSource() == FansActivity::class.java.name) {
            // Comparing with the logged-in user's id picks "my" over "Ta" in the title; for
            // example, a fans page whose user id matches gets "我的粉丝".
            if ((viewModel as FollowersOrFansViewModel).getUserId() == UserManager.getInstance().getUserId()) {
                setNavigationTitle("我的粉丝")
            } else {
                setNavigationTitle("Ta的粉丝")
            }
        } else if ((viewModel as FollowersOrFansViewModel).getUserId() == UserManager.getInstance().getUserId()) {
            setNavigationTitle("我的关注")
        } else {
            setNavigationTitle("Ta的关注")
        }
    }

    override fun onListLoaded() {
        super.onListLoaded()
        // Only fans lists clear an unread count, and this runs again each time a list load
        // finishes.
        if ((viewModel as FollowersOrFansViewModel).getPageSource() == FansActivity::class.java.name) {
            unreadMessageViewModel?.markRead(MessageUnreadViewModel.ReadType.FANS)
        }
    }
}
