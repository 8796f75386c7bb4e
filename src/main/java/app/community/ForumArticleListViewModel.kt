package app.community

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.paging.BasePagedViewModel
import app.paging.LoadState
import app.tracking.toJsonBody
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.gh.gamecenter.room.AppDatabase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The recommended posts of the community home (ForumArticleListFragment): the posts page by page
 * in sortOrder, the video of each row for the inline player (videoList, index = adapter position),
 * and the recently visited forums with their unread flags (getResultLiveData: the forums, and
 * whether they are only kept until the list shows).
 */
class ForumArticleListViewModel(application: Application) :
    BasePagedViewModel<ArticleEntity, ArticleEntity>(application) {

    private val api = RetrofitManager.getInstance().getApi()
    private val resultLiveData = MutableLiveData<Pair<List<ForumEntity>, Boolean>>()

    var sortOrder: String = "time.comment"
    var videoList: MutableList<ForumVideoEntity> = arrayListOf()
    var forumList: ArrayList<ForumEntity> = arrayListOf()

    init {
        observeVisitList()
    }

    override fun initPaging() {
        idList.addSource(listData) {
            videoList = it.map { article -> article.toForumVideoEntity() }.toMutableList()
            idList.postValue(it)
        }
    }

    override fun fetchObservable(page: Int): Observable<List<ArticleEntity>> =
        api.getRecommendBbsArticles(sortOrder, page)

    fun getResultLiveData(): LiveData<Pair<List<ForumEntity>, Boolean>> = resultLiveData

    /**
     * Reads the visited forums (newest first) and then their unread flags; while the post list is
     * not shown yet the forums are only kept.
     */
    @SuppressLint("CheckResult")
    fun observeVisitList() {
        AppDatabase.getDatabase().getForumDao().getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                forumList = ArrayList(it)
                val state = loadState.value
                updateUnreadStatus(state == null || state == LoadState.INIT || state == LoadState.INIT_LOADING)
            }, { it.printStackTrace() })
    }

    /**
     * Asks which of the visited forums have unread posts and publishes them; a failed request
     * publishes the forums as they are.
     */
    @SuppressLint("CheckResult")
    fun updateUnreadStatus(cacheOnly: Boolean) {
        val forums = forumList
        if (forums.isEmpty()) {
            resultLiveData.value = Pair(forums, cacheOnly)
            return
        }
        api.getUnreadBbses(toJsonBody(mapOf("bbs_ids" to forums.map { it.id })))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ unreads ->
                forums.forEach { forum -> forum.isUnread = unreads.any { it.id == forum.id && it.isUnread } }
                resultLiveData.value = Pair(forums, cacheOnly)
            }, { resultLiveData.value = Pair(forums, cacheOnly) })
    }
}
