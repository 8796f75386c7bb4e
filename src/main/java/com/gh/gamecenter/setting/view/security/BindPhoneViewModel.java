/*
 * Drives a two-step phone binding flow and a matching two-step phone change flow through
 * ApiService, and each step posts a JSON body of form fields plus a "device" object built from
 * DeviceHelper. The code-request methods store the response's service_id in serviceId and post
 * true to bindSuccess. The submit methods send that stored serviceId back, so a submit only
 * carries a real id after a successful code request on the same view model instance. A successful
 * submit posts true to bindResult. A failed call has the numeric "code" of its HTTP error body
 * routed to conflictUser, bindResult(false), a toast or ApiErrorHandler, and an error body that
 * cannot be read ends in a network-failure toast.
 */
package com.gh.gamecenter.setting.view.security;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.setting.entity.ConflictUserEntity;
import com.gh.gamecenter.setting.retrofit.ApiService;
import com.gh.gamecenter.setting.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import json.GsonHelper;
import utils.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import apierror.ApiErrorHandler;

import toast.ToastUtils;

import core.DeviceHelper;

import retrofit2.HttpException;

public final class BindPhoneViewModel extends AndroidViewModel {

    /**
     * Taken once from the shared RetrofitManager instance in the constructor; all four requests in
     * this class go through it.
     */
    @NotNull
    public final ApiService api;

    /**
     * Gets true after either code request succeeds; no path here posts false, so observers only
     * ever see true from it.
     */
    @NotNull
    public MutableLiveData<Boolean> bindSuccess;

    /**
     * Gets true after a submit succeeds and false when a submit fails with error code 400302;
     * other failures leave it untouched.
     */
    @NotNull
    public MutableLiveData<Boolean> bindResult;

    /**
     * Filled from the error body's "detail" object when either code request fails with code
     * 400150.
     */
    @NotNull
    public MutableLiveData<ConflictUserEntity> conflictUser;

    /**
     * Starts as an empty string and is overwritten by each successful code request; both submit
     * methods send whatever value it holds at call time as service_id.
     */
    @NotNull
    public String serviceId;

    public BindPhoneViewModel(@NotNull Application application) {
        super(application);
        this.api = RetrofitManager.Companion.getInstance().getApi();
        this.bindSuccess = new MutableLiveData<>();
        this.bindResult = new MutableLiveData<>();
        this.conflictUser = new MutableLiveData<>();
        this.serviceId = "";
    }

    /**
     * Lets the anonymous callbacks write the field; callers turn a null id into "" before passing
     * it in.
     */
    public static final void setServiceId(BindPhoneViewModel model, String serviceId) {
        model.serviceId = serviceId;
    }

