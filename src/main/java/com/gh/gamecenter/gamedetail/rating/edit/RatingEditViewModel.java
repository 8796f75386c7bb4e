/*
 * Backs a game rating editor for one game id: it loads the device alias, the suggested comment
 * tags and any saved draft, posts a new comment or updates an existing one, and saves or deletes
 * the server-side draft. Each request runs through the shared API client, and its outcome is
 * pushed into a LiveData field that the screen observes, so callers fire a method and react to the
 * matching LiveData. The loading dialog state is posted as a shown/hidden pair around draft
 * loading and comment submission. A successful submission also triggers deleteDraft, so a posted
 * comment clears its draft.
 */
package com.gh.gamecenter.gamedetail.rating.edit;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.fragment.tabs.MessageDialogFragment;
import app.tracking.ExtensionsKt;

import apiservice.ApiService2;

import kotlin.collections.MapsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.EmptyResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.RatingDraftEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import resource.Resource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import kotlin.TuplesKt;
import kotlin.Pair;

public final class RatingEditViewModel extends AndroidViewModel {
    /**
     * Taken from RetrofitManager once in the constructor, and every request below goes through
     * this single instance.
     */
    public final ApiService2 api;
    /**
     * Scopes every draft and comment call, so one ViewModel instance only ever edits this one
     * game.
     */
    public final String gameId;

    /**
     * Replacing the object detaches any observers on the old instance, because fetchAlias reads
     * the field only when its response arrives and posts to whatever object is there then.
     */
    public final void setAliasLiveData(@NotNull MutableLiveData<String> liveData) {
        this.aliasLiveData = liveData;
    }

    @NotNull
    public MutableLiveData<String> aliasLiveData;

    public final void setTagsLiveData(@NotNull MutableLiveData<List<String>> liveData) {
        this.tagsLiveData = liveData;
    }

    @NotNull
    public MutableLiveData<List<String>> tagsLiveData;

    /**
     * On success it holds the new comment's id and type, or a pair of empty strings after an edit;
     * on failure it holds the HttpException, or null for any other exception.
     */
    @NotNull
    public final MediatorLiveData<Resource<Pair<String, String>>> commentResultLiveData;

    @NotNull
    public final MediatorLiveData<RatingDraftEntity> draftLiveData;

    /**
     * Pairs the requested save type with the very draft object that was sent, so the observer
     * knows which action the save completed.
     */
    @NotNull
    public final MediatorLiveData<Pair<RatingEditActivity.SaveType, RatingDraftEntity>> saveResultLiveData;

    /**
     * Every config posted here carries a message and a flag: true when a request starts and false
     * once its callback runs.
     */
    @NotNull
    public final MediatorLiveData<MessageDialogFragment.MessageConfig> loadingLiveData;

