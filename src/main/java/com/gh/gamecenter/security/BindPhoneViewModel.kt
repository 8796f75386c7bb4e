/*
 * Runs a two-step phone binding flow: first request a verification code, then submit it, either
 * for a first binding or for a change from an old number. Each of the four methods builds a JSON
 * body with the device JSON under "device", sends it on the io scheduler and handles the result on
 * the main thread. Results are reported through the LiveData fields. The code-request steps store
 * the returned service_id in serviceId, which the submit steps send back, so a code request has to
 * succeed before a submit carries a real id. HTTP errors are parsed as JSON and routed by their
 * integer code field.
 */
package com.gh.gamecenter.security

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.gh.common.util.DeviceUtils
import com.gh.common.util.LoginUtils
import toast.ToastUtils
import com.gh.gamecenter.entity.ConflictUserEntity
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.retrofit.RetrofitManager
import apiservice.ApiService2
import com.google.gson.Gson
import com.fenvifen.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.HttpException

class BindPhoneViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Obtained once per view model from RetrofitManager with the application, not from an activity
     * context.
     */
    private val api: ApiService2 = RetrofitManager.getInstance(getApplication()).api

    /**
     * Posted true after either code request succeeds; nothing in this class posts false to it.
     */
    val codeSent = MutableLiveData<Boolean>()

    /**
     * Posted true after bindPhone or rebindPhone succeeds, and posted false when either fails with
     * code 400302.
     */
    val bindSuccess = MutableLiveData<Boolean>()

    /**
     * Posted only when a code request fails with code 400150, holding the error's detail object
     * parsed by Gson into ConflictUserEntity.
     */
    val conflictUser = MutableLiveData<ConflictUserEntity>()

    /**
     * Written by the last successful code request and read by both submit methods; until a code
     * request succeeds it is empty, so an earlier submit sends an empty service_id.
     */
    private var serviceId = ""


    /**
     * Calls the same endpoint as bindPhone below, passing 1 where that method passes 2; the
     * context is used only for error hints and toasts.
     */
    fun sendBindCode(phoneNum: String, context: Context) {

        val device = DeviceUtils.getDeviceJson(getApplication())
        // The map holds only mobile, and device is added afterwards with put, so the sent body is
        // an object with the keys mobile and device.
        val body = JSONObject(HashMap<String, Any>().apply {
            put("mobile", phoneNum)
        })
        body.put("device", device)

        val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), body.toString())
        api.bindPhone(1, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<ResponseBody>() {
                    override fun onSuccess(response: ResponseBody) {
                        val responseObject = JSONObject(response.string())
                        // The id stored here is the one bindPhone or rebindPhone sends next,
                        // whichever runs first.
                        serviceId = responseObject.getString("service_id") ?: ""
                        codeSent.postValue(true)
                    }

                    override fun onFailure(exception: Exception) {
                        // The base handling always runs first, and the branch below adds handling
                        // only for HttpException, so any other failure gets nothing beyond the
                        // base handling.
                        super.onFailure(exception)
                        if (exception is HttpException) {
                            try {
                                // A missing error body or one that is not JSON with an integer
                                // code throws here and falls into the catch, which shows the
                                // generic toast instead.
                                val error = exception.response().errorBody()!!.string()
                                val responseObject = JSONObject(error)
                                // Code 400150 posts the conflicting account to conflictUser. Code
                                // 403202 hands the whole error object to
                                // LoginUtils.handleErrorResponse. Any other code shows the
                                // LoginUtils hint for that number.
                                when (responseObject.getInt("code")) {
                                    400150 -> conflictUser.postValue(Gson().fromJson(responseObject.getJSONObject("detail").toString(), ConflictUserEntity::class.java))
                                    403202 -> LoginUtils.handleErrorResponse(context, responseObject)
                                    else -> {
                                        LoginUtils.showErrorHint(context, responseObject.getInt("code"))
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Utils.showToast(context, "\u65e0\u6cd5\u83b7\u53d6\u9a8c\u8bc1\u7801\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u72b6\u6001")
                            }

                        }
                    }
                })

    }

    /**
     * Works like sendBindCode but adds old_mobile and calls reBindPhone with 1. Its success
     * overwrites the same serviceId field, which feeds whichever submit runs next.
     */
    fun sendRebindCode(oldPhoneNum: String, phoneNum: String, context: Context) {

        val device = DeviceUtils.getDeviceJson(getApplication())
        val body = JSONObject(HashMap<String, Any>().apply {
            put("old_mobile", oldPhoneNum)
            put("mobile", phoneNum)
        })
        body.put("device", device)

        val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), body.toString())
        api.reBindPhone(1, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<ResponseBody>() {
                    override fun onSuccess(response: ResponseBody) {
                        val responseObject = JSONObject(response.string())
                        serviceId = responseObject.getString("service_id") ?: ""
                        codeSent.postValue(true)
                    }

                    override fun onFailure(exception: Exception) {
                        super.onFailure(exception)
                        if (exception is HttpException) {
                            try {
                                val error = exception.response().errorBody()!!.string()
                                val responseObject = JSONObject(error)
                                // Routed exactly as in sendBindCode, including the conflict branch
                                // for 400150.
                                when (responseObject.getInt("code")) {
                                    400150 -> conflictUser.postValue(Gson().fromJson(responseObject.getJSONObject("detail").toString(), ConflictUserEntity::class.java))
                                    403202 -> LoginUtils.handleErrorResponse(context, responseObject)
                                    else -> {
                                        LoginUtils.showErrorHint(context, responseObject.getInt("code"))
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Utils.showToast(context, "\u65e0\u6cd5\u83b7\u53d6\u9a8c\u8bc1\u7801\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u72b6\u6001")
                            }

                        }
                    }
                })

    }

    /**
     * The submit body carries mobile, the stored serviceId, the code and invite_code. invite_code
     * is included only when inviteCode has non-whitespace text, so an inviteCode of "" or " "
     * leaves the key out.
     */
    fun bindPhone(phoneNum: String, code: String, inviteCode: String, context: Context) {

        val device = DeviceUtils.getDeviceJson(getApplication())
        val body = JSONObject(HashMap<String, Any>().apply {
            put("mobile", phoneNum)
            put("service_id", serviceId)
            put("code", code)
            if (inviteCode.isNotBlank()) {
                put("invite_code", inviteCode)
            }
        })
        body.put("device", device)

        val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), body.toString())
        // Same endpoint as sendBindCode, called here with 2 for the submit step.
        api.bindPhone(2, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<ResponseBody>() {
                    override fun onSuccess(response: ResponseBody) {
                        ToastUtils.showToast("\u624b\u673a\u53f7\u7ed1\u5b9a\u6210\u529f")
                        // The toast is shown first, and then observers of bindSuccess receive
                        // true.
                        bindSuccess.postValue(true)
                    }

                    override fun onFailure(exception: Exception) {
                        super.onFailure(exception)
                        if (exception is HttpException) {
                            try {
                                val error = exception.response().errorBody()!!.string()
                                val responseObject = JSONObject(error)
                                // Unlike the code steps, there is no conflict branch here. Code
                                // 400302 is reported through bindSuccess false, and code 403092
                                // shows its own toast instead of the LoginUtils hint.
                                when (responseObject.getInt("code")) {
                                    403202 -> LoginUtils.handleErrorResponse(context, responseObject)
                                    400302 -> bindSuccess.postValue(false)
                                    403092 -> ToastUtils.showToast("\u9080\u8bf7\u7801\u9519\u8bef")
                                    else -> {
                                        LoginUtils.showErrorHint(context, responseObject.getInt("code"))
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Utils.showToast(context, "\u65e0\u6cd5\u5b8c\u6210\u7ed1\u5b9a\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u72b6\u6001")
                            }

                        }
                    }
                })

    }

    /**
     * Submits a number change. The body is the same as in bindPhone plus old_mobile, and it is
     * sent to reBindPhone with 2.
     */
    fun rebindPhone(oldPhoneNum: String, phoneNum: String, code: String, inviteCode: String, context: Context) {

        val device = DeviceUtils.getDeviceJson(getApplication())
        val body = JSONObject(HashMap<String, Any>().apply {
            put("old_mobile", oldPhoneNum)
            put("mobile", phoneNum)
            put("service_id", serviceId)
            put("code", code)
            if (inviteCode.isNotBlank()) {
                put("invite_code", inviteCode)
            }
        })
        body.put("device", device)

        val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), body.toString())
        api.reBindPhone(2, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<ResponseBody>() {
                    override fun onSuccess(response: ResponseBody) {
                        ToastUtils.showToast("\u624b\u673a\u53f7\u66f4\u6362\u6210\u529f")
                        // Reports through the same bindSuccess field as bindPhone, so an observer
                        // cannot tell a change from a first binding by this value alone.
                        bindSuccess.postValue(true)
                    }

                    override fun onFailure(exception: Exception) {
                        super.onFailure(exception)
                        if (exception is HttpException) {
                            try {
                                val error = exception.response().errorBody()!!.string()
                                val responseObject = JSONObject(error)
                                // Routed as in bindPhone; only the success toast differs between
                                // the two submit methods.
                                when (responseObject.getInt("code")) {
                                    403202 -> LoginUtils.handleErrorResponse(context, responseObject)
                                    400302 -> bindSuccess.postValue(false)
                                    403092 -> ToastUtils.showToast("\u9080\u8bf7\u7801\u9519\u8bef")
                                    else -> {
                                        LoginUtils.showErrorHint(context, responseObject.getInt("code"))
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Utils.showToast(context, "\u65e0\u6cd5\u5b8c\u6210\u7ed1\u5b9a\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u72b6\u6001")
                            }

                        }
                    }
                })

    }

}
