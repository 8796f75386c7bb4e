/*
 * Edits or deletes one server calendar entry of a game through the API and reports the outcome.
 * setTarget must run first so that gameId and calendarEntity are set. submitPatch then sends
 * either a JSON body with note and remark or a delete request, both keyed by the entry's id. The
 * request runs on the io scheduler and its callbacks on the main thread. On success an entity is
 * posted to submitResult and a toast is shown; on failure the "code" field of the error body
 * decides the handling.
 */
package com.gh.gamecenter.servers.patch;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import io.reactivex.Observable;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import apiservice.ApiService2;

import toast.ToastUtils;

public final class PatchKaifuViewModel extends AndroidViewModel {
    /**
     * Taken from the shared RetrofitManager instance at construction; setApi can replace it before
     * a submit.
     */
    public ApiService2 api;
    @Nullable
    public String gameId;
    @Nullable
    public ServerCalendarEntity calendarEntity;
    /**
     * Receives an entity built from the current target, not parsed from the response: for an edit
     * it carries id, note, remark and time, for a delete only the id.
     */
    @NotNull
    public final MutableLiveData<ServerCalendarEntity> submitResult;

    public PatchKaifuViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.api = RetrofitManager.getInstance().getApi();
        this.submitResult = new MutableLiveData<>();
    }

    public final ApiService2 getApi() {
        return this.api;
    }

    @Nullable
    public final String getGameId() {
        return this.gameId;
    }

    @NotNull
    public final MutableLiveData<ServerCalendarEntity> getSubmitResult() {
        return this.submitResult;
    }

    @Nullable
    public final ServerCalendarEntity getCalendarEntity() {
        return this.calendarEntity;
    }

    /**
     * submitPatch reads both values when it builds its request, so this must be called first; a
     * null calendarEntity makes submitPatch throw.
     */
    public final void setTarget(@Nullable ServerCalendarEntity calendarEntity, @NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        this.calendarEntity = calendarEntity;
        this.gameId = gameId;
    }

    public final void submitPatch(boolean isEdit, @NotNull String patchName, @NotNull String patchRemark) {
        try {
            Observable<ResponseBody> observable;

            Intrinsics.checkNotNullParameter(patchName, "patchName");
            Intrinsics.checkNotNullParameter(patchRemark, "patchRemark");
            // isEdit picks the request: true sends note and remark as a JSON body to
            // postGameServer, false calls deleteGameServer with no body.
            if (isEdit) {
                JSONObject json = new JSONObject();
                json.put("note", patchName);
                json.put("remark", patchRemark);
                String jsonObj = json.toString();
                Intrinsics.checkNotNullExpressionValue(jsonObj, "toString(...)");
                RequestBody.Companion companion = RequestBody.Companion;
                RequestBody body = companion.create(jsonObj, MediaType.Companion.parse("application/json"));
                ApiService2 apiService2 = this.api;
                String gameId = this.gameId;
                ServerCalendarEntity serverCalendarEntity = this.calendarEntity;
                // checkNotNull throws NullPointerException when no target was set; the outer catch
                // passes it on unchanged through sneakyThrow.
                Intrinsics.checkNotNull(serverCalendarEntity);
                observable = apiService2.postGameServer(body, gameId, serverCalendarEntity.getId());
            } else {
                ApiService2 apiService22 = this.api;
                String gameId = this.gameId;
                ServerCalendarEntity serverCalendarEntity2 = this.calendarEntity;
                Intrinsics.checkNotNull(serverCalendarEntity2);
                observable = apiService22.deleteGameServer(gameId, serverCalendarEntity2.getId());
            }
            // Network work runs on the io scheduler and the callbacks on the main thread, where
            // the toasts are shown.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(@Nullable HttpException exception) {
                    try {
                        super.onFailure(exception);
                        if (exception != null) {
                            // The error body is parsed as JSON, and only its "code" field decides
                            // the outcome. A read failure is rethrown through sneakyThrow; a body
                            // that is not JSON with a "code" falls through to the failure toast.
                            ResponseBody errorBody = exception.response().errorBody();
                            String missingId = null;
                            String errorString = errorBody != null ? errorBody.string() : null;
                            int code;
                            try {
                                code = new JSONObject(errorString).getInt("code");
                            } catch (Exception e) {
                                code = 0;
                            }
                            // Code 400001 posts the same id-only entity that a delete posts in
                            // onResponse, then shows its own toast.
                            if (code == 400001) {
                                ServerCalendarEntity entity = new ServerCalendarEntity();
                                ServerCalendarEntity current = PatchKaifuViewModel.this.getCalendarEntity();
                                entity.setId(current != null ? current.getId() : missingId);
                                PatchKaifuViewModel.this.getSubmitResult().postValue(entity);
                                ToastUtils.showToast(PatchKaifuViewModel.this.getApplication(), "\u5220\u9664\u6210\u529f");
                                return;
                            }
                            // Code 403043 shows its own toast and posts nothing, so submitResult
                            // keeps its previous value.
                            if (code == 403043) {
                                ToastUtils.showToast(PatchKaifuViewModel.this.getApplication(),
                                        "\u63d0\u4ea4\u5931\u8d25\uff0c\u53ef\u80fd\u7531\u4e8e\u6570\u636e\u6ca1\u6709\u5237\u65b0\uff0c\u8bf75-10\u5206\u949f\u540e\u518d\u8bd5");
                                return;
                            }
                        }
                        // Reached for a null exception, for an unparsed body (code 0) and for any
                        // other code.
                        ToastUtils.showToastRes(PatchKaifuViewModel.this.getApplication(), R.string.post_failure_hint);
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                @Override
                public void onResponse(@Nullable ResponseBody data) {
                    super.onResponse(data);
                    ServerCalendarEntity entity = new ServerCalendarEntity();
                    ServerCalendarEntity current = PatchKaifuViewModel.this.getCalendarEntity();
                    // time starts null and is filled from the current target; checkNotNull then
                    // throws if the target or its time is missing.
                    Long time = null;
                    entity.setId(current != null ? current.getId() : null);
                    // The edit result reuses the strings that were sent and the target's time, so
                    // observers get the new note and remark without a second request.
                    if (isEdit) {
                        entity.setNote(patchName);
                        entity.setRemark(patchRemark);
                        ServerCalendarEntity latest = PatchKaifuViewModel.this.getCalendarEntity();
                        if (latest != null) {
                            time = latest.getTime();
                        }
                        Intrinsics.checkNotNull(time);
                        entity.setTime(time);
                        PatchKaifuViewModel.this.getSubmitResult().postValue(entity);
                    } else {
                        // A delete result carries only the id.
                        PatchKaifuViewModel.this.getSubmitResult().postValue(entity);
                    }
                    ToastUtils.showToast(PatchKaifuViewModel.this.getApplication(), "\u63d0\u4ea4\u6210\u529f");
                }
            });
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void setApi(ApiService2 api) {
        this.api = api;
    }

    public final void setGameId(@Nullable String gameId) {
        this.gameId = gameId;
    }

    public final void setCalendarEntity(@Nullable ServerCalendarEntity calendarEntity) {
        this.calendarEntity = calendarEntity;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no runtime effect, so the original exception leaves unchanged; the
        // method never returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
