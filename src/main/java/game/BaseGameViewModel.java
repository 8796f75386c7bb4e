/*
 * Keeps the state behind a paged game list screen: a list of feed items, LiveData for the items,
 * the load state and one-off events, a map of saved positions, and a lookup from game keys to list
 * rows. Subclasses fill the list through initData and requestData and publish it with updateItems.
 * While building the list they call registerGame or indexGame for each game so that its key maps
 * to its row, and applySubjectPosition to write tracking fields onto a subject's games.
 * setDownloadHelper gives the helper a callback that runs indexGame on the games it reports, so
 * the subclass and that helper share indexByKey.
 */
package game;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.download4.DownloadManager;
import app.feed.SubjectFeedData;
import app.paging.LoadState;

import home.testv2.GameListContract;

import position.PositionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Abstract base class; the recommend entity it holds decides isGameLibrary and supplies the
 * container id that applySubjectPosition writes.
 */
@SourceDebugExtension("SMAP\nBaseGameViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BaseGameViewModel.kt\ncom/gh/gamecenter/game/BaseGameViewModel\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,116:1\n1#2:117\n*E\n")
public abstract class BaseGameViewModel extends AndroidViewModel implements PositionStore, RecommendEntityHolder {

    /**
     * Channel for one-off events, typed Object so that any kind of event value can be posted.
     */
    @NotNull
    public final MutableLiveData<Object> eventLiveData;

    /**
     * Rows the screen shows; registerGame reads its size, so a game's row must be appended before
     * that game is registered.
     */
    @NotNull
    public final List<SubjectFeedData> itemList;

    /**
     * Assigned by setDownloadHelper and null until then.
     */
    @Nullable
    public GameListContract downloadHelper;

    /**
     * Starts empty in the constructor and is only read and written through its accessors here.
     */
    @NotNull
    public String gameKey;

    /**
     * Maps a key of package names plus row index (see registerGame) to that row index; a repeated
     * key overwrites the earlier index.
     */
    @NotNull
    public HashMap<String, Integer> indexByKey;

    /**
     * A MediatorLiveData, so subclasses can feed it from other sources; setItemsLiveData replaces
     * it as a whole.
     */
    @NotNull
    public MediatorLiveData<List<SubjectFeedData>> itemsLiveData;

    @NotNull
    public final MutableLiveData<LoadState> uiStateLiveData;

    @Nullable
    private SubjectRecommendEntity recommendEntity;

    /**
     * Keyed by an int the caller chooses; getPosition falls back to 0 for keys never stored.
     */
    @NotNull
    public HashMap<Integer, Integer> positions;

