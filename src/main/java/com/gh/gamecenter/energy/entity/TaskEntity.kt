/*
 * Holds one task record that Gson fills from JSON, with "_id" mapped to id and "task_id" mapped to
 * taskId, and lets it pass between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order. A
 * null string read back becomes an empty string, and a null link becomes a new LinkEntity.
 */
package com.gh.gamecenter.energy.entity

import android.os.Parcel
import android.os.Parcelable
import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName

data class TaskEntity(
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("task_id")
        var taskId: String = "",
        var name: String = "",
        var descr: String = "",
        var icon: String = "",
        var action: String = "",
        var energy: Long = 0L,
        var done: Int = 0,
        var limit: Int = 0,
        var quota: Int = 0,
        var progress: Int = 0,
        var status: String = "",
        var link: LinkEntity = LinkEntity(),
        var isFixed: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order in step with createFromParcel: adding, removing or moving a field on one
     * side only shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(taskId)
        out.writeString(name)
        out.writeString(descr)
        out.writeString(icon)
        out.writeString(action)
        out.writeLong(energy)
        out.writeInt(done)
        out.writeInt(limit)
        out.writeInt(quota)
        out.writeInt(progress)
        out.writeString(status)
        // link is written as a nested Parcelable with the same flags. It is read back with this
        // class's class loader.
        out.writeParcelable(link, flags)
        // The Boolean is stored as an int, 1 for true and 0 for false. The reader counts any
        // nonzero value as true.
        out.writeInt(if (isFixed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskEntity> = object : Parcelable.Creator<TaskEntity> {
            override fun createFromParcel(parcel: Parcel): TaskEntity {
                return TaskEntity(
                        id = parcel.readString() ?: "",
                        taskId = parcel.readString() ?: "",
                        name = parcel.readString() ?: "",
                        descr = parcel.readString() ?: "",
                        icon = parcel.readString() ?: "",
                        action = parcel.readString() ?: "",
                        energy = parcel.readLong(),
                        done = parcel.readInt(),
                        limit = parcel.readInt(),
                        quota = parcel.readInt(),
                        progress = parcel.readInt(),
                        status = parcel.readString() ?: "",
                        link = parcel.readParcelable<LinkEntity>(TaskEntity::class.java.classLoader) ?: LinkEntity(),
                        isFixed = parcel.readInt() != 0
                )
            }

            // Every slot starts as null.
            override fun newArray(size: Int): Array<TaskEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
