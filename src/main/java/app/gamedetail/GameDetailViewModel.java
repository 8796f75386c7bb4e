/*
 * Drives a game detail page. The constructor calls loadGame, which fetches the game digest, stores
 * the game in the cover delegate and then calls loadDetail. loadDetail starts the tabs, settings,
 * zone and popup requests. The tabs response runs processData, which builds gameDetails and fills
 * shared fields (dorsaniaList, recommendGame, linkTextList, contentCardList) along with several
 * LiveData. Column game loads and loadExtraData's zipped PK, dorsania, related game and user trend
 * requests then patch gameDetails in place. Each patch calls updateGameDetailList, which reposts
 * the visible subset. processData must therefore run before loadExtraData or loadColumnGames,
 * because they read what it fills.
 */
package app.gamedetail;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import accelerator2.AccelerationRepository;

import apiservice.ApiService2;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.PKEntity;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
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
import com.gh.gamecenter.feature.entity.DspGameConfig;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.entity.ZoneContentEntity;
import com.gh.gamecenter.feature.entity.ZoneEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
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

import com.gh.common.util.GsonUtils;
import app.utils.KeyValueJoiner;
import app.utils.SharedPrefsHelper;

import gamehelper.ContentBlockedHelper;
import gamehelper.ConcernHelper;
import gamehelper.GameEntityFilter;

import device.DeviceInfo;

import app.dsp.DspGameRepository;

import app.event.Event;

import app.tracking.ExtensionsKt;

import app.analytics.DorsaniaUtils;
import app.analytics.LoginChecker;
import com.gh.common.util.PackageHelper;
import app.analytics.PackageUtils;

import home.custom.HomeAction;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import kotlin.text.StringsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

import tv.danmaku.ijk.media.exo2.ExoSourceManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import resource.Resource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;

import toast.ToastUtils;

import brataza.ExposureBundle;

import app.data.GameInstallCache;

import account.UserSession;

import video.VideoPlaybackHelper;

import retrofit2.HttpException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * AndroidViewModel that also implements AcceleratorState by forwarding every interface method to
 * coverDelegate. The current GameEntity is therefore held by that delegate, not by a field here,
 * and getGame or setGame go through it. Instances are built by Factory, which always lets the mask
 * constructor create the default delegate.
 */
public final class GameDetailViewModel extends AndroidViewModel implements AcceleratorState {
    @NotNull
    public static final String CONTENT_CARD = "content_card";
    @NotNull
    public static final String TAG = "GameDetailViewModel";
    @NotNull
    public static final String RED_DOT_PREFIX = "red_dot_";
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Set to true by convertCovers as soon as any cover tab carries a video; nothing in this class
     * sets it back to false.
     */
    public boolean hasCovers;
    /**
     * Dorsania entries taken from a dorsania block in processData; a later block overwrites an
     * earlier one. Read by the status and user-trend requests, and written back into the page by
     * updateDorsania.
     */
    @Nullable
    public ArrayList<DorsaniaEntity> dorsaniaList;
    /**
     * Status records that updateDorsania merges into dorsaniaList through
     * DorsaniaUtils.mergeStatus; when null that merge step is skipped.
     */
    @Nullable
    public List<DorsaniaStatusEntity> dorsaniaStatuses;
    /**
     * Cached user trend that mergeExtraData applies again through applyUserTrend whenever it is
     * non-null.
     */
    @Nullable
    public UnifiedUserTrendEntity userTrend;
    /**
     * Everyone-playing block recorded by processData unless the game hides recommendations; its
     * three id lists feed requestRelatedGames, and loadExtraData only queues that request when
     * this is set.
     */
    @Nullable
    public GameDetailRecommendGame recommendGame;
    /**
     * Cards from the most recent content-card block; jumpToContentCard searches them by link type.
     */
    @Nullable
    public List<ContentCardEntity> contentCardList;
    /**
     * Plain holder exposed through getSortIndex and setSortIndex; this class neither reads nor
     * writes it otherwise.
     */
    public int sortIndex;
    public boolean recommendVisible;
    public boolean pkVisible;
    /**
     * Set by checkInstalledState to whether any APK of the game is installed natively or in the
     * plugin space; it is reset to false at the start of each check.
     */
    public boolean hasUpdate2;
    /**
     * Set to true by checkInstalledState when a non-ignored update matches an installed package
     * and this game id. It is never cleared in this class.
     */
    public boolean hasNewUpdate;
    /**
     * Deferred content-card jump that jumpToContentCard stores instead of posting at once, when it
     * is asked to delay and the user is logged in. Invoking it posts the jump event.
     */
    @Nullable
    public Function0<Unit> pendingAction;
    /**
     * Nullable and mutable. loadGame may replace it with the value the filter check uses, and
     * getGameDigest overwrites it with the id the server returns.
     */
    @Nullable
    public String gameId;
    @Nullable
    public final String source;
    @Nullable
    public final ExposureEvent exposureEvent;
    /**
     * Holds the current game, the selected cover and the flags behind the AcceleratorState
     * methods; all the overrides at the end of the class delegate to it.
     */
    @NotNull
    public final AcceleratorStateHolder coverDelegate;
    /**
     * Service used for the digest, events, popups, suggestions, the user-trend and dorsania-status
     * queries and column pages.
     */
    public final ApiService2 api;
    /**
     * Service used for settings, tabs, zone, PK list and vote, archive status, user status and
     * visit reporting.
     */
    public final ApiService2 newApi;
    @NotNull
    public final AccelerationRepository accountRepo;
    @NotNull
    public final DspGameRepository adRepo;
    /**
     * Loads games for the CPM-style recommend columns; its getColumnGames LiveData delivers
     * (columnId, games) pairs to modelObserver, which appends them through onColumnGamesChanged.
     */
    @NotNull
    public final VideoPlaybackHelper exposureTracker;
    /**
     * Receives LoadFlags(follow, succeeded) after each follow toggle; see toggleFollow.
     */
    @NotNull
    public final MutableLiveData<LoadFlags> loadState;
    @NotNull
    public final MutableLiveData<Resource<GameEntity>> gameResult;
    @NotNull
    public final MutableLiveData<List<BigEvent>> bigEvents;
    @NotNull
    public final MutableLiveData<ArrayList<RecommendPopupEntity>> recommendPopups;
    @NotNull
    public final MutableLiveData<Boolean> hasNewDot;
    /**
     * Posted as soon as the tabs request completes, before processData runs, so tab observers may
     * see the data before gameDetailDataList updates.
     */
    @NotNull
    public final MutableLiveData<Resource<List<GameDetailTabEntity>>> gameTabs;
    @NotNull
    public final MutableLiveData<GameDetailSetting> gameSetting;
    @NotNull
    public final MutableLiveData<List<CoverEntity>> covers;
    @NotNull
    public final MutableLiveData<GameEntity> gameInfo;
    @NotNull
    public final MutableLiveData<List<GameDetailDataInfo>> gameDetailInfos;
    @NotNull
    public final MutableLiveData<GameDetailInfoTag> infoTag;
    /**
     * Visible subset of gameDetails, with positions renumbered from 0; it is reposted by
     * getGameDetailData and updateGameDetailList.
     */
    @NotNull
    public final MutableLiveData<List<GameDetailData>> gameDetailDataList;
    @NotNull
    public final MutableLiveData<ZoneEntity> zoneData;
    @NotNull
    public final MutableLiveData<MeEntity> meLive;
    @NotNull
    public final MutableLiveData<Event<Pair<String, Boolean>>> pkVoteResult;
    @NotNull
    public final MutableLiveData<Event<LinkEntity>> linkInfo;
    @NotNull
    public final MutableLiveData<Event<LinkEntity>> linkLiveEvent;
    @NotNull
    public final MutableLiveData<Event<String>> contentCardJumpLive;
    /**
     * Taken from the DSP repository's replacement LiveData; it is fed after getGameDetailSetting
     * calls loadDspGamesForReplacement.
     */
    @NotNull
    public final LiveData<HomeAction.EmptyAction> emptyActionLive;
    /**
     * PK ids collected by processData from content-recommend blocks; it is cleared at the start of
     * each processData run and sent in the body of requestPk.
     */
    @NotNull
    public final ArrayList<String> linkTextList;
    /**
     * PK entities that mergeExtraData attaches to the block whose content-recommend link equals
     * each PK id.
     */
    @NotNull
    public final ArrayList<PKEntity> pkEntityList;
    /**
     * Used as an ordered-by-hash set of game ids: only keys matter and every value is an empty
     * string. It is cleared at the start of each requestRelatedGames.
     */
    @NotNull
    public final HashMap<String, String> gameIdMap;
    /**
     * Games for the everyone-playing block. mergeExtraData shuffles them and wraps them in a
     * SubjectEntity when the list is non-empty.
     */
    @NotNull
    public ArrayList<GameEntity> gameEntityList;
    /**
     * Lazily created SharedPreferences from ContentCardPrefsProvider; it holds red-dot values and
     * the last seen archive id per game.
     */
    @NotNull
    public final Lazy prefs$delegate;
    /**
     * These three containers are only exposed through getters; this class keeps no entries in them
     * itself.
     */
    @NotNull
    public final SparseBooleanArray expandedState;
    @NotNull
    public final HashMap<String, Boolean> selectedFlags;
    @NotNull
    public final HashMap<String, Boolean> loadedFlags;
    /**
     * Page number per "column" recommend column id, seeded with 1 on the first loadMoreColumnGames
     * call for that column.
     */
    @NotNull
    public ArrayMap<String, Integer> columnRequestCounts;
    /**
     * Lazy map with mirror_type; it is computed once on first use and then cached for the lifetime
     * of this ViewModel.
     */
    @NotNull
    public final Lazy mirrorParams$delegate;
    /**
     * Subscriptions cleared in onCleared; only DSP loads and the account requests are added here,
     * while other requests are subscribed without being tracked.
     */
    @NotNull
    public final CompositeDisposable disposables;
    /**
     * Full processed list, including blocks that are currently hidden. Several async callbacks
     * mutate its entries and then call updateGameDetailList to repost the visible subset.
     */
    @NotNull
    public ArrayList<GameDetailData> gameDetails;
    /**
     * Forever observer registered in the constructor on exposureTracker's column games; onCleared
     * removes it so the tracker stops holding this ViewModel.
     */
    @NotNull
    public final Observer<Pair<String, List<GameEntity>>> modelObserver;
    @NotNull
    public final MutableLiveData<AcctGameInfo> acctGameInfoState;
    @NotNull
    public final LiveData<AcctGameInfo> acctGameInfoLive;
    @NotNull
    public final MutableLiveData<Boolean> updateFlagState;
    @NotNull
    public final LiveData<Boolean> updateFlagLive;
    /**
     * Starts true and is set to false by checkUserStatus when its result arrives.
     */
    public boolean loading;
    @NotNull
    public final MutableLiveData<Boolean> loadingState;
    @NotNull
    public final LiveData<Boolean> loadingLive;

