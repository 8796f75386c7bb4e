/*
 * Sends edits and deletions of the note on one server-calendar entry, and reports the outcome
 * through entityLiveData and toasts. A caller stores the target with setEntity or the setters,
 * then calls submitNote; both request paths read gameId and calendarEntity at call time. On
 * success, or on one recognised error code, the view model emits a new ServerCalendarEntity with
 * the entry id, plus note, remark and time for an edit. Other errors only show a toast and emit
 * nothing.
 */
package app.calendar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.retrofit.ApiService;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import kotlin.jvm.internal.Intrinsics;

import l90.b0_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import retrofit2.HttpException;

import app.utils.ToastUtils2;

public final class ServerCalendarViewModel extends AndroidViewModel {

    /**
     * Taken from RetrofitManager in the constructor; setApi can put another ApiService in its
     * place.
     */
    public ApiService api;

    /**
     * Passed to both note requests as the game id; stays null until set.
     */
    @Nullable
    public String gameId;
    @NotNull
    public final MutableLiveData<ServerCalendarEntity> entityLiveData;
    /**
     * The entry being edited or deleted. It must be non-null when submitNote runs, or checkNotNull
     * throws before any request is built.
     */
    @Nullable
    public ServerCalendarEntity calendarEntity;

    public ServerCalendarViewModel(@NotNull Application application) {
        super(application);
        api = RetrofitManager.getInstance().getApi();
        entityLiveData = new MutableLiveData<>();
    }


    /**
     * With isEdit true, a JSON body of the form {"note": patchName, "remark": patchRemark} goes to
     * updateServerCalendarNote; with false, deleteServerCalendarNote gets the same game and entry
     * ids, and the two strings matter only for the emitted entity of an edit.
     */
    public final void submitNote(final boolean isEdit, @NotNull final String patchName, @NotNull final String patchRemark) {
        // Any throwable here, such as a JSONException from put, leaves through sneakyThrow as
        // itself rather than wrapped.
        try {
            b0_2<ResponseBody> observable;
            if (isEdit) {
                JSONObject patchBody = new JSONObject();
                patchBody.put("note", patchName);
                patchBody.put("remark", patchRemark);
                RequestBody.Companion companion = RequestBody.Companion;
                String json = patchBody.toString();
                RequestBody requestBody = companion.i(json, MediaType.e.d("application/json"));
                ApiService apiService = api;
                String id = gameId;
                ServerCalendarEntity entity = calendarEntity;
                Intrinsics.checkNotNull(entity);
                observable = apiService.updateServerCalendarNote(requestBody, id, entity.getId());
            } else {
                ApiService apiService = api;
                String id = gameId;
                ServerCalendarEntity entity = calendarEntity;
                Intrinsics.checkNotNull(entity);
                observable = apiService.deleteServerCalendarNote(id, entity.getId());
            }

            observable.H5(oa0.b_2.d()).Z3(o90.a_2.c()).subscribe(new Response<ResponseBody>() {
                @Override
                public void onResponse(@Nullable ResponseBody response) {
                    super.onResponse(response);
                    // A new entity is built instead of changing calendarEntity, so the stored
                    // entry keeps its old values and observers get a separate object.
                    ServerCalendarEntity serverCalendarEntity = new ServerCalendarEntity();
                    ServerCalendarEntity currentEntity = ServerCalendarViewModel.this.getCalendarEntity();
                    serverCalendarEntity.setId(currentEntity != null ? currentEntity.getId() : null);
                    if (isEdit) {
                        serverCalendarEntity.setNote(patchName);
                        serverCalendarEntity.setRemark(patchRemark);
                        ServerCalendarEntity calendarEntity = ServerCalendarViewModel.this.getCalendarEntity();
                        Long time = calendarEntity != null ? calendarEntity.getTime() : null;
                        // An edit copies time from the stored entry; if that entry or its time is
                        // null by now, checkNotNull throws inside the callback.
                        Intrinsics.checkNotNull(time);
                        serverCalendarEntity.setTime(time);
                        ServerCalendarViewModel.this.getEntityLiveData().n(serverCalendarEntity);
                    } else {
                        // A delete emits an entity whose only field set is the id.
                        ServerCalendarViewModel.this.getEntityLiveData().n(serverCalendarEntity);
                    }

                    ToastUtils2.showToast(ServerCalendarViewModel.this.m0(), "提交成功");
                }

                @Override
                public void onFailure(@Nullable HttpException error) {
                    try {
                        super.onFailure(error);
                        // A null error skips the code lookup and falls through to the generic
                        // failure hint.
                        if (error != null) {
                            int code;
                            try {
                                ResponseBody responseBody = error.response().e();
                                // The error body is read as JSON with an integer code. A read or
                                // parse failure ends with the generic failure hint.
                                JSONObject jsonObject = new JSONObject(responseBody != null ? responseBody.string() : null);
                                code = jsonObject.getInt("code");
                            } catch (Exception e) {
                                ToastUtils2.showToastRes(ServerCalendarViewModel.this.m0(), R.string.post_failure_hint);
                                return;
                            }
                            // Code 400001 emits the same id-only entity a delete produces and
                            // shows the deletion toast, whether isEdit was true or false.
                            if (code == 400001) {
                                final ServerCalendarEntity calendar = new ServerCalendarEntity();
                                calendar.setId(calendarEntity != null ? calendarEntity.getId() : null);
                                getEntityLiveData().n(calendar);

                                ToastUtils2.showToast(ServerCalendarViewModel.this.m0(), "删除成功");
                                return;
                            } else if (code == 403043) {
                                // Code 403043 only shows a toast asking to retry in five to ten
                                // minutes; nothing is emitted.
                                ToastUtils2.showToast(ServerCalendarViewModel.this.m0(), "提交失败，可能由于数据没有刷新，请5-10分钟后再试");
                                return;
                            }
                        }

                        // Reached for a null error and for any code other than the two above.
                        ToastUtils2.showToastRes(ServerCalendarViewModel.this.m0(), R.string.post_failure_hint);
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final ApiService getApi() {
        return this.api;
    }

    public final void setApi(ApiService api) {
        this.api = api;
    }

    @Nullable
    public final String getGameId() {
        return this.gameId;
    }

    public final void setGameId(@Nullable String gameId) {
        this.gameId = gameId;
    }

    @NotNull
    public final MutableLiveData<ServerCalendarEntity> getEntityLiveData() {
        return this.entityLiveData;
    }

    @Nullable
    public final ServerCalendarEntity getCalendarEntity() {
        return this.calendarEntity;
    }

    public final void setCalendarEntity(@Nullable ServerCalendarEntity calendarEntity) {
        this.calendarEntity = calendarEntity;
    }

    /**
     * Sets the target entry and the game id in one call, ahead of submitNote.
     */
    public final void setEntity(@Nullable ServerCalendarEntity entity, @NotNull String gameId) {
        this.calendarEntity = entity;
        this.gameId = gameId;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees that path end.
        throw (T) thrown;
    }

}
