/*
 * Drives the game detail page: init checks the id against the region filter, loadGameInfo fetches
 * the digest, and only a successful digest starts loadAll, which runs the update check and then
 * requests tabs, settings, zone and the recommendation popup independently. The tab response is
 * split by buildDataList into per-section LiveData and one list of remaining sections. That step
 * also fills pkIds, dorsaniaList and recommendGame, which loadGameDetailExtraData reads to decide
 * which follow-up requests to zip. Once all of them finish, applyRecommendations merges
 * pkEntities, relatedGames, userTrend and dorsaniaStatusList into a copy of the list and
 * republishes it. The user-trend request needs both the zone and the detail list, so whichever of
 * loadZoneData and loadGameDetailData finishes second triggers it.
 */
package com.gh.gamecenter.gamedetail;

import app.utils.SharedPrefsHelper;
import app.gamedetail.AcceleratorState;
import com.gh.common.util.NetworkUtils;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import androidx.collection.ArrayMap;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import account.AccountGameRepository;

import apiservice.ApiService2;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import app.gamedetail.Results;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.PKEntity;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.GameDetailEntity;
import com.gh.gamecenter.entity.GameDetailRelatedGame;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.entity.RecommendPopupEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.entity.UnifiedUserTrendEntity;
import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.BigEvent;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.entity.ZoneContentEntity;
import com.gh.gamecenter.feature.entity.ZoneEntity;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;
import com.gh.gamecenter.gamedetail.entity.CoverEntity;
import com.gh.gamecenter.gamedetail.entity.CoverTabEntity;
import com.gh.gamecenter.gamedetail.entity.GameDetailCustomColumn;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo;
import com.gh.gamecenter.gamedetail.entity.GameDetailInfoTag;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendGame;
import com.gh.gamecenter.gamedetail.entity.GameDetailSetting;
import com.gh.gamecenter.gamedetail.entity.GameDetailTabEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.vspace.VHelper;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import device.DeviceInfo;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import app.event.Event;

import app.analytics.DialogHelper;
import com.gh.gamecenter.gamecollection.choose.ChooseGamesRepository;
import app.analytics.DorsaniaUtils;
import app.analytics.PackageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;

import retrofit2.HttpException;

import gamehelper.ConcernHelper;
import gamehelper.ContentBlockedHelper;
import gamehelper.GameEntityFilter;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.json.JSONException;
import org.json.JSONObject;

import resource.Resource;

import toast.ToastUtils;

import utils.FilterQueryBuilder;
import json.GsonHelper;
import com.gh.common.util.GsonUtils;
import utils.PreferenceHelper;

import okhttp3.ResponseBody;

import com.gh.gamecenter.manager.PackagesManager;

import account.UserSession;
/**
 * Game detail page state. The digest loads first. Tabs, settings, zone and recommendation popup
 * then load in parallel, and results are published through the LiveData fields. Fields such as
 * pkIds, dorsaniaList and recommendGame carry data from one load step to the next.
 */
public final class GameDetailViewModel extends AndroidViewModel implements AcceleratorState {

    @NotNull
    public static final String CONTENT_CARD = "content_card";
    @NotNull
    public static final String TAG = "GameDetailViewModel";
    /**
     * Prefix of the preference key that remembers a content card's red dot. The key appends gameId
     * (or "") and the card's link type, e.g. gameId "123" and type "func_server" give
     * "red_dot_123func_server".
     */
    @NotNull
    public static final String RED_DOT_PREFIX = "red_dot_";
    /**
     * Shared instance holding sortDorsaniaByStatus, which is called as
     * Companion.sortDorsaniaByStatus from applyDorsaniaStatus.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Account-game source used only by loadAcctGameInfo, for the per-game account info and the
     * bound check.
     */
    @NotNull
    public final AccountGameRepository repository;

    /**
     * Service for the digest, batch digest, dorsania status, user trend, recommendation popup,
     * column games, suggestion and event requests.
     */
    public final ApiService2 api;
    /**
     * Service for tabs, settings, zone, PK list and vote, archive status and game visit requests.
     */
    public final ApiService2 newApi;

    /**
     * Outcome of the last updateSubscribe call: added is the requested subscribe state, success is
     * whether ConcernHelper reported success.
     */
    @NotNull
    public final MutableLiveData<LoadState> loadStateLive = new MutableLiveData<>();
    /**
     * Digest result: success with the entity, error with the HttpException, or null when init had
     * no id to load.
     */
    @NotNull
    public final MutableLiveData<Resource<GameEntity>> gameLive = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<List<BigEvent>> bigEventLive = new MutableLiveData<>();
    /**
     * Recommendation popup entries for the current game id; nothing is posted when the request
     * fails.
     */
    @NotNull
    public final MutableLiveData<ArrayList<RecommendPopupEntity>> recommendPopupLive = new MutableLiveData<>();
    /**
     * has_new flag of the archive list, checked only when the tab list contains an "archive" tab.
     */
    @NotNull
    public final MutableLiveData<Boolean> hasNewLive = new MutableLiveData<>();
    /**
     * Tab list wrapped in a Resource. Other methods read its data back to look for a "dorsania"
     * tab.
     */
    @NotNull
    public final MutableLiveData<Resource<List<GameDetailTabEntity>>> tabsLive = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<GameDetailSetting> settingLive = new MutableLiveData<>();
    /**
     * Cover items from buildCovers. They are posted only when the cover section produced at least
     * one item.
     */
    @NotNull
    public final MutableLiveData<List<CoverEntity>> coverLive = new MutableLiveData<>();
    /**
     * Basic info section, after filtered tags are removed and its events sorted.
     */
    @NotNull
    public final MutableLiveData<GameEntity> gameInfoLive = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<List<GameDetailDataInfo>> dataInfoLive = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<GameDetailInfoTag> infoTagLive = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<List<GameDetailData>> gameDetailDataLive = new MutableLiveData<>();
    /**
     * Zone content. Its presence decides whether the user-trend request is built, and
     * applyUserTrend sets it again after patching the entries.
     */
    @NotNull
    public final MutableLiveData<ZoneEntity> zoneLive = new MutableLiveData<>();
    /**
     * The user's own state for this game. It is taken from the first game of the user trend and
     * updated locally by updateSubscribe.
     */
    @NotNull
    public final MutableLiveData<MeEntity> meLive = new MutableLiveData<>();
    /**
     * One-shot event carrying the PK id and the chosen side after postPkVote succeeds.
     */
    @NotNull
    public final MutableLiveData<Event<Pair<String, Boolean>>> pkVoteLive = new MutableLiveData<>();
    /**
     * One-shot links that target sections of the detail tab: type "server", type "dorsania", or a
     * component link from openLink.
     */
    @NotNull
    public final MutableLiveData<Event<LinkEntity>> dorsaniaLinkLive = new MutableLiveData<>();
    /**
     * One-shot links that select a tab, either by type or by a link string.
     */
    @NotNull
    public final MutableLiveData<Event<LinkEntity>> tabLinkLive = new MutableLiveData<>();
    /**
     * One-shot event carrying the content card type that showContentCard found.
     */
    @NotNull
    public final MutableLiveData<Event<String>> contentCardLive = new MutableLiveData<>();

    /**
     * Mutable id used by most requests and by the preference keys. init replaces a region-filtered
     * value with "invalid".
     */
    @Nullable
    public String gameId;
    /**
     * Starts as the entity passed in. loadGameInfo replaces it with the digest, and
     * AcceleratorState.setGame can replace it as well.
     */
    @Nullable
    public GameEntity gameEntity;

    @Nullable
    public final String sourceId;

    /**
     * Read once from the "video_play_mute" preference, defaulting to true. The AcceleratorState
     * accelerating property reads and writes this same flag.
     */
    public boolean videoPlayMute = PreferenceHelper.getBoolean("video_play_mute", true);
    public int pageIndex = 1;
    @NotNull
    public String sort = "";
    /**
     * Set by buildDataList from the last dorsania section it sees. The same list instance is later
     * patched by applyDorsaniaStatus and applyUserTrend.
     */
    @Nullable
    public ArrayList<DorsaniaEntity> dorsaniaList;
    public boolean pendingFlag;
    public boolean refreshFlag;
    /**
     * applyRecommendations applies this trend only when it is non-null.
     */
    @Nullable
    public UnifiedUserTrendEntity userTrend;

    /**
     * Links of "pk" content-recommend sections collected by buildDataList. When it is empty,
     * loadGameDetailExtraData builds no PK request, and fetchPkList sends it as the pk_ids body.
     */
    @NotNull
    public final ArrayList<String> pkIds = new ArrayList<>();
    /**
     * PK data that applyRecommendations attaches to the section whose content-recommend link
     * equals the PK id.
     */
    @NotNull
    public final ArrayList<PKEntity> pkEntities = new ArrayList<>();
    /**
     * Everyone-playing data of the last such section buildDataList kept. Mirror games never set
     * it, and fetchRecommendGames reads its related, install and download ids.
     */
    @Nullable
    public GameDetailRecommendGame recommendGame;
    /**
     * Maps each candidate game id to a reason label. It is cleared at the start of each
     * fetchRecommendGames call, and its keys become the game_ids filter.
     */
    @NotNull
    public final HashMap<String, String> recommendTags = new HashMap<>();
    /**
     * Games shown in the everyone-playing section. When it is empty, applyRecommendations removes
     * that section.
     */
    @NotNull
    public ArrayList<GameEntity> relatedGames = new ArrayList<>();
    /**
     * Per-dorsania statuses that applyDorsaniaStatus copies onto dorsaniaList when non-null.
     */
    @Nullable
    public List<DorsaniaStatusEntity> dorsaniaStatusList;
    /**
     * Lazily created preferences that hold the last seen archive id per game and the red-dot
     * values per card.
     */
    @NotNull
    public final Lazy prefs = LazyKt.lazy(ContentCardPrefsProvider.INSTANCE);
    /**
     * Content cards of the last content-card section. showContentCard looks cards up by link type.
     */
    @Nullable
    public List<ContentCardEntity> contentCards;
    @NotNull
    public final SparseBooleanArray checkedPositions = new SparseBooleanArray();
    /**
     * True when an apk of the game is installed, on the device or in the plugin space. Each
     * checkUpdate call recomputes it.
     */
    public boolean hasUpdateFlag;
    /**
     * checkUpdate only ever sets this to true. updateDownloadState can set either value.
     */
    public boolean hasUpdate;
    // Set once the download button of the page is clicked; the page-leave event reports it.
    public boolean isDownload;
    // Set while the forum tab has sent the user to the forum page, cleared when the page resumes.
    public boolean jumpToBbs;
    /**
     * Per-key booleans this class only hands out through getTabFlags. Callers own their meaning.
     */
    @NotNull
    public final HashMap<String, Boolean> tabFlags = new HashMap<>();
    /**
     * Per-key booleans handed out through getExpandFlags. This class never reads them.
     */
    @NotNull
    public final HashMap<String, Boolean> expandFlags = new HashMap<>();
    /**
     * Page number per subject id for loadSubjectGames. A subject seen for the first time starts at
     * page 1.
     */
    @NotNull
    public ArrayMap<String, Integer> subjectCounts = new ArrayMap<>();

