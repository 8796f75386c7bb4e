/*
 * Drives a two-step phone binding flow and a two-step phone change flow against the server,
 * reporting outcomes through LiveData for a screen to observe. Step 1 (requestBindCode or
 * requestChangePhoneCode) asks for a verification code and stores the returned service_id in
 * serviceId; step 2 (submitBindPhone or submitChangePhone) sends the number, the code and that
 * service_id, so step 1 has to succeed first or an empty service_id goes out. Each request is a
 * JSON body holding the phone, encrypted when possible, plus device info, sent on an IO thread
 * with callbacks on the main thread. Server error codes are read from the HTTP error body and
 * turned into a LiveData update, a CaptchaRequester prompt or a toast.
 */
package bindphone;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.setting.entity.ConflictUserEntity;
import com.gh.gamecenter.setting.retrofit.ApiService;
import com.gh.gamecenter.setting.retrofit.RetrofitManager;

import security.RsaEncryptionManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.login.CaptchaRequester;
import com.gh.common.util.NetworkUtils;
import app.utils.JsonUtils;
import toast.ToastUtils;
import toast.ToastHelper;

import java.io.IOException;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

public final class BindPhoneViewModel extends AndroidViewModel {
    /**
     * Shared client from the RetrofitManager singleton; the bind flow calls bindPhone and the
     * change flow calls reBindPhone, each with a step number of 1 or 2.
     */
    @NotNull
    public final ApiService api;
    /**
     * Only ever posted TRUE, after a step-1 success in either flow.
     */
    @NotNull
    public MutableLiveData<Boolean> codeSentResult;
    /**
     * Posted TRUE on a step-2 success and FALSE only for error code 400302 in step 2; other
     * failures leave it untouched.
     */
    @NotNull
    public MutableLiveData<Boolean> bindResult;
    /**
     * Receives the conflicting account, parsed from the error body's detail object, when step 1 of
     * either flow fails with code 400150.
     */
    @NotNull
    public MutableLiveData<ConflictUserEntity> conflictUserResult;
    /**
     * Starts empty and is overwritten by each successful step 1 of either flow; step 2 copies
     * whatever value is current into its request.
     */
    @NotNull
    public String serviceId;

