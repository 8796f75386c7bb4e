package com.gh.gamecenter.qa.editor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenvifen.utils.Utils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * Loads what a pasted link names for LinkFragment: a post, by its community's id and its own, or
 * an answer, by its id. loadingDialog shows the waiting mask while a request runs; the result
 * comes out through articleLiveData or answerLiveData, and a failure shows the load error.
 */
class LinkViewModel(application: Application) : AndroidViewModel(application) {

    val loadingDialog = MutableLiveData<WaitingDialogFragment.Params>()
    val articleLiveData = MutableLiveData<ArticleEntity>()
    val answerLiveData = MutableLiveData<AnswerEntity>()

    fun getArticleDetail(communityId: String, articleId: String) {
        load(RetrofitManager.getInstance().api.getCommunityArticleDigest(communityId, articleId), articleLiveData)
    }

    fun getAnswerDetail(answerId: String) {
        load(RetrofitManager.getInstance().api.getAnswerDigest(answerId), answerLiveData)
    }

    private fun <T> load(observable: Observable<T>, result: MutableLiveData<T>) {
        loadingDialog.value = WaitingDialogFragment.Params("加载中...", true)
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<T>() {
                    override fun onResponse(response: T?) {
                        loadingDialog.value = WaitingDialogFragment.Params("加载中...", false)
                        result.value = response
                    }

                    override fun onFailure(httpException: HttpException?) {
                        loadingDialog.value = WaitingDialogFragment.Params("加载中...", false)
                        Utils.toast(getApplication(), R.string.load_error)
                    }
                })
    }
}
