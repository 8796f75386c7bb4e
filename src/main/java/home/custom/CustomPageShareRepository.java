/*
 * Keeps state that custom page screens share, each held as a mutable LiveData paired with a
 * read-only view. The shared state is plugin games rebuilt from package update events, a discovery
 * card built from two zipped API calls, and hidden notification ids stored as JSON in shared
 * preferences. It also holds recent acceleration records checked against service area configs. One
 * instance is created lazily by DefaultInstanceFactory and reached through Companion.getInstance.
 * The network and database subscriptions are gathered in one CompositeDisposable that clear()
 * disposes. Their errors are dropped, so each LiveData keeps its last value.
 */
package home.custom;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import app.packagefilter.PackageRepository;
import app.tracking.ExtensionsKt;
import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.DiscoveryCardEntity;
import com.gh.gamecenter.entity.DiscoveryGameCardEntity;
import com.gh.gamecenter.entity.DiscoveryGameCardLabel;
import com.gh.gamecenter.entity.InterestedGameEntity;
import com.gh.gamecenter.feature.entity.AcctRecord;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.accelerator.AccelerationDataBase;
import com.google.gson.Gson;

import gamehelper.GameEntityFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nCustomPageShareRepository.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CustomPageShareRepository.kt\ncom/gh/gamecenter/home/custom/model/CustomPageShareRepository\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,242:1\n819#2:243\n847#2,2:244\n1855#2,2:247\n766#2:249\n857#2,2:250\n1855#2,2:252\n1#3:246\n468#4:254\n*S KotlinDebug\n*F\n+ 1 CustomPageShareRepository.kt\ncom/gh/gamecenter/home/custom/model/CustomPageShareRepository\n*L\n68#1:243\n68#1:244,2\n97#1:247,2\n119#1:249\n119#1:250,2\n122#1:252,2\n176#1:254\n*E\n")
public final class CustomPageShareRepository {
    /**
     * Body key for the package name list; the service area request in loadAcctRecords writes the
     * same string as a literal.
     */
    @NotNull
    public static final String PACKAGES_KEY = "packages";
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Kotlin lazy in its default mode builds the repository once, on first access and under a
     * lock, through DefaultInstanceFactory.
     */
    @NotNull
    public static final Lazy<CustomPageShareRepository> instance = LazyKt.lazy(DefaultInstanceFactory.INSTANCE);
    /**
     * Serves the discovery games and explore cards requests.
     */
    @NotNull
    public final ApiService2 api;
    @NotNull
    public final MutableLiveData<List<AcctRecord>> acctRecords;
    @NotNull
    public final LiveData<List<AcctRecord>> acctRecordsLive;
    /**
     * Holds the discovery card and account record subscriptions until clear() disposes them.
     */
    @NotNull
    public final io.reactivex.disposables.CompositeDisposable disposables;
    @NotNull
    public final MutableLiveData<DiscoveryCardEntity> discoveryCard;
    @NotNull
    public final LiveData<DiscoveryCardEntity> discoveryCardLive;
    /**
     * Maps a notification id to the item ids hidden under it; it has no value until
     * loadHiddenNotifications or hideNotification sets one.
     */
    @NotNull
    public final MutableLiveData<HashMap<String, Set<String>>> hiddenNotifications;
    @NotNull
    public final LiveData<HashMap<String, Set<String>>> hiddenNotificationsLive;
    /**
     * Fed by the package update source added in the constructor and trimmed by removePluginGame.
     */
    @NotNull
    public final MediatorLiveData<List<GameEntity>> pluginGames;
    @NotNull
    public final LiveData<List<GameEntity>> pluginGamesLive;
    /**
     * Serves the service area config request in loadAcctRecords.
     */
    @NotNull
    public final ApiService2 newApi;

