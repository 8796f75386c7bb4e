/*
 * Shows a paged list of one user's questions, with the screen title and the path label depending
 * on whether that user is the signed-in one. The user id comes from the intent built by newIntent
 * and is stored in onCreate. It is then used by the adapter getter and by provideDataObservable,
 * which asks getMyHomeQuestions for one page. The adapter is built once and cached, and the view
 * model comes from a factory bound to this activity.
 */
package com.gh.gamecenter.personalhome.question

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
import com.gh.gamecenter.qa.entity.Questions
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import com.fenvifen.utils.Utils

import io.reactivex.Observable

class PersonalQuestionActivity : ListActivity() {

    /**
     * Cache behind personalAdapter, so every call returns the same adapter.
     */
    private var adapter: PersonalQuestionAdapter? = null
    private var userId: String? = null

    override fun createAdapter(): ListAdapter<Questions> {
        return personalAdapter
    }

    override fun createViewModel(): BaseListViewModel<Questions> {
        return getViewModel()
    }

    /**
     * The label is fixed on first access from userId, so userId must be read before then.
     */
    protected val personalAdapter: PersonalQuestionAdapter
        get() {
            if (adapter == null) {
                val contextTitle = if (userId == UserManager.getInstance().userId) "个人主页-我的问题" else "个人主页-Ta的问题"
                adapter = PersonalQuestionAdapter(this, entrance, contextTitle)
            }
            return adapter!!
        }

    /**
     * Each page request sends the same userId together with the app channel and a time value from
     * Utils.getTime.
     */
    override fun provideDataObservable(page: Int): Observable<List<Questions>> {
        return RetrofitManager.getInstance(this).api.getMyHomeQuestions(userId, page, HaloApp.getInstance().channel,
                Utils.getTime(this))
    }

    /**
     * ViewModelProviders keeps one view model per activity scope. The cast to the Questions type
     * is unchecked.
     */
    protected fun getViewModel(): NormalListViewModel<Questions> {
        return ViewModelProviders.of(this, NormalListViewModel.Factory(
                HaloApp.getInstance().application, this)).get(NormalListViewModel::class.java) as NormalListViewModel<Questions>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so userId is present if the base setup calls createAdapter or
        // provideDataObservable.
        userId = intent.getStringExtra("user_id")
        super.onCreate(savedInstanceState)

        // When the extra is missing, userId is null, and the other-user title is used unless the
        // session id is also null.
        if (userId == UserManager.getInstance().userId) {
            setNavigationTitle("我的提问")
        } else {
            setNavigationTitle("Ta的提问")
        }
    }

    companion object {

        /**
         * The "user_id" key must match the one onCreate reads, and entrance and path are merged
         * into one "entrance" extra.
         */
        fun newIntent(context: Context, userId: String, entrance: String, path: String): Intent {
            val intent = Intent(context, PersonalQuestionActivity::class.java)
            intent.putExtra("entrance", BaseActivity.mergeEntranceAndPath(entrance, path))
            intent.putExtra("user_id", userId)
            return intent
        }
    }

}
