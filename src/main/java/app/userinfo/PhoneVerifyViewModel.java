/*
 * Runs a two-step phone binding against bindMobileAuth. sendSmsCode posts step 1, stores the
 * returned service_id and signals sendResult. verifyCode then posts step 2 with the phone, the
 * code and that stored serviceId. On success it updates the cached user's mobile auth and signals
 * verifyResult. Both requests are JSON that holds RSA-encrypted fields, or plaintext when
 * encryption yields null, plus device info. HTTP error bodies are passed to CaptchaRequester.
 * Other failures are only passed to the base handler.
 */
package app.userinfo;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.login.entity.MobileAuthEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.analytics.EventLogUtils;
import app.login.CaptchaRequester;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.utils.ToastUtils2;
import app.tracking.NetworkUtils3;
import app.tracking.SensorsBridge;
import app.utils.JsonUtils;

import account.UserAccountManager;

import apiservice.ApiService2;

import security.RsaEncryptionManager;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerifyViewModel extends AndroidViewModel {
    /**
     * Fetched once, when the view model is built, and shared by both requests.
     */
    public final ApiService2 api = RetrofitManager.getInstance().getApi();

    /**
     * Only true is ever posted here. Failures are shown through CaptchaRequester or a toast, not
     * through this LiveData.
     */
    @NonNull
    public MutableLiveData<Boolean> sendResult = new MutableLiveData<>();

    @NonNull
    public MutableLiveData<Boolean> verifyResult = new MutableLiveData<>();

    /**
     * Stays empty until step 1 succeeds. verifyCode sends whatever value it holds, so calling
     * verifyCode first sends an empty service_id.
     */
    @NonNull
    public String serviceId = "";

    public PhoneVerifyViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public final MutableLiveData<Boolean> getVerifyResult() {
        return this.verifyResult;
    }

    @NonNull
    public final MutableLiveData<Boolean> getSendResult() {
        return this.sendResult;
    }

    /**
     * Swaps the LiveData instance, so observers still attached to the old instance stop receiving
     * results.
     */
    public final void setVerifyResult(@NonNull MutableLiveData<Boolean> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.verifyResult = mutableLiveData;
    }

    public final void setSendResult(@NonNull MutableLiveData<Boolean> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.sendResult = mutableLiveData;
    }

    /**
     * Builds the step-1 body, sends it off the main thread, and handles the reply on the main
     * thread.
     */
    @SuppressLint("CheckResult")
    public final void sendSmsCode(@NonNull final String phoneNum, @NonNull final Context context) {
        Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
        Intrinsics.checkNotNullParameter(context, "context");
        JSONObject deviceInfo;
        try {
            deviceInfo = NetworkUtils3.buildDeviceInfo(getApplication());
        } catch (JSONException e) {
            // The JSONException is thrown out unchecked to the caller, and no request is sent.
            throw rethrow(e);
        }

        Map<String, String> map = new HashMap<>();
        String encryptedPhone = RsaEncryptionManager.INSTANCE.encryptToBase64(phoneNum);
        // A null result from encryption means the number goes out in plaintext under "mobile"
        // instead of "encrypted_mobile".
        if (encryptedPhone != null) {
            map.put("encrypted_mobile", encryptedPhone);
        } else {
            map.put("mobile", phoneNum);
        }

        JSONObject jsonObject = new JSONObject(map);
        try {
            // Device info is nested as a JSON object under "device", beside the single phone
            // entry.
            jsonObject.put("device", deviceInfo);
        } catch (JSONException e) {
            throw rethrow(e);
        }
        RequestBody requestBody = RequestBody.Companion.create(jsonObject.toString(), MediaType.parse("application/json"));
        // The first argument selects the step: 1 here, 2 in verifyCode. subscribeOn runs the call
        // on an IO thread, and observeOn delivers the callbacks on the main thread.
        api.bindMobileAuth(1, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NonNull ResponseBody data) throws IOException, JSONException {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // The response body can only be read once, so it is read here straight
                        // into a JSONObject.
                        JSONObject jsonObject = new JSONObject(data.string());
                        PhoneVerifyViewModel phoneVerifyViewModel = PhoneVerifyViewModel.this;
                        // getString throws JSONException when "service_id" is absent, and
                        // onSuccess declares that exception.
                        String serviceId = jsonObject.getString("service_id");
                        if (serviceId == null) {
                            serviceId = "";
                        }
                        setServiceId(phoneVerifyViewModel, serviceId);
                        // Posted only after serviceId is stored, so an observer that reacts by
                        // calling verifyCode sends the new id.
                        getSendResult().postValue(true);
                    }

                    @Override
                    public void onFailure(@NonNull Exception e) throws IOException {
                        Intrinsics.checkNotNullParameter(e, "e");
                        super.onFailure(e);
                        // Exceptions other than HttpException get no handling beyond the base
                        // class.
                        if (e instanceof HttpException) {
                            try {
                                Response<?> response = ((HttpException) e).response();
                                ResponseBody body = response.errorBody();
                                // A missing error body throws here. That lands in the catch below,
                                // as does a non-JSON body or one without "code", so each of these
                                // shows the network toast.
                                Intrinsics.checkNotNull(body);
                                String error = body.string();
                                JSONObject jsonObject = new JSONObject(error);
                                int code = jsonObject.getInt("code");
                                // For this one code, the whole error JSON goes to showDetailError.
                                // Any other code passes only its integer to showErrorCode.
                                if (code == 403202) {
                                    CaptchaRequester.showDetailError(context, jsonObject);
                                } else {
                                    CaptchaRequester.showErrorCode(context, code);
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                ToastUtils2.showToast(context, "无法获取验证码，请检查你的网络状态");
                            }
                        }

                    }

                });
    }

    @SuppressLint("CheckResult")
    public final void verifyCode(@NonNull final String phoneNum, @NonNull String code, @NonNull final Context context) {
        Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(context, "context");
        JSONObject deviceInfo;
        try {
            // As in sendSmsCode, a JSONException here escapes unchecked and nothing is sent.
            deviceInfo = NetworkUtils3.buildDeviceInfo(getApplication());
        } catch (JSONException e) {
            throw rethrow(e);
        }
        // map放手机号，验证码和设备信息做成jsonObject

        Map<String, String> map = new HashMap<>();
        RsaEncryptionManager rsa = RsaEncryptionManager.INSTANCE;
        // Phone and code are encrypted separately, so one can go encrypted and the other plain.
        // For example, if only code encryption returns null, the keys are encrypted_mobile,
        // service_id and code.
        String encryptedPhone = rsa.encryptToBase64(phoneNum);
        String encryptedCode = rsa.encryptToBase64(code);


        if (encryptedPhone != null) {
            map.put("encrypted_mobile", encryptedPhone);
        } else {
            map.put("mobile", phoneNum);
        }
        map.put("service_id", serviceId);
        if (encryptedCode != null) {
            map.put("encrypted_code", encryptedCode);
        } else {
            map.put("code", code);
        }


        JSONObject jsonObject = new JSONObject(map);
        try {
            jsonObject.put("device", deviceInfo);
        } catch (JSONException e) {
            throw rethrow(e);
        }
        RequestBody requestBody = RequestBody.Companion.create(jsonObject.toString(), MediaType.parse("application/json"));

        // Step 2 of the same endpoint, with the same threading as step 1.
        api.bindMobileAuth(2, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NonNull ResponseBody data) throws IOException, JSONException {
                        Intrinsics.checkNotNullParameter(data, "data");
                        UserInfoEntity userInfo = UserAccountManager.getInstance().getUserInfo();
                        // With no cached user, the cache update is skipped, but success is still
                        // posted and tracked below.
                        if (userInfo != null) {
                            JSONObject jsonObject = new JSONObject(data.string());
                            // Read as text, then parsed again with Gson. getString returns the
                            // JSON text of a nested object.
                            String mobileAuthJson = jsonObject.getString("mobile_auth");
                            Intrinsics.checkNotNullExpressionValue(mobileAuthJson, "getString(...)");
                            Object parsed;
                            // A parse failure is only printed. The code then goes on with an empty
                            // MobileAuthEntity rather than failing the verification.
                            try {
                                parsed = JsonUtils.getGson().fromJson(mobileAuthJson, new MobileAuthTypeToken().getType());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                parsed = null;
                            }
                            MobileAuthEntity mobileAuthEntity = (MobileAuthEntity) parsed;
                            if (mobileAuthEntity == null) {
                                mobileAuthEntity = new MobileAuthEntity();
                            }
                            MobileAuthEntity currentAuth = userInfo.getMobileAuth();
                            LinkEntity remark;
                            // The remark from the currently cached auth replaces the parsed one.
                            // If there is none, an empty LinkEntity is used, so the stored remark
                            // is never null.
                            if (currentAuth == null || (remark = currentAuth.getRemark()) == null) {
                                remark = new LinkEntity();
                            }
                            mobileAuthEntity.setRemark(remark);
                            userInfo.setMobileAuth(mobileAuthEntity);
                            // The updated user is cached before verifyResult is posted, so
                            // observers see the new mobile auth.
                            UserAccountManager.getInstance().cacheUserInfo(userInfo, true);
                        }
                        // Analytics events are recorded only after the result is posted.
                        getVerifyResult().postValue(true);
                        SensorsBridge.INSTANCE.trackMobileNumberVerificationComplete("验证成功");
                        EventLogUtils.INSTANCE.logPublishPhoneNumberVerifyDialogSuccess();
                    }

                    @Override
                    public void onFailure(@NonNull Exception e) throws IOException {
                        Intrinsics.checkNotNullParameter(e, "e");
                        super.onFailure(e);
                        // Tracked for every failure, HTTP or not, before the error body is
                        // examined.
                        SensorsBridge.INSTANCE.trackMobileNumberVerificationComplete("验证错误");
                        if (e instanceof HttpException) {
                            try {
                                Response<?> response = ((HttpException) e).response();
                                ResponseBody body = response.errorBody();
                                Intrinsics.checkNotNull(body);
                                String error = body.string();
                                JSONObject jsonObject = new JSONObject(error);
                                int code = jsonObject.getInt("code");
                                if (code == 403202) {
                                    CaptchaRequester.showDetailError(context, jsonObject);
                                } else {
                                    CaptchaRequester.showErrorCode(context, code);
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                // Same error routing as in sendSmsCode, but with its own toast
                                // text.
                                ToastUtils2.showToast(context, "无法完成验证，请检查你的网络状态");
                            }
                        }
                    }
                });
    }

    /**
     * Static setter through which the anonymous success callback writes the public serviceId
     * field.
     */
    public static final void setServiceId(PhoneVerifyViewModel phoneVerifyViewModel, String serviceId) {
        phoneVerifyViewModel.serviceId = serviceId;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so callers need no throws clause. The
        // declared return type lets them write throw rethrow(e), even though the method never
        // returns.
        throw (T) thrown;
    }
}
