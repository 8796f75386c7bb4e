/*
 * Bundles a user, an active flag, comment text and an optional MeEntity, with equality, hashing,
 * copy and toString covering all four fields in constructor order. Instances cross Android
 * components as a Parcel, where writeToParcel and Creator.createFromParcel must keep the same
 * field sequence. The no-argument constructor fills every field with a default through the mask
 * constructor.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class ArticleCommentParent implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<ArticleCommentParent> CREATOR = new Creator();

    @NotNull
    private final User user;

    private final boolean active;

    @NotNull
    private final String comment;

    /**
     * The only field that can change after construction and the only one that may be null.
     */
    @Nullable
    private MeEntity me;

    public final boolean getActive() {
        return this.active;
    }

    @NotNull
    public final String getComment() {
        return this.comment;
    }

    @Nullable
    public final MeEntity getMe() {
        return this.me;
    }

    @NotNull
    public final User getUser() {
        return this.user;
    }

    public final void setMe(@Nullable MeEntity meEntity) {
        this.me = meEntity;
    }

    public ArticleCommentParent(@NotNull User user, boolean active, @NotNull String comment, @Nullable MeEntity meEntity) {
        this.user = user;
        this.active = active;
        this.comment = comment;
        this.me = meEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // User is written inline without a class header, so the reader has to call User.CREATOR
        // directly at this position instead of readParcelable.
        this.user.writeToParcel(out, flags);
        out.writeInt(this.active ? 1 : 0);
        out.writeString(this.comment);
        MeEntity meEntity = this.me;
        // A null me writes a single 0; otherwise 1 followed by the MeEntity's own fields, and
        // createFromParcel reads that flag first to decide which case follows.
        if (meEntity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            meEntity.writeToParcel(out, flags);
        }
    }

    @NotNull
    public final User component1() {
        return this.user;
    }

    public final boolean component2() {
        return this.active;
    }

    @NotNull
    public final String component3() {
        return this.comment;
    }

    @Nullable
    public final MeEntity component4() {
        return this.me;
    }

    @NotNull
    public final ArticleCommentParent copy(@NotNull User user, boolean active, @NotNull String comment, @Nullable MeEntity meEntity) {
        return new ArticleCommentParent(user, active, comment, meEntity);
    }

    /**
     * Each set bit in mask keeps this instance's value for that parameter; for example mask 4
     * copies with the same comment but the passed user, active and me. The trailing object
     * argument is not read.
     */
    public static com.gh.gamecenter.feature.entity.ArticleCommentParent copy$default(ArticleCommentParent this$0, User user, boolean active, String comment, MeEntity meEntity, int mask, Object object) {
        if ((mask & 1) != 0) {
            user = this$0.user;
        }
        if ((mask & 2) != 0) {
            active = this$0.active;
        }
        if ((mask & 4) != 0) {
            comment = this$0.comment;
        }
        if ((mask & 8) != 0) {
            meEntity = this$0.me;
        }
        return this$0.copy(user, active, comment, meEntity);
    }

    @Override
    public int hashCode() {
        int result = user.hashCode();
        // Fold with multiplier 31 over the fields in declaration order; a null me adds 0,
        // consistent with equals treating two null me values as equal.
        result = result * 31 + Boolean.hashCode(active);
        result = result * 31 + comment.hashCode();
        result = result * 31 + (me == null ? 0 : me.hashCode());
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ArticleCommentParent)) return false;
        ArticleCommentParent otherArticleCommentParent = (ArticleCommentParent) other;
        if (!Intrinsics.areEqual(user, otherArticleCommentParent.user)) return false;
        if (active != otherArticleCommentParent.active) return false;
        if (!Intrinsics.areEqual(comment, otherArticleCommentParent.comment)) return false;
        if (!Intrinsics.areEqual(me, otherArticleCommentParent.me)) return false;

        return true;
    }

    @Override
    @NotNull
    public String toString() {
        return "ArticleCommentParent(user=" + user + ", active=" + active + ", comment=" + comment + ", me=" + me + ')';
    }

    public static final class Creator implements Parcelable.Creator<ArticleCommentParent> {
        @Override
        @NotNull
        public final ArticleCommentParent createFromParcel(@NotNull Parcel parcel) {
            return new ArticleCommentParent(
                    User.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : MeEntity.CREATOR.createFromParcel(parcel)
            );
        }

        @Override
        @NotNull
        public final ArticleCommentParent[] newArray(int size) {
            return new ArticleCommentParent[size];
        }
    }

    // Arguments whose bit is set in mask take their default value
    public ArticleCommentParent(User user, boolean active, String comment, MeEntity meEntity, int mask, DefaultConstructorMarker marker) {
        // Defaults are a new User, active true, an empty comment and a fresh MeEntity rather than
        // null.
        this((mask & 1) != 0 ? new User(null, null, null, null, 15, null) : user, (mask & 2) != 0 ? true : active, (mask & 4) != 0 ? "" : comment, (mask & 8) != 0 ? new MeEntity() : meEntity);
    }

    public ArticleCommentParent() {
        // Mask 15 sets all four bits, so the false passed here is discarded: the result has active
        // true and a non-null me.
        this(null, false, null, null, 15, null);
    }
}
