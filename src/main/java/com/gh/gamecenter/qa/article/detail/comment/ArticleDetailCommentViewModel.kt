/*
 * Loads a single comment by its id and its replies page by page, then feeds both into the shared
 * comment list. loadComment fetches the comment on an IO thread, stores it, makes it the header
 * item and posts a LoadResult for the fragment. provideDataSingle supplies each reply page, and
 * mergeListData joins the header with the pages. Factory passes the constructor values through so
 * ViewModelProviders can build it.
 */
package com.gh.gamecenter.qa.article.detail.comment

import android.app.Application

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.qa.article.detail.BaseArticleDetailCommentViewModel
import com.gh.gamecenter.qa.article.detail.BaseArticleDetailCommentViewModel.LoadResult
import com.gh.gamecenter.qa.article.detail.CommentItemData
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.retrofit.RetrofitManager

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

class ArticleDetailCommentViewModel(application: Application,
                                    articleId: String, communityId: String,
                                    private val commentId: String) : BaseArticleDetailCommentViewModel(application, articleId, communityId) {

    var comment: CommentEntity? = null
    var floor: Int = -1

    override fun mergeResultLiveData() {
        // Each new page of replies is merged with the header again, so listLiveData always holds
        // header plus replies.
        listLiveData.addSource(mListLiveData, Observer {
            mergeListData(it)
        })
    }

    /**
     * Pages are requested with the current sort type and an empty extra query map.
     */
    override fun provideDataSingle(page: Int): Single<List<CommentEntity>> = RetrofitManager
            .getInstance(getApplication())
            .api
            .getCommunityCommentReplies(commentId, sortType.value, page, HashMap())


    /**
     * Returning null leaves provideDataSingle as the source of reply pages.
     */
    override fun provideDataObservable(page: Int): Observable<List<CommentEntity>>? = null

    fun loadComment() {
        RetrofitManager
                .getInstance(getApplication())
                .api.getCommunityComment(commentId)
                .subscribeOn(Schedulers.io())
                .subscribe(object : BiResponse<CommentEntity>() {
                    override fun onSuccess(data: CommentEntity) {
                        comment = data
                        // Copies the floor the fragment set from its "position" argument.
                        comment?.floor = floor
                        replyCount = data.reply

                        headerItem = CommentItemData(parentComment = data)
                        // postValue is needed because this callback runs on the IO thread used by
                        // subscribeOn.
                        loadResultLiveData.postValue(LoadResult.SUCCESS)

                        val listData = mListLiveData.value
                        // Merges with whatever reply page is already loaded, so the header appears
                        // even if the replies arrived first; the value may still be null.
                        mergeListData(listData)
                    }

                    override fun onFailure(exception: Exception) {
                        // The status code is matched as text. For example, 404 gives DELETED,
                        // while 500 or an exception that is not an HttpException gives
                        // NETWORK_ERROR.
                        if (exception is HttpException && exception.code().toString().contains("404")) {
                            loadResultLiveData.postValue(LoadResult.DELETED)
                        } else {
                            loadResultLiveData.postValue(LoadResult.NETWORK_ERROR)
                        }
                    }
                })
    }

    class Factory(private val application: Application,
                  private val articleId: String,
                  private val communityId: String,
                  private val commentId: String) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored; the factory always builds this view model, hence the unchecked
         * cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ArticleDetailCommentViewModel(application, articleId, communityId, commentId) as T
        }
    }
}
