package com.gh.gamecenter.fenrirex

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.entity.ArchiveEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp

import app.event.Event
import app.analytics.EventLogUtils
import app.tracking.toJsonBody
import app.utils.JsonUtils
import toast.ToastUtils
import gamehelper.GameEntityFilter
import archive2.ArchiveConfigLoader

/**
 * Passes gameId and configUrl to ArchiveConfigLoader and keeps its own copy of gameId for requests
 * and event logs.
 */
class FenriRexViewModel(application: Application,  gameId: String, gameName: String, configUrl: String) : ArchiveConfigLoader(application, gameId, configUrl) {
    companion object {
        const val SORT_BY_CREATE_TIME = "time.create:-1"
        /**
         * A null list, or one shorter than this, emits archiveResult instead of archives. For
         * example, 4 archives give only the Unit event.
         */
        const val MIN_ARCHIVE_COUNT = 5
    }

    private val gameId2 = gameId
    val gameName = gameName

    val newApi = RetrofitManager.getInstance().newApi
    val api = RetrofitManager.getInstance().api

    val uploadResult = MutableLiveData<Boolean?>()
    val gameEntity = MutableLiveData<GameEntity?>()
    private val compositeDisposable = q90.b_2()

    /**
     * Runs at construction, so gameEntity starts loading as soon as the factory creates this
     * model.
     */
    init {
        loadGameDigest()
    }

    private val archiveResult = MutableLiveData<Event<Unit?>?>()
    val archiveResultLiveData: LiveData<Event<Unit?>?> = archiveResult
    private val archives = MutableLiveData<Event<List<ArchiveEntity>?>?>()
    val archivesLiveData: LiveData<Event<List<ArchiveEntity>?>?> = archives

    fun loadArchives() {
        // Requests only page 1, in SORT_BY_CREATE_TIME order.
        newApi.getCloudArchives(gameId2, 1, SORT_BY_CREATE_TIME)
            .H5(oa0.b_2.d())
            .Z3(o90.a_2.c())
            .subscribe(object : Response<List<ArchiveEntity>>() {
                override fun onResponse(response: List<ArchiveEntity>?) {
                    if (response != null && response.size >= MIN_ARCHIVE_COUNT) {
                        archives.q(Event(response))
                    } else {
                        archiveResult.q(Event(Unit))
                    }
                }

                // On failure neither archives nor archiveResult emits; the user only sees a toast.
                override fun onFailure(httpException: vj0.h_2?) {
                    ToastUtils.showToast(getApplication(), "上传失败!")
                }

                // Registered so that onCleared disposes this request.
                override fun onSubscribe(d: q90.c_2) {
                    compositeDisposable.b(d)
                }
            })
    }

    fun loadGameDigest() {
        api.getGameDigest(gameId2)
            .y3<GameEntity>(GameEntityFilter.mapper)
            .H5(oa0.b_2.d())
            .Z3(o90.a_2.c())
            .subscribe(object : Response<GameEntity?>() {
                override fun onResponse(data: GameEntity?) {
                    // A null digest leaves gameEntity at its previous value.
                    if (data != null) {
                        gameEntity.n(data)
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun uploadArchive(archiveEntity: ArchiveEntity) {
        // These keys are the body fields sent to the server; updateArchive sends the same set.
        val params = mapOf(
            "name" to archiveEntity.name,
            "url" to archiveEntity.url,
            "config_url" to archiveEntity.configUrl,
            "game_version" to archiveEntity.gameVersion,
            "md5" to archiveEntity.md5)
        newApi.uploadArchive(gameId2, params.toJsonBody())
            .c1(oa0.b_2.d())
            .H0(o90.a_2.c())
            .Y0(object : BiResponse<ih0.g0_2>() {
                override fun onSuccess(data: ih0.g0_2) {
                    // The new archive's id is read from the "_id" field of the response body.
                    val result = JsonUtils.fromJson(data.string(), Map::class.java)
                    EventLogUtils.logCloudSaveNameEvent(getGameId(), gameName, result["_id"] as String, archiveEntity.name, true)
                    // uploadResult is shared by upload and update: true on success, false on
                    // failure.
                    uploadResult.n(true)
                }

                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    uploadResult.n(false)
                    // No archive id exists after a failed upload, so an empty id is logged.
                    EventLogUtils.logCloudSaveNameEvent(getGameId(), gameName, "", archiveEntity.name, false)
                }
            })
    }

    fun updateArchive(archiveEntity: ArchiveEntity, archiveId: String) {
        val params = mapOf(
            "name" to archiveEntity.name,
            "url" to archiveEntity.url,
            "config_url" to archiveEntity.configUrl,
            "game_version" to archiveEntity.gameVersion,
            "md5" to archiveEntity.md5)
        newApi.updateArchive(gameId2, archiveId, params.toJsonBody())
            .c1(oa0.b_2.d())
            .H0(o90.a_2.c())
            .Y0(object : BiResponse<ih0.g0_2>() {
                override fun onSuccess(data: ih0.g0_2) {

                    uploadResult.n(true)
                    EventLogUtils.logCloudSaveNameEvent(getGameId(), gameName,archiveId, archiveEntity.name, true)
                }

                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    uploadResult.n(false)
                    EventLogUtils.logCloudSaveNameEvent(getGameId(), gameName,archiveId, archiveEntity.name, false)

                }
            }).let {
                // Kept so that onCleared can cancel an update still in flight.
                compositeDisposable.b(it)
            }
    }

    fun getGameId(): String {
        return this.gameId2
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription registered through compositeDisposable.
        compositeDisposable.e()
    }

    class Factory( val gameId: String,  val gameName: String, val configUrl: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Unchecked cast; it holds only when FenriRexViewModel is the requested class.
            return FenriRexViewModel(
                HaloApp.getInstance().application,gameId, gameName, configUrl) as T
        }
    }

}
