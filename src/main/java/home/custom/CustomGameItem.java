/*
 * Represents one game inside a larger card, holding the game, an optional subject and the game's
 * child index alongside the link and positions it forwards to CardItem. It reports layout code 11,
 * a single-game list from getGames, and expandability read from the game's expand setting. Two
 * levels of comparison are offered: isSameItem needs game, subject, child index and the base
 * position and column index to match, while isSameContent looks only at the game id. Value
 * equality and hashing cover all seven constructor values.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Objects;

public final class CustomGameItem extends CardItem {
    @NotNull
    public final LinkEntity link;
    @NotNull
    public final GameEntity game;
    @Nullable
    public final SubjectEntity subject;
    /**
     * Index of this game within its parent; isFirstChild treats 0 as the first.
     */
    public final int childPosition;
    public final int position;
    public final int componentPosition;
    @NotNull
    public final String componentId;

    public CustomGameItem(@NotNull LinkEntity _link, @NotNull GameEntity data, @Nullable SubjectEntity subject, int _childPosition, int _position, int _componentPosition, @NotNull String _componentId) {
        super(_link, _position, _componentPosition, _componentId);
        this.link = _link;
        this.game = data;
        this.subject = subject;
        this.childPosition = _childPosition;
        this.position = _position;
        this.componentPosition = _componentPosition;
        this.componentId = _componentId;
    }

    public final int getChildIndex() {
        return childPosition;
    }

    @NotNull
    public final GameEntity getGame() {
        return game;
    }

    @Nullable
    public final SubjectEntity getSubject() {
        return subject;
    }

    public final boolean isFirstChild() {
        return childPosition == 0;
    }

    @NotNull
    @Override
    public String getDisplayTitle() {
        // Fixed label returned for every instance, independent of the game or subject.
        return "展开大图";
    }

    @Override
    public boolean isSameItem(@NotNull CardItem other) {
        if (other instanceof CustomGameItem) {
            // Both game and subject go through Objects.equals, so a null subject matches only
            // another null subject.
            return Objects.equals(game, ((CustomGameItem) other).game) &&
                    Objects.equals(subject, ((CustomGameItem) other).subject) &&
                    childPosition == ((CustomGameItem) other).childPosition &&
                    getPosition() == other.getPosition() &&
                    getColumnIndex() == other.getColumnIndex();
        }
        return false;
    }

    @Override
    public boolean isSameContent(@NotNull CardItem other) {
        if (other instanceof CustomGameItem) {
            // Only game ids are compared, so an item whose subject or positions changed still has
            // the same content if it shows the same game. Objects.equals also treats two null ids
            // as equal.
            return Objects.equals(
                    game.getId(),
                    ((CustomGameItem) other).game.getId()
            );
        }
        return false;
    }

    @Override
    public int getLayoutCode() {
        return 11;
    }

    @NotNull
    @Override
    public List<GameEntity> getGames() {
        // Always a one-element list holding this item's game.
        return CollectionsKt.listOf(game);
    }

    @Override
    public boolean isExpandable() {
        // areEqual is null-safe, so a null status yields false rather than throwing; only the
        // exact string "on" enables expansion.
        return Intrinsics.areEqual(game.getExpandSetting().getStatus(), "on");
    }

    public final LinkEntity component1() {
        return this.link;
    }

    @NotNull
    public final GameEntity component2() {
        return this.game;
    }

    @Nullable
    public final SubjectEntity component3() {
        return this.subject;
    }

    public final int component4() {
        return this.childPosition;
    }

    public final int component5() {
        return this.position;
    }

    public final int component6() {
        return this.componentPosition;
    }

    public final String component7() {
        return this.componentId;
    }

    @NotNull
    public final CustomGameItem copy(@NotNull LinkEntity _link, @NotNull GameEntity data, @Nullable SubjectEntity subject, int _childPosition, int _position, int _componentPosition, @NotNull String _componentId) {
        return new CustomGameItem(_link, data, subject, _childPosition, _position, _componentPosition, _componentId);
    }

    // Each set bit in mask keeps the current value of the matching argument
    public static CustomGameItem copy$default(CustomGameItem item, LinkEntity link, GameEntity game, SubjectEntity subject, int childPosition, int position, int componentPosition, String componentId, int mask, Object marker) {
        // Bits 1, 2, 4, 8, 16, 32 and 64 stand for link, game, subject, childPosition, position,
        // componentPosition and componentId. For example, mask 8 keeps the current child index and
        // takes every other value from the arguments.
        if ((mask & 1) != 0) {
            link = item.link;
        }

        if ((mask & 2) != 0) {
            game = item.game;
        }

        if ((mask & 4) != 0) {
            subject = item.subject;
        }

        if ((mask & 8) != 0) {
            childPosition = item.childPosition;
        }

        if ((mask & 16) != 0) {
            position = item.position;
        }

        if ((mask & 32) != 0) {
            componentPosition = item.componentPosition;
        }

        if ((mask & 64) != 0) {
            componentId = item.componentId;
        }

        return item.copy(link, game, subject, childPosition, position, componentPosition, componentId);
    }

    @NotNull
    @Override
    public String toString() {
        // Labels the game as data and the subject as linkColumn in the output text.
        return "CustomGameItem(_link=" + this.link + ", data=" + this.game + ", linkColumn=" + this.subject + ", childPosition=" + this.childPosition + ", _position=" + this.position + ", _componentPosition=" + this.componentPosition + ", _componentId=" + this.componentId + ")";
    }

    @Override
    public int hashCode() {
        // Subject is the only nullable field and contributes 0 when absent; the other six fields
        // join the 31-multiplier chain in constructor order.
        int result = (this.link.hashCode() * 31 + this.game.hashCode()) * 31;
        SubjectEntity subject = this.subject;
        return ((((result + (subject == null ? 0 : subject.hashCode())) * 31 + this.childPosition) * 31 + this.position) * 31 + this.componentPosition) * 31 + this.componentId.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof CustomGameItem) {
                CustomGameItem item = (CustomGameItem)o;
                // Compares the same seven fields as hashCode, in the same order, so equal items
                // hash alike.
                if (Intrinsics.areEqual(this.link, item.link) && Intrinsics.areEqual(this.game, item.game) && Intrinsics.areEqual(this.subject, item.subject) && this.childPosition == item.childPosition && this.position == item.position && this.componentPosition == item.componentPosition && Intrinsics.areEqual(this.componentId, item.componentId)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
