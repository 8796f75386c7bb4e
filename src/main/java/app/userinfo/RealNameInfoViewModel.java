/*
 * Runs real-name certification and reports its outcome. postCertification sends the id and name,
 * encrypted when possible, plus an optional game id. It maps the reply to one of the STATE_
 * constants on verifyState and, on a final result, stores the id card in the account's user info.
 * loadCachedUserInfo merges the session user with a per-device copy cached in shared preferences.
 * autoInstallDownloadedApk installs the download recorded in AutoInstallStore and runs after each
 * successful certification. pendingContent is sent as the source entrance in every tracking event,
 * so callers set it before posting.
 */
package app.userinfo;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import account.UserAccountManager;
import account.UserSession;

import app.analytics.AutoInstallStore;
import app.analytics.DeviceRegistrar;
import app.analytics.ErrorHelper;
import app.analytics.InstallHelper;
import app.analytics.RealNameHelper;
import com.gh.download.DownloadEntity;
import app.download4.DownloadManager;
import json.JsonBuilderKt;
import app.reflect.GenericType;
import app.tracking.EventTracker;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.login.entity.IdCardEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.login.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import security.RsaEncryptionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public final class RealNameInfoViewModel extends AndroidViewModel {
    @NonNull
    public final MutableLiveData<Integer> verifyState = new MutableLiveData<>();
    @NonNull
    public String pendingContent = "";
    @NonNull
    public static final app.userinfo.RealNameInfoViewModel.Companion Companion = new app.userinfo.RealNameInfoViewModel.Companion();
    /**
     * These three values are for verifyState. They are distinct from the certState numbers handed
     * to RealNameHelper.
     */
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_VERIFYING = 3;
    
    public RealNameInfoViewModel(@NonNull()
    android.app.Application application) {
        super(application);
    }
    
    @NonNull()
    public final MutableLiveData<Integer> getVerifyState() {
        return verifyState;
    }
    
    @NonNull()
    public final String getPendingContent() {
        return pendingContent;
    }
    
    public final void setPendingContent(@NonNull()
    String p0) {
        this.pendingContent = p0;
    }
    
    @Nullable()
    public final UserInfoEntity loadCachedUserInfo() {
        UserInfoEntity entity = UserSession.getInstance().getUserInfo();
        // The cache key is "device_certification_prefix" plus the device id. When nothing is
        // stored there, the session user is returned untouched.
        String cachedJson = SharedPrefsHelper.getString("device_certification_prefix" + HaloApp.getInstance().getDeviceId());
        if (!TextUtils.isEmpty(cachedJson)) {
            Boolean deviceCertified = null;
            Object parsed;
            try {
                // Malformed cached JSON is logged and treated as no cache.
                parsed = JsonUtils.getGson().fromJson(cachedJson, new GenericType<UserInfoEntity>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
                parsed = null;
            }
            UserInfoEntity cachedEntity = (UserInfoEntity) parsed;
            // Fall back to the device cache when the current user has no id card
            if ((entity != null ? entity.getIdCard() : null) == null && cachedEntity != null) {
                entity = cachedEntity;
            }
            IdCardEntity idCard;
            if (entity != null) {
                idCard = entity.getIdCard();
            } else {
                idCard = null;
            }
            // Copies deviceCertified from the cached id card onto the chosen one. For example, if
            // the session user has an id card and the cache holds deviceCertified true, the
            // session card gets true. If the cache has no id card, the flag is set to null.
            if (idCard != null) {
                if (cachedEntity != null) {
                    IdCardEntity cachedIdCard = cachedEntity.getIdCard();
                    if (cachedIdCard != null) {
                        deviceCertified = cachedIdCard.getDeviceCertified();
                    }
                }
                idCard.setDeviceCertified(deviceCertified);
            }
        }
        // Null when there is neither a session user nor a usable cached entity.
        return entity;
    }
    
    @SuppressLint(value = {"CheckResult"})
    public final void postCertification(@NonNull()
    java.lang.String content, @NonNull()
    java.lang.String gameId, boolean isForced) throws org.json.JSONException {
        // content must be the JSON of an IdCardEntity. Only its id and name go into the request,
        // but the full content is parsed again on success.
        IdCardEntity entity = JsonUtils.fromJson(content, IdCardEntity.class);
        JSONObject idCardJson = new JSONObject();
        idCardJson.put("id", entity.getId());
        idCardJson.put("name", entity.getName());
        // A null result means encryption was unavailable, and the plain object is sent under
        // id_card instead.
        String encryptedIdCard = RsaEncryptionManager.Companion.encrypt(idCardJson.toString());
        // game_id is added only when it is non-blank, so an empty or whitespace-only id is left
        // out of the request.
        JSONObject params = JsonBuilderKt.json(builder -> {
            if (encryptedIdCard != null) {
                builder.put("encrypted_id_card", encryptedIdCard);
            } else {
                builder.put("id_card", idCardJson);
            }
            if (!StringsKt.isBlank(gameId)) {
                builder.put("game_id", gameId);
            }
            return Unit.INSTANCE;
        });
        RetrofitManager.getInstance().getApi().postCertification(ExtensionsKt.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@Nullable ResponseBody data) {
                        // The account's user info is read when the reply arrives, not when the
                        // request was sent.
                        UserInfoEntity userInfo = UserAccountManager.getInstance().getUserInfo();
                        RealNameInfoViewModel viewModel = RealNameInfoViewModel.this;
                        // This flag stops the catch block from turning an already posted result
                        // into STATE_FAILED. For example, an exception thrown during auto-install
                        // after STATE_SUCCESS leaves success in place.
                        boolean statePosted = false;
                        try {
                            String body;
                            // A missing body becomes "". The JSONObject constructor then throws,
                            // and the catch posts STATE_FAILED.
                            if (data == null || (body = data.string()) == null) {
                                body = "";
                            }
                            JSONObject result = new JSONObject(body);
                            // "minor" is required; if it is missing, getBoolean throws and the
                            // result becomes STATE_FAILED.
                            boolean minor = result.getBoolean("minor");
                            Object status;
                            // "status" is optional and defaults to 0. It is compared with the
                            // Integer 1 below.
                            if (result.has("status")) {
                                status = result.get("status");
                            } else {
                                status = 0;
                            }
                            // The mapping is: minor false gives 2; minor true with status 1 gives
                            // 3; minor true with any other status gives 1. For example, minor true
                            // with status 0 gives certState 1.
                            int certState;
                            if (!minor) {
                                certState = 2;
                            } else if (Intrinsics.areEqual(status, 1)) {
                                certState = 3;
                            } else {
                                certState = 1;
                            }
                            // Status 1 means the check is still in progress. The user info is not
                            // updated and no install runs.
                            if (Intrinsics.areEqual(status, 1)) {
                                RealNameHelper.INSTANCE.onCertificationResult(isForced, certState);
                                // The result label is a fixed string on this path. The other path
                                // picks its label from certState.
                                SensorsBridge.trackEventArgs("VerificationComplete", "source_entrance", viewModel.getPendingContent(), "result", "\u8ba4\u8bc1\u4e2d");
                                viewModel.getVerifyState().postValue(STATE_VERIFYING);
                                statePosted = true;
                            } else {
                                RealNameHelper.INSTANCE.onCertificationResult(isForced, certState);
                                SensorsBridge.trackEventArgs("VerificationComplete", "source_entrance", viewModel.getPendingContent(), "result",
                                        certState == 1 ? "\u672a\u6210\u5e74" : "\u6210\u5e74");
                                // The id card is stored only when a user is signed in. Otherwise
                                // success is still posted, but nothing is saved.
                                if (userInfo != null) {
                                    Object parsed = null;
                                    if (data != null) {
                                        try {
                                            // The id card stored is parsed from the caller's
                                            // content, not from the server reply. A parse failure
                                            // stores null.
                                            parsed = JsonUtils.getGson().fromJson(content, new GenericType<IdCardEntity>() {}.getType());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        IdCardEntity idCard = (IdCardEntity) parsed;
                                        if (minor && idCard != null) {
                                            // minor is forced to TRUE only for minors. For adults,
                                            // the parsed value is kept.
                                            idCard.setMinor(Boolean.TRUE);
                                        }
                                        userInfo.setIdCard(idCard);
                                        UserAccountManager.getInstance().saveUserInfo(userInfo, true);
                                    }
                                }
                                // Success is posted before the install and refresh, so a failure
                                // in those steps cannot override it.
                                viewModel.getVerifyState().postValue(STATE_SUCCESS);
                                statePosted = true;
                                viewModel.autoInstallDownloadedApk();
                                DownloadManager.getInstance().refreshAll();
                            }
                            // Device registration runs after both the in-progress and the final
                            // branch.
                            DeviceRegistrar.register(HaloApp.getInstance().getDeviceId());
                        } catch (Throwable e) {
                            // Errors while handling the result are reported as a failure
                            e.printStackTrace();
                            if (!statePosted) {
                                viewModel.getVerifyState().postValue(STATE_FAILED);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) throws IOException {
                        // The error body is extracted only from an HttpException that carries a
                        // response with an error body. Any other failure passes null to
                        // ErrorHelper.
                        HaloApp app = HaloApp.getInstance();
                        String errorBody = null;
                        HttpException httpException;
                        if (exception instanceof HttpException) {
                            httpException = (HttpException) exception;
                        } else {
                            httpException = null;
                        }
                        if (httpException != null) {
                            Response<?> response = httpException.response();
                            if (response != null) {
                                ResponseBody responseBody = response.errorBody();
                                if (responseBody != null) {
                                    errorBody = responseBody.string();
                                }
                            }
                        }
                        // This callback reports result 0 to RealNameHelper, tracks a failure event
                        // and posts STATE_FAILED. It is the only place a request error reaches
                        // verifyState.
                        ErrorHelper.handleErrorWithCallback(app, errorBody, false, null, null, null, null, null, code -> {
                            RealNameHelper.INSTANCE.onCertificationResult(isForced, 0);
                            SensorsBridge.trackEventArgs("VerificationComplete", "source_entrance", RealNameInfoViewModel.this.getPendingContent(), "result", "\u8ba4\u8bc1\u5931\u8d25");
                            RealNameInfoViewModel.this.getVerifyState().postValue(STATE_FAILED);
                            return Boolean.FALSE;
                        }, 252, null);
                    }
                });
    }
    
    /**
     * Called after a successful certification. It does nothing when no install path has been
     * stored.
     */
    public final void autoInstallDownloadedApk() {
        CharSequence pendingPath = AutoInstallStore.INSTANCE.getPath();
        if (pendingPath.length() > 0) {
            Iterable<DownloadEntity> downloads = DownloadManager.getInstance().getAllDownloadEntity();
            // Find the download whose file path matches the pending install path
            DownloadEntity download = null;
            // The first download whose path equals the stored path is used.
            for (DownloadEntity candidate : downloads) {
                if (Intrinsics.areEqual(candidate.getPath(), pendingPath)) {
                    download = candidate;
                    break;
                }
            }
            // With no matching download, the game id and name fall back to empty strings for
            // tracking, and install receives null.
            String downloadGameId = download != null ? download.getGameId() : null;
            if (downloadGameId == null) {
                downloadGameId = "";
            }
            String downloadName = download != null ? download.getName() : null;
            if (downloadName == null) {
                downloadName = "";
            }
            EventTracker.INSTANCE.reportGameInstall(downloadGameId, downloadName, "\u81ea\u52a8\u5b89\u88c5");
            // The backup flag is true only when the download's "is_backup_apk" meta value is
            // exactly the string "true".
            SensorsBridge.trackInstallGame(downloadGameId, downloadName, "\u81ea\u52a8\u5b89\u88c5", false, "",
                    Intrinsics.areEqual(download != null ? ExtensionsKt.getMetaValue(download, "is_backup_apk") : null, "true"));
            HaloApp app = HaloApp.getInstance();
            InstallHelper.install(app, download);
            // Clearing the path makes later calls no-ops until a new path is stored.
            AutoInstallStore.INSTANCE.setPath("");
        }
    }
    
    public static final class Companion {
        
        public Companion() {
        }
    }
}
