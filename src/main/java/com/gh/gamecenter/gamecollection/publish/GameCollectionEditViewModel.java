/*
 * Holds the state of a game-collection editor and runs its network and draft-storage work. That
 * state is the local cover path, the uploaded cover URL, the activity label, the tags and the
 * loaded collection. loadGamesCollection fetches an existing collection for editing, and
 * uploadImage turns imagePath into imageUrl. submitWithContext waits for login, then
 * submitWithoutId moves "id" out of the request map, and submitRequest creates or updates the
 * collection. A successful submit clears every stored draft; saveDraft keeps exactly one draft,
 * and loadDrafts posts the first stored one. loadingLiveData drives the waiting dialog during load
 * and submit.
 */
package com.gh.gamecenter.gamecollection.publish;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment;
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment.Params;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.GameCollectionDraft;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.entity.TagInfoEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;

import com.google.gson.reflect.TypeToken;

import app.room.dao.GameCollectionDraftDao;

import app.analytics.LoginChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import resource.Resource;

import retrofit2.HttpException;

import core.ThreadUtils;

import gamehelper.GameEntityFilter;

import app.tracking.UploadImageUtils;

import json.GsonHelper;
import toast.ToastUtils;

public final class GameCollectionEditViewModel extends AndroidViewModel {
    /**
     * One API instance, taken at construction, serves every load, digest and submit call.
     */
    public final ApiService2 api;
    /**
     * Room DAO; getAll, delete and insert run only inside the background tasks posted by saveDraft
     * and refreshDrafts.
     */
    public final GameCollectionDraftDao draftDao;

    @Nullable
    public GamesCollectionEntity gamesCollection;
    /**
     * Local file chosen as the cover; an empty string means uploadImage has nothing to send.
     */
    @NotNull
    public String imagePath;
    /**
     * Filled only when an upload succeeds; it stays empty after a failed upload.
     */
    @NotNull
    public String imageUrl;
    @Nullable
    public ActivityLabelEntity activityLabel;
    @NotNull
    public ArrayList<TagInfoEntity> tags;
    @NotNull
    public MutableLiveData<String> imageUrlLiveData;
    @NotNull
    public MutableLiveData<GamesCollectionEntity> gamesCollectionLiveData;
    @NotNull
    public MutableLiveData<GameCollectionDraft> draftLiveData;


    /**
     * On success it carries the "_id" read from the response body (or an empty string); on failure
     * it carries the HttpException.
     */
    @NotNull
    public final MutableLiveData<Resource<String>> resultLiveData;

    /**
     * Params pairs the dialog text with whether the dialog is shown; false hides it.
     */
    @NotNull
    public final MediatorLiveData<WaitingDialogFragment.Params> loadingLiveData;
    public GameCollectionEditViewModel(@NotNull Application application) {
        super(application);
        this.imagePath = "";
        this.imageUrl = "";
        this.tags = new ArrayList();
        this.imageUrlLiveData = new MutableLiveData();
        this.gamesCollectionLiveData = new MutableLiveData();
        this.draftLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
        this.loadingLiveData = new MediatorLiveData();
        this.api = RetrofitManager.getInstance().getApi();
        this.draftDao = AppDatabase.getDatabase().getGameCollectionDraftDao();
    }

    /**
     * Takes "id" out of the map and uses it to choose create or update. Example: {"id": "abc",
     * "title": ...} sends the title to updateGameList with "abc"; a missing or null id becomes ""
     * and leads to createGameList. The caller's map is modified.
     */
    public static void submitWithoutId(@NotNull HashMap requestMap, GameCollectionEditViewModel model) {
        Object idValue = requestMap.get("id");
        String gameCollectionId = idValue != null ? idValue.toString() : null;
        if (gameCollectionId == null) {
            gameCollectionId = "";
        }

        // After this the id travels only as the separate argument to submitRequest, not inside the
        // request body.
        requestMap.remove("id");
        model.submitRequest(requestMap, gameCollectionId);
    }

    public final void saveDraft(@NotNull GameCollectionDraft entity) {
        // The DAO work runs as a posted task rather than on the calling thread.
        ThreadUtils.postTask(false, false, new SaveDraftAction(entity));
    }

    public final void refreshDrafts() {
        ThreadUtils.postTask(false, false, new RefreshDraftsAction());
    }

