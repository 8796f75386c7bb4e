/*
 * Backs a forum video detail screen: it fetches one video by id at construction and publishes it
 * as a Resource in videoLiveData. It also sends voting, coin, subscription, top, untop, activity
 * label and share requests, each reporting its outcome through its own LiveData field, and it
 * writes viewing history to a local database. Top and untop read the loaded video from
 * videoLiveData, so they do nothing until loadVideo has succeeded, and they reload the video
 * afterwards. followedLiveData and commentCountLiveData can be swapped for caller-supplied
 * instances, and results then post into those. mutePlay and autoPlay are plain flags with no side
 * effects.
 */
package app.forum.video;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.collections.MapsKt;

import com.gh.common.history.HistoryDatabase;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.feature.entity.CommunityTopEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.User;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.gson.JsonObject;
import com.fenrovio.assistant.HaloApp;

import app.analytics.ErrorHelper;
import app.analytics.GameBbsTracker;
import app.tracking.ExtensionsKt;

import apiservice.ApiService2;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.NavigableSet;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

import media.CacheHelper;

import resource.Resource;

import core.ThreadUtils;

import retrofit2.HttpException;

import app.utils.SharedPrefsHelper;
import app.utils.ToastUtils2;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.TuplesKt;
import kotlin.Unit;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ForumVideoDetailViewModel extends AndroidViewModel {
    @NonNull
    public final String videoId;
    @NonNull
    public final String recommendId;
    /**
     * Obtained once at construction; every request in this class goes through it.
     */
    public final ApiService2 api;
    /**
     * Read from the stored preference "video_play_mute", passing true as the default. setMutePlay
     * only changes this field, and nothing here writes it back to preferences.
     */
    public boolean mutePlay;
    @NonNull
    public final MediatorLiveData<Resource<ForumVideoEntity>> videoLiveData;
    @NonNull
    public final MediatorLiveData<ForumVideoEntity> updatedVideoLiveData;
    /**
     * Not final, so setCommentCountLiveData can replace it. favoriteVideo posts the share count
     * here.
     */
    @NonNull
    public MutableLiveData<Integer> commentCountLiveData;
    /**
     * Not final, so setFollowedLiveData can replace it. followVideo posts true here on success.
     */
    @NonNull
    public MutableLiveData<Boolean> followedLiveData;
    @NonNull
    public final MutableLiveData<Boolean> coinLiveData;
    @NonNull
    public final MutableLiveData<Boolean> praiseLiveData;
    @NonNull
    public final MutableLiveData<Boolean> subscribeLiveData;
    /**
     * Set to true after setTopCategory succeeds and to false after cancelTopVideo succeeds.
     */
    @NonNull
    public final MutableLiveData<Boolean> likeLiveData;
    public boolean autoPlay;

    public ForumVideoDetailViewModel(@NonNull Application application, @NonNull String videoId, @NonNull String recommendId) {
        super(application);
        this.videoId = videoId;
        this.recommendId = recommendId;
        this.api = RetrofitManager.getInstance().getApi();
        this.mutePlay = SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true);
        this.videoLiveData = new MediatorLiveData<>();
        this.updatedVideoLiveData = new MediatorLiveData<>();
        this.commentCountLiveData = new MutableLiveData<Integer>();
        this.followedLiveData = new MutableLiveData<Boolean>();
        this.coinLiveData = new MutableLiveData<>();
        this.praiseLiveData = new MutableLiveData<>();
        this.subscribeLiveData = new MutableLiveData<>();
        this.likeLiveData = new MutableLiveData<>();
        this.autoPlay = true;
        this.loadVideo();
    }

    // Rethrows a checked exception without declaring it, as the Kotlin code allowed.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original checked exception propagates
        // unchanged. The RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }

    @NonNull
    public final String getRecommendId() {
        return this.recommendId;
    }

    public final boolean isMutePlay() {
        return this.mutePlay;
    }

    @NonNull
    public final MutableLiveData<Boolean> getLikeLiveData() {
        return this.likeLiveData;
    }

    @NonNull
    public final MediatorLiveData<ForumVideoEntity> getUpdatedVideoLiveData() {
        return this.updatedVideoLiveData;
    }

    public final void loadVideo() {
        // The request is composed with toMainThreadFlowable before subscribing. A null response
        // posts nothing, so videoLiveData keeps its previous value.
        this.api.getForumVideo(this.videoId).compose(app.tracking.ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ForumVideoEntity>(){

            @Override
            public void onResponse(@Nullable ForumVideoEntity response) {
                super.onResponse(response);
                if (response != null) {
                    ForumVideoDetailViewModel.this.getVideoLiveData().postValue(Resource.success(response));
                    // The recommendation report is sent only after a successful load, with the
                    // content type "bbs_video" and the recommendId given at construction.
                    GameBbsTracker.INSTANCE.reportContentRecommend(ForumVideoDetailViewModel.this.getVideoId(), "bbs_video", ForumVideoDetailViewModel.this.getRecommendId());
                }
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                // The exception may be null here, and it is still wrapped in an error Resource.
                ForumVideoDetailViewModel.this.getVideoLiveData().postValue(Resource.error(exception));
            }
        });
    }

    @NonNull
    public final String getVideoId() {
        return this.videoId;
    }

    public final void setMutePlay(boolean mutePlay) {
        this.mutePlay = mutePlay;
    }

    public final boolean isVideoCached(@NonNull String topVideoUrl) {
        Application application = HaloApp.getInstance().getApplication();
        Cache cache = CacheHelper.getCache(application, null);
        // The URL is parsed and turned back into a string, and that string is the cache key. Only
        // spans stored under exactly this key are found.
        String videoUrl = Uri.parse(topVideoUrl).toString();
        boolean hasCache = false;
        // An empty URL returns false without touching the cache. Otherwise a single cached span is
        // enough to return true, so a partly cached video counts as cached.
        if (!TextUtils.isEmpty(videoUrl)) {
            NavigableSet<CacheSpan> cachedSpans = cache.getCachedSpans(videoUrl);
            if (!cachedSpans.isEmpty()) {
                hasCache = true;
            }
        }
        return hasCache;
    }

    public final void updateActivityLabel(@Nullable final ForumVideoEntity videoEntity, @Nullable final ActivityLabelEntity label) {
        // The body carries only tag_activity_id: the label's identifier, or null when label is
        // null.
        RequestBody body = ExtensionsKt.toRequestBody(JsonBuilder.json(new Function1(){

            public final void invoke(@NonNull JsonObjectBuilder builder) {
                builder.put("tag_activity_id", label != null ? label.getIdentifier() : null);
            }

            // Function1 is called through this untyped invoke, which forwards to the typed version
            // and returns Unit.
            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder)p1);
                return Unit.INSTANCE;
            }
        }));
        // The bbs id comes from the entity, so a null entity sends a null bbs id. A failure shows
        // a toast and leaves the entity unchanged.
        this.api.updateVideoActivityLabel(videoEntity != null ? videoEntity.getBbsId() : null, this.videoId, body).compose(app.tracking.ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ResponseBody>(){

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                ToastUtils2.showToast("\u4fee\u6539\u6d3b\u52a8\u6807\u7b7e\u5931\u8d25");
            }

            @Override
            public void onResponse(@Nullable ResponseBody response) {
                super.onResponse(response);
                // With a null entity a success shows nothing at all.
                if (videoEntity != null) {
                    // Only when the permission value is exactly 1 is the entity updated locally
                    // and reposted. A null label becomes empty id and name strings. Any other
                    // value shows a different toast and leaves the entity as it was.
                    if (videoEntity.getMe().getPermissions().getUpdateActivityTag() == 1) {
                        String tagActivityId = label != null ? label.getIdentifier() : null;
                        videoEntity.setTagActivityId(tagActivityId != null ? tagActivityId : "");
                        String tagActivityName = label != null ? label.getLabelName() : null;
                        videoEntity.setTagActivityName(tagActivityName != null ? tagActivityName : "");
                        ForumVideoDetailViewModel.this.getUpdatedVideoLiveData().postValue(videoEntity);
                        ToastUtils2.showToast("\u4fee\u6539\u6d3b\u52a8\u6807\u7b7e\u6210\u529f");
                    } else {
                        ToastUtils2.showToast("\u63d0\u4ea4\u6210\u529f");
                    }
                }
            }
        });
    }

    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public final void setFollowedLiveData(@NonNull MutableLiveData<Boolean> liveData) {
        this.followedLiveData = liveData;
    }

    public final void setCommentCountLiveData(@NonNull MutableLiveData<Integer> liveData) {
        this.commentCountLiveData = liveData;
    }

    @SuppressLint(value={"CheckResult"})
    public final void favoriteVideo(@Nullable final ForumVideoEntity entity) {
        if (entity == null) {
            return;
        }
        // Only Schedulers.io() is supplied here. The callback uses postValue, which is valid from
        // any thread.
        this.api.shareVideo(entity.getId()).subscribeOn(Schedulers.io()).subscribe(new BiResponse<JsonObject>(){

            @Override
            public void onSuccess(@NonNull JsonObject data) {
                // The share count rises only when the response's "msg" is "success". For example,
                // a share count of 4 becomes 5, and 5 is posted to commentCountLiveData.
                if ("success".equals(data.get("msg").getAsString())) {
                    entity.setShare(entity.getShare() + 1);
                    ForumVideoDetailViewModel.this.getCommentCountLiveData().postValue(entity.getShare());
                }
            }
        });
    }

    public final void setTopCategory(@NonNull String topCategoryId) {
        // This is a silent no-op unless a video has been loaded successfully. The request body
        // sends the loaded title together with the chosen top category id.
        Resource<ForumVideoEntity> resource = this.videoLiveData.getValue();
        if (resource != null) {
            ForumVideoEntity forumVideoEntity = resource.data;
            if (forumVideoEntity != null) {
                this.api.setVideoTop(forumVideoEntity.getId(), ExtensionsKt.toJsonBody(MapsKt.mapOf(TuplesKt.to("title", forumVideoEntity.getTitle()), TuplesKt.to("top_category_id", topCategoryId)))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>(){

                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        // Reloading refreshes videoLiveData so it shows the new top state. There
                        // is no failure override, so a failed request changes neither LiveData.
                        ForumVideoDetailViewModel.this.loadVideo();
                        ForumVideoDetailViewModel.this.getLikeLiveData().postValue(true);
                    }
                });
            }
        }
    }

    public final void addHistoryRecord(@NonNull final ForumVideoEntity videoEntity) {
        // Starts with constructor defaults, then the setters below copy the fields the history
        // record uses from the video.
        final MyVideoEntity entity = new MyVideoEntity(null, null, null, 0, 0L, null, null, 0, null, null, null, 0L, 0, 8191, null);
        entity.setId(videoEntity.getId());
        entity.setPoster(videoEntity.getPoster());
        entity.setUrl(videoEntity.getUrl());
        entity.setVote(videoEntity.getCount().getVote());
        entity.setLength(videoEntity.getLength());
        entity.setTime(System.currentTimeMillis());
        entity.setTitle(videoEntity.getTitle());
        String string = videoEntity.getUser().getId();
        String string2 = videoEntity.getUser().getName();
        String string3 = videoEntity.getUser().getIcon();
        MyVideoEntity myVideoEntity = entity;
        // Null user id, name or icon values are replaced with empty strings.
        User user = new User(string == null ? "" : string, string2 == null ? "" : string2, string3 == null ? "" : string3, null, 8, null);
        myVideoEntity.setUser(user);
        entity.setCommentCount(videoEntity.getCount().getComment());
        // The stream record value is always 0 for records written here.
        entity.setVideoStreamRecord(0);
        // The insert is handed to ThreadUtils.postTask instead of running inline. Any Throwable
        // from the database is swallowed, so the caller never learns whether the record was saved.
        ThreadUtils.postTask$default(false, false, new Function0(){

            @Override
            public Object invoke() {
                try {
                    HistoryDatabase.Companion.getInstance().getHistoryGameDetailDao().insert(entity);
                } catch (Throwable e) {
                    // Saving the history record is best effort; failures are ignored
                }
                return Unit.INSTANCE;
            }
        }, 3, null);
    }

    public final void praiseVideo(@NonNull String videoId) {
        // The vote result is converted with toObservable before the shared composition. On success
        // praiseLiveData receives true; on failure nothing is posted and the error body goes to
        // ErrorHelper.
        this.api.voteVideo(videoId).toObservable().compose(app.tracking.ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ResponseBody>(){

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                Application application = HaloApp.getInstance().getApplication();
                retrofit2.Response response;
                ResponseBody responseBody;
                String string;
                try {
                    // The error body string is null when there is no exception, response or error
                    // body. An IOException while reading the body is rethrown unchanged through
                    // sneakyThrow.
                    string = exception != null && (response = exception.response()) != null && (responseBody = response.errorBody()) != null ? responseBody.string() : null;
                } catch (IOException e) {
                    throw ForumVideoDetailViewModel.<RuntimeException>sneakyThrow(e);
                }
                ErrorHelper.handleErrorJson(application, string, false);
            }

            @Override
            public void onResponse(@Nullable ResponseBody response) {
                super.onResponse(response);
                ForumVideoDetailViewModel.this.getPraiseLiveData().postValue(true);
            }
        });
    }

    public final void cancelTopVideo() {
        // Runs only when a loaded video carries a top entry. Its id is sent as video_top_id, and
        // on success the video is reloaded and likeLiveData receives false.
        Resource<ForumVideoEntity> resource = this.videoLiveData.getValue();
        if (resource != null) {
            ForumVideoEntity forumVideoEntity = resource.data;
            if (forumVideoEntity != null) {
                CommunityTopEntity communityTopEntity = forumVideoEntity.getTop();
                if (communityTopEntity != null) {
                    this.api.cancelVideoTop(forumVideoEntity.getId(), ExtensionsKt.toJsonBody(MapsKt.mapOf(TuplesKt.to("video_top_id", communityTopEntity.getIdValue())))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>(){

                        @Override
                        public void onResponse(@Nullable ResponseBody response) {
                            ForumVideoDetailViewModel.this.loadVideo();
                            ForumVideoDetailViewModel.this.getLikeLiveData().postValue(false);
                        }
                    });
                }
            }
        }
    }

    public final void followVideo(@NonNull String videoId) {
        // Success posts true to followedLiveData. Neither callback calls its super method, so the
        // base Response handling is skipped here.
        this.api.cancelChoicenessVideo(videoId).compose(app.tracking.ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ResponseBody>(){

            @Override
            public void onFailure(@Nullable HttpException exception) {
                retrofit2.Response response;
                ResponseBody responseBody;
                String string;
                try {
                    // Unlike praiseVideo and coinVideo, a missing exception, response or body
                    // passes "" to ErrorHelper rather than null.
                    if (exception == null || (response = exception.response()) == null || (responseBody = response.errorBody()) == null || (string = responseBody.string()) == null) {
                        string = "";
                    }
                } catch (IOException e) {
                    throw ForumVideoDetailViewModel.<RuntimeException>sneakyThrow(e);
                }
                Application application = ForumVideoDetailViewModel.this.getApplication();
                ErrorHelper.handleErrorJson(application, string, false);
            }

            @Override
            public void onResponse(@Nullable ResponseBody response) {
                ForumVideoDetailViewModel.this.getFollowedLiveData().postValue(true);
            }
        });
    }

    public final void toggleSubscription(@NonNull String videoId) {
        // The subscription LiveData receives true on success and false on failure, so observers
        // get a result either way.
        this.api.toggleVideoSubscription(videoId).compose(app.tracking.ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ResponseBody>(){

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                ForumVideoDetailViewModel.this.getSubscribeLiveData().postValue(false);
            }

            @Override
            public void onResponse(@Nullable ResponseBody response) {
                super.onResponse(response);
                ForumVideoDetailViewModel.this.getSubscribeLiveData().postValue(true);
            }
        });
    }

    public final void coinVideo(@NonNull String videoId) {
        // Handles responses the same way as praiseVideo, but a success goes to coinLiveData.
        this.api.coinVideo(videoId).compose(app.tracking.ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ResponseBody>(){

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                Application application = HaloApp.getInstance().getApplication();
                retrofit2.Response response;
                ResponseBody responseBody;
                String string;
                try {
                    string = exception != null && (response = exception.response()) != null && (responseBody = response.errorBody()) != null ? responseBody.string() : null;
                } catch (IOException e) {
                    throw ForumVideoDetailViewModel.<RuntimeException>sneakyThrow(e);
                }
                ErrorHelper.handleErrorJson(application, string, false);
            }

            @Override
            public void onResponse(@Nullable ResponseBody response) {
                super.onResponse(response);
                ForumVideoDetailViewModel.this.getCoinLiveData().postValue(true);
            }
        });
    }

    @NonNull
    public final MutableLiveData<Boolean> getSubscribeLiveData() {
        return this.subscribeLiveData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getPraiseLiveData() {
        return this.praiseLiveData;
    }

    public final boolean isAutoPlay() {
        return this.autoPlay;
    }

    @NonNull
    public final MutableLiveData<Boolean> getFollowedLiveData() {
        return this.followedLiveData;
    }

    @NonNull
    public final MediatorLiveData<Resource<ForumVideoEntity>> getVideoLiveData() {
        return this.videoLiveData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getCoinLiveData() {
        return this.coinLiveData;
    }

    @NonNull
    public final MutableLiveData<Integer> getCommentCountLiveData() {
        return this.commentCountLiveData;
    }

    public static final class ForumVideoDetailViewModelFactory
    extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        public final String videoId;
        @NonNull
        public final String recommendId;

        public ForumVideoDetailViewModelFactory(@NonNull String videoId, @NonNull String recommendId) {
            super();
            this.videoId = videoId;
            this.recommendId = recommendId;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The application is read from HaloApp when create runs. modelClass is ignored, so
            // this factory must only be used to request ForumVideoDetailViewModel.
            Application application = HaloApp.getInstance().getApplication();
            return (T)new ForumVideoDetailViewModel(application, this.videoId, this.recommendId);
        }
    }

}
