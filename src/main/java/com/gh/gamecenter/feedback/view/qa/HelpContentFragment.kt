/*
 * Shows a paged list of help entries: either search results for a keyword, or a fixed scope picked
 * by the fragment arguments (a category, a collection, one entry, or entries for this device's
 * manufacturer). onCreate copies the arguments into fields and sets up a search-specific
 * no-results view with a feedback button. It then subscribes to a shared search-tab LiveData, so
 * each new keyword goes through updateSearchKey into a refresh. getPageData turns the keyword and
 * the scope fields into one filter string and calls one of two endpoints. The show* overrides
 * decide whether an empty result uses the generic empty layout or the search one.
 */
package com.gh.gamecenter.feedback.view.qa

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import core.ApplicationDelegate
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.baselist.NormalListViewModel
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.R
import com.gh.gamecenter.feedback.entity.HelpCategoryEntity
import com.gh.gamecenter.feedback.entity.HelpEntity
import com.gh.gamecenter.feedback.retrofit.RetrofitManager
import com.gh.gamecenter.feedback.view.suggest.SuggestionActivity
import app.paging.LoadState
import app.paging.LoadType
import io.reactivex.Observable
import app.crash.GlobalActivityState
import com.gh.gamecenter.core.provider.ISearchTabUtilsProvider
import com.therouter.TheRouter
import helper.AnalyticsTracker
import utils.FilterQueryBuilder
import java.util.Locale

class HelpContentFragment : ListFragment<HelpEntity, NormalListViewModel<HelpEntity>>() {

    /**
     * Built lazily by getAdapter and then reused, so later query updates reach the same instance.
     */
    private var adapter: HelpContentAdapter? = null

    private var categoryId: String? = null
    private var myRelatedQa = false

    private var qaCollectionId: String? = null

    private var qaId: String? = null

    /**
     * Assigning an equal value does nothing. A different value refreshes at once, but it only
     * affects filtering when searchKey is null.
     */
    var helpCategory: HelpCategoryEntity? = null
        set(value) {
            if (field != value) {
                field = value
                refreshData()
            }
        }

    /**
     * Setting this directly does not refresh. An empty string still counts as a keyword in
     * getPageData, because that method only checks for null.
     */
    var searchKey: String? = null

    private var navigationTitle = ""
    private var location = ""
    private var searchType = ""

    lateinit var mReuseNoneDataSearch: View
    lateinit var mReuseNoneDataButton: TextView

    /**
     * The search no-results view is hidden on every refresh, so it does not stay on screen while
     * the new data loads.
     */
    override fun refreshData() {
        super.refreshData()
        mReuseNoneDataSearch.visibility = View.GONE
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_help_content
    }

    fun getMapUtils(): ISearchTabUtilsProvider? {
        return TheRouter.get(ISearchTabUtilsProvider::class.java)
    }

    /**
     * The fields are read only at construction. The flag passed after the view model is true when
     * a category id is present or myRelatedQa is set.
     */
    override fun getAdapter(): HelpContentAdapter {
        if (adapter == null) {
            adapter = HelpContentAdapter(requireContext(),
                this, viewModel, !categoryId.isNullOrEmpty() || myRelatedQa,
                qaCollectionId, navigationTitle, searchType, location)
            adapter?.query = searchKey ?: ""
        }
        return adapter!!
    }

    override fun createViewModel(): NormalListViewModel<HelpEntity> {
        return ViewModelProviders.of(this, NormalListViewModel.Factory(ApplicationDelegate.getApplication(), this))
            .get(NormalListViewModel::class.java) as NormalListViewModel<HelpEntity>
    }

    fun updateSearchKey(key: String) {
        // Ignores repeated keys. The adapter gets the new query before the refresh, so the rows that
        // come back are bound with it.
        if (key != searchKey) {
            searchKey = key
            adapter?.query = searchKey ?: ""
            refreshData()
        }
    }

    override fun onLoadMore() {
        viewModel.loadData(LoadType.NORMAL)
    }

    /**
     * Arguments are copied before super.onCreate runs. Missing ids stay null, a missing boolean
     * becomes false, and missing labels become empty strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        searchKey = arguments?.getString("searchKey")
        qaId = arguments?.getString("qaId")
        qaCollectionId = arguments?.getString("qaCollectionId")
        categoryId = arguments?.getString("category_id")
        myRelatedQa = arguments?.getBoolean("my_related_qa") ?: false
        navigationTitle = arguments?.getString("navigationTitle") ?: ""
        location = arguments?.getString("location") ?: ""
        searchType = arguments?.getString("searchType") ?: ""

        super.onCreate(savedInstanceState)

        // contentView is used only after super.onCreate.
        mReuseNoneDataSearch = contentView.findViewById(R.id.reuse_none_data_search)
        mReuseNoneDataButton = contentView.findViewById(com.gh.gamecenter.common.R.id.reuseResetLoadTv)

        mReuseNoneDataButton.text = "意见反馈"
        mReuseNoneDataButton.setTextColor(ContextCompat.getColor(requireContext(), com.gh.gamecenter.common.R.color.white))
        mReuseNoneDataButton.background = getDrawableByIdWithContext(com.gh.gamecenter.common.R.drawable.download_button_normal_style, requireContext())
        mReuseNoneDataButton.visibility = View.VISIBLE

        mReuseNoneDataSearch.findViewById<TextView>(com.gh.gamecenter.common.R.id.reuseNoneDataTv).text = "没有找到相关内容~"
        val desc = mReuseNoneDataSearch.findViewById<TextView>(com.gh.gamecenter.common.R.id.reuseNoneDataDescTv)
        desc.visibility = View.VISIBLE
        desc.text = "换个搜索词试试看吧"
        // The no-results button opens the suggestion screen in place of retrying the load.
        mReuseNoneDataButton.setOnClickListener {
            requireContext().startActivity(SuggestionActivity.createBundleIntent(requireContext()))
        }
        // If no ISearchTabUtilsProvider is registered, nothing is observed. A null pair or a null
        // first element is skipped through return@observe.
        val viewModel = getMapUtils()?.createSearchViewModel(this)
        getMapUtils()?.getSearchTabLiveData(viewModel)?.observe(this, {
            updateSearchKey(it?.first ?: return@observe)
        })
    }

    /**
     * An initial load happens only if a keyword or a scope argument is present. Setting
     * helpCategory alone does not count here.
     */
    override fun shouldLoadOnCreate(): Boolean {
        return !qaId.isNullOrEmpty() || !searchKey.isNullOrEmpty() ||
                !categoryId.isNullOrEmpty() || myRelatedQa
    }

