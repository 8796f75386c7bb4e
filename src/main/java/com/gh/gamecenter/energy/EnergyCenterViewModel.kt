/*
 * Fetches the commodity categories once when the view model is created and publishes them through
 * a LiveData. loadCommodityCategories can be called again to refetch.
 */
package com.gh.gamecenter.energy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gh.gamecenter.energy.entity.CommodityCategoryEntity
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.retrofit.RetrofitManager
import apiservice.ApiService2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EnergyCenterViewModel(application: Application) : AndroidViewModel(application) {

    private val api: ApiService2 = RetrofitManager.getInstance(getApplication()).api

    val commodityCategories = MutableLiveData<List<CommodityCategoryEntity>>()

    init {
        loadCommodityCategories()
    }

    fun loadCommodityCategories() {
        // The request runs on the io scheduler and delivers on the main thread, so the value can
        // be set directly. Only onSuccess is overridden, so here only a successful response
        // changes commodityCategories.
        api.commodityCategories
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<List<CommodityCategoryEntity>>() {
                    override fun onSuccess(data: List<CommodityCategoryEntity>) {
                        commodityCategories.value = data
                    }
                })
    }

}
