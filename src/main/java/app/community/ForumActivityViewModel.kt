package app.community

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.paging.BasePagedViewModel
import app.paging.LoadType
import com.gh.gamecenter.entity.ForumActivityCategoryEntity
import com.gh.gamecenter.entity.ForumActivityEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The forum activities tab: the activity categories, and the activities of the chosen category
 * page by page (an empty category id asks for all of them).
 */
class ForumActivityViewModel(application: Application) :
    BasePagedViewModel<ForumActivityEntity, ForumActivityEntity>(application) {

    private val api = RetrofitManager.getInstance().getNewApi()

    val categories = MutableLiveData<List<ForumActivityCategoryEntity>>()

    var selectedCategory: String = ""

    init {
        loadCategories()
    }

    override fun initPaging() {
        idList.addSource(listData, idList::postValue)
    }

    @SuppressLint("CheckResult")
    private fun loadCategories() {
        api.getVideoActivityCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ categories.value = it }, { it.printStackTrace() })
    }

    /** Shows the activities of another category from its first page. */
    fun setCategory(categoryId: String) {
        selectedCategory = categoryId
        loadData(LoadType.REFRESH)
    }

    override fun fetchObservable(page: Int): Observable<List<ForumActivityEntity>>? = null

    override fun fetchFlowable(page: Int): Single<List<ForumActivityEntity>> =
        api.getVideoActivities(selectedCategory, page)
}
