/*
 * Holds the counters of a community item and parcels five of them (comment, vote, favorite, reply
 * and answer) through the kotlinx Parceler in its companion. Game, playedGame, hot and share are
 * not written, so a parceled copy has them at 0. The answer getter adds reply to the stored value,
 * and create subtracts it again on read.
 */
package com.gh.gamecenter.qa.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.gh.common.syncpage.SyncField

import kotlinx.parcelize.Parceler

data class Count(
    @SyncField(syncNames = ["ARTICLE_COMMENT_COUNT", "ANSWER_COMMENT_COUNT"]) var comment: Int = 0,
    @SyncField(syncNames = ["ARTICLE_VOTE_COUNT", "ANSWER_VOTE_COUNT"]) var vote: Int = 0,
    var favorite: Int = 0,
    @SyncField(syncNames = ["ANSWER_COMMENT_REPLY_COUNT"]) var reply: Int = 0,
    var game: Int = 0,
    @SerializedName("game_played") var playedGame: Int = 0,
    var hot: Int = 0,
    var share: Int = 0
) : Parcelable {

    companion object : Parceler<Count> {

        @JvmField
        val CREATOR: Parcelable.Creator<Count> = object : Parcelable.Creator<Count> {
            override fun createFromParcel(parcel: Parcel): Count {
                return create(parcel)
            }

            override fun newArray(size: Int): Array<Count?> {
                return arrayOfNulls(size)
            }
        }

        override fun create(parcel: Parcel): Count {
            val count = Count()
            count.comment = parcel.readInt()
            count.vote = parcel.readInt()
            count.favorite = parcel.readInt()
            count.reply = parcel.readInt()
            // The parcel holds the total including replies, so the replies are taken back out
            count.answer = parcel.readInt() - count.reply
            return count
        }


        override fun Count.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(comment)
            parcel.writeInt(vote)
            parcel.writeInt(favorite)
            parcel.writeInt(reply)
            parcel.writeInt(answer)
        }
    }

    // The answer count includes the replies
    @SyncField(syncNames = ["ANSWER_COUNT"])
    var answer: Int = 0
        get() {
            return field + reply;
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // write is an extension declared inside the companion, so it can only be called here
        // through with(Companion).
        with(Companion) { this@Count.write(parcel, flags) }
    }

}
