/*
 * Holds one installed-games item: an optional game, a count and list of updatable games, and head
 * and footer flags. All fields are mutable and have plain getters and setters. equals and hashCode
 * cover all five fields. sameGamesAs compares only the game and the list, and sameStateAs compares
 * only the flags and whether a game is present. The componentN methods and copy return or rebuild
 * the same five values in constructor order.
 */
package installed;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class InstalledGameItemData {

    @Nullable
    public GameEntity gameEntity;

    public int updatableGameCount;

    @Nullable
    public List<GameEntity> updatableGameList;

    public boolean isHead;

    public boolean isFooter;

    public InstalledGameItemData(@Nullable GameEntity gameEntity, int updatableGameCount, @Nullable List<GameEntity> updatableGameList,
            boolean isHead, boolean isFooter) {
        this.gameEntity = gameEntity;
        this.updatableGameCount = updatableGameCount;
        this.updatableGameList = updatableGameList;
        this.isHead = isHead;
        this.isFooter = isFooter;
    }

    /**
     * Starts with no game, a zero count, no list, and both flags false.
     */
    public InstalledGameItemData() {
        this(null, 0, null, false, false);
    }

    /**
     * Ignores the count and both flags, and two items with null games and null lists count as the
     * same.
     */
    public final boolean sameGamesAs(@NotNull InstalledGameItemData other) {
        return Intrinsics.areEqual(this.updatableGameList, other.updatableGameList) && Intrinsics.areEqual(this.gameEntity, other.gameEntity);
    }

    /**
     * Compares whether a game is present, not which one. For example, two head items holding
     * different games still return true.
     */
    public final boolean sameStateAs(@NotNull InstalledGameItemData other) {
        return this.isHead == other.isHead && this.isFooter == other.isFooter && this.hasGameEntity() == other.hasGameEntity();
    }

    @Nullable
    public final GameEntity getGameEntity() {
        return gameEntity;
    }

    public final int getUpdatableGameCount() {
        return updatableGameCount;
    }

    @Nullable
    public final List<GameEntity> getUpdatableGameList() {
        return updatableGameList;
    }

    public final boolean isFooter() {
        return isFooter;
    }

    /**
     * Reflects only the current gameEntity, so setGameEntity(null) flips it to false.
     */
    public final boolean hasGameEntity() {
        return gameEntity != null;
    }

    public final boolean isHead() {
        return isHead;
    }

    public final void setFooter(boolean isFooter) {
        this.isFooter = isFooter;
    }

    public final void setGameEntity(@Nullable GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    public final void setHead(boolean isHead) {
        this.isHead = isHead;
    }

    public final void setUpdatableGameCount(int updatableGameCount) {
        this.updatableGameCount = updatableGameCount;
    }

    public final void setUpdatableGameList(@Nullable List<GameEntity> updatableGameList) {
        this.updatableGameList = updatableGameList;
    }

    @Nullable
    public final GameEntity component1() {
        return gameEntity;
    }

    public final int component2() {
        return updatableGameCount;
    }

    @Nullable
    public final List<GameEntity> component3() {
        return updatableGameList;
    }

    public final boolean component4() {
        return isHead;
    }

    public final boolean component5() {
        return isFooter;
    }

    /**
     * Builds a new object from the given values; the list reference is passed through unchanged,
     * so both objects share it.
     */
    @NotNull
    public final InstalledGameItemData copy(@Nullable GameEntity gameEntity, int updatableGameCount,
            @Nullable List<GameEntity> updatableGameList, boolean isHead, boolean isFooter) {
        return new InstalledGameItemData(gameEntity, updatableGameCount, updatableGameList, isHead, isFooter);
    }

    /**
     * Unlike sameGamesAs, the count and both flags take part here. All fields are mutable, so an
     * object changed while it sits in a hash-based collection can no longer be found there.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstalledGameItemData)) {
            return false;
        }
        InstalledGameItemData other = (InstalledGameItemData) o;
        if (!Intrinsics.areEqual(gameEntity, other.gameEntity)) {
            return false;
        }
        if (updatableGameCount != other.updatableGameCount) {
            return false;
        }
        if (!Intrinsics.areEqual(updatableGameList, other.updatableGameList)) {
            return false;
        }
        if (isHead != other.isHead) {
            return false;
        }
        return isFooter == other.isFooter;
    }

    @Override
    public int hashCode() {
        GameEntity gameEntity = this.gameEntity;
        // Uses the usual 31-multiplier fold in field order. For an all-default item, every field
        // gives 0 except the two false flags, which give 1237 each. The result is (0 * 31 + 1237)
        // * 31 + 1237 = 39584.
        int result = ((gameEntity == null ? 0 : gameEntity.hashCode()) * 31 + updatableGameCount) * 31;
        List<GameEntity> updatableGameList = this.updatableGameList;
        return ((result + (updatableGameList != null ? updatableGameList.hashCode() : 0)) * 31 + Boolean.hashCode(isHead)) * 31
                + Boolean.hashCode(isFooter);
    }

    @Override
    @NotNull
    public String toString() {
        // Lists all five fields in constructor order.
        return "InstalledGameItemData(gameEntity=" + gameEntity + ", updatableGameCount=" + updatableGameCount
                + ", updatableGameList=" + updatableGameList + ", isHead=" + isHead + ", isFooter=" + isFooter + ")";
    }
}
