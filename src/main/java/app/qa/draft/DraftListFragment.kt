/*
 * Shows the signed-in user's article drafts as a paged list and lets each one be deleted or
 * picked. The list pages through fetchObservable, and the shared adapter feeds item taps back into
 * delete or selection handling. A pick either opens the draft in the editor or hands it back to
 * the calling activity as a result. Deletes and draft-change events both update the list, either
 * by removing one row or by reloading from the first page.
 */
package app.qa.draft

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.paging.LoadType
import app.ui.widget.DividerDecoration
import app.utils.KeyValueJoiner
import account.UserSession
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.common.baselist.NormalListViewModel
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.feature.entity.ArticleDraftEntity
import com.gh.gamecenter.qa.article.draft.ArticleDraftActivity
import com.gh.gamecenter.qa.article.edit.ArticleEditActivity
import com.gh.gamecenter.qa.draft.CommunityDraftWrapperActivity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import okhttp3.ResponseBody
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException

class DraftListFragment : BaseListFragment<ArticleDraftEntity, NormalListViewModel<ArticleDraftEntity>>() {

    private val api = RetrofitManager.getInstance().api
    /**
     * Read from the fragment arguments in onCreate; when non-empty it narrows the draft query to
     * one article.
     */
    private var communityArticleId: String? = null
    private var onlyCreateDraft: Boolean = false
    private var adapter: ArticleDraftAdapter? = null

    override fun createViewModel(): NormalListViewModel<ArticleDraftEntity> {
        return ViewModelProviders.of(this, NormalListViewModel.Factory(HaloApp.getInstance().asApplication(), this)).get(NormalListViewModel::class.java) as NormalListViewModel<ArticleDraftEntity>
    }

    override fun fetchObservable(page: Int): Observable<List<ArticleDraftEntity>> {
        // The article filter is left out only when the id is null or empty and onlyCreateDraft is
        // set. In every other case a joined "article_id" pair goes to the API.
        return if (communityArticleId.isNullOrEmpty() && onlyCreateDraft) {
            api.getArticleDraftList(UserSession.getInstance().userId, null, page)
        } else {
            api.getArticleDraftList(UserSession.getInstance().userId, KeyValueJoiner.join("article_id", communityArticleId), page)
        }
    }


    /**
     * Built lazily and cached, so deleteDraft works on the same item list the RecyclerView shows.
     */
    override fun getAdapter(): ArticleDraftAdapter {
        if (adapter == null) {
            // The first callback deletes a draft and the second handles picking one. Inside
            // CommunityDraftWrapperActivity a pick opens the editor. Anywhere else the draft goes
            // back to the caller under the entity's simple class name, and the activity finishes.
            adapter = ArticleDraftAdapter(requireContext(), { deleteDraft(it) }, {
                if (activity is CommunityDraftWrapperActivity) {
                    startActivity(ArticleEditActivity.createDraftIntent(requireContext(), it))
                } else if (activity != null) {
                    val intent = Intent().apply {
                        putExtra(ArticleDraftEntity::class.java.simpleName, it)
                    }
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            })
        }
        return adapter!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both arguments are read before super.onCreate, so the fields are already set for
        // anything the base class runs there.
        communityArticleId = arguments?.getString("community_article_id")
        onlyCreateDraft = arguments?.getBoolean("onlyCreateDraft") ?: false
        super.onCreate(savedInstanceState)
        if(activity is ArticleDraftActivity) {
            setSubtitle("帖子草稿")
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val decoration = DividerDecoration(requireContext())
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_line_space_16)
        decoration.setDrawable(drawable!!)
        return decoration
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Only an existing divider is swapped. A fresh decoration looks up its drawable again
        // under the current theme.
        if (recyclerView?.itemDecorationCount ?: 0 > 0) {
            recyclerView?.removeItemDecorationAt(0)
            recyclerView?.addItemDecoration(createItemDecoration())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if ("ANSWER_DRAFT_CHANGE_TAG" == reuse.type) {
            // Waits 100 ms before reloading from the first page.
            uiHandler.postDelayed({
                refreshList()
            }, 100)
        }

    }

    private fun deleteDraft(entity: ArticleDraftEntity) {
        api.deleteArticleDraft(UserSession.getInstance().userId, entity.id)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Response<ResponseBody>() {
                override fun onResponse(response: ResponseBody?) {
                    // The index is taken before removal because notifyItemRemoved needs the old
                    // position. With items A, B, C, deleting B gives 1. A draft no longer in the
                    // list gives -1, and nothing changes.
                    val position = adapter?.items?.indexOf(entity)?: -1
                    if (position >= 0) {
                        adapter?.items?.remove(entity)
                        // Removing the last row triggers a full refresh instead of an empty
                        // animated list.
                        if (adapter?.items.isNullOrEmpty()) {
                            viewModel.loadData(LoadType.REFRESH)
                        } else {
                            adapter?.notifyItemRemoved(position)
                        }
                    }
                }

                // The list is left unchanged and only a toast is shown.
                override fun onFailure(exception: HttpException?) {
                    showToastRes(R.string.post_failure_hint)
                }
            })
    }


    private fun refreshList() {
        viewModel.loadData(LoadType.REFRESH)
    }
}
