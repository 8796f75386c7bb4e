/*
 * Backs a video upload and edit screen. Construction starts the tag requests that fill allTags and
 * popularTags. uploadPosterAndVideo uploads the cover image and then hands off to uploadVideo,
 * which picks exactly one of three requests: updateVideo when video is set, submitVideo for a
 * draft, and createVideo otherwise. The fields video and draft must be set through their setters
 * before an upload, because they decide the path and the endpoint. Every request subscribes on the
 * io scheduler, observes on the main thread, and reports through LiveData: loadingState for the
 * waiting dialog, uploadResult or saveResult for outcomes, and responseText and switchStatus for
 * the standalone queries.
 */
package com.gh.gamecenter.video.upload.view;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.retrofit.ApiService;

import b50.r1_2;

import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.entity.VideoEntity;
import com.gh.gamecenter.entity.VideoTagEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import error.ErrorDialogs;

import java.io.File;
import java.io.IOException;
import java.util.List;

import json.GsonHelper;

import retrofit2.HttpException;
import io.reactivex.Single;
import org.json.JSONObject;

import resource.Resource;

import toast.ToastUtils;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import app.tracking.UploadImageUtils;

import user.UserManager;

@r1_2("SMAP\nUploadVideoViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UploadVideoViewModel.kt\ncom/gh/gamecenter/video/upload/view/UploadVideoViewModel\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,285:1\n460#2:286\n582#2,7:287\n*S KotlinDebug\n*F\n+ 1 UploadVideoViewModel.kt\ncom/gh/gamecenter/video/upload/view/UploadVideoViewModel\n*L\n192#1:286\n199#1:287,7\n*E\n")
public final class UploadVideoViewModel extends AndroidViewModel {
    /**
     * Fetched once from the RetrofitManager singleton, and every request in this class goes
     * through it.
     */
    public final ApiService api;
    @Nullable
    public SimpleGameEntity game;
    @Nullable
    public PrivoRioEntity draft;
    @Nullable
    public VideoEntity video;

    /**
     * Filled only by loadAllTags; if that request fails, it keeps no value, because onFailure only
     * calls the base handler.
     */
    @NotNull
    public final MutableLiveData<List<VideoTagEntity>> allTags;

    @NotNull
    public final MutableLiveData<List<VideoTagEntity>> popularTags;

    /**
     * Each request posts a Params with a message and true when it starts, and one with empty text
     * and false on each completion path.
     */
    @NotNull
    public final MediatorLiveData<WaitingDialogFragment.Params> loadingState;

    /**
     * On success it holds a MyVideoEntity built on the client with status "pending", not one
     * parsed from the server.
     */
    @NotNull
    public final MediatorLiveData<Resource<MyVideoEntity>> uploadResult;

    /**
     * Used only by the draft path; success carries an empty string and error carries null.
     */
    @NotNull
    public final MediatorLiveData<Resource<String>> saveResult;

    /**
     * Holds the raw body text from requestVideo, the error body text on failure, or "" when there
     * is no body.
     */
    @NotNull
    public final MutableLiveData<String> responseText;

    /**
     * True only when the server's status field is exactly "on".
     */
    @NotNull
    public final MutableLiveData<Boolean> switchStatus;

    public UploadVideoViewModel(@NotNull Application application) {
        super(application);
        this.api = RetrofitManager.getInstance().getApi();
        this.allTags = new MutableLiveData<>();
        this.popularTags = new MutableLiveData<>();
        this.loadingState = new MediatorLiveData<>();
        this.uploadResult = new MediatorLiveData<>();
        this.saveResult = new MediatorLiveData<>();
        this.responseText = new MutableLiveData<>();
        this.switchStatus = new MutableLiveData<>();
        // Both tag requests start at construction, so observers that attach later still receive
        // the latest posted list.
        loadAllTags();
        loadPopularTags();
    }

    @NotNull
    public final MediatorLiveData<Resource<String>> getSaveResult() {
        return this.saveResult;
    }

