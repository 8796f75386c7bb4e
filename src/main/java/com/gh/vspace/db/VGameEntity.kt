/*
 * Room table v_game pairing a package name key with its DownloadEntity, made Parcelable so whole
 * records can travel in an Intent or Bundle.
 */
package com.gh.vspace.db

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import com.gh.download.DownloadEntity

@Keep
@Parcelize
@Entity(tableName = "v_game")
data class VGameEntity(
    @PrimaryKey
    var packageName: String,
    var downloadEntity: DownloadEntity
) : Parcelable {
    companion object {
        /**
         * The key is copied from the download's own packageName, so both fields agree when the
         * entity is created.
         */
        fun fromDownloadEntity(downloadEntity: DownloadEntity): VGameEntity {
            return VGameEntity(downloadEntity.packageName, downloadEntity)
        }
    }

}
