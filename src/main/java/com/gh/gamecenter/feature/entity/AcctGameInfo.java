/*
 * Holds, for one game, its gameId (the primary key of the Room table AcctGameInfo),
 * accGamePkgName, a nested ZoneInfo and five optional notify* values, all set once in the
 * constructor and never changed. ZoneInfo carries an int id and two optional names, which Gson
 * fills from either of two JSON keys per field. Both types travel as Parcels: each writeToParcel
 * writes its fields in a fixed order and the matching Creator reads them back in that same order,
 * with ZoneInfo written inline inside the AcctGameInfo stream. equals, hashCode, toString, copy
 * and the componentN methods all cover every constructor field, so instances with equal values are
 * interchangeable.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
@Entity(tableName = "AcctGameInfo")
public final class AcctGameInfo implements Parcelable {
    /**
     * gameId is not generated, so the caller must supply it, and rows in the table are told apart
     * only by this value.
     */
    @PrimaryKey(autoGenerate = false) @NotNull private final String gameId;
    @NotNull private final String accGamePkgName;
    @NotNull private final ZoneInfo zoneInfo;

    /**
     * The notify* fields may be null; null is kept as is, and in equals, hashCode and toString it
     * counts as a value distinct from any string.
     */
    @Nullable private final String notifyGameName;
    @Nullable private final String notifyGameTxtTitle;
    /**
     * The logos are boxed Integers so that absence can be null; in the parcel a null logo is
     * written as a lone 0 flag with no value after it.
     */
    @Nullable private final Integer notifyGameSmallLogo;
    @Nullable private final Integer notifyGameLargeLogo;
    @Nullable private final String notifyClickParam;

    public AcctGameInfo(
        @NotNull String gameId,
        @NotNull String accGamePkgName,
        @NotNull ZoneInfo zoneInfo,
        @Nullable String notifyGameName,
        @Nullable String notifyGameTxtTitle,
        @Nullable Integer notifyGameSmallLogo,
        @Nullable Integer notifyGameLargeLogo,
        @Nullable String notifyClickParam
    ) {
        // These checks throw before any field is assigned when a required argument is null, for
        // example from a Java caller or from a parcel whose string read back as null.
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(accGamePkgName, "accGamePkgName");
        Intrinsics.checkNotNullParameter(zoneInfo, "zoneInfo");
        this.gameId = gameId;
        this.accGamePkgName = accGamePkgName;
        this.zoneInfo = zoneInfo;
        this.notifyGameName = notifyGameName;
        this.notifyGameTxtTitle = notifyGameTxtTitle;
        this.notifyGameSmallLogo = notifyGameSmallLogo;
        this.notifyGameLargeLogo = notifyGameLargeLogo;
        this.notifyClickParam = notifyClickParam;
    }

    // Bits of mask set mean the matching optional argument is left at its default (null).
    public AcctGameInfo(
        String gameId,
        String accGamePkgName,
        ZoneInfo zoneInfo,
        String notifyGameName,
        String notifyGameTxtTitle,
        Integer notifyGameSmallLogo,
        Integer notifyGameLargeLogo,
        String notifyClickParam,
        int mask,
        DefaultConstructorMarker marker
    ) {
        // Example: mask 0x18 (8 | 0x10) turns notifyGameName and notifyGameTxtTitle into null and
        // passes the other three optional values through. Bits 1, 2 and 4 are never tested,
        // because the first three parameters have no default.
        this(
            gameId,
            accGamePkgName,
            zoneInfo,
            (mask & 8) != 0 ? null : notifyGameName,
            (mask & 0x10) != 0 ? null : notifyGameTxtTitle,
            (mask & 0x20) != 0 ? null : notifyGameSmallLogo,
            (mask & 0x40) != 0 ? null : notifyGameLargeLogo,
            (mask & 0x80) != 0 ? null : notifyClickParam
        );
    }

    @NotNull
    public final String getGameId() {
        return gameId;
    }

    @NotNull
    public final String getAccGamePkgName() {
        return accGamePkgName;
    }

    @NotNull
    public final ZoneInfo getZoneInfo() {
        return zoneInfo;
    }

    @Nullable
    public final String getNotifyGameName() {
        return notifyGameName;
    }

    @Nullable
    public final String getNotifyGameTxtTitle() {
        return notifyGameTxtTitle;
    }

    @Nullable
    public final Integer getNotifyGameSmallLogo() {
        return notifyGameSmallLogo;
    }

    @Nullable
    public final Integer getNotifyGameLargeLogo() {
        return notifyGameLargeLogo;
    }

    @Nullable
    public final String getNotifyClickParam() {
        return notifyClickParam;
    }

    @NotNull
    public final String getZoneCnNameOrEmpty() {
        // Returns the zone's cnName, or "" when it is null, so callers can show or join it without
        // a null check; both reads see the same value because the field is final.
        return this.zoneInfo.getCnName() != null ? this.zoneInfo.getCnName() : "";
    }

    /**
     * The componentN methods return the fields in constructor order, which is the order Kotlin
     * destructuring uses, so their positions must stay in step with the constructor and copy.
     */
    @NotNull
    public final String component1() {
        return gameId;
    }

    @NotNull
    public final String component2() {
        return accGamePkgName;
    }

    @NotNull
    public final ZoneInfo component3() {
        return zoneInfo;
    }

    @Nullable
    public final String component4() {
        return notifyGameName;
    }

    @Nullable
    public final String component5() {
        return notifyGameTxtTitle;
    }

    @Nullable
    public final Integer component6() {
        return notifyGameSmallLogo;
    }

    @Nullable
    public final Integer component7() {
        return notifyGameLargeLogo;
    }

    @Nullable
    public final String component8() {
        return notifyClickParam;
    }

    // Bits of mask set mean the matching argument is taken from info.
    public static AcctGameInfo copy$default(AcctGameInfo info, String gameId, String accGamePkgName, ZoneInfo zoneInfo, String notifyGameName, String notifyGameTxtTitle, Integer notifyGameSmallLogo, Integer notifyGameLargeLogo, String notifyClickParam, int mask, Object marker) {
        // Example: mask 0xFE takes everything except gameId from info, so the result equals info
        // with only gameId replaced. The result always goes through copy and therefore through its
        // null checks.
        return info.copy(
            (mask & 1) != 0 ? info.gameId : gameId,
            (mask & 2) != 0 ? info.accGamePkgName : accGamePkgName,
            (mask & 4) != 0 ? info.zoneInfo : zoneInfo,
            (mask & 8) != 0 ? info.notifyGameName : notifyGameName,
            (mask & 0x10) != 0 ? info.notifyGameTxtTitle : notifyGameTxtTitle,
            (mask & 0x20) != 0 ? info.notifyGameSmallLogo : notifyGameSmallLogo,
            (mask & 0x40) != 0 ? info.notifyGameLargeLogo : notifyGameLargeLogo,
            (mask & 0x80) != 0 ? info.notifyClickParam : notifyClickParam
        );
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AcctGameInfo)) {
            return false;
        }
        AcctGameInfo info = (AcctGameInfo) other;
        // areEqual treats two nulls as equal, and zoneInfo is compared by ZoneInfo.equals, so it
        // is compared by value and not by identity.
        return Intrinsics.areEqual(gameId, info.gameId)
            && Intrinsics.areEqual(accGamePkgName, info.accGamePkgName)
            && Intrinsics.areEqual(zoneInfo, info.zoneInfo)
            && Intrinsics.areEqual(notifyGameName, info.notifyGameName)
            && Intrinsics.areEqual(notifyGameTxtTitle, info.notifyGameTxtTitle)
            && Intrinsics.areEqual(notifyGameSmallLogo, info.notifyGameSmallLogo)
            && Intrinsics.areEqual(notifyGameLargeLogo, info.notifyGameLargeLogo)
            && Intrinsics.areEqual(notifyClickParam, info.notifyClickParam);
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order as 31 * running + fieldHash, with a null field
        // adding 0. Int overflow wraps, as Java int arithmetic does. It uses exactly the fields of
        // equals, so equal objects hash alike.
        int result = ((gameId.hashCode() * 31 + accGamePkgName.hashCode()) * 31 + zoneInfo.hashCode()) * 31;
        result = (result + (notifyGameName == null ? 0 : notifyGameName.hashCode())) * 31;
        result = (result + (notifyGameTxtTitle == null ? 0 : notifyGameTxtTitle.hashCode())) * 31;
        result = (result + (notifyGameSmallLogo == null ? 0 : notifyGameSmallLogo.hashCode())) * 31;
        result = (result + (notifyGameLargeLogo == null ? 0 : notifyGameLargeLogo.hashCode())) * 31;
        return result + (notifyClickParam != null ? notifyClickParam.hashCode() : 0);
    }

    /**
     * Zone value shared with AcctRecord; all three fields take part in equals, hashCode, toString
     * and the parcel format.
     */
    @Parcelize
    public static final class ZoneInfo implements Parcelable {
        /**
         * Gson fills id from either "_id" or "id", cnName from "name" or "cnName", and enName from
         * "en_name" or "enName".
         */
        @SerializedName(value = "_id", alternate = { "id" }) private final int id;
        @SerializedName(value = "name", alternate = { "cnName" }) @Nullable private final String cnName; // 汉语名
        @SerializedName(value = "en_name", alternate = { "enName" }) @Nullable private final String enName; // 英文名

        public ZoneInfo(int id, @Nullable String cnName, @Nullable String enName) {
            this.id = id;
            this.cnName = cnName;
            this.enName = enName;
        }

        // The names default to null, as the Kotlin callers leave them out.
        public ZoneInfo(int id) {
            this(id, null, null);
        }

        /**
         * Leaves enName null, as the one-argument constructor does for both names.
         */
        public ZoneInfo(int id, @Nullable String cnName) {
            this(id, cnName, null);
        }

        // Bits of mask set mean the matching optional argument is left at its default (null).
        public ZoneInfo(int id, String cnName, String enName, int mask, DefaultConstructorMarker marker) {
            // Example: mask 6 (2 | 4) yields ZoneInfo(id, null, null) whatever names are passed.
            // Bit 1 is not tested, because id has no default.
            this(id, (mask & 2) != 0 ? null : cnName, (mask & 4) != 0 ? null : enName);
        }

        public final int getId() {
            return id;
        }

        @Nullable
        public final String getCnName() {
            return cnName;
        }

        @Nullable
        public final String getEnName() {
            return enName;
        }

        public final int component1() {
            return id;
        }

        @Nullable
        public final String component2() {
            return cnName;
        }

        @Nullable
        public final String component3() {
            return enName;
        }

        @NotNull
        public final ZoneInfo copy(int id, @Nullable String cnName, @Nullable String enName) {
            return new ZoneInfo(id, cnName, enName);
        }

        // Bits of mask set mean the matching argument is taken from info.
        public static ZoneInfo copy$default(ZoneInfo info, int id, String cnName, String enName, int mask, Object marker) {
            // Example: mask 1 keeps info.id and takes both names from the arguments, so the zone
            // is renamed under the same id.
            return info.copy(
                (mask & 1) != 0 ? info.id : id,
                (mask & 2) != 0 ? info.cnName : cnName,
                (mask & 4) != 0 ? info.enName : enName
            );
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ZoneInfo)) {
                return false;
            }
            ZoneInfo info = (ZoneInfo) other;
            return id == info.id
                && Intrinsics.areEqual(cnName, info.cnName)
                && Intrinsics.areEqual(enName, info.enName);
        }

        @Override
        public int hashCode() {
            // Worked example: ZoneInfo(3, null, null) gives 3 * 31 = 93, then (93 + 0) * 31 =
            // 2883, then 2883 + 0 = 2883.
            int result = id * 31;
            result = (result + (cnName == null ? 0 : cnName.hashCode())) * 31;
            return result + (enName != null ? enName.hashCode() : 0);
        }

        @NotNull
        @Override
        public String toString() {
            return "ZoneInfo(id=" + id + ", cnName=" + cnName + ", enName=" + enName + ")";
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The order id, cnName, enName must match createFromParcel. writeString accepts null
            // and readString gives null back for it, so missing names stay null after the round
            // trip.
            out.writeInt(id);
            out.writeString(cnName);
            out.writeString(enName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NotNull
        public static final Parcelable.Creator<ZoneInfo> CREATOR = new ZoneInfo.Creator();
        public static final class Creator implements Parcelable.Creator<ZoneInfo> {
            @NotNull
            @Override
            public final ZoneInfo createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments from left to right, so the three reads happen in the
                // order they were written.
                return new ZoneInfo(parcel.readInt(), parcel.readString(), parcel.readString());
            }

            @NotNull
            @Override
            public final ZoneInfo[] newArray(int size) {
                return new ZoneInfo[size];
            }
        }
    }

    @NotNull
    public final AcctGameInfo copy(@NotNull String gameId, @NotNull String accGamePkgName, @NotNull ZoneInfo zoneInfo, @Nullable String notifyGameName, @Nullable String notifyGameTxtTitle, @Nullable Integer notifyGameSmallLogo, @Nullable Integer notifyGameLargeLogo, @Nullable String notifyClickParam) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(accGamePkgName, "accGamePkgName");
        Intrinsics.checkNotNullParameter(zoneInfo, "zoneInfo");
        // The new instance holds the same ZoneInfo object as the argument. Sharing it does no
        // harm, because its fields are final.
        return new AcctGameInfo(gameId, accGamePkgName, zoneInfo, notifyGameName, notifyGameTxtTitle, notifyGameSmallLogo, notifyGameLargeLogo, notifyClickParam);
    }

    @NotNull
    @Override
    public String toString() {
        return "AcctGameInfo(gameId=" + gameId + ", accGamePkgName=" + accGamePkgName + ", zoneInfo=" + zoneInfo + ", notifyGameName=" + notifyGameName + ", notifyGameTxtTitle=" + notifyGameTxtTitle + ", notifyGameSmallLogo=" + notifyGameSmallLogo + ", notifyGameLargeLogo=" + notifyGameLargeLogo + ", notifyClickParam=" + notifyClickParam + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(gameId);
        out.writeString(accGamePkgName);
        // ZoneInfo is written inline, with no class name or marker, so the reader has to call
        // ZoneInfo.CREATOR itself at this exact position.
        zoneInfo.writeToParcel(out, flags);
        out.writeString(notifyGameName);
        out.writeString(notifyGameTxtTitle);
        // A nullable Integer is written as a flag followed by an optional value: null writes 0
        // alone, and 7 writes 1 and then 7.
        if (notifyGameSmallLogo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(notifyGameSmallLogo.intValue());
        }
        if (notifyGameLargeLogo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(notifyGameLargeLogo.intValue());
        }
        out.writeString(notifyClickParam);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public static final Parcelable.Creator<AcctGameInfo> CREATOR = new AcctGameInfo.Creator();
    public static final class Creator implements Parcelable.Creator<AcctGameInfo> {
        @NotNull
        @Override
        public final AcctGameInfo createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must follow the order of writeToParcel: gameId, accGamePkgName, the three
            // zone fields, the two notify strings, the two flagged logos, then notifyClickParam.
            String gameId = parcel.readString();
            String accGamePkgName = parcel.readString();
            Parcelable.Creator<ZoneInfo> zoneInfoCreator = AcctGameInfo.ZoneInfo.CREATOR;
            // Each logo expression reads its flag first and reads the value only when the flag is
            // nonzero. A null logo therefore uses one int, as it did when written, and the later
            // fields stay aligned.
            return new AcctGameInfo(
                gameId, accGamePkgName,
                zoneInfoCreator.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                parcel.readString()
            );
        }

        @NotNull
        @Override
        public final AcctGameInfo[] newArray(int size) {
            return new AcctGameInfo[size];
        }
    }
}
