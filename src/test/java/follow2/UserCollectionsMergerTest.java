/*
 * Checks that UserCollectionsMerger puts the recommended-users item before the feed items only
 * when it holds users. UserEntityMapper builds the item from a user list, and the merger takes
 * that item and the rest of the page.
 */
package follow2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.gh.gamecenter.feature.entity.UserEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import feed.items.FeedItem;
import feed.items.FollowLoadingItem;
import feed.items.FollowRecommendUsersItem;

import org.junit.Test;

public class UserCollectionsMergerTest {

    /**
     * One loading item stands in as the rest of the page in both cases.
     */
    private final FeedItem loading = new FollowLoadingItem();

    @Test
    public void recommendedUsersGoFirstOnlyWhenThereAreAny() {
        FollowRecommendUsersItem users = UserEntityMapper.INSTANCE.invoke(Arrays.asList(new UserEntity()));
        // One user gives a two-item page, with the recommended item first as the same instance.
        List<? extends FeedItem> page = UserCollectionsMerger.INSTANCE.invoke(users, Collections.singletonList(loading));
        assertEquals(2, page.size());
        assertSame(users, page.get(0));

        FollowRecommendUsersItem none = UserEntityMapper.INSTANCE.invoke(Collections.<UserEntity>emptyList());
        List<? extends FeedItem> withoutHeader = UserCollectionsMerger.INSTANCE.invoke(none, Collections.singletonList(loading));
        // With no users the merged page is just the loading item, with no header.
        assertEquals(Collections.singletonList(loading), withoutHeader);
    }
}
