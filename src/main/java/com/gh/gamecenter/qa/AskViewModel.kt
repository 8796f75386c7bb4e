package com.gh.gamecenter.qa

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import account.UserSession
import app.analytics.PackageUtils
import com.gh.gamecenter.ask.entity.AskGameSelectEntity
import com.gh.gamecenter.entity.ResultEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The question home (AskFragment): whether the follow tab shows its hint (loginStatus: true while a
 * user the signed-in user follows has an update), and whether the chosen community is open
 * (communityStatus: its status in the community list is "opened"), with the picker's result that
 * led to the check.
 */
class AskViewModel(application: Application) : AndroidViewModel(application) {

    private val api = RetrofitManager.getInstance().getApi()

    val loginStatus = MutableLiveData<Boolean>()
    val communityStatus = MutableLiveData<CommunityStatus>()

    init {
        checkCommunity(null)
    }

    @SuppressLint("CheckResult")
    fun refreshFollow() {
        api.getMyFollows(UserSession.getInstance().userId, PackageUtils.getAppVersionName(),
                HaloApp.getInstance().channel, 1, true, mapOf("page_size" to 20))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ follows -> loginStatus.value = follows.any { it.hasUpdate } },
                        { loginStatus.value = false })
    }

    /**
     * A community was chosen: its status is asked again and handed on with the result.
     */
    fun postResult(result: ResultEntity) {
        checkCommunity(result)
    }

    @SuppressLint("CheckResult")
    private fun checkCommunity(result: ResultEntity?) {
        val communityId = UserSession.getInstance().getCommunityId(getApplication())
        findCommunity(communityId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ communityStatus.value = CommunityStatus("opened" == it.status, result) },
                        { communityStatus.value = CommunityStatus(false, result) })
    }

    /**
     * Pages through the community list until the community turns up; an empty page ends the list
     * without it.
     */
    private fun findCommunity(communityId: String, page: Int): Observable<AskGameSelectEntity> =
            api.getAskGameSelect(page).flatMap { list ->
                val community = list.firstOrNull { it.id == communityId }
                when {
                    communityId.isEmpty() || list.isEmpty() -> Observable.just(AskGameSelectEntity())
                    community != null -> Observable.just(community)
                    else -> findCommunity(communityId, page + 1)
                }
            }

    data class CommunityStatus(val isActive: Boolean, val data: ResultEntity?)
}
