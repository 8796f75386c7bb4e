/*
 * Keeps one Room row per user ID, holding the user's name, avatar and a JSON login token, which
 * loginTokenEntity decodes with Gson on every read.
 */
package com.lg.vspace.login.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.ui.BravimexAdapter
import com.lg.vspace.login.entity.LoginTokenEntity

@Keep
@Entity
data class AuthorizeEntity(
    @PrimaryKey(autoGenerate = false) val userId: String,
    var token: String,
    val userName: String,
    val userAvatar: String
) {

    // The stored token is JSON; null when it cannot be parsed
    val loginTokenEntity
        get() = try {
            // Nothing is cached, so after token is reassigned the next read decodes the new value.
            BravimexAdapter.getGson().fromJson(token, LoginTokenTypeToken().getType()) as? LoginTokenEntity
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
