/*
 * Carries an article draft between Android components, read from JSON by Gson (id and the activity
 * fields map to snake_case keys) and parcelled field by field. The Parcel constructor must read in
 * exactly the order writeToParcel writes: three strings, the nested Count and Time, the article
 * id, the community, three nullable strings, then a flag-guarded game.
 */
package com.gh.gamecenter.qa.entity

import android.os.Parcel
import android.os.Parcelable
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.google.gson.annotations.SerializedName

data class ArticleDraftEntity(
    @SerializedName("_id")
    var id: String = "",
    val title: String = "",
    var content: String = "",
    val count: Count = Count(),
    val time: Time = Time(),
    @SerializedName("article_id")
    val articleId: String = "",
    // 分区
    val community: CommunityEntity = CommunityEntity(),
    @SerializedName("tag_activity_id")
    var tagActivityId: String? = "",
    @SerializedName("tag_activity_name")
    var tagActivityName: String? = "",
    var type: String? = "",
    var gameEntity: GameEntity? = null
) : Parcelable {
    /**
     * Count and Time are read through their own CREATORs because writeToParcel writes them inline
     * with no class name, unlike community, which goes through writeParcelable and so is read with
     * readParcelable.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        Count.CREATOR.createFromParcel(source),
        Time.CREATOR.createFromParcel(source),
        source.readString()!!,
        source.readParcelable<CommunityEntity>(ArticleDraftEntity::class.java.classLoader)!!,
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) {
            null
        } else {
            GameEntity.CREATOR.createFromParcel(source)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(content)
        count.writeToParcel(dest, flags)
        time.writeToParcel(dest, flags)
        dest.writeString(articleId)
        dest.writeParcelable(community, flags)
        dest.writeString(tagActivityId)
        dest.writeString(tagActivityName)
        dest.writeString(type)
        // The local copy lets the null check smart-cast, since gameEntity is a mutable property;
        // the 0 or 1 written next is what the constructor reads to choose between null and
        // GameEntity.CREATOR.
        val game = gameEntity
        if (game == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            game.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleDraftEntity> =
            object : Parcelable.Creator<ArticleDraftEntity> {
                override fun createFromParcel(source: Parcel): ArticleDraftEntity = ArticleDraftEntity(source)
                override fun newArray(size: Int): Array<ArticleDraftEntity?> = arrayOfNulls(size)
            }
    }
}
