/*
 * Supplies paged commodity lists filtered by category and by an energy range taken from sortSize.
 * The entrance fixed at construction sets both the page size and the over-limit size. Because
 * categoryId and sortSize are read whenever a URL is built, the fragment changes them and then
 * refreshes.
 */
package com.gh.gamecenter.energy

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gh.common.util.UrlFilterUtils
import com.gh.gamecenter.baselist.ListViewModel
import com.gh.gamecenter.energy.entity.CommodityEntity
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import io.reactivex.Observable
import io.reactivex.Single

class CommodityViewModel(
    application: Application,
    var categoryId: String,
    private val entrance: String
) : ListViewModel<CommodityEntity, CommodityEntity>(application) {

    var sortSize: SubjectSettingEntity.Size = SubjectSettingEntity.Size()

    init {
        // For 光能中心 the over-limit is 11 while the page size is 10, which gives the item count of
        // 11 that CommodityFragment checks for.
        if (entrance == "光能中心") setOverLimitSize(11)
    }

    override fun provideDataObservable(page: Int): Observable<List<CommodityEntity>>? {
        return null
    }

    /**
     * The filter URL is rebuilt on every page request, so changes to categoryId or sortSize apply
     * on the next load. Pages hold 10 items for 光能中心 and 20 for any other entrance.
     */
    override fun provideDataSingle(page: Int): Single<List<CommodityEntity>> {
        return RetrofitManager.getInstance(getApplication()).api.getCommodities(
            buildFilterUrl(),
            page,
            if (entrance == "光能中心") 10 else 20
        )
    }

    override fun mergeResultLiveData() {
        // Results are forwarded unchanged from mListLiveData into listLiveData.
        listLiveData.addSource(mListLiveData) {
            listLiveData.value = it
        }
    }

    private fun buildFilterUrl(): String {
        // The query is built from three key/value pairs, with the min and max of sortSize turned
        // into strings.
        return UrlFilterUtils.getFilterQuery(
            "category_id", categoryId,
            "min_energy", sortSize.min.toString(),
            "max_energy", sortSize.max.toString()
        )
    }

    class Factory(private val categoryId: String, private val entrance: String) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The application comes from the HaloApp singleton, and modelClass is not checked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val application = HaloApp.getInstance().application
            return CommodityViewModel(application, categoryId, entrance) as T
        }
    }
}
