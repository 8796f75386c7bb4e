/*
 * Holds the state of a vertical video feed screen and fills one shared list of VideoEntity from
 * several server endpoints, picking the loader from the location string passed to loadVideos. Each
 * loader reads and advances the shared paging fields (pageIndex, isFirstPage, totalCount,
 * dataOffset) on its response, then hands the page to mergeVideoList, which appends or prepends to
 * the list held in videoListLiveData and rebuilds positionMap. Outcomes that are not a new list go
 * out through separate LiveData: an empty first page, a first-page failure, a refresh that arrived
 * while the list was scrolled, and changes to one video after favorite, vote, share or follow
 * calls. Watched videos are written to the local history database, and the stored ids are sent
 * back as cache_video_ids on stream requests.
 */
package com.gh.gamecenter.video.detail;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import account.UserSession;
import com.gh.common.history.HistoryDatabase;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.entity.VideoEntity;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.feature.entity.User;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;
import app.download4.DownloadManager;
import app.tracking.ExtensionsKt;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import io.reactivex.Single;
import core.ThreadUtils;
import app.utils.KeyValueJoiner;
import app.utils.ToastUtils2;
import kotlin.Unit;

@SuppressLint("CheckResult")
public final class VideoDetailContainerViewModel extends androidx.lifecycle.AndroidViewModel {

    /**
     * Each constant carries the exact location string the loaders compare against and, for most,
     * send to the server. Callers pass getValue() text rather than the enum itself, so a new
     * location needs both a constant and a branch in loadVideos, or it falls through to
     * requestLocationVideos.
     */
    public enum VideoLocation {
        HOTTEST_GAME_VIDEO("hottest_game_video"),
        NEWEST_GAME_VIDEO("newest_game_video"),
        USER_VIDEO("user_video"),
        USER_FAVORITE_VIDEO("user_favorite_video"),
        USER_UPLOADED_VIDEO("user_uploaded_video"),
        SINGLE_VIDEO("single_video"),
        VIDEO_CHOICENESS("choiceness"),
        VIDEO_HOT("hot"),
        VIDEO_NEWEST("newest"),
        VIDEO_ACTIVITY("activity_video"),
        GAME_DETAIL("game_detail"),
        GAME_ZONE("game_zone"),
        VIDEO_ATTENTION("attention");

        private final String value;

