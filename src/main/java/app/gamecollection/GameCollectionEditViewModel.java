/*
 * Backs the screen that creates or edits a game collection: it loads a server copy or a local
 * draft, uploads a poster, keeps one draft in Room and submits the form. uploadPoster does nothing
 * until collectionId is set, and a successful upload updates both posterUrl and posterUrlData. A
 * submission runs checkLoginAndSubmit, then submitRequest, which strips the id from the request
 * map, then submitCollection, which creates or updates depending on that id. Progress goes out
 * through loadingState as dialog configs and the result through saveResultLiveData, and a
 * successful submit deletes every stored draft.
 */
package app.gamecollection;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import apiservice.ApiService2;

import app.analytics.LoginChecker;
import app.fragment.tabs.MessageDialogFragment;
import app.room.dao.GameCollectionDraftDao;
import core.ThreadUtils;
import app.tracking.ExtensionsKt;
import app.tracking.UploadImageUtils;
import app.utils.JsonUtils;
import app.utils.ToastUtils2;

import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.GameCollectionDraft;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.entity.TagInfoEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gamehelper.GameEntityFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import resource.Resource;

import retrofit2.HttpException;

public final class GameCollectionEditViewModel extends AndroidViewModel {
    public GameCollectionEditViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * API handle for the create, update, draft and digest requests.
     */
    public final ApiService2 api = RetrofitManager.getInstance().getApi();
    /**
     * Room DAO for the local draft; the posted tasks reach it through getDraftDao, and loadDraft
     * observes it.
     */
    public final GameCollectionDraftDao draftDao = AppDatabase.getDatabase().getGameCollectionDraftDao();

    @NotNull
    public String collectionId = "";

    @NotNull
    public String posterUrl = "";

    @Nullable
    public GamesCollectionEntity gamesCollection;

    @Nullable
    public ActivityLabelEntity activityLabel;

    @NotNull
    public ArrayList<TagInfoEntity> tags = new ArrayList<>();

    @NotNull
    public MutableLiveData<String> posterUrlData = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<GamesCollectionEntity> collectionLiveData = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<GameCollectionDraft> draftLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Resource<String>> saveResultLiveData = new MutableLiveData<>();

    @NotNull
    public final MediatorLiveData<MessageDialogFragment.MessageConfig> loadingState = new MediatorLiveData<>();

    @NotNull
    public final MediatorLiveData<MessageDialogFragment.MessageConfig> getLoadingState() {
        return loadingState;
    }

    @Nullable
    public final ActivityLabelEntity getActivityLabel() {
        return activityLabel;
    }

    public final void setActivityLabel(@Nullable ActivityLabelEntity activityLabel) {
        this.activityLabel = activityLabel;
    }

    @NotNull
    public final ArrayList<TagInfoEntity> getTags() {
        return tags;
    }

    public final void setTags(@NotNull ArrayList<TagInfoEntity> tags) {
        this.tags = tags;
    }

    @NotNull
    public final MutableLiveData<String> getPosterUrlData() {
        return posterUrlData;
    }

    public final void setPosterUrlData(@NotNull MutableLiveData<String> mutableLiveData) {
        posterUrlData = mutableLiveData;
    }

    public final void checkLoginAndSubmit(@NotNull Context context, @NotNull HashMap<String, Object> requestMap) {
        // The submission is handed to LoginChecker as the action to run once the login requirement
        // is met, so submitRequest runs only through that callback.
        LoginChecker.requireLoginWithoutCallback(context, "", () -> submitRequest(requestMap, this));
    }

