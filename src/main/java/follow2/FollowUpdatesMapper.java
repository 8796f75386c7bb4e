/*
 * A Kotlin function reference that binds a receiver to transformFollowUpdatesToItemData. Calling
 * it maps a list of follow dynamics into FeedItems. FollowRepository binds it to its Companion and
 * uses it in a Single's map.
 */
package follow2;

import org.jetbrains.annotations.NotNull;

import com.gh.gamecenter.entity.FollowDynamicEntity;

import feed.items.FeedItem;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class FollowUpdatesMapper extends FunctionReference implements Function1 {
    public FollowUpdatesMapper(Object receiver) {
        // The receiver must be a FollowRepository.Companion, because the typed invoke casts to it.
        super(1, receiver, FollowRepository.Companion.class, "transformFollowUpdatesToItemData", "transformFollowUpdatesToItemData(Ljava/util/List;)Ljava/util/List;", 0);
    }

    @Override
    public Object invoke(Object list) {
        return invoke((List<FollowDynamicEntity>) list);
    }

    @NotNull
    public final List<FeedItem> invoke(@NotNull List<FollowDynamicEntity> list) {
        Intrinsics.checkNotNullParameter(list, "p0");
        return ((FollowRepository.Companion) this.receiver).transformFollowUpdatesToItemData(list);
    }
}
