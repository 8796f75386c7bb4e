/*
 * Loads forum categories and forum lists on the io scheduler and delivers results on the main
 * thread. Results are wrapped as Resource success or error and posted to two LiveData fields that
 * the selection fragment observes. loadForums picks its endpoint by category name: the
 * followed-forums entry loads the current user's followed forums, and every other entry loads
 * forums by category id. followForum and unFollowForum report back only through a success
 * callback.
 */
package com.gh.gamecenter.forum.select

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gh.gamecenter.entity.ForumCategoryEntity
import com.gh.gamecenter.entity.ForumEntity
import account.UserSession as UserManager
import com.gh.gamecenter.mvvm.Resource
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class ForumSelectViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Posted by loadCategories, read by the fragment's category observer.
     */
    val categoriesLiveData = MutableLiveData<Resource<List<ForumCategoryEntity>>>()
    val forumsLiveData = MutableLiveData<Resource<List<ForumEntity>>>()

    fun loadCategories() {
        RetrofitManager.getInstance(getApplication()).api.forumCategories
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<List<ForumCategoryEntity>>() {
                    override fun onResponse(response: List<ForumCategoryEntity>?) {
                        super.onResponse(response)
                        // A null response posts nothing, so observers are not called and the
                        // fragment's loading view stays visible.
                        response?.let {
                            categoriesLiveData.postValue(Resource.success(it))
                        }
                    }

                    override fun onFailure(exception: HttpException?) {
                        super.onFailure(exception)
                        // The error carries the HttpException, and the fragment treats any
                        // non-success status as a lost connection.
                        categoriesLiveData.postValue(Resource.error(exception))
                    }
                })
    }

    fun loadForums(category: ForumCategoryEntity?) {
        // The branch depends only on the name, so any category named like the followed entry loads
        // the user's followed forums. A null category takes the first branch and passes an empty
        // id.
        val observable: Observable<List<ForumEntity>> = if (category?.name != "我的关注") {
            // 加载所选版块分类的版块列表
            RetrofitManager.getInstance(getApplication()).api.getForumByCategories(category?.id ?: "")
        } else {
            // 加载我的关注的版块列表
            RetrofitManager.getInstance(getApplication()).api.getFollowedBbses(UserManager.getInstance().getUserId())
        }
        // Both branches share the same threading and the same posting to forumsLiveData, so a
        // later response overwrites an earlier one.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<List<ForumEntity>>() {
                    override fun onResponse(response: List<ForumEntity>?) {
                        super.onResponse(response)
                        response?.let {
                            forumsLiveData.postValue(Resource.success(it))
                        }
                    }

                    override fun onFailure(exception: HttpException?) {
                        super.onFailure(exception)
                        forumsLiveData.postValue(Resource.error(exception))
                    }
                })
    }

    /**
     * onSuccess runs on the main thread only when no throwable is delivered; a failure invokes
     * nothing.
     */
    fun followForum(bbsId: String, onSuccess: () -> Unit) {
        RetrofitManager.getInstance(getApplication()).api.followBbs(bbsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BiConsumer { _, throwable ->
                    if (throwable == null) onSuccess.invoke()
                })
    }

    /**
     * Same flow as followForum but with the unfollow endpoint; onSuccess runs only when the
     * request completes without error.
     */
    fun unFollowForum(bbsId: String, onSuccess: () -> Unit) {
        RetrofitManager.getInstance(getApplication()).api.unfollowBbs(bbsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BiConsumer { _, throwable ->
                    if (throwable == null) onSuccess.invoke()
                })
    }
}
