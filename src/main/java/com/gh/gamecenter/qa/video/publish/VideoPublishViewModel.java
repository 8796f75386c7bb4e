/*
 * Holds the state of the video publishing form and runs its network calls, reporting to observers
 * through LiveData. uploadPosterAndPublish starts the main chain: it reuses or captures a poster
 * and uploads it, and the upload callback then calls publishVideo. publishVideo picks one of three
 * requests: a draft save for local videos, an update when a forumVideo is being edited, or a new
 * post carrying the video dimensions and section. Draft saves report to publishResult and the
 * other two report to videoResult. Each submitting request shows the waiting dialog before it
 * starts and hides it when it ends. Form fields such as community, activityLabel, section, draft
 * and bbsId are set by callers beforehand and are read when the requests are built.
 */
package com.gh.gamecenter.qa.video.publish;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.ObservableUtil;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.feature.entity.Auth;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import retrofit2.HttpException;

import json.GsonHelper;
import utils.ThrottleUtils;

import io.reactivex.Single;

import org.json.JSONException;
import org.json.JSONObject;

import resource.Resource;

import account.UserSession;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import apiservice.ApiService2;

import helper.AnalyticsTracker;
import helper.ImageUploader;

import executor.AdManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.JsonObject;

@SourceDebugExtension({"SMAP\nVideoPublishViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VideoPublishViewModel.kt\ncom/gh/gamecenter/qa/video/publish/VideoPublishViewModel\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,290:1\n460#2:291\n582#2,7:292\n*S KotlinDebug\n*F\n+ 1 VideoPublishViewModel.kt\ncom/gh/gamecenter/qa/video/publish/VideoPublishViewModel\n*L\n118#1:291\n130#1:292,7\n*E\n"})
public final class VideoPublishViewModel extends AndroidViewModel {
    // Used for every request here except loadSections, which goes through newApi.
    public final ApiService2 api;
    @Nullable
    public CommunityEntity community;
    @Nullable
    public GameEntity game;
    public boolean moderator;
    @Nullable
    public ActivityLabelEntity activityLabel;
    @Nullable
    public ForumDetailEntity.Section section;
    // Never null. It starts empty and is compared with "official_bbs" to pick the forum type that
    // is sent to analytics.
    @NotNull
    public String bbsId;
    // When set, uploadVideoFile updates this draft under its id instead of creating a new one.
    @Nullable
    public PrivoRioEntity draft;
    // A non-null value marks an edit of an existing video, so publishVideo calls updateVideo for
    // non-local videos.
    @Nullable
    public ForumVideoEntity forumVideo;
    // Receives only the draft-save outcome from uploadVideoFile. Success carries an empty string,
    // and failure carries no exception object.
    @NotNull
    public final MediatorLiveData<Resource<String>> publishResult;
    // Show and hide requests for the waiting dialog. The Params flag is true when a request starts
    // and false when it ends.
    @NotNull
    public final MediatorLiveData<WaitingDialogFragment.Params> loading;
    // Receives the outcome of updateVideo and postVideoInfo. On success it carries a
    // pending-status entity built from the request or from the response.
    @NotNull
    public final MediatorLiveData<Resource<ForumVideoEntity>> videoResult;
    @NotNull
    public final MutableLiveData<List<ForumDetailEntity.Section>> sections;
    public final ApiService2 newApi;

