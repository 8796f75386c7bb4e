/*
 * Supplies pages of games for the selected sub-catalog. It calls the column endpoint when the
 * sub-catalog's link type is "column" and a tag-filtered list otherwise, with the sort and size
 * range encoded as strings. The fragment sets the fields at creation and later calls applyFilter;
 * a change posts to refreshLiveData, and the fragment's reload queries again with the new state.
 * Results are marked and tagged with the primary catalog id before being published.
 */
package com.gh.gamecenter.catalog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.common.view.CatalogFilterView
import com.gh.gamecenter.baselist.ListViewModel
import com.gh.gamecenter.entity.CatalogEntity.SubCatalogEntity
import com.gh.gamecenter.entity.SubjectSettingEntity.Size
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamecollection.choose.GameListMapper
import com.gh.gamecenter.retrofit.RetrofitManager
import app.utils.KeyValueJoiner
import games.GameListUtils
import io.reactivex.Observable
import io.reactivex.Single

class NewCatalogListViewModel(application: Application) : ListViewModel<GameEntity, GameEntity>(application) {

    var catalogName = ""
    var catalogTitle = ""
    val refreshLiveData = MutableLiveData<Boolean>()
    var primaryCatalogId: String = ""

    var subCatalog: SubCatalogEntity = SubCatalogEntity()
    /**
     * This stays the default unless the fragment's applyDefaultSort finds a switch turned on.
     */
    var sortType: CatalogFilterView.SortType = CatalogFilterView.SortType.RECOMMENDED
    var sortSize: Size = Size()

    private val api = RetrofitManager.getInstance().api

    override fun provideDataSingle(page: Int): Single<List<GameEntity>> {
        return if (subCatalog.link.type == "column") {
            // 专题
            api.getColumnGames(subCatalog.link.link, buildSortString(), buildQueryParams(), null, null, page, null)
                .map { GameListMapper.INSTANCE.invoke(it) }
        } else {
            // 标签
            api.getGamesList(buildQueryParams(), buildSortString(), page)
        }
    }

    override fun provideDataObservable(page: Int): Observable<List<GameEntity>>? = null

    override fun mergeResultLiveData() {
        listLiveData.addSource(mListLiveData) {
            // Each game is flagged as coming from a category, and the primary catalog id is
            // attached under "category_id" before the list is posted.
            it.forEach { game -> game.setFromCategory(true) }
            GameListUtils.attachKeyValue(it, primaryCatalogId, "category_id")
            listLiveData.postValue(it)
        }
    }

    /**
     * For RECOMMENDED, a column sorts by "position:1" and a tag list by "download:-1"; the other
     * sort types map the same way for both sources.
     */
    private fun buildSortString(): String = when (sortType) {
        CatalogFilterView.SortType.RECOMMENDED -> {
            if (subCatalog.link.type == "column") "position:1"
            else "download:-1"
        }
        CatalogFilterView.SortType.NEWEST -> "publish:-1"
        CatalogFilterView.SortType.RATING -> "star:-1"
    }

    private fun buildQueryParams(): String {
        // A column gets only min_size and max_size; a tag list also gets tag_id, taken from the
        // sub-catalog link.
        return if (subCatalog.link.type == "column") {
            // 专题数据不需要传 tag_id
            KeyValueJoiner.join("min_size", sortSize.min.toString(), "max_size", sortSize.max.toString())
        } else {
            KeyValueJoiner.join("tag_id", subCatalog.link.link, "min_size", sortSize.min.toString(), "max_size", sortSize.max.toString())
        }
    }

    fun applyFilter(
        size: Size? = null,
        sortType: CatalogFilterView.SortType? = null,
        subCatalog: SubCatalogEntity? = null,
    ) {
        // Only one branch can run. A size equal to the current one falls through to the sortType
        // check, and when nothing changes, no refresh is posted.
        if (size != null && size != this.sortSize) {
            this.sortSize = size
            refreshLiveData.postValue(true)
        } else if (sortType != null && sortType != this.sortType) {
            this.sortType = sortType
            refreshLiveData.postValue(true)
        } else if (subCatalog != null && subCatalog != this.subCatalog) {
            this.subCatalog = subCatalog
            refreshLiveData.postValue(true)
        }
    }
}
