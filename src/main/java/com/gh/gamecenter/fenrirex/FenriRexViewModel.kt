/*
 * Backs a cloud-save screen for one game by fetching the game's digest on creation, fetching the
 * first page of its saved archives, and uploading or updating an archive through the APIs from
 * RetrofitManager. Requests run on the io scheduler and deliver on the main thread. Results reach
 * the UI only through LiveData fields: gameEntity for the digest, archivesLiveData or
 * archiveResultLiveData for the list check, and uploadResult for both upload and update.
 * Disposables collected in compositeDisposable are disposed in onCleared, and Factory builds the
 * instance with the app's Application.
 */
package com.gh.gamecenter.fenrirex

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.HttpException

import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.entity.ArchiveEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp

import app.event.Event
import app.analytics.EventLogUtils
import com.gh.gamecenter.common.utils.toJsonBody
import app.utils.JsonUtils
import toast.ToastUtils
import gamehelper.GameEntityFilter
import archive2.ArchiveConfigLoader

class FenriRexViewModel(application: Application,  gameId: String, gameName: String, configUrl: String) : ArchiveConfigLoader(application, gameId, configUrl) {
    companion object {
        /**
         * Passed as the sort argument of getGameArchives in loadArchives.
         */
        const val SORT_BY_CREATE_TIME = "time.create:-1"
        /**
         * Threshold used by loadArchives: a first page with at least this many archives is
         * published as a list, otherwise only archiveResult fires.
         */
        const val MIN_ARCHIVE_COUNT = 5
    }

    /**
     * Keeps the constructor's gameId for the requests made here, because the same value is also
     * handed to ArchiveConfigLoader; getGameId exposes it.
     */
    private val gameId2 = gameId
    val gameName = gameName

    val newApi = RetrofitManager.getInstance().newApi
    val api = RetrofitManager.getInstance().api

    /**
     * Shared by uploadArchive and updateArchive, holding true on success and false on failure, so
     * an observer cannot tell which call produced a value.
     */
    val uploadResult = MutableLiveData<Boolean?>()
    val gameEntity = MutableLiveData<GameEntity?>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below api and gameEntity, which loadGameDigest reads; placed above them, those would still
     * be null when it runs.
     */
    init {
        loadGameDigest()
    }

    private val archiveResult = MutableLiveData<Event<Unit?>?>()
    val archiveResultLiveData: LiveData<Event<Unit?>?> = archiveResult
    private val archives = MutableLiveData<Event<List<ArchiveEntity>?>?>()
    val archivesLiveData: LiveData<Event<List<ArchiveEntity>?>?> = archives

    /**
     * Fetches page 1 of the archives sorted by SORT_BY_CREATE_TIME and, on success, emits exactly
     * one of two Event values on the main thread.
     */
    fun loadArchives() {
        newApi.getGameArchives(gameId2, 1, SORT_BY_CREATE_TIME)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<List<ArchiveEntity>>() {
                override fun onResponse(response: List<ArchiveEntity>?) {
                    // Example: a page of 4 archives fires archiveResult with Unit, while a page of
                    // 5 or more publishes the list; a null response also goes to archiveResult.
                    if (response != null && response.size >= MIN_ARCHIVE_COUNT) {
                        archives.setValue(Event(response))
                    } else {
                        archiveResult.setValue(Event(Unit))
                    }
                }

                // A failed request only shows a toast; neither LiveData is set, so observers
                // receive no event.
                override fun onFailure(httpException: HttpException?) {
                    ToastUtils.showToast(getApplication(), "上传失败!")
                }

                // Registering the disposable lets onCleared cancel a request that is still in
                // flight.
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
            })
    }

    /**
     * Runs once from init; the digest passes through GameEntityFilter.filterEntityFunc before
     * delivery, and a null result leaves gameEntity unchanged.
     */
    fun loadGameDigest() {
        api.getGameDigestByGhId(gameId2)
            .map<GameEntity>(GameEntityFilter.filterEntityFunc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<GameEntity?>() {
                override fun onResponse(data: GameEntity?) {
                    if (data != null) {
                        gameEntity.postValue(data)
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun uploadArchive(archiveEntity: ArchiveEntity) {
        // Request body fields; updateArchive sends the same five keys.
        val params = mapOf(
            "name" to archiveEntity.name,
            "url" to archiveEntity.url,
            "config_url" to archiveEntity.configUrl,
            "game_version" to archiveEntity.gameVersion,
            "md5" to archiveEntity.md5)
        newApi.uploadArchive(gameId2, params.toJsonBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BiResponse<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {
                    // Reads the response body as a JSON object and takes its _id as the archive id
                    // for the analytics event; a ResponseBody can be read only once, so this is
                    // the only read.
                    val result = JsonUtils.fromJson(data.string(), Map::class.java)
                    EventLogUtils.INSTANCE.logCloudSaveNameEvent(getGameId(), gameName, result!!["_id"] as String, archiveEntity.name, true)
                    uploadResult.postValue(true)
                }

                // On failure the event is logged with an empty id, since no response body is
                // available to supply one.
                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    uploadResult.postValue(false)
                    EventLogUtils.INSTANCE.logCloudSaveNameEvent(getGameId(), gameName, "", archiveEntity.name, false)
                }
            })
    }

    /**
     * Sends the same body as uploadArchive but targets an existing archiveId; the response body is
     * not read, and the given archiveId is what gets logged.
     */
    fun updateArchive(archiveEntity: ArchiveEntity, archiveId: String) {
        val params = mapOf(
            "name" to archiveEntity.name,
            "url" to archiveEntity.url,
            "config_url" to archiveEntity.configUrl,
            "game_version" to archiveEntity.gameVersion,
            "md5" to archiveEntity.md5)
        newApi.updateArchive(gameId2, archiveId, params.toJsonBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BiResponse<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {

                    uploadResult.postValue(true)
                    EventLogUtils.INSTANCE.logCloudSaveNameEvent(getGameId(), gameName,archiveId, archiveEntity.name, true)
                }

                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    uploadResult.postValue(false)
                    EventLogUtils.INSTANCE.logCloudSaveNameEvent(getGameId(), gameName,archiveId, archiveEntity.name, false)

                }
            }).let {
                // Added so onCleared disposes the request if the ViewModel is cleared before it
                // completes.
                compositeDisposable.add(it)
            }
    }

    fun getGameId(): String {
        return this.gameId2
    }

    /**
     * Once disposed, the composite also disposes at once any disposable added to it later.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Creates the ViewModel with the Application from HaloApp and the three strings given here;
     * modelClass is not inspected.
     */
    class Factory( val gameId: String,  val gameName: String, val configUrl: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Unchecked cast; it holds only when FenriRexViewModel is the requested class.
            return FenriRexViewModel(
                HaloApp.getInstance().application,gameId, gameName, configUrl) as T
        }
    }

}
