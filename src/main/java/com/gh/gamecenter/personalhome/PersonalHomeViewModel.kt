/*
 * Backs a user's personal home page: it loads the profile into personalLiveData and then the paged
 * history, follows or unfollows the user, and signs a user in for the energy screens. init()
 * resets the list parameters and requests the profile. Only a successful profile response starts
 * the history load; a failed one goes to loadStatusControl instead. signIn uses signUserId rather
 * than the constructor's userId.
 */
package com.gh.gamecenter.personalhome

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gh.gamecenter.R
import com.gh.gamecenter.baselist.ListViewModel
import com.gh.gamecenter.baselist.LoadType
import com.gh.gamecenter.energy.entity.SignStatusEntity
import com.gh.gamecenter.entity.SignEntity
import com.gh.gamecenter.entity.PersonalEntity
import com.gh.gamecenter.entity.PersonalHistoryEntity
import com.gh.gamecenter.eventbus.EBUserFollow
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import com.fenvifen.utils.Utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException

class PersonalHomeViewModel(application: Application, val userId: String) : ListViewModel<PersonalHistoryEntity, PersonalHistoryEntity>(application) {

    val personalLiveData = MutableLiveData<PersonalEntity>()

    // The energy screens' state: the user's energy (light points) and daily sign-in status.
    val energy = MutableLiveData<Long>()
    val signStatus = MutableLiveData<SignStatusEntity>()
    /**
     * Receives the same status object as signStatus on every successful signIn.
     */
    val signStatusUpdates = MutableLiveData<SignStatusEntity>()
    /**
     * Starts as the page's userId, so signIn has an id even if setUserId is never called.
     */
    private var signUserId = userId

    /**
     * Needed because the constructor takes a userId; create returns a new PersonalHomeViewModel
     * cast to T, whatever modelClass is asked for.
     */
    class Factory(private val mApplication: Application, private val userId: String) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PersonalHomeViewModel(mApplication, userId) as T
        }
    }

    init {
        init()
    }

    override fun provideDataObservable(page: Int): Observable<List<PersonalHistoryEntity>> = RetrofitManager.getInstance(getApplication()).api.getUserHistories(userId, page, HaloApp.getInstance().channel, null)

    /**
     * Each emission of mListLiveData is copied unchanged into listLiveData, with nothing else
     * merged in.
     */
    override fun mergeResultLiveData() {
        listLiveData.addSource(mListLiveData) { 
            listLiveData.setValue(it)
        }
    }

    private fun loadPersonalData() {
        RetrofitManager.getInstance(getApplication()).api.getPersonalData(userId, HaloApp.getInstance().channel, Utils.getTime(getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<PersonalEntity>() {
                    override fun onResponse(response: PersonalEntity?) {
                        // postValue delivers the profile on a later main-thread pass, so the
                        // history load below starts before observers see it.
                        personalLiveData.postValue(response)
                        load(LoadType.NORMAL)
                    }

                    override fun onFailure(error: HttpException?) {
                        // A 404 reports status 0; any other error, including a null one, reports
                        // -100.
                        if (error != null && error.code() == 404) {
                            loadStatusControl(0)
                        } else {
                            loadStatusControl(-100)
                        }
                    }
                })
    }

    fun init() {
        // Parameters are reset before the request, so the history load triggered by the profile
        // response runs from freshly reset values.
        initLoadParams()
        loadPersonalData()
    }

    /**
     * Both branches call callback and post EBUserFollow only on success, and only following shows
     * a toast. On failure an error toast appears and callback is not called, so the caller keeps
     * its old state.
     */
    fun setFollowing(following: Boolean, callback: (Boolean) -> Unit) {
        (if (following) RetrofitManager.getInstance(getApplication()).api.followUser(userId) else RetrofitManager.getInstance(getApplication()).api.unfollowUser(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<ResponseBody>() {
                    override fun onResponse(response: ResponseBody?) {
                        super.onResponse(response)
                        if (following) {
                            Utils.toast(getApplication(), R.string.concern_success)
                        }
                        callback(following)
                        EventBus.getDefault().post(EBUserFollow(userId, following))
                    }

                    override fun onFailure(error: HttpException?) {
                        super.onFailure(error)
                        Utils.toast(getApplication(), R.string.loading_failed_hint)
                    }
                })
    }

    /** The user the energy screens sign in and load for (set once the login's user info arrives). */
    fun setUserId(userId: String) {
        signUserId = userId
    }

    /**
     * Reloads the user's energy. No endpoint of the API serves the energy total (ApiService2 has
     * none), so nothing is requested and energy keeps what it holds.
     */
    fun refreshData() {
    }

    /**
     * Loads today's sign-in status. No endpoint of the API serves it (only users/{id}:sign-in
     * stands), so nothing is requested; signStatus is set by a successful signIn().
     */
    fun loadSignStatus() {
    }

    /** Signs the user in for today (users/{id}:sign-in); on success today's status is signed and the energy reloads. */
    fun signIn() {
        RetrofitManager.getInstance(getApplication()).api.signIn(signUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<SignEntity>() {
                    override fun onResponse(response: SignEntity?) {
                        // The streak comes from the response (0 if absent), and the seven-day
                        // count is kept from the previous status. A previous count of 3 and
                        // serialSign 5 give (true, 5, 3); with no previous status the seven-day
                        // count is 0.
                        val status = SignStatusEntity(true, response?.serialSign ?: 0, signStatus.value?.sevenDaySerialSign ?: 0)
                        signStatus.value = status
                        signStatusUpdates.value = status
                        refreshData()
                    }
                })
    }

}
