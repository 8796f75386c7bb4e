/*
 * Shows a paged list of help entries for a search, category, collection or Q&A id, all read from
 * the fragment arguments. `fetchObservable` builds a query expression from these values and picks
 * one of two API endpoints. A later search key from the routed LiveDataProvider, or a new
 * `category`, clears the no-data view and shows loading. The adapter is created lazily, and the
 * key is copied into its `keyword` so item clicks are tracked as search results. With a search
 * key, an empty result shows a search-specific no-data view with a feedback button; without one,
 * the default empty layout is shown.
 */
package feedback.qa

import com.gh.gamecenter.R
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.bridge2.LiveDataProvider
import app.config3.AppHolder
import app.config3.ResourceIds
import app.core3.R2
import app.crash.GlobalActivityState
import app.paging.LoadState
import app.paging.LoadType
import app.tracking.SensorsBridge
import app.tracking.getDrawableWithContext
import app.utils.KeyValueJoiner.join
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.common.baselist.NormalListViewModel
import com.gh.gamecenter.feedback.entity.HelpCategoryEntity
import com.gh.gamecenter.feedback.entity.HelpEntity
import com.gh.gamecenter.feedback.retrofit.RetrofitManager
import com.gh.gamecenter.feedback.view.suggest.SuggestionActivity
import io.reactivex.Observable
import com.therouter.TheRouter
import helper.AnalyticsTracker

class HelpSearchFragment2 : BaseListFragment<HelpEntity, NormalListViewModel<HelpEntity>>() {

    var searchKey: String? = null
    var qaId: String? = null
    var collectionId: String? = null
    var categoryId: String? = null
    @set:JvmName("setNavigationTitleValue")
    var navigationTitle: String = ""
    private var location: String = ""
    private var searchType: String = ""

