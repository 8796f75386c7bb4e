/*
 * Puts a FollowUserItem flagged true, carrying the followed users, ahead of each dynamics page.
 * loadInitialFeed creates one per call from the followed-user list it just fetched.
 */
package follow2;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.entity.FollowUserEntity;

import feed.items.FeedItem;
import feed.items.FollowUserItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UsersPageMapper extends Lambda<List<? extends FeedItem>> implements Function1<List<? extends FeedItem>, List<? extends FeedItem>> {
    /**
     * Captured at construction and reused unchanged for every list this mapper transforms.
     */
    public final List<FollowUserEntity> users;

    public UsersPageMapper(List<FollowUserEntity> list) {
        super(0b1);
        this.users = list;
    }

    @Override
    @NotNull
    public final List<FeedItem> invoke(@NotNull List<? extends FeedItem> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // The header leads even when the dynamics page is empty.
        return CollectionsKt.plus(CollectionsKt.listOf(new FollowUserItem(true, users)), list);
    }
}
