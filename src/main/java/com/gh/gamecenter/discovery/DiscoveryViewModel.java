/*
 * Builds the discovery feed: a paged list of games with up to four label cards placed between
 * them. Loading starts in the constructor with loadCardLabels. Only after the card labels arrive
 * is the pager reset and the first page fetched, and a refresh repeats that same path. Each page
 * request goes through DiscoverPageMapper, which on page 1 stores links and tags and calls
 * groupCardLabels. setupSources forwards every game list that reaches listLiveData2 to
 * buildDiscoveryItems, which drops installed games, interleaves the cards, records item positions
 * in indexMap and posts the result to listLiveData.
 */
package com.gh.gamecenter.discovery;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import com.gh.common.util.PackageUtils;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.DiscoveryGameCardLabel;
import com.gh.gamecenter.entity.InterestedGameEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import download.DownloadManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.HttpException;

import app.paging.LoadState;
import app.paging.LoadType;

import utils.PreferenceHelper;

public final class DiscoveryViewModel extends ListViewModel<GameEntity, DiscoveryItemData> {
    public final ApiService2 api;
    /**
     * Holds the labels returned by getExploreCards. It is null until the first successful response
     * and is replaced on each refresh.
     */
    public ArrayList<DiscoveryGameCardLabel> cardLabels;
    /**
     * Holds the interest tags from the first page's response. groupCardLabels uses them first to
     * fill labels that have no type.
     */
    public ArrayList<InterestedGameEntity.TypeTag.Tag> tags;

    /**
     * Maps a key made of the game's package names followed by its item position to that position.
     * This class only adds entries and never clears them, so keys from earlier builds stay in the
     * map.
     */
    public final HashMap<String, Integer> indexMap = new HashMap<>();

    /**
     * Holds cardLabels grouped by card name. The LinkedHashMap keeps names in the order they first
     * appear, which is the order groupCardLabels fills them in.
     */
    public LinkedHashMap<String, ArrayList<DiscoveryGameCardLabel>> labelsByCard = new LinkedHashMap();
    /**
     * Holds the links from the first page's response. They are the second source for untyped
     * labels once the tags run out.
     */
    public ArrayList<LinkEntity> links;

    // Forwards each game list from the source LiveData into the discovery items
    public final class GameListConsumer extends Lambda implements Function1 {
        public GameListConsumer() {
            super(1);
        }

        @Override
        public Object invoke(Object list) {
            // The untyped invoke casts its argument to a game list and returns Unit, because
            // Function1 must return a result.
            invoke((List<GameEntity>) list);
            return Unit.INSTANCE;
        }

        public final void invoke(List<GameEntity> gameList) {
            DiscoveryViewModel.submitGames(DiscoveryViewModel.this, gameList);
        }
    }

    public DiscoveryViewModel(Application application) {
        super(application);
        this.api = RetrofitManager.getInstance().getApi();
        // Card labels are requested as soon as the model is created, and that response triggers
        // the first page load.
        loadCardLabels();
    }

    /**
     * This method mutates games: installed games are removed from the list passed in, so the
     * caller's list loses them too.
     */
    public final void buildDiscoveryItems(List<GameEntity> games) {
        int index;
        int position = 0;
        ArrayList<DiscoveryItemData> items = new ArrayList<>();
        int insertedCards = 0;
        // Games that are already installed are left out
        for (index = 0; index < games.size(); index++) {
            GameEntity gameEntity = games.get(index);
            // Only the first APK's package name is checked, and games with no APKs are always
            // kept.
            if (!gameEntity.getApks().isEmpty() && PackageUtils.isInstalled(HaloApp.getInstance().getApplication(), gameEntity.getApks().get(0).getPackageName())) {
                games.remove(index);
                // Stepping back re-checks the element that slid into the removed slot, so two
                // installed games in a row are both removed.
                index--;
            }
        }
        // Example: 13 remaining games give 15 items: 6 games, card 1, 6 games, card 2, then the
        // last game. With fewer than 6 games no card is added, and games after the 24th follow one
        // another with no more cards.
        for (Object next : games) {
            int nextPosition = position + 1;
            // position only goes negative after an int overflow, and then this call throws before
            // the item is added.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GameEntity game = (GameEntity) next;
            items.add(new DiscoveryItemData(game, null, null, null, 14, null));
            // The index adds the cards inserted so far, before any card that follows this game. For
            // example, the game at position 6 follows one card and is recorded as item 7.
            cacheIndex(position + insertedCards, game);
            // A card follows the 6th, 12th, 18th and 24th game
            switch (position) {
                // Card 1 gets the whole label list stored under this key, which is null if no
                // label carried that card name.
                case 5:
                    ArrayList cardOneLabels = this.labelsByCard.get("\u5361\u7247\u4e00");
                    items.add(new DiscoveryItemData(null, cardOneLabels, null, 1, 5, null));
                    insertedCards++;
                    break;
                case 11:
                    ArrayList cardTwoLabels = this.labelsByCard.get("\u5361\u7247\u4e8c");
                    // Card 2 gets only the first label of its list rather than the whole list. It
                    // gets null if the list is missing or empty.
                    items.add(new DiscoveryItemData(null, null, cardTwoLabels != null ? (DiscoveryGameCardLabel) CollectionsKt.firstOrNull(cardTwoLabels) : null, 2, 3, null));
                    insertedCards++;
                    break;
                case 17:
                    items.add(new DiscoveryItemData(null, this.labelsByCard.get("\u5361\u7247\u4e09"), null, 3, 5, null));
                    insertedCards++;
                    break;
                case 23:
                    items.add(new DiscoveryItemData(null, this.labelsByCard.get("\u5361\u7247\u56db"), null, 4, 5, null));
                    insertedCards++;
                    break;
            }
            position = nextPosition;
        }
        // postValue allows this method to run off the main thread. Observers receive the new list
        // later on the main thread, and it replaces the whole previous list.
        this.listLiveData.postValue(items);
    }

