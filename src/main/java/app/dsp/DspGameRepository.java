/*
 * Fetches DSP games through GameSubjectDSPRemoteDataSource and hands them to the UI in two ways:
 * as Single results the caller subscribes to, or as events posted on three StickyLiveData fields,
 * each exposed read-only as LiveData. The insert path keeps games flagged isInsert, groups them
 * into GameBatch requests by codeId, and filters each batch's response with DspGameFilter before
 * posting InsertDspGame. The replacement path sends one request for all replaceable games, and
 * ReplacementResponse merges the answer back into those same objects. The custom-page and subject
 * paths post UpdateDSPItem, the subject path after SubjectFilter and SubjectResponse have
 * filtered, reordered and stamped the games. Each subscription the repository starts itself is
 * held in disposables, so clearRequests cancels them together.
 */
package app.dsp;

import androidx.lifecycle.LiveData;

import app.tracking.ExtensionsKt;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.DspEntity;
import com.gh.gamecenter.feature.entity.DspGameConfig;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.HomeSetting;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feature.entity.SimpleVideoEntity;

import brataza.ExposureBundle;

import home.custom.HomeAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import app.livedata.StickyLiveData;

import kotlin.text.StringsKt;

import settings.AppSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * DSP 游戏数据仓库
 * 负责从远端获取 DSP 游戏数据，管理替换任务和插入任务
 */
@SourceDebugExtension("SMAP\nDspGameRepository.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DspGameRepository.kt\ncom/gh/gamecenter/dsp/data/DspGameRepository\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,411:1\n1855#2:412\n1856#2:414\n766#2:415\n857#2,2:416\n1855#2,2:418\n1#3:413\n215#4,2:420\n215#4,2:422\n*S KotlinDebug\n*F\n+ 1 DspGameRepository.kt\ncom/gh/gamecenter/dsp/data/DspGameRepository\n*L\n64#1:412\n64#1:414\n125#1:415\n125#1:416,2\n332#1:418,2\n341#1:420,2\n346#1:422,2\n*E\n")
public final class DspGameRepository {
    @NotNull
    public static final Companion COMPANION = new Companion(null);
    /**
     * Upper bound on games per batch. buildBatches uses it both to chunk ad groups and to truncate
     * normal groups.
     */
    public static final int BATCH_SIZE = 10;

    @NotNull
    public static final String DEFAULT_SCENE = "3";

    @NotNull
    public static final String STATUS_SUCCESS = "成功";

    @NotNull
    public static final String STATUS_FAILURE = "失败";

    @NotNull
    public static final String STATUS_TIMEOUT = "超时";

    @NotNull
    public static final String STATUS_EMPTY = "空";

    @NotNull
    public final GameSubjectDSPRemoteDataSource remoteSource;

    /**
     * Holds the subscriptions started by loadDspGameForInsert, loadDspGamesForReplacement,
     * loadCustomGames and loadDspGamesFromDspSubject.
     */
    @NotNull
    public final io.reactivex.disposables.CompositeDisposable disposables;

    // 替换任务事件
    @NotNull
    public final StickyLiveData<HomeAction.EmptyAction> replacementEvent;

    /**
     * Same object as replacementEvent, typed as LiveData so observers only read it.
     * ReplacementResponse posts to it only when at least one APK version changed.
     */
    @NotNull
    public final LiveData<HomeAction.EmptyAction> replacementLive;

    // 插入 DSP 游戏事件
    @NotNull
    public final StickyLiveData<HomeAction.InsertDspGame> insertEvent;

    /**
     * Read-only view of insertEvent, which receives one InsertDspGame for each batch that yields a
     * non-empty result.
     */
    @NotNull
    public final LiveData<HomeAction.InsertDspGame> insertLive;

    // 列表内容更新事件
    @NotNull
    public final StickyLiveData<HomeAction.UpdateDSPItem> pageEvent;

    /**
     * Read-only view of pageEvent, fed by loadCustomGames and by SubjectResponse.
     */
    @NotNull
    public final LiveData<HomeAction.UpdateDSPItem> pageLive;

    public DspGameRepository(@NotNull GameSubjectDSPRemoteDataSource remoteDataSource) {
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        this.remoteSource = remoteDataSource;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();

        // 替换事件
        this.replacementEvent = new StickyLiveData<>();
        this.replacementLive = replacementEvent;

        // 插入事件
        this.insertEvent = new StickyLiveData<>();
        this.insertLive = insertEvent;

        // 分页事件
        this.pageEvent = new StickyLiveData<>();
        this.pageLive = pageEvent;
    }

