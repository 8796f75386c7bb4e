/*
 * Holds four LiveData lists for the energy house screen, each filled by its own request. Notices,
 * novice tasks and categories are requested at construction. Daily tasks are fetched only when
 * loadDailyTasks is called, so dailyTasks stays empty until then.
 */
package com.gh.gamecenter.energy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gh.gamecenter.energy.entity.CommodityCategoryEntity
import com.gh.gamecenter.energy.entity.RollNoticeEntity
import com.gh.gamecenter.energy.entity.TaskEntity
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.retrofit.RetrofitManager
import apiservice.ApiService2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EnergyHouseViewModel(application: Application) : AndroidViewModel(application) {

    private val api: ApiService2 = RetrofitManager.getInstance(getApplication()).api

    val commodityCategories = MutableLiveData<List<CommodityCategoryEntity>>()
    val noviceTasks = MutableLiveData<List<TaskEntity>>()
    val dailyTasks = MutableLiveData<List<TaskEntity>>()
    val rollNotices = MutableLiveData<List<RollNoticeEntity>>()

    init {
        loadRollNotices()
        loadNoviceTasks()
        loadCommodityCategories()
    }

    fun loadRollNotices() {
        // Every loader follows the same pattern: it fetches on the io scheduler, delivers on the
        // main thread, and sets its LiveData with a plain assignment. Each loader can be called
        // again to refetch.
        api.rollNotices
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<List<RollNoticeEntity>>() {
                    override fun onSuccess(data: List<RollNoticeEntity>) {
                        rollNotices.value = data
                    }
                })
    }

    fun loadNoviceTasks() {
        api.noviceTasks
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<List<TaskEntity>>() {
                    override fun onSuccess(data: List<TaskEntity>) {
                        noviceTasks.value = data
                    }
                })
    }

    fun loadDailyTasks() {
        // Nothing in this class calls this loader, so the owner must call it for dailyTasks to
        // receive a value.
        api.dailyTasks
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<List<TaskEntity>>() {
                    override fun onSuccess(data: List<TaskEntity>) {
                        dailyTasks.value = data
                    }
                })
    }

    fun loadCommodityCategories() {
        // Only onSuccess is overridden, so here commodityCategories changes only when a request
        // succeeds. Each call replaces the previous list.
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
