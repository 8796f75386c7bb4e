/*
 * Runs a forum video detail page. It loads one video by id as soon as it is built, sends the
 * page's actions (votes, pinning, deleting, activity labels and other per-video requests) through
 * the Retrofit api, and posts their outcomes to LiveData fields for the page to observe.
 * forumVideoResult holds the loaded video as a Resource. pinVideo and unpinVideo read it back, so
 * they do nothing until a load has succeeded, and both reload the video after success. forumVideo
 * and count carry local changes without a reload. History records go to a local database on a
 * background task, and isCached asks the ExoPlayer disk cache whether a video URL has any cached
 * data.
 */
package com.gh.gamecenter.qa.video.detail;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apiservice.ApiService2;

import com.gh.common.history.HistoryDatabase;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.feature.entity.CommunityTopEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.User;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.gson.JsonObject;
import com.fenrovio.assistant.HaloApp;

import utils.PreferenceHelper;
import toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NavigableSet;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import core.ThreadUtils;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import resource.Resource;

import retrofit2.HttpException;

import tv.danmaku.ijk.media.exo2.ExoSourceManager;

import helper.AnalyticsTracker;
import app.analytics.ErrorHelper;
/**
 * Built through Factory with a video id and a recommend id. Both are fixed for the life of the
 * instance, and most requests below use them or an id passed by the caller.
 */
public final class ForumVideoDetailViewModel extends AndroidViewModel {
    /**
     * Taken once from the RetrofitManager singleton when the view model is created. Every request
     * below goes through it.
     */
    public final ApiService2 api = RetrofitManager.getInstance().getApi();
    @NotNull
    public final String videoId;
    @NotNull
    public final String recommendId;
    @NotNull
    public final MediatorLiveData<Resource<ForumVideoEntity>> forumVideoResult = new MediatorLiveData<>();
    @NotNull
    public final MediatorLiveData<ForumVideoEntity> forumVideo = new MediatorLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> blockResult = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> likeResult = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> topResult = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> followResult = new MutableLiveData<>();

    /** The description's comment button was tapped: the page shows the comment list. */
    public final MutableLiveData<Boolean> commentEvent = new MutableLiveData<>();
    /**
     * Only stored and read through setFirstLoad and isFirstLoad. Nothing in this class changes it
     * by itself.
     */
    public boolean firstLoad = true;
    @NotNull
    public MutableLiveData<Boolean> stateResult = new MutableLiveData<>();
    /**
     * Read once from preferences when the view model is built, and true when the key is absent.
     * setMute changes only this field and does not write it back.
     */
    public boolean mute = PreferenceHelper.getBoolean("video_play_mute", true);
    @NotNull
    public MutableLiveData<Integer> count = new MutableLiveData<>();

