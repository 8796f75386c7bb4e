/*
 * Models a commodity for Gson parsing and Android parceling: energy amounts, shelve and off-shelve
 * timestamps with their timer settings, a cover image, an exchange count and a nested
 * CommodityTagEntity, which holds a CommodityTagStyleEntity of background and color strings.
 * Writing goes outer to inner: the commodity writes its own fields, then calls the tag's
 * writeToParcel, which calls the style's. Each createFromParcel reads the same types in the same
 * order and is chained the same way, so adding or moving a field means changing the writer and
 * reader of that class together.
 */
package com.gh.gamecenter.energy.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommodityEntity(
        @SerializedName("_id")
        var id: String = "",
        var name: String = "",
        var type: String = "",
        var status: String = "",
        @SerializedName("show_origin_energy")
        var showOriginEnergy: Boolean = false,
        @SerializedName("origin_energy")
        var originEnergy: Int = 0,
        var energy: Int = 0,
        @SerializedName("shelve_timestamp")
        var shelveTimestamp: Long = 0,
        @SerializedName("show_shelve_timer")
        var showShelveTimer: Boolean = false,
        @SerializedName("shelve_timer_before_days")
        var shelveTimerBeforeDays: Int = 0,
        @SerializedName("off_shelve_timestamp")
        var offShelveTimestamp: Long = 0,
        @SerializedName("show_off_shelve_timer")
        var showOffShelveTimer: Boolean = false,
        @SerializedName("off_shelve_timer_before_days")
        var offShelveTimerBeforeDays: Int = 0,
        @SerializedName("cover_image")
        var coverImage: String = "",
        @SerializedName("total_exchange_num")
        var totalExchangeNum: Int = 0,
        var tag: CommodityTagEntity = CommodityTagEntity()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            writeString(type)
            writeString(status)
            // Booleans are stored as ints, 1 for true and 0 for false; the reader turns them back
            // with != 0, so any nonzero value reads as true.
            writeInt(if (showOriginEnergy) 1 else 0)
            writeInt(originEnergy)
            writeInt(energy)
            writeLong(shelveTimestamp)
            writeInt(if (showShelveTimer) 1 else 0)
            writeInt(shelveTimerBeforeDays)
            writeLong(offShelveTimestamp)
            writeInt(if (showOffShelveTimer) 1 else 0)
            writeInt(offShelveTimerBeforeDays)
            writeString(coverImage)
            writeInt(totalExchangeNum)
            // The tag is written inline, with no class name or null marker, so its id, name,
            // background and color follow totalExchangeNum directly and are read back by calling
            // CommodityTagEntity.CREATOR at that position.
            tag.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommodityEntity> {
        override fun createFromParcel(parcel: Parcel): CommodityEntity {
            return parcel.run {
                // Arguments follow the constructor's parameter order, which matches the write
                // order: four strings, a flag, two ints, a long, a flag, an int, a long, a flag,
                // an int, a string, an int, then the tag; each !! throws if a null string sits in
                // that slot.
                CommodityEntity(
                        readString()!!, readString()!!, readString()!!, readString()!!, readInt() != 0, readInt(), readInt(), readLong(), readInt() != 0, readInt(), readLong(), readInt() != 0, readInt(), readString()!!, readInt(), CommodityTagEntity.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<CommodityEntity?> {
            return arrayOfNulls(size)
        }
    }

    data class CommodityTagEntity(
            @SerializedName("_id")
            var id: String = "",
            var name: String = "",
            var style: CommodityTagStyleEntity = CommodityTagStyleEntity()
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(id)
                writeString(name)
                // Passes this same Parcel so the style's two strings follow name with nothing in
                // between.
                style.writeToParcel(this, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CommodityTagEntity> {
            override fun createFromParcel(parcel: Parcel): CommodityTagEntity {
                return parcel.run {
                    // The style is read straight from the current position, mirroring the inline
                    // write.
                    CommodityTagEntity(
                            readString()!!, readString()!!, CommodityTagStyleEntity.createFromParcel(this)
                    )
                }
            }

            override fun newArray(size: Int): Array<CommodityTagEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CommodityTagStyleEntity(
            var background: String = "",
            var color: String = ""
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(background)
                writeString(color)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CommodityTagStyleEntity> {
            override fun createFromParcel(parcel: Parcel): CommodityTagStyleEntity {
                return parcel.run {
                    CommodityTagStyleEntity(
                            readString()!!, readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<CommodityTagStyleEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