    /**
     * An empty id selects create. requestMap should no longer hold the id, and submitRequest
     * removes it before calling this method.
     */
    public final void submitCollection(HashMap<String, Object> requestMap, String id) {
        // The dialog is shown before the request starts, and both callbacks hide it.
        loadingState.setValue(new MessageDialogFragment.MessageConfig("提交中...", true));
        RequestBody requestBody = com.gh.gamecenter.common.utils.ExtensionsKt.toRequestBody(requestMap);
        // An empty id creates a new collection, otherwise the existing one is updated
        (id.length() == 0 ? api.createGameList(requestBody) : api.updateGameList(requestBody, id))
                .compose(com.gh.gamecenter.common.utils.ExtensionsKt.observableToMain()).subscribe((Response<ResponseBody>)(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody response) {
                try {
                    super.onResponse(response);
                    String responseBody = null;
                    if (response != null) {
                        // string() reads the whole body and can throw IOException, hence the
                        // surrounding try.
                        responseBody = response.string();
                    }
                    String newId = "";
                    if (responseBody != null && responseBody.length() != 0) {
                        // optString returns "" when "_id" is absent, so a response without an id
                        // still reports success with an empty id; for example, the body
                        // {"_id":"abc"} gives success("abc").
                        newId = new JSONObject(responseBody).optString("_id");
                    }

                    saveResultLiveData.setValue(Resource.success(newId));
                    loadingState.setValue(new MessageDialogFragment.MessageConfig("", false));
                    // After a successful submit every stored draft is deleted, so a later
                    // loadDraft finds nothing.
                    refreshDrafts();
                } catch (Throwable throwable) {
                    // Reading the body and parsing the JSON throw checked exceptions; pass them on unchecked
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                // The error resource carries the HttpException, which may be null, for the
                // observer to report.
                saveResultLiveData.setValue(Resource.error(exception));
                loadingState.setValue(new MessageDialogFragment.MessageConfig("", false));
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }));
    }

