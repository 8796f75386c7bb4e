/*
 * Shows a paged list of one user's game ratings, for the user id passed in the launching intent as
 * "user_id". That id is read before super.onCreate, so it is already set for any base-class setup
 * that runs inside that call. Each page request then passes it to getUserGameComments.
 */
package com.gh.gamecenter.personalhome.rating

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListActivity
import com.gh.gamecenter.common.baselist.NormalListViewModel
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import account.UserSession as UserManager
import com.gh.gamecenter.common.utils.applyThemeColor

class RatingActivity : ListActivity<MyRating, NormalListViewModel<MyRating>>() {
    private var adapter: RatingAdapter? = null
    private var userId: String? = null

    override fun getAdapter(): RatingAdapter {
        // Builds the adapter on the first call and caches it, so later calls return the same
        // instance.
        return adapter ?: RatingAdapter(this, entrance, viewModel as NormalListViewModel<MyRating>).also { adapter = it }
    }

    fun isRefreshable(): Boolean {
        return true
    }

    override fun createViewModel(): NormalListViewModel<MyRating> {
        return ViewModelProviders.of(this, NormalListViewModel.Factory(HaloApp.getInstance().application, this))
                .get(NormalListViewModel::class.java) as NormalListViewModel<MyRating>
    }

    /**
     * The page number is passed through unchanged, and userId is null if the intent had no
     * "user_id" extra.
     */
    override fun fetchFlowable(page: Int) =
        RetrofitManager.getInstance().api.getUserGameComments(userId, page, "view:default")


    override fun onCreate(savedInstanceState: Bundle?) {
        userId = intent.getStringExtra("user_id")
        super.onCreate(savedInstanceState)

        // Uses the own-profile title only when the id equals the signed-in user's id, and the
        // other-user title otherwise.
        if (userId == UserManager.getInstance().userId) {
            setNavigationTitle("我的评分")
        } else {
            setNavigationTitle("Ta的评分")
        }

        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }

    // Re-apply the system bar colors after the theme changes.
    override fun refreshThemeMode() {
        super.refreshThemeMode()
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }

    companion object
}