    /**
     * Step one of binding: sends the mobile number plus device params to bindPhone with first
     * argument 1, and on success keeps the returned service_id for the later bindPhone submit.
     */
    @SuppressLint({"CheckResult"})
    public final void requestVerifyCode(@NotNull String phoneNum, @NotNull final Context context) {
        Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
        Intrinsics.checkNotNullParameter(context, "context");

        // Device params are attached to every request in this class under the "device" key, after
        // the plain fields are copied from the map.
        JSONObject deviceJson = DeviceHelper.getDeviceParams(getApplication());
        Map params = new HashMap();
        params.put("mobile", phoneNum);
        JSONObject requestJson = new JSONObject(params);
        // JSONObject.put declares JSONException; it is rethrown unchecked through sneakyThrow so
        // this method needs no throws clause, and the leading throw ends the catch branch.
        try {
            requestJson.put("device", deviceJson);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        RequestBody.Companion companion = RequestBody.Companion;
        String bodyString = requestJson.toString();
        Intrinsics.checkNotNullExpressionValue(bodyString, "toString(...)");
        // The JSON text is sent as an application/json request body.
        RequestBody requestBody = companion.create(bodyString, MediaType.Companion.d("application/json"));
        // The network call runs on the io scheduler and the callbacks run on the main thread, so
        // the toasts and error handlers below run on the UI thread.
        this.api.bindPhone(1, requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) throws IOException, JSONException {
                Intrinsics.checkNotNullParameter(data, "data");
                // data.string() consumes the response body; org.json's getString throws when
                // service_id is missing, and that exception leaves onSuccess before serviceId or
                // bindSuccess change.
                JSONObject json = new JSONObject(data.string());
                BindPhoneViewModel bindPhoneViewModel = BindPhoneViewModel.this;
                String strServiceId = json.getString("service_id");
                BindPhoneViewModel.setServiceId(bindPhoneViewModel, strServiceId == null ? "" : strServiceId);
                BindPhoneViewModel.this.getBindSuccess().postValue(true);
            }

            @Override
            public void onFailure(@NotNull Exception e) throws IOException {
                JSONObject errorJson;
                Intrinsics.checkNotNullParameter(e, "e");
                // The base failure handling runs first; the branches below only act on HTTP
                // errors, and any other exception type gets nothing more here.
                super.onFailure(e);
                if (e instanceof HttpException) {
                    try {
                        // A missing error body (caught by checkNotNull), non-JSON text or a
                        // missing "code" all land in the catch and show the network-failure toast
                        // instead of a code-specific message.
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        Intrinsics.checkNotNull(body);
                        errorJson = new JSONObject(body.string());
                        int errorCode = errorJson.getInt("code");
                        // Example: a body of {"code":400150,"detail":{...}} turns detail into a
                        // ConflictUserEntity via Gson and posts it; code 403202 hands the whole
                        // JSON to handleErrorResponse; any other code, say 400000, goes to
                        // handleError with just the number.
                        if (errorCode == 400150) {
                            BindPhoneViewModel.this.getConflictUser().postValue(GsonHelper.fromJson(errorJson.getJSONObject("detail").toString(), ConflictUserEntity.class));
                        } else if (errorCode != 403202) {
                            ApiErrorHandler.handleError(context, errorCode);
                        } else {
                            ApiErrorHandler.handleErrorResponse(context, errorJson);
                        }

                    } catch (Exception e2) {
                        e2.printStackTrace();
                        ToastUtils.showToast(context, "无法获取验证码，请检查你的网络状态");
                    }
                }
            }
        });
    }

    /**
     * Step two of binding: submits mobile, the stored serviceId and the verification code to
     * bindPhone with first argument 2. Calling it before requestVerifyCode has succeeded sends
     * service_id as "".
     */
    @SuppressLint({"CheckResult"})
    public final void bindPhone(@NotNull String phoneNum, @NotNull String code, @NotNull String inviteCode, @NotNull final Context context) {
        Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        Intrinsics.checkNotNullParameter(context, "context");

        JSONObject deviceJson = DeviceHelper.getDeviceParams(getApplication());
        Map params = new HashMap();
        params.put("mobile", phoneNum);
        params.put("service_id", this.serviceId);
        params.put("code", code);
        // invite_code is only added when inviteCode has non-whitespace characters, so "" and "   "
        // both leave the key out of the body.
        if (!StringsKt.isBlank(inviteCode)) {
            params.put("invite_code", inviteCode);
        }
        JSONObject requestJson = new JSONObject(params);
        try {
            requestJson.put("device", deviceJson);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        RequestBody.Companion companion = RequestBody.Companion;
        String bodyString = requestJson.toString();
        Intrinsics.checkNotNullExpressionValue(bodyString, "toString(...)");
        RequestBody requestBody = companion.create(bodyString, MediaType.Companion.d("application/json"));
        // Success shows the "phone bound" toast and posts true to bindResult without reading the
        // response body.
        this.api.bindPhone(2, requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                Intrinsics.checkNotNullParameter(data, "data");
                ToastHelper.showToast("手机号绑定成功");
                BindPhoneViewModel.this.getBindResult().postValue(true);
            }

            @Override
            public void onFailure(@NotNull Exception e) throws IOException {
                Intrinsics.checkNotNullParameter(e, "e");
                super.onFailure(e);
                if (e instanceof HttpException) {
                    try {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        Intrinsics.checkNotNull(body);
                        JSONObject errorJson = new JSONObject(body.string());
                        int errorCode = errorJson.getInt("code");
                        // 400302 posts false to bindResult and 403092 shows an invite-code toast;
                        // these are checked before the 403202 split, so neither reaches
                        // ApiErrorHandler.
                        if (errorCode == 400302) {
                            BindPhoneViewModel.this.getBindResult().postValue(false);
                        } else if (errorCode == 403092) {
                            ToastHelper.showToast("填写邀请码错误");
                        } else if (errorCode != 403202) {
                            ApiErrorHandler.handleError(context, errorCode);
                        } else {
                            ApiErrorHandler.handleErrorResponse(context, errorJson);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        ToastUtils.showToast(context, "无法完成绑定，请检查你的网络状态");
                    }
                }
            }
        });
    }

    @NotNull
    public final MutableLiveData<Boolean> getBindResult() {
        return this.bindResult;
    }

    @NotNull
    public final MutableLiveData<Boolean> getBindSuccess() {
        return this.bindSuccess;
    }

    @NotNull
    public final MutableLiveData<ConflictUserEntity> getConflictUser() {
        return this.conflictUser;
    }

    /**
     * Change-phone counterpart of requestVerifyCode: adds old_mobile and calls reBindPhone with 1.
     * Success writes the same serviceId and bindSuccess fields, so observers cannot tell which
     * code request finished from bindSuccess alone.
     */
    @SuppressLint({ "CheckResult" })
    public final void requestRebindCode(@NotNull String oldPhoneNum, @NotNull String phoneNum, @NotNull final Context context) {
        Intrinsics.checkNotNullParameter(oldPhoneNum, "oldPhoneNum");
        Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
        Intrinsics.checkNotNullParameter(context, "context");

        JSONObject deviceJson = DeviceHelper.getDeviceParams(getApplication());
        Map params = new HashMap();
        params.put("old_mobile", oldPhoneNum);
        params.put("mobile", phoneNum);
        JSONObject requestJson = new JSONObject(params);
        try {
            requestJson.put("device", deviceJson);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        RequestBody.Companion companion = RequestBody.Companion;
        String bodyString = requestJson.toString();
        Intrinsics.checkNotNullExpressionValue(bodyString, "toString(...)");
        RequestBody requestBody = companion.create(bodyString, MediaType.Companion.d("application/json"));
        this.api.reBindPhone(1, requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) throws IOException, JSONException {
                Intrinsics.checkNotNullParameter(data, "data");
                JSONObject json = new JSONObject(data.string());
                BindPhoneViewModel bindPhoneViewModel = BindPhoneViewModel.this;
                String strServiceId = json.getString("service_id");
                BindPhoneViewModel.setServiceId(bindPhoneViewModel, strServiceId == null ? "" : strServiceId);
                BindPhoneViewModel.this.getBindSuccess().postValue(true);
            }

            @Override
            public void onFailure(@NotNull Exception e) throws IOException {
                JSONObject errorJson;
                Intrinsics.checkNotNullParameter(e, "e");
                super.onFailure(e);
                if (e instanceof HttpException) {
                    try {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        Intrinsics.checkNotNull(body);
                        errorJson = new JSONObject(body.string());
                        int errorCode = errorJson.getInt("code");
                        if (errorCode == 400150) {
                            // Same conflict handling as the bind code request: 400150 parses
                            // "detail" into ConflictUserEntity, 403202 goes to
                            // handleErrorResponse, other codes to handleError.
                            BindPhoneViewModel.this.getConflictUser().postValue(GsonHelper.fromJson(errorJson.getJSONObject("detail").toString(), ConflictUserEntity.class));
                        } else if (errorCode != 403202) {
                            ApiErrorHandler.handleError(context, errorCode);
                        } else {
                            ApiErrorHandler.handleErrorResponse(context, errorJson);
                        }

                    } catch (Exception e2) {
                        e2.printStackTrace();
                        ToastUtils.showToast(context, "无法获取验证码，请检查你的网络状态");
                    }
                }
            }
        });
    }

    /**
     * Change-phone counterpart of bindPhone: sends old_mobile, mobile, the stored serviceId, the
     * code and an optional invite_code to reBindPhone with 2; only the success toast text differs,
     * and the error routing is the same.
     */
    @SuppressLint({"CheckResult"})
    public final void rebindPhone(@NotNull String oldPhoneNum, @NotNull String phoneNum, @NotNull String code, @NotNull String inviteCode, @NotNull final Context context) {
        Intrinsics.checkNotNullParameter(oldPhoneNum, "oldPhoneNum");
        Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        Intrinsics.checkNotNullParameter(context, "context");

        JSONObject deviceJson = DeviceHelper.getDeviceParams(getApplication());
        Map params = new HashMap();
        params.put("old_mobile", oldPhoneNum);
        params.put("mobile", phoneNum);
        params.put("service_id", this.serviceId);
        params.put("code", code);
        if (!StringsKt.isBlank(inviteCode)) {
            params.put("invite_code", inviteCode);
        }
        JSONObject requestJson = new JSONObject(params);
        try {
            requestJson.put("device", deviceJson);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        RequestBody.Companion companion = RequestBody.Companion;
        String bodyString = requestJson.toString();
        Intrinsics.checkNotNullExpressionValue(bodyString, "toString(...)");
        RequestBody requestBody = companion.create(bodyString, MediaType.Companion.d("application/json"));
        // On success the "phone changed" toast is shown and bindResult gets true, the same signal
        // a first-time bind produces.
        this.api.reBindPhone(2, requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                Intrinsics.checkNotNullParameter(data, "data");
                ToastHelper.showToast("手机号更换成功");
                BindPhoneViewModel.this.getBindResult().postValue(true);
            }

            @Override
            public void onFailure(@NotNull Exception e) throws IOException {
                Intrinsics.checkNotNullParameter(e, "e");
                super.onFailure(e);
                if (e instanceof HttpException) {
                    try {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        Intrinsics.checkNotNull(body);
                        JSONObject errorJson = new JSONObject(body.string());
                        int errorCode = errorJson.getInt("code");
                        // Same order as in bindPhone: 400302 posts false, 403092 shows the
                        // invite-code toast, then the 403202 split.
                        if (errorCode == 400302) {
                            BindPhoneViewModel.this.getBindResult().postValue(false);
                        } else if (errorCode == 403092) {
                            ToastHelper.showToast("填写邀请码错误");
                        } else if (errorCode != 403202) {
                            ApiErrorHandler.handleError(context, errorCode);
                        } else {
                            ApiErrorHandler.handleErrorResponse(context, errorJson);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        ToastUtils.showToast(context, "无法完成绑定，请检查你的网络状态");
                    }
                }
            }
        });
    }

    /**
     * Replacing a LiveData leaves observers attached to the old instance, which then receive no
     * further posts; observers must read the new one through the getter. The same holds for the
     * two setters below.
     */
    public final void setBindResult(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.bindResult = mutableLiveData;
    }

    public final void setBindSuccess(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.bindSuccess = mutableLiveData;
    }

    public final void setConflictUser(@NotNull MutableLiveData<ConflictUserEntity> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.conflictUser = mutableLiveData;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates
        // unchanged; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
