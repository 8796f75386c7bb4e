/*
 * Holds one reply to a rating and carries it between Android components as a Parcelable; Gson
 * fills it from JSON using the field names and the @SerializedName keys. writeToParcel and
 * Creator.createFromParcel form a pair that must stay in step. Scalars and nested objects go in a
 * fixed order, the optional Parent is written inline after a 0/1 flag, and role travels last
 * because it is set outside the constructor. After construction, vote and isHighlight can change
 * through setters, while the other constructor fields are final.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.SourceEntity;
import com.gh.gamecenter.feature.entity.UserEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class RatingReplyEntity implements Parcelable {
    /**
     * Android finds the unparceling factory through this public static field named CREATOR, and
     * Parent keeps its own for the nested read.
     */
    @NonNull
    public static final Parcelable.Creator<RatingReplyEntity> CREATOR = new Creator();
    @NonNull
    private final String content;
    @SerializedName("_id")
    @NonNull
    private final String id;
    @NonNull
    private final MeEntity me;
    @Nullable
    private final Parent parent;
    @SerializedName("_source")
    @Nullable
    private final SourceEntity source;
    private final long time;
    @NonNull
    private final UserEntity user;
    private boolean isHighlight;
    private int vote;
    private final int weight;

    @Parcelize
    public static final class Parent implements Parcelable {
        @NonNull
        public static final Parcelable.Creator<Parent> CREATOR = new Creator();
        @NonNull
        private final UserEntity user;

        public static final class Creator implements Parcelable.Creator<Parent> {
            @Override
            @NonNull
            public final Parent createFromParcel(@NonNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads back the single user that writeToParcel below writes. The outer Creator
                // calls this directly rather than through readParcelable, so no class name comes
                // before it in the parcel.
                return new Parent((UserEntity) parcel.readParcelable(Parent.class.getClassLoader()));
            }

            @Override
            @NonNull
            public final Parent[] newArray(int i) {
                return new Parent[i];
            }
        }

        /**
         * Rejects a null user by throwing before the field is set.
         */
        public Parent(@NonNull UserEntity user) {
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
        }

        @NonNull
        public final UserEntity getUser() {
            return this.user;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeParcelable(this.user, i);
        }
    }

    public RatingReplyEntity() {
        // Mask 1023 has all ten low bits set, so every argument is replaced: empty id and content;
        // time, vote and weight 0; a fresh MeEntity and UserEntity; no parent or source; highlight
        // off.
        this(null, null, 0, null, null, 0, 0, null, false, null, 1023, null);
    }

    @NonNull
    public final String getContent() {
        return this.content;
    }

    @NonNull
    public final String getId() {
        return this.id;
    }

    @NonNull
    public final MeEntity getMe() {
        return this.me;
    }

    @Nullable
    public final Parent getParent() {
        return this.parent;
    }

    @Nullable
    public final SourceEntity getSource() {
        return this.source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final long getTime() {
        return this.time;
    }

    @NonNull
    public final UserEntity getUser() {
        return this.user;
    }

    public final int getVote() {
        return this.vote;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isHighlight() {
        return this.isHighlight;
    }

    public final void setHighlight(boolean highlight) {
        this.isHighlight = highlight;
    }

    public final void setVote(int vote) {
        this.vote = vote;
    }

    /**
     * The write order must match the argument order in Creator.createFromParcel exactly. That
     * order is id, content, time, me, user, vote, weight, parent, highlight, source. Role is
     * written last and read back after construction. Reordering
     * either side shifts every later field.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.content);
        parcel.writeLong(this.time);
        parcel.writeParcelable(this.me, i);
        parcel.writeParcelable(this.user, i);
        parcel.writeInt(this.vote);
        parcel.writeInt(this.weight);
        Parent currentParent = this.parent;
        // Parent is nullable, so a presence flag comes first: 0 alone for null, or 1 followed by
        // Parent's own fields written inline. createFromParcel checks the same flag before calling
        // Parent.CREATOR.
        if (currentParent == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            currentParent.writeToParcel(parcel, i);
        }
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(this.isHighlight ? 1 : 0);
        // No flag is needed here, because writeParcelable records a null marker itself and
        // readParcelable returns null for it.
        parcel.writeParcelable(this.source, i);
        parcel.writeInt(this.role);
    }

    public static final class Creator implements Parcelable.Creator<RatingReplyEntity> {
        @Override
        @NonNull
        public final RatingReplyEntity createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // This single expression works because Java evaluates arguments left to right, so the
            // reads happen in the same order as the writes; splitting it into locals must keep
            // that order.
            RatingReplyEntity entity = new RatingReplyEntity(parcel.readString(), parcel.readString(), parcel.readLong(), (MeEntity) parcel.readParcelable(RatingReplyEntity.class.getClassLoader()), (UserEntity) parcel.readParcelable(RatingReplyEntity.class.getClassLoader()), parcel.readInt(), parcel.readInt(), parcel.readInt() == 0 ? null : Parent.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, (SourceEntity) parcel.readParcelable(RatingReplyEntity.class.getClassLoader()));
            // role is not a constructor argument, so it is assigned after construction from the
            // final int in the parcel.
            entity.role = parcel.readInt();
            return entity;
        }

        @Override
        @NonNull
        public final RatingReplyEntity[] newArray(int i) {
            return new RatingReplyEntity[i];
        }
    }

    public RatingReplyEntity(@NonNull String id, @NonNull String content, long time, @NonNull MeEntity me, @NonNull UserEntity user, int vote, int weight, @Nullable Parent parent, boolean isHighlight, @Nullable SourceEntity source) {
        // id, content, me and user must be non-null, or a check throws before any field is
        // assigned; parent and source may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(me, "me");
        Intrinsics.checkNotNullParameter(user, "user");
        this.id = id;
        this.content = content;
        this.time = time;
        this.me = me;
        this.user = user;
        this.vote = vote;
        this.weight = weight;
        this.parent = parent;
        this.isHighlight = isHighlight;
        this.source = source;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RatingReplyEntity(String id, String content, long time, MeEntity me, UserEntity user, int vote, int weight, Parent parent, boolean isHighlight, SourceEntity source, int mask, DefaultConstructorMarker marker) {
        // For example, mask 640 (128 + 512) sets parent and source to null and passes the other
        // eight arguments through. The default user passes 511, whose low nine bits match its nine
        // null arguments.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? 0 : time, (mask & 8) != 0 ? new MeEntity() : me, (mask & 16) != 0 ? new UserEntity(null, null, null, null, null, null, null, null, null, 511, null) : user, (mask & 32) != 0 ? 0 : vote, (mask & 64) != 0 ? 0 : weight, (mask & 128) != 0 ? null : parent, (mask & 256) != 0 ? false : isHighlight, (mask & 512) != 0 ? null : source);
    }

    // The replier's role (1: customer service).
    @SerializedName("role")
    private int role;

    /**
     * No constructor or setter writes role, so outside parceling it changes only when Gson sets it
     * from the "role" key; otherwise it stays 0.
     */
    public final int getRole() {
        return this.role;
    }
}
