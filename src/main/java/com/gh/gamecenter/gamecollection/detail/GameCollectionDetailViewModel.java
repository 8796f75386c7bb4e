/*
 * Holds the state of a game collection detail screen and builds the list it shows.
 * loadCollectionDetail fetches the collection, derives the video, author, count and start fields,
 * then calls renderComments; comment pages come in through fetchFlowable and reach renderComments
 * through the mediator wired in initPaging. renderComments merges the collection's games and the
 * current comment page into one payload list posted to idList, so nothing is rendered until the
 * detail has loaded. The toggle and share methods call the API, adjust the cached collection's
 * counts and me flags on success, and signal the screen through boolean live data fields.
 */
package com.gh.gamecenter.gamecollection.detail;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import account.UserSession;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.common.syncpage.SyncDataEntity;
import com.gh.gamecenter.entity.GamesCollectionDetailEntity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.fenrovio.assistant.HaloApp;

import app.article.detail2.BaseCommentViewModel;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import app.analytics.ErrorHelper;
import app.packagefilter.PackageRepository;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.paging.LoadState;

import app.article.detail.DetailPayload;

import retrofit2.HttpException;

import sync.SyncManager;

import toast.ToastUtils;

import tv.danmaku.ijk.media.exo2.ExoSourceManager;

import com.gh.common.util.GsonUtils;
import app.utils.SharedPrefsHelper;
import com.fenvifen.utils.toast.ToastHelper;