    /**
     * Only the plugin game source is wired here; the other LiveData start without a value until
     * their load method runs.
     */
    public CustomPageShareRepository(ApiService2 api, ApiService2 newApi) {
        this.api = api;
        this.newApi = newApi;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        MediatorLiveData plugins = new MediatorLiveData<>();
        MutableLiveData pluginGameLive = PackageRepository.INSTANCE.getGameUpdateLiveData();
        Function1 observer = new PluginGamesObserver(plugins);
        // MediatorLiveData observes this source only while it has active observers itself, so the
        // plugin list is built and refreshed only then. Each update replaces the whole list
        // through PluginGamesObserver.
        plugins.addSource(pluginGameLive, o -> onPluginGamesUpdate(observer, o));
        this.pluginGames = plugins;
        // Each read-only field is the same object as its mutable one, typed as LiveData so callers
        // can only observe it.
        this.pluginGamesLive = pluginGames;
        this.discoveryCard = new MutableLiveData<>();
        this.discoveryCardLive = discoveryCard;
        this.hiddenNotifications = new MutableLiveData<>();
        this.hiddenNotificationsLive = hiddenNotifications;
        this.acctRecords = new MutableLiveData<>();
        this.acctRecordsLive = acctRecords;
    }

    /**
     * Bridges a Java lambda to the Kotlin function object. combineCard, the discovery card and
     * account record callbacks, and loadServiceAreas follow the same pattern.
     */
    public static final void onPluginGamesUpdate(Function1 function, Object value) {
        function.invoke(value);
    }

    public final void loadHiddenNotifications() {
        String json = SharedPrefsHelper.getString2("sp_hidden_notifications");
        // postValue lets this run off the main thread; the map reaches observers later, on the
        // main thread. A blank stored string yields an empty map.
        if (!kotlin.text.StringsKt.isBlank(json)) {
            // The TypeToken subclass carries the full generic type, so Gson builds string sets for
            // the values rather than raw collections.
            java.lang.reflect.Type objectType = new com.google.gson.reflect.TypeToken<HashMap<String, Set<String>>>() {
            }.getType();
            Object object = new Gson().fromJson(json, objectType);
            HashMap<String, Set<String>> hidden = (HashMap) object;
            hiddenNotifications.postValue(hidden);
        } else {
            hiddenNotifications.postValue(new HashMap<>());
        }
    }

    public static final DiscoveryCardEntity combineCard(Function2 function, Object card, Object labels) {
        return (DiscoveryCardEntity) function.invoke(card, labels);
    }

    /**
     * GameEntityFilter.filterApks runs on every game first, so the removal reads the games as that
     * filter leaves them. The games are copied into a new list before removal, so the card's own
     * list still holds installed games. Games that InstalledGameFilter accepts are dropped, and at
     * most 18 remain: 25 games with 4 installed give 21, cut to the first 18.
     */
    public final List<GameEntity> topGames(DiscoveryGameCardEntity card) {
        List topGames = new ArrayList<>();
        Iterable games = card.getGames();
        for (Object element : games) {
            GameEntity game = (GameEntity) element;
            GameEntityFilter.filterApks(game);
        }
        topGames.addAll(card.getGames());
        kotlin.collections.CollectionsKt.removeAll(topGames, InstalledGameFilter.INSTANCE);
        return kotlin.collections.CollectionsKt.take(topGames, 18);
    }

