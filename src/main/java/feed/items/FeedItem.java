/*
 * Base type for entries in a feed list. Each subclass reports a view type, and two items are
 * compared in two stages, by identity and then by content. isItemSame and isContentSame both
 * require equal view types before they call the overridable matchesIdentity or matchesContent
 * hooks. By default those hooks use equals and always-true. typeLookup turns a collection layout
 * number into one of the view type constants.
 */
package feed.items;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class FeedItem {

    /**
     * Fixed row types are negative or zero. TYPE_UNKNOWN is the fallback a split collection item
     * returns when its layout has no entry in typeLookup.
     */
    public static final int TYPE_UNKNOWN = -4;
    public static final int TYPE_HEADER = -3;
    public static final int TYPE_FOOTER = -2;

    public static final int TYPE_FOLLOW_USER = -1;

    public static final int TYPE_FOLLOW_RECOMMEND_USERS = 0;

    public static final int TYPE_ITEM_1 = 1;
    public static final int TYPE_ITEM_2 = 2;
    public static final int TYPE_ITEM_3 = 3;
    public static final int TYPE_ITEM_4 = 4;
    public static final int TYPE_ITEM_5 = 5;
    public static final int TYPE_ITEM_6 = 6;
    public static final int TYPE_FOLLOW_POST_CARD = 7;
    public static final int TYPE_ITEM_8 = 8;
    public static final int TYPE_ITEM_9 = 9;

    @NotNull
    public static final FeedItem.Companion Companion = new FeedItem.Companion();
    // Maps a collection's layout type to the view type that shows it
    @NotNull
    public static final HashMap<Integer, Integer> typeLookup = MapsKt.hashMapOf(new Pair[]{TuplesKt.to(1, 3), TuplesKt.to(2, 4), TuplesKt.to(3, 5), TuplesKt.to(4, 6), TuplesKt.to(5, 5), TuplesKt.to(6, 6), TuplesKt.to(7, 6), TuplesKt.to(8, 5)});

    /**
     * Returns the shared HashMap instance itself, which Companion.getTypeLookup also hands out.
     */
    public static final HashMap getTypeLookup() {
        return typeLookup;
    }

    public abstract int getViewType();

    public final boolean isItemSame(@NotNull FeedItem other) {
        return this.getViewType() == other.getViewType() && this.matchesIdentity(other);
    }

    public final boolean isContentSame(@NotNull FeedItem other) {
        return this.getViewType() == other.getViewType() && this.matchesContent(other);
    }

    /**
     * Default identity test is null-safe equals, so subclasses with field-wise equals compare by
     * all their fields.
     */
    public boolean matchesIdentity(@NotNull FeedItem other) {
        return Intrinsics.areEqual((Object) this, other);
    }

    /**
     * Default content test accepts any pair, so only the view type check in isContentSame decides.
     */
    public boolean matchesContent(@NotNull FeedItem other) {
        return true;
    }

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final HashMap<Integer, Integer> getTypeLookup() {
            return FeedItem.getTypeLookup();
        }
    }
}
