/*
 * Builds the task-list rows from two requests: the daily tasks are the list's page source, and
 * each time they arrive the novice tasks are fetched. Both are then turned into TaskItemData rows.
 * The commodity categories are fetched once, when the view model is created, and published through
 * categories. Rows reach listLiveData only from the novice request's success callback.
 */
package com.gh.gamecenter.energy

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.gh.gamecenter.energy.entity.CommodityCategoryEntity
import com.gh.gamecenter.baselist.ListViewModel
import com.gh.gamecenter.energy.entity.TaskEntity
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TaskViewModel(application: Application) : ListViewModel<TaskEntity, TaskItemData>(application) {
    private val mApi = RetrofitManager.getInstance(getApplication()).api

    /** The commodity categories, which the energy center's exchange tab is built from. */
    val categories = MutableLiveData<List<CommodityCategoryEntity>>()

    init {
        setOverLimitSize(1000)
        // The result is observed on the main thread, so onSuccess may set value directly.
        mApi.commodityCategories.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BiResponse<List<CommodityCategoryEntity>>() {
                override fun onSuccess(data: List<CommodityCategoryEntity>) {
                    categories.value = data
                }
            })
    }

    override fun provideDataObservable(page: Int): Nothing? {
        return null
    }

    override fun provideDataSingle(page: Int): Single<List<TaskEntity>> {
        // The page number is not used: every page asks for the same daily-task list.
        return mApi.dailyTasks
    }

    override fun mergeResultLiveData() {
        // Runs on every new daily-task list, starting a fresh novice request and a fresh finalData
        // each time.
        listLiveData.addSource(mListLiveData, Observer<List<TaskEntity>> { list ->
            val finalData = ArrayList<TaskItemData>()

            mApi.noviceTasks.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<List<TaskEntity>>() {
                    override fun onSuccess(data: List<TaskEntity>) {
                        // Example: 2 novice and 3 daily tasks give a novice title, one novice row,
                        // a daily title and 3 daily rows, 6 rows in all; with no novice tasks only
                        // the daily title and the 3 daily rows remain.
                        if (data.isNotEmpty()) {
                            finalData.add(TaskItemData(title = "新手任务"))
                            finalData.add(TaskItemData(noviceTasks = data))
                        }
                        finalData.add(TaskItemData(title = "日常任务"))

                        list.forEach {
                            val onedata = TaskItemData(dailyTask = it)
                            finalData.add(onedata)
                        }
                        listLiveData.postValue(finalData)
                    }
                })
        })
    }
}
