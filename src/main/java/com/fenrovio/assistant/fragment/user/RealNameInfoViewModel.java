/*
 * Submits a real-name identity check, turns the server's reply into a status code for the screen,
 * and rebuilds identity data for display. postCertification sends the name and ID number, plus an
 * optional game id, on an IO thread and handles the result on the main thread. The handlers log
 * analytics and post 1, 2 or 3 to verificationState. On a non-pending result they also save the ID
 * card, install a pending downloaded APK and resume downloads. sourceEntrance should be set before
 * submitting, since each VerificationComplete event reads it.
 */
package com.fenrovio.assistant.fragment.user;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.login.entity.IdCardEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.login.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import com.gh.download.DownloadEntity;

import helper.AnalyticsTracker;
import helper.ApkInstaller;
import helper.ErrorDialogs;
import helper.PendingInstallHelper;
import helper.UserStatistics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import manager.DownloadManager;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

import retrofit2.HttpException;
import retrofit2.Response;

import tracking.AppStatistics;

import user.UserManager;
import com.gh.gamecenter.login.UserRepository;

import json.GsonHelper;
import utils.PreferenceHelper;

/**
 * 实名信息viewModel
 */
public final class RealNameInfoViewModel extends AndroidViewModel {

    /**
     * Matches the literal 1 posted when a reply is parsed and its status is anything other than 1.
     */
    public static final int STATUS_DONE = 1;

    /**
     * Matches the literal 2 posted when the reply cannot be read or the request fails.
     */
    public static final int STATUS_FAILED = 2;

    /**
     * Matches the literal 3 posted when the reply's status equals 1.
     */
    public static final int STATUS_PENDING = 3;

    public static final class Companion {

        public Companion() {
        }
    }

    @NotNull
    public static final Companion INSTANCE = new Companion();

    /**
     * Written only with postValue from the request callbacks, so observers get the latest result
     * on the main thread; it holds null until the first result.
     */
    @NotNull
    public final MutableLiveData<Integer> verificationState = new MutableLiveData<>();

    /**
     * 认证页来源入口，用于埋点
     */
    @NotNull
    public String sourceEntrance = "";

    public RealNameInfoViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Static hook the success callback uses to start the pending install.
     */
    public static final void triggerInstall(RealNameInfoViewModel realNameInfoViewModel) {
        realNameInfoViewModel.installDownloadedApk();
    }

    /**
     * 实名验证状态
     *
     */
    @NotNull
    public final MutableLiveData<Integer> getVerificationState() {
        return verificationState;
    }

    /**
     * 实名页来源入口
     *
     */
    @NotNull
    public final String getSourceEntrance() {
        return sourceEntrance;
    }

    /**
     * 实名页来源入口
     *
     * @param str 入口
     */
    public final void setSourceEntrance(@NotNull String str) {
        this.sourceEntrance = str;
    }

    /**
     * Merges the logged-in user with a JSON copy cached per device; it may return null when
     * neither source has a user.
     */
    @Nullable
    public final UserInfoEntity getCachedUserInfo() {
        UserInfoEntity userInfo = UserManager.getInstance().getUserInfoEntity();
        // The key is the prefix plus the device id, so each device reads its own copy; an empty
        // value skips the merge and returns the current user unchanged.
        String cachedJson = PreferenceHelper.getString("device_certification_prefix" + HaloApp.getInstance().getDeviceId());
        if (!TextUtils.isEmpty(cachedJson)) {
            UserInfoEntity userInfoEntity = null;
            try {
                userInfoEntity = (UserInfoEntity) GsonHelper.getGson().fromJson(cachedJson,
                        new TypeToken<UserInfoEntity>() {
                        }.getType());
            } catch (Exception e) {
                // A parse failure leaves userInfoEntity null, so the cache cannot replace the user
                // and deviceCertified below becomes null.
                e.printStackTrace();
            }
            // 当前用户没有身份证信息时使用本地缓存的用户信息
            if ((userInfo != null ? userInfo.getIdCard() : null) == null && userInfoEntity != null) {
                // The cached user is used only when the current user is missing or has no ID card.
                userInfo = userInfoEntity;
            }
            IdCardEntity idCard = userInfo != null ? userInfo.getIdCard() : null;
            if (idCard != null) {
                IdCardEntity cachedIdCard = userInfoEntity != null ? userInfoEntity.getIdCard() : null;
                // The device flag always comes from the cache. For example, a current card with
                // flag A and a cached card with flag B returns the current user carrying B.
                idCard.setDeviceCertified(cachedIdCard != null ? cachedIdCard.getDeviceCertified() : null);
            }
        }
        return userInfo;
    }