    public final List<DiscoveryGameCardLabel> labelsWithTags(DiscoveryGameCardEntity card, List<DiscoveryGameCardLabel> labels) {
        ArrayList<LinkEntity> gameTags = card.getGameTags();
        ArrayList<InterestedGameEntity.TypeTag.Tag> userTags = card.getUserTags();
        // Only the labels of the first card are kept; those without a type get a user tag first, then a game tag link
        ArrayList<DiscoveryGameCardLabel> firstCardLabels = new ArrayList<>();
        // Labels are kept by reference, so the edits below also change the caller's label objects.
        // A null card value fails Intrinsics.areEqual and is skipped.
        for (Object element : labels) {
            DiscoveryGameCardLabel cardLabel = (DiscoveryGameCardLabel) element;
            if (Intrinsics.areEqual(cardLabel.getCard(), "\u5361\u7247\u4e00")) {
                firstCardLabels.add(cardLabel);
            }
        }
        // Two cursors walk the user tags and the game tags separately. A label whose type is null
        // or empty takes the next user tag while any remain, otherwise the next game tag. Labels
        // that already have a type keep it and use up no tag. For example, three untyped labels
        // with one user tag and five game tags get user tag 0, then game tag 0, then game tag 1.
        // Untyped labels left after both lists run out stay untyped.
        int tagIndex = 0;
        int gameLabelIndex = 0;
        Iterator labelIterator = firstCardLabels.iterator();
        while (labelIterator.hasNext()) {
            DiscoveryGameCardLabel label = (DiscoveryGameCardLabel) labelIterator.next();
            if ((tagIndex >= 0) && tagIndex < userTags.size() && (label.getType() == null || label.getType().length() == 0)) {
                InterestedGameEntity.TypeTag.Tag userTag = userTags.get(tagIndex);
                // A user tag link carries the tag id with the fixed type "tag", while a game tag
                // link copies its own type.
                label.setLink(userTag.getId());
                label.setType("tag");
                label.setLinkText(userTag.getName());
                label.setTitle(userTag.getName());
                tagIndex++;
            } else if ((gameLabelIndex >= 0) && gameLabelIndex < gameTags.size() && (label.getType() == null || label.getType().length() == 0)) {
                LinkEntity gameTag = gameTags.get(gameLabelIndex);
                label.setLink(gameTag.getLink());
                label.setType(gameTag.getType());
                label.setLinkText(gameTag.getLinkText());
                label.setTitle(gameTag.getLinkText());
                gameLabelIndex++;
            }
        }
        return firstCardLabels;
    }

    @NotNull
    public final LiveData<DiscoveryCardEntity> getDiscoveryCardLive() {
        return this.discoveryCardLive;
    }

    @NotNull
    public final LiveData<HashMap<String, Set<String>>> getHiddenNotificationsLive() {
        return this.hiddenNotificationsLive;
    }

    @NotNull
    public final LiveData<List<GameEntity>> getPluginGamesLive() {
        return this.pluginGamesLive;
    }

    @NotNull
    public final LiveData<List<AcctRecord>> getAcctRecordsLive() {
        return this.acctRecordsLive;
    }

