/*
 * Describes one user in a followers or fans list: id (from _id), icon, name, an optional introduce
 * text, a nested Count of vote, answer and fans totals, a MeEntity, an Auth, an optional Badge and
 * the icon_border_url value. It follows the data-class pattern. component1 to component9, copy,
 * copy$default, equals, hashCode and toString all use the nine fields in primary-constructor
 * order. introduce is the only mutable field. The defaulting constructors fill every field except
 * badge with an empty string or a freshly built object, so an object made with no arguments holds
 * null only in badge.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.Auth;
import com.gh.gamecenter.feature.entity.Badge;
import com.gh.gamecenter.feature.entity.MeEntity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FollowersOrFansEntity {

    /**
     * The getters in this class return fields as stored, with no fallback. Non-null values are
     * guaranteed only by the null checks in the constructor and in copy.
     */
    @NotNull
    public final String getIdText() {
        return this.id;
    }

    @NotNull
    public final String getIconText() {
        return this.icon;
    }

    @NotNull
    public final String getNameText() {
        return this.name;
    }

    @SerializedName("_id")
    @NotNull
    private final String id;

    @NotNull
    private final String icon;

    @NotNull
    private final String name;

    /**
     * hashCode and equals both read introduce, so calling setIntroduce changes the object's hash.
     * An object must not be changed this way while it is held in a hash-based collection.
     */
    @Nullable
    private String introduce;

    @Nullable
    public final String getIntroduceText() {
        return this.introduce;
    }

    public final void setIntroduce(@Nullable String introduce) {
        this.introduce = introduce;
    }

    @NotNull
    private final Count count;

    @NotNull
    public final Count getCountValue() {
        return this.count;
    }

    @NotNull
    private final MeEntity me;

    @NotNull
    public final MeEntity getMeValue() {
        return this.me;
    }

    @NotNull
    private final Auth auth;

    @NotNull
    public final Auth getAuthValue() {
        return this.auth;
    }

    @Nullable
    private final Badge badge;

    @Nullable
    public final Badge getBadgeValue() {
        return this.badge;
    }

    @SerializedName("icon_border_url")
    @NotNull
    private final String border;

    @NotNull
    public final String getBorderText() {
        return this.border;
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.icon;
    }

    @NotNull
    public final String component3() {
        return this.name;
    }

    @Nullable
    public final String component4() {
        return this.introduce;
    }

    @NotNull
    public final Count component5() {
        return this.count;
    }

    @NotNull
    public final MeEntity component6() {
        return this.me;
    }

    @NotNull
    public final Auth component7() {
        return this.auth;
    }

    @Nullable
    public final Badge component8() {
        return this.badge;
    }

    @NotNull
    public final String component9() {
        return this.border;
    }

    /**
     * Runs the same null checks as the constructor, so a null required value fails before any
     * object is built. Only introduce and badge may be null.
     */
    @NotNull
    public final FollowersOrFansEntity copy(@NotNull String id, @NotNull String icon, @NotNull String name, @Nullable String introduce, @NotNull Count count, @NotNull MeEntity me, @NotNull Auth auth, @Nullable Badge badge, @NotNull String border) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(me, "me");
        Intrinsics.checkNotNullParameter(auth, "auth");
        Intrinsics.checkNotNullParameter(border, "border");
        return new FollowersOrFansEntity(id, icon, name, introduce, count, me, auth, badge, border);
    }

    // Each set bit in mask keeps the current value of the matching property.
    public static FollowersOrFansEntity copy$default(FollowersOrFansEntity entity, String id, String icon, String name, String introduce, Count count, MeEntity me, Auth auth, Badge badge, String border, int mask, Object marker) {
        // The bits follow constructor order, from 1 for id up to 256 for border. Example: mask 384
        // (128 + 256) keeps the current badge and border and takes the other seven arguments as
        // given.
        return entity.copy((mask & 1) != 0 ? entity.id : id, (mask & 2) != 0 ? entity.icon : icon, (mask & 4) != 0 ? entity.name : name,
                (mask & 8) != 0 ? entity.introduce : introduce, (mask & 16) != 0 ? entity.count : count,
                (mask & 32) != 0 ? entity.me : me, (mask & 64) != 0 ? entity.auth : auth,
                (mask & 128) != 0 ? entity.badge : badge, (mask & 256) != 0 ? entity.border : border);
    }

    @Override
    @NotNull
    public String toString() {
        return "FollowersOrFansEntity(id=" + this.id + ", icon=" + this.icon + ", name=" + this.name + ", introduce=" + this.introduce + ", count=" + this.count + ", me=" + this.me + ", auth=" + this.auth + ", badge=" + this.badge + ", border=" + this.border + ")";
    }

    @Override
    public int hashCode() {
        // Folds the nine fields in constructor order, multiplying by 31 before adding each next
        // one, with a null introduce or badge counting as 0. equals compares the same nine fields,
        // so equal entities hash alike.
        int result = this.id.hashCode();
        result = ((result * 31 + this.icon.hashCode()) * 31 + this.name.hashCode()) * 31;
        String introduce = this.introduce;
        result = ((((result + (introduce == null ? 0 : introduce.hashCode())) * 31 + this.count.hashCode()) * 31 + this.me.hashCode()) * 31 + this.auth.hashCode()) * 31;
        Badge badge = this.badge;
        return (result + (badge == null ? 0 : badge.hashCode())) * 31 + this.border.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FollowersOrFansEntity)) {
            return false;
        } else {
            FollowersOrFansEntity entity = (FollowersOrFansEntity)other;
            // Compares fields in constructor order and returns false at the first difference.
            // Intrinsics.areEqual treats two null introduce or badge values as equal.
            if (!Intrinsics.areEqual(this.id, entity.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, entity.icon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, entity.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.introduce, entity.introduce)) {
                return false;
            } else if (!Intrinsics.areEqual(this.count, entity.count)) {
                return false;
            } else if (!Intrinsics.areEqual(this.me, entity.me)) {
                return false;
            } else if (!Intrinsics.areEqual(this.auth, entity.auth)) {
                return false;
            } else if (!Intrinsics.areEqual(this.badge, entity.badge)) {
                return false;
            } else if (!Intrinsics.areEqual(this.border, entity.border)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public FollowersOrFansEntity() {
        // 511 is 1 + 2 + … + 256, which sets all nine bits, so every argument takes its default.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FollowersOrFansEntity(String id, String icon, String name, String introduce, Count count, MeEntity me, Auth auth, Badge badge, String border, int mask, DefaultConstructorMarker marker) {
        // The defaults are empty strings for id, icon, name, introduce and border, a Count whose
        // totals are all 0, a new MeEntity, an Auth built by its own defaulting constructor, and a
        // null badge.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : icon,
                (mask & 4) != 0 ? "" : name,
                (mask & 8) != 0 ? "" : introduce,
                (mask & 16) != 0 ? new Count(0, 0, 0, 7, null) : count,
                (mask & 32) != 0 ? new MeEntity() : me,
                (mask & 64) != 0 ? new Auth(null, null, null, null, null, null, 63, null) : auth,
                (mask & 128) != 0 ? null : badge,
                (mask & 256) != 0 ? "" : border);
    }

    /**
     * Throws from Intrinsics when id, icon, name, count, me, auth or border is null. introduce and
     * badge are the only arguments that may be null.
     */
    public FollowersOrFansEntity(@NotNull String id, @NotNull String icon, @NotNull String name, @Nullable String introduce, @NotNull Count count, @NotNull MeEntity me, @NotNull Auth auth, @Nullable Badge badge, @NotNull String border) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(me, "me");
        Intrinsics.checkNotNullParameter(auth, "auth");
        Intrinsics.checkNotNullParameter(border, "border");
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.introduce = introduce;
        this.count = count;
        this.me = me;
        this.auth = auth;
        this.badge = badge;
        this.border = border;
    }

    /**
     * Holds the vote, answer and fans totals as immutable ints, with the same data-class members
     * as the outer class. Each total defaults to 0.
     */
    public static final class Count {

        public final int getVote() {
            return this.vote;
        }

        public final int getAnswer() {
            return this.answer;
        }

        public final int getFans() {
            return this.fans;
        }

        private final int vote;

        private final int answer;

        private final int fans;

        public final int component1() {
            return this.vote;
        }

        public final int component2() {
            return this.answer;
        }

        public final int component3() {
            return this.fans;
        }

        @NotNull
        public final Count copy(int vote, int answer, int fans) {
            return new Count(vote, answer, fans);
        }

        // Each set bit in mask keeps the current value of the matching property.
        public static Count copy$default(Count count, int vote, int answer, int fans, int mask, Object marker) {
            // Example: mask 4 keeps the current fans and takes the vote and answer that were
            // passed.
            return count.copy((mask & 1) != 0 ? count.vote : vote, (mask & 2) != 0 ? count.answer : answer,
                    (mask & 4) != 0 ? count.fans : fans);
        }

        @Override
        @NotNull
        public String toString() {
            return "Count(vote=" + this.vote + ", answer=" + this.answer + ", fans=" + this.fans + ")";
        }

        @Override
        public int hashCode() {
            // Example: vote 1, answer 2 and fans 3 give (1 * 31 + 2) * 31 + 3 = 1026.
            return (this.vote * 31 + this.answer) * 31 + this.fans;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Count)) {
                return false;
            } else {
                Count count = (Count)other;
                if (this.vote != count.vote) {
                    return false;
                } else if (this.answer != count.answer) {
                    return false;
                } else if (this.fans != count.fans) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public Count() {
            // Mask 7 defaults all three totals, and the masked constructor sets each of them to 0.
            this(0, 0, 0, 7, null);
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public Count(int vote, int answer, int fans, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0 : vote,
                    (mask & 2) != 0 ? 0 : answer,
                    (mask & 4) != 0 ? 0 : fans);
        }

        public Count(int vote, int answer, int fans) {
            this.vote = vote;
            this.answer = answer;
            this.fans = fans;
        }
    }
}