    public final void uploadPoster() {
        if (collectionId.length() == 0) {
            return;
        }
        // The image is sent without compression as a game-list poster, with collectionId passed as
        // the upload's second argument.
        UploadImageUtils.INSTANCE.uploadImageWithoutCompression(UploadImageUtils.UploadType.game_list_poster, collectionId, (UploadImageUtils.SingleUploadListener)(new UploadImageUtils.SingleUploadListener() {
            @Override
            public void onProgress(long percent, long progress) {
            }

            @Override
            public void onSuccess(@NotNull String imageUrl) {
                setPosterUrl(imageUrl);
                getPosterUrlData().setValue(imageUrl);
            }

            @Override
            public void onError(@Nullable Throwable error) throws IOException {
                // Every failure first publishes an empty URL, and only HttpException failures go
                // on to show a toast.
                getPosterUrlData().setValue("");
                if (error instanceof HttpException) {
                    ErrorEntity errorEntity = null;
                    ResponseBody errorBody = null;
                    retrofit2.Response<?> response = ((HttpException)error).response();
                    if (response != null) {
                        errorBody = response.errorBody();
                    }
                    if (errorBody != null) {
                        // string() consumes the error body and can throw IOException, which
                        // onError declares.
                        String errorString = errorBody.string();
                        if (errorString != null) {
                            try {
                                Gson gson = JsonUtils.getGson();
                                // A parse error is printed and leaves errorEntity null, which
                                // leads to the generic failure toast.
                                errorEntity = (ErrorEntity)gson.fromJson(errorString, new ErrorEntityType().getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    boolean isViolation = false;
                    if (errorEntity != null) {
                        Integer code = errorEntity.getCode();
                        // Error code 403033 selects the violation toast; any other code, a missing
                        // code or an unparsed body shows the generic toast.
                        if (code != null && code.intValue() == 403033) {
                            isViolation = true;
                        }
                    }
                    if (isViolation) {
                        ToastUtils2.showToast("图片违规，请重新上传");
                    } else {
                        ToastUtils2.showToast("图片上传失败");
                    }
                }
            }
        }));
    }

    public final void saveDraft(@NotNull GameCollectionDraft draftEntity) {
        // Deletes every stored draft and then inserts the new one within a single posted task, so
        // after it runs the new draft is the only row this code leaves in the table.
        ThreadUtils.postTask$default(false, false, (Function0<Unit>)(() -> {
            List<GameCollectionDraft> drafts = getDraftDao(this).getAll();
            getDraftDao(this).delete(drafts);
            getDraftDao(this).insert(draftEntity);
            return Unit.INSTANCE;
        }), 3, null);
    }

    public final void refreshDrafts() {
        // Does the same deletion as saveDraft without inserting, which leaves the draft table
        // empty.
        ThreadUtils.postTask$default(false, false, (Function0<Unit>)(() -> {
            List<GameCollectionDraft> oldDrafts = getDraftDao(this).getAll();
            getDraftDao(this).delete(oldDrafts);
            return Unit.INSTANCE;
        }), 3, null);
    }

    @NotNull
    public final MutableLiveData<GamesCollectionEntity> getCollectionLiveData() {
        return collectionLiveData;
    }

    public final void setCollectionLiveData(@NotNull MutableLiveData<GamesCollectionEntity> mutableLiveData) {
        collectionLiveData = mutableLiveData;
    }

    @SuppressLint("CheckResult")
    public final void loadDraft() {
        // toMainThreadTransformer delivers each emission of observeAll to onSuccess on the main
        // thread.
        draftDao.observeAll().compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<List<GameCollectionDraft>>() {
            @Override
            public void onSuccess(@NotNull List<GameCollectionDraft> entities) {
                if (!entities.isEmpty()) {
                    // Only the first draft is used, and saveDraft keeps the table to one row; an
                    // empty list leaves draftLiveData unchanged.
                    GameCollectionDraft draft = entities.get(0);
                    draftLiveData.setValue(draft);
                }
            }
        });
    }

    @NotNull
    public final MutableLiveData<GameCollectionDraft> getDraftLiveData() {
        return draftLiveData;
    }

    public final void setDraftLiveData(@NotNull MutableLiveData<GameCollectionDraft> mutableLiveData) {
        draftLiveData = mutableLiveData;
    }

    public final void loadCollection(@NotNull String gameCollectionId) {
        // An empty id means there is no server collection to load, so no loading dialog is shown.
        if (gameCollectionId.length() == 0) {
            return;
        }
        loadingState.setValue(new MessageDialogFragment.MessageConfig("加载中...", true));
        api.getGameListDraft(gameCollectionId).compose(com.gh.gamecenter.common.utils.ExtensionsKt.observableToMain())
            .subscribe(new Response<GamesCollectionEntity>() {
                @Override
                public void onResponse(@Nullable GamesCollectionEntity collection) {
                    super.onResponse(collection);
                    // A non-null collection is published and the loading dialog is hidden.
                    if (collection != null) {
                        collectionLiveData.setValue(collection);
                        loadingState.setValue(new MessageDialogFragment.MessageConfig("", false));
                    }
                }

                @Override
                public void onFailure(@Nullable HttpException exception) {
                    super.onFailure(exception);
                    loadingState.setValue(new MessageDialogFragment.MessageConfig("", false));
                }
            });
    }

    @Nullable
    public final GamesCollectionEntity getGamesCollection() {
        return gamesCollection;
    }

    public final void setGamesCollection(@Nullable GamesCollectionEntity gamesCollectionEntity) {
        gamesCollection = gamesCollectionEntity;
    }

    public final void fetchGameDigest(@NotNull String gameId, @NotNull Function1<? super GameEntity, Unit> callback) {
        // The response is passed through GameEntityFilter.filterEntityFunc on the io scheduler,
        // before it reaches the callback on the main thread.
        api.getGameDigest(gameId).map(GameEntityFilter.filterEntityFunc)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Response<GameEntity>() {
                @Override
                public void onResponse(@Nullable GameEntity entity) {
                    // A null entity invokes no callback, while an HTTP failure invokes it with
                    // null, so the callback must accept null.
                    if (entity != null) {
                        callback.invoke(entity);
                    }
                }

                @Override
                public void onFailure(@Nullable HttpException exception) {
                    callback.invoke(null);
                }
            });
    }

    @NotNull
    public final String getCollectionId() {
        return collectionId;
    }

    public final void setCollectionId(@NotNull String collectionId) {
        this.collectionId = collectionId;
    }

    @NotNull
    public final String getPosterUrl() {
        return posterUrl;
    }

    public final void setPosterUrl(@NotNull String posterUrl) {
        this.posterUrl = posterUrl;
    }

    /**
     * Static accessor the draft lambdas use to reach draftDao.
     */
    public static final GameCollectionDraftDao getDraftDao(GameCollectionEditViewModel this$0) {
        return this$0.draftDao;
    }

    @NotNull
    public final MutableLiveData<Resource<String>> getSaveResultLiveData() {
        return saveResultLiveData;
    }

    /**
     * Captures ErrorEntity as a Gson Type, so error bodies parse into that class.
     */
    private final class ErrorEntityType extends TypeToken<ErrorEntity> {
    }

    public static final void submitRequest(HashMap<String, Object> requestMap, final GameCollectionEditViewModel this$0) {
        String collectionId;
        // For example, {"id": 42, ...} yields "42" through toString, while a missing or null id
        // yields "", which later selects create.
        Object data = requestMap.get("id");
        if (data != null) {
            collectionId = data.toString();
        }else {
            collectionId = "";
        }

        // The id is removed so it is passed separately to updateGameList instead of inside the
        // body; note that this changes the caller's map.
        requestMap.remove("id");
        this$0.submitCollection(requestMap, collectionId);
    }
}