    /**
     * Every collection and LiveData starts empty, so the model holds nothing until a subclass
     * loads data.
     */
    public BaseGameViewModel(@NotNull Application application, @Nullable SubjectRecommendEntity entity) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.recommendEntity = entity;
        this.positions = new HashMap<>();
        this.itemList = new ArrayList<>();
        this.uiStateLiveData = new MutableLiveData<>();
        this.eventLiveData = new MutableLiveData<>();
        this.itemsLiveData = new MediatorLiveData<>();
        this.gameKey = "";
        this.indexByKey = new HashMap<>();
    }

    @Override
    public void clearPositions() {
        this.positions.clear();
    }

    @Override
    public int getPosition(int position) {
        // A missing key yields 0 rather than null, so callers can't tell a stored 0 from an absent
        // entry.
        Integer orDefault = this.positions.get(position);
        if (orDefault == null) {
            orDefault = 0;
        }
        return orDefault.intValue();
    }

    @Override
    public void putPosition(int key, int value) {
        this.positions.put(key, value);
    }

    /**
     * Same as initData (the full first load; requestData loads the next page); kept final so
     * subclasses change loading only through initData.
     */
    public final void reload() {
        initData();
    }

    /**
     * Builds a new item on each call with a fixed rating score, so callers never share one
     * instance.
     */
    @NotNull
    public final SubjectFeedData createDecoration() {
        SubjectFeedData data = new SubjectFeedData();
        data.setRatingScore(16.0F);
        return data;
    }

    /**
     * Returns true only when a recommend entity is set, its name is non-null, and that name
     * contains the fixed substring, matched case-sensitively because ignoreCase is false; a null
     * entity or null name gives false.
     */
    public final boolean isGameLibrary() {
        boolean isLibrary = false;
        SubjectRecommendEntity entity = getRecommendEntity();
        if (entity != null) {
            String name = entity.getName();
            if (name != null && StringsKt.contains(name, "游戏库", false)) {
                isLibrary = true;
            }
        }
        return isLibrary;
    }

    public abstract boolean handleItem(@NotNull SubjectFeedData item);

    public abstract boolean handleTab(@NotNull String collectionId, boolean auto);

    public abstract void initData();

    public abstract void requestData();

    public abstract void selectTab(@NotNull String s);

    @Override
    public void setRecommendEntity(@Nullable SubjectRecommendEntity entity) {
        this.recommendEntity = entity;
    }

    public abstract void updateItems();

    @NotNull
    public final MutableLiveData<Object> getEventLiveData() {
        return this.eventLiveData;
    }

    @NotNull
    public final String getGameKey() {
        return this.gameKey;
    }

    @NotNull
    public final MediatorLiveData<List<SubjectFeedData>> getItemsLiveData() {
        return this.itemsLiveData;
    }

    @NotNull
    public final MutableLiveData<LoadState> getUiStateLiveData() {
        return this.uiStateLiveData;
    }

    @NotNull
    public final List<SubjectFeedData> getItemList() {
        return this.itemList;
    }

    @NotNull
    public final HashMap<String, Integer> getIndexByKey() {
        return this.indexByKey;
    }

    public final void setGameKey(@NotNull String gameKey) {
        Intrinsics.checkNotNullParameter(gameKey, "<set-?>");
        this.gameKey = gameKey;
    }

    /**
     * Stores the helper and registers a callback on it; whenever the helper invokes the callback
     * with an index and a list of games, every game in the list is indexed under that index.
     */
    public final void setDownloadHelper(@NotNull GameListContract helper) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        this.downloadHelper = helper;
        if (helper != null) {
            @SourceDebugExtension("SMAP\nBaseGameViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BaseGameViewModel.kt\ncom/gh/gamecenter/game/BaseGameViewModel$setHomeGameTestV2DownloadStateUpdateHelper$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,116:1\n1855#2,2:117\n*S KotlinDebug\n*F\n+ 1 BaseGameViewModel.kt\ncom/gh/gamecenter/game/BaseGameViewModel$setHomeGameTestV2DownloadStateUpdateHelper$1\n*L\n56#1:117,2\n*E\n")
            final class IndexGamesCallback extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke(((Number) o).intValue(), (List) o1);
                    return Unit.INSTANCE;
                }

                /**
                 * Runs indexGame on each game in order, so all of them map to the same row index;
                 * an empty list changes nothing.
                 */
                public final void invoke(int index, @NotNull List<GameEntity> gameEntities) {
                    Intrinsics.checkNotNullParameter(gameEntities, "gameEntities");
                    for (GameEntity gameEntity : gameEntities) {
                        indexGame(gameEntity, index);
                    }
                }

                public IndexGamesCallback() {
                    super(2);
                }
            }
            helper.assignCallback(new IndexGamesCallback());
        }
    }

    /**
     * Observers attached to the previous LiveData stay on that instance, so the swap has to happen
     * before observers attach.
     */
    public final void setItemsLiveData(@NotNull MediatorLiveData<List<SubjectFeedData>> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<set-?>");
        this.itemsLiveData = liveData;
    }

    public final void setIndexByKey(@NotNull HashMap<String, Integer> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "<set-?>");
        this.indexByKey = hashMap;
    }

    public final void registerGame(@NotNull GameEntity game) {
        Intrinsics.checkNotNullParameter(game, "game");
        // Key: all APK package names of the game followed by its index in the list
        String key = "";
        for (ApkEntity apkEntity : game.getApkList()) {
            key = (key + apkEntity.getPackageNameText());
        }
        // The row index is size - 1, so the game's row must already be the last item. For example,
        // APKs "a.b" and "c.d" with 3 items give key "a.bc.d2" mapped to 2; on an empty list both
        // parts become -1.
        this.indexByKey.put(key + (this.itemList.size() - 1), Integer.valueOf(this.itemList.size() - 1));
        // Marks the game as placed in the index and attaches the download entries the download
        // manager holds under the game's name.
        game.setGameLocation(GameEntity.GameLocation.INDEX);
        game.setEntryMap(DownloadManager.getManager().getDownloadsByName(game.getName()));
    }

    /**
     * Works like registerGame, but the caller gives the row index, as the helper callback does.
     * For example, one APK "x.y" at index 5 gives key "x.y5" mapped to 5.
     */
    public final void indexGame(@NotNull GameEntity game, int index) {
        Intrinsics.checkNotNullParameter(game, "game");
        String key = "";
        for (ApkEntity apkEntity : game.getApkList()) {
            key = (key + apkEntity.getPackageNameText());
        }
        this.indexByKey.put(key + index, Integer.valueOf(index));
        game.setGameLocation(GameEntity.GameLocation.INDEX);
        game.setEntryMap(DownloadManager.getManager().getDownloadsByName(game.getName()));
    }

    /**
     * Writes the row index onto the subject, and onto each game as its outer sequence, while
     * numbering the games 0, 1, 2… in list order. For example, a subject at row 4 with three games
     * gives sequences 0, 1, 2, each with outer sequence 4. A null game list sets only the
     * subject's position.
     */
    public final void applySubjectPosition(@NotNull SubjectEntity subject, int index) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        subject.setPosition(index);
        List<GameEntity> games = subject.getGames();
        if (games != null) {
            int sequence = 0;
            for (GameEntity gameEntity : games) {
                int nextSequence = sequence + 1;
                // Games in subjects of type "test" keep their own subject name; every other type
                // overwrites it with the subject's name.
                if (!Intrinsics.areEqual(subject.getType(), "test")) {
                    gameEntity.setSubjectName(subject.getName());
                }
                gameEntity.setSequence(sequence);
                SubjectRecommendEntity recommend = getRecommendEntity();
                // The container id is the recommend entity's link, or null when no entity is set.
                gameEntity.setContainerId(recommend != null ? recommend.getLink() : null);
                gameEntity.setContainerType("block_id");
                gameEntity.setOuterSequence(index);
                sequence = nextSequence;
            }
        }
    }

    @Override
    @Nullable
    public SubjectRecommendEntity getRecommendEntity() {
        return this.recommendEntity;
    }
}
