/*
 * Runs the editor lambda, then calls commit() (blocking) when commit is true, otherwise apply()
 * (asynchronous).
 */
package app.storage2

import android.annotation.SuppressLint
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    edit().apply(action).run { if (commit) commit() else apply() }
}
