/*
 * Manages one game's archives on the server. It creates and updates archives, lists them and loads
 * the game's digest at construction. Create and update post true or false to the loading LiveData
 * and report each outcome to AnalyticsTracker. The list result goes either to archivesLive or to
 * deleteResultLive, wrapped in an Event. Update and list subscriptions are kept in a
 * CompositeDisposable, which onCleared disposes.
 */
package com.gh.gamecenter.fenrirex

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.common.utils.toJsonRequestBodyObject
import com.gh.gamecenter.entity.ArchiveEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import app.event.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import json.GsonHelper
import mapper.GameDigestMapper
import okhttp3.ResponseBody
import retrofit2.HttpException
import toast.ToastUtils
import helper.AnalyticsTracker

/**
 * gameId keys every request and analytics call, and gameName is used only for analytics.
 */
class FenriRexManagerViewModel(application: Application, val gameId: String, val gameName: String, configUrl: String)
    : BaseFenriRexViewModel(application, gameId, configUrl) {

    /**
     * Supplies the three constructor strings the default factory cannot, taking the Application
     * from the HaloApp singleton instead of the caller.
     */
    class Factory(
        val gameId: String,
        val gameName: String,
        val configUrl: String
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return FenriRexManagerViewModel(HaloApp.getInstance().application,
                    gameId, gameName, configUrl) as T

        }
    }

    private val newApi = RetrofitManager.getInstance().newApi
    private val api = RetrofitManager.getInstance().api

    private val loading = MutableLiveData<Boolean>()
    private val gameEntity = MutableLiveData<GameEntity>()

    /**
     * Property initializers and init blocks run in textual order, so this works only because api
     * and gameEntity are declared above it; disposables, declared below, is not used by
     * loadGameInfo.
     */
    init {
        loadGameInfo()
    }

    private val disposables = CompositeDisposable()

    private val deleteResult = MutableLiveData<Event<Unit>>()
    val deleteResultLive: LiveData<Event<Unit>> = deleteResult

    @SuppressLint("CheckResult")
    fun createArchive(archiveEntity: ArchiveEntity) {
        // The same five fields are sent by updateArchive, so a new field must be added in both
        // bodies.
        val json = mapOf(
                "name" to archiveEntity.name,
                "url" to archiveEntity.url,
                "config_url" to archiveEntity.configUrl,
                "game_version" to archiveEntity.gameVersion,
                "md5" to archiveEntity.md5
        ).toJsonRequestBodyObject()
        newApi.createArchive(gameId, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // The body is parsed as an untyped map, and only its "_id" value is read,
                        // for the analytics call.
                        val bodyMap = GsonHelper.fromJson(data.string(), Map::class.java)
                        val archiveId = bodyMap["_id"] as String
                        AnalyticsTracker.trackArchiveResult(gameId, gameName, archiveId, archiveEntity.name, true)
                        // Posting true tells observers the archive was saved; onFailure posts
                        // false after the base class's own failure handling runs.
                        getLoading().postValue(true)
                    }

                    override fun onFailure(exception: Exception) {
                        super.onFailure(exception)
                        getLoading().postValue(false)
                        AnalyticsTracker.trackArchiveResult(gameId, gameName, "", archiveEntity.name, false)
                    }
                })
    }

    fun updateArchive(archiveEntity: ArchiveEntity, archiveId: String) {
        val json = mapOf(
                "name" to archiveEntity.name,
                "url" to archiveEntity.url,
                "config_url" to archiveEntity.configUrl,
                "game_version" to archiveEntity.gameVersion,
                "md5" to archiveEntity.md5
        ).toJsonRequestBodyObject()
        // Unlike createArchive, this subscription is held in disposables, so onCleared cancels a
        // pending update.
        disposables.add(newApi.updateArchive(gameId, archiveId, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        getLoading().postValue(true)
                        AnalyticsTracker.trackArchiveResult(gameId, gameName, archiveId, archiveEntity.name, true)
                    }


                    override fun onFailure(exception: Exception) {
                        super.onFailure(exception)
                        getLoading().postValue(false)
                        AnalyticsTracker.trackArchiveResult(gameId, gameName, archiveId, archiveEntity.name, false)
                    }
                }))
    }

    /**
     * Disposing the composite cancels the update and list requests still in flight. RxJava
     * disposes any disposable added to it afterwards at once.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private val archives = MutableLiveData<Event<List<ArchiveEntity>>>()
    val archivesLive: LiveData<Event<List<ArchiveEntity>>> = archives

    fun loadArchives() {
        // Only page 1 is requested, ordered by SORT_BY_CREATE_TIME.
        newApi.listArchives(gameId, 1, SORT_BY_CREATE_TIME)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<List<ArchiveEntity>>() {
                    override fun onResponse(list: List<ArchiveEntity>?) {
                        // With MIN_ARCHIVE_COUNT at 5, a null list or one of 4 archives fires
                        // deleteResult, while 5 or more are published through archives. Each Event
                        // is used so an observer handles a result once.
                        if (list == null || list.size < MIN_ARCHIVE_COUNT) {
                            deleteResult.value = Event(Unit)
                        } else {
                            archives.value = Event(list)
                        }
                    }

                    override fun onFailure(exception: HttpException?) {
                        // An HTTP failure shows a toast and sets neither LiveData, so observers
                        // receive no event.
                        ToastUtils.show(getApplication(), "上传失败!")
                    }

                    // Registering here lets onCleared dispose the list request.
                    override fun onSubscribe(disposable: Disposable) {
                        disposables.add(disposable)
                    }
                })
    }

    fun loadGameInfo() {
        api.getGameDigest(gameId)
                .map(GameDigestMapper.mapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<GameEntity>() {
                    override fun onResponse(entity: GameEntity?) {
                        // A null entity is dropped, leaving any earlier value in place.
                        if (entity != null) getGameEntity().postValue(entity)
                    }
                })
    }

    /**
     * Returns the mutable instance, so callers can post to it as well as observe it.
     */
    fun getGameEntity(): MutableLiveData<GameEntity> {
        return gameEntity
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }


    companion object {

        const val SORT_BY_CREATE_TIME = "time.create:-1"

        /**
         * Threshold compared in loadArchives; a listed count below it triggers deleteResult.
         */
        const val MIN_ARCHIVE_COUNT = 5
    }
}