        VideoLocation(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    public VideoDetailContainerViewModel(Application application) {
        super(application);
    }

    public String mainVideoId = "";

    public final String getMainVideoId() {
        return mainVideoId;
    }

    public final void setMainVideoId(String mainVideoId) {
        this.mainVideoId = mainVideoId;
    }

    public String gameId = "";

    public final String getGameId() {
        return gameId;
    }

    public final void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     * Ids sent as cache_video_ids by loadGameVideos. Null means the next request reads them from
     * the history database; the list read then is kept and reused for later pages until the
     * choiceness reset in loadVideos sets this back to null.
     */
    public List<String> cacheVideoIds;

    /**
     * Keys built by recordGamePosition from a game's package names plus its list index.
     * mergeVideoList clears and refills it on each non-empty merge, so after a merge it matches
     * the new list order.
     */
    public HashMap<String, Integer> positionMap = new HashMap<>();

    public final HashMap<String, Integer> getPositionMap() {
        return positionMap;
    }

    public final void setPositionMap(HashMap<String, Integer> positionMap) {
        this.positionMap = positionMap;
    }

    /**
     * Index of the opening video within the list. requestLocationVideos sets it to where the
     * requested id sits in the first page, and loadGameVideos sets it to 0 on its first page. Each
     * prepend in mergeVideoList shifts it by the number of items added.
     */
    public int dataOffset;

    public final int getDataOffset() {
        return dataOffset;
    }

    public final void setDataOffset(int dataOffset) {
        this.dataOffset = dataOffset;
    }

    /**
     * isLoadingMore and hasMore are not read by any loader in this class; callers reach them
     * through the accessors below.
     */
    public boolean isLoadingMore;
    public boolean hasMore = true;
    /**
     * pageIndex is the 1-based page to request next; the game, attention, activity and recommend
     * loaders raise it after each response that isn't an empty first page. isFirstPage stays true
     * until the first response is handled and tells an opening load from paging in
     * buildLocationQuery and every loader. totalCount is the item total read from the attention
     * feed's header.
     */
    public int pageIndex = 1;
    public String requestId = "";
    public boolean isFirstPage = true;
    public int totalCount;

    public final boolean isLoadingMore() {
        return isLoadingMore;
    }

    public final void setLoadingMore(boolean loadingMore) {
        isLoadingMore = loadingMore;
    }

    public final boolean isHasMore() {
        return hasMore;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Held weakly so the view model doesn't keep the list view reachable after its screen goes.
     * The refresh branches read its vertical scroll offset and treat a missing or collected view
     * as not at the top.
     */
    public WeakReference<RecyclerView> recyclerViewRef;

    public final void setRecyclerView(RecyclerView recyclerView) {
        recyclerViewRef = new WeakReference<>(recyclerView);
    }

    /**
     * Consulted only by the choiceness branch of loadVideos: a call there that isn't a load more
     * does nothing unless this is true.
     */
    public boolean needsReset;

    public final void setNeedsReset(boolean needsReset) {
        this.needsReset = needsReset;
    }

    public final boolean isNeedsReset() {
        return needsReset;
    }

    public String sourceName = "";

    public final String getSourceName() {
        return sourceName;
    }

    public final void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Compared in addHistoryRecord to choose the stream type stored with a history record;
     * loadVideos takes its location as an argument instead of reading this.
     */
    public String currentLocation = "";

    public final String getCurrentLocation() {
        return currentLocation;
    }

    public final void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    /**
     * zoneGameId goes out as game_id in buildLocationQuery for the two game video locations and
     * game zone, and as the game argument of postVideoStreamByGame. activityTag and activityExtra
     * are passed to both activity endpoints.
     */
    public String zoneGameId = "";
    public String activityTag = "";
    public String activityExtra = "";

    public final String getZoneGameId() {
        return zoneGameId;
    }

    public final void setZoneGameId(String zoneGameId) {
        this.zoneGameId = zoneGameId;
    }

    public final String getActivityTag() {
        return activityTag;
    }

    public final void setActivityTag(String activityTag) {
        this.activityTag = activityTag;
    }

    public final String getActivityExtra() {
        return activityExtra;
    }

    public final void setActivityExtra(String activityExtra) {
        this.activityExtra = activityExtra;
    }

    /**
     * With the value page, activity loads go through loadActivityPage and only on load more; any
     * other value sends them through requestLocationVideos.
     */
    public String pageType = "page";

    public final String getPageType() {
        return pageType;
    }

    public final void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * zoneTag and zoneSubTag are sent only with the game zone request in requestLocationVideos.
     */
    public String zoneTag = "";

    public final String getZoneTag() {
        return zoneTag;
    }

    public final void setZoneTag(String zoneTag) {
        this.zoneTag = zoneTag;
    }

    public String zoneSubTag = "";

    public final String getZoneSubTag() {
        return zoneSubTag;
    }

    public final void setZoneSubTag(String zoneSubTag) {
        this.zoneSubTag = zoneSubTag;
    }

    public String type = "";

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Read by the player views: the page entrance, the player key, the list location, whether this
     * is the home video tab, whether the comment panel opens once, and whether playback starts by
     * itself.
     */
    public String entrance = "";
    public String uuid = "";
    public String location = "";
    public boolean isHomeVideo;
    public boolean openComment;
    public boolean autoPlay = true;

    /**
     * The page path the container fragment was opened with, the index of the video on screen and
     * whether the page is active; the fragment sets and reads them.
     */
    public String path = "";
    public int currentIndex;
    public boolean pageActive;

    public final String getEntrance() {
        return entrance;
    }

    public final void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public final String getUuid() {
        return uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setHomeVideo(boolean homeVideo) {
        this.isHomeVideo = homeVideo;
    }

    public final void setShowComment(boolean showComment) {
        this.openComment = showComment;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public final boolean isPageActive() {
        return pageActive;
    }

    public final void setPageActive(boolean pageActive) {
        this.pageActive = pageActive;
    }

    /**
     * The one list shown by the screen. mergeVideoList and the refresh branches change the held
     * ArrayList in place and post it again, so observers receive the same instance each time, and
     * a stored reference sees later changes.
     */
    public MutableLiveData<ArrayList<VideoEntity>> videoListLiveData = new MutableLiveData<>();

    public final MutableLiveData<ArrayList<VideoEntity>> getVideoListLiveData() {
        return videoListLiveData;
    }

    public final void setVideoListLiveData(MutableLiveData<ArrayList<VideoEntity>> videoListLiveData) {
        this.videoListLiveData = videoListLiveData;
    }

    /**
     * Carries a single video whose fields were just changed by a favorite, vote or share call.
     */
    public MutableLiveData<VideoEntity> videoUpdateLiveData = new MutableLiveData<>();

    public final MutableLiveData<VideoEntity> getVideoUpdateLiveData() {
        return videoUpdateLiveData;
    }

    public final void setVideoUpdateLiveData(MutableLiveData<VideoEntity> videoUpdateLiveData) {
        this.videoUpdateLiveData = videoUpdateLiveData;
    }

    /**
     * Carries the video whose author was just followed in followUser.
     */
    public MutableLiveData<VideoEntity> followLiveData = new MutableLiveData<>();

    public final MutableLiveData<VideoEntity> getFollowLiveData() {
        return followLiveData;
    }

    public final void setFollowLiveData(MutableLiveData<VideoEntity> followLiveData) {
        this.followLiveData = followLiveData;
    }

    /**
     * Posted true when a refresh result arrives while the list isn't scrolled to the top; that
     * page is dropped rather than merged.
     */
    public MutableLiveData<Boolean> noDataLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getNoDataLiveData() {
        return noDataLiveData;
    }

    public final void setNoDataLiveData(MutableLiveData<Boolean> noDataLiveData) {
        this.noDataLiveData = noDataLiveData;
    }

    /**
     * Posted true when the first page of a load comes back empty; isFirstPage is left true in that
     * case.
     */
    public MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getEmptyLiveData() {
        return emptyLiveData;
    }

    public final void setEmptyLiveData(MutableLiveData<Boolean> emptyLiveData) {
        this.emptyLiveData = emptyLiveData;
    }

    /**
     * Posted true when the first request of a load fails; failures on later pages post nothing.
     */
    public MutableLiveData<Boolean> failureLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getFailureLiveData() {
        return failureLiveData;
    }

    public final void setFailureLiveData(MutableLiveData<Boolean> failureLiveData) {
        this.failureLiveData = failureLiveData;
    }

    /**
     * Target of onPlayComplete and the current-video favorite calls. Those calls read it with no
     * null check, so it must be set before they run.
     */
    public VideoEntity currentVideo;

    public final VideoEntity getCurrentVideo() {
        return currentVideo;
    }

    public final void setCurrentVideo(VideoEntity currentVideo) {
        this.currentVideo = currentVideo;
    }

    public String videoTitle = "";

    public final String getVideoTitle() {
        return videoTitle;
    }

    public final void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /**
     * Builds the location query from key and value pairs passed to KeyValueJoiner.join. The single
     * video page sends next and last as 0. A first page sends both as 20. After that, a load more
     * sends only next and a refresh sends only last. The hottest and newest game video locations
     * and game zone also add game_id from zoneGameId. Example: location hot, isFirstPage false and
     * isLoadMore true give location=hot and next=20.
     */
    public final String buildLocationQuery(String location, boolean isLoadMore) {
        // 单独视频页面
        if (location.equals(VideoLocation.SINGLE_VIDEO.getValue())) {
            return KeyValueJoiner.join("location", location,
                    "next", "0",
                    "last", "0");
        } else if (isFirstPage) {
            if (location.equals(VideoLocation.HOTTEST_GAME_VIDEO.getValue())
                || location.equals(VideoLocation.NEWEST_GAME_VIDEO.getValue())
                || location.equals(VideoLocation.GAME_ZONE.getValue())) {
                return KeyValueJoiner.join("location", location, "next", "20", "last", "20", "game_id", zoneGameId);
            } else {
                return KeyValueJoiner.join("location", location,
                        "next", "20",
                        "last", "20");
            }
        } else if (isLoadMore) {
            if (location.equals(VideoLocation.HOTTEST_GAME_VIDEO.getValue())
                || location.equals(VideoLocation.NEWEST_GAME_VIDEO.getValue())
                || location.equals(VideoLocation.GAME_ZONE.getValue())) {
                return KeyValueJoiner.join("location", location, "next", "20", "game_id", zoneGameId);
            } else {
                return KeyValueJoiner.join("location", location,
                        "next", "20");
            }
        } else {
            if (location.equals(VideoLocation.HOTTEST_GAME_VIDEO.getValue())
                || location.equals(VideoLocation.NEWEST_GAME_VIDEO.getValue())
                || location.equals(VideoLocation.GAME_ZONE.getValue())) {
                return KeyValueJoiner.join("location", location, "last", "20", "game_id", zoneGameId);
            } else {
                return KeyValueJoiner.join("location", location,
                        "last", "20");
            }
        }
    }

    // 记录游戏在列表中的位置
    public final void recordGamePosition(GameEntity game, int position) {
        if (game == null) {
            return;
        }
        // The key joins the package names of all the game's apks in order, then the simulator
        // apk's package name. With no simulator apk, string concatenation appends the text null.
        // Example: apks a.b and c.d, no simulator and position 3 give the key a.bc.dnull3 mapped
        // to 3.
        String gameId = "";
        Iterator iterator = game.getApk().iterator();

        while(iterator.hasNext()) {
            ApkEntity apk = (ApkEntity)iterator.next();
            gameId = gameId + apk.getPackageName();
        }

        SimulatorEntity simulator = game.getSimulator();
        ApkEntity simulatorApk = simulator != null ? simulator.getApk() : null;
        gameId = gameId + (simulatorApk != null ? simulatorApk.getPackageName() : null);
        this.positionMap.put(gameId + position, position);
        // Also tags the game with the index location and attaches the downloads the manager holds
        // under the game's name.
        game.setGameLocation(GameEntity.GameLocation.INDEX);
        game.setEntryMap(DownloadManager.getManager().getDownloadsByName(game.getName()));
    }

    /**
     * Copies the fields the history record needs from the video into a new MyVideoEntity stamped
     * with the current time in milliseconds, then queues the insert through ThreadUtils.postTask.
     */
    public final void addHistoryRecord(VideoEntity videoEntity) {
        MyVideoEntity videoHistory = new MyVideoEntity(null, null, null, 0, 0L, null, null, 0, null, null, null, 0L, 0,
                8191, null);
        videoHistory.setId(videoEntity.getId());
        videoHistory.setPoster(videoEntity.getPoster());
        videoHistory.setTitle(videoEntity.getTitle());
        videoHistory.setVote(videoEntity.getVote());
        videoHistory.setLength(videoEntity.getLength());
        videoHistory.setTime(System.currentTimeMillis());
        videoHistory.setUrl(videoEntity.getUrl());
        // getUser() must be non-null here. A null id, name or icon becomes an empty string before
        // the User is built.
        String userId = videoEntity.getUser().getId();
        String userName = videoEntity.getUser().getName();
        String userIcon = videoEntity.getUser().getIcon();
        User user = new User(userId == null ? "" : userId, userName == null ? "" : userName,
                userIcon == null ? "" : userIcon, null, 8, null);
        videoHistory.setUser(user);
        videoHistory.setCommentCount(videoEntity.getCommentCount());
        // 1 for choiceness and hot, 2 for attention, 0 for anything else
        String location = currentLocation;
        int type;
        if (location.equals(VideoLocation.VIDEO_CHOICENESS.getValue())
                || location.equals(VideoLocation.VIDEO_HOT.getValue())) {
            type = 1;
        } else if (location.equals(VideoLocation.VIDEO_ATTENTION.getValue())) {
            type = 2;
        } else {
            type = 0;
        }
        videoHistory.setVideoStreamRecord(type);
        // The lambda returns Unit.INSTANCE because postTask takes a Kotlin function that returns
        // Unit.
        ThreadUtils.postTask(false, false, () -> {
            try {
                HistoryDatabase.Companion.getInstance().getHistoryGameDetailDao().insert(videoHistory);
            } catch (Throwable e) {
                // failures while saving history are ignored
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Routes a load to the loader for its location. Choiceness: a load more always fetches, while
     * a refresh fetches only when needsReset is set and first resets the page, the first-page flag
     * and the cached ids. Hot and game detail: only a load more fetches. Attention: a refresh
     * restarts paging before loading. Activity with pageType page fetches only on load more; any
     * other activity pageType, and every other location, goes to requestLocationVideos.
     */
    @SuppressLint("CheckResult")
    public final void loadVideos(String videoId, String location, boolean isLoadMore) {
        if (location.equals(VideoLocation.VIDEO_CHOICENESS.getValue())) {
            if (isLoadMore) {
                loadGameVideos(location, videoId, isLoadMore);
            } else if (needsReset) {
                pageIndex = 1;
                isFirstPage = true;
                // Setting the cache to null makes getCachedIdsObservable read the ids from the
                // history database again.
                cacheVideoIds = null;
                loadGameVideos(location, videoId, isLoadMore);
            }
        } else if (location.equals(VideoLocation.VIDEO_HOT.getValue())
                || location.equals(VideoLocation.GAME_DETAIL.getValue())) {
            if (isLoadMore) {
                loadGameVideos(location, videoId, isLoadMore);
            }
        } else if (location.equals(VideoLocation.VIDEO_ATTENTION.getValue())) {
            if (!isLoadMore) {
                pageIndex = 1;
                isFirstPage = true;
                totalCount = 0;
            }
            loadAttentionVideos(isLoadMore);
        } else if (location.equals(VideoLocation.VIDEO_ACTIVITY.getValue())) {
            // page is also the default value of pageType.
            if (pageType.equals("page")) {
                if (isLoadMore) {
                    loadActivityPage(videoId, isLoadMore);
                }
            } else {
                requestLocationVideos(videoId, location, isLoadMore);
            }
        } else {
            requestLocationVideos(videoId, location, isLoadMore);
        }
    }


    /**
     * Adds a page to the shown list and rebuilds positionMap. An empty page changes nothing. With
     * no current list, the page itself becomes the list. Otherwise a load more appends, and a
     * refresh prepends and moves dataOffset forward by the page size so it still points at the
     * same video. Example: ten items with dataOffset 2 plus a refreshed page of 5 give fifteen
     * items and dataOffset 7. Each item's game is then recorded at its new index.
     */
    public final void mergeVideoList(ArrayList<VideoEntity> receivedDataList, boolean loadMore) {
        if (receivedDataList.isEmpty()) {
            return;
        }

        ArrayList<VideoEntity> currentList = videoListLiveData.getValue();
        // Cleared before the loops below so keys built from old indexes don't survive the shift a
        // prepend causes.
        positionMap.clear();

        if (currentList == null || currentList.isEmpty()) {
            // The received ArrayList becomes the held list, so later appends change that same
            // object.
            videoListLiveData.postValue(receivedDataList);
            for (int i = 0, size = receivedDataList.size(); i < size; i++) {
                GameEntity game = receivedDataList.get(i).getGame();
                recordGamePosition(game, i);
            }
        } else {
            if (loadMore) {
                currentList.addAll(receivedDataList);
            } else {
                currentList.addAll(0, receivedDataList);
                dataOffset += receivedDataList.size();
            }

            videoListLiveData.postValue(currentList);
            for (int i = 0, size = currentList.size(); i < size; i++) {
                GameEntity game = currentList.get(i).getGame();
                recordGamePosition(game, i);
            }
        }
    }

    /**
     * Puts the paging fields back to a fresh start and empties the held list in place without
     * posting, so observers hear nothing until the next merge posts. cacheVideoIds, requestId and
     * positionMap are left as they are.
     */
    public final void resetPaging() {
        dataOffset = 0;
        pageIndex = 1;
        totalCount = 0;
        isFirstPage = true;
        ArrayList<VideoEntity> currentList = videoListLiveData.getValue();
        if (currentList != null) {
            currentList.clear();
        }
    }

    /**
     * Fetches one page of the choiceness, hot or game detail stream. The kept or stored history
     * ids are resolved first; the request body is then built from them and posted with the current
     * pageIndex. Game detail sends zoneGameId where the other streams send requestId. The result
     * passes through toMainThreadTransformer before the callback runs.
     */
    public final void loadGameVideos(String location, String videoId, boolean isLoadMore) {
        final HashMap<String, Object> requestMap = new HashMap<>();

        getCachedIdsObservable()
                .flatMap(it -> {
                    // Stored so later pages send the same id list without reading the database
                    // again.
                    cacheVideoIds = it;
                    requestMap.put("cache_video_ids", it);
                    RequestBody body = ExtensionsKt.toRequestBody(requestMap);
                    // Built once and then reused for every later page. It joins the device id (gid), the
                    // current time in milliseconds, and a random number from 0 to 9998.
                    if (requestId.length() == 0) {
                        requestId = HaloApp.getInstance().getGid() + System.currentTimeMillis()
                                + kotlin.random.Random.Default.nextInt(9999);
                    }
                    // Objects.equals here accepts a null location, unlike the plain equals calls
                    // elsewhere in this class.
                    if (Objects.equals(location, VideoLocation.GAME_DETAIL.getValue())) {
                        return RetrofitManager.getInstance().getApi().postVideoStreamByGame(
                                location,
                                body,
                                videoId,
                                zoneGameId,
                                pageIndex
                        );
                    } else {
                        return RetrofitManager.getInstance().getApi().postVideoStream(
                                location,
                                body,
                                videoId,
                                requestId,
                                pageIndex
                        );
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<ArrayList<VideoEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<VideoEntity> data) {
                        // An empty first page reports empty and returns before isFirstPage is
                        // cleared, so the next call is still treated as an opening load.
                        if (isFirstPage) {
                            if (data.size() == 0) {
                                emptyLiveData.postValue(Boolean.TRUE);
                                return;
                            } else {
                                dataOffset = 0;
                            }
                        }

                        pageIndex++;

                        // Choiceness goes back to page 1 once a page holds fewer than 20 items.
                        // Example: page 3 returns 12 videos, so pageIndex goes to 4 and then back
                        // to 1.
                        if (location.equals(VideoLocation.VIDEO_CHOICENESS.getValue()) && data.size() < 20) {
                            pageIndex = 1;
                        }

                        // After the first page, a reply holding only the video that was asked
                        // about adds nothing new and is skipped; pageIndex has already moved on.
                        if (isFirstPage || data.size() != 1 || !videoId.equals(data.get(0).getId())) {
                            if (isLoadMore) {
                                mergeVideoList(data, isLoadMore);
                            } else {
                                // A refresh is merged only when the list sits at scroll offset 0.
                                // If the view is gone or scrolled, the page is dropped and
                                // noDataLiveData is posted instead.
                                boolean isRefreshJump = false;
                                WeakReference<RecyclerView> ref = recyclerViewRef;
                                if (ref != null) {
                                    RecyclerView rView = ref.get();
                                    if (rView != null) {
                                        if (rView.computeVerticalScrollOffset() == 0) {
                                            isRefreshJump = true;
                                        }
                                    }
                                }
                                // Clearing first sends the merge down its empty-list branch, so
                                // the refreshed page replaces the list instead of being prepended.
                                if (isRefreshJump) {
                                    ArrayList<VideoEntity> currentList = videoListLiveData.getValue();
                                    if (currentList != null) {
                                        currentList.clear();
                                    }
                                    mergeVideoList(data, isLoadMore);
                                } else {
                                    noDataLiveData.postValue(true);
                                }
                            }
                        }
                        isFirstPage = false;
                    }

                    @Override
                    public void onFailure(Exception exception) throws IOException {
                        super.onFailure(exception);
                        // Only the first page's failure is reported, and clearing isFirstPage
                        // keeps that to one failure signal for the load.
                        if (isFirstPage) {
                            failureLiveData.postValue(Boolean.TRUE);
                            isFirstPage = false;
                        }
                    }
                });
    }

    /**
     * Returns the kept ids while cacheVideoIds is set; otherwise it reads recorded video ids from
     * the history database. The field is read again when the Single is subscribed, not when this
     * method returns.
     */
    public final Single<List<String>> getCachedIdsObservable() {
        if (cacheVideoIds != null) {
            Single<List<String>> cachedIds = Single.create(emitter -> emitter.onSuccess(Objects.requireNonNull(cacheVideoIds)));
            return cachedIds;
        }
        return HistoryDatabase.Companion.getInstance().getHistoryGameDetailDao().queryRecordedVideoIds(100, 0);
    }

    /**
     * Reads the stream record ids from the history database; loadAttentionVideos sends them as
     * cache_video_ids.
     */
    public final Single<List<String>> getHistoryIds() {
        return HistoryDatabase.Companion.getInstance().getHistoryGameDetailDao().queryStreamRecordIds();
    }

    /**
     * Loads one page of videos from followed users. After the first page it stops once the list
     * holds as many items as the total header reported. Example: a total of 30 with 30 items shown
     * sends no request.
     */
    public final void loadAttentionVideos(boolean isLoadMore) {
        if (!isFirstPage) {
            ArrayList<VideoEntity> currentList = videoListLiveData.getValue();
            if (totalCount <= (currentList != null ? currentList.size() : 0)) {
                return;
            }
        }

        final HashMap<String, Object> map = new HashMap<>();

        // The history ids are read before the branch below, so the first page still sends them
        // even though that branch queues their deletion.
        getHistoryIds().flatMap(it -> {
            map.put("cache_video_ids", it);
            RequestBody body = ExtensionsKt.toRequestBody(map);
            // Page 1 uses the refresh endpoint and clears the stored stream records; later pages
            // use the plain endpoint.
            if (pageIndex == 1) {
                clearHistoryRecords();
                return RetrofitManager.getInstance().getApi().refreshFollowersVideos(
                        UserSession.getInstance().getUserId(),
                        body,
                        pageIndex
                );
            } else {
                return RetrofitManager.getInstance().getApi().getFollowersVideos(
                        UserSession.getInstance().getUserId(),
                        body,
                        pageIndex
                );
            }
        }).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<retrofit2.Response<ArrayList<VideoEntity>>>() {
            @Override
            public void onSuccess(retrofit2.Response<ArrayList<VideoEntity>> data) {
                Headers headers = data.headers();
                String totalStr = headers.get("total");
                // A missing total header counts as 0, which stops paging at the guard of the next
                // call.
                totalCount = totalStr != null ? Integer.parseInt(totalStr) : 0;

                ArrayList<VideoEntity> body = data.body();
                // A null body is treated as an empty page. Past the first page that still raises
                // pageIndex and merges nothing.
                if (body == null) {
                    body = new ArrayList<>();
                }

                if (isFirstPage && body.isEmpty()) {
                    emptyLiveData.postValue(Boolean.TRUE);
                    return;
                }

                pageIndex++;

                if (isLoadMore) {
                    mergeVideoList(body, isLoadMore);
                } else if (!isLoadMore) {
                    // Same refresh rule as loadGameVideos: the page replaces the list only when it
                    // is scrolled to the top; otherwise noDataLiveData is posted.
                    boolean isRefreshJump = false;
                    WeakReference<RecyclerView> ref = recyclerViewRef;
                    if (ref != null) {
                        RecyclerView rView = ref.get();
                        if (rView != null) {
                            if (rView.computeVerticalScrollOffset() == 0) {
                                isRefreshJump = true;
                            }
                        }
                    }
                    if (isRefreshJump) {
                        ArrayList<VideoEntity> currentList = videoListLiveData.getValue();
                        if (currentList != null) {
                            currentList.clear();
                        }
                        mergeVideoList(body, isLoadMore);
                    } else {
                        noDataLiveData.postValue(true);
                    }
                } else {
                    noDataLiveData.postValue(true);
                }

                isFirstPage = false;
            }

            @Override
            public void onFailure(Exception exception) {
                if (isFirstPage) {
                    failureLiveData.postValue(Boolean.TRUE);
                    isFirstPage = false;
                }
            }
        });
    }

    /**
     * Fetches the next activity page from the video id, pageIndex and the activity tag and extra.
     * Unlike the other refreshing loaders, a call that isn't a load more is merged straight away
     * by prepending, with no scroll check.
     */
    public final void loadActivityPage(String videoId, boolean isLoadMore) {
        RetrofitManager.getInstance().getApi()
                .getActivityVideoStream(
                        videoId,
                        pageIndex,
                        activityTag,
                        activityExtra
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<ArrayList<VideoEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<VideoEntity> data) {
                        if (isFirstPage && data.size() == 0) {
                            emptyLiveData.postValue(Boolean.TRUE);
                            return;
                        }
                        pageIndex++;
                        mergeVideoList(data, isLoadMore);
                        isFirstPage = false;
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        if (isFirstPage) {
                            failureLiveData.postValue(Boolean.TRUE);
                            isFirstPage = false;
                        }
                    }
                });
    }

    /**
     * Fetches page pageIndex of the general stream, sending no ids or location. Its handling
     * matches loadGameVideos, except that it has no skip for a one-video echo and no dataOffset
     * reset.
     */
    public final void loadRecommendVideos(boolean isLoadMore) {
        RetrofitManager.getInstance().getApi()
                .getVideoStream(pageIndex)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<ArrayList<VideoEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<VideoEntity> data) {
                        if (isFirstPage && data.size() == 0) {
                            emptyLiveData.postValue(Boolean.TRUE);
                            return;
                        }
                        pageIndex++;

                        if (isLoadMore) {
                            mergeVideoList(data, isLoadMore);
                        } else {
                            if (!isLoadMore) {
                                boolean isRefreshJump = false;
                                WeakReference<RecyclerView> ref = recyclerViewRef;
                                if (ref != null) {
                                    RecyclerView rView = ref.get();
                                    if (rView != null) {
                                        if (rView.computeVerticalScrollOffset() == 0) {
                                            isRefreshJump = true;
                                        }
                                    }
                                }
                                if (isRefreshJump) {
                                    ArrayList<VideoEntity> currentList = videoListLiveData.getValue();
                                    if (currentList != null) {
                                        currentList.clear();
                                    }
                                    mergeVideoList(data, isLoadMore);
                                } else {
                                    noDataLiveData.postValue(true);
                                }
                            } else {
                                noDataLiveData.postValue(true);
                            }
                        }

                        isFirstPage = false;
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        if (isFirstPage) {
                            failureLiveData.postValue(Boolean.TRUE);
                            isFirstPage = false;
                        }
                    }
                });
    }

    /**
     * Fetches videos around videoId for locations that use a query string. Game zone adds zoneTag
     * and zoneSubTag, activity adds activityTag and activityExtra, and the rest send only the id
     * and the query. The query depends on isFirstPage at call time, so the first call asks in both
     * directions. pageIndex is neither sent nor changed here.
     */
    public final void requestLocationVideos(String videoId, String location, boolean isLoadMore) {
        Single<ArrayList<VideoEntity>> observable = null;
        if (location.equals(VideoLocation.GAME_ZONE.getValue())) {
            observable = RetrofitManager.getInstance().getApi().getVideo(
                    videoId,
                    buildLocationQuery(location, isLoadMore),
                    zoneTag,
                    zoneSubTag
            );
        } else if (location.equals(VideoLocation.VIDEO_ACTIVITY.getValue())) {
            observable = RetrofitManager.getInstance().getApi().getVideoScroll(
                    videoId,
                    activityTag,
                    activityExtra,
                    buildLocationQuery(location, isLoadMore)
            );
        } else {
            observable = RetrofitManager.getInstance().getApi().getVideoInfo(
                    videoId,
                    buildLocationQuery(location, isLoadMore)
            );
        }

        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<ArrayList<VideoEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<VideoEntity> data) {
                        if (isFirstPage) {
                            if (data.size() == 0) {
                                emptyLiveData.postValue(Boolean.TRUE);
                                return;
                            }

                            // On the first page, dataOffset becomes the index of the requested
                            // video, or 0 when it is absent. Example: ids a, b and c with videoId
                            // b give dataOffset 1.
                            int i = -1;
                            for (int index = 0; index < data.size(); index++) {
                                if (videoId.equals(data.get(index).getId())) {
                                    i = index;
                                    break;
                                }
                            }
                            setDataOffset(i < 0 ? 0 : i);
                        }

                        // Past the first page, a reply holding only the requested video is
                        // skipped. A refresh here is prepended with no scroll check.
                        if (isFirstPage || data.size() != 1 || !videoId.equals(data.get(0).getId())) {
                            mergeVideoList(data, isLoadMore);
                        }

                        isFirstPage = false;
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        if (isFirstPage) {
                            failureLiveData.postValue(Boolean.TRUE);
                            isFirstPage = false;
                        }
                    }
                });
    }

