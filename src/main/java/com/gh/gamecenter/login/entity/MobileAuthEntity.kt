/*
 * Holds a phone-verification state (number, time, whether it passed, and a backend link shown as a
 * hint) and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR sends unparcelling to that constructor.
 */
package com.gh.gamecenter.login.entity

import android.os.Parcel
import android.os.Parcelable
import com.gh.gamecenter.common.entity.LinkEntity

data class MobileAuthEntity(
    var number: String = "",
    var time: String = "",
    var auth: Boolean = false, // 是否通过手机验证
    var remark: LinkEntity = LinkEntity() // 提示信息：链接后端给的直接跳转
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; the !! calls throw if a
     * string or the remark comes back null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0,
        source.readParcelable<LinkEntity>(MobileAuthEntity::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(number)
        writeString(time)
        writeInt((if (auth) 1 else 0))
        writeParcelable(remark, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileAuthEntity> = object : Parcelable.Creator<MobileAuthEntity> {
            override fun createFromParcel(source: Parcel): MobileAuthEntity = MobileAuthEntity(source)
            override fun newArray(size: Int): Array<MobileAuthEntity?> = arrayOfNulls(size)
        }
    }
}
