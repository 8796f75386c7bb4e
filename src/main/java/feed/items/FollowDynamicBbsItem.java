/*
 * Row of view type TYPE_BBS (1) wrapping one AnswerEntity. Since the base isSameItem is final and
 * goes through equals, two rows are the same item only when their whole answers are equal, while
 * isSameContent needs just equal answer ids. hashCode and toString also use the answer alone.
 */
package feed.items;

import com.gh.gamecenter.feature.entity.AnswerEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FollowDynamicBbsItem extends FollowDynamicItem {
    @NotNull
    public final AnswerEntity answer;

    public FollowDynamicBbsItem(@NotNull AnswerEntity data) {
        this.answer = data;
    }

    @Override
    public boolean isContentEqual(@NotNull FollowDynamicItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Rows of another class fail the instanceof check; two null ids count as equal under
        // areEqual.
        return other instanceof FollowDynamicBbsItem && Intrinsics.areEqual(
                this.answer.getId(),
                ((FollowDynamicBbsItem) other).answer.getId()
        );
    }

    @NotNull
    public final AnswerEntity getAnswer() {
        return answer;
    }

    public static FollowDynamicBbsItem copy$default(FollowDynamicBbsItem item, AnswerEntity answer, int mask, Object marker) {
        // Bit 1 of mask keeps the current answer; mask 0 takes the passed one.
        return item.copy((mask & 1) != 0 ? item.answer : answer);
    }

    @Override
    public int getViewType() {
        return TYPE_BBS;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FollowDynamicBbsItem)) {
            return false;
        }
        FollowDynamicBbsItem item = (FollowDynamicBbsItem) o;
        if (!Intrinsics.areEqual(answer, item.answer)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final AnswerEntity component1() {
        return answer;
    }

    @NotNull
    public final FollowDynamicBbsItem copy(@NotNull AnswerEntity data) {
        return new FollowDynamicBbsItem(data);
    }

    @Override
    public int hashCode() {
        // Matches equals by using only answer, so equal rows share a hash.
        return answer.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "FollowDynamicBbsItem(data=" + answer + ")";
    }
}
