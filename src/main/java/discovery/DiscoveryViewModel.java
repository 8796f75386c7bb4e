/*
 * Drives the paged discovery feed: it loads card label definitions, pages games, drops games
 * already launchable on the device, and places label cards among the rest. loadCardLabels runs on
 * construction and on each refresh, and its success stores the labels, resets paging and starts a
 * fetch. Each page's response passes through DiscoveryPageLoader, which on page 1 saves tags and
 * links and calls groupCardLabels. initPaging feeds every listData value into buildDiscoveryItems,
 * which also records each game's position in tagIndexes, and submitFeedback posts game feedback
 * separately.
 */
package discovery;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.download4.DownloadManager;
import app.paging.BasePagedViewModel;
import app.paging.LoadState;
import app.paging.LoadType;
import app.tracking.ExtensionsKt;
import app.utils.SharedPrefsHelper;

import apiservice.ApiService2;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.discovery.DiscoveryItemData;
import com.gh.gamecenter.entity.DiscoveryGameCardLabel;
import com.gh.gamecenter.entity.InterestedGameEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.analytics.PackageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

@SourceDebugExtension("SMAP\nDiscoveryViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DiscoveryViewModel.kt\ncom/gh/gamecenter/discovery/DiscoveryViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,222:1\n1864#2,3:223\n1855#2,2:226\n1855#2:228\n1855#2,2:229\n1856#2:231\n*S KotlinDebug\n*F\n+ 1 DiscoveryViewModel.kt\ncom/gh/gamecenter/discovery/DiscoveryViewModel\n*L\n64#1:223,3\n135#1:226,2\n143#1:228\n145#1:229,2\n143#1:231\n*E\n")
public final class DiscoveryViewModel extends BasePagedViewModel<GameEntity, DiscoveryItemData> {
    public final ApiService2 api;
    /**
     * Labels grouped by card name in first-seen order; rebuilt by groupCardLabels and looked up by
     * fixed card names in buildDiscoveryItems.
     */
    @NotNull
    public LinkedHashMap<String, ArrayList<DiscoveryGameCardLabel>> cardLabelGroups;
    /**
     * Game tag links from page 1's response; they fill untyped labels once the user tags run out.
     */
    @Nullable
    public ArrayList<LinkEntity> linkEntities;
    /**
     * Maps the game's joined package names plus its recorded position to that position; filled by
     * recordPosition and exposed by getTagIndexes.
     */
    @NotNull
    public final HashMap<String, Integer> tagIndexes;
    /**
     * User tags from page 1's response, which groupCardLabels hands out to untyped labels first.
     */
    @Nullable
    public ArrayList<InterestedGameEntity.TypeTag.Tag> tags;
    /**
     * Raw labels from getExploreCards; null until that request succeeds.
     */
    @Nullable
    public ArrayList<DiscoveryGameCardLabel> gameCardLabels;

    public DiscoveryViewModel(@NotNull Application application) {
        super(application);
        this.tagIndexes = new HashMap<>();
        this.api = RetrofitManager.getInstance().getApi();
        this.cardLabelGroups = new LinkedHashMap<>();
        // No games are requested here, because the first fetch starts only from this request's
        // success handler.
        loadCardLabels();
    }

    @Override
    public void initPaging() {
        final MediatorLiveData<List<DiscoveryItemData>> idList = this.idList;
        final MutableLiveData<List<GameEntity>> listData = this.listData;
        // buildDiscoveryItems posts to idList itself, so the source lambda sets nothing directly.
        idList.addSource(listData, list -> buildDiscoveryItems(list));
    }

    /**
     * Example: a game whose APKs have package names a and b, at position 7, stores key "ab7"
     * mapped to 7; a game with no APKs uses just the position as its key. It also attaches the
     * current download entries that match the game's name.
     */
    public final void recordPosition(int position, GameEntity game) {
        Iterator apkIterator = game.getApk().iterator();
        String key = "";
        while (apkIterator.hasNext()) {
            key = key + ((ApkEntity) apkIterator.next()).getPackageNameText();
        }
        this.tagIndexes.put(key + position, Integer.valueOf(position));
        game.setEntryMap(DownloadManager.getManager().getDownloadsByName(game.getName()));
    }

