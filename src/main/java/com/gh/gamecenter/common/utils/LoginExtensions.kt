@file:JvmName("ExtensionsKt")
@file:JvmMultifileClass

package com.gh.gamecenter.common.utils

import android.content.Context
import androidx.fragment.app.Fragment
import app.analytics.LoginChecker

// Actions that need a logged-in user: run at once when logged in, else after the login flow that
// entrance (the page and button, for the statistics) starts.

fun Context.ifLogin(entrance: String, action: (() -> Unit)?) =
    LoginChecker.requireLogin(this, null, true, entrance) { action?.invoke() }

@JvmName("ifLoginWith")
fun ifLogin(context: Context, entrance: String, action: (() -> Unit)?) = context.ifLogin(entrance, action)

fun Fragment.ifLogin(entrance: String, action: (() -> Unit)?) = requireContext().ifLogin(entrance, action)

fun Context.openEntrance(entrance: String, action: (() -> Unit)?) = ifLogin(entrance, action)

@JvmName("openEntranceWith")
fun openEntrance(context: Context, entrance: String, action: (() -> Unit)?) = context.ifLogin(entrance, action)

fun Fragment.openEntranceFromFragment(entrance: String, action: (() -> Unit)?) = ifLogin(entrance, action)

@JvmName("openEntranceFromFragmentWith")
fun openEntranceFromFragment(fragment: Fragment, entrance: String, action: (() -> Unit)?) = fragment.ifLogin(entrance, action)

// The entrance action of the login-gated buttons: the same as ifLogin.
fun Context.launchEntranceAction(entrance: String, action: (() -> Unit)?) = ifLogin(entrance, action)

@JvmName("launchEntranceActionWith")
fun launchEntranceAction(context: Context, entrance: String, action: (() -> Unit)?) = context.ifLogin(entrance, action)
