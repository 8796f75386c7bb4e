package com.gh.gamecenter.home.custom.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.wrapper.MainWrapperRepository
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.entity.PKEntity
import com.gh.gamecenter.entity.PullDownPush
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.FloatingWindowEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamecollection.choose.GameListMapper
import com.gh.gamecenter.retrofit.RetrofitManager
import home.custom.CardItem
import home.custom.ColumnCollectionItem
import home.custom.CustomBravimexItem
import home.custom.CustomDspPlaceholderItem
import home.custom.CustomGameItem
import home.custom.CustomPKItem
import home.custom.CustomPageLocalDataSource
import home.custom.CustomPageModel
import home.custom.CustomPageRemoteDataSource
import home.custom.CustomPageShareRepository
import home.custom.CustomSubjectCollectionItem
import home.custom.CustomSubjectItem
import home.custom.MiniGameSubjectItem
import home.custom.PositionHolder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * The custom page's data: pages of components from the server turned into the cards the list
 * shows, and the requests the page makes around them. Positions run on across pages: a second
 * page's first card takes the position after the last card of the first page.
 */
class CustomPageRepository private constructor() {
    private val api = RetrofitManager.getInstance().newApi
    private val remote = CustomPageRemoteDataSource(RetrofitManager.getInstance().api, api, MainWrapperRepository.getInstance())
    private val local = CustomPageLocalDataSource()
    private val shareRepository = CustomPageShareRepository.instance.value
    private val disposables = CompositeDisposable()

    private var page = 1
    private var itemCount = 0
    private var componentCount = 0

    /** How often the page was pulled to refresh (the view model counts, cards read it). */
    var refreshCount = 0
        private set

    /** True while a page request is running. */
    var isLoading = false
        private set

    private val pk = MutableLiveData<List<PKEntity>>()
    private val dspSubject = MutableLiveData<Pair<String, List<GameEntity>>>()
    private val wechatMiniGameCpmSubject = MutableLiveData<Pair<String, List<GameEntity>>>()

    /** The PK entities of the PK cards, once they are loaded. */
    val pkLiveData: LiveData<List<PKEntity>> = pk

    /** A DSP column's id and its games, once they are loaded for its placeholder. */
    val dspSubjectLiveData: LiveData<Pair<String, List<GameEntity>>> = dspSubject

    /** A WeChat mini game CPM column's id and its games, once they are loaded. */
    val wechatMiniGameCpmSubjectLiveData: LiveData<Pair<String, List<GameEntity>>> = wechatMiniGameCpmSubject

    /** Cards changed outside the page requests (the view model puts each at its position). */
    val itemChangedLiveData: LiveData<CardItem> = MutableLiveData()
    val itemUpdatedLiveData: LiveData<CardItem> = MutableLiveData()
    val itemReplacedLiveData: LiveData<CardItem> = MutableLiveData()
    val itemRefreshedLiveData: LiveData<CardItem> = MutableLiveData()
    val itemReloadedLiveData: LiveData<CardItem> = MutableLiveData()
    val itemStateLiveData: LiveData<CardItem> = MutableLiveData()

    /** The ids of the items read on each notification card, by card id. */
    val readItemIdMap: LiveData<HashMap<String, Set<String>>>
        get() = shareRepository.hiddenNotificationsLive

    /** The first page, from the cache when allowed (isRefresh false), and its cards from position 0. */
    fun loadPageData(pageId: String, isRefresh: Boolean): Single<Pair<CustomPageModel, List<CardItem>>> {
        isLoading = true
        return remote.loadPage(pageId, 1, isRefresh)
            .map { model ->
                page = 1
                itemCount = 0
                componentCount = 0
                model to buildPage(model)
            }
            .doFinally { isLoading = false }
    }

    /** The next page's cards, numbered on from the cards already built. */
    fun loadNextPage(pageId: String): Single<List<CardItem>> {
        isLoading = true
        return remote.loadPage(pageId, page + 1, false)
            .map { model ->
                page++
                buildPage(model)
            }
            .doFinally { isLoading = false }
    }

    private fun buildPage(model: CustomPageModel): List<CardItem> {
        val items = ArrayList<CardItem>()
        model.customPages.forEach { component ->
            val componentItems = buildComponent(component, itemCount + items.size, componentCount)
            componentCount++
            items.addAll(componentItems)
        }
        itemCount += items.size
        loadPlaceholders(items)
        return items
    }