    @NotNull
    public final MutableLiveData<GamesCollectionEntity> getGamesCollectionLiveData() {
        return this.gamesCollectionLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void loadDrafts() {
        // When the list is non-empty, only its first element is posted. When it is empty, nothing
        // is posted and draftLiveData keeps its earlier value.
        this.draftDao.observeAll().compose(ExtensionsKt.singleToMain()).subscribe(new BiResponse<List<GameCollectionDraft>>() {
            public void onSuccess(@NotNull List<GameCollectionDraft> data) {
                if (!data.isEmpty()) {
                    GameCollectionDraft draft = data.get(0);
                    GameCollectionEditViewModel.this.getDraftLiveData().postValue(draft);
                }
            }
        });
    }

    @NotNull
    public final MutableLiveData<GameCollectionDraft> getDraftLiveData() {
        return this.draftLiveData;
    }

    public final void loadGamesCollection(@NotNull String gameCollectionId) {
        // An empty id means a new collection, so nothing is fetched and no loading dialog appears.
        if (gameCollectionId.length() == 0) {
            return;
        }
        // The dialog is hidden again in onResponse for a non-null entity, or in onFailure.
        this.loadingLiveData.postValue(new Params("加载中...", true));
        this.api.getGameListDraft(gameCollectionId).compose(ExtensionsKt.observableToMain()).subscribe(new Response<GamesCollectionEntity>() {
            public void onResponse(@Nullable GamesCollectionEntity entity) {
                super.onResponse(entity);
                if (entity != null) {
                    GameCollectionEditViewModel.this.getGamesCollectionLiveData().postValue(entity);
                    GameCollectionEditViewModel.this.getLoadingLiveData().postValue(new Params("", false));
                }
            }

            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                GameCollectionEditViewModel.this.getLoadingLiveData().postValue(new Params("", false));
            }
        });
    }

    @Nullable
    public final GamesCollectionEntity getGamesCollection() {
        return this.gamesCollection;
    }

