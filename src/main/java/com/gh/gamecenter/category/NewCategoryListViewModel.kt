/*
 * Holds the category, sort type and size range that shape the paged game request, and tells the
 * fragment to reload when any of them changes. provideDataSingle builds the request from
 * selectedCategory and the strings from getSortSize and getSortParam. setCategory and updateSort
 * post true to filterChanged only when a value actually differs. Each loaded list gets exposure
 * sequence numbers before it is published.
 */
package com.gh.gamecenter.category

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.common.view.ConfigFilterView
import com.gh.gamecenter.baselist.ListViewModel
import com.gh.gamecenter.entity.CategoryEntity
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.gh.common.exposure.ExposureUtils
import app.utils.KeyValueJoiner
import io.reactivex.Observable
import io.reactivex.Single

class NewCategoryListViewModel(application: Application) : ListViewModel<GameEntity, GameEntity>(application) {
    var name: String = ""
    var categoryTitle: String = ""
    val filterChanged = MutableLiveData<Boolean>()
    var selectedCategory: CategoryEntity = CategoryEntity()
    var sortType: ConfigFilterView.SortType = ConfigFilterView.SortType.RECOMMENDED
    private var sortSize: SubjectSettingEntity.Size  = SubjectSettingEntity.Size()

    override fun provideDataSingle(page: Int,): Single<List<GameEntity>> {
        return RetrofitManager.getInstance().api.getCategoryGames(
            selectedCategory.id,
            getSortSize(),
            getSortParam(),
            null,
            page,
        )
    }

    override fun provideDataObservable(page: Int): Observable<List<GameEntity>>? {
        return null
    }

    override fun mergeResultLiveData(): Unit = with(listLiveData) {
        addSource(mListLiveData) {
            ExposureUtils.assignSequence(it)
            listLiveData.postValue(it)
        }
    }

    fun setCategory(category: CategoryEntity) {
        // Compares with CategoryEntity equality, so picking the category that is already selected
        // triggers no reload.
        if (selectedCategory != category) {
            this.selectedCategory = category
            filterChanged.postValue(true)
        }
    }

    fun getSortParam(): String? {
        // RECOMMENDED sorts by download:-1, and every other sort type sorts by publish:-1.
        return if (sortType == ConfigFilterView.SortType.RECOMMENDED) {
            "download:-1"
        } else {
            "publish:-1"
        }
    }

    fun getSortSize(): String {
        // Sends the min_size and max_size keys with the current range's min and max values.
        return KeyValueJoiner.join("min_size", sortSize.min.toString(), "max_size", sortSize.max.toString())
    }

    fun updateSort(sortSize: SubjectSettingEntity.Size? = null, sortType: ConfigFilterView.SortType? = null) {
        // Applies at most one change per call, and a changed size takes priority over a sort type
        // passed with it. Example: while RECOMMENDED is current, updateSort(sortType = any other
        // type) stores that type and posts true.
        if (sortSize != null && sortSize != this.sortSize) {
            this.sortSize = sortSize
            filterChanged.postValue(true)
        } else if (sortType != null && sortType != this.sortType) {
            this.sortType = sortType
            filterChanged.postValue(true)
        }
    }
}
