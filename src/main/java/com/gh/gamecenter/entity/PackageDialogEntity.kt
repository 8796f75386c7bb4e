/*
 * Holds a dialog's id, title, content, detection objects, link hint text, links and level, read
 * from JSON through the serialized names, and makes it Parcelable by hand. writeToParcel writes
 * the fields in a fixed order, with a count before each list, and Creator reads them back in that
 * same order, so the two must change together.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName

data class PackageDialogEntity(
        @SerializedName("_id") val id: String = "",
        val title: String = "",
        val content: String = "",
        @SerializedName("detection_objects") val detectionObjects: ArrayList<DetectionObjectEntity> = ArrayList(),
        @SerializedName("link_hint_text") val linkHintText: String = "",
        val links: ArrayList<LinkEntity> = ArrayList(),
        val level: String = "HINT_SKIP"
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeInt(detectionObjects.size)
        // Detection objects go through their own writeToParcel, not writeParcelable, so no class
        // name is written and reading must call DetectionObjectEntity.CREATOR directly.
        detectionObjects.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(linkHintText)
        parcel.writeInt(links.size)
        links.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(level)
    }

    class Creator: Parcelable.Creator<PackageDialogEntity> {
        override fun createFromParcel(parcel: Parcel): PackageDialogEntity {
            // Throws if the parcel holds null here.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val content = parcel.readString()!!
            val detectionObjectArray = ArrayList<DetectionObjectEntity>()
            // readInt runs once, before the loop, so the count is consumed exactly once; a count
            // of 0 reads nothing.
            for(i in 0 until parcel.readInt()) {
                detectionObjectArray.add(DetectionObjectEntity.CREATOR.createFromParcel(parcel))
            }
            val linkHintText = parcel.readString()!!
            val linkArray = ArrayList<LinkEntity>()
            for(i in 0 until parcel.readInt()) {
                linkArray.add(parcel.readParcelable(PackageDialogEntity::class.java.classLoader)!!)
            }
            val level = parcel.readString()!!
            return PackageDialogEntity(id, title, content, detectionObjectArray, linkHintText, linkArray, level)
        }

        override fun newArray(size: Int) = arrayOfNulls<PackageDialogEntity>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PackageDialogEntity> = Creator()
    }
}