    @SuppressLint({"CheckResult"})
    public final void deleteDraft() {
        // Fire-and-forget: the result goes to an EmptyResponse subscriber and nothing is posted to
        // any LiveData.
        this.api.deleteGameDraft(this.gameId).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new EmptyResponse());
    }

    /**
     * Needed because the ViewModel takes a game id in its constructor, which the default
     * no-argument factory cannot supply.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;

        @NotNull
        public final String gameId;

        public ViewModelFactory(@NotNull Application mApplication, @NotNull String mGameId) {
            this.application = mApplication;
            this.gameId = mGameId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // Unchecked cast: this returns a RatingEditViewModel whatever class is requested, so
            // the factory must only be used for this type.
            return (T) new RatingEditViewModel(this.application, this.gameId);
        }
    }

    @NotNull
    public final MutableLiveData<String> getAliasLiveData() {
        return this.aliasLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void fetchAlias() {
        // Sends the device model string. The body is parsed as JSON, and getString throws when
        // "alias" is absent, so in that case no alias is posted.
        this.api.getDeviceAlias(Build.MODEL).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) throws IOException, JSONException {
                JSONObject jsonObject = new JSONObject(data.string());
                String alias = jsonObject.getString("alias");
                getAliasLiveData().postValue(alias);
            }
        });
    }

    @NotNull
    public final MutableLiveData<List<String>> getTagsLiveData() {
        return this.tagsLiveData;
    }

    public final void fetchTags() {
        this.api.getCommentGuideTags().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response() {
            // A null list is replaced with an empty one, so observers of the tags always get a
            // non-null list.
            public void onResponse(@Nullable List<String> list) {
                super.onResponse(list);
                if (list != null) {
                    getTagsLiveData().postValue(list);
                } else {
                    getTagsLiveData().postValue(new ArrayList());
                }
            }

            @Override
            public void onResponse(Object obj) {
                onResponse((List) obj);
            }
        });
    }

    @NotNull
    public final MediatorLiveData<Resource<Pair<String, String>>> getCommentResultLiveData() {
        return this.commentResultLiveData;
    }

    @NotNull
    public final MediatorLiveData<Pair<RatingEditActivity.SaveType, RatingDraftEntity>> getSaveResultLiveData() {
        return this.saveResultLiveData;
    }

    @NotNull
    public final MediatorLiveData<MessageDialogFragment.MessageConfig> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void loadDraft() {
        MediatorLiveData<MessageDialogFragment.MessageConfig> loading = this.loadingLiveData;
        // Shows the loading dialog before the request, and both callbacks below hide it again, so
        // a request is never left with the dialog up.
        loading.postValue(new MessageDialogFragment.MessageConfig("加载中...", true));
        this.api.getGameDraft(this.gameId).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<RatingDraftEntity>() {
            @Override
            public void onSuccess(@NotNull RatingDraftEntity data) {
                getDraftLiveData().postValue(data);
                getLoadingLiveData().postValue(new MessageDialogFragment.MessageConfig("加载中...", false));
            }

            @Override
            public void onFailure(@NotNull Exception exception) {
                // A null draft means no draft could be loaded, so draft observers must treat null
                // as "start empty".
                getDraftLiveData().postValue(null);
                getLoadingLiveData().postValue(new MessageDialogFragment.MessageConfig("加载中...", false));
            }
        });
    }

    @NotNull
    public final MediatorLiveData<RatingDraftEntity> getDraftLiveData() {
        return this.draftLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void submitComment(@NotNull final String commentId, @NotNull RequestBody body) {
        MediatorLiveData<MessageDialogFragment.MessageConfig> loading = this.loadingLiveData;
        loading.postValue(new MessageDialogFragment.MessageConfig("提交中...", true));
        // A non-empty comment id means an existing comment is being edited
        boolean isEdit = true;
        // For example, "" makes isEdit false and routes to postGameComment, while "42" routes to
        // updateGameComment with that id.
        if (commentId.length() <= 0) {
            isEdit = false;
        }
        (isEdit ? this.api.updateGameComment(this.gameId, commentId, body) : this.api.postGameComment(this.gameId, body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) throws IOException, JSONException {
                MediatorLiveData loadingData = getLoadingLiveData();
                loadingData.postValue(new MessageDialogFragment.MessageConfig("提交中...", false));
                // Checks the captured commentId again rather than isEdit; because commentId is
                // final, both give the same answer.
                if (commentId.length() > 0) {
                    MediatorLiveData commentResult = getCommentResultLiveData();
                    // An edit only reports success, and its response body is not read.
                    commentResult.postValue(Resource.success(new Pair("", "")));
                }
                else {
                    MediatorLiveData commentResult = getCommentResultLiveData();
                    JSONObject jsonObject = new JSONObject(data.string());
                    // optString yields an empty string when a key is missing, so the pair never
                    // holds null values.
                    String id = jsonObject.optString("_id");
                    String type = jsonObject.optString("type");
                    commentResult.postValue(Resource.success(new Pair(id, type)));
                }
                // The draft is deleted only after a successful submit; on failure it stays on the
                // server for the next attempt.
                RatingEditViewModel.this.deleteDraft();
            }

            @Override
            public void onFailure(@NotNull Exception exception) {
                getLoadingLiveData().postValue(new MessageDialogFragment.MessageConfig("提交中...", false));
                // Only HTTP errors carry the exception. An I/O or parse failure posts an error
                // whose exception is null.
                getCommentResultLiveData().postValue(Resource.error(exception instanceof HttpException ? (HttpException) exception : null));
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void saveDraft(@NotNull final RatingEditActivity.SaveType saveType, @NotNull final RatingDraftEntity draft) {
        // Only star, show_device and content go into the JSON body. No onFailure override is given
        // here, so saveResultLiveData is posted only when the save succeeds.
        this.api.saveGameDraft(this.gameId, ExtensionsKt.toJsonBody(MapsKt.mutableMapOf(TuplesKt.to("star", draft.getStar()), TuplesKt.to("show_device", draft.getShowDevice()), TuplesKt.to("content", draft.getContent())))).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                getSaveResultLiveData().postValue(new Pair(saveType, draft));
            }
        });
    }

    /**
     * Every LiveData is created before any fetch can run, so the getters never return null.
     */
    public RatingEditViewModel(@NotNull Application application, @NotNull String mGameId) {
        super(application);
        this.aliasLiveData = new MutableLiveData<>();
        this.tagsLiveData = new MutableLiveData<>();
        this.commentResultLiveData = new MediatorLiveData<>();
        this.draftLiveData = new MediatorLiveData<>();
        this.saveResultLiveData = new MediatorLiveData<>();
        this.loadingLiveData = new MediatorLiveData<>();
        this.gameId = mGameId;
        this.api = RetrofitManager.getInstance().getApi();
    }
}
