/*
 * Mutable row model for a reservation game list. A row is either a head, carrying a title and game
 * count, or a game row carrying a GameEntity, plus flags for more, footer, downloadable and
 * bottom-only rounding. equals and hashCode cover all eight fields, while isSameItem and
 * hasSameFlags give looser matches on item identity and row flags. copy, the componentN accessors
 * and the masked constructor all follow the constructor's field order. Because fields are public
 * and settable, mutating an instance changes its hashCode, so it should not be changed while held
 * in a hash-based set or map.
 */
package reservation;

import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReservationGameItemData {
    public int gameCount;
    @Nullable
    public GameEntity gameEntity;
    public boolean isDownloadable;
    public boolean isFooter;
    public boolean isHead;
    public boolean isMore;
    public boolean roundBottomOnly;
    /**
     * The constructors and setTitle reject null; the default is the empty string.
     */
    @NotNull
    public String title;

    public ReservationGameItemData() {
        // 255 sets all eight mask bits (1+2+4+…+128), so every argument is replaced: null entity,
        // empty title, count 0 and all flags false.
        this(null, false, null, 0, false, false, false, false, 255, null);
    }

    // Each set bit of mask keeps the current value of the matching field instead of the given one.
    public static ReservationGameItemData copy$default(ReservationGameItemData reservationGameItemData, GameEntity gameEntity, boolean isHead, String title, int gameCount, boolean isMore, boolean isFooter, boolean isDownloadable, boolean roundBottomOnly, int mask, Object marker) {
        // Example: mask 12 (4+8) keeps the current title and count and takes the other six values
        // from the arguments; mask 0 uses every argument.
        return reservationGameItemData.copy((mask & 1) != 0 ? reservationGameItemData.gameEntity : gameEntity, (mask & 2) != 0 ? reservationGameItemData.isHead() : isHead, (mask & 4) != 0 ? reservationGameItemData.getTitle() : title, (mask & 8) != 0 ? reservationGameItemData.getGameCount() : gameCount, (mask & 16) != 0 ? reservationGameItemData.isMore() : isMore, (mask & 32) != 0 ? reservationGameItemData.isFooter() : isFooter, (mask & 64) != 0 ? reservationGameItemData.isDownloadable() : isDownloadable, (mask & 128) != 0 ? reservationGameItemData.isRoundBottomOnly() : roundBottomOnly);
    }

    /**
     * componentN follows constructor order: 1 entity, 2 isHead, 3 title, 4 count, 5 isMore, 6
     * isFooter, 7 isDownloadable, 8 roundBottomOnly.
     */
    public final boolean component2() {
        return this.isHead;
    }

    @NotNull
    public final String component3() {
        return getTitle();
    }

    public final int component4() {
        return getGameCount();
    }

    public final boolean component5() {
        return this.isMore;
    }

    public final boolean component6() {
        return isFooter();
    }

    public final boolean component7() {
        return isDownloadable();
    }

    public final boolean component8() {
        return isRoundBottomOnly();
    }

    @Nullable
    public final GameEntity component1() {
        return getGameEntity();
    }

    public final boolean hasGameEntity() {
        // Presence test used by hasSameFlags and by the game-row branch of isSameItem.
        return getGameEntity() != null;
    }

    public final boolean isHead() {
        return this.isHead;
    }

    public final void setHead(boolean isHead) {
        this.isHead = isHead;
    }

    @NotNull
    public final ReservationGameItemData copy(@Nullable GameEntity gameEntity, boolean isHead, @NotNull String title, int gameCount, boolean isMore, boolean isFooter, boolean isDownloadable, boolean roundBottomOnly) {
        Intrinsics.checkNotNullParameter(title, "title");
        return new ReservationGameItemData(gameEntity, isHead, title, gameCount, isMore, isFooter, isDownloadable, roundBottomOnly);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReservationGameItemData)) {
            return false;
        }
        ReservationGameItemData reservationGameItemData = (ReservationGameItemData) obj;
        // Entity and title use Intrinsics.areEqual, which treats two nulls as equal; the remaining
        // fields compare by value.
        if (!Intrinsics.areEqual(this.gameEntity, reservationGameItemData.gameEntity) || this.isHead != reservationGameItemData.isHead || !Intrinsics.areEqual(getTitle(), reservationGameItemData.getTitle()) || getGameCount() != reservationGameItemData.getGameCount() || this.isMore != reservationGameItemData.isMore || isFooter() != reservationGameItemData.isFooter() || isDownloadable() != reservationGameItemData.isDownloadable() || isRoundBottomOnly() != reservationGameItemData.isRoundBottomOnly()) {
            return false;
        }
        return true;
    }

    public final int getGameCount() {
        return this.gameCount;
    }

    @Nullable
    public final GameEntity getGameEntity() {
        return this.gameEntity;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final boolean hasSameFlags(@NotNull ReservationGameItemData reservationGameItemData) {
        Intrinsics.checkNotNullParameter(reservationGameItemData, "other");
        // Compares only isHead, isFooter, isMore and whether an entity is present. Title, count,
        // downloadable, bottom rounding and which game is held are ignored, so two rows holding
        // different games still match.
        return this.isHead == reservationGameItemData.isHead && isFooter() == reservationGameItemData.isFooter() && this.isMore == reservationGameItemData.isMore && hasGameEntity() == reservationGameItemData.hasGameEntity();
    }

    @Override
    public int hashCode() {
        GameEntity gameEntity = this.gameEntity;
        // Combines the same eight fields as equals, in constructor order, multiplying by 31 at
        // each step; int overflow simply wraps, and a null entity contributes 0.
        int hashCode = (((gameEntity != null ? gameEntity.hashCode() : 0) * 31) + Boolean.hashCode(this.isHead)) * 31;
        int hashCode2 = (((hashCode + getTitle().hashCode()) * 31) + getGameCount()) * 31;
        int hashCode3 = (((((hashCode2 + Boolean.hashCode(this.isMore)) * 31) + Boolean.hashCode(isFooter())) * 31) + Boolean.hashCode(isDownloadable())) * 31;
        return hashCode3 + Boolean.hashCode(isRoundBottomOnly());
    }

    public final boolean isDownloadable() {
        return this.isDownloadable;
    }

    public final boolean isFooter() {
        return this.isFooter;
    }

    public final boolean isMore() {
        return this.isMore;
    }

    public final boolean isRoundBottomOnly() {
        return this.roundBottomOnly;
    }

    // Head items match by title and count, game items by their entity and bottom rounding.
    public final boolean isSameItem(@NotNull ReservationGameItemData reservationGameItemData) {
        Intrinsics.checkNotNullParameter(reservationGameItemData, "other");
        if (this.isHead) {
            // Only this row's isHead picks the branch; the other row's isHead is not checked.
            return Intrinsics.areEqual(getTitle(), reservationGameItemData.getTitle()) && getGameCount() == reservationGameItemData.getGameCount();
        }
        // A game row without an entity never matches, even against another row that also lacks
        // one.
        return hasGameEntity() && Intrinsics.areEqual(getGameEntity(), reservationGameItemData.getGameEntity()) && isRoundBottomOnly() == reservationGameItemData.isRoundBottomOnly();
    }

    public final void setDownloadable(boolean isDownloadable) {
        this.isDownloadable = isDownloadable;
    }

    public final void setFooter(boolean isFooter) {
        this.isFooter = isFooter;
    }

    public final void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    public final void setGameEntity(@Nullable GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    public final void setIsMore(boolean isMore) {
        this.isMore = isMore;
    }

    public final void setRoundBottomOnly(boolean roundBottomOnly) {
        this.roundBottomOnly = roundBottomOnly;
    }

    public final void setTitle(@NotNull String title) {
        // Rejecting null here keeps title non-null when it is set through the setter.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    @Override
    @NotNull
    public String toString() {
        // Lists all eight fields in constructor order, for example
        // ReservationGameItemData(gameEntity=null, isHead=false, title=, gameCount=0, …).
        return "ReservationGameItemData(gameEntity=" + this.gameEntity + ", isHead=" + this.isHead + ", title=" + getTitle() + ", gameCount=" + getGameCount() + ", isMore=" + this.isMore + ", isFooter=" + isFooter() + ", isDownloadable=" + isDownloadable() + ", roundBottomOnly=" + isRoundBottomOnly() + ")";
    }

    /**
     * Every other constructor and copy end up here, so this title null check applies to all of
     * them.
     */
    public ReservationGameItemData(@Nullable GameEntity gameEntity, boolean isHead, @NotNull String title, int gameCount, boolean isMore, boolean isFooter, boolean isDownloadable, boolean roundBottomOnly) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.gameEntity = gameEntity;
        this.isHead = isHead;
        this.title = title;
        this.gameCount = gameCount;
        this.isMore = isMore;
        this.isFooter = isFooter;
        this.isDownloadable = isDownloadable;
        this.roundBottomOnly = roundBottomOnly;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ReservationGameItemData(GameEntity gameEntity, boolean isHead, String title, int gameCount, boolean isMore, boolean isFooter, boolean isDownloadable, boolean roundBottomOnly, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 makes title the empty string whatever was passed; bits above 128 are
        // ignored.
        this((mask & 1) != 0 ? null : gameEntity, (mask & 2) != 0 ? false : isHead, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? 0 : gameCount, (mask & 16) != 0 ? false : isMore, (mask & 32) != 0 ? false : isFooter, (mask & 64) != 0 ? false : isDownloadable, (mask & 128) != 0 ? false : roundBottomOnly);
    }
}
