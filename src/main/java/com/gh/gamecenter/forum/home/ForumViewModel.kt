package com.gh.gamecenter.forum.home

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gh.gamecenter.entity.ForumBannerEntity
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import account.UserSession
import app.analytics.DialogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The forum tab of the community home: banners, the followed forums (null posted on failure), the
 * hot forums (null on failure) and the official forums, and following or unfollowing one forum.
 */
class ForumViewModel(application: Application) : AndroidViewModel(application) {

    private val api = RetrofitManager.getInstance().getApi()

    var forums: ArrayList<ForumEntity>? = null

    val bannerLiveData = MutableLiveData<List<ForumBannerEntity>>()
    val forumLiveData = MutableLiveData<List<ForumEntity>?>()
    val hotForumLiveData = MutableLiveData<List<ForumEntity>?>()
    val newForumLiveData = MutableLiveData<List<ForumEntity>>()

    fun loadInitialData() {
        loadBanners()
        loadFollowedForums()
        loadOfficialForums()
    }

    /**
     * The followed forums carry their unread flags, so they are requested again.
     */
    fun loadUnreadStatus() {
        loadFollowedForums()
    }

    @SuppressLint("CheckResult")
    fun loadBanners() {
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
    fun loadFollowedForums() {
        if (!DialogHelper.isLogin()) {
            forums = arrayListOf()
            forumLiveData.value = forums
            return
        }
        api.getFollowedBbses(UserSession.getInstance().getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                forums = ArrayList(it)
                forumLiveData.value = forums
            }, { forumLiveData.value = null })
    }

    @SuppressLint("CheckResult")
    fun loadHotForums() {
        api.getHotBbses(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hotForumLiveData.value = it }, { hotForumLiveData.value = null })
    }

    @SuppressLint("CheckResult")
    fun loadOfficialForums() {
        api.getOfficialBbses(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ newForumLiveData.value = it }, { })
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
