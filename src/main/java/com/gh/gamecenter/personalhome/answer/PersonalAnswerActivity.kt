/*
 * Shows a paged list of one user's answers, with the screen title and the path label depending on
 * whether that user is the signed-in one. The user id comes from the launch intent built by
 * newIntent and is stored in onCreate. It is then used by both the adapter getter and
 * provideDataObservable, which asks the API for one page of that user's answers. The adapter is
 * created once and cached, and the view model comes from a factory bound to this activity.
 */
package com.gh.gamecenter.personalhome.answer

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.gh.base.BaseActivity
import com.gh.gamecenter.common.baselist.BaseListViewModel
import com.gh.gamecenter.common.baselist.ListActivity
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.common.baselist.NormalListViewModel
import account.UserSession as UserManager
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import com.fenvifen.utils.Utils

import io.reactivex.Observable

class PersonalAnswerActivity : ListActivity() {

    /**
     * Cache behind personalAdapter, so repeated calls return one adapter rather than a new one
     * each time.
     */
    private var adapter: PersonalAnswerAdapter? = null
    private var userId: String? = null

    override fun createAdapter(): ListAdapter<AnswerEntity> {
        return personalAdapter
    }

    override fun createViewModel(): BaseListViewModel<AnswerEntity> {
        return getViewModel()
    }

    /**
     * The path label is fixed on first access by comparing userId with the signed-in id, so userId
     * must already be set by then.
     */
    protected val personalAdapter: PersonalAnswerAdapter
        get() {
            if (adapter == null) {
                val contextTitle = if (userId == UserManager.getInstance().userId) "个人主页-我的回答" else "个人主页-Ta的回答"
                adapter = PersonalAnswerAdapter(this, entrance, contextTitle)
            }
            return adapter!!
        }

    /**
     * Each page request sends the same userId, plus the app channel and a time value from
     * Utils.getTime.
     */
    override fun provideDataObservable(page: Int): Observable<List<AnswerEntity>> {
        return RetrofitManager.getInstance(this).api.getAnswers(userId, page, HaloApp.getInstance().channel,
                Utils.getTime(this))
    }

    /**
     * ViewModelProviders keeps one view model per activity scope. The cast to the AnswerEntity
     * type is unchecked.
     */
    protected fun getViewModel(): NormalListViewModel<AnswerEntity> {
        return ViewModelProviders.of(this, NormalListViewModel.Factory(
                HaloApp.getInstance().application, this)).get(NormalListViewModel::class.java) as NormalListViewModel<AnswerEntity>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so userId is already set if the base setup calls
        // createAdapter or provideDataObservable.
        userId = intent.getStringExtra("user_id")
        super.onCreate(savedInstanceState)

        // A missing extra leaves userId null, and then the other-user title is shown unless the
        // session id is also null.
        if (userId == UserManager.getInstance().userId) {
            setNavigationTitle("我的回答")
        } else {
            setNavigationTitle("Ta的回答")
        }
    }

    companion object {

        /**
         * The "user_id" key must match the one read in onCreate, and entrance and path are merged
         * into a single "entrance" extra.
         */
        fun newIntent(context: Context, userId: String, entrance: String, path: String): Intent {
            val intent = Intent(context, PersonalAnswerActivity::class.java)
            intent.putExtra("entrance", BaseActivity.mergeEntranceAndPath(entrance, path))
            intent.putExtra("user_id", userId)
            return intent
        }
    }
}