    public final void loadDiscoveryCard() {
        final Map params;
        // The force refresh flag adds refresh=true to the request. The combiner clears the flag
        // only after both responses arrive, so a failed load refreshes again next time.
        if (SharedPrefsHelper.getBoolean2("discover_force_refresh")) {
            params = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("refresh", "true"));
        } else {
            params = kotlin.collections.MapsKt.emptyMap();
        }
        // Both requests start when the zipped flow is subscribed. zipWith pairs their emissions
        // one to one, and an error in either ends the whole flow.
        io.reactivex.Observable cardFlow = api.getDiscoveryGames(1, params);
        io.reactivex.Observable labelsFlow = api.getExploreCards();
        final class DiscoveryCardCombiner extends Lambda<DiscoveryCardEntity>
                implements Function2<DiscoveryGameCardEntity, ArrayList<DiscoveryGameCardLabel>, DiscoveryCardEntity> {
            @Override
            @NotNull
            public final DiscoveryCardEntity invoke(@NotNull DiscoveryGameCardEntity card, @NotNull ArrayList<DiscoveryGameCardLabel> labels) {
                SharedPrefsHelper.putBoolean2("discover_force_refresh", false);
                // Games pass through topGames and then RegionSettingHelper.filterGameEntities.
                // Labels come from labelsWithTags, which reads the same card's tags.
                return new DiscoveryCardEntity(RegionSettingHelper.filterGameEntities(topGames(card)), labelsWithTags(card, labels));
            }

            public DiscoveryCardCombiner() {
                super(2);
            }
        }
        Function2 combiner = new DiscoveryCardCombiner();
        // LiveData.setValue must run on the main thread, and the flow is composed with
        // toMainThreadFlowable before DiscoveryCardSetter is reached.
        io.reactivex.Observable flow = cardFlow.zipWith(labelsFlow, (o, o1) -> combineCard(combiner, o, o1))
                .compose(ExtensionsKt.toMainThreadFlowable());
        Function1 cardSetter = new DiscoveryCardSetter(discoveryCard);
        io.reactivex.functions.Consumer onNext = o -> onDiscoveryCardLoaded(cardSetter, o);
        Function1 onError = ErrorIgnorer.INSTANCE;
        // ErrorIgnorer drops any error, leaving discoveryCard at its previous value or null.
        io.reactivex.disposables.Disposable subscribe = flow.subscribe(onNext, o -> onDiscoveryCardError(onError, o));
        this.disposables.add(subscribe);
    }

    public static final void onDiscoveryCardLoaded(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final void onDiscoveryCardError(Function1 function, Object value) {
        function.invoke(value);
    }

    public final void loadAcctRecords() {
        // Loads only while acctRecords has no value; once a list has been set, later calls do
        // nothing.
        if (this.acctRecordsLive.getValue() == null) {
            // Every list the database query emits goes through ServiceAreaLoader via flatMap, so
            // each one triggers its own config request.
            io.reactivex.Observable records = AccelerationDataBase.Companion.getInstance().getAccelerationDao().queryRecentRecords();
            @SourceDebugExtension("SMAP\nCustomPageShareRepository.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CustomPageShareRepository.kt\ncom/gh/gamecenter/home/custom/model/CustomPageShareRepository$loadAcctRecordsFlow$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,242:1\n1603#2,9:243\n1855#2:252\n1856#2:254\n1612#2:255\n1#3:253\n*S KotlinDebug\n*F\n+ 1 CustomPageShareRepository.kt\ncom/gh/gamecenter/home/custom/model/CustomPageShareRepository$loadAcctRecordsFlow$1\n*L\n190#1:243,9\n190#1:252\n190#1:254\n190#1:255\n190#1:253\n*E\n")
            final class ServiceAreaLoader extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    return invoke((List) o);
                }

                // Requests the service area configs for the packages of the records
                public final io.reactivex.ObservableSource<? extends List<AcctRecord>> invoke(@NotNull List<AcctRecord> acctRecords) {
                    // Null package names are skipped and duplicates kept: records for packages a,
                    // a and null send {"packages": ["a", "a"]}.
                    Map map = new HashMap<>();
                    Collection collection = new ArrayList<>();
                    Iterator<AcctRecord> iterator = acctRecords.iterator();
                    while (iterator.hasNext()) {
                        String packageName = iterator.next().getGame().getPackageName();
                        if (packageName != null) {
                            collection.add(packageName);
                        }
                    }
                    map.put("packages", collection);
                    io.reactivex.Observable serviceAreas = newApi.getServiceAreaConfigs(ExtensionsKt.toJsonBody(map));
                    Function1 matcher = new AcctRecordZoneMatcher(acctRecords);
                    // A failed config request yields the records unchanged instead of an error, so
                    // they still reach acctRecords with their valid flags untouched.
                    return serviceAreas.map(o1 -> (List) matcher.invoke(o1)).onErrorReturnItem(acctRecords);
                }

                public ServiceAreaLoader() {
                    super(1);
                }
            }
            Function1 loader = new ServiceAreaLoader();
            io.reactivex.Observable flow = records.flatMap(o -> loadServiceAreas(loader, o)).compose(ExtensionsKt.toMainThreadFlowable());
            final class AcctRecordsSetter extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    invoke((List) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<AcctRecord> list) {
                    // Replaces the whole list; observers then see the checked records.
                    acctRecords.setValue(list);
                }

                public AcctRecordsSetter() {
                    super(1);
                }
            }
            Function1 recordsSetter = new AcctRecordsSetter();
            io.reactivex.functions.Consumer onNext = o -> onAcctRecordsLoaded(recordsSetter, o);
            Function1 onError = ThrowableIgnorer.INSTANCE;
            // ThrowableIgnorer drops errors from the query itself, so acctRecords stays without a
            // value and a later call to loadAcctRecords tries again.
            io.reactivex.disposables.Disposable subscribe = flow.subscribe(onNext, o -> onAcctRecordsError(onError, o));
            this.disposables.add(subscribe);
        }
    }

    public static final void onAcctRecordsLoaded(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final void onAcctRecordsError(Function1 function, Object value) {
        function.invoke(value);
    }

    @NotNull
    public final List<AcctRecord> currentAcctRecords() {
        // Returns at once. On the first call the value is null, so a load starts and an empty list
        // comes back; the loaded list arrives later through getAcctRecordsLive.
        List<AcctRecord> records = this.acctRecordsLive.getValue();
        if (records == null) {
            loadAcctRecords();
        }
        return records == null ? kotlin.collections.CollectionsKt.emptyList() : records;
    }

    public static final io.reactivex.ObservableSource loadServiceAreas(Function1 function, Object value) {
        return (io.reactivex.ObservableSource) function.invoke(value);
    }

    public final void removePluginGame(@NotNull String gameId) {
        // Does nothing while no plugin list exists yet.
        List<GameEntity> games = this.pluginGames.getValue();
        if (games == null) {
            return;
        }
        ArrayList list = new ArrayList();
        for (Object element$iv$iv : games) {
            GameEntity it = (GameEntity) element$iv$iv;
            if (!Intrinsics.areEqual(it.getId(), gameId)) {
                list.add(element$iv$iv);
            }
        }
        // A new list is published even when no game has the id, so observers are notified either
        // way. This must run on the main thread because of setValue.
        this.pluginGames.setValue(list);
    }

    @androidx.annotation.MainThread
    public final void hideNotification(@NotNull String id, @NotNull String itemId) {
        // When the stored JSON is not blank it wins over the in-memory map, so a map loaded
        // earlier is replaced by the saved one.
        HashMap hidden = hiddenNotifications.getValue();
        String storedJson = SharedPrefsHelper.getString2("sp_hidden_notifications");
        if (!kotlin.text.StringsKt.isBlank(storedJson)) {
            hidden = new Gson().fromJson(storedJson, new com.google.gson.reflect.TypeToken<HashMap<String, Set<String>>>() {
            }.getType());
        }
        if (hidden == null) {
            hidden = new HashMap<>();
        }
        Set itemIds = (Set) hidden.get(id);
        // Prefs and LiveData change only when the item id is new. With {"x": ["1"]}, hiding ("x",
        // "1") does nothing, while ("x", "2") saves and publishes {"x": ["1", "2"]}.
        boolean changed = true;
        if (itemIds == null) {
            // A new notification id starts a mutable set holding only this item.
            hidden.put(id, kotlin.collections.SetsKt.mutableSetOf(new String[]{itemId}));
        } else {
            changed = itemIds.add(itemId);
        }
        if (changed) {
            SharedPrefsHelper.putString2("sp_hidden_notifications", JsonUtils.toJson(hidden));
            hiddenNotifications.setValue(hidden);
        }
    }

    public final void clear() {
        // CompositeDisposable.clear disposes the current subscriptions but stays usable, so later
        // load calls can add new ones.
        this.disposables.clear();
    }

    /**
     * The marker argument is ignored; DefaultInstanceFactory calls this form with null.
     */
    public CustomPageShareRepository(ApiService2 api, ApiService2 newApi, DefaultConstructorMarker marker) {
        this(api, newApi);
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final CustomPageShareRepository getInstance() {
            // Reading the lazy value creates the repository with its API services on first use;
            // later calls return the same instance.
            return (CustomPageShareRepository) CustomPageShareRepository.instance.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
