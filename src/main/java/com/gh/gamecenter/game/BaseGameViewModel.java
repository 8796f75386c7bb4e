/*
 * Holds the shared state of a game list screen. This includes the list of items; LiveData for the
 * items, the load state and one-off events; per-position state for PositionStateHolder; and a map
 * from a game key to its item index. Subclasses supply loading, refresh, paging, tab and selection
 * logic through the abstract methods, and reload simply calls loadData. addGameIndex and
 * updateGameIndex tag games as index games, attach their current download entries and record them
 * in indexKeyMap. A registered download-state helper triggers updateGameIndex for each game it
 * reports.
 */
package com.gh.gamecenter.game;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.home.test_v2.HomeGameTestV2DownloadStateUpdateHelper;

import download.DownloadManager;

import items.FollowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import listing.PositionStateHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import p50.f0_2;

import app.paging.LoadState;

@SourceDebugExtension("SMAP\nBaseGameViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BaseGameViewModel.kt\ncom/gh/gamecenter/game/BaseGameViewModel\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,116:1\n1#2:117\n*E\n")
public abstract class BaseGameViewModel extends AndroidViewModel implements PositionStateHolder {

    /**
     * Item list built by subclasses. addGameIndex reads its size, so a game's item must already be
     * appended before that call.
     */
    @NotNull
    public final List<FollowManager> gameItems;

    @Nullable
    public HomeGameTestV2DownloadStateUpdateHelper helper;

    /**
     * Not final: setItemsLiveData can swap it, and observers still attached to the old instance
     * then receive no further updates.
     */
    @NotNull
    public MediatorLiveData<List<FollowManager>> itemsLiveData;

    @NotNull
    public final MutableLiveData<Object> eventLiveData;

    @Nullable
    public SubjectRecommendEntity recommendEntity;

    @NotNull
    public final MutableLiveData<LoadState> stateLiveData;

    /**
     * Maps each position to its state for PositionStateHolder; positions never set read as 0.
     */
    @NotNull
    public HashMap<Integer, Integer> positionStates = new HashMap<>();

    @NotNull
    public String pageTitle = "";

    /**
     * Each key is the concatenated package names of a game's APKs followed by its item index, and
     * the value is that index. An equal key overwrites the earlier entry.
     */
    @NotNull
    public HashMap<String, Integer> indexKeyMap = new HashMap<>();

