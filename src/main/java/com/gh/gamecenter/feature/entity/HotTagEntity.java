/*
 * Adds a tag id and a guess-search flag to LinkEntity. Gson fills them from "_id" and
 * "is_guess_search", and they travel across a Parcel. writeToParcel writes just these two values,
 * and the Creator reads them back in that order through the two-argument constructor.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.LinkEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class HotTagEntity extends LinkEntity {
    @NonNull
    public static final Parcelable.Creator<HotTagEntity> CREATOR = new Creator();

    @SerializedName("_id")
    @Nullable
    private String id;

    @SerializedName("is_guess_search")
    private boolean isGuessSearch;

    // Fills in defaults for every argument whose bit is set in mask
    public HotTagEntity(String id, boolean isGuessSearch, int mask, DefaultConstructorMarker marker) {
        // Bit 1 gives an id of "" and bit 2 gives false. The no-argument constructor passes 3, so
        // it starts with an empty id and the flag off.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? false : isGuessSearch);
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final boolean isGuessSearch() {
        return this.isGuessSearch;
    }

    public final void setGuessSearch(boolean isGuessSearch) {
        this.isGuessSearch = isGuessSearch;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public HotTagEntity(@Nullable String id, boolean isGuessSearch) {
        super();
        this.id = id;
        this.isGuessSearch = isGuessSearch;
    }

    public HotTagEntity() {
        this(null, false, 3, null);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        // The flag goes in as 1 or 0, and createFromParcel turns any non-zero int back into true.
        parcel.writeInt(this.isGuessSearch ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<HotTagEntity> {
        @Override
        @NonNull
        public final HotTagEntity createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new HotTagEntity(parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        @NonNull
        public final HotTagEntity[] newArray(int i) {
            return new HotTagEntity[i];
        }
    }
}
