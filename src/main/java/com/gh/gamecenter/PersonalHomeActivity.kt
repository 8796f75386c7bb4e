/*
 * Shows a user's personal home page as a list screen whose adapter and view model are created
 * lazily for the list base class. The user id comes from the intent extras that start sets, and
 * the view model is built with it and initialised half a second after the loading state appears. A
 * profile observer fills in the signed-in user's cached details when the page is the viewer's own,
 * reports analytics and refreshes the adapter. A second observer applies user info updates, and a
 * scroll listener switches the toolbar title between a fixed label and the user's name.
 */
package com.gh.gamecenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.base.BaseActivity
import com.gh.common.util.MtaHelper
import com.gh.common.util.StringUtils
import com.gh.gamecenter.common.baselist.BaseListViewModel
import com.gh.gamecenter.common.baselist.ListActivity
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.baselist.LoadStatus
import com.gh.gamecenter.login.entity.UserInfoEntity
import account.UserSession as UserManager
import com.gh.gamecenter.message.MessageUnreadViewModel
import com.gh.gamecenter.personalhome.PersonalHomeAdapter
import com.gh.gamecenter.personalhome.PersonalHomeViewModel
import com.gh.gamecenter.common.retrofit.ApiResponse
import com.gh.gamecenter.login.UserViewModel
import com.fenrovio.assistant.HaloApp

class PersonalHomeActivity : ListActivity() {

    private var path: String? = ""

    private var userId: String? = ""

    private var adapter: PersonalHomeAdapter? = null

    private var messageUnreadViewModel: MessageUnreadViewModel? = null

    private var userViewModel: UserViewModel? = null

    override fun getListAdapter(): ListAdapter {
        return ensureAdapter()
    }

    override fun getListViewModel(): BaseListViewModel {
        return this.createViewModel()
    }

    /**
     * Builds the adapter on first request and reuses it afterwards. It casts viewModel to
     * PersonalHomeViewModel, so the view model must already exist when the base class first asks
     * for the adapter.
     */
    protected fun ensureAdapter(): PersonalHomeAdapter {
        if (adapter == null) {
            adapter = PersonalHomeAdapter(this, viewModel as PersonalHomeViewModel, entrance)
        }
        return this.adapter!!
    }

    /**
     * The factory receives the user_id extra, which is null if the activity is launched without
     * it. ViewModelProviders hands back the same instance for this activity across configuration
     * changes.
     */
    protected fun createViewModel(): PersonalHomeViewModel {
        val application = HaloApp.getInstance().application
        val id = intent.getStringExtra("user_id")
        val factory = PersonalHomeViewModel.Factory(application, id)
        return ViewModelProviders.of(this, factory).get(PersonalHomeViewModel::class.java)
    }

    override fun showLoading() {
        mReuseNoConn.visibility = View.GONE
        mReuseNoData.visibility = View.GONE
        mListLoading.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE

        // Initialisation is posted 500 ms later on the base handler, so the loading view stays up
        // for at least that long before the request starts.
        mBaseHandler.postDelayed({ (viewModel as PersonalHomeViewModel).init() }, 500)
    }

    /**
     * Once the profile header has loaded, a failed page shows as a footer state in the adapter and
     * the screen finishes as loaded. The base failure view is used only when there is no profile
     * yet.
     */
    override fun onLoadFailed() {
        if ((viewModel as PersonalHomeViewModel).personalLiveData.value != null) {
            adapter?.setLoadStatus(LoadStatus.LIST_FAILED)
            super.onLoadDone()
            return
        }
        super.onLoadFailed()
    }

    /**
     * Same rule for the end of the list: with a loaded profile the footer shows list over instead
     * of the base empty state.
     */
    override fun onLoadOver() {
        if ((viewModel as PersonalHomeViewModel).personalLiveData.value != null) {
            adapter?.setLoadStatus(LoadStatus.LIST_OVER)
            super.onLoadDone()
            return
        }
        super.onLoadOver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationTitle("个人主页")

        messageUnreadViewModel = ViewModelProviders.of(this, MessageUnreadViewModel.Factory(application))
                .get(MessageUnreadViewModel::class.java)
        messageUnreadViewModel?.unreadLiveData?.observe(this, androidx.lifecycle.Observer {
            adapter?.setMessageUnread(it)
        })
        path = intent.getStringExtra("path")
        userId = intent.getStringExtra("user_id")

        val personalLiveData = (viewModel as PersonalHomeViewModel).personalLiveData
        // Runs on every profile change. On the viewer's own page, icon, name and introduce are
        // taken from userViewModel's cached user info rather than from the loaded profile.
        personalLiveData.observe(this, androidx.lifecycle.Observer {
            val userId = (viewModel as PersonalHomeViewModel).userId
            // Compares the view model's user id with the signed-in session's id.
            val isSelf = userId == UserManager.getInstance().userId
            var userInfoEntity: UserInfoEntity? = null
            if (isSelf) {
                // Own home page: show the locally known user info
                userInfoEntity = userViewModel?.userInfoLiveData?.value?.data
                it?.icon = userInfoEntity?.icon!!
                it?.name = userInfoEntity?.name!!
                it?.introduce = userInfoEntity?.introduce
            }
            reportMta(it?.name)
            adapter?.personalEntity = it
            adapter?.notifyDataSetChanged()
        })

        userViewModel = ViewModelProviders.of(this, UserViewModel.Factory(application)).get(UserViewModel::class.java)
        // When user info is updated, the same three fields are copied onto the loaded profile
        // entity, if there is one, and the list is redrawn.
        userViewModel?.updateUserInfoLiveData?.observe(this,
                androidx.lifecycle.Observer<ApiResponse<UserInfoEntity>> {
                    val userInfoEntity: UserInfoEntity? = it?.data
                    if (userInfoEntity != null) {
                        adapter?.personalEntity?.let {
                            it.icon = userInfoEntity.icon!!
                            it.name = userInfoEntity.name!!
                            it.introduce = userInfoEntity.introduce!!

                            adapter?.personalEntity = it
                            adapter?.notifyDataSetChanged()
                        }
                    }
                })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val v = mLayoutManager.findViewByPosition(0)
                adapter?.personalEntity?.apply {
                    // The title uses the user's name once the header at position 0 has been
                    // recycled (v is null) or scrolled up past 150 px. For example, top = -151
                    // shows the name and top = -150 keeps the fixed label. Nothing changes before
                    // the profile loads.
                    if (v != null && -v.top <= 150) {
                        setNavigationTitle("个人主页")
                    } else {
                        setNavigationTitle(this.name)
                    }
                }
            }
        })
    }

    /**
     * Sends two events in the same category, one keyed by the launch path and one not split by
     * position. Each is labelled with the nickname and user id combined.
     */
    private fun reportMta(nickname: String?) {
        MtaHelper.onEvent("个人主页", path, StringUtils.combine(nickname, userId))
        MtaHelper.onEvent("个人主页", "不区分位置", StringUtils.combine(nickname, userId))
    }

    override fun isPullRefreshEnabled(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun start(context: Context, userId: String?, entrance: String?, path: String?) {
            // Nothing starts for a null or empty user id. The extra keys must match those read in
            // createViewModel and onCreate.
            if (!userId.isNullOrEmpty()) {
                val intent = Intent(context, PersonalHomeActivity::class.java)
                intent.putExtra("user_id", userId)
                intent.putExtra("path", path)
                intent.putExtra("entrance", BaseActivity.mergeEntranceAndPath(entrance, path))
                context.startActivity(intent)
            }
        }
    }
}
