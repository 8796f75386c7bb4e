/*
 * Builds a new UtilsHelper on every invoke.
 */
package com.gh.gamecenter.gamecollection.square

import utils.UtilsHelper

object DefaultInstanceFactory: () -> UtilsHelper {
    override fun invoke() = UtilsHelper()
}