    public final void loadGameDigest(@NotNull String gameId, @NotNull final Function1<? super GameEntity, Unit> callback) {
        // The entity passes through GameEntityFilter.filterEntityFunc before the callback, and the
        // callback runs on the main thread.
        this.api.getGameDigest(gameId).map(GameEntityFilter.filterEntityFunc).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<GameEntity>() {
            public void onResponse(@Nullable GameEntity entity) {
                // A null entity in a successful response does not invoke the callback at all.
                if (entity != null) {
                    callback.invoke(entity);
                }
            }

            public void onFailure(@Nullable HttpException exception) {
                // Failure hands null to the callback, so callers must accept a null GameEntity.
                callback.invoke(null);
            }
        });
    }

    @NotNull
    public final String getImagePath() {
        return this.imagePath;
    }

    @NotNull
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @NotNull
    public final MutableLiveData<Resource<String>> getResultLiveData() {
        return this.resultLiveData;
    }

    @NotNull
    public final MediatorLiveData<Params> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    @Nullable
    public final ActivityLabelEntity getActivityLabel() {
        return this.activityLabel;
    }

    @NotNull
    public final ArrayList<TagInfoEntity> getTags() {
        return this.tags;
    }

    @NotNull
    public final MutableLiveData<String> getImageUrlLiveData() {
        return this.imageUrlLiveData;
    }

    public final void submitRequest(HashMap<String, Object> requestMap, String gameCollectionId) {
        this.loadingLiveData.postValue(new Params("提交中...", true));
        // The whole map (without "id" when it comes from submitWithoutId) becomes the JSON request
        // body.
        RequestBody requestBody = ExtensionsKt.toRequestBody(requestMap);
        (gameCollectionId.length() == 0 ? this.api.createGameList(requestBody) : this.api.updateGameList(requestBody, gameCollectionId)).compose(ExtensionsKt.observableToMain()).subscribe(new Response<ResponseBody>() {
            // An empty id creates a new collection; any other id updates that collection.
            public void onResponse(@Nullable ResponseBody response) {
                try {
                    super.onResponse(response);
                    String text = response != null ? response.string() : null;
                    String id;
                    // A null or empty body gives an empty id rather than a JSON parse.
                    if (text == null || text.length() == 0) {
                        id = "";
                    } else {
                        JSONObject jsonObject = new JSONObject(text);
                        // optString returns an empty string when "_id" is absent, so a success
                        // result never carries null.
                        id = jsonObject.optString("_id");
                    }

                    GameCollectionEditViewModel.this.getResultLiveData().postValue(Resource.success(id));
                    GameCollectionEditViewModel.this.getLoadingLiveData().postValue(new Params("", false));
                    // Clears every stored draft once the collection is saved, so a later
                    // loadDrafts finds none.
                    GameCollectionEditViewModel.this.refreshDrafts();
                } catch (Throwable throwable) {
                    // IOException from reading the body and JSONException from parsing it leave
                    // onResponse unwrapped. In that case the result and the hidden-dialog state
                    // are not posted.
                    throw sneakyThrow(throwable);
                }
            }

            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                // The exception may be null, and it is passed into the error Resource as given.
                GameCollectionEditViewModel.this.getResultLiveData().postValue(Resource.error(exception));
                GameCollectionEditViewModel.this.getLoadingLiveData().postValue(new Params("", false));
            }

            // Rethrows checked exceptions from reading or parsing the body without wrapping them.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        });
    }

    public final void setGamesCollectionLiveData(@NotNull MutableLiveData<GamesCollectionEntity> value) {
        // Replacing a LiveData instance leaves observers attached to the old one without further
        // updates. Each setter of this kind needs observers to re-subscribe.
        this.gamesCollectionLiveData = value;
    }

    public final void setDraftLiveData(@NotNull MutableLiveData<GameCollectionDraft> value) {
        this.draftLiveData = value;
    }

    public final void setGamesCollection(@Nullable GamesCollectionEntity value) {
        this.gamesCollection = value;
    }

    public final void setImagePath(@NotNull String value) {
        this.imagePath = value;
    }

    public final void setImageUrl(@NotNull String value) {
        this.imageUrl = value;
    }

    public final void setActivityLabel(@Nullable ActivityLabelEntity value) {
        this.activityLabel = value;
    }

    public final void setTags(@NotNull ArrayList<TagInfoEntity> value) {
        this.tags = value;
    }

    public final void setImageUrlLiveData(@NotNull MutableLiveData<String> value) {
        this.imageUrlLiveData = value;
    }

    public final void submitWithContext(@NotNull Context context, @NotNull HashMap<String, Object> requestMap) {
        // submitWithoutId runs once the user is logged in (at once when already logged in).
        LoginChecker.requireLogin(context, null, true, "", () -> submitWithoutId(requestMap, this));
    }

    public final void uploadImage() {
        // No local image is selected; imageUrlLiveData receives nothing, not even the empty-string
        // failure signal.
        if (this.imagePath.length() == 0) {
            return;
        }
        UploadImageUtils.INSTANCE.uploadImage2(UploadImageUtils.UploadType.game_list_poster, this.imagePath, true, new UploadImageUtils.SingleUploadListener() {
            public void onProgress(long total, long progress) {
            }

            public void onSuccess(@NotNull String imageUrl) {
                // The field is set before posting, so code that reads getImageUrl after the post
                // sees the new URL.
                GameCollectionEditViewModel.this.setImageUrl(imageUrl);
                GameCollectionEditViewModel.this.getImageUrlLiveData().postValue(imageUrl);
            }

            public void onError(@Nullable Throwable error) throws IOException {
                // An empty string is posted for every error type; the toasts below follow only for
                // an HttpException.
                GameCollectionEditViewModel.this.getImageUrlLiveData().postValue("");
                if (error instanceof HttpException) {
                    retrofit2.Response<?> errorResponse = ((HttpException) error).response();
                    ErrorEntity errorEntity = null;
                    if (errorResponse != null) {
                        ResponseBody responseBody = errorResponse.errorBody();
                        if (responseBody != null) {
                            // Reading the error body can throw IOException, which onError declares
                            // and does not catch.
                            String errorBody = responseBody.string();
                            if (errorBody != null) {
                                try {
                                    // If Gson cannot parse the body, the trace is printed and
                                    // errorEntity stays null. This leads to the generic
                                    // upload-failure toast.
                                    errorEntity = GsonHelper.getGson().fromJson(errorBody, (new TypeToken<ErrorEntity>() {
                                    }).getType());
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                    }

                    // 403033 is the error code for an image rejected by review.
                    boolean isRejected = false;
                    if (errorEntity != null) {
                        Integer code = errorEntity.getCode();
                        if (code != null && code == 403033) {
                            isRejected = true;
                        }
                    }

                    // Only the 403033 code gets the violation message; every other code, or no
                    // parsed code, shows the generic failure message.
                    if (isRejected) {
                        ToastUtils.showToast("图片违规，请重新上传");
                    } else {
                        ToastUtils.showToast("图片上传失败");
                    }
                }
            }
        });
    }

    // Removes all stored drafts.
    private final class RefreshDraftsAction extends Lambda implements Function0 {
        /**
         * Arity 0 matches Function0, the no-argument task type passed to ThreadUtils.postTask.
         */
        RefreshDraftsAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            doInvoke();
            // Function0 must return a value, so Unit.INSTANCE stands in for "no result".
            return Unit.INSTANCE;
        }

        final void doInvoke() {
            // Every draft is loaded first because delete removes the entities it is given.
            List list = GameCollectionEditViewModel.this.draftDao.getAll();
            GameCollectionEditViewModel.this.draftDao.delete(list);
        }
    }

    // Replaces all stored drafts with the given one.
    private final class SaveDraftAction extends Lambda implements Function0 {
        private final GameCollectionDraft entity;

        SaveDraftAction(GameCollectionDraft entity) {
            super(0);
            this.entity = entity;
        }

        @Override
        public Object invoke() {
            doInvoke();
            return Unit.INSTANCE;
        }

        final void doInvoke() {
            // Deleting every existing row before inserting leaves exactly one stored draft, the
            // one loadDrafts will then post.
            List list = GameCollectionEditViewModel.this.draftDao.getAll();
            GameCollectionEditViewModel.this.draftDao.delete(list);
            // The insert comes after the delete; reversed, the new draft would be among the rows
            // removed.
            GameCollectionEditViewModel.this.draftDao.insert(entity);
        }
    }
}