    /** The cards of one component, by its link type; a type without a card class gives none. */
    private fun buildComponent(component: CustomPageModel.CustomsComponent, position: Int, componentPosition: Int): List<CardItem> {
        val link = component.link
        val componentId = link.link ?: ""
        return when (link.type) {
            CardItem.TYPE_COLUMN -> component.linkColumn?.let { buildItems(position, componentPosition, link, it) }
            CardItem.TYPE_DSP_GAME_COLUMN -> component.linkDspGameColumn?.let {
                listOf(CustomDspPlaceholderItem(link, it, position, componentPosition, componentId))
            }
            CardItem.TYPE_WECHAT_GAME_CPM_COLUMN_DETAIL -> component.wechatMiniGameCPMColumn?.let {
                listOf(MiniGameSubjectItem(link, it, position, componentPosition, componentId))
            }
            CardItem.TYPE_GAME_ITEM -> component.game?.let {
                listOf(CustomGameItem(link, it, null, 0, position, componentPosition, componentId))
            }
            CardItem.TYPE_COLUMN_COLLECTION -> component.linkColumnCollection?.let {
                listOf(CustomSubjectCollectionItem(link, it, ColumnCollectionItem.UIState(false), position, componentPosition, componentId))
            }
            CardItem.TYPE_GAME_LIST_COLLECTION -> component.linkGameListCollection?.let {
                listOf(CustomSubjectCollectionItem(link, it, ColumnCollectionItem.UIState(false), position, componentPosition, componentId))
            }
            CardItem.TYPE_TOP_GAME_COMMENT -> component.linkTopGameComments?.let {
                listOf(CustomBravimexItem(link, it, position, componentPosition, componentId))
            }
            CardItem.TYPE_PK -> listOf(CustomPKItem(link, component.linkPK, position, componentPosition, componentId))
            else -> null
        } ?: emptyList()
    }

    /** A column's card, holding its games. */
    fun buildItems(position: Int, componentPosition: Int, link: LinkEntity, subject: SubjectEntity): List<CardItem> {
        if (subject.data.isNullOrEmpty()) return emptyList()
        return listOf(CustomSubjectItem(link, subject, PositionHolder(0), position, componentPosition, link.link ?: ""))
    }

    /** Loads what the placeholder and PK cards wait for and posts it when it comes. */
    private fun loadPlaceholders(items: List<CardItem>) {
        items.forEach { item ->
            when (item) {
                is CustomDspPlaceholderItem -> item.data.id?.let { id ->
                    disposables.add(remote.loadChangeSubjectGame(item.data).subscribeOn(Schedulers.io())
                        .subscribe({ dspSubject.postValue(id to it) }, {}))
                }
                is MiniGameSubjectItem -> item.subject.id?.let { id ->
                    disposables.add(remote.loadChangeSubjectGame(item.subject).subscribeOn(Schedulers.io())
                        .subscribe({ wechatMiniGameCpmSubject.postValue(id to it) }, {}))
                }
            }
        }
        val pkIds = items.filterIsInstance<CustomPKItem>().mapNotNull { it.link.link }
        if (pkIds.isNotEmpty()) {
            disposables.add(remote.loadPkList(pkIds).subscribeOn(Schedulers.io()).subscribe({ pk.postValue(it) }, {}))
        }
    }

    /** The next page of subjects of a collection card (its page count is its selected index). */
    fun getRotateSubjects(item: CustomSubjectCollectionItem): Single<List<CustomPageModel.CollectionModel.CollectionContent>> {
        val collectionId = item.data.id ?: ""
        val nextPage = item.selectedIndex + 2
        return if (item.link.type == CardItem.TYPE_GAME_LIST_COLLECTION) {
            remote.loadGameCollectionContents(collectionId, nextPage)
        } else {
            remote.loadColumnsCollectionContents(collectionId, nextPage)
        }
    }

    fun getSubjectGames(subject: SubjectEntity): Observable<List<GameEntity>> = remote.loadChangeSubjectGame(subject)

    /** A page of the games of a paged subject's data source (a column), filtered by its source_param. */
    fun getPagedSubjectGames(page: Int, dataSourceId: String?, sourceParam: String?): Observable<List<GameEntity>> =
        api.getColumnGames(dataSourceId ?: "", null, sourceParam ?: "", null, null, page, null)
            .map { GameListMapper.INSTANCE.invoke(it) }.toObservable()

    fun getPullDownPush(pageId: String): Single<PullDownPush> = remote.loadPullDownPush(pageId)

    /** The page's floating windows, less those already shown as often as they may be. */
    fun getFloatingWindows(pageId: String): Single<List<FloatingWindowEntity>> =
        remote.loadSuspendedWindows(pageId).map { local.filterFloatingWindows(it) }

    fun postPkVote(pkId: String, isPositive: Boolean): Single<ResponseBody> = remote.postPkResult(pkId, isPositive)

    fun markRead(id: String, itemId: String) {
        shareRepository.hideNotification(id, itemId)
    }

    fun updateRefreshCount(count: Int) {
        refreshCount = count
    }

    fun setItemCount(count: Int) {
        itemCount = count
    }

    fun changeItemCount(delta: Int) {
        itemCount += delta
    }

    fun clear() {
        disposables.clear()
    }

    companion object {
        @Volatile
        private var instance: CustomPageRepository? = null

        @JvmStatic
        fun getInstance(): CustomPageRepository =
            instance ?: synchronized(this) { instance ?: CustomPageRepository().also { instance = it } }
    }
}