    /**
     * Computed on first access and then cached, so it reflects gameEntity at that moment. The
     * first reads come from loadGameDetailData and loadSettings, after the digest has replaced
     * gameEntity.
     */
    @NotNull
    public final Lazy mirrorParams = LazyKt.lazy(new MirrorParamsProvider());
    /**
     * Set by showContentCard for a retry while logged in. Invoking it posts the card type to
     * contentCardLive.
     */
    @Nullable
    public kotlin.jvm.functions.Function0<Unit> retryCallback;
    /**
     * Cover currently selected. buildDataList picks the default cover or the first one, and
     * setCover can change it.
     */
    @Nullable
    public CoverEntity cover;
    /**
     * Set to true by buildCovers when any tab has a video. Nothing in this class sets it back to
     * false apart from setHasCover.
     */
    public boolean hasCover;
    public int extraPosition;
    /**
     * Holds the two subscriptions made in loadAcctGameInfo so that onCleared can cancel them.
     */
    @NotNull
    public final io.reactivex.disposables.CompositeDisposable disposables;

    @NotNull
    public final MutableLiveData<AcctGameInfo> acctGameInfoLive = new MutableLiveData<>();
    /**
     * Read-only view of acctGameInfoLive, so observers can't post to it.
     */
    @NotNull
    public final LiveData<AcctGameInfo> acctGameInfoLiveReadOnly = acctGameInfoLive;

    @NotNull
    public final MutableLiveData<Boolean> acctBoundLive = new MutableLiveData<>();
    /**
     * Read-only view of acctBoundLive.
     */
    @NotNull
    public final LiveData<Boolean> acctBoundLiveReadOnly = acctBoundLive;

    /**
     * Stores the arguments and obtains the services and repository, then calls init at once, so
     * loading starts as soon as the factory creates the model.
     */
    public GameDetailViewModel(@NotNull Application application, @Nullable String gameId, @Nullable GameEntity gameEntity, @Nullable String sourceId) {
        super(application);
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.gameId = gameId;
        this.gameEntity = gameEntity;
        this.sourceId = sourceId;
        api = RetrofitManager.getInstance().getApi();
        newApi = RetrofitManager.getInstance().getNewApi();
        repository = AccountGameRepository.Companion.getInstance();
        init();
    }


    public final void init() {
        // A region-filtered id is replaced by "invalid" on both the id and the passed entity, so
        // every later request uses that id instead.
        if (RegionSettingHelper.isFilteredGameId(gameId)) {
            gameId = "invalid";
            if (gameEntity != null) {
                gameEntity.setId("invalid");
            }
        }
        // With no id nothing loads, and observers of gameLive receive null.
        if (gameId != null) {
            loadGameInfo();
        } else {
            gameLive.postValue(null);
        }
    }

    @SuppressLint("CheckResult")
    public final void loadZoneData() {
        // The result and the failure toast are both delivered on the main thread through
        // singleToMain, which is why setValue can be used here.
        newApi.getGameZone(gameId)
                .compose(ExtensionsKt.singleToMain())
                .subscribe(zone -> {
                    zoneLive.setValue((ZoneEntity) zone);
                    // If the detail list arrived before the zone, the user trend is fetched from
                    // here. Otherwise loadGameDetailExtraData adds it, because that method checks
                    // zoneLive when the list arrives.
                    if (UserSession.getInstance().isLoggedIn() && gameDetailDataLive.getValue() != null) {
                        loadUserTrend();
                    }
                }, throwable -> ToastUtils.showToast(getApplication(), "获取专区数据失败"));
    }