    /**
     * These static getters let ReplacementResponse, SubjectResponse and the nested and anonymous
     * classes below reach the repository's fields through an instance reference.
     */
    public static final io.reactivex.disposables.CompositeDisposable getDisposables(DspGameRepository repository) {
        return repository.disposables;
    }

    public static final GameSubjectDSPRemoteDataSource getRemoteSource(DspGameRepository repository) {
        return repository.remoteSource;
    }

    public static final StickyLiveData getInsertEvent(DspGameRepository repository) {
        return repository.insertEvent;
    }

    public static final StickyLiveData getReplacementEvent(DspGameRepository repository) {
        return repository.replacementEvent;
    }

    public static final StickyLiveData getPageEvent(DspGameRepository repository) {
        return repository.pageEvent;
    }

    // region Public API - Load Games

    /**
     * 加载专栏游戏列表
     *
     * @param columnId 专栏ID
     * @return 游戏列表
     */
    @NotNull
    public final Single<BaseEntity<List<GameEntity>>> loadColumnGames(@NotNull String columnId) {
        Intrinsics.checkNotNullParameter(columnId, "columnId");
        // The Single is returned unsubscribed, so the caller owns the subscription and
        // clearRequests does not cancel it.
        return remoteSource.getDspColumn2(columnId);
    }

    /**
     * 加载 DSP 游戏列表
     *
     * @param scene 场景
     * @param count 数量
     * @param location 位置
     * @param allowList 允许的 key world 列表
     * @param keyWorld 关键词
     * @param trackParams 埋点参数
     * @return 游戏列表
     */
    public static Single loadGames$default(DspGameRepository repository, String scene, int count, String location, List allowList, String keyWorld, ExposureBundle trackParams, int mask, Object marker) {
        // Each set mask bit replaces one argument with its default: 4 clears location, 8 drops
        // allowList, and 16 clears keyWorld. scene, count and trackParams are always taken as
        // passed, and marker is not read. For example, mask 12 sends an empty location and no
        // allow list.
        if ((mask & 4) != 0) {
            location = "";
        }
        if ((mask & 8) != 0) {
            allowList = null;
        }
        if ((mask & 16) != 0) {
            keyWorld = "";
        }
        return repository.loadGames(scene, count, location, allowList, keyWorld, trackParams);
    }