    /**
     * Passes the two ids into the constructor. It ignores modelClass, so it only works when the
     * requested class is ForumVideoDetailViewModel.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String videoId;
        @NotNull
        public final String recommendId;

        public Factory(@NotNull String videoId, @NotNull String recommendId) {
            this.videoId = videoId;
            this.recommendId = recommendId;
        }

        @NotNull
        @Override
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // The unchecked cast holds only for this class. The Application comes from HaloApp and
            // not from the caller.
            return (T) new ForumVideoDetailViewModel(
                    HaloApp.getInstance().getApplication(),
                    videoId,
                    recommendId);
        }
    }

    public ForumVideoDetailViewModel(@NotNull Application application,
                                     @NotNull String videoId,
                                     @NotNull String recommendId) {
        super(application);
        this.videoId = videoId;
        this.recommendId = recommendId;
        // The first request starts during construction, so no call is needed to start loading. Its
        // result comes later through forumVideoResult.
        loadForumVideo();
    }

    // Lets checked exceptions (such as the IOException of ResponseBody.string()) pass through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers write throw rethrow(x) so the compiler sees that the branch ends. The method
        // itself never returns normally.
        throw (T) thrown;
    }

    public final void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    @NotNull
    public final MediatorLiveData<Resource<ForumVideoEntity>> getForumVideoResult() {
        return forumVideoResult;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLikeResult() {
        return likeResult;
    }

    @NotNull
    public final MutableLiveData<Boolean> getBlockResult() {
        return blockResult;
    }

    @NotNull
    public final MutableLiveData<Boolean> getTopResult() {
        return topResult;
    }

    @NotNull
    public final MediatorLiveData<ForumVideoEntity> getForumVideo() {
        return forumVideo;
    }

    public final void loadForumVideo() {
        // Called from the constructor and again after each successful pin or unpin. Each
        // successful load posts a new Resource and logs one content view with the recommend id.
        api.getForumVideo(videoId)
                .compose(ExtensionsKt.observableToMain())
                .subscribe(new Response<ForumVideoEntity>() {
                    @Override
                    public void onResponse(ForumVideoEntity response) {
                        super.onResponse(response);
                        // A null body posts nothing and logs nothing, so observers keep whatever
                        // state they had.
                        if (response != null) {
                            forumVideoResult.postValue(Resource.success(response));
                            AnalyticsTracker.INSTANCE.logContentView(videoId, "bbs_video", recommendId);
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        // Only HttpException failures reach this point through Response. Observers
                        // get a Resource holding the error.
                        forumVideoResult.postValue(Resource.error(exception));
                    }
                });
    }

    public final void addHistoryRecord(@NotNull ForumVideoEntity videoEntity) {
        // The record starts empty and the setters below fill the fields the history list needs.
        MyVideoEntity entity = new MyVideoEntity(
                null,
                null,
                null,
                0,
                0,
                null,
                null,
                0,
                null,
                null,
                null,
                0,
                0,
                8191,
                null);
        entity.setId(videoEntity.getId());
        entity.setPoster(videoEntity.getPoster());
        entity.setCreatedAt(videoEntity.getCreatedAt());
        // getBbs() and getUser() are used without null checks, so the entity passed in must carry
        // both a forum and a user.
        entity.setForumId(videoEntity.getBbs().getId());
        entity.setCategory(videoEntity.getCategory());
        // The viewing time is the wall clock at the moment of this call, in milliseconds.
        entity.setTime(System.currentTimeMillis());
        entity.setTitle(videoEntity.getTitle());
        String userId = videoEntity.getUser().getId();
        String userName = videoEntity.getUser().getName();
        String userIcon = videoEntity.getUser().getIcon();
        // A null id, name or icon becomes an empty string, so the stored user never holds null for
        // these three fields.
        User user = new User(
                userId == null ? "" : userId,
                userName == null ? "" : userName,
                userIcon == null ? "" : userIcon,
                null,
                8,
                null
        );
        entity.setUser(user);
        entity.setForumName(videoEntity.getBbs().getName());
        // A new record starts with its stream record at 0.
        entity.setVideoStreamRecord(0);
        // The database insert runs as a task posted through ThreadUtils. Any Throwable it throws
        // is swallowed, so a failed insert leaves no trace and the caller is never told.
        ThreadUtils.postTask$default(false, false, new Function0() {
            @Override
            public final Object invoke() {
                try {
                    HistoryDatabase.Companion.getInstance().getHistoryGameDetailDao().insert(entity);
                } catch (Throwable th) {
                }
                return Unit.INSTANCE;
            }
        }, 3, null);

    }

    @NotNull
    public final String getVideoId() {
        return videoId;
    }

    /**
     * The videoId parameter hides the field of the same name, and the request uses the argument.
     */
    public final void likeVideo(@NotNull String videoId) {
        api.moderatorChoicenessVideo(videoId)
                .compose(ExtensionsKt.observableToMain())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(HttpException exception) {
                        try {
                            super.onFailure(exception);
                            Application app = HaloApp.getInstance().getApplication();
                            retrofit2.Response<?> response;
                            ResponseBody responseBody;
                            String errorString;
                            // Every link may be missing. Without an HTTP response or error body,
                            // handleErrorJson gets null instead of a string.
                            if (exception != null && (response = exception.response()) != null
                                    && (responseBody = response.errorBody()) != null) {
                                // string() reads the error body, and any exception it throws
                                // reaches the catch and is rethrown unchanged.
                                errorString = responseBody.string();
                            } else {
                                errorString = null;
                            }
                            ErrorHelper.handleErrorJson(app, errorString, false);
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }

                    @Override
                    public void onResponse(ResponseBody response) {
                        super.onResponse(response);
                        // This is the only place likeResult changes.
                        likeResult.postValue(true);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public final void voteVideo(@Nullable ForumVideoEntity entity) {
        if (entity == null)
            return;
        api.voteVideo(entity.getId())
                .subscribeOn(Schedulers.io())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NotNull ResponseBody body) {
                        // The body is parsed as a JSON object, and its "msg" member decides
                        // whether the vote counts.
                        JsonObject data = com.google.gson.JsonParser.parseReader(body.charStream()).getAsJsonObject();
                        if ("success".equals(data.get("msg").getAsString())) {
                            // Only an exact "success" message counts. The entity's vote count is
                            // raised in place: a count of 5 becomes 6, and 6 is posted to count.
                            entity.getCount().setVote(entity.getCount().getVote() + 1);
                            count.postValue(entity.getCount().getVote());
                        }
                    }
                });

    }

