/*
 * ARouter service contract for error reporting: attach user info, capture exceptions, and capture
 * named events with key-value strings.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ISentryProvider : IProvider {
    fun setUserInfo(context: Context, userId: String, username: String, gameName: String)

    fun captureException(throwable: Throwable)

    fun captureEvent(eventId: String, vararg kv: String)
}