    /**
     * Adapter that calls a Kotlin Function1 from the Java lambda in setupSources.
     */
    public static final void invokeConsumer(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Key example: a game with APKs a.b and c.d placed at item 7 is stored under a.bc.d7 with
     * value 7. The method also refreshes the game's download status from DownloadManager by game
     * ID, so each built item shows the current state.
     */
    public final void cacheIndex(int index, GameEntity gameEntity) {
        String packageNames = "";
        for (ApkEntity apkEntity : gameEntity.getApks()) {
            packageNames = packageNames + apkEntity.getPackageName();
        }
        this.indexMap.put(packageNames + index, Integer.valueOf(index));
        gameEntity.setDownloadStatus(DownloadManager.getInstance().getDownloadStatus(gameEntity.getGameId()));
    }

    /**
     * Must run after cardLabels, tags and links are set. It runs from DiscoverPageMapper on page
     * 1, which is fetched only after loadCardLabels has stored cardLabels.
     */
    public final void groupCardLabels() {
        ArrayList newLabels;
        // The map is cleared first so that repeated calls regroup from scratch instead of
        // appending the same labels again.
        this.labelsByCard.clear();
        if (this.cardLabels != null) {
            for (DiscoveryGameCardLabel label : this.cardLabels) {
                // The first label with a new card name starts that card's list. Later labels with
                // the same name are appended in their original order.
                if (this.labelsByCard.containsKey(label.getCardName())) {
                    ArrayList sameCardLabels = this.labelsByCard.get(label.getCardName());
                    if (sameCardLabels != null) {
                        sameCardLabels.add(label);
                    }
                } else {
                    LinkedHashMap<String, ArrayList<DiscoveryGameCardLabel>> linkedHashMap = this.labelsByCard;
                    newLabels = CollectionsKt.arrayListOf(label);
                    linkedHashMap.put(label.getCardName(), newLabels);
                }
            }
        }
        // Labels without a type are filled first from the interest tags, then from the links
        Iterator cardNames = this.labelsByCard.keySet().iterator();
        // Both counters run across all cards, so each tag and each link goes to at most one label,
        // in card order. Example: with tags A and B, one link L and three untyped labels, the
        // labels get A, B, then L, and a fourth untyped label stays unchanged. Labels that already
        // have a type are skipped and use nothing up.
        int linkIndex = 0;
        int tagIndex = 0;
        while (cardNames.hasNext()) {
            ArrayList<DiscoveryGameCardLabel> cardLabelList = this.labelsByCard.get((String) cardNames.next());
            if (cardLabelList != null) {
                for (DiscoveryGameCardLabel cardLabel : cardLabelList) {
                    ArrayList<InterestedGameEntity.TypeTag.Tag> currentTags = this.tags;
                    if (!(currentTags == null || currentTags.isEmpty())) {
                        if (this.tags.size() > tagIndex) {
                            CharSequence type = cardLabel.getType();
                            if (type == null || type.length() == 0) {
                                InterestedGameEntity.TypeTag.Tag tag = this.tags.get(tagIndex);
                                cardLabel.setTagId(tag.getId());
                                // Labels filled from a tag get the fixed type "tag", while labels
                                // filled from a link take the link's own type.
                                cardLabel.setTagType("tag");
                                cardLabel.setTagName(tag.getName());
                                cardLabel.setTagLabel(tag.getName());
                                tagIndex++;
                                // continue skips the link branch, so a link never overwrites a
                                // label that was just filled from a tag.
                                continue;
                            }
                        }
                    }
                    ArrayList<LinkEntity> currentLinks = this.links;
                    if (!(currentLinks == null || currentLinks.isEmpty())) {
                        if (this.links.size() > linkIndex) {
                            CharSequence type = cardLabel.getType();
                            if (type == null || type.length() == 0) {
                                LinkEntity linkEntity = this.links.get(linkIndex);
                                cardLabel.setTagId(linkEntity.getId());
                                cardLabel.setTagType(linkEntity.getType());
                                cardLabel.setTagName(linkEntity.getName());
                                cardLabel.setTagLabel(linkEntity.getName());
                                linkIndex++;
                            }
                        }
                    }
                }
            }
        }
    }

    public final void loadCardLabels() {
        // On success the labels are stored first and then the pager restarts from page 1, so page
        // data always follows the current labels. When onFailure is called, the load state becomes
        // INIT_FAILED and no page is fetched.
        this.api.getExploreCards().compose(ExtensionsKt.ioToMainObservableTransformer()).subscribe(new Response<ArrayList<DiscoveryGameCardLabel>>() {
            @Override
            public void onResponse(ArrayList<DiscoveryGameCardLabel> labels) {
                super.onResponse(labels);
                DiscoveryViewModel.setCardLabels(DiscoveryViewModel.this, labels);
                DiscoveryViewModel.resetPagerOf(DiscoveryViewModel.this);
                DiscoveryViewModel.fetchFirstPageOf(DiscoveryViewModel.this);
            }

            @Override
            public void onFailure(HttpException exception) {
                super.onFailure(exception);
                DiscoveryViewModel.loadStateLiveDataOf(DiscoveryViewModel.this).setValue(LoadState.INIT_FAILED);
            }
        });
    }

    /**
     * Adapter that runs the page mapper inside the map operator and casts its result to a game
     * list.
     */
    public static final List<GameEntity> invokeMapper(Function1 function, Object value) {
        return (List<GameEntity>) function.invoke(value);
    }

    public static final MutableLiveData loadStateLiveDataOf(DiscoveryViewModel model) {
        return model.loadStateLiveData;
    }

    /**
     * Called by DiscoverPageMapper after it has stored the links and tags for page 1.
     */
    public static final void refreshCardLabels(DiscoveryViewModel model) {
        model.groupCardLabels();
    }

    public static final void resetPagerOf(DiscoveryViewModel model) {
        model.resetPager();
    }

    public static final void fetchFirstPageOf(DiscoveryViewModel model) {
        model.fetchFirstPage();
    }

    /**
     * Entry point for GameListConsumer, so every forwarded game list is turned into discovery
     * items.
     */
    public static final void submitGames(DiscoveryViewModel model, List<GameEntity> games) {
        model.buildDiscoveryItems(games);
    }

    public static final void setCardLabels(DiscoveryViewModel model, ArrayList<DiscoveryGameCardLabel> cardLabels) {
        model.cardLabels = cardLabels;
    }

    public static final void setLinks(DiscoveryViewModel model, ArrayList<LinkEntity> links) {
        model.links = links;
    }

    public static final void setTags(DiscoveryViewModel model, ArrayList<InterestedGameEntity.TypeTag.Tag> tags) {
        model.tags = tags;
    }

    @SuppressLint("CheckResult")
    public final void reportGame(String gameId, String reason, String type, Function0<Unit> callback) {
        // Sends reason and type as a JSON object body. ReportResponse runs the callback only when
        // the report succeeds, and shows a toast on failure instead.
        Map map = MapsKt.mapOf(TuplesKt.to("reason", reason), TuplesKt.to("type", type));
        this.api.reportGame(gameId, ExtensionsKt.toJsonRequestBodyObject(map)).compose(ExtensionsKt.ioToMainSingleTransformer()).subscribe(new ReportResponse(callback));
    }

    @Override
    public Observable<List<GameEntity>> getBiPageData(int page) {
        Map map;
        // When the force refresh flag is set, the request adds refresh=true. DiscoverPageMapper
        // clears the flag once a response is mapped.
        if (PreferenceHelper.getBoolean("discover_force_refresh")) {
            map = MapsKt.mapOf(TuplesKt.to("refresh", "true"));
        } else {
            map = MapsKt.emptyMap();
        }
        // A new mapper is made for each request and captures the page number, so only the page 1
        // response updates links, tags and card labels.
        Function1 pageMapper = new DiscoverPageMapper(page, this);
        Observable<List<GameEntity>> pageData = this.api.getDiscoverGames(page, map).map(value -> invokeMapper(pageMapper, value));
        return pageData;
    }

    public final HashMap<String, Integer> getIndexMap() {
        // Returns the live map rather than a copy, so callers see later additions.
        return this.indexMap;
    }

    @Override
    public void loadData(LoadType loadType) {
        // A refresh reloads the card labels first. loadCardLabels then resets the pager and
        // fetches page 1 itself, so the base refresh is not called here.
        if (loadType == LoadType.REFRESH) {
            loadCardLabels();
        } else {
            super.loadData(loadType);
        }
    }

    @Override
    public void setupSources() {
        MediatorLiveData<List<DiscoveryItemData>> mediatorLiveData = this.listLiveData;
        MutableLiveData<List<GameEntity>> mutableLiveData = this.listLiveData2;
        GameListConsumer gameListConsumer = new GameListConsumer();
        // Every value set on listLiveData2 is turned into discovery items by buildDiscoveryItems,
        // which posts the result to listLiveData.
        mediatorLiveData.addSource(mutableLiveData, value -> invokeConsumer(gameListConsumer, value));
    }
}
