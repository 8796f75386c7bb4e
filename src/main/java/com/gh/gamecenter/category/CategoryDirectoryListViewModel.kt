package com.gh.gamecenter.category

import android.app.Application
import com.gh.gamecenter.baselist.ListViewModel
import com.gh.gamecenter.entity.CategoryEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.Observable

class CategoryDirectoryListViewModel(application: Application) :
        ListViewModel<CategoryEntity, CategoryEntity>(application) {
    var categoryId = ""

    // The directory comes whole in one answer (it takes no page), so the first page ends the list.
    init { setOverLimitSize(1000) }

    override fun mergeResultLiveData() {
        // Pages are forwarded unchanged, which is why the source and result types are both
        // CategoryEntity.
        listLiveData.addSource(mListLiveData, listLiveData::postValue)
    }

    /**
     * categoryId is set by the fragment before the first request.
     */
    override fun provideDataSingle(page: Int) = RetrofitManager.getInstance().api.getCategoryDirectories(categoryId)

    override fun provideDataObservable(page: Int): Observable<List<CategoryEntity>>? = null


}
