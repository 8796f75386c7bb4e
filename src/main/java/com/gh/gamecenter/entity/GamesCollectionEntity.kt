/*
 * Models a game collection that Gson reads from JSON, Room stores as a table row and Parcelize
 * passes between Android components. List and object fields are stored through the listed type
 * converters. The @Ignore fields stay out of the table, so they come back at their defaults when a
 * row is loaded. Identity rests on id alone, which is also the primary key.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.gh.gamecenter.R
import com.gh.gamecenter.feature.entity.Count
import com.gh.gamecenter.feature.entity.MeEntity
import com.gh.gamecenter.feature.entity.SimpleGame
import com.gh.gamecenter.feature.entity.TimeEntity
import com.gh.gamecenter.feature.entity.User

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import app.room.converter.ActivityLabelListConverter
import app.room.converter.CountConverter
import app.room.converter.MeConverter
import app.room.converter.SimpleGameListConverter
import app.room.converter.TagInfoListConverter
import app.room.converter.UserConverter

@Parcelize
@Entity
data class GamesCollectionEntity(
    @PrimaryKey
    @SerializedName("_id")
    var id: String = "",
    @TypeConverters(TagInfoListConverter::class)
    var tags: ArrayList<TagInfoEntity>? = null,
    @TypeConverters(ActivityLabelListConverter::class)
    @SerializedName("activity_tags")
    var activityTags: ArrayList<ActivityLabelEntity>? = null,
    @TypeConverters(SimpleGameListConverter::class)
    var games: ArrayList<SimpleGame>? = null,
    var title: String = "",
    var intro: String = "",
    var cover: String = "",
    var display: String = "",
    var stamp: String = "",
    @TypeConverters(CountConverter::class)
    var count: Count? = null,
    @TypeConverters(UserConverter::class)
    var user: User? = null,
    @TypeConverters(MeConverter::class)
    var me: MeEntity? = null,
    var orderTag: Long = 0,
    @Ignore
    var time: TimeEntity? = null,
    @Ignore
    var status: String = "",
    @Ignore
    @SerializedName("ad_icon_active")
    var adIconActive: Boolean = false,
    @Ignore
    var isLocalDraft: Boolean = false
) : Parcelable {
    // Returns -1 when no status icon applies
    fun getStatusIcon(): Int {
        // Branches are checked in order, so a passed self_only collection gets the private icon, a
        // self_only draft falls through to the draft icon, and a public passed one returns -1.
        when {
            display == "self_only" && status == "pass" -> {
                return R.drawable.ic_game_collection_private
            }
            status == "draft" -> {
                return R.drawable.ic_game_collection_draft
            }
            status == "pending" -> {
                return R.drawable.ic_game_collection_pending
            }
            status == "failed" -> {
                return R.drawable.ic_game_collection_fail
            }
            else -> return -1
        }
    }

    fun joinTagNames(): String {
        val sb = StringBuffer()
        // Appends each tag's id in list order with no separator, so ids a and b give ab; a null or
        // empty tags list gives an empty string.
        tags?.forEach {
            sb.append(it.id)
        }
        return sb.toString()
    }

    // Two collections are equal when their ids match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps subclasses and other types from equalling this entity,
        // and a null other fails here too.
        if (javaClass != other?.javaClass) return false

        other as GamesCollectionEntity

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes only id to match equals, so sets and maps treat copies with the same id as one entry
     * even when other fields differ.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
