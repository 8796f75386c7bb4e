/*
 * Holds one game exposure record, which Gson fills from JSON using the serialized names and which
 * is passed between Android components as a Parcelable. CREATOR reads the fields back in exactly
 * the order writeToParcel writes them. Each nullable Int or Boolean is preceded by a 0/1 presence
 * flag. setContainerInfo moves a generic container id into one typed id field and then clears the
 * generic pair.
 */
package com.gh.common.exposure

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so Gson's
 * reflective field mapping still matches.
 */
@Keep
data class ExposureEntity(
    @SerializedName("game_id") val gameId: String? = "",
    @SerializedName("subject_id") val subjectId: String? = null,
    val gameName: String? = "",
    val gameVersion: String? = "",
    val sequence: Int? = 0,
    val outerSequence: Int? = 0,
    val platform: String? = null,
    var isMirrorData: Boolean = false,
    @SerializedName("is_web_download") var isWebDownload: Boolean = false,
    val downloadType: String? = null,
    val downloadCompleteType: String? = null,
    @SerializedName("display_type") val displayType: String? = "",
    @SerializedName("is_platform_recommend") val isPlatformRecommend: Boolean? = false, // 是否是平台推荐的游戏
    var containerId: String? = null,
    var containerType: String? = null,
    @SerializedName("test_server_id") var testServerId: String? = null,
    @SerializedName("block_id") var blockId: String? = null,
    @SerializedName("category_id") var categoryId: String? = null,
    @SerializedName("category_v2_id") var categoryV2Id: String? = null,
    @SerializedName("source_page") var sourcePage: String? = null,
    @SerializedName("source_page_id") var sourcePageId: String? = null,
    @SerializedName("source_page_name") var sourcePageName: String? = null,
    var host: String? = null,
    var path: String? = null,
    @SerializedName("dialog_id") var welcomeDialogId: String? = null,
    @SerializedName("link_title") var welcomeDialogLinkTitle: String? = null,
) : Parcelable {

    /**
     * Uses the arguments, not the current containerId and containerType fields. For example,
     * ("12", "block_id") sets blockId to "12". Any other type, including null, leaves every typed
     * id unchanged.
     */
    fun setContainerInfo(containerId: String?, containerType: String?) {
        when (containerType) {
            "block_id" -> this.blockId = containerId
            "test_server_id" -> this.testServerId = containerId
            "category_id" -> this.categoryId = containerId
            "category_v2_id" -> this.categoryV2Id = containerId
        }
        // Runs whether or not a type matched, so after this call the generic pair is always null.
        this.containerId = null
        this.containerType = null
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExposureEntity> {
            // The arguments are positional and must match both the constructor's parameter order
            // and writeToParcel's write order. Adding or moving a field means changing all three
            // together.
            override fun createFromParcel(parcel: Parcel) = ExposureEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ExposureEntity>(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeString(subjectId)
        parcel.writeString(gameName)
        parcel.writeString(gameVersion)
        // Writes 0 for null. Otherwise it writes 1 and then the value, so a sequence of 5 is
        // written as 1, 5, and the creator reads the flag before the value.
        if (sequence == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        }
        if (outerSequence == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(outerSequence)
        }
        parcel.writeString(platform)
        // Non-null Booleans need no presence flag; true is written as 1 and false as 0.
        parcel.writeInt(if (isMirrorData) 1 else 0)
        parcel.writeInt(if (isWebDownload) 1 else 0)
        parcel.writeString(downloadType)
        parcel.writeString(downloadCompleteType)
        parcel.writeString(displayType)
        // A nullable Boolean takes two ints: the presence flag and then 1 or 0. So true is written
        // as 1, 1, and null is written as a single 0.
        if (isPlatformRecommend == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPlatformRecommend) 1 else 0)
        }
        // The generic pair is still parceled, so values assigned directly survive a round trip
        // when setContainerInfo has not been called.
        parcel.writeString(containerId)
        parcel.writeString(containerType)
        parcel.writeString(testServerId)
        parcel.writeString(blockId)
        parcel.writeString(categoryId)
        parcel.writeString(categoryV2Id)
        parcel.writeString(sourcePage)
        parcel.writeString(sourcePageId)
        parcel.writeString(sourcePageName)
        parcel.writeString(host)
        parcel.writeString(path)
        parcel.writeString(welcomeDialogId)
        parcel.writeString(welcomeDialogLinkTitle)
    }
}
