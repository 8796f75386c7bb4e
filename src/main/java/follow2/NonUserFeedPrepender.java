/*
 * Puts a FollowUserItem flagged false with an empty user list ahead of a feed list.
 * FollowRepository applies it to the first page for logged-out users; it differs from
 * EmptyUsersFallback only in that flag.
 */
package follow2;

import kotlin.collections.CollectionsKt;

import feed.items.FeedItem;
import feed.items.FollowUserItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonUserFeedPrepender extends Lambda<List<? extends FeedItem>> implements Function1<List<? extends FeedItem>, List<? extends FeedItem>> {
    @Override // functions.Function1
    public final List<FeedItem> invoke(List<? extends FeedItem> list) {
        List<? extends FeedItem> it = list;
        Intrinsics.checkNotNullParameter(it, "it");
        // The header always leads, so an empty feed still gives one item.
        return CollectionsKt.plus(CollectionsKt.listOf(new FollowUserItem(false, (List) CollectionsKt.emptyList())), it);
    }
    public static final NonUserFeedPrepender INSTANCE = new NonUserFeedPrepender();
    public NonUserFeedPrepender() {
        super(1);
    }
}
