/*
 * Holds a user's profile as parsed from JSON by Gson, whose `SerializedName` keys map the server
 * field names, and carries it between Android components as a `Parcelable`. `writeToParcel` writes
 * each field in constructor order, and the nested `Creator` reads them back in that same order.
 * Non-null nested objects `count` and `me` are written inline. Optional nested objects are either
 * written with `writeParcelable` or preceded by an int flag of 0 or 1 marking whether they are
 * present.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.gh.gamecenter.login.entity.Auth
import com.gh.gamecenter.login.entity.AvatarBorderEntity
import com.gh.gamecenter.login.entity.Badge
import com.gh.gamecenter.login.entity.BackgroundImageEntity
import com.gh.gamecenter.login.entity.MobileAuthEntity
import com.gh.gamecenter.qa.entity.SourceEntity
import com.google.gson.annotations.SerializedName
import com.gh.gamecenter.feature.entity.LastVisitor
import com.gh.gamecenter.feature.entity.RegulationTest
import com.gh.gamecenter.feature.entity.MeEntity

/**
 * Constructor parameter order matters: `Creator.createFromParcel` passes values positionally, so
 * adding or moving a field means changing both the writer and the reader in step.
 */
data class PersonalEntity(
        @SerializedName("_id") val id: String = "",
        @SerializedName("_seq") private val shortUserId: Long = 0L,
        var name: String = "",
        var icon: String = "",
        var introduce: String? = "",

        @SerializedName("name_label")
        var nameLabel: String? = "",

        val count: Count = Count(),

        val auth: Auth? = null,

        val badge: Badge? = null,

        val me: MeEntity = MeEntity(),

        @SerializedName("icon_border_url")
        var border: String = "",

        @SerializedName("icon_border")
        var iconBorder: AvatarBorderEntity? = null,

        var background: BackgroundImageEntity? = null,

        @SerializedName("last_visitor")
        val lastVisitor: LastVisitor? = null,

        @SerializedName("etiquette_exam")
        val regulationTest: RegulationTest? = null,

        val source: SourceEntity? = null,

        @SerializedName("mobile_auth")
        var mobileAuth: MobileAuthEntity? = null
) : Parcelable {

    // Ids shorter than 8 digits are zero-padded to 8 digits
    fun getShortUserId(): String = if (shortUserId.toString().length < 8) {
        // For example, `shortUserId` 1234 gives "00001234", and 123456789 is returned unchanged as
        // "123456789".
        String.format("%08d", shortUserId)
    } else {
        shortUserId.toString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeLong(shortUserId)
            writeString(name)
            writeString(icon)
            writeString(introduce)
            writeString(nameLabel)
            // No presence flag is needed because `count` is never null, and the reader calls
            // `Count.CREATOR` at exactly this position.
            count.writeToParcel(dest, flags)
            // `writeParcelable` stores the class name along with the object, which is why the
            // reader passes a class loader to `readParcelable`.
            writeParcelable(auth, flags)
            writeParcelable(badge, flags)
            me.writeToParcel(this,flags)
            writeString(border)
            writeParcelable(iconBorder, flags)
            writeParcelable(background, flags)
            // A 0 means absent; a 1 is followed by the object's own fields, and the reader checks
            // this flag before calling `LastVisitor.CREATOR`.
            if (lastVisitor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                lastVisitor.writeToParcel(dest, flags)
            }
            if (regulationTest == null) {
                writeInt(0)
            } else {
                writeInt(1)
                regulationTest.writeToParcel(dest, flags)
            }
            if (source == null) {
                writeInt(0)
            } else {
                writeInt(1)
                source.writeToParcel(dest, flags)
            }
            writeParcelable(mobileAuth, flags)
        }
    }


    data class Count(
            val vote: Int? = 0,
            var answer: Int = 0,
            var question: Int = 0,
            var fans: Int = 0,
            val follower: Int = 0,
            @SerializedName("community_article") var communityArticle: Int = 0,
            @SerializedName("game_comment") val gameComment: Int = 0,
            var video: Int = 0,
            @SerializedName("game_list") val gameList: Int = 0,
            @SerializedName("today_visit") val todayVisit: Int? = 0
    ) : Parcelable {

        /**
         * Only videos, answers, questions and community articles are counted, not fans, followers,
         * votes or visits; for example, 2 + 3 + 1 + 4 gives 10.
         */
        fun getTotalCount(): Int = video + answer + question + communityArticle

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // A nullable Int takes one int in the parcel when null and two otherwise (flag,
                // then value).
                if (vote == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(vote)
                }
                writeInt(answer)
                writeInt(question)
                writeInt(fans)
                writeInt(follower)
                writeInt(communityArticle)
                writeInt(gameComment)
                writeInt(video)
                writeInt(gameList)
                if (todayVisit == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(todayVisit)
                }
            }
        }

        class Creator : Parcelable.Creator<Count> {
            /**
             * Kotlin evaluates arguments left to right, so each `readInt` consumes the next value
             * in write order; the second read for `vote` and `todayVisit` happens only when the
             * flag is not 0.
             */
            override fun createFromParcel(source: Parcel): Count = Count(if (source.readInt() == 0) null else source.readInt(), source.readInt(), source.readInt(),
                    source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), if (source.readInt() == 0) null else source.readInt())

            override fun newArray(size: Int): Array<Count?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Count> = Creator()
        }
    }

    class Creator : Parcelable.Creator<PersonalEntity> {
        /**
         * The `!!` on id, name, icon and border holds because they were written from non-null
         * strings, while introduce and nameLabel stay nullable; the three flag checks mirror the
         * writer's order of `lastVisitor`, `regulationTest`, `source`.
         */
        override fun createFromParcel(source: Parcel): PersonalEntity = PersonalEntity(source.readString()!!, source.readLong(), source.readString()!!,
                source.readString()!!, source.readString(), source.readString(), Count.CREATOR.createFromParcel(source),
                source.readParcelable<Auth>(PersonalEntity::class.java.classLoader), source.readParcelable<Badge>(PersonalEntity::class.java.classLoader), MeEntity.CREATOR.createFromParcel(source), source.readString()!!,
                source.readParcelable(PersonalEntity::class.java.classLoader), source.readParcelable(PersonalEntity::class.java.classLoader),
                if (source.readInt() == 0) null else LastVisitor.CREATOR.createFromParcel(source), if (source.readInt() == 0) null else RegulationTest.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else SourceEntity.CREATOR.createFromParcel(source),
                source.readParcelable(PersonalEntity::class.java.classLoader))

        /**
         * Returns an array of nulls of the requested size, as `Parcelable.Creator` requires for
         * typed array unparceling.
         */
        override fun newArray(size: Int): Array<PersonalEntity?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Like `Count.CREATOR`, this must be a static field named `CREATOR` for Android to rebuild
         * `PersonalEntity` from a parcel or intent extra.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalEntity> = Creator()
    }
}
