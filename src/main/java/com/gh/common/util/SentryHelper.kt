package com.gh.common.util

import app.bridge2.Logger2
import com.therouter.TheRouter

/**
 * Reports an event with key/value pairs through the app's Logger2 service (Sentry), when one is
 * registered.
 */
object SentryHelper {
    @JvmStatic
    fun onEvent(eventId: String, vararg kv: String?) {
        TheRouter.get(Logger2::class.java)?.logInfo(eventId, *kv.map { it ?: "" }.toTypedArray())
    }
}
