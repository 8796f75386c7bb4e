/*
 * Holds a list of games together with a start-of-day timestamp and a time type, mapped by Gson and
 * passed as a Parcelable. writeToParcel writes the two scalars and then the list as a count
 * followed by each game; the Parcel constructor reads them back in that same order. equals and
 * hashCode cover all three fields.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gh.gamecenter.feature.entity.GameEntity
import com.google.gson.annotations.SerializedName

@Keep
data class GameData(
        @SerializedName("start_midnight")
        val startMidnight: Long = 0,
        @SerializedName("time_type")
        val timeType: String = "",
        var games: List<GameEntity> = emptyList()
) : Parcelable {

    constructor(
            parcel: Parcel
    ) : this(
            startMidnight = parcel.readLong(),
            timeType = parcel.readString() ?: "",
            games = run {
                // Items are written one by one with writeParcelable, preceded by the count
                val size = parcel.readInt()
                // The count sizes the list up front; a negative count would make ArrayList throw.
                val list = ArrayList<GameEntity>(size)
                for (i in 0 until size) {
                    // GameData's class loader resolves GameEntity; the !! throws if an entry reads
                    // back as null, which writeToParcel never writes because the list holds
                    // non-null games.
                    list.add(parcel.readParcelable(GameData::class.java.classLoader)!!)
                }
                list
            }
    )

    /**
     * Field order must match the Parcel constructor: timestamp, time type, count, then the games.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startMidnight)
        parcel.writeString(timeType)
        // The count goes first so the reader knows how many entries follow; for example, two games
        // give the int 2 followed by two parcelables.
        parcel.writeInt(games.size)
        games.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameData) return false

        if (startMidnight != other.startMidnight) return false
        if (timeType != other.timeType) return false
        if (games != other.games) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = startMidnight.hashCode()
        result = 31 * result + timeType.hashCode()
        result = 31 * result + games.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameData(startMidnight=$startMidnight, timeType=$timeType, games=$games)"
    }

    /**
     * A companion named CREATOR becomes the static CREATOR field that Android requires.
     */
    companion object CREATOR : Parcelable.Creator<GameData> {
        override fun createFromParcel(parcel: Parcel): GameData {
            return GameData(parcel)
        }

        override fun newArray(size: Int): Array<GameData?> {
            return arrayOfNulls(size)
        }
    }
}
