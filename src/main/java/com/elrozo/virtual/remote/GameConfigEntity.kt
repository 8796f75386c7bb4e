/*
 * Holds one game's configuration as a row of the Room table game_config, keyed by package name,
 * and converts it to and from three other forms. A Parcel round trip goes through writeToParcel
 * and the secondary constructor, which must handle the same twenty values in the same order and
 * types. CREATOR hands incoming parcels to that constructor. The two toEntity overloads build an
 * instance from ContentValues or from a Cursor, using the same column names as the @ColumnInfo
 * annotations, so renaming a column means changing it in all three places.
 */
package com.elrozo.virtual.remote

import android.content.ContentValues
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 游戏配置数据类
 */
@Keep
@Entity(tableName = "game_config")
data class GameConfigEntity(
        @field:ColumnInfo(name = "package_name") @field:PrimaryKey val packageName: String,
        @field:ColumnInfo(name = "game_id") val gameId: String,
        @field:ColumnInfo(name = "game_name") val gameName: String,
        @field:ColumnInfo(name = "game_icon") val gameIcon: String,
        @field:ColumnInfo(name = "archive_config_url") val archiveConfigUrl: String,
        @field:ColumnInfo(name = "accelerator_status") val acceleratorStatus: Boolean,
        @field:ColumnInfo(name = "google_status") val googleStatus: Boolean,
        @field:ColumnInfo(name = "privacy_status") val privacyStatus: Boolean,
        @field:ColumnInfo(name = "va_64_version") val va64Version: String,
        @field:ColumnInfo(name = "dia") val dia: String,
        @field:ColumnInfo(name = "gid") val gid: String,
        @field:ColumnInfo(name = "oaid") val oaid: String,
        @field:ColumnInfo(name = "host_version") val hostVersion: String,
        @field:ColumnInfo(name = "host_channel") val hostChannel: String,
        @field:ColumnInfo(name = "launch_id") val launchId: String,
        @field:ColumnInfo(name = "run_in_ext") val isRunInExt: Boolean,
        @field:ColumnInfo(name = "lauch_timestamp") val launchTimeStamp: Long,
        @field:ColumnInfo(name = "entrance") val entrance: String,
        @field:ColumnInfo(name = "is_first") val isFirst: Boolean,
        @field:ColumnInfo(name = "translate_status") val translateStatus: Boolean
): Parcelable {

        // Declared in the class body and marked @Ignore, so Room stores no column for it, the data
        // class equals, hashCode and copy leave it out, and writeToParcel skips it; every new
        // instance, including one read from a Parcel or made by copy, starts at false.
        @Ignore
        var acceleratorSwitchState = false

        // Reads in exactly the order writeToParcel writes: five strings, three booleans, seven
        // strings, one boolean, the long, one string, then two booleans. A null string becomes an
        // empty string, and any nonzero byte reads as true.
        constructor(parcel: Parcel) : this(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readByte() != 0.toByte(),
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
        )

        // Writes each boolean as one byte, 1 or 0. Adding, removing or moving a write here shifts
        // every later read in the Parcel constructor unless that constructor is changed the same
        // way.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(packageName)
                parcel.writeString(gameId)
                parcel.writeString(gameName)
                parcel.writeString(gameIcon)
                parcel.writeString(archiveConfigUrl)
                parcel.writeByte(if (acceleratorStatus) 1 else 0)
                parcel.writeByte(if (googleStatus) 1 else 0)
                parcel.writeByte(if (privacyStatus) 1 else 0)
                parcel.writeString(va64Version)
                parcel.writeString(dia)
                parcel.writeString(gid)
                parcel.writeString(oaid)
                parcel.writeString(hostVersion)
                parcel.writeString(hostChannel)
                parcel.writeString(launchId)
                parcel.writeByte(if (isRunInExt) 1 else 0)
                // The timestamp is the only eight-byte value; it sits between run_in_ext and
                // entrance, matching readLong in the constructor.
                parcel.writeLong(launchTimeStamp)
                parcel.writeString(entrance)
                parcel.writeByte(if (isFirst) 1 else 0)
                parcel.writeByte(if (translateStatus) 1 else 0)
        }

        // Returns 0 because no field is a file descriptor.
        override fun describeContents(): Int = 0

        // The companion is named CREATOR so that Java code and Android's Parcelable handling see a
        // static CREATOR field of type Parcelable.Creator.
        companion object CREATOR : Parcelable.Creator<GameConfigEntity> {
                /**
                 * Delegates to the Parcel constructor, so that constructor alone defines the read
                 * order.
                 */
                override fun createFromParcel(parcel: Parcel): GameConfigEntity = GameConfigEntity(parcel)
                /**
                 * Returns an array of nulls of the requested size for the caller to fill; for
                 * example, size 3 gives [null, null, null].
                 */
                override fun newArray(size: Int): Array<GameConfigEntity?> = arrayOfNulls(size)

                /**
                 * 从ContentValues构建Entity
                 */
                @JvmStatic
                fun toEntity(values: ContentValues): GameConfigEntity {
                        // A key that is missing or holds null falls back to a default: empty
                        // string, false or 0L. So a ContentValues holding only package_name still
                        // yields a full entity. Keys match the @ColumnInfo names, including
                        // lauch_timestamp.
                        return GameConfigEntity(
                                values.getAsString("package_name") ?: "",
                                values.getAsString("game_id") ?: "",
                                values.getAsString("game_name") ?: "",
                                values.getAsString("game_icon") ?: "",
                                values.getAsString("archive_config_url") ?: "",
                                values.getAsBoolean("accelerator_status") ?: false,
                                values.getAsBoolean("google_status") ?: false,
                                values.getAsBoolean("privacy_status") ?: false,
                                values.getAsString("va_64_version") ?: "",
                                values.getAsString("dia") ?: "",
                                values.getAsString("gid") ?: "",
                                values.getAsString("oaid") ?: "",
                                values.getAsString("host_version") ?: "",
                                values.getAsString("host_channel") ?: "",
                                values.getAsString("launch_id") ?: "",
                                values.getAsBoolean("run_in_ext") ?: false,
                                values.getAsLong("lauch_timestamp") ?: 0L,
                                values.getAsString("entrance") ?: "",
                                values.getAsBoolean("is_first") ?: false,
                                values.getAsBoolean("translate_status") ?: false
                        )
                }

                /**
                 * 从Cursor构建Entity
                 */
                @JvmStatic
                fun toEntity(cursor: Cursor): GameConfigEntity {
                        // Reads the row the cursor currently points at, so the caller must
                        // position it first. getColumnIndexOrThrow throws IllegalArgumentException
                        // when a named column is absent from the result set. A boolean counts as
                        // true only when the stored integer is exactly 1, so 0 and 2 both give
                        // false.
                        return GameConfigEntity(
                                cursor.getString(cursor.getColumnIndexOrThrow("package_name")),
                                cursor.getString(cursor.getColumnIndexOrThrow("game_id")),
                                cursor.getString(cursor.getColumnIndexOrThrow("game_name")),
                                cursor.getString(cursor.getColumnIndexOrThrow("game_icon")),
                                cursor.getString(cursor.getColumnIndexOrThrow("archive_config_url")),
                                cursor.getInt(cursor.getColumnIndexOrThrow("accelerator_status")) == 1,
                                cursor.getInt(cursor.getColumnIndexOrThrow("google_status")) == 1,
                                cursor.getInt(cursor.getColumnIndexOrThrow("privacy_status")) == 1,
                                cursor.getString(cursor.getColumnIndexOrThrow("va_64_version")),
                                cursor.getString(cursor.getColumnIndexOrThrow("dia")),
                                cursor.getString(cursor.getColumnIndexOrThrow("gid")),
                                cursor.getString(cursor.getColumnIndexOrThrow("oaid")),
                                cursor.getString(cursor.getColumnIndexOrThrow("host_version")),
                                cursor.getString(cursor.getColumnIndexOrThrow("host_channel")),
                                cursor.getString(cursor.getColumnIndexOrThrow("launch_id")),
                                cursor.getInt(cursor.getColumnIndexOrThrow("run_in_ext")) == 1,
                                cursor.getLong(cursor.getColumnIndexOrThrow("lauch_timestamp")),
                                cursor.getString(cursor.getColumnIndexOrThrow("entrance")),
                                cursor.getInt(cursor.getColumnIndexOrThrow("is_first")) == 1,
                                cursor.getInt(cursor.getColumnIndexOrThrow("translate_status")) == 1
                        )
                }
        }
}
