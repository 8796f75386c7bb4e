/*
 * Carries one user's state flags and a list of dorsania entries, read from JSON through Gson field
 * names, and lets the object travel between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, so a new field goes in the same
 * place in both.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UserDataEntity() : Parcelable {

    // 用户是否已请求版本
    @SerializedName("is_version_requested")
    var isVersionRequested = false

    // 游戏关注状态
    @SerializedName("is_game_concerned")
    var isGameConcerned = false

    // 文章收藏状态
    @SerializedName("is_article_favorite")
    var isArticleFavorite = false

    // 与工具箱相关字段
    @SerializedName("is_toolkit_favorite")
    var isToolkitFavorite = false
    // 与评论相关字段
    @SerializedName("is_comment_own")
    var isCommentOwn = false
    @SerializedName("is_comment_voted")
    var isCommentVoted = false

    // 用户的礼包数据
    @SerializedName("dorsania")
    var userDataDorsaniaList: List<UserDataDorsaniaEntity>? = null

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag becomes one byte, 1 for true and 0 for false, and the reader takes any nonzero
        // byte as true.
        dest.writeByte(if (isVersionRequested) 1.toByte() else 0.toByte())
        dest.writeByte(if (isGameConcerned) 1.toByte() else 0.toByte())
        dest.writeByte(if (isArticleFavorite) 1.toByte() else 0.toByte())
        dest.writeByte(if (isToolkitFavorite) 1.toByte() else 0.toByte())
        dest.writeByte(if (isCommentOwn) 1.toByte() else 0.toByte())
        dest.writeByte(if (isCommentVoted) 1.toByte() else 0.toByte())
        // A null list is written as a length of -1, so reading it back yields null rather than an
        // empty list.
        dest.writeTypedList(userDataDorsaniaList)
    }

    protected constructor(parcel: Parcel) : this() {
        isVersionRequested = parcel.readByte().toInt() != 0
        isGameConcerned = parcel.readByte().toInt() != 0
        isArticleFavorite = parcel.readByte().toInt() != 0
        isToolkitFavorite = parcel.readByte().toInt() != 0
        isCommentOwn = parcel.readByte().toInt() != 0
        isCommentVoted = parcel.readByte().toInt() != 0
        // This must follow the six flag bytes, as on the write side.
        userDataDorsaniaList = parcel.createTypedArrayList(UserDataDorsaniaEntity.CREATOR)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserDataEntity> = object : Parcelable.Creator<UserDataEntity> {
            override fun createFromParcel(source: Parcel): UserDataEntity {
                return UserDataEntity(source)
            }

            // The slots start null and are filled by the caller.
            override fun newArray(size: Int): Array<UserDataEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