    /**
     * Publishes the raw body string rather than a parsed entity, leaving parsing to whoever
     * observes responseText.
     */
    public final void requestVideo(@NotNull String id) {
        this.api.getVideoInfo(UserManager.getInstance().getToken(), id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                try {
                    // string() reads and consumes the body; a null body becomes "" on the next
                    // line.
                    String body = responseBody != null ? responseBody.string() : null;
                    UploadVideoViewModel.this.getResponseText().postValue(body != null ? body : "");
                } catch (Throwable throwable) {
                    // An IOException from reading the body is rethrown unchecked. The throw form
                    // satisfies the compiler because sneakyThrow never returns.
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                try {
                    Application application = UploadVideoViewModel.this.getApplication();
                    retrofit2.Response<?> response;
                    ResponseBody errorBody;
                    String errorMessage = null;
                    // errorMessage stays null if the exception, its response or its error body is
                    // missing.
                    if (httpException != null && (response = httpException.response()) != null
                            && (errorBody = response.errorBody()) != null) {
                        errorMessage = errorBody.string();
                    }
                    // The error goes to the shared dialog handler before responseText is posted,
                    // so observers receive "" when there was no error body.
                    ErrorDialogs.handleError(application, errorMessage, false, null, null, null, null, null, null, 508, null);
                    MutableLiveData<String> mutableLiveData = UploadVideoViewModel.this.getResponseText();
                    mutableLiveData.postValue(errorMessage != null ? errorMessage : "");
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }
        });
    }

    @NotNull
    public final MutableLiveData<Boolean> getSwitchStatus() {
        return this.switchStatus;
    }

