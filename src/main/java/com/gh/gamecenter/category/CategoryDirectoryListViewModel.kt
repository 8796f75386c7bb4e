package com.gh.gamecenter.category

import android.app.Application
import com.gh.gamecenter.baselist.ListViewModel
import com.gh.gamecenter.entity.CategoryEntity
import com.gh.gamecenter.retrofit.RetrofitManager

class CategoryDirectoryListViewModel(application: Application) :
        ListViewModel<CategoryEntity, CategoryEntity>(application) {
    var categoryId = ""

    override fun addSources() {
        // Pages are forwarded unchanged, which is why the source and result types are both
        // CategoryEntity.
        mResultLiveData.addSource(mSourceLiveData, mResultLiveData::postValue)
    }

    /**
     * categoryId is set by the fragment before the first request.
     */
    override fun requestPage(page: Int) = RetrofitManager.getInstance().api.getCategories(categoryId, page)


}
