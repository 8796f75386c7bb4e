/*
 * Combines the recommended-users item and the content-collection items into page 1 of the
 * non-follow feed. loadFollowFeed passes it to zipWith, so it runs once both requests have
 * emitted.
 */
package follow2;

import feed.items.FeedItem;
import feed.items.FollowRecommendUsersItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserCollectionsMerger extends Lambda<List<? extends FeedItem>> implements Function2<FollowRecommendUsersItem, List<? extends FeedItem>, List<? extends FeedItem>> {
    @Override // functions.Function2
    public final List<FeedItem> invoke(FollowRecommendUsersItem followRecommendUsersItem, List<? extends FeedItem> list) {
        FollowRecommendUsersItem followRecommendUsersItem2 = followRecommendUsersItem;
        List<? extends FeedItem> collections = list;
        Intrinsics.checkNotNullParameter(followRecommendUsersItem2, "user");
        Intrinsics.checkNotNullParameter(collections, "commonCollections");
        ArrayList arrayList = new ArrayList();
        // The recommended item is added only when its first component is non-empty. For example, 3
        // recommended users and 5 collections give 6 items with the recommendation first, while an
        // empty recommendation gives just the 5.
        if (!followRecommendUsersItem2.component1().isEmpty()) {
            arrayList.add(followRecommendUsersItem2);
        }
        arrayList.addAll(collections);
        return arrayList;
    }

    public static final UserCollectionsMerger INSTANCE = new UserCollectionsMerger();
    public UserCollectionsMerger() {
        super(2);
    }
}