    @SuppressLint({"CheckResult"})
    public final void fetchSwitchStatus() {
        this.api.getVideoSwitchStatus().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<com.google.gson.m_2>() {
            @Override
            public void onSuccess(@NotNull com.google.gson.m_2 data) {
                // The comparison below is case-sensitive, so "ON" or "off" both give false.
                String status = data.C("status").r();
                UploadVideoViewModel.this.getSwitchStatus().postValue("on".equals(status));
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                // A failed request turns the switch off instead of leaving its previous value.
                UploadVideoViewModel.this.getSwitchStatus().postValue(false);
            }
        });
    }

    @NotNull
    public final MutableLiveData<List<VideoTagEntity>> getPopularTags() {
        return this.popularTags;
    }

    @NotNull
    public final MutableLiveData<String> getResponseText() {
        return this.responseText;
    }

    @Nullable
    public final SimpleGameEntity getGame() {
        return this.game;
    }

    @NotNull
    public final MediatorLiveData<Resource<MyVideoEntity>> getUploadResult() {
        return this.uploadResult;
    }

    @NotNull
    public final MediatorLiveData<WaitingDialogFragment.Params> getLoadingState() {
        return this.loadingState;
    }

    @NotNull
    public final MutableLiveData<List<VideoTagEntity>> getAllTags() {
        return this.allTags;
    }

    @SuppressLint({"CheckResult"})
    public final void loadPopularTags() {
        this.api.getPopularVideoTags().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<List<VideoTagEntity>>() {
            @Override
            public void onSuccess(@NotNull List<VideoTagEntity> data) {
                UploadVideoViewModel.this.getPopularTags().postValue(data);
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                // Only the base handler runs, so popularTags keeps whatever it held before.
                super.onFailure(exception);
            }
        });
    }

    @Nullable
    public final PrivoRioEntity getDraft() {
        return this.draft;
    }

    @Nullable
    public final VideoEntity getVideo() {
        return this.video;
    }

    @SuppressLint({"CheckResult"})
    public final void loadAllTags() {
        this.api.getVideoTags().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<List<VideoTagEntity>>() {
            @Override
            public void onSuccess(@NotNull List<VideoTagEntity> data) {
                UploadVideoViewModel.this.getAllTags().postValue(data);
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
            }
        });
    }

    /**
     * Edits an existing video; the result is reported through uploadResult in the same form as
     * createVideo.
     */
    public final void updateVideo(final JSONObject jsonObject, final String videoId) {
        this.loadingState.postValue(new WaitingDialogFragment.Params("提交中...", true));
        RequestBody.Companion bodyFactory = RequestBody.Companion;
        String json = jsonObject.toString();
        this.api.updateVideo(bodyFactory.create(json, MediaType.Companion.get("application/json")), videoId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                try {
                    UploadVideoViewModel.this.getLoadingState().postValue(new WaitingDialogFragment.Params("", false));
                    // Poster, url and length come from the JSON that was sent. A missing key
                    // throws after loading has already been closed, and then uploadResult is never
                    // posted.
                    String poster = jsonObject.getString("poster");
                    String url = jsonObject.getString("url");
                    long length = jsonObject.getLong("length");
                    // The entity uses the id passed by the caller, because the update response
                    // body is not read.
                    UploadVideoViewModel.this.getUploadResult().postValue(Resource.success(new MyVideoEntity(videoId, poster, url, 0, length, "pending", null, 0, null, null, null, 0L, 0, 8136, null)));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                UploadVideoViewModel.this.getLoadingState().postValue(new WaitingDialogFragment.Params("", false));
                // The error carries the HttpException so observers can inspect the status code.
                UploadVideoViewModel.this.getUploadResult().postValue(Resource.error(httpException));
            }
        });
    }

    // Bit 8 of the mask selects the default (false) for the watermark flag
    public static void uploadVideoDefault(UploadVideoViewModel viewModel, boolean isDraft, VideoEntity videoEntity, String localPath, boolean watermark, int mask, Object marker) {
        if ((mask & 8) != 0) {
            watermark = false;
        }
        viewModel.uploadVideo(isDraft, videoEntity, localPath, watermark);
    }

    /**
     * The checks run in this order: video set, then isDraft, then create. For example, editing a
     * video with isDraft true still sends an update.
     */
    public final void uploadVideo(boolean isDraft, @NotNull VideoEntity videoEntity, @Nullable String localPath, boolean watermark) {
        try {
            if (this.video != null) {
                // updateVideo later reads poster, url and length from this JSON, so the serialized
                // entity must contain them.
                updateVideo(new JSONObject(GsonHelper.toJson(videoEntity)), videoEntity.getId());
            } else if (isDraft) {
                // The draft keeps the local file path; org.json's put with a null value removes
                // the key, so a null localPath sends no local_path.
                String json = new JSONObject(GsonHelper.toJson(videoEntity)).put("local_path", localPath).toString();
                submitVideo(RequestBody.Companion.create(json, MediaType.Companion.get("application/json")));
            } else {
                // Both stay 0 when metadata cannot be read, so an unreadable file is sent with
                // width 0 and height 0.
                int height = 0;
                int width = 0;
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    // A null localPath makes new File throw, which the catch below swallows and
                    // leaves both sizes at 0.
                    mediaMetadataRetriever.setDataSource(getApplication(), Uri.fromFile(new File(localPath)));
                    // 18 and 19 are the video width and height keys
                    Integer widthValue = Integer.valueOf(mediaMetadataRetriever.extractMetadata(18));
                    // If the width parses but the height value is null or not a number, width
                    // keeps its value and height stays 0.
                    width = widthValue.intValue();
                    Integer heightValue = Integer.valueOf(mediaMetadataRetriever.extractMetadata(19));
                    height = heightValue.intValue();
                } catch (Throwable ignored) {
                } finally {
                    try {
                        // The release call runs in finally, so the retriever is freed even when
                        // reading fails; errors from release are ignored.
                        mediaMetadataRetriever.release();
                    } catch (Throwable ignored) {
                    }
                }
                JSONObject jsonObject = new JSONObject(GsonHelper.toJson(videoEntity));
                // Watermark and the measured size are added only for a new video, not for drafts
                // or updates.
                jsonObject.put("watermark", watermark);
                jsonObject.put("height", height);
                jsonObject.put("width", width);
                createVideo(jsonObject);
            }
        } catch (Throwable throwable) {
            // A JSONException from building the payload is rethrown unchecked to the caller.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressLint({"CheckResult"})
    public final void submitVideo(RequestBody body) {
        this.loadingState.postValue(new WaitingDialogFragment.Params("提交中...", true));
        // An existing draft is updated by its id; otherwise a new one is posted. Both calls send
        // the current user token.
        Single<ResponseBody> request = this.draft != null ? this.api.updatePrivoRio(UserManager.getInstance().getToken(), body, this.draft.getId()) : this.api.postPrivoRio(UserManager.getInstance().getToken(), body);
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                UploadVideoViewModel.this.getLoadingState().postValue(new WaitingDialogFragment.Params("", false));
                // The response body is ignored; success only signals that the save completed.
                UploadVideoViewModel.this.getSaveResult().postValue(Resource.success(""));
            }

            @Override
            public void onFailure(@NotNull Exception exception) {
                UploadVideoViewModel.this.getLoadingState().postValue(new WaitingDialogFragment.Params("", false));
                // The exception is dropped, so observers cannot tell failures apart.
                UploadVideoViewModel.this.getSaveResult().postValue(Resource.error(null));
            }
        });
    }

    public final void createVideo(final JSONObject jsonObject) {
        this.loadingState.postValue(new WaitingDialogFragment.Params("提交中...", true));
        RequestBody.Companion bodyFactory = RequestBody.Companion;
        String json = jsonObject.toString();
        this.api.postVideo(bodyFactory.create(json, MediaType.Companion.get("application/json"))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                // Loading is closed before parsing, so the dialog also closes when parsing fails.
                UploadVideoViewModel.this.getLoadingState().postValue(new WaitingDialogFragment.Params("", false));
                try {
                    // On creation the new id is taken from the response field "_id". Poster, url
                    // and length come from the JSON that was sent. If parsing throws, the error is
                    // caught and uploadResult gets an error with no cause attached.
                    JSONObject responseJson = new JSONObject(String.valueOf(responseBody != null ? responseBody.string() : null));
                    String id = responseJson.getString("_id");
                    String poster = jsonObject.getString("poster");
                    String url = jsonObject.getString("url");
                    long length = jsonObject.getLong("length");
                    UploadVideoViewModel.this.getUploadResult().postValue(Resource.success(new MyVideoEntity(id, poster, url, 0, length, "pending", null, 0, null, null, null, 0L, 0, 8136, null)));
                } catch (Throwable ignored) {
                    UploadVideoViewModel.this.getUploadResult().postValue(Resource.error(null));
                }
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                UploadVideoViewModel.this.getLoadingState().postValue(new WaitingDialogFragment.Params("", false));
                // A failed HTTP call carries its exception, unlike a parse failure, which posts
                // null.
                UploadVideoViewModel.this.getUploadResult().postValue(Resource.error(httpException));
            }
        });
    }

    // Bit 16 of the mask selects the default (false) for the watermark flag
    public static void uploadPosterAndVideoDefault(UploadVideoViewModel viewModel, boolean isDraft, VideoEntity videoEntity, String localPath, String videoPoster, boolean watermark, int mask, Object marker) {
        if ((mask & 16) != 0) {
            watermark = false;
        }
        viewModel.uploadPosterAndVideo(isDraft, videoEntity, localPath, videoPoster, watermark);
    }

    public final void uploadPosterAndVideo(boolean isDraft, @NotNull VideoEntity content, @Nullable String localPath, @NotNull String videoPoster, boolean watermark) {
        // When the poster upload succeeds, this dialog stays up through the hand-off. Each request
        // path then posts its own closing Params, and updateVideo, submitVideo and createVideo
        // post an opening one first.
        this.loadingState.postValue(new WaitingDialogFragment.Params("上传视频封面中...", true));
        final Application application = getApplication();
        UploadImageUtils.INSTANCE.uploadImage(UploadImageUtils.UploadType.poster, videoPoster, true, new UploadImageUtils.OnUploadListener() {
            @Override
            public void onProgress(long progress, long total) {
            }

            @Override
            public void onError(@Nullable Throwable error) {
                UploadVideoViewModel.this.getLoadingState().postValue(new WaitingDialogFragment.Params("", false));
                // A 403 HttpException shows one message; any other error, or a null error, shows
                // the other.
                if (error == null || !(error instanceof HttpException) || ((HttpException) error).code() != 403) {
                    ToastUtils.showToast(application, "保存失败，请检查网络正常后再重试");
                } else {
                    ToastUtils.showToast(UploadVideoViewModel.this.getApplication(), "图片违规，请重新编辑");
                }
            }

            @Override
            public void onSuccess(@NotNull String imageUrl) {
                // This changes the caller's entity, so the JSON built by uploadVideo carries the
                // uploaded image URL.
                content.setPoster(imageUrl);
                uploadVideo(isDraft, content, localPath, watermark);
            }
        });
    }

    public final void setGame(@Nullable SimpleGameEntity simpleGameEntity) {
        this.game = simpleGameEntity;
    }

    public final void setDraft(@Nullable PrivoRioEntity privoRioEntity) {
        this.draft = privoRioEntity;
    }

    /**
     * Set this before uploading to send an update; leave it null to create or save a draft.
     */
    public final void setVideo(@Nullable VideoEntity videoEntity) {
        this.video = videoEntity;
    }

    // Rethrows checked exceptions from callbacks that cannot declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