    override fun getPageData(page: Int): Observable<MutableList<HelpEntity>> {
        // With a keyword, the scope is checked in a fixed order: category, manufacturer,
        // collection, entry, then keyword alone. For example, searchKey "abc" with categoryId "7"
        // builds ("help_id", "7", "keyword", "abc"), even if qaId is also set.
        val builder = searchKey?.let {
            if (!categoryId.isNullOrEmpty()) {
                FilterQueryBuilder.build("help_id", categoryId ?: "", "keyword", it)
            } else if (myRelatedQa) {
                // A fixed locale is used, so the upper-cased manufacturer does not depend on the
                // device's default locale.
                FilterQueryBuilder.build("manufacturer", Build.MANUFACTURER.uppercase(Locale.CHINA), "keyword", it)
            } else if (!qaCollectionId.isNullOrEmpty()) {
                FilterQueryBuilder.build("collection_id", qaCollectionId ?: "", "keyword", it)
            } else if (!qaId.isNullOrEmpty()) {
                FilterQueryBuilder.build("qa_id", qaId ?: "", "keyword", it)
            } else {
                FilterQueryBuilder.build("keyword", it)
            }
        } ?: if ((helpCategory != null || !categoryId.isNullOrEmpty())) {
            if (!qaCollectionId.isNullOrEmpty()) {
                FilterQueryBuilder.build("qa_id", helpCategory?.id ?: categoryId)
            } else {
                FilterQueryBuilder.build("help_id", helpCategory?.id
                    ?: categoryId)
            }
        } else if (myRelatedQa) {
            FilterQueryBuilder.build("manufacturer", Build.MANUFACTURER.uppercase(Locale.CHINA))
        } else if (!qaId.isNullOrEmpty()) {
            FilterQueryBuilder.build("qa_id", qaId ?: "")
        } else {
            ""
        }

        // The search endpoint is used unless an entry id or a collection id was given.
        return (if (qaId.isNullOrEmpty() && qaCollectionId.isNullOrEmpty()) {
            RetrofitManager.getInstance().api.getSearchHelps(builder, page)
        } else {
            RetrofitManager.getInstance().api.getQaContents(builder, page)
        }).doOnNext { list ->
            if (page == 1) {
                helper.AnalyticsTracker.logHelpSearch(GlobalActivityState.getInstance().pageId, GlobalActivityState.getInstance().pageName, location, searchKey
                        ?: "", searchType, list.isNotEmpty())
            }
        }
    }

    override fun getLoadMoreThreshold(): Int {
        return 10
    }

    /**
     * When there is a keyword, the search is tracked only when the load state is INIT_OVER,
     * INIT_LOADED or INIT_EMPTY. A null or empty list is reported as no result.
     */
    override fun onChanged(it: MutableList<HelpEntity>?) {
        super.onChanged(it)

        if (searchKey.isNullOrEmpty()) return

        if (viewModel.loadState.value == LoadState.INIT_OVER ||
                viewModel.loadState.value == LoadState.INIT_LOADED ||
                viewModel.loadState.value == LoadState.INIT_EMPTY) {
            AnalyticsTracker.trackSearch(searchKey ?: "", it == null || it.isEmpty())
        }
    }

    override fun showList() {
        super.showList()
        mReuseNoneDataSearch.visibility = View.GONE
    }

    /**
     * With no keyword, the base empty layout shows. With a keyword, it is swapped for the search
     * view that has the feedback button.
     */
    override fun showEmpty() {
        super.showEmpty()
        if (searchKey.isNullOrEmpty()) {
            mReuseNoneDataSearch.visibility = View.GONE
            this.emptyLayout?.visibility = View.VISIBLE
        } else {
            mReuseNoneDataSearch.visibility = View.VISIBLE
            this.emptyLayout?.visibility = View.GONE
        }
    }

    /**
     * A failure hides the search view so it cannot overlap the failure state.
     */
    override fun showFailed() {
        super.showFailed()
        mReuseNoneDataSearch.visibility = View.GONE
    }


    /**
     * 不需要间隔
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Returning null adds no decoration between rows.
        return null
    }

}