    /**
     * Votes for (likes) this video. The like button has already shown the new state and count, so
     * the answer is not applied here.
     */
    @SuppressLint("CheckResult")
    public final void like() {
        api.voteVideo(videoId).subscribeOn(Schedulers.io()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
            }
        });
    }

    /** Takes back the vote (like) of this video, in the same way as like(). */
    @SuppressLint("CheckResult")
    public final void removeLike() {
        api.unvoteVideo(videoId).subscribeOn(Schedulers.io()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
            }
        });
    }

    public final boolean getMute() {
        return mute;
    }

    /**
     * Uri.parse followed by toString gives the cache key. An empty string returns false. Otherwise
     * the result is true as soon as at least one span is cached for the key, so a partly cached
     * video also counts as cached.
     */
    public final boolean isCached(@NotNull String topVideoUrl) {
        Cache cache = ExoSourceManager.getCacheSingleInstance(HaloApp.getInstance().getApplication(), null);
        String url = Uri.parse(topVideoUrl).toString();
        boolean cached = true;
        if (TextUtils.isEmpty(url)) {
            cached = false;
        } else {
            NavigableSet<CacheSpan> set = cache.getCachedSpans(url);
            if (set.size() == 0) {
                cached = false;
            }
        }
        return cached;

    }

    /**
     * Returns without a request when no load has finished or the last load failed, since an error
     * Resource has no data. The body sends the current title and the chosen category.
     */
    public final void pinVideo(@NotNull String topCategoryId) {
        Resource<ForumVideoEntity> value = forumVideoResult.getValue();
        if (value == null)
            return;
        ForumVideoEntity video = value.data;
        if (video == null)
            return;
        // LinkedHashMap keeps title before top_category_id when the body is serialised.
        Map<String, String> body = new LinkedHashMap<>(4);
        body.put("title", video.getTitle());
        body.put("top_category_id", topCategoryId);
        api.setTopVideo(video.getId(), ExtensionsKt.toRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody response) {
                        // The reload runs before topResult, so the Resource that arrives later
                        // shows the pinned state from the server.
                        loadForumVideo();
                        topResult.postValue(true);
                    }
                });
    }

    /**
     * Needs a loaded video that already has a top entry. The body sends that entry's id as
     * video_top_id.
     */
    public final void unpinVideo() {
        Resource<ForumVideoEntity> value = forumVideoResult.getValue();
        if (value == null)
            return;
        ForumVideoEntity video = value.data;
        if (video == null)
            return;
        CommunityTopEntity entity = video.getTop();
        if (entity == null)
            return;
        Map<String, String> body = new HashMap<>(4);
        body.put("video_top_id", entity.getId());
        api.cancelTopVideo(video.getId(), ExtensionsKt.toRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody response) {
                        loadForumVideo();
                        // As in pinVideo, a reload starts before the page hears that unpinning
                        // succeeded.
                        topResult.postValue(false);
                    }
                });
    }

    /**
     * Sends deleteVideo for the id passed in, which may differ from the field. Unlike the other
     * handlers, this failure path does not call super.onFailure.
     */
    public final void updateState(@NotNull String videoId) {
        api.deleteVideo(videoId)
                .compose(ExtensionsKt.observableToMain())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(HttpException exception) {
                        try {
                            retrofit2.Response<?> response;
                            ResponseBody responseBody;
                            String errorString;
                            // Any missing step, including a null body string, gives an empty
                            // string, where likeVideo and followVideo pass null.
                            if (exception == null || (response = exception.response()) == null
                                    || (responseBody = response.errorBody()) == null
                                    || (errorString = responseBody.string()) == null) {
                                errorString = "";
                            }
                            // Uses the Application held by this AndroidViewModel instead of the
                            // HaloApp instance.
                            Application application = getApplication();
                            ErrorHelper.handleErrorJson(application, errorString, false);
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }

                    @Override
                    public void onResponse(ResponseBody response) {
                        stateResult.postValue(true);
                    }
                });
    }

    /**
     * Sends cancelChoicenessVideo for the given id. Its failure handling matches likeVideo, and
     * only success touches followResult.
     */
    public final void followVideo(@NotNull String videoId) {
        api.cancelChoicenessVideo(videoId)
                .compose(ExtensionsKt.observableToMain())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(HttpException exception) {
                        try {
                            super.onFailure(exception);
                            Application app = HaloApp.getInstance().getApplication();
                            retrofit2.Response<?> response;
                            ResponseBody responseBody;
                            String errorString;
                            if (exception != null && (response = exception.response()) != null
                                    && (responseBody = response.errorBody()) != null) {
                                errorString = responseBody.string();
                            } else {
                                errorString = null;
                            }
                            ErrorHelper.handleErrorJson(app, errorString, false);
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }

                    @Override
                    public void onResponse(ResponseBody response) {
                        super.onResponse(response);
                        followResult.postValue(true);
                    }
                });
    }

    /**
     * Sends chooseVideo for the given id and reports either outcome through blockResult.
     */
    public final void blockVideo(@NotNull String videoId) {
        api.chooseVideo(videoId)
                .compose(ExtensionsKt.observableToMain())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        blockResult.postValue(false);
                    }

                    @Override
                    public void onResponse(ResponseBody response) {
                        super.onResponse(response);
                        blockResult.postValue(true);
                    }
                });
    }

    /**
     * A null label sends "tag_activity_id" as null. The request uses the field videoId, not the
     * entity's id. A null entity sends a null forum id, and success then stops after
     * super.onResponse.
     */
    public final void updateActivityLabel(@Nullable ForumVideoEntity entity,
                                          @Nullable ActivityLabelEntity label) {
        // The JSON body has a single key, built by JsonBuilder before the request starts.
        RequestBody body = ExtensionsKt.toRequestBody(
                JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
                    @Override
                    public final Unit invoke(JsonObjectBuilder builder) {
                        builder.put("tag_activity_id",
                                label != null ? label.getIdentifier() : null);
                        return Unit.INSTANCE;
                    }
                })
        );
        // The forum id comes from the entity, while the video id is always the field.
        api.postVideoActivityTags(entity != null ? entity.getBbsId() : null, videoId, body)
                .compose(ExtensionsKt.observableToMain())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        ToastUtils.showToast("修改活动标签失败");
                    }

                    @Override
                    public void onResponse(ResponseBody response) {
                        super.onResponse(response);
                        if (entity == null) return;
                        // Only permission status 1 updates the entity locally and reposts it
                        // through forumVideo. Any other status changes nothing locally and only
                        // confirms submission.
                        if (entity.getMe().getPermissions().getUpdateVideoActivityTag() == 1) {
                            // A null label, or a null identifier or name, clears the matching
                            // field to an empty string instead of leaving it null.
                            String activityId = label != null ? label.getIdentifier() : null;
                            entity.setTagActivityId(activityId == null ? "" : activityId);
                            String activityName = label != null ? label.getLabelName() : null;
                            entity.setTagActivityName(activityName == null ? "" : activityName);
                            // Posting the same changed entity lets observers of forumVideo redraw
                            // the label without reloading the video.
                            forumVideo.postValue(entity);
                            ToastUtils.showToast("修改活动标签成功");
                        } else {
                            ToastUtils.showToast("提交成功");
                        }
                    }
                });
    }

    public final boolean isFirstLoad() {
        return firstLoad;
    }

    @NotNull
    public final String getRecommendId() {
        return recommendId;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFollowResult() {
        return followResult;
    }

    @NotNull
    public final MutableLiveData<Boolean> getStateResult() {
        return stateResult;
    }

    /**
     * Replacing the LiveData object detaches every observer of the old one. Later deleteVideo
     * results go only to the new object.
     */
    public final void setStateResult(@NotNull MutableLiveData<Boolean> stateResult) {
        this.stateResult = stateResult;
    }

    @NotNull
    public final MutableLiveData<Integer> getCount() {
        return count;
    }

    /**
     * Same rule as setStateResult: voteVideo posts to whichever object is set at the time it
     * succeeds.
     */
    public final void setCount(@NotNull MutableLiveData<Integer> count) {
        this.count = count;
    }

    /**
     * Changes the in-memory flag only. The preference read at construction keeps its old value.
     */
    public final void setMute(boolean value) {
        mute = value;
    }

}