    public BindPhoneViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.api = RetrofitManager.Companion.getInstance().getApi();
        this.codeSentResult = new MutableLiveData<>();
        this.bindResult = new MutableLiveData<>();
        this.conflictUserResult = new MutableLiveData<>();
        this.serviceId = "";
    }

    /**
     * Lets the anonymous callbacks write serviceId.
     */
    public static final void setServiceId(BindPhoneViewModel viewModel, String s) {
        viewModel.serviceId = s;
    }

    /**
     * Replacing the LiveData leaves observers of the old instance without updates; callbacks post
     * through getBindResult, so later results reach only the new instance.
     */
    public final void setBindResult(@NotNull MutableLiveData<Boolean> bindResult) {
        Intrinsics.checkNotNullParameter(bindResult, "<set-?>");
        this.bindResult = bindResult;
    }

    @SuppressLint({"CheckResult"})
    public final void requestBindCode(@NotNull String phoneNum, @NotNull Context context) {
        try {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(context, "context");
            // Device info is built first but attached under "device" only after the map becomes a
            // JSONObject.
            JSONObject deviceInfo = NetworkUtils.buildDeviceInfo(this.getApplication());
            HashMap hashMap = new HashMap();
            // A null from encryptToBase64 sends the number as plain "mobile"; any non-null result
            // goes as "encrypted_mobile" instead, never both.
            String s = RsaEncryptionManager.INSTANCE.encryptToBase64(phoneNum);
            if(s == null) {
                hashMap.put("mobile", phoneNum);
            }
            else {
                hashMap.put("encrypted_mobile", s);
            }
            // The body ends up as one phone key plus device, e.g. {"encrypted_mobile": "...",
            // "device": {...}}.
            JSONObject body = new JSONObject(hashMap);
            body.put("device", deviceInfo);
            RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
            String s1 = body.toString();
            Intrinsics.checkNotNullExpressionValue(s1, "toString(...)");
            RequestBody requestBody = requestBodyCompanion.create(s1, MediaType.Companion.get("application/json"));
            ApiService apiService = this.api;
            int step = 1;
            apiService.bindPhone(step, requestBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
                @Override
                public void onFailure(@NotNull Exception exception) throws IOException {
                    Intrinsics.checkNotNullParameter(exception, "e");
                    // The base handler always runs first; the extra handling below applies only to
                    // HTTP errors, so any other exception gets nothing more here.
                    super.onFailure(exception);
                    if(exception instanceof retrofit2.HttpException) {
                        try {
                            ResponseBody responseBody = ((retrofit2.HttpException)exception).response().errorBody();
                            // A missing error body throws here and, like a parse error or a
                            // missing "code" below, lands in the catch and shows the network
                            // toast.
                            Intrinsics.checkNotNull(responseBody);
                            String s = responseBody.string();
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            // 400150 is checked before the switch and reports the conflicting
                            // account instead of showing an error; its detail object is converted
                            // to JSON text and deserialized into ConflictUserEntity.
                            if(code == 400150) {
                                BindPhoneViewModel.this.getConflictUserResult().postValue(JsonUtils.fromJson(json.getJSONObject("detail").toString(), ConflictUserEntity.class));
                                return;
                            }
                            switch(code) {
                                case 403202: {
                                    // 403202 hands the whole error JSON to CaptchaRequester; any
                                    // other code is shown by its number alone.
                                    CaptchaRequester.showDetailError(context, json);
                                    return;
                                }
                                default: {
                                    CaptchaRequester.showErrorCode(context, code);
                                }
                            }
                        }
                        catch(Exception exception1) {
                            exception1.printStackTrace();
                            ToastHelper.getInstance().show(context, "无法获取验证码，请检查你的网络状态");
                        }
                    }
                }

                @Override
                public void onSuccess(@NotNull ResponseBody data) throws IOException, JSONException {
                    Intrinsics.checkNotNullParameter(data, "data");
                    // The success body must hold service_id; getString throws when it is absent.
                    JSONObject json = new JSONObject(data.string());
                    BindPhoneViewModel viewModel = BindPhoneViewModel.this;
                    String s = json.getString("service_id");
                    BindPhoneViewModel.setServiceId(viewModel, s == null ? "" : s);
                    // Posted only after serviceId is stored, so an observer that starts step 2
                    // right away sends the new id.
                    BindPhoneViewModel.this.getCodeSentResult().postValue(Boolean.TRUE);
                }
            });
        } catch (Throwable throwable) {
            // Any Throwable from building the request, such as a JSONException from body.put,
            // reaches the caller unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressLint({"CheckResult"})
    public final void submitBindPhone(@NotNull String phoneNum, @NotNull String code, @NotNull String inviteCode, @NotNull Context context) {
        try {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
            Intrinsics.checkNotNullParameter(context, "context");
            JSONObject deviceInfo = NetworkUtils.buildDeviceInfo(this.getApplication());
            HashMap hashMap = new HashMap();
            RsaEncryptionManager encryptionManager = RsaEncryptionManager.INSTANCE;
            // Phone and code are encrypted separately, so each falls back on its own: if only the
            // code's encryption returns null, the body carries encrypted_mobile with a plain code.
            String s = encryptionManager.encryptToBase64(phoneNum);
            String s1 = encryptionManager.encryptToBase64(code);
            if(s == null) {
                hashMap.put("mobile", phoneNum);
            }
            else {
                hashMap.put("encrypted_mobile", s);
            }
            // The id saved by the latest step-1 success, or "" when none has succeeded yet.
            hashMap.put("service_id", this.serviceId);
            if(s1 == null) {
                hashMap.put("code", code);
            }
            else {
                hashMap.put("encrypted_code", s1);
            }
            // Blank invite codes such as "" or "  " are left out of the body entirely.
            if(!StringsKt.isBlank(inviteCode)) {
                hashMap.put("invite_code", inviteCode);
            }
            JSONObject body = new JSONObject(hashMap);
            body.put("device", deviceInfo);
            RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
            String s2 = body.toString();
            Intrinsics.checkNotNullExpressionValue(s2, "toString(...)");
            RequestBody requestBody = requestBodyCompanion.create(s2, MediaType.Companion.get("application/json"));
            ApiService apiService = this.api;
            int step = 2;
            // Step 2 of binding, on the same endpoint as requestBindCode but with step 2.
            apiService.bindPhone(step, requestBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
                @Override
                public void onFailure(@NotNull Exception exception) throws IOException {
                    Intrinsics.checkNotNullParameter(exception, "e");
                    super.onFailure(exception);
                    if(exception instanceof retrofit2.HttpException) {
                        try {
                            ResponseBody responseBody = ((retrofit2.HttpException)exception).response().errorBody();
                            Intrinsics.checkNotNull(responseBody);
                            String s = responseBody.string();
                            JSONObject json = new JSONObject(s);
                            int errorCode = json.getInt("code");
                            // 400302 reports a failed bind through bindResult; 403092 only shows
                            // the invite-code toast; 403202 and other codes go to CaptchaRequester
                            // as in step 1.
                            switch(errorCode) {
                                case 400302: {
                                    BindPhoneViewModel.this.getBindResult().postValue(Boolean.FALSE);
                                    return;
                                }
                                case 403092: {
                                    ToastUtils.toast("填写邀请码错误");
                                    return;
                                }
                                case 403202: {
                                    CaptchaRequester.showDetailError(context, json);
                                    return;
                                }
                                default: {
                                    CaptchaRequester.showErrorCode(context, errorCode);
                                }
                            }
                        }
                        catch(Exception exception1) {
                            exception1.printStackTrace();
                            // Same fallback as step 1, with the bind-failure message.
                            ToastHelper.getInstance().show(context, "无法完成绑定，请检查你的网络状态");
                        }
                    }
                }

                @Override
                public void onSuccess(@NotNull ResponseBody data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    // The response body is not read; success shows the toast and posts TRUE.
                    ToastUtils.toast("手机号绑定成功");
                    BindPhoneViewModel.this.getBindResult().postValue(Boolean.TRUE);
                }
            });
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public final MutableLiveData<Boolean> getBindResult() {
        return this.bindResult;
    }

    /**
     * As with setBindResult, posts go through the getter, so only observers of the newest instance
     * hear later results.
     */
    public final void setCodeSentResult(@NotNull MutableLiveData<Boolean> codeSentResult) {
        Intrinsics.checkNotNullParameter(codeSentResult, "<set-?>");
        this.codeSentResult = codeSentResult;
    }

    @NotNull
    public final MutableLiveData<Boolean> getCodeSentResult() {
        return this.codeSentResult;
    }

    /**
     * Same replacement rule: a 400150 failure posts through getConflictUserResult to whichever
     * instance is current.
     */
    public final void setConflictUserResult(@NotNull MutableLiveData<ConflictUserEntity> conflictUserResult) {
        Intrinsics.checkNotNullParameter(conflictUserResult, "<set-?>");
        this.conflictUserResult = conflictUserResult;
    }

    @NotNull
    public final MutableLiveData<ConflictUserEntity> getConflictUserResult() {
        return this.conflictUserResult;
    }

    /**
     * Step 1 of a number change: builds the same body from phoneNum as requestBindCode and sends
     * it to reBindPhone.
     */
    @SuppressLint({"CheckResult"})
    public final void requestChangePhoneCode(@NotNull String oldPhoneNum, @NotNull String phoneNum, @NotNull Context context) {
        try {
            Intrinsics.checkNotNullParameter(oldPhoneNum, "oldPhoneNum");
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(context, "context");
            JSONObject deviceInfo = NetworkUtils.buildDeviceInfo(this.getApplication());
            HashMap hashMap = new HashMap();
            String s = RsaEncryptionManager.INSTANCE.encryptToBase64(phoneNum);
            if(s == null) {
                hashMap.put("mobile", phoneNum);
            }
            else {
                hashMap.put("encrypted_mobile", s);
            }
            JSONObject body = new JSONObject(hashMap);
            body.put("device", deviceInfo);
            RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
            String s1 = body.toString();
            Intrinsics.checkNotNullExpressionValue(s1, "toString(...)");
            RequestBody requestBody = requestBodyCompanion.create(s1, MediaType.Companion.get("application/json"));
            ApiService apiService = this.api;
            int step = 1;
            // Failure handling matches requestBindCode, including the 400150 conflict report and
            // the 403202 detail prompt.
            apiService.reBindPhone(step, requestBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
                @Override
                public void onFailure(@NotNull Exception exception) throws IOException {
                    Intrinsics.checkNotNullParameter(exception, "e");
                    super.onFailure(exception);
                    if(exception instanceof retrofit2.HttpException) {
                        try {
                            ResponseBody responseBody = ((retrofit2.HttpException)exception).response().errorBody();
                            Intrinsics.checkNotNull(responseBody);
                            String s = responseBody.string();
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            if(code == 400150) {
                                BindPhoneViewModel.this.getConflictUserResult().postValue(JsonUtils.fromJson(json.getJSONObject("detail").toString(), ConflictUserEntity.class));
                                return;
                            }
                            switch(code) {
                                case 403202: {
                                    CaptchaRequester.showDetailError(context, json);
                                    return;
                                }
                                default: {
                                    CaptchaRequester.showErrorCode(context, code);
                                }
                            }
                        }
                        catch(Exception exception1) {
                            exception1.printStackTrace();
                            ToastHelper.getInstance().show(context, "无法获取验证码，请检查你的网络状态");
                        }
                    }
                }

                @Override
                public void onSuccess(@NotNull ResponseBody data) throws IOException, JSONException {
                    Intrinsics.checkNotNullParameter(data, "data");
                    JSONObject json = new JSONObject(data.string());
                    BindPhoneViewModel viewModel = BindPhoneViewModel.this;
                    String s = json.getString("service_id");
                    // Stores the id that submitChangePhone will send.
                    BindPhoneViewModel.setServiceId(viewModel, s == null ? "" : s);
                    BindPhoneViewModel.this.getCodeSentResult().postValue(Boolean.TRUE);
                }
            });
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Step 2 of a number change; builds the same body as submitBindPhone with the shared serviceId
     * from the last step-1 success of either flow.
     */
    @SuppressLint({"CheckResult"})
    public final void submitChangePhone(@NotNull String oldPhoneNum, @NotNull String phoneNum, @NotNull String code, @NotNull String inviteCode, @NotNull Context context) {
        try {
            Intrinsics.checkNotNullParameter(oldPhoneNum, "oldPhoneNum");
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
            Intrinsics.checkNotNullParameter(context, "context");
            JSONObject deviceInfo = NetworkUtils.buildDeviceInfo(this.getApplication());
            HashMap hashMap = new HashMap();
            RsaEncryptionManager encryptionManager = RsaEncryptionManager.INSTANCE;
            String s = encryptionManager.encryptToBase64(phoneNum);
            String s1 = encryptionManager.encryptToBase64(code);
            if(s == null) {
                hashMap.put("mobile", phoneNum);
            }
            else {
                hashMap.put("encrypted_mobile", s);
            }
            hashMap.put("service_id", this.serviceId);
            if(s1 == null) {
                hashMap.put("code", code);
            }
            else {
                hashMap.put("encrypted_code", s1);
            }
            // Blank invite codes are omitted here as in submitBindPhone.
            if(!StringsKt.isBlank(inviteCode)) {
                hashMap.put("invite_code", inviteCode);
            }
            JSONObject body = new JSONObject(hashMap);
            body.put("device", deviceInfo);
            RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
            String s2 = body.toString();
            Intrinsics.checkNotNullExpressionValue(s2, "toString(...)");
            RequestBody requestBody = requestBodyCompanion.create(s2, MediaType.Companion.get("application/json"));
            ApiService apiService = this.api;
            int step = 2;
            // Step 2 on the change endpoint, reBindPhone with step 2.
            apiService.reBindPhone(step, requestBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
                @Override
                public void onFailure(@NotNull Exception exception) throws IOException {
                    Intrinsics.checkNotNullParameter(exception, "e");
                    super.onFailure(exception);
                    if(exception instanceof retrofit2.HttpException) {
                        try {
                            ResponseBody responseBody = ((retrofit2.HttpException)exception).response().errorBody();
                            Intrinsics.checkNotNull(responseBody);
                            String s = responseBody.string();
                            JSONObject json = new JSONObject(s);
                            int errorCode = json.getInt("code");
                            // The same codes as submitBindPhone: 400302 posts FALSE to bindResult,
                            // 403092 shows the invite-code toast, and the rest go to
                            // CaptchaRequester.
                            switch(errorCode) {
                                case 400302: {
                                    BindPhoneViewModel.this.getBindResult().postValue(Boolean.FALSE);
                                    return;
                                }
                                case 403092: {
                                    ToastUtils.toast("填写邀请码错误");
                                    return;
                                }
                                case 403202: {
                                    CaptchaRequester.showDetailError(context, json);
                                    return;
                                }
                                default: {
                                    CaptchaRequester.showErrorCode(context, errorCode);
                                }
                            }
                        }
                        catch(Exception exception1) {
                            exception1.printStackTrace();
                            ToastHelper.getInstance().show(context, "无法完成绑定，请检查你的网络状态");
                        }
                    }
                }

                @Override
                public void onSuccess(@NotNull ResponseBody data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    // Posts to the same bindResult as binding does, so its value alone does not
                    // say which flow finished.
                    ToastUtils.toast("手机号更换成功");
                    BindPhoneViewModel.this.getBindResult().postValue(Boolean.TRUE);
                }
            });
        } catch (Throwable throwable) {
            // Rethrows build failures unchanged, as in the other three request methods.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // is; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