public class GameCollectionDetailViewModel extends BaseCommentViewModel {
    /**
     * Collection set by loadCollectionDetail; null until then, and most methods below return early
     * or fall back to zero counts while it is null.
     */
    @Nullable
    public GamesCollectionDetailEntity collectionDetail;
    /**
     * Set after loading from the filtered game list: 2 when there are no games, otherwise the game
     * count plus one, so 3 games give 4.
     */
    public int dataStart;
    /** The collection's comment count as loaded with the detail. */
    public int commentCount;
    /** Posted each time a comment page has been rendered into the list. */
    @NotNull
    public final MutableLiveData<Boolean> commentLoadedLiveData = new MutableLiveData<>();
    /**
     * True only when the collection has a video and the SDK is KitKat or newer.
     */
    public boolean hasVideo;
    /**
     * Guards markExposed so auto-play is posted at most once per view model.
     */
    public boolean hasExposed;
    /**
     * Games of the most recently rebuilt game section, already tagged with page source; passed to
     * the package update refresh in cacheGames.
     */
    @Nullable
    public ArrayList<GameEntity> games;
    /**
     * Receives TRUE the first time markExposed runs.
     */
    @NotNull
    public MutableLiveData<Boolean> autoPlayState = new MutableLiveData<>();
    /**
     * Receives the requested follow state after a successful follow or unfollow.
     */
    @NotNull
    public MutableLiveData<Boolean> followedState = new MutableLiveData<>();
    /**
     * This and the next two fields receive TRUE after a successful collect toggle, vote toggle or
     * share respectively; the value itself carries no state.
     */
    @NotNull
    public final MutableLiveData<Boolean> collectedState = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> votedState = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> sharedState = new MutableLiveData<>();
    /**
     * Video URL of the collection, or empty when it has no video.
     */
    @NotNull
    public String topVideoUrl = "";
    /**
     * Id of the collection's author, or empty when the user or its id is missing.
     */
    @NotNull
    public String authorId = "";
    /**
     * Starts from the saved mute preference, muted when nothing is saved.
     */
    public boolean videoMuted = SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true);

    /**
     * Factory that builds the view model from the app's application plus the given collection id
     * and top comment id.
     */
    public static final class CollectionDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String gameCollectionId;
        @NotNull
        public final String topCommentId;

        public CollectionDetailViewModelFactory(@NotNull String gameCollectionId, @NotNull String topCommentId) {
            super();
            this.gameCollectionId = gameCollectionId;
            this.topCommentId = topCommentId;
        }

        @NotNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Application application = HaloApp.getInstance().getApplication();
            String gameCollectionId = this.gameCollectionId;
            String topCommentId = this.topCommentId;
            return (T) new GameCollectionDetailViewModel(application, gameCollectionId, topCommentId);
        }
    }

    @Override
    public void initPaging() {
        // Every new comment page in listData is re-rendered together with the game section; pages
        // that arrive before the detail are dropped by renderComments and rendered later by
        // loadCollectionDetail.
        MediatorLiveData<List<DetailPayload>> mediatorLiveData = this.idList;
        MutableLiveData<List<CommentEntity>> mutableLiveData = this.listData;
        mediatorLiveData.addSource(mutableLiveData, list -> renderComments(list));
    }

    public final boolean isVideoMuted() {
        return this.videoMuted;
    }

    public final boolean getHasExposed() {
        return this.hasExposed;
    }

    public final void setHasExposed(boolean hasExposed) {
        this.hasExposed = hasExposed;
    }

    public final boolean getHasVideo() {
        return this.hasVideo;
    }

    public final void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public GameCollectionDetailViewModel(@NotNull Application application, @NotNull String gameCollectionId, @NotNull String topCommentId) {
        // Only the collection id and top comment id carry values; the four other base-class
        // arguments are empty.
        super(application, "", "", "", "", gameCollectionId, topCommentId);
    }

    /**
     * Comment count as delivered with the detail; deleteComment changes the total count, not this
     * value.
     */
    public final int getCommentCount() {
        return this.commentCount;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    @NotNull
    public final MutableLiveData<Boolean> getCommentLoadedLiveData() {
        return this.commentLoadedLiveData;
    }

    public final int getDataStart() {
        return this.dataStart;
    }

    @NotNull
    public final MutableLiveData<Boolean> getAutoPlayState() {
        return this.autoPlayState;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFollowedState() {
        return this.followedState;
    }

    public final void setCollection(@Nullable GamesCollectionDetailEntity gamesCollectionDetailEntity) {
        this.collectionDetail = gamesCollectionDetailEntity;
    }

    public final void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    @NotNull
    public final String getTopVideoUrl() {
        return this.topVideoUrl;
    }

    @NotNull
    public final MutableLiveData<Boolean> getCollectedState() {
        return this.collectedState;
    }

    @NotNull
    public final MutableLiveData<Boolean> getVotedState() {
        return this.votedState;
    }

    @NotNull
    public final MutableLiveData<Boolean> getSharedState() {
        return this.sharedState;
    }

    public final void setDataStart(int dataStart) {
        this.dataStart = dataStart;
    }

    public final void setAutoPlayState(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        this.autoPlayState = mutableLiveData;
    }

    public final void setFollowedState(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        this.followedState = mutableLiveData;
    }

    @Nullable
    public final GamesCollectionDetailEntity getCollection() {
        return this.collectionDetail;
    }

    public final void setTopVideoUrl(@NotNull String topVideoUrl) {
        this.topVideoUrl = topVideoUrl;
    }

    @NotNull
    public final String getAuthorId() {
        return this.authorId;
    }

    public final void setAuthorId(@NotNull String authorId) {
        this.authorId = authorId;
    }

    @NotNull
    public final String getCollectionLabel() {
        int favoriteCount;
        Count count;
        GamesCollectionDetailEntity gamesCollectionDetailEntity = this.collectionDetail;
        if (gamesCollectionDetailEntity == null || (count = gamesCollectionDetailEntity.getCount()) == null) {
            favoriteCount = 0;
        } else {
            favoriteCount = count.getFavorite();
        }
        return favoriteCount == 0 ? "收藏" : favoriteCount > 10000 ? "10000+" : String.valueOf(favoriteCount);
    }

    @NotNull
    public final String getShareLabel() {
        int shareCount;
        Count count;
        GamesCollectionDetailEntity gamesCollectionDetailEntity = this.collectionDetail;
        if (gamesCollectionDetailEntity == null || (count = gamesCollectionDetailEntity.getCount()) == null) {
            shareCount = 0;
        } else {
            shareCount = count.getShare();
        }
        return shareCount == 0 ? "分享" : shareCount > 10000 ? "10000+" : String.valueOf(shareCount);
    }

    @SuppressLint("CheckResult")
    public final void loadCollectionDetail() {
        getApi3().getGameListDetail(getGameCollectionId()).compose(ExtensionsKt.singleToMain()).subscribe(new BiResponse<GamesCollectionDetailEntity>() {
            @Override
            public void onSuccess(@NotNull GamesCollectionDetailEntity data) {
                GamesCollectionDetailEntity.Video video = data.getVideo();
                // hasVideo needs both a video entry and KitKat or newer; topVideoUrl is still
                // taken from the entry when the version check fails.
                setHasVideo(video != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
                setCollection(data);
                setTopVideoUrl(video != null ? video.getUrl() : "");
                Count count = data.getCount();
                setCommentCount(count != null ? count.getComment() : 0);
                UserEntity user = data.getUser();
                String userId;
                if (user == null || (userId = user.getId()) == null) {
                    userId = "";
                }
                setAuthorId(userId);
                // Games are region-filtered before they are counted, so dataStart and the rendered
                // game section follow the filtered list.
                data.setGames(RegionSettingHelper.filterGameEntities(data.getGames()));
                Collection<GameEntity> gameList = data.getGames();
                int start;
                if (gameList == null || gameList.isEmpty()) {
                    start = 2;
                } else {
                    start = data.getGames().size() + 1;
                }
                setDataStart(start);
                getStateLiveData().postValue(BaseCommentViewModel.LoadState.SUCCESS);
                // Renders any comment page that arrived earlier, since renderComments skips pages
                // while the detail is missing.
                renderComments(listData.getValue());
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                // A 404 status marks the collection as deleted; every other failure, HTTP or not,
                // becomes a network error.
                if (exception instanceof HttpException && String.valueOf(((HttpException) exception).code()).startsWith("404")) {
                    getStateLiveData().postValue(BaseCommentViewModel.LoadState.DELETED);
                } else {
                    getStateLiveData().postValue(BaseCommentViewModel.LoadState.NETWORK_ERROR);
                }
            }
        });
    }

    @NotNull
    @Override
    public Single<List<CommentEntity>> fetchFlowable(int page) {
        Map<String, Object> hashMap = new HashMap<>();
        // Only LATEST maps to latest; any other sort type asks for earliest.
        hashMap.put("sort", getSortType() == BaseCommentViewModel.SortType.LATEST ? "latest" : "earliest");
        // The top comment id is sent only while no top comment has been placed and a non-blank id
        // was given.
        if (!getHasTopComment() && !StringsKt.isBlank(getTopCommentId())) {
            hashMap.put("top_comment_id", getTopCommentId());
        }
        Single<retrofit2.Response<com.google.gson.JsonArray>> single = getApi3().getGameListComments(getGameCollectionId(), page, hashMap);
        return single.map(response -> {
            String total = response.headers().get("total");
            // The total header sets the total comment count, 0 when the header is absent.
            setTotalCount(total != null ? Integer.parseInt(total) : 0);
            Type type = new CommentListTypeToken().getType();
            Gson gson = GsonUtils.getGson();
            JsonElement body = response.body();
            String json;
            // A null body becomes an empty string before Gson parses it.
            if (body == null || (json = GsonUtils.toJson(body)) == null) {
                json = "";
            }
            return gson.<List<CommentEntity>>fromJson(json, type);
        });
    }

    /**
     * Posts TRUE to autoPlayState only on the first call; later calls change nothing.
     */
    public final void markExposed() {
        if (!this.hasExposed) {
            this.hasExposed = true;
            this.autoPlayState.postValue(Boolean.TRUE);
        }
    }

    /**
     * True when the ExoPlayer cache holds at least one span for the URL; an empty URL is never
     * looked up and gives false.
     */
    public final boolean isVideoCached(@NotNull String topVideoUrl) {
        Cache cache = ExoSourceManager.getCacheSingleInstance(HaloApp.getInstance().getApplication(), null);
        String url = Uri.parse(topVideoUrl).toString();
        boolean cached = false;
        if (!TextUtils.isEmpty(url)) {
            NavigableSet<CacheSpan> spans = cache.getCachedSpans(url);
            if (spans.size() != 0) {
                cached = true;
            }
        }
        return cached;
    }

    @SuppressLint("CheckResult")
    public final void shareCollection() {
        // Nothing is sent before the detail has loaded.
        if (this.collectionDetail == null) {
            return;
        }
        getApi3().shareGameList(getGameCollectionId()).compose(ExtensionsKt.singleToMain()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                GamesCollectionDetailEntity collection = getCollection();
                Count count = collection.getCount();
                // On success the local share count grows by one and sharedState receives TRUE.
                count.setShare(count.getShare() + 1);
                getSharedState().postValue(Boolean.TRUE);
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                if (exception instanceof HttpException) {
                    Application application = getApplication();
                    retrofit2.Response<?> response = ((HttpException) exception).response();
                    ResponseBody errorBody;
                    String body;
                    if (response != null && (errorBody = response.errorBody()) != null) {
                        body = errorBody.string();
                    } else {
                        body = null;
                    }
                    ErrorHelper.handleError(application, body, false, null, null, null, null, null, null, 508, null);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void toggleCollect() {
        GamesCollectionDetailEntity gamesCollectionDetailEntity = this.collectionDetail;
        if (gamesCollectionDetailEntity == null) {
            return;
        }
        MeEntity me;
        // The current favorite flag picks the request: a favorited collection is removed from
        // favorites, otherwise it is added.
        boolean isFavorite = (me = gamesCollectionDetailEntity.getMe()) != null && me.isFavorite();
        (isFavorite
                ? getApi3().deleteFavoriteGameList(UserSession.getInstance().getUserId(), getGameCollectionId())
                : getApi3().favoriteGameList(UserSession.getInstance().getUserId(), getGameCollectionId()))
                .compose(ExtensionsKt.singleToMain()).subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NotNull ResponseBody data) {
                        GamesCollectionDetailEntity collection = getCollection();
                        MeEntity collectionMe;
                        boolean favorite = collection != null && (collectionMe = collection.getMe()) != null && collectionMe.isFavorite();
                        // The flag still holds the pre-request value here, so true means the
                        // favorite was removed: for example 8 favorites become 7.
                        if (favorite) {
                            Count count = getCollection().getCount();
                            count.setFavorite(count.getFavorite() - 1);
                            ToastUtils.showToast("取消收藏");
                        } else {
                            Count count = getCollection().getCount();
                            count.setFavorite(count.getFavorite() + 1);
                            ToastUtils.showToast("收藏成功");
                        }
                        // The flag is flipped after the count, because the branch above must read
                        // its old value.
                        GamesCollectionDetailEntity collection2 = getCollection();
                        MeEntity me2 = collection2 != null ? collection2.getMe() : null;
                        if (me2 != null) {
                            boolean wasFavorite = false;
                            GamesCollectionDetailEntity collection3 = getCollection();
                            if (collection3 != null) {
                                MeEntity me3 = collection3.getMe();
                                if (me3 != null && me3.isFavorite()) {
                                    wasFavorite = true;
                                }
                            }
                            me2.setFavorite(!wasFavorite);
                        }
                        getCollectedState().postValue(Boolean.TRUE);
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) throws IOException {
                        super.onFailure(exception);
                        if (exception instanceof HttpException) {
                            Application application = getApplication();
                            retrofit2.Response<?> response = ((HttpException) exception).response();
                            ResponseBody errorBody;
                            String body;
                            if (response != null && (errorBody = response.errorBody()) != null) {
                                body = errorBody.string();
                            } else {
                                body = null;
                            }
                            ErrorHelper.handleError(application, body, false, null, null, null, null, null, null, 508, null);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public final void toggleVote() {
        GamesCollectionDetailEntity gamesCollectionDetailEntity = this.collectionDetail;
        if (gamesCollectionDetailEntity == null) {
            return;
        }
        MeEntity me;
        // The current voted flag picks between unvote and vote.
        boolean isVoted = (me = gamesCollectionDetailEntity.getMe()) != null && me.isVoted();
        (isVoted ? getApi3().unvoteGameList(getGameCollectionId()) : getApi3().voteGameList(getGameCollectionId()))
                .compose(ExtensionsKt.singleToMain()).subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NotNull ResponseBody data) {
                        GamesCollectionDetailEntity collection = getCollection();
                        MeEntity collectionMe;
                        boolean voted = collection != null && (collectionMe = collection.getMe()) != null && collectionMe.isVoted();
                        // As in toggleCollect, the unflipped flag decides the direction: 3 votes
                        // become 4 on a new vote, 2 on an undo.
                        if (voted) {
                            Count count = getCollection().getCount();
                            count.setVote(count.getVote() - 1);
                            ToastUtils.showToast("取消点赞");
                        } else {
                            Count count = getCollection().getCount();
                            count.setVote(count.getVote() + 1);
                            ToastUtils.showToast("点赞成功");
                        }
                        GamesCollectionDetailEntity collection2 = getCollection();
                        MeEntity me2 = collection2 != null ? collection2.getMe() : null;
                        if (me2 != null) {
                            boolean wasVoted = false;
                            GamesCollectionDetailEntity collection3 = getCollection();
                            if (collection3 != null) {
                                MeEntity me3 = collection3.getMe();
                                if (me3 != null && me3.isVoted()) {
                                    wasVoted = true;
                                }
                            }
                            me2.setVoted(!wasVoted);
                        }
                        getVotedState().postValue(Boolean.TRUE);
                        // Synced after the flip so other pages receive the new count and voted
                        // flag.
                        syncCollectionState();
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) throws IOException {
                        super.onFailure(exception);
                        if (exception instanceof HttpException) {
                            Application application = getApplication();
                            retrofit2.Response<?> response = ((HttpException) exception).response();
                            ResponseBody errorBody;
                            String body;
                            if (response != null && (errorBody = response.errorBody()) != null) {
                                body = errorBody.string();
                            } else {
                                body = null;
                            }
                            ErrorHelper.handleError(application, body, false, null, null, null, null, null, null, 508, null);
                        }
                    }
                });
    }

    /**
     * Runs the follow or unfollow call on the io scheduler and handles the reply on the main
     * thread through ConcernFollowCallback, which updates this view model.
     */
    public final void toggleFollow(@NotNull String userId, boolean isFollow) {
        (isFollow ? RetrofitManager.getInstance().getApi().followUser(userId) : RetrofitManager.getInstance().getApi().unfollowUser(userId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConcernFollowCallback(isFollow, this, userId));
    }

    /**
     * Broadcasts the collection's vote count and voted flag under the collection id; each value is
     * null when the detail, its count or its me entity is missing.
     */
    public final void syncCollectionState() {
        String gameCollectionId = getGameCollectionId();
        SyncManager syncManager = SyncManager.INSTANCE;
        GamesCollectionDetailEntity gamesCollectionDetailEntity = this.collectionDetail;
        Count count;
        Integer vote;
        if (gamesCollectionDetailEntity != null && (count = gamesCollectionDetailEntity.getCount()) != null) {
            vote = count.getVote();
        } else {
            vote = null;
        }
        syncManager.postSyncData(new SyncDataEntity(gameCollectionId, "ARTICLE_VOTE_COUNT", vote, true, false, true));
        GamesCollectionDetailEntity gamesCollectionDetailEntity2 = this.collectionDetail;
        MeEntity me;
        Boolean voted;
        if (gamesCollectionDetailEntity2 != null && (me = gamesCollectionDetailEntity2.getMe()) != null) {
            voted = me.isVoted();
        } else {
            voted = null;
        }
        syncManager.postSyncData(new SyncDataEntity(gameCollectionId, "GAME_COLLECTION_VOTE", voted, true, false, true));
    }

    /**
     * Broadcasts a comment's vote count and voted flag under its id; a comment with no id is
     * skipped entirely.
     */
    public final void syncCommentVote(CommentEntity commentEntity) {
        String id = commentEntity.getId();
        if (id != null) {
            SyncManager syncManager = SyncManager.INSTANCE;
            syncManager.postSyncData(new SyncDataEntity(id, "ARTICLE_COMMENT_VOTE_COUNT", Integer.valueOf(commentEntity.getVote()), true, false, false));
            MeEntity me = commentEntity.getMe();
            SyncDataEntity voteEntity = new SyncDataEntity(id, "ARTICLE_COMMENT_VOTE",
                    me != null ? Boolean.valueOf(me.isCommentVoted()) : null, true, false, true);
            syncManager.postSyncData(voteEntity);
        }
    }

    @Override
    public boolean canSetTop(int position) {
        return !getHasTopComment() && this.collectionDetail != null && !StringsKt.isBlank(getTopCommentId()) && position == 0;
    }

    @NotNull
    public final String getCommentLabel() {
        int i;
        Count count;
        GamesCollectionDetailEntity gamesCollectionDetailEntity = this.collectionDetail;
        if (gamesCollectionDetailEntity == null || (count = gamesCollectionDetailEntity.getCount()) == null) {
            i = 0;
        } else {
            i = count.getComment();
        }
        return i == 0 ? "评论" : ExtensionsKt.formatCount(i);
    }

    @NotNull
    public final String getVoteLabel() {
        int i;
        Count count;
        GamesCollectionDetailEntity gamesCollectionDetailEntity = this.collectionDetail;
        if (gamesCollectionDetailEntity == null || (count = gamesCollectionDetailEntity.getCount()) == null) {
            i = 0;
        } else {
            i = count.getVote();
        }
        return i == 0 ? "赞同" : ExtensionsKt.formatCount(i);
    }

    @SuppressLint("CheckResult")
    public final void voteComment(@NotNull CommentEntity commentEntity, @NotNull Function0<Unit> successCallback) {
        getApi3().likeGameListComment(getGameCollectionId(), commentEntity.getId()).compose(ExtensionsKt.singleToMain())
                .subscribe(new CommentVoteCallback(commentEntity, successCallback, this));
    }

    @Override
    @SuppressLint("CheckResult")
    public void deleteComment(@NotNull CommentEntity commentEntity, @NotNull Function0<Unit> callback) {
        // On success the total count drops by one, the list is refreshed and the callback runs; on
        // failure this override shows a toast only for a 403 reply.
        getApi3().deleteGameListComment(getGameCollectionId(), commentEntity.getId()).compose(ExtensionsKt.observableToMain()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                try {
                    super.onFailure(exception);
                    if (exception != null) {
                        // Other status codes get no toast from this override.
                        if (exception.code() == 403) {
                            ResponseBody errorBody = exception.response().errorBody();
                            String body;
                            // A missing body becomes "". new JSONObject("") then throws
                            // JSONException, which falls back to the plain message toast.
                            if (errorBody == null || (body = errorBody.string()) == null) {
                                body = "";
                            }
                            // Error code 403059 gets its own permission hint
                            if (new JSONObject(body).getInt("code") == 403059) {
                                ToastUtils.showToast(getApplication(), "权限错误，请刷新后重试");
                                return;
                            }
                            ToastUtils.showToast(getApplication(), exception.message());
                        }
                    }
                } catch (JSONException jsonException) {
                    ToastUtils.showToast(getApplication(), exception.message());
                } catch (Throwable throwable) {
                    // Other exceptions, including an IOException from reading the body, escape
                    // unchanged through rethrow even though onFailure declares none.
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                setTotalCount(getTotalCount() - 1);
                refresh();
                callback.invoke();
            }

            // Rethrows checked exceptions from the error body parsing unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Refreshes package update info for the rendered games; skipped when none were collected.
     */
    public final void cacheGames() {
        ArrayList<GameEntity> arrayList = this.games;
        if (arrayList != null && !arrayList.isEmpty()) {
            PackageRepository.INSTANCE.refreshGameUpdates(this.games);
        }
    }

    /**
     * Builds the full list: the game section, two fixed payloads, then an empty state, a failed
     * state, or the comments followed by a closing payload, and posts it to idList together with
     * commentLoadedLiveData. Does nothing while the detail is null.
     */
    public final void renderComments(@Nullable List<CommentEntity> list) {
        GamesCollectionDetailEntity gamesCollectionDetailEntity = this.collectionDetail;
        if (gamesCollectionDetailEntity != null) {
            ArrayList<DetailPayload> arrayList = new ArrayList<>();
            ArrayList<GameEntity> games2 = gamesCollectionDetailEntity.getGames();
            if (games2 == null || games2.isEmpty()) {
                // With no games a single placeholder payload stands in for the game section.
                arrayList.add(new DetailPayload(null, Boolean.TRUE, null, null, null, null, null, null, null, null, null, null, 4093, null));
            } else {
                // Index of the last game: with 3 games size is 2, so the current entries at 0 and
                // 2 are checked.
                int size = gamesCollectionDetailEntity.getGames().size() - 1;
                List<DetailPayload> current = this.idList.getValue();
                DetailPayload first = current != null ? CollectionsKt.firstOrNull(current) : null;
                GameEntity firstGame = first != null ? first.getGame() : null;
                GameEntity lastGame = null;
                if (firstGame != null) {
                    List<DetailPayload> current2 = this.idList.getValue();
                    if (current2 != null) {
                        DetailPayload payload = CollectionsKt.getOrNull(current2, size);
                        if (payload != null) {
                            lastGame = payload.getGame();
                        }
                    }
                }
                // When both checked entries already hold games, the first size + 1 entries are
                // copied over, so the game tagging and cacheGames below are not run again.
                if (firstGame != null && lastGame != null) {
                    // The game items are already in place, reuse them
                    for (int i = 0; i <= size; i++) {
                        arrayList.add(this.idList.getValue().get(i));
                    }
                } else {
                    // Rebuilding tags each game with the collection's ad icon flag and this page's
                    // source and id, and records it in games for cacheGames.
                    this.games = new ArrayList<>();
                    ArrayList<GameEntity> games4 = gamesCollectionDetailEntity.getGames();
                    if (games4 != null) {
                        for (GameEntity gameEntity : games4) {
                            gameEntity.setAdIconActive(gamesCollectionDetailEntity.isAdIconActive());
                            gameEntity.setPageSource("GameCollectionDetail");
                            gameEntity.setPageSourceId(getGameCollectionId());
                            arrayList.add(new DetailPayload(gameEntity, null, null, null, null, null, null, null, null, null, null, null, 4094, null));
                            ArrayList<GameEntity> games5 = this.games;
                            if (games5 != null) {
                                games5.add(gameEntity);
                            }
                        }
                    }
                    cacheGames();
                }
            }
            arrayList.add(new DetailPayload(null, null, Boolean.TRUE, null, null, null, null, null, null, null, null, null, 4091, null));
            arrayList.add(new DetailPayload(null, null, null, null, null, null, null, null, Boolean.TRUE, null, null, null, 3839, null));
            // The empty and failed states replace the comment rows only when the page is empty and
            // paging reports the matching initial state; otherwise the comments, possibly none,
            // are followed by the closing payload.
            boolean noComments = list == null || list.isEmpty();
            if (noComments && this.loadState.getValue() == app.paging.LoadState.INIT_EMPTY) {
                arrayList.add(new DetailPayload(null, null, null, null, null, null, null, null, null, null, Boolean.TRUE, null, 3071, null));
            } else if (noComments && this.loadState.getValue() == app.paging.LoadState.INIT_FAILED) {
                arrayList.add(new DetailPayload(null, null, null, null, null, null, null, null, null, Boolean.TRUE, null, null, 3583, null));
            } else {
                if (list != null) {
                    int i3 = 0;
                    for (CommentEntity commentEntity : list) {
                        // markTop receives each comment's position within the page.
                        markTop(i3, commentEntity);
                        arrayList.add(new DetailPayload(null, null, null, null, null, null, commentEntity, null, null, null, null, null, 4031, null));
                        i3++;
                    }
                }
                arrayList.add(new DetailPayload(null, null, null, null, null, null, null, null, null, null, null, Boolean.TRUE, 2047, null));
            }
            this.idList.postValue(arrayList);
            this.commentLoadedLiveData.postValue(Boolean.TRUE);
        }
    }

    @Nullable
    @Override
    public io.reactivex.Observable<List<CommentEntity>> fetchObservable(int i) {
        return null;
    }
}
