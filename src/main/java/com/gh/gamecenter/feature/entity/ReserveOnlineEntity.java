/*
 * Carries a list of GameEntity records and two optional totals, a wifi auto-download total and a
 * games total, read from JSON through the SerializedName keys. Each property may be null. The
 * OrEmpty and OrZero accessors turn a missing value into an empty list or 0, while
 * getWifiAutoDownloadTotal, getGamesTotal and component1 return the raw value. In a parcel, every
 * property is written after a 0 or 1 presence flag, and Creator.createFromParcel reads flags and
 * values in the same order. copy, equals, hashCode and toString treat the three properties as one
 * value.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class ReserveOnlineEntity implements Parcelable {

    /**
     * Nullable; getGamesOrEmpty gives callers a non-null list instead.
     */
    @SerializedName("games")
    @Nullable
    private final List<GameEntity> _games;

    @SerializedName("wifi_auto_download_total")
    @Nullable
    private final Integer _wifiAutoDownloadTotal;

    @SerializedName("games_total")
    @Nullable
    private final Integer _gamesTotal;

    @NotNull
    public static final Parcelable.Creator<ReserveOnlineEntity> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ReserveOnlineEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final ReserveOnlineEntity createFromParcel(@NotNull Parcel parcel) {
            ArrayList games;
            // A 0 flag means the list was null. Otherwise, a size and then that many GameEntity
            // records follow.
            if (parcel.readInt() == 0) {
                games = null;
            } else {
                int size = parcel.readInt();
                ArrayList readGames = new ArrayList(size);
                // The loop stops when index equals size, so a size of 0 yields an empty list,
                // which stays distinct from null.
                for (int index = 0; index != size; index++) {
                    readGames.add(GameEntity.CREATOR.createFromParcel(parcel));
                }
                games = readGames;
            }
            // Each Integer is a flag, followed by a value only when the flag is non-zero.
            // Arguments run left to right, so wifiAutoDownloadTotal is read before gamesTotal. For
            // example, null games, a wifi total of 5 and a null games total are written as 0, 1,
            // 5, 0 and read back as null, 5 and null.
            return new ReserveOnlineEntity(games, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final ReserveOnlineEntity[] newArray(int size) {
            return new ReserveOnlineEntity[size];
        }
    }

    public ReserveOnlineEntity(@Nullable List<GameEntity> games, @Nullable Integer wifiAutoDownloadTotal, @Nullable Integer gamesTotal) {
        this._games = games;
        this._wifiAutoDownloadTotal = wifiAutoDownloadTotal;
        this._gamesTotal = gamesTotal;
    }

    // Each set bit in mask keeps the current value of the matching property.
    public static ReserveOnlineEntity copy$default(ReserveOnlineEntity reserveOnlineEntity, List games, Integer wifiAutoDownloadTotal, Integer gamesTotal, int mask, Object marker) {
        // For example, mask 5 keeps games and gamesTotal from this object and takes only
        // wifiAutoDownloadTotal from the argument.
        if ((mask & 1) != 0) {
            games = reserveOnlineEntity._games;
        }
        if ((mask & 2) != 0) {
            wifiAutoDownloadTotal = reserveOnlineEntity._wifiAutoDownloadTotal;
        }
        if ((mask & 4) != 0) {
            gamesTotal = reserveOnlineEntity._gamesTotal;
        }
        return reserveOnlineEntity.copy(games, wifiAutoDownloadTotal, gamesTotal);
    }

    @Nullable
    public final List<GameEntity> component1() {
        return this._games;
    }

    @Nullable
    public final Integer getWifiAutoDownloadTotal() {
        return this._wifiAutoDownloadTotal;
    }

    @Nullable
    public final Integer getGamesTotal() {
        return this._gamesTotal;
    }

    /**
     * The list is passed by reference, so the copy shares it with the caller.
     */
    @NotNull
    public final ReserveOnlineEntity copy(@Nullable List<GameEntity> _games, @Nullable Integer wifiAutoDownloadTotal, @Nullable Integer gamesTotal) {
        return new ReserveOnlineEntity(_games, wifiAutoDownloadTotal, gamesTotal);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReserveOnlineEntity)) {
            return false;
        }
        ReserveOnlineEntity reserveOnlineEntity = (ReserveOnlineEntity) other;
        // Null-safe comparison: two null fields are equal, and a null list differs from an empty
        // one.
        return Intrinsics.areEqual(this._games, reserveOnlineEntity._games) && Intrinsics.areEqual(this._wifiAutoDownloadTotal, reserveOnlineEntity._wifiAutoDownloadTotal) && Intrinsics.areEqual(this._gamesTotal, reserveOnlineEntity._gamesTotal);
    }

    @NotNull
    public final List<GameEntity> getGamesOrEmpty() {
        List<GameEntity> games = this._games;
        // Falls back to Kotlin's read-only emptyList() when the field is null, so the result is
        // never null.
        return games == null ? CollectionsKt.emptyList() : games;
    }

    public final int getGamesTotalOrZero() {
        Integer gamesTotal = this._gamesTotal;
        // A null total reads as 0, so a missing total and an explicit 0 look the same to callers.
        if (gamesTotal == null) {
            return 0;
        }
        return gamesTotal.intValue();
    }

    public final int getWifiAutoDownloadTotalOrZero() {
        Integer wifiAutoDownloadTotal = this._wifiAutoDownloadTotal;
        if (wifiAutoDownloadTotal == null) {
            return 0;
        }
        return wifiAutoDownloadTotal.intValue();
    }

    @Override
    public int hashCode() {
        List<GameEntity> games = this._games;
        // A null field contributes 0, and each later field is folded in with the same base-31
        // step.
        int hashCode = (games == null ? 0 : games.hashCode()) * 31;
        Integer wifiAutoDownloadTotal = this._wifiAutoDownloadTotal;
        int hashCode2 = (hashCode + (wifiAutoDownloadTotal == null ? 0 : wifiAutoDownloadTotal.hashCode())) * 31;
        Integer gamesTotal = this._gamesTotal;
        return hashCode2 + (gamesTotal != null ? gamesTotal.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ReserveOnlineEntity(_games=" + this._games + ", _wifiAutoDownloadTotal=" + this._wifiAutoDownloadTotal + ", _gamesTotal=" + this._gamesTotal + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        List<GameEntity> games = this._games;
        // A 0 flag alone marks a null list. A 1 flag is followed by the size and then each game's
        // own parcel data.
        if (games == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(games.size());
            Iterator<GameEntity> gameIterator = games.iterator();
            while (gameIterator.hasNext()) {
                gameIterator.next().writeToParcel(parcel, flags);
            }
        }
        Integer wifiAutoDownloadTotal = this._wifiAutoDownloadTotal;
        // The same flag scheme keeps null apart from 0 for both totals.
        if (wifiAutoDownloadTotal == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(wifiAutoDownloadTotal.intValue());
        }
        Integer gamesTotal = this._gamesTotal;
        if (gamesTotal == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(gamesTotal.intValue());
        }
    }

    // Each set bit in mask replaces the matching argument with null.
    public ReserveOnlineEntity(List games, Integer wifiAutoDownloadTotal, Integer gamesTotal, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps games and gamesTotal from the arguments and sets
        // wifiAutoDownloadTotal to null.
        this((mask & 1) != 0 ? null : games, (mask & 2) != 0 ? null : wifiAutoDownloadTotal, (mask & 4) != 0 ? null : gamesTotal);
    }

    public ReserveOnlineEntity() {
        // Mask 7 sets all three bits, so every property starts null.
        this(null, null, null, 7, null);
    }
}
