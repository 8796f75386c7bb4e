/*
 * Supplies ListViewModel with pages of the signed-in user's videos, 21 per request, fetched by
 * userId and page number.
 */
package com.gh.gamecenter.qa.editor

import android.app.Application
import com.gh.gamecenter.baselist.ListViewModel
import com.gh.gamecenter.entity.MyVideoEntity
import account.UserSession as UserManager
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.Observable

class OnlineVideoViewModel(application: Application) : ListViewModel<MyVideoEntity, MyVideoEntity>(application) {

    override fun provideDataObservable(page: Int): Observable<List<MyVideoEntity>> {
        return RetrofitManager.getInstance(getApplication()).api
                .getUserVideos(UserManager.getInstance().userId, page, 21)
    }

    override fun mergeResultLiveData() {
        // Each value of mListLiveData is posted unchanged as the displayed list.
        listLiveData.addSource(mListLiveData) { listLiveData.postValue(it) }
    }
}
