/*
 * Puts a FollowUserItem flagged true with an empty user list in front of a feed list.
 * FollowRepository uses it for a logged-in account whose followed-user fetch came back empty.
 */
package follow2;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import feed.items.FeedItem;
import feed.items.FollowUserItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyUsersFallback extends Lambda<List<? extends FeedItem>> implements Function1<List<? extends FeedItem>, List<? extends FeedItem>> {

    @Override
    public final List<FeedItem> invoke(@NotNull List<? extends FeedItem> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // The header item always comes first, and an empty input still yields a one-item list.
        return CollectionsKt.plus(CollectionsKt.listOf(new FollowUserItem(true, CollectionsKt.emptyList())), list);
    }
    public static final EmptyUsersFallback INSTANCE = new EmptyUsersFallback();
    public EmptyUsersFallback() {
        super(0b1);
    }
}
