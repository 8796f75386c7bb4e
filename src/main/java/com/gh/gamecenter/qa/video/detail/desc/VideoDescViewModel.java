/*
 * Backs a video detail description list: it holds one video, loads pages of recommended videos for
 * it, and turns each page into a list with one header item for the video followed by one item per
 * recommendation. The toggle methods first check that a video is set and the user is logged in,
 * and then call the favorite, vote or follow endpoints. On success they change the held video's
 * flags and counts in place and post true to resultLiveData so observers can redraw. Vote and
 * follow results are also published as sync entries. setForumVideo should be called before loading
 * or toggling: with no video the toggles do nothing and the recommendation request is sent with a
 * null id.
 */
package com.gh.gamecenter.qa.video.detail.desc;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.common.syncpage.SyncDataEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.VideoDescItemEntity;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import kotlin.collections.CollectionsKt;

import app.analytics.DialogHelper;
import com.gh.common.util.CheckLoginUtils;
import app.analytics.ErrorHelper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import toast.ToastUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import account.UserSession;
import okhttp3.ResponseBody;

import sync.SyncManager;

import apiservice.ApiService2;

@SuppressLint("CheckResult")
public final class VideoDescViewModel extends ListViewModel<ForumVideoEntity, VideoDescItemEntity> {
    /**
     * The video shown on the detail screen, read by every toggle, by the page request and by the
     * header item; while it is null the toggles return at once.
     */
    public ForumVideoEntity forumVideo;
    /**
     * Works only as a signal: the shown code posts true after each successful action and never
     * posts false.
     */
    public MutableLiveData<Boolean> resultLiveData;

    public VideoDescViewModel(final Application application) {
        super(application);
        this.resultLiveData = new MutableLiveData<>();
    }

    /**
     * Favorites the video for the current user id. On success it marks the held video as favorited
     * and raises its favorite count by one (4 becomes 5). The success toast shows even when no
     * video is held. On failure the toast shows the exception's localized message.
     */
    public final void addCollect(final String entityId) {
        RetrofitManager.getInstance().getApi().favoriteVideo(UserSession.getInstance().getUserId(), entityId).compose(ExtensionsKt.ioToMainSingleTransformer()).subscribe(new BiResponse<ResponseBody>() {
            @Override  // com.gh.gamecenter.common.retrofit.BiResponse
            public void onFailure(final Exception exception) throws IOException {
                super.onFailure(exception);
                toast.ToastUtils.showToast(VideoDescViewModel.this.getApplication(), exception.getLocalizedMessage());
            }

            @Override  // com.gh.gamecenter.common.retrofit.BiResponse
            public void onSuccess(final ResponseBody data) {
                ForumVideoEntity video = VideoDescViewModel.this.getForumVideo();
                if(video != null) {
                    VideoDescViewModel viewModel = VideoDescViewModel.this;
                    video.getMe().setVideoFavorite(true);
                    Count count = video.getCount();
                    count.setFavorite(count.getFavorite() + 1);
                    viewModel.getResultLiveData().postValue(true);
                }
                ToastUtils.showToast("收藏成功");
            }
        });
    }