    public final void loadGameInfo() {
        // filterEntityFunc maps the digest before delivery. Only onResponse continues to loadAll,
        // so tabs, settings, zone and popup are never requested after a failed digest.
        api.getGameDigest(gameId)
                .map(GameEntityFilter.filterEntityFunc)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<GameEntity>() {
                    @Override
                    public void onResponse(@Nullable GameEntity data) {
                        gameEntity = data;
                        if (gameEntity != null) gameEntity.setEntrance("GameDetail");
                        // The viewed game enters the browsing history.
                        if (gameEntity != null) addHistory(gameEntity);
                        gameLive.postValue(Resource.success(gameEntity));
                        // Runs even when data is null. In that case the popup is requested with ""
                        // and the later steps see a null gameEntity.
                        loadAll();
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        // The tabs and other sections are not loaded on this path; observers only
                        // get the error.
                        gameLive.postValue(Resource.error(exception));
                    }
                });
    }


    @SuppressLint("CheckResult")
    public final void loadGameDetailData() {
        // Tabs are posted before their contents are processed. A failure that is not an HttpException is
        // posted as an error Resource with a null exception.
        Single single = createTabsObservable().compose(ExtensionsKt.singleToMain());
        single.subscribe(resource -> {
            Resource<List<GameDetailTabEntity>> listResource = (Resource<List<GameDetailTabEntity>>) resource;
            tabsLive.postValue(listResource);
            List<GameDetailTabEntity> tabs = listResource.data;
            // A null tab list ends here. Neither the detail list nor the extra data is loaded
            // then.
            if (tabs != null) {
                List<GameDetailData> result = null;
                for (GameDetailTabEntity tab : tabs) {
                    // The "game_detail" tab carries the page sections. They are sorted with
                    // GameDetailOrderComparator and then stripped of blocked types. If several
                    // such tabs exist, the last one wins.
                    if (Intrinsics.areEqual(tab.getType(), "game_detail") && tab.getDefaultData() != null) {
                        result = filterDataByConfig(CollectionsKt.sortedWith(tab.getDefaultData(), new GameDetailOrderComparator(this)));
                        continue;
                    }
                    // An "archive" tab triggers the new-message check for the game id, or for ""
                    // when the entity or id is missing.
                    if (Intrinsics.areEqual(tab.getType(), "archive")) {
                        GameEntity entity = getGameEntity();
                        String id;
                        if (entity == null || (id = entity.getId()) == null) {
                            id = "";
                        }
                        checkNewMessage(id);
                    }
                }
                // buildDataList both splits the sections and fills pkIds, dorsaniaList and
                // recommendGame, which loadGameDetailExtraData needs, so it has to run first.
                ArrayList<GameDetailData> list = (result != null) ? buildDataList(result) : new ArrayList<>();
                int position = 0;

                // Positions are indexes in the published list. For example, three kept sections
                // get 0, 1 and 2.
                for (GameDetailData data : list) {
                    data.setPosition(position);
                    position++;
                }

                gameDetailDataLive.postValue(list);
                loadGameDetailExtraData();
            }
        }, throwable -> tabsLive.postValue(Resource.error((throwable instanceof HttpException) ? (HttpException) throwable : null)));

    }

    /**
     * Builds only the requests whose inputs already exist. buildDataList must have filled pkIds,
     * dorsaniaList and recommendGame before this runs. All requests are combined, so the list is
     * rebuilt once after every one of them has finished.
     */
    @SuppressLint("CheckResult")
    public final void loadGameDetailExtraData() {
        // Only the requests whose inputs exist are added. For example, a logged-out user with PKs
        // and no dorsania gets just the PK request.
        final ArrayList<Single<Result<Object>>> list = new ArrayList<>();
        if (!pkIds.isEmpty()) list.add(createPkObservable());
        if (dorsaniaList != null && !dorsaniaList.isEmpty()) list.add(createDorsaniaObservable());
        // Mirror games skip the recommendation request. buildDataList likewise drops their
        // everyone-playing section, so recommendGame is not set for them.
        if (gameEntity != null && !gameEntity.isUsingMirror() && recommendGame != null) {
            list.add(createRecommendObservable());
        }
        // The user-trend request needs a logged-in user and a loaded zone. If the zone arrives
        // later, loadZoneData fetches the trend instead.
        if (UserSession.getInstance().isLoggedIn() && zoneLive.getValue() != null) {
            list.add(createToolkitObservable());
        }
        if (!list.isEmpty()) {
            // ArrayNullCheckConsumer turns the array of results into Unit. Single.zip waits for
            // all sources and fails as soon as any one of them errors, and in that case
            // IgnoreErrorAction receives the error and the list is not republished.
            final kotlin.jvm.functions.Function1 zipFunction = ArrayNullCheckConsumer.INSTANCE;
            Single single = Single.zip(list, objects -> (Unit) zipFunction.invoke(objects)).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            final kotlin.jvm.functions.Function1 errorHandler = IgnoreErrorAction.INSTANCE;
            single.subscribe(unit -> {
                List<GameDetailData> value = gameDetailDataLive.getValue();
                if (value == null) {
                    return;
                }
                // A copy is edited and posted so observers get a new list instance. Positions are
                // renumbered because applyRecommendations may remove the everyone-playing section.
                final ArrayList<GameDetailData> mutableList = new ArrayList<>(value);
                applyRecommendations(mutableList);
                int position = 0;
                for (GameDetailData data : mutableList) {
                    data.setPosition(position);
                    position++;
                }
                gameDetailDataLive.postValue(mutableList);
            }, throwable -> errorHandler.invoke(throwable));
        }
    }

    /**
     * Splits the sorted sections. Covers, basic info, data info and the info tag go to their own
     * LiveData and are not returned. The other sections are filtered and returned. As a side
     * effect it resets and refills pkIds, and it sets cover, contentCards, recommendGame and
     * dorsaniaList.
     */
    public final ArrayList<GameDetailData> buildDataList(List<GameDetailData> data) {
        ArrayList<GameDetailData> items = new ArrayList<>();
        // pkIds restarts on every build, so ids from an earlier load are not requested again.
        pkIds.clear();
        Iterator<GameDetailData> it = data.iterator();
        // index counts positions in the input list, not in items, so a custom column can look at
        // its neighbours. nextIndex is computed up front because the continue paths skip the
        // increment at the loop's end.
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            GameDetailData detailData = it.next();
            // The first four branches route a section to its own LiveData and never add it to
            // items.
            if (detailData.getLinkVideoImgArea() != null) {
                CoverEntity cover = null;

                List<CoverEntity> list = buildCovers(detailData.getLinkVideoImgArea());
                if (!list.isEmpty()) {
                    for (CoverEntity element : list) {
                        if (element.isDefault()) {
                            cover = element;
                            break;
                        }
                    }
                    // Without a default cover, the first item becomes the current cover.
                    this.cover = cover == null ? CollectionsKt.first(list) : cover;
                    coverLive.postValue(list);
                }
            } else if (detailData.getLinkBasicInfo() != null) {
                if (!detailData.getLinkBasicInfo().getTagStyle().isEmpty()) {
                    removeFilteredTags(detailData.getLinkBasicInfo().getTagStyle());
                }
                Collection events = detailData.getLinkBasicInfo().getEvent();
                if (events != null && !events.isEmpty()) {
                    // Events are replaced by a sorted copy ordered with BigEventDescComparator.
                    detailData.getLinkBasicInfo().setEvent(CollectionsKt.sortedWith(detailData.getLinkBasicInfo().getEvent(), new BigEventDescComparator()));
                }
                gameInfoLive.postValue(detailData.getLinkBasicInfo());
            } else if (detailData.getLinkDataInfo() != null) {
                dataInfoLive.postValue(detailData.getLinkDataInfo());
            } else if (detailData.getLinkInfoTag() != null) {
                infoTagLive.postValue(detailData.getLinkInfoTag());
            } else {
                // In this branch one section can carry several link fields. Each is checked in
                // turn before the section is kept or dropped.
                if (detailData.getLinkContentCard() != null) {
                    List<ContentCardEntity> list = detailData.getLinkContentCard();

                    for (ContentCardEntity entity : list) {
                        // The new tag shows when the archive id stored under gameId differs from
                        // the card's archive id, and the card's id is then stored. For example,
                        // stored "a1" with card "a2" shows the tag and stores "a2", and the next
                        // load shows none.
                        if (Intrinsics.areEqual(entity.getLink().getType(), "func_archive") && entity.getArchive() != null) {
                            SharedPreferences sp = getPrefs();
                            entity.setShowNewTag(!Intrinsics.areEqual(SharedPrefsHelper.getStringFrom(sp, gameId != null ? gameId : "", null), entity.getArchive().getId()));
                            SharedPreferences sp_2 = getPrefs();
                            PreferenceHelper.putString(sp_2, gameId != null ? gameId : "", entity.getArchive().getId());
                        }
                    }
                    contentCards = list;
                }
                LinkEntity linkEntity = detailData.getLinkContentRecommend();
                // A "pk" section with a non-empty link contributes its link as a PK id. The
                // section itself goes on through the checks below.
                if (Intrinsics.areEqual(linkEntity != null ? linkEntity.getType() : null, "pk")) {
                    CharSequence pkLink = detailData.getLinkContentRecommend().getLink();
                    if (pkLink != null && pkLink.length() != 0) {
                        String pkId = detailData.getLinkContentRecommend().getLink();
                        if (pkId != null) pkIds.add(pkId);
                    }
                }
                if (detailData.getLinkEveryonePlaying() != null) {
                    // Mirror games drop the everyone-playing section entirely, and recommendGame
                    // keeps its previous value.
                    if (gameEntity != null && gameEntity.isUsingMirror()) {
                        index = nextIndex;
                        continue;
                    }
                    recommendGame = detailData.getLinkEveryonePlaying();
                }
                // A server section is kept only when its calendar is non-empty. Sections without
                // server data pass this check.
                if (detailData.getLinkServer() == null || !detailData.getLinkServer().getCalendar().isEmpty()) {
                    if (detailData.getLinkColumnRecommend() != null) {

                        // Each recommend column becomes its own section of the same type carrying
                        // only that column. The original section is not added.
                        List<GameDetailRecommendColumn> recommend = detailData.getLinkColumnRecommend();
                        for (GameDetailRecommendColumn column : recommend) {
                            items.add(new GameDetailData(null, 0, detailData.getType(), null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, 0, null, null, null, null, null, column, -5, 0, null));
                        }
                    } else {
                        if (detailData.getLinkDorsania() != null) {
                            // Gifts that have no game of their own are given the current game.
                            // dorsaniaList keeps the list for the status and user-trend requests.
                            SimpleGame game = gameEntity != null ? gameEntity.toSimpleGame() : null;
                            ArrayList<DorsaniaEntity> items2 = detailData.getLinkDorsania();
                            if (items2 != null) {
                                for (DorsaniaEntity dorsaniaEntity : items2) {
                                    if (dorsaniaEntity.getGame() == null) {
                                        dorsaniaEntity.setGame(
                                                game
                                        );
                                    }
                                }
                            }
                            dorsaniaList = items2;
                        }
                        // Related games are filtered in place by region. A section left with no
                        // games is dropped.
                        if (detailData.getLinkRelatedGame() != null) {
                            removeFilteredGames(detailData.getLinkRelatedGame());
                            if (detailData.getLinkRelatedGame().isEmpty()) {
                                index = nextIndex;
                                continue;
                            }
                        }
                        // An info section is dropped only when both its name and its description are
                        // empty.
                        if (detailData.getLinkInfo() == null || detailData.getLinkInfo().getName().length() != 0 || detailData.getLinkInfo().getDes().length() != 0) {
                            // 根据前后相邻的自定义栏目确定当前栏目的位置
                            if (detailData.getLinkCustomColumn() != null) {
                                // The position counts columns in a run of adjacent custom columns.
                                // With three in a row, the first gets 0 (it has a next), the
                                // second 1 and the third 2 plus last. A lone column gets -1 and
                                // last. The previous column's position was already set on its own
                                // iteration, since it is the same object.
                                int preIndex = index - 1;
                                GameDetailData preData = CollectionsKt.getOrNull(data, preIndex);
                                GameDetailCustomColumn preColumn = preData != null ? preData.getLinkCustomColumn() : null;
                                GameDetailData nextData = CollectionsKt.getOrNull(data, nextIndex);
                                GameDetailCustomColumn nextColumn = nextData != null ? nextData.getLinkCustomColumn() : null;
                                if (preColumn != null) {
                                    int position = preColumn.getPosition() + 1;
                                    detailData.getLinkCustomColumn().setPosition(position);
                                    if (nextColumn == null) {
                                        detailData.getLinkCustomColumn().setLast(true);
                                    }
                                } else if (nextColumn != null) {
                                    detailData.getLinkCustomColumn().setPosition(0);
                                } else {
                                    detailData.getLinkCustomColumn().setPosition(-1);
                                    detailData.getLinkCustomColumn().setLast(true);
                                }
                            }
                            items.add(detailData);
                        }
                    }
                }
            }
            index = nextIndex;
        }
        return items;
    }


    /**
     * Flattens tabs into cover items numbered by j across all tabs. A video becomes one item, and
     * each gallery image becomes one item carrying its index and the gallery size. For example, a
     * tab with a video and two images gives 0 (video), 1 (image 0 of 2) and 2 (image 1 of 2).
     */
    public final List<CoverEntity> buildCovers(List<CoverTabEntity> data2) {
        ArrayList<CoverEntity> covers = new ArrayList<>();
        int j = 0;

        for (CoverTabEntity tab : data2) {
            if (tab.getVideo() != null) {
                this.hasCover = true;
                CoverEntity cover = new CoverEntity(j++, 0, 0, tab.getSelect(), tab.getName(), tab.getVideo(), null, tab, 70, null);
                covers.add(cover);
            }
            if (tab.getGallery() != null) {
                int k = 0;
                for (CoverTabEntity.Gallery gallery : tab.getGallery()) {
                    int galleryIndex = k++;
                    List<CoverTabEntity.Gallery> galleries = tab.getGallery();
                    // Only the first image of a selected tab is marked selected. The other images
                    // of that tab get false.
                    CoverEntity cover = new CoverEntity(j++, galleryIndex, galleries != null ? galleries.size() : 0, tab.getSelect() && galleryIndex == 0, tab.getName(), null, gallery, tab, 32, null);
                    covers.add(cover);
                }
            }
        }
        return covers;
    }

    /**
     * checkUpdate runs synchronously first. The four requests then run independently and may
     * finish in any order.
     */
    public final void loadAll() {
        checkUpdate();
        loadGameDetailData();
        loadSettings();
        loadZoneData();
        String id;
        if (gameEntity == null || (id = gameEntity.getId()) == null) {
            id = "";
        }
        loadRecommendPopup(id);
    }


    /**
     * Only the first installed apk is examined. The method returns after it whether or not an
     * update matched. For example, apks p1 (not installed) and p2 (installed) make p2 decide both
     * flags.
     */
    public final void checkUpdate() {
        hasUpdateFlag = false;
        if (gameEntity != null) {
            for (ApkEntity apk : gameEntity.getApk()) {
                if (!PackagesManager.isInstalled(apk.getPackageName()) && !VHelper.isInstalledInPlugin(apk.getPackageName())) {
                    continue;
                }
                hasUpdateFlag = true;
                for (GameUpdateEntity entity : PackagesManager.INSTANCE.getUpdateList()) {
                    // An update counts only when it is not pluggable, has the same package and
                    // belongs to this game id.
                    if (!entity.isPluggable() && Intrinsics.areEqual(entity.getPackageName(), apk.getPackageName()) && Intrinsics.areEqual(entity.getId(), gameId)) {
                        hasUpdate = true;
                        return;
                    }
                }
                return;
            }

        }
    }

    public final void applyRecommendations(ArrayList<GameDetailData> data3) {
        GameDetailData recommendData;
        // Each fetched PK goes to the first section whose content-recommend link equals its id.
        // PKs without such a section are ignored.
        for (PKEntity pk : pkEntities) {
            recommendData = null;
            for (GameDetailData item : data3) {
                LinkEntity linkEntity = item.getLinkContentRecommend();
                if (Intrinsics.areEqual(linkEntity != null ? linkEntity.getLink() : null, pk.getId())) {
                    recommendData = item;
                    break;
                }
            }
            if (recommendData != null) {
                recommendData.setPkData(pk);

            }
        }

        recommendData = null;
        for (GameDetailData item : data3) {
            if (item.getLinkEveryonePlaying() != null) {
                recommendData = item;
                break;
            }
        }
        if (recommendData != null) {
            if (!relatedGames.isEmpty()) {
                // The shuffle is done in place, so the order changes each time the list is
                // rebuilt. Each game is stamped with the detail entrance before being wrapped.
                Collections.shuffle(relatedGames);
                for (GameEntity game : relatedGames) {
                    game.setEntrance("GameDetail");
                }
                final SubjectEntity subjectEntity = new SubjectEntity();
                subjectEntity.setData(relatedGames);
                GameDetailRecommendGame recommendGame2 = recommendData.getLinkEveryonePlaying();
                if (recommendGame2 != null) {
                    recommendGame2.setRecommendedGames(subjectEntity);
                }
            } else {
                // Without related games the everyone-playing section is removed from the copy
                // being published.
                data3.remove(recommendData);
            }
        }

        if (userTrend != null) {
            applyUserTrend(userTrend);
        }
        // Runs after the user trend, so dorsania entries carry both their me data and their
        // fetched status before being sorted.
        applyDorsaniaStatus(data3);
    }


    /**
     * Copies fetched statuses onto dorsaniaList. The list is then placed on the first gift section
     * only and reordered so that received gifts go last.
     */
    public final void applyDorsaniaStatus(List<GameDetailData> data3) {
        // Nothing happens without a dorsania list, even when statuses were fetched.
        ArrayList<DorsaniaEntity> libaos = dorsaniaList;
        if (libaos != null) {
            if (this.dorsaniaStatusList != null) {
                DorsaniaUtils.applyGiftStatuses(this.dorsaniaStatusList, libaos);
            }

            GameDetailData dorsaniaData = null;
            for (GameDetailData item : data3) {
                if (item.getLinkDorsania() != null) {
                    dorsaniaData = item;
                    break;
                }
            }
            if (dorsaniaData != null) {
                // The first dorsania section gets the shared list instance, so later edits to
                // dorsaniaList also appear in it.
                dorsaniaData.setLinkDorsania(libaos);
                Companion.sortDorsaniaByStatus(dorsaniaData.getLinkDorsania());
            }
        }
    }

    /**
     * Copies the user's own state onto existing objects, matching by id. Entries without a match
     * keep their values, and sections are never added or removed here.
     */
    public final void applyUserTrend(UnifiedUserTrendEntity newUserTrend) {
        List<GameDetailEntity> entities = newUserTrend.getGame();
        if (entities != null && !entities.isEmpty()) {
            Iterator<GameDetailEntity> iterator = entities.iterator();
            if (iterator.hasNext()) {
                // Only the first game of the trend supplies meLive.
                GameDetailEntity gameDetailEntity = iterator.next();
                meLive.setValue(gameDetailEntity.getMe());
            }
        }
        ZoneEntity zone = zoneLive.getValue();
        // Only a zone of "default" style is patched. For other styles only meLive and the dorsania
        // entries change.
        if (zone != null && Intrinsics.areEqual(zone.getStyle(), "default")) {
            for (ZoneContentEntity zoneContent : zone.getContent()) {
                if (Intrinsics.areEqual(zoneContent.getType(), "toolkit") && newUserTrend.getToolkit() != null) {
                    ArrayList<ToolBoxEntity> toolBox = zoneContent.getToolkit();
                    for (ToolBoxEntity oldBox : toolBox) {
                        List<ToolBoxEntity> newBoxes = newUserTrend.getToolkit();
                        for (ToolBoxEntity newBox : newBoxes) {
                            // Toolkit entries take only me. Column answers below take both me and
                            // vote.
                            if (Intrinsics.areEqual(oldBox.getId(), newBox.getId())) {
                                oldBox.setMe(newBox.getMe());
                                break;
                            }
                        }
                    }
                }
                if (Intrinsics.areEqual(zoneContent.getType(), "community_column_content") && newUserTrend.getCommunityColumnContents() != null) {
                    ArrayList<AnswerEntity> askOperatorList = zoneContent.getAnswer();
                    for (AnswerEntity oldAsk : askOperatorList) {
                        List<AnswerEntity> newAsks = newUserTrend.getCommunityColumnContents();
                        for (AnswerEntity newAsk : newAsks) {
                            if (Intrinsics.areEqual(oldAsk.getId(), newAsk.getId())) {
                                oldAsk.setMe(newAsk.getMe());
                                oldAsk.setVote(newAsk.getVote());
                                break;
                            }
                        }
                    }
                }
            }
            // Setting the same instance again makes observers redraw the patched zone.
            zoneLive.setValue(zone);
        }
        // Entries are matched by id, and only me is copied. The status comes from
        // applyDorsaniaStatus instead.
        ArrayList<DorsaniaEntity> oldDorsania = dorsaniaList;
        if (oldDorsania != null && newUserTrend.getDorsania() != null) {
            for (DorsaniaEntity oldDorsaniaEntity : oldDorsania) {
                List<DorsaniaEntity> newDorsaniaList = newUserTrend.getDorsania();
                for (DorsaniaEntity newDorsania : newDorsaniaList) {
                    if (Intrinsics.areEqual(oldDorsaniaEntity.getId(), newDorsania.getId())) {
                        oldDorsaniaEntity.setMe(newDorsania.getMe());
                        break;
                    }
                }
            }
        }
    }


    @SuppressLint("CheckResult")
    public final void loadUserTrend() {
        // createToolkitObservable reads zoneLive and dorsaniaList when subscribed, so the request
        // reflects their current values.
        Single single = createToolkitObservable().compose(ExtensionsKt.singleToMain());
        final kotlin.jvm.functions.Function1 errorHandler = IgnoreErrorConsumer.INSTANCE;
        single.subscribe(result -> {
            Result boxed = (Result) result;
            Object object = Results.valueOrNull(boxed);
            // A failed Result is treated like a missing value, so the list is left as it is.
            if (Results.isFailure(boxed)) {
                object = null;
            }
            if (!Results.isFailure(boxed) && (object instanceof UnifiedUserTrendEntity)) {

                // Without a published list there is nothing to update, and the trend is not
                // applied either.
                List<GameDetailData> value = gameDetailDataLive.getValue();
                if (value == null) {
                    return;
                }
                final ArrayList<GameDetailData> mutableList = new ArrayList<>(value);
                applyUserTrend((UnifiedUserTrendEntity) object);
                // Re-places and re-sorts the dorsania list so the new me data shows in the copy
                // that is posted.
                applyDorsaniaStatus(mutableList);
                gameDetailDataLive.postValue(mutableList);
            }
        }, throwable -> errorHandler.invoke(throwable));

    }

    /**
     * Both requests run, but the combiner reads only the user trend result. dorsaniaResult itself is
     * not read here. A failed or non-matching trend leaves the list unposted.
     */
    @SuppressLint("CheckResult")
    public final void loadUserTrendAndDorsania() {
        Single<Result<Object>> userTrendSingle = createToolkitObservable();
        Single<Result<Object>> dorsaniaSingle = createDorsaniaObservable();
        Single combine = Single.zip(
                userTrendSingle,
                dorsaniaSingle,
                (trendResult, dorsaniaResult) -> {
                    // Reads the trend only. The dorsania result is discarded, so its status is
                    // reflected only through dorsaniaStatusList as it stands.
                    Object result = Results.valueOrNull(trendResult);
                    List<GameDetailData> value = gameDetailDataLive.getValue();
                    if (value == null) {
                        return Unit.INSTANCE;
                    }

                    Object object = Results.isFailure(trendResult) ? null : result;
                    if (!Results.isFailure(trendResult) && (object instanceof UnifiedUserTrendEntity)) {
                        applyUserTrend((UnifiedUserTrendEntity) object);
                        // Unlike loadUserTrend, the published list itself is edited here, and then
                        // a copy of it is posted.
                        applyDorsaniaStatus(value);
                        gameDetailDataLive.postValue(new ArrayList<>(value));
                    } else {
                        boolean z = object instanceof Exception;
                    }
                    return Unit.INSTANCE;
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        // Both handlers discard their input. Errors from either request end here without any
        // effect.
        final kotlin.jvm.functions.Function1 successHandler = NoopUnitAction.INSTANCE;
        final kotlin.jvm.functions.Function1 errorHandler = IgnoreThrowableAction.INSTANCE;
        combine.subscribe(unit -> successHandler.invoke(unit), throwable -> errorHandler.invoke(throwable));
    }

    /**
     * Collects candidate ids with a reason label: up to four tag ids, then up to four install ids
     * and four download ids, with later labels overwriting earlier ones for the same id. It then
     * tops up with more tag ids to six. The joined ids go to getGamesDigest, whose handlers
     * complete the emitter.
     */
    private void fetchRecommendGames(SingleEmitter emitter) {
        recommendTags.clear();
        List relatedGameList = recommendGame != null ? recommendGame.getRelatedGames() : null;
        Collection installIds = recommendGame != null ? recommendGame.getInstallGames() : null;
        Collection downloadIds = recommendGame != null ? recommendGame.getDownloadGames() : null;
        if ((relatedGameList == null || relatedGameList.isEmpty())
                && (installIds == null || installIds.isEmpty()) && (downloadIds == null || downloadIds.isEmpty())) {
            // With no related, install or download ids, the emitter receives a successful empty
            // result.
            emitter.onSuccess((Result<Object>) Results.success(null));
        }


        final List<String> tags = new ArrayList<>();
        // Tag ids are gathered from every related entry in order. Duplicates stay in tags, but the
        // map below keeps each id once.
        for (Object game : relatedGameList != null ? relatedGameList : CollectionsKt.emptyList()) {
            List<String> a = ((GameDetailRelatedGame) game).getGame();
            if (a != null) {
                tags.addAll(
                        a
                );
            }
        }

        if (!tags.isEmpty()) {
            for (Object tag : CollectionsKt.take(tags, 4)) {
                recommendTags.put((String) tag, "标签推荐");
            }
        }
        // Number of map entries after the tag step, which is also where the top-up loop resumes in
        // tags. For example, six tags t1..t6, one install id i1 and no downloads give five entries
        // after installs, and the top-up adds t5 to reach six.
        int tagsSize = recommendTags.size();


        if (installIds != null) {
            for (Object tag : CollectionsKt.take(installIds, 4)) {
                recommendTags.put((String) tag, "安装推荐");
            }
        }


        if (downloadIds != null) {
            for (Object tag : CollectionsKt.take(downloadIds, 4)) {
                recommendTags.put((String) tag, "下载推荐");
            }
        }

        if (recommendTags.size() < 6 && tags.size() > tagsSize) { // 不足 6 个时，用标签推荐的游戏补足
            for (int i = tagsSize, size = tags.size(); i < size; i++) {
                recommendTags.put(tags.get(i), "标签推荐");
                if (recommendTags.size() >= 6) {
                    break;
                }
            }
        }

        // Fewer than six candidates give the emitter a successful empty result.
        if (recommendTags.size() < 6) {
            emitter.onSuccess((Result<Object>) Results.success(null));
        }

        List<String> keys = new ArrayList<>(recommendTags.size());
        for (Map.Entry<String, String> entry : recommendTags.entrySet()) {
            keys.add(entry.getKey());
        }
        // Keys are joined with "-" in HashMap iteration order, so ids a, b and c become "a-b-c" in
        // some order. FilterQueryBuilder wraps that as the game_ids filter.
        String gameIds = CollectionsKt.joinToString(CollectionsKt.toList(keys), "-", "", "", -1, "...", null);
        String params = FilterQueryBuilder.build("game_ids", gameIds);
        final kotlin.jvm.functions.Function1 successHandler = new EveryonePlayingSuccessHandler(this, emitter);
        final kotlin.jvm.functions.Function1 errorHandler = new EveryonePlayingErrorHandler(this, emitter);
        api.getGamesDigest(params)
                .compose(ExtensionsKt.observableToMain())
                .subscribe(o -> successHandler.invoke(o), o -> errorHandler.invoke(o));

    }

    private void fetchDorsaniaStatus(SingleEmitter emitter) {
        // An empty or missing list yields a failed Result rather than an error, so a zip
        // containing this Single is not broken by it.
        if (dorsaniaList == null || dorsaniaList.isEmpty()) {
            emitter.onSuccess((Result<Object>) Results.failure(new Exception()));
            return;
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0, size = dorsaniaList.size(); i < size; i++) {
            sb.append(dorsaniaList.get(i).getId())
                    .append("-");
        }
        // Drops the trailing separator. For example, ids x and y build "x-y-" and become "x-y".
        // The earlier check guarantees at least one id, so deleteCharAt has a character to remove.
        sb.deleteCharAt(sb.length() - 1);
        final String param = FilterQueryBuilder.build("dorsania_ids", sb.toString());
        final kotlin.jvm.functions.Function1 successHandler = new DorsaniaStatusSuccessHandler(this, emitter);
        final kotlin.jvm.functions.Function1 errorHandler = new DorsaniaStatusErrorHandler(this, emitter);
        api.getDorsaniaStatus(param)
                .compose(ExtensionsKt.observableToMain())
                .subscribe(o -> successHandler.invoke(o), o -> errorHandler.invoke(o));

    }

    private void fetchToolkitAndDorsania(SingleEmitter emitter) {
        final List<String> dorsaniaIds;
        // Null dorsania ids are sent as "". Without a dorsania list an empty list is sent.
        if (dorsaniaList != null) {
            dorsaniaIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dorsaniaList, 10));
            for (DorsaniaEntity lib : dorsaniaList) {
                String id = lib.getId();
                if (id == null) {
                    id = "";
                }
                dorsaniaIds.add(id);
            }
        } else {
            dorsaniaIds = CollectionsKt.emptyList();
        }

        final List<String> toolboxIds = new ArrayList<>();
        final List<String> answerIds = new ArrayList<>();
        ZoneEntity zone = zoneLive.getValue();
        // Toolkit and answer ids are sent only for a zone of "default" style, matching what
        // applyUserTrend patches.
        if (Intrinsics.areEqual(zone != null ? zone.getStyle() : null, "default")) {
            List<ZoneContentEntity> contents = zone.getContent();

            for (ZoneContentEntity contentEntity : contents) {
                if (Intrinsics.areEqual(contentEntity.getType(), "toolkit")) {
                    for (ToolBoxEntity boxEntity : contentEntity.getToolkit()) {
                        String id = boxEntity.getId();
                        if (id == null) {
                            id = "";
                        }
                        toolboxIds.add(id);
                    }
                }
                if (Intrinsics.areEqual(contentEntity.getType(), "community_column_content")) {
                    for (AnswerEntity ask : contentEntity.getAnswer()) {
                        answerIds.add(ask.getId());
                    }
                }
            }
        }
        String gameId;
        if (this.gameEntity == null || (gameId = this.gameEntity.getId()) == null) {
            gameId = "game id is not supposed to be empty";
        }
        // The body holds four id lists under the keys game, toolkit, dorsania and
        // community_column_content, and it is sent for the logged-in user's id.
        Map param = new HashMap();
        param.put("game", CollectionsKt.mutableListOf(new String[]{gameId}));
        param.put("toolkit", toolboxIds);
        param.put("dorsania", dorsaniaIds);
        param.put("community_column_content", answerIds);
        final kotlin.jvm.functions.Function1 successHandler = new UserTrendSuccessHandler(this, emitter);
        final kotlin.jvm.functions.Function1 errorHandler = new UserTrendErrorHandler(emitter, this);
        api.getUserMe(UserSession.getInstance().getUserId(), ExtensionsKt.toRequestBody(param))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> successHandler.invoke(o), o -> errorHandler.invoke(o));

    }

    @SuppressLint("CheckResult")
    public final Single<Result<Object>> createDorsaniaObservable() {
        // Single.create defers the fetch until subscription, so dorsaniaList is read when the zip
        // subscribes, not when this Single is built.
        return Single.create(emitter -> fetchDorsaniaStatus(emitter));
    }

    @SuppressLint("CheckResult")
    public final Single<Result<Object>> createPkObservable() {

        // Deferred like the other factories, so pkIds is read at subscription time.
        return Single.create(emitter -> fetchPkList(emitter));
    }

    @SuppressLint("CheckResult")
    public final Single<Resource<List<GameDetailTabEntity>>> createTabsObservable() {
        // Tabs are requested with the mirror parameters. TabListMapper converts the response into
        // the Resource that loadGameDetailData publishes.
        Single single = newApi.getGameDetailTabs(gameId, (Map<String, Object>) (Map) getMirrorParams());
        final kotlin.jvm.functions.Function1 mapper = TabListMapper.INSTANCE;
        Single mapped = single.map(o -> (Resource) mapper.invoke(o));
        return mapped;
    }

    @SuppressLint("CheckResult")
    public final Single<Result<Object>> createToolkitObservable() {
        // Deferred, so the zone and dorsania ids are collected at subscription time. Each
        // subscription sends its own request.
        return Single.create(emitter -> fetchToolkitAndDorsania(emitter));
    }

    private void fetchPkList(SingleEmitter emitter) {
        // The body is {"pk_ids": [...]} built from the ids buildDataList collected.
        Map map = MapsKt.mapOf(TuplesKt.to("pk_ids", pkIds));
        final kotlin.jvm.functions.Function1 successHandler = new PKListSuccessHandler(this, emitter);
        final kotlin.jvm.functions.Function1 errorHandler = new PKErrorHandler(this, emitter);
        newApi.postPkList(ExtensionsKt.toRequestBody(map))
                .compose(ExtensionsKt.singleToMain())
                .subscribe(o -> successHandler.invoke(o), o -> errorHandler.invoke(o));

    }

    @SuppressLint("CheckResult")
    public final void checkNewMessage(String gameId) {
        // Only success is handled here. optBoolean yields false when has_new is absent.
        newApi.getArchiveListStatus(gameId)
                .compose(ExtensionsKt.singleToMain())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NotNull ResponseBody data) throws IOException, JSONException {
                        final JSONObject newData = new JSONObject(data.string());
                        final boolean hasNew = newData.optBoolean("has_new");
                        hasNewLive.postValue(hasNew);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public final Single<Result<Object>> createRecommendObservable() {
        // Deferred, so recommendGame and recommendTags are read and reset at subscription time.
        return Single.create(emitter -> fetchRecommendGames(emitter));
    }

    @SuppressLint("CheckResult")
    public final void loadRecommendPopup(final String gameId) {
        // Failures fall to BiResponse, and recommendPopupLive keeps its previous value.
        api.getRecommendPopup(gameId)
                .compose(ExtensionsKt.singleToMain())
                .subscribe(new BiResponse<ArrayList<RecommendPopupEntity>>() {
                    @Override
                    public void onSuccess(@NotNull ArrayList<RecommendPopupEntity> data) {
                        recommendPopupLive.postValue(data);
                    }
                });
    }

    /**
     * A "func_server" content card wins, posted through showContentCard or stored as a retry while
     * logged in. Otherwise a server section in the list posts a "server" link. The result is false
     * only when neither exists.
     */
    public final boolean checkServerEntry() {
        boolean result = true;
        if (!showContentCard("func_server", true)) {
            List<GameDetailData> list = gameDetailDataLive.getValue();
            boolean hasServer = false;
            if (list != null && !list.isEmpty()) {
                for (GameDetailData data : list) {
                    if (data.getLinkServer() != null) {
                        hasServer = true;
                        break;
                    }
                }
            }
            if (hasServer) {
                LinkEntity link = new LinkEntity();
                link.setType("server");
                dorsaniaLinkLive.postValue(new Event<>(link));
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Prefers the gift section on the detail page, then a "dorsania" tab. Returns false when neither
     * exists.
     */
    public final boolean loadDorsaniaEntry() {
        List<GameDetailData> list = gameDetailDataLive.getValue();
        boolean hasDorsania = false;
        if (list != null && !list.isEmpty()) {
            for (GameDetailData data : list) {
                if (data.getLinkDorsania() != null) {
                    hasDorsania = true;
                    break;
                }
            }
        }

        if (hasDorsania) {
            LinkEntity link = new LinkEntity();
            link.setType("dorsania");
            dorsaniaLinkLive.postValue(new Event<>(link));
        } else {
            Resource resource = tabsLive.getValue();
            List tab = resource != null ? (List) resource.data : null;
            boolean hasTab = false;
            if (tab != null && !tab.isEmpty()) {
                for (Object tabEntity : tab) {
                    if (Intrinsics.areEqual(((GameDetailTabEntity) tabEntity).getType(), "dorsania")) {
                        hasTab = true;
                        break;
                    }
                }
            }
            if (!hasTab) {
                return false;
            }
            openDorsaniaLink("dorsania");
        }
        return true;
    }

    /**
     * Sections of blocked types are dropped. A basic_info section is kept, but its tags are
     * cleared when "game_tag" is blocked, so buildDataList has no tags to filter for it.
     */
    public final List<GameDetailData> filterDataByConfig(List<GameDetailData> data) {
        ArrayList<GameDetailData> list = new ArrayList<>();
        for (GameDetailData gameDetailData : data) {
            ContentBlockedHelper repository = ContentBlockedHelper.INSTANCE;
            if (repository.isTypeBlocked(gameDetailData.getType())) {
                continue;
            }
            if (Intrinsics.areEqual(gameDetailData.getType(), "basic_info") && repository.isTypeBlocked(
                    "game_tag")) {
                GameEntity basicInfo = gameDetailData.getLinkBasicInfo();
                if (basicInfo != null) {
                    basicInfo.setTagStyle(new ArrayList<>());
                }
            }
            list.add(gameDetailData);
        }
        return list;
    }

    /**
     * Posts a tab link that carries only the type. loadDorsaniaEntry uses it with "dorsania".
     */
    public final void openDorsaniaLink(@NotNull String type) {

        LinkEntity link = new LinkEntity();
        link.setType(type);
        tabLinkLive.postValue(new Event<>(link));
    }

    /**
     * Bit 2 of mask means isRetryTask was left out and defaults to false. For example, mask 2
     * gives false whatever value is passed.
     */
    public static boolean showContentCard$default(GameDetailViewModel viewModel, String contentCardType, boolean isRetryTask, int mask, Object marker) {
        return viewModel.showContentCard(contentCardType, (mask & 2) != 0 ? false : isRetryTask);
    }

    /**
     * Returns whether any content card has this link type. The event is posted at once, or it is
     * deferred into retryCallback when a retry is asked for by a logged-in user.
     */
    public final boolean showContentCard(@NotNull String contentCardType, boolean isRetryTask) {
        List<ContentCardEntity> cards = contentCards;
        boolean desired = false;
        if (cards != null && !cards.isEmpty()) {
            for (ContentCardEntity contentCardEntity : cards) {
                if (Intrinsics.areEqual(contentCardEntity.getLink().getType(), contentCardType)) {
                    desired = true;
                    break;
                }
            }
        }
        if (desired) {
            if (isRetryTask && UserSession.getInstance().isLoggedIn()) {
                retryCallback = new kotlin.jvm.functions.Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        contentCardLive.postValue(new Event<>(contentCardType));

                        return Unit.INSTANCE;
                    }
                };

            } else {
                contentCardLive.postValue(new Event<>(contentCardType));
            }
        }
        return desired;
    }

    @SuppressLint("CheckResult")
    public final void postPkVote(@NotNull String pkId, boolean isPositive) {
        // A positive vote is sent as "option1" and any other as "option2".
        Map param = MapsKt.mapOf(TuplesKt.to("result", isPositive ? "option1" : "option2"));
        Single single = newApi.postPk(pkId, ExtensionsKt.toRequestBody(param))
                .compose(ExtensionsKt.singleToMain());
        single.subscribe(responseBody -> pkVoteLive.postValue(new Event<>(new Pair<>(pkId, isPositive))), throwable -> {
            // For an HTTP error the body is parsed as ErrorEntity, and its toast is shown only
            // when non-empty. A missing body or a failed parse shows nothing, while a non-HTTP
            // failure shows a fixed failure toast.
            if (throwable instanceof HttpException) {
                ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                final String err = errorBody != null ? errorBody.string() : null;
                ErrorEntity error;
                if (err != null) {
                    Object parsed;
                    try {
                        parsed = GsonHelper.getGson().fromJson(err, new ErrorEntityTypeToken().getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                        parsed = null;
                    }
                    error = (ErrorEntity) parsed;
                } else {
                    error = null;
                }
                CharSequence toast = error != null ? error.getToast() : null;
                if (toast != null && toast.length() != 0) {
                    ToastUtils.showToast(getApplication(), error.getToast());
                }
            } else {
                ToastUtils.showToast(getApplication(), "投票失败");
            }
        });

    }

    @SuppressLint("CheckResult")
    public final void loadSettings() {
        // Requested with the mirror parameters. Errors go to a no-op, so settingLive keeps its
        // previous value.
        Single single = newApi.getGameDetailSetting(gameId, (Map<String, Object>) (Map) getMirrorParams())
                .compose(ExtensionsKt.singleToMain());
        final kotlin.jvm.functions.Function1 errorHandler = NoopThrowableConsumer.INSTANCE;
        single.subscribe(gameDetailSetting -> settingLive.postValue((GameDetailSetting) gameDetailSetting),
                throwable -> errorHandler.invoke(throwable));
    }

    public final void loadSubjectGames(@NotNull String subjectId, int position, @NotNull kotlin.jvm.functions.Function0<Unit> onFailure) {
        // The page starts at 1 for an unseen subject and is stored. ChangeSubjectGameResponse
        // receives that page together with position, subject id and onFailure.
        Map<String, Integer> pages = subjectCounts;
        Integer page = pages.get(subjectId);
        if (page == null) {
            page = 1;
            pages.put(subjectId, page);
        }
        api.getColumnGamesByPublishMap(subjectId, page)
                .compose(ExtensionsKt.observableToMain())
                .subscribe(new ChangeSubjectGameResponse(page, this, position, subjectId, onFailure));
    }

    @NotNull
    public final MutableLiveData<GameDetailSetting> getSettingLive() {
        return settingLive;
    }

    @NotNull
    public final MutableLiveData<Resource<List<GameDetailTabEntity>>> getTabsLive() {
        return tabsLive;
    }

    @Nullable
    public final String getGameId() {
        return gameId;
    }

    @NotNull
    public final MutableLiveData<Resource<GameEntity>> getGameLive() {
        return gameLive;
    }

    @NotNull
    public final LiveData<Boolean> getAcctBoundLive() {
        return acctBoundLiveReadOnly;
    }

    @NotNull
    public final MutableLiveData<GameDetailInfoTag> getInfoTagLive() {
        return infoTagLive;
    }

    @NotNull
    public final LiveData<AcctGameInfo> getAcctGameInfoLive() {
        return acctGameInfoLiveReadOnly;
    }

    @NotNull
    public final MutableLiveData<MeEntity> getMeLive() {
        return meLive;
    }

    public final Map<String, Integer> getMirrorParams() {
        // Cast of the lazily cached map: either {"mirror_type": type} or empty.
        return (Map) mirrorParams.getValue();
    }

    public final int getExtraPosition() {
        return extraPosition;
    }

    @NotNull
    public final MutableLiveData<Event<Pair<String, Boolean>>> getPkVoteLive() {
        return pkVoteLive;
    }

    @NotNull
    public final MutableLiveData<ArrayList<RecommendPopupEntity>> getRecommendPopupLive() {
        return recommendPopupLive;
    }

    @NotNull
    public final MutableLiveData<Event<LinkEntity>> getDorsaniaLinkLive() {
        return dorsaniaLinkLive;
    }

    public final void addCurrentGame() {
        GameEntity entity = gameEntity;
        if (entity != null) {
            // Hands only the current game to the shared choose-games repository. Without an entity
            // nothing is added.
            ChooseGamesRepository.Companion.getInstance().addGames(CollectionsKt.mutableListOf(new GameEntity[]{entity}));
        }
    }

    /**
     * On success the me flag takes the requested state. On error it takes the opposite, i.e. the
     * state before the request, and LoadState reports the requested state and the outcome.
     */
    public final void updateSubscribe(boolean isSubscribe) {
        MeEntity value = meLive.getValue();
        // With no me yet, a new MeEntity is created and published by the callback.
        final MeEntity me = value == null
                ? new MeEntity() : value;
        ConcernHelper.ConcernCallback callback = new ConcernHelper.ConcernCallback() {
            @Override
            public void onError() {
                me.setGameConcerned(!isSubscribe);
                meLive.postValue(me);
                loadStateLive.postValue(new LoadState(isSubscribe, false));
            }

            @Override
            public void onSuccess() {
                me.setGameConcerned(isSubscribe);
                meLive.postValue(me);
                loadStateLive.postValue(new LoadState(isSubscribe, true));
            }
        };
        GameEntity entity = this.gameEntity;
        // Without an entity or id no request is made, and no callback or LoadState is posted.
        if (entity != null) {
            String id = entity.getId();
            if (id != null) {
                if (isSubscribe) {
                    ConcernHelper.addConcernDefault(ConcernHelper.INSTANCE, id, callback, false, 4, null);
                } else {
                    ConcernHelper.INSTANCE.cancelConcern(id, callback);
                }
            }
        }
    }

    @NotNull
    public final MutableLiveData<Event<LinkEntity>> getTabLinkLive() {
        return tabLinkLive;
    }

    /**
     * Both history records are keyed by gameId, or by "" when there is no id.
     */
    public final void removeHistory() {
        String id = gameId;
        HistoryHelper.deleteGameEntity(id == null ? "" : id);
        String id2 = gameId;
        HistoryHelper.deleteGameDetailEntity(id2 != null ? id2 : "");
    }

    /**
     * An installed game prefers the update link and falls back to the download link. Links of
     * other types are ignored by openLink.
     */
    public final void performSettingJump(boolean isInstalled) {
        GameDetailSetting setting = settingLive.getValue();
        if (setting != null) {
            if (isInstalled && setting.getUpdateDownloadPositionLink() != null) {
                openLink(setting.getUpdateDownloadPositionLink());
            } else if (setting.getDownloadPositionLink() != null) {
                openLink(setting.getDownloadPositionLink());
            }
        }
    }

    /**
     * Removes tags in place. i steps back after each removal so the element shifted into the slot
     * is checked too. For example, [a, b, c] with filter {a, b} removes a, then b (now at 0), and
     * keeps c.
     */
    public final void removeFilteredTags(ArrayList<TagStyleEntity> list) {
        List filterTags = GsonUtils.toStringList(PreferenceHelper.getString("filter_tags"));
        for (int i = 0; i < list.size(); i++) {
            if (filterTags.contains(list.get(i).getNameOrEmpty())) {
                list.remove(i);
                i--;
            }
        }
    }

    /**
     * Builds the suggestion body from app, device and ROM details plus the game id, or "" without
     * one.
     */
    public final void postUpdateSuggestion() {
        Map map = new HashMap<>();
        String gameIdValue = "";
        map.put("from", "");
        map.put("ghversion", PackageUtils.getAppVersionName());
        map.put("channel", HaloApp.getInstance().getChannel());
        map.put("type", Build.MODEL);
        map.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        map.put("version", Build.VERSION.RELEASE);
        map.put("source", HaloApp.getInstance().getApplication().getString(com.gh.gamecenter.R.string.app_name));
        map.put("jnfj", DeviceInfo.getJnfj());
        map.put("manufacturer", Build.MANUFACTURER);
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        map.put("rom", deviceInfo.getRom().getName() + " " + deviceInfo.getRom().getVersionName());
        map.put("suggestion_type", "游戏求更新");
        GameEntity entity = gameEntity;
        if (entity != null) {
            String id = entity.getId();
            if (id != null) {
                gameIdValue = id;
            }
        }
        map.put("game_id", gameIdValue);
        StringBuilder builder = new StringBuilder().append("求更新：");
        GameEntity entity2 = gameEntity;
        // StringBuilder writes "null" for a missing name, package or version. A full entry reads
        // like "X(p, 1.0)" after the fixed prefix.
        builder.append(entity2 != null ? entity2.getName() : null).append('(');
        GameEntity entity3 = gameEntity;
        ArrayList<ApkEntity> apks;
        ApkEntity firstApk;
        String packageName;
        if (entity3 != null && (apks = entity3.getApk()) != null && (firstApk = CollectionsKt.firstOrNull(apks)) != null) {
            packageName = firstApk.getPackageName();
        } else {
            packageName = null;
        }
        builder.append(packageName).append(", ");
        String version = null;
        GameEntity entity4 = gameEntity;
        if (entity4 != null) {
            ArrayList<ApkEntity> apks2 = entity4.getApk();
            if (apks2 != null) {
                ApkEntity firstApk2 = CollectionsKt.firstOrNull(apks2);
                if (firstApk2 != null) {
                    version = firstApk2.getVersion();
                }
            }
        }
        map.put("message", builder.append(version).append(')').toString());
        api.postSuggestion(ExtensionsKt.toRequestBody(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FeedbackResponse());
    }

    /**
     * Same in-place removal as removeFilteredTags, dropping games whose id is region-filtered.
     */
    public final void removeFilteredGames(ArrayList<GameEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            if (RegionSettingHelper.isFilteredGameId(list.get(i).getId())) {
                list.remove(i);
                i--;
            }
        }
    }

    public final void setSort(@NotNull String sort) {
        this.sort = sort;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @NotNull
    public final MutableLiveData<Boolean> getHasNewLive() {
        return hasNewLive;
    }

    public final void setCover(@Nullable CoverEntity cover) {
        this.cover = cover;
    }

    @NotNull
    public final MutableLiveData<GameEntity> getGameInfoLive() {
        return gameInfoLive;
    }

    public final void setHasCover(boolean hasCover) {
        this.hasCover = hasCover;
    }

    public final void loadBigEvents() {
        GameEntity entity = gameEntity;
        // Requested with a null id when there is no entity.
        api.getGameEvents(entity != null ? entity.getId() : null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<List<BigEvent>>() {
                    @Override
                    public void onResponse(@Nullable List<BigEvent> list) {
                        super.onResponse(list);
                        if (list != null) {
                            for (BigEvent event : list) {
                                LinkEntity link = event.getLink();
                                String category = null;
                                // Feedback links get the game's name and category. String.valueOf
                                // turns a missing category into "null".
                                if (Intrinsics.areEqual(link != null ? link.getType() : null, "feedback")) {
                                    LinkEntity link1 = event.getLink();
                                    if (link1 != null) {
                                        GameEntity game = getGameEntity();
                                        link1.setName(game != null ? game.getName() : null);
                                    }
                                    LinkEntity link2 = event.getLink();
                                    if (link2 == null) {
                                        continue;
                                    }
                                    GameEntity game = getGameEntity();
                                    if (game != null) {
                                        category = game.getCategory();
                                    }
                                    link2.setCategory(String.valueOf(category));
                                }
                            }
                            // The whole list is posted, including events that are not feedback. A
                            // null list posts nothing.
                            bigEventLive.postValue(list);
                        }
                    }
                });
    }

    /**
     * The package name of the game's first apk ("" without a game or an apk): the detail rows find
     * the game's download record by it.
     */
    @NotNull
    public final String getPackageName() {
        GameEntity entity = gameEntity;
        ApkEntity firstApk = entity != null && entity.getApk() != null ? CollectionsKt.firstOrNull(entity.getApk()) : null;
        String packageName = firstApk != null ? firstApk.getPackageName() : null;
        return packageName != null ? packageName : "";
    }

    public final void markDownloadClicked(boolean clicked) {
        this.isDownload = clicked;
    }

    /** The download area was tapped: whether its button offered an update, i.e. the game has one. */
    public final void updateDownloadState(boolean isUpdate) {
        this.hasUpdate = isUpdate;
    }

    public final void setJumpToBbs(boolean jumpToBbs) {
        this.jumpToBbs = jumpToBbs;
    }

    public final void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    @NotNull
    public final MutableLiveData<List<BigEvent>> getBigEventLive() {
        return bigEventLive;
    }

    /**
     * Whether the top video may start by itself, by the home/detail video setting:
     * "video_option_all" always, "video_option_wifi" (the default) only on Wi-Fi.
     */
    public final boolean shouldAutoPlay() {
        String option = SharedPrefsHelper.getStringOrDefault("home_or_detail_video_option", "video_option_wifi");
        return "video_option_all".equals(option)
                || ((option == null || "video_option_wifi".equals(option)) && NetworkUtils.isWifiConnected(getApplication()));
    }

    public final boolean isVideoPlayMute() {
        return videoPlayMute;
    }

    public final void setGameEntity(@Nullable GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    @NotNull
    public final HashMap<String, Boolean> getExpandFlags() {
        return expandFlags;
    }

    @NotNull
    public final MutableLiveData<ZoneEntity> getZoneLive() {
        return zoneLive;
    }

    public final void setGameId(@Nullable String gameId) {
        this.gameId = gameId;
    }

    @NotNull
    public final HashMap<String, Boolean> getTabFlags() {
        return tabFlags;
    }

    /**
     * "game_detail_tab" posts a tab link carrying only the link string. "game_detail_component"
     * first selects the game_detail tab and then posts the component link for it, and other types
     * are ignored.
     */
    public final void openLink(LinkEntity entity) {
        if (entity != null) {
            if (Intrinsics.areEqual(entity.getType(), "game_detail_tab")) {
                String link = entity.getLink();
                LinkEntity tabLink = new LinkEntity();
                tabLink.setLink(link);
                tabLinkLive.postValue(new Event<>(tabLink));
            } else if (Intrinsics.areEqual(entity.getType(), "game_detail_component")) {
                LinkEntity tabLink = new LinkEntity();
                tabLink.setType("game_detail");
                tabLinkLive.postValue(new Event<>(tabLink));
                String link = entity.getLink();
                String componentLink = link == null ? "" : link;
                LinkEntity componentEntity = new LinkEntity();
                componentEntity.setLink(componentLink);
                dorsaniaLinkLive.postValue(new Event<>(componentEntity));
            }
        }
    }

    public final void setHasUpdateFlag(boolean hasUpdateFlag) {
        this.hasUpdateFlag = hasUpdateFlag;
    }

    @NotNull
    public final MutableLiveData<LoadState> getLoadStateLive() {
        return loadStateLive;
    }

    public final boolean isPendingFlag() {
        return pendingFlag;
    }

    public final void setExtraPosition(int extraPosition) {
        this.extraPosition = extraPosition;
    }

    @NotNull
    public final MutableLiveData<Event<String>> getContentCardLive() {
        return contentCardLive;
    }

    public final boolean getHasUpdateFlag() {
        return hasUpdateFlag;
    }

    public final boolean isHasUpdate() {
        return hasUpdate;
    }

    /** On the page's resume: a reload asked for while it was away (refreshFlag) runs now. */
    public final void refreshOnResume() {
        if (refreshFlag) {
            refreshFlag = false;
            loadAll();
        }
    }

    public final void setRefreshFlag(boolean refreshFlag) {
        this.refreshFlag = refreshFlag;
    }

    public final SharedPreferences getPrefs() {
        // Created on first use by ContentCardPrefsProvider and shared by the archive tag and
        // red-dot keys.
        return (SharedPreferences) prefs.getValue();
    }

    public final boolean isRefreshFlag() {
        return refreshFlag;
    }

    public final void setVideoPlayMute(boolean videoPlayMute) {
        this.videoPlayMute = videoPlayMute;
    }

    @NotNull
    public final MutableLiveData<List<CoverEntity>> getCoverLive() {
        return coverLive;
    }

    /**
     * The URL string is the cache key. Any cached span under it counts as cached, and an empty URL
     * counts as not cached.
     */
    public final boolean isVideoCached(@NotNull String topVideoUrl) {
        Cache cache = ExoSourceManager.getCacheSingleInstance(HaloApp.getInstance().getApplication(), null);
        String url = Uri.parse(topVideoUrl).toString();
        boolean empty = TextUtils.isEmpty(url);
        boolean cached = false;
        if (!empty) {
            NavigableSet<CacheSpan> spans = cache.getCachedSpans(url);
            if (spans.size() != 0) {
                cached = true;
            }
        }
        return cached;
    }

    /**
     * The dot shows while the stored value differs from the card's current redDot. For example,
     * stored "2" with redDot 3 shows it until markRedDotRead stores "3".
     */
    public final boolean shouldShowRedDot(@NotNull ContentCardEntity contentCardEntity) {
        SharedPreferences preferences = getPrefs();
        StringBuilder builder = new StringBuilder().append(RED_DOT_PREFIX);
        String id = gameId;
        return !Intrinsics.areEqual(SharedPrefsHelper.getStringFrom(preferences,
                builder.append(id == null ? "" : id).append(contentCardEntity.getLink().getType()).toString(), null),
                String.valueOf(contentCardEntity.getRedDot()));
    }

    @NotNull
    public final String getSort() {
        return sort;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    @NotNull
    public final MutableLiveData<List<GameDetailDataInfo>> getDataInfoLive() {
        return dataInfoLive;
    }

    /**
     * Account info takes the first entry, or null on an empty list or a failure. The bound flag
     * falls back to false, and both subscriptions are added to disposables for onCleared.
     */
    public final void loadAcctGameInfo(@NotNull String gameId) {
        repository.getAcctGameInfo(gameId).compose(ExtensionsKt.observableToMain()).subscribe(new Response<List<AcctGameInfo>>() {
            @Override
            public void onResponse(@Nullable List<AcctGameInfo> list) {
                super.onResponse(list);
                acctGameInfoLive.setValue(list != null ? CollectionsKt.firstOrNull(list) : null);
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                acctGameInfoLive.setValue(null);
            }

            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        });
        repository.checkAccountBound().compose(ExtensionsKt.observableToMain()).subscribe(new Response<Boolean>() {
            @Override
            public void onResponse(@Nullable Boolean bound) {
                super.onResponse(bound);
                acctBoundLive.setValue(bound == null ? Boolean.FALSE : bound);
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                acctBoundLive.setValue(Boolean.FALSE);
            }

            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        });
    }

    @Nullable
    public final CoverEntity getCover() {
        return cover;
    }

    /**
     * The cover controller the top video reads (AcceleratorState): the mute flag is videoPlayMute,
     * the game is gameEntity, the cover is cover; status and description are kept as given.
     */
    public int status = 1;
    @NotNull
    public String description = "";

    @Override
    public boolean getAccelerating() {
        return videoPlayMute;
    }

    @Override
    public void setAccelerating(boolean muted) {
        videoPlayMute = muted;
    }

    @Override
    @Nullable
    public GameEntity getGame() {
        return gameEntity;
    }

    @Override
    public void setGame(@Nullable GameEntity game) {
        gameEntity = game;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    @NotNull
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(@NotNull String description) {
        this.description = description;
    }

    /**
     * Records the game in both the game history and the game-detail history.
     */
    public final void addHistory(@NotNull GameEntity data) {
        HistoryHelper.insertGameEntity(data);
        HistoryHelper.insertGameDetail(data);
    }

    @NotNull
    public final MutableLiveData<List<GameDetailData>> getGameDetailDataLive() {
        return gameDetailDataLive;
    }

    public final void markRedDotRead(@NotNull ContentCardEntity contentCardEntity) {
        SharedPreferences preferences = getPrefs();
        StringBuilder builder = new StringBuilder().append(RED_DOT_PREFIX);
        String id = gameId;
        PreferenceHelper.putString(preferences, builder.append(id == null ? "" : id).append(contentCardEntity.getLink().getType()).toString(),
                String.valueOf(contentCardEntity.getRedDot()));
    }

    public final boolean getHasCover() {
        return hasCover;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels the subscriptions held in disposables. Requests started elsewhere in this class
        // are not held there.
        disposables.dispose();
    }

    @Nullable
    public final String getSourceId() {
        return sourceId;
    }

    @NotNull
    public final SparseBooleanArray getCheckedPositions() {
        return checkedPositions;
    }

    @Nullable
    public final GameEntity getGameEntity() {
        return gameEntity;
    }

    public final void postGameVisit() {
        // The response goes to GameVisitResponse, and nothing is published here.
        newApi.postGameVisit(UserSession.getInstance().getUserId(), gameId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GameVisitResponse());
    }


    public static final class Companion {
        public Companion() {
        }

        // 已领取、已淘的礼包移到列表末尾
        public final void sortDorsaniaByStatus(@Nullable ArrayList<DorsaniaEntity> list) {
            // Only applies for a logged-in user. Entries whose status is linged, taoed,
            // repeatLinged or repeatTao are moved out and appended in their original order, e.g.
            // [A(linged), B, C(taoed), D] becomes [B, D, A, C].
            if (UserSession.getInstance().isLoggedIn() && list != null && !list.isEmpty()) {
                ArrayList<DorsaniaEntity> received = new ArrayList<>();
                Iterator<DorsaniaEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    DorsaniaEntity entity = iterator.next();
                    if (!Intrinsics.areEqual(entity.getStatus(), "linged") && !Intrinsics.areEqual(entity.getStatus(), "taoed")
                            && !Intrinsics.areEqual(entity.getStatus(), "repeatLinged") && !Intrinsics.areEqual(entity.getStatus(), "repeatTao")) {
                        continue;
                    }
                    received.add(entity);
                    iterator.remove();
                }
                list.addAll(received);
            }
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Result of a subscribe toggle: added is the requested state, success the outcome.
     */
    public static final class LoadState {
        public boolean added;
        public boolean success;

        public LoadState(boolean added, boolean success) {
            this.added = added;
            this.success = success;
        }

        public final boolean getAdded() {
            return added;
        }

        public final boolean getSuccess() {
            return success;
        }

        public final void setAdded(boolean added) {
            this.added = added;
        }

        public final void setSuccess(boolean success) {
            this.success = success;
        }

        /**
         * Bit 1 of mask defaults added to false and bit 2 defaults success to false. The
         * no-argument constructor passes 3, so both become false.
         */
        public LoadState(boolean added, boolean success, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? false : added, (mask & 2) != 0 ? false : success);
        }

        public LoadState() {
            this(false, false, 3, null);
        }
    }

    /**
     * Passes the page's id, entity and source id into the view model's constructor.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @Nullable
        public final String gameId;
        @Nullable
        public final GameEntity gameEntity;
        @Nullable
        public final String sourceId;

        /**
         * Bit 8 of mask means sourceId was left out and defaults to null.
         */
        public Factory(Application application, String gameId, GameEntity gameEntity, String sourceId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this(application, gameId, gameEntity, (mask & 8) != 0 ? null : sourceId);
        }

        public Factory(@NotNull Application application, @Nullable String gameId, @Nullable GameEntity gameEntity) {
            this(application, gameId, gameEntity, null);
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // Ignores modelClass and always builds a GameDetailViewModel.
            return (T) new GameDetailViewModel(application, gameId, gameEntity, sourceId);
        }

        public Factory(@NotNull Application application, @Nullable String gameId, @Nullable GameEntity gameEntity, @Nullable String sourceId) {
            super();
            this.application = application;
            this.gameId = gameId;
            this.gameEntity = gameEntity;
            this.sourceId = sourceId;
        }
    }

    /**
     * mirror_type is sent only for mirror games. Other games get the result of MapsKt.emptyMap().
     */
    private final class MirrorParamsProvider implements kotlin.jvm.functions.Function0<Map<String, Integer>> {

        @NotNull
        @Override
        public Map<String, Integer> invoke() {
            GameEntity entity = getGameEntity();
            boolean isMirrorGame = entity != null && entity.isUsingMirror();
            Map params;
            if (isMirrorGame) {
                GameEntity entity1 = getGameEntity();
                // The value is the game's mirrorType boxed as an Integer.
                params = MapsKt.mapOf(TuplesKt.to("mirror_type", entity1 != null ? Integer.valueOf(entity1.getMirrorType()) : null));
            } else {
                params = MapsKt.emptyMap();
            }

            return params;
        }
    }

}
