/*
 * Builds the rows of a game search result page and fills in the rows that need a second,
 * asynchronous load. getSearchRankList fetches one page of mixed search entries, and
 * buildSearchItems turns each entry into a row. Plain games, columns and mini-game entries are
 * complete at once. DSP games, DSP and CPM columns, and ad spaces become placeholder rows that
 * carry an id. loadSubjectGames, loadDspGames, loadOwnerAdData and submitSearchSubject later post
 * a pair of that id and the finished row to mutableResult on the main thread, so whoever observes
 * result can swap the placeholder out. Every subscription is kept in disposables until clear
 * cancels them, and adGameOneIdSet, reset on page 1, records which ad games were already picked.
 */
package search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import brataza.ExposureBundle;

import com.gh.ad.AdDelegateHelper;
import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.AdConfig;
import com.gh.gamecenter.entity.OwnerAdEntity;
import com.gh.gamecenter.entity.SearchGameUnionEntity;
import com.gh.gamecenter.entity.SearchSubjectEntity;
import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.DspGameConfig;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.accelerator.AccelerationDataBase;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.dsp.DspGameRepository;
import app.event.Event;
import app.tracking.ExtensionsKt;
import kotlin.random.Random;
import io.reactivex.Observable;
import io.reactivex.Single;
import app.analytics.GameTrackUtils;
import app.analytics.PackageUtils;
import home.custom.HomeAction;
import apiservice.ApiService2;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import uk.WGameSubjectCPMDataSource;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import searchresult.SearchRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 搜索游戏结果的数据仓库
 */
public final class SearchGameResultRepository implements SearchRepository {
    public static final int MAX_LIST_SIZE = 8;

    /**
     * Placeholder id for rows that no load will ever answer: unknown entry types, ad spaces
     * without a config, and ad spaces where neither ad kind may be shown.
     */
    public static final String INVALID_PLACEHOLDER = "Invalid";

    /**
     * Holds stateless helpers that decide how an ad space is rendered and keyed; buildSearchItems
     * calls them through this static instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Serves the union search pages and the column search; ad space games come from newApi
     * instead.
     */
    public final ApiService2 api;

    public final ApiService2 newApi;

    public final WGameSubjectCPMDataSource wGameSubjectCpmDataSource;

    public final DspGameRepository dspGameRepository;

    /**
     * Collects every subscription made by the load methods so that clear can cancel them together.
     */
    public final CompositeDisposable disposables;

    /**
     * Both fields point to the same object; result only narrows the type so that observers cannot
     * post. Each value pairs a placeholder id with the row that replaces it.
     */
    public final MutableLiveData<Event<Pair<String, SearchItemData>>> mutableResult;

    public final LiveData<Event<Pair<String, SearchItemData>>> result;

    /**
     * Taken from the DSP repository once, at construction, and handed out by getDspGameConfig.
     */
    public final LiveData<HomeAction.EmptyAction> dspGameConfigLiveData;

    // 已展示过的广告游戏 id，用于随机选取时尽量避开重复
    public final Set<String> adGameOneIdSet;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Joins the ad id and position with a dash, e.g. id "a1" at position 3 gives "a1-3".
         * StringBuilder appends a null as the text "null", so a null config yields "null-null".
         * The same config always gives the same key, and that key serves as the owner-ad
         * placeholder id.
         */
        public final String getAdUniqueKey(AdConfig adConfig) {
            return new StringBuilder().append(adConfig != null ? adConfig.getId() : null).append('-')
                    .append(adConfig != null ? Integer.valueOf(adConfig.getPosition()) : null).toString();
        }

        /**
         * True in two cases. The first is when the rule names "owner_ads" and an owner ad exists.
         * The second is a fallback: the rule names "third_party_ads", no third-party ad is
         * present, an owner ad exists, and the failure action is "show".
         */
        public final boolean isOwnerAdDisplayable(AdConfig adConfig) {
            String fallbackAdSource = null;
            AdConfig.DisplayRule displayRule;
            String adSource;
            if (adConfig != null && (displayRule = adConfig.getDisplayRule()) != null) {
                adSource = displayRule.getAdSource();
            } else {
                adSource = null;
            }

            if (Objects.equals(adSource, "owner_ads") && adConfig.getOwnerAd() != null) {
                return true;
            } else {
                if (adConfig != null && (displayRule = adConfig.getDisplayRule()) != null) {
                    fallbackAdSource = displayRule.getAdSource();
                }

                return Objects.equals(fallbackAdSource, "third_party_ads") && adConfig.getThirdPartyAd() == null && adConfig.getOwnerAd() != null && Objects.equals(adConfig.getDisplayRule().getOnFailedAction(), "show");
            }
        }