    @NotNull
    public final Single<List<GameEntity>> loadGames(
            @NotNull String scene,
            int count,
            @NotNull String location,
            @Nullable List<String> allowList,
            @NotNull String keyWorld,
            @NotNull ExposureBundle trackParams) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(keyWorld, "keyWorld");
        Intrinsics.checkNotNullParameter(trackParams, "trackParams");
        // As with loadColumnGames, the caller subscribes, and the request lies outside
        // disposables.
        return GameSubjectDSPRemoteDataSource.getDspGames$default(
                remoteSource, scene, count, location, allowList, keyWorld, null, false, trackParams, 96, null);
    }

    /**
     * 加载 DSP 游戏列表（分页模式）
     *
     * @param scene 场景
     * @param count 数量
     * @param location 位置
     * @param allowList 允许的 key world 列表
     * @param trackParams 埋点参数
     * @return 两组游戏列表
     */
    public static Single loadGamesPaged$default(
            DspGameRepository repository, String scene, int count, String location, List allowList, ExposureBundle trackParams, int mask, Object marker) {
        // Uses the same mask scheme as loadGames$default, without the keyWorld bit.
        if ((mask & 4) != 0) {
            location = "";
        }
        if ((mask & 8) != 0) {
            allowList = null;
        }
        return repository.loadGamesPaged(scene, count, location, allowList, trackParams);
    }

    @NotNull
    public final Single<Pair<List<GameEntity>, List<GameEntity>>> loadGamesPaged(
            @NotNull String scene,
            int count,
            @NotNull String location,
            @Nullable List<String> allowList,
            @NotNull ExposureBundle trackParams) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(trackParams, "trackParams");
        // The two lists produced by getDspGamesSplit are passed on untouched.
        return remoteSource.getDspGamesSplit(scene, count, location, allowList, trackParams);
    }

    // endregion

    // region Events Access

    @NotNull
    public final LiveData<HomeAction.InsertDspGame> getInsertLive() {
        return this.insertLive;
    }

    @NotNull
    public final LiveData<HomeAction.EmptyAction> getReplacementLive() {
        return this.replacementLive;
    }

    @NotNull
    public final LiveData<HomeAction.UpdateDSPItem> getPageLive() {
        return this.pageLive;
    }

    // endregion

    // region Private - Batch Management

    /**
     * 构建游戏批次
     * 按 codeId 分组，每批最多 BATCH_SIZE 个游戏
     */
    public final List<GameBatch> buildBatches(List<GameEntity> games) {
        // 1. 分离广告和非广告游戏
        HashMap<String, List<GameEntity>> adGames = new HashMap<>();
        HashMap<String, List<GameEntity>> normalGames = new HashMap<>();

        // Both maps key on each game's codeId. Games keep their input order within a group, but
        // the groups come out in HashMap order, not input order.
        for (GameEntity game : games) {
            String dspGameId = game.getDspGameId();
            // A game with a null dspGameId, or one the StringsKt.isBlank check accepts, is grouped as normal.
            // Every other game is grouped as an ad game.
            boolean isNormalGame = (dspGameId == null || StringsKt.isBlank(dspGameId));

            if (isNormalGame) {
                addToGroup(game, normalGames);
            } else {
                addToGroup(game, adGames);
            }
        }

        // 2. 构建批次
        List<GameBatch> batches = new ArrayList<>();

        // 处理广告游戏 - 按批次大小分片
        for (Map.Entry<String, List<GameEntity>> entry : adGames.entrySet()) {
            // Example: 23 ad games sharing one codeId become batches of 10, 10 and 3. All ad
            // batches are added before any normal batch.
            String codeId = entry.getKey();
            // chunked's own return value is discarded; BatchCollector appends each chunk to
            // batches as chunked runs.
            kotlin.collections.CollectionsKt.chunked(entry.getValue(), BATCH_SIZE, new BatchCollector(batches, codeId));
        }

        // 处理普通游戏 - 每组生成一个批次
        for (Map.Entry<String, List<GameEntity>> entry : normalGames.entrySet()) {
            String codeId = entry.getKey();
            List<GameEntity> gameList = entry.getValue();
            // Each normal group yields exactly one batch. Only its first BATCH_SIZE games go
            // into it.
            List<GameEntity> batchGames = kotlin.collections.CollectionsKt.take(gameList, BATCH_SIZE);
            // For example, 23 normal games with one codeId give a single batch of 10, and the
            // remaining 13 are never requested.
            batches.add(new GameBatch(codeId, batchGames));
        }

        // Empty input gives an empty list, which loadDspGameForInsert treats as nothing to
        // request.
        return batches;
    }

    /**
     * 添加游戏到分组
     */
    public static final void addToGroup(GameEntity game, HashMap<String, List<GameEntity>> groups) {
        // A missing key and an empty list are handled alike: both get a fresh one-element mutable
        // list, which later games for that codeId are appended to.
        List<GameEntity> existing = groups.get(game.getCodeId());
        boolean isEmpty = (existing == null || existing.isEmpty());
        if (isEmpty) {
            groups.put(game.getCodeId(), CollectionsKt.mutableListOf(new GameEntity[]{game}));
        } else {
            existing.add(game);
        }
    }

    /**
     * Lambda adapter. If invoke returns something other than a ObservableSource, the cast throws
     * ClassCastException.
     */
    public static final ObservableSource applyToSingle(kotlin.jvm.functions.Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource) function.invoke(value);
    }

    /**
     * loadDspGamesFromDspSubject uses this to run SubjectFilter inside its map step.
     */
    public static final List applyToList(kotlin.jvm.functions.Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) function.invoke(value);
    }

    // endregion

    // region Public API - DSP Game Loading

    /**
     * 加载 DSP 游戏（插入模式）
     *
     * @param componentId 组件 ID
     * @param type 展示样式
     * @param games 游戏列表
     * @param location 位置
     * @param trackParams 埋点参数
     */
    public final void loadDspGameForInsert(
            @NotNull String componentId,
            @Nullable String type,
            @Nullable List<GameEntity> games,
            @NotNull String location,
            @NotNull ExposureBundle trackParams) {
        Intrinsics.checkNotNullParameter(componentId, "componentId");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(trackParams, "trackParams");

        // A null list requests nothing and posts nothing. An empty list, or one with no insert
        // games, ends the same way below because no batch is built.
        if (games == null) {
            return;
        }

        // 过滤 DSP 游戏并构建批次
        List<GameEntity> filteredGames = new ArrayList<>();
        for (GameEntity game : games) {
            // Only games flagged isInsert are batched; the rest of the list is ignored here.
            if (game.isInsert()) {
                filteredGames.add(game);
            }
        }
        List<GameBatch> batches = buildBatches(filteredGames);

        // 处理每个批次
        if (!batches.isEmpty()) {
            // Each GameBatch becomes one remote request. flatMap subscribes to every batch's
            // request without waiting for earlier ones, so results arrive in completion order, not
            // batch order.
            Observable batchObservable = Observable.fromIterable(batches);

            // 定义加载函数
            @SourceDebugExtension("SMAP\nDspGameRepository.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DspGameRepository.kt\ncom/gh/gamecenter/dsp/data/DspGameRepository$loadDspGameForInsert$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,411:1\n1603#2,9:412\n1855#2:421\n1856#2:423\n1612#2:424\n1#3:422\n*S KotlinDebug\n*F\n+ 1 DspGameRepository.kt\ncom/gh/gamecenter/dsp/data/DspGameRepository$loadDspGameForInsert$1\n*L\n132#1:412,9\n132#1:421\n132#1:423\n132#1:424\n132#1:422\n*E\n")
            final class InsertLoader extends Lambda<ObservableSource<? extends Pair<? extends Boolean, ? extends List<? extends GameEntity>>>>
                    implements kotlin.jvm.functions.Function1<GameBatch, ObservableSource<? extends Pair<? extends Boolean, ? extends List<? extends GameEntity>>>> {
                public final String $location;
                public final ExposureBundle $trackParams;
                public final String $type;

                /**
                 * Unwraps DspGameFilter's result for the map step. A null result for an empty
                 * response makes the RxJava 2 map signal an error, which the onErrorResumeNext
                 * below turns into no emission for that batch.
                 */
                private static final Pair applyFilter(kotlin.jvm.functions.Function1 function, Object value) {
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    Intrinsics.checkNotNullParameter(value, "p0");
                    return (Pair) function.invoke(value);
                }

                public InsertLoader(String location, ExposureBundle trackParams, String type) {
                    super(1);
                    this.$location = location;
                    this.$trackParams = trackParams;
                    this.$type = type;
                }

                @Override
                public final ObservableSource<? extends Pair<Boolean, List<GameEntity>>> invoke(@NotNull GameBatch params) {
                    Intrinsics.checkNotNullParameter(params, "params");
                    // gameList is the batch's placeholder list, and its size sets how many DSP
                    // games are requested.
                    List<GameEntity> gameList = params.getGames();

                    // 构建 key world 列表（非空则收集）
                    ArrayList<String> allowList = new ArrayList<>();
                    // Collects the ids that pass the StringsKt.isBlank check. Games that fail it stay in the
                    // batch but add no id.
                    for (GameEntity game : gameList) {
                        String dspGameId = game.getDspGameId();
                        // Uses the same blank test as buildBatches, so ad batches normally
                        // contribute one id per game and normal batches none.
                        boolean isEmpty = (dspGameId == null || StringsKt.isBlank(dspGameId));
                        String tempDspGameId = isEmpty ? null : game.getDspGameId();
                        if (tempDspGameId != null) {
                            allowList.add(tempDspGameId);
                        }
                    }

                    // The batch codeId is sent as the scene. A fixed keyword is sent, and true is
                    // passed in the position where loadDspGamesFromDspSubject passes useOpenTech.
                    Single dspGamesSingle = GameSubjectDSPRemoteDataSource.getDspGames$default(
                            DspGameRepository.getRemoteSource(DspGameRepository.this),
                            params.getCodeId(),
                            gameList.size(),
                            this.$location,
                            allowList,
                            "游戏",
                            null,
                            true,
                            this.$trackParams,
                            32, null);

                    // 过滤处理
                    kotlin.jvm.functions.Function1 filterFunction = new DspGameFilter(allowList, gameList, params, this.$type);
                    // onErrorResumeNext makes a failed or empty batch complete quietly instead of
                    // ending the merged stream and stopping the other batches.
                    return dspGamesSingle
                            .map(dspGames -> applyFilter(filterFunction, dspGames))
                            .toObservable()
                            .onErrorResumeNext(Observable.empty());
                }
            }

            // One loader instance serves every batch. It carries location, trackParams and the
            // display style, while each batch supplies its own ids and placeholders.
            kotlin.jvm.functions.Function1 insertLoader = new InsertLoader(location, trackParams, type);

            batchObservable.flatMap(batch -> applyToSingle(insertLoader, batch))
                    .compose(app.tracking.ExtensionsKt.toMainThreadFlowable())
                    .subscribe(new Response() {
                        public void onResponse(@Nullable Pair<Boolean, ? extends List<GameEntity>> result) {
                            if (result != null) {
                                // hasAllowList tells the receiver whether the DSP games were
                                // paired with placeholders by id or by position.
                                boolean hasAllowList = result.getFirst().booleanValue();
                                List<GameEntity> dspGames = result.getSecond();
                                getInsertEvent(DspGameRepository.this).postValue(
                                        new HomeAction.InsertDspGame(componentId, hasAllowList, dspGames));
                            }
                        }

                        @Override
                        public void onResponse(Object result) {
                            // This is the untyped callback; it casts the value to the Pair built
                            // by DspGameFilter and forwards it to the typed overload.
                            onResponse((Pair) result);
                        }

                        @Override
                        public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
                            Intrinsics.checkNotNullParameter(disposable, "d");
                            // The Disposable is registered here instead of being kept from
                            // subscribe, and this is what lets clearRequests cancel the whole
                            // batch stream.
                            getDisposables(DspGameRepository.this).add(disposable);
                        }
                    });
        }
    }

    // endregion

    // region Public API - Replacement

    /**
     * 加载用于替换的 DSP 游戏
     *
     * @param gameList 游戏列表
     * @param location 位置
     * @param trackParams 埋点参数
     */
    public final void loadDspGamesForReplacement(
            @NotNull List<GameEntity> gameList,
            @NotNull String location,
            @NotNull ExposureBundle trackParams) {
        Intrinsics.checkNotNullParameter(gameList, "gameList");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(trackParams, "trackParams");

        List<GameEntity> replacements = new ArrayList<>();
        List allowList = new ArrayList<>();

        for (GameEntity game : gameList) {
            // A game qualifies when it is flagged isDspReplaceGame and its dspReplaceType is
            // anything but 2. A qualifying game with a null dspGameId still goes into replacements
            // but adds no id.
            if (game.isDspReplaceGame() && game.getDspReplaceType() != 2) {
                String dspGameId = game.getDspGameId();
                if (dspGameId != null) {
                    allowList.add(dspGameId);
                }
                replacements.add(game);
            }
        }

        // With no ids there is nothing to ask for, so no request is made and no event is posted.
        if (allowList.isEmpty()) {
            return;
        }

        SettingsEntity settings = AppSettings.loadSettings();
        String scene;
        // Falls back to "3", the DEFAULT_SCENE value, when settings are missing or carry no
        // replace scene.
        if (settings == null || (scene = settings.getDspReplaceScene()) == null) {
            scene = "3";
        }

        // The count equals the number of ids. ReplacementResponse receives the replacements list,
        // whose GameEntity objects are the ones held in gameList, and edits them in place.
        io.reactivex.disposables.Disposable disposable = GameSubjectDSPRemoteDataSource.getDspGames$default(
                remoteSource, scene, allowList.size(), location, allowList, null, null, false, trackParams, 112, null)
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new ReplacementResponse(replacements, this));

        disposables.add(disposable);
    }

    // endregion

    // region Public API - Custom Page Loading

    /**
     * 加载自定义页面游戏
     *
     * @param componentId 组件 ID
     * @param scene 场景
     * @param count 数量
     * @param allowList 允许的 key world 列表（可选）
     * @param trackParams 埋点参数
     */
    public static void loadCustomGames$default(
            DspGameRepository repository, String componentId, String scene, int count, List allowList, ExposureBundle trackParams, int mask, Object marker) {
        if ((mask & 8) != 0) {
            allowList = null;
        }
        repository.loadCustomGames(componentId, scene, count, allowList, trackParams);
    }

    public final void loadCustomGames(
            @NotNull String componentId,
            @NotNull String scene,
            int count,
            @Nullable List<String> allowList,
            @NotNull ExposureBundle trackParams) {
        Intrinsics.checkNotNullParameter(componentId, "componentId");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(trackParams, "trackParams");

        // A non-positive count returns before any request, so no page event is posted.
        if (count <= 0) {
            return;
        }

        // A fixed location string is sent instead of a caller-supplied one.
        io.reactivex.disposables.Disposable disposable = remoteSource.getDspGamesSplit(scene, count, "自定义页面", allowList, trackParams)
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse() {
                    public void onSuccess(@NotNull Pair<? extends List<GameEntity>, ? extends List<GameEntity>> data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // Both lists go to the page event as received; no filtering happens on
                        // this path.
                        getPageEvent(DspGameRepository.this).postValue(
                                new HomeAction.UpdateDSPItem(
                                        componentId,
                                        data.getFirst(),
                                        data.getSecond()));
                    }

                    @Override
                    public void onSuccess(Object data) {
                        onSuccess((Pair) data);
                    }
                });

        disposables.add(disposable);
    }

    // endregion

    // region Public API - Subject

    /**
     * 从 DSP 专题加载游戏
     *
     * @param componentId 组件 ID
     * @param subject 专题实体
     * @param count 数量
     * @param allowList 允许的 key world 列表
     * @param adFormat 广告格式
     * @param useOpenTech 是否使用开放技术
     * @param location 位置
     * @param trackParams 埋点参数
     */
    public final void loadDspGamesFromDspSubject(
            @NotNull String componentId,
            @NotNull SubjectEntity subject,
            int count,
            @NotNull List<String> allowList,
            @NotNull String adFormat,
            boolean useOpenTech,
            @NotNull String location,
            @NotNull ExposureBundle trackParams) {
        Intrinsics.checkNotNullParameter(componentId, "componentId");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(allowList, "allowList");
        Intrinsics.checkNotNullParameter(adFormat, "adFormat");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(trackParams, "trackParams");

        // The scene comes from the subject instead of a parameter. allowList is sent with the
        // request and is also the order SubjectResponse later imposes on the results.
        Single dspGamesSingle = GameSubjectDSPRemoteDataSource.getDspGames$default(
                remoteSource, subject.getDspScene(), count, location, allowList, null, adFormat, useOpenTech, trackParams, 16, null);

        // 过滤处理
        kotlin.jvm.functions.Function1 filterFunction = new SubjectFilter(subject);
        // Layout filtering runs in map before the results reach SubjectResponse, which then
        // reorders, stamps and posts them.
        io.reactivex.disposables.Disposable disposable = dspGamesSingle
                .map(dspGames -> applyToList(filterFunction, dspGames))
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new SubjectResponse(allowList, subject, this, componentId));

        disposables.add(disposable);
    }

    // endregion

    // region Lifecycle

    public final void clearRequests() {
        // clear disposes every held subscription but leaves the CompositeDisposable usable, so the
        // repository can start new requests afterwards. Singles returned to callers are not
        // affected.
        disposables.clear();
    }

    // endregion

    // region Companion

    public static final class GameBatch {

        /**
         * One remote request's worth of games that share a codeId; buildBatches never puts more
         * than BATCH_SIZE games in one.
         */
        @NotNull
        public final String codeId;

        @NotNull
        public final List<GameEntity> games;

        public GameBatch(@NotNull String codeId, @NotNull List<GameEntity> games) {
            Intrinsics.checkNotNullParameter(codeId, "codeId");
            Intrinsics.checkNotNullParameter(games, "games");
            this.codeId = codeId;
            this.games = games;
        }

        @NotNull
        public final String getCodeId() {
            return this.codeId;
        }

        @NotNull
        public final List<GameEntity> getGames() {
            return this.games;
        }
    }

    /**
     * 伴生对象，用于静态工具方法和工厂方法
     */
    @SourceDebugExtension("SMAP\nDspGameRepository.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DspGameRepository.kt\ncom/gh/gamecenter/dsp/data/DspGameRepository$Companion\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,411:1\n766#2:412\n857#2:413\n858#2:415\n766#2:416\n857#2,2:417\n1#3:414\n*S KotlinDebug\n*F\n+ 1 DspGameRepository.kt\ncom/gh/gamecenter/dsp/data/DspGameRepository$Companion\n*L\n371#1:412\n371#1:413\n371#1:415\n382#1:416\n382#1:417,2\n*E\n")
    public static final class Companion {
        public Companion() {
        }

        /**
         * 创建 DspGameRepository 实例（工厂方法）
         */
        @NotNull
        public final DspGameRepository create() {
            // Builds the repository around a remote source created with its default arguments.
            return new DspGameRepository(new GameSubjectDSPRemoteDataSource(null, null, 3, null));
        }

        /**
         * 根据专题类型过滤游戏
         *
         * @param subject 专题实体
         * @param games 游戏列表
         * @return 过滤后的游戏列表
         */
        @NotNull
        public final List<GameEntity> filterGamesBySubject(@NotNull SubjectEntity subject, @NotNull List<GameEntity> games) {
            Intrinsics.checkNotNullParameter(subject, "subject");
            // When the layout is null or matches no case, this same input list is returned
            // unfiltered.
            List<GameEntity> result = games;
            Intrinsics.checkNotNullParameter(games, "dspGames");

            String layout = subject.getLayout();
            if (layout != null) {
                switch (layout.hashCode()) {
                    // 双卡片展示
                    case -1922317839:
                        if (layout.equals("game_double_card")) {
                            result = new ArrayList<>();
                            for (GameEntity game : games) {
                                DspGameConfig config = null;
                                for (DspGameConfig candidate : subject.getDspGameData()) {
                                    // The config lookup compares each config id with the game's
                                    // dspAdId, and the first match wins.
                                    if (Intrinsics.areEqual(candidate.getId(), game.getDspAdId())) {
                                        config = candidate;
                                        break;
                                    }
                                }

                                String imageUrl = (config != null) ? config.getBigImg() : null;

                                if (imageUrl == null) {
                                    List<DspEntity.BidInfo.Image> images = game.getImageList();
                                    DspEntity.BidInfo.Image image = (images != null) ? kotlin.collections.CollectionsKt.firstOrNull(images) : null;
                                    if (image != null) {
                                        imageUrl = image.getUrlOrEmpty();
                                    } else {
                                        // 如果没有图片则尝试使用视频封面
                                        SimpleVideoEntity video = game.getTopVideo();
                                        imageUrl = (video != null) ? video.getPosterOrEmpty() : null;
                                    }
                                }

                                // dspImage is written for every game, as an empty string when no
                                // image was found, including games that are then dropped.
                                game.setDspImage(imageUrl == null ? "" : imageUrl);
                                boolean hasImage = !(imageUrl == null || StringsKt.isBlank(imageUrl));
                                if (hasImage) {
                                    result.add(game);
                                }
                            }
                        }
                        break;
                    // 横向视频卡片与展开卡片展示
                    case -1358415865:
                    case -378889337:
                        // Unlike DspGameFilter, this branch handles "game_expand" instead of
                        // "game", reads the image from the subject's DspGameConfig bigImg, and
                        // does not set dspImage.
                        if (layout.equals("game_video_horizontal_slide") || layout.equals("game_expand")) {
                            result = new ArrayList<>();
                            for (GameEntity game : games) {
                                boolean keep;

                                // Without a top video the game needs a non-blank image from the
                                // config or the first image-list entry; the poster fallback of the
                                // double-card branch does not apply.
                                if (game.getTopVideo() == null) {
                                    // 没有视频时，检查图片
                                    DspGameConfig config = null;
                                    for (DspGameConfig candidate : subject.getDspGameData()) {
                                        if (Intrinsics.areEqual(candidate.getId(), game.getDspAdId())) {
                                            config = candidate;
                                            break;
                                        }
                                    }

                                    String image = (config != null) ? config.getBigImg() : null;

                                    if (image == null) {
                                        List<DspEntity.BidInfo.Image> images = game.getImageList();
                                        if (images != null) {
                                            DspEntity.BidInfo.Image firstImage = kotlin.collections.CollectionsKt.firstOrNull(images);
                                            image = firstImage != null ? firstImage.getUrlOrEmpty() : null;
                                        }
                                    }

                                    keep = !(image == null || StringsKt.isBlank(image));
                                    if (keep) {
                                        game.setHomeSetting(new HomeSetting(image, null, null, "on", 6, null));
                                    }
                                } else {
                                    // 有视频时，设置视频配置
                                    game.setHomeSetting(new HomeSetting(null, null, null, "on", 7, null));
                                    // A game with a video is kept, with a HomeSetting that carries
                                    // no image.
                                    keep = true;
                                }

                                if (keep) {
                                    result.add(game);
                                }
                            }
                        }
                        break;
                }
            }

            // Filtering layouts build a new list, so dropped games stay in the caller's input
            // list.
            return result;
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    // endregion
}
