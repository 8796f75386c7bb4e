/*
 * Base for rows of a second list, with view types -1, 0 and 1 for the footer, personal and bbs
 * rows. isSameItem and isSameContent are final: each first compares view types, then calls either
 * isSameReference, which defaults to equals, or isContentEqual, which defaults to true. Subclasses
 * can therefore change only those two hooks.
 */
package feed.items;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FollowDynamicItem {
    public static final int TYPE_FOOTER = -1;
    public static final int TYPE_PERSONAL = 0;
    public static final int TYPE_BBS = 1;
    @NotNull
    public static final Companion Companion = new Companion(null);

    public abstract int getViewType();

    public final boolean isSameItem(@NotNull FollowDynamicItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return getViewType() == other.getViewType() && isSameReference(other);
    }

    public final boolean isSameContent(@NotNull FollowDynamicItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return getViewType() == other.getViewType() && isContentEqual(other);
    }

    public boolean isSameReference(@NotNull FollowDynamicItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.areEqual(this, other);
    }

    public boolean isContentEqual(@NotNull FollowDynamicItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Default true makes any two rows of one view type the same content, as for the footer,
        // which overrides neither hook.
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
