/*
 * Holds one content block of a game zone, filled from JSON by Gson and copied into an Android
 * Parcel by hand. The answer list is filled from the "community_column_content" key. writeToParcel
 * and ZoneContentCreator.createFromParcel must keep the same field order: type first, then the
 * notice, article and toolkit lists, each behind an int presence flag and a size, then community,
 * then the answer list. NewsEntity and AnswerEntity items are written inline by their own
 * writeToParcel and read back through their CREATOR. ToolBoxEntity items and the community object
 * go through writeParcelable and readParcelable instead.
 */
package com.gh.gamecenter.gamedetail.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.ToolBoxEntity
import com.gh.gamecenter.feature.entity.NewsEntity
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class ZoneContentEntity(
        var type: String = "",
        var notice: ArrayList<NewsEntity>? = null,
        var article: ArrayList<NewsEntity>? = null,
        var toolkit: ArrayList<ToolBoxEntity>? = null,
        var community: CommunityEntity? = null,
        @SerializedName("community_column_content")
        var answer: ArrayList<AnswerEntity>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // A null list writes only a 0 flag, while an empty list writes 1 and then size 0, so the
        // reader can tell null from empty. For example, notice = [a, b] writes 1, 2, then a's
        // fields, then b's fields.
        if (notice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(notice!!.size)
            for (obj in notice!!) {
                obj.writeToParcel(dest, flags)
            }
        }
        if (article == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(article!!.size)
            for (obj in article!!) {
                obj.writeToParcel(dest, flags)
            }
        }
        if (toolkit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(toolkit!!.size)
            for (obj in toolkit!!) {
                // writeParcelable writes each item's class name before its data, unlike the inline
                // NewsEntity writes above, so the reader must read these items with readParcelable
                // and a class loader.
                dest.writeParcelable(obj, flags)
            }
        }
        // community comes after all three lists and before answer, and createFromParcel reads it
        // at the same position; writeParcelable also records a null value, so it needs no flag of
        // its own.
        dest.writeParcelable(community, flags)
        if (answer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(answer!!.size)
            for (entity in answer!!) {
                entity.writeToParcel(dest, flags)
            }
        }
    }

    class ZoneContentCreator : Parcelable.Creator<ZoneContentEntity> {
        override fun createFromParcel(source: Parcel): ZoneContentEntity {
            // The non-null assertion holds because writeToParcel always writes type, which is a
            // non-null property.
            val type = source.readString()!!
            var notices: ArrayList<NewsEntity>? = null

            // each list is preceded by a presence flag, then its size
            if (source.readInt() != 0) {
                val n_len = source.readInt()
                notices = ArrayList(n_len)

                for (i in 0 until n_len) {
                    notices.add(NewsEntity.CREATOR.createFromParcel(source))
                }
            }

            var articles: ArrayList<NewsEntity>? = null

            if (source.readInt() != 0) {
                val a_len = source.readInt()
                articles = ArrayList(a_len)

                for (i in 0 until a_len) {
                    articles.add(NewsEntity.CREATOR.createFromParcel(source))
                }
            }

            var toolkits: ArrayList<ToolBoxEntity>? = null

            if (source.readInt() != 0) {
                val t_len = source.readInt()
                toolkits = ArrayList(t_len)

                for (i in 0 until t_len) {
                    // The class loader lets readParcelable resolve the ToolBoxEntity class named
                    // in the parcel; the assertion throws if an item comes back null.
                    toolkits.add(source.readParcelable<ToolBoxEntity>(ZoneContentEntity::class.java.classLoader)!!)
                }
            }

            // Because writeParcelable recorded a null community as null, readParcelable can return
            // null here, so the value stays nullable.
            val community: CommunityEntity? = source.readParcelable(ZoneContentEntity::class.java.classLoader)

            var answer: ArrayList<AnswerEntity>? = null
            if (source.readInt() != 0) {
                val q_len = source.readInt()
                answer = ArrayList(q_len)
                for (i in 0 until q_len) {
                    answer.add(AnswerEntity.CREATOR.createFromParcel(source))
                }
            }

            return ZoneContentEntity(type, notices, articles, toolkits, community, answer)
        }

        override fun newArray(size: Int): Array<ZoneContentEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ZoneContentEntity> = ZoneContentCreator()
    }
}
