/*
 * Wraps a list of recommended UserEntity values in one FollowRecommendUsersItem. loadCurrentUser
 * maps its response through the shared INSTANCE.
 */
package follow2;

import com.gh.gamecenter.feature.entity.UserEntity;

import feed.items.FollowRecommendUsersItem;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class UserEntityMapper extends Lambda<FollowRecommendUsersItem> implements Function1<List<UserEntity>, FollowRecommendUsersItem> {
    @Override // functions.Function1
    public final FollowRecommendUsersItem invoke(List<UserEntity> list) {
        Intrinsics.checkNotNullParameter(list, "p0");
        return new FollowRecommendUsersItem(list);
    }

    public static final UserEntityMapper INSTANCE = new UserEntityMapper();
    public UserEntityMapper() {
        // The argument 1 declares the lambda's arity: one parameter.
        super(1);
    }
}
