/*
 * Loads one version of a question's edit history and tracks whether it is a modified version or
 * the original text. loadVersionDetail picks the origin or the modified endpoint by comparing the
 * requested id with currentVersionId. It then rewrites the response's previous and next ids, so
 * the oldest modified version links back to the original and the original links forward to it
 * again. Results and the waiting dialog state are published with postValue; the request runs on
 * the io scheduler and results are handled on the main thread.
 */
package com.gh.gamecenter.qa.questions.edit.manager

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.qa.entity.QuestionHistoryDetailEntity
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import apiservice.ApiService2
import com.fenrovio.assistant.HaloApp
import com.fenvifen.utils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class HistoryDetailViewModel(application: Application, private val questionId: String) : AndroidViewModel(application) {
    private val apiService: ApiService2
    val detailData = MutableLiveData<QuestionHistoryDetailEntity>()
    /**
     * Holds the id of a version that came back with no previous version, and requesting that same
     * id again is treated as a request for the original text. An empty value means no such link is
     * pending.
     */
    var currentVersionId = ""
    val dialogData = MediatorLiveData<WaitingDialogFragment.Params>()
    /**
     * Set from the branch chosen by the latest loadVersionDetail call, before its response
     * arrives.
     */
    var isOriginVersion = false
        private set

    class Factory(private val questionId: String) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a HistoryDetailViewModel for questionId, taking the
         * Application from HaloApp.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val application = HaloApp.getInstance().application
            return HistoryDetailViewModel(application, questionId) as T
        }
    }

    init {
        apiService = RetrofitManager.getInstance(getApplication()).api
    }

    fun loadVersionDetail(versionId: String) {
        // 显示遮罩
        dialogData.postValue(WaitingDialogFragment.Params("加载中...", true))
        val observable: Observable<QuestionHistoryDetailEntity>
        when (currentVersionId == versionId) {
            true -> {
                // 查看原始版本
                isOriginVersion = true
                observable = apiService.getModeratorOriginVersionDetail(questionId, versionId, "origin")
            }
            else -> {
                // 查看修改版本
                currentVersionId = ""
                isOriginVersion = false
                observable = apiService.getModeratorModifiedVersionDetail(questionId, versionId)
            }
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<QuestionHistoryDetailEntity>() {
                    override fun onResponse(response: QuestionHistoryDetailEntity?) {
                        // Example: loading "v1" with no previous id stores currentVersionId = "v1"
                        // and points prevVersionId at "v1". Loading "v1" again then uses the
                        // origin endpoint, and its response gets an empty prevVersionId and
                        // nextVersionId "v1", with currentVersionId cleared. Loading "v1" once
                        // more returns to the modified version.
                        if (response?.prevVersionId.isNullOrEmpty()) {
                            // currentVersion保存当前最该版本的ID
                            currentVersionId = versionId
                            response?.prevVersionId = versionId
                        }
                        if (isOriginVersion) {
                            response?.prevVersionId = ""
                            response?.nextVersionId = currentVersionId
                            currentVersionId = ""
                        }
                        detailData.postValue(response)
                        dialogData.postValue(WaitingDialogFragment.Params("加载中...", false))
                    }

                    // On an HTTP failure the dialog is hidden and a toast is shown, while
                    // detailData keeps its last value.
                    override fun onFailure(exception: HttpException?) {
                        Utils.toast(getApplication(), R.string.load_error)
                        dialogData.postValue(WaitingDialogFragment.Params("加载中...", false))
                    }
                })
    }
}