    /**
     * Entry used by Factory: when bit 0x20 of mask is set, a new AcceleratorStateHolder is built
     * from entity and the stored "video_play_mute" flag, which defaults to true; otherwise the
     * given delegate is used.
     */
    public GameDetailViewModel(Application application, String gameId, GameEntity entity, String source,
            ExposureEvent event, AcceleratorStateHolder coverDelegate, int mask, DefaultConstructorMarker marker) {
        this(application, gameId, entity, source, event,
                (mask & 0x20) != 0
                        ? new AcceleratorStateHolder(entity, SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true))
                        : coverDelegate);
    }

    // Collects up to six game ids from the recommend game block and requests those games
    public static final void requestRelatedGames(GameDetailViewModel viewModel, SingleEmitter emitter) {
        // The map doubles as an insertion-order-agnostic id set, so clearing it stops ids from a
        // previous call from leaking into this request.
        viewModel.gameIdMap.clear();
        GameDetailRecommendGame game = viewModel.recommendGame;
        List relatedGames;
        if (game != null) {
            relatedGames = game.getRelatedGames();
        } else {
            relatedGames = null;
        }
        GameDetailRecommendGame game1 = viewModel.recommendGame;
        Collection similarIds;
        if (game1 != null) {
            similarIds = game1.getDownloadGames();
        } else {
            similarIds = null;
        }
        GameDetailRecommendGame game2 = viewModel.recommendGame;
        Collection extraIds;
        if (game2 != null) {
            extraIds = game2.getInstallGames();
        } else {
            extraIds = null;
        }
        // When all three lists are null or empty, the emitter succeeds with a null value, so a zip
        // over this Single still completes.
        if ((relatedGames != null && !relatedGames.isEmpty() ? 0 : 1) != 0
                && (similarIds != null && !similarIds.isEmpty() ? 0 : 1) != 0
                && (extraIds != null && !extraIds.isEmpty() ? 0 : 1) != 0) {
            Result.Companion companion = Result.Companion;
            emitter.onSuccess((Result<Object>) Results.success(null));
            return;
        }
        // Every related block contributes its ids in order. Only the first four are used here; the
        // rest stay as a reserve for topping up below.
        ArrayList relatedIds = new ArrayList<>();
        for (Iterator iterator = (relatedGames == null ? CollectionsKt.emptyList() : relatedGames)
                .iterator(); iterator.hasNext();) {
            GameDetailRelatedGame relatedGame = (GameDetailRelatedGame) iterator.next();
            List<String> ids = relatedGame.getGame();
            if (ids != null) {
                relatedIds.addAll(ids);
            }
        }
        if (!relatedIds.isEmpty()) {
            for (Iterator iterator = CollectionsKt.take(relatedIds, 4).iterator(); iterator
                    .hasNext();) {
                String id = (String) iterator.next();
                viewModel.gameIdMap.put(id, "");
            }
        }
        // Records how many related ids went in. The top-up loop resumes from this index in
        // relatedIds; duplicates among the first four make it lower than four.
        int size = viewModel.gameIdMap.size();
        // Download and install ids add up to four each. Map keys drop repeats across lists, so the
        // map can hold between zero and twelve ids at this point.
        if (similarIds != null) {
            for (Iterator iterator = CollectionsKt.take(similarIds, 4).iterator(); iterator
                    .hasNext();) {
                String id = (String) iterator.next();
                viewModel.gameIdMap.put(id, "");
            }
        }
        if (extraIds != null) {
            for (Iterator iterator = CollectionsKt.take(extraIds, 4).iterator(); iterator
                    .hasNext();) {
                String id = (String) iterator.next();
                viewModel.gameIdMap.put(id, "");
            }
        }
        // Example: related ids a,b,c,d,e and download id f give the map a,b,c,d,f (size 5). Since
        // 5 < 6 and relatedIds holds 5 > 4, the loop adds e at index 4 and stops at six.
        if (viewModel.gameIdMap.size() < 6 && relatedIds.size() > size) {
            int total = relatedIds.size();
            for (; size < total; size++) {
                Map map = viewModel.gameIdMap;
                Object id = relatedIds.get(size);
                map.put(id, "");
                if (viewModel.gameIdMap.size() >= 6) {
                    break;
                }
            }
        }
        // Fewer than six unique ids means no request: the emitter succeeds with null, and
        // mergeExtraData later sees no extra games.
        if (viewModel.gameIdMap.size() < 6) {
            Result.Companion companion = Result.Companion;
            emitter.onSuccess((Result<Object>) Results.success(null));
            return;
        }
        Map map = viewModel.gameIdMap;
        Collection ids = new ArrayList<>(map.size());
        // Ids follow HashMap iteration order, not the order they were collected, and more than six
        // can be sent when the lists supplied that many.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            ids.add((String) entry.getKey());
        }
        // Builds a "game_ids" filter from the ids joined with "-" and no prefix, suffix or limit,
        // for example a-b-c-d-e-f.
        String query = KeyValueJoiner.join("game_ids", CollectionsKt.joinToString(
                CollectionsKt.toList(ids), "-", "", "", -1, "...", null));
        Observable request = viewModel.api.getGamesDigest(query).compose(com.gh.gamecenter.common.utils.ExtensionsKt.observableToMain());
        // Both callbacks get the emitter, so the zipped Single in loadExtraData waits until one of
        // them signals.
        Function1 onSuccess = new EveryonePlayingSuccess(viewModel, emitter);
        Consumer successConsumer = value -> onSuccess.invoke(value);
        Function1 onError = new EveryonePlayingError(viewModel, emitter);
        request.subscribe(successConsumer, error -> onError.invoke(error));
    }

    /**
     * Builds the dorsania id filter and requests their statuses for the current user.
     */
    public static final void requestDorsaniaStatus(GameDetailViewModel viewModel, SingleEmitter emitter) {
        Collection collection = viewModel.dorsaniaList;
        // An empty or missing dorsania list emits a failure Result through onSuccess. The zip in
        // loadUserTrendAndDorsaniaStatus therefore still receives two values instead of an error.
        if ((collection != null && !collection.isEmpty() ? 0 : 1) != 0) {
            Result.Companion companion = Result.Companion;
            emitter.onSuccess((Result<Object>) Results.failure(new Exception()));
            return;
        }
        StringBuilder builder = new StringBuilder();
        ArrayList<DorsaniaEntity> list = viewModel.dorsaniaList;
        Intrinsics.checkNotNull(list);
        int size = list.size();
        // Appends each id followed by "-". Example: ids 7 and 9 give "7-9-", and the trailing dash
        // is then removed to give "7-9". A null id is appended as the text "null".
        for (int i = 0; i < size; i++) {
            ArrayList<DorsaniaEntity> libaos = viewModel.dorsaniaList;
            Intrinsics.checkNotNull(libaos);
            builder.append(libaos.get(i).getId());
            builder.append("-");
        }
        builder.deleteCharAt(builder.length() - 1);
        String ids = builder.toString();
        Observable request = viewModel.api.getDorsaniaStatus(KeyValueJoiner.join("dorsania_ids", ids))
                .compose(com.gh.gamecenter.common.utils.ExtensionsKt.observableToMain());
        Function1 onSuccess = new DorsaniaStatusSuccess(viewModel, emitter);
        Consumer successConsumer = value -> onSuccess.invoke(value);
        Function1 onError = new DorsaniaStatusError(viewModel, emitter);
        request.subscribe(successConsumer, error -> onError.invoke(error));
    }

    /**
     * Posts the PK ids collected by processData as a JSON body {"pk_ids": [...]}. loadExtraData
     * only queues this Single when linkTextList is non-empty.
     */
    public static final void requestPk(GameDetailViewModel viewModel, SingleEmitter emitter) {
        Map map = MapsKt.mapOf(TuplesKt.to("pk_ids", viewModel.linkTextList));
        Single request = viewModel.newApi.postPkList(com.gh.gamecenter.common.utils.ExtensionsKt.toRequestBody(map)).compose(com.gh.gamecenter.common.utils.ExtensionsKt.singleToMain());
        Function1 onSuccess = new PkListSuccess(viewModel, emitter);
        Consumer successConsumer = value -> onSuccess.invoke(value);
        Function1 onError = new PkListError(viewModel, emitter);
        request.subscribe(successConsumer, error -> onError.invoke(error));
    }

    /**
     * Called by modelObserver whenever exposureTracker delivers games for a column id. The pair
     * holds the column id and the newly loaded games.
     */
    public static final void onColumnGamesChanged(GameDetailViewModel viewModel, Pair pair) {
        String columnId = (String) pair.component1();
        List games = (List) pair.component2();
        Iterator<GameDetailData> iterator = viewModel.gameDetails.iterator();
        GameDetailRecommendColumn column;
        Object found;
        GameDetailRecommendColumn current;
        // Finds the first entry whose recommend column id equals columnId. If columnId is null,
        // the first entry without a recommend column matches, because both sides of the comparison
        // are null.
        do {
            boolean hasNext = iterator.hasNext();
            column = null;
            if (!hasNext) {
                found = null;
                break;
            }
            found = iterator.next();
            current = ((GameDetailData) found).getRecommendColumn();
        } while (!Intrinsics.areEqual(columnId, current != null ? current.getColumnId() : null));
        GameDetailData data = (GameDetailData) found;
        GameDetailRecommendColumn dataColumn;
        ArrayList oldGames;
        if (data == null || (dataColumn = data.getRecommendColumn()) == null
                || (oldGames = dataColumn.getColumnGames()) == null) {
            oldGames = new ArrayList<>();
        }
        // Appends rather than replaces: old games followed by the new ones, copied into a fresh
        // ArrayList. This differs from loadDspGames, which replaces the list.
        ArrayList newGames = com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(CollectionsKt.plus(oldGames, games));
        if (data != null) {
            column = data.getRecommendColumn();
        }
        if (column != null) {
            column.setColumnGames(newGames);
        }
        // Reposts even when no column matched, so an unmatched delivery only triggers a refresh of
        // the same visible list.
        viewModel.updateGameDetailList();
    }

    /**
     * Asks for the user's state on the game and on the zone's toolkits, column answers and
     * dorsania entries in one request; the response is applied by applyUserTrend.
     */
    public static final void requestUserTrend(GameDetailViewModel viewModel, SingleEmitter emitter) {
        Iterable iterable = viewModel.dorsaniaList;
        Collection dorsaniaIds;
        // A null dorsania id becomes an empty string so the list keeps one element per entry.
        if (iterable != null) {
            dorsaniaIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (DorsaniaEntity entity : (Iterable<DorsaniaEntity>) iterable) {
                String id = entity.getId();
                if (id == null) {
                    id = "";
                }
                dorsaniaIds.add(id);
            }
        } else {
            dorsaniaIds = CollectionsKt.emptyList();
        }
        ArrayList toolkitIds = new ArrayList<>();
        ArrayList answerIds = new ArrayList<>();
        ZoneEntity zone = viewModel.zoneData.getValue();
        // Zone ids are only gathered for the "default" zone style; other styles send empty toolkit
        // and answer lists.
        if (Intrinsics.areEqual(zone != null ? zone.getStyle() : null, "default")) {
            for (ZoneContentEntity content : zone.getContent()) {
                if (Intrinsics.areEqual(content.getType(), "toolkit")) {
                    ArrayList<ToolBoxEntity> toolkits = content.getToolkit();
                    // A "toolkit" content entry is expected to carry a toolkit list; checkNotNull
                    // throws if it is null.
                    Intrinsics.checkNotNull(toolkits);
                    for (ToolBoxEntity toolkit : toolkits) {
                        String id = toolkit.getId();
                        if (id == null) {
                            id = "";
                        }
                        toolkitIds.add(id);
                    }
                }
                if (Intrinsics.areEqual(content.getType(), "community_column_content")) {
                    ArrayList<AnswerEntity> answers = content.getAnswer();
                    Intrinsics.checkNotNull(answers);
                    for (AnswerEntity answer : answers) {
                        answerIds.add(answer.getId());
                    }
                }
            }
        }
        // Body keys are "game", "toolkit", "dorsania" and "community_column_content", each holding
        // a list of ids. The game list holds one id, or an empty string when no game is loaded.
        Map map = new HashMap<>();
        String[] gameIds = new String[1];
        GameEntity game = viewModel.getGame();
        String id;
        if (game == null || (id = game.getId()) == null) {
            id = "";
        }
        gameIds[0] = id;
        map.put("game", CollectionsKt.arrayListOf(gameIds));
        map.put("toolkit", toolkitIds);
        map.put("dorsania", dorsaniaIds);
        map.put("community_column_content", answerIds);
        // Runs on the io scheduler and delivers on the main thread; the user id comes from the
        // current session.
        Single request = viewModel.api.getUserMe(UserSession.getInstance().getUserId(),
                com.gh.gamecenter.common.utils.ExtensionsKt.toRequestBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1 onSuccess = new UserTrendSuccess(viewModel, emitter);
        Consumer successConsumer = value -> onSuccess.invoke(value);
        Function1 onError = new UserTrendError(emitter, viewModel);
        request.subscribe(successConsumer, error -> onError.invoke(error));
    }

    /**
     * Returns a new list without entries whose type is blocked. For a kept "basic_info" entry,
     * blocking "game_tag" clears the tag styles in place, which mutates the shared GameEntity.
     */
    public final List<GameDetailData> filterBlockedData(List<GameDetailData> list) {
        ArrayList<GameDetailData> result = new ArrayList<>();
        for (GameDetailData data : list) {
            ContentBlockedHelper helper = ContentBlockedHelper.INSTANCE;
            if (helper.isTypeBlocked(data.getType())) {
                continue;
            }
            if (Intrinsics.areEqual(data.getType(), "basic_info") && helper.isTypeBlocked("game_tag")) {
                GameEntity entity = data.getLinkBasicInfo();
                if (entity != null) {
                    entity.setTagStyle(new ArrayList<>());
                }
            }
            result.add(data);
        }
        return result;
    }

    /**
     * Zips the user trend and dorsania status requests so the page refreshes once, after both have
     * answered.
     */
    @SuppressLint("CheckResult")
    public final void loadUserTrendAndDorsaniaStatus() {
        Single<Result<Object>> userTrendSingle = createUserTrendSingle();
        Single<Result<Object>> dorsaniaStatusSingle = createDorsaniaStatusSingle();
        final class OnZipResult extends Lambda implements Function2 {
            @Override
            public Object invoke(Object first, Object second) {
                onResult(first, second);
                return Unit.INSTANCE;
            }

            /**
             * Only the user-trend result is read here. A success holding a UnifiedUserTrendEntity
             * is applied, merged into the dorsania block and reposted; anything else leaves the
             * page unchanged.
             */
            public final void onResult(@NotNull Object userTrendResult, @NotNull Object dorsaniaResult) {
                Intrinsics.checkNotNull(userTrendResult);
                Object value;
                if (Results.isFailure(userTrendResult)) {
                    value = null;
                } else {
                    value = Results.valueOrNull(userTrendResult);
                }
                Intrinsics.checkNotNull(userTrendResult);
                if (!Results.isFailure(userTrendResult) && value instanceof UnifiedUserTrendEntity) {
                    applyUserTrend((UnifiedUserTrendEntity) value);
                    updateDorsania(gameDetails);
                    updateGameDetailList();
                } else {
                    boolean isException = value instanceof Exception;
                }
            }

            public OnZipResult() {
                super(2);
            }
        }
        Function2 onZip = new OnZipResult();
        // Both singles emit their outcome as a Result through onSuccess, so the zip's combiner
        // runs even when one of them reports failure.
        Single zipped = Single.zip(userTrendSingle, dorsaniaStatusSingle,
                (first, second) -> (Unit) onZip.invoke(first, second)).observeOn(AndroidSchedulers.mainThread());
        Function1 onSuccess = GameDetailViewModel.ZipSuccess.INSTANCE;
        Consumer successConsumer = value -> onSuccess.invoke(value);
        Function1 onError = NoOpErrorConsumer.INSTANCE;
        zipped.subscribe(successConsumer, error -> onError.invoke(error));
    }

    /**
     * Removes, in place, every tag whose name is in the JSON string list stored under
     * "filter_tags". Decrementing i after a removal keeps the element that shifted into slot i.
     * Example: [A,B,C] with A filtered removes A, sets i to -1, and the next pass checks B at
     * index 0.
     */
    public final void filterTags(ArrayList<TagStyleEntity> list) {
        List filterTags = GsonUtils.toStringList(SharedPrefsHelper.getString2("filter_tags"));
        for (int i = 0; i < list.size(); i++) {
            if (filterTags.contains(list.get(i).getNameOrEmpty())) {
                list.remove(i);
                i--;
            }
        }
    }

    /**
     * Hands the current game to PackageHelper for a refresh; nothing happens before the game is
     * loaded.
     */
    public final void refreshGame() {
        GameEntity entity = getGame();
        if (entity != null) {
            PackageHelper.INSTANCE.refreshGames(CollectionsKt.arrayListOf(new GameEntity[]{entity}));
        }
    }

    /**
     * Same in-place removal pattern as filterTags, using the region filter on game ids;
     * processData drops the block if this empties it.
     */
    public final void filterGames(ArrayList<GameEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            if (RegionSettingHelper.isFilteredGameId(list.get(i).getId())) {
                list.remove(i);
                i--;
            }
        }
    }

    /**
     * Removes both the game record and the game detail record from history, using an empty id when
     * gameId is null.
     */
    public final void clearHistory() {
        String id = gameId;
        HistoryHelper.deleteGameEntity(id == null ? "" : id);
        String id2 = gameId;
        HistoryHelper.deleteGameDetailEntity(id2 != null ? id2 : "");
    }

    @SuppressLint("CheckResult")
    public final void checkArchiveNew(String id) {
        // Reads "has_new" from the raw JSON body. optBoolean yields false when the key is missing,
        // and the value drives hasNewDot.
        newApi.getArchiveListStatus(id).compose(com.gh.gamecenter.common.utils.ExtensionsKt.singleToMain()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) throws IOException, JSONException {
                boolean hasNew = new JSONObject(data.string()).optBoolean("has_new");
                getHasNewDot().postValue(hasNew);
            }
        });
    }

    /**
     * Prefers the update download link when useAlternative is true and that link exists, otherwise
     * the regular download link. Nothing happens before settings have loaded.
     */
    public final void handleSettingLink(boolean useAlternative) {
        GameDetailSetting setting = gameSetting.getValue();
        if (setting != null) {
            if (useAlternative && setting.getUpdateDownloadPositionLink() != null) {
                handleLink(setting.getUpdateDownloadPositionLink());
            } else if (setting.getDownloadPositionLink() != null) {
                handleLink(setting.getDownloadPositionLink());
            }
        }
    }

    @NotNull
    public final MutableLiveData<Boolean> getHasNewDot() {
        return hasNewDot;
    }

    /**
     * Sends the user id and a device id, and uses the mapped Boolean result to end loading.
     */
    @SuppressLint("CheckResult")
    public final void checkUserStatus() {
        Map map = new HashMap<>();
        String userId = UserSession.getInstance().getUserId();
        String oaid = HaloApp.getInstance().getOaid();
        // A missing or blank OAID falls back to DeviceInfo's fallback id; blank values are then
        // left out of the body entirely.
        if (oaid == null) {
            oaid = "";
        }
        if (StringsKt.isBlank(oaid)) {
            oaid = DeviceInfo.getFallbackId();
        }
        // checkNotNull throws if the session has no user id object, but an empty or blank id
        // passes and is simply not sent.
        Intrinsics.checkNotNull(userId);
        if (!StringsKt.isBlank(userId)) {
            map.put("user_id", userId);
        }
        if (!StringsKt.isBlank(oaid)) {
            map.put("oaid", oaid);
        }
        Single request = newApi.checkUserStatus(com.gh.gamecenter.common.utils.ExtensionsKt.toRequestBody(map));
        Function1 mapper = GameDetailViewModel$StatusMapper.INSTANCE;
        // StatusMapper turns the raw response into a Boolean; the callback clears loading and
        // pushes that Boolean to loadingLive.
        request.map(value -> (Boolean) mapper.invoke(value)).compose(com.gh.gamecenter.common.utils.ExtensionsKt.singleToMain()).subscribe(new BiResponse() {
            public void onResult(boolean value) {
                setLoading(false);
                loadingState.setValue(value);
            }

            @Override
            public void onSuccess(Object value) {
                onResult((Boolean) value);
            }
        });
    }

    /**
     * Sends a feedback report with app, channel, device and OS details plus the current game id.
     */
    public final void postSuggestion() {
        Map map = new HashMap<>();
        String id = "";
        map.put("from", "");
        String versionName = PackageUtils.getAppVersionName();
        map.put("ghversion", versionName);
        String channel = HaloApp.getInstance().getChannel();
        map.put("channel", channel);
        String model = Build.MODEL;
        map.put("type", model);
        map.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        String release = Build.VERSION.RELEASE;
        map.put("version", release);
        String appName = HaloApp.getInstance().asApplication().getString(com.gh.gamecenter.R.string.app_name);
        map.put("source", appName);
        map.put("", DeviceInfo.INSTANCE.getJnfj());
        String manufacturer = Build.MANUFACTURER;
        map.put("manufacturer", manufacturer);
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        map.put("", com.gh.common.util.DisplayUtils.getScreenWidth() + " " + com.gh.common.util.DisplayUtils.getScreenHeight());
        map.put("suggestion_type", "");
        GameEntity entity = getGame();
        if (entity != null) {
            String gameIdValue = entity.getId();
            if (gameIdValue != null) {
                id = gameIdValue;
            }
        }
        map.put("game_id", id);
        // The message takes the form name(package, version) from the first APK. StringBuilder
        // writes a null String as "null". Example: name Foo, no APK, gives "Foo(null, null)".
        StringBuilder builder = new StringBuilder().append("");
        GameEntity entity1 = getGame();
        String version = null;
        StringBuilder builder1 = builder.append(entity1 != null ? entity1.getName() : null).append('(');
        GameEntity entity2 = getGame();
        ArrayList<ApkEntity> apks;
        ApkEntity firstApk;
        String packageName;
        if (entity2 != null && (apks = entity2.getApk()) != null
                && (firstApk = CollectionsKt.firstOrNull(apks)) != null) {
            packageName = firstApk.getPackageName();
        } else {
            packageName = null;
        }
        StringBuilder builder2 = builder1.append(packageName).append(", ");
        GameEntity entity4 = getGame();
        if (entity4 != null) {
            ArrayList<ApkEntity> apkList = entity4.getApk();
            if (apkList != null) {
                ApkEntity apk = CollectionsKt.firstOrNull(apkList);
                if (apk != null) {
                    version = apk.getVersion();
                }
            }
        }
        map.put("message", builder2.append(version).append(')').toString());
        RequestBody body = ExtensionsKt.toRequestBody(map);
        api.postSuggestion(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackResponse());
    }

    @NotNull
    public final MutableLiveData<GameEntity> getGameInfo() {
        return gameInfo;
    }

    public final void setHasCovers(boolean hasCovers) {
        this.hasCovers = hasCovers;
    }

    /**
     * Loads the game's big events. Feedback-type links are renamed to the game name and tagged
     * with its category before the list is posted.
     */
    public final void loadBigEvents() {
        ApiService2 service = api;
        GameEntity entity = getGame();
        service.getGameEvents(entity != null ? entity.getId() : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response() {
                    public void onResponse(@Nullable List<BigEvent> list) {
                        super.onResponse(list);
                        if (list != null) {
                            GameDetailViewModel viewModel = GameDetailViewModel.this;
                            for (BigEvent event : list) {
                                LinkEntity link = event.getLink();
                                GameEntity.GameCategory category = null;
                                // Only links of type "feedback" are altered. String.valueOf turns
                                // a missing category or missing game into the text "null".
                                if (Intrinsics.areEqual(link != null ? link.getType() : null, "feedback")) {
                                    LinkEntity link1 = event.getLink();
                                    if (link1 != null) {
                                        GameEntity game = viewModel.getGame();
                                        link1.setText(game != null ? game.getName() : null);
                                    }
                                    LinkEntity link2 = event.getLink();
                                    if (link2 == null) {
                                        continue;
                                    }
                                    GameEntity game = viewModel.getGame();
                                    if (game != null) {
                                        category = game.getGameCategory();
                                    }
                                    link2.setCategory(String.valueOf(category));
                                }
                            }
                            // Posted even when it is empty; a null response posts nothing.
                            viewModel.getBigEvents().postValue(list);
                        }
                    }

                    @Override
                    public void onResponse(Object value) {
                        onResponse((List) value);
                    }
                });
    }

    @NotNull
    public final MutableLiveData<ZoneEntity> getZoneData() {
        return zoneData;
    }

    public final void setRecommendVisible(boolean recommendVisible) {
        this.recommendVisible = recommendVisible;
    }

    @NotNull
    public final MutableLiveData<List<BigEvent>> getBigEvents() {
        return bigEvents;
    }

    /**
     * Routes a settings link. "game_detail_tab" switches tab by link. "game_detail_component"
     * first switches to the detail tab and then posts the component link on linkInfo so the page
     * can scroll to it. Other types are ignored.
     */
    public final void handleLink(LinkEntity entity) {
        if (entity != null) {
            if (Intrinsics.areEqual(entity.getType(), "game_detail_tab")) {
                MutableLiveData<Event<LinkEntity>> liveData = linkLiveEvent;
                String link = entity.getLink();
                LinkEntity tabLink = new LinkEntity();
                tabLink.setLink(link);
                liveData.postValue(new Event<>(tabLink));
            } else if (Intrinsics.areEqual(entity.getType(), "game_detail_component")) {
                MutableLiveData<Event<LinkEntity>> liveData = linkLiveEvent;
                LinkEntity tabLink = new LinkEntity();
                tabLink.setType("game_detail");
                liveData.postValue(new Event<>(tabLink));
                MutableLiveData<Event<LinkEntity>> infoLiveData = linkInfo;
                String link = entity.getLink();
                String componentLink = link == null ? "" : link;
                LinkEntity componentEntity = new LinkEntity();
                componentEntity.setLink(componentLink);
                infoLiveData.postValue(new Event<>(componentEntity));
            }
        }
    }

    public final void setGameId(@Nullable String gameId) {
        this.gameId = gameId;
    }

    @NotNull
    public final HashMap<String, Boolean> getLoadedFlags() {
        return loadedFlags;
    }

    public final boolean getRecommendVisible() {
        return recommendVisible;
    }

    public final void setHasUpdate2(boolean hasUpdate2) {
        this.hasUpdate2 = hasUpdate2;
    }

    @NotNull
    public final HashMap<String, Boolean> getSelectedFlags() {
        return selectedFlags;
    }

    public final boolean getHasUpdate2() {
        return hasUpdate2;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    @NotNull
    public final MutableLiveData<LoadFlags> getLoadState() {
        return loadState;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    @NotNull
    public final MutableLiveData<Event<String>> getContentCardJumpLive() {
        return contentCardJumpLive;
    }

    public final boolean getPkVisible() {
        return pkVisible;
    }

    public final void setPkVisible(boolean pkVisible) {
        this.pkVisible = pkVisible;
    }

    /**
     * Created on first access by the lazy delegate, then reused.
     */
    public final SharedPreferences getContentCardSp() {
        return (SharedPreferences) prefs$delegate.getValue();
    }

    /**
     * Checks ExoPlayer's shared cache for any span stored under the URL's string key. A non-empty
     * span set means part of the video is cached, not necessarily all of it. An empty key returns
     * false.
     */
    public final boolean isVideoCached(@NotNull String topVideoUrl) {
        Cache cache = ExoSourceManager.getCacheSingleInstance(HaloApp.getInstance().asApplication(), null);
        String key = Uri.parse(topVideoUrl).toString();
        boolean empty = TextUtils.isEmpty(key);
        boolean cached = false;
        if (!empty) {
            NavigableSet<CacheSpan> spans = cache.getCachedSpans(key);
            if (spans.size() != 0) {
                cached = true;
            }
        }
        return cached;
    }

    /**
     * Key is "red_dot_" + gameId + link type. The dot shows whenever the stored value differs from
     * the card's current red-dot value, including when nothing is stored. Example: gameId 123,
     * type func_server, stored "5"; the server sending 6 makes this return true until
     * markRedDotRead stores "6".
     */
    public final boolean shouldShowRedDot(@NotNull ContentCardEntity contentCardEntity) {
        SharedPreferences preferences = getContentCardSp();
        StringBuilder builder = new StringBuilder().append("red_dot_");
        String id = gameId;
        return !Intrinsics.areEqual(SharedPrefsHelper.getStringFromDefault(preferences,
                builder.append(id == null ? "" : id).append(contentCardEntity.getLink().getType()).toString(), null, 4,
                null), String.valueOf(contentCardEntity.getRedDot()));
    }

    @NotNull
    public final MutableLiveData<List<CoverEntity>> getCovers() {
        return covers;
    }

    @NotNull
    public final LiveData<Boolean> getLoadingLive() {
        return loadingLive;
    }

    /**
     * Flattens cover tabs into one list with a running position. A tab's video, when present,
     * comes first; each gallery image follows with its index and the gallery size.
     */
    public final List<CoverEntity> convertCovers(List<CoverTabEntity> list) {
        ArrayList<CoverEntity> result = new ArrayList<>();
        Iterator<CoverTabEntity> iterator = list.iterator();
        int position = 0;
        while (iterator.hasNext()) {
            CoverTabEntity entity = iterator.next();
            if (entity.getVideo() != null) {
                hasCovers = true;
                // A video cover is marked default when its tab is selected, and it counts one
                // position.
                result.add(new CoverEntity(position, 0, 0, entity.getSelect(), entity.getName(), entity.getVideo(),
                        null, entity, 70, null));
                position++;
            }
            if (entity.getGallery() != null) {
                Iterable iterable = entity.getGallery();
                Intrinsics.checkNotNull(iterable);
                int galleryIndex = 0;
                for (Object item : iterable) {
                    int nextGalleryIndex = galleryIndex + 1;
                    if (galleryIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    CoverTabEntity.Gallery gallery = (CoverTabEntity.Gallery) item;
                    int nextPosition = position + 1;
                    List<CoverTabEntity.Gallery> galleries;
                    CoverEntity cover;
                    // Only the first image of a selected tab is marked default. Example: tab 1
                    // with a video and two images, then tab 2 with one image, gives positions 0
                    // (video), 1 (image 0 of 2), 2 (image 1 of 2) and 3 (image 0 of 1).
                    cover = new CoverEntity(position, galleryIndex,
                            (galleries = entity.getGallery()) != null ? galleries.size() : 0,
                            entity.getSelect() && galleryIndex == 0, entity.getName(), null, gallery, entity, 32, null);
                    result.add(cover);
                    galleryIndex = nextGalleryIndex;
                    position = nextPosition;
                }
            }
        }
        return result;
    }

    @NotNull
    public final MutableLiveData<List<GameDetailDataInfo>> getGameDetailInfos() {
        return gameDetailInfos;
    }

    /**
     * A region-filtered id is replaced on both gameId and the held game before loading. A null id
     * skips the request and posts a null result.
     */
    public final void loadGame() {
        if (RegionSettingHelper.isFilteredGameId(gameId)) {
            gameId = "invalid";
            GameEntity entity = getGame();
            if (entity != null) {
                entity.setId("invalid");
            }
        }
        if (gameId != null) {
            getGameDigest();
        } else {
            gameResult.postValue(null);
        }
    }

    /**
     * Looks at APKs until it finds one installed natively or in the plugin space. It then sets
     * hasUpdate2 and scans the update list for a non-ignored update with the same package and game
     * id. The method returns after that first installed APK whether or not an update matched.
     */
    public final void checkInstalledState() {
        hasUpdate2 = false;
        GameEntity entity = getGame();
        if (entity != null) {
            for (ApkEntity apk : entity.getApk()) {
                if (!GameInstallCache.isInstalled(apk.getPackageName())
                        && !VHelper.isInstalledInPlugin(apk.getPackageName())) {
                    continue;
                }
                hasUpdate2 = true;
                Iterator<GameUpdateEntity> iterator = GameInstallCache.getUpdateList().iterator();
                GameUpdateEntity update;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    update = iterator.next();
                } while (update.isIgnored() || !Intrinsics.areEqual(update.getPackageName(), apk.getPackageName())
                        || !Intrinsics.areEqual(update.getId(), gameId));
                hasNewUpdate = true;
                return;
            }
        }
    }

    @NotNull
    public final MutableLiveData<List<GameDetailData>> getGameDetailDataList() {
        return gameDetailDataList;
    }

    /**
     * Loads ads-backed games for a DSP recommend column. It is called with loadMore false from
     * loadColumnGames and with true from loadMoreColumnGames.
     */
    public final void loadDspGames(GameDetailRecommendColumn recommendColumn, boolean loadMore) {
        Iterable iterable = recommendColumn.getDspConfigs();
        ArrayList configuredIds = new ArrayList<>();
        for (DspGameConfig config : (Iterable<DspGameConfig>) iterable) {
            String id = config.getId();
            if (id != null) {
                configuredIds.add(id);
            }
        }
        // The first load with configured ids asks for exactly those games; otherwise it asks for
        // gameCount. Example: three configs and gameCount 8 request those 3 ids first, then 8
        // games with no ids on load more.
        int count = !loadMore && !configuredIds.isEmpty() ? configuredIds.size() : recommendColumn.getGameCount();
        Single request = DspGameRepository.loadGames$default(adRepo, recommendColumn.getCodeId(), count, "",
                loadMore ? null : configuredIds, null, createExposureParams(false), 16, null);
        // RecommendGameTagger maps the loaded games using the column before they reach the
        // callback.
        Function1 mapper = new RecommendGameTagger(recommendColumn);
        Disposable disposable = request.map(value -> (List) mapper.invoke(value)).compose(com.gh.gamecenter.common.utils.ExtensionsKt.singleToMain())
                .subscribe(new BiResponse() {
                    public void onSuccess(@NotNull List<GameEntity> data) {
                        List details = gameDetails;
                        GameDetailRecommendColumn column = recommendColumn;
                        // Finds the column's index in gameDetails by column id; -1 means the
                        // column is no longer present, and the result is dropped.
                        Iterator iterator = details.iterator();
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            GameDetailData detail = (GameDetailData) iterator.next();
                            String columnId = column.getColumnId();
                            GameDetailRecommendColumn detailColumn = detail.getRecommendColumn();
                            if (Intrinsics.areEqual(columnId, detailColumn != null ? detailColumn.getColumnId() : null)) {
                                break;
                            }
                            index++;
                        }
                        if (index != -1) {
                            Object item = gameDetails.get(index);
                            // Writes a copy of the entry back at the same index and replaces its
                            // column games with the loaded list. This replaces rather than
                            // appends, unlike onColumnGamesChanged.
                            GameDetailData copy = GameDetailData.copyDefault((GameDetailData) item, null, 0, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, 0, null, null, null, null,
                                    null, null, -1, 1, null);
                            GameDetailRecommendColumn copyColumn = copy.getRecommendColumn();
                            if (copyColumn != null) {
                                copyColumn.setColumnGames(com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(data));
                            }
                            gameDetails.set(index, copy);
                            updateGameDetailList();
                        }
                    }

                    @Override
                    public void onSuccess(Object value) {
                        onSuccess((List) value);
                    }
                });
        // Tracked so onCleared disposes it if the page closes first.
        disposables.add(disposable);
    }

    public final boolean getHasCovers() {
        return hasCovers;
    }

    @Nullable
    public final String getSource() {
        return source;
    }

    /**
     * checkInstalledState runs first so the update flags are set before any detail response
     * arrives. The four requests after it run independently and may finish in any order.
     */
    public final void loadDetail() {
        checkInstalledState();
        getGameDetailData();
        getGameDetailSetting();
        getZone();
        GameEntity entity = getGame();
        String id;
        if (entity == null || (id = entity.getId()) == null) {
            id = "";
        }
        getRecommendPopup(id);
    }

    @NotNull
    public final SparseBooleanArray getExpandedState() {
        return expandedState;
    }

    /**
     * Two independent requests. A failed account lookup posts null and a failed or null flag posts
     * false, so observers always get a value. Both subscriptions are tracked in disposables.
     */
    public final void loadAcctGameInfo(@NotNull GameEntity game) {
        accountRepo.getValidatedLastAcctGameInfo(game).compose(com.gh.gamecenter.common.utils.ExtensionsKt.observableToMain()).subscribe(new Response<AcctGameInfo>() {
            @Override
            public void onResponse(@Nullable AcctGameInfo info) {
                super.onResponse(info);
                acctGameInfoState.setValue(info);
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                acctGameInfoState.setValue(null);
            }

            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        });
        accountRepo.checkUpdateFlag().compose(com.gh.gamecenter.common.utils.ExtensionsKt.observableToMain()).subscribe(new Response<Boolean>() {
            @Override
            public void onResponse(@Nullable Boolean flag) {
                super.onResponse(flag);
                updateFlagState.setValue(flag == null ? Boolean.FALSE : flag);
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                updateFlagState.setValue(Boolean.FALSE);
            }

            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void getGameDetailData() {
        // Loads the tabs and then builds the detail list from the "game_detail" tab's default
        // data.
        Single request = createTabsSingle().compose(com.gh.gamecenter.common.utils.ExtensionsKt.singleToMain());
        final class OnTabsLoaded extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Resource) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Resource<List<GameDetailTabEntity>> resource) {
                getGameTabs().postValue(resource);
                List<GameDetailTabEntity> tabs = resource.data;
                if (tabs != null) {
                    GameDetailViewModel viewModel = GameDetailViewModel.this;
                    List list = null;
                    for (GameDetailTabEntity tab : tabs) {
                        // If several tabs are "game_detail", the last one with default data wins.
                        // Data is sorted by GameDetailOrderComparator before blocked types are
                        // removed.
                        if (Intrinsics.areEqual(tab.getType(), "game_detail") && tab.getDefaultData() != null) {
                            List defaultData = tab.getDefaultData();
                            Intrinsics.checkNotNull(defaultData);
                            list = viewModel.filterBlockedData(CollectionsKt.sortedWith(defaultData,
                                    new GameDetailOrderComparator<>(GameDetailViewModel.this)));
                            continue;
                        }
                        // An archive tab triggers checkArchiveNew to decide whether the new-item
                        // dot shows.
                        if (Intrinsics.areEqual(tab.getType(), "archive")) {
                            GameEntity game = viewModel.getGame();
                            String id;
                            if (game == null || (id = game.getId()) == null) {
                                id = "";
                            }
                            viewModel.checkArchiveNew(id);
                        }
                    }
                    // processData must finish before loadColumnGames and loadExtraData, because it
                    // fills gameDetails and the shared inputs they read. Without a detail tab,
                    // gameDetails is an empty list.
                    viewModel.gameDetails = list != null ? viewModel.processData(list) : new ArrayList<>();
                    viewModel.loadColumnGames();
                    Iterable iterable = viewModel.gameDetails;
                    ArrayList visible = new ArrayList<>();
                    Iterator iterator = iterable.iterator();
                    int index;
                    // Hides recommend columns that have no games yet. The flag is reset to 0 on
                    // each pass, so it also starts the numbering at 0 after the loop. This initial
                    // filter does not hide empty everyone-playing blocks, unlike
                    // updateGameDetailList.
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        index = 0;
                        if (!hasNext) {
                            break;
                        }
                        Object item;
                        Object current = item = iterator.next();
                        GameDetailData data = (GameDetailData) item;
                        if (data.getRecommendColumn() != null) {
                            Collection games = data.getRecommendColumn().getColumnGames();
                            if ((games != null && !games.isEmpty() ? 0 : 1) == 0) {
                                index = 1;
                            }
                        } else {
                            index = 1;
                        }
                        if (index != 0) {
                            visible.add(current);
                        }
                    }
                    // Positions are renumbered over the visible entries only. Example: five
                    // entries with the second hidden get positions 0 to 3.
                    for (Object item : visible) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        ((GameDetailData) item).setPosition(index);
                        index = nextIndex;
                    }
                    viewModel.getGameDetailDataList().postValue(visible);
                    // Starts the zipped extra requests, which later call mergeExtraData and
                    // updateGameDetailList.
                    viewModel.loadExtraData();
                    return;
                }
            }

            public OnTabsLoaded() {
                super(1);
            }
        }
        Function1 onSuccess = new OnTabsLoaded();
        Consumer successConsumer = value -> onSuccess.invoke(value);
        final class OnTabsError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // Non-HTTP errors post an error Resource with a null exception.
                getGameTabs().postValue(Resource.error(error instanceof HttpException ? (HttpException) error : null));
            }

            public OnTabsError() {
                super(1);
            }
        }
        Function1 onError = new OnTabsError();
        request.subscribe(successConsumer, error -> onError.invoke(error));
    }

    public final void saveHistory(@NotNull GameEntity data) {
        HistoryHelper.insertGameEntity(data);
        HistoryHelper.insertGameDetail(data);
    }

    /**
     * Stores the card's current red-dot value under the same key shouldShowRedDot reads, so the
     * dot stays hidden until the server value changes.
     */
    public final void markRedDotRead(@NotNull ContentCardEntity contentCardEntity) {
        SharedPreferences preferences = getContentCardSp();
        StringBuilder builder = new StringBuilder().append("red_dot_");
        String id = gameId;
        SharedPrefsHelper.putStringSafely(preferences,
                builder.append(id == null ? "" : id).append(contentCardEntity.getLink().getType()).toString(),
                String.valueOf(contentCardEntity.getRedDot()));
    }

    /**
     * Copies per-user state from a trend response into the page's models by matching ids. Each
     * inner loop stops at the first match.
     */
    public final void applyUserTrend(UnifiedUserTrendEntity entity) {
        List<GameDetailEntity> details = entity.getGame();
        if (details != null && !details.isEmpty()) {
            Iterator<GameDetailEntity> iterator = details.iterator();
            if (iterator.hasNext()) {
                // Only the first game record's "me" data is used.
                GameDetailEntity detail = iterator.next();
                meLive.setValue(detail.getMe());
            }
        }
        ZoneEntity zone = zoneData.getValue();
        if (zone != null && Intrinsics.areEqual(zone.getStyle(), "default")) {
            for (ZoneContentEntity content : zone.getContent()) {
                if (Intrinsics.areEqual(content.getType(), "toolkit") && entity.getToolkit() != null) {
                    ArrayList<ToolBoxEntity> toolkits = content.getToolkit();
                    Intrinsics.checkNotNull(toolkits);
                    for (ToolBoxEntity toolkit : toolkits) {
                        List<ToolBoxEntity> trendToolkits = entity.getToolkit();
                        Intrinsics.checkNotNull(trendToolkits);
                        for (ToolBoxEntity trendToolkit : trendToolkits) {
                            if (Intrinsics.areEqual(toolkit.getId(), trendToolkit.getId())) {
                                toolkit.setMe(trendToolkit.getMe());
                                break;
                            }
                        }
                    }
                }
                if (Intrinsics.areEqual(content.getType(), "community_column_content") && entity.getCommunityColumnContents() != null) {
                    ArrayList<AnswerEntity> answers = content.getAnswer();
                    Intrinsics.checkNotNull(answers);
                    for (AnswerEntity answer : answers) {
                        List<AnswerEntity> trendAnswers = entity.getCommunityColumnContents();
                        Intrinsics.checkNotNull(trendAnswers);
                        for (AnswerEntity trendAnswer : trendAnswers) {
                            if (Intrinsics.areEqual(answer.getId(), trendAnswer.getId())) {
                                answer.setMe(trendAnswer.getMe());
                                answer.setVote(trendAnswer.getVote());
                                break;
                            }
                        }
                    }
                }
            }
            // Setting the same zone object again makes its observers redraw with the updated
            // toolkit and answer state.
            zoneData.setValue(zone);
        }
        ArrayList<DorsaniaEntity> libaos = dorsaniaList;
        // Dorsania "me" state is copied onto dorsaniaList. updateDorsania later puts that list
        // into the page block.
        if (libaos != null && entity.getDorsania() != null) {
            for (DorsaniaEntity dorsania : libaos) {
                List<DorsaniaEntity> trendLibaos = entity.getDorsania();
                Intrinsics.checkNotNull(trendLibaos);
                for (DorsaniaEntity trendDorsania : trendLibaos) {
                    if (Intrinsics.areEqual(dorsania.getId(), trendDorsania.getId())) {
                        dorsania.setMe(trendDorsania.getMe());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Collects only the requests whose inputs processData produced, then waits for all of them
     * with a zip.
     */
    @SuppressLint("CheckResult")
    public final void loadExtraData() {
        ArrayList requests = new ArrayList<>();
        if (!linkTextList.isEmpty()) {
            requests.add(createPkSingle());
        }
        Collection collection = dorsaniaList;
        int zero = 0;
        if ((collection != null && !collection.isEmpty() ? 0 : 1) == 0) {
            requests.add(createDorsaniaStatusSingle());
        }
        GameEntity entity = getGame();
        // Related games are only requested when the game exists, does not hide recommendations and
        // an everyone-playing block was recorded.
        if ((entity != null && !entity.isRecommendHidden() ? 1 : zero) != 0 && recommendGame != null) {
            requests.add(createRelatedGamesSingle());
        }
        // User trend needs a logged-in user and a loaded zone. getZone covers the opposite order
        // by calling getUserTrend once gameDetails is non-empty.
        if (LoginChecker.isLoggedIn() && zoneData.getValue() != null) {
            requests.add(createUserTrendSingle());
        }
        // With no requests nothing is merged and the list stays as first posted. The early exits
        // in the request helpers emit through onSuccess, so they do not fail the zip on their own.
        if (!requests.isEmpty()) {
            Function1 combiner = EmptyArrayConsumer.INSTANCE;
            Single zipped = Single.zip(requests, values -> (Unit) combiner.invoke(values)).subscribeOn(AndroidSchedulers.mainThread());
            final class OnExtraDataLoaded extends Lambda implements Function1 {
                @Override
                public Object invoke(Object value) {
                    invoke((Unit) value);
                    return Unit.INSTANCE;
                }

                /**
                 * Runs after every request has signalled, so mergeExtraData sees the PK entities,
                 * related games and statuses together before a single repost.
                 */
                public final void invoke(Unit unit) {
                    GameDetailViewModel viewModel = GameDetailViewModel.this;
                    viewModel.mergeExtraData(viewModel.gameDetails);
                    updateGameDetailList();
                }

                public OnExtraDataLoaded() {
                    super(1);
                }
            }
            Function1 onSuccess = new OnExtraDataLoaded();
            Consumer successConsumer = value -> onSuccess.invoke(value);
            Function1 onError = NoOpErrorConsumer.INSTANCE;
            zipped.subscribe(successConsumer, error -> onError.invoke(error));
        }
    }

    // Posts the entries that still have content, renumbering their positions
    public final void updateGameDetailList() {
        // Unlike the first post, this also hides everyone-playing blocks that have no related
        // games, besides recommend columns without games.
        Iterable details = this.gameDetails;
        ArrayList visible = new ArrayList<>();
        Iterator iterator = details.iterator();
        int index;
        while (true) {
            boolean hasNext = iterator.hasNext();
            index = 0;
            if (!hasNext) {
                break;
            }
            Object item;
            Object current = item = iterator.next();
            GameDetailData data = (GameDetailData) item;
            // The labelled block marks an entry hidden by setting index to 1; index 0 means keep,
            // and the loop's reset also leaves numbering starting at 0.
            hidden: {
                if (data.getRecommendColumn() != null) {
                    Collection games = data.getRecommendColumn().getColumnGames();
                    if ((games != null && !games.isEmpty() ? 0 : 1) != 0) {
                        index = 1;
                        break hidden;
                    }
                }
                if (data.getLinkEveryonePlaying() != null && data.getLinkEveryonePlaying().getRelatedGames() == null) {
                    index = 1;
                }
            }
            if (index == 0) {
                visible.add(current);
            }
        }
        for (Object item : visible) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ((GameDetailData) item).setPosition(index);
            index = nextIndex;
        }
        // postValue means observers see only the latest list when several updates land before the
        // main thread runs.
        gameDetailDataList.postValue(visible);
    }

    /**
     * Returns whether a card with the given link type exists. A delayed jump for a logged-in user
     * is stored in pendingAction; otherwise the jump event is posted now. Example: type
     * func_server with delay false and a matching card posts at once and returns true.
     */
    public final boolean jumpToContentCard(@NotNull String contentCardType, boolean delay) {
        List<ContentCardEntity> list = contentCardList;
        boolean jumped = true;
        int found;
        if (list != null) {
            int match;
            matched: {
                notMatched: {
                    if (!list.isEmpty()) {
                        Iterator<ContentCardEntity> iterator = list.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break notMatched;
                            }
                        } while (!Intrinsics.areEqual(iterator.next().getLink().getType(), contentCardType));
                        match = 1;
                        break matched;
                    }
                }
                match = 0;
            }
            if (match == 1) {
                found = 1;
            } else {
                found = 0;
            }
        } else {
            found = 0;
        }
        if (found != 0) {
            if (delay && LoginChecker.isLoggedIn()) {
                final class ContentCardJump extends Lambda implements Function0 {
                    public final String type;

                    @Override
                    public Object invoke() {
                        jump();
                        return Unit.INSTANCE;
                    }

                    public final void jump() {
                        getContentCardJumpLive().postValue(new Event<>(type));
                    }

                    public ContentCardJump(String type) {
                        super(0);
                        this.type = type;
                    }
                }
                pendingAction = new ContentCardJump(contentCardType);
            } else {
                contentCardJumpLive.postValue(new Event<>(contentCardType));
            }
        } else {
            jumped = false;
        }
        return jumped;
    }

    public static boolean jumpToContentCard$default(GameDetailViewModel viewModel, String contentCardType,
            boolean delay, int mask, Object marker) {
        // Bit 2 of mask makes delay default to false.
        return viewModel.jumpToContentCard(contentCardType, (mask & 2) != 0 ? false : delay);
    }

    /**
     * Prefers an in-page dorsania block, posted as a "dorsania" linkInfo event. Otherwise it
     * switches to a "dorsania" tab if the tabs list has one. Returns false when neither exists.
     */
    public final boolean jumpToDorsania() {
        List<GameDetailData> list = gameDetailDataList.getValue();
        int found;
        if (list != null) {
            int match;
            matched: {
                notMatched: {
                    if (!list.isEmpty()) {
                        Iterator<GameDetailData> iterator = list.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break notMatched;
                            }
                        } while ((iterator.next().getLinkDorsania() != null ? 1 : 0) == 0);
                        match = 1;
                        break matched;
                    }
                }
                match = 0;
            }
            if (match == 1) {
                found = 1;
            } else {
                found = 0;
            }
        } else {
            found = 0;
        }
        if (found != 0) {
            MutableLiveData<Event<LinkEntity>> liveData = linkInfo;
            LinkEntity entity = new LinkEntity();
            entity.setType("dorsania");
            liveData.postValue(new Event<>(entity));
        } else {
            Resource resource = gameTabs.getValue();
            int hasTab;
            if (resource != null) {
                List tabs = (List) resource.data;
                if (tabs != null) {
                    int match;
                    matched: {
                        notMatched: {
                            if (!tabs.isEmpty()) {
                                Iterator iterator = tabs.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break notMatched;
                                    }
                                } while (!Intrinsics.areEqual(((GameDetailTabEntity) iterator.next()).getType(), "dorsania"));
                                match = 1;
                                break matched;
                            }
                        }
                        match = 0;
                    }
                    if (match == 1) {
                        hasTab = 1;
                    } else {
                        hasTab = 0;
                    }
                } else {
                    hasTab = 0;
                }
            } else {
                hasTab = 0;
            }
            if (hasTab == 0) {
                return false;
            }
            jumpToTab("dorsania");
        }
        return true;
    }

    /**
     * Loads page settings. A non-blank tracking id is copied onto the loaded game and starts a DSP
     * replacement check before the setting is posted. Errors are ignored.
     */
    @SuppressLint("CheckResult")
    public final void getGameDetailSetting() {
        Single request = newApi.getGameDetailSetting(gameId, (Map<String, Object>) (Map) getMirrorParams())
                .compose(com.gh.gamecenter.common.utils.ExtensionsKt.singleToMain());
        final class OnSettingLoaded extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((GameDetailSetting) value);
                return Unit.INSTANCE;
            }

            public final void invoke(GameDetailSetting setting) {
                String trackingId = setting.getTrackingId();
                if ((trackingId != null && !StringsKt.isBlank(trackingId) ? 0 : 1) == 0) {
                    GameEntity entity = getGame();
                    if (entity != null) {
                        GameDetailViewModel viewModel = GameDetailViewModel.this;
                        entity.setTrackingId(setting.getTrackingId());
                        // The replacement result arrives through emptyActionLive, which is the
                        // repository's replacement LiveData.
                        viewModel.adRepo.loadDspGamesForReplacement(CollectionsKt.listOf(entity), "",
                                viewModel.createExposureParams(true));
                    }
                }
                getGameSetting().postValue(setting);
            }

            public OnSettingLoaded() {
                super(1);
            }
        }
        Function1 onSuccess = new OnSettingLoaded();
        Consumer successConsumer = value -> onSuccess.invoke(value);
        Function1 onError = NoOpErrorReceiver.INSTANCE;
        request.subscribe(successConsumer, error -> onError.invoke(error));
    }

    /**
     * Tries a "func_server" content card first, with delay, then an in-page server block posted as
     * a "server" linkInfo event. Returns false when neither is present.
     */
    public final boolean jumpToServer() {
        boolean jumped = true;
        if (!jumpToContentCard("func_server", true)) {
            List<GameDetailData> list = gameDetailDataList.getValue();
            int found;
            if (list != null) {
                int match;
                matched: {
                    notMatched: {
                        if (!list.isEmpty()) {
                            Iterator<GameDetailData> iterator = list.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break notMatched;
                                }
                            } while ((iterator.next().getLinkServer() != null ? 1 : 0) == 0);
                            match = 1;
                            break matched;
                        }
                    }
                    match = 0;
                }
                if (match == 1) {
                    found = 1;
                } else {
                    found = 0;
                }
            } else {
                found = 0;
            }
            if (found != 0) {
                MutableLiveData<Event<LinkEntity>> liveData = linkInfo;
                LinkEntity entity = new LinkEntity();
                entity.setType("server");
                liveData.postValue(new Event<>(entity));
                jumped = true;
            } else {
                jumped = false;
            }
        }
        return jumped;
    }

    /**
     * Posts a tab switch by type on linkLiveEvent; the caller is responsible for the tab existing.
     */
    public final void jumpToTab(@NotNull String type) {
        MutableLiveData<Event<LinkEntity>> liveData = linkLiveEvent;
        LinkEntity entity = new LinkEntity();
        entity.setType(type);
        liveData.postValue(new Event<>(entity));
    }

    @SuppressLint("CheckResult")
    public final void postPKVote(@NotNull String pkId, boolean isPositive) {
        // A positive vote is sent as "option1" and a negative one as "option2".
        Map map = MapsKt.mapOf(TuplesKt.to("result", isPositive ? "option1" : "option2"));
        Single request = newApi.postPk(pkId, com.gh.gamecenter.common.utils.ExtensionsKt.toRequestBody(map)).compose(com.gh.gamecenter.common.utils.ExtensionsKt.singleToMain());
        final class OnVoteSuccess extends Lambda implements Function1 {
            public final String pkId;
            public final boolean isPositive;

            @Override
            public Object invoke(Object value) {
                invoke((ResponseBody) value);
                return Unit.INSTANCE;
            }

            public final void invoke(ResponseBody body) {
                // Echoes the PK id and the chosen side so the page can update that PK without
                // reloading.
                getPkVoteResult().postValue(new Event<>(new Pair<>(pkId, isPositive)));
            }

            public OnVoteSuccess(String pkId, boolean isPositive) {
                super(1);
                this.pkId = pkId;
                this.isPositive = isPositive;
            }
        }
        Function1 onSuccess = new OnVoteSuccess(pkId, isPositive);
        Consumer successConsumer = value -> onSuccess.invoke(value);
        final class OnVoteError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // For HTTP errors, the error body is parsed into ErrorEntity and its toast text is
                // shown when non-empty. A parse failure is printed and treated as no entity.
                try {
                    if (error instanceof HttpException) {
                        ResponseBody errorBody = ((HttpException) error).response().errorBody();
                        String fallback = null;
                        String json;
                        if (errorBody != null) {
                            json = errorBody.string();
                        } else {
                            json = null;
                        }
                        ErrorEntity entity;
                        if (json != null) {
                            Object parsed;
                            try {
                                parsed = GsonUtils.getGson().fromJson(json, new ErrorEntityType().getType());
                            } catch (Exception parseError) {
                                parseError.printStackTrace();
                                parsed = null;
                            }
                            entity = (ErrorEntity) parsed;
                        } else {
                            entity = null;
                        }
                        CharSequence toast;
                        if (entity != null) {
                            toast = entity.getToast();
                        } else {
                            toast = null;
                        }
                        if ((toast != null && toast.length() != 0 ? 0 : 1) == 0) {
                            ToastUtils.showToast(getApplication(), entity != null ? entity.getToast() : fallback);
                        }
                    } else {
                        ToastUtils.showToast(getApplication(), "");
                    }
                } catch (Throwable thrown) {
                    // errorBody().string() can throw IOException. The helper rethrows any
                    // throwable unchanged, without a throws clause.
                    throw sneakyThrow(thrown);
                }
            }

            public OnVoteError() {
                super(1);
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        Function1 onError = new OnVoteError();
        request.subscribe(successConsumer, error -> onError.invoke(error));
    }

    @NotNull
    public final MutableLiveData<GameDetailSetting> getGameSetting() {
        return gameSetting;
    }

    @NotNull
    public final MutableLiveData<Resource<List<GameDetailTabEntity>>> getGameTabs() {
        return gameTabs;
    }

    /**
     * Loads the zone. When the user is logged in and the detail list already exists, it also
     * refreshes the user trend. Errors show a toast.
     */
    @SuppressLint("CheckResult")
    public final void getZone() {
        Single request = newApi.getGameZone(gameId).compose(com.gh.gamecenter.common.utils.ExtensionsKt.singleToMain());
        final class OnZoneLoaded extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((ZoneEntity) value);
                return Unit.INSTANCE;
            }

            public final void invoke(ZoneEntity entity) {
                // setValue rather than postValue, so zoneData holds the zone before getUserTrend
                // reads it in requestUserTrend.
                getZoneData().setValue(entity);
                if (LoginChecker.isLoggedIn() && !gameDetails.isEmpty()) {
                    getUserTrend();
                }
            }

            public OnZoneLoaded() {
                super(1);
            }
        }
        Function1 onSuccess = new OnZoneLoaded();
        Consumer successConsumer = value -> onSuccess.invoke(value);
        final class OnZoneError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                ToastUtils.showToast(getApplication(), "");
            }

            public OnZoneError() {
                super(1);
            }
        }
        Function1 onError = new OnZoneError();
        request.subscribe(successConsumer, error -> onError.invoke(error));
    }

    /**
     * Fire-and-forget visit report; the response is ignored.
     */
    public final void postVisit() {
        newApi.postGameDetailVisit(UserSession.getInstance().getUserId(), gameId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>());
    }

    /**
     * Turns raw blocks into the page list. Cover, basic info, data info and info tag blocks are
     * pushed to their own LiveData and left out of the result. Other blocks are filtered, expanded
     * or annotated before being added.
     */
    public final ArrayList<GameDetailData> processData(List<GameDetailData> list) {
        ArrayList<GameDetailData> result = new ArrayList<>();
        linkTextList.clear();
        Iterator<GameDetailData> iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            GameDetailData data = iterator.next();
            List<CoverTabEntity> coverTabs = data.getLinkVideoImgArea();
            Object found = null;
            int noGallery = 1;
            skip: {
                if (coverTabs != null) {
                    // Picks the first cover marked default, or else the first cover, as the
                    // delegate's current cover. An empty cover list sets nothing.
                    List<CoverEntity> coverList = convertCovers(data.getLinkVideoImgArea());
                    if (!coverList.isEmpty()) {
                        Iterator<CoverEntity> coverIterator = coverList.iterator();
                        while (coverIterator.hasNext()) {
                            Object candidate;
                            Object next = candidate = coverIterator.next();
                            if (((CoverEntity) candidate).isDefault()) {
                                found = next;
                                break;
                            }
                        }
                        CoverEntity cover = (CoverEntity) found;
                        if (cover == null) {
                            cover = CollectionsKt.first(coverList);
                        }
                        setCover(cover);
                        covers.postValue(coverList);
                    }
                } else if (data.getLinkBasicInfo() != null) {
                    // Tags are filtered in place, and a non-empty gallery is replaced with a
                    // sorted copy, before gameInfo is posted.
                    if (!data.getLinkBasicInfo().getTagStyle().isEmpty()) {
                        filterTags(data.getLinkBasicInfo().getTagStyle());
                    }
                    Collection gallery = data.getLinkBasicInfo().getGallery();
                    if (gallery != null && !gallery.isEmpty()) {
                        noGallery = 0;
                    }
                    if (noGallery == 0) {
                        GameEntity entity = data.getLinkBasicInfo();
                        List galleryList = data.getLinkBasicInfo().getGallery();
                        Intrinsics.checkNotNull(galleryList);
                        entity.setGallery(CollectionsKt.sortedWith(galleryList,
                                new GameDetailViewModel$GalleryComparator<>()));
                    }
                    gameInfo.postValue(data.getLinkBasicInfo());
                } else if (data.getLinkDataInfo() != null) {
                    gameDetailInfos.postValue(data.getLinkDataInfo());
                } else if (data.getLinkInfoTag() != null) {
                    if (!ContentBlockedHelper.INSTANCE.isTypeBlocked("info_tag")) {
                        infoTag.postValue(data.getLinkInfoTag());
                    }
                } else {
                    List<ContentCardEntity> cards = data.getLinkContentCard();
                    if (cards != null) {
                        for (ContentCardEntity card : cards) {
                            if (Intrinsics.areEqual(card.getLink().getType(), "func_archive") && card.getArchive() != null) {
                                SharedPreferences preferences = getContentCardSp();
                                String id = gameId;
                                if (id == null) {
                                    id = "";
                                }
                                // The new tag shows when the archive id stored under the game id
                                // differs from the card's. The current id is then stored at once,
                                // so the tag appears on one processing after each archive change.
                                card.setShowNewTag(!Intrinsics.areEqual(
                                        SharedPrefsHelper.getStringFromDefault(preferences, id, null, 4, null),
                                        card.getArchive().getId()));
                                SharedPreferences preferences1 = getContentCardSp();
                                String id2 = gameId;
                                if (id2 == null) {
                                    id2 = "";
                                }
                                SharedPrefsHelper.putStringSafely(preferences1, id2, card.getArchive().getId());
                            }
                        }
                        contentCardList = cards;
                    }
                    LinkEntity link = data.getLinkContentRecommend();
                    // Matching content-recommend blocks with a non-empty link add that link to
                    // linkTextList, which requestPk later sends.
                    if (Intrinsics.areEqual(link != null ? link.getType() : null, "")) {
                        CharSequence linkText = data.getLinkContentRecommend().getLink();
                        if ((linkText != null && linkText.length() != 0 ? 0 : 1) == 0) {
                            String linkValue = data.getLinkContentRecommend().getLink();
                            if (linkValue != null) {
                                linkTextList.add(linkValue);
                            }
                        }
                    }
                    if (data.getLinkEveryonePlaying() != null) {
                        GameEntity game = getGame();
                        // A game that hides recommendations drops the everyone-playing block
                        // completely, and recommendGame stays unset.
                        if ((game != null && game.isRecommendHidden() ? 1 : 0) != 0) {
                            break skip;
                        }
                        recommendGame = data.getLinkEveryonePlaying();
                    }
                    // A server block with an empty calendar is dropped; every other block
                    // continues.
                    if (data.getLinkServer() == null || !data.getLinkServer().getCalendar().isEmpty()) {
                        if (data.getLinkColumnRecommend() != null) {
                            // Each recommend column becomes its own entry carrying the block's id
                            // and type, so one block with three columns yields three page entries.
                            for (GameDetailRecommendColumn column : data.getLinkColumnRecommend()) {
                                result.add(new GameDetailData(data.getId(), 0, data.getType(), null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, 0, null, null, null, null, null, column,
                                        -6, 0, null));
                            }
                        } else {
                            if (data.getLinkDorsania() != null) {
                                GameEntity game = getGame();
                                SimpleGame simpleGame = game != null ? game.toSimpleGame() : null;
                                ArrayList<DorsaniaEntity> libaos = data.getLinkDorsania();
                                if (libaos != null) {
                                    for (DorsaniaEntity dorsania : libaos) {
                                        // Entries without a game are given the current game as a
                                        // SimpleGame, which is null before the game is loaded.
                                        if (dorsania.getGame() == null) {
                                            dorsania.setGame(simpleGame);
                                        }
                                    }
                                } else {
                                    libaos = null;
                                }
                                dorsaniaList = libaos;
                            }
                            if (data.getLinkRelatedGame() != null) {
                                filterGames(data.getLinkRelatedGame());
                                // A related-games block emptied by the region filter is dropped.
                                if (data.getLinkRelatedGame().isEmpty()) {
                                    break skip;
                                }
                            }
                            // An info block is dropped only when both its name and description are
                            // empty.
                            if (data.getLinkInfo() == null || (data.getLinkInfo().getName().length() == 0 ? 1 : 0) == 0
                                    || (data.getLinkInfo().getDes().length() == 0 ? 1 : 0) == 0) {
                                if (data.getLinkCustomColumn() != null) {
                                    // Custom column positions chain through neighbours in the
                                    // input list: previous is index - 1 and next is index + 1. The
                                    // decrement does not affect the loop, because index is reset
                                    // to nextIndex below.
                                    index--;
                                    GameDetailData previous = CollectionsKt.getOrNull(list, index);
                                    GameDetailCustomColumn previousColumn;
                                    if (previous != null) {
                                        previousColumn = previous.getLinkCustomColumn();
                                    } else {
                                        previousColumn = null;
                                    }
                                    GameDetailData next = CollectionsKt.getOrNull(list, nextIndex);
                                    if (next != null) {
                                        found = next.getLinkCustomColumn();
                                    }
                                    // Example: three consecutive custom columns get positions 0, 1
                                    // and 2, with the third marked last; a lone one gets -1 and is
                                    // marked last.
                                    if (previousColumn != null) {
                                        data.getLinkCustomColumn().setPosition(previousColumn.getPosition() + 1);
                                        if (found == null) {
                                            data.getLinkCustomColumn().setLast(true);
                                        }
                                    } else if (found != null) {
                                        data.getLinkCustomColumn().setPosition(0);
                                    } else {
                                        data.getLinkCustomColumn().setPosition(-1);
                                        data.getLinkCustomColumn().setLast(true);
                                    }
                                }
                                result.add(data);
                            }
                        }
                    }
                }
            }
            index = nextIndex;
        }
        return result;
    }

    /**
     * Called after the zipped extra requests finish. It attaches PK data, related games, the user
     * trend and dorsania statuses to the entries in list, mutating them in place.
     */
    public final void mergeExtraData(ArrayList<GameDetailData> list) {
        Iterator<PKEntity> iterator = pkEntityList.iterator();
        Object found;
        while (true) {
            boolean hasNext = iterator.hasNext();
            found = null;
            if (!hasNext) {
                break;
            }
            // Each PK goes onto the first entry whose content-recommend link equals the PK id; PKs
            // with no match are skipped.
            PKEntity pk = iterator.next();
            Iterator<GameDetailData> dataIterator = list.iterator();
            while (dataIterator.hasNext()) {
                Object candidate;
                Object next = candidate = dataIterator.next();
                LinkEntity link = ((GameDetailData) candidate).getLinkContentRecommend();
                if (Intrinsics.areEqual(link != null ? link.getLink() : null, pk.getId())) {
                    found = next;
                    break;
                }
            }
            GameDetailData data = (GameDetailData) found;
            if (data != null) {
                data.setPkData(pk);
            }
        }
        Iterator<GameDetailData> dataIterator = list.iterator();
        while (dataIterator.hasNext()) {
            Object candidate;
            Object next = candidate = dataIterator.next();
            if ((((GameDetailData) candidate).getLinkEveryonePlaying() != null ? 1 : 0) != 0) {
                found = next;
                break;
            }
        }
        GameDetailData data = (GameDetailData) found;
        // The first everyone-playing entry receives the games shuffled into a new random order on
        // each merge, tagged with the page source and wrapped in a SubjectEntity.
        if (data != null && !gameEntityList.isEmpty()) {
            Collections.shuffle(gameEntityList);
            Iterator<GameEntity> gameIterator = gameEntityList.iterator();
            while (gameIterator.hasNext()) {
                gameIterator.next().setPageSource("GameDetail");
            }
            SubjectEntity subject = new SubjectEntity(null, null, null, false, null, null, 0, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, false, false, null, null, null, null, 0, 0, false, false, false, null,
                    null, null, false, false, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, -1, 536870911, null);
            subject.setData(gameEntityList);
            GameDetailRecommendGame game = data.getLinkEveryonePlaying();
            if (game != null) {
                game.setRecommendedGames(subject);
            }
        }
        UnifiedUserTrendEntity trend = userTrend;
        if (trend != null) {
            applyUserTrend(trend);
        }
        updateDorsania(list);
    }

    /**
     * The region filter function maps the digest before delivery.
     */
    public final void getGameDigest() {
        api.getGameDigest(gameId).map(GameEntityFilter.filterEntityFunc).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<GameEntity>() {
                    @Override
                    public void onResponse(@Nullable GameEntity entity) {
                        GameDetailViewModel viewModel = GameDetailViewModel.this;
                        if (entity != null) {
                            // The server's id replaces gameId, and the game is stored in the
                            // delegate. loadDetail runs even when the response is null.
                            viewModel.setGameId(entity.getId());
                        } else {
                            entity = null;
                        }
                        viewModel.setGame(entity);
                        GameEntity game = getGame();
                        if (game != null) {
                            game.setPageSource("GameDetail");
                        }
                        getGameResult().postValue(Resource.success(getGame()));
                        loadDetail();
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        // A failed digest posts an error and never reaches loadDetail, so no
                        // detail data loads.
                        getGameResult().postValue(Resource.error(exception));
                    }
                });
    }

    /**
     * Merges any stored statuses into dorsaniaList, puts that list on the first dorsania entry and
     * re-sorts it. Nothing happens while dorsaniaList is null.
     */
    public final void updateDorsania(List<GameDetailData> list) {
        ArrayList<DorsaniaEntity> libaos = dorsaniaList;
        if (libaos != null) {
            List<DorsaniaStatusEntity> statuses = dorsaniaStatuses;
            if (statuses != null) {
                DorsaniaUtils.mergeStatus(statuses, libaos);
            }
            Iterator<GameDetailData> iterator = list.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while ((((GameDetailData) found).getLinkDorsania() != null ? 1 : 0) == 0);
            GameDetailData data = (GameDetailData) found;
            if (data != null) {
                data.setLinkDorsania(libaos);
                Companion.sortDorsania(data.getLinkDorsania());
            }
            return;
        }
    }

    @Nullable
    public final String getGameId() {
        return gameId;
    }

    @SuppressLint("CheckResult")
    public final Single<Result<Object>> createRelatedGamesSingle() {
        GameDetailViewModel viewModel = this;
        Single single = Single.create(emitter -> requestRelatedGames(viewModel, emitter));
        return single;
    }

    /**
     * Removes the forever observer registered in the constructor and disposes the tracked
     * subscriptions.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        exposureTracker.getColumnGames().removeObserver(modelObserver);
        disposables.clear();
    }

    @NotNull
    public final MutableLiveData<Resource<GameEntity>> getGameResult() {
        return gameResult;
    }

    @NotNull
    public final LiveData<Boolean> getUpdateFlagLive() {
        return updateFlagLive;
    }

    @NotNull
    public final MutableLiveData<GameDetailInfoTag> getInfoTag() {
        return infoTag;
    }

    @NotNull
    public final LiveData<AcctGameInfo> getAcctGameInfoLive() {
        return acctGameInfoLive;
    }

    @SuppressLint("CheckResult")
    public final Single<Result<Object>> createDorsaniaStatusSingle() {
        GameDetailViewModel viewModel = this;
        Single single = Single.create(emitter -> requestDorsaniaStatus(viewModel, emitter));
        return single;
    }

    @NotNull
    public final MutableLiveData<MeEntity> getMeLive() {
        return meLive;
    }

    /**
     * Empty unless the held game has a mirror type greater than 0, for example {"mirror_type": 2}.
     * The map is fixed by the game present at the first call.
     */
    public final Map<String, Integer> getMirrorParams() {
        return (Map) mirrorParams$delegate.getValue();
    }

    public final int getSortIndex() {
        return sortIndex;
    }

    @NotNull
    public final MutableLiveData<Event<Pair<String, Boolean>>> getPkVoteResult() {
        return pkVoteResult;
    }

    @SuppressLint("CheckResult")
    public final Single<Result<Object>> createPkSingle() {
        GameDetailViewModel viewModel = this;
        Single single = Single.create(emitter -> requestPk(viewModel, emitter));
        return single;
    }

    @SuppressLint("CheckResult")
    public final void getRecommendPopup(String id) {
        api.getRecommendPopup(id).compose(com.gh.gamecenter.common.utils.ExtensionsKt.singleToMain()).subscribe(new BiResponse<ArrayList<RecommendPopupEntity>>() {
            @Override
            public void onSuccess(@NotNull ArrayList<RecommendPopupEntity> data) {
                getRecommendPopups().postValue(data);
            }
        });
    }

    @NotNull
    public final MutableLiveData<ArrayList<RecommendPopupEntity>> getRecommendPopups() {
        return recommendPopups;
    }

    @NotNull
    public final LiveData<HomeAction.EmptyAction> getEmptyActionLive() {
        return emptyActionLive;
    }

    /**
     * "column" columns request the page stored for the column id, seeded with 1 on the first call;
     * the response handler receives the page, count, column id and failure callback.
     * "dsp_game_column" columns reload through loadDspGames with loadMore true. Other types do
     * nothing.
     */
    public final void loadMoreColumnGames(@NotNull GameDetailRecommendColumn column, @NotNull Function0<Unit> onFailure) {
        String columnId = column.getColumnId();
        int count = column.getGameCount();
        String type = column.getType();
        if (Intrinsics.areEqual(type, "column")) {
            Map counts = this.columnRequestCounts;
            Object page = counts.get(columnId);
            if (page == null) {
                page = 1;
                counts.put(columnId, page);
            }
            Integer pageNumber = (Integer) page;
            api.getColumnGamesByPublishMap(columnId, pageNumber).compose(com.gh.gamecenter.common.utils.ExtensionsKt.observableToMain())
                    .subscribe(new ChangeSubjectGameResponse(pageNumber, this, count, columnId, onFailure));
        } else if (Intrinsics.areEqual(type, "dsp_game_column")) {
            loadDspGames(column, true);
        }
    }

    @NotNull
    public final MutableLiveData<Event<LinkEntity>> getLinkInfo() {
        return linkInfo;
    }

    @SuppressLint("CheckResult")
    public final Single<Resource<List<GameDetailTabEntity>>> createTabsSingle() {
        // Sends the mirror params alongside the game id, and NonEmptyTabListMapper turns the
        // response into a Resource.
        Single request = newApi.getGameDetailTabs(gameId, (Map<String, Object>) (Map) getMirrorParams());
        Function1 mapper = NonEmptyTabListMapper.INSTANCE;
        Single mapped = request.map(value -> (Resource) mapper.invoke(value));
        return mapped;
    }

    /**
     * Follows or unfollows the held game. On success the "me" state takes the requested value; on
     * error it takes the opposite. LoadFlags(follow, success) is posted either way. Without a game
     * or id nothing is sent and no callback runs.
     */
    public final void toggleFollow(boolean follow) {
        MeEntity current = meLive.getValue();
        // A fresh MeEntity is used when none is loaded, so the callbacks always have an object to
        // update.
        MeEntity meEntity = current == null
                ? new MeEntity() : current;
        ConcernHelper.ConcernCallback listener = new ConcernHelper.ConcernCallback() {
            @Override
            public void onError() {
                MutableLiveData<MeEntity> liveData = getMeLive();
                MeEntity me = meEntity;
                me.setFollowing(!follow);
                liveData.postValue(me);
                getLoadState().postValue(new LoadFlags(follow, false));
            }

            @Override
            public void onSuccess() {
                MutableLiveData<MeEntity> liveData = getMeLive();
                MeEntity me = meEntity;
                me.setFollowing(follow);
                liveData.postValue(me);
                getLoadState().postValue(new LoadFlags(follow, true));
            }
        };
        GameEntity game = getGame();
        if (game != null) {
            String id = game.getId();
            if (id != null) {
                if (follow) {
                    ConcernHelper.addConcernDefault(ConcernHelper.INSTANCE, id, listener, false, 4, null);
                } else {
                    ConcernHelper.INSTANCE.cancelConcern(id, listener);
                }
            }
        }
    }

    @NotNull
    public final MutableLiveData<Event<LinkEntity>> getLinkLiveEvent() {
        return linkLiveEvent;
    }

    @SuppressLint("CheckResult")
    public final void getUserTrend() {
        Single request = createUserTrendSingle().compose(com.gh.gamecenter.common.utils.ExtensionsKt.singleToMain());
        final class OnUserTrendLoaded extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Result) value);
                return Unit.INSTANCE;
            }

            /**
             * Same handling as the zip in loadUserTrendAndDorsaniaStatus, but for the trend
             * request alone; errors are ignored.
             */
            public final void invoke(Result<? extends Object> result) {
                Intrinsics.checkNotNull(result);
                Object value = Results.valueOrNull(result);
                if (Results.isFailure(result)) {
                    value = null;
                }
                if (!Results.isFailure(result) && value instanceof UnifiedUserTrendEntity) {
                    applyUserTrend((UnifiedUserTrendEntity) value);
                    updateDorsania(gameDetails);
                    updateGameDetailList();
                }
            }

            public OnUserTrendLoaded() {
                super(1);
            }
        }
        Function1 onSuccess = new OnUserTrendLoaded();
        Consumer successConsumer = value -> onSuccess.invoke(value);
        Function1 onError = NoOpErrorReceiver.INSTANCE;
        request.subscribe(successConsumer, error -> onError.invoke(error));
    }

    @SuppressLint("CheckResult")
    public final Single<Result<Object>> createUserTrendSingle() {
        GameDetailViewModel viewModel = this;
        Single single = Single.create(emitter -> requestUserTrend(viewModel, emitter));
        return single;
    }

    /**
     * Uses the exposure event's sources when present, otherwise one source built from this.source.
     * Additional values are copied into a mutable list, with an empty list when absent.
     */
    public final ExposureBundle createExposureParams(boolean flag) {
        ExposureBundle.Companion companion = ExposureBundle.Companion;
        ExposureEvent event = exposureEvent;
        List sources;
        if (event == null || (sources = event.getSource()) == null) {
            String sourceName;
            sources = CollectionsKt.listOf(
                    new ExposureSource((sourceName = this.source) == null ? "" : sourceName, ""));
        }
        ExposureEvent event2 = exposureEvent;
        String[] additional;
        List additionalList;
        if (event2 == null || (additional = event2.getAdditional()) == null
                || (additionalList = ArraysKt.toMutableList(additional)) == null) {
            additionalList = new ArrayList<>();
        }
        return companion.create(flag, sources, additionalList);
    }

    /**
     * Starts game loading for each recommend column by type. DSP columns go to loadDspGames. The
     * two WeChat CPM types go to exposureTracker, whose results come back through modelObserver.
     * Other types are skipped.
     */
    public final void loadColumnGames() {
        Iterator<GameDetailData> iterator = gameDetails.iterator();
        while (iterator.hasNext()) {
            GameDetailRecommendColumn column = iterator.next().getRecommendColumn();
            if (column != null) {
                String type = column.getType();
                // The hash only narrows the branch; each branch still checks the type with equals
                // before acting.
                int hashCode = type.hashCode();
                if (hashCode != -1603799257) {
                    if (hashCode == -1441342779) {
                        if (!type.equals("dsp_game_column")) {
                            continue;
                        }
                        loadDspGames(column, false);
                        continue;
                    }
                    if (hashCode != -727282135 || !type.equals("wechat_game_cpm_column")) {
                        continue;
                    }
                } else if (!type.equals("wechat_game_cpm_column_detail")) {
                    continue;
                }
                exposureTracker.loadColumnGames(column.getColumnId(), column.getCpmId(), column.getGameCount(),
                        column.getCpmPage());
            }
        }
    }

    public GameDetailViewModel(@NotNull Application application, @Nullable String gameId, @Nullable GameEntity entity,
            @Nullable String source, @Nullable ExposureEvent exposureEvent,
            @NotNull AcceleratorStateHolder coverDelegate) {
        super(application);
        this.gameId = gameId;
        this.source = source;
        this.exposureEvent = exposureEvent;
        this.coverDelegate = coverDelegate;
        api = RetrofitManager.getInstance().getApi();
        newApi = RetrofitManager.getInstance().getNewApi();
        accountRepo = AccelerationRepository.FACTORY.create();
        adRepo = DspGameRepository.COMPANION.create();
        exposureTracker = new VideoPlaybackHelper(null, 1, null);
        loadState = new MutableLiveData<>();
        gameResult = new MutableLiveData<>();
        bigEvents = new MutableLiveData<>();
        recommendPopups = new MutableLiveData<>();
        hasNewDot = new MutableLiveData<>();
        gameTabs = new MutableLiveData<>();
        gameSetting = new MutableLiveData<>();
        covers = new MutableLiveData<>();
        gameInfo = new MutableLiveData<>();
        gameDetailInfos = new MutableLiveData<>();
        infoTag = new MutableLiveData<>();
        gameDetailDataList = new MutableLiveData<>();
        zoneData = new MutableLiveData<>();
        meLive = new MutableLiveData<>();
        pkVoteResult = new MutableLiveData<>();
        linkInfo = new MutableLiveData<>();
        linkLiveEvent = new MutableLiveData<>();
        contentCardJumpLive = new MutableLiveData<>();
        emptyActionLive = adRepo.getReplacementLive();
        linkTextList = new ArrayList<>();
        pkEntityList = new ArrayList<>();
        gameIdMap = new HashMap<>();
        gameEntityList = new ArrayList<>();
        prefs$delegate = LazyKt.lazy(ContentCardPrefsProvider.INSTANCE);
        expandedState = new SparseBooleanArray();
        selectedFlags = new HashMap<>();
        loadedFlags = new HashMap<>();
        columnRequestCounts = new ArrayMap<>();
        // Provider for the lazy mirror params; it reads the game through the delegate at first
        // evaluation.
        final class MirrorParamsProvider extends Lambda<Map<String, ? extends Integer>>
                implements Function0<Map<String, ? extends Integer>> {
            @Override
            @NotNull
            public final Map<String, Integer> invoke() {
                GameEntity game = getGame();
                int mirrorType;
                if (game != null) {
                    mirrorType = game.getMirrorType();
                } else {
                    mirrorType = -1;
                }
                return mirrorType > 0 ? MapsKt.mapOf(TuplesKt.to("mirror_type", Integer.valueOf(mirrorType)))
                        : MapsKt.emptyMap();
            }

            public MirrorParamsProvider() {
                super(0);
            }
        }
        mirrorParams$delegate = LazyKt.lazy(new MirrorParamsProvider());
        disposables = new CompositeDisposable();
        gameDetails = new ArrayList<>();
        GameDetailViewModel viewModel = this;
        // Built before loadGame so the observer exists by the time column games can arrive, and
        // registered with observeForever because a ViewModel has no lifecycle owner.
        modelObserver = pair -> onColumnGamesChanged(viewModel, pair);
        // loadGame runs while the remaining fields are still unassigned. Nothing it reaches reads
        // them, since it only starts asynchronous requests.
        loadGame();
        exposureTracker.getColumnGames().observeForever(modelObserver);
        acctGameInfoState = new MutableLiveData<>();
        acctGameInfoLive = acctGameInfoState;
        updateFlagState = new MutableLiveData<>();
        updateFlagLive = updateFlagState;
        loading = true;
        loadingState = new MutableLiveData<>();
        loadingLive = loadingState;
    }

    @Override
    public boolean getAccelerating() {
        return coverDelegate.getAccelerating();
    }

    @Override
    public void setDescription(@NotNull String url) {
        coverDelegate.setDescription(url);
    }

    @Override
    public void setAccelerating(boolean muted) {
        coverDelegate.setAccelerating(muted);
    }

    @Override
    @Nullable
    public CoverEntity getCover() {
        return coverDelegate.getCover();
    }

    @Override
    @NotNull
    public String getDescription() {
        return coverDelegate.getDescription();
    }

    @Override
    public void setGame(@Nullable GameEntity entity) {
        coverDelegate.setGame(entity);
    }

    @Override
    public void setCover(@Nullable CoverEntity entity) {
        coverDelegate.setCover(entity);
    }

    @Override
    public void setStatus(int position) {
        coverDelegate.setStatus(position);
    }

    @Override
    @Nullable
    public GameEntity getGame() {
        return coverDelegate.getGame();
    }

    @Override
    public int getStatus() {
        return coverDelegate.getStatus();
    }

    public static final class Companion {
        public Companion() {}

        // Moves dorsania entries that were already received or taken to the end of the list
        public final void sortDorsania(@Nullable ArrayList<DorsaniaEntity> list) {
            // Runs only for a logged-in user and a non-empty list. Entries with one of the four
            // statuses move to the end, keeping their relative order. Example: [A(linged),
            // B(other), C(taoed)] becomes [B, A, C].
            if (UserSession.getInstance().isLoggedIn() && (list != null && !list.isEmpty() ? 0 : 1) == 0) {
                ArrayList received = new ArrayList<>();
                Iterator<DorsaniaEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    DorsaniaEntity entity = (DorsaniaEntity) next;
                    if (!Intrinsics.areEqual(entity.getStatus(), "linged") && !Intrinsics.areEqual(entity.getStatus(), "taoed")
                            && !Intrinsics.areEqual(entity.getStatus(), "repeatLinged")
                            && !Intrinsics.areEqual(entity.getStatus(), "repeatTao")) {
                        continue;
                    }
                    received.add(entity);
                    iterator.remove();
                }
                list.addAll(received);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Pair of flags posted on loadState. toggleFollow uses them as (requested follow state,
     * whether the request succeeded).
     */
    public static final class LoadFlags {
        public boolean enabled;
        public boolean visible;

        public LoadFlags(boolean enabled, boolean visible) {
            this.enabled = enabled;
            this.visible = visible;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final boolean isVisible() {
            return visible;
        }

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public final void setVisible(boolean visible) {
            this.visible = visible;
        }

        /**
         * Bits 1 and 2 of mask default each flag to false, so the no-argument constructor gives
         * (false, false).
         */
        public LoadFlags(boolean enabled, boolean visible, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? false : visible);
        }

        public LoadFlags() {
            this(false, false, 3, null);
        }
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @Nullable
        public final String gameId;
        @Nullable
        public final GameEntity itemData;
        @Nullable
        public final String entrance;
        @Nullable
        public final ExposureEvent exposureEvent;

        public Factory(Application application, String gameId, GameEntity itemData, String entrance,
                ExposureEvent exposureEvent, int mask, DefaultConstructorMarker marker) {
            // Bit 8 of mask drops entrance and bit 0x10 drops the exposure event, each defaulting
            // to null.
            this(application, gameId, itemData, (mask & 8) != 0 ? null : entrance,
                    (mask & 0x10) != 0 ? null : exposureEvent);
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // Always passes a null delegate with mask 32, so the ViewModel builds its own
            // AcceleratorStateHolder from itemData.
            return (T) new GameDetailViewModel(application, gameId, itemData, entrance, exposureEvent, null, 32, null);
        }

        public Factory(@NotNull Application application, @Nullable String gameId, @Nullable GameEntity itemData,
                @Nullable String entrance, @Nullable ExposureEvent exposureEvent) {
            super();
            this.application = application;
            this.gameId = gameId;
            this.itemData = itemData;
            this.entrance = entrance;
            this.exposureEvent = exposureEvent;
        }
    }

    /**
     * The zipped load already applied both results in OnZipResult; its success value is ignored.
     */
    public static final class ZipSuccess extends Lambda implements Function1 {
        public static final ZipSuccess INSTANCE = new ZipSuccess();

        public ZipSuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            return Unit.INSTANCE;
        }
    }
}