    /**
     * Deletes the stored stream records on a task queued through ThreadUtils.postTask.
     */
    public final void clearHistoryRecords() {
        ThreadUtils.postTask(false, false, () -> {
            HistoryDatabase.Companion.getInstance().getHistoryGameDetailDao().deleteStreamRecords();
            return Unit.INSTANCE;
        });
    }

    /**
     * Sends the favorite request on the io scheduler and never switches threads, which is why
     * results go out through postValue. On success the local favorite flag is set and the video is
     * posted to videoUpdateLiveData; on failure the error message is shown as a toast.
     */
    public final void favoriteVideo(VideoEntity video) {
        RetrofitManager.getInstance()
                .getApi()
                .favoriteVideo(
                        UserSession.getInstance().getUserId(),
                        video.getId()
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        video.getMe().setVideoFavorite(true);
                        videoUpdateLiveData.postValue(video);
                        ToastUtils2.showToast(VideoDetailContainerViewModel.this.getApplication(), "收藏成功");
                    }

                    @Override
                    public void onFailure(Exception exception) throws IOException {
                        super.onFailure(exception);
                        ToastUtils2.showToast(VideoDetailContainerViewModel.this.getApplication(), exception.getLocalizedMessage());
                    }
                });
    }

    /**
     * Mirror of favoriteVideo: on success it clears the local favorite flag instead of setting it.
     */
    public final void unfavoriteVideo(VideoEntity video) {
        RetrofitManager.getInstance()
                .getApi()
                .deleteFavoriteVideo(
                        UserSession.getInstance().getUserId(),
                        video.getId()
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        video.getMe().setVideoFavorite(false);
                        videoUpdateLiveData.postValue(video);
                        ToastUtils2.showToast(VideoDetailContainerViewModel.this.getApplication(), "取消收藏");
                    }

                    @Override
                    public void onFailure(Exception exception) throws IOException {
                        super.onFailure(exception);
                        ToastUtils2.showToast(VideoDetailContainerViewModel.this.getApplication(), exception.getLocalizedMessage());
                    }
                });
    }

    /**
     * Reports one finished play of the current video; ViewCountCallback raises the local play count
     * when the server answers "success".
     */
    public final void onPlayComplete() {
        // currentVideo is read here and handed, together with this view model, to
        // ViewCountCallback.
        RetrofitManager.getInstance()
                .getApi()
                .postVideoPlay(currentVideo.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new VideoDetailContainerViewModel$ViewCountCallback(currentVideo, this));
    }

    public final void favoriteCurrentVideo() {
        favoriteVideo(currentVideo);
    }

    public final void unfavoriteCurrentVideo() {
        unfavoriteVideo(currentVideo);
    }

    /**
     * Sends unvoteVideo and changes no local fields on success. On failure it adds one vote back,
     * sets voted to true and posts the video, returning it to the voted state.
     */
    public final void cancelLikeVideo(final VideoEntity video) {
        RetrofitManager.getInstance()
                .getApi()
                .unvoteVideo(video.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        ToastUtils2.showToast(VideoDetailContainerViewModel.this.getApplication(), "取消点赞");
                    }

                    @Override
                    public void onFailure(Exception exception) throws IOException {
                        super.onFailure(exception);
                        video.setVote(video.getVote() + 1);
                        video.getMe().setVoted(true);
                        videoUpdateLiveData.postValue(video);
                    }
                });
    }

    /**
     * Sends voteVideo. Success changes nothing locally; failure takes one vote off, clears the
     * voted flag and posts the video.
     */
    public final void dislikeVideo(final VideoEntity video) {
        RetrofitManager.getInstance()
                .getApi()
                .voteVideo(video.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                    }

                    @Override
                    public void onFailure(Exception exception) throws IOException {
                        super.onFailure(exception);
                        video.setVote(video.getVote() - 1);
                        video.getMe().setVoted(false);
                        videoUpdateLiveData.postValue(video);
                    }
                });
    }

    /**
     * Sends shareVideo for the video. Only when the reply's msg field reads success does it add
     * one to the share count and post the video. A null video returns at once, and failures get
     * only BiResponse's own handling.
     */
    public final void likeVideo(final VideoEntity video) {
        if (video == null) return;
        RetrofitManager.getInstance()
                .getApi()
                .shareVideo(video.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BiResponse<com.google.gson.JsonObject>() {
                    @Override
                    public void onSuccess(com.google.gson.JsonObject data) {
                        String result = data.get("msg").getAsString();
                        if ("success".equals(result)) {
                            video.setShareCount(video.getShareCount() + 1);
                            videoUpdateLiveData.postValue(video);
                        }
                    }
                });
    }

    /**
     * Follows the video's author. On a response it marks the video as followed, posts it to
     * followLiveData, shows a toast and posts an EBUserFollow event with the author id and true on
     * the default EventBus for other listeners.
     */
    public final void followUser(VideoEntity video) {
        RetrofitManager.getInstance()
                .getApi()
                .followUser(video.getUser().getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody response) {
                        super.onResponse(response);
                        video.getMe().setFollowing(true);
                        followLiveData.postValue(video);
                        ToastUtils2.showToast(VideoDetailContainerViewModel.this.getApplication(), "关注成功");
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EBUserFollow(video.getUser().getId(), true));
                    }
                });
    }
}
