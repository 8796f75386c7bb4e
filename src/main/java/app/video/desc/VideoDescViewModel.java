/*
 * Holds the state behind a video detail screen: the main video in videoEntity plus paged
 * recommended videos fetched for it. fetchObservable loads each page, and initPaging routes every
 * new listData value through refreshItems, which publishes the header-plus-recommendations list in
 * idList. The toggle methods first require a video and a logged-in user, then call the matching
 * request method. On success the callbacks edit videoEntity in place and post TRUE to
 * stateLiveData so the view redraws from it. Vote, unvote and follow results are also recorded
 * with SyncManager.
 */
package app.video.desc;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.common.syncpage.SyncDataEntity;
import com.gh.gamecenter.entity.VideoDescItemEntity;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import sync.SyncManager;

import app.tracking.ExtensionsKt;

import okhttp3.ResponseBody;

import account.UserManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import io.reactivex.Observable;

import app.analytics.LoginChecker;
import app.analytics.ErrorHelper;

import app.paging.BasePagedViewModel;

import toast.ToastUtils;

import errortoast.ErrorToast;

import retrofit2.HttpException;

import com.gh.gamecenter.retrofit.ApiService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoDescViewModel extends BasePagedViewModel<ForumVideoEntity, VideoDescItemEntity> {
    /**
     * Every toggle returns at once while this is null. Success callbacks mutate this same object
     * rather than replacing it, so views must re-read it when stateLiveData fires.
     */
    @Nullable
    public ForumVideoEntity videoEntity;
    /**
     * Acts only as a change signal: every post in this class sends TRUE, so any emission means
     * videoEntity changed.
     */
    @NotNull
    public MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();

    @SuppressLint({"CheckResult"})
    public final void cancelCollect(String str) {
        // Sends the removal with the current user id and the given video id. The subscription
        // returned by subscribe is discarded, which the CheckResult suppression covers.
        RetrofitManager.getInstance().getApi().deleteFavoriteVideo(UserManager.getInstance().getUserId(), str).l(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                ForumVideoEntity entity = VideoDescViewModel.this.getVideoEntity();
                if (entity != null) {
                    entity.getMe().setCollected(false);
                    Count count = entity.getCount();
                    // The count is adjusted locally instead of refetched, e.g. 12 favorites
                    // becomes 11.
                    count.setCollectCount(count.getCollectCount() - 1);
                    VideoDescViewModel.this.getStateLiveData().postValue(Boolean.TRUE);
                }
                // This toast sits outside the null check, so it shows even when videoEntity was
                // cleared before the response.
                ToastUtils.showToast("取消收藏");
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                ErrorToast.show(VideoDescViewModel.this.getApplication(), exception.getLocalizedMessage());
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void collect(String str) {
        // Mirrors cancelCollect with the opposite endpoint: on success the collected flag is set
        // and the count rises by one.
        RetrofitManager.getInstance().getApi().favoriteVideo(UserManager.getInstance().getUserId(), str).l(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                ForumVideoEntity entity = VideoDescViewModel.this.getVideoEntity();
                if (entity != null) {
                    entity.getMe().setCollected(true);
                    Count count = entity.getCount();
                    count.setCollectCount(count.getCollectCount() + 1);
                    VideoDescViewModel.this.getStateLiveData().postValue(Boolean.TRUE);
                }
                ToastUtils.showToast("收藏成功");
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                ErrorToast.show(VideoDescViewModel.this.getApplication(), exception.getLocalizedMessage());
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void vote(String str) {
        // The request runs on the IO scheduler, and both callbacks are delivered on the Android
        // main thread.
        RetrofitManager.getInstance().getApi().voteVideo(str).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                ForumVideoEntity entity = VideoDescViewModel.this.getVideoEntity();
                if (entity != null) {
                    entity.getMe().setVoted(true);
                    // The vote count is bumped locally, e.g. 10 becomes 11; the ARTICLE_VOTE_COUNT
                    // entry below carries that new value.
                    entity.getCount().setVoteCount(entity.getCount().getVoteCount() + 1);
                    MutableLiveData<Boolean> liveData = VideoDescViewModel.this.getStateLiveData();
                    Boolean voted = Boolean.TRUE;
                    liveData.postValue(voted);
                    ToastUtils.toast("点赞爆棚，视频能让更多人看见！");
                    SyncManager syncManager = SyncManager.INSTANCE;
                    // Records the new voted flag and the updated count with SyncManager under the
                    // video id. Both are skipped when videoEntity was cleared before the response.
                    syncManager.addSyncData(new SyncDataEntity(str, "ARTICLE_VOTE", voted, false, false, true, 24, null));
                    syncManager.addSyncData(new SyncDataEntity(str, "ARTICLE_VOTE_COUNT", Integer.valueOf(entity.getCount().getVoteCount()), false, false, true, 24, null));
                }
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                // Only HTTP errors get further handling; any other failure ends after the base
                // class handling.
                if (exception instanceof HttpException) {
                    HaloApp app = HaloApp.getInstance();
                    retrofit2.Response<?> response = ((HttpException) exception).response();
                    ResponseBody errorBody;
                    String errorString;
                    // The server's error body is read as text when both the response and its body
                    // exist, otherwise null is passed on. Reading it can throw IOException, which
                    // this method declares.
                    if (response != null && (errorBody = response.errorBody()) != null) {
                        errorString = errorBody.string();
                    } else {
                        errorString = null;
                    }
                    ErrorHelper.handleError(app, errorString, false, null, null, null, null, null, null, 508, null);
                }
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void cancelVote(String str) {
        // Follows the same flow as vote with the unvote endpoint: voted is cleared, the count
        // drops by one (11 to 10), and FALSE plus the new count are recorded for sync. Unlike
        // vote, no toast is shown.
        RetrofitManager.getInstance().getApi().unvoteVideo(str).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                ForumVideoEntity entity = VideoDescViewModel.this.getVideoEntity();
                if (entity != null) {
                    entity.getMe().setVoted(false);
                    entity.getCount().setVoteCount(entity.getCount().getVoteCount() - 1);
                    VideoDescViewModel.this.getStateLiveData().postValue(Boolean.TRUE);
                    SyncManager syncManager = SyncManager.INSTANCE;
                    syncManager.addSyncData(new SyncDataEntity(str, "ARTICLE_VOTE", Boolean.FALSE, false, false, true, 24, null));
                    syncManager.addSyncData(new SyncDataEntity(str, "ARTICLE_VOTE_COUNT", Integer.valueOf(entity.getCount().getVoteCount()), false, false, true, 24, null));
                }
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                // Error handling matches vote: HTTP errors have their body text passed to
                // ErrorHelper, while other failures stop after the base handling.
                if (exception instanceof HttpException) {
                    HaloApp app = HaloApp.getInstance();
                    retrofit2.Response<?> response = ((HttpException) exception).response();
                    ResponseBody errorBody;
                    String errorString;
                    if (response != null && (errorBody = response.errorBody()) != null) {
                        errorString = errorBody.string();
                    } else {
                        errorString = null;
                    }
                    ErrorHelper.handleError(app, errorString, false, null, null, null, null, null, null, 508, null);
                }
            }
        });
    }

    public VideoDescViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void initPaging() {
        // idList, the list the screen shows, and listData, the raw loaded videos, are inherited
        // from BasePagedViewModel.
        MediatorLiveData<List<VideoDescItemEntity>> liveData = this.idList;
        MutableLiveData<List<ForumVideoEntity>> liveData2 = this.listData;
        // Each new listData value replaces every item after the header, since refreshItems
        // rebuilds the list from scratch.
        liveData.addSource(liveData2, list -> refreshItems(list));
    }

    @NotNull
    public final MutableLiveData<Boolean> getStateLiveData() {
        return this.stateLiveData;
    }

    @Nullable
    public final ForumVideoEntity getVideoEntity() {
        return this.videoEntity;
    }

    // Keeps the existing header item (or builds one for the video), then appends the loaded videos
    public final void refreshItems(@Nullable List<? extends ForumVideoEntity> list) {
        // Builds a fresh list on each call. With videoEntity set and idList holding [header, a,
        // b], loading [c, d] yields [header, c, d]. With no current items, a new header wrapping
        // videoEntity is made. With videoEntity null, there is no header.
        ArrayList arrayList = new ArrayList();
        if (this.videoEntity != null) {
            // The current first item is reused rather than rebuilt, so it stays even if
            // videoEntity was replaced after the header was made.
            if ((this.idList.getValue() != null ? CollectionsKt.firstOrNull(this.idList.getValue()) : null) != null) {
                List<VideoDescItemEntity> items = this.idList.getValue();
                arrayList.add(items.get(0));
            } else {
                arrayList.add(new VideoDescItemEntity(this.videoEntity, null, 2, null));
            }
        }
        // A null list leaves only the header, or an empty list. Header items carry the video in
        // the first constructor slot, and recommendation items carry it in the second.
        if (list != null) {
            for (ForumVideoEntity forumVideoEntity : list) {
                arrayList.add(new VideoDescItemEntity(null, forumVideoEntity, 1, null));
            }
        }
        // postValue allows calls off the main thread, and observers receive the list on the main
        // thread.
        this.idList.postValue(arrayList);
    }

    /**
     * Observers registered on the previous instance stop receiving signals, because callbacks post
     * to whatever getStateLiveData returns when they run.
     */
    public final void setStateLiveData(@NotNull MutableLiveData<Boolean> stateLiveData) {
        this.stateLiveData = stateLiveData;
    }

    /**
     * Call this before any toggle or the first page load.
     */
    public final void setVideoEntity(@Nullable ForumVideoEntity forumVideoEntity) {
        this.videoEntity = forumVideoEntity;
    }

    public final void toggleCollect() {
        if (this.videoEntity == null) {
            return;
        }
        // When logged out, the login check runs with an empty callback and the toggle stops, so
        // the user has to tap again after logging in.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginChecker.checkLogin(getApplication(), "视频详情", () -> {});
            return;
        }
        ForumVideoEntity forumVideoEntity = this.videoEntity;
        // Removing a favorite goes straight to the request. Only adding one passes through
        // checkReviewStatus, with a missing status turned into an empty string.
        if (forumVideoEntity.getMe().isCollected()) {
            String videoId = forumVideoEntity.getId();
            if (videoId == null) {
                videoId = "";
            }
            cancelCollect(videoId);
            return;
        }
        ForumVideoEntity forumVideoEntity2 = this.videoEntity;
        String status = forumVideoEntity2 != null ? forumVideoEntity2.getStatus() : null;
        if (status == null) {
            status = "";
        }
        ExtensionsKt.checkReviewStatus(status, () -> {
            // The callback re-reads videoEntity when it runs rather than using the one checked
            // above, and falls back to an empty id if it is gone.
            ForumVideoEntity entity = getVideoEntity();
            String id;
            if (entity == null || (id = entity.getId()) == null) {
                id = "";
            }
            collect(id);
            return Unit.INSTANCE;
        });
    }

    public final void toggleFollow() {
        if (this.videoEntity == null) {
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginChecker.checkLogin(getApplication(), "视频详情", () -> {});
            return;
        }
        ForumVideoEntity forumVideoEntity = this.videoEntity;
        // Follow when the user is not following yet, otherwise unfollow
        boolean follow = false;
        // If the entity has no me object, follow stays false and the unfollow request is sent.
        if (forumVideoEntity != null) {
            MeEntity me = forumVideoEntity.getMe();
            if (me != null && !me.isFollower()) {
                follow = true;
            }
        }
        // The author's id comes from the video's user; it stays null when there is no user and is
        // passed to the API as null.
        String userId = null;
        Observable observable;
        if (follow) {
            ApiService api = RetrofitManager.getInstance().getApi();
            ForumVideoEntity current = this.videoEntity;
            if (current != null) {
                UserEntity user = current.getUser();
                if (user != null) {
                    userId = user.getId();
                }
            }
            observable = api.followUser(userId);
        } else {
            ApiService api = RetrofitManager.getInstance().getApi();
            ForumVideoEntity current = this.videoEntity;
            if (current != null) {
                UserEntity user = current.getUser();
                if (user != null) {
                    userId = user.getId();
                }
            }
            observable = api.unfollowUser(userId);
        }
        // Both branches share one subscriber, which infers the outcome from the local follower
        // flag, not from which request was sent.
        observable.compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                super.onFailure(httpException);
                ToastUtils.toast("加载失败，请检查网络状态");
            }

            @Override
            public void onResponse(@Nullable ResponseBody response) {
                super.onResponse(response);
                ForumVideoEntity entity = VideoDescViewModel.this.getVideoEntity();
                if (entity != null) {
                    // The toast is chosen before the flip: not following yet means this was a
                    // follow, so the success message shows, while an unfollow is silent.
                    if (!entity.getMe().isFollower()) {
                        ToastUtils.toast("关注成功");
                    }
                    // Flips the flag, e.g. false to true after a follow. This must happen before
                    // the sync entry and event below, so they carry the new state.
                    entity.getMe().setFollower(!entity.getMe().isFollower());
                }
                VideoDescViewModel.this.getStateLiveData().postValue(Boolean.TRUE);
                ForumVideoEntity entity1 = VideoDescViewModel.this.getVideoEntity();
                if (entity1 != null) {
                    // The IS_FOLLOWER sync entry is keyed by the video id, while the EventBus
                    // event carries the author's user id; both use the new follower state.
                    SyncManager.INSTANCE.addSyncData(new SyncDataEntity(entity1.getId(), "IS_FOLLOWER", Boolean.valueOf(entity1.getMe().isFollower()), false, false, true, 24, null));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EBUserFollow(entity1.getUser().getId(), entity1.getMe().isFollower()));
                }
            }
        });
    }

    public final void toggleVote() {
        if (this.videoEntity == null) {
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginChecker.checkLogin(getApplication(), "视频详情-点赞", () -> {});
            return;
        }
        ForumVideoEntity forumVideoEntity = this.videoEntity;
        // As in toggleCollect, removing a vote skips the review-status check, and adding one calls
        // vote only from the checkReviewStatus callback, with the id read at that time.
        if (forumVideoEntity.getMe().isVoted()) {
            String videoId = forumVideoEntity.getId();
            if (videoId == null) {
                videoId = "";
            }
            cancelVote(videoId);
            return;
        }
        ForumVideoEntity forumVideoEntity2 = this.videoEntity;
        String status = forumVideoEntity2 != null ? forumVideoEntity2.getStatus() : null;
        if (status == null) {
            status = "";
        }
        ExtensionsKt.checkReviewStatus(status, () -> {
            ForumVideoEntity entity = getVideoEntity();
            String id;
            if (entity == null || (id = entity.getId()) == null) {
                id = "";
            }
            vote(id);
            return Unit.INSTANCE;
        });
    }

    @Override
    @Nullable
    public Observable<List<ForumVideoEntity>> fetchObservable(int i) {
        String id;
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        ApiService api = retrofitManager.getApi();
        ForumVideoEntity forumVideoEntity = this.videoEntity;
        // Each page is requested with its page number and the current video's id, or null when no
        // video is set.
        return api.getForumVideoRecommends((forumVideoEntity == null || (id = forumVideoEntity.getId()) == null) ? null : id, i);
    }
}