    /**
     * Uses explicit io and main-thread schedulers instead of the shared transformer. On failure,
     * only HTTP errors get extra handling: their error body text is passed to ErrorHelper, and
     * other exceptions get just the base class handling.
     */
    public final void addLike(final String entityId) {
        RetrofitManager.getInstance().getApi().voteVideo(entityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override  // com.gh.gamecenter.common.retrofit.BiResponse
            public void onFailure(final Exception exception) throws IOException {
                super.onFailure(exception);
                if(exception instanceof HttpException) {
                    retrofit2.Response response = ((HttpException)exception).response();
                    ResponseBody errorBody = response == null ? null : response.errorBody();
                    // Reading the error body with string() can throw IOException, which is why
                    // onFailure declares it.
                    ErrorHelper.handleErrorJson(HaloApp.getInstance(), errorBody == null ? null : errorBody.string(), false);
                }
            }

            @Override  // com.gh.gamecenter.common.retrofit.BiResponse
            public void onSuccess(final ResponseBody data) {
                ForumVideoEntity video = VideoDescViewModel.this.getForumVideo();
                if(video != null) {
                    VideoDescViewModel viewModel = VideoDescViewModel.this;
                    video.getMe().setVoted(true);
                    video.getCount().setVote(video.getCount().getVote() + 1);
                    viewModel.getResultLiveData().postValue(true);
                    ToastUtils.showToast("点赞爆棚，视频能让更多人看见！");
                    // Two sync entries go out: the voted flag, and the vote count after the
                    // increment (a count of 10 is posted as 11).
                    SyncManager.INSTANCE.postSyncData(new SyncDataEntity(entityId, "ARTICLE_VOTE", true, true, false, true));
                    SyncManager.INSTANCE.postSyncData(new SyncDataEntity(entityId, "ARTICLE_VOTE_COUNT", video.getCount().getVote(), true, false, true));
                }
            }
        });
    }

    public final ForumVideoEntity getForumVideo() {
        return this.forumVideo;
    }

    public final MutableLiveData<Boolean> getResultLiveData() {
        return this.resultLiveData;
    }

    /**
     * Exposes the raw pages of recommendations (mListLiveData), not the built header-plus-items
     * list held in listLiveData.
     */
    public final MutableLiveData<List<ForumVideoEntity>> getListData() {
        return this.mListLiveData;
    }

    @Override  // com.gh.gamecenter.common.baselist.ListViewModel
    public Observable<List<ForumVideoEntity>> provideDataObservable(int page) {
        ApiService2 api = RetrofitManager.getInstance().getApi();
        ForumVideoEntity video = this.forumVideo;
        return api.getForumVideoRecommends(video == null ? null : video.getId(), page);
    }

    /**
     * Mirrors addCollect: on success it clears the favorite flag and lowers the favorite count by
     * one, and it shows the same failure toast.
     */
    public final void removeCollect(final String entityId) {
        RetrofitManager.getInstance().getApi().deleteFavoriteVideo(UserSession.getInstance().getUserId(), entityId).compose(ExtensionsKt.ioToMainSingleTransformer()).subscribe(new BiResponse<ResponseBody>() {
            @Override  // com.gh.gamecenter.common.retrofit.BiResponse
            public void onFailure(final Exception exception) throws IOException {
                super.onFailure(exception);
                toast.ToastUtils.showToast(VideoDescViewModel.this.getApplication(), exception.getLocalizedMessage());
            }

            @Override  // com.gh.gamecenter.common.retrofit.BiResponse
            public void onSuccess(final ResponseBody data) {
                ForumVideoEntity video = VideoDescViewModel.this.getForumVideo();
                if(video != null) {
                    VideoDescViewModel viewModel = VideoDescViewModel.this;
                    video.getMe().setVideoFavorite(false);
                    Count count = video.getCount();
                    count.setFavorite(count.getFavorite() - 1);
                    viewModel.getResultLiveData().postValue(true);
                }
                ToastUtils.showToast("取消收藏");
            }
        });
    }

    /**
     * Mirrors addLike, except that no toast is shown on success.
     */
    public final void removeLike(final String entityId) {
        RetrofitManager.getInstance().getApi().unvoteVideo(entityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override  // com.gh.gamecenter.common.retrofit.BiResponse
            public void onFailure(final Exception exception) throws IOException {
                super.onFailure(exception);
                if(exception instanceof HttpException) {
                    retrofit2.Response response = ((HttpException)exception).response();
                    ResponseBody errorBody = response == null ? null : response.errorBody();
                    ErrorHelper.handleErrorJson(HaloApp.getInstance(), errorBody == null ? null : errorBody.string(), false);
                }
            }

            @Override  // com.gh.gamecenter.common.retrofit.BiResponse
            public void onSuccess(final ResponseBody data) {
                ForumVideoEntity video = VideoDescViewModel.this.getForumVideo();
                if(video != null) {
                    VideoDescViewModel viewModel = VideoDescViewModel.this;
                    video.getMe().setVoted(false);
                    video.getCount().setVote(video.getCount().getVote() - 1);
                    viewModel.getResultLiveData().postValue(true);
                    // The posted count is the value after the decrement, so a count of 11 is
                    // posted as 10.
                    SyncManager.INSTANCE.postSyncData(new SyncDataEntity(entityId, "ARTICLE_VOTE", false, true, false, true));
                    SyncManager.INSTANCE.postSyncData(new SyncDataEntity(entityId, "ARTICLE_VOTE_COUNT", video.getCount().getVote(), true, false, true));
                }
            }
        });
    }

    public final void setForumVideo(final ForumVideoEntity forumVideo) {
        this.forumVideo = forumVideo;
    }

    public final void setResultLiveData(final MutableLiveData<Boolean> resultLiveData) {
        this.resultLiveData = resultLiveData;
    }

    @Override  // com.gh.gamecenter.common.baselist.ListViewModel
    public void mergeResultLiveData() {
        // Each new page that arrives in mListLiveData is handed to updateItems, which rebuilds
        // listLiveData.
        this.listLiveData.addSource(this.mListLiveData, list -> this.updateItems(list));
    }

    /**
     * Order of checks: no video means no action; a logged-out user is sent to the login check with
     * an empty callback, so the collect is not retried after login. An already favorited video is
     * removed directly, and only adding goes through the review status check.
     */
    public final void toggleCollect() {
        if(this.forumVideo == null) {
            return;
        }
        if(!UserSession.getInstance().isLoggedIn()) {
            CheckLoginUtils.checkLogin(this.getApplication(), "视频详情", () -> {
            });
            return;
        }
        ForumVideoEntity video = this.forumVideo;
        if(video.getMe().isVideoFavorite()) {
            ForumVideoEntity currentVideo = this.forumVideo;
            // A null id falls back to an empty string before the request is made.
            this.removeCollect((currentVideo == null ? null : currentVideo.getId()) == null ? "" : currentVideo.getId());
            return;
        }
        ForumVideoEntity auditVideo = this.forumVideo;
        // addCollect runs only inside the callback given to checkReviewStatus, so that check
        // decides whether the favorite is sent; a null status is passed as an empty string.
        app.tracking.ExtensionsKt.checkReviewStatus((auditVideo == null ? null : auditVideo.getStatus()) == null ? "" : auditVideo.getStatus(), () -> {
            ForumVideoEntity currentVideo = this.getForumVideo();
            // The video is read again through the getter when the callback runs, not captured when
            // toggleCollect was called.
            this.addCollect((currentVideo == null ? null : currentVideo.getId()) == null ? "" : currentVideo.getId());
            return Unit.INSTANCE;
        });
    }

    /**
     * Follows or unfollows the video's author, based on the held video's follower flag, and then
     * flips that flag locally when the request succeeds.
     */
    public final void toggleFollow() {
        if(this.forumVideo == null) {
            return;
        }
        if(!UserSession.getInstance().isLoggedIn()) {
            CheckLoginUtils.checkLogin(this.getApplication(), "视频详情", () -> {
            });
            return;
        }
        ForumVideoEntity video = this.forumVideo;
        // follow becomes true only when me is present and not yet a follower; a null me takes the
        // unfollow path.
        boolean follow = false;
        if(video != null) {
            MeEntity me = video.getMe();
            if(me != null && !me.isFollower()) {
                follow = true;
            }
        }
        // userId stays null if the video has no user, and the request is still sent with that null
        // id.
        String userId = null;
        Observable observable;
        if(follow) {
            ApiService2 api = RetrofitManager.getInstance().getApi();
            ForumVideoEntity currentVideo = this.forumVideo;
            if(currentVideo != null) {
                UserEntity user = currentVideo.getUser();
                if(user != null) {
                    userId = user.getId();
                }
            }
            observable = api.followUser(userId);
        }
        else {
            ApiService2 api = RetrofitManager.getInstance().getApi();
            ForumVideoEntity currentVideo = this.forumVideo;
            if(currentVideo != null) {
                UserEntity user = currentVideo.getUser();
                if(user != null) {
                    userId = user.getId();
                }
            }
            observable = api.unfollowUser(userId);
        }
        // Uses the Observable Response callback instead of BiResponse; any HTTP failure shows the
        // generic network toast.
        observable.compose(ExtensionsKt.ioToMainObservableTransformer()).subscribe(new Response<ResponseBody>() {
            @Override  // com.gh.gamecenter.common.retrofit.Response
            public void onFailure(final HttpException httpException) {
                super.onFailure(httpException);
                ToastUtils.showToast("加载失败，请检查网络状态");
            }

            @Override  // com.gh.gamecenter.common.retrofit.Response
            public void onResponse(final ResponseBody responseBody) {
                super.onResponse(responseBody);
                ForumVideoEntity currentVideo = VideoDescViewModel.this.getForumVideo();
                if(currentVideo != null) {
                    // The flag is read before it is flipped, so a video that was not followed
                    // shows the follow-success toast. An unfollow shows no toast.
                    if(!currentVideo.getMe().isFollower()) {
                        ToastUtils.showToast("关注成功");
                    }
                    // The local flag is inverted rather than set from the direction that was
                    // chosen; this gives the same result because the direction came from the same
                    // flag.
                    currentVideo.getMe().setFollower(!currentVideo.getMe().isFollower());
                }
                VideoDescViewModel.this.getResultLiveData().postValue(true);
                ForumVideoEntity updatedVideo = VideoDescViewModel.this.getForumVideo();
                if(updatedVideo != null) {
                    // The sync entry is keyed by the video id with the new follower state, while
                    // the EventBus event carries the author's user id.
                    SyncManager.INSTANCE.postSyncData(new SyncDataEntity(updatedVideo.getId(), "IS_FOLLOWER", updatedVideo.getMe().isFollower(), true, false, true));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EBUserFollow(updatedVideo.getUser().getId(), updatedVideo.getMe().isFollower()));
                }
            }
        });
    }

    /**
     * Follows the same steps as toggleCollect: no video, login check (with its own source label),
     * remove if already voted, and otherwise add through the review status check.
     */
    public final void toggleLike() {
        if(this.forumVideo == null) {
            return;
        }
        if(!UserSession.getInstance().isLoggedIn()) {
            CheckLoginUtils.checkLogin(this.getApplication(), "视频详情-点赞", () -> {
            });
            return;
        }
        ForumVideoEntity video = this.forumVideo;
        if(video.getMe().isVoted()) {
            ForumVideoEntity currentVideo = this.forumVideo;
            this.removeLike((currentVideo == null ? null : currentVideo.getId()) == null ? "" : currentVideo.getId());
            return;
        }
        ForumVideoEntity auditVideo = this.forumVideo;
        app.tracking.ExtensionsKt.checkReviewStatus((auditVideo == null ? null : auditVideo.getStatus()) == null ? "" : auditVideo.getStatus(), () -> {
            ForumVideoEntity currentVideo = this.getForumVideo();
            this.addLike((currentVideo == null ? null : currentVideo.getId()) == null ? "" : currentVideo.getId());
            return Unit.INSTANCE;
        });
    }

    /**
     * Rebuilds the whole adapter list. When a video is held, a header comes first: the current
     * first item is reused if there is one, and otherwise a type 2 item is built with the video in
     * its first slot. After that comes one type 1 item per recommendation, with the video in its
     * second slot.
     */
    public final void updateItems(List<? extends ForumVideoEntity> list) {
        ArrayList<VideoDescItemEntity> items = new ArrayList<>();
        VideoDescItemEntity headerItem = null;
        if(this.forumVideo != null) {
            // Reusing the first item means the header is not rebuilt on later pages; this relies
            // on the first item of listLiveData always being the header.
            List<VideoDescItemEntity> currentItems = this.listLiveData.getValue();
            if(currentItems != null) {
                headerItem = CollectionsKt.firstOrNull(currentItems);
            }
            // Keep the existing header item; otherwise build it from the video
            if(headerItem != null) {
                List<VideoDescItemEntity> existingItems = this.listLiveData.getValue();
                items.add(existingItems.get(0));
            }
            else {
                items.add(new VideoDescItemEntity(this.forumVideo, null, 2, null));
            }
        }
        // A null page adds no rows, so the list becomes just the header, or empty when no video is
        // held.
        if(list != null) {
            for(ForumVideoEntity video: list) {
                items.add(new VideoDescItemEntity(null, video, 1, null));
            }
        }
        // postValue replaces the list in one step and can be called from any thread.
        this.listLiveData.postValue(items);
    }
}
