package app.community

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import account.UserSession
import app.analytics.LoginChecker
import com.gh.gamecenter.entity.ForumBannerEntity
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The forum tab of the community home (ForumFragment): the banners, the forums the user follows
 * (forumLiveData, null on failure; forumList keeps them for the follow and unfollow events), the
 * hot forums (followedLiveData, null on failure, loaded by loadFollowedForums once the follow list
 * is in), the comprehensive (official) forums (recommendLiveData), and following or unfollowing
 * one forum for HorizontalForumsAdapter.
 */
class ForumViewModel(application: Application) : AndroidViewModel(application) {

    private val api = RetrofitManager.getInstance().getApi()

    var forumList: ArrayList<ForumEntity> = arrayListOf()

    val bannerLiveData = MutableLiveData<List<ForumBannerEntity>>()
    val forumLiveData = MutableLiveData<List<ForumEntity>?>()
    val followedLiveData = MutableLiveData<List<ForumEntity>?>()
    val recommendLiveData = MutableLiveData<List<ForumEntity>>()

    // The tab's first load: ForumFragment creates this model when it first shows and reloads
    // through loadData only on refresh.
    init {
        loadData()
    }

    fun loadData() {
        loadBanners()
        loadUserForums()
        loadRecommendForums()
    }

    /**
     * The user's forums carry their unread flags, so they are requested again.
     */
    fun loadUnreadStatus() {
        loadUserForums()
    }

    @SuppressLint("CheckResult")
    private fun loadBanners() {
        api.getBbsSlidesBanners()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bannerLiveData.value = it }, { bannerLiveData.value = emptyList() })
    }

    /**
     * Logged out there are no followed forums: an empty list is posted, which still counts as
     * success.
     */
    @SuppressLint("CheckResult")
    private fun loadUserForums() {
        if (!LoginChecker.isLoggedIn()) {
            forumList = arrayListOf()
            forumLiveData.value = forumList
            return
        }
        api.getFollowedBbses(UserSession.getInstance().getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                forumList = ArrayList(it)
                forumLiveData.value = forumList
            }, { forumLiveData.value = null })
    }

    /**
     * The hot forums, which ForumFragment shows once the user's forums have loaded.
     */
    @SuppressLint("CheckResult")
    fun loadFollowedForums() {
        api.getHotBbses(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ followedLiveData.value = it }, { followedLiveData.value = null })
    }

    @SuppressLint("CheckResult")
    private fun loadRecommendForums() {
        api.getOfficialBbses(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ recommendLiveData.value = it }, { })
    }

    /**
     * onSuccess runs only when the request succeeds.
     */
    @SuppressLint("CheckResult")
    fun followForum(bbsId: String, onSuccess: () -> Unit) {
        api.followBbs(bbsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess() }, { })
    }

    @SuppressLint("CheckResult")
    fun unfollowForum(bbsId: String, onSuccess: () -> Unit) {
        api.unfollowBbs(bbsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess() }, { })
    }
}
