/*
 * Matches tag styles whose lowercased name equals mod版, so a tag named MOD版 also matches.
 */
package com.gh.gamecenter.entity

import java.util.Locale

internal object ModTagStyleFilter : (TagStyleEntity) -> Boolean {
    override fun invoke(it: TagStyleEntity): Boolean {
        return if (it.name.lowercase(Locale.getDefault()) == "mod版") {
            true
        } else {
            false
        }
    }
}
