/*
 * Holds the state of the default search screen: the search history titles observed from the
 * history store, and the hot rank lists with their games. loadHotRank counts the rank contents
 * that need a game and gathers their link ids, then asks the game repository for games. When the
 * request succeeds, bindRankData attaches a game to each content, builds an exposure event for
 * each attached game and posts to resultLiveData. The screen reads that signal. The loaded and
 * refreshing flags are kept here for the screen, and all subscriptions are gathered in one
 * CompositeDisposable that is disposed in onCleared.
 */
package search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import app.assist.SearchHistoryStore;
import app.dsp.DspGameRepository;
import app.event.Event;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import brataza.ExposureBundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class SearchDefaultViewModel extends ViewModel {
    /**
     * Loading and refresh flags kept for the screen; they change only through their setters, and
     * nothing in this class branches on them.
     */
    public boolean refreshing;
    public boolean hotLoaded;
    public boolean rankLoaded;
    public boolean historyLoaded;
    @NonNull
    public final SearchHistoryStore dao;
    @NonNull
    public final DspGameRepository dspGameRepository;
    @NonNull
    public final LiveData<List<String>> rankTitles;
    @NonNull
    public final CompositeDisposable compositeDisposable;
    @NonNull
    public final MutableLiveData<Event<Unit>> resultLiveData;
    /**
     * The same object as resultLiveData, exposed as LiveData so observers cannot post to it.
     */
    @NonNull
    public final LiveData<Event<Unit>> resultLiveDataReadOnly;

    public SearchDefaultViewModel(@NonNull SearchHistoryStore dao, @NonNull DspGameRepository dspGameRepository) {
        super();
        this.dao = dao;
        this.dspGameRepository = dspGameRepository;
        // Identity map of the store's observed list; as with any Transformations.map, the source
        // is only observed while rankTitles has active observers, so getValue may still be null
        // before the screen observes it.
        LiveData data = Transformations.map(dao.observeAll(), list -> list);
        rankTitles = data;
        compositeDisposable = new CompositeDisposable();
        resultLiveData = new MutableLiveData<>();
        resultLiveDataReadOnly = resultLiveData;
    }

    public final void setHotLoaded(boolean hotLoaded) {
        this.hotLoaded = hotLoaded;
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public final void setHistoryLoaded(boolean historyLoaded) {
        this.historyLoaded = historyLoaded;
    }

    /**
     * Adds item to the store unless the current history already holds it; with history ["a", "b"],
     * item "a" adds nothing and "c" is added.
     */
    public final void removeHistoryItem(@NonNull String item) {
        List<String> list = rankTitles.getValue();
        // A null or empty history, such as before the LiveData has a value, goes straight to the
        // store without the duplicate check.
        if ((list != null && !list.isEmpty() ? 0 : 1) != 0) {
            dao.addItem(item);
            return;
        }
        if (!list.contains(item)) {
            dao.addItem(item);
        }
    }

    public final void clearHistory() {
        dao.deleteAll();
    }

    /**
     * Works in two passes over the same contents, first attaching games and then tagging each
     * attached game with its position and building its exposure event, and finally posts to
     * resultLiveData; the rank contents are changed in place.
     */
    public final void bindRankData(List<SettingsEntity.Search.RankList> rankList, List<GameEntity> gameList,
                                   List<GameEntity> dspGameList) {
        // Contents with a link id take the matching game, the others take the loaded games in order
        Iterator<SettingsEntity.Search.RankList> iterator = rankList.iterator();
        // Shared by every rank list, so unlinked contents use gameList in one running order: with
        // lists [linked x, unlinked] and [unlinked], the linked content gets the dspGameList game
        // with id x and the two unlinked ones get gameList[0] and gameList[1].
        int gameIndex = 0;
        while (iterator.hasNext()) {
            for (SettingsEntity.Search.RankList.RankContent content : iterator.next().getContent()) {
                // Contents with neither link flag get no game and use no gameList slot.
                if (!content.isLinkEnabled() && !content.isLinkGameEnabled()) {
                    continue;
                }
                CharSequence link = content.getLinkValue().getLink();
                // A non-empty link means a linear search of dspGameList by game id; the first
                // match wins, and no match sets null.
                if ((link != null && link.length() != 0 ? 0 : 1) == 0) {
                    Iterator<GameEntity> dspIterator = dspGameList.iterator();
                    Object found;
                    do {
                        if (!dspIterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = dspIterator.next();
                    } while (!Intrinsics.areEqual(((GameEntity) found).getId(), content.getLinkValue().getLink()));
                    content.setDspGame((GameEntity) found);
                    continue;
                }
                // getOrNull gives null once gameList runs out, so extra unlinked contents end with
                // no game.
                content.setDspGame(CollectionsKt.getOrNull(gameList, gameIndex));
                gameIndex++;
            }
        }
        // The second pass needs zero-based positions, hence the explicit counters; the overflow
        // checks guard those int counters.
        Iterator<SettingsEntity.Search.RankList> rankIterator = rankList.iterator();
        int rankIndex = 0;
        while (rankIterator.hasNext()) {
            SettingsEntity.Search.RankList rankItem = rankIterator.next();
            int nextRankIndex = rankIndex + 1;
            if (rankIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Iterator<SettingsEntity.Search.RankList.RankContent> contentIterator = rankItem.getContent().iterator();
            int contentIndex = 0;
            while (contentIterator.hasNext()) {
                SettingsEntity.Search.RankList.RankContent content = contentIterator.next();
                int nextContentIndex = contentIndex + 1;
                if (contentIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Each source pairs a fixed label with the rank title and content name joined by a
                // dash, so title "Hot" and content "Top" give "Hot-Top".
                List sources = CollectionsKt.listOf(new ExposureSource("\u9996\u9875\u641c\u7d22 -> \u641c\u7d22\u699c\u5355",
                        rankItem.getTitle() + "-" + content.getContentName()));
                // Only contents that got a game in the first pass produce an event.
                if (content.getDspGame() != null) {
                    ExposureEvent.Companion companion = ExposureEvent.Companion;
                    GameEntity entity = content.getDspGame();
                    if (entity != null) {
                        // Outer sequence is the rank list index and sequence is the index within
                        // that list, both from zero: the second content of the first list gets 0
                        // and 1.
                        entity.setOuterSequence(rankIndex);
                        entity.setSequence(contentIndex);
                    } else {
                        entity = null;
                    }
                    ExposureEvent.createEvent(entity, sources, null, app.exposure2.ExposureAction.EXPOSURE).getPayload()
                            .setAdditional(new String[]{"list_name", rankItem.getTitle()});
                }
                contentIndex = nextContentIndex;
            }
            rankIndex = nextRankIndex;
        }
        // postValue allows this to run off the main thread; it fires once per bind, even when no
        // content got a game.
        resultLiveData.postValue(new Event<>(Unit.INSTANCE));
    }

    /**
     * Same LiveData as getHistoryTitles.
     */
    @NonNull
    public final LiveData<List<String>> getRankTitles() {
        return rankTitles;
    }

    /** The search history titles, under the name the subclass screens read. */
    @NonNull
    public final LiveData<List<String>> getHistoryTitles() {
        return rankTitles;
    }

    @NonNull
    public final LiveData<Event<Unit>> getResultLiveData() {
        return resultLiveDataReadOnly;
    }

    public final boolean isRankLoaded() {
        return rankLoaded;
    }

    public final boolean isHotLoaded() {
        return hotLoaded;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final boolean isHistoryLoaded() {
        return historyLoaded;
    }

    /**
     * Starts an asynchronous load of games for the enabled rank contents and binds them when the
     * reply arrives; the method itself returns at once.
     */
    public final void loadHotRank(@NonNull List<SettingsEntity.Search.RankList> rankList) {
        // Flattens the contents of all lists in list order; the capacity hint is the number of
        // lists.
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rankList, 10));
        Iterator<SettingsEntity.Search.RankList> iterator = rankList.iterator();
        while (iterator.hasNext()) {
            collection.add(iterator.next().getContent());
        }
        List contents = CollectionsKt.flatten(collection);
        // Number of contents that need a game
        int gameCount;
        if (contents instanceof Collection && contents.isEmpty()) {
            gameCount = 0;
        } else {
            Iterator contentIterator = contents.iterator();
            gameCount = 0;
            while (contentIterator.hasNext()) {
                SettingsEntity.Search.RankList.RankContent content = (SettingsEntity.Search.RankList.RankContent) contentIterator.next();
                // A content counts when either link flag is set, so flags (true,false),
                // (false,false), (false,true) give 2.
                if ((!content.isLinkEnabled() && !content.isLinkGameEnabled() ? 0 : 1) != 0 && ++gameCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        // Link ids come from every content with a non-null link, whatever its flags, and empty
        // strings are kept.
        ArrayList<String> linkIds = new ArrayList<>();
        Iterator linkIterator = contents.iterator();
        while (linkIterator.hasNext()) {
            String linkId = ((SettingsEntity.Search.RankList.RankContent) linkIterator.next()).getLinkValue().getLink();
            if (linkId != null) {
                linkIds.add(linkId);
            }
        }
        // Two fixed exposure sources make up the bundle passed along with the request.
        List sources = CollectionsKt.listOf(new ExposureSource[]{new ExposureSource("\u9996\u9875\u641c\u7d22", null),
                new ExposureSource("\u70ed\u95e8\u6807\u7b7e", null)});
        ExposureBundle bundle = ExposureBundle.Companion.create$default(ExposureBundle.Companion, true, sources, null, 4, null);
        // Requests gameCount games together with the linked ids; the reply pairs the ordinary
        // games with the games found by id, in that order.
        Disposable disposable = dspGameRepository.loadGamesPaged("3", gameCount, "\u6e38\u620f\u641c\u7d22-\u70ed\u95e8\u699c\u5355", linkIds, bundle)
                .compose(ExtensionsKt.singleToMain())
                .subscribe(new BiResponse<Pair<? extends List<GameEntity>, ? extends List<GameEntity>>>() {
            @Override
            public void onSuccess(@NonNull Pair<? extends List<GameEntity>, ? extends List<GameEntity>> data) {
                List<GameEntity> games = data.component1();
                List<GameEntity> dspGames = data.component2();
                // When both lists come back empty nothing is bound and resultLiveData is not
                // posted.
                if (!games.isEmpty() || !dspGames.isEmpty()) {
                    bindRankData(rankList, games, dspGames);
                }
            }
        });
        // Tracked so that onCleared cancels a pending load and bindRankData does not run for a
        // cleared model.
        compositeDisposable.add(disposable);
    }

    public final void setRankLoaded(boolean rankLoaded) {
        this.rankLoaded = rankLoaded;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
    }

    /**
     * Keeps the store and repository until create builds the view model from them.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        public final SearchHistoryStore dao;
        @NonNull
        public final DspGameRepository dspGameRepository;

        public ViewModelFactory(@NonNull SearchHistoryStore dao, @NonNull DspGameRepository dspGameRepository) {
            super();
            this.dao = dao;
            this.dspGameRepository = dspGameRepository;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Returns a SearchDefaultViewModel whatever modelClass names; the cast is unchecked.
            return (T) new SearchDefaultViewModel(dao, dspGameRepository);
        }
    }
}
