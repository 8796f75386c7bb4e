/*
 * A ViewModel that saves a video entity to the server and reports progress and results through
 * LiveData. prepareAndUpload picks one of three routes: an edit of an existing video when video is
 * set, a draft save when local is true, or otherwise a new video whose width and height are read
 * from the local file. uploadCover comes first when a new poster image is needed; its
 * ImageUploadCallback calls prepareAndUpload once the image URL is known. Each submit method shows
 * the loading dialog before its request and hides it on both outcomes. All requests run on the io
 * scheduler and deliver on the main thread.
 */
package app.video.upload;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import account.UserSession;

import apiservice.ApiService2;

import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.entity.VideoEntity;
import com.gh.gamecenter.entity.VideoTagEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import com.google.gson.JsonObject;

import app.fragment.tabs.MessageDialogFragment;

import app.analytics.ErrorHelper;

import app.utils.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import resource.Resource;

import retrofit2.HttpException;

import app.tracking.UploadImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadVideoViewModel extends AndroidViewModel {

    /**
     * Taken once from the RetrofitManager singleton in the constructor; every request in this
     * class goes through it.
     */
    @NotNull
    public final ApiService2 api;

    @NotNull
    public final MutableLiveData<List<VideoTagEntity>> tags;

    @NotNull
    public final MutableLiveData<List<VideoTagEntity>> recommendedTags;

    /**
     * A config with text and true shows the dialog; an empty text with false hides it.
     */
    @NotNull
    public final MediatorLiveData<MessageDialogFragment.MessageConfig> loading;

    /**
     * Written by submitVideo and submitVideoInfo. A success holds a MyVideoEntity built locally
     * with status "pending", not one parsed from the server.
     */
    @NotNull
    public final MediatorLiveData<Resource<MyVideoEntity>> uploadResult;

    /**
     * Written only by submitDraft. A success carries an empty string and an error carries no
     * cause.
     */
    @NotNull
    public final MediatorLiveData<Resource<String>> saveResult;

    /**
     * Written only by deleteVideo, with the response or error body text, or an empty string when
     * there is none.
     */
    @NotNull
    public final MutableLiveData<String> message;

    @Nullable
    public SimpleGameEntity game;

    /**
     * When non-null, submitDraft updates this draft by its id instead of creating a new one.
     */
    @Nullable
    public PrivoRioEntity draft;

    /**
     * When non-null, prepareAndUpload treats every save as an edit of an existing video, whatever
     * the local flag says.
     */
    @Nullable
    public VideoEntity video;

    /**
     * Filled only by loadSwitchStatus, which the constructor does not call.
     */
    @NotNull
    public final MutableLiveData<Boolean> switchEnabled;

    /**
     * Every LiveData field is assigned before the two tag loads start, because their callbacks
     * post into those fields.
     */
    public UploadVideoViewModel(@NotNull Application application) {
        super(application);
        this.api = RetrofitManager.getInstance().getApi();
        this.tags = new MutableLiveData<>();
        this.recommendedTags = new MutableLiveData<>();
        this.loading = new MediatorLiveData<>();
        this.uploadResult = new MediatorLiveData<>();
        this.saveResult = new MediatorLiveData<>();
        this.message = new MutableLiveData<>();
        this.switchEnabled = new MutableLiveData<>();
        loadTags();
        loadRecommendedTags();
    }

    @NotNull
    public final MutableLiveData<List<VideoTagEntity>> getTags() {
        return this.tags;
    }

    @NotNull
    public final MediatorLiveData<MessageDialogFragment.MessageConfig> getLoading() {
        return this.loading;
    }

    @NotNull
    public final MediatorLiveData<Resource<MyVideoEntity>> getUploadResult() {
        return this.uploadResult;
    }

    @NotNull
    public final MediatorLiveData<Resource<String>> getSaveResult() {
        return this.saveResult;
    }

    @Nullable
    public final SimpleGameEntity getGame() {
        return this.game;
    }

    @NotNull
    public final MutableLiveData<String> getMessage() {
        return this.message;
    }

    @NotNull
    public final MutableLiveData<List<VideoTagEntity>> getRecommendedTags() {
        return this.recommendedTags;
    }

    @SuppressLint({"CheckResult"})
    public final void loadTags() {
        // On failure only BiResponse's own handling runs, so tags keeps its previous value, which
        // is unset on the first load.
        this.api.getVideoTags().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<List<VideoTagEntity>>() {
            @Override
            public void onSuccess(@NotNull List<VideoTagEntity> data) {
                UploadVideoViewModel.this.getTags().postValue(data);
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void loadRecommendedTags() {
        // Uses the same getVideoTags request as loadTags but posts into recommendedTags.
        this.api.getVideoTags().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<List<VideoTagEntity>>() {
            @Override
            public void onSuccess(@NotNull List<VideoTagEntity> data) {
                UploadVideoViewModel.this.getRecommendedTags().postValue(data);
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
            }
        });
    }

    /**
     * Sends json to updateVideo for the given id. On success it rebuilds the result entity from
     * json's poster, url and length keys, so json must contain all three.
     */
    public final void submitVideo(final JSONObject json, final String id) {
        MediatorLiveData<MessageDialogFragment.MessageConfig> mutableLiveData = this.loading;
        MessageDialogFragment.MessageConfig messageConfig = new MessageDialogFragment.MessageConfig("提交中...", true);
        mutableLiveData.postValue(messageConfig);
        String string = json.toString();
        RequestBody requestBody = RequestBody.Companion.create(string, MediaType.Companion.get("application/json"));
        this.api.updateVideo(requestBody, id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody response) {
                try {
                    MediatorLiveData<MessageDialogFragment.MessageConfig> loading2 = UploadVideoViewModel.this.getLoading();
                    MessageDialogFragment.MessageConfig messageConfig2 = new MessageDialogFragment.MessageConfig("", false);
                    loading2.postValue(messageConfig2);
                    String poster = json.getString("poster");
                    String url = json.getString("url");
                    long length = json.getLong("length");
                    MediatorLiveData<Resource<MyVideoEntity>> uploadResult = UploadVideoViewModel.this.getUploadResult();
                    // The id is the one passed in, not read from the response body. The other
                    // constructor arguments are fixed values.
                    Resource<MyVideoEntity> success = Resource.success(new MyVideoEntity(id, poster, url, 0, length, "pending", null, 0, null, null, null, 0L, 0, 8136, null));
                    uploadResult.postValue(success);
                } catch (JSONException e) {
                    // A missing key throws JSONException inside the callback. It is rethrown
                    // unchecked rather than turned into an error Resource, and the dialog has
                    // already been hidden by then.
                    throw rethrow(e);
                }
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                MediatorLiveData<MessageDialogFragment.MessageConfig> loading2 = UploadVideoViewModel.this.getLoading();
                MessageDialogFragment.MessageConfig messageConfig2 = new MessageDialogFragment.MessageConfig("", false);
                loading2.postValue(messageConfig2);
                // The Resource error carries the HttpException, which may be null.
                UploadVideoViewModel.this.getUploadResult().postValue(Resource.error(exception));
            }
        });
    }

    // Applies the default value of watermark when bit 8 of mask is set
    public static void prepareAndUpload$default(UploadVideoViewModel uploadVideoViewModel, boolean local, VideoEntity videoEntity, String localPath, boolean watermark, int mask, Object marker) {
        // Example: mask 24 has the 8 flag set, so watermark becomes false whatever the caller
        // passed; mask 16 leaves it unchanged. marker is never read.
        if ((mask & 8) != 0) {
            watermark = false;
        }
        uploadVideoViewModel.prepareAndUpload(local, videoEntity, localPath, watermark);
    }

    public final void prepareAndUpload(boolean local, @NotNull VideoEntity videoEntity, @Nullable String localPath, boolean watermark) {
        try {
            // The edit route wins over the local flag. The entity's own id selects the video to
            // update.
            if (this.video != null) {
                JSONObject json = new JSONObject(JsonUtils.toJson(videoEntity));
                String id = videoEntity.getId();
                submitVideo(json, id);
            } else {
                if (local) {
                    // With org.json, putting a null localPath leaves no local_path key in the
                    // draft body.
                    String string = new JSONObject(JsonUtils.toJson(videoEntity)).put("local_path", localPath).toString();
                    RequestBody requestBody = RequestBody.Companion.create(string, MediaType.Companion.get("application/json"));
                    submitDraft(requestBody);
                    // Draft saves return here and skip the metadata probe, so drafts never carry
                    // width, height or watermark.
                    return;
                }
                // Both dimensions default to 0. Any probe failure, such as a null path (new File
                // throws) or a missing metadata key (Integer.valueOf(null) throws), is swallowed,
                // and the upload still goes ahead with 0 values.
                int width = 0;
                int height = 0;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(getApplication(), Uri.fromFile(new File(localPath)));
                    Number widthValue = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    width = widthValue.intValue();
                    Number heightValue = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    height = heightValue.intValue();
                } catch (Throwable ignored) {
                } finally {
                    // The release sits in finally so the retriever is freed even when the probe
                    // failed; errors from release itself are also dropped.
                    try {
                        retriever.release();
                    } catch (Throwable ignored) {
                    }
                }
                JSONObject videoJson = new JSONObject(JsonUtils.toJson(videoEntity));
                // Example: a 1080×1920 portrait file adds width 1080, height 1920, plus the
                // watermark flag, on top of the serialized entity fields.
                videoJson.put("watermark", watermark);
                videoJson.put("height", height);
                videoJson.put("width", width);
                submitVideoInfo(videoJson);
            }
        } catch (JSONException e) {
            // JSON build errors leave this method unchecked through rethrow, so callers need no
            // throws clause.
            throw rethrow(e);
        }
    }

    /**
     * Creates a new video with postVideo. Unlike submitVideo, it takes the new video's id from the
     * "_id" field of the server's response.
     */
    public final void submitVideoInfo(final JSONObject json) {
        MediatorLiveData<MessageDialogFragment.MessageConfig> mutableLiveData = this.loading;
        MessageDialogFragment.MessageConfig messageConfig = new MessageDialogFragment.MessageConfig("提交中...", true);
        mutableLiveData.postValue(messageConfig);
        String string = json.toString();
        RequestBody requestBody = RequestBody.Companion.create(string, MediaType.Companion.get("application/json"));
        this.api.postVideo(requestBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody response) {
                MediatorLiveData<MessageDialogFragment.MessageConfig> loading2 = UploadVideoViewModel.this.getLoading();
                MessageDialogFragment.MessageConfig messageConfig2 = new MessageDialogFragment.MessageConfig("", false);
                loading2.postValue(messageConfig2);
                try {
                    // A null body becomes the string "null", which fails to parse. Any failure in
                    // this block is caught, including a missing key in json, and uploadResult then
                    // gets an error with no cause attached.
                    String videoId = new JSONObject(String.valueOf(response != null ? response.string() : null)).getString("_id");
                    String poster = json.getString("poster");
                    String url = json.getString("url");
                    long length = json.getLong("length");
                    MediatorLiveData<Resource<MyVideoEntity>> uploadResult = UploadVideoViewModel.this.getUploadResult();
                    // Poster, url and length still come from the request json, so the result
                    // mirrors what was sent plus the server's id.
                    Resource<MyVideoEntity> success = Resource.success(new MyVideoEntity(videoId, poster, url, 0, length, "pending", null, 0, null, null, null, 0L, 0, 8136, null));
                    uploadResult.postValue(success);
                } catch (Throwable unused) {
                    UploadVideoViewModel.this.getUploadResult().postValue(Resource.error(null));
                }
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                MediatorLiveData<MessageDialogFragment.MessageConfig> loading2 = UploadVideoViewModel.this.getLoading();
                MessageDialogFragment.MessageConfig messageConfig2 = new MessageDialogFragment.MessageConfig("", false);
                loading2.postValue(messageConfig2);
                MediatorLiveData<Resource<MyVideoEntity>> uploadResult = UploadVideoViewModel.this.getUploadResult();
                // The HttpException may be null, and it is passed on unchanged.
                Resource<MyVideoEntity> error = Resource.error(exception);
                uploadResult.postValue(error);
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void submitDraft(final RequestBody requestBody) {
        MediatorLiveData<MessageDialogFragment.MessageConfig> mutableLiveData = this.loading;
        MessageDialogFragment.MessageConfig messageConfig = new MessageDialogFragment.MessageConfig("提交中...", true);
        mutableLiveData.postValue(messageConfig);
        // The user id comes from the UserSession singleton. The chosen endpoint depends on whether
        // a draft was set beforehand through setDraft.
        Single<ResponseBody> observable = this.draft != null ? this.api.updatePrivoRio(UserSession.getInstance().getUserId(), requestBody, this.draft.getIdValue()) : this.api.postVideoDrafts(UserSession.getInstance().getUserId(), requestBody);
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                MediatorLiveData<MessageDialogFragment.MessageConfig> loading2 = UploadVideoViewModel.this.getLoading();
                MessageDialogFragment.MessageConfig messageConfig2 = new MessageDialogFragment.MessageConfig("", false);
                loading2.postValue(messageConfig2);
                MediatorLiveData<Resource<String>> saveResult = UploadVideoViewModel.this.getSaveResult();
                Resource<String> success = Resource.success("");
                saveResult.postValue(success);
            }

            @Override
            public void onFailure(@NotNull Exception exception) {
                MediatorLiveData<MessageDialogFragment.MessageConfig> loading2 = UploadVideoViewModel.this.getLoading();
                MessageDialogFragment.MessageConfig messageConfig2 = new MessageDialogFragment.MessageConfig("", false);
                loading2.postValue(messageConfig2);
                MediatorLiveData<Resource<String>> saveResult = UploadVideoViewModel.this.getSaveResult();
                // Every failure reason produces the same cause-less error, so observers cannot
                // tell them apart.
                Resource<String> error = Resource.error(null);
                saveResult.postValue(error);
            }
        });
    }

    /**
     * Only starts the poster image upload. The video save happens later, when
     * ImageUploadCallback.onSuccess calls prepareAndUpload with the same local, localPath and
     * watermark. On failure the callback hides the dialog and nothing is saved.
     */
    public final void uploadCover(boolean local, @NotNull VideoEntity content, @Nullable String localPath, @NotNull String videoPoster, boolean watermark) {
        MediatorLiveData<MessageDialogFragment.MessageConfig> mutableLiveData = this.loading;
        MessageDialogFragment.MessageConfig messageConfig = new MessageDialogFragment.MessageConfig("上传视频封面中...", true);
        mutableLiveData.postValue(messageConfig);
        Application application = getApplication();
        // The callback is given this ViewModel and the application, so it can post to loading and
        // show toasts.
        UploadImageUtils.INSTANCE.uploadImage2(UploadImageUtils.UploadType.poster, videoPoster, true, new ImageUploadCallback(content, this, local, localPath, watermark, application));
    }

    // Applies the default value of watermark when bit 16 of mask is set
    public static void uploadCover$default(UploadVideoViewModel uploadVideoViewModel, boolean local, VideoEntity content, String localPath, String videoPoster, boolean watermark, int mask, Object marker) {
        // Example: mask 0x10 resets watermark to false before delegating; any mask without that
        // flag passes the caller's value through.
        if ((mask & 0x10) != 0) {
            watermark = false;
        }
        uploadVideoViewModel.uploadCover(local, content, localPath, videoPoster, watermark);
    }

    public final void setGame(@Nullable SimpleGameEntity game) {
        this.game = game;
    }

    public final void setDraft(@Nullable PrivoRioEntity draft) {
        this.draft = draft;
    }

    /**
     * Setting a video switches every later prepareAndUpload call to the edit route; setting null
     * switches it back.
     */
    public final void setVideo(@Nullable VideoEntity video) {
        this.video = video;
    }

    public final void deleteVideo(@NotNull final String id) {
        // Deletes the item through deletePrivoRio under the current user's id. The loading dialog
        // is not shown for this request.
        this.api.deletePrivoRio(UserSession.getInstance().getUserId(), id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody response) {
                try {
                    MutableLiveData<String> message = UploadVideoViewModel.this.getMessage();
                    // A null body is posted as an empty string, so observers never receive null
                    // from here.
                    String body = response != null ? response.string() : null;
                    if (body == null) {
                        body = "";
                    }
                    message.postValue(body);
                } catch (IOException e) {
                    // An IOException while reading the body is rethrown unchecked from inside the
                    // callback and is not posted.
                    throw rethrow(e);
                }
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                try {
                    Application application = UploadVideoViewModel.this.getApplication();
                    // Each link may be null: exception, response or error body. Any of them being
                    // null gives a null errorJson.
                    retrofit2.Response<?> errorResponse = exception != null ? exception.response() : null;
                    ResponseBody errorBody = errorResponse != null ? errorResponse.errorBody() : null;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    // The error JSON goes to ErrorHelper before message is posted.
                    ErrorHelper.handleErrorJson(application, errorJson, false);
                    MutableLiveData<String> message = UploadVideoViewModel.this.getMessage();
                    String errorText = errorJson;
                    if (errorText == null) {
                        errorText = "";
                    }
                    message.postValue(errorText);
                } catch (IOException e) {
                    throw rethrow(e);
                }
            }
        });
    }

    @NotNull
    public final MutableLiveData<Boolean> getSwitchEnabled() {
        return this.switchEnabled;
    }

    @SuppressLint({"CheckResult"})
    public final void loadSwitchStatus() {
        this.api.getVideoActivityTagsSwitch().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<JsonObject>() {
            @Override
            public void onSuccess(@NotNull JsonObject data) {
                // A status of exactly "on" posts true; any other value posts false.
                String status = data.get("status").getAsString();
                UploadVideoViewModel.this.getSwitchEnabled().postValue(Intrinsics.areEqual(status, "on"));
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                // Posted after BiResponse's default handling, so failures also leave the switch
                // off.
                UploadVideoViewModel.this.getSwitchEnabled().postValue(Boolean.FALSE);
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

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so the compiler asks for no throws
        // clause, while the original checked exception object is thrown unchanged. The return type
        // lets callers write "throw rethrow(e)" so the branch counts as ending.
        throw (T) thrown;
    }
}
