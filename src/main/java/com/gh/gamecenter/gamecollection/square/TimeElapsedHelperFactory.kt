/*
 * Returns a new TimeElapsedHelper on every call, so callers never share an instance.
 */
package com.gh.gamecenter.gamecollection.square

import com.gh.gamecenter.core.utils.TimeElapsedHelper

object TimeElapsedHelperFactory : () -> TimeElapsedHelper {
    override fun invoke(): TimeElapsedHelper = TimeElapsedHelper()
}
