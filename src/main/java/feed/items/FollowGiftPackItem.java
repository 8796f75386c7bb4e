/*
 * Feed row of view type 8 pairing a DorsaniaEntity with a timeMillis value, compared at three
 * strengths. matchesIdentity checks timeMillis, a fixed list of dorsania fields and four fields of
 * its game. matchesContent checks only the dorsania id, and equals checks the whole dorsania with
 * timeMillis. equals and hashCode agree on those same two parts, and copy or copy$default produce
 * new rows since both fields are final.
 */
package feed.items;

import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FollowGiftPackItem extends FeedItem {

    @NotNull
    public final DorsaniaEntity dorsania;

    /**
     * Compared exactly in matchesIdentity and equals, so two rows with the same dorsania but
     * different times are neither identical nor equal, though matchesContent still pairs them.
     */
    public final long timeMillis;

    public FollowGiftPackItem(@NotNull DorsaniaEntity dorsania, long timeMillis) {
        this.dorsania = dorsania;
        this.timeMillis = timeMillis;
    }

    @Override
    public boolean matchesIdentity(@NotNull FeedItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Every condition must hold: the other row is a gift-pack row, timeMillis matches, title,
        // description, content and code match, and the game's icon, iconFloat, iconSubscript and
        // baseName match. A null game yields null for all four game fields, so it matches another
        // null game, or a game whose same field is null, and fails otherwise.
        return other instanceof FollowGiftPackItem &&
                this.timeMillis == ((FollowGiftPackItem) other).timeMillis &&
                Intrinsics.areEqual(this.dorsania.getTitle(), ((FollowGiftPackItem) other).dorsania.getTitle()) &&
                Intrinsics.areEqual(this.dorsania.getDescription(), ((FollowGiftPackItem) other).dorsania.getDescription()) &&
                Intrinsics.areEqual(this.dorsania.getContent(), ((FollowGiftPackItem) other).dorsania.getContent()) &&
                Intrinsics.areEqual(this.dorsania.getCode(), ((FollowGiftPackItem) other).dorsania.getCode()) &&
                Intrinsics.areEqual(
                        this.dorsania.getGame()
                                != null ? this.dorsania.getGame().getIcon() : null,
                        ((FollowGiftPackItem) other).dorsania.getGame()
                                != null ? ((FollowGiftPackItem) other).dorsania.getGame().getIcon() : null
                ) &&
                Intrinsics.areEqual(
                        this.dorsania.getGame()
                                != null ? this.dorsania.getGame().getIconFloat() : null,
                        ((FollowGiftPackItem) other).dorsania.getGame()
                                != null ? ((FollowGiftPackItem) other).dorsania.getGame().getIconFloat() : null
                ) &&
                Intrinsics.areEqual(
                        this.dorsania.getGame()
                                != null ? this.dorsania.getGame().getIconSubscript() : null,
                        ((FollowGiftPackItem) other).dorsania.getGame()
                                != null ? ((FollowGiftPackItem) other).dorsania.getGame().getIconSubscript() : null
                ) &&
                Intrinsics.areEqual(
                        this.dorsania.getGame()
                                != null ? this.dorsania.getGame().getBaseName() : null,
                        ((FollowGiftPackItem) other).dorsania.getGame()
                                != null ? ((FollowGiftPackItem) other).dorsania.getGame().getBaseName() : null
                );
    }

    @Override
    public boolean matchesContent(@NotNull FeedItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only the dorsania id decides content, so a changed time or title with the same id still
        // counts as the same content; two null ids also match under areEqual.
        return other instanceof FollowGiftPackItem && Intrinsics.areEqual(
                this.dorsania.getId(),
                ((FollowGiftPackItem) other).dorsania.getId()
        );
    }


    @NotNull
    public final DorsaniaEntity getDorsania() {
        return dorsania;
    }

    public final long getTimeMillis() {
        return timeMillis;
    }

    /**
     * Mask bit 1 keeps the current dorsania, bit 2 the current timeMillis.
     */
    public static FollowGiftPackItem copy$default(FollowGiftPackItem item, DorsaniaEntity dorsania, long timeMillis, int mask, Object marker) {
        return item.copy((mask & 1) != 0 ? item.dorsania : dorsania, (mask & 2) != 0 ? item.timeMillis : timeMillis);
    }

    /**
     * equals uses the whole dorsania plus timeMillis, stricter than the field list in
     * matchesIdentity.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FollowGiftPackItem)) {
            return false;
        }
        FollowGiftPackItem item = (FollowGiftPackItem) o;
        if (!Intrinsics.areEqual(dorsania, item.dorsania)) {
            return false;
        }
        return timeMillis == item.timeMillis;
    }

    @Override
    public int getViewType() {
        return 8;
    }

    @NotNull
    public final DorsaniaEntity component1() {
        return dorsania;
    }

    public final long component2() {
        return timeMillis;
    }

    @Override
    public int hashCode() {
        // Example: dorsania hash h with timeMillis 5 gives h*31 + 5; Long.hashCode folds the high
        // and low 32 bits together by XOR, so large times still affect the result.
        return dorsania.hashCode() * 31 + Long.hashCode(timeMillis);
    }

    @NotNull
    public final FollowGiftPackItem copy(@NotNull DorsaniaEntity dorsania, long timeMillis) {
        return new FollowGiftPackItem(dorsania, timeMillis);
    }

    @Override
    @NotNull
    public String toString() {
        return "FollowGiftPackItem(dorsania=" + dorsania + ", time=" + timeMillis + ")";
    }
}
