/*
 * Bundles a game's detail with its related articles, toolkits, dorsania entries, community and
 * community column answers so the whole set can pass through an Android Parcel. writeToParcel and
 * Creator.createFromParcel mirror each other field by field, so the reader consumes exactly the
 * ints and payloads the writer produced. CREATOR is the static entry point Android looks up to
 * rebuild the object.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.ToolBoxEntity
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.google.gson.annotations.SerializedName

/**
 * Parcel layout, in this exact order: game, then articles, toolkits and dorsania as flagged lists,
 * then community, then communityColumnContents. createFromParcel must read the fields in the same
 * order.
 */
data class UnifiedGameDetailEntity(
        var game: GameDetailEntity,
        var articles: List<NewsEntity>?,
        var toolkits: List<ToolBoxEntity>?,
        var dorsania: List<DorsaniaEntity>?,
        var community: CommunityEntity?,
        @SerializedName(value = "community_column_contents") var communityColumnContents: List<AnswerEntity>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The game is written inline with no class name, so the reader must call
        // GameDetailEntity.CREATOR directly rather than readParcelable.
        game.writeToParcel(dest, flags)

        // Each nullable list is written as a presence flag, then its size, then its elements. An
        // empty list writes 1 and 0 and comes back empty, while null writes only 0 and comes back
        // null. For example, two articles write 1, 2, then two NewsEntity payloads.
        articles?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (e in it) {
                e.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)

        toolkits?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (e in it) {
                // Unlike the other lists, toolkit items go through writeParcelable, which records
                // each item's class name or a null marker, so the reader must use readParcelable
                // with a class loader.
                dest.writeParcelable(e, flags)
            }
        } ?: dest.writeInt(0)

        dorsania?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (e in it) {
                e.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)

        // Community needs no presence flag of its own because writeParcelable already encodes
        // null.
        dest.writeParcelable(community, flags)

        communityColumnContents?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { answerEntity ->
                answerEntity.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<UnifiedGameDetailEntity> {
        override fun createFromParcel(source: Parcel): UnifiedGameDetailEntity {

            val game = GameDetailEntity.CREATOR.createFromParcel(source)

            // A 0 flag means the list was null; any other value is followed by the element count.
            val articles = if (source.readInt() == 0) null
            else {
                val size = source.readInt()
                val tempArticles = ArrayList<NewsEntity>(size)
                (0 until size).forEach { _ ->
                    tempArticles.add(NewsEntity.CREATOR.createFromParcel(source))
                }
                tempArticles
            }

            val toolkits = if (source.readInt() == 0) null
            else {
                val size = source.readInt()
                val tempToolkits = ArrayList<ToolBoxEntity>(size)
                (0 until size).forEach { _ ->
                    tempToolkits.add(source.readParcelable(UnifiedGameDetailEntity::class.java.classLoader))
                }
                tempToolkits
            }

            val dorsania = if (source.readInt() == 0) null
            else {
                val size = source.readInt()
                val tempDorsania = ArrayList<DorsaniaEntity>(size)
                (0 until size).forEach { _ ->
                    tempDorsania.add(DorsaniaEntity.CREATOR.createFromParcel(source))
                }
                tempDorsania
            }

            val community = source.readParcelable<CommunityEntity>(UnifiedGameDetailEntity::class.java.classLoader)

            val communityColumnContents = if (source.readInt() == 0) null
            else {
                val size = source.readInt()
                val tempCommunityColumnContents = ArrayList<AnswerEntity>(size)
                var i = 0
                // Reads exactly the count the writer stored, so a count of zero yields an empty
                // list rather than null.
                while (i != size) {
                    tempCommunityColumnContents.add(AnswerEntity.CREATOR.createFromParcel(source))
                    i++
                }

                tempCommunityColumnContents
            }

            return UnifiedGameDetailEntity(game, articles, toolkits, dorsania, community, communityColumnContents)
        }

        override fun newArray(size: Int): Array<UnifiedGameDetailEntity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is how the Android framework finds the
         * creator for this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UnifiedGameDetailEntity> = Creator()
    }
}