    public BaseGameViewModel(@NotNull Application application, @Nullable SubjectRecommendEntity recommendEntity) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.recommendEntity = recommendEntity;
        this.gameItems = new ArrayList<>();
        this.stateLiveData = new MutableLiveData<>();
        this.eventLiveData = new MutableLiveData<>();
        this.itemsLiveData = new MediatorLiveData<>();
    }

    @Override
    public void setPositionState(int position, int state) {
        this.positionStates.put(Integer.valueOf(position), Integer.valueOf(state));
    }

    /**
     * Indexes a game as the last element of gameItems. Example: with APKs a.b and c.d and five
     * items, the key is a.bc.d4 and the value is 4. An empty gameItems gives index -1, and a game
     * with no APKs gives a key that is just the index.
     */
    public final void addGameIndex(@NotNull GameEntity game) {
        Intrinsics.checkNotNullParameter(game, "game");
        // Key: the game's package names joined, followed by its item index
        String str = "";
        for (ApkEntity apkEntity : game.getApk()) {
            str = str + apkEntity.getPackageName();
        }
        this.indexKeyMap.put(str + (this.gameItems.size() - 1), Integer.valueOf(this.gameItems.size() - 1));
        game.setGameLocation(GameEntity.GameLocation.INDEX);
        // Download entries are looked up by the game's name, not by its package names.
        game.setDownloadEntries(DownloadManager.getInstance().getDownloadEntries(game.getName()));
    }

    /**
     * Same as addGameIndex but uses the caller's index. The same package set at the same index
     * overwrites its key, while a new index adds a second key and keeps the old one.
     */
    public final void updateGameIndex(@NotNull GameEntity game, int index) {
        Intrinsics.checkNotNullParameter(game, "game");
        String str = "";
        for (ApkEntity apkEntity : game.getApk()) {
            str = str + apkEntity.getPackageName();
        }
        this.indexKeyMap.put(str + index, Integer.valueOf(index));
        game.setGameLocation(GameEntity.GameLocation.INDEX);
        game.setDownloadEntries(DownloadManager.getInstance().getDownloadEntries(game.getName()));
    }

    /**
     * Stamps each game of a subject. The sequence counts from 0 in list order, the outer sequence
     * is the subject's index, and the block id comes from the recommend entity, or is null when
     * there is none. Games in subjects of type test keep their own subject names, and a subject
     * with null data only gets its position set.
     */
    public final void bindSubjectGames(@NotNull SubjectEntity subject, int index) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        subject.setPosition(index);
        List<GameEntity> games = subject.getData();
        if (games != null) {
            int i2 = 0;
            for (GameEntity gameEntity : games) {
                int i3 = i2;
                i2 = i3 + 1;
                if (!Intrinsics.areEqual(subject.getType(), "test")) {
                    gameEntity.setSubjectName(subject.getName());
                }
                gameEntity.setSequence(i3);
                SubjectRecommendEntity subjectRecommendEntity = getRecommendEntity();
                gameEntity.setBlockId(subjectRecommendEntity != null ? subjectRecommendEntity.getBlockId() : null);
                gameEntity.setBlockIdKey("block_id");
                gameEntity.setOuterSequence(index);
            }
        }
    }

    @NotNull
    public final FollowManager createSpacingItem() {
        FollowManager followManager = new FollowManager();
        // A standalone spacer item with spacing 16.0f and no game attached.
        followManager.setSpacing(16.0f);
        return followManager;
    }

    public final void reload() {
        loadData();
    }

    @Nullable
    public SubjectRecommendEntity getRecommendEntity() {
        return this.recommendEntity;
    }

    public void setRecommendEntity(@Nullable SubjectRecommendEntity subjectRecommendEntity) {
        this.recommendEntity = subjectRecommendEntity;
    }

    @NotNull
    public final MutableLiveData<LoadState> getStateLiveData() {
        return this.stateLiveData;
    }

    @NotNull
    public final MutableLiveData<Object> getEventLiveData() {
        return this.eventLiveData;
    }

    @NotNull
    public final MediatorLiveData<List<FollowManager>> getItemsLiveData() {
        return this.itemsLiveData;
    }

    @NotNull
    public final List<FollowManager> getGameItems() {
        return this.gameItems;
    }

    @NotNull
    public final String getPageTitle() {
        return this.pageTitle;
    }

    public final void setPageTitle(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.pageTitle = str;
    }

    @Override
    public int getPositionState(int position) {
        Integer num = this.positionStates.get(Integer.valueOf(position));
        if (num == null) {
            num = 0;
        }
        return num.intValue();
    }

    @Override
    public void clearPositionStates() {
        // Drops every stored state, so all positions read as 0 again.
        this.positionStates.clear();
    }

    public abstract void onRefresh();

    public abstract void onLoadMore();

    public abstract void loadData();

    public abstract boolean shouldShowItem(@NotNull FollowManager followManager);

    public abstract void onTabSelected(@NotNull String str);

    public abstract boolean updateSelection(@NotNull String str, boolean value);

    @NotNull
    public final HashMap<String, Integer> getIndexKeyMap() {
        return this.indexKeyMap;
    }

    public final void setIndexKeyMap(@NotNull HashMap<String, Integer> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "<set-?>");
        this.indexKeyMap = hashMap;
    }

    public final void setItemsLiveData(@NotNull MediatorLiveData<List<FollowManager>> mediatorLiveData) {
        Intrinsics.checkNotNullParameter(mediatorLiveData, "<set-?>");
        this.itemsLiveData = mediatorLiveData;
    }

    /**
     * Stores the helper and installs a listener on it. A later call replaces the stored helper and
     * installs a fresh listener on the new one.
     */
    public final void setHomeGameTestV2DownloadStateUpdateHelper(@NotNull HomeGameTestV2DownloadStateUpdateHelper helper) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        this.helper = helper;
        if (helper != null) {
            // Re-index every game reported for the given position
            helper.setOnGamesUpdatedListener((position, gameEntities) -> {
                Intrinsics.checkNotNullParameter(gameEntities, "gameEntities");
                for (GameEntity gameEntity : gameEntities) {
                    updateGameIndex(gameEntity, position);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * False when there is no recommend entity or its text is null. Otherwise it returns the result
     * of f0_2.T2 called on the text and a fixed string, with false and 2 as the remaining
     * arguments.
     */
    public final boolean matchesSubjectType() {
        String text;
        SubjectRecommendEntity recommendEntity = getRecommendEntity();
        return (recommendEntity == null || (text = recommendEntity.getText()) == null) ? false : f0_2.T2(text, "游戏库", false, 2, null);
    }
}
