/*
 * Base for list rows compared two ways: isSameItem needs equal view types and isSameReference,
 * which defaults to equals, while isSameContent needs equal view types and isContentEqual.
 * Subclasses supply getViewType and may override either hook; the three constants are the values
 * the spacer, normal and header rows return.
 */
package feed.items;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AllFollowedItem {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_MY_FOLLOWED = 2;
    @NotNull
    public static final Companion Companion = new Companion(null);

    public abstract int getViewType();

    public boolean isSameItem(@NotNull AllFollowedItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other.getViewType() == getViewType() && isSameReference(other);
    }

    public boolean isSameContent(@NotNull AllFollowedItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other.getViewType() == getViewType() && isContentEqual(other);
    }

    public boolean isSameReference(@NotNull AllFollowedItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.areEqual(this, other);
    }

    public boolean isContentEqual(@NotNull AllFollowedItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Default of true makes any two rows of one view type the same content unless a subclass
        // narrows it, as the normal row does by id.
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
