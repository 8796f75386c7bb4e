/*
 * Carries four values about a game post (play frequency, game condition, play type and a list of
 * tags), mapped to JSON keys by Gson and passed between Android components as a Parcelable. Every
 * field is non-null: the main constructor and each setter check their argument and throw on null.
 * The mask constructor supplies empty strings and an empty list for omitted values, and the no-arg
 * constructor uses it to build an all-empty instance. writeToParcel and Creator.createFromParcel
 * must keep the same field order so the values round-trip.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;

@Parcelize
public final class InterestedGamePostEntity implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    @NotNull
    public static final Parcelable.Creator<InterestedGamePostEntity> CREATOR = new Creator();
    @NotNull
    @SerializedName("play_frequency")
    private String playFrequency;
    @NotNull
    @SerializedName("game_new_old")
    private String gameCondition;
    @NotNull
    @SerializedName("play_type")
    private String playType;
    @NotNull
    private List<String> tags;

    public InterestedGamePostEntity(@NotNull String playFrequency, @NotNull String gameCondition, @NotNull String playType, @NotNull List<String> tags) {
        Intrinsics.checkNotNullParameter(playFrequency, "playFrequency");
        Intrinsics.checkNotNullParameter(gameCondition, "gameCondition");
        Intrinsics.checkNotNullParameter(playType, "playType");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.playFrequency = playFrequency;
        this.gameCondition = gameCondition;
        this.playType = playType;
        this.tags = tags;
    }

    // Bits of mask select which arguments fall back to their defaults
    public InterestedGamePostEntity(String playFrequency, String gameCondition, String playType, List tags, int mask, DefaultConstructorMarker marker) {
        // Example: mask 15 sets all four bits, so the result is three empty strings and an empty
        // list; mask 8 alone keeps the three given strings and replaces only tags.
        this((mask & 1) != 0 ? "" : playFrequency, (mask & 2) != 0 ? "" : gameCondition, (mask & 4) != 0 ? "" : playType, (mask & 8) != 0 ? CollectionsKt.emptyList() : tags);
    }

    @NotNull
    public final String getGameCondition() {
        return this.gameCondition;
    }

    @NotNull
    public final String getPlayFrequency() {
        return this.playFrequency;
    }

    @NotNull
    public final String getPlayType() {
        return this.playType;
    }

    @NotNull
    public final List<String> getTags() {
        return this.tags;
    }

    public final void setGameCondition(@NotNull String gameCondition) {
        Intrinsics.checkNotNullParameter(gameCondition, "<set-?>");
        this.gameCondition = gameCondition;
    }

    public final void setPlayFrequency(@NotNull String playFrequency) {
        Intrinsics.checkNotNullParameter(playFrequency, "<set-?>");
        this.playFrequency = playFrequency;
    }

    public final void setPlayType(@NotNull String playType) {
        Intrinsics.checkNotNullParameter(playType, "<set-?>");
        this.playType = playType;
    }

    public final void setTags(@NotNull List<String> tags) {
        Intrinsics.checkNotNullParameter(tags, "<set-?>");
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Fields are written in a fixed order, three strings and then the tags list, and
        // createFromParcel reads them back in that same order; reordering either side would swap
        // values between fields.
        out.writeString(this.playFrequency);
        out.writeString(this.gameCondition);
        out.writeString(this.playType);
        out.writeStringList(this.tags);
    }

    public static final class Creator implements Parcelable.Creator<InterestedGamePostEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final InterestedGamePostEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read in the order writeToParcel wrote them; a null read from the
            // parcel would fail the constructor's not-null checks.
            return new InterestedGamePostEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final InterestedGamePostEntity[] newArray(int size) {
            return new InterestedGamePostEntity[size];
        }
    }

    public InterestedGamePostEntity() {
        this(null, null, null, null, 15, null);
    }
}
