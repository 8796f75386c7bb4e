/*
 * Stores, per gameId, a GameEntity, a ZoneInfo, a hasMultiZone flag and a createTime as a Room
 * row, and can be passed as a Parcel. The five constructor fields are final and make up equals,
 * hashCode, toString, copy and the parcel format. isValid is the one mutable field. It is marked
 * @Ignore and left out of all of these, so it starts false on every new, copied or unparcelled
 * instance, and whoever needs it must set it again.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
@Entity
public final class AcctRecord implements Parcelable {
    @PrimaryKey(autoGenerate = false) @NotNull private final String gameId;
    @NotNull private final GameEntity game;
    @NotNull private final AcctGameInfo.ZoneInfo zoneInfo;
    private final boolean hasMultiZone;
    /**
     * createTime is part of equals, so two records for the same game with different createTime
     * values are not equal.
     */
    private final long createTime;

    /**
     * isValid is not stored in the table and not parcelled, and it plays no part in equals or
     * hashCode.
     */
    @Ignore private boolean isValid;

    public AcctRecord(
        @NotNull String gameId,
        @NotNull GameEntity game,
        @NotNull AcctGameInfo.ZoneInfo zoneInfo,
        boolean hasMultiZone,
        long createTime
    ) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(game, "game");
        Intrinsics.checkNotNullParameter(zoneInfo, "zoneInfo");
        this.gameId = gameId;
        this.game = game;
        this.zoneInfo = zoneInfo;
        this.hasMultiZone = hasMultiZone;
        this.createTime = createTime;
    }

    @NotNull
    public final String getGameId() {
        return gameId;
    }

    @NotNull
    public final GameEntity getGame() {
        return game;
    }

    @NotNull
    public final AcctGameInfo.ZoneInfo getZoneInfo() {
        return zoneInfo;
    }

    public final boolean getHasMultiZone() {
        return hasMultiZone;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final boolean getIsValid() {
        return isValid;
    }

    /**
     * Changing isValid leaves hashCode unchanged, so an instance already in a hash-based set or
     * map stays where it is.
     */
    public final void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    // Holder for the annotations of the isValid property.
    public static void isValid$annotations() {}

    @NotNull
    public final String component1() {
        return gameId;
    }

    @NotNull
    public final GameEntity component2() {
        return game;
    }

    @NotNull
    public final AcctGameInfo.ZoneInfo component3() {
        return zoneInfo;
    }

    public final boolean component4() {
        return hasMultiZone;
    }

    public final long component5() {
        return createTime;
    }

    @NotNull
    public final AcctRecord copy(@NotNull String gameId, @NotNull GameEntity game, @NotNull AcctGameInfo.ZoneInfo zoneInfo, boolean hasMultiZone, long createTime) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(game, "game");
        Intrinsics.checkNotNullParameter(zoneInfo, "zoneInfo");
        return new AcctRecord(gameId, game, zoneInfo, hasMultiZone, createTime);
    }

    // Bits of mask set mean the matching argument is taken from record.
    public static AcctRecord copy$default(AcctRecord record, String gameId, GameEntity game, AcctGameInfo.ZoneInfo zoneInfo, boolean hasMultiZone, long createTime, int mask, Object marker) {
        // Example: mask 0x0F takes gameId, game, zoneInfo and hasMultiZone from record and only
        // the new createTime from the argument. isValid is not carried over.
        return record.copy(
            (mask & 1) != 0 ? record.gameId : gameId,
            (mask & 2) != 0 ? record.game : game,
            (mask & 4) != 0 ? record.zoneInfo : zoneInfo,
            (mask & 8) != 0 ? record.hasMultiZone : hasMultiZone,
            (mask & 0x10) != 0 ? record.createTime : createTime
        );
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AcctRecord)) {
            return false;
        }
        AcctRecord record = (AcctRecord) other;
        return Intrinsics.areEqual(gameId, record.gameId)
            && Intrinsics.areEqual(game, record.game)
            && Intrinsics.areEqual(zoneInfo, record.zoneInfo)
            && hasMultiZone == record.hasMultiZone
            && createTime == record.createTime;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, and Long.hashCode XORs the high
        // and low 32 bits of createTime; these are folded in with the 31 multiplier.
        return (((gameId.hashCode() * 31 + game.hashCode()) * 31 + zoneInfo.hashCode()) * 31
            + Boolean.hashCode(hasMultiZone)) * 31 + Long.hashCode(createTime);
    }

    @NotNull
    @Override
    public String toString() {
        return "AcctRecord(gameId=" + gameId + ", game=" + game + ", zoneInfo=" + zoneInfo + ", hasMultiZone=" + hasMultiZone + ", createTime=" + createTime + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(gameId);
        // GameEntity and ZoneInfo are written inline through their own writeToParcel, so the
        // reader has to call their CREATORs at the same positions and in the same order.
        game.writeToParcel(out, flags);
        zoneInfo.writeToParcel(out, flags);
        // The boolean goes out as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(hasMultiZone ? 1 : 0);
        out.writeLong(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public static final Parcelable.Creator<AcctRecord> CREATOR = new AcctRecord.Creator();
    public static final class Creator implements Parcelable.Creator<AcctRecord> {
        @NotNull
        @Override
        public final AcctRecord createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String gameId = parcel.readString();
            Parcelable.Creator<GameEntity> gameCreator = GameEntity.CREATOR;
            // Arguments are evaluated from left to right, so the reads follow the write order:
            // gameId, game, zoneInfo, hasMultiZone, createTime.
            return new AcctRecord(gameId, gameCreator.createFromParcel(parcel), AcctGameInfo.ZoneInfo.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? false : true, parcel.readLong());
        }

        @NotNull
        @Override
        public final AcctRecord[] newArray(int size) {
            return new AcctRecord[size];
        }
    }
}