    // Both API clients come from the shared RetrofitManager instance. bbsId starts as an empty
    // string so that its getter never returns null.
    public VideoPublishViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.api = RetrofitManager.getInstance().getApi();
        this.newApi = RetrofitManager.getInstance().getNewApi();
        this.bbsId = "";
        this.publishResult = new MediatorLiveData<>();
        this.loading = new MediatorLiveData<>();
        this.videoResult = new MediatorLiveData<>();
        this.sections = new MutableLiveData<>();
    }

    // Runs when the latch made in uploadPosterAndPublish opens. By then PosterCapture has put the
    // poster file path into videoPoster.element. The last argument is not used.
    public static final void onPosterReady(Ref.ObjectRef<String> videoPoster, ForumVideoEntity videoEntity,
                                           VideoPublishViewModel model, boolean isLocal, String localPath, Object o) {
        ImageUploader.INSTANCE.uploadImage(ImageUploader.UploadType.poster, videoPoster.element, true,
                new PosterUploadCallback(videoEntity, model, isLocal, localPath));
    }

    @Nullable
    public final CommunityEntity getCommunity() {
        return community;
    }

    public final void loadSections(@NotNull String bbsId) {
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        this.newApi.getBbsSections(bbsId).compose(ExtensionsKt.ioToMainObservableTransformer())
                .subscribe(new Response<List<ForumDetailEntity.Section>>() {
                    @Override
                    public void onResponse(@Nullable List<ForumDetailEntity.Section> list) {
                        // A null list is ignored, so sections keeps its previous value.
                        if (list != null) {
                            VideoPublishViewModel.this.getSections().postValue(list);
                        }
                    }
                });
    }

    @Nullable
    public final GameEntity getGame() {
        return game;
    }

    @SuppressLint({"CheckResult"})
    public final void loadModerator(@NotNull String bbsId) {
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        this.api.getModeratorsInfo(bbsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<JsonObject>() {
                    @Override
                    public void onSuccess(@NotNull JsonObject jsonObject) {
                        Intrinsics.checkNotNullParameter(jsonObject, "data");
                        // Only a successful response changes moderator. The response must carry an
                        // is_moderators boolean.
                        VideoPublishViewModel.this.setModerator(jsonObject.get("is_moderators").getAsBoolean());
                    }
                });
    }

    @NotNull
    public final MediatorLiveData<Resource<String>> getPublishResult() {
        return this.publishResult;
    }

    @NotNull
    public final MediatorLiveData<Resource<ForumVideoEntity>> getVideoResult() {
        return this.videoResult;
    }

    @NotNull
    public final MediatorLiveData<WaitingDialogFragment.Params> getLoading() {
        return this.loading;
    }

    @NotNull
    public final MutableLiveData<List<ForumDetailEntity.Section>> getSections() {
        return this.sections;
    }

    @Nullable
    public final ActivityLabelEntity getActivityLabel() {
        return activityLabel;
    }

    @Nullable
    public final ForumDetailEntity.Section getSection() {
        return section;
    }

    @NotNull
    public final String getBbsId() {
        return bbsId;
    }

    @Nullable
    public final PrivoRioEntity getDraft() {
        return draft;
    }

    @Nullable
    public final ForumVideoEntity getForumVideo() {
        return forumVideo;
    }

    public final boolean isModerator() {
        return this.moderator;
    }

    // Sends the edited video JSON for videoId. On success the result entity is rebuilt from the
    // sent JSON, not from the response body. So videoJson must contain poster, url and length; if
    // one is missing, a JSONException is raised inside the response callback and rethrown
    // unchecked.
    public final void updateVideo(JSONObject videoJson, String videoId) {
        this.loading.postValue(new WaitingDialogFragment.Params("提交中...", true));
        RequestBody requestBody = RequestBody.Companion.create(videoJson.toString(),
                MediaType.Companion.parse("application/json"));
        this.api.updateVideo(requestBody, videoId).compose(ExtensionsKt.ioToMainObservableTransformer())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(@Nullable HttpException httpException) {
                        super.onFailure(httpException);
                        VideoPublishViewModel.this.getLoading().postValue(new WaitingDialogFragment.Params("", false));
                        // Failures go to videoResult with the HTTP exception as received, which
                        // may be null.
                        VideoPublishViewModel.this.getVideoResult().postValue(Resource.error(httpException));
                    }

                    @Override
                    public void onResponse(@Nullable ResponseBody responseBody) {
                        super.onResponse(responseBody);
                        VideoPublishViewModel.this.getLoading().postValue(new WaitingDialogFragment.Params("", false));
                        try {
                            String poster = videoJson.getString("poster");
                            String url = videoJson.getString("url");
                            long length = videoJson.getLong("length");
                            // Only id, poster, url and length are filled from the request, and the
                            // status is set to pending.
                            VideoPublishViewModel.this.getVideoResult().postValue(Resource.success(
                                    new ForumVideoEntity(videoId, null, null, null, poster, url, null,
                                            null, 0, length, "pending", null, null, null, null,
                                            null, null, null, 0, null, null, false, null, null,
                                            null, null, null, false, null, null, null, null, null,
                                            -1586, 1, null)));
                        } catch (JSONException e) {
                            throw sneakyThrow(e);
                        }
                    }
                });
    }

    // Chooses a request by the isLocal flag first, then by whether this view model holds a
    // forumVideo. Every branch serializes the entity with Gson into an org.json object, and any
    // JSONException from that is rethrown unchecked. When the call is throttled it returns without
    // sending or posting anything.
    public final void publishVideo(boolean isLocal, @NotNull ForumVideoEntity forumVideoEntity, @Nullable String localPath) {
        Intrinsics.checkNotNullParameter(forumVideoEntity, "videoEntity");
        // Drop repeated submissions within one second
        if (!ThrottleUtils.isThrottled(323, 1000)) {
            try {
                if (isLocal) {
                    // Adds local_path so that the draft body carries the file path. With a null
                    // localPath, org.json's put removes the key instead of storing null.
                    String json = new JSONObject(GsonHelper.toJson(forumVideoEntity))
                            .put("local_path", localPath).toString();
                    Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                    RequestBody requestBody = RequestBody.Companion.create(json,
                            MediaType.Companion.parse("application/json"));
                    uploadVideoFile(requestBody);
                } else if (this.forumVideo != null) {
                    // The id comes from the argument entity, while the choice of this branch
                    // depends on the stored forumVideo.
                    updateVideo(new JSONObject(GsonHelper.toJson(forumVideoEntity)), forumVideoEntity.getId());
                } else {
                    JSONObject videoJson = new JSONObject(GsonHelper.toJson(forumVideoEntity));
                    int height = 0;
                    int width = 0;
                    // Width and height stay 0 unless both the data source and the metadata parsing
                    // succeed. Example: with width "1920" and no height key, width becomes 1920,
                    // then Integer.valueOf("") throws a NumberFormatException that is swallowed,
                    // so 1920 by 0 is sent. A null localPath or a failing setDataSource sends 0 by
                    // 0.
                    if (localPath != null) {
                        MediaMetadataRetriever mediaMetadataRetriever = null;
                        try {
                            mediaMetadataRetriever = new MediaMetadataRetriever();
                            Application application = getApplication();
                            mediaMetadataRetriever.setDataSource(application, Uri.fromFile(new File(localPath)));
                            String extractedWidth = mediaMetadataRetriever
                                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                            if (extractedWidth == null) {
                                extractedWidth = "";
                            }
                            width = Integer.valueOf(extractedWidth).intValue();
                            String extractedHeight = mediaMetadataRetriever
                                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                            if (extractedHeight == null) {
                                extractedHeight = "";
                            }
                            height = Integer.valueOf(extractedHeight).intValue();
                        } catch (Throwable ignored) {
                        } finally {
                            // Releases the retriever on every outcome, and a failure during
                            // release is ignored as well.
                            if (mediaMetadataRetriever != null) {
                                try {
                                    mediaMetadataRetriever.release();
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }
                    // This put overwrites any video_info key already present in the serialized
                    // entity.
                    JSONObject videoInfo = new JSONObject();
                    videoInfo.put("height", height);
                    videoInfo.put("width", width);
                    videoJson.put("video_info", videoInfo);
                    ForumDetailEntity.Section section = this.section;
                    String sectionId = section != null ? section.getId() : null;
                    // A missing section, or a section with a null id, is sent as an empty
                    // section_id.
                    videoJson.put("section_id", sectionId != null ? sectionId : "");
                    postVideoInfo(videoJson);
                }
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }

    // Local uploads report to publishResult, not videoResult. With a draft set, that draft is
    // updated under its id. Otherwise a new draft is made for the current user.
    @SuppressLint({"CheckResult"})
    public final void uploadVideoFile(RequestBody requestBody) {
        Single<ResponseBody> biObservable;
        this.loading.postValue(new WaitingDialogFragment.Params("提交中...", true));
        if (this.draft != null) {
            ApiService2 apiService2 = this.api;
            PrivoRioEntity privoRioEntity = this.draft;
            biObservable = apiService2.updatePrivoRio(UserSession.getInstance().getUserId(), requestBody,
                    privoRioEntity != null ? privoRioEntity.getId() : null);
        } else {
            biObservable = this.api.postVideoDrafts(UserSession.getInstance().getUserId(), requestBody);
        }
        // The request runs on the io scheduler, and the callbacks run on the Android main thread.
        biObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NotNull ResponseBody responseBody) {
                        Intrinsics.checkNotNullParameter(responseBody, "data");
                        VideoPublishViewModel.this.getLoading().postValue(new WaitingDialogFragment.Params("", false));
                        // The body is not read; any success posts a success with an empty string.
                        VideoPublishViewModel.this.getPublishResult().postValue(Resource.success(""));
                    }

                    @Override
                    public void onFailure(@NotNull Exception exc) {
                        Intrinsics.checkNotNullParameter(exc, "exception");
                        VideoPublishViewModel.this.getLoading().postValue(new WaitingDialogFragment.Params("", false));
                        // The error is posted with no exception attached.
                        VideoPublishViewModel.this.getPublishResult().postValue(Resource.error(null));
                    }
                });
    }

    // Creates a new video post from videoJson. It then reports to videoResult and records the
    // outcome with AnalyticsTracker, on success and on failure alike.
    public final void postVideoInfo(JSONObject videoJson) {
        this.loading.postValue(new WaitingDialogFragment.Params("提交中...", true));
        RequestBody requestBody = RequestBody.Companion.create(videoJson.toString(),
                MediaType.Companion.parse("application/json"));
        this.api.postBbsVideos(requestBody).compose(ExtensionsKt.ioToMainObservableTransformer())
                .subscribe(new Response<JsonObject>() {
                    @Override
                    public void onResponse(@Nullable JsonObject jsonObject) {
                        super.onResponse(jsonObject);
                        VideoPublishViewModel.this.getLoading().postValue(new WaitingDialogFragment.Params("", false));
                        if (jsonObject != null) {
                            // Reads _id, poster, url and length from the response. If any of them
                            // is missing or has the wrong type, the exception is swallowed and no
                            // videoResult is posted. The dialog is already cleared by then, and
                            // the analytics below still run.
                            try {
                                String id = jsonObject.get("_id").getAsString();
                                String poster = jsonObject.get("poster").getAsString();
                                String url = jsonObject.get("url").getAsString();
                                long length = jsonObject.get("length").getAsLong();
                                VideoPublishViewModel.this.getVideoResult()
                                        .postValue(Resource.success(new ForumVideoEntity(
                                                id, null, null, null, poster, url,
                                                null, null, 0, length, "pending",
                                                null, null, null, null, null,
                                                null, null, 0, null, null, false,
                                                null, null, null, null, null,
                                                false, null, null, null, null,
                                                null, -1586, 1, null)));
                            } catch (Throwable ignored) {
                            }
                        }
                        // Each analytics field falls back to an empty string wherever a link in
                        // its chain is null: the community name, the activity label name, the
                        // session user's auth name, and the game id. The game id is taken from the
                        // community's game, not from the game field.
                        CommunityEntity community = VideoPublishViewModel.this.getCommunity();
                        String communityName;
                        if (community == null || (communityName = community.getName()) == null) {
                            communityName = "";
                        }
                        // A bbsId of "official_bbs" maps to the general-forum label. Any other id,
                        // including an empty one, maps to the game-forum label.
                        String forumType = Intrinsics.areEqual(VideoPublishViewModel.this.getBbsId(),
                                "official_bbs") ? "综合论坛" : "游戏论坛";
                        ActivityLabelEntity activityLabel = VideoPublishViewModel.this.getActivityLabel();
                        String labelName;
                        if (activityLabel == null || (labelName = activityLabel.getName()) == null) {
                            labelName = "";
                        }
                        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
                        Auth auth;
                        String authName;
                        if (userInfo == null || (auth = userInfo.getAuth()) == null || (authName = auth.getName()) == null) {
                            authName = "";
                        }
                        CommunityEntity gameCommunity = VideoPublishViewModel.this.getCommunity();
                        CommunityEntity.CommunityGameEntity game;
                        String gameId;
                        if (gameCommunity == null || (game = gameCommunity.getGame()) == null || (gameId = game.getId()) == null) {
                            gameId = "";
                        }
                        // The first argument marks the outcome as success, and the fixed argument
                        // marks the post as a video post.
                        AnalyticsTracker.trackPublishResult("成功", communityName, forumType, labelName, gameId, "视频帖", authName);
                    }

                    @Override
                    public void onFailure(@Nullable HttpException httpException) {
                        super.onFailure(httpException);
                        VideoPublishViewModel.this.getLoading().postValue(new WaitingDialogFragment.Params("", false));
                        VideoPublishViewModel.this.getVideoResult().postValue(Resource.error(httpException));
                        // Builds the same analytics fields as the success path; only the outcome
                        // label differs.
                        CommunityEntity community = VideoPublishViewModel.this.getCommunity();
                        String communityName;
                        if (community == null || (communityName = community.getName()) == null) {
                            communityName = "";
                        }
                        String forumType = Intrinsics.areEqual(VideoPublishViewModel.this.getBbsId(),
                                "official_bbs") ? "综合论坛" : "游戏论坛";
                        ActivityLabelEntity activityLabel = VideoPublishViewModel.this.getActivityLabel();
                        String labelName;
                        if (activityLabel == null || (labelName = activityLabel.getName()) == null) {
                            labelName = "";
                        }
                        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
                        Auth auth;
                        String authName;
                        if (userInfo == null || (auth = userInfo.getAuth()) == null || (authName = auth.getName()) == null) {
                            authName = "";
                        }
                        CommunityEntity gameCommunity = VideoPublishViewModel.this.getCommunity();
                        CommunityEntity.CommunityGameEntity game;
                        String gameId;
                        if (gameCommunity == null || (game = gameCommunity.getGame()) == null || (gameId = game.getId()) == null) {
                            gameId = "";
                        }
                        AnalyticsTracker.trackPublishResult("失败", communityName, forumType, labelName, gameId, "视频帖", authName);
                    }
                });
    }

    // Starts the chain that handles the poster and then publishes. updatedPosterPath must be
    // non-null, and an empty string makes PosterCapture take a thumbnail from localPath instead.
    // The rest runs through callbacks: PosterCapture writes the path and counts down,
    // onPosterReady uploads the file, and PosterUploadCallback then either publishes or hides the
    // dialog and shows a toast.
    public final void uploadPosterAndPublish(boolean isLocal, @NotNull ForumVideoEntity forumVideoEntity,
                                             @NotNull String updatedPosterPath, @Nullable String localPath) {
        Intrinsics.checkNotNullParameter(forumVideoEntity, "videoEntity");
        Intrinsics.checkNotNullParameter(updatedPosterPath, "updatedPosterPath");
        this.loading.postValue(new WaitingDialogFragment.Params("上传视频封面中...", true));
        // Ref.ObjectRef gives PosterCapture and onPosterReady one shared mutable slot.
        Ref.ObjectRef<String> videoPoster = new Ref.ObjectRef<>();
        // Starts as an empty string so the holder is never null. PosterCapture overwrites it
        // before it releases the latch.
        videoPoster.element = "";
        // The poster is uploaded once the capture below releases the latch
        CountDownLatch latch = ObservableUtil.latch(1,
                o -> onPosterReady(videoPoster, forumVideoEntity, this, isLocal, localPath, o), new Object());
        AdManager.execute$default(false, false,
                new PosterCapture(videoPoster, updatedPosterPath, localPath, this, latch), 3, null);
    }

    public final void setCommunity(@Nullable CommunityEntity communityEntity) {
        this.community = communityEntity;
    }

    public final void setGame(@Nullable GameEntity gameEntity) {
        this.game = gameEntity;
    }

    public final void setModerator(boolean moderator) {
        this.moderator = moderator;
    }

    public final void setActivityLabel(@Nullable ActivityLabelEntity activityLabelEntity) {
        this.activityLabel = activityLabelEntity;
    }

    public final void setSection(@Nullable ForumDetailEntity.Section section) {
        this.section = section;
    }

    public final void setBbsId(@NotNull String bbsId) {
        // Rejects null even from Java callers, which keeps bbsId non-null for the analytics
        // comparison.
        Intrinsics.checkNotNullParameter(bbsId, "<set-?>");
        this.bbsId = bbsId;
    }

    public final void setDraft(@Nullable PrivoRioEntity privoRioEntity) {
        this.draft = privoRioEntity;
    }

    public final void setForumVideo(@Nullable ForumVideoEntity forumVideoEntity) {
        this.forumVideo = forumVideoEntity;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so no throws clause is needed.
        // Because the cast is unchecked and erased, the original JSONException is thrown
        // unchanged. The RuntimeException return type only lets callers write throw, which marks
        // the path as ending; the method never returns.
        throw (T) thrown;
    }
}
