/*
 * Predicate that ForumSectionViewModel uses to decide which sections to drop; true means remove.
 */
package app.forum2;

import com.gh.gamecenter.entity.ForumDetailEntity;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Matches "nobody" sections, and "moderators" sections unless moderator sections are allowed
public final class SectionFilter extends Lambda<Boolean> implements Function1<ForumDetailEntity.Section, Boolean> {
    public final ForumSectionViewModel this$0;

    public SectionFilter(ForumSectionViewModel forumSectionViewModel) {
        super(1);
        this.this$0 = forumSectionViewModel;
    }

    @Override
    @NonNull
    public final Boolean invoke(ForumDetailEntity.Section section) {
        // "nobody" sections are always removed. "moderators" sections are removed when
        // moderatorOnly is false and kept when it is true. Any other permission, including null,
        // is kept.
        return Boolean.valueOf((Intrinsics.areEqual(section.getPermission(), "moderators") && !this.this$0.getModeratorOnly()) || Intrinsics.areEqual(section.getPermission(), "nobody"));
    }
}