    /**
     * content is the ID card JSON; it is parsed once here for the request body and again on
     * success for storage.
     */
    @SuppressLint({"CheckResult"})
    public final void postCertification(@NotNull final String content, @NotNull final String gameId, final boolean isForced) {
        final IdCardEntity idCardEntity = GsonHelper.fromJson(content, IdCardEntity.class);
        RetrofitManager.getInstance().getApi().postCertification(
                ExtensionsKt.jsonObjectToRequestBody(JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {

                    @Override
                    public Unit invoke(JsonObjectBuilder jsonObjectBuilder) {
                        jsonObjectBuilder.put("id_card", jsonObjectBuilder.json(new Function1<JsonObjectBuilder, Unit>() {

                            @Override
                            public Unit invoke(JsonObjectBuilder jsonObjectBuilder) {
                                jsonObjectBuilder.put("id", idCardEntity.getId());
                                jsonObjectBuilder.put("name", idCardEntity.getName());
                                return Unit.INSTANCE;
                            }
                        }));
                        // A blank game id leaves the game_id key out of the body.
                        boolean z = !StringsKt.isBlank(gameId);
                        if (z) {
                            jsonObjectBuilder.put("game_id", gameId);
                        }
                        return Unit.INSTANCE;
                    }
                }))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {

            // Reads the current user before parsing so the saved ID card attaches to the
            // repository's copy.
            @Override
            public void onSuccess(@Nullable ResponseBody responseBody) {
                UserInfoEntity userInfo = UserRepository.getInstance().getUserInfo();
                RealNameInfoViewModel realNameInfoViewModel = RealNameInfoViewModel.this;
                // Set once a success state has been posted, so a later exception cannot overwrite
                // it with the failed state.
                boolean statePosted = false;
                try {
                    // The body can be read only once. An empty or null body makes the JSON parse
                    // throw, which lands in the catch below and posts the failed state.
                    String string = responseBody == null ? null : responseBody.string();
                    if (string == null) {
                        string = "";
                    }
                    JSONObject jSONObject = new JSONObject(string);
                    // getBoolean throws when "minor" is absent, so such a response posts the
                    // failed state and logs no event.
                    boolean isMinor = jSONObject.getBoolean("minor");
                    // A missing status counts as 0; equals(1) matches only an integer 1, so a
                    // status sent as the string "1" takes the else branch.
                    Object status = jSONObject.has("status") ? jSONObject.get("status") : 0;
                    // For example, minor true with status 1 gives 3, minor true with no status
                    // gives 1, and minor false gives 2. Only analytics uses this value.
                    int result = !isMinor ? 2 : status.equals(1) ? 3 : 1;
                    if (status.equals(1)) {
                        AnalyticsTracker.INSTANCE.logRealNameResult(isForced, result);
                        AnalyticsTracker.trackEvent("VerificationComplete", "source_entrance", realNameInfoViewModel.getSourceEntrance(), "result", "\u8ba4\u8bc1\u4e2d");
                        realNameInfoViewModel.getVerificationState().postValue(3);
                        statePosted = true;
                    } else {
                        AnalyticsTracker.INSTANCE.logRealNameResult(isForced, result);
                        AnalyticsTracker.trackEvent("VerificationComplete", "source_entrance", realNameInfoViewModel.getSourceEntrance(), "result", result == 1 ? "\u672a\u6210\u5e74" : "\u6210\u5e74");
                        // Saving needs both a cached user and a body; the minor flag from the
                        // reply is copied onto the re-parsed card.
                        if (userInfo != null && responseBody != null) {
                            IdCardEntity idCardEntity = null;
                            try {
                                idCardEntity = (IdCardEntity) GsonHelper.getGson().fromJson(content, new TypeToken<IdCardEntity>() {
                                }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (isMinor && idCardEntity != null) {
                                idCardEntity.setMinor(true);
                            }
                            userInfo.setIdCard(idCardEntity);
                            UserRepository.getInstance().saveUserInfo(userInfo, true);
                        }
                        // Posted before the install and download resume, so a throw from those
                        // still leaves the success state in place.
                        realNameInfoViewModel.getVerificationState().postValue(1);
                        statePosted = true;
                        RealNameInfoViewModel.triggerInstall(realNameInfoViewModel);
                        DownloadManager.getInstance().resumeDownloads();
                    }
                    // Runs after either branch, but only when parsing and posting did not throw.
                    UserStatistics.refresh(HaloApp.getInstance().getDeviceId());
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (!statePosted) {
                        realNameInfoViewModel.getVerificationState().postValue(2);
                    }
                }
            }

            // Only the server's error body is forwarded; any non-HTTP failure passes null.
            @Override
            public void onFailure(@NotNull Exception exc) throws IOException {
                HaloApp app = HaloApp.getInstance();
                HttpException httpException = exc instanceof HttpException ? (HttpException) exc : null;
                String errorBody = null;
                if (httpException != null) {
                    Response<?> response = httpException.response();
                    if (response != null) {
                        ResponseBody body = response.errorBody();
                        if (body != null) {
                            // The error body can be read only once, and an IOException here
                            // propagates out of this method.
                            errorBody = body.string();
                        }
                    }
                }
                ErrorDialogs.handleError(app, errorBody, false, null, null, null, null, null, new Function1<Integer, Boolean>() {

                    @Override
                    public Boolean invoke(Integer num) {
                        // Runs only if handleError invokes the callback; it logs result 0 and
                        // posts the failed state.
                        AnalyticsTracker.INSTANCE.logRealNameResult(isForced, 0);
                        AnalyticsTracker.trackEvent("VerificationComplete", "source_entrance", RealNameInfoViewModel.this.getSourceEntrance(), "result", "\u8ba4\u8bc1\u5931\u8d25");
                        RealNameInfoViewModel.this.getVerificationState().postValue(2);
                        return false;
                    }
                }, 252, null);
            }
        });
    }

    /**
     * Installs the APK whose path was stored as pending, then clears that path.
     */
    public final void installDownloadedApk() {
        Object obj;
        CharSequence path = PendingInstallHelper.INSTANCE.getPendingPath();
        // Without a pending path there is nothing to install, and no analytics are logged.
        if (path.length() == 0) {
            return;
        }
        Collection<DownloadEntity> downloadEntities = DownloadManager.getInstance().getAllDownloadEntity();
        // Linear search for the first download whose path equals the pending path; obj is null
        // when none matches.
        Iterator<DownloadEntity> iterator = downloadEntities.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (Objects.equals(((DownloadEntity) obj).getPath(), path)) {
                break;
            }
        }
        DownloadEntity downloadEntity = (DownloadEntity) obj;
        // An unmatched path still logs and installs, using empty game id and name.
        String gameId = downloadEntity == null ? null : downloadEntity.getGameId();
        if (gameId == null) {
            gameId = "";
        }
        String name = downloadEntity == null ? null : downloadEntity.getName();
        if (name == null) {
            name = "";
        }
        AppStatistics.INSTANCE.logInstall(gameId, name, "\u81ea\u52a8\u5b89\u88c5");
        AnalyticsTracker.logInstallEvent(gameId, name, "\u81ea\u52a8\u5b89\u88c5", false, "");
        HaloApp app = HaloApp.getInstance();
        ApkInstaller.install(app, downloadEntity);
        // Cleared after the install call so later calls return early, and the install runs at most
        // once per pending path.
        PendingInstallHelper.INSTANCE.setPendingPath("");
    }
}
