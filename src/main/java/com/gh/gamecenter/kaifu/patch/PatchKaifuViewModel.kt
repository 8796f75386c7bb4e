/*
 * Sends an edit or a deletion of one server-opening entry to the API and reports the outcome
 * through entityLiveData. init must run before submitPatch, because submitPatch dereferences
 * entity with !! and passes gameId. A success, or the error code 400001, leads to a call to a on
 * entityLiveData with a new entity that keeps the original id. Any other failure only shows a
 * toast.
 */
package com.gh.gamecenter.kaifu.patch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.KaiFuCalendarEntity
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import com.gh.gamecenter.retrofit.ApiService
import com.fenvifen.utils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException

class PatchKaifuViewModel(application: Application) : AndroidViewModel(application) {

    private val api: ApiService = RetrofitManager.getInstance(getApplication()).api
    /**
     * Stays empty until a request succeeds or fails with code 400001.
     */
    val entityLiveData: MutableLiveData<KaiFuCalendarEntity> = MutableLiveData()

    private var gameId: String? = null
    /**
     * Set only through init and never updated after a submit.
     */
    var entity: KaiFuCalendarEntity? = null
        private set

    fun init(serverEntity: KaiFuCalendarEntity, gameId: String) {
        entity = serverEntity
        this.gameId = gameId
    }

    fun submitPatch(isPatch: Boolean, name: String, remark: String) {
        val observable: Observable<ResponseBody>
        if (isPatch) {
            // Both fields are always sent, even if only one of them changed.
            val obj = JSONObject()
            obj.put("note", name)
            obj.put("remark", remark)
            val requestBody = RequestBody.create(MediaType.a("application/json"), obj.toString())
            observable = api.patchKaifu(requestBody, gameId, entity!!.id)
        } else {
            observable = api.deleteKaifu(gameId, entity!!.id)
        }

        // observeOn moves the callbacks to the main thread, where the toasts and the LiveData
        // calls run.
        observable.subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<ResponseBody>() {
                    override fun onResponse(response: ResponseBody?) {
                        super.onResponse(response)

                        // A new entity is built each time. For a delete it carries only the id,
                        // while an edit also gets note, remark and the original time.
                        val entity = KaiFuCalendarEntity()
                        entity.id = this@PatchKaifuViewModel.entity?.id

                        if (isPatch) {
                            entity.note = name
                            entity.remark = remark
                            entity.time = this@PatchKaifuViewModel.entity?.time!!
                            entityLiveData.a(entity)
                        } else {
                            entityLiveData.a(entity)
                        }
                        Utils.toast(getApplication(), "提交成功")
                    }

                    override fun onFailure(exception: HttpException?) {
                        super.onFailure(exception)
                        if (exception != null) {
                            // The error body is read once and parsed for an integer code. A
                            // missing or unparsable body gives null and falls through to the
                            // generic toast.
                            val errorBody = exception.response().errorBody()
                            val errorString = errorBody?.string()
                            val responseCode = try {
                                JSONObject(errorString).getInt("code")
                            } catch (e: Exception) {
                                null
                            }
                            // Both matched codes return early, which skips the generic toast.
                            // 400001 is treated as a finished deletion and emits an id-only
                            // entity.
                            when (responseCode) {
                                403043 -> {
                                    Utils.toast(getApplication(), "提交失败，可能由于数据没有刷新，请5-10分钟后再试")
                                    return
                                }
                                400001 -> {
                                    val entity = KaiFuCalendarEntity()
                                    entity.id = this@PatchKaifuViewModel.entity?.id
                                    entityLiveData.a(entity)
                                    Utils.toast(getApplication(), "删除成功")
                                    return
                                }
                            }
                        }
                        // Reached when the exception is null, the code is unknown, or the body has
                        // no readable code.
                        Utils.toast(getApplication(), R.string.post_failure_hint)
                    }
                })
    }
}