    @SuppressLint({"CheckResult"})
    public final void submitFeedback(@NotNull String gameId, @NotNull String reason, @NotNull String type, @NotNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Reason and type go in a JSON body, and FeedbackCallback receives the result on the main
        // thread.
        Map params = MapsKt.mutableMapOf(TuplesKt.to("reason", reason), TuplesKt.to("type", type));
        this.api.clickGameFeedback(gameId, ExtensionsKt.toJsonBody(params)).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new DiscoveryViewModel$FeedbackCallback(callback));
    }

    public final void loadCardLabels() {
        this.api.getExploreCards().compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ArrayList<DiscoveryGameCardLabel>>() {
            @Override
            public void onResponse(@Nullable ArrayList<DiscoveryGameCardLabel> arrayList) {
                super.onResponse(arrayList);
                DiscoveryViewModel.this.gameCardLabels = arrayList;
                // Paging restarts so that page 1 comes back and its tags are regrouped against the
                // new labels.
                DiscoveryViewModel.this.resetPaging();
                DiscoveryViewModel.this.fetchData();
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                // Only the load state changes on this path; no game fetch starts until a later
                // refresh loads the labels again.
                DiscoveryViewModel.this.loadState.setValue(LoadState.INIT_FAILED);
            }
        });
    }

    @NotNull
    public final HashMap<String, Integer> getTagIndexes() {
        return this.tagIndexes;
    }

    /**
     * Rebuilds cardLabelGroups from gameCardLabels, then walks every group in insertion order and
     * fills each label whose type is empty. Example: with two user tags, one link, and three
     * untyped labels, the first two get tags and the third gets linkEntities[0]. Labels that
     * already have a type are left unchanged and use up nothing.
     */
    public final void groupCardLabels() {
        this.cardLabelGroups.clear();
        ArrayList<DiscoveryGameCardLabel> arrayList = this.gameCardLabels;
        if (arrayList != null) {
            for (DiscoveryGameCardLabel gameCardLabel : arrayList) {
                // Labels that share a card name collect in one list in arrival order.
                if (this.cardLabelGroups.containsKey(gameCardLabel.getCard())) {
                    ArrayList<DiscoveryGameCardLabel> arrayList2 = this.cardLabelGroups.get(gameCardLabel.getCard());
                    if (arrayList2 != null) {
                        arrayList2.add(gameCardLabel);
                    }
                } else {
                    this.cardLabelGroups.put(gameCardLabel.getCard(), CollectionsKt.arrayListOf(new DiscoveryGameCardLabel[]{gameCardLabel}));
                }
            }
        }
        // Both counters carry across all groups, so no tag or link is given to two labels.
        int tagIndex = 0;
        int linkIndex = 0;
        Iterable<String> keys = this.cardLabelGroups.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
        for (String key : keys) {
            ArrayList<DiscoveryGameCardLabel> group = this.cardLabelGroups.get(key);
            if (group != null) {
                Iterator<DiscoveryGameCardLabel> it = group.iterator();
                while (it.hasNext()) {
                    LinkEntity cardLabel = it.next();
                    // Labels without a type take the user's tags first, then the game tag links
                    ArrayList<InterestedGameEntity.TypeTag.Tag> tagList = this.tags;
                    // When tags is null or used up, control falls through to the link branch
                    // below.
                    if (tagList != null && !tagList.isEmpty() && tagList.size() > tagIndex) {
                        CharSequence type = cardLabel.getType();
                        if (type == null || type.length() == 0) {
                            InterestedGameEntity.TypeTag.Tag item = tagList.get(tagIndex);
                            cardLabel.setLink(item.getId());
                            cardLabel.setType("tag");
                            cardLabel.setLinkText(item.getName());
                            cardLabel.setTitle(item.getName());
                            tagIndex++;
                            continue;
                        }
                    }
                    ArrayList<LinkEntity> linkList = this.linkEntities;
                    // Once the links are also used up, any further untyped labels stay empty.
                    if (linkList != null && !linkList.isEmpty() && linkList.size() > linkIndex) {
                        CharSequence type2 = cardLabel.getType();
                        if (type2 == null || type2.length() == 0) {
                            LinkEntity linkEntity = linkList.get(linkIndex);
                            cardLabel.setLink(linkEntity.getLink());
                            cardLabel.setType(linkEntity.getType());
                            cardLabel.setLinkText(linkEntity.getLinkText());
                            cardLabel.setTitle(linkEntity.getLinkText());
                            linkIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * First removes from list, in place, each game whose first APK's package has a launch intent
     * on this device. It then emits one item per game and inserts a card item after the games at
     * zero-based indexes 5, 11, 17 and 23.
     */
    public final void buildDiscoveryItems(List<GameEntity> list) {
        ArrayList<DiscoveryItemData> discoveryItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GameEntity item = list.get(i);
            if (!item.getApk().isEmpty()) {
                Application application = HaloApp.getInstance().asApplication();
                String packageName = ((ApkEntity) item.getApk().get(0)).getPackageNameText();
                if (PackageUtils.hasLaunchIntent(application, packageName)) {
                    list.remove(i);
                    // Stepping back makes the loop check the element that shifted into slot i
                    // after the removal.
                    i--;
                }
            }
        }
        int cardCount = 0;
        int index = 0;
        for (GameEntity item2 : list) {
            int nextIndex = index + 1;
            // index only counts up from zero, so this check fires only after integer overflow.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            discoveryItems.add(new DiscoveryItemData(item2, null, null, null, 14, null));
            // A short list gets only the cards its length reaches; for example, 13 games reach
            // indexes 5 and 11 and get the first two cards.
            switch (index) {
                case 5:
                    ArrayList<DiscoveryGameCardLabel> arrayList = this.cardLabelGroups.get("卡片一");
                    discoveryItems.add(new DiscoveryItemData(null, arrayList, null, 1, 5, null));
                    cardCount++;
                    break;
                case 11:
                    ArrayList<DiscoveryGameCardLabel> arrayList2 = this.cardLabelGroups.get("卡片二");
                    DiscoveryGameCardLabel label;
                    if (arrayList2 != null) {
                        Intrinsics.checkNotNull(arrayList2);
                        // This card shows only the first label of its group, or null when the
                        // group is missing or empty.
                        label = CollectionsKt.firstOrNull(arrayList2);
                    } else {
                        label = null;
                    }
                    discoveryItems.add(new DiscoveryItemData(null, null, label, 2, 3, null));
                    cardCount++;
                    break;
                case 17:
                    ArrayList<DiscoveryGameCardLabel> arrayList3 = this.cardLabelGroups.get("卡片三");
                    discoveryItems.add(new DiscoveryItemData(null, arrayList3, null, 3, 5, null));
                    cardCount++;
                    break;
                case 23:
                    ArrayList<DiscoveryGameCardLabel> arrayList4 = this.cardLabelGroups.get("卡片四");
                    discoveryItems.add(new DiscoveryItemData(null, arrayList4, null, 4, 5, null));
                    cardCount++;
                    break;
                default:
                    break;
            }
            // Position is index plus the cards inserted so far, including a card added right after
            // this game; for example, index 6 records 7.
            recordPosition(index + cardCount, item2);
            index = nextIndex;
        }
        // postValue hands the list to the main thread instead of setting it at once, so this can
        // run off the main thread.
        this.idList.postValue(discoveryItems);
    }

    @Override
    public void loadData(@Nullable LoadType loadType) {
        // A refresh reloads the labels first, and their success handler resets paging and fetches,
        // so games are not requested directly here.
        if (loadType == LoadType.REFRESH) {
            loadCardLabels();
        } else {
            super.loadData(loadType);
        }
    }

    @Override
    @Nullable
    public Observable<List<GameEntity>> fetchObservable(int page) {
        // While the force-refresh flag is set, each page request sends refresh=true;
        // DiscoveryPageLoader clears the flag once a page arrives.
        Map map = SharedPrefsHelper.getBoolean2("discover_force_refresh") ? MapsKt.mapOf(TuplesKt.to("refresh", "true")) : MapsKt.emptyMap();
        Observable discoveryCards = this.api.getDiscoveryGames(page, map);
        final Function1 discoveryPageLoader = new DiscoveryViewModel$DiscoveryPageLoader(page, this);
        // Each response is reduced to its game list, and DiscoveryPageLoader applies its page-1
        // changes to this view model along the way.
        return discoveryCards.map(o -> (List) discoveryPageLoader.invoke(o));
    }
}
