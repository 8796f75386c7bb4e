/*
 * Loads a subject's games one page at a time and forwards each result to the list's output
 * LiveData unchanged. Filters come from the shared SubjectData: listOrder for publish order and
 * mTileType for type. The nested Factory passes that SubjectData in at construction.
 */
package com.gh.gamecenter.subject.refactor

import android.app.Application
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.gh.common.util.UrlFilterUtils
import com.gh.gamecenter.baselist.ListViewModel
import com.gh.gamecenter.entity.GameEntity
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.Observable

class SubjectListViewModel(application: Application, val subjectData: SubjectData) : ListViewModel<GameEntity, GameEntity>(application) {

    override fun provideDataObservable(page: Int): Observable<MutableList<GameEntity>> {
        // Each request sends the subject id, the publish and type filter queries and the page
        // number it was called with.
        return RetrofitManager.getInstance(getApplication())
            .api
            .getColumn(subjectData.subjectId, UrlFilterUtils.getFilterQuery("publish", subjectData.listOrder), UrlFilterUtils.getFilterQuery("type", subjectData.mTileType), page)
    }

    override fun mergeResultLiveData() {
        // 转换数据
        mediatorLiveData.addSource(sourceLiveData, object : Observer<List<GameEntity>> {
            override fun onChanged(o: List<GameEntity>?) {
                // Posts every list, including null, to mediatorLiveData as-is; posting also makes
                // delivery asynchronous when called from the main thread.
                mediatorLiveData.postValue(o)
            }
        })
    }

    class Factory(private val application: Application, private val subjectData: SubjectData) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a SubjectListViewModel, cast unchecked to T.
            return SubjectListViewModel(application, subjectData) as T
        }
    }
}
