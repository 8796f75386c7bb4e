/*
 * Row of view type TYPE_PERSONAL (0) wrapping one PersonalHistoryEntity. The final base isSameItem
 * goes through equals, so two rows are the same item only when their whole entities are equal,
 * while isSameContent compares only the entity ids. hashCode and toString also rest on the entity
 * alone, and copy builds a new row.
 */
package feed.items;

import com.gh.gamecenter.entity.PersonalHistoryEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FollowDynamicPersonalItem extends FollowDynamicItem {
    @NotNull
    public final PersonalHistoryEntity personal;

    public FollowDynamicPersonalItem(@NotNull PersonalHistoryEntity data) {
        this.personal = data;
    }

    @Override
    public boolean isContentEqual(@NotNull FollowDynamicItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Rows of another class fail first; two null ids count as equal under areEqual, so they
        // still match.
        return other instanceof FollowDynamicPersonalItem && Intrinsics.areEqual(
                this.personal.getId(),
                ((FollowDynamicPersonalItem) other).personal.getId()
        );
    }

    @NotNull
    public final PersonalHistoryEntity getPersonal() {
        return personal;
    }

    public static FollowDynamicPersonalItem copy$default(FollowDynamicPersonalItem item, PersonalHistoryEntity personal, int mask, Object marker) {
        // Bit 1 of mask keeps the current entity; mask 0 takes the passed one.
        return item.copy((mask & 1) != 0 ? item.personal : personal);
    }

    @Override
    public int getViewType() {
        return TYPE_PERSONAL;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FollowDynamicPersonalItem)) {
            return false;
        }
        FollowDynamicPersonalItem item = (FollowDynamicPersonalItem) o;
        if (!Intrinsics.areEqual(personal, item.personal)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final PersonalHistoryEntity component1() {
        return personal;
    }

    @NotNull
    public final FollowDynamicPersonalItem copy(@NotNull PersonalHistoryEntity data) {
        return new FollowDynamicPersonalItem(data);
    }

    @Override
    public int hashCode() {
        // Uses only personal, as equals does, so equal rows hash alike.
        return personal.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "FollowDynamicPersonalItem(data=" + personal + ")";
    }
}
