/*
 * Immutable value that pairs an optional game with a position and an index, with value equality,
 * hashing, copy and destructuring in the style of a Kotlin data class. The main constructor takes
 * position before index. The mask-based constructor fills a left-out index with 0, while
 * copy$default fills left-out fields from the source object.
 */
package game;

import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameAndPosition {

    @Nullable
    public final GameEntity game;
    public final int index;
    public final int position;

    /**
     * Arguments come in the order game, position, index, which differs from the field order;
     * swapping the two ints still compiles.
     */
    public GameAndPosition(@Nullable GameEntity game, int position, int index) {
        this.game = game;
        this.position = position;
        this.index = index;
    }

    @Nullable
    public final GameEntity getGame() {
        return this.game;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public int hashCode() {
        GameEntity game = this.game;
        // Mixes the fields with the usual multiplier 31, counting a null game as 0. For example, a
        // null game, position 2 and index 3 give (0*31+2)*31+3 = 65.
        return ((((game == null ? 0 : game.hashCode()) * 31) + this.position) * 31) + this.index;
    }

    @Override
    @NotNull
    public String toString() {
        // Labels the game field as "entity" in the output.
        return "GameAndPosition(entity=" + this.game + ", position=" + this.position + ", index=" + this.index + ")";
    }

    /** index defaults to 0, as the Kotlin default the mask constructor below applies. */
    public GameAndPosition(@Nullable GameEntity gameEntity, int position) {
        this(gameEntity, position, 0);
    }

    public GameAndPosition(GameEntity game, int position, int index, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of the mask marks index as left out, so it becomes 0 whatever value was passed.
        this(game, position, (mask & 4) != 0 ? 0 : index);
    }

    /**
     * Each set mask bit takes that field from the source object: 1 for game, 2 for position, 4 for
     * index. For example, mask 6 with a new game keeps the original position and index.
     */
    public static GameAndPosition copy$default(GameAndPosition gameAndPosition, GameEntity game, int position, int index, int mask, Object marker) {
        if ((mask & 1) != 0) {
            game = gameAndPosition.game;
        }
        if ((mask & 2) != 0) {
            position = gameAndPosition.position;
        }
        if ((mask & 4) != 0) {
            index = gameAndPosition.index;
        }
        return gameAndPosition.copy(game, position, index);
    }

    @Nullable
    public final GameEntity component1() {
        return this.game;
    }

    public final int component2() {
        return this.position;
    }

    public final int component3() {
        return this.index;
    }

    @NotNull
    public final GameAndPosition copy(@Nullable GameEntity game, int position, int index) {
        return new GameAndPosition(game, position, index);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GameAndPosition)) {
            return false;
        }
        GameAndPosition other = (GameAndPosition) object;
        // Equal only when the games are equal, with two nulls counting as equal, and both ints
        // match, which keeps it consistent with hashCode.
        return Intrinsics.areEqual(this.game, other.game) && this.position == other.position && this.index == other.index;
    }
}