        /**
         * Mirror of isOwnerAdDisplayable. True when the rule names "third_party_ads" and a
         * third-party ad exists. It is also true when the rule names "owner_ads" but the owner ad
         * is missing, a third-party ad exists, and the failure action is "show".
         */
        public final boolean isThirdPartyAdDisplayable(AdConfig adConfig) {
            String fallbackAdSource = null;
            AdConfig.DisplayRule displayRule;
            String adSource;
            if (adConfig != null && (displayRule = adConfig.getDisplayRule()) != null) {
                adSource = displayRule.getAdSource();
            } else {
                adSource = null;
            }

            if (Objects.equals(adSource, "third_party_ads") && adConfig.getThirdPartyAd() != null) {
                return true;
            } else {
                if (adConfig != null && (displayRule = adConfig.getDisplayRule()) != null) {
                    fallbackAdSource = displayRule.getAdSource();
                }

                return Objects.equals(fallbackAdSource, "owner_ads") && adConfig.getOwnerAd() == null && adConfig.getThirdPartyAd() != null && Objects.equals(adConfig.getDisplayRule().getOnFailedAction(), "show");
            }
        }
    }

    /**
     * The ad-game set is built from a ConcurrentHashMap, so adds and lookups may come from more
     * than one thread.
     */
    public SearchGameResultRepository(ApiService2 mApi, ApiService2 mNewApi, WGameSubjectCPMDataSource mWGameSubjectCPMDataSource, DspGameRepository dspGameRepository) {
        this.api = mApi;
        this.newApi = mNewApi;
        this.wGameSubjectCpmDataSource = mWGameSubjectCPMDataSource;
        this.dspGameRepository = dspGameRepository;
        this.disposables = new CompositeDisposable();
        MutableLiveData<Event<Pair<String, SearchItemData>>> mutableLiveData = new MutableLiveData<>();
        this.mutableResult = mutableLiveData;
        this.result = mutableLiveData;
        this.dspGameConfigLiveData = dspGameRepository.getReplacementLive();
        this.adGameOneIdSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
    }

    /**
     * Wires the shared API instances, a new CPM data source and a DSP repository from the
     * repository's own factory.
     */
    public SearchGameResultRepository() {
        this(RetrofitManager.getInstance().getApi(), RetrofitManager.getInstance().getNewApi(),
                new WGameSubjectCPMDataSource(), DspGameRepository.COMPANION.create());
    }

    /**
     * Page 1 starts a new search, so the record of already shown ad games is emptied first. Each
     * emitted page is then converted by buildSearchItems inside map, so the local acceleration
     * lookup runs on the thread that delivers the response.
     */
    @Override
    public Observable<List<SearchItemData>> getSearchRankList(String searchKey, String typeName, int page) {
        if (page == 1) {
            this.adGameOneIdSet.clear();
        }
        String versionName = PackageUtils.getAppVersionName();
        String channel = HaloApp.getInstance().getChannel();
        return this.api.searchGamesUnion(searchKey, page, versionName, channel, GameTrackUtils.INSTANCE.getIdfa())
                .map(searchGames -> buildSearchItems(searchGames, typeName, searchKey, page));
    }

    @Override
    public Observable<List<SearchSubjectEntity>> getSearchSubjects(String searchKey, int page) {
        return this.api.searchColumns(searchKey, page);
    }

    @Override
    public Single<List<GameEntity>> getWechatSourceGames(int size) {
        return this.wGameSubjectCpmDataSource.getGames(size);
    }

    @Override
    public Single<List<GameEntity>> getDspSourceGames(String dspSource, String dspSlotId, int size) {
        // The slot id is the DSP scene, as submitSearchSubject passes a column's dspCodeId; the DSP
        // request names no source, so dspSource is not sent.
        return DspGameRepository.loadGames$default(this.dspGameRepository, dspSlotId, size, null, null, null,
                ExposureBundle.Companion.create$default(ExposureBundle.Companion, false, buildExposureSources("", null, null), null, 4, null), 28, null);
    }

    /**
     * Works in two passes. The first gathers the ids of linked games that have acceleration
     * enabled, so that one DAO query covers the whole page. The second turns each entry into a
     * row, in input order, and starts any asynchronous loads. The returned list always has one row
     * per input entry.
     */
    private List<SearchItemData> buildSearchItems(List<SearchGameUnionEntity> data, String typeName, String searchKey, int page) {
        ArrayList<GameEntity> games = new ArrayList<>();
        ArrayList<SearchGameUnionEntity> accelerableItems = new ArrayList<>();
        for (SearchGameUnionEntity item : data) {
            if (item.getLinkGame() != null && item.getLinkGame().isAcceleratorEnabled()) {
                accelerableItems.add(item);
            }
        }
        ArrayList<String> ids = new ArrayList<>();
        for (SearchGameUnionEntity item : accelerableItems) {
            GameEntity e = item.getLinkGame();
            String id = e != null ? e.getId() : null;
            if (id != null) {
                ids.add(id);
            }
        }
        // One query for all ids on the page; the game branch below searches these results instead
        // of querying per game.
        Iterable<AcctGameInfo> acctGameInfos = AccelerationDataBase.Companion.getInstance().getAccelerationDao().queryGameInfos(ids);

        ArrayList<SearchItemData> items = new ArrayList<>(data.size());
        // Counts every entry, placeholders included. It feeds both the placeholder ids and the
        // "first game" test.
        int index = 0;
        for (SearchGameUnionEntity item : data) {
            SearchItemData itemData;
            switch (item.getType()) {
                // The placeholder is returned even when the linked column is null. In that case no
                // load starts, so nothing ever replaces it.
                case "dsp_game_column": {
                    String placeHolderId = createPlaceHolderId(index);
                    SearchSubjectEntity subject = item.getLinkDspGameColumn();
                    if (subject != null) {
                        subject.setDspGameColumn(true);
                        loadSubjectGames(subject, placeHolderId, typeName, searchKey);
                    }
                    itemData = new SearchItemData(null, null, null, null, 0, null, false, item.getType(), true, placeHolderId, 127, null);
                    break;
                }
                // A third-party ad is checked before an owner ad, so when both could show, the
                // third-party ad wins and its row is complete at once. An owner ad needs a game
                // load, so it gets a placeholder keyed by getAdUniqueKey.
                case "ad_space": {
                    AdConfig adConfig = item.getLinkAdSpace();
                    if (adConfig != null) {
                        boolean showAd = AdDelegateHelper.INSTANCE.shouldShowAd(adConfig);
                        if (showAd && Companion.isThirdPartyAdDisplayable(adConfig)) {
                            itemData = new SearchItemData(null, null, adConfig.getThirdPartyAd(), item.getLinkAdSpace(), 0, null, false, "ad_space", false, null, 883, null);
                            break;
                        }
                        if (showAd && Companion.isOwnerAdDisplayable(adConfig)) {
                            String placeHolderId = Companion.getAdUniqueKey(adConfig);
                            loadOwnerAdData(adConfig, placeHolderId);
                            itemData = new SearchItemData(null, null, null, null, 0, null, false, item.getType(), true, placeHolderId, 127, null);
                            break;
                        }
                        itemData = new SearchItemData(null, null, null, null, 0, null, false, item.getType(), true, INVALID_PLACEHOLDER, 127, null);
                        break;
                    }
                    itemData = new SearchItemData(null, null, null, null, 0, null, false, item.getType(), true, INVALID_PLACEHOLDER, 127, null);
                    break;
                }
                // Column rows are complete at once. Their games are also added to the list sent
                // for DSP replacement at the end.
                case "column": {
                    SearchSubjectEntity subject = item.getLinkColum();
                    if (subject != null) {
                        List<GameEntity> subjectGames = subject.getGames();
                        if (subjectGames != null) {
                            games.addAll(subjectGames);
                        }
                    }
                    itemData = new SearchItemData(null, item.getLinkColum(), null, null, 0, null, false, item.getType(), false, null, 893, null);
                    break;
                }
                // Marking the subject as CPM makes loadSubjectGames fetch from the CPM data source
                // instead of the DSP repository.
                case "wechat_game_cpm_column": {
                    String placeHolderId = createPlaceHolderId(index);
                    SearchSubjectEntity subject = item.getLinkWechatGameCpmColumn();
                    if (subject != null) {
                        subject.setWechatGameCpm(true);
                        loadSubjectGames(subject, placeHolderId, typeName, searchKey);
                    }
                    itemData = new SearchItemData(null, null, null, null, 0, null, false, item.getType(), true, placeHolderId, 127, null);
                    break;
                }
                case "wechat_game":
                    itemData = new SearchItemData(item.getLinkWechatGame(), null, null, null, 0, null, false, item.getType(), false, null, 894, null);
                    break;
                // Acceleration info is attached only to accelerator-enabled games that have a
                // stored record, and only when the stored zone is still among the game's service
                // areas.
                case "game": {
                    GameEntity game = item.getLinkGame();
                    if (game != null) {
                        games.add(game);
                    }
                    if (game != null && game.isAcceleratorEnabled()) {
                        AcctGameInfo acctGameInfo = null;
                        for (AcctGameInfo info : acctGameInfos) {
                            if (Objects.equals(game.getId(), info.getGameId())) {
                                acctGameInfo = info;
                                break;
                            }
                        }
                        if (acctGameInfo != null) {
                            // 仅在本地记录的区服仍属于该游戏时才关联加速信息
                            boolean zoneMatched = false;
                            for (AcctGameInfo.ZoneInfo zone : game.getServiceArea()) {
                                if (zone.getId() == acctGameInfo.getZoneInfo().getId()) {
                                    zoneMatched = true;
                                    break;
                                }
                            }
                            if (zoneMatched) {
                                game.setAcctGameInfo(acctGameInfo);
                            }
                        }
                    }
                    // Only the entry at position 0 of page 1 is flagged, e.g. page 1 index 0 gives
                    // true and page 2 index 0 gives false. The index counts non-game entries too,
                    // so a column at position 0 means no game on the page is flagged.
                    boolean isFirst = page == 1 && index == 0;
                    itemData = new SearchItemData(item.getLinkGame(), null, null, null, 0, null, isFirst, item.getType(), false, null, 830, null);
                    break;
                }
                // The linked config may be null. loadDspGames then requests with an empty code id
                // and no package filter.
                case "dsp_game": {
                    String placeHolderId = createPlaceHolderId(index);
                    loadDspGames(placeHolderId, item.getLinkDspGame(), typeName, searchKey);
                    itemData = new SearchItemData(null, null, null, null, 0, null, false, item.getType(), true, placeHolderId, 127, null);
                    break;
                }
                default:
                    itemData = new SearchItemData(null, null, null, null, 0, null, false, item.getType(), true, INVALID_PLACEHOLDER, 127, null);
                    break;
            }
            items.add(itemData);
            index++;
        }
        // The exposure sources here are an empty pair followed by the type and the search key,
        // with a null key sent as an empty string.
        List exposureSources = CollectionsKt.listOf(new ExposureSource[]{new ExposureSource("", ""),
                new ExposureSource(typeName, searchKey == null ? "" : searchKey)});
        List exposureKeys = CollectionsKt.mutableListOf(new Object[]{"", searchKey != null ? searchKey : ""});
        // Runs once per page with every game gathered from game rows and column subjects. The
        // results arrive through the repository's replacement LiveData, not through mutableResult.
        this.dspGameRepository.loadDspGamesForReplacement(games, "", ExposureBundle.Companion.create(true, exposureSources, exposureKeys));
        return items;
    }

    /**
     * Loads DSP games for a column and posts it under the given placeholder. An empty result posts
     * nothing, so the placeholder stays as it is.
     */
    @Override
    public void submitSearchSubject(String placeHolderId, String typeName, String searchKey, SearchSubjectEntity subject) {
        ExposureBundle exposureBundle = ExposureBundle.Companion.create$default(ExposureBundle.Companion, false, this.buildExposureSources(typeName, searchKey, subject), null, 4, null);
        Disposable disposable = DspGameRepository.loadGames$default(this.dspGameRepository, subject.getDspCodeId(), subject.getSize(), "", null, null, exposureBundle, 24, null).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<List<GameEntity>>() {
            @Override
            public void onSuccess(List<GameEntity> games) {
                if (!games.isEmpty()) {
                    // Makes a copy of the subject with only its game list replaced, and marks the
                    // row as a DSP column.
                    SearchSubjectEntity loadedSubject = SearchSubjectEntity.copy$default(subject, null, games, 0, null, null, null, false, false, false, null, null, false, 0, null, null, null, null, 131069, null);
                    SearchItemData itemData = new SearchItemData(null, loadedSubject, null, null, 0, null, false, "dsp_game_column", false, null, 893, null);
                    mutableResult.setValue(new Event<>(TuplesKt.to(placeHolderId, itemData)));
                }
            }
        });
        this.disposables.add(disposable);
    }

    /**
     * Cancels pending DSP requests and every subscription made here. The CompositeDisposable stays
     * usable after clear, so the repository can keep loading afterwards.
     */
    public final void clear() {
        this.dspGameRepository.clearRequests();
        this.disposables.clear();
    }

    /**
     * Returns two or three sources: an empty one, then the type with the search key (null becomes
     * ""), and, when a subject is given, its name and column id joined by "+". For example, name
     * "Hot" with column id "c9" gives "Hot+c9".
     */
    public final ArrayList<ExposureSource> buildExposureSources(String typeName, String searchKey, SearchSubjectEntity item) {
        ArrayList<ExposureSource> exposureSources = new ArrayList<>();
        exposureSources.add(new ExposureSource("", null));
        exposureSources.add(new ExposureSource(typeName, searchKey == null ? "" : searchKey));
        if (item != null) {
            exposureSources.add(new ExposureSource("", item.getName() + "+" + item.getColumnId()));
        }

        return exposureSources;
    }

    public final LiveData<Event<Pair<String, SearchItemData>>> getResult() {
        return this.result;
    }

    public final LiveData<HomeAction.EmptyAction> getDspGameConfig() {
        return this.dspGameConfigLiveData;
    }

    /**
     * Chooses one of three rows. A "game_zone" ad with games becomes a column. Any other ad with
     * games becomes a single game. With no games, the third-party ad is shown, but only if the
     * failure action is "show" and one exists. In any other case nothing is posted. It uses
     * setValue, so it must run on the main thread, as it does after toMainThreadTransformer in
     * loadOwnerAdData.
     */
    public final void postAdResult(AdConfig adConfig, List<GameEntity> games, String placeHolderId) {
        SearchItemData adGameItem = null;
        OwnerAdEntity ownerAd = adConfig.getOwnerAd();
        OwnerAdEntity.AdSource adSource;
        String adSourceType;
        if (ownerAd != null && (adSource = ownerAd.getAdSource()) != null) {
            adSourceType = adSource.getType();
        } else {
            adSourceType = null;
        }
        boolean isGameZone = Objects.equals(adSourceType, "game_zone");
        boolean showOnFailed = Objects.equals(adConfig.getDisplayRule().getOnFailedAction(), "show");
        if (!games.isEmpty() && isGameZone) {
            OwnerAdEntity localOwnerAd = adConfig.getOwnerAd();
            OwnerAdEntity.AdSource titleSource;
            String localAdSourceTitle;
            if (localOwnerAd == null || (titleSource = localOwnerAd.getAdSource()) == null || (localAdSourceTitle = titleSource.getTitle()) == null) {
                localAdSourceTitle = "";
            }
            // At most the first eight games go into the zone column. The title, code id and
            // ad-label flag fall back to "", "" and false when the owner ad or its source lacks
            // them.
            List shownGames = CollectionsKt.take(games, 8);
            String adId = adConfig.getId();
            OwnerAdEntity codeOwnerAd = adConfig.getOwnerAd();
            String ownerAdDspId;
            if (codeOwnerAd == null || (ownerAdDspId = codeOwnerAd.getCodeId()) == null) {
                ownerAdDspId = "";
            }
            OwnerAdEntity labelOwnerAd = adConfig.getOwnerAd();
            OwnerAdEntity.AdSource labelSource;
            boolean showAdLabel;
            if (labelOwnerAd != null && (labelSource = labelOwnerAd.getAdSource()) != null) {
                showAdLabel = labelSource.isShowAdLabel();
            } else {
                showAdLabel = false;
            }
            SearchSubjectEntity subject = new SearchSubjectEntity(localAdSourceTitle, shownGames, 0, null, adId, ownerAdDspId, showAdLabel, false, false, null, null, false, 0, null, null, null, null, 130956, null);
            adGameItem = new SearchItemData(null, subject, null, adConfig, 0, null, false, "ad_space", false, null, 885, null);
        } else if (!games.isEmpty()) {
            // Picks a random index in [0, size), e.g. 0 to 2 for three games. When there is more
            // than one game and the pick was shown before, it draws once more. The second draw is
            // not checked, so a repeat is still possible.
            Random randomNew = Random.Default;
            GameEntity adGame = ExtensionsKt.getOrNull(games, randomNew.nextInt(games.size()));
            String adGameId;
            if (games.size() > 1) {
                if (adGame != null) {
                    adGameId = adGame.getId();
                } else {
                    adGameId = null;
                }

                // 抽到已展示过的游戏时再抽一次
                if (this.adGameOneIdSet.contains(adGameId)) {
                    adGame = ExtensionsKt.getOrNull(games, randomNew.nextInt(games.size()));
                }
            }

            // Records the picked game, so that later ad spaces in the same search prefer other
            // games.
            if (adGame != null) {
                adGameId = adGame.getId();
                if (adGameId != null) {
                    this.adGameOneIdSet.add(adGameId);
                }
            }

            adGameItem = new SearchItemData(adGame, null, null, adConfig, 0, null, false, "ad_space", false, null, 886, null);
        } else if (showOnFailed && adConfig.getThirdPartyAd() != null) {
            AdConfig.ThirdPartyAd thirdPartyAd = adConfig.getThirdPartyAd();
            adGameItem = new SearchItemData(null, null, thirdPartyAd, adConfig, 0, null, false, "ad_space", false, null, 883, null);
        }
        if (adGameItem != null) {
            this.mutableResult.setValue(new Event<>(TuplesKt.to(placeHolderId, adGameItem)));
        }
    }

    /**
     * Requests a single game for one slot. A non-blank package name narrows the request to that
     * package, while a null or blank one sends an empty filter. The search key goes along as ""
     * when null. The first returned game is posted, and an empty result leaves the placeholder
     * untouched.
     */
    public final void loadDspGames(String placeHolderId, DspGameConfig dspGameConfig, String typeName, String searchKey) {
        String packageName;
        if (dspGameConfig != null) {
            packageName = dspGameConfig.getPackageNameValue();
        } else {
            packageName = null;
        }

        String codeId;
        if (dspGameConfig == null || (codeId = dspGameConfig.getCodeIdOrEmpty()) == null) {
            codeId = "";
        }

        boolean noPackageName;
        if (packageName != null && !StringsKt.isBlank(packageName)) {
            noPackageName = false;
        } else {
            noPackageName = true;
        }

        List packageNames = noPackageName ? CollectionsKt.emptyList() : CollectionsKt.listOf(packageName);
        Disposable disposable = this.dspGameRepository.loadGames(codeId, 1, "", packageNames, searchKey == null ? "" : searchKey, ExposureBundle.Companion.create$default(ExposureBundle.Companion, false, buildExposureSources(typeName, searchKey, null), null, 4, null)).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<List<GameEntity>>() {
            @Override
            public void onSuccess(List<GameEntity> gameEntities) {
                GameEntity game = CollectionsKt.firstOrNull(gameEntities);
                if (game != null) {
                    SearchItemData itemData = new SearchItemData(game, null, null, null, 0, null, false, "", false, null, 894, null);
                    mutableResult.setValue(new Event<>(TuplesKt.to(placeHolderId, itemData)));
                }

            }
        });
        this.disposables.add(disposable);
    }

    /**
     * Asks the ad space API for its games, one page sized by the number of configured game ids, or
     * 20 when there are none. For example, five ids give the page value "1,5". The games are
     * stamped by applyOwnerAdInfo, filtered by region setting, and passed to postAdResult.
     */
    public final void loadOwnerAdData(AdConfig adConfig, String placeHolderId) {
        if (adConfig == null) {
            return;
        }
        OwnerAdEntity ownerAd = adConfig.getOwnerAd();
        OwnerAdEntity.AdSource adSource;
        List<String> gameIds;
        int pageSize;
        if (ownerAd != null && (adSource = ownerAd.getAdSource()) != null && (gameIds = adSource.getGameIds()) != null) {
            pageSize = gameIds.size();
        } else {
            pageSize = 20;
        }

        ownerAd = adConfig.getOwnerAd();
        String codeId;
        if (ownerAd != null) {
            codeId = ownerAd.getCodeId();
        } else {
            codeId = null;
        }

        Map<String, Object> fields = MapsKt.mutableMapOf(TuplesKt.to("page", "1," + pageSize), TuplesKt.to("code_id", codeId));
        Disposable disposable = this.newApi.getAdSpaceGames(adConfig.getId(), fields).map(games -> applyOwnerAdInfo(adConfig, games)).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<List<GameEntity>>() {
            @Override
            public void onSuccess(List<GameEntity> data) {
                ArrayList<GameEntity> filterGames = RegionSettingHelper.filterGameEntities(data);
                postAdResult(adConfig, filterGames, placeHolderId);
            }

            @Override
            public void onFailure(Exception exception) throws IOException {
                // An empty list is posted on failure, so postAdResult can still fall back to a
                // third-party ad.
                super.onFailure(exception);
                postAdResult(adConfig, CollectionsKt.emptyList(), placeHolderId);
            }
        });
        this.disposables.add(disposable);
    }

    /**
     * Stamps every game in place with the ad-label flag, the ad space id and the code id, using ""
     * when the code id is missing. It returns the same list it received.
     */
    private List<GameEntity> applyOwnerAdInfo(AdConfig adConfig, List<GameEntity> data) {
        for (GameEntity game : data) {
            OwnerAdEntity ownerAd = adConfig.getOwnerAd();
            OwnerAdEntity.AdSource adSource;
            boolean showAdLabel;
            if (ownerAd != null && (adSource = ownerAd.getAdSource()) != null) {
                showAdLabel = adSource.isShowAdLabel();
            } else {
                showAdLabel = false;
            }

            game.setAdData(showAdLabel);
            game.setAdSpaceId(adConfig.getId());
            ownerAd = adConfig.getOwnerAd();
            String codeId;
            if (ownerAd == null || (codeId = ownerAd.getCodeId()) == null) {
                codeId = "";
            }

            game.setAdCode(codeId);
        }

        return data;
    }

    /**
     * A CPM subject takes its games from the CPM data source. Any other subject asks the DSP
     * repository, passing the package names of its current games and skipping null ones. On
     * success the subject object itself is updated and posted as a row of the subject's own type.
     */
    public final void loadSubjectGames(SearchSubjectEntity subject, String placeHolderId, String typeName, String searchKey) {
        Single<List<GameEntity>> observable;
        if (subject.isWechatGameCpm()) {
            observable = this.wGameSubjectCpmDataSource.getGames(subject.getSize());
        } else {
            ArrayList<String> packageNames = new ArrayList<>();

            for (GameEntity game : subject.getGames()) {
                String packageName = game.getPackageName();
                if (packageName != null) {
                    packageNames.add(packageName);
                }
            }

            observable = DspGameRepository.loadGames$default(this.dspGameRepository, subject.getDspCodeId(), subject.getSize(), "", packageNames, null, ExposureBundle.Companion.create$default(ExposureBundle.Companion, false, this.buildExposureSources(typeName, searchKey, subject), null, 4, null), 16, null);
        }

        Disposable disposable = observable.compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<List<GameEntity>>() {
            @Override
            public void onSuccess(List<GameEntity> games) {
                subject.setGames(games);
                mutableResult.setValue(new Event<>(TuplesKt.to(placeHolderId, new SearchItemData(null, subject, null, null, 0, null, false, subject.getType(), false, null, 893, null))));
            }
        });
        this.disposables.add(disposable);
    }

    /**
     * The random UUID keeps ids unique across pages and searches even though positions repeat,
     * e.g. "<uuid>-2" for the entry at position 2.
     */
    private static String createPlaceHolderId(int position) {
        return UUID.randomUUID() + "-" + position;
    }
}
