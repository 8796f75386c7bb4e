/*
 * Loads one catalog through the API and exposes it in catalogLiveData. It also holds the selection
 * and labels that exposure tracking reports. The request starts in init, so getting the model from
 * a provider starts loading; loadCatalog can be called again to retry. The var fields are written
 * by CatalogFragment and read by the track methods.
 */
package com.gh.gamecenter.catalog

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.entity.CatalogEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import helper.AnalyticsTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CatalogViewModel(application: Application, val catalogId: String, val catalogTitle: String) : AndroidViewModel(application) {

    /** api */
    private val api = RetrofitManager.getInstance().api

    /** 一级分类的数据 */
    var catalogLiveData = MutableLiveData<CatalogEntity?>()

    /** 精选的分类位置 */
    var selectedPosition = 0

    /** 一级分类的名称 */
    var primaryCatalogName = ""

    /** 流程入口 */
    var entrance = ""

    init {
        loadCatalog()
    }

    @SuppressLint("CheckResult")
    fun loadCatalog() {
        // The request runs on the io scheduler and its callbacks on the main thread. Success and
        // failure both post to catalogLiveData.
        api.getCatalog(catalogId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<CatalogEntity>() {
                    override fun onSuccess(data: CatalogEntity) {
                        catalogLiveData.postValue(data)
                    }

                    override fun onFailure(exception: Exception) {
                        super.onFailure(exception)
                        catalogLiveData.postValue(null) // 返回 null 表示错误
                    }
                })
    }

    class Factory(private val catalogId: String, private val catalogTitle: String) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked, so every request yields a CatalogViewModel with this
         * factory's id and title.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CatalogViewModel(HaloApp.getInstance().application, catalogId, catalogTitle) as T
        }
    }

    fun trackExposure() {
        AnalyticsTracker.logCatalogExposure(entrance, catalogTitle)
    }

    fun trackTabExposure(index: Int) {
        // The label joins title and primary name with an underscore; for example, title A and name
        // B give A_B.
        AnalyticsTracker.logCatalogTabExposure(entrance, "${catalogTitle}_${primaryCatalogName}", index)
    }

    fun trackItemExposure(itemName: String, index: Int) {
        // Extends the tab label with the item name, for example A_B_C, and also reports the
        // current selectedPosition alongside the item index.
        AnalyticsTracker.logCatalogItemExposure(entrance, "${catalogTitle}_${primaryCatalogName}_${itemName}", selectedPosition, index)
    }
}
