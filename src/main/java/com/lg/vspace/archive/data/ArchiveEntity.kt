/*
 * Holds one archive record, filled from JSON through Gson and sent between Android components as a
 * Parcel. The nested Count and Time classes hold the usage count and the create and update
 * timestamps. writeToParcel writes the scalar fields and then has Count, Time and the user object
 * append their own fields in the middle of the stream. CREATOR reads everything back in that same
 * order, so the writer and the reader must be changed together.
 */
package com.lg.vspace.archive.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.lg.cloud.entity.Archive

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor;
 * SerializedName maps JSON keys such as "_id" and "game_id" onto these properties.
 */
@Keep
data class ArchiveEntity(
    @SerializedName("_id")
    var id: String = "",
    var name: String = "",
    var desc: String = "",
    var url: String = "",
    @SerializedName("config_url")
    var configUrl: String = "",
    var md5: String = "",
    @SerializedName("game_version")
    var gameVersion: String = "",
    var count: Count = Count(),
    var time: Time = Time(),
    @SerializedName("is_shared")
    var isShared: Boolean = false,
    var user: UserEntity = UserEntity(),
    @SerializedName("game_id")
    var gameId: String = "",
    @SerializedName("game_name")
    var gameName: String = ""
) : Parcelable, Archive {

    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order in createFromParcel; adding, removing or moving one
     * field on a single side shifts every later read and corrupts the object.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(name)
            writeString(desc)
            writeString(url)
            writeString(configUrl)
            writeString(md5)
            writeString(gameVersion)
            count.writeToParcel(out, flags)
            time.writeToParcel(out, flags)
            // The flag is stored as an int, 1 or 0, and read back as readInt() != 0.
            writeInt(if (isShared) 1 else 0)
            user.writeToParcel(out, flags)
            writeString(gameId)
            writeString(gameName)
        }
    }

    companion object CREATOR : Parcelable.Creator<ArchiveEntity> {
        override fun createFromParcel(parcel: Parcel): ArchiveEntity {
            // Arguments are positional and evaluated left to right, so each read lines up with the
            // matching constructor parameter; readString() is typed nullable, and the !! makes a
            // null string here throw instead of producing a record.
            return ArchiveEntity(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, Count.createFromParcel(parcel),
                Time.createFromParcel(parcel), parcel.readInt() != 0,
                UserEntity.CREATOR.createFromParcel(parcel),
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ArchiveEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Written as one int, so a parcel built from it is exactly its usage value.
     */
    @Keep
    data class Count(
        var usage: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(usage)
        }

        companion object CREATOR : Parcelable.Creator<Count> {
            override fun createFromParcel(parcel: Parcel): Count {
                return Count(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Count?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Time(
        var create: Long = 0L,
        var update: Long = 0L
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeLong(create)
                writeLong(update)
            }
        }

        companion object CREATOR : Parcelable.Creator<Time> {
            /**
             * Kotlin evaluates arguments left to right, so create is read before update, matching
             * the write order in writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Time {
                return Time(parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<Time?> {
                return arrayOfNulls(size)
            }
        }

    }
}