    var category: HelpCategoryEntity? = null
        set(value) {
            // Comparison uses equals, so assigning an equal category does not trigger another
            // loading state.
            if (field != value) {
                field = value
                showLoading()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        searchKey = arguments?.getString("searchKey")
        qaId = arguments?.getString("qaId")
        collectionId = arguments?.getString("qaCollectionId")
        categoryId = arguments?.getString("category_id")
        navigationTitle = arguments?.getString("navigationTitle") ?: ""
        location = arguments?.getString("location") ?: ""
        searchType = arguments?.getString("searchType") ?: ""
        super.onCreate(savedInstanceState)
        /*regionA: init views  */
        mReuseNoneDataSearch = contentView.findViewById(R.id.none_data_search)
        mReuseNoneDataButton = contentView.findViewById(R.id.none_data_button)
        /*regionE*/
        /*regionA: configure views  */

        mReuseNoneDataButton.apply {
            text = "意见反馈"
            setTextColor(ContextCompat.getColor(requireContext(), R2.color.text_666666))
            background = getDrawableWithContext(R.drawable.sb_feedback_btn_bg, requireContext())
            visibility = View.VISIBLE
            setOnClickListener { openSuggestion(it) }
        }

        mReuseNoneDataSearch.apply {
            findViewById<TextView>(R.id.none_data_title).apply {
                text = "没有找到相关内容~"
            }

            findViewById<TextView>(R.id.none_data_bottom_text).apply {
                visibility = View.VISIBLE
                text = "换个搜索词试试看吧"
            }
        }

        /*regionE*/
        /*regionA: binding viewModels  */
        val searchViewModel = helpSearchService?.getViewModel(this)
        // If the router returns no provider, the observer is never registered, and the key changes
        // only through direct calls to updateSearchKey.
        helpSearchService?.getResultLiveData(searchViewModel)?.observe(this) {
            updateSearchKey(it.first)
        }


        /*regionE*/
    }

    /*regionA: logic  */
    fun updateSearchKey(newKey: String) {
        if (newKey != searchKey) {
            searchKey = newKey
            // The adapter may not exist yet; getAdapter then copies searchKey into it when it is
            // created.
            adapter?.keyword = newKey
            showLoading()
        }
    }

    override fun getMinItemCount() = 10

    override fun getLayoutRes(): Int {
        return R.layout.fragment_help_search
    }

    override fun isAutoRefresh(): Boolean {
        // Auto refresh is off only when qaId, searchKey and categoryId are all null or empty;
        // collectionId alone does not enable it.
        return !(qaId.isNullOrEmpty() && searchKey.isNullOrEmpty() && categoryId.isNullOrEmpty())
    }

    override fun onFewItemsLoaded() {
        viewModel.loadData(LoadType.NORMAL)
    }

    override fun onChanged(pageResult: List<HelpEntity>?) {
        super.onChanged(pageResult)
        // Tracks only on the three INIT_* states, so loading later pages does not report the
        // search again; a null or empty page counts as no result.
        if (!searchKey.isNullOrEmpty() && (viewModel.loadState.value == LoadState.INIT_OVER || viewModel.loadState.value == LoadState.INIT_LOADED || viewModel.loadState.value == LoadState.INIT_EMPTY)) {
            AnalyticsTracker.trackSearch(searchKey ?: "", pageResult.isNullOrEmpty())
        }

    }

    override fun showContent() {
        super.showContent()
        mReuseNoneDataSearch.visibility = View.GONE
    }

    override fun showEmpty() {
        super.showEmpty()
        // An empty list without a search key uses the base empty layout instead of the search
        // no-data view.
        if (searchKey.isNullOrEmpty()){
            mReuseNoneDataSearch.visibility = View.GONE
            emptyLayout?.visibility = View.VISIBLE
        } else {
            mReuseNoneDataSearch.visibility = View.VISIBLE
            emptyLayout?.visibility = View.GONE
        }
    }

    override fun showFailed() {
        super.showFailed()
        mReuseNoneDataSearch.visibility = View.GONE
    }

    override fun showLoading() {
        super.showLoading()
        mReuseNoneDataSearch.visibility = View.GONE
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }
    /*regionE*/

    /*regionA: properties  */
    lateinit var mReuseNoneDataSearch: View
    lateinit var mReuseNoneDataButton: TextView
    private var adapter: HelpContentAdapter? = null

    /**
     * Looked up through TheRouter on every access, and it can be null.
     */
    val helpSearchService: LiveDataProvider?
        get() = TheRouter.get(LiveDataProvider::class.java)
    /*regionE*/

    override fun createViewModel(): NormalListViewModel<HelpEntity> {
        return ViewModelProviders.of(this, NormalListViewModel.Factory(AppHolder.getApplication(), this))
            .get(NormalListViewModel::class.java) as NormalListViewModel<HelpEntity>
    }

    override fun getAdapter(): HelpContentAdapter {
        if (adapter == null) {
            // The helpFeedback flag is true whenever categoryId is non-empty.
            adapter = HelpContentAdapter(requireContext(), this, viewModel, categoryId.isNullOrEmpty().not(), collectionId, navigationTitle, searchType, location)
            adapter?.keyword = searchKey ?: ""
        }
        return adapter!!
    }

    override fun fetchObservable(page: Int): Observable<List<HelpEntity>> {
        // Any non-null key, even an empty one, takes the keyword branch, where categoryId outranks
        // collectionId, which outranks qaId. Without a key, a set `category` object wins over
        // `categoryId` for the id. That id is sent as "qa_id" when collectionId is set, otherwise
        // as "help_id". With neither category nor categoryId, the expression is a qa_id filter or
        // an empty string.
        val expression = if (searchKey != null) {
            if (categoryId.isNullOrEmpty().not()) { // 获取分类下的关键字搜索
                join("help_id", categoryId, "keyword", searchKey)
            } else if (collectionId.isNullOrEmpty().not()) {
                join("collection_id", collectionId, "keyword", searchKey)
            } else if (qaId.isNullOrEmpty().not()) {
                join("qa_id", qaId, "keyword", searchKey)
            } else { // 获取关键字搜索结果
                join("keyword", searchKey)
            }
        } else {
            if (category == null && categoryId.isNullOrEmpty()) {
                if (qaId.isNullOrEmpty().not()) {
                    join("qa_id", qaId)
                } else {
                    ""
                }
            } else {
                if (collectionId.isNullOrEmpty().not()) {
                    join("qa_id", category?.id ?: categoryId)
                } else {
                    join("help_id", category?.id ?: categoryId)
                }
            }
        }

        val api = RetrofitManager.getInstance().api
        // getSearchHelps serves requests with neither qaId nor collectionId; any request with one
        // of them uses getQaContents.
        val listObservable = if (qaId.isNullOrEmpty() && collectionId.isNullOrEmpty()) {
            api.getSearchHelps(expression, page)
        } else api.getQaContents(expression, page)

        return (listObservable as Observable<List<HelpEntity>>).doOnNext {
            // Only the first page reports whether results came back, so each new load sends one
            // return event.
            if (page == 1) {
                // 统计存在搜索结果的情况
                SensorsBridge.trackQaSearchResultReturn(
                    GlobalActivityState.getTopPage().pageName,
                    GlobalActivityState.getTopPage().pageId,
                    location,
                    searchKey ?: "",
                    searchType,
                    it.isNotEmpty()
                )
            }
        }
    }


    private fun openSuggestion(view: View) {
        // Opens SuggestionActivity with a null second argument; the clicked view is not used.
        requireContext().startActivity(SuggestionActivity.createBundleIntent(requireContext(), null))
    }

    /*regionE*/
}
