package com.gh.gamecenter.search

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gh.gamecenter.SearchType
import app.paging.BasePagedViewModel
import com.gh.gamecenter.feature.entity.GameEntity
import app.event.Event
import io.reactivex.Observable
import app.paging.LoadState
import app.crash.GlobalActivityState
import search.SearchApi
import search.SearchItemData
import helper.AnalyticsTracker

class SearchGameResultViewModel(application: Application,
                                searchKey: String?,
                                useLocalSearch: Boolean,
                                private val repository: SearchApi,
                                mSearchType: String,
                                val sourceEntrance: String) : BasePagedViewModel<SearchItemData, SearchItemData>(application) {

    private var searchKey: String? = null
    private var useLocalSearch: Boolean = true
    private var searchType: String = ""
    private var pageIndex: Int = 0

    private var gameList = ArrayList<GameEntity>()

    private val _loadingStateLiveData = MutableLiveData<Event<Boolean>>()
    val loadingStateLiveData: LiveData<Event<Boolean>> = _loadingStateLiveData

    init {
        this.searchKey = searchKey
        this.useLocalSearch = useLocalSearch
        this.searchType = mSearchType
    }

    @SuppressLint("CheckResult")
    private fun decorateListAndPost(list: List<SearchItemData>) {
        // The repository's page already holds the cpm games, subjects, wechat/dsp columns and ad
        // spaces in place (placeholders are filled through its result), so it is posted as it is.
        val finalList = ArrayList(list)
        //如果结果为空，区分初始或结束
        postEmptyOrOverState(gameList, finalList)
        postListAndTrack(finalList, gameList)
    }


    private fun postEmptyOrOverState(list: List<GameEntity>, finalList: ArrayList<SearchItemData>) {
        // Only the first page with no games sets a state: INIT_EMPTY when nothing at all will
        // show, INIT_OVER when cpm games or subjects fill it.
        if (pageIndex == 1 && list.isEmpty()) {
            loadState.value = if (finalList.isEmpty()) LoadState.INIT_EMPTY else LoadState.INIT_OVER
        }
    }

    private fun postListAndTrack(finalList: ArrayList<SearchItemData>,
                                 gameList: List<GameEntity>) {
        // A copy is posted so later in-place edits to finalList, such as ad inserts or column
        // replacement, do not change the posted list.
        idList.postValue(finalList.toMutableList())

        // Tracking fires on page 1 only, and once per post.
        if (pageIndex == 1) {
            AnalyticsTracker.trackSearchResult(GlobalActivityState.getInstance().pageName, GlobalActivityState.getInstance().pageId, sourceEntrance, searchKey
                    ?: "", SearchType.fromString(searchType).toChinese(), gameList.isNotEmpty())
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        _loadingStateLiveData.value = Event(isLoading)
    }

    /**
     * A new key or type also asks the host to show the next page from the top.
     */
    fun updateSearchKey(searchKey: String, searchType: String) {
        this.searchKey = searchKey
        this.searchType = searchType
        shouldScrollToTop = true
    }

    /** Set by a new search; the host scrolls to the top once on the next load and clears it. */
    var shouldScrollToTop = false

    fun resetShouldScrollToTop() {
        shouldScrollToTop = false
    }

    override fun initPaging() {
        idList.addSource(listData) { list ->
            gameList = ArrayList(list.mapNotNull { it.game })
            // This assumes the source never emits null.
            decorateListAndPost(list!!)
        }
    }

    /**
     * source is 0 for an empty page, -100 for a failure, otherwise the item count. On page 1, a
     * count below preloadThreshold means there is no further page.
     */
    override fun onPageLoaded(source: Int) {
        if (currentPage.page == 1) {
            when (source) {
                0 -> {     // Empty Page, no need to do anything
                }
                // 加载失败
                -100 -> loadState.value = LoadState.INIT_FAILED
                else -> {
                    if (source < this.threshold) {
                        loadState.value = LoadState.INIT_OVER
                    } else {
                        loadState.value = LoadState.INIT_LOADED
                    }
                }
            }
        } else {
            when (source) {
                0 -> loadState.value = LoadState.LIST_OVER
                -100 -> loadState.value = LoadState.LIST_FAILED
                else -> loadState.value = LoadState.LIST_LOADED
            }
        }
        // A failure keeps the page so it can be retried; any other result advances it.
        if (source == -100) {
            pendingPage = currentPage
        } else {
            pendingPage = null
            currentPage.page = currentPage.page + 1
        }
    }

    override fun fetchObservable(page: Int): Observable<List<SearchItemData>> {
        // pageIndex is read later by the empty-state check and tracking.
        pageIndex = page
        return repository.getSearchRankList(searchKey, searchType, page)
    }

    class Factory(private val mApplication: Application,
                  private val searchKey: String?,
                  private val repository: SearchApi,
                  private val mSearchType: String,
                  private val mSourceEntrance: String) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored; the unchecked cast holds only when this ViewModel is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SearchGameResultViewModel(mApplication,
                    searchKey,
                    true,
                    repository,
                    mSearchType,
                    mSourceEntrance) as T
        }
    }

}
