/*
 * Holds one calendar entry read by Gson, with the id taken from "_id", and is observable for data
 * binding and Parcelable. The setters for note, time and dataMark notify data binding with fixed
 * property ids. The parcel carries id, note, time, type and remark, read back in the order they
 * are written.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Locale

class KaiFuCalendarEntity : BaseObservable, Parcelable {
    @SerializedName("_id")
    var id: String? = null

    var note: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(3)
        }
    var time: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(33)
        }
    var type: String? = null
    var remark = ""
    var dataMark: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(8)
        }

    constructor() {}

    /**
     * The reads must stay in the same order as writeToParcel; a null remark becomes an empty
     * string.
     */
    constructor(source: Parcel) : this() {
        this.id = source.readString()
        this.note = source.readString()
        this.time = source.readLong()
        this.type = source.readString()
        this.remark = source.readString() ?: ""
    }

    /**
     * time is in seconds and is multiplied to milliseconds, so time 60 formats the instant 60000
     * ms; 0 counts as unset and returns null.
     */
    fun getFormatTime(pattern: String): String? {
        if (time == 0L) return null
        val sdf = SimpleDateFormat(pattern, Locale.CHINA)
        return sdf.format(time * 1000)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.note)
        dest.writeLong(this.time)
        dest.writeString(this.type)
        dest.writeString(this.remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val TAG = "KaiFuCalendarEntity"

        @JvmField
        val CREATOR: Parcelable.Creator<KaiFuCalendarEntity> = object : Parcelable.Creator<KaiFuCalendarEntity> {
            override fun createFromParcel(source: Parcel): KaiFuCalendarEntity {
                return KaiFuCalendarEntity(source)
            }

            override fun newArray(size: Int): Array<KaiFuCalendarEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
